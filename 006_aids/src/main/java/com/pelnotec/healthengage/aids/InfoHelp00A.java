/*
 * Shows the confirmation after a restore, a wrapped message and a "Start !" button. Pressing the
 * button sends the button's text choice to the PanelEvent given to the constructor through
 * Proceed.
 */
package com.pelnotec.healthengage.aids;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.EmptyBorder;
import com.lanretro.itools.javax.swing.borders.EtchedBorder;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InfoHelp00A extends JPanel
{
    private PanelEvent pe;
    /**
     * Does nothing; the panel needs no reset between showings.
     */
    public void  init() {}
    public InfoHelp00A()
    {
        setLayout(null);
	setBackground(new Color(224,233,244));
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        this.setSize(700,370);
        JTextArea1.setText("  Your profile and data have been downloaded successfully !");
        JTextArea1.setLineWrap(true);
        JTextArea1.setWrapStyleWord(true);
        JTextArea1.setBorder(emptyBorder1);
        add(JTextArea1);
        JTextArea1.setBackground(new Color(224,233,244));
        JTextArea1.setForeground(new Color(0,53,89));
        JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextArea1.setBounds(182,152,438,24);
        JButton1.setText("Start !");
        JButton1.setActionCommand("Start !");
        add(JButton1);
        JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton1.setBounds(300,197,100,20);
        SymAction lSymAction = new SymAction();
        JButton1.addActionListener(lSymAction);

        // Keeps the 700x370 size but moves the panel 80 pixels down within its parent.
        setBounds(0,80,700,370);

String osName =
    System.getProperty( "os.name" );
Color FLColor = new Color(224,234,244);
if ( osName.startsWith( "Mac" ) )
     {
	JButton1.setBackground(FLColor);
     }
   }

    /**
     * Only this constructor sets pe, which the button handler calls.
     */
    public InfoHelp00A(PanelEvent evt)
    {
        this();
        pe=evt;
    }
    EtchedBorder etchedBorder1 = new EtchedBorder();
    JTextArea JTextArea1       = new JTextArea();
    JButton JButton1         = new JButton();
    EmptyBorder emptyBorder1   = new EmptyBorder();

    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if(object == JButton1)
                JButton1_actionPerformed(event);
        }
    }

    /**
     * The constructor labels the button "Start !", so as shown the handler sends "Welcome";
     * "InfoHelp00" is sent only if the button text has been changed.
     */
    void JButton1_actionPerformed(ActionEvent event)
    {
        String  S="";
        if(JButton1.getText().equals("Start !"))
            S="Welcome";
        else
            S="InfoHelp00";
        pe.Proceed(this,S);
    }
}
