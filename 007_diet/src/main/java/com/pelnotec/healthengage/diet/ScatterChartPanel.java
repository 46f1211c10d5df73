/*
 * Plots one day's readings as a scatter chart on a Swing panel and sends the same drawing to a
 * printer. Records enter through setDataVector and reach painting only through processDataSource.
 * paintComponent then calls drawChart, which has chartDraw02 draw the value scale, plots dots and
 * optional hourly averages in drawDataSection, and draws hour labels and a colour legend in
 * drawUnderXScale. Layout comes from setChartDim, and scale settings reach chartDraw02 only
 * through configChart. The static SessionStore.toPrinter flag switches margin, header and size,
 * and init must run before the first paint.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

/**
 * Implementing Printable lets the print dialog send its single page through the normal paint path.
 */
public class ScatterChartPanel extends JPanel implements Printable
{
	/**
	 * Used only to log print failures in printPanel.
	 */
	private static Logger logger = Logger.getLogger(ScatterChartPanel.class);

	/**
	 * Day bounds shown in the printed header; setDateRange moves them to 00:00:00 and 23:59:59.
	 */
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	/**
	 * Holds a shallow copy of the last records given to setDataVector; painting does not read it
	 * until processDataSource shares it into Data_EntireDay.
	 */
	private Vector DataVector;
	/**
	 * Supplies the zone rule that colours each reading in drawDataSection.
	 */
	private UserInfo CurrentUser;
	/**
	 * The record list that paintComponent actually plots; after processDataSource it is the same
	 * Vector object as DataVector.
	 */
	private Vector Data_EntireDay;
	/**
	 * Horizontal offset in pixels applied before screen painting: init and screen mode set 20,
	 * printer mode sets 0.
	 */
	private int LeftBuffer;

    /**
     * Overall chart size from which setChartDim derives the three layout rectangles.
     */
    private Dimension ChartDim;
    /**
     * Left tenth of the chart width and top nine tenths of its height, holding the value scale
     * drawn by chartDraw02.
     */
    private Rectangle Rec_LeftYScale;
    /**
     * Plot area to the right of the scale; drawChart gives its top and right edges a black border.
     */
    private Rectangle Rec_DataSection;
    /**
     * Strip below the plot area, one tenth of the chart height, for the hour labels; the legend
     * starts 20 pixels under its top edge.
     */
    private Rectangle Rec_UnderXScale;
    /**
     * Radius of every plotted dot, so each dot is a 6 by 6 pixel circle centred on its point.
     */
    private int ChartDotRadius = 3;
    /**
     * Length of the tick marks on the hour axis, also handed to chartDraw02 for the value scale.
     */
    private int ChartTickerLength = 3;
    Color Color_HScale = Color.lightGray;

    /**
     * Draws the left value scale; it must exist before setChartDim runs, because that method
     * configures it.
     */
    ChartDraw_Scale_YNumeric chartDraw02;

    // For Left Y Scale
	float[] YScale_TickerValueList;
	/**
	 * Tick positions and their labels for the value scale, kept by the setters and handed to
	 * chartDraw02 by configChart.
	 */
	String[] YScale_TickerLabelList;
	/**
	 * Range set by setScale and passed to chartDraw02 in configChart; dot positions are computed
	 * from SessionStore.ScaleLow and SessionStore.ScaleHigh instead.
	 */
	private float scaleLow;
	private float scaleHigh;
	/**
	 * Span of that range, high minus low.
	 */
	private float Yscale;

	/**
	 * Creates the working objects and the default screen layout; call it after construction and
	 * before the panel is painted, because paintComponent dereferences the rectangles and
	 * chartDraw02 set up here.
	 */
	public void init()
	{
	    StartDate = new GregorianCalendar();
	    EndDate = new GregorianCalendar();
	    DataVector = new Vector();
	    CurrentUser = new UserInfo();

	    Data_EntireDay = new Vector();
	    LeftBuffer = 20;

	    // Created before setChartDim, which passes sizes to it.
	    chartDraw02 = new ChartDraw_Scale_YNumeric();

        // A 525 by 250 layout gives a scale about 53 pixels wide and a plot 473 wide and 225 high.
        setChartDim(new Dimension(525, 250));
	}

