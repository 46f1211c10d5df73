/*
 * Builds a multi-page cardio report (systolic, diastolic, heart rate, weight) for a chosen date
 * range and shows it in an embedded JasperReports viewer on this panel. setDateRange does the
 * work: it fetches and filters the current user's records, computes per-reading statistics with
 * the inner Statistic class, fills the report and installs the viewer via changeViewer. printPanel
 * later prints the filled report held in jp, so it depends on setDateRange having succeeded first.
 * A separate Graphics-based path uses the shared pos counter: drawOneNote advances it, and print
 * and getTotalPage read it.
 */
package com.pelnotec.healthengage.diet.cardio;

import com.pelnotec.healthengage.comm.MedicationDefControl;
import com.pelnotec.healthengage.depression.HealthEngageJRViewer;
import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.diet.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.diet.beans.CardioBean;
import com.pelnotec.healthengage.util.HelpTool;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.log4j.Logger;

/**
 * Swing panel that hosts the report viewer and also implements Printable, so it can be passed to a
 * Java print job that calls print page by page.
 */
public class CardioNotesPanel extends JPanel implements Printable
{
	/**
	 * Selector codes passed to every Statistic method to pick which MRecord value to read; an
	 * unknown code makes those methods return 0 or -1 without computing.
	 */
	final private int SYSTOLIC = 1;
	final private int DIATOLIC = 2;
	final private int HEARTRATE = 3;
	final private int WEIGHT = 4;

	private static Logger logger = Logger.getLogger(CardioNotesPanel.class);

	private int LeftBuffer = 10;

	private int RightBuffer = 0;

	private PageFormat pageFormat = null;


	/**
	 * These hold the same calendar objects the caller passed in, so the time-of-day changes made
	 * in setDateRange are visible to the caller too.
	 */
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	/**
	 * After setDateRange, holds only records with at least one nonzero reading.
	 */
	private Vector CurrentUserSelectedCardio;

	private int days;
	private int allRecordsNum;

	/**
	 * One summary per reading type, refilled on every setDateRange call.
	 */
	private Statistic systolicStat = new Statistic();
	private Statistic diatolicStat = new Statistic();
	private Statistic heartRateStat = new Statistic();
	private Statistic weightStat = new Statistic();

	int[] NotesInEachDay;
	/**
	 * Running y coordinate in pixels, advanced 20 per row by drawOneNote and divided by 500 in
	 * getTotalPage to count pages.
	 */
	int pos;
	/**
	 * Number of calendar days in the selected range, set in setDateRange.
	 */
	int size;

	public Graphics NotesGraph;
	
	private boolean toPrinter;
	
	/**
	 * Filled report used by printPanel; set to null when loading or filling fails.
	 */
	private JasperPrint jp;
	
	private JPanel jasperToolbar;
	
	HealthEngageJRViewer viewer;


	/**
	 * Null layout means child components, including the viewer, are placed only by the explicit
	 * bounds set in changeViewer.
	 */
	public CardioNotesPanel()
	{
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
		LeftBuffer = 10;

		pageFormat = new PageFormat();
	}


