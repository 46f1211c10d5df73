/*
 * Shows one notes report viewer for a date range, chosen by SessionStore.NotesType (and by
 * FoodNotesType when NotesType is 10), in a scroll pane with a toolbar holder and a strip of
 * buttons below it. The date buttons open a picker on SessionStore.CurrentDate and copy the result
 * into SessionStore.StartDate or EndDate. Update checks that range and reruns init, which puts the
 * matching viewer into the viewport, passes it the range and swaps in that viewer's toolbar.
 * Expand moves the viewer into a new NotesData02max window and hides this panel and the main
 * window; the return from that window comes through Back, which reinstalls the viewer here.
 * StartDate and EndDate must be set before init runs, and Back and Expand use pe, which only the
 * one-argument constructor sets.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.PanelEvent;
import com.pelnotec.healthengage.util.DatePickDialog;
import com.pelnotec.healthengage.util.Warning;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/** 
 * The panel showing the selected notes report
 * for a chosen date range.
 */
public class NotesData02 extends JPanel implements PanelEvent {
	
	/**
	 * Holds one viewer toolbar at a time, because replaceToolbar clears it before adding; its
	 * BorderLayout stretches that toolbar over the holder's 380 by 25 area.
	 */
	private JPanel pnlToolbarHolder = new JPanel();
	/**
	 * A new window is created on each Expand click and kept here so that Back can hide that same
	 * window.
	 */
	private NotesData02max nd2max = null;
		
	NotesPanel NPanel1 = new NotesPanel();
	/**
	 * There is one viewer per notes type, built up front. init, Expand, Print and Back each pick
	 * among them with their own chain of NotesType tests, so a new type has to be added to all
	 * four chains.
	 */
	TestNotesPanel TNPanel = new TestNotesPanel();
	FoodNotesPanel FNPanel = new FoodNotesPanel();
	FoodCalorieNotesPanel FCNPanel = new FoodCalorieNotesPanel();
	ActNotesPanel ANPanel = new ActNotesPanel();
	NotesNotesPanel NNPanel = new NotesNotesPanel();
	MedNotesPanel MNPanel = new MedNotesPanel();
	SleepNotesPanel SNPanel = new SleepNotesPanel();
	SymptomNotesPanel01 SPPanel01 = new SymptomNotesPanel01();
	SymptomNotesPanel02 SPPanel02 = new SymptomNotesPanel02();
	ToDoNotesPanel01 TDPanel01 = new ToDoNotesPanel01();
	ToDoNotesPanel02 TDPanel02 = new ToDoNotesPanel02();
	OtherNotesPanel OTPanel = new OtherNotesPanel();
	
	
	/**
	 * The viewport shows a single view, so each add on it in init or Back replaces the previous
	 * view.
	 */
	JScrollPane JScrollPane1 = new JScrollPane();
	/**
	 * Placeholder view, shown until init installs a viewer.
	 */
	JPanel JPanel1 = new JPanel();
	/**
	 * Button strip below the scroll pane, laid out by absolute bounds.
	 */
	JPanel JPanel2 = new JPanel();
	JButton btnBack = new JButton();
	private JButton btnMaxMin = new JButton();
	JButton btnPrint = new JButton();
	JButton btnUpdate = new JButton();
	JButton btnStartDate = new JButton();
	JButton btnEndDate = new JButton();
	
	JLabel lblFrom = new JLabel();
	JLabel lblTo = new JLabel();
	
	/**
	 * Receives Back calls and is cast to mainWindow on Expand. It is set only by the one-argument
	 * constructor, and both Back and Expand dereference it.
	 */
	private PanelEvent pe;
	
