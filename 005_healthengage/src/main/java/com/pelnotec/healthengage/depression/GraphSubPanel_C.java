/*
 * Builds a fixed-layout panel of glucose line-chart options and copies the user's choices into
 * static fields of SessionStore. The constructor places every control at absolute bounds and fills
 * the average-line combo. init resets the controls to their defaults, and setSessionValue reads
 * them back. setSessionValue stores the period and color-zone flags, then checks the Low/High
 * scale text and derives padded axis bounds and eleven tick values from it, and finally turns the
 * combo choice into an average-line code. It returns false after showing a Warning when the scale
 * text is not an integer or is out of range.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class GraphSubPanel_C extends JPanel {
	private PanelEvent pe;
	/**
	 * Resets the defaults: all nine period buttons on, color zone off, scale 50 to 250 and "No
	 * Average Line". The constructor sets the scale text and combo index but leaves the buttons
	 * unselected, so the all-periods default exists only after this call.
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
			JCheckBox1.setSelected(false);
			JTextField1.setText("50");
			JTextField2.setText("250");
			JComboBox1.setSelectedIndex(0);	
	
	}
	/**
	 * With setLayout(null) nothing is placed automatically, so each child's position comes from
	 * its own setBounds numbers.
	 */
	public GraphSubPanel_C() {
		
		setLayout(null);
		
		setBackground(new Color(224, 233, 244));
		setSize(268,348);
		JLabel1.setText("Select glucose line chart options:");
		add(JLabel1);
		JLabel1.setForeground(Color.black);
		JLabel1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel1.setBounds(10, 5, 214, 20);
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
		// Period buttons form two columns at x=10 and x=130 (10+120), with rows 23 pixels apart
		// from y=56. The fifth row, Overnight, therefore lands at y=148.
		JRadioButton1.setBounds((10), 56, 115, 18);
		JRadioButton2.setText("Post-Breakfast");
		JRadioButton2.setActionCommand("Post-Breakfast");
		add(JRadioButton2);
		JRadioButton2.setBackground(new Color(224, 233, 244));
		JRadioButton2.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton2.setBounds((10+120), 56, 115, 18);
		
		JRadioButton3.setText("Pre-Lunch");
		JRadioButton3.setActionCommand("Pre-Lunch");
		add(JRadioButton3);
		JRadioButton3.setBackground(new Color(224, 233, 244));
		JRadioButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton3.setBounds(10, (56+23), 115, 18);
		JRadioButton4.setText("Post-Lunch");
		JRadioButton4.setActionCommand("Post-Lunch");
		add(JRadioButton4);
		JRadioButton4.setBackground(new Color(224, 233, 244));
		JRadioButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton4.setBounds((10+120), (56+23), 115, 18);
		
		JRadioButton5.setText("Pre-Dinner");
		JRadioButton5.setActionCommand("Pre-Dinner");
		add(JRadioButton5);
		JRadioButton5.setBackground(new Color(224, 233, 244));
		JRadioButton5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton5.setBounds(10, (56+23*2), 115, 18);
		JRadioButton6.setText("Post-Dinner");
		JRadioButton6.setActionCommand("Post-Dinner");
		add(JRadioButton6);
		JRadioButton6.setBackground(new Color(224, 233, 244));
		JRadioButton6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton6.setBounds((10+120), (56+23*2), 115, 18);
		
		
		JRadioButton7.setText("Bedtime");
		JRadioButton7.setActionCommand("Bedtime");
		add(JRadioButton7);
		JRadioButton7.setBackground(new Color(224, 233, 244));
		JRadioButton7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton7.setBounds(10, (56+23*3), 115, 18);
		JRadioButton8.setText("Entire Day");
		JRadioButton8.setActionCommand("Entire Day");
		add(JRadioButton8);
		JRadioButton8.setBackground(new Color(224, 233, 244));
		JRadioButton8.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton8.setBounds((10+120), (56+23*3-1), 115, 19);
		
		JRadioButton9.setText("Overnight");
		JRadioButton9.setActionCommand("Overnight");
		add(JRadioButton9);
		JRadioButton9.setBackground(new Color(224, 233, 244));
		JRadioButton9.setFont(new Font("SansSerif", Font.BOLD, 11));
		JRadioButton9.setBounds(10, (56+23*4), 115, 18);
		
		// JLabel3, JLabel4, JLabel8 and JLabel9 act as horizontal rules: opaque, one pixel high
		// and gray on gray, so their placeholder text never shows.
		JLabel3.setText("jlabel");
		JLabel3.setOpaque(true);
		add(JLabel3);
		JLabel3.setBackground(Color.gray);
		JLabel3.setForeground(Color.gray);
		JLabel3.setBounds(10, 174, 250, 1);
		
		JLabel4.setText("jlabel");
		JLabel4.setOpaque(true);
		add(JLabel4);
		JLabel4.setBackground(Color.gray);
		JLabel4.setForeground(Color.gray);
		JLabel4.setBounds(10, 203, 250, 1);
		
		
		JLabel5.setText("Set Scale:");
		add(JLabel5);
		JLabel5.setForeground(Color.black);
		JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel5.setBounds(10, 209, 100, 18);
		
		JTextField1.setText("50");
		add(JTextField1);
		JTextField1.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField1.setBounds(44, 234, 50, 20);
		JTextField2.setText("250");
		add(JTextField2);
		JTextField2.setFont(new Font("SansSerif", Font.PLAIN, 11));
		JTextField2.setBounds(150, 234, 50, 20);
		JLabel6.setText("Low:");
		add(JLabel6);
		JLabel6.setForeground(Color.black);
		JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel6.setBounds(10, 234, 28, 18);
		JLabel7.setText("High:");
		add(JLabel7);
		JLabel7.setForeground(Color.black);
		JLabel7.setFont(new Font("SansSerif", Font.BOLD, 11));
		JLabel7.setBounds(180-65, 234, 34, 18);
		
		
		JComboBox1.setModel(stringComboBoxModel1);
		add(JComboBox1);
		JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JComboBox1.setBounds(10, 269, 190, 23);
		JCheckBox1.setText("Draw Color Zone");
		JCheckBox1.setActionCommand("Draw Color Zone");
		add(JCheckBox1);
		JCheckBox1.setBackground(new Color(224, 233, 244));
		JCheckBox1.setFont(new Font("SansSerif", Font.BOLD, 11));
		JCheckBox1.setBounds(10, 179, 154, 20);
		JLabel8.setText("jlabel");
		JLabel8.setOpaque(true);
		add(JLabel8);
		JLabel8.setBackground(Color.gray);
		JLabel8.setForeground(Color.gray);
		JLabel8.setBounds(10, 28, 250, 1);

		JLabel9.setText("jlabel");
		JLabel9.setOpaque(true);
		add(JLabel9);
		JLabel9.setBackground(Color.gray);
		JLabel9.setForeground(Color.gray);
		JLabel9.setBounds(10, 260, 250, 1);
		
		// Average line choices
		String[] tempString = new String[4];
		// Each entry's index is the code setSessionValue stores, so reordering these strings
		// changes which average line is drawn.
		tempString[0]="No Average Line";
		tempString[1]="Show Daily Average Line";
		tempString[2]="Show Weekly Average Line";
		tempString[3]="Show Monthly Average Line";
		stringComboBoxModel1.setItems(tempString);
		JComboBox1.setSelectedIndex(0);
		
		
		
	}
	
		
	
	public GraphSubPanel_C (PanelEvent event) {
		this();
		pe = event;
	}		

	/**
	 * Field initializers run before the constructor body, so every control already exists when the
	 * constructor configures it.
	 */
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JRadioButton JRadioButton1 = new JRadioButton();
	JRadioButton JRadioButton2 = new JRadioButton();
	JRadioButton JRadioButton3 = new JRadioButton();
	JRadioButton JRadioButton4 = new JRadioButton();
	JRadioButton JRadioButton5 = new JRadioButton();
	JRadioButton JRadioButton6 = new JRadioButton();
	JRadioButton JRadioButton7 = new JRadioButton();
	JRadioButton JRadioButton8 = new JRadioButton();
	JRadioButton JRadioButton9 = new JRadioButton();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JTextField JTextField1 = new JTextField();
	JTextField JTextField2 = new JTextField();
	JLabel JLabel6 = new JLabel();
	JLabel JLabel7 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	JCheckBox JCheckBox1 = new JCheckBox();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel9 = new JLabel();
	
	
	/**
	 * The period and color-zone flags are written before any validation, so they stay updated even
	 * when false is returned. The scale, tick and average-line fields change only when the scale
	 * text passes.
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
		if(JCheckBox1.isSelected()) 	SessionStore.drawColorZone=true;
		else 	SessionStore.drawColorZone=false;
		
		Warning W=new Warning();
		try {
			// Empty or non-numeric text makes parseInt throw NumberFormatException, which the
			// catch below turns into a warning and a false result.
			int t01=Integer.parseInt(JTextField1.getText());
			int t02=Integer.parseInt(JTextField2.getText());
			// Accepts 0 <= Low < High <= 600 and rejects equal values. Low cannot exceed 600
			// because it must stay below High.
			if((t01<0)||(t02> 600) ||( t01>=t02)) {
				W.setLabel("Scale numbers must be in the range of range (0, 600)\nand High value must be greater than Low value.");
				W.setVisible(true);
				return false;
			}
			// pad the scale by about 10% of the range on each side
			if(t01==0) SessionStore.ScaleLow=t01;
			else SessionStore.ScaleLow=t01-Math.round(t02-t01)*0.1f;
			SessionStore.ScaleHigh=t02+Math.round((t02-t01)*0.1f);
		
			// Builds eleven ticks from Low in steps of (High-Low)/10, using integer division. Low
			// 50 with High 255 still gives a step of 20, so the last tick is 250. A range under 10
			// gives a step of 0, and every tick then equals Low.
			float[] array01=new float[11];
			String[] array02=new String[11];
			int interval=(t02-t01)/10;
			for(int i=0; i<=10; i++) {
				array01[i]= t01+(i*interval);
				// The labels are built from floats, so they read "50.0" rather than "50".
				array02[i]=""+array01[i];
			}
			SessionStore.YScale_TickerValueList=array01;
			SessionStore.YScale_TickerLabelList=array02;
			

			}
		catch (Exception e) {
				// Any exception from the block ends here. The message also goes to standard
				// output.
				W.setLabel("Invalid scale numbers !");
				W.setVisible(true);
				System.out.println("Error:\n"+ e);
				return false;
			}
			// Index 0, or -1 when nothing is selected, stores -1. Indices 1 to 3 store 1 to 3
			// (daily, weekly, monthly).
			int t=JComboBox1.getSelectedIndex();
			if(t<=0) SessionStore.drawAverageLine=-1;
			if(t==1) SessionStore.drawAverageLine=1;
			if(t==2) SessionStore.drawAverageLine=2;
			if(t==3) SessionStore.drawAverageLine=3;

		return true;
				
	}
	
	
	
	/**
	 * Returns the same 268x348 passed to setSize, so a parent layout gives the panel room for its
	 * absolutely positioned children.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(268,348);
	}
}
