/*
 * Shows a questionnaire page whose date boxes and two admission-count boxes are loaded from and
 * saved to SessionStore.CurrentUser's diabete start date and hospital and emergency indexes. The
 * constructor lays out every component at fixed pixel positions, fills the list models and selects
 * each box's first item. init() then replaces those defaults with the stored answers. The Next
 * button writes the selections back and calls pe.Proceed, while Back calls pe.Back without saving.
 * Both buttons go through one SymAction listener, and both handlers use the PanelEvent passed to
 * the one-argument constructor.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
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
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class InfoHelp03 extends JPanel
{


	/**
	 * Both button handlers call through this; only the one-argument constructor sets it.
	 */
	private PanelEvent pe;

	/**
	 * The constructor selects only first items, so init() is what brings the stored answers onto
	 * the page and must run before the panel shows them.
	 */
	public void init() 
	{
		// update page with the user's data
		GregorianCalendar startDate = SessionStore.CurrentUser.getDiabeteStartDate();
        if( startDate != null )
		{
	    	int Year = startDate.get(Calendar.YEAR );
	   	    // Calendar.MONTH is zero-based, as is the month list, so the value is used as an index
	   	    // directly: March gives 2, which selects "March".
	   	    int Month = startDate.get(Calendar.MONTH );
	   	    int Day = startDate.get(Calendar.DAY_OF_MONTH );

	   	    // Year is matched by its text, so a stored year outside 1980..this year matches no list
	   	    // item and leaves the year box as it was.
	   	    JComboBox2.setSelectedItem(String.valueOf(Year));
	        JComboBox1.setSelectedIndex(Month);
	        // The day list starts at "1", so the stored day is shifted down by one: day 15 selects
	        // index 14.
	        JComboBox3.setSelectedIndex(Day - 1);
		}
		else		
		{
			// With no stored date, all three boxes go back to their first item: day 1, January,
			// this year.
			JComboBox3.setSelectedIndex(   0 );
	        JComboBox1.setSelectedIndex(   0 );
	        JComboBox2.setSelectedIndex(   0 );
		}
		
		// the stored hospital and emergency admission counts, by index as JButton2 saves them
		JComboBox7.setSelectedIndex(SessionStore.CurrentUser.getDiabeteHospitalIndex());
		JComboBox8.setSelectedIndex(SessionStore.CurrentUser.getDiabeteEmergencyIndex());
	}

	public InfoHelp03() 
	{


		// With no layout manager every component below is placed only by its own setBounds, so a
		// moved or resized component needs its bounds edited by hand.
		setLayout( null );
		setBackground( new Color(224, 233, 244) );
		setForeground( Color.black );
		setFont( new Font("Dialog", Font.PLAIN, 12) );

		setSize( 700, 370 );
		JButton1.setText( "Back" );
		JButton1.setActionCommand( "Back" );
		add( JButton1 );
		JButton1.setBackground( new Color(204, 204, 204) );
		JButton1.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JButton1.setBounds( 10, 338, 60, 20 );
		JButton2.setText( "Next" );
		JButton2.setActionCommand( "Done" );
		add( JButton2 );
		JButton2.setBackground( new Color(204, 204, 204) );
		JButton2.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JButton2.setBounds( 622, 338, 60, 20 );
		titledBorder1.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
		titledBorder1.setTitle( " HIV/AIDS Infomation " );
		titledBorder1.setTitleColor( Color.black );
		titledBorder2.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
		titledBorder2.setTitle( "   When did you get your spirometer and/or peak flow meter?  " );
		titledBorder2.setTitleColor( new Color(0, 53, 89) );
		titledBorder3.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
		titledBorder3.setTitle( "  How often do you use your peak flow meter and/or spirometer ?  " );
		titledBorder3.setTitleColor( new Color(0, 53, 89) );
		JLabel1.setHorizontalAlignment( SwingConstants.LEFT );
		JLabel1.setText( "When were you diagnosed with HIV/AIDS?" );
		add( JLabel1 );
		JLabel1.setBackground( new Color(204, 204, 204) );
		JLabel1.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel1.setBounds( 90, 80, 248, 19 );
		JLabel4.setHorizontalAlignment( SwingConstants.CENTER );
		JLabel4.setText( "Month" );
		add( JLabel4 );
		JLabel4.setBackground( new Color(204, 204, 204) );
		JLabel4.setFont( new Font("SansSerif", Font.PLAIN, 10) );
		JLabel4.setBounds( 114, 106, 50, 20 );
		JComboBox1.setModel( stringComboBoxModel1 );
		add( JComboBox1 );
		JComboBox1.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JComboBox1.setBounds( 90, 126, 100, 23 );
		JLabel5.setHorizontalAlignment( SwingConstants.CENTER );
		JLabel5.setText( "Year" );
		add( JLabel5 );
		JLabel5.setBackground( new Color(204, 204, 204) );
		JLabel5.setFont( new Font("SansSerif", Font.PLAIN, 10) );
		JLabel5.setBounds( 264, 106, 60, 16 );
		JComboBox2.setModel( stringComboBoxModel2 );
		add( JComboBox2 );
		JComboBox2.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JComboBox2.setBounds( 262, 126, 70, 23 );
		JLabel7.setHorizontalAlignment( SwingConstants.CENTER );
		JLabel7.setText( "Day" );
		add( JLabel7 );
		JLabel7.setBackground( new Color(204, 204, 204) );
		JLabel7.setFont( new Font("SansSerif", Font.PLAIN, 10) );
		JLabel7.setBounds( 200, 106, 50, 18 );
		JComboBox3.setModel( stringComboBoxModel3 );
		add( JComboBox3 );
		JComboBox3.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JComboBox3.setBounds( 196, 126, 60, 23 );
		JLabel3.setText( "jlabel" );
		// An opaque one-pixel-high gray label is used as a horizontal rule; its "jlabel" text
		// cannot be seen because the label is one pixel tall and its foreground matches its
		// background.
		JLabel3.setOpaque( true );
		add( JLabel3 );
		JLabel3.setBackground( Color.gray );
		JLabel3.setForeground( Color.gray );
		JLabel3.setBounds( 44, 160, 500, 1 );
		JLabel8.setText( "jlabel" );
		JLabel8.setOpaque( true );
		add( JLabel8 );
		JLabel8.setBackground( Color.gray );
		JLabel8.setForeground( Color.gray );
		JLabel8.setBounds( 44, 240, 500, 1 );
		JTextArea2.setText( "Have you had any hospital admissions in the past 12 months?" );
		JTextArea2.setLineWrap( true );
		JTextArea2.setWrapStyleWord( true );
		add( JTextArea2 );
		// The text areas act as word-wrapping labels, with their background set to the panel
		// colour.
		JTextArea2.setBackground( new Color(224, 233, 244) );
		JTextArea2.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JTextArea2.setBounds( 90, 172, 252, 35 );
		JComboBox7.setModel( stringComboBoxModel7 );
		add( JComboBox7 );
		JComboBox7.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JComboBox7.setBounds( 90, 212, 175, 23 );
		JTextArea3.setText( "Have you had any emergency room admissions in the past 12 months?" );
		JTextArea3.setLineWrap( true );
		JTextArea3.setWrapStyleWord( true );
		add( JTextArea3 );
		JTextArea3.setBackground( new Color(224, 233, 244) );
		JTextArea3.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JTextArea3.setBounds( 90, 252, 248, 30 );
		JComboBox8.setModel( stringComboBoxModel8 );
		add( JComboBox8 );
		JComboBox8.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JComboBox8.setBounds( 90, 288, 175, 23 );
		JLabel14.setText( "jlabel" );
		JLabel14.setOpaque( true );
		add( JLabel14 );
		JLabel14.setBackground( Color.gray );
		JLabel14.setForeground( Color.gray );
		JLabel14.setBounds( 25, 48, 650, 1 );
		JLabel2.setText( "HIV/AIDS Information:" );
		add( JLabel2 );
		JLabel2.setFont( new Font("SansSerif", Font.BOLD, 11) );
		JLabel2.setBounds( 25, 20, 216, 20 );
		String[] tempString;
    	tempString = new String[12];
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
	 	// The months are in calendar order, so the selected index and Calendar.MONTH are the same
	 	// number whether loading or saving.
	 	stringComboBoxModel1.setItems(tempString);
		 	
	 	// Both ends are included: if this year is Y, the list has Y - 1979 entries, running from
	 	// "Y" at index 0 down to "1980".
	 	tempString = new String[new GregorianCalendar().get(Calendar.YEAR) - 1980 + 1];
	 	for(int i=0; i< tempString.length; i++)
	 	{	
	 		// The list runs from newest to oldest: index 0 is this year and the last is "1980".
	 		tempString[i] = ("" + (new GregorianCalendar().get(Calendar.YEAR) - i));
	 	}
	 	stringComboBoxModel2.setItems(tempString);
	 	
	 	// Every month gets all 31 days here; the choice is not checked against the month.
	 	tempString = new String[31];
	 	for(int i=0; i< 31; i++)
	 	{	
	 		tempString[i] = ("" + (i + 1));
	 	}
	 	stringComboBoxModel3.setItems(tempString);
	 		
		tempString = new String[3];
        tempString[0] = "None";
        tempString[1] = "Type I";
        tempString[2] = "Type II";
        stringComboBoxModel4.setItems(tempString);

        tempString = new String[2];
        tempString[0] = "No";
        tempString[1] = "Yes";
        stringComboBoxModel6.setItems(tempString);

        tempString = new String[6];
        tempString[0] = "None";
        tempString[1] = "1 Time";
        tempString[2] = "2 Times";
        tempString[3] = "3 Times";
        tempString[4] = "4 Times";
        tempString[5] = ">4 Times";
        // In this list the position equals the admission count for 0 to 4, and 5 means more than
        // four; the index, not the text, is what gets stored.
        stringComboBoxModel7.setItems(tempString);

        tempString = new String[6];
        tempString[0] = "None";
        tempString[1] = "1 Time";
        tempString[2] = "2 Time";
        tempString[3] = "3 Times";
        tempString[4] = "4 imes";
        tempString[5] = ">4 Times";
        stringComboBoxModel8.setItems(tempString);

        // These are only the starting selections; init() overwrites them with the user's saved
        // values.
        JComboBox1.setSelectedIndex(   0 );
        JComboBox2.setSelectedIndex(   0 );
        JComboBox3.setSelectedIndex(   0 );


        JComboBox7.setSelectedIndex( 0 );
        JComboBox8.setSelectedIndex( 0 );

		// One listener serves both buttons and decides which handler to run from the event source.
		SymAction lSymAction = new SymAction();
		JButton1.addActionListener(lSymAction);
		JButton2.addActionListener(lSymAction);
		
		//depends of the OS sets the color of elements
		this.setBounds(0,80,700,370);
		// setBounds above replaces the earlier setSize with the same size and a y offset of 80. On
		// Mac only, the buttons and the three date boxes get a light background close to the panel
		// colour.
		String osName = System.getProperty("os.name");
		Color FLColor = new Color( 224, 234, 244 );
		if( osName.startsWith("Mac"))
		{
			JButton1.setBackground(FLColor);
			JButton2.setBackground(FLColor);
			JComboBox1.setBackground(FLColor);
			JComboBox2.setBackground(FLColor);
			JComboBox3.setBackground(FLColor);
			
		}
	
	}
    public InfoHelp03( PanelEvent evt )
    {
        this();
        pe = evt;
    }
	JButton JButton1 = new JButton();
	JButton JButton2 = new JButton();
	TitledBorder titledBorder1 = new TitledBorder();
	TitledBorder titledBorder2 = new TitledBorder();
	TitledBorder titledBorder3 = new TitledBorder();
	StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel2 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel3 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel4 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel5 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel6 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel7 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel8 = new StringComboBoxModel();
	StringComboBoxModel stringComboBoxModel9 = new StringComboBoxModel();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();
	JLabel JLabel5 = new JLabel();
	JComboBox JComboBox2 = new JComboBox();
	JLabel JLabel7 = new JLabel();
	JComboBox JComboBox3 = new JComboBox();
	JLabel JLabel3 = new JLabel();
	JLabel JLabel8 = new JLabel();
	JTextArea JTextArea2 = new JTextArea();
	JComboBox JComboBox7 = new JComboBox();
	JTextArea JTextArea3 = new JTextArea();
	JComboBox JComboBox8 = new JComboBox();
	JLabel JLabel14 = new JLabel();
	JLabel JLabel2 = new JLabel();


	class SymAction implements ActionListener 
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			// The source is compared by reference with the button fields, so only these two exact
			// buttons trigger a handler.
			if ( object == JButton1 )
				JButton1_actionPerformed(event);
			else if ( object == JButton2 )
				JButton2_actionPerformed(event);

		}// actionPerformed
	}// SymAction

	/**
	 * Nothing is saved here; the boxes keep their current selections until init() runs again.
	 */
	void JButton1_actionPerformed(ActionEvent event)
	{
		pe.Back( this, null );
	}

	/**
	 * The store is updated before pe.Proceed so that whatever runs next already sees the new
	 * answers.
	 */
	void JButton2_actionPerformed(ActionEvent event)
	{
		// update the selected day of diabetes model
		int Year = Integer.parseInt( (String)JComboBox2.getSelectedItem());
		int Month = JComboBox1.getSelectedIndex();
		// day
		int Day = JComboBox3.getSelectedIndex( );
		// add 1 to get one based day
		Day = Day + 1;
		// create the start date
		GregorianCalendar startDate = new GregorianCalendar(Year, Month, Day);
		SessionStore.CurrentUser.setDiabeteStartDate(startDate);

		int index = JComboBox7.getSelectedIndex();
		SessionStore.CurrentUser.setDiabeteHospitalIndex(index);

		index = JComboBox8.getSelectedIndex();
		SessionStore.CurrentUser.setDiabeteEmergencyIndex(index);
		
		// Prints the whole current user record to standard output after the update.
		System.out.println(SessionStore.CurrentUser.toString());

		pe.Proceed( this, null );
	}
}