	/** 
	 * Initialization of this panel.
	 */
	public void init() {
		
		// Runs on every Update and switches both scroll bars off, overriding the always-on
		// vertical bar set in the constructor.
		JScrollPane1.setAutoscrolls(false);
		JScrollPane1.setOpaque(true);
		JScrollPane1.setHorizontalScrollBarPolicy(
				JScrollPane1.HORIZONTAL_SCROLLBAR_NEVER);
		JScrollPane1.setVerticalScrollBarPolicy(
				JScrollPane1.VERTICAL_SCROLLBAR_NEVER);
						
		// StartDate and EndDate must already be non-null here. They are shown as a month
		// abbreviation in the default locale, a two-digit day and a four-digit year.
		Date date = SessionStore.StartDate.getTime();
		SimpleDateFormat formatter
		= new SimpleDateFormat ("MMM dd, yyyy");
		String DateString = formatter.format(date);
		// setLabel sets the button text, replacing the "Start Date" placeholder.
		btnStartDate.setLabel(DateString);
		
		date = SessionStore.EndDate.getTime();
		formatter = new SimpleDateFormat ("MMM dd, yyyy");
		DateString = formatter.format(date);
		btnEndDate.setLabel(DateString);
		
		// Each branch sizes the viewer to its preferred size, makes it the viewport's view, hands
		// it the session range and shows its toolbar. A NotesType with no branch, such as 4, or
		// type 10 with a FoodNotesType other than 1 or 2, leaves the current view and toolbar
		// untouched.
		if(SessionStore.NotesType == 2){ //Sleep Notes
			Dimension size = SNPanel.getPreferredSize();
			SNPanel.resize(size);
			JScrollPane1.getViewport().add(SNPanel);
			SNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(SNPanel.getJasperToolbar());
		}
		else if(SessionStore.NotesType == 3){ //Symptom Notes
			Dimension size = SPPanel01.getPreferredSize();
			SPPanel01.resize(size);
			JScrollPane1.getViewport().add(SPPanel01);
			SPPanel01.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(SPPanel01.getJasperToolbar());
		}
		else if(SessionStore.NotesType == 5){ //Symptom Notes 02
			Dimension size = SPPanel02.getPreferredSize();
			SPPanel02.resize(size);
			JScrollPane1.getViewport().add(SPPanel02);
			SPPanel02.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(SPPanel02.getJasperToolbar());
		}
		else if(SessionStore.NotesType == 6){ //To Do Notes 01
			Dimension size = TDPanel01.getPreferredSize();
			TDPanel01.resize(size);
			JScrollPane1.getViewport().add(TDPanel01);
			TDPanel01.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(TDPanel01.getJasperToolbar());
		}
		else if(SessionStore.NotesType == 7){ //To Do Notes 02
			Dimension size = TDPanel02.getPreferredSize();
			TDPanel02.resize(size);
			JScrollPane1.getViewport().add(TDPanel02);
			TDPanel02.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(TDPanel02.getJasperToolbar());
		}
		else if(SessionStore.NotesType == 8){ //Test Notes
			Dimension size = TNPanel.getPreferredSize();
			TNPanel.resize(size);
			JScrollPane1.getViewport().add(TNPanel);
			TNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(TNPanel.getJasperToolbar());
		}
		else if (SessionStore.NotesType == 9){//Medication Notes
			Dimension size = MNPanel.getPreferredSize();
			MNPanel.resize(size);
			JScrollPane1.getViewport().add(MNPanel);
			MNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(MNPanel.getJasperToolbar());
		}
		else if(SessionStore.NotesType == 10
				&& SessionStore.FoodNotesType == 1){//Food Notes
			// Reached only when NotesType is 10 and FoodNotesType is 1; FoodNotesType 2 takes the
			// next branch.
			Dimension size = FNPanel.getPreferredSize();
			FNPanel.resize(size);
			JScrollPane1.getViewport().add(FNPanel);
			FNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(FNPanel.getJasperToolbar());
		}
		else if(SessionStore.NotesType == 10
				&& SessionStore.FoodNotesType == 2){//Food Calorie Notes
			Dimension size = FCNPanel.getPreferredSize();
			FCNPanel.resize(size);
			JScrollPane1.getViewport().add(FCNPanel);
			FCNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(FCNPanel.getJasperToolbar());
		}
		else if (SessionStore.NotesType == 11){//Activity Notes
			Dimension size = ANPanel.getPreferredSize();
			ANPanel.resize(size);
			JScrollPane1.getViewport().add(ANPanel);
			ANPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			
			replaceToolbar(ANPanel.getJasperToolbar());
		}
		else if (SessionStore.NotesType == 12){
			Dimension size = NNPanel.getPreferredSize();
			NNPanel.resize(size);
			JScrollPane1.getViewport().add(NNPanel);
			NNPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			replaceToolbar(NNPanel.getJasperToolbar());
		}
		else if (SessionStore.NotesType == 13){
			Dimension size = OTPanel.getPreferredSize();
			OTPanel.resize(size);
			JScrollPane1.getViewport().add(OTPanel);
			OTPanel.setDateRange(SessionStore.StartDate, SessionStore.EndDate);
			replaceToolbar(OTPanel.getJasperToolbar());
		}
	}
	
