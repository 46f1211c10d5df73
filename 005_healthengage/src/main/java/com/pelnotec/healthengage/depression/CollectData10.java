/*
 * Shows a static confirmation page with "Thank You!", "Your data has been recorded." and a note
 * about logging out to save the session. The two one-pixel gray labels bracket the message as
 * rules. The constructor that takes a PanelEvent stores the navigation callback, and init does
 * nothing.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class CollectData10 extends JPanel
{

	private PanelEvent pe;
	public void init()
	{
	
	}

	public CollectData10()
	{
	   setLayout(null);
	   setBackground(new Color(224,233,244));
	   setSize(700,370);
	   JLabel14.setText("jlabel");
	   JLabel14.setOpaque(true);
	   add(JLabel14);
	   JLabel14.setBackground(java.awt.Color.gray);
	   JLabel14.setForeground(java.awt.Color.gray);
	   // The first one-pixel gray rule, at y 96, sits above the two centered message labels.
	   JLabel14.setBounds(25,96,650,1);
		JLabel1.setHorizontalAlignment(JLabel.CENTER);         
	   JLabel1.setText("Thank You!");
	   add(JLabel1);                  
	   JLabel1.setForeground(java.awt.Color.black);
	   JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
	   JLabel1.setBounds(80,118,540,20);
		JLabel2.setHorizontalAlignment(JLabel.CENTER);         	   
	   JLabel2.setText("Your data has been recorded.");
	   add(JLabel2);
	   JLabel2.setForeground(java.awt.Color.black);
	   JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
	   JLabel2.setBounds(80,140,540,20);
	   JLabel3.setText("jlabel");
	   JLabel3.setOpaque(true);
	   add(JLabel3);
	   JLabel3.setBackground(java.awt.Color.gray);
	   JLabel3.setForeground(java.awt.Color.gray);
	   // The second rule, at y 184, closes off the message block.
	   JLabel3.setBounds(25,184,650,1);
		JTextArea1.setText("Note: In order for the data and any modifications from the entire session to be saved successfully, do not forget to click the Logout button when you are finished, then click Quit on the main Logout/Login screen.");
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
		// A non-opaque text area lets the panel's background show behind the note.
		JTextArea1.setOpaque(false);
		JTextArea1.setEditable(false);
	   add(JTextArea1);
		JTextArea1.setBackground(new Color(224,233,244));
		JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextArea1.setBounds(144,222,414,56);
  		this.setBounds(0,80,700,370);
	}

	public CollectData10(PanelEvent evt)
	{
	   this();
	   pe = evt;
	}
	JLabel JLabel14 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JTextArea JTextArea1 = new JTextArea();
}
