/*
 * Home panel with a picture, a greeting and a Chat button. Its fields are created before any
 * constructor body runs, the no-argument constructor lays them out, and init fills in the user
 * name and today's date. init needs UserInfoControl.CurrentUser to be set and can be called again
 * to refresh the greeting.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.icons.ImageIcon;

import java.awt.Color;
import java.awt.Font;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import symantec.itools.net.RelativeURL;

/**
 * Home screen of the main window, shown after login and at the end of setup: it greets the current
 * user, and its Chat button hands on to mainWindow, which opens the chat panel.
 */
public class Welcome extends JPanel {

    /**
     * Receiver of the Chat button's event; only the PanelEvent constructor sets it.
     */
    private PanelEvent pe;

    /**
     * Greets the user who is logged in now, with today's date.
     */
    public void init() {
        String user = UserInfoControl.CurrentUser.getUserID();
        // Day and month names come from the default locale.
        String today = new SimpleDateFormat("EEEE, MMMM dd, yyyy").format(new Date());
        JLabel2.setText("Welcome " + user + " !");
        JTextArea1.setText("Today is " + today + ".\n\n"
                + "Use the buttons above to record your health data (Collect), to see it in charts (Graph) "
                + "and reports (Notes), and to change your profile, back up your data or sync it (Info).");
    }

    public Welcome() {
        setLayout(null);
        setBackground(new Color(224, 234, 244));
        setSize(700, 370);
        // If the image URL can't be built, the exception is dropped and the label is shown without
        // an icon.
        try {
            imageIcon1.setImageLocation(RelativeURL.getURL("Images/Welcome.gif"));
        } catch (MalformedURLException error) {
        }
        JLabel1.setIcon(imageIcon1);
        add(JLabel1);
        JLabel1.setBounds(20, 20, 250, 300);
        JLabel2.setForeground(new Color(0, 53, 89));
        JLabel2.setFont(new Font("SansSerif", Font.BOLD, 14));
        add(JLabel2);
        JLabel2.setBounds(290, 30, 390, 24);
        JTextArea1.setEditable(false);
        JTextArea1.setLineWrap(true);
        JTextArea1.setWrapStyleWord(true);
        JTextArea1.setBackground(new Color(224, 234, 244));
        JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        add(JTextArea1);
        JTextArea1.setBounds(290, 70, 390, 120);
        JButton1.setText("Chat");
        JButton1.setToolTipText("Chat with other users online");
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        add(JButton1);
        JButton1.setBounds(600, 330, 80, 20);
        JButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent event) {
                // Passes this panel and no data to pe.Proceed.
                pe.Proceed(Welcome.this, null);
            }
        });
        // Places the panel 80 pixels below the top of its parent, keeping the 700 by 370 size set
        // above.
        setBounds(0, 80, 700, 370);
    }

    public Welcome(PanelEvent evt) {
        // Lays out the components first, then stores the event receiver.
        this();
        pe = evt;
    }

    /**
     * These initializers run before either constructor body, even though they are written after
     * them.
     */
    ImageIcon imageIcon1 = new ImageIcon();
    JLabel JLabel1 = new JLabel();
    JLabel JLabel2 = new JLabel();
    JTextArea JTextArea1 = new JTextArea();
    JButton JButton1 = new JButton();
}
