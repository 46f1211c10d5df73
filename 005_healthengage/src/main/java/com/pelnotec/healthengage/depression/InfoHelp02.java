/*
 * Swing form panel with absolute positioning that collects a user's gender, date of birth, height,
 * weight and activity level, reading and writing the shared SessionStore.CurrentUser. The
 * constructor builds and places every widget and fills the month, day, year and activity lists,
 * while init() copies the current user's stored values into the controls, converting stored pounds
 * and inches into the user's preferred display units. The Next button validates the form, converts
 * the entries back to pounds and inches, writes them to CurrentUser and calls pe.Proceed; the Back
 * button calls pe.Back. The navigation callback pe is assigned only by the PanelEvent constructor,
 * which both button handlers depend on.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class InfoHelp02 extends JPanel 
{
	public void init()
	{
		// Set initial Gender values.
		int gender = com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getGender();
		// Gender 0 selects Male (JRadioButton1); any other value selects Female.
		if (gender == 0)
		{
			JRadioButton1.setSelected(true);
			JRadioButton2.setSelected(false);
		}
		else		// gender = 1; (female).
		{
			JRadioButton1.setSelected(false);
			JRadioButton2.setSelected(true);
		}
		
		// Date of Birth.
		GregorianCalendar G = com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getDOB();
		if (G != null)
		{
			// Calendar.MONTH is zero-based, matching the month list that starts with January at
			// index 0; the day list starts at "1", so day 15 maps to index 14.
			int Year = G.get(Calendar.YEAR);
			int Month = G.get(Calendar.MONTH);
			int Day = G.get(Calendar.DAY_OF_MONTH);
			JComboBox3.setSelectedItem(String.valueOf(Year));
			JComboBox1.setSelectedIndex(Month);
			JComboBox2.setSelectedIndex(Day-1);
		}
		else
		{
			// With no stored birth date the first entry of each list is chosen: year 2006 (the
			// first year in the list), January and day 1.
			JComboBox3.setSelectedIndex(0);
			JComboBox1.setSelectedIndex(0);
			JComboBox2.setSelectedIndex(0);
		}
		
		// Weight.
		float Weight = com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getWeight();
		if (Weight> 0)
		{
			// Weight is always stored in pounds and only converted here for display. For example,
			// 150 lb * 0.454 = 68.1, shown to one decimal as "68.1".
			if (com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getPref_WeightUnit() ==  1) // Kg.
			{
				// Kg.
				Weight = (Weight * (float).454);
				Weight = Math.round(Weight*10f)/10f;
				JTextField1.setText("" + Weight);
			}
			else
			{
				// pounds.
				Weight = Math.round(Weight);
				// Pounds are shown as a whole number: 150.6 rounds to 151.0, and the int cast
				// keeps the text as "151" rather than "151.0".
				JTextField1.setText("" + (int)Weight);
			}
		}
		else
			JTextField1.setText("");		
		
		// Weight unit label.
		int weightUnitIndex = com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getPref_WeightUnit();
		// A unit value other than 0 or 1 leaves the label text set by the constructor.
		if (weightUnitIndex == 0)
			JLabel7.setText("lb");
		if (weightUnitIndex == 1)
			JLabel7.setText("kg");
		
		// Height.
		int heightUnitIndex = com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getPref_HeightUnit();
		float Height = com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getHeight();
		// Height is held in inches; the feet/inches panel and the cm panel sit at the same bounds,
		// so only the one matching the preference is shown.
		if (heightUnitIndex == 0)
		{
			// feet and inch.
			JPanel2.setVisible(true);
			JPanel3.setVisible(false);
			if (Height > 0)
			{
				// There is a Valid number.
				int HeightFeet = (int)(Height / (float)12);
				int HeightInch = (int) (Height - (HeightFeet * 12));
				
				JTextField4.setText("" + HeightFeet);
				JTextField5.setText("" + HeightInch);
			}
			else
			{
				// There is no valid number , or number is zero.
				JTextField4.setText("");
				JTextField5.setText("");
			}
		}
		// If the height unit is neither 0 nor 1, neither panel's visibility is changed here.
		if (heightUnitIndex == 1)
		{
			// cm.
			JPanel2.setVisible(false);
			JPanel3.setVisible(true);
			if (Height > 0)
			{
				// Inches to centimetres, rounded to whole cm: 70 * 2.54 = 177.8, shown as 178.
				int HeightMeter = Math.round((Height  * 2.54f) );
				JTextField6.setText("" + HeightMeter);
			}
			else
			{
				// There is no valid number, or number is zero.
				JTextField6.setText("");
			}
		}
		
		// Activity Level
		System.out.println("Activity Level = " + com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getActivityLevel());
		// Exact float comparison works because the stored level is written only as one of these
		// same literals by the Next handler's switch; any other value, including an unset one,
		// selects the placeholder at index 0, which the Next handler rejects.
		if(com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getActivityLevel() == 1.20f)
		{
			cmbActivityLevel.setSelectedIndex(1);
		}
		else if(com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getActivityLevel() == 1.375f)
		{
			cmbActivityLevel.setSelectedIndex(2);			
		}
		else if(com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getActivityLevel() == 1.55f)
		{
			cmbActivityLevel.setSelectedIndex(3);			
		}
		else if(com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getActivityLevel() == 1.725f)
		{
			cmbActivityLevel.setSelectedIndex(4);			
		}
		else if(com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getActivityLevel() == 1.90f)
		{
			cmbActivityLevel.setSelectedIndex(5);			
		}
		else
		{
			cmbActivityLevel.setSelectedIndex(0);
		}
		JPanel2.setBackground(new Color(224,233,244));
		JPanel3.setBackground(new Color(224,233,244));

		// Both height panels are moved to the Height row at y 172, overriding the y 204 the
		// constructor gave the cm panel, so whichever is visible lines up with the "Height:"
		// label.
		JPanel2.setBounds(248,172,250, 30);
		JPanel3.setBounds(248,172,250, 30);

		
		
	}
	
	
	/**
	 * Uses a null layout, so every child is positioned only by its setBounds call; the panel
	 * starts hidden and init() must be called to load the current user's values.
	 */
	public InfoHelp02()
	{

		setLayout(null);
		setBackground( new Color(224,233,244) );
		setForeground( Color.black );
		setFont( new Font("SansSerif", Font.PLAIN, 11) );
		setSize( 700, 370 );
		setVisible(false);
		JButton1.setText( "Back" );
		JButton1.setActionCommand( "Back" );
		add(JButton1);
		JButton1.setBackground( new Color(204,204,204) );
		JButton1.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JButton1.setBounds( 18,338,60,20 );
		JButton2.setText( "Next" );
		// The action command "Done" is not used by the dispatcher, which identifies buttons by
		// event source.
		JButton2.setActionCommand( "Done" );
		add(JButton2);
		JButton2.setBackground( new Color(204,204,204) );
		JButton2.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JButton2.setBounds( 622,338,60,20 );
		titledBorder1.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
		titledBorder1.setTitle( " General Information " );
		titledBorder1.setTitleColor( Color.black );
		JRadioButton2.setText( "Female" );
		JRadioButton2.setActionCommand( "Female" );
		add(JRadioButton2);
		JRadioButton2.setBackground( new Color(224,233,244) );
		JRadioButton2.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JRadioButton2.setBounds( 326,84,65,20 );
		JRadioButton1.setText( "Male" );
		JRadioButton1.setActionCommand( "Male" );
		// Male is the default; the two radio buttons are not in a ButtonGroup, so their handlers
		// keep them mutually exclusive.
		JRadioButton1.setSelected( true );
		add(JRadioButton1);
		JRadioButton1.setBackground( new Color(224,233,244) );
		JRadioButton1.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JRadioButton1.setBounds( 248,84,65,20 );
		JLabel8.setText( "Gender:" );
		add(JLabel8);
		JLabel8.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel8.setBounds( 150,84,68,20 );
		JLabel10.setText( "Date of Birth:" );
		add(JLabel10);
		JLabel10.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel10.setBounds( 150,140,95,20 );
		JLabel1.setHorizontalTextPosition( SwingConstants.CENTER );
		JLabel1.setHorizontalAlignment( SwingConstants.CENTER );
		JLabel1.setText( "Month" );
		add(JLabel1);
		JLabel1.setBackground( new Color(204,204,204) );
		JLabel1.setFont( new Font("SansSerif", Font.PLAIN, 10) );
		JLabel1.setBounds( 248,120,100,20 );
		JLabel2.setHorizontalAlignment( SwingConstants.CENTER );
		JLabel2.setText( "Day" );
		add(JLabel2);
		JLabel2.setBackground( new Color(204,204,204) );
		JLabel2.setFont( new Font("SansSerif", Font.PLAIN, 10) );
		JLabel2.setBounds( 364,120,50,20 );
		JLabel3.setHorizontalAlignment( SwingConstants.CENTER );
		JLabel3.setText( "Year" );
		add(JLabel3);
		JLabel3.setBackground( new Color(204,204,204) );
		JLabel3.setFont( new Font("SansSerif", Font.PLAIN, 10) );
		JLabel3.setBounds( 434,120,75,20 );
		JComboBox1.setModel(stringComboBoxModel1);
		add(JComboBox1);
		JComboBox1.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JComboBox1.setBounds( 248,140,100,23 );
		JComboBox2.setModel(stringComboBoxModel2);
		add(JComboBox2);
		JComboBox2.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JComboBox2.setBounds( 364,140,50,23 );
		JComboBox3.setModel(stringComboBoxModel3);
		add(JComboBox3);
		JComboBox3.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JComboBox3.setBounds( 434,140,75,23 );
		JLabel11.setText( "Height:" );
		add(JLabel11);
		JLabel11.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel11.setBounds( 150,174,55,20 );
		JLabel6.setHorizontalTextPosition( SwingConstants.CENTER );
		JLabel6.setHorizontalAlignment( SwingConstants.CENTER );
		JLabel6.setText( "Weight:" );
		add(JLabel6);
		JLabel6.setBackground( new Color(204,204,204) );
		JLabel6.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel6.setBounds( 150,204,52,20 );
		add(JTextField1);
		JTextField1.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JTextField1.setBounds( 248,204,46,21 );
		JLabel7.setText( "Weight Unit" );
		add(JLabel7);
		JLabel7.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel7.setBounds( 300,204,96,22 );
		// The feet and inches fields live inside this sub-panel, so their bounds below are
		// relative to its corner, not to the form.
		JPanel2.setOpaque(false);
		JPanel2.setLayout( null );
		add(JPanel2);
		JPanel2.setBackground( Color.orange );
		JPanel2.setBounds( 248,172,250,30 );
		JLabel5.setText( "inches" );
		JPanel2.add(JLabel5);
		JLabel5.setBackground( new Color(204,204,204) );
		JLabel5.setForeground( Color.black );
		JLabel5.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel5.setBounds( 142,4,42,20 );
		JTextField5.setDisabledTextColor( Color.black );
		JPanel2.add(JTextField5);
		JTextField5.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JTextField5.setBounds( 92,3,45,21 );
		JLabel4.setText( "feet" );
		JPanel2.add(JLabel4);
		JLabel4.setBackground( new Color(204,204,204) );
		JLabel4.setForeground( Color.black );
		JLabel4.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel4.setBounds( 51,3,36,20 );
		JTextField4.setDisabledTextColor( Color.black );
		JPanel2.add(JTextField4);
		JTextField4.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JTextField4.setBounds( 0,3,46,21 );
		// The cm field and its label live inside this second sub-panel, which is placed over the
		// same row as the feet/inches panel.
		JPanel3.setOpaque(false);
		JPanel3.setLayout( null );
		add(JPanel3);
		JPanel3.setBackground( Color.orange );
		JPanel3.setBounds( 248,204,250,30 );
		JLabel12.setText( "cm" );
		JPanel3.add(JLabel12);
		JLabel12.setForeground( Color.black );
		JLabel12.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel12.setBounds( 51,3,49,21 );
		JTextField6.setDisabledTextColor( Color.white );
		JPanel3.add(JTextField6);
		JTextField6.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JTextField6.setBounds( 0,3,46,21 );
		JLabel14.setText( "Please define general information. This information is used for internal calculations within the application:" );
		add(JLabel14);
		JLabel14.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel14.setBounds( 25,20,650,20 );
		// This and the next two labels are 1-pixel-high opaque gray strips used as horizontal
		// divider lines; the text matches the background and cannot show at that height.
		JLabel15.setText( "jlabel" );
		JLabel15.setOpaque(true);
		add(JLabel15);
		JLabel15.setBackground( Color.gray );
		JLabel15.setForeground( Color.gray );
		JLabel15.setBounds( 25,48,650,1 );
		JLabel9.setText( "jlabel" );
		JLabel9.setOpaque(true);
		add(JLabel9);
		JLabel9.setBackground( Color.gray );
		JLabel9.setForeground( Color.gray );
		JLabel9.setBounds( 106,110,442,1 );
		JLabel13.setText( "jlabel" );
		JLabel13.setOpaque(true);
		add(JLabel13);
		JLabel13.setBackground( Color.gray );
		JLabel13.setForeground( Color.gray );
		JLabel13.setBounds( 106,240,442,1 );
		
		

		lblActivityLevel.setText ( "Activity Level:" );
		lblActivityLevel.setFont ( new Font( "SansSerif", Font.BOLD, 11 ) );
		add( lblActivityLevel );
		lblActivityLevel.setForeground ( Color.black );
		lblActivityLevel.setBounds( 150,250,100,20 );

		cmbActivityLevel.setFont ( new Font( "SansSerif", Font.BOLD, 11 ) );
		cmbActivityLevel.setBounds( 250,250,370,23 );
		add( cmbActivityLevel );
		// Item positions matter: index 0 is the placeholder, and indexes 1 to 5 map to activity
		// factors 1.20, 1.375, 1.55, 1.725 and 1.90 in both init() and the Next handler.
		cmbActivityLevel.removeAllItems(); 
		cmbActivityLevel.addItem ( "Please select below:" );
		cmbActivityLevel.addItem ( "Sedentary (little or no exercise)" );
		cmbActivityLevel.addItem( "Lightly active (light exercise/sports 1-3 days/week)" );
		cmbActivityLevel.addItem( "Moderatetely active (moderate exercise/sports 3-5 days/week)" );
		cmbActivityLevel.addItem( "Very active (hard exercise/sports 6-7 days a week)" );
		cmbActivityLevel.addItem( "Extra active (very hard exercise/sports & physical job or 2x training)" );
		
		
		
		// Months are listed in calendar order so a combo index equals the zero-based month
		// GregorianCalendar expects.
		String[] tempString = new String[12];
		tempString[0] = "January";
		tempString[1] = "February";
		tempString[2] = "March";
		tempString[3] = "April";
		tempString[4] = "May";
		tempString[5] = "June";
		tempString[6] = "July";
		tempString[7] = "August";
		tempString[8] = "September";
		tempString[9] = "October";
		tempString[10] = "November";
		tempString[11] = "December";
		stringComboBoxModel1.setItems( tempString );
		
		// The day list always has 31 entries whatever the month; GregorianCalendar is lenient by
		// default, so a date such as February 31 rolls over into March when the Next handler
		// builds it.
		String[] tempString1 = new String[31];
		tempString1[0] = "1";
		tempString1[1] = "2";
		tempString1[2] = "3";
		tempString1[3] = "4";
		tempString1[4] = "5";
		tempString1[5] = "6";
		tempString1[6] = "7";
		tempString1[7] = "8";
		tempString1[8] = "9";
		tempString1[9] = "10";
		tempString1[10] = "11";
		tempString1[11] = "12";
		tempString1[12] = "13";
		tempString1[13] = "14";
		tempString1[14] = "15";
		tempString1[15] = "16";
		tempString1[16] = "17";
		tempString1[17] = "18";
		tempString1[18] = "19";
		tempString1[19] = "20";
		tempString1[20] = "21";
		tempString1[21] = "22";
		tempString1[22] = "23";
		tempString1[23] = "24";
		tempString1[24] = "25";
		tempString1[25] = "26";
		tempString1[26] = "27";
		tempString1[27] = "28";
		tempString1[28] = "29";
		tempString1[29] = "30";
		tempString1[30] = "31";
		stringComboBoxModel2.setItems( tempString1 );

		// Years run from 2006 down to 1900, which is 2006 - 1900 + 1 = 107 entries, exactly
		// filling the array.
		String[] tempString2 = new String[107];
		int c = 0;
		for(int i=2006; i>=1900; i--)
		{
			tempString2[c++] = String.valueOf(i);
		}
		stringComboBoxModel3.setItems( tempString2 );

		JComboBox1.setSelectedIndex(0);
		JComboBox2.setSelectedIndex(0);
		// Index 102 in the descending list is 2006 - 102 = 1904.
		JComboBox3.setSelectedIndex(102);

		// One listener instance serves all four controls and routes by source.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		JRadioButton1.addActionListener(lSymAction);
		JRadioButton2.addActionListener(lSymAction);

		// Places the panel 80 pixels down inside its parent at the same 700 x 370 size set
		// earlier.
		setBounds(0,80,700,370);		
		
		// Check to see if the current OS is Mac or others (e.g Windows, Linux). 
		String osName = System.getProperty( "os.name" );
		Color FLColor = new Color( 224,234,244 );
		// On Mac the buttons and date combos get a light blue background close to the panel color
		// instead of the gray set above.
		if ( osName.startsWith( "Mac" ) ) 
		{
			// This is a Mac
			JButton1.setBackground( FLColor );
			JButton2.setBackground( FLColor );
			JComboBox1.setBackground( FLColor );
			JComboBox2.setBackground( FLColor );
			JComboBox3.setBackground( FLColor );
		} 

	}
	
	/**
	 * Chains to the no-argument constructor for layout, then stores the callback used by Back and
	 * Next.
	 */
	public InfoHelp02(PanelEvent evt)
	{
		this();
		pe = evt;
	}
	
	/**
	 * Navigation callback; null when the no-argument constructor was used.
	 */
	private PanelEvent pe;
	
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel3 = new StringComboBoxModel();
	JRadioButton JRadioButton2 = new JRadioButton();
	JRadioButton JRadioButton1 = new JRadioButton();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel10 = new JLabel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel2 = new JLabel();
	JLabel JLabel3 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();
	JComboBox JComboBox2 = new JComboBox();
	JComboBox JComboBox3 = new JComboBox();
	JLabel JLabel11 = new JLabel();
	JLabel JLabel6 = new JLabel();
	JTextField JTextField1 = new JTextField ();
	JLabel JLabel7 = new JLabel();
	JPanel JPanel2 = new JPanel();
	JLabel JLabel5 = new JLabel();
	JTextField JTextField5 = new JTextField();
	JLabel JLabel4 = new JLabel();
	JTextField JTextField4 = new JTextField();     
	
	
	JPanel JPanel3 = new JPanel();
	JLabel JLabel12 = new JLabel();
	JTextField JTextField6 = new JTextField();
	
	JLabel JLabel14 = new JLabel();
	JLabel JLabel15 = new JLabel();
	JLabel JLabel9 = new JLabel();
	JLabel JLabel13 = new JLabel();
	
	JLabel lblActivityLevel = new JLabel();
	JComboBox cmbActivityLevel = new JComboBox();
	
	
	JLabel lblSeparator = new JLabel();
	
	
	
	/**
	 * Routes events by comparing the source against each control; the button chain and the radio
	 * chain are separate, but any one source matches only one branch.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if ( object == JButton1 )
				JButton1_actionPerformed(event);
			else if ( object == JButton2 )
				JButton2_actionPerformed(event);

			if ( object == JRadioButton1 )
				JRadioButton1_actionPerformed(event);
			else if ( object == JRadioButton2 )
				JRadioButton2_actionPerformed(event);
		}
	}

	/**
	 * Returns to the previous panel without saving any edits made on this form.
	 */
	void JButton1_actionPerformed(ActionEvent event)
	{
		pe.Back(this, null);
	}	

	/**
	 * Checks run in a fixed order (birth date, height, weight, activity level), and each failure
	 * shows a Warning and returns; every check comes before the first CurrentUser setter, so a
	 * rejected form leaves the user's stored values unchanged.
	 */
	void JButton2_actionPerformed(ActionEvent event)
	{
		// Validate input(s).
		Warning W = new Warning();
		
		// Get inputs.
		int Gender = 0;
		if( JRadioButton1.isSelected()==true )
			Gender = 0;		// Male
		else
			Gender = 1;		// female.
		
		// The year comes from the item text, since the list is descending; the month index is
		// already zero-based and the day index is shifted by one.
		int Year = Integer.parseInt( (String)JComboBox3.getSelectedItem() );
		int Month = JComboBox1.getSelectedIndex();
		int Day = JComboBox2.getSelectedIndex() + 1;
		
		// Builds midnight local time on the chosen date.
		GregorianCalendar G = new GregorianCalendar(Year, Month, Day);
		
		// Check if Date of Birth is ahead of today?
		GregorianCalendar T = new GregorianCalendar();
		long L01 = G.getTime().getTime();
		long L02 = T.getTime().getTime();		
		// Compares millisecond timestamps, so a birth date of today (midnight) is not later than
		// now and is accepted.
		if(L01 > L02)
		{
			// Date of birth is ahead of today's date.
			W.setLabel("You can't be borned ahead of today's date!");
			W.setVisible(true);
			return;
		}
		
		float Height = 0.0f;
		int heightUnitIndex = com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getPref_HeightUnit();
		
		// Initalize height.
		if(heightUnitIndex == 0)
		{
			int Height_Feet = 0;
			int Height_Inches = 0;
			
			try
			{
				Height_Feet = Integer.parseInt( JTextField4.getText() );
				Height_Inches = Integer.parseInt( JTextField5.getText() );
				// Combines the fields into total inches: 5 feet 10 inches gives 5 * 12 + 10 =
				// 70.0. An empty or non-numeric field throws NumberFormatException and is caught
				// below.
				Height = Height_Feet * 12.0f + Height_Inches;
			}
			catch(Exception e)
			{
				W = new Warning();
				W.setVisible(true);
				W.setLabel("Please enter integer numbers only!");

				return;
			}
			
			// Accepted feet are 0 to 7 inclusive, despite the "(0, 8)" wording.
			if(Height_Feet >= 8 || Height_Feet < 0)
			{
				W.setLabel("Feet should be between (0, 8) !");
				W.setVisible(true);
				return;				
			}
			// Accepted inches are 0 to 11 inclusive.
			if(Height_Inches >= 12 || Height_Inches < 0)
			{
				W.setLabel("Inch should be between (0, 12) !");
				W.setVisible(true);
				return;				
			}		
		}
		
		// Centimetres are accepted from 1 to 299, then stored as inches.
		if(heightUnitIndex == 1)
		{
			int Height_CM = 0;
			try
			{
				Height_CM = Integer.parseInt( JTextField6.getText() );
			}
			catch(Exception e)
			{
				W = new Warning();
				W.setVisible(true);
				W.setLabel("Please enter integer number only!");

				return;				
			}
			
			if(Height_CM <= 0 || Height_CM >= 300 )
			{
				W.setLabel("Height is out of range!");
				W.setVisible(true);
				return;				
			}
			// Float division keeps the fraction: 178 / 2.54 is about 70.08 inches.
			Height = Height_CM / 2.54f;
		}
		
		float Weight = 0.0f;			// This is the decimal Pound value as used in the system.
		try
		{
			// Weight is parsed in whatever unit is displayed; the conversion to pounds happens
			// only after the activity check passes.
			Weight = Float.parseFloat( JTextField1.getText() );
		}
		catch(Exception e)
		{
			W.setVisible(true);
			W.setLabel("Invalid Weight Number!");
			return;		
		}
		
		// Check to see what is the Activity Level?
		switch(cmbActivityLevel.getSelectedIndex())
		{
		// Until a value is explicitly selected for Activity level, we won't proceed.
		case 0:
			// Index 0 is the "Please select below:" placeholder, so the user must choose a real
			// level before anything is saved.
			W = new Warning();
			W.setLabel("Please enter your Activity Level!");
			W.setVisible(true);
			return;
		
		// Each case stores the factor that init() compares against exactly, keeping the two
		// methods in step.
		case 1:
			com.pelnotec.healthengage.depression.SessionStore.CurrentUser.setActivityLevel(1.20f);
			break;
		case 2:
			com.pelnotec.healthengage.depression.SessionStore.CurrentUser.setActivityLevel(1.375f);
			break;
		case 3:
			com.pelnotec.healthengage.depression.SessionStore.CurrentUser.setActivityLevel(1.55f);
			break;
		case 4:
			com.pelnotec.healthengage.depression.SessionStore.CurrentUser.setActivityLevel(1.725f);
			break;
		case 5:
			com.pelnotec.healthengage.depression.SessionStore.CurrentUser.setActivityLevel(1.90f);
			break;
		}
		
		if(com.pelnotec.healthengage.depression.SessionStore.CurrentUser.getPref_WeightUnit() ==  1) // Kg.
		{
			// Converts kilograms back to stored pounds: 68.1 / 0.454 is about 150.0, reversing the
			// display conversion in init().
			Weight = Weight / (float) 0.454;
		}		
		
		// Reached only after every check has passed, so all four values are stored together.
		com.pelnotec.healthengage.depression.SessionStore.CurrentUser.setGender(Gender);
		com.pelnotec.healthengage.depression.SessionStore.CurrentUser.setDOB(G);
		com.pelnotec.healthengage.depression.SessionStore.CurrentUser.setHeight(Height);
		com.pelnotec.healthengage.depression.SessionStore.CurrentUser.setWeight(Weight);
		
		System.out.println( com.pelnotec.healthengage.depression.SessionStore.CurrentUser.toString() );
		// Hands this panel to the navigation callback to move forward.
		pe.Proceed(this, null);
	}

	/**
	 * Clicking the selected button again keeps it selected, and the other is always cleared,
	 * giving radio-group behaviour without a ButtonGroup.
	 */
	void JRadioButton1_actionPerformed(ActionEvent event)
	{
		JRadioButton1.setSelected(true);
		JRadioButton2.setSelected(false);
	}

	void JRadioButton2_actionPerformed(ActionEvent event)
	{
		JRadioButton1.setSelected(false);
		JRadioButton2.setSelected(true);
	}
}
