/*
 * Builds weekday bar charts of average glucose readings, split into a pre-meal and a post-meal
 * series, in two ways: as JFreeChart panels that go to the screen and the Jasper print report, and
 * as a chart drawn by hand with Graphics. A caller supplies records with setDataVector and picks
 * periods with the setDraw methods. It then calls processDataSource, which filters the records by
 * day-period index and builds one chart per selected period, with fill supplying that chart's
 * fourteen weekday values. The hand-drawn path, drawChart with drawDataSection and
 * drawUnderXScale, lays itself out inside the rectangles that setChartDim derives from ChartDim,
 * and hands the Y axis to chartDraw02. init must run before setToPrinter or configChart because it
 * creates chartDraw02, and printPanel reads the chart panels that the last processDataSource call
 * left behind.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.renderers.JCommonDrawableRenderer;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * This chart draws the bar chart. Data are pre/post daily average glucose 
 * reading for each week day 
 */

public class BarChart_BPanel extends JPanel implements Printable {

	/**
	 * Hold the calendars the caller passed to setDateRange, which moves them to the first and last
	 * second of their days.
	 */
	private GregorianCalendar StartDate, EndDate;
	/**
	 * Shallow copy of the caller's record list, made by setDataVector. processDataSource filters
	 * it into the per-period vectors and hands it unchanged to the entire-day chart. Elements are
	 * cast to MRecord, so an element of any other type fails with a ClassCastException.
	 */
	private Vector DataVector;
	/**
	 * Replaced as given by setUserInfo. The glucose-unit choice in fill and drawDataSection reads
	 * UserInfoControl.CurrentUser rather than this field.
	 */
	private UserInfo CurrentUser;
	/**
	 * Built in processDataSource while drawEntireDay is set. printPanel wraps its chart for the
	 * report.
	 */
	private ChartPanel chartEntireDayPanel;
	
	/**
	 * Choose which period charts processDataSource builds and which charts printPanel places in
	 * the report map. All start false, and each setDraw method changes one of them; nothing is
	 * rebuilt until processDataSource runs again.
	 */
	private boolean drawPreBreakfast, drawPostBreakfast, drawPreLunch, 
	drawPostLunch, drawPreDinner, drawPostDinner, drawBedtime, drawOvernight,
	drawEntireDay 
	;
	
	//These are subsets of data for each period
	private Vector Data_PreBreakfast;
	/**
	 * Each subset is rebuilt by processDataSource only when its flag is on. With the flag off it
	 * keeps whatever it held before, which is empty after init.
	 */
	private Vector Data_PostBreakfast;
	private Vector Data_PreLunch;
	private Vector Data_PostLunch;
	private Vector Data_PreDinner;
	private Vector Data_PostDinner;
	private Vector Data_Bedtime;
	private Vector Data_Overnight;
	/**
	 * Unlike the other subsets, processDataSource points this at DataVector itself instead of
	 * building a filtered copy, so both names refer to one Vector.
	 */
	private Vector Data_EntireDay;
	/**
	 * setToPrinter sets this to 20 for screen size and to 0 for printer size.
	 */
	private int LeftBuffer;
	

	
	/**
	 * Pixel size of the hand-drawn chart. setChartDim derives the three layout rectangles from it,
	 * and drawChartImage allocates an image two pixels larger in each direction.
	 */
	private java.awt.Dimension ChartDim;
	/**
	 * This area has the refernce line and absolute value scale on the left. 
	 */
	private java.awt.Rectangle Rec_LeftYScale;
	/**
	 * The location of this Rectangle is relative to the upper left corner of the
	 * entire chart composite.
	 */
	private java.awt.Rectangle Rec_DataSection;
	/**
	 * This area has the horizental ticker on it, it is right under the data
	 * section.
	 */
	private java.awt.Rectangle Rec_UnderXScale;
	
	//Paramters that define the appearance of the chart
	private int ChartTickerLength = 3;
	/**
	 * Pre-meal colour, used in three places: the pre bars in drawDataSection, the first legend
	 * swatch in drawUnderXScale, and series 0 of every JFreeChart built by processDataSource.
	 */
	java.awt.Color Color_PreBar = SessionStore.Color_App_Orange01;
	/**
	 * Post-meal colour, used for the post bars, the second legend swatch and series 1 of the
	 * JFreeCharts.
	 */
	java.awt.Color Color_PostBar = SessionStore.Color_App_Orange02;

	java.awt.Color Color_HScale = java.awt.Color.lightGray;
	
	/**
	 * Draws the left Y scale. init creates it, setChartDim sizes it and configChart gives it its
	 * range and tickers, so init has to come before the other two.
	 */
	ChartDraw_Scale_YNumeric chartDraw02;
	
	/**
	 * Ticker positions and captions that configChart passes to chartDraw02. Both setters ignore
	 * null, so a null argument keeps the previous array.
	 */
	float[] YScale_TickerValueList;
	String[] YScale_TickerLabelList;
	/**
	 * Set by setScale and passed to chartDraw02 by configChart. The bar heights in fill and
	 * drawDataSection are clamped and scaled against SessionStore.ScaleLow and ScaleHigh instead.
	 * The drawn axis and the bars therefore line up only when both ranges hold the same values.
	 */
	private float scaleLow;
	private float scaleHigh;
	/**
	 * Span computed by setScale; for example, a low of 0 and a high of 300 give 300.
	 */
	private float Yscale; //High - Low, which is the yscale

	
	// jfree: Declare a object of the Chart for the preBreakfast
	private static final boolean freechart = true;
	/**
	 * Each period panel is replaced in processDataSource whenever its flag is set. Otherwise it
	 * keeps the previous chart, or stays null if it was never built.
	 */
	private ChartPanel chartPreBreakfastPanel;
	/**
	 * Same life cycle as chartPreBreakfastPanel, with one panel for each of the other day periods.
	 */
	private ChartPanel chartPostBreakfastPanel,
    				   chartPostLunchPanel,
    				   chartPreLunchPanel,
    				   chartPostDinnerPanel,
					   chartPreDinnerPanel,
					   chartBedtimePanel,
					   chartOvernightPanel;
	
