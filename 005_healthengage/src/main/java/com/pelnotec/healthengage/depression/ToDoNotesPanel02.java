/*
 * Builds a day-by-day to-do report for a chosen date range and shows it in an embedded report
 * viewer, with a hand-drawn page layout kept alongside for printing through Printable.
 * setDateRange must be called first: it copies the range, counts the to-dos on each day with
 * calculatePosition, then walks the days turning each to-do into a report bean. The day's
 * emotional and physical score ranges and its life event are attached to that day's last bean. The
 * beans fill a compiled Jasper report whose viewer changeViewer places in the panel, and
 * printPanel sends that filled report to a printer. drawOneDayNotes and print share the running y
 * position pos, from which getTotalPage derives the page count.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.UserQuestion;
import com.pelnotec.healthengage.comm.UserQuestionControl;
import com.pelnotec.healthengage.depression.beans.ToDoDBean;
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
import java.util.Calendar;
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

public class ToDoNotesPanel02 extends JPanel implements Printable {

	// Private Global Variables.....
	private boolean toPrinter;

	private int LeftBuffer;

	private int RightBuffer;

	private PageFormat pageFormat;

	private GregorianCalendar StartDate;

	private GregorianCalendar EndDate;

	private Vector CurrentUserToDoQuestionVector;

	private Vector CurrentUserToDoQuestionDefVector;

	private Vector CurrentUserSelectedMRecordVector;

	private int days;

	private int allRecordsNum;

	private JPanel jasperToolbar;

	/**
	 * Filled report from the last successful setDateRange; it is set to null when loading or
	 * filling fails, and printPanel prints it.
	 */
	private JasperPrint jp;
	
	 /**
	  * Number of to-dos on each day of the range, with index 0 being the start day; setDateRange
	  * sizes it to size+1.
	  */
	 int ToDoInEachDay[];

	 /**
	  * pos is the running y coordinate that drawOneDayNotes advances and getTotalPage divides into
	  * pages; size is the whole-day span of the range, so the range covers size+1 days.
	  */
	 int pos,size,sleepHours;

	public Graphics NotesGraph;
	
	/**
	 * Viewer for jp, created in setDateRange; changeViewer needs it to be set.
	 */
	HealthEngageJRViewer viewer ; 

	public ToDoNotesPanel02() {

		// With no layout manager, children show only where setBounds puts them, as changeViewer
		// does for the viewer.
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
		

		LeftBuffer = 10;

		RightBuffer = 0;

		pageFormat = new PageFormat();

		CurrentUserToDoQuestionVector = new Vector();
		CurrentUserToDoQuestionDefVector = new Vector();
	}

	/**
	 * Copies both dates, so later changes to the caller's calendars do not shift the range. Only
	 * the calendar day of each end counts toward the day span, while G01 and G02 themselves also
	 * supply the report's From and To dates.
	 */
	public void setDateRange(GregorianCalendar G01, GregorianCalendar G02) {

		StartDate = new GregorianCalendar();
		StartDate.setTime(G01.getTime());

		EndDate = new GregorianCalendar();
		EndDate.setTime(G02.getTime());

		CurrentUserToDoQuestionVector = UserQuestionControl
				.getCurrentUserSelectedToDoQuestionVector(StartDate, EndDate);
		System.out.println("size of CurrentUserToDoQuestionVector: "
				+ CurrentUserToDoQuestionVector.size()
				+ "\n\n\n\n\n\n\n\n");

		// The TotalRecords report parameter and the getPreferredSize height both use this count.
		allRecordsNum = CurrentUserToDoQuestionVector.size();
		
		// The span is in whole calendar days. Jan 1 to Jan 3 gives 2, so the array at 108 gets 3
		// slots, one per day.
		size = (int) Math.round((new GregorianCalendar(EndDate.get(Calendar.YEAR),
				EndDate.get(Calendar.MONTH), EndDate.get(Calendar.DAY_OF_MONTH))
				.getTime().getTime() - new GregorianCalendar(StartDate.get(Calendar.YEAR),
				StartDate.get(Calendar.MONTH), StartDate.get(Calendar.DAY_OF_MONTH))
				.getTime().getTime()) / (1000.0 * 60 * 60 * 24));
		
		ToDoInEachDay=new int[size+1];
		// count the to-dos on each day of the range
		calculatePosition();

		// build one report bean per to-do of every day in the range
		int year = StartDate.get(Calendar.YEAR);
		int month = StartDate.get(Calendar.MONTH);
		int date = StartDate.get(Calendar.DAY_OF_MONTH);
		// dateGp lives across all days, so a date heading appears only on the first bean carrying
		// it in the whole report; later beans with the same date get an empty date but keep
		// dateGroup for grouping.
		HashSet dateGp = new HashSet();
		HashSet todoNameHashSet;
		ArrayList ToDoBeanArrayList = new ArrayList();
		// today walks from midnight of the start day, one day per pass, and is cloned for each
		// query so the end calendar is a separate object.
		GregorianCalendar today = new GregorianCalendar(year, month, date);

		for (int j = 0; j <= size; j++) {
			// Names seen on this day only; it is reset every day, so a repeated to-do name is
			// blanked only within the same day.
			todoNameHashSet=new HashSet();
			// Days that calculatePosition counted as empty are skipped entirely and produce no
			// beans.
			if (ToDoInEachDay[j]>0) {

				SimpleDateFormat formatter = new SimpleDateFormat(
						"MMM dd, yyyy - EEEEEEEE");

				Vector CurrentUserSelectedTodo = UserQuestionControl
						.getCurrentUserSelectedToDoQuestionVector(today,
								(GregorianCalendar) today.clone());

				// This local size shadows the field, so the outer loop bound j <= size still reads
				// the day span.
				int size = CurrentUserSelectedTodo.size();

				UserQuestion todo = null;

				SimpleDateFormat formatter2 = new SimpleDateFormat(
						"MMM dd, yyyy    EEEEEEEE");

				String startDay;
				
				GregorianCalendar start = new GregorianCalendar();
				GregorianCalendar end = new GregorianCalendar();
	
				
				// After the loop below, beans refers to the last bean added for the day, which
				// receives the day's mood and life-event values; if the query returns nothing,
				// this fresh bean is never added to the list.
				ToDoDBean beans = new ToDoDBean();
				
				for (int k = 0; k < size; k++) {
					todo = (UserQuestion) CurrentUserSelectedTodo.get(k);
					start = todo.getCreateDate();		
					startDay = formatter2.format(start.getTime());
					beans = new ToDoDBean();
					beans.setDateGroup(startDay);
					if (!dateGp.contains(startDay)) {
						beans.setDate(startDay);
						dateGp.add(startDay);
					}else{
						beans.setDate("");
					}
					String name=todo.getQuestionName();
					
					if (!todoNameHashSet.contains(name)) {
						beans.setTodo(name);
						todoNameHashSet.add(name);
					}else{
						beans.setTodo("");
					}
					ToDoBeanArrayList.add(beans);
				}

				String lifeEvent = "";

				

				int physicalLow = 0;

				int physicalHigh = 0;
				
				int emotionalLow = 0;

				int emotionalHigh = 0;

				CurrentUserSelectedMRecordVector = MRecordControl
						.getCurrentUserSelectedMRecordVector(today,
								(GregorianCalendar) today.clone());

				size = CurrentUserSelectedMRecordVector.size();
				System.out
						.println("size of CurrentUserSelectedMRecordVector: "
								+ size);

				MRecord mrecord = null;
				
				String dataString1 = "";

				String dataString2 = "";
				//Loop through everything in around in that day..then determine the range for emotion and physical feeling and life event
				
				for (int k = 0; k < size; k++) {

					mrecord = (MRecord) CurrentUserSelectedMRecordVector
							.get(k);
					

					System.out.println("MRecord # " + k + "\n"
							+ mrecord.toString());

					// Builds comma-separated lists of every index in record order, with no comma
					// after the last; for example, emotion indexes 3, 5 and 2 give "3, 5, 2".
					if (k<size-1) {
					dataString1=dataString1+mrecord.getEmotionFeelingIndex()+", ";
					
					dataString2=dataString2+mrecord.getPhysicalFeelingIndex()+", ";}else{
						dataString1=dataString1+mrecord.getEmotionFeelingIndex();
						dataString2=dataString2+mrecord.getPhysicalFeelingIndex();
					}
					
					// The first record seeds all four bounds and later records only widen them, so
					// 3, 5, 2 yields the range 2 - 5.
					if (k==0) {
						emotionalLow=mrecord.getEmotionFeelingIndex();
						emotionalHigh=mrecord.getEmotionFeelingIndex();
						physicalLow=mrecord.getPhysicalFeelingIndex();
						physicalHigh=mrecord.getPhysicalFeelingIndex();
					}else{
						if (mrecord.getEmotionFeelingIndex()<emotionalLow) {
							emotionalLow=mrecord.getEmotionFeelingIndex();
						}
						if (mrecord.getEmotionFeelingIndex()>emotionalHigh) {
							emotionalHigh=mrecord.getEmotionFeelingIndex();
						}
						if (mrecord.getPhysicalFeelingIndex()<physicalLow) {
							physicalLow=mrecord.getPhysicalFeelingIndex();
						}
						if (mrecord.getPhysicalFeelingIndex()>physicalHigh) {
							physicalHigh=mrecord.getPhysicalFeelingIndex();
						}
					}

					
				}
				
				// A 0 - 0 range reads as no data, which covers both a day with no records and one
				// whose records are all 0; otherwise the text is, for example, "2 - 5 (3, 5, 2)".
				if ((emotionalLow==0)&&(emotionalHigh==0)) {
					beans.setEmotional("None Recorded");
				}else{
					beans.setEmotional(emotionalLow+" - "+emotionalHigh+" ("+dataString1+")");
				}
				
				if ((physicalLow==0)&&(physicalHigh==0)) {
					beans.setPhysical("None Recorded");
				}else{
					beans.setPhysical(physicalLow+" - "+physicalHigh+" ("+dataString2+")");
				}
				
				// Each non-empty life event overwrites the previous one on the bean, so the last
				// such record of the day is the one kept.
				boolean allEmpty=true;
				for (int k = 0; k < size; k++) {

					mrecord = (MRecord) CurrentUserSelectedMRecordVector
							.get(k);

					lifeEvent = mrecord.getLifeEvent();
					if (!lifeEvent.equals("") ) {
						beans.setLifeEvent(lifeEvent);
						allEmpty=false;
					}

				 
				}
				
				if (allEmpty) {
					beans.setLifeEvent("None Recorded");
				}
				
			}
			// Advanced on every pass, including skipped days, so today stays aligned with index j.
			today.add(Calendar.DATE, 1);
		}
		
		
		
		
		try {
			HashMap parameterMap = new HashMap();
			// UserInfoControl.CurrentUser must already hold the loaded user, since its ID is
			// passed as the UserID parameter.
			parameterMap.put("UserID", UserInfoControl.CurrentUser
					.getUserID());
			parameterMap.put("TodaysDate",IConstants.DATE_FORMAT.format(new Date()));
			parameterMap.put("FromDate",IConstants.DATE_FORMAT.format(G01.getTime()));
			parameterMap.put("ToDate",IConstants.DATE_FORMAT.format(G02.getTime()));
			parameterMap.put("TotalRecords", String.valueOf(allRecordsNum));
			
			
			
			// The report file is resolved against the working directory. Any load or fill failure
			// is shown in a warning, and the panel and jp are cleared.
			JasperReport jasperReport = (JasperReport) JRLoader
					.loadObject("./reports/r_todo_d.jasper");
			jp = JasperFillManager.fillReport(jasperReport, parameterMap,
					new JRBeanCollectionDataSource(ToDoBeanArrayList));
			HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
			jasperToolbar = viewer.getToolBar();
			this.viewer = viewer;
			// Fixed viewer size in pixels; the viewer's toolbar is kept separately for
			// getJasperToolbar.
			changeViewer(699, 312);

		} catch (Exception e) {
			e.printStackTrace();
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
	 * Replaces every child with the viewer and pins its bounds and its preferred, minimum and
	 * maximum sizes to x by y; viewer must already be set by a successful setDateRange.
	 */
	public void changeViewer(int x,int y) {
		removeAll();
		add(this.viewer);
		this.viewer.setBounds(0, 0, x, y);
		this.viewer.setSize(x, y);
		this.viewer.setPreferredSize(new Dimension(x, y));
		this.viewer.setMaximumSize(new Dimension(x, y));
		this.viewer.setMinimumSize(new Dimension(x, y));
		this.viewer.setOpaque(true);
		this.viewer.repaint();
		
	}

	/**
	 * Pages are a fixed 500 pixels of pos; for example, pos 1200 gives 1200/500+1 = 3.
	 */
	private int getTotalPage() {
		int pageHeight = 500;
		return pos / pageHeight + 1;
	}

	

	/**
	 * Shifts the drawing up by one imageable page height per index, so page n shows the slice of
	 * the panel starting n page heights down, then paints the panel onto the printer graphics.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

		if (pageIndex > getTotalPage()) {
			return Printable.NO_SUCH_PAGE;
		}

		Graphics2D g2 = (Graphics2D) g;
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY()
				- pageFormat.getImageableHeight() * pageIndex);
		RepaintManager currentManager = RepaintManager.currentManager(this);
		// Double buffering is turned off so paint draws directly on the printer's graphics rather
		// than on an offscreen buffer, and it is turned back on afterwards for screen use.
		currentManager.setDoubleBufferingEnabled(false);
		paint(g2);
		currentManager.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
	}

	
	public Dimension getPreferredSize() {
		
		
		int width = 550;
		// Height grows by 300 pixels per to-do record in the range; for example, 4 records give
		// 550 by 1300.
		int height = 100+allRecordsNum*300;
		System.out.println("============= getPreferredSize: " + height);

		return new Dimension(width, height);
	}

	
	/**
	 * Draws one day's block starting at pos and leaves pos below it: a 22-pixel shaded header with
	 * column titles, one 15-pixel row per to-do with the creation date only on the first row, then
	 * emotional, physical and life-event rows. It also replaces CurrentUserSelectedMRecordVector
	 * with that day's records.
	 */
	public void drawOneDayNotes(Graphics g, GregorianCalendar today) {
		long totalsleep = 0;
		
		SimpleDateFormat formatter = new SimpleDateFormat(
				"MMM dd, yyyy - EEEEEEEE");

		long nighttime = 0;
		long naptime = 0;
		
		// allow a space
		pos = pos + 5;

		// draw background rectangle
		String thisDay = formatter.format(today.getTime());
		String totalSleepString = "Total Sleep: ";

		g.setColor(new Color(230, 230, 195));
		g.fillRect(0, pos, 560, 22);

		g.setColor(new Color(153, 153, 102));
		g.drawLine(0, pos, 560, pos);

		pos += 15;

		// draw title
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.drawString("Date To Do Occurred:", 10, pos);
		g.drawString("To Do(s)", 290, pos);
		g.setColor(new Color(153, 153, 102));
		pos += 7;
		g.drawLine(0, pos, 560, pos);

		Vector CurrentUserSelectedTodo = UserQuestionControl
				.getCurrentUserSelectedToDoQuestionVector(today,
						(GregorianCalendar) today.clone());

		int size = CurrentUserSelectedTodo.size();

		UserQuestion todo = null;

		SimpleDateFormat formatter2 = new SimpleDateFormat(
				"MMM dd, yyyy    EEEEEEEE");

		String startDay;
		GregorianCalendar start = new GregorianCalendar();
		GregorianCalendar end = new GregorianCalendar();

		g.setColor(Color.black);
		
		for (int i = 0; i < size; i++) {

			pos += 15;

			todo = (UserQuestion) CurrentUserSelectedTodo.get(i);
			start = todo.getCreateDate();
			
			startDay = formatter2.format(start.getTime());
			if (i==0) {
				g.drawString(startDay, 10, pos);}
			
			g.drawString(todo.getQuestionName(), 290, pos);
			
			
		}

		pos += 10;
		
		g.drawLine(0, pos, 560, pos);

		String lifeEvent = "";

		int physicalLow = 0;

		int physicalHigh = 0;
		
		int emotionalLow = 0;

		int emotionalHigh = 0;

		CurrentUserSelectedMRecordVector = MRecordControl
				.getCurrentUserSelectedMRecordVector(today,
						(GregorianCalendar) today.clone());

		size = CurrentUserSelectedMRecordVector.size();
		System.out.println("size of CurrentUserSelectedMRecordVector: "
				+ size);

		MRecord mrecord = null;
		
		String dataString1 = "";

		String dataString2 = "";
		//Loop through everything in around in that day..then determine the range for emotion and physical feeling and life event
		
		for (int i = 0; i < size; i++) {

			mrecord = (MRecord) CurrentUserSelectedMRecordVector.get(i);
				
			System.out.println("MRecord # " + i + "\n"
					+ mrecord.toString());

			if (i<size-1) {
			dataString1=dataString1+mrecord.getEmotionFeelingIndex()+", ";
			
			dataString2=dataString2+mrecord.getPhysicalFeelingIndex()+", ";}else{
				dataString1=dataString1+mrecord.getEmotionFeelingIndex();
				dataString2=dataString2+mrecord.getPhysicalFeelingIndex();
			}
			
			if (i==0) {
				emotionalLow=mrecord.getEmotionFeelingIndex();
				emotionalHigh=mrecord.getEmotionFeelingIndex();
				physicalLow=mrecord.getPhysicalFeelingIndex();
				physicalHigh=mrecord.getPhysicalFeelingIndex();
			}else{
				if (mrecord.getEmotionFeelingIndex()<emotionalLow) {
					emotionalLow=mrecord.getEmotionFeelingIndex();
				}
				if (mrecord.getEmotionFeelingIndex()>emotionalHigh) {
					emotionalHigh=mrecord.getEmotionFeelingIndex();
				}
				if (mrecord.getPhysicalFeelingIndex()<physicalLow) {
					physicalLow=mrecord.getPhysicalFeelingIndex();
				}
				if (mrecord.getPhysicalFeelingIndex()>physicalHigh) {
					physicalHigh=mrecord.getPhysicalFeelingIndex();
				}
			}

			
		}
		pos+=15;
		String ss1="Emotional Score Range:";
		g.drawString(ss1 , 150, pos);
		if ((emotionalLow==0)&&(emotionalHigh==0)) {
			g.drawString("None Recorded", 290, pos); 
		}else{
		g.drawString(emotionalLow+" - "+emotionalHigh+" ("+dataString1+")" , 290, pos);
		}
		
		pos+=15;
		String ss2="Physical Score Range:";
		g.drawString(ss2, 150, pos);
		if ((physicalLow==0)&&(physicalHigh==0)) {
			g.drawString("None Recorded", 290, pos);
		}else{
		g.drawString(physicalLow+" - "+physicalHigh+" ("+dataString2+")", 290, pos);
		}
		
		pos+=15;
		String ss3="Life Event:";
		g.drawString(ss3, 150, pos);
		boolean allEmpty=true;
		// Every non-empty life event gets its own row; pos moves down 15 after each one, except
		// when the event came from the last record.
		for (int i = 0; i < size; i++) {

			mrecord = (MRecord) CurrentUserSelectedMRecordVector.get(i);

			lifeEvent = mrecord.getLifeEvent();
			if (!lifeEvent.equals("") ) {
				g.drawString(lifeEvent, 290, pos);
				allEmpty=false;
				if(i!=size-1) pos+=15;
			}

		 
		}
		if (allEmpty) {
			g.drawString("None Recorded", 290, pos);
		}
	}

	private void calculatePosition() {
		// find out everything and store them into arrays until the ending day
		// is reached.
		int year = StartDate.get(Calendar.YEAR);
		int month = StartDate.get(Calendar.MONTH);
		int date = StartDate.get(Calendar.DAY_OF_MONTH);
		GregorianCalendar today1;
		GregorianCalendar today2;

		Vector CurrentDaySelectedToDo = null;

		for (int i = 0; i <= size; i++) {
			// Two separate calendars for the same day give a one-day query, whose result count
			// goes into slot i.
			today1 = new GregorianCalendar(year, month, date);
			today2 = new GregorianCalendar(year, month, date);
			CurrentDaySelectedToDo = UserQuestionControl
					.getCurrentUserSelectedToDoQuestionVector(today1,
							today2);

			ToDoInEachDay[i] = CurrentDaySelectedToDo.size();
			
			date++;
		}
		
		
	}
	
	/**
	 * Prints the filled report jp after showing a print dialog; any failure appears in a warning
	 * instead of being thrown.
	 */
	public void printPanel() {
		try {
			JasperPrintManager.printReport(jp, true);

		} catch (Exception e) {
			Warning w = new Warning();

			w.setLabel("Can't print : " + e.getMessage());

			w.setTitle("Error while printing.");

			w.setVisible(true);
		}
	}

	public void setToPrinter(boolean b) {
		toPrinter = b;
	}

	/**
	 * Toolbar of the viewer from the last successful setDateRange; it is null until setDateRange
	 * or setJasperToolbar sets it.
	 */
	public JPanel getJasperToolbar() {
		return jasperToolbar;
	}

	public void setJasperToolbar(JPanel jasperToolbar) {
		this.jasperToolbar = jasperToolbar;
	}

}