	/**
	 * Uses absolute positioning and a white background; the size set here is an initial value,
	 * separate from the one getPreferredSize reports.
	 */
	public ScatterChartPanel()
	{
		super();
		setLayout(null);
		setBackground(Color.white);	
	    setSize(430, 270);
	}

    /**
     * Reports 525 by 385 pixels regardless of printer mode or chart size.
     */
    public Dimension getPreferredSize()
    {
    	int w = 525;
    	int h = 100;
    	h = h + 285;
    	return new Dimension(w, h);        
    }
    
    /**
     * Fixed at one, so print accepts only page index 0.
     */
    private int getTotalPage()
    {
    	return 1;
    }

	/**
	 * Shifts by the margin, draws the date header only when printing, writes the title, then moves
	 * down 15 pixels so the chart sits under the title.
	 */
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		
		int buffer = 0;

		// Printer mode takes no left margin, so the chart starts at the page's imageable edge set
		// up in print.
		if (SessionStore.toPrinter)
		    buffer = 0;
		else 
		    buffer = LeftBuffer;
		// All later drawing in this call is relative to this shifted origin.
		g.translate(buffer, 0);
		
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
	    g.setColor(Color.black);
	    
		// The date-range header appears only on printed output.
		if (SessionStore.toPrinter)
		{
		    HelpTool.drawGraphHeader(g, StartDate, EndDate, SessionStore.toPrinter, "Diet");
		}

		g.setColor(Color.black);	  
	    g.setFont(new Font("SansSerif", Font.BOLD, 11));
	    g.drawString("Scatter Chart", 0, 10);

