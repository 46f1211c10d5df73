/*
 * Shows a form that asks when depression was diagnosed (day, month and year boxes) and how many
 * hospital and emergency room admissions there were in the past 12 months. The constructor builds
 * the absolute layout, fills every list model and selects the first item of each box. init() then
 * copies the stored values from SessionStore.CurrentUser into the boxes. Next writes the boxes
 * back to that user and calls pe.Proceed, while Back calls pe.Back without saving. Only the
 * PanelEvent constructor sets pe, and both buttons call through it.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.lanretro.itools.javax.swing.borders.TitledBorder;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class InfoHelp03 extends JPanel {
   
    /**
     * Must run after the constructor, because the selections below assume the filled models. It
     * restores the form from CurrentUser, turning the stored calendar into box indexes. For
     * example, a stored DATE of 15 with MONTH 2 selects month index 2 ("March") and day index 14
     * ("15").
     */
    public void init(){
                //set the date
                GregorianCalendar gCal = SessionStore.CurrentUser.getDiabeteStartDate();
                if(gCal != null){
                    // Calendar.MONTH is zero-based (0 is January), so it lines up with the month
                    // list, where index 0 is "January".
                    int currentYear = gCal.get(Calendar.YEAR);
                    int currentMonth = gCal.get(Calendar.MONTH);
                    int currentDay = gCal.get(Calendar.DATE);
		    // The year is chosen by its text, not by index; a year outside 1950 to this year matches no
		    // item and leaves the previous selection in place.
		    yearComboBox.setSelectedItem(String.valueOf(currentYear));
		    monthComboBox.setSelectedIndex(currentMonth);
		    dayComboBox.setSelectedIndex(currentDay - 1);
                }else{
                    // With no stored date every box falls back to its first item, which means 1
                    // January of this year for the date.
                    dayComboBox.setSelectedIndex(0);
                    monthComboBox.setSelectedIndex(0);
                    yearComboBox.setSelectedIndex(0);
                }
                
                //set hospital
                int hospitalIndex = SessionStore.CurrentUser.getDiabeteHospitalIndex();
                // The stored index is used as is. JComboBox throws IllegalArgumentException for
                // anything below -1 or at or above the item count, so this index must stay within
                // 0 to 5 for the six admission choices.
                hospitalComboBox.setSelectedIndex(hospitalIndex);

                //set emergency
                int emergencyIndex = SessionStore.CurrentUser.getDiabeteEmergencyIndex();
                // The same range applies here: 0 to 5 against the six emergency choices.
                emergencyComboBox.setSelectedIndex(emergencyIndex);                
	 }
	 
   /**
    * Lays out every widget at fixed pixel bounds, fills the list models, selects the defaults, and
    * wires the button and year listeners.
    */
   public InfoHelp03() {
      // With no layout manager, each setBounds call below is the only thing that places a widget,
      // and nothing moves when the panel is resized.
      setLayout( null );
      setBackground( new Color( 224, 233, 244 ) );
      setForeground( Color.black );
      setFont( new Font("Dialog", Font.PLAIN, 12) );
      setSize( 700,370 );
      emergencyComboBox.setModel( emergencyModel );
     
      add( emergencyComboBox );
    
      emergencyComboBox.setFont( new Font("SansSerif", Font.BOLD, 11) );
      emergencyComboBox.setBounds( 126,266,175,23 );
      hospitalComboBox.setModel( hospitalModel );
     
      add( hospitalComboBox );
     
      hospitalComboBox.setFont( new Font("SansSerif", Font.BOLD, 11) );
      hospitalComboBox.setBounds( 126,192,175,23 );
      backButton.setText( "Back" );
      backButton.setActionCommand( "Back" );
     
      add( backButton );
      backButton.setBackground( new Color( 204, 204, 204) );
      backButton.setFont( new Font("SansSerif", Font.BOLD, 11) );
      backButton.setBounds( 18,338,60,20 );
      nextButton.setText( "Next" );
      nextButton.setActionCommand( "Done" );
     
      add( nextButton );
      nextButton.setBackground( new Color( 204, 204, 204) );
      nextButton.setFont( new Font("SansSerif", Font.BOLD, 11) );
      nextButton.setBounds( 622,338,60,20 );
      titledBorder1.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
      titledBorder1.setTitle( " Depression Infomation " );
      titledBorder1.setTitleColor( Color.black );
      titledBorder2.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
      titledBorder2.setTitle( "   When did you get your spirometer and/or peak flow meter?  " );
      titledBorder2.setTitleColor( new Color( 0, 53, 89) );
      titledBorder3.setTitleFont( new Font("SansSerif", Font.BOLD, 11) );
      titledBorder3.setTitle( "  How often do you use your peak flow meter and/or spirometer ?  " );
      titledBorder3.setTitleColor( new Color( 0, 53, 89) );
      diagnosisLabel.setHorizontalAlignment( SwingConstants.LEFT );
      diagnosisLabel.setText( "When were you diagnosed with depression or similar disorder?" );
     
      add( diagnosisLabel );
      diagnosisLabel.setBackground( new Color( 204, 204, 204) );
      diagnosisLabel.setForeground( Color.black );
      diagnosisLabel.setFont( new Font("SansSerif", Font.BOLD, 11) );
      diagnosisLabel.setBounds( 126,76,400,19 );
      monthLabel.setHorizontalAlignment( SwingConstants.CENTER );
      monthLabel.setText( "Month" );
     
      add( monthLabel );
      monthLabel.setBackground( new Color( 204, 204, 204) );
      monthLabel.setForeground( Color.black );
      monthLabel.setFont( new Font("SansSerif", Font.PLAIN, 10) );
      monthLabel.setBounds( 150,102,50,20 );
      monthComboBox.setModel( monthModel );
     
      add( monthComboBox );
     
      monthComboBox.setFont( new Font("SansSerif", Font.BOLD, 11) );
      monthComboBox.setBounds( 126,122,100,23 );
      yearLabel.setHorizontalAlignment( SwingConstants.CENTER );
      yearLabel.setText( "Year" );
     
      add( yearLabel );
      yearLabel.setBackground( new Color( 204, 204, 204) );
      yearLabel.setForeground( Color.black );
      yearLabel.setFont( new Font("SansSerif", Font.PLAIN, 10) );
      yearLabel.setBounds( 300,102,60,16 );
      yearComboBox.setModel( yearModel );
     
      add( yearComboBox );
     
      yearComboBox.setFont( new Font("SansSerif", Font.BOLD, 11) );
      yearComboBox.setBounds( 298,122,70,23 );
      dayLabel.setHorizontalAlignment( SwingConstants.CENTER );
      dayLabel.setText( "Day" );
     
      add( dayLabel );
      dayLabel.setBackground( new Color( 204, 204, 204) );
      dayLabel.setForeground( Color.black );
      dayLabel.setFont( new Font("SansSerif", Font.PLAIN, 10) );
      dayLabel.setBounds( 236,102,50,18 );
      dayComboBox.setModel( dayModel );
     
      add( dayComboBox );
     
      dayComboBox.setFont( new Font("SansSerif", Font.BOLD, 11) );
      dayComboBox.setBounds( 232,122,60,23 );
      hospitalText.setText( "Have you had any hospital admissions in the past 12 months?" );
      hospitalText.setLineWrap( true );
      hospitalText.setWrapStyleWord( true );
     
      add( hospitalText );
      hospitalText.setBackground( new Color( 224, 233, 244) );
      hospitalText.setFont( new Font("SansSerif", Font.BOLD, 11) );
      hospitalText.setBounds( 126,168,452,20 );
      emergencyText.setText( "Have you had any emergency room admissions in the past 12 months?" );
      emergencyText.setLineWrap( true );
      emergencyText.setWrapStyleWord( true );
     
      add( emergencyText );
      emergencyText.setBackground( new Color( 224, 233, 244) );
      emergencyText.setFont( new Font("SansSerif", Font.BOLD, 11) );
      emergencyText.setBounds( 126,242,482,30 );
      infoLabel.setText( "Depression Information:" );
     
      add( infoLabel );
      infoLabel.setFont( new Font("SansSerif", Font.BOLD, 11) );
      infoLabel.setBounds( 25,20,216,20 );
      // At 1 pixel high and 650 wide, this opaque gray label draws as a horizontal rule under the
      // title; its text does not show at that height.
      divider.setText( "jlabel" );
      divider.setOpaque( true );
      
      add( divider );
      divider.setBackground( Color.gray );
      divider.setForeground( Color.gray );
      divider.setBounds( 25,48,650,1 );
      
      //set the items in model
        String[] tempString = new String[12];
        // The names are in calendar order, so a selected index equals the Calendar.MONTH value
        // that init() reads and nextButton_actionPerformed passes to GregorianCalendar.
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
        monthModel.setItems(tempString);
        
        // Years run downward from this year to 1950, which is this year - 1950 + 1 entries, so
        // index 0 is this year.
        String[] tempString1 = new String[new GregorianCalendar().get(Calendar.YEAR) - 1950 + 1];
        int c = 0;
        // The counter c climbs from 0 while i counts the year down, so each slot gets the next
        // lower year. The year is read twice here and again above; the array stays sized to match
        // only while both reads return the same year.
        for(int i = new GregorianCalendar().get(Calendar.YEAR); i >= 1950; i --){
            tempString1[c ++] = String.valueOf(i);
        }
        yearModel.setItems(tempString1);

        // Every month offers 31 days, and index i shows the day i + 1. The default
        // GregorianCalendar is lenient, so in a non-leap year choosing 31 with February is saved
        // as 3 March.
        String[] tempString2 = new String[31];
        for(int i = 0; i < 31; i ++){
            tempString2[i] = "" + (i + 1);
        }
        dayModel.setItems(tempString2);
        
        
        String[] tempString3 = new String[3];
        tempString3[0] = "None";
        tempString3[1] = "Type I";
        tempString3[2] = "Type II";
        typeModel.setItems(tempString3);

        String[] tempString4 = new String[2];
        tempString4[0] = "No";
        tempString4[1] = "Yes";
        yesNoModel.setItems(tempString4);

        // The stored hospital value is this position: 0 for none, 1 to 4 for that count, and 5 for
        // more than four.
        String[] tempString5 = new String[6];
        tempString5[0] = "None";
        tempString5[1] = "1 Time";
        tempString5[2] = "2 Times";
        tempString5[3] = "3 Times";
        tempString5[4] = "4 Times";
        tempString5[5] = ">4 Times";
        hospitalModel.setItems(tempString5);

        // Positions parallel the hospital list, so index 5 here also means more than four.
        String[] tempString6 = new String[6];
        tempString6[0] = "None";
        tempString6[1] = "1 Time";
        tempString6[2] = "2 Time";
        tempString6[3] = "3 Times";;
        tempString6[4] = "4 imes";
        tempString6[5] = ">4 Times";
        emergencyModel.setItems(tempString6);        


        //set the default value
        monthComboBox.setSelectedIndex(0);
        yearComboBox.setSelectedIndex(0);
        dayComboBox.setSelectedIndex(0);
        hospitalComboBox.setSelectedIndex(0);
        emergencyComboBox.setSelectedIndex(0);          
      
      // One listener serves both buttons and dispatches by comparing the event source.
      SymAction lSymAction = new SymAction();
      backButton.addActionListener(lSymAction);
      nextButton.addActionListener(lSymAction);
        
        SymItem lSymItem = new SymItem();
        yearComboBox.addItemListener(lSymItem);
        // This replaces the earlier setSize of the same 700 by 370 and also places the panel at y
        // = 80 within its parent.
        setBounds(0, 80, 700, 370);
        String os = System.getProperty("os.name");
        Color FLColor = new Color(0xe0, 0xea, 0xf4);
        // Only when os.name starts with "Mac" do the two buttons and the three date boxes get this
        // light blue-gray, which is one green step off the panel's own background.
        if(os.startsWith("Mac")){
            backButton.setBackground(FLColor);
            nextButton.setBackground(FLColor);
            monthComboBox.setBackground(FLColor);
            yearComboBox.setBackground(FLColor);
            dayComboBox.setBackground(FLColor);
        }
   }// end of constructor;
   
   /**
    * Runs the full setup through this() first, then keeps the callback that Back and Next report
    * to.
    */
   public InfoHelp03(PanelEvent evt){
	   this();
	   pe = evt;
   }

   JComboBox emergencyComboBox = new JComboBox();
   JComboBox hospitalComboBox = new JComboBox();
   JButton backButton = new JButton();
   JButton nextButton = new JButton();
   TitledBorder titledBorder1 = new TitledBorder();
   TitledBorder titledBorder2 = new TitledBorder();
   TitledBorder titledBorder3 = new TitledBorder();
   StringComboBoxModel monthModel = new  StringComboBoxModel();
   StringComboBoxModel yearModel = new  StringComboBoxModel();
   StringComboBoxModel dayModel = new StringComboBoxModel();
   StringComboBoxModel typeModel = new  StringComboBoxModel();
   StringComboBoxModel unusedModel5 = new  StringComboBoxModel();
   StringComboBoxModel yesNoModel = new  StringComboBoxModel();
   StringComboBoxModel hospitalModel = new StringComboBoxModel();
   StringComboBoxModel emergencyModel = new StringComboBoxModel();
   StringComboBoxModel unusedModel9 = new  StringComboBoxModel();
   JLabel diagnosisLabel = new JLabel();
   JLabel monthLabel = new JLabel();
   JComboBox monthComboBox = new JComboBox();
   JLabel yearLabel = new JLabel();
   JComboBox yearComboBox = new JComboBox();
   JLabel dayLabel = new JLabel();
   JComboBox dayComboBox = new JComboBox();
   JTextArea hospitalText = new JTextArea();
   JTextArea emergencyText = new JTextArea();
   JLabel infoLabel = new JLabel();
   JLabel divider = new JLabel();
   
   private PanelEvent pe;
   
   class SymItem implements java.awt.event.ItemListener {
       public void itemStateChanged(java.awt.event.ItemEvent event) {
	  Object object = event.getSource();
	  if (object == yearComboBox)
	     yearComboBoxItemStateChanged(event);
       }
   }

   void yearComboBoxItemStateChanged(java.awt.event.ItemEvent event) {
   }

   /**
    * Matches the source by reference against the two button fields.
    */
   class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
	    Object object = event.getSource();
	    if (object == backButton)
		backButton_actionPerformed(event);
	    else if (object == nextButton) {
		nextButton_actionPerformed(event);
	    }
        }
    }	

   /**
    * Leaves CurrentUser untouched, so changes made to the boxes on this screen are dropped.
    */
   void backButton_actionPerformed(ActionEvent event) {
 		pe.Back(this,null);

   }
    
   /**
    * Rebuilds the diagnosis date from three sources: the year box's text, the month box's index,
    * and the day box's index plus one. For example, month index 5 with day index 9 gives 10 June
    * of the chosen year.
    */
   void nextButton_actionPerformed(ActionEvent e) {
            //get start date
            int currentYear = Integer.parseInt((String)yearComboBox.getSelectedItem());
            int currentMonth = monthComboBox.getSelectedIndex();
            int currentDay = dayComboBox.getSelectedIndex() + 1;
            GregorianCalendar gc = new GregorianCalendar(currentYear, currentMonth, currentDay);
            SessionStore.CurrentUser.setDiabeteStartDate(gc);

            //save hospitalIndex
			int hospitalIndex = hospitalComboBox.getSelectedIndex();
            SessionStore.CurrentUser.setDiabeteHospitalIndex(hospitalIndex);

            //save emergency index
            int emergencyIndex = emergencyComboBox.getSelectedIndex();
            SessionStore.CurrentUser.setDiabeteEmergencyIndex(emergencyIndex);            
			
            // Prints the user's toString form to standard output on every Next.
            System.out.println(SessionStore.CurrentUser.toString());
			// This runs last, after all three values are stored, so whatever pe.Proceed shows next
			// sees the updated user.
			pe.Proceed(this,null);
    }

}
