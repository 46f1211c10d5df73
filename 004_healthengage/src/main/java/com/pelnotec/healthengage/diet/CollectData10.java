/*
 * Shows a fixed confirmation page: two centered lines of thanks, a read-only note about logging
 * out, and two thin gray rules. It has no buttons or listeners of its own.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CollectData10 extends JPanel
{

  /**
   * Left empty because the page shows only fixed text, with nothing to reload.
   */
  public void init()
  {
  }

  public CollectData10()
  {
	setLayout(null);
	setBackground(new java.awt.Color(224, 233, 244));
	setSize(700,370);
	// A one-pixel-high opaque label with a gray background draws a horizontal rule 650 pixels
	// wide; its gray text is not visible.
	JLabel14.setText("jlabel");
	JLabel14.setOpaque(true);
	add(JLabel14);
	JLabel14.setBackground(java.awt.Color.gray);
	JLabel14.setForeground(java.awt.Color.gray);
	JLabel14.setBounds(25,96,650,1);
	// The label starts at x 80 and is 540 wide, so its centered text lands at x 350, the middle of
	// the 700-pixel panel.
	JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel1.setText("Thank You!");
	add(JLabel1);
	JLabel1.setForeground(java.awt.Color.black);
	JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel1.setBounds(80,118,540,20);
	JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
	JLabel2.setText("Your data has been recorded.");
	add(JLabel2);
	JLabel2.setForeground(java.awt.Color.black);
	JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
	JLabel2.setBounds(80,140,540,20);
	JTextArea1.setText("Note: In order for the data and any modifications from the entire session to be saved successfully, do not forget to click the Logout button when you are finished, then click Quit on the main Logout/Login screen.");
	JTextArea1.setLineWrap(true);
	JTextArea1.setWrapStyleWord(true);
	// The text area is not opaque, so the panel's background shows behind the note rather than the
	// text area's own.
	JTextArea1.setOpaque(false);
	JTextArea1.setEditable(false);
	add(JTextArea1);
	JTextArea1.setBackground(new java.awt.Color(224, 233, 244));
	JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
	JTextArea1.setBounds(144,222,414,56);
	JLabel3.setText("jlabel");
	JLabel3.setOpaque(true);
	add(JLabel3);
	JLabel3.setBackground(java.awt.Color.gray);
	JLabel3.setForeground(java.awt.Color.gray);
	JLabel3.setBounds(25,184,650,1);
	setBounds( 0, 80, 700, 370 );
	
  }

  // obtain reference to container object
  public CollectData10(PanelEvent evt)
  {
    // this() builds the layout first, and then the container reference is stored.
    this();
    pe = evt;
  }

  private PanelEvent pe;

  javax.swing.JLabel JLabel14 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
  javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
  javax.swing.JTextArea JTextArea1 = new javax.swing.JTextArea();
  javax.swing.JLabel JLabel3 = new javax.swing.JLabel();
}