		// Leaves room for the 11-point title, whose baseline is at y 10.
		g.translate(0, 15);
        // Plots Data_EntireDay, so processDataSource must have run after the latest setDataVector
        // for new records to appear.
        drawChart(g, Data_EntireDay);
	}
	
	/**
	 * Renders the chart into an off-screen RGB image three pixels larger than ChartDim each way,
	 * which leaves room for the right border at x = 53 + 473 = 526 on a 525-wide chart.
	 */
	private BufferedImage drawChartImage(Vector records)
	{
	    BufferedImage image = new BufferedImage((int) ChartDim.getWidth() + 3,
	            (int) ChartDim.getHeight() + 3,
	            BufferedImage.TYPE_INT_RGB);
	    Graphics g = image.getGraphics();
	    // TYPE_INT_RGB pixels start black, so the area is filled white first, over ChartDim plus
	    // two pixels each way.
	    g.setColor(Color.white);
	    g.fillRect(0, 0, (int) ChartDim.getWidth() + 2,
	            (int) ChartDim.getHeight() + 2);
	    
	    drawChart(g, records);
	    return image;
	}
	
    /**
     * Draws the parts in order: scale, data, hour strip, then the border, so the border lies on
     * top of the grid lines.
     */
    private void drawChart(Graphics g, Vector records)
    {
        int x = Rec_LeftYScale.x;
        int y = Rec_LeftYScale.y;
        // chartDraw02 draws from its own origin, so the origin is moved to the scale rectangle and
        // restored afterwards; leaving it shifted would offset every later part.
        g.translate(x, y);
        chartDraw02.draw(g);
        g.translate(-x, -y);
        
        // Grid, dots and hourly averages are drawn in absolute chart coordinates, so no
        // translation is needed for them.
        drawDataSection(g, records);
        drawUnderXScale(g);
        
        x = Rec_DataSection.x;
        y = Rec_DataSection.y;
        g.translate(x, y);
        g.setColor(Color.black);
        // Only the top and right edges are drawn here; the bottom edge is the axis line from
        // drawUnderXScale.
        g.drawLine(0, 0, Rec_DataSection.width, 0);
        g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);
        g.translate(-x, -y);
        
        if (!SessionStore.toPrinter)
        {
        }
    }

	/**
	 * Opens the system print dialog and prints this panel through print; a cancelled dialog does
	 * nothing. The wait cursor is reset on both success and PrinterException, and a failure is
	 * also logged and shown in an error dialog.
	 */
	public void printPanel()
	{
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);
		if (printJob.printDialog())
		{
			try
			{
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Calls back into print with page indexes until it reports NO_SUCH_PAGE.
				printJob.print();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			catch (PrinterException pe)
			{
				logger.error("Error printing: " + pe);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

    /**
     * Returns NO_SUCH_PAGE for any index from getTotalPage upward; otherwise paints the whole
     * panel at the page's imageable origin.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
    {
		if (pageIndex >= getTotalPage())
			return Printable.NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D) g;
		// Moves to the printable area; the vertical term shifts by one page height per index,
		// which is zero for the only page, index 0.
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex);

		RepaintManager currentManager = RepaintManager.currentManager(this);
		// Double buffering is off while painting to the printer graphics and restored afterwards,
		// so the panel draws straight onto the printer context instead of an off-screen buffer.
		currentManager.setDoubleBufferingEnabled(false);
		this.paint(g2);
		currentManager.setDoubleBufferingEnabled(true);

		return Printable.PAGE_EXISTS;
    }
    
	/**
	 * Stores the flag in the static SessionStore.toPrinter, which paintComponent and drawChart
	 * read, then resizes the chart: 455 by 215 with no margin for printing, or 525 by 250 with a
	 * 20-pixel margin on screen.
	 */
	public void setToPrinter(boolean toPrinter)
	{
        SessionStore.toPrinter = toPrinter;

		if (SessionStore.toPrinter)
		{
        	setChartDim(new Dimension(455, 215));
        	LeftBuffer = 0;
	    }
        else
        {
            // Back to default setting (show on screen)
        	setChartDim(new Dimension(525, 250));
        	LeftBuffer = 20;
        }
		// Pushes the current scale range and tick lists to chartDraw02 after the resize.
		configChart();
	}

	/**
	 * Stores the range for the scale drawer; it takes effect only on the next configChart call.
	 */
	public void setScale(float low, float high)
	{
		scaleLow = low;
		scaleHigh = high;
		Yscale = scaleHigh - scaleLow;
	}
	
	/**
	 * A null array is ignored and the previous list kept; the array is stored by reference, so the
	 * caller's later changes to it reach chartDraw02 at the next configChart.
	 */
	public void setYScale_TickerValueList(float[] values)
	{
	    if (values != null)
	    YScale_TickerValueList = values;
	}
	
	/**
	 * Null is ignored as for the value list; neither setter checks that the two arrays have the
	 * same length.
	 */
	public void setYScale_TickerLabelList(String[] labels)
	{
	    if (labels != null)
	    YScale_TickerLabelList = labels;
	}	

	/**
	 * Stores the given calendars themselves and widens them to whole days, start at 00:00:00 and
	 * end at 23:59:59 of their dates, so the caller's objects change too. Milliseconds are left as
	 * they were.
	 */
	public void setDateRange(GregorianCalendar start, GregorianCalendar end)
	{
		StartDate = start;
		StartDate.set(Calendar.HOUR_OF_DAY, 0);
		StartDate.set(Calendar.MINUTE, 0);
		StartDate.set(Calendar.SECOND, 0);
		EndDate = end;
		EndDate.set(Calendar.HOUR_OF_DAY, 23);
		EndDate.set(Calendar.MINUTE, 59);
		EndDate.set(Calendar.SECOND, 59);
	}

	/**
	 * Replaces the user whose zone rule colours the dots; with a null user drawDataSection throws
	 * on the first record.
	 */
	public void setUserInfo(UserInfo user)
	{
		CurrentUser = user;
	}

	/**
	 * Keeps a shallow copy, so later adds or removes on the caller's Vector do not affect the
	 * chart, while the MRecord objects themselves stay shared. A null argument throws
	 * NullPointerException.
	 */
	public void setDataVector(Vector records)
	{
		// Defensive Copy Technique
		DataVector = (Vector) records.clone();
	}
	
	/**
	 * Splits the size into three rectangles: the scale 10% wide and 90% high, the plot 90% wide
	 * and 90% high beside it, and the hour strip 90% wide and 10% high below the plot. For 525 by
	 * 250 this gives (0,0,53,225), (53,0,473,225) and (53,225,473,25). A null size is ignored.
	 */
	private void setChartDim(Dimension dim)
	{
	    if ( dim == null )
	        return;
	    
	    ChartDim = dim;
	    
        Rec_LeftYScale = new Rectangle(0, 0,
                (int) Math.round(ChartDim.getWidth() * 0.1),  (int) Math.round(ChartDim.getHeight() * 0.9));
   
	    Rec_DataSection = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.1),   0,
	                (int) Math.round(ChartDim.getWidth() * 0.9),  (int) Math.round(ChartDim.getHeight() * 0.9));
	    
	    Rec_UnderXScale = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.1),   (int) Math.round(ChartDim.getHeight() * 0.9),
	                (int) Math.round(ChartDim.getWidth() * 0.9),  (int) Math.round(ChartDim.getHeight() * 0.1));
        
        // The scale drawer gets the scale rectangle's size, the plot width as its grid length, and
        // the shared tick length.
        chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
        chartDraw02.setXGridLength(Rec_DataSection.width);
        chartDraw02.setTickerLength(ChartTickerLength);
	    
	}

	/**
	 * Shares DataVector with painting by reference, with no filtering or copying, so it must be
	 * called after setDataVector and before the next repaint.
	 */
	public void processDataSource()
	{
		Data_EntireDay = DataVector;
	}

	/**
	 * Hands chartDraw02 a white background, the range from setScale and the current tick arrays;
	 * call it after those setters, as setToPrinter does.
	 */
	public void configChart()
	{
		chartDraw02.setColor_BackGround(Color.white);
		chartDraw02.setScaleRange(scaleLow, scaleHigh);
		chartDraw02.setTickerValueList(YScale_TickerValueList);
		chartDraw02.setTickerLabelList(YScale_TickerLabelList);
	}
	
	/**
	 * Draws 23 hourly grid lines, one dot per record coloured by zone, and, when
	 * SessionStore.drawAverageLine is 1, a line through per-hour averages. Positions map 24 hours
	 * across the plot width and the SessionStore scale range up the plot height.
	 */
	public void drawDataSection(Graphics g, Vector records)
	{
	    Rectangle Rec = Rec_DataSection;
	    
	    int X_Left = (int) Math.round(Rec.getX());
	    int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
	    int Y_Top = (int) Math.round(Rec.getY());
	    int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());
	    int AreaWidth = (int) Math.round(Rec.getWidth());
	    int AreaHeight = (int) Math.round(Rec.getHeight());	    
	    
	    // Draw the Hour Grid bars (i from 1 to 23, 23 lines in total)
	    for (int i = 1; i <= 23; i++ )
	    {
	        g.setColor(Color.lightGray);
	        g.drawLine(X_Left + Math.round(1.0f * i * AreaWidth / 24.0f),
	                Y_Top,
	                X_Left + Math.round(1.0f * i * AreaWidth / 24.0f),
	                Y_Top + AreaHeight);
	    }

	    MRecord mrecord = null;
	    Point tempPoint = null;
	    Vector DataPointVector = new Vector();
	    
	    // Draw Scatter Chart Data
		for (int i = 0; i < records.size(); i++)
		{
			mrecord = (MRecord) records.elementAt(i);
			GregorianCalendar createDate = mrecord.getCreateDate();
	        // Only hour and minute are used; the date part of createDate is ignored, so readings
	        // from several days stack onto one 24-hour axis.
	        int currentHour = createDate.get(Calendar.HOUR_OF_DAY);
	        int currentMinute = createDate.get(Calendar.MINUTE);
	        
	        // Minutes since midnight times the width over 1440, in integer arithmetic that
	        // truncates before the round: 06:30 is 390 minutes, 473 * 390 / 1440 = 128, so x = 53
	        // + 128 = 181.
	        int x = X_Left + Math.round(  (AreaWidth * ( currentHour * 60 + currentMinute ) / (24 * 60) ) );
	        
	    	float glucoseValue = mrecord.getGlucoseValue();
	    	
	    	// Clamps the plotted value to the SessionStore range, so out-of-range readings sit on
	    	// the top or bottom edge instead of leaving the plot.
	    	if (glucoseValue > SessionStore.ScaleHigh)
	    	    glucoseValue = SessionStore.ScaleHigh;
	    	
	    	if (glucoseValue < SessionStore.ScaleLow)
	    	    glucoseValue = SessionStore.ScaleLow;
	    	    
	        // Larger values go up because screen y grows downward: with a range of 0 to 300,
	        // height 225 and value 150, 225 * 150 / 300 = 112.5 rounds to 113, so y = 225 - 113 =
	        // 112.
	        int y = Y_Under - (int) Math.round(  1.0 * AreaHeight * ( glucoseValue - SessionStore.ScaleLow ) / (SessionStore.ScaleHigh - SessionStore.ScaleLow)  );
	        
	        int timePeriodIndex = mrecord.getTimePeriodIndex();
	    	// The zone uses the unclamped reading and the record's time period. Zones 0 to 4 map
	    	// to the lower red, lower yellow, green, upper yellow and upper red legend colours;
	    	// any other id keeps the colour already set on the graphics context.
	    	int zoneID = CurrentUser.getGlucoseReadingZone(mrecord.getGlucoseValue(), timePeriodIndex);

	        // Check the zone, determine the color for drawing
	    	if (zoneID == 0)
	    	    g.setColor(SessionStore.Color_App_Red02);

	    	if (zoneID == 1)
	    	    g.setColor(SessionStore.Color_App_Orange02);

	    	if (zoneID == 2)
	    	    g.setColor(SessionStore.Color_App_Green01);

	    	if (zoneID == 3)
	    	    g.setColor(SessionStore.Color_App_Orange01);

	    	if (zoneID == 4)
	    	    g.setColor(SessionStore.Color_App_Red01);
	    	    
	        g.fillOval(x - ChartDotRadius, y - ChartDotRadius,  ChartDotRadius * 2, ChartDotRadius * 2);
		}
	    
	    // Draw Hourly Average Path 
		if (SessionStore.drawAverageLine == 1)
		{
		    // One bucket per hour of the day, for HOUR_OF_DAY 0 to 23.
		    Vector V0 = new Vector();
		    Vector V1 = new Vector();
		    Vector V2 = new Vector();
		    Vector V3 = new Vector();
		    Vector V4 = new Vector();
		    Vector V5 = new Vector();
		    Vector V6 = new Vector();
		    Vector V7 = new Vector();
		    Vector V8 = new Vector();
		    Vector V9 = new Vector();
		    Vector V10 = new Vector();
		    Vector V11 = new Vector();
		    Vector V12 = new Vector();
		    Vector V13 = new Vector();
		    Vector V14 = new Vector();
		    Vector V15 = new Vector();
		    Vector V16 = new Vector();
		    Vector V17 = new Vector();
		    Vector V18 = new Vector();
		    Vector V19 = new Vector();
		    Vector V20 = new Vector();
		    Vector V21 = new Vector();
		    Vector V22 = new Vector();
		    Vector V23 = new Vector();
		    mrecord = null;
		    int t;
		    float total;
		    float average;
		    
		    // Sorts every record into its hour bucket; HOUR_OF_DAY is always 0 to 23, so each
		    // record lands in exactly one bucket.
		    for (int i = 0; i < records.size(); i++)
			{
				mrecord = (MRecord) records.elementAt(i);
				GregorianCalendar createDate = mrecord.getCreateDate();
		        int currentHour = createDate.get(Calendar.HOUR_OF_DAY);

		        // Separate the glucose readings for one entire day into 24 vector, each hour has one
		        if (currentHour == 0)
		            V0.addElement(mrecord);
		        if (currentHour == 1)
		            V1.addElement(mrecord);
		        if (currentHour == 2)
		            V2.addElement(mrecord);
		        if (currentHour == 3)
		            V3.addElement(mrecord);
		        if (currentHour == 4)
		            V4.addElement(mrecord);
		        if (currentHour == 5)
		            V5.addElement(mrecord);
		        if (currentHour == 6)
		            V6.addElement(mrecord);
		        if (currentHour == 7)
		            V7.addElement(mrecord);
		        if (currentHour == 8)
		            V8.addElement(mrecord);
		        if (currentHour == 9)
		            V9.addElement(mrecord);
		        if (currentHour == 10)
		            V10.addElement(mrecord);
		        if (currentHour == 11)
		            V11.addElement(mrecord);
		        if (currentHour == 12)
		            V12.addElement(mrecord);
		        if (currentHour == 13)
		            V13.addElement(mrecord);
		        if (currentHour == 14)
		            V14.addElement(mrecord);
		        if (currentHour == 15)
		            V15.addElement(mrecord);
		        if (currentHour == 16)
		            V16.addElement(mrecord);
		        if (currentHour == 17)
		            V17.addElement(mrecord);
		        if (currentHour == 18)
		            V18.addElement(mrecord);
		        if (currentHour == 19)
		            V19.addElement(mrecord);
		        if (currentHour == 20)
		            V20.addElement(mrecord);
		        if (currentHour == 21)
		            V21.addElement(mrecord);
		        if (currentHour == 22)
		            V22.addElement(mrecord);
		        if (currentHour == 23)
		            V23.addElement(mrecord);

			}

			// Average points are added in hour order and only for hours that have readings, so the
			// line later joins neighbouring non-empty hours directly across any gap.
			DataPointVector = new Vector();

		    // Hour 0: sums the bucket, divides by its count, clamps the mean to the SessionStore
		    // range and places the point at the middle of the hour. An empty bucket adds no point,
		    // which also avoids dividing by zero.
		    t = 0;
		    total = 0;
		    if (V0.size() > 0)
		    {
		        t = V0.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V0.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;
				// Float arithmetic here; with height 225, range 0 to 300 and mean 120, 225 * 120 /
				// 300 = 90, so y = 225 - 90 = 135.
				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
				
				// Half an hour into the day: 0.5 * 473 / 24 = 9.85, rounded to 10, so x = 63 for a
				// plot starting at 53.
				int x = X_Left + Math.round( 0.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }
   
		    // Hour 1 repeats the same steps centred at 1.5/24 of the width; each later block moves
		    // the centre one hour to the right.
		    t = 0;
		    total = 0;
		    if (V1.size() > 0)
		    {
		        t = V1.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V1.elementAt(i)).getGlucoseValue();

		        average = total / t;

		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));
				
		        int x = X_Left + Math.round( 1.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V2.size() > 0)
		    {
		        t = V2.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V2.elementAt(i)).getGlucoseValue();

		        average = total / t;

		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 2.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V3.size() > 0)
		    {
		        t = V3.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V3.elementAt(i)).getGlucoseValue();

		        average = total / t;

		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 3.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V4.size() > 0)
		    {
		        t = V4.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V4.elementAt(i)).getGlucoseValue();

		        average = total / t;

		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 4.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V5.size() > 0)
		    {
		        t = V5.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V5.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 5.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V6.size() > 0)
		    {
		        t = V6.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V6.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 6.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V7.size() > 0)
		    {
		        t = V7.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V7.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 7.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V8.size() > 0)
		    {
		        t = V8.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V8.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 8.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V9.size() > 0)
		    {
		        t = V9.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V9.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 9.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V10.size() > 0)
		    {
		        t = V10.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V10.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 10.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V11.size() > 0)
		    {
		        t = V11.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V11.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 11.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V12.size() > 0)
		    {
		        t = V12.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V12.elementAt(i)).getGlucoseValue();

		        average = total / t;

		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        // Midday bucket centre: 12.5 * 473 / 24 = 246.35, rounded to 246, so x = 53 + 246
		        // = 299.
		        int x = X_Left + Math.round( 12.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V13.size() > 0)
		    {
		        t = V13.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V13.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

				int y = Y_Under - Math
						.round(AreaHeight * (average - SessionStore.ScaleLow)
								/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 13.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V14.size() > 0)
		    {
		        t = V14.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V14.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 14.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V15.size() > 0)
		    {
		        t = V15.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V15.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 15.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V16.size() > 0)
		    {
		        t = V16.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V16.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 16.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V17.size() > 0)
		    {
		        t = V17.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V17.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 17.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V18.size() > 0)
		    {
		        t = V18.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V18.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 18.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V19.size() > 0)
		    {
		        t = V19.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V19.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 19.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V20.size() > 0)
		    {
		        t = V20.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V20.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 20.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V21.size() > 0)
		    {
		        t = V21.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V21.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 21.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    if (V22.size() > 0)
		    {
		        t = V22.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V22.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 22.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    t = 0;
		    total = 0;
		    // Last bucket, centred at 23.5/24 of the width, half an hour before the right edge.
		    if (V23.size() > 0)
		    {
		        t = V23.size();
		        for (int i = 0; i < t; i++)
		            total = total + ((MRecord) V23.elementAt(i)).getGlucoseValue();

		        average = total / t;
		    	if (average > SessionStore.ScaleHigh)
		    		average = SessionStore.ScaleHigh;
		    	    
		    	if (average < SessionStore.ScaleLow)
		    		average = SessionStore.ScaleLow;

			    int y = Y_Under - Math
				.round(AreaHeight * (average - SessionStore.ScaleLow)
						/ (SessionStore.ScaleHigh - SessionStore.ScaleLow));

		        int x = X_Left + Math.round( 23.5f * AreaWidth / 24 );

		        Point point = new Point(x, y);
		        DataPointVector.addElement(point);
		    }

		    // Draw the Data Line
			int previousX = 0;
			int previousY = 0;
		    // Average dots and their joining segments use the default application colour, not a
		    // zone colour.
		    g.setColor(SessionStore.Color_App_Default);
		    for (int i = 0; i < DataPointVector.size(); i++)
		    {
		        tempPoint = (Point) DataPointVector.elementAt(i);
		        // Draw the Data Dot
		        g.fillOval(tempPoint.x - ChartDotRadius, tempPoint.y - ChartDotRadius,
		                ChartDotRadius * 2, ChartDotRadius * 2);
	            
		        // Each segment runs back to the previous point, so the first point draws only a
		        // dot; the starting zeros in previousX and previousY are never used.
		        if (i > 0)
		            g.drawLine(tempPoint.x, tempPoint.y, previousX, previousY);
	            
		        previousX = tempPoint.x;
		        previousY = tempPoint.y;
		    }
		}

	}
	
    /**
     * Draws the hour strip below the plot: the axis line, six ticks every four hours, labels at
     * the first five, and a five-entry colour legend in two columns.
     */
    private void drawUnderXScale(Graphics g)
    {
	    Rectangle Rec = Rec_UnderXScale;
	    
	    int X_Left = (int) Math.round(Rec.getX());
	    int X_Right = (int) Math.round(Rec.getX() + Rec.getWidth());
	    int Y_Top = (int) Math.round(Rec.getY());
	    int Y_Under = (int) Math.round(Rec.getY() + Rec.getHeight());
	    int AreaWidth = (int) Math.round(Rec.getWidth());
	    int AreaHeight = (int) Math.round(Rec.getHeight());	    

	    Rectangle RecData = Rec_DataSection;
	    int GraphAreawidth = (int) Math.round(RecData.getWidth());
	    int GraphAreaHeight = (int) Math.round(RecData.getHeight());	    
	    
	    g.setColor(Color.black);
	    // This line is also the plot's bottom border, since the strip's top edge equals the plot's
	    // bottom edge.
	    g.drawLine(X_Left, Y_Top, X_Right, Y_Top);

	    
		// Draw Ticker on x-Axis
	    // i from 1 to 6, 6 tickers
	    
		for (int i = 1; i <= 6; i++)
		{
	        g.setColor(Color.black);
	        // Tick i sits at i/6 of the width, one every four hours, so tick 6 lands on the right
	        // edge. Ticks point upward into the plot, ending ChartTickerLength pixels above the
	        // axis.
	        g.drawLine(X_Left + Math.round(1.0f * i * AreaWidth / 6.0f),
	                Y_Top ,
	                X_Left + Math.round(1.0f * i * AreaWidth / 6.0f),
	                Y_Top - ChartTickerLength);
		}


		g.setColor(Color.black);
	    // Each label starts 10 pixels left of its tick with its baseline 10 pixels below the axis;
	    // tick 6, at midnight, gets no label.
	    g.setFont(new Font("SansSerif", Font.PLAIN, 10));
	    
	    // Draw Visual Guide for 4 , 8, 12, 16, 20 hours
	    g.drawString("4 am", X_Left + Math.round(1.0f * AreaWidth / 6.0f) - 10 , Y_Top + 10);
	    g.drawString("8 am", X_Left + Math.round(2.0f * AreaWidth / 6.0f) - 10 , Y_Top + 10);
	    g.drawString("12 pm", X_Left + Math.round(3.0f * AreaWidth / 6.0f) - 10 , Y_Top + 10);
	    g.drawString("4 pm", X_Left + Math.round(4.0f * AreaWidth / 6.0f) - 10 , Y_Top + 10);
	    g.drawString("8 pm", X_Left + Math.round(5.0f * AreaWidth / 6.0f) - 10 , Y_Top + 10);
	    
	    // The legend starts at the strip's left edge, 20 pixels below the axis, with rows 12
	    // pixels apart and a second column 150 pixels to the right.
	    int x = X_Left;
	    int y = Y_Top + 20;
	    
	    // Draw Red-High Mark
	    g.setFont(new Font("SansSerif", Font.PLAIN, 9));
	    // Each entry is an 8-pixel swatch with a black outline and its text 25 pixels to the
	    // right; the colours are the ones drawDataSection uses for zones 4, 3, 2, 1 and 0.
	    g.setColor(SessionStore.Color_App_Red01);
	    g.fillRect(x, y, 8, 8);
	    g.setColor(Color.black);			
	    g.drawRect(x, y, 8, 8);
	    g.drawString("Upper Red Zone ", x + 25, y + 7);
	    
	    // Draw Yellow-High Mark
	    x = x + 150;
	    g.setColor(SessionStore.Color_App_Orange01);
	    g.fillRect(x, y, 8, 8);
	    g.setColor(Color.black);			
	    g.drawRect(x, y, 8, 8);
	    g.drawString("Upper Yellow Zone", x + 25, y + 7);
	    
	    // Back to the left column, one row down.
	    x = x - 150;
	    y = y + 12;
		
	    // Draw Green Mark
	    g.setColor(SessionStore.Color_App_Green01);
	    g.fillRect(x, y, 8, 8);
	    g.setColor(Color.black);			
	    g.drawRect(x, y, 8, 8);
	    g.drawString("Green Zone", x + 25, y + 7);
	    
	    // Draw Yellow-Low Mark
	    x = x + 150;
	    g.setColor(SessionStore.Color_App_Orange02);
	    g.fillRect(x, y, 8, 8);
	    g.setColor(Color.black);			
	    g.drawRect(x, y, 8, 8);
	    g.drawString("Lower Yellow Zone", x + 25, y + 7);
	    
	    x = x - 150;
	    y = y + 12;
		
	    // Draw Red Mark
	    g.setColor(SessionStore.Color_App_Red02);
	    // The lower red entry stands alone in the third row.
	    g.fillRect(x, y, 8, 8);
	    g.setColor(Color.black);			
	    g.drawRect(x, y, 8, 8);
	    g.drawString("Lower Red Zone", x + 25, y + 7);

    }
	    
}