	/**
	 * Initialize my variables.
	 */
	public void init() {
		// Resets the dates, records, flags and period subsets to empty defaults, so calling init
		// again discards the data of an earlier run. A new GregorianCalendar starts at the current
		// date and time.
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		// An empty record list means processDataSource, called before setDataVector, produces
		// empty subsets instead of failing.
		DataVector = new Vector();
		
		CurrentUser = new UserInfo();
	
		drawPreBreakfast = false;
		drawEntireDay = false;
		drawOvernight = false;
		drawPostBreakfast = false;
		drawPostDinner = false;
		drawPostLunch = false;
		drawPreBreakfast = false;
		drawPreDinner = false;
		drawPreLunch = false;

		Data_PreBreakfast = new Vector();
		Data_PostBreakfast = new Vector();
		Data_PreLunch = new Vector();
		Data_PostLunch = new Vector();
		Data_PreDinner = new Vector();
		Data_PostDinner = new Vector();
		Data_Bedtime = new Vector();
		Data_Overnight = new Vector();
		Data_EntireDay = new Vector();
		LeftBuffer = 20;
		
		// Must exist before the setChartDim call below, because setChartDim configures it.
		chartDraw02 = new ChartDraw_Scale_YNumeric();

		
		// Screen size; setToPrinter switches between this and the smaller printer size. Through
		// setChartDim, 525 by 250 gives a left scale of 53 by 225 at the origin, a data section of
		// 473 by 225 at x 53, and a bottom strip of 473 by 25 at y 225.
		setChartDim(new Dimension(525, 250));

	}
	


	/**
	 * Uses a null layout and a fixed 430 by 270 size until processDataSource replaces the layout
	 * with a grid. The constructor does not call init, so init must run before any method that
	 * uses chartDraw02, the rectangles or the record vectors.
	 */
	public BarChart_BPanel() {
	
		setLayout(null);
		setBackground(Color.white);
		setSize(430, 270);
		
	
	}
	
	/**
	 * Highest page index that print reports as existing.
	 */
	private int getTotalPage() {
		return 3;
	}
	
	/**
	 * Performs only the default Swing painting. The visible charts are the child ChartPanels added
	 * by processDataSource, and the hand-drawn chart is rendered into an image by drawChartImage.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	}

	/**
	 * Renders the hand-drawn chart off-screen. The image is ChartDim plus two pixels in each
	 * direction, flooded with the application background, and then drawChart paints onto it; at
	 * screen size the image is 527 by 252. setChartDim must already have run, or ChartDim is null.
	 */
	private BufferedImage drawChartImage(Vector records) {
		BufferedImage img = new BufferedImage((int)ChartDim.getWidth()+2,(int)ChartDim.getHeight()+2,BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(SessionStore.Color_App_Background01);
		g.fillRect(0, 0, (int)ChartDim.getWidth()+2, (int)ChartDim.getHeight()+2);
		
		drawChart(g,records);

		return img;
	}

	
	/**
	 * Draws the Y scale first. The origin shifts to the left scale rectangle because chartDraw02
	 * draws from its own 0,0, then shifts back so the following steps work in chart coordinates
	 * again. drawDataSection and drawUnderXScale position everything with the absolute rectangle
	 * coordinates, so they need no translation.
	 */
	private void drawChart(Graphics g, Vector records) {
		int x,y;
		x = Rec_LeftYScale.x;
		y = Rec_LeftYScale.y;
		g.translate(x, y);
			chartDraw02.draw(g);
		g.translate(-x, -y);
		
		drawDataSection(g,records);
		
		drawUnderXScale(g);

		
		// Borders the top and right edges of the data section. The bottom edge is the axis line
		// that drawUnderXScale draws along the top of its strip.
		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);
			g.drawLine(0, 0, Rec_DataSection.width, 0);
			g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);
		g.translate(-x, -y);