	/**
	 * Replaces the toolbar of the current viewer.
	 * @param jasperToolbar the toolbar to show
	 */
	private void replaceToolbar(JPanel jasperToolbar){
		// Clearing first keeps a single toolbar in the holder when init or Back runs more than
		// once.
		pnlToolbarHolder.removeAll();
		jasperToolbar.setBounds(126,318,500,23);
		jasperToolbar.setBackground(new Color(224, 233, 244));
		jasperToolbar.setOpaque(true);
		pnlToolbarHolder.add(jasperToolbar, BorderLayout.CENTER);
		// The repaint and updateUI calls refresh the holder, the Print button and this panel so
		// that the swapped toolbar is drawn.
		pnlToolbarHolder.repaint();
		jasperToolbar.repaint();
		btnPrint.repaint();
		btnPrint.updateUI();
		
		this.repaint();
		this.updateUI();
	}
	
	/**
	 * Constructor
	 */
	public NotesData02() {
		// Absolute layout, so every child below gets explicit bounds. The panel is 700 by 370 and
		// sits 80 px down in its parent, with the scroll pane in the top 315 px and the button
		// strip starting at y 316.
		setLayout(null);
		setBackground(new Color(224, 233, 244));
		setSize(700,370);
		add(JScrollPane1);
		add(JPanel2);
		JScrollPane1.setAutoscrolls(true);
		JScrollPane1.setVerticalScrollBarPolicy(
				JScrollPane1.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPane1.setOpaque(true);
		JPanel2.setLayout(null);
		
		JPanel2.setBackground(new Color(224, 233, 244));
		JScrollPane1.getViewport().add(JPanel1);
		JPanel1.setLayout(new FlowLayout(FlowLayout.CENTER,5,5));
		
		JPanel2.add(pnlToolbarHolder);
		JPanel2.add(btnBack); 
		JPanel2.add(btnMaxMin); 
		JPanel2.add(btnPrint); 
		JPanel2.add(btnStartDate);
		JPanel2.add(btnEndDate);
		JPanel2.add(btnUpdate);
		JPanel2.add(lblFrom);
		JPanel2.add(lblTo);
		
		pnlToolbarHolder.setOpaque(false);
		pnlToolbarHolder.setLayout(new BorderLayout());
		pnlToolbarHolder.setBackground(Color.RED); 
		
		// Each button gets an action command, but SymAction dispatches on the event source, so
		// these strings, including "Show BP Zone" on Update, are never read in this class.
		btnBack.setText("Back");
		btnBack.setActionCommand("Back");
		btnBack.setForeground(Color.black);
		btnBack.setFont(new Font("SansSerif", Font.BOLD, 11));
		
		btnMaxMin.setText("Expand");
		btnMaxMin.setActionCommand("MaxMin");
		btnMaxMin.setForeground(Color.black);
		btnMaxMin.setFont(new Font("SansSerif", Font.BOLD, 11));
		
		btnPrint.setText("Print");
		btnPrint.setActionCommand("Print");
		btnPrint.setForeground(Color.black);
		btnPrint.setFont(new Font("SansSerif", Font.BOLD, 11));
		
		btnStartDate.setText("Start Date");
		btnStartDate.setActionCommand("Start Date");
		btnStartDate.setToolTipText("Click to pick a date !");
		btnStartDate.setFont(new Font("Dialog", Font.BOLD, 11));
		
		btnEndDate.setText("End Date");
		btnEndDate.setActionCommand("End Date");
		btnEndDate.setToolTipText("Click to pick a date !");
		btnEndDate.setFont(new Font("Dialog", Font.BOLD, 11));
		
		btnUpdate.setText("Update");
		btnUpdate.setActionCommand("Show BP Zone");
		btnUpdate.setToolTipText("Click to update chart !");
		btnUpdate.setFont(new Font("SansSerif", Font.BOLD, 11));
				
		lblFrom.setHorizontalAlignment(SwingConstants.RIGHT);
		lblFrom.setText("From:");
		lblFrom.setForeground(new Color(0, 53, 89));
		lblFrom.setFont(new Font("SansSerif", Font.BOLD, 11));
		
		lblTo.setHorizontalAlignment(SwingConstants.RIGHT);
		lblTo.setText("To:");
		lblTo.setForeground(new Color(0, 53, 89));
		lblTo.setFont(new Font("SansSerif", Font.BOLD, 11));
		
		JScrollPane1.setBounds(0,0,700,315);
		JPanel2.setBounds(0,316,700,53);
		JPanel1.setBounds(0,0,680,308);
		
		// The top row at y 5 holds Back, the toolbar holder and Expand. The second row at y 28
		// holds Print, the From and To labels with their date buttons, and Update.
		pnlToolbarHolder.setBounds(160,0,380,25);
		btnBack.setBounds(20,5,90,20);
		btnMaxMin.setBounds(590,5,90,20);
		btnPrint.setBounds(40, 28, 90, 20);
		lblFrom.setBounds(150,28,40,20);
		btnStartDate.setBounds(195,28,150,20);
		lblTo.setBounds(355,28,40,20);
		btnEndDate.setBounds(400,28,150,20);
		btnUpdate.setBounds(570,28,90,20);
		setBounds(0, 80, 700, 370);
		
		String osName = System.getProperty("os.name");
		Color initialBgColor = new Color(224,234,244);
		if(osName.startsWith("Mac")) {
		}
		
		// A single listener instance serves all six buttons.
		SymAction lSymAction = new SymAction();
		btnBack.addActionListener(lSymAction);
		btnMaxMin.addActionListener(lSymAction);
		btnStartDate.addActionListener(lSymAction);
		btnEndDate.addActionListener(lSymAction);
		btnUpdate.addActionListener(lSymAction);
		btnPrint.addActionListener(lSymAction);
	}
	
	/** 
	 * Constructor
	 * @param event The event caller
	 */
	public NotesData02(PanelEvent event) {
		// Runs the full layout first, then records the receiver of Back calls.
		this();
		pe = event;

	}
	
	/**
	 * Routes each click by comparing the event source with the button fields; a source that
	 * matches none of them does nothing.
	 */
	class SymAction implements ActionListener {

		public void actionPerformed(ActionEvent event) {

			Object object = event.getSource();
			if (object == btnBack) {
				JButton5_actionPerformed(event);
			} else if (object == btnMaxMin) {
				JButtonMaxMin_actionPerformed(event);
			} else if (object == btnStartDate) {
				JButton3_actionPerformed(event);
			} else if (object == btnEndDate) {
				JButton4_actionPerformed(event);
			} else if (object == btnUpdate) {
				JButton6_actionPerformed(event);
			} else if (object == btnPrint) {
				JButton2_actionPerformed(event);
			}
		}
	}
	
	/**
	 * Back button: hands control to pe, passing this panel and no message.
	 */
	void JButton5_actionPerformed(ActionEvent event) {
		pe.Back(this, null);
	}
	
	/**
	 * Builds a new NotesData02max window and hands it the viewer that matches NotesType, using the
	 * same tests as init. It then hides this panel and the main window. If no type matches, init
	 * is never called on the window before it is shown.
	 */
	void JButtonMaxMin_actionPerformed(ActionEvent event) {
		nd2max = new NotesData02max(this);
		if(SessionStore.NotesType == 2){
			nd2max.init(SNPanel);
		}
		else if(SessionStore.NotesType == 3){
			nd2max.init(SPPanel01);
		}
		else if(SessionStore.NotesType == 5){
			nd2max.init(SPPanel02);
		}
		else if(SessionStore.NotesType == 6){
			nd2max.init(TDPanel01);
		}
		else if(SessionStore.NotesType == 7){
			nd2max.init(TDPanel02);
		}
		else if(SessionStore.NotesType == 8){
			nd2max.init(TNPanel);
		}
		else if(SessionStore.NotesType == 9){
			nd2max.init(MNPanel);
		}
		else if(SessionStore.NotesType == 10
				&& SessionStore.FoodNotesType == 1){
			nd2max.init(FNPanel);
		}
		else if(SessionStore.NotesType == 10
				&& SessionStore.FoodNotesType == 2){
			nd2max.init(FCNPanel);
		}
		else if(SessionStore.NotesType == 11){
			nd2max.init(ANPanel);
		}
		else if(SessionStore.NotesType == 12){
			nd2max.init(NNPanel);
		}
		else if(SessionStore.NotesType == 13){
			nd2max.init(OTPanel);
		}
		// The main window is hidden through pe cast to mainWindow, so pe must be a mainWindow
		// here.
		this.setVisible(false);
		((mainWindow)pe).setVisible(false);
		// The window gets the screen size less 30 px in width and 120 px in height, centred. On a
		// 1920 by 1080 screen it is 1890 by 960, placed at (15, 60).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		nd2max.setSize(new Dimension(screenSize.width-30,screenSize.height-120));
		nd2max.setLocation((screenSize.width - nd2max.getSize().width)/2,
				(screenSize.height - nd2max.getSize().height)/2);
		nd2max.setResizable(true);
		nd2max.setVisible(true);		
	}
	
	/**
	 * Start date picker: the dialog edits SessionStore.CurrentDate, and that calendar is read
	 * after setVisible returns, so the chosen day must be stored in it by then.
	 */
	void JButton3_actionPerformed(ActionEvent event) {

		DatePickDialog DatePicker
		= new DatePickDialog(SessionStore.CurrentDate,true);

		DatePicker.setVisible(true);

		// Clamped to 00:00:00 so the range starts at the beginning of the picked day; milliseconds
		// are left as they are.
		SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 0);
		SessionStore.CurrentDate.set(Calendar.MINUTE, 0);
		SessionStore.CurrentDate.set(Calendar.SECOND, 0);	     

		Date date = SessionStore.CurrentDate.getTime();
		
		// A fresh calendar is built from the Date, so later edits to CurrentDate, such as the end
		// date picker setting 23:59:59, do not change StartDate.
		GregorianCalendar StartDate
		= new GregorianCalendar();
		StartDate.setTime(date);
		
		SessionStore.StartDate = StartDate;

		SimpleDateFormat formatter
		= new SimpleDateFormat ("MMM dd, yyyy");
		String DateString = formatter.format(date);

		btnStartDate.setLabel(DateString);

	}
	
