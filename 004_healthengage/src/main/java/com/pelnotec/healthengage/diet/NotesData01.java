/*
 * Builds a fixed-layout Swing panel where the user picks a notes type, a sub-selection and a date
 * range, then passes control on through the PanelEvent given at construction. The constructor lays
 * out the widgets and fills the period combo box. init() must follow to put dates on the buttons
 * and fire the default selection on JPanel2. Date choices go straight into the static SessionStore
 * fields StartDate and EndDate, which the date buttons, the Back callbacks and the report handler
 * all read and replace. Sub panels call back into Back(), which rebuilds the lower-left selection
 * area or moves the date range forward for food notes.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.GraphSubPanel_E;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

///////////////////////////////////////////////
//
//  Class NotesData01
//    -initial widgets
//    -treatment of user's choice
///////////////////////////////////////////////

public class NotesData01 extends JPanel implements PanelEvent
{
	private static Logger logger = Logger.getLogger(NotesData01.class);

  ////////////////////////////////////
  // the Data members decleration
  ////////////////////////////////////

  private PanelEvent pe;

  /**
   * Holds the fourteen period entries set in the constructor. Index 0 and 1 are a prompt and a
   * separator, which JButton1_actionPerformed treats as "use the picked dates".
   */
  StringComboBoxModel stringComboBoxModel1 = new StringComboBoxModel();
	JButton JButton3 = new JButton();
	JButton JButton4 = new JButton();
	JLabel JLabel2 = new JLabel();
	JButton JButton1 = new JButton();
	JTextArea JTextArea1 = new JTextArea();
	JScrollPane JScrollPane1 = new JScrollPane();
	JLabel JLabel1 = new JLabel();
	JLabel JLabel4 = new JLabel();
	JLabel JLabel5 = new JLabel();
	JLabel JLabel6 = new JLabel();
	JComboBox JComboBox1 = new JComboBox();
	JLabel JLabel7 = new JLabel();
	JScrollPane JScrollPane2 = new JScrollPane();
	JTextArea JTextArea2 = new JTextArea();
	JLabel JLabel3 = new JLabel();
	JPanel JPanel1 = new JPanel();
	JLabel JLabel8 = new JLabel();
	JLabel JLabel9 = new JLabel();
	/**
	 * Each sub panel gets this panel as its PanelEvent so it can call Back(). Only NotesSubPanel_A
	 * and NotesSubPanel_F senders change anything there.
	 */
	NotesSubPanel_A JPanel2 = new NotesSubPanel_A(this);
	NotesSubPanel_B JPanel3 = new NotesSubPanel_B(this);
	NotesSubPanel_C JPanel4 = new NotesSubPanel_C(this);
	NotesSubPanel_D JPanel5 = new NotesSubPanel_D(this);
	GraphSubPanel_E JPanel6 = new GraphSubPanel_E(this);
	NotesSubPanel_F JPanel7 = new NotesSubPanel_F(this);
	NotesSubPanel_G JPanel8 = new NotesSubPanel_G(this);
	NotesSubPanel_H JPanel9 = new NotesSubPanel_H(this);
	
	private boolean isFood = false;


  //@brief this is called after the constructor.
  //It puts the stored date range (or today's date) on the date buttons,
  //selects the first period option and triggers the default notes type.
	public void init()	
  {
		logger.debug("init() :; start");
		  
      //get today's date initially. the date will be initially displayed on
      //the screen when the NotesData01 view is first time loaded.
			GregorianCalendar G = new GregorianCalendar();
			Date D = G.getTime();
      SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
      String TodayString = formatter.format(D);

			// A range left in SessionStore by an earlier visit is kept and only shown; otherwise
			// both ends start at the current instant.
			if(SessionStore.StartDate != null && SessionStore.EndDate != null){		
					//when selecting menu item to different NotesTypes,The new increased Data can be retrieved by default. 
					//make sure the Start/EndDate will not be reseted like Date constructor GregorianCalendar does.
      		String StartDateString = formatter.format(SessionStore.StartDate.getTime());
      		String EndDateString = formatter.format(SessionStore.EndDate.getTime());	
					JButton3.setLabel(StartDateString);
					JButton4.setLabel(EndDateString);				
			}else{							
      		JButton3.setLabel(TodayString);
      		JButton4.setLabel(TodayString);
					// Both fields get the same calendar object G, so until one of them is
					// replaced, changing the time on one is seen through the other.
					SessionStore.StartDate = G;
					SessionStore.EndDate = G;
			}
	
			//set the first option as the default
      JComboBox1.setSelectedIndex(0);
      // Sizes the icon panel inside JScrollPane1's viewport; the scroll pane uses the preferred
      // size to decide how far it can scroll.
      JPanel2.resize(new Dimension(391,68));
      JPanel2.setPreferredSize(new Dimension(391,68));
      JPanel2.setBackground(Color.white);

			JPanel2.testButton_actionPerformed(null);

		logger.debug("NotesData01.init() <<<<<<<<<<<<<<<<<<<<<<<<<<\n");
	}


  ////////////////////////////////////////////
  //GUI Creation
  ////////////////////////////////////////////
	public NotesData01()
  {
    // Absolute positioning: every child below gets explicit bounds, so moving a widget means
    // editing its setBounds rectangle.
    setLayout(null);
    setBackground(new Color(224,234,244));
    setForeground(Color.black);
    setFont(new Font("Dialog", Font.PLAIN, 12));
    setSize(700,370);

    // Sub panels 4 to 9 are added here with empty bounds, so they take no room. update() later
    // puts the chosen one into JScrollPane2's viewport, and AWT removes a component from its old
    // parent when it is added elsewhere.
    JPanel4.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel4);
    JPanel4.setBounds(0,0,0,0);

    JPanel5.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel5);
    JPanel5.setBounds(0,0,0,0);

    JPanel6.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel6);
    JPanel6.setBounds(0,0,0,0);

    JPanel7.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel7);
    JPanel7.setBounds(0,0,0,0);

    JPanel8.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel8);
    JPanel8.setBounds(0,0,0,0);

    JPanel9.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    add(JPanel9);
    JPanel9.setBounds(0,0,0,0);

    JPanel1.setLayout(null);
	
    add(JPanel1);
    JPanel1.setBackground(new Color(224,234,244));
    // JPanel1 carries all visible widgets and sits inside this panel with a small margin.
    JPanel1.setBounds(11,5,677,358);

    JLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel8.setText("From:");
    JPanel1.add(JLabel8);
    JLabel8.setBackground(new Color(204,204,204));
    JLabel8.setForeground(new Color(0,53,89));
    JLabel8.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel8.setBounds(417,217,45,18);

    JLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel9.setText("To:");
    JPanel1.add(JLabel9);
    JLabel9.setBackground(new Color(204,204,204));
    JLabel9.setForeground(new Color(0,53,89));
    JLabel9.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel9.setBounds(417,242,45,18);

    // The start and end buttons show the chosen dates; init() and update() overwrite this
    // placeholder text.
    JButton3.setText("Current Date");
    JButton3.setActionCommand("Current Date");
    JButton3.setToolTipText("Click to pick a date !");
    JPanel1.add(JButton3);
    JButton3.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton3.setBounds(492,217,150,18);

    JButton4.setText("Current Date");
    JButton4.setActionCommand("Current Date");
    JButton4.setToolTipText("Click to pick a date !");
    JPanel1.add(JButton4);
    JButton4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton4.setBounds(492,242,150,18);

    JLabel2.setText("Select notes type by clicking on icon below:");
    JPanel1.add(JLabel2);
    JLabel2.setForeground(new Color(0,53,89));
    JLabel2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel2.setBounds(15,7,266,18);

    JButton1.setText("Generate Report");
    // The action command differs from the visible text, but SymAction dispatches by event source,
    // so the command is not used for routing.
    JButton1.setActionCommand("View Notes");
    JPanel1.add(JButton1);
    JButton1.setFont(new Font("SansSerif", Font.BOLD, 11));
    JButton1.setBounds(492,322,150,18);

    JTextArea1.setText("Description: This chart places readings in slices with the total chart being 100%");
    JTextArea1.setEditable(false);
		JTextArea1.setLineWrap(true);
		JTextArea1.setWrapStyleWord(true);
    JPanel1.add(JTextArea1);
    JTextArea1.setBackground(new Color(224,233,244));
    JTextArea1.setFont(new Font("SansSerif", Font.PLAIN, 11));
    JTextArea1.setBounds(13,147,652,19);

    // The upper scroll pane always shows a horizontal bar and never a vertical one, so the icon
    // strip in JPanel2 scrolls sideways only.
    JScrollPane1.setAutoscrolls(true);
    JScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    JScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
    JScrollPane1.setOpaque(true);

    JPanel1.add(JScrollPane1);

    JScrollPane1.setBounds(15,27,649,80);
    JPanel2.setAutoscrolls(true);
    JPanel2.setLayout(null);
    JScrollPane1.getViewport().add(JPanel2);

    JPanel2.setBackground(new Color(224,233,244));
    JPanel2.setBounds(0,0,645,60);

    JLabel1.setOpaque(true);
    JPanel1.add(JLabel1);

    JLabel1.setBackground(Color.gray);
    // A one-pixel-high opaque gray label used as a horizontal divider.
    JLabel1.setBounds(15,119,649,1);

    JLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel4.setText("Select date range:");
    JPanel1.add(JLabel4);
    JLabel4.setForeground(new Color(0,53,89));
    JLabel4.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel4.setBounds(351,193,111,18);

    JLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    JLabel5.setText("or");
    JPanel1.add(JLabel5);
    JLabel5.setForeground(new Color(0,53,89));
    JLabel5.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel5.setBounds(551,268,40,18);

    JLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    JLabel6.setText("Set period:");
    JPanel1.add(JLabel6);
    JLabel6.setForeground(new Color(0,53,89));
    JLabel6.setFont(new Font("SansSerif", Font.BOLD, 11));
    JLabel6.setBounds(389,291,73,18);

    JComboBox1.setModel(stringComboBoxModel1);
    JPanel1.add(JComboBox1);
    JComboBox1.setFont(new Font("SansSerif", Font.BOLD, 11));

    JComboBox1.setBounds(492,291,150,23);

    JLabel7.setOpaque(true);
    JPanel1.add(JLabel7);


    JLabel7.setBackground(Color.darkGray);
    // A one-pixel-wide dark label used as a vertical divider between the selection area and the
    // date controls.
    JLabel7.setBounds(345,198,1,160);

    JScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

    JScrollPane2.setOpaque(true);
    JPanel1.add(JScrollPane2);

    JScrollPane2.setBounds(15,198,313,150);
    JPanel3.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
    // JPanel3 is the first content of the lower-left scroll pane; update() swaps in another sub
    // panel by NotesType.
    JScrollPane2.getViewport().add(JPanel3);

    JPanel3.setBackground(new Color(224,233,244));
    JPanel3.setBounds(0,0,293,250);

    JTextArea2.setText("You selected a Pie Chart");
    JTextArea2.setEditable(false);
    JPanel1.add(JTextArea2);
    JTextArea2.setBackground(new Color(224,233,244));
    JTextArea2.setForeground(new Color(0,53,89));
    JTextArea2.setFont(new Font("SansSerif", Font.BOLD, 11));
    JTextArea2.setBounds(15,130,306,14);

    JLabel3.setOpaque(true);
    JPanel1.add(JLabel3);
    JLabel3.setBackground(Color.gray);
    JLabel3.setBounds(15,176,649,1);

  // do initialization for controls related to controller logic
  // start here

    JPanel2.setLayout(null);
    // Replaces the FlowLayout set above with a null layout, so each sub panel places its children
    // by their own bounds.
    JPanel3.setLayout(null);
    JPanel4.setLayout(null);
    JPanel5.setLayout(null);
    JPanel6.setLayout(null);
    JPanel7.setLayout(null);
    JPanel8.setLayout(null);
    JPanel9.setLayout(null);

    // Order matters: JButton1_actionPerformed maps index 2 to today, 3 to two days back and so on
    // up to 13, and treats 0 and 1 as a manual range. Inserting an entry shifts every period.
    String [] tempString = new String[14];
    tempString[0] = "Select from below";
    tempString[1] = "--------------------------";
    tempString[2] = " Today";
    tempString[3] = " Past 2 Days";
    tempString[4] = " Past 5 Days";
    tempString[5] = " Past 10 Days";
    tempString[6] = " Past 2 Weeks";
    tempString[7] = " Past 1 Month";
    tempString[8] = " Past 3 Months";
    tempString[9] = " Past 6 Months";
    tempString[10] = " Past 1 Year";
    tempString[11] = " Past 2 Years";
    tempString[12] = " Past 3 Years";
    tempString[13] = " past 5 Years";
    stringComboBoxModel1.setItems(tempString);

    // One listener serves all three buttons and picks the handler by event source.
    SymAction lSymAction = new SymAction();
    JButton1.addActionListener(lSymAction);
    JButton3.addActionListener(lSymAction);
    JButton4.addActionListener(lSymAction);
    // Places the panel 80 pixels below the top of its parent, with the same width and height as
    // the setSize call above.
    setBounds(0,80,700,370);

		//set the following UI only on Mac platform
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224,234,244);
    // The background tint for the report button is applied only when the os.name property starts
    // with "Mac".
    if(osName.startsWith("Mac")){
				JButton1.setBackground(FLColor);
		}
  }   //NotesData01


	//creates the panel and records its container reference.
  public NotesData01(PanelEvent event)
  {
    // Runs the full widget setup first; pe is the target of Proceed() when a report is requested.
    this();
    pe = event;
  }




  //@brief handler for the event that user clicks the "Generate Report" button.
  //It checks the selection, computes the date range and proceeds.
  void JButton1_actionPerformed(ActionEvent event)
  {
			// t is the period combo index; 0 and 1 mean the range on the date buttons is used as
			// it is.
			int t = JComboBox1.getSelectedIndex();	
			// Copied into SessionStore before the check below, so it is stored even when the
			// warning returns early.
			SessionStore.selectedSection = JPanel3.getSelectedSection();
			logger.debug(">>>>>>>>>Token = >>>>>>>>" + SessionStore.selectedSection);
			
			// A section must be chosen on the section panel before a report of notes type 1 can be
			// generated; a selectedSection of 0 means none was picked.
			if(SessionStore.NotesType == 1 && SessionStore.selectedSection == 0){
						Warning w = new Warning();
						w.setLabel("Please select one section!");
						w.setVisible(true);
						return;
			}

      // Manual range: only the order is checked, and a start after the end is refused. Both
      // calendars must be non-null, which init() or update() make sure of.
      if (t<2) {
        long L01 = SessionStore.StartDate.getTime().getTime();
        long L02 = SessionStore.EndDate.getTime().getTime();
        if (L01 > L02) {
            //Warning
            Warning W = new Warning();
            W.setLabel("Invalid time range !");
            W.setVisible(true);
            return;
        }
      } else {  //a preset period is selected
          GregorianCalendar Today = new GregorianCalendar();
          Date D =  Today.getTime();
          // The end of any preset range is the current instant, not the end of the day.
          SessionStore.EndDate.setTime(D);
          //this changes the existing EndDate instance in place.
          int year = Today.get(Calendar.YEAR);
          int month = Today.get(Calendar.MONTH);
          int day = Today.get(Calendar.DATE);
	
          if (t == 2) {
              // For "Today" the start is midnight of the current day, so the range covers today's
              // readings up to the current instant.
              SessionStore.StartDate = new GregorianCalendar(year,month,day);
          }
	
	
          if (t == 3) {
              SessionStore.StartDate = new GregorianCalendar(year,month,day - 2);
          }
	
          if (t == 4) {
              SessionStore.StartDate = new GregorianCalendar(year,month,day - 5);
          }
	
          if (t == 5) {
              SessionStore.StartDate = new GregorianCalendar(year,month,day - 10);
          }
	
          // Two weeks are counted as 14 days, while month and year presets step their own calendar
          // field.
          if (t == 6) {
              SessionStore.StartDate = new GregorianCalendar(year,month,day - 14);
          }
	
          // Month steps keep the day number. On March 31, t == 7 asks for February 31, which
          // lenient mode carries into early March.
          if (t == 7) {
              SessionStore.StartDate = new GregorianCalendar(year,month - 1,day);
          }
	
          if (t == 8) {
              SessionStore.StartDate = new GregorianCalendar(year,month - 3,day);
          }
	
          if (t == 9) {
              SessionStore.StartDate = new GregorianCalendar(year,month - 6,day);
          }
	
          // Year steps also keep month and day. From February 29, one year back asks for February
          // 29 of a non-leap year, which normalizes to March 1.
          if (t == 10) {
              SessionStore.StartDate = new GregorianCalendar(year - 1,month,day);
          }
	
          if (t == 11) {
              SessionStore.StartDate = new GregorianCalendar(year - 2,month,day);
          }
	
          if (t == 12) {
              SessionStore.StartDate = new GregorianCalendar(year - 3,month,day);
          }
	
          if (t == 13) {
              SessionStore.StartDate = new GregorianCalendar(year - 5,month,day);
          }
      } //else

			// Debug trace of report settings held in SessionStore. These values are set elsewhere
			// and only read here.
			logger.debug("SessionStore.PreBreakfast="+SessionStore.PreBreakfast);
			logger.debug("SessionStore.PostBreakfast="+SessionStore.PostBreakfast);
			logger.debug("SessionStore.PreLunch="+SessionStore.PreLunch);
			logger.debug("SessionStore.PostLunch="+SessionStore.PostLunch);
			logger.debug("SessionStore.PreDinner="+SessionStore.PreDinner);
			logger.debug("SessionStore.PostDinner="+SessionStore.PostDinner);
			logger.debug("SessionStore.Bedtime="+SessionStore.Bedtime);
			logger.debug("SessionStore.EntireDay="+SessionStore.EntireDay);
			logger.debug("SessionStore.Overnight="+SessionStore.Overnight);
			logger.debug("SessionStore.drawColorZone="+SessionStore.drawColorZone);
			logger.debug("SessionStore.ScaleHigh="+SessionStore.ScaleHigh);
			logger.debug("SessionStore.ScaleLow="+SessionStore.ScaleLow);  
			logger.debug("SessionStore.drawAverageLine="+SessionStore.drawAverageLine);
			logger.debug("StartDate="+(SessionStore.StartDate.getTime()).toLocaleString());
			logger.debug("EndDate="+(SessionStore.EndDate.getTime()).toLocaleString());
        
        //go to the next page
      pe.Proceed(this,null);
      
  }


  //@brief this method SymAction.action_perform is handler for the event:
  //      user clicks the start date button
  void JButton3_actionPerformed(ActionEvent event)
  {
      // The dialog gets the shared SessionStore.CurrentDate, and the picked value is read back
      // from that same calendar after setVisible returns.
      DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate,true);
      DatePicker.setVisible(true);
			// The hour is forced to 0 so the start falls at the beginning of the picked day;
			// minutes and seconds keep whatever CurrentDate held.
			SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY,0);
      Date D = SessionStore.CurrentDate.getTime();
			
      //calculate the start date.
			GregorianCalendar StartDate = new GregorianCalendar();
			// A fresh calendar is used so that SessionStore.StartDate does not share the
			// CurrentDate object, which later picks change again.
			StartDate.setTime(D);
			
		  // Compared in milliseconds with the stored end. If refused, neither the label nor
		  // StartDate changes.
		  if(StartDate.getTimeInMillis() > SessionStore.EndDate.getTimeInMillis()){
					JOptionPane.showMessageDialog(this,"Start Date must be =< End Date","Warning",JOptionPane.WARNING_MESSAGE);
					return;
			}
			
			//food notes of type 3/4 may not start before today
			if(((SessionStore.FoodNotesType == 3)||(SessionStore.FoodNotesType == 4))&&(SessionStore.NotesType == 5) ){
					GregorianCalendar now = new GregorianCalendar();
					GregorianCalendar today = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
					// This compares against midnight today, so picking today itself passes.
					if(StartDate.getTimeInMillis() < today.getTimeInMillis()){	
								JOptionPane.showMessageDialog(this,"Start Date must be >= Today Date","Warning",JOptionPane.WARNING_MESSAGE);
								return;
					}
			}

			// The start is stored and the label updated only after both checks pass.
			SessionStore.StartDate = StartDate;
			
      SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
      String DateString = formatter.format(D);
      JButton3.setLabel(DateString);
  }



  //@brief this method SymAction.actionPerfomred is handler for the event:
  //      user clicks the end date button.
  void JButton4_actionPerformed(ActionEvent event)
  {
      DatePickDialog DatePicker = new DatePickDialog(SessionStore.CurrentDate,true);
      DatePicker.setVisible(true);
			// Hour 23 keeps the end late in the picked day, so a start and end on the same day
			// still span most of it, for example 00:xx to 23:xx.
			SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY,23);
      Date D = SessionStore.CurrentDate.getTime();

			//calculate the end date.
			GregorianCalendar EndDate = new GregorianCalendar();
			EndDate.setTime(D);
			
		  if(EndDate.getTimeInMillis() < SessionStore.StartDate.getTimeInMillis()){
					JOptionPane.showMessageDialog(this,"End Date must be >= Start Date","Warning",JOptionPane.WARNING_MESSAGE);
					return;
			}
			
			//food notes of type 3/4 may not end before today
			if(((SessionStore.FoodNotesType == 3)||(SessionStore.FoodNotesType == 4))&&(SessionStore.NotesType == 5)){
					// Unlike the start check, this compares with the current instant, not
					// midnight. Because the hour was set to 23, an end on today passes until the
					// clock goes past that 23 o'clock time.
					GregorianCalendar today = new GregorianCalendar();
					if(EndDate.getTimeInMillis() < today.getTimeInMillis()){	
								JOptionPane.showMessageDialog(this,"End Date must be >= Today Date","Warning",JOptionPane.WARNING_MESSAGE);
								return;
					}
			}

			// As with the start, SessionStore is written only after validation succeeds.
			SessionStore.EndDate = EndDate;
			
      SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
      String DateString = formatter.format(D);
      logger.debug("Button Label = " + DateString);
      JButton4.setLabel(DateString);
  }

   /**
    * Required by PanelEvent; a Proceed call from a sub panel has no effect on this panel.
    */
   public void Proceed(Object obj,Object message)
   {
   }

   /**
    * Callback from the sub panels. A NotesSubPanel_A sender runs the full update(), a
    * NotesSubPanel_F sender only adjusts the dates, and any other sender is ignored.
    */
   public void Back(Object obj,Object message)
   {
       if(obj instanceof NotesSubPanel_A)
           update();
       else
			 		 if(obj instanceof NotesSubPanel_F){
							 this.updateDateRange();
					 }
   }

	 /**
	  * For FoodNotesType 3 or 4, moves the range so it does not begin in the past. A start before
	  * the current instant becomes now, and an end before that start becomes the same calendar
	  * object. Example: start Jan 5 and end Jan 6, with now Jan 10 14:00, gives both ends Jan 10
	  * 14:00.
	  */
	 public void updateDateRange()
   {
      if((SessionStore.FoodNotesType == 3)||(SessionStore.FoodNotesType == 4)){
      		GregorianCalendar today = new GregorianCalendar();
      		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
      		String TodayStringTmp = formatter.format(today.getTime());
      		if(SessionStore.StartDate.getTimeInMillis() <today.getTimeInMillis()){
							SessionStore.StartDate = today;
      				JButton3.setLabel(TodayStringTmp);
					}
					
      		if(SessionStore.EndDate.getTimeInMillis() <SessionStore.StartDate.getTimeInMillis()){
							SessionStore.EndDate = SessionStore.StartDate;
      				JButton4.setLabel(TodayStringTmp);
					}
			}
   }

   /**
    * Refreshes the screen from SessionStore for the current notes type: the date labels, the two
    * message texts, and which sub panel fills JScrollPane2.
    */
   public void update()
   {
		  //get today's date initially. the date will be initially displayed on
      //the screen when the NotesData01 view is first time loaded.
			GregorianCalendar G = new GregorianCalendar();
			Date D = G.getTime();
      SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
      String TodayString = formatter.format(D);

			if(SessionStore.StartDate != null && SessionStore.EndDate != null){		
					//when selecting menu item to different NotesTypes,The new increased Data can be retrieved by default. 
					//make sure the Start/EndDate will not be reseted like Date constructor GregorianCalendar does.
      		String StartDateString = formatter.format(SessionStore.StartDate.getTime());
      		String EndDateString = formatter.format(SessionStore.EndDate.getTime());	
					JButton3.setLabel(StartDateString);
					JButton4.setLabel(EndDateString);				
			}else{							
      		JButton3.setLabel(TodayString);
      		JButton4.setLabel(TodayString);
					// Two separate calendars here, unlike init(), so StartDate and EndDate start
					// as distinct objects.
					SessionStore.StartDate = new GregorianCalendar();
					SessionStore.EndDate = new GregorianCalendar();	
			}

      //short message as followings:
      JTextArea1.setText(SessionStore.Message02);
		//long message for NotesType as followings:
      JTextArea2.setText(SessionStore.Message01);
      // The viewport is emptied before the matching panel is initialized and added, so it shows
      // only the panel chosen below.
      JPanel3.setVisible(false);
      JPanel4.setVisible(false);
      JPanel5.setVisible(false);
      JScrollPane2.getViewport().removeAll();
      // Each NotesType value selects one panel; a value with no branch below leaves the viewport
      // empty.
      if(SessionStore.NotesType==1)
      {
          JPanel3.setPreferredSize(new Dimension(253,250));
          JPanel3.init();
          JPanel3.setVisible(true);
          JScrollPane2.getViewport().add(JPanel3);
      }

      if(SessionStore.NotesType==2)
      {
          JPanel4.resize(new Dimension(300,250));
          JPanel4.setPreferredSize(new Dimension(300,250));
          JPanel4.init();
          JPanel4.setVisible(true);
          JScrollPane2.getViewport().add(JPanel4);
      }

      if(SessionStore.NotesType==3)
      {
          JPanel5.resize(new Dimension(300,250));
          JPanel5.setPreferredSize(new Dimension(300,250));
          JPanel5.init();
          JPanel5.setVisible(true);
          JScrollPane2.getViewport().add(JPanel5);
      }
			//NotesSubPanel_F
      if(SessionStore.NotesType==5)
      {
					// The food notes panel is taller, 330 pixels, than the others. For
					// FoodNotesType 3 or 4, the same move as in updateDateRange() is applied, so a
					// range in the past moves up to now.
					JScrollPane2.getViewport().add(JPanel7);
          JPanel7.resize(new Dimension(300,330));
          JPanel7.setPreferredSize(new Dimension(300,330));
          JPanel7.init();
          JPanel7.setVisible(true);

				if((SessionStore.FoodNotesType == 3)||(SessionStore.FoodNotesType == 4)){
					GregorianCalendar today = new GregorianCalendar();
	  		SimpleDateFormat formatter1 = new SimpleDateFormat ("MMM dd, yyyy");
	  			String TodayStringTmp = formatter1.format(today.getTime());
				
      		if(SessionStore.StartDate.getTimeInMillis() <today.getTimeInMillis()){
							SessionStore.StartDate = today;
      				JButton3.setLabel(TodayStringTmp);
					}
					
					
      		if(SessionStore.EndDate.getTimeInMillis() <SessionStore.StartDate.getTimeInMillis()){
							SessionStore.EndDate = SessionStore.StartDate;
      				JButton4.setLabel(TodayStringTmp);
					}
				}
			}		


      if(SessionStore.NotesType==6)
      {
          JPanel8.resize(new Dimension(300,250));
          JPanel8.setPreferredSize(new Dimension(300,250));
          JPanel8.init();
          JPanel8.setVisible(true);
          JScrollPane2.getViewport().add(JPanel8);
      }

      if(SessionStore.NotesType==7)
      {
          JPanel9.resize(new Dimension(300,250));
          JPanel9.setPreferredSize(new Dimension(300,250));
          JPanel9.init();
          JPanel9.setVisible(true);
          JScrollPane2.getViewport().add(JPanel9);
      }
   }



	// dispatches button events to their handlers.
  class SymAction implements ActionListener
  {
    /**
     * JButton1 has its own if, while JButton3 and JButton4 share an if/else. Since the three
     * sources are distinct objects, at most one handler runs per event.
     */
    public void actionPerformed(ActionEvent event)
    {
      //get event source
			Object object = event.getSource();
      if(object == JButton1)
        JButton1_actionPerformed(event);
      if(object == JButton3)
        JButton3_actionPerformed(event);
      else if(object == JButton4)
        JButton4_actionPerformed(event);

    }
  }
}
