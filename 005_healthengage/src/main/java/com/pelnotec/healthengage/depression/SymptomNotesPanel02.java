/*
 * Builds a per-day symptom report for a chosen date range in two forms. setDateRange queries each
 * day's symptom answers and mood records and turns them into SymptomDBean rows. It fills a
 * compiled JasperReports template with those rows and places the resulting viewer in this panel;
 * printPanel sends that filled report to a printer. paintComponent and drawOneDayNotes draw the
 * same content straight onto Graphics, moving the shared pos field down the page, and print slices
 * that drawing into pages. setDateRange must run before painting, because it sets StartDate, size
 * and SymptomInEachDay.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.pelnotec.healthengage.depression.beans.SymptomDBean;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class SymptomNotesPanel02 extends JPanel implements Printable
{

	/**
	 * When true, paintComponent draws from x 0 instead of shifting right by LeftBuffer; it is set
	 * through setToPrinter.
	 */
	private boolean toPrinter;
	private int LeftBuffer,RightBuffer;
	private PageFormat   pageFormat;

    /**
     * These are copies of the range ends made in setDateRange, so later changes to the caller's
     * calendars do not move the range.
     */
    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    private Vector CurrentUserSelectedSleepVector;
    private Vector CurrentUserSymptomQuestionVector;
	private Vector CurrentUserSymptomQuestionDefVector;
	private Vector CurrentUserSelectedMRecordVector;
	private int days,allRecordsNum;

		//number of symptoms recorded on each day of the range
		int[] SymptomInEachDay;
		/**
		 * pos is the running y coordinate shared by paintComponent, drawOneDayNotes and
		 * getTotalPage. size is the number of whole days between the range ends, so the day loops
		 * run size+1 times.
		 */
		int pos,size,sleepHours;
		/**
		 * Holds the Graphics from the most recent paintComponent call.
		 */
		public Graphics NotesGraph;
		
	private JPanel jasperToolbar;
	

  /**
   * The filled report built by setDateRange and printed by printPanel; it becomes null when
   * loading or filling fails.
   */
  private JasperPrint jp;
  HealthEngageJRViewer viewer;
  
  /**
   * The layout is null, so children such as the report viewer are placed only through the explicit
   * bounds set in changeViewer.
   */
  public SymptomNotesPanel02(){
    
      setLayout(null);
      setBackground(Color.white);
      setSize(430,270);
	  LeftBuffer=10;
	  RightBuffer=0;
	  pageFormat=new PageFormat();
	  CurrentUserSelectedSleepVector=new Vector();
  	CurrentUserSymptomQuestionVector=new Vector();
	CurrentUserSymptomQuestionDefVector=new Vector();

	}

  public void setDateRange(GregorianCalendar G01, GregorianCalendar G02)
  {
    StartDate=new GregorianCalendar();
    StartDate.setTime(G01.getTime());
    
    EndDate=new GregorianCalendar();
    EndDate.setTime(G02.getTime());
    
    // Fetches the symptom answers for the whole range; only their count is kept, as the record
    // total for the header and the report.
    CurrentUserSymptomQuestionVector=UserQuestionControl.getCurrentUserSelectedSymptomQuestionVector(StartDate,EndDate);
    System.out.println("size of CurrentUserSymptomQuestionVector: "+CurrentUserSymptomQuestionVector.size()+"\n\n\n\n\n\n\n\n");
    allRecordsNum = CurrentUserSymptomQuestionVector.size();
    // Whole days between start and end by millisecond difference; a range from Jan 1 to Jan 3
    // gives 2, so the loops below visit size+1 = 3 days. The daylight-saving offsets of both ends
    // are added back so a range crossing a daylight-saving change keeps its full day count.
    size=(int)((EndDate.getTime().getTime()+EndDate.get(GregorianCalendar.DST_OFFSET)-StartDate.getTime().getTime()-StartDate.get(GregorianCalendar.DST_OFFSET))/86400000L);
	SymptomInEachDay = new int[size+1];
	// Fills SymptomInEachDay, which needs size and StartDate set above; the loop below skips days
	// whose count is zero.
	calculatePosition();

      int year = StartDate.get(GregorianCalendar.YEAR);
      int month = StartDate.get(GregorianCalendar.MONTH);
      int date = StartDate.get(GregorianCalendar.DATE);
      
      // dates spans all days, so each date label is printed once in the whole report; s below is
      // reset per day, so a symptom name can repeat across days.
      HashSet dates = new HashSet();
      ArrayList beans = new ArrayList();

      GregorianCalendar today1;
      // today1 starts at midnight of the start day and moves one day at the end of every pass,
      // even on skipped days, so it stays aligned with index j.
      today1 = new GregorianCalendar(year, month, date);


    for(int j=0;j<=size;j++){
      HashSet s = new HashSet();
      
    	if((SymptomInEachDay[j])>0){
    
      SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy - EEEEEEEE");

      // Start and end are the same day, so this fetches only that day's answers.
      Vector CurrentUserSelectedSymptom = UserQuestionControl.getCurrentUserSelectedSymptomQuestionVector(today1, (GregorianCalendar)today1.clone());

      // This local size hides the field for the rest of the block; the outer loop bound still
      // reads the field.
      int size = CurrentUserSelectedSymptom.size();

      UserQuestion symptomRecord = null;

      SimpleDateFormat startDayFormatter = new SimpleDateFormat("MMM dd, yyyy    EEEEEEEE");
      String startDay;
      GregorianCalendar todayStart = new GregorianCalendar();
      GregorianCalendar todayEnd = new GregorianCalendar();
      SymptomDBean b=new SymptomDBean();
      for(int k = 0; k < size; k++){
        symptomRecord = (UserQuestion)CurrentUserSelectedSymptom.get(k);
        todayStart = symptomRecord.getCreateDate();

        startDay = startDayFormatter.format(todayStart.getTime());
        // Makes one bean per symptom answer; after the loop, b is the day's last row, and the mood
        // summary below is stored there.
        b = new SymptomDBean();
        b.setDateGroup(startDay);
        // show each date only on its first row
        if(!dates.contains(startDay)){
          b.setDate(startDay);
          dates.add(startDay);
        }
        else {
          b.setDate("");
        }
        
      String occurs = symptomRecord.getQuestionName();
      if(!s.contains(occurs)){
        b.setSymptom(occurs);
        s.add(occurs);
      }
      else b.setSymptom("");
      
        beans.add(b);
      }

      // Fetches the mood records for the same single day; their scores and life events are
      // summarised onto that last row.
      CurrentUserSelectedMRecordVector=MRecordControl.getCurrentUserSelectedMRecordVector(today1, (GregorianCalendar)today1.clone());
      size=CurrentUserSelectedMRecordVector.size();
	System.out.println("size of CurrentUserSelectedMRecordVector: "+size);
	  MRecord tempMRecord=null;

   int physicalFeelingHigh=0;
	int physicalFeelingLow=0;
	int emotionalFeelingHigh=0;
	int emotionalFeelingLow=0;

   // s1 and s2 collect the emotional and physical scores as comma-separated lists with no comma
   // after the last score.
   String s1="";
   String s2="";
   String t="";

	for(int i=0;i<size;i++)
	{
	tempMRecord=(MRecord)CurrentUserSelectedMRecordVector.get(i);

	System.out.println("MRecord # "+i+ "\n" + tempMRecord.toString());
	if(i<size-1){
		s1=s1+tempMRecord.getEmotionFeelingIndex()+", ";
		s2=s2+tempMRecord.getPhysicalFeelingIndex()+", ";
	}else{
		s1=s1+tempMRecord.getEmotionFeelingIndex();
		s2=s2+tempMRecord.getPhysicalFeelingIndex();
	}

		// The first record seeds both low and high, and later records widen the range. Emotional
		// scores 3, 5, 2 give low 2, high 5 and the text "2 - 5 (3, 5, 2)".
		if(i==0)
		{
		emotionalFeelingLow=tempMRecord.getEmotionFeelingIndex();
		emotionalFeelingHigh=tempMRecord.getEmotionFeelingIndex();
 		physicalFeelingLow=tempMRecord.getPhysicalFeelingIndex();
		physicalFeelingHigh=tempMRecord.getPhysicalFeelingIndex();
		}
		else
		{
		if(tempMRecord.getEmotionFeelingIndex()<emotionalFeelingLow) emotionalFeelingLow=tempMRecord.getEmotionFeelingIndex();
		if(tempMRecord.getEmotionFeelingIndex()>emotionalFeelingHigh) emotionalFeelingHigh=tempMRecord.getEmotionFeelingIndex();
		if(tempMRecord.getPhysicalFeelingIndex()<physicalFeelingLow) physicalFeelingLow=tempMRecord.getPhysicalFeelingIndex();
		if(tempMRecord.getPhysicalFeelingIndex()>physicalFeelingHigh) physicalFeelingHigh=tempMRecord.getPhysicalFeelingIndex();
		}

	}

	// Low and high both zero means no mood records that day, or only zero scores, and is shown as
	// None Recorded.
	if((emotionalFeelingLow==0)&&(emotionalFeelingHigh==0)){
		b.setEmotional("None Recorded");
	}else{
		b.setEmotional(emotionalFeelingLow+" - "+emotionalFeelingHigh+" ("+s1+")");
	}
	if((physicalFeelingLow==0)&&(physicalFeelingHigh==0)){
		b.setPhysical("None Recorded");
	}else{
		b.setPhysical(physicalFeelingLow+" - "+physicalFeelingHigh+" ("+s2+")");
	}
	// Each non-empty life event overwrites the previous one, so the row keeps the last in record
	// order; flag stays false when there is none.
	boolean flag=false;
	for(int i=0;i<size;i++){
		tempMRecord=(MRecord)CurrentUserSelectedMRecordVector.get(i);
		t=tempMRecord.getLifeEvent();
	if(!t.equals("")) {
		b.setLifeEvent(t);
		flag=true;
	}
	}
	if(!flag){
		b.setLifeEvent("None Recorded");
	}

	}
     today1.add(today1.DATE, 1);
  }
  try{
    HashMap parameterMap = new HashMap();
    // These are the report header parameters; the range is formatted from the caller's G01 and
    // G02, not from the copies.
    parameterMap.put("UserID", UserInfoControl.CurrentUser.getUserID());
    parameterMap.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
    parameterMap.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
    parameterMap.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
    parameterMap.put("TotalRecords", String.valueOf(allRecordsNum));
    JasperReport jasperReport = 
      (JasperReport)JRLoader.loadObject("./reports/r_symptom_d.jasper");
    jp = JasperFillManager.fillReport(jasperReport, parameterMap, new JRBeanCollectionDataSource(beans));
    
    HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
      jasperToolbar = viewer.getToolBar();
      
      this.viewer = viewer;
     changeViewer(699,312);
  } catch(Exception e){
    e.printStackTrace();
    // On failure the panel is emptied and jp is cleared, so no earlier report stays on screen; a
    // Warning window then shows the message.
    jp = null;
    removeAll();
    repaint();
    Warning loadts = new Warning();
    loadts.setLabel("Can't load report : " + e.getMessage());
    loadts.setTitle("Error while loading report.");
    loadts.setVisible(true);
  }
  }
  
  /**
   * Replaces every child with the viewer and pins its bounds, preferred, minimum and maximum size
   * to x by y, so any layout sees the same size.
   */
  public void changeViewer(int x, int y)
	{
		removeAll();
		add(viewer);
		viewer.setBounds(0, 0, x, y);
		viewer.setSize(x, y);
		viewer.setPreferredSize(new Dimension(x,y));
		viewer.setMaximumSize(new Dimension(x,y)); 
		viewer.setMinimumSize(new Dimension(x,y));
		viewer.setOpaque(true);
		viewer.repaint();
	}

  /**
   * Draws the header, then one block for each day that has symptoms, using the counts that
   * setDateRange stored.
   */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    NotesGraph=g;
	int buffer=0,start=80;
    int h=55;
    if (toPrinter) {
		buffer=0;
	}
	else {
		buffer=LeftBuffer;
	}
    // On screen everything shifts right by LeftBuffer (10 pixels); when printing, drawing starts
    // at x 0.
    g.translate(buffer,0);
    g.setFont(new Font("SansSerif", Font.PLAIN, 11));
    g.setColor(Color.black);
      GregorianCalendar today = new GregorianCalendar();
      Date dday = today.getTime();
      SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy");
      g.drawString("Generated on:"+formatter.format(dday),0,20);
      g.drawString("UserID: "+UserInfoControl.CurrentUser.getUserID(),380,20);
     g.drawLine(0,25,560,25);
	g.setFont(new Font("SansSerif", Font.BOLD,14));
	g.setColor(new Color(8,72,196));
    g.setFont(new Font("SansSerif", Font.BOLD, 11));
    g.setColor(new Color(8,72,196));
    g.drawString("HealthEngage Depression: Symptom Report (by Date)",0,40);
  	g.setColor(Color.black);
     g.drawLine(0,60,560,60);
    g.drawString("Date range : "+formatter.format(StartDate.getTime())+" -- "+formatter.format(EndDate.getTime()),0,h);
    g.drawString("Records located: "+allRecordsNum,380,h);
	g.setColor(new Color(8,72,196));
	g.fillRect(0,h+15,560,20);
	g.setColor(Color.white);
    g.drawString("Recorded Sleep:",10,h+30);
    pos=h+30;

      int year = StartDate.get(GregorianCalendar.YEAR);
      int month = StartDate.get(GregorianCalendar.MONTH);
      int date = StartDate.get(GregorianCalendar.DATE);

    // pos restarts at 80 on every paint, then grows by 20 plus whatever drawOneDayNotes adds for
    // each drawn day.
    pos=start;
    for(int j=0;j<=size;j++){
    	if((SymptomInEachDay[j])>0){
		pos=pos+20;
		drawOneDayNotes(g, new GregorianCalendar(year, month, date));
    	}
    // date can exceed the month's length; GregorianCalendar is lenient by default, so day 32 of
    // March becomes April 1.
    date++;
    }

  }


	/**
	 * Computes the page count from the last painted height at 500 pixels a page: pos 1250 gives
	 * 1250/500+1 = 3.
	 */
	private int getTotalPage()
	{
	    int TotalPage;
		int totalPanelHeight;
		totalPanelHeight=pos;
		TotalPage=totalPanelHeight/500+1;
		return TotalPage;
	}

    /**
     * Each page paints the whole panel shifted up by pageIndex imageable heights, so page 1 shows
     * what lies just below page 0.
     */
    public int print(Graphics g,PageFormat pageFormat,int pageIndex)
    {
        if (pageIndex > getTotalPage()) {
           return NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
      g2.translate(pageFormat.getImageableX(),
                     pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex );
        // Double buffering is turned off while painting into the printer Graphics, so drawing goes
        // straight to it, and is turned back on afterwards.
        RepaintManager currentManager = RepaintManager.currentManager(this);
       currentManager.setDoubleBufferingEnabled(false);
      paint(g2);
      currentManager.setDoubleBufferingEnabled(true);
        return PAGE_EXISTS;
    }
	/**
	 * Height grows 300 pixels per symptom answer in the range, so 4 answers give 100+4*300 = 1300.
	 */
	public java.awt.Dimension getPreferredSize()
    {
        int w=550,h=100+allRecordsNum*300;;
	  System.out.println("============= getPreferredSize: "+h);
        return new Dimension(w,h);
    }

/**
 * Draws one day's block starting at pos and leaves pos at its bottom for the next block. It
 * repeats the queries and score summary of setDateRange but draws them instead of building beans.
 */
public void drawOneDayNotes(Graphics g, GregorianCalendar today){
      SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy - EEEEEEEE");
      Date ddate;
      String day;
      long totalDuration=0, nightDuration=0, napDuration=0;

      pos=pos+5;
      ddate = today.getTime();
      day = formatter.format(ddate);

      String totalLabel;
      totalLabel="Total Sleep: ";
      g.setColor(new Color(230,230,195));
      g.fillRect(0,pos,560,22);
	g.setColor(new Color(153,153,102));
      g.drawLine(0,pos,560,pos);
pos=pos+15;

	g.setColor(Color.black);
       g.setFont(new Font("SansSerif", Font.BOLD, 11));
	g.drawString("Date Symptom Occurred:",10,pos);
       g.drawString("Symptom(s)",290,pos);
	g.setColor(new Color(153,153,102));
	 pos=pos+7;
      g.drawLine(0,pos,560,pos);

      Vector CurrentUserSelectedSymptom = UserQuestionControl.getCurrentUserSelectedSymptomQuestionVector(today, (GregorianCalendar)today.clone());

      int size = CurrentUserSelectedSymptom.size();

      UserQuestion symptomRecord = null;

      SimpleDateFormat startDayFormatter = new SimpleDateFormat("MMM dd, yyyy    EEEEEEEE");
      String startDay;
      GregorianCalendar todayStart = new GregorianCalendar();
      GregorianCalendar todayEnd = new GregorianCalendar();

	g.setColor(Color.black);

      for(int i = 0; i < size; i++){
        pos=pos+15;
        symptomRecord = (UserQuestion)CurrentUserSelectedSymptom.get(i);
        todayStart = symptomRecord.getCreateDate();

        startDay = startDayFormatter.format(todayStart.getTime());
	// The date is drawn only beside the first symptom; each later answer adds a row with just its
	// name, 15 pixels lower.
	if(i==0) g.drawString(startDay,10,pos);
        g.drawString(symptomRecord.getQuestionName(),290,pos);
	}

	pos=pos+10;
	g.drawLine(0,pos,560,pos);

      // Overwrites the shared field with this day's mood records.
      CurrentUserSelectedMRecordVector=MRecordControl.getCurrentUserSelectedMRecordVector(today, (GregorianCalendar)today.clone());
      size=CurrentUserSelectedMRecordVector.size();
	System.out.println("size of CurrentUserSelectedMRecordVector: "+size);
	  MRecord tempMRecord=null;

   int physicalFeelingHigh=0;
	int physicalFeelingLow=0;
	int emotionalFeelingHigh=0;
	int emotionalFeelingLow=0;

   String s1="";
   String s2="";
   String t="";

	for(int i=0;i<size;i++)
	{
	tempMRecord=(MRecord)CurrentUserSelectedMRecordVector.get(i);

	System.out.println("MRecord # "+i+ "\n" + tempMRecord.toString());
	if(i<size-1){
		s1=s1+tempMRecord.getEmotionFeelingIndex()+", ";
		s2=s2+tempMRecord.getPhysicalFeelingIndex()+", ";
	}else{
		s1=s1+tempMRecord.getEmotionFeelingIndex();
		s2=s2+tempMRecord.getPhysicalFeelingIndex();
	}

		if(i==0)
		{
		emotionalFeelingLow=tempMRecord.getEmotionFeelingIndex();
		emotionalFeelingHigh=tempMRecord.getEmotionFeelingIndex();
 		physicalFeelingLow=tempMRecord.getPhysicalFeelingIndex();
		physicalFeelingHigh=tempMRecord.getPhysicalFeelingIndex();
		}
		else
		{
		if(tempMRecord.getEmotionFeelingIndex()<emotionalFeelingLow) emotionalFeelingLow=tempMRecord.getEmotionFeelingIndex();
		if(tempMRecord.getEmotionFeelingIndex()>emotionalFeelingHigh) emotionalFeelingHigh=tempMRecord.getEmotionFeelingIndex();
		if(tempMRecord.getPhysicalFeelingIndex()<physicalFeelingLow) physicalFeelingLow=tempMRecord.getPhysicalFeelingIndex();
		if(tempMRecord.getPhysicalFeelingIndex()>physicalFeelingHigh) physicalFeelingHigh=tempMRecord.getPhysicalFeelingIndex();
		}

	}

	pos=pos+15;
	String ss1="Emotional Score Range:";
	 g.drawString(ss1,150,pos);
	if((emotionalFeelingLow==0)&&(emotionalFeelingHigh==0)){
		g.drawString( "None Recorded",290,pos);
	}else{
		g.drawString(emotionalFeelingLow+" - "+emotionalFeelingHigh+" ("+s1+")",290,pos);
	}

	pos=pos+15;
	String ss2="Physical Score Range:";
	 g.drawString(ss2,150,pos);
	if((physicalFeelingLow==0)&&(physicalFeelingHigh==0)){
		g.drawString( "None Recorded",290,pos);
	}else{
		g.drawString(physicalFeelingLow+" - "+physicalFeelingHigh+" ("+s2+")",290,pos);
	}

	pos=pos+15;
	String ss3="Life Event:";
	 g.drawString(ss3,150,pos);

	// Each non-empty life event is drawn on its own line; pos moves down 15 after it unless it
	// came from the last record.
	boolean flag=false;
	for(int i=0;i<size;i++){
	tempMRecord=(MRecord)CurrentUserSelectedMRecordVector.get(i);
	t=tempMRecord.getLifeEvent();
	if(!t.equals("")) 
	{
		g.drawString(t,290,pos);
		flag=true;
		if (i!=size-1) pos=pos+15;
	}
	}
	if(!flag){
		g.drawString("None Recorded",290,pos);
	}
 
}

/**
 * Stores in SymptomInEachDay the number of symptom answers on each day from StartDate through size
 * days later, using one single-day query per day.
 */
private void calculatePosition()
{
int year = StartDate.get(GregorianCalendar.YEAR);
int month = StartDate.get(GregorianCalendar.MONTH);
int date = StartDate.get(GregorianCalendar.DATE);


      GregorianCalendar today1, today2;
	Vector CurrentDaySelectedSymptom=null;

	for(int j=0;j<=size;j++){
	// New calendars are built on each pass from an increasing day number, which the lenient
	// calendar rolls into the following months.
	today1 = new GregorianCalendar(year, month, date);
	today2 = new GregorianCalendar(year, month, date);

      CurrentDaySelectedSymptom = UserQuestionControl.getCurrentUserSelectedSymptomQuestionVector(today1, today2);
		SymptomInEachDay[j]=CurrentDaySelectedSymptom.size();
  
    date++;
  }

}


 public void printPanel(){
  
  try{
    // The true argument opens a print dialog before printing the filled report; any failure is
    // shown in a Warning window.
    JasperPrintManager.printReport(jp, true);
  } catch(Exception e){
    Warning w = new Warning();
    w.setLabel("Can't print : " + e.getMessage());
    w.setTitle("Error while printing.");
    w.setVisible(true);
  }
  
 }


        public void setToPrinter(boolean b){
		toPrinter=b;
	}

	public JPanel getJasperToolbar() {
		return jasperToolbar;
	}

	public void setJasperToolbar(JPanel panel) {
		jasperToolbar = panel;
	}

}