	/**
	 * End date picker, with the same flow as the start date one and the same CurrentDate calendar.
	 */
	void JButton4_actionPerformed(ActionEvent event) {
		DatePickDialog DatePicker
        = new DatePickDialog(SessionStore.CurrentDate,true);

        DatePicker.setVisible(true);

        // Set to 23:59:59 so that the range includes the whole picked day. Picking the same day
        // for both ends gives 00:00:00 to 23:59:59, which Update accepts.
        SessionStore.CurrentDate.set(Calendar.HOUR_OF_DAY, 23);
        SessionStore.CurrentDate.set(Calendar.MINUTE, 59);
        SessionStore.CurrentDate.set(Calendar.SECOND, 59);
        

        Date date = SessionStore.CurrentDate.getTime();

        GregorianCalendar EndDate
        = new GregorianCalendar();

        EndDate.setTime(date);

        SessionStore.EndDate = EndDate;

        SimpleDateFormat formatter
        = new SimpleDateFormat ("MMM dd, yyyy");
        String DateString = formatter.format(date);
        

        System.out.println("Button Label = " + DateString);

        btnEndDate.setLabel(DateString);
        
	}
	
	/**
	 * Update compares the range in epoch milliseconds. Equal times pass, and only a start later
	 * than the end shows the warning and skips init. For example, a start of 00:00:00 on day 5
	 * against an end of 23:59:59 on day 4 is about one second later, so it is rejected.
	 */
	void JButton6_actionPerformed(ActionEvent event) {

		long StartTime
		= SessionStore.StartDate.getTime().getTime();
		                  
		long EndTime
		= SessionStore.EndDate.getTime().getTime(); 
		                  
		if (StartTime > EndTime) {
		      Warning warning
		        = new Warning();
		      warning.setLabel("Invalid time range !");
		      warning.setVisible(true);

		    return;
		 }
		
		init();
	}
	