	/**
	 * Must be called before changeViewer or printPanel, because viewer and jp are set only here;
	 * calling it again recomputes everything for the new range.
	 */
	public void setDateRange(GregorianCalendar StartDate, GregorianCalendar EndDate)
	{
		this.StartDate = StartDate;
		// Moving the start to 00:00:00 and the end to 23:59:59 makes the range cover both end days
		// completely.
		this.StartDate.set(Calendar.HOUR_OF_DAY, 0);
		this.StartDate.set(Calendar.MINUTE, 0);
		this.StartDate.set(Calendar.SECOND, 0);

		this.EndDate = EndDate;
		this.EndDate.set(Calendar.HOUR_OF_DAY, 23);
		this.EndDate.set(Calendar.MINUTE, 59);
		this.EndDate.set(Calendar.SECOND, 59);

		CurrentUserSelectedCardio = MRecordControl.getCurrentUserSelectedMRecordVector(StartDate, EndDate);
		HelpTool.sortVector(CurrentUserSelectedCardio, new MRecord(), 0);
		Vector filteredCardioRecords = new Vector();
		// Each value's statistics take only the records that hold that value.
		Vector systolicRecs = new Vector(), diatolicRecs = new Vector(), heartRateRecs = new Vector(), weightRecs = new Vector();
		for (int i = 0; i < CurrentUserSelectedCardio.size(); i++) {
			MRecord mrec = (MRecord) CurrentUserSelectedCardio.get(i);
			// A record is kept for the sequence table if any one of the four readings is nonzero,
			// so a kept row can still show 0 for readings it lacks.
			if (mrec.getBP_High() != 0 || mrec.getBP_Low() != 0 || mrec.getWeight() != 0 || mrec.getHeartRate() != 0) {
				filteredCardioRecords.add(mrec);
			}
			if (mrec.getBP_High() != 0) systolicRecs.add(mrec);
			if (mrec.getBP_Low() != 0) diatolicRecs.add(mrec);
			if (mrec.getHeartRate() != 0) heartRateRecs.add(mrec);
			if (mrec.getWeight() != 0) weightRecs.add(mrec);
		}
		// The list is refilled in place rather than replaced, so any other holder of this vector
		// sees the filtered contents.
		CurrentUserSelectedCardio.clear();
		CurrentUserSelectedCardio.addAll(filteredCardioRecords);
		logger.debug("size of CurrentUserSelectedCardio: " + CurrentUserSelectedCardio.size()+"\n\n\n\n\n\n\n\n");

		allRecordsNum = CurrentUserSelectedCardio.size();

		// These flags are set only when records exist; an empty range leaves them at whatever
		// value they already had.
		if (allRecordsNum > 0)
		{
			SessionStore.CardioDiastolicStat = 1;
			SessionStore.CardioHeartRateStat = 1;
			SessionStore.CardioRecords = 1;
			SessionStore.CardioSystolicStat = 1;
		}

		// get days between selected date range
		size = (int)((EndDate.getTime().getTime() - this.StartDate.getTime().getTime())/(1000*60*60*24)); // in days
		// Truncated division counts whole 24-hour spans, so adding one counts the days
		// inclusively: 1st 00:00:00 to 3rd 23:59:59 is 2 days 23:59:59, truncated to 2, giving 3.
		size = size + 1;
		systolicStat.setDaysCount(size);
		systolicStat.setDailyHigh(systolicStat.getMaxValue(systolicRecs, SYSTOLIC));
		systolicStat.setDailyLow(systolicStat.getMinValue(systolicRecs, SYSTOLIC));
		// With no matching records the mean is 0f/0, which is NaN, and Math.round of NaN is 0, so
		// an empty reading type reports a mean of 0.
		systolicStat.setMean(Math.round(systolicStat.getMeanValue(systolicRecs, SYSTOLIC)));
		systolicStat.setMedian(Math.round(systolicStat.getMedianValue(systolicRecs, SYSTOLIC)));
		// For an empty list the deviation is also NaN, and Math.round of NaN gives 0, so the
		// report shows 0 instead of failing.
		systolicStat.setDeviation((int) Math.round(
				systolicStat.getStandardDeviationValue(systolicRecs, SYSTOLIC)));

		diatolicStat.setDaysCount(size);
		diatolicStat.setDailyHigh(diatolicStat.getMaxValue(diatolicRecs, DIATOLIC));
		diatolicStat.setDailyLow(diatolicStat.getMinValue(diatolicRecs, DIATOLIC));
		diatolicStat.setMean(Math.round(diatolicStat.getMeanValue(diatolicRecs, DIATOLIC)));
		diatolicStat.setMedian(Math.round(diatolicStat.getMedianValue(diatolicRecs, DIATOLIC)));
		diatolicStat.setDeviation((int) Math.round(
				diatolicStat.getStandardDeviationValue(diatolicRecs, DIATOLIC)));

		heartRateStat.setDaysCount(size);
		heartRateStat.setDailyHigh(heartRateStat.getMaxValue(heartRateRecs, HEARTRATE));
		heartRateStat.setDailyLow(heartRateStat.getMinValue(heartRateRecs, HEARTRATE));
		heartRateStat.setMean(Math.round(heartRateStat.getMeanValue(heartRateRecs, HEARTRATE)));
		heartRateStat.setMedian(Math.round(heartRateStat.getMedianValue(heartRateRecs, HEARTRATE)));
		heartRateStat.setDeviation((int) Math.round(
				heartRateStat.getStandardDeviationValue(heartRateRecs, HEARTRATE)));

		weightStat.setDaysCount(size);
		weightStat.setDailyHigh(weightStat.getMaxValue(weightRecs, WEIGHT));
		weightStat.setDailyLow(weightStat.getMinValue(weightRecs, WEIGHT));
		weightStat.setMean(Math.round(weightStat.getMeanValue(weightRecs, WEIGHT)));
		weightStat.setMedian(Math.round(weightStat.getMedianValue(weightRecs, WEIGHT)));
		weightStat.setDeviation((int) Math.round(
				weightStat.getStandardDeviationValue(weightRecs, WEIGHT)));
		
		// If any report file fails to load or fill, the exception is shown in a warning, and the
		// panel and jp are cleared.
		try {
		
		// Parameters for the main report: title-page values, each compiled subreport and a
		// per-subreport map of its statistic values as strings.
		HashMap map = new HashMap();
		
		// title page data
		map.put("UserID", UserInfoControl.CurrentUser.getUserID());
		map.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
		map.put("FromDate", IConstants.DATE_FORMAT.format(StartDate.getTime()));
		map.put("ToDate", IConstants.DATE_FORMAT.format(EndDate.getTime()));
		map.put("TotalRecords", String.valueOf(allRecordsNum));
		
		// subreports
		JasperReport subreport =
			(JasperReport)JRLoader.loadObject("reports/r_cardio_multiple_systolic.jasper");
		
		// All five subreports load from paths relative to the working directory; a missing file
		// throws and lands in the catch block below.
		JasperReport subreport2 =
			(JasperReport)JRLoader.loadObject("reports/r_cardio_multiple_diastolic.jasper");
		
		JasperReport subreport3 =
			(JasperReport)JRLoader.loadObject("reports/r_cardio_multiple_heartrate.jasper");
		
		JasperReport subreport4 =
			(JasperReport)JRLoader.loadObject("reports/r_cardio_multiple_weight.jasper");
		
		JasperReport subreport5 =
			(JasperReport)JRLoader.loadObject("reports/r_cardio_multiple_seq.jasper");
		
		// Systolic subreport
		map.put("SystolicSubReport", subreport);		
		
		// for the systolic subreport
		HashMap tempMap = new HashMap();
		// Every subreport map uses the same six keys, so the four value subreports can share one
		// parameter layout.
		tempMap.put("NumberDays", String.valueOf(systolicStat.getDaysCount()));
		tempMap.put("DailyHigh", String.valueOf(systolicStat.getDailyHigh()));
		tempMap.put("DailyLow", String.valueOf(systolicStat.getDailyLow()));
		tempMap.put("Mean", String.valueOf(systolicStat.getMean()));
		tempMap.put("Median", String.valueOf(systolicStat.getMedian()));
		tempMap.put("StandardDev", String.valueOf(systolicStat.getDeviation()));
		map.put("SystolicMap", tempMap);
		
		// Diastolic subreport
		map.put("DiastolicSubReport", subreport2);

		// for the diatolic subreport
		HashMap tempMap2 = new HashMap();
		tempMap2.put("NumberDays", String.valueOf(diatolicStat.getDaysCount()));
		tempMap2.put("DailyHigh", String.valueOf(diatolicStat.getDailyHigh()));
		tempMap2.put("DailyLow", String.valueOf(diatolicStat.getDailyLow()));
		tempMap2.put("Mean", String.valueOf(diatolicStat.getMean()));
		tempMap2.put("Median", String.valueOf(diatolicStat.getMedian()));
		tempMap2.put("StandardDev", String.valueOf(diatolicStat.getDeviation()));
		map.put("DiastolicMap", tempMap2);

		// HeartRate subreport
		map.put("HeartRateSubReport", subreport3);

		// for the heartRate subreport
		HashMap tempMap3 = new HashMap();
		tempMap3.put("NumberDays", String.valueOf(heartRateStat.getDaysCount()));
		tempMap3.put("DailyHigh", String.valueOf(heartRateStat.getDailyHigh()));
		tempMap3.put("DailyLow", String.valueOf(heartRateStat.getDailyLow()));
		tempMap3.put("Mean", String.valueOf(heartRateStat.getMean()));
		tempMap3.put("Median", String.valueOf(heartRateStat.getMedian()));
		tempMap3.put("StandardDev", String.valueOf(heartRateStat.getDeviation()));
		map.put("HeartRateMap", tempMap3);

		// Weight subreport
		map.put("WeightSubReport", subreport4);

		// for the weightStat subreport
		HashMap tempMap4 = new HashMap();
		tempMap4.put("NumberDays", String.valueOf(weightStat.getDaysCount()));
		tempMap4.put("DailyHigh", String.valueOf(weightStat.getDailyHigh()));
		tempMap4.put("DailyLow", String.valueOf(weightStat.getDailyLow()));
		tempMap4.put("Mean", String.valueOf(weightStat.getMean()));
		tempMap4.put("Median", String.valueOf(weightStat.getMedian()));
		tempMap4.put("StandardDev", String.valueOf(weightStat.getDeviation()));
		map.put("WeightMap", tempMap4);

		// CardioSeq subreport
		map.put("CardioSeqSubReport", subreport5);

		// for the CardioSeq subreport
		ArrayList beans = new ArrayList();

		// Date and time are formatted separately so the sequence table can show them in two
		// columns; the time pattern comes from the user's hour-format setting.
		SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
		SimpleDateFormat formatter2 = new SimpleDateFormat(UserInfo.hourFormatPattern);

		// One bean per filtered record, in the order left by the earlier sort.
		for (int i = 0; i < CurrentUserSelectedCardio.size(); i++) {
			MRecord mrec = (MRecord) CurrentUserSelectedCardio.get(i);
			CardioBean bean = new CardioBean();
			bean.setDate(formatter1.format(mrec.getCreateDate().getTime()));
			bean.setTime(formatter2.format(mrec.getCreateDate().getTime()));
			bean.setSystolic(String.valueOf(mrec.getBP_High()));
			bean.setDiastolic(String.valueOf(mrec.getBP_Low()));
			bean.setHeartRate(String.valueOf(mrec.getHeartRate()));
			bean.setWeight(String.valueOf(mrec.getWeight()));
			beans.add(bean);
		}

		// The sequence rows reach the subreport as a data source passed in a parameter, while the
		// main report itself is filled from an empty source.
		map.put("CardioSeqDataSource", new JRBeanCollectionDataSource(beans));
		map.put("CardioSeqMap", new HashMap());
	
				
		JasperReport report =
			(JasperReport)JRLoader.loadObject("./reports/r_cardio_multiple.jasper");
		
		// The main report takes all its data from parameters, so it is filled with
		// JREmptyDataSource instead of a record source.
		jp = JasperFillManager.fillReport(report, map, new JREmptyDataSource());
		HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
		jasperToolbar = viewer.getToolBar();
		this.viewer = viewer;
		
		// The viewer's toolbar was captured above so an enclosing component can show it through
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
	 * Replaces any earlier children with the viewer at a fixed size; viewer must already be set by
	 * setDateRange, or add receives null.
	 */
	public void changeViewer(int x, int y)
	{
		removeAll();
		add(viewer);
		viewer.setBounds(0, 0, x, y);
		viewer.setSize(x, y);
		viewer.setPreferredSize(new Dimension(x, y));
		viewer.setMaximumSize(new Dimension(x, y));
		viewer.setMinimumSize(new Dimension(x, y));
		viewer.setOpaque(true);
		viewer.repaint();	
	}

	/**
	 * Counts 500-pixel pages from the drawn height in pos; for example, pos 1020 gives 1020/500 =
	 * 2, plus 1, which is 3 pages.
	 */
	private int getTotalPage()
	{
		return (pos / 500) + 1;
	}

	/**
	 * Printable callback: each page paints the whole panel shifted upward by one imageable height
	 * per page index, so page 1 shows the second slice.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
	{
		if (pageIndex > getTotalPage())
		{
			return NO_SUCH_PAGE;
		}

		Graphics2D g2 = (Graphics2D)g;

		// first translate graphics to image coordinate of printer

		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex);
   		// Double buffering is switched off during paint so drawing goes straight to the printer
   		// graphics rather than an offscreen buffer, then switched back on.
   		RepaintManager currentManager = RepaintManager.currentManager(this);
		currentManager.setDoubleBufferingEnabled(false);

		paint( g2 ) ;
		currentManager.setDoubleBufferingEnabled(true);

		return PAGE_EXISTS;
	}


	/**
	 * Height grows 30 pixels per medication definition and per record; for example, 2 definitions
	 * and 5 records give 400 + 60 + 150 = 610.
	 */
	public Dimension getPreferredSize()
	{
		int w; // width
		int h; // height

		w = 500;
		int sizeOfMedDef = MedicationDefControl.CurrentUserMedicationDefVector.size();

		h = 400 + (sizeOfMedDef * 30) + (allRecordsNum * 30); // 30 for each rec
		logger.debug("============= getPreferredSize: " + h);

		return new Dimension(w, h);
	}

	/**
	 * Draws one record as a text row at the current pos, with columns 100 pixels apart starting at
	 * x = 10.
	 */
	public void drawOneNote(Graphics g, MRecord mrec )
	{
		SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
		SimpleDateFormat formatter2 = new SimpleDateFormat(UserInfo.hourFormatPattern);
        
		GregorianCalendar Date = mrec.getCreateDate();

		// set font
		g.setFont(new Font("SansSerif", Font.PLAIN, 11));
		g.setColor(Color.black);

		String date = formatter1.format(Date.getTime());
		String time = formatter2.format(Date.getTime());
		String systolic = String.valueOf(mrec.getBP_High());
		String diastolic = String.valueOf(mrec.getBP_Low());
		String heartRate = String.valueOf(mrec.getHeartRate());
		
		// pos is advanced before drawing, so successive calls stack rows 20 pixels apart.
		pos = pos + 20;

		g.drawString(date, 10, pos);
		g.drawString(time, 110, pos);
		g.drawString(systolic, 210, pos);
		g.drawString(diastolic, 310, pos);
		g.drawString(heartRate, 410, pos);
	}
		
	public void printPanel()
	{
		try
		{
			// The true argument asks JasperReports to show the print dialog before printing the
			// filled report.
			JasperPrintManager.printReport(jp, true);
		}
		catch (Exception e)
		{
			Warning w = new Warning();
			w.setLabel("Can't print : " + e.getMessage());
			w.setTitle("Error while printing.");
			w.setVisible(true);
		}
	}
	
	/**
	 * Only stores the flag; nothing shown here reads it.
	 */
	public void setToPrinter(boolean b)
	{
		this.toPrinter = b;
	}
	
	/**
	 * Returns the viewer toolbar set by the last successful setDateRange, or null before then.
	 */
	public JPanel getJasperToolbar() 
	{
		return jasperToolbar;
	}
	
	public void setJasperToolbar(JPanel jasperToolbar) 
	{
		this.jasperToolbar = jasperToolbar;
	}

	/**
	 * Holds the six summary numbers of one reading type and computes them from a vector of MRecord
	 * objects.
	 */
	class Statistic {
		int daysCount;
		int dailyHigh;
		int dailyLow;
		int mean;
		int median;
		int deviation;

		public Statistic() {
		}

		/**
		 * Seeds the maximum with the first record and then scans every record, the first included;
		 * an empty vector gives 0.
		 */
		public int getMaxValue(Vector mrecs, int type) {
			if (mrecs.size() == 0) {
				return 0;
			}

			// Weight is rounded to an int here and in every other method, so its statistics are
			// whole numbers.
			int max = 0;
			switch (type) {
				case SYSTOLIC:
					max = ((MRecord) mrecs.get(0)).getBP_High();
					break;
				case DIATOLIC:
					max = ((MRecord) mrecs.get(0)).getBP_Low();
					break;
				case HEARTRATE:
					max = ((MRecord) mrecs.get(0)).getHeartRate();
					break;
				case WEIGHT:
					max = Math.round(((MRecord) mrecs.get(0)).getWeight());
					break;
				default: return max;
			}

			// An unknown type code never reaches this loop, because the seeding switch already
			// returned for it.
			Iterator iter = mrecs.iterator();
			while (iter.hasNext()) {
				MRecord mrec = (MRecord) iter.next();
				switch (type) {
					case SYSTOLIC: if (max < mrec.getBP_High()) {
							max = mrec.getBP_High();
						}
						break;
					case DIATOLIC: if (max < mrec.getBP_Low()) {
							max = mrec.getBP_Low();
						}
						break;
					case HEARTRATE: if (max < mrec.getHeartRate()) {
							max = mrec.getHeartRate();
						}
						break;
					case WEIGHT: if (max < mrec.getWeight()) {
							max = Math.round(mrec.getWeight());
						}
						break;
					default: return -1;
				}
			}

			return max;
		}

		/**
		 * Mirrors getMaxValue with the comparison reversed.
		 */
		public int getMinValue(Vector mrecs, int type) {
			if (mrecs.size() == 0) {
				return 0;
			}

			// The caller passes only the records that hold this value, so no missing (0) reading
			// lowers the minimum.
			int min = 0;
			switch (type) {
				case SYSTOLIC: 
					min = ((MRecord) mrecs.get(0)).getBP_High();
					break;
				case DIATOLIC:
					min = ((MRecord) mrecs.get(0)).getBP_Low();
					break;
				case HEARTRATE:
					min = ((MRecord) mrecs.get(0)).getHeartRate();
					break;
				case WEIGHT:
					min = Math.round(((MRecord) mrecs.get(0)).getWeight());
					break;
				default: return min;
			}

			Iterator iter = mrecs.iterator();
			while (iter.hasNext()) {
				MRecord mrec = (MRecord) iter.next();
				switch (type) {
					case SYSTOLIC: if (min > mrec.getBP_High()) {
							min = mrec.getBP_High();
						}
						break;
					case DIATOLIC: if (min > mrec.getBP_Low()) {
							min = mrec.getBP_Low();
						}
						break;
					case HEARTRATE: if (min > mrec.getHeartRate()) {
							min = mrec.getHeartRate();
						}
						break;
					case WEIGHT: if (min > mrec.getWeight()) {
							min = Math.round(mrec.getWeight());
						}
						break;
					default: return -1;
				}
			}

			return min;
		}


		/**
		 * No empty check here: with no records the result is 0f/0, which is NaN, and callers rely
		 * on rounding NaN to 0.
		 */
		public float getMeanValue(Vector mrecs, int type) {
			int sum = 0;

			Iterator iter = mrecs.iterator();
			while (iter.hasNext()) {
				MRecord mrec = (MRecord) iter.next();
				switch (type) {
					case SYSTOLIC: sum += mrec.getBP_High();
						break;
					case DIATOLIC: sum += mrec.getBP_Low();
						break;
					case HEARTRATE: sum += mrec.getHeartRate();
						break;
					// Compound assignment narrows the sum back to int after each addition.
					case WEIGHT: sum += mrec.getWeight();
						break;
					default: return -1;
				}
			}

			// Example: readings 120, 125 and 131 sum to 376, and 376/3 is about 125.33, which the
			// caller rounds to 125.
			return (float) sum / mrecs.size();
		}

		/**
		 * Returns the value at index size/2 of the sorted readings, so with an even count it
		 * returns the upper of the two middle values.
		 */
		public int getMedianValue(Vector mrecs, int type) {
			int median = 0;

			if (mrecs.size() == 0) {
				return 0;
			}

			// Integer division happens before Math.round, so the index is the floor of size/2: 4
			// records give index 2, 5 give index 2. The values are sorted so that the element at
			// that index is the middle value. The bounds check never fires, because size/2 is
			// always below size for a non-empty vector.
			int index = Math.round(mrecs.size()/2);
			if (index > mrecs.size()) {
				index = 0;
			}
			int[] values = new int[mrecs.size()];
			for (int i = 0; i < values.length; i++) {
				MRecord mrec = (MRecord) mrecs.get(i);
				switch (type) {
					case SYSTOLIC: values[i] = mrec.getBP_High(); break;
					case DIATOLIC: values[i] = mrec.getBP_Low(); break;
					case HEARTRATE: values[i] = mrec.getHeartRate(); break;
					case WEIGHT: values[i] = Math.round(mrec.getWeight()); break;
					default: return median;
				}
			}
			// Sorting a local copy leaves the order of the record vector unchanged.
			Arrays.sort(values);
			return values[index];
		}


		/**
		 * Population standard deviation, dividing by the count rather than count minus one, around
		 * the unrounded mean from getMeanValue.
		 */
		public double getStandardDeviationValue(Vector mrecs, int type) {
			float mean = getMeanValue(mrecs, type);
			float sum = 0;

			Iterator iter = mrecs.iterator();
			while (iter.hasNext()) {
				MRecord mrec = (MRecord) iter.next();
				switch (type) {
					case SYSTOLIC:
						sum += (mrec.getBP_High() - mean) * (mrec.getBP_High() - mean);
						break;
					case DIATOLIC:
						sum += (mrec.getBP_Low() - mean) * (mrec.getBP_Low() - mean);
						break;
					case HEARTRATE: sum += (mrec.getHeartRate() - mean) * (mrec.getHeartRate() - mean);
						break;
					case WEIGHT:
						sum += (mrec.getWeight() - mean) * (mrec.getWeight() - mean);
						break;
					default: return -1;
				}
			}

			// Example: readings 120 and 130 have mean 125, squared deviations 25 + 25 = 50, and
			// 50/2 = 25, whose square root is 5.
			return Math.sqrt(sum / mrecs.size());
		}

		/**
		 * Plain accessors used by setDateRange to fill the subreport parameter maps.
		 */
		public int getDaysCount() {
			return daysCount;
		}
		public void setDaysCount(int daysCount) {
			this.daysCount = daysCount;
		}
		public int getDailyHigh() {
			return dailyHigh;
		}
		public void setDailyHigh(int dailyHigh) {
			this.dailyHigh = dailyHigh;
		}
		public int getDailyLow() {
			return dailyLow;
		}
		public void setDailyLow(int dailyLow) {
			this.dailyLow = dailyLow;
		}
		public int getMean() {
			return mean;
		}
		public void setMean(int mean) {
			this.mean = mean;
		}
		public int getMedian() {
			return median;
		}
		public void setMedian(int median) {
			this.median = median;
		}
		public int getDeviation() {
			return deviation;
		}
		public void setDeviation(int deviation) {
			this.deviation = deviation;
		}
	}

}
