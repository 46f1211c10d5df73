/*
 * Offers four food report modes as radio buttons, with two groups of four nutrient check boxes,
 * and records the choice in static SessionStore fields: FoodNotesType 1 to 4, plus Calories, Carb,
 * Fat and Protein flags set to 1 or 0. The radio buttons share no ButtonGroup, so each radio
 * handler keeps them exclusive by hand and also sets which nutrient group is ticked. One SymAction
 * listener sends every click to a handler by comparing the event source. Both nutrient groups
 * write the same four SessionStore flags.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

public class NotesSubPanel_L extends JPanel
{
	private PanelEvent pe;
	public void init()
	{
	}
	
	/**
	 * With the null layout, each widget is placed only by setBounds: the first mode pair and its
	 * boxes (y 78 to 144) sit above the divider JLabel2 at y 170, and the plan pair and its boxes
	 * sit below it.
	 */
	public NotesSubPanel_L()
	{
		setRequestFocusEnabled(true);
		setAlignmentY(0.5F);
		setAlignmentX(0.5F);
		setOpaque(true);
		setDoubleBuffered(true);
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(273,330);
		JRadioButton2.setText("Meal Diary");
		// SymAction routes clicks by source object and never reads action commands, so the same
		// command on two buttons does not affect dispatch.
		JRadioButton2.setActionCommand("Post-Breakfast");
		// Meal Diary starts selected, which matches the FoodNotesType of 1 set by the PanelEvent
		// constructor.
		JRadioButton2.setSelected(true);
		add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224, 233, 244));
		JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds(10,32,100,18);
		JRadioButton3.setText("Food & Calories ");
		JRadioButton3.setActionCommand("Pre-Lunch");
		add(JRadioButton3);
		JRadioButton3.setBackground(new Color(224, 233, 244));
		JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(10,56,200,18);
		JCheckBox1.setText("Calories");
		JCheckBox1.setActionCommand("Calories");
		add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224, 233, 244));
		JCheckBox1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JCheckBox1.setBounds(26,78,70,18);
		JCheckBox2.setText("Carbohydrate");
		JCheckBox2.setActionCommand("Carbohydrate");
		add(JCheckBox2);
		JCheckBox2.setBackground(new Color(224, 233, 244));
		JCheckBox2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JCheckBox2.setBounds(26,100,100,18);
		JCheckBox3.setText("Fat");
		JCheckBox3.setActionCommand("Fat");
		add(JCheckBox3);
		JCheckBox3.setBackground(new Color(224, 233, 244));
		JCheckBox3.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JCheckBox3.setBounds(26,122,70,18);
		JCheckBox4.setText("Protein");
		JCheckBox4.setActionCommand("Protein");
		add(JCheckBox4);
		JCheckBox4.setBackground(new Color(224, 233, 244));
		JCheckBox4.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JCheckBox4.setBounds(26,144,70,18);
		JLabel1.setText("Select food and nutrient report options:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10,5,260,15);
		// A 1-pixel-high opaque gray label serves as a horizontal rule under the title.
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10,28,250,1);
		JLabel2.setText("jlabel");
		JLabel2.setOpaque(true);
		add(JLabel2);
		JLabel2.setBackground(Color.gray);
		JLabel2.setForeground(Color.gray);
		JLabel2.setBounds(10,170,250,1);
		JRadioButton1.setText("Plan Meal Diary");
		JRadioButton1.setActionCommand("Post-Breakfast");
		add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224, 233, 244));
		JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton1.setBounds(10,175,128,19);
		JRadioButton4.setText("Plan Food & Calories ");
		JRadioButton4.setActionCommand("Pre-Lunch");
		add(JRadioButton4);
		JRadioButton4.setBackground(new Color(224, 233, 244));
		JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton4.setBounds(10,199,200,18);
		JCheckBox5.setText("Calories");
		JCheckBox5.setActionCommand("Calories");
		add(JCheckBox5);
		JCheckBox5.setBackground(new Color(224, 233, 244));
		JCheckBox5.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JCheckBox5.setBounds(24,221,70,18);
		JCheckBox6.setText("Carbohydrate");
		JCheckBox6.setActionCommand("Carbohydrate");
		add(JCheckBox6);
		JCheckBox6.setBackground(new Color(224, 233, 244));
		JCheckBox6.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JCheckBox6.setBounds(24,243,100,18);
		JCheckBox7.setText("Fat");
		JCheckBox7.setActionCommand("Fat");
		add(JCheckBox7);
		JCheckBox7.setBackground(new Color(224, 233, 244));
		JCheckBox7.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JCheckBox7.setBounds(24,265,70,18);
		JCheckBox8.setText("Protein");
		JCheckBox8.setActionCommand("Protein");
		add(JCheckBox8);
		JCheckBox8.setBackground(new Color(224, 233, 244));
		JCheckBox8.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JCheckBox8.setBounds(24,287,70,18);
		
		SymAction lSymAction = new SymAction();
		JRadioButton2.addActionListener(lSymAction);
		JRadioButton3.addActionListener(lSymAction);
		JCheckBox1.addActionListener(lSymAction);
		JCheckBox2.addActionListener(lSymAction);
		JCheckBox3.addActionListener(lSymAction);
		JCheckBox4.addActionListener(lSymAction);
		JRadioButton1.addActionListener(lSymAction);
		JRadioButton4.addActionListener(lSymAction);
		JCheckBox5.addActionListener(lSymAction);
		JCheckBox6.addActionListener(lSymAction);
		JCheckBox7.addActionListener(lSymAction);
		JCheckBox8.addActionListener(lSymAction);
	}

	/**
	 * Only this constructor sets FoodNotesType to 1, to match the preselected Meal Diary button;
	 * the nutrient flags are not set here and keep any earlier value.
	 */
	public NotesSubPanel_L(PanelEvent pe)
	{
		this();
		this.pe = pe;
		SessionStore.FoodNotesType = 1;
	}

	javax.swing.JRadioButton JRadioButton2 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton3 = new javax.swing.JRadioButton();
	javax.swing.JCheckBox JCheckBox1 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox2 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox3 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox4 = new javax.swing.JCheckBox();
	javax.swing.JLabel JLabel1 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel8 = new javax.swing.JLabel();
	javax.swing.JLabel JLabel2 = new javax.swing.JLabel();
	javax.swing.JRadioButton JRadioButton1 = new javax.swing.JRadioButton();
	javax.swing.JRadioButton JRadioButton4 = new javax.swing.JRadioButton();
	javax.swing.JCheckBox JCheckBox5 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox6 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox7 = new javax.swing.JCheckBox();
	javax.swing.JCheckBox JCheckBox8 = new javax.swing.JCheckBox();
	
	/**
	 * Returns true in every case; the click handlers have already written the SessionStore fields,
	 * so nothing is gathered here.
	 */
	public boolean setSessionValue()
	{
		return true;
	}
	
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			// The radio-button chain and the following chain are separate if statements, but each
			// event has one source, so at most one handler runs per click.
			if (object == JRadioButton2)
				JRadioButton2_actionPerformed(event);
			else if (object == JRadioButton3)
				JRadioButton3_actionPerformed(event);
			if (object == JCheckBox1)
				JCheckBox1_actionPerformed(event);
			else if (object == JCheckBox2)
				JCheckBox2_actionPerformed(event);
			else if (object == JCheckBox3)
				JCheckBox3_actionPerformed(event);
			else if (object == JCheckBox4)
				JCheckBox4_actionPerformed(event);
			else if (object == JRadioButton1)
				JRadioButton1_actionPerformed(event);
			else if (object == JRadioButton4)
				JRadioButton4_actionPerformed(event);
			else if (object == JCheckBox5)
				JCheckBox5_actionPerformed(event);
			else if (object == JCheckBox6)
				JCheckBox6_actionPerformed(event);
			else if (object == JCheckBox7)
				JCheckBox7_actionPerformed(event);
			else if (object == JCheckBox8)
				JCheckBox8_actionPerformed(event);
		}
	}
	
	/**
	 * Type 1, Meal Diary. The handler selects its own button again because, with no ButtonGroup, a
	 * click on an already selected JRadioButton clears it. It clears the other three buttons and
	 * all eight boxes, but leaves the nutrient flags at their previous values.
	 */
	void JRadioButton2_actionPerformed(java.awt.event.ActionEvent event)
	{
		JRadioButton2.setSelected(true);
		JRadioButton3.setSelected(false);
		JRadioButton1.setSelected(false);
		JRadioButton4.setSelected(false);
		JCheckBox1.setSelected(false);
		JCheckBox2.setSelected(false);
		JCheckBox3.setSelected(false);
		JCheckBox4.setSelected(false);
		JCheckBox5.setSelected(false);
		JCheckBox6.setSelected(false);
		JCheckBox7.setSelected(false);
		JCheckBox8.setSelected(false);
		SessionStore.FoodNotesType = 1;
	}
	
	/**
	 * Type 2, Food & Calories. The handler ticks the upper four boxes and sets all four nutrient
	 * flags to 1 itself, because setSelected fires no ActionEvent and so the box handlers do not
	 * run.
	 */
	void JRadioButton3_actionPerformed(java.awt.event.ActionEvent event)
	{
		JRadioButton3.setSelected(true);
		JRadioButton2.setSelected(false);
		JRadioButton1.setSelected(false);
		JRadioButton4.setSelected(false);
		JCheckBox1.setSelected(true);
		JCheckBox2.setSelected(true);
		JCheckBox3.setSelected(true);
		JCheckBox4.setSelected(true);
		JCheckBox5.setSelected(false);
		JCheckBox6.setSelected(false);
		JCheckBox7.setSelected(false);
		JCheckBox8.setSelected(false);
		SessionStore.FoodNotesType = 2;
		SessionStore.FoodNotesCalories = 1;
		SessionStore.FoodNotesCarb = 1;
		SessionStore.FoodNotesFat = 1;
		SessionStore.FoodNotesProtein = 1;
	}
	
	/**
	 * The click toggles the box first, so ticking Calories stores 1 and unticking stores 0. The
	 * boxes stay enabled in every mode, so this runs even when Food & Calories is not the selected
	 * mode.
	 */
	void JCheckBox1_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox1.isSelected())
			SessionStore.FoodNotesCalories = 1;
		else
			SessionStore.FoodNotesCalories = 0;
	}
	
	void JCheckBox2_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox2.isSelected())
			SessionStore.FoodNotesCarb = 1;
		else
			SessionStore.FoodNotesCarb = 0;
	}
	
	void JCheckBox3_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox3.isSelected())
			SessionStore.FoodNotesFat = 1;
		else
			SessionStore.FoodNotesFat = 0;
	}
	
	void JCheckBox4_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox4.isSelected())
			SessionStore.FoodNotesProtein = 1;
		else
			SessionStore.FoodNotesProtein = 0;
	}
	
	/**
	 * Type 3, Plan Meal Diary. The handler clears everything the same way Meal Diary does and
	 * leaves the nutrient flags untouched.
	 */
	void JRadioButton1_actionPerformed(java.awt.event.ActionEvent event)
	{
		JRadioButton1.setSelected(true);
		JRadioButton4.setSelected(false);
		JRadioButton2.setSelected(false);
		JRadioButton3.setSelected(false);
		JCheckBox5.setSelected(false);
		JCheckBox6.setSelected(false);
		JCheckBox7.setSelected(false);
		JCheckBox8.setSelected(false);
		JCheckBox1.setSelected(false);
		JCheckBox2.setSelected(false);
		JCheckBox3.setSelected(false);
		JCheckBox4.setSelected(false);
		SessionStore.FoodNotesType = 3;
	}
	
	/**
	 * Type 4, Plan Food & Calories. The handler ticks the lower four boxes but writes the same
	 * four nutrient flags as type 2.
	 */
	void JRadioButton4_actionPerformed(java.awt.event.ActionEvent event)
	{
		JRadioButton4.setSelected(true);
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(false);
		JRadioButton3.setSelected(false);
		JCheckBox5.setSelected(true);
		JCheckBox6.setSelected(true);
		JCheckBox7.setSelected(true);
		JCheckBox8.setSelected(true);
		JCheckBox1.setSelected(false);
		JCheckBox2.setSelected(false);
		JCheckBox3.setSelected(false);
		JCheckBox4.setSelected(false);
		SessionStore.FoodNotesType = 4;
		SessionStore.FoodNotesCalories = 1;
		SessionStore.FoodNotesCarb = 1;
		SessionStore.FoodNotesFat = 1;
		SessionStore.FoodNotesProtein = 1;
	}
	
	/**
	 * This box writes the same FoodNotesCalories flag as JCheckBox1, so the last box clicked in
	 * either group sets the value; for example, ticking box 1 and then unticking box 5 leaves 0.
	 */
	void JCheckBox5_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox5.isSelected())
			SessionStore.FoodNotesCalories = 1;
		else
			SessionStore.FoodNotesCalories = 0;
	}
	
	void JCheckBox6_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox6.isSelected())
			SessionStore.FoodNotesCarb = 1;
		else
			SessionStore.FoodNotesCarb = 0;
	}
	
	void JCheckBox7_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox7.isSelected())
			SessionStore.FoodNotesFat = 1;
		else
			SessionStore.FoodNotesFat = 0;
	}
	
	void JCheckBox8_actionPerformed(java.awt.event.ActionEvent event)
	{
		if(JCheckBox8.isSelected())
			SessionStore.FoodNotesProtein = 1;
		else
			SessionStore.FoodNotesProtein = 0;
	}
}
