/*
 * Builds a form with fixed-position controls for choosing a notes type and a date range, and keeps
 * the chosen range in static SessionStore fields. Start and end dates come either from the two
 * date buttons, which open a picker and check the dates against each other, or from the period
 * combo box, which Generate Report turns into a start date counted back from today. Sub-panels
 * built with this panel as their PanelEvent call Back so that it rebuilds the detail area for
 * SessionStore.NotesType or clamps the dates again. Generate Report checks the input, fills
 * SessionStore and then passes control on through Proceed on the PanelEvent given to the
 * constructor.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.depression.GraphSubPanel_E;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;
import com.lanretro.itools.javax.swing.models.StringComboBoxModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.SwingConstants;

/************************************************************************
  NotesData01 is an update panel allowing users to select options for
  viewing health notes.
*/
public class NotesData01 extends JPanel
	implements PanelEvent {

	/**
	 * Owner notified when a report is requested; only the one-argument constructor assigns it, and
	 * JButton1_actionPerformed calls Proceed on it.
	 */
	private PanelEvent pe;

	/**
	 * Loads the date labels from SessionStore, or seeds SessionStore with the current time when
	 * either date is missing, then resets the period choice and prepares the chart strip.
	 */
	public void init() {

		System.out.println("init() :; start");

                // Render setup
		GregorianCalendar now = new GregorianCalendar();
                Date date = now.getTime();
		// Every date label in this class uses this same month-day-year pattern, so a label always
		// shows the date part of the stored calendar and never its time.
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String TodayString=formatter.format (date);

		// revert to default or prior selection ?
		if(
			SessionStore.StartDate==null || SessionStore.EndDate==null
			){
			startDateButton.setLabel(TodayString);
			endDateButton.setLabel(TodayString);
			// Seeding both fields here keeps them non-null, which JButton1_actionPerformed and the
			// date-button handlers need when they read them.
			SessionStore.StartDate=now;
			SessionStore.EndDate=now;
		}
		else{
			String StartDateString=formatter.format(SessionStore.StartDate.getTime());
			String EndDateString=formatter.format(SessionStore.EndDate.getTime());
			startDateButton.setLabel(StartDateString);
			endDateButton.setLabel(EndDateString);
		}
		// Index 0 is the "Select from below" header, so the next Generate Report uses the date
		// buttons rather than a period.
		periodComboBox.setSelectedIndex(0);

		// The view's preferred size is what the chart scroll pane's viewport uses to decide how
		// far it can scroll.
		subPanelA.resize(new Dimension(391, 68));
		subPanelA.setPreferredSize(new Dimension(391, 68));

		// set chart bgcolor to white
		subPanelA.setBackground(Color.white);
		// The subPanelA handler is called directly, with null in place of a real event, to set up
		// its first state.
		subPanelA.JButton2_actionPerformed(null);

		System.out.println("NotesData01.init() <<<<<<<<<<<<<<<<<<<<<<<<<<\n");
	}

	// Constructor
	public NotesData01() {

		// With a null layout, every child below is placed only by its setBounds call, so moving a
		// control means editing its numbers.
		setLayout(null);
		setBackground(new java.awt.Color(224,234,244));
		setForeground(java.awt.Color.black);
		setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
		setSize(700,370);
		subPanelC.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,5,5));
		// Sub-panels C through H are added with zero bounds, so they take no space here; update()
		// later moves some of them into the detail scroll pane.
		add(subPanelC);
		subPanelC.setBounds(0,0,0,0);
		subPanelD.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,5,5));
		add(subPanelD);
		subPanelD.setBounds(0,0,0,0);
		graphPanelE.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,5,5));
		add(graphPanelE);
		graphPanelE.setBounds(0,0,0,0);
		subPanelF.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,5,5));
		add(subPanelF);
		subPanelF.setBounds(0,0,0,0);
		subPanelG.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,5,5));
		add(subPanelG);
		subPanelG.setBounds(0,0,0,0);
		subPanelH.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,5,5));
		add(subPanelH);
		subPanelH.setBounds(0,0,0,0);
		mainPanel.setLayout(null);
		add(mainPanel);
		mainPanel.setBackground(new java.awt.Color(224,234,244));
		mainPanel.setBounds(11,5,677,358);
		fromLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		fromLabel.setText("From:");
		mainPanel.add(fromLabel);
		fromLabel.setBackground(new java.awt.Color(204,204,204));
		fromLabel.setForeground(new java.awt.Color(0,53,89));
		fromLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		fromLabel.setBounds(417,217,45,18);
		toLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		toLabel.setText("To:");
		mainPanel.add(toLabel);
		toLabel.setBackground(new java.awt.Color(204,204,204));
		toLabel.setForeground(new java.awt.Color(0,53,89));
		toLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		toLabel.setBounds(417,242,45,18);
		startDateButton.setText("Current Date");
		startDateButton.setActionCommand("Current Date");
		startDateButton.setToolTipText("Click to pick a date !");
		mainPanel.add(startDateButton);
		startDateButton.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		startDateButton.setBounds(492,217,150,18);
		endDateButton.setText("Current Date");
		endDateButton.setActionCommand("Current Date");
		endDateButton.setToolTipText("Click to pick a date !");
		mainPanel.add(endDateButton);
		endDateButton.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		endDateButton.setBounds(492,242,150,18);
		selectNotesTypeLabel.setText("Select notes type by clicking on icon below:");
		mainPanel.add(selectNotesTypeLabel);
		selectNotesTypeLabel.setForeground(new java.awt.Color(0,53,89));
		selectNotesTypeLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		selectNotesTypeLabel.setBounds(15,7,266,18);
		generateReportButton.setText("Generate Report");
		// The action command differs from the shown text, but SymAction dispatches by source
		// object, so neither string affects routing.
		generateReportButton.setActionCommand("View Notes");
		mainPanel.add(generateReportButton);
		generateReportButton.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		generateReportButton.setBounds(492,322,150,18);
		descriptionArea.setText("Description: This chart places readings in slices with the total chart being 100%");
		descriptionArea.setEditable(false);
		descriptionArea.setLineWrap(true);
		descriptionArea.setWrapStyleWord(true);
		mainPanel.add(descriptionArea);
		descriptionArea.setBackground(new java.awt.Color(224,233,244));
		descriptionArea.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		descriptionArea.setBounds(13,147,652,19);
		chartScrollPane.setAutoscrolls(true);
		chartScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		chartScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		chartScrollPane.setOpaque(true);
		mainPanel.add(chartScrollPane);
		chartScrollPane.setBounds(15,27,649,80);
		subPanelA.setAutoscrolls(true);
		subPanelA.setLayout(null);
		// subPanelA becomes the view of the chart scroll pane, which has a permanent horizontal
		// bar and no vertical bar.
		chartScrollPane.getViewport().add(subPanelA);
		subPanelA.setBackground(new java.awt.Color(224,233,244));
		subPanelA.setBounds(0,0,645,60);
		dividerTop.setOpaque(true);
		mainPanel.add(dividerTop);
		dividerTop.setBackground(Color.gray);
		dividerTop.setBounds(15,119,649,1);
		dateRangeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dateRangeLabel.setText("Select date range:");
		mainPanel.add(dateRangeLabel);
		dateRangeLabel.setForeground(new java.awt.Color(0,53,89));
		dateRangeLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		dateRangeLabel.setBounds(351,193,111,18);
		orLabel.setHorizontalAlignment(SwingConstants.CENTER);
		orLabel.setText("or");
		mainPanel.add(orLabel);
		orLabel.setForeground(new java.awt.Color(0,53,89));
		orLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		orLabel.setBounds(551,268,40,18);
		periodLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		periodLabel.setText("Set period:");
		mainPanel.add(periodLabel);
		periodLabel.setForeground(new java.awt.Color(0,53,89));
		periodLabel.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		periodLabel.setBounds(389,291,73,18);
		periodComboBox.setModel(periodModel);
		mainPanel.add(periodComboBox);
		periodComboBox.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		periodComboBox.setBounds(492,291,150,23);
		verticalDividerLabel.setOpaque(true);
		mainPanel.add(verticalDividerLabel);
		verticalDividerLabel.setBackground(Color.darkGray);
		verticalDividerLabel.setBounds(345,198,1,160);
		detailScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		detailScrollPane.setOpaque(true);
		mainPanel.add(detailScrollPane);
		detailScrollPane.setBounds(15,198,313,150);
		subPanelB.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER,5,5));
		// subPanelB is the first view in the detail area; update() replaces it according to the
		// notes type.
		detailScrollPane.getViewport().add(subPanelB);
		subPanelB.setBackground(new java.awt.Color(224,233,244));
		subPanelB.setBounds(0,0,293,146);
		selectionArea.setText("You selected a Pie Chart");
		selectionArea.setEditable(false);
		mainPanel.add(selectionArea);
		selectionArea.setBackground(new java.awt.Color(224,233,244));
		selectionArea.setForeground(new java.awt.Color(0,53,89));
		selectionArea.setFont(new java.awt.Font("SansSerif", Font.BOLD, 11));
		selectionArea.setBounds(15,130,306,14);
		dividerBottom.setOpaque(true);
		mainPanel.add(dividerBottom);
		dividerBottom.setBackground(Color.gray);
		dividerBottom.setBounds(15,176,649,1);

		// These calls replace the FlowLayouts set above, so all eight sub-panels end up with a
		// null layout and position their own children.
		subPanelA.setLayout(null);
		subPanelB.setLayout(null);
		subPanelC.setLayout(null);
		subPanelD.setLayout(null);
		graphPanelE.setLayout(null);
		subPanelF.setLayout(null);
		subPanelG.setLayout(null);
		subPanelH.setLayout(null);


		// Positions in this array are the period codes read in JButton1_actionPerformed: 0 and 1
		// mean no period (use the date buttons), and 2 to 13 each map to one look-back span.
		String tempString[] = new String[14];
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

		periodModel.setItems(tempString);
		

		/**
			Listen to button actions
		*/
		SymAction lSymAction = new SymAction();
		// Only the three buttons get listeners; the combo box has none, and its selection is read
		// only when Generate Report is pressed.
		generateReportButton.addActionListener(lSymAction);
		startDateButton.addActionListener(lSymAction);
		endDateButton.addActionListener(lSymAction);

		// These bounds replace the earlier setSize, placing the panel 80 pixels down inside its
		// parent.
		setBounds(0,80,700,370);

		// Mac OS fix
		String osName = System.getProperty("os.name");
		Color FLColor = new Color(224,234,244);
		// The background is changed only when the os.name property starts with "Mac".
		if (osName.startsWith("Mac")) {
			generateReportButton.setBackground(FLColor);
		}
	}

	/**
		Constructor with event parameter
	*/
	public NotesData01(PanelEvent event) {
		// Builds the full form first, then stores the owner that Generate Report will notify.
		this();

		pe = event;
	}

        /**
         * Supplies the fourteen period strings shown by periodComboBox.
         */
        StringComboBoxModel periodModel = new StringComboBoxModel();
	JButton startDateButton = new JButton();
	JButton endDateButton = new JButton();
	JLabel selectNotesTypeLabel = new JLabel();
	JButton generateReportButton = new JButton();
	JTextArea descriptionArea = new JTextArea();
	JScrollPane chartScrollPane = new JScrollPane();
	JLabel dividerTop = new JLabel();
	JLabel dateRangeLabel = new JLabel();
	JLabel orLabel = new JLabel();
	JLabel periodLabel = new JLabel();
	JComboBox periodComboBox = new JComboBox();
	JLabel verticalDividerLabel = new JLabel();
	JScrollPane detailScrollPane = new JScrollPane();
	JTextArea selectionArea = new JTextArea();
	JLabel dividerBottom = new JLabel();
	JPanel mainPanel = new JPanel();
	JLabel fromLabel = new JLabel();
	JLabel toLabel = new JLabel();
	/**
	 * Each sub-panel receives this panel as its PanelEvent, so their Proceed and Back calls arrive
	 * at the methods near the end of this class.
	 */
	NotesSubPanel_A subPanelA = new NotesSubPanel_A(this);
	NotesSubPanel_B subPanelB = new NotesSubPanel_B(this);
	NotesSubPanel_C subPanelC = new NotesSubPanel_C(this);
	NotesSubPanel_D subPanelD = new NotesSubPanel_D(this);
	GraphSubPanel_E graphPanelE = new GraphSubPanel_E(this);
	NotesSubPanel_F subPanelF = new NotesSubPanel_F(this);
	NotesSubPanel_G subPanelG = new NotesSubPanel_G(this);
	NotesSubPanel_H subPanelH = new NotesSubPanel_H(this);

	private boolean isFood = false;

	/**
		ActionListener
	*/
	class SymAction implements java.awt.event.ActionListener {
		/**
		 * Routes clicks by comparing the source object; the Generate check is a separate if, while
		 * the two date buttons share an if/else, and any other source is ignored.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == generateReportButton)
				JButton1_actionPerformed(event);
			if(object == startDateButton)
				JButton3_actionPerformed(event);
			else if (object == endDateButton)
				JButton4_actionPerformed(event);
		}
	}


	/**
		Process JButton1 (Generate Report Button)
	*/
	void JButton1_actionPerformed(java.awt.event.ActionEvent event) {

		// Read once here; values below 2 mean the dates already chosen with the buttons are used.
		int period=periodComboBox.getSelectedIndex();
		// assign selected section of the detail panel to SessionStore.selectedSection
		SessionStore.selectedSection=subPanelB.getSelectedSection();
		System.out.println(">>>>>>>>>Token = >>>>>>>>"+ SessionStore.selectedSection);
		// Notes type 1 needs a section chosen in subPanelB. A selectedSection of 0 means nothing is
		// selected, so no report is sent.
		if(SessionStore.NotesType==1 && SessionStore.selectedSection==0){
			Warning warning=new Warning();
			warning.setLabel("Please select one section!");
			warning.setVisible(true);
		        return;
		}

		// Only dates chosen by hand can be out of order; the period branch always builds a start
		// before now.
		if(period<2){
			// make sure dates are in a valid time range
			long startMillis=SessionStore.StartDate.getTime().getTime();
			long endMillis=SessionStore.EndDate.getTime().getTime();
			if(startMillis>endMillis){
				Warning warning=new Warning();
				warning.setLabel("Invalid time range !");
				warning.setVisible(true);
				return;
			}
		}
		else{
			// calculate startDate/endDate based on period combobox selection
			GregorianCalendar Today = new GregorianCalendar();
			Date date=Today.getTime();
			// The end becomes the current instant and stays the same object; only its time
			// changes.
			SessionStore.EndDate.setTime(date);
			int year=Today.get(Calendar.YEAR);
	                int month=Today.get(Calendar.MONTH);
	                int day=Today.get(Calendar.DAY_OF_MONTH);

                	// For periods 3 to 13, Calendar's default lenient handling rolls out-of-range
                	// fields over; for example on March 1, period 3 gives day -1 of March, which
                	// becomes Feb 27 in a non-leap year, and month-1 in January gives December of
                	// the year before.
                	if(period==2){
				// For "Today" the start is midnight of the current day.
				SessionStore.StartDate=new GregorianCalendar(year,month,day);
			}
			if(period==3){
				SessionStore.StartDate=new GregorianCalendar(year,month,day-2);
			}
			if(period==4){
				SessionStore.StartDate=new GregorianCalendar(year,month,day-5);
			}
			if(period==5){
				SessionStore.StartDate=new GregorianCalendar(year,month,day-10);
			}
			if(period==6){
				SessionStore.StartDate=new GregorianCalendar(year,month,day-14);
			}
			if(period==7){
				// Month-based periods keep today's day number; periods 10 to 13 subtract whole
				// years the same way.
				SessionStore.StartDate=new GregorianCalendar(year,month-1,day);
			}
			if(period==8){
				SessionStore.StartDate=new GregorianCalendar(year,month-3,day);
			}
			if(period==9){
				SessionStore.StartDate=new GregorianCalendar(year,month-6,day);
			}
			if(period==10){
				SessionStore.StartDate=new GregorianCalendar(year-1,month,day);
			}
			if(period==11){
				SessionStore.StartDate=new GregorianCalendar(year-2,month,day);
			}
			if(period==12){
				SessionStore.StartDate=new GregorianCalendar(year-3,month,day);
			}
			if(period==13){
				SessionStore.StartDate=new GregorianCalendar(year-5,month,day);
			}


		}

		// Debug output of the SessionStore values; it does not change state.
		System.out.println("SessionStore.PreBreakfast="+SessionStore.PreBreakfast);
		System.out.println("SessionStore.PostBreakfast="+SessionStore.PostBreakfast);
		System.out.println("SessionStore.PreLunch="+SessionStore.PreLunch);
		System.out.println("SessionStore.PostLunch="+SessionStore.PostLunch);
		System.out.println("SessionStore.PreDinner="+SessionStore.PreDinner);
		System.out.println("SessionStore.PostDinner="+SessionStore.PostDinner);
		System.out.println("SessionStore.Bedtime="+SessionStore.Bedtime);
		System.out.println("SessionStore.EntireDay="+SessionStore.EntireDay);

                System.out.println("SessionStore.Overnight="+SessionStore.Overnight);
                System.out.println("SessionStore.drawColorZone="+SessionStore.drawColorZone);
                System.out.println("SessionStore.ScaleHigh="+SessionStore.ScaleHigh);
                System.out.println("SessionStore.ScaleLow="+SessionStore.ScaleLow);
                System.out.println("SessionStore.drawAverageLine="+SessionStore.drawAverageLine);

                System.out.println("StartDate="+SessionStore.StartDate.getTime().toLocaleString());
                System.out.println("EndDate="+SessionStore.EndDate.getTime().toLocaleString());

		// At this point SessionStore holds a start and end date in order, and the owner takes over
		// with this panel as the source.
		pe.Proceed(this, null);
	}


/**
 * Handles the start-date button: opens the picker on SessionStore.CurrentDate, and after it
 * returns sets the hour field to 0 before using the picked date as the new start.
 */
void JButton3_actionPerformed(java.awt.event.ActionEvent event) {

    // The picker works on the shared CurrentDate calendar, and the code after setVisible reads the
    // date from that calendar.
    DatePickDialog DatePicker=new DatePickDialog(SessionStore.CurrentDate, true);
    DatePicker.setVisible(true);
    SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY,0);

    Date date=SessionStore.CurrentDate.getTime();

    // start of the day: hour set to 0

    GregorianCalendar StartDate=new GregorianCalendar();
    // A new calendar is built so that SessionStore.StartDate is not the CurrentDate object the
    // picker keeps changing.
    StartDate.setTime(date);

    // date validity check
    if(StartDate.getTimeInMillis()>SessionStore.EndDate.getTimeInMillis()){
        JOptionPane.showMessageDialog(this, "Start Date must be =< End Date", "Warning", JOptionPane.WARNING_MESSAGE);
        return;

    }

    // For notes type 5 with food notes types 3 or 4, the start may not be before today.
    if( (SessionStore.FoodNotesType==3 || SessionStore.FoodNotesType==4) && SessionStore.NotesType==5 ){
      GregorianCalendar now=new GregorianCalendar();
      GregorianCalendar today=new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
      // The comparison uses midnight today, so a start on today's date or later passes for these
      // food note types.
      if(StartDate.getTimeInMillis()<today.getTimeInMillis()){
          JOptionPane.showMessageDialog(this, "Start Date must be >= Today Date", "Warning", JOptionPane.WARNING_MESSAGE);
          return;
      }
    }

    // The new start is stored and its label changed only after every check has passed.
    SessionStore.StartDate=StartDate;

    SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
    String DateString=formatter.format (date);

    startDateButton.setLabel(DateString);
}

	/**
	 * Handles the end-date button the same way as the start button, except that the hour field is
	 * set to 23 and the checks run the other way.
	 */
	void JButton4_actionPerformed(java.awt.event.ActionEvent event) {
		DatePickDialog DatePicker=new DatePickDialog(SessionStore.CurrentDate, true);
 		DatePicker.setVisible(true);
		// Hour 23 lets an end picked on the same day as the start pass the order check below,
		// since the start holds hour 0.
		SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY,23);

		Date date=SessionStore.CurrentDate.getTime();

		// end of the day: hour set to 23
		GregorianCalendar EndDate=new GregorianCalendar();
		EndDate.setTime(date);

		// date validity check
		if(EndDate.getTimeInMillis()<SessionStore.StartDate.getTimeInMillis()){
                        
                        JOptionPane.showMessageDialog(this, "End Date must be >= Start Date", "Warning", JOptionPane.WARNING_MESSAGE);
                        return;

		}

		// Unlike the start check, this compares with the current instant rather than midnight, so
		// with food notes types 3 or 4 an end on today's date passes only while now is earlier
		// than the stored end time.
		if( (SessionStore.FoodNotesType==3 || SessionStore.FoodNotesType==4) && SessionStore.NotesType==5 ){
		  GregorianCalendar today=new GregorianCalendar();
		  if(EndDate.getTimeInMillis()<today.getTimeInMillis()){
                      JOptionPane.showMessageDialog(this, "End Date must be >= Today Date", "Warning", JOptionPane.WARNING_MESSAGE);
                      return;
		  }
		}

		// Stored only after both checks have passed; a rejected pick leaves the old end and label
		// in place.
		SessionStore.EndDate=EndDate;

		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String DateString=formatter.format (date);

		System.out.println("Button Label = " + DateString);

		endDateButton.setLabel(DateString);
	}


	/**
		Proceed() is invoked from a subpanel
	*/
	public void Proceed(Object obj, Object message) {
	}


	/**
		Back() is invoked from a subpanel
	*/

	public void Back(Object obj, Object message) {

		// A Back from subPanelA rebuilds the whole detail area; one from subPanelF only corrects
		// the dates; Back calls from other sources do nothing.
		if(obj instanceof NotesSubPanel_A){
			update();
		}
		else if(obj instanceof NotesSubPanel_F){
			updateDateRange();
		}
	}


	/**
	 * Clamps the range for food notes types 3 and 4 without checking NotesType: a start before now
	 * is moved to now, and an end before the start is set to that same calendar object.
	 */
	public void updateDateRange(){

		// update start/end date range
		if(SessionStore.FoodNotesType==3 || SessionStore.FoodNotesType==4){
		  GregorianCalendar today=new GregorianCalendar();
		  SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		  String TodayStringTmp=formatter.format (today.getTime());
		  // Compares with the current instant, so a start at midnight earlier today is also moved
		  // forward to now.
		  if(SessionStore.StartDate.getTimeInMillis()<today.getTimeInMillis()){
			SessionStore.StartDate=today;
			startDateButton.setLabel(TodayStringTmp);
		  }
		  if(SessionStore.EndDate.getTimeInMillis()<SessionStore.StartDate.getTimeInMillis()){
			// After this, StartDate and EndDate refer to one calendar object.
			SessionStore.EndDate=SessionStore.StartDate;
			endDateButton.setLabel(TodayStringTmp);
		  }
		}
	}


	/**
	 * Reloads the labels and message texts from SessionStore and puts in the detail scroll pane
	 * the sub-panel that matches SessionStore.NotesType.
	 */
	public void update(){
		// Render setup
		GregorianCalendar now = new GregorianCalendar();
                Date date = now.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat ("MMM dd, yyyy");
		String TodayString=formatter.format (date);

		if(
			SessionStore.StartDate==null || SessionStore.EndDate==null
		){
			startDateButton.setLabel(TodayString);
			endDateButton.setLabel(TodayString);
			// Unlike init(), each missing date gets its own new calendar set to now.
			SessionStore.StartDate=new GregorianCalendar();
			SessionStore.EndDate=new GregorianCalendar();
		}
		else{
			String StartDateString=formatter.format(SessionStore.StartDate.getTime());
			String EndDateString=formatter.format(SessionStore.EndDate.getTime());
			startDateButton.setLabel(StartDateString);
			endDateButton.setLabel(EndDateString);
		}

		// Message02 fills the description area and Message01 the selection line; both come from
		// SessionStore.
		descriptionArea.setText(SessionStore.Message02);
		selectionArea.setText(SessionStore.Message01);

		// update detail panel
		subPanelB.setVisible(false);
		subPanelC.setVisible(false);
		subPanelD.setVisible(false);
		detailScrollPane.getViewport().removeAll();
		// At most one of the branches below runs, since each tests a different NotesType value.
		if(SessionStore.NotesType==1){
			subPanelB.resize(new Dimension(253, 179));
			subPanelB.setPreferredSize(new Dimension(253, 179));
			subPanelB.init();
			subPanelB.setVisible(true);
			detailScrollPane.getViewport().add(subPanelB);
		}
		if(SessionStore.NotesType==2){
			subPanelC.resize(new Dimension(300, 250));
			subPanelC.setPreferredSize(new Dimension(300, 250));
			subPanelC.init();
			subPanelC.setVisible(true);
			detailScrollPane.getViewport().add(subPanelC);
		}
		if(SessionStore.NotesType==3){
			subPanelD.resize(new Dimension(300, 250));
			subPanelD.setPreferredSize(new Dimension(300, 250));
			subPanelD.init();
			subPanelD.setVisible(true);
			detailScrollPane.getViewport().add(subPanelD);
		}
		// Type 5 adds subPanelF to the viewport before sizing and initialising it, then applies
		// the same date clamp as updateDateRange().
		if(SessionStore.NotesType==5){
			detailScrollPane.getViewport().add(subPanelF);
			subPanelF.resize(new Dimension(300, 330));
			subPanelF.setPreferredSize(new Dimension(300, 330));
			subPanelF.init();
			subPanelF.setVisible(true);


			// update start/end date range
			if(SessionStore.FoodNotesType==3 || SessionStore.FoodNotesType==4){
			  GregorianCalendar today=new GregorianCalendar();
			  SimpleDateFormat formatter2 = new SimpleDateFormat ("MMM dd, yyyy");
			  String TodayStringTmp=formatter.format (today.getTime());
			  // As in updateDateRange(), a start before now is moved to now, and an end before
			  // that start is set to the same calendar object.
			  if(SessionStore.StartDate.getTimeInMillis()<today.getTimeInMillis()){
				SessionStore.StartDate=today;
				startDateButton.setLabel(TodayStringTmp);
			  }
			  if(SessionStore.EndDate.getTimeInMillis()<SessionStore.StartDate.getTimeInMillis()){
				SessionStore.EndDate=SessionStore.StartDate;
				endDateButton.setLabel(TodayStringTmp);
			  }
			}

		}
		// Types 6 and 7 follow the same pattern as types 2 and 3, with the same 300 by 250 size.
		if(SessionStore.NotesType==6){
			subPanelG.resize(new Dimension(300, 250));
			subPanelG.setPreferredSize(new Dimension(300, 250));
			subPanelG.init();
			subPanelG.setVisible(true);
			detailScrollPane.getViewport().add(subPanelG);
		}
		if(SessionStore.NotesType==7){
			subPanelH.resize(new Dimension(300, 250));
			subPanelH.setPreferredSize(new Dimension(300, 250));
			subPanelH.init();
			subPanelH.setVisible(true);
			detailScrollPane.getViewport().add(subPanelH);
		}
	}
}
