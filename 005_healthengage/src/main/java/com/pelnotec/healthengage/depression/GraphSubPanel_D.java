/*
 * Builds a fixed-layout panel of glucose histogram options and copies the choices into static
 * SessionStore fields. The constructor places the nine period buttons, two combo boxes and their
 * labels at absolute bounds. It also fills the combo models with the bin-interval and y-maximum
 * choices. init selects every period and the default combo entries, and setSessionValue reads them
 * back. No range check is done: the selected combo strings are parsed straight into integers.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class GraphSubPanel_D extends JPanel {
	private PanelEvent pe;
	/**
	 * Selects all nine periods, bin interval 25 (index 4) and y-maximum 30 (index 2). These
	 * indices depend on the item order the constructor fills in, so changing those lists means
	 * revisiting them.
	 */
	public void init() {	
			JRadioButton1.setSelected(true);
			JRadioButton2.setSelected(true);
			JRadioButton3.setSelected(true);
			JRadioButton4.setSelected(true);
			JRadioButton5.setSelected(true);
			JRadioButton6.setSelected(true);
			JRadioButton7.setSelected(true);
			JRadioButton8.setSelected(true);
			JRadioButton9.setSelected(true);
			// Combo boxes
			JComboBox1.setSelectedIndex(4);	
			JComboBox2.setSelectedIndex(2);		
			
	
	}
	public GraphSubPanel_D() {
		
		setLayout(null);
		
		setBackground(new Color(224, 233, 244));
		getInsets();
		// This size matches getPreferredSize, so the two should change together.
		setSize(265,300);
		JLabel1.setText("Select glucose histogram chart options:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 5, 250, 20);
		JLabel2.setText("Create graphs for the following periods:");
		add(JLabel2);
		JLabel2.setForeground(Color.black);
		JLabel2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JLabel2.setBounds(10, 32, 225, 18);
		JRadioButton1.setText("Pre-Breakfast");
		JRadioButton1.setActionCommand("Pre-Breakfast");
		add(JRadioButton1);
		JRadioButton1.setBackground(new Color(224, 233, 244));
		JRadioButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton1.setBounds((10), 56, 115, 18);
		JRadioButton2.setText("Post-Breakfast");
		JRadioButton2.setActionCommand("Post-Breakfast");
		add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224, 233, 244));
		JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds((10+120), 56, 115, 18);
		
		// Buttons 4 and 8 are added before 3 and 7, but placement comes from the bounds alone.
		// Odd-numbered periods sit in the left column (x=10) and even ones in the right column
		// (x=130), in rows 23 pixels apart from y=56.
		JRadioButton4.setText("Post-Lunch");
		JRadioButton4.setActionCommand("Post-Lunch");
		add(JRadioButton4);
		JRadioButton4.setBackground(new Color(224, 233, 244));
		JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton4.setBounds(10+120, (56+23), 115, 18);
		JRadioButton3.setText("Pre-Lunch");
		JRadioButton3.setActionCommand("Pre-Lunch");
		add(JRadioButton3);
		JRadioButton3.setBackground(new Color(224, 233, 244));
		JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(10, (56+23), 115, 18);
			
		JRadioButton5.setText("Pre-Dinner");
		JRadioButton5.setActionCommand("Pre-Dinner");
		add(JRadioButton5);
		JRadioButton5.setBackground(new Color(224, 233, 244));
		JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton5.setBounds(10, 56+23*2, 115, 18);
		JRadioButton6.setText("Post-Dinner");
		JRadioButton6.setActionCommand("Post-Dinner");
		add(JRadioButton6);
		JRadioButton6.setBackground(new Color(224, 233, 244));
		JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton6.setBounds(10+120, 56+23*2, 115, 18);
		
		
		JRadioButton8.setText("Entire Day");
		JRadioButton8.setActionCommand("Entire Day");
		add(JRadioButton8);
		JRadioButton8.setBackground(new Color(224, 233, 244));
		JRadioButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton8.setBounds(10+120, 56+23*3, 115, 18);
		JRadioButton7.setText("Bedtime");
		JRadioButton7.setActionCommand("Bedtime");
		add(JRadioButton7);
		JRadioButton7.setBackground(new Color(224, 233, 244));
		JRadioButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton7.setBounds(10, 56+23*3, 115, 18);
		
		JRadioButton9.setText("Overnight");
		JRadioButton9.setActionCommand("Overnight");
		add(JRadioButton9);
		JRadioButton9.setBackground(new Color(224, 233, 244));
		JRadioButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton9.setBounds(10, 56+23*4, 115, 18);
		
		// JLabel3 and JLabel8 are one-pixel gray rules, and their placeholder text cannot show at
		// that height and colour.
		JLabel3.setText("jlabel");
		JLabel3.setOpaque(true);
		add(JLabel3);
		JLabel3.setBackground(Color.gray);
		JLabel3.setForeground(Color.gray);
		JLabel3.setBounds(10, 172, 249, 1);
		JLabel4.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel4.setText("Set glucose range/bin interval (x):");
		add(JLabel4);
		JLabel4.setForeground(Color.black);
		JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel4.setBounds(10, 178, 200, 18);
		JComboBox1.setModel(stringComboBoxModel1);
		add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		// The bin combo sits at y=198 under its label at 178. The y-maximum combo is at 242 with
		// its label at 222, so each label sits 20 pixels above its combo.
		JComboBox1.setBounds(10, 178+20, 100, 23);
		JComboBox2.setModel(stringComboBoxModel2);
		add(JComboBox2);
		JComboBox2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox2.setBounds(10, 178+20+44, 100, 23);
		JLabel5.setHorizontalAlignment(SwingConstants.LEFT);
		JLabel5.setText("Set number of measurements (y):");
		add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(10, 178+20+44-20, 200, 18);
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10, 28, 250, 1);
		
		// X-axis bin interval choices
		String[] tempString = new String[20];
		// Entry i is 5*(i+1), giving choices 5, 10, ..., 100, so index 4 is "25".
		for(int i=0; i<20; i++) tempString[i]=""+(5*(i+1));
		stringComboBoxModel1.setItems(tempString);
		
		// Y-axis maximum choices
		String[] tempString1 = new String[21];
		// Twenty-one fixed choices from 10 to 2000 with uneven steps. Each must parse as an int,
		// because setSessionValue feeds the selected one to Integer.parseInt.
		tempString1[0]="10"; tempString1[1]="20"; tempString1[2]="30"; tempString1[3]="50";
		tempString1[4]="75"; tempString1[5]="100"; tempString1[6]="150"; tempString1[7]="200";
		tempString1[8]="300"; tempString1[9]="400"; tempString1[10]="500"; tempString1[11]="600";
		tempString1[12]="700"; tempString1[13]="800"; tempString1[14]="900"; tempString1[15]="1000";
		tempString1[16]="1200"; tempString1[17]="1400"; tempString1[18]="1600"; tempString1[19]="1800";
		tempString1[20]="2000";
			stringComboBoxModel2.setItems(tempString1);
	
		
	}
	
	/**
	 * Runs the no-argument constructor for the whole layout first, then stores the given
	 * PanelEvent in pe.
	 */
	public GraphSubPanel_D (PanelEvent event) {
		this();
		pe = event;
	}		

	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JRadioButton JRadioButton1 = new JRadioButton();
	JRadioButton JRadioButton2 = new JRadioButton();
	JRadioButton JRadioButton4 = new JRadioButton();
	JRadioButton JRadioButton3 = new JRadioButton();
	JRadioButton JRadioButton5 = new JRadioButton();
	JRadioButton JRadioButton6 = new JRadioButton();
	JRadioButton JRadioButton8 = new JRadioButton();
	JRadioButton JRadioButton7 = new JRadioButton();
	JRadioButton JRadioButton9 = new JRadioButton();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	JComboBox JComboBox2 = new JComboBox();
	StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel8 = new JLabel();
	
	/**
	 * Copies the nine period flags, then the selected bin interval and y-maximum, into
	 * SessionStore, and returns true. If a combo has no selection, null reaches Integer.parseInt,
	 * which throws NumberFormatException out of this method after the period flags are already
	 * written.
	 */
	public boolean setSessionValue() {
		if(JRadioButton1.isSelected()) 	SessionStore.PreBreakfast=true;
		else 	SessionStore.PreBreakfast=false;
		if(JRadioButton2.isSelected()) 	SessionStore.PostBreakfast=true;
		else 	SessionStore.PostBreakfast=false;
		if(JRadioButton3.isSelected()) 	SessionStore.PreLunch=true;
		else 	SessionStore.PreLunch=false;
		if(JRadioButton4.isSelected()) 	SessionStore.PostLunch=true;
		else 	SessionStore.PostLunch=false;
		if(JRadioButton5.isSelected()) 	SessionStore.PreDinner=true;
		else 	SessionStore.PreDinner=false;
		if(JRadioButton6.isSelected()) 	SessionStore.PostDinner=true;
		else 	SessionStore.PostDinner=false;
		if(JRadioButton7.isSelected()) 	SessionStore.Bedtime=true;
		else 	SessionStore.Bedtime=false;
		if(JRadioButton8.isSelected()) 	SessionStore.EntireDay=true;
		else 	SessionStore.EntireDay=false;
		if(JRadioButton9.isSelected()) 	SessionStore.Overnight=true;
		else 	SessionStore.Overnight=false;
		// The String cast matches the String arrays the constructor hands to both models.
		SessionStore.Histogram_X_Interval=Integer.parseInt(((String) JComboBox1.getSelectedItem()));
		SessionStore.Histogram_Y_Max=Integer.parseInt(((String) JComboBox2.getSelectedItem()));
		return true;
	}
	
	
	
	/**
	 * Fixed size matching the constructor's setSize, so a parent layout sizes the panel to its
	 * absolutely placed children.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(265,300);
	}
}