	/**
	 * Print: the NotesType tests are separate ifs, but their values are distinct, so at most one
	 * viewer prints. Each print is followed by an Update with a null event, which rechecks the
	 * range and reruns init.
	 */
	void JButton2_actionPerformed(ActionEvent event) {

		if(SessionStore.NotesType == 12){
			NNPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if(SessionStore.NotesType == 2){
			SNPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if(SessionStore.NotesType == 3){
			SPPanel01.printPanel();
			JButton6_actionPerformed(null);
		}
		if(SessionStore.NotesType == 5){
			SPPanel02.printPanel();
			JButton6_actionPerformed(null);
		}
		if(SessionStore.NotesType == 6){
			TDPanel01.printPanel();
			JButton6_actionPerformed(null);
		}
		if(SessionStore.NotesType == 7){
			TDPanel02.printPanel();
			JButton6_actionPerformed(null);
		}
		if(SessionStore.NotesType == 8){
			TNPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if(SessionStore.NotesType == 9){
			MNPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		// Here FoodNotesType 1 prints FNPanel and every other value prints FCNPanel.
		if(SessionStore.NotesType == 10){
			if(SessionStore.FoodNotesType == 1){
				FNPanel.printPanel();
			}
			else{
				FCNPanel.printPanel();
			}
			JButton6_actionPerformed(null);
		}
		if(SessionStore.NotesType == 11){
			ANPanel.printPanel();
			JButton6_actionPerformed(null);
		}
		if(SessionStore.NotesType == 13){
			OTPanel.printPanel();
			JButton6_actionPerformed(null);
		}		
	}
	
	public void Proceed(Object obj, Object message) {
	}
	
	/**
	 * Handles only a call from the NotesData02max window; calls from any other source are ignored.
	 * It hides that window, shows the main window again and moves the matching viewer back into
	 * the viewport, sized 699 by 312 to sit inside the 700 by 315 scroll pane. It then restores
	 * that viewer's toolbar and shows this panel.
	 */
	public void Back(Object obj, Object message) {
		if(obj instanceof NotesData02max){
			nd2max.setVisible(false);
			((mainWindow)pe).setVisible(true);
			if(SessionStore.NotesType == 2){
				JScrollPane1.getViewport().add(SNPanel);
				SNPanel.changeViewer(699,312);
				replaceToolbar(SNPanel.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 3){
				JScrollPane1.getViewport().add(SPPanel01);
				SPPanel01.changeViewer(699,312);
				replaceToolbar(SPPanel01.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 5){
				JScrollPane1.getViewport().add(SPPanel02);
				SPPanel02.changeViewer(699,312);
				replaceToolbar(SPPanel02.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 6){
				JScrollPane1.getViewport().add(TDPanel01);
				TDPanel01.changeViewer(699,312);
				replaceToolbar(TDPanel01.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 7){
				JScrollPane1.getViewport().add(TDPanel02);
				TDPanel02.changeViewer(699,312);
				replaceToolbar(TDPanel02.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 8){
				JScrollPane1.getViewport().add(TNPanel);
				TNPanel.changeViewer(699,312);
				replaceToolbar(TNPanel.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 9){
				JScrollPane1.getViewport().add(MNPanel);
				MNPanel.changeViewer(699,312);
				replaceToolbar(MNPanel.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 10
					&& SessionStore.FoodNotesType == 1){
				JScrollPane1.getViewport().add(FNPanel);
				FNPanel.changeViewer(699,312);
				replaceToolbar(FNPanel.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 10
					&& SessionStore.FoodNotesType == 2){
				JScrollPane1.getViewport().add(FCNPanel);
				FCNPanel.changeViewer(699,312);
				replaceToolbar(FCNPanel.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 11){
				JScrollPane1.getViewport().add(ANPanel);
				ANPanel.changeViewer(699,312);
				replaceToolbar(ANPanel.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 12){
				JScrollPane1.getViewport().add(NNPanel);
				NNPanel.changeViewer(699,312);
				replaceToolbar(NNPanel.getJasperToolbar());
			}
			else if(SessionStore.NotesType == 13){
				JScrollPane1.getViewport().add(OTPanel);
				OTPanel.changeViewer(699,312);
				replaceToolbar(OTPanel.getJasperToolbar());
			}
			setVisible(true);
		}
	}
}