		if (!SessionStore.toPrinter){
			
		}
	}
	
	/**
	* Print the panel. This method uses the jasper report template to print
	* the charts.
	*/
	public void printPanel(){
		// The compiled report is loaded from a path relative to the working directory, so printing
		// depends on the directory the program was started in. Any failure, such as a missing
		// report file or a selected chart whose panel was never built, is caught below: the stack
		// trace is printed and a dialog is shown instead of the exception propagating.
		try{
			JasperReport jasperReport =
				(JasperReport)JRLoader.loadObject("./reports/glucoseLineChartReport.jasper");
			HashMap map = new HashMap();
			// Each chart panel here is created only in processDataSource, and only when its flag
			// is set; a chart whose flag is off is passed as null and the report leaves its band out.
			map.put("entireDayChart", drawEntireDay ? new JCommonDrawableRenderer(chartEntireDayPanel.getChart()) : null);
			map.put("preBreakfastChart", drawPreBreakfast ? new JCommonDrawableRenderer(chartPreBreakfastPanel.getChart()) : null);
			map.put("postBreakfastChart", drawPostBreakfast ? new JCommonDrawableRenderer(chartPostBreakfastPanel.getChart()) : null);
			map.put("preLunchChart", drawPreLunch ? new JCommonDrawableRenderer(chartPreLunchPanel.getChart()) : null);
			map.put("postLunchChart", drawPostLunch ? new JCommonDrawableRenderer(chartPostLunchPanel.getChart()) : null);
			map.put("preDinnerChart", drawPreDinner ? new JCommonDrawableRenderer(chartPreDinnerPanel.getChart()) : null);
			map.put("postDinnerChart", drawPostDinner ? new JCommonDrawableRenderer(chartPostDinnerPanel.getChart()) : null);
			map.put("overnightChart", drawOvernight ? new JCommonDrawableRenderer(chartOvernightPanel.getChart()) : null);
			// The report takes all its content from the parameter map, so an empty data source is
			// passed in place of records.
			JasperPrint jasperPrint =
				JasperFillManager.fillReport(jasperReport, map, new JREmptyDataSource());
			// The true argument opens the print dialog before anything is sent to the printer.
			JasperPrintManager.printReport(jasperPrint, true);
		}catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error printing: " + e.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
		}
	}
                               
	/**
	 * Printable callback in which each page is a slice of the painted panel. The origin moves to
	 * the imageable area and then up by one imageable height per page. For example, with a
	 * 648-point imageable height, page 2 shows the panel from 1296 points down. Indices 0 to 3
	 * return PAGE_EXISTS, and larger ones return NO_SUCH_PAGE.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		if(pageIndex > getTotalPage()){
			return(NO_SUCH_PAGE);
		}
		
		Graphics2D g2d = (Graphics2D) g;
		g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex);
		// Double buffering is switched off while painting so Swing draws straight into the printer
		// graphics rather than into an off-screen buffer, and it is switched back on afterwards.
		RepaintManager currentManager = RepaintManager.currentManager(this);
		currentManager.setDoubleBufferingEnabled(false);
		
		paint(g2d);
		
		currentManager.setDoubleBufferingEnabled(true);
		return(PAGE_EXISTS);
	}
                           
	
	/**
	* Set the printer flag
	*/
	public void setToPrinter(boolean bool){
		
		// SessionStore.toPrinter is static, so this switch is shared with any other code that
		// reads it. The printer size of 455 by 215 gives a scale column of 46 by 194, a data
		// section of 410 by 194 and a strip of 410 by 22, while the screen branch restores 525 by
		// 250. configChart then re-sends the range and tickers, so call setScale and the ticker
		// setters before this, and init before all of them.
		SessionStore.toPrinter = bool;
		if (SessionStore.toPrinter){
			setChartDim(new Dimension(455,215));
			LeftBuffer = 0;
		}else{
			setChartDim(new Dimension(525,250));
			LeftBuffer = 20;
		}
		configChart();
	}
	
	/**
	 * Stores the range for the drawn Y axis, which reaches chartDraw02 only when configChart runs.
	 * For example, 40 and 400 give a Yscale of 360.
	 */
	public void setScale(float lowValue, float highValue) {
		scaleLow = lowValue;
		scaleHigh = highValue;
		Yscale = scaleHigh - scaleLow;
	}
	
	
	/**
	 * A null list is ignored and the earlier array is kept. The array is stored rather than
	 * copied, so edits the caller makes to it afterwards show up at the next configChart.
	 */
	public void setYScale_TickerValueList(float[] YScale_TickerValueList){
		if (YScale_TickerValueList != null) {
			this.YScale_TickerValueList = YScale_TickerValueList;
		}
	}
	
	/**
	 * Follows the same null rule and storage as setYScale_TickerValueList.
	 */
	public void setYScale_TickerLabelList(String[] YScale_TickerLabelList){
		if (YScale_TickerLabelList != null) {
			this.YScale_TickerLabelList = YScale_TickerLabelList;
		}
	}
	

	
	/**
	 * Splits ChartDim into three parts: a left scale column one tenth of the width, a data section
	 * taking the other nine tenths, and a strip one tenth high below both. Each width and height
	 * is rounded separately with Math.round, so at 525 wide the 53-pixel column and the 473-pixel
	 * section together span 526. A null size is ignored and the old rectangles stay. init must
	 * already have created chartDraw02.
	 */
	private void setChartDim(Dimension chartSize){
		if (chartSize == null) return;
		ChartDim = chartSize;

		//Set Rectangles
		//Left Y Scale
		Rec_LeftYScale = new Rectangle(0, 
								0, 
								(int)Math.round(ChartDim.getWidth() * 0.1), 
								(int)Math.round(ChartDim.getHeight() * 0.9));
		//Data Section
		Rec_DataSection = new Rectangle((int)Math.round(ChartDim.getWidth() * 0.1), 
								0, 
								(int)Math.round(ChartDim.getWidth() * 0.9), 
								(int)Math.round(ChartDim.getHeight() * 0.9));
		//Under X Scale, this is under Data Section
		Rec_UnderXScale = new Rectangle((int)Math.round(ChartDim.getWidth() * 0.1), 
								(int)Math.round(ChartDim.getHeight() * 0.9), 
								(int)Math.round(ChartDim.getWidth() * 0.9), 
								(int)Math.round(ChartDim.getHeight() * 0.1));
		//Intialize Cahrt Draw objects
		//YScalde Draw
		chartDraw02.setChartSize(Rec_LeftYScale.width,Rec_LeftYScale.height);
		// Passes the data section width as the grid length, together with the shared tick length,
		// which keeps chartDraw02 in step with the rectangles just computed.
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(ChartTickerLength);
		
	}
	


	/**
	 * Set the start and end date of this current chart.
	 */
	public void setDateRange(GregorianCalendar start, GregorianCalendar end) {
		
		// The caller's calendars are stored and changed in place. The start moves to 00:00:00 and
		// the end to 23:59:59 of their own days, so a start of 14:30:15 becomes midnight of the
		// same date. Milliseconds are left untouched.
		StartDate = start;
		StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
		StartDate.set(GregorianCalendar.MINUTE, 0);
		StartDate.set(GregorianCalendar.SECOND, 0);
		
		EndDate = end;
		EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
		EndDate.set(GregorianCalendar.MINUTE, 59);
		EndDate.set(GregorianCalendar.SECOND, 59);
	}
	
	/**
	 * Set current user info
	 */
	public void setUserInfo(UserInfo uInfo) {
		// Stored as given, with no copy and no null check.
		CurrentUser = uInfo;
	}
	
	/**
	 * Set data records.
	 */
	public void setDataVector(Vector dVec) {
		// Vector.clone is shallow: later additions to or removals from the caller's list do not
		// affect this panel, but the MRecord objects themselves are shared. A null argument throws
		// a NullPointerException.
		DataVector = (Vector)dVec.clone();
	}
	
	
	/**
	 * Each setDraw method only records the choice. Charts and subsets change on the next
	 * processDataSource call, and the report contents change on the next printPanel.
	 */
	public void setDrawPreBreakfast(boolean bl) {
		drawPreBreakfast = bl;
	}
	public void setDrawPostBreakfast(boolean bl) {
		drawPostBreakfast = bl;
	}
	public void setDrawPreLunch(boolean bl) {
		drawPreLunch = bl;
	}
	public void setDrawPostLunch(boolean bl) {
		drawPostLunch = bl;
	}
	public void setDrawPreDinner(boolean bl) {
		drawPreDinner = bl;
	}
	public void setDrawPostDinner(boolean bl) {
		drawPostDinner = bl;
	}
	public void setDrawBedtime(boolean bl) {
		drawBedtime = bl;
	}
	public void setDrawEntireDay(boolean bl) {
		drawEntireDay = bl;
	}
	public void setDrawOvernight(boolean bl) {
		drawOvernight = bl;
	}

	/**
	 * Process this data vector into subset of data, one for each day period.
	 */
	public void processDataSource(){
		//Get Pre-Breakfast info
		if (drawPreBreakfast) {
			// Period indices map to subsets as follows: 1 pre-breakfast, 2 post-breakfast, 3
			// pre-lunch, 4 post-lunch, 5 pre-dinner, 6 post-dinner, 7 bedtime, 8 overnight. A
			// record with any other index reaches only the entire-day chart. A fresh Vector for
			// each run keeps records from an earlier call from piling up.
			Data_PreBreakfast = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i< DataVector.size(); i++) {
				tempRecord = (MRecord)DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 1){
					Data_PreBreakfast.addElement(tempRecord);
				}
			}
		}
		//Post-Breakfast
		if (drawPostBreakfast) {
			Data_PostBreakfast = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i< DataVector.size(); i++) {
				tempRecord = (MRecord)DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 2){
					Data_PostBreakfast.addElement(tempRecord);
				}
			}
		}
		//Pre-Lunch
		if (drawPreLunch) {
			Data_PreLunch = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i< DataVector.size(); i++) {
				tempRecord = (MRecord)DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 3){
					Data_PreLunch.addElement(tempRecord);
				}
			}
		}
		//Post-Lunch
		if (drawPostLunch) {
			Data_PostLunch = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i< DataVector.size(); i++) {
				tempRecord = (MRecord)DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 4){
					Data_PostLunch.addElement(tempRecord);
				}
			}
		}
		//Pre-Dinner
		if (drawPreDinner) {
			Data_PreDinner = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i< DataVector.size(); i++) {
				tempRecord = (MRecord)DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 5){
					Data_PreDinner.addElement(tempRecord);
				}
			}
		}
		//Pos-Dinner
		if (drawPostDinner) {
			Data_PostDinner = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i< DataVector.size(); i++) {
				tempRecord = (MRecord)DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 6){
					Data_PostDinner.addElement(tempRecord);
				}
			}
		}
		//Bedtime
		if (drawBedtime) {
			Data_Bedtime = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i< DataVector.size(); i++) {
				tempRecord = (MRecord)DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 7){
					Data_Bedtime.addElement(tempRecord);
				}
			}
		}
		//Overnight
		if (drawOvernight) {
			Data_Overnight = new Vector();
			MRecord tempRecord = null;
			for (int i = 0; i< DataVector.size(); i++) {
				tempRecord = (MRecord)DataVector.elementAt(i);
				if (tempRecord.getDayPeriodIndex() == 8){
					Data_Overnight.addElement(tempRecord);
				}
			}
		}
		//Entire Day
		if (drawEntireDay) {
			// Shares the vector instead of filtering it, so the entire-day chart averages every
			// record whatever its period.
			Data_EntireDay = DataVector;
		}
		
		// Old chart panels are removed first, so repeated calls replace charts rather than
		// stacking them. With a non-zero row count, GridLayout keeps nine equal rows whatever the
		// number of children. With three charts selected, they take the top three rows and the
		// rest stay blank. Charts are added in this order: entire day, pre-breakfast,
		// post-breakfast, pre-lunch, post-lunch, pre-dinner, post-dinner, bedtime, overnight.
		removeAll();
		// jfree: Create a GridLayout, one row per chart
		setLayout(new GridLayout(9,1));
		
		//EntireDay
		if (drawEntireDay) {
			// Each chart starts from an empty dataset, which fill populates after the panel is
			// added; the plot listens to its dataset, so the chart updates when fill sets values.
			// fill adds the pre row before the post row, which makes pre series 0 and post series
			// 1, matching the two setSeriesPaint calls.
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			JFreeChart chart = ChartFactory.createBarChart(
					"Entire Day Chart",	// chart title			
					"",	// domain axis label			
					"",	// range axis label 			
					dataset,             // data			
					PlotOrientation.VERTICAL,     //orientation			
					true,				// include legend			
					true,				// tooltips			
					false				// urls			
					);
			CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
			renderer.setSeriesPaint(0,Color_PreBar);
			renderer.setSeriesPaint(1,Color_PostBar);
			chartEntireDayPanel = new ChartPanel(chart);
			// Inside the grid, the layout gives each chart the size of its row rather than this
			// preferred 610 by 300.
			chartEntireDayPanel.setPreferredSize(new Dimension(610,300));
			chart.setBackgroundPaint(Color.white);
			add(chartEntireDayPanel);

			fill(dataset, Data_EntireDay);

		}
		
		//Pre-breakfast
		if (drawPreBreakfast) {
			// Same construction as the entire-day chart, but fed only records with period index 1.
			// fill treats that index as pre-meal, so every value lands in the pre series and each
			// post bar shows the empty-group value.
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			JFreeChart chart = ChartFactory.createBarChart(
					"Pre-Breakfast Chart",	// chart title			
					"",	// domain axis label			
					"",	// range axis label 			
					dataset,             // data			
					PlotOrientation.VERTICAL,     //orientation			
					true,				// include legend			
					true,				// tooltips			
					false				// urls			
					);
			CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
			renderer.setSeriesPaint(0,Color_PreBar);
			renderer.setSeriesPaint(1,Color_PostBar);
			chartPreBreakfastPanel = new ChartPanel(chart);
			chartPreBreakfastPanel.setPreferredSize(new Dimension(610,300));
			chart.setBackgroundPaint(Color.white);
			add(chartPreBreakfastPanel);

			fill(dataset, Data_PreBreakfast);
		}
		
		
		//Post-Breakfast
		if (drawPostBreakfast) {
			// Post-breakfast records carry index 2, which fill treats as post-meal, so here the
			// pre series is the one built from empty groups.
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			JFreeChart chart = ChartFactory.createBarChart(
					"Post-Breakfast Chart",	// chart title			
					"",	// domain axis label			
					"",	// range axis label 			
					dataset,             // data			
					PlotOrientation.VERTICAL,     //orientation			
					true,				// include legend			
					true,				// tooltips			
					false				// urls			
					);
			CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
			renderer.setSeriesPaint(0,Color_PreBar);
			renderer.setSeriesPaint(1,Color_PostBar);
			chartPostBreakfastPanel = new ChartPanel(chart);
			chartPostBreakfastPanel.setPreferredSize(new Dimension(610,300));
			chart.setBackgroundPaint(Color.white);
			add(chartPostBreakfastPanel);

			fill(dataset, Data_PostBreakfast);
		}
		
		//Pre-Lunch
		if (drawPreLunch) {
			// Index 3 records are all pre-meal in fill, so the post series comes only from empty
			// groups.
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			JFreeChart chart = ChartFactory.createBarChart(
					"Pre-Lunch Chart",	// chart title			
					"",	// domain axis label			
					"",	// range axis label 			
					dataset,             // data			
					PlotOrientation.VERTICAL,     //orientation			
					true,				// include legend			
					true,				// tooltips			
					false				// urls			
					);
			CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
			renderer.setSeriesPaint(0,Color_PreBar);
			renderer.setSeriesPaint(1,Color_PostBar);
			chartPreLunchPanel = new ChartPanel(chart);
			chartPreLunchPanel.setPreferredSize(new Dimension(610,300));
			chart.setBackgroundPaint(Color.white);
			add(chartPreLunchPanel);

			fill(dataset, Data_PreLunch);
		}
		
		//Post-Lunch
		if (drawPostLunch) {
			// Index 4 records are all post-meal in fill, so the pre series comes only from empty
			// groups.
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			JFreeChart chart = ChartFactory.createBarChart(
					"Post-Lunch Chart",	// chart title			
					"",	// domain axis label			
					"",	// range axis label 			
					dataset,             // data			
					PlotOrientation.VERTICAL,     //orientation			
					true,				// include legend			
					true,				// tooltips			
					false				// urls			
					);
			CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
			renderer.setSeriesPaint(0,Color_PreBar);
			renderer.setSeriesPaint(1,Color_PostBar);
			chartPostLunchPanel = new ChartPanel(chart);
			chartPostLunchPanel.setPreferredSize(new Dimension(610,300));
			chart.setBackgroundPaint(Color.white);
			add(chartPostLunchPanel);

			fill(dataset, Data_PostLunch);
		}
		
		//Pre-Dinner
		if (drawPreDinner) {
			// Index 5 records all fall into the pre series.
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			JFreeChart chart = ChartFactory.createBarChart(
					"Pre-Dinner Chart",	// chart title			
					"",	// domain axis label			
					"",	// range axis label 			
					dataset,             // data			
					PlotOrientation.VERTICAL,     //orientation			
					true,				// include legend			
					true,				// tooltips			
					false				// urls			
					);
			CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
			renderer.setSeriesPaint(0,Color_PreBar);
			renderer.setSeriesPaint(1,Color_PostBar);
			chartPreDinnerPanel = new ChartPanel(chart);
			chartPreDinnerPanel.setPreferredSize(new Dimension(610,300));
			chart.setBackgroundPaint(Color.white);
			add(chartPreDinnerPanel);

			fill(dataset, Data_PreDinner);
		}
		
		//Post-Dinner
		if (drawPostDinner) {
			// Index 6 records all fall into the post series.
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			JFreeChart chart = ChartFactory.createBarChart(
					"Post-Dinner Chart",	// chart title			
					"",	// domain axis label			
					"",	// range axis label 			
					dataset,             // data			
					PlotOrientation.VERTICAL,     //orientation			
					true,				// include legend			
					true,				// tooltips			
					false				// urls			
					);
			
			CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
			renderer.setSeriesPaint(0,Color_PreBar);
			renderer.setSeriesPaint(1,Color_PostBar);
			chartPostDinnerPanel = new ChartPanel(chart);
			chartPostDinnerPanel.setPreferredSize(new Dimension(610,300));
			chart.setBackgroundPaint(Color.white);
			add(chartPostDinnerPanel);

			fill(dataset, Data_PostDinner);
		}
		
		//Bed-time
		if (drawBedtime) {
			// Bedtime records carry index 7, which fill counts as pre-meal.
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			JFreeChart chart = ChartFactory.createBarChart(
					"BedTime Chart",	// chart title			
					"",	// domain axis label			
					"",	// range axis label 			
					dataset,             // data			
					PlotOrientation.VERTICAL,     //orientation			
					true,				// include legend			
					true,				// tooltips			
					false				// urls			
					);
			CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
			renderer.setSeriesPaint(0,Color_PreBar);
			renderer.setSeriesPaint(1,Color_PostBar);
			chartBedtimePanel = new ChartPanel(chart);
			chartBedtimePanel.setPreferredSize(new Dimension(610,300));
			chart.setBackgroundPaint(Color.white);
			add(chartBedtimePanel);

			fill(dataset, Data_Bedtime);
		}
		
		//Others
		if (drawOvernight) {
			// Holds the index 8 records selected by drawOvernight, under the title shown. fill
			// counts index 8 as pre-meal.
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();
			JFreeChart chart = ChartFactory.createBarChart(
					"Othertime Chart",	// chart title			
					"",	// domain axis label			
					"",	// range axis label 			
					dataset,             // data			
					PlotOrientation.VERTICAL,     //orientation			
					true,				// include legend			
					true,				// tooltips			
					false				// urls			
					);
			CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
			renderer.setSeriesPaint(0,Color_PreBar);
			renderer.setSeriesPaint(1,Color_PostBar);
			chartOvernightPanel = new ChartPanel(chart);
			chartOvernightPanel.setPreferredSize(new Dimension(610,300));
			chart.setBackgroundPaint(Color.white);
			add(chartOvernightPanel);

			fill(dataset, Data_Overnight);
		}
		

	}

	/**
	 * Pushes the current background, range and ticker arrays into chartDraw02, so init must come
	 * first. If setScale was never called, both ends are 0.0f, and the ticker arrays stay null
	 * until their setters receive non-null values.
	 */
	public void configChart(){
		chartDraw02.setColor_BackGround(java.awt.Color.white);
		chartDraw02.setScaleRange(scaleLow, scaleHigh);
		chartDraw02.setTickerValueList(YScale_TickerValueList);
		chartDraw02.setTickerLabelList(YScale_TickerLabelList);
	}

	// jfree: Fill the daily average values into default chart.
	public void fill(DefaultCategoryDataset dataset, Vector records){
		Rectangle Rec = Rec_DataSection;
		int X_Left = (int)java.lang.Math.round(Rec.getX());
		int X_Right = (int)java.lang.Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int)java.lang.Math.round(Rec.getY());
		int Y_Under = (int)java.lang.Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int)java.lang.Math.round(Rec.getWidth());
		int AreaHeight = (int)java.lang.Math.round(Rec.getHeight());
		
		Vector preMondayVector, postMondayVector, 
		preTuesdayVector, postTuesdayVector, 
		preWednesdayVector, postWednesdayVector, 
		preThursdayVector, postThursdayVector, 
		preFridayVector, postFridayVector, 
		preSaturdayVector, postSaturdayVector, 
		preSundayVector, postSundayVector;
		
		preMondayVector = new Vector();
		postMondayVector = new Vector();
		preTuesdayVector = new Vector();
		postTuesdayVector = new Vector();
		preWednesdayVector = new Vector();
		postWednesdayVector = new Vector();
		preThursdayVector = new Vector();
		postThursdayVector = new Vector();
		preFridayVector = new Vector();
		postFridayVector = new Vector();
		preSaturdayVector = new Vector();
		postSaturdayVector = new Vector();
		preSundayVector = new Vector();
		postSundayVector = new Vector();
		
		MRecord tempRecord = null;
		GregorianCalendar createDate = null;
		// Buckets each record by Calendar.DAY_OF_WEEK, where Sunday is 1 and Monday is 2, and by
		// period. Indices 1, 3, 5, 7 and 8 count as pre-meal, and every other index, including
		// ones outside 1 to 8, counts as post-meal. The fourteen buckets then become the pre and
		// post values for Mon through Sun.
		for (int i=0; i<records.size(); i++){
			tempRecord = (MRecord)records.elementAt(i);
			createDate = tempRecord.getCreateDate();
			int dayOfWeek = createDate.get(GregorianCalendar.DAY_OF_WEEK);
			int periodIndex = tempRecord.getDayPeriodIndex();
			if (dayOfWeek == 2) {
				// For example, a Wednesday record with index 7 goes to preWednesdayVector, while
				// one with index 4 goes to postWednesdayVector.
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					
					preMondayVector.addElement(tempRecord);
				}else{
					postMondayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 3) {
				if (periodIndex == 1 || 
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preTuesdayVector.addElement(tempRecord);
				}else {
					postTuesdayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 4) {
				if (periodIndex == 1 ||
					periodIndex == 3||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preWednesdayVector.addElement(tempRecord);
				}else{
					postWednesdayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 5) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preThursdayVector.addElement(tempRecord);
				}else{
					postThursdayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 6) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preFridayVector.addElement(tempRecord);
				}else{
					postFridayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 7) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8) {
					preSaturdayVector.addElement(tempRecord);
				}else{
					postSaturdayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 1) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preSundayVector.addElement(tempRecord);
				}else{
					postSundayVector.addElement(tempRecord);
				}
			}
		}
		
		int width = AreaWidth/22;
		int size = 0;
		Vector CurrentVector = null;
		float total = 0, average = 0;
		int height = 0;
		int x = X_Left; int y = 0;
		
		
		x = x + width;
		// The fourteen blocks that follow repeat the same steps: sum in the user's unit, average,
		// clamp and store. Only the vector, the series key and the day key change from block to
		// block.
		CurrentVector = preMondayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			// The unit is chosen from UserInfoControl.CurrentUser as each reading is added. A
			// preference of 0 sums getGlucoseValue, and any other value sums
			// getGlucoseValueInMMol.
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		// An empty group averages to 0, and the clamp then lifts it to SessionStore.ScaleLow, so
		// with a range of 40 to 400 a weekday with no readings shows a value of 40. Readings of
		// 100, 120 and 140 give 360 / 3 = 120, and a single reading of 450 is cut to 400.
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		
		// setValue replaces any value already stored under the same row and column keys, so
		// running fill twice on one dataset overwrites values rather than adding to them.
		dataset.setValue(average, "pre", "Mon");
		
		
		x = x + width;
		CurrentVector = postMondayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		
		dataset.setValue(average, "post", "Mon");
		
		x = x + width;
		x = x + width;
		
		
		CurrentVector = preTuesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
				
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		
		// Tus is both the category key and the axis label for Tuesday, and drawUnderXScale uses
		// the same spelling.
		dataset.setValue(average, "pre", "Tus");
		
		x = x + width;
		CurrentVector = postTuesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		dataset.setValue(average, "post", "Tus");
		
		x = x + width;
		x = x + width;
		
		CurrentVector = preWednesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		dataset.setValue(average, "pre", "Wed");
		
		x = x + width;
		CurrentVector = postWednesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		dataset.setValue(average, "post", "Wed");
		
		x = x + width;
		x = x + width;
		
		CurrentVector = preThursdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		
		dataset.setValue(average, "pre", "Thu");
		
		x = x + width;
		CurrentVector = postThursdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		
		dataset.setValue(average, "post", "Thu");
		
		x = x + width;
		x = x + width;

		CurrentVector = preFridayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		
		dataset.setValue(average, "pre", "Fri");
		
		x = x + width;
		CurrentVector = postFridayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		
		dataset.setValue(average, "post", "Fri");
		
		x = x + width;
		x = x + width;
		
		CurrentVector = preSaturdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		
		dataset.setValue(average, "pre", "Sat");
		
		x = x + width;
		CurrentVector = postSaturdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		dataset.setValue(average, "post", "Sat");		
		x = x + width;
		x = x + width;
		
		CurrentVector = preSundayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		
		dataset.setValue(average, "pre", "Sun");
		
		x = x + width;
		CurrentVector = postSundayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = (size == 0) ? 0 : (total/size); 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		// Sunday comes last even though DAY_OF_WEEK numbers it 1, because the category order
		// follows the order of the setValue calls.
		dataset.setValue(average, "post", "Sun");				

	}

	
	/**
	 * Paints the same fourteen averages that fill computes, but directly as rectangles inside
	 * Rec_DataSection and in chart coordinates, with pre bars in Color_PreBar and post bars in
	 * Color_PostBar.
	 */
	public void drawDataSection(Graphics g, Vector records){
		Rectangle Rec = Rec_DataSection;
		int X_Left = (int)java.lang.Math.round(Rec.getX());
		int X_Right = (int)java.lang.Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int)java.lang.Math.round(Rec.getY());
		int Y_Under = (int)java.lang.Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int)java.lang.Math.round(Rec.getWidth());
		int AreaHeight = (int)java.lang.Math.round(Rec.getHeight());
		Vector preMondayVector, postMondayVector, 
		preTuesdayVector, postTuesdayVector, 
		preWednesdayVector, postWednesdayVector, 
		preThursdayVector, postThursdayVector, 
		preFridayVector, postFridayVector, 
		preSaturdayVector, postSaturdayVector, 
		preSundayVector, postSundayVector;
		preMondayVector = new Vector();
		postMondayVector = new Vector();
		preTuesdayVector = new Vector();
		postTuesdayVector = new Vector();
		preWednesdayVector = new Vector();
		postWednesdayVector = new Vector();
		preThursdayVector = new Vector();
		postThursdayVector = new Vector();
		preFridayVector = new Vector();
		postFridayVector = new Vector();
		preSaturdayVector = new Vector();
		postSaturdayVector = new Vector();
		preSundayVector = new Vector();
		postSundayVector = new Vector();
		MRecord tempRecord = null;
		GregorianCalendar createDate = null;
		// Grouping matches fill: DAY_OF_WEEK picks the day, period indices 1, 3, 5, 7 and 8 go to
		// pre, and all others go to post.
		for (int i=0; i<records.size(); i++){
			tempRecord = (MRecord)records.elementAt(i);
			createDate = tempRecord.getCreateDate();
			int dayOfWeek = createDate.get(GregorianCalendar.DAY_OF_WEEK);
			int periodIndex = tempRecord.getDayPeriodIndex();
			if (dayOfWeek == 2) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preMondayVector.addElement(tempRecord);
				}else{
					postMondayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 3) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preTuesdayVector.addElement(tempRecord);
				}else{
					postTuesdayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 4) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preWednesdayVector.addElement(tempRecord);
				}else{
					postWednesdayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 5) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preThursdayVector.addElement(tempRecord);
				}else{
					postThursdayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 6) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preFridayVector.addElement(tempRecord);
				}else{
					postFridayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 7) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preSaturdayVector.addElement(tempRecord);
				}else{
					postSaturdayVector.addElement(tempRecord);
				}
			}
			if (dayOfWeek == 1) {
				if (periodIndex == 1 ||
					periodIndex == 3 ||
					periodIndex == 5 ||
					periodIndex == 7 ||
					periodIndex == 8){
					preSundayVector.addElement(tempRecord);
				}else{
					postSundayVector.addElement(tempRecord);
				}
			}
		}
		// The section is cut into 22 slots, each AreaWidth/22 wide using integer division. Slot 0
		// is a margin, and each day then takes a pre slot, a post slot and a gap, 21 slots in all.
		// With a 473-pixel section the slot is 21 pixels wide, Monday's pre bar starts at 53 + 21
		// = 74, and Sunday's post bar starts at 53 + 20 * 21 = 473.
		int width = AreaWidth/22;
		int size = 0;
		Vector CurrentVector = null;
		float total = 0, average = 0;
		int height = 0;
		int x = X_Left; int y = 0;
		x = x + width;
		CurrentVector = preMondayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		
		// For an empty group this is 0f / 0, which is NaN. Neither clamp fires because comparisons
		// with NaN are false, Math.round of NaN is 0, and the height test below then skips the
		// bar.
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		// The height is the clamped average's share of the range, multiplied by the section
		// height. With AreaHeight 225, a range of 0 to 300 and an average of 120, that is 225 *
		// 120 / 300 = 90, so the bar top is at 225 - 90 = 135. An average equal to ScaleLow gives
		// height 0 and draws no bar.
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		// drawRect outlines an area one pixel wider and taller than fillRect covers, so the black
		// border also frames the right and bottom edges of the fill.
		if (height > 0){
			g.setColor (Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}
		x = x + width;
		CurrentVector = postMondayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		
		if (height > 0){
			g.setColor (Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}
		// Two steps: past the post slot, then across the one-slot gap to Tuesday's pre slot.
		x = x + width;
		x = x + width;
		
		
		CurrentVector = preTuesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size; 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		x = x + width;
		CurrentVector = postTuesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		x = x + width;
		x = x + width;
		
		CurrentVector = preWednesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		x = x + width;
		CurrentVector = postWednesdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		x = x + width;
		x = x + width;
		
		CurrentVector = preThursdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size; 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		x = x + width;
		CurrentVector = postThursdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		x = x + width;
		x = x + width;
		
		CurrentVector = preFridayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		x = x + width;
		CurrentVector = postFridayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		x = x + width;
		x = x + width;
		
		CurrentVector = preSaturdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		x = x + width;
		CurrentVector = postSaturdayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}
		x = x + width;
		x = x + width;
		
		CurrentVector = preSundayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size; 
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PreBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}

		// Sunday's post bar fills slot 20, the last filled slot, which leaves slot 21 as a right
		// margin.
		x = x + width;
		CurrentVector = postSundayVector;
		size = CurrentVector.size();
		total = 0;
		for (int i=0; i<size; i++){
			tempRecord = (MRecord)CurrentVector.elementAt(i);
			if (UserInfoControl.CurrentUser.getPref_GlucoseUnit() == 0) {
				total += tempRecord.getGlucoseValue();
			}else{
				total += tempRecord.getGlucoseValueInMMol();
			}
		}
		average = total/size;
		if (average > SessionStore.ScaleHigh) {average = SessionStore.ScaleHigh;}
		if (average < SessionStore.ScaleLow) {average = SessionStore.ScaleLow;}
		height = Math.round(1.0f*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh - SessionStore.ScaleLow));
		y = Y_Under - height;
		if (height > 0){
			g.setColor (Color_PostBar);
			g.fillRect(x, y, width, height);
			g.setColor (java.awt.Color.black);
			g.drawRect(x, y, width, height);
		}
	}
	
	/**
	 * Draws the X axis along the top of the strip, which is also the bottom of the data section.
	 * It then adds ticks pointing up into the data section at the slot boundaries, the day labels,
	 * and a two-entry colour legend.
	 */
	private void drawUnderXScale(Graphics g){
		Rectangle Rec = Rec_UnderXScale;
		int X_Left = (int)java.lang.Math.round(Rec.getX());
		int X_Right = (int)java.lang.Math.round(Rec.getX() + Rec.getWidth());
		int Y_Top = (int)java.lang.Math.round(Rec.getY());
		int Y_Under = (int)java.lang.Math.round(Rec.getY() + Rec.getHeight());
		int AreaWidth = (int)java.lang.Math.round(Rec.getWidth());
		int AreaHeight = (int)java.lang.Math.round(Rec.getHeight());
		g.setColor(java.awt.Color.black);
		g.drawLine(X_Left, Y_Top, X_Right, Y_Top);
		// Uses the same slot width as drawDataSection, so tick i sits at the left edge of slot i.
		// With a 21-pixel slot and X_Left at 53, the first tick is at 74, the left edge of
		// Monday's pre bar.
		int width = AreaWidth/22;
		for (int i=1; i<=21; i++){
			int tickX = X_Left + i*width;
			if (tickX > X_Right) {break;}
			g.drawLine(tickX,Y_Top,tickX,Y_Top-ChartTickerLength);
		}
		// Labels start 3 pixels inside Monday's pre slot and move three slots per day, which
		// places each label over its day's pre bar. The baseline is 12 pixels below the axis.
		int x = X_Left +3 ;
		x = x+width;
		g.drawString("Mon", x, Y_Top +12);
		x = x+width*3;
		g.drawString("Tus", x, Y_Top +12);
		x = x+width*3;
		g.drawString("Wed", x, Y_Top +12);
		x = x+width*3;
		g.drawString("Thu", x, Y_Top +12);
		x = x+width*3;
		g.drawString("Fri", x, Y_Top +12);
		x = x+width*3;
		g.drawString("Sat", x, Y_Top +12);
		x = x+width*3;
		g.drawString("Sun", x, Y_Top +12);
		// The font is set after the day labels, so those labels use whatever font the Graphics
		// already had. The legend text, and anything drawn later on this Graphics, uses 11-point
		// SansSerif.
		g.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 11));
		g.setColor(Color_PreBar);
		// Legend swatches are 15 by 10 pixels, placed 20 and 35 pixels below the axis. Their
		// captions start 25 pixels right of the strip's left edge, with baselines 30 and 45 pixels
		// below the axis.
		g.fillRect(X_Left, Y_Top + 20, 15, 10);
		g.setColor(java.awt.Color.black);
		g.drawRect(X_Left, Y_Top + 20, 15, 10);
		g.drawString("pre-meal", X_Left + 25, Y_Top + 30);
		
		g.setColor(Color_PostBar);
		g.fillRect(X_Left, Y_Top + 35, 15, 10);
		g.setColor(java.awt.Color.black);
		g.drawRect(X_Left, Y_Top + 35, 15, 10);
		g.drawString("post-meal", X_Left + 25, Y_Top + 45);
	}
	

	
}
