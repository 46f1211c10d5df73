/*
 * Swing form for day-of-the-week average charts. Nine radio buttons choose which periods get a
 * graph: the six meal times, Bedtime, Entire Day and Overnight. The buttons are never put in a
 * ButtonGroup, so each toggles on its own like a check box and any combination, including none,
 * can be on. init turns all nine on. setSessionValue copies each button into its matching
 * SessionStore boolean and always reports success.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class GraphSubPanel_G extends JPanel
{
    /**
     * Assigned only by the PanelEvent constructor; it stays null with the no-argument constructor.
     */
    private PanelEvent pe;

 	/**
 	 * Selects every period. Without a ButtonGroup, selecting one button does not clear the others,
 	 * so all nine end up on.
 	 */
 	public void init()
	{
	   JRadioButton1.setSelected(true);
	   JRadioButton2.setSelected(true);
	   JRadioButton3.setSelected(true);
	   JRadioButton4.setSelected(true);
	   JRadioButton5.setSelected(true);
       JRadioButton6.setSelected(true);
	   JRadioButton7.setSelected(true);
	   JRadioButton8.setSelected(true);
       JRadioButton9.setSelected(true);

	   
	}



    public GraphSubPanel_G()
    {
		// Null layout: every control is placed by its own setBounds call, and getPreferredSize
		// reports the panel's fixed size.
		this.setLayout(null);
		this.setBackground(new java.awt.Color(224, 233, 244));
		this.setFont(new Font("SansSerif", Font.PLAIN, 11));
		getInsets();
		this.setSize(278, 196);
       
        JLabel1.setText("Select day-of-the-week average chart options:");
		this.add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 5, 265, 20);

		JLabel2.setText("Create graphs for the following periods:");
		this.add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel2.setBounds(10, 32, 225, 18);

		// The buttons form a two-column grid: the left column is at x=10 and the right at x=130,
		// with rows 23 pixels apart starting at y=56. Overnight sits alone in the left column of
		// the fifth row at y=148.
		JRadioButton1.setText("Pre-Breakfast");
		// Each action command equals the button's text.
		JRadioButton1.setActionCommand("Pre-Breakfast");
		this.add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224, 233, 244));
		JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton1.setBounds(10, 56, 115, 18);

		JRadioButton2.setText("Post-Breakfast");
		JRadioButton2.setActionCommand("Post-Breakfast");
		this.add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224, 233, 244));
		JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds(130, 56, 115, 18);

        JRadioButton3.setText("Pre-Lunch");
		JRadioButton3.setActionCommand("Pre-Lunch");
		this.add(JRadioButton3);
		JRadioButton3.setBackground(new Color(224, 233, 244));
		JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(10, 79, 115, 18);

		JRadioButton4.setText("Post-Lunch");
		JRadioButton4.setActionCommand("Post-Lunch");
		this.add(JRadioButton4);
		JRadioButton4.setBackground(new Color(224, 233, 244));
		JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton4.setBounds(130, 79, 115, 18);

		JRadioButton5.setText("Pre-Dinner");
		JRadioButton5.setActionCommand("Pre-Dinner");
		this.add(JRadioButton5);
		JRadioButton5.setBackground(new Color(224, 233, 244));
		JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton5.setBounds(10, 102, 115, 18);

		JRadioButton6.setText("Post-Dinner");
		JRadioButton6.setActionCommand("Post-Dinner");
		this.add(JRadioButton6);
		JRadioButton6.setBackground(new Color(224, 233, 244));
		JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton6.setBounds(130, 102, 115, 18);

		JRadioButton7.setText("Bedtime");
		JRadioButton7.setActionCommand("Bedtime");
		this.add(JRadioButton7);
		JRadioButton7.setBackground(new Color(224, 233, 244));
		JRadioButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton7.setBounds(10, 125, 115, 18);

		JRadioButton8.setText("Entire Day");
		JRadioButton8.setActionCommand("Entire Day");
		this.add(JRadioButton8);
		JRadioButton8.setBackground(new Color(224, 233, 244));
		JRadioButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton8.setBounds(130, 125, 115, 18);

		JRadioButton9.setText("Overnight");
		JRadioButton9.setActionCommand("Overnight");
		this.add(JRadioButton9);
		JRadioButton9.setBackground(new Color(224, 233, 244));
		JRadioButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton9.setBounds(10, 148, 115, 18);

        // A 250x1 opaque gray label drawn as a divider under the heading; its text is hidden.
        JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		this.add(JLabel8);
		JLabel8.setBackground(java.awt.Color.gray);
		JLabel8.setForeground(java.awt.Color.gray);
		JLabel8.setBounds(10, 28, 250, 1);
       
    }

	/**
	 * Calls the no-argument constructor for the layout, then stores the event.
	 */
	public GraphSubPanel_G(PanelEvent event)
	{
		this();
		pe=event;
	}   

        /**
         * Field initializers run before the constructor body, so every button exists when the
         * constructor sets it up.
         */
        JLabel JLabel1 = new JLabel();
        JLabel JLabel2 = new JLabel();
	    /**
	     * Button numbers map to SessionStore flags in this order: 1 PreBreakfast, 2 PostBreakfast,
	     * 3 PreLunch, 4 PostLunch, 5 PreDinner, 6 PostDinner, 7 Bedtime, 8 EntireDay, 9 Overnight.
	     */
	    JRadioButton JRadioButton1 = new JRadioButton();
		JRadioButton JRadioButton2 = new JRadioButton();
		JRadioButton JRadioButton3 = new JRadioButton();
		JRadioButton JRadioButton4 = new JRadioButton();
		JRadioButton JRadioButton5 = new JRadioButton(); 
		JRadioButton JRadioButton6 = new JRadioButton();
	    JRadioButton JRadioButton7 = new JRadioButton();
		JRadioButton JRadioButton8 = new JRadioButton();
		JRadioButton JRadioButton9 = new JRadioButton();
		JLabel JLabel8 = new JLabel();

	
	/**
	 * Every flag is written on each call, so a cleared button also clears its flag from any
	 * earlier call. Nothing is checked here: with all buttons off, all nine flags become false and
	 * the method still returns true.
	 */
	public boolean setSessionValue()
	{
		if(JRadioButton1.isSelected()) {SessionStore.PreBreakfast = true;}
	    else {SessionStore.PreBreakfast = false;}

		if(JRadioButton2.isSelected()) {SessionStore.PostBreakfast = true;}
	    else {SessionStore.PostBreakfast = false;}

		if(JRadioButton3.isSelected()) {SessionStore.PreLunch = true;}
	    else {SessionStore.PreLunch = false;}

		if(JRadioButton4.isSelected()) {SessionStore.PostLunch = true;}
	    else {SessionStore.PostLunch = false;}

		if(JRadioButton5.isSelected()) {SessionStore.PreDinner = true;}
	    else {SessionStore.PreDinner = false;}

		if(JRadioButton6.isSelected()) {SessionStore.PostDinner = true;}
	    else {SessionStore.PostDinner = false;}

		if(JRadioButton7.isSelected()) {SessionStore.Bedtime = true;}
	    else {SessionStore.Bedtime = false;}

		if(JRadioButton8.isSelected()) {SessionStore.EntireDay = true;}
	    else {SessionStore.EntireDay = false;}

		


		// Overnight is the ninth button, in the left column of the fifth row.
		if(JRadioButton9.isSelected()) {SessionStore.Overnight = true;}
	    else {SessionStore.Overnight = false;}
		

		// The only return, so the caller never gets false from this panel.
		return true;
	}

	/**
	 * Matches the constructor's setSize of 278 by 196.
	 */
	public java.awt.Dimension getPreferredSize() 
	{
		return new java.awt.Dimension(278,196);
	}



}
