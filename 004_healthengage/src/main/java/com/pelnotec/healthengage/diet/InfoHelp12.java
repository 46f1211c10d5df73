/*
 * Shows the panel that confirms the user's settings were saved, tells the user their ID and offers
 * a Start button. The constructor places every component at fixed pixel positions. init must then
 * run to fill in the real user ID and, for a new user, start the shared food database load.
 * Pressing Start hands this panel to the PanelEvent given at construction.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InfoHelp12 extends JPanel
{
	/**
	 * Only the one-argument constructor sets this, so the Start button relies on that constructor
	 * having been used.
	 */
	private PanelEvent pe;

	  public void init()
	  {
		if (SessionStore.IsNewUser)
		{
			//loads the food database food table
			LoadFoodThread foodTh = LoadFoodThread.getInstance(); 
			// LoadFoodThread is a shared singleton, so checking both flags stops a second load
			// from starting while one is running or after one has finished.
			if(!foodTh.isLoaded() && !foodTh.isLoading()) 
			{
				System.out.println("starting load food db3...");
				foodTh.loadData();  
			}

		}

		// Cleared even when the user was not new, so the food load above runs at most once per
		// session.
		SessionStore.IsNewUser=false;

		// Replaces the placeholder text set in the constructor; UserInfoControl.CurrentUser must
		// be set before init runs.
		JLabel1.setText("Your User ID is : " + UserInfoControl.CurrentUser.getUserID());

     }


  public InfoHelp12()
  {
        setLayout(null);
        setBackground( new Color(224,233,244) );
        // With a null layout each child is placed by setBounds in pixels, so moving or resizing a
        // component means editing its numbers.
        setSize(700,370);

        JButton3.setText("Start");
        JButton3.setActionCommand("Start!");
        add(JButton3);
        JButton3.setForeground(Color.black);
        JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
        JButton3.setBounds(315, 212, 70, 20);

        JPanel1.setLayout(null);
        add(JPanel1);
        JPanel1.setBackground( new Color(224,234,244) );
        JPanel1.setBounds(2, 42, 696, 168);

        JLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        JLabel1.setText("Your user ID is xxxxxx");
        JPanel1.add(JLabel1);
        JLabel1.setForeground(Color.black);
        JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JLabel1.setBounds(198, 109, 300, 21);

        JTextArea1.setText("Congratulations! Your settings have been saved! You can always access and modify them in the Inso/Sync section of this application.");
        JTextArea1.setLineWrap(true);
        JTextArea1.setWrapStyleWord(true);
        JTextArea1.setEditable(false);
        JPanel1.add(JTextArea1);
        JTextArea1.setBackground( new Color(224,233,244) );
        JTextArea1.setForeground(Color.black);
        JTextArea1.setFont(new Font("SansSerif", Font.BOLD, 11));
        JTextArea1.setBounds(150, 42, 387, 40);

        JLabel14.setText("jlabel");
        JLabel14.setOpaque(true);
        JPanel1.add(JLabel14);
        JLabel14.setBackground(Color.gray);
        JLabel14.setForeground(Color.gray);
        // A 650 by 1 opaque gray label draws a thin horizontal rule; JLabel2 below draws a second
        // one under the user ID.
        JLabel14.setBounds(20, 90, 650, 1);

        JLabel2.setText("jlabel");
        JLabel2.setOpaque(true);
        JPanel1.add(JLabel2);
        JLabel2.setBackground(Color.gray);
        JLabel2.setForeground(Color.gray);
        JLabel2.setBounds(20, 146, 650, 1);

        SymAction lSymAction = new SymAction();
        JButton3.addActionListener(lSymAction);

        setBounds(0, 80, 700, 370);

        String osName = System.getProperty("os.name");
        Color FLColor = new Color(224,234,244);
        // On Mac OS the button takes the same color as JPanel1; other systems keep the default
        // button look.
        if (osName.startsWith("Mac"))
        {
          JButton3.setBackground(FLColor);
        }

   }

  public InfoHelp12(PanelEvent evt)
  {
    this();
    this.pe=evt;
  }

  JButton JButton3 = new JButton();
  JPanel JPanel1 = new JPanel();
  JLabel JLabel1 = new JLabel();
  JTextArea JTextArea1 = new JTextArea();
  JLabel JLabel14 = new JLabel();
  JLabel JLabel2 = new JLabel();
  TitledBorder titledBorder1 = new TitledBorder();

  class SymAction implements java.awt.event.ActionListener  {
        public void actionPerformed(java.awt.event.ActionEvent event) {
                Object object = event.getSource();
                if ( object == JButton3 )
                        JButton3_actionPerformed(event);
        }
  }

  void JButton3_actionPerformed(java.awt.event.ActionEvent event) {
       pe.Proceed(this,null);
  }

}
