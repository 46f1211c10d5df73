package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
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
 * Chart panel that stacks one glucose line chart per selected day period, each with its own title,
 * and can print the stack. Call init() before any other method, because the constructor leaves the
 * vectors, the calendars and the three chart drawers unset.
 */
public  class LineChartPanel extends JPanel implements Printable
{
	private static Logger   logger = Logger.getLogger(LineChartPanel.class);
	private  GregorianCalendar    StartDate;
	private  GregorianCalendar    EndDate;
	private  int   totalDays;
	private  Vector          DataVector;                     //for obtaining the day date information    

	//this will hold the user setting info like pre-bf, post-bf scheme.
	private  UserInfo CurrentUser;

	private  boolean drawPreBreakfast;
	private  boolean drawPostBreakfast;
	private  boolean drawPreLunch;
	private  boolean drawPostLunch;
	private  boolean drawPreDinner;
	private  boolean drawPostDinner;
	private  boolean drawBedtime;
	private  boolean drawOvernight;
	private  boolean drawEntireDay;
	private  boolean drawColorZone;

	private  Vector DataPointPreBreakfastVector;
	private  Vector DataPointPostBreakfastVector;
	private  Vector DataPointPreLunchVector;
	private  Vector DataPointPostLunchVector;
	private  Vector DataPointPreDinnerVector;
	private  Vector DataPointPostDinnerVector;
	private  Vector DataPointBedtimeVector;
	private  Vector DataPointOvernightVector;
	private  Vector DataPointEntireDayVector;
	
	private  Vector AveragePointPreBreakfastVector;
	private  Vector AveragePointPostBreakfastVector;
	private  Vector AveragePointPreLunchVector;
	private  Vector AveragePointPostLunchVector;
	private  Vector AveragePointPreDinnerVector;
	private  Vector AveragePointPostDinnerVector;
	private  Vector AveragePointBedtimeVector;
	private  Vector AveragePointOvernightVector;
	private  Vector AveragePointEntireDayVector;

	private  int LeftBuffer;

	private float     scaleLow;
	private float     scaleHigh;
	private float     Yscale;

	private Dimension ChartDim;

	//***********************************************************************************
	//configuration settings
	//***********************************************************************************
	private int ChartDotRadius=3;
	private int ChartTickerLength=3;
	private int ChartTopBuffer=20;
	Color   Color_Dot=new Color(0,53,89);                // Color at the Dark end
	Color   Color_Line=new Color(0,53,89);               // Color at the Dark end
	Color   Color_Bar=new Color(0,141,207);              // Color at the Dark end
	Color   Color_PFDot=new Color(0,53,89);                // Color at the Dark end
	Color   Color_PFLine=new Color(0,53,89);               // Color at the Dark end
	Color   Color_BarLine=new Color(0,53,89);              // Color at the Dark end

	Color   Color_HScale=Color.lightGray;
	Color   Color_BackGround=new Color(224,233,244);
	Color   Color_BottomRedZone=new Color(183,0,0);   // Color at the Dark end
	Color   Color_BottomYellowZone=Color.orange;
	Color   Color_GreenZone=Color.green;
	Color   Color_TopYellowZone=Color.yellow;
	Color   Color_TopRedZone=Color.red;

	ChartDraw_Scale_XTime    chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;
	ChartDraw_Data_LineDotBar chartDraw03;

	private Rectangle Rec_LeftYScale;
	private Rectangle Rec_DataSection;
	private Rectangle Rec_UnderXScale;
   
	float[]  YScale_TickerValueList;
	String[] YScale_TickerLabelList;

	//***********************************************************************************
	//initialization
	//***********************************************************************************
	public void init()
	{
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		DataVector    = new Vector();
		CurrentUser   = new UserInfo();
		drawPreBreakfast = false;
		drawEntireDay = false;
		drawOvernight = false;
		drawPostBreakfast = false;
		drawPostDinner = false;
		drawPostLunch = false;
		drawPreBreakfast = false;
		drawPreDinner = false;
		drawPreLunch = false;
		drawColorZone = false;

		DataPointPreBreakfastVector = new Vector();
		DataPointPostBreakfastVector = new Vector();
		DataPointPreLunchVector = new Vector();
		DataPointPostLunchVector = new Vector();
		DataPointPreDinnerVector = new Vector();
		DataPointPostDinnerVector = new Vector();
		DataPointBedtimeVector = new Vector();
		DataPointOvernightVector = new Vector();
		DataPointEntireDayVector = new Vector();

		chartDraw01=new ChartDraw_Scale_XTime();
		chartDraw02=new ChartDraw_Scale_YNumeric();
		chartDraw03=new ChartDraw_Data_LineDotBar();

		LeftBuffer = 20;
		setChartDim(new Dimension(525,250));

		scaleLow = 0; //the lower end of the scale
		scaleHigh = 300;
		Yscale = 300;
	}//end of init

	public LineChartPanel()
	{
		setLayout(null);
		setBackground(Color.white);
		setSize(430,270);
	}//end of Constructor

	public Dimension getPreferredSize()
	{
		int w=500;
		int h=100;
		int i=0;
		if (drawBedtime) i++;
		if (drawEntireDay) i++;
		if (drawOvernight) i++;
		if (drawPostBreakfast) i++;
		if (drawPostDinner) i++;
		if (drawPostLunch) i++;
		if (drawPreBreakfast) i++;
		if (drawPreDinner) i++;
		if (drawPreLunch) i++;
		// Each chart takes 285 px of height: a 15 px title band plus the 270 px step applied after
		// it in paintComponent. For example, two selected periods give 100 + 2 * 285 = 670.
		h = h + 285 * i;
		return new Dimension(w,h);
	}

	private int getTotalPage()
	{return 3;}

	//***********************************************************************************
	// draw method
	//***********************************************************************************
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		int buffer = 0;
		// On screen the charts are shifted right by LeftBuffer. For printing they start at x = 0
		// and are placed below a graph header.
		if (SessionStore.toPrinter) buffer = 0; else buffer = LeftBuffer;
		g.translate(buffer,0);
		g.setFont(new Font("SansSerif",Font.BOLD,11));
		g.setColor(Color.black);

		if (SessionStore.toPrinter)
		{
			HelpTool.drawGraphHeader(g,StartDate,EndDate,SessionStore.toPrinter,"Diet");
		}//end of if

		if (drawEntireDay)
		{
			g.setFont(new Font("SansSerif",Font.BOLD,11));
			g.setColor(Color.black);
			g.drawString("Entire Day Line Chart",0,10);
			// Moves the origin below the title so that drawChart can draw at (0,0) within its own
			// block.
			g.translate(0,15);
			drawChart(g,0);
			// Moves past the chart area so the next enabled chart starts below this one. This
			// translation accumulates on g for the rest of this paint.
			g.translate(0,270);
		}//end of if

		if (drawPreBreakfast)
		{
			g.setFont(new Font("SansSerif",Font.BOLD,11));
			g.setColor(Color.black);
			g.drawString("Pre-Breakfast Line Chart",0,10);
			g.translate(0,15);
			drawChart(g,1);
			g.translate(0,270);
		}//end of if

		if (drawPostBreakfast)
		{
			g.setFont(new Font("SansSerif",Font.BOLD,11));
			g.setColor(Color.black);
			g.drawString("Post-Breakfast Line Chart",0,10);
			g.translate(0,15);
			drawChart(g,2);
			g.translate(0,270);
		}//end of if

		if (drawPreLunch)
		{
			g.setFont(new Font("SansSerif",Font.BOLD,11));
			g.setColor(Color.black);
			g.drawString("Pre-Lunch Line Chart",0,10);
			g.translate(0,15);
			drawChart(g,3);
			g.translate(0,270);
		}//end of if

		if (drawPostLunch)
		{
			g.setFont(new Font("SansSerif",Font.BOLD,11));
			g.setColor(Color.black);
			g.drawString("Post-Lunch Line Chart",0,10);
			g.translate(0,15);
			drawChart(g,4);
			g.translate(0,270);
		}//end of if

		if (drawPreDinner)
		{
			g.setFont(new Font("SansSerif",Font.BOLD,11));
			g.setColor(Color.black);
			g.drawString("Pre-Dinner Line Chart",0,10);
			g.translate(0,15);
			drawChart(g,5);
			g.translate(0,270);
		}//end of if

		if (drawPostDinner)
		{
			g.setFont(new Font("SansSerif",Font.BOLD,11));
			g.setColor(Color.black);
			g.drawString("Post-Dinner Line Chart",0,10);
			g.translate(0,15);
			drawChart(g,6);
			g.translate(0,270);
		}//end of if

		if (drawBedtime)
		{
			g.setFont(new Font("SansSerif",Font.BOLD,11));
			g.setColor(Color.black);
			g.drawString("Bed Time Line Chart",0,10);
			g.translate(0,15);
			drawChart(g,7);
			g.translate(0,270);
		}//end of if

		if (drawOvernight)
		{
			g.setFont(new Font("SansSerif",Font.BOLD,11));
			g.setColor(Color.black);
			g.drawString("Overnight Line Chart",0,10);
			g.translate(0,15);
			drawChart(g,8);
			g.translate(0,270);
		}//end of if

	}//end of paintComponent

	//***********************************************************************************
	//generate image
	//***********************************************************************************
	private BufferedImage drawChartImage(int currentTimePeriodIndex)
	{
		BufferedImage image =
		new BufferedImage(
		(int)(ChartDim.getWidth() + 2),
		(int)(ChartDim.getHeight() + 2),
		BufferedImage.TYPE_INT_RGB);

		Graphics g = image.getGraphics();

		g.setColor(Color_BackGround);
		g.fillRect(0, 0, (int)ChartDim.getWidth() + 2,
					(int)ChartDim.getHeight() + 2);
		drawChart(g, currentTimePeriodIndex);

		return image;
	}//end of drawChartImage

	//***********************************************************************************
	//draw chart background and data points
	//***********************************************************************************
	private void drawChart(Graphics g, int TimePeriodIndex)
	{
		Vector DataPointVector = new Vector();
		Vector AveragePointVector = new Vector();

		if (TimePeriodIndex == 0) { DataPointVector = DataPointEntireDayVector; AveragePointVector = AveragePointEntireDayVector; }
		if (TimePeriodIndex == 7) {DataPointVector = DataPointBedtimeVector; AveragePointVector = AveragePointBedtimeVector;}
		if (TimePeriodIndex == 8) {DataPointVector = DataPointOvernightVector; AveragePointVector = AveragePointOvernightVector;}
		if (TimePeriodIndex == 2) {DataPointVector = DataPointPostBreakfastVector; AveragePointVector = AveragePointPostBreakfastVector;}
		if (TimePeriodIndex == 6) {DataPointVector = DataPointPostDinnerVector; AveragePointVector = AveragePointPostDinnerVector;}
		if (TimePeriodIndex == 4) {DataPointVector = DataPointPostLunchVector; AveragePointVector = AveragePointPostLunchVector;}
		if (TimePeriodIndex == 1) {DataPointVector = DataPointPreBreakfastVector; AveragePointVector = AveragePointPreBreakfastVector;}
		if (TimePeriodIndex == 5) {DataPointVector = DataPointPreDinnerVector; AveragePointVector = AveragePointPreDinnerVector;}
		if (TimePeriodIndex == 3) {DataPointVector = DataPointPreLunchVector; AveragePointVector = AveragePointPreLunchVector;}

		int x = Rec_DataSection.x;
		int y = Rec_DataSection.y;

		// Colour zones are drawn only for single periods and never for the entire-day chart (index
		// 0). They are filled first so that the axes, points and frame paint over them.
		if (drawColorZone && (TimePeriodIndex != 0))
		{
			//draw the colored zoning background image for blood sugar readings.
			g.translate(x, y);
			// Zone limits are expected in falling order, t01 > t02 > t03 > t04. Bands are painted
			// from the bottom red band upward. Each band's top is at ChartHeight - ChartHeight *
			// (t - scaleLow) / Yscale. For example, with ChartHeight 225, scaleLow 0, Yscale 300
			// and t04 = 70, the band height is round(52.5) = 53 and its top is at round(172.5) =
			// 173.
			float[] ZoneValues = CurrentUser.getGlucoseReadingZoneDef(TimePeriodIndex);
			int t01 = (int)ZoneValues[0];
			int t02 = (int)ZoneValues[1];
			int t03 = (int)ZoneValues[2];
			int t04 = (int)ZoneValues[3];

			g.setColor(Color_BottomRedZone);
			g.fillRect(0, (int) Math.round(chartDraw03.ChartHeight - (1.0 * chartDraw03.ChartHeight * (t04 - scaleLow)/Yscale)),
			chartDraw03.ChartWidth, (int) Math.round(1.0 * chartDraw03.ChartHeight * (t04 - scaleLow)/Yscale));

			g.setColor(Color_BottomYellowZone);
			g.fillRect(0, (int) Math.round(chartDraw03.ChartHeight - (1.0 * chartDraw03.ChartHeight * (t03 - scaleLow)/Yscale)),
					chartDraw03.ChartWidth, (int) Math.round(1.0 * chartDraw03.ChartHeight * (t03 - t04)/Yscale + 1));

			g.setColor(Color_GreenZone);
			g.fillRect(0, (int) Math.round(chartDraw03.ChartHeight - (1.0 * chartDraw03.ChartHeight * (t02 - scaleLow)/Yscale)),
					chartDraw03.ChartWidth, (int) Math.round(1.0 * chartDraw03.ChartHeight * (t02 - t03)/Yscale + 1));

			g.setColor(Color_TopYellowZone);
			g.fillRect(0, (int) Math.round(chartDraw03.ChartHeight - (1.0 * chartDraw03.ChartHeight * (t01 - scaleLow)/Yscale)),
					chartDraw03.ChartWidth, (int) Math.round(1.0 * chartDraw03.ChartHeight * (t01 - t02)/Yscale + 1));

			g.setColor(Color_TopRedZone);
			// The top red band always starts at y = 0 and reaches down to t01, covering everything
			// above the top zone limit.
			g.fillRect(0, 0, chartDraw03.ChartWidth, (int) Math.round(1.0 * chartDraw03.ChartHeight * (scaleHigh - t01)/Yscale + 1));
			g.translate(-x, -y);
		}//end of if

		x = Rec_LeftYScale.x;
		y = Rec_LeftYScale.y;
		g.translate(x, y);
		chartDraw02.draw(g);
		g.translate(-x, -y);

		x = Rec_UnderXScale.x;
		y = Rec_UnderXScale.y;
		g.translate(x, y);
		chartDraw01.draw(g);
		g.translate(-x, -y);

		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);
		// When drawAverageLine is above zero, the raw readings are drawn as dots only, and the
		// averaged points are drawn on top as a dotted line in the app default colour. Otherwise
		// the raw readings are drawn as a connected line in Color_Line.
		if (SessionStore.drawAverageLine > 0)
		{
			chartDraw03.setDrawBar(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(false);
			chartDraw03.setDataSource(DataPointVector);
			chartDraw03.draw(g);

			chartDraw03.setDrawBar(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(true);
			chartDraw03.setColor_Line(SessionStore.Color_App_Default);
			chartDraw03.setDataSource(AveragePointVector);
			chartDraw03.draw(g);
		}//end of if
		else
		{
			chartDraw03.setDrawBar(false);
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(true);
			chartDraw03.setColor_Line(Color_Line);
			chartDraw03.setDataSource(DataPointVector);
			chartDraw03.draw(g);
		}//end of else

		g.translate(-x, -y);

		x = Rec_DataSection.x;
		y = Rec_DataSection.y;
		g.translate(x, y);
		g.setColor(Color.black);
		// Draws the top and right borders of the data area. The left and bottom edges are left to
		// the two scale drawers.
		g.drawLine(0, 0, Rec_DataSection.width, 0);
		g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);
		g.translate(-x, -y);

		// This branch has no body, so drawing is the same whether or not output goes to the
		// printer.
		if (!SessionStore.toPrinter)
		{
		}//end of if

	}//end of drawChart

	//***********************************************************************************
	//printPanel
	//***********************************************************************************
	public void printPanel()
	{
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);

		if (printJob.printDialog()==true)
		{
			try{
					this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					printJob.print();
					this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}//end of try
			catch (PrinterException pe)
			{
				logger.error("Error printing: " + pe);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}//end of catch
		}//end of if
	}//end of printPanel

	//***********************************************************************************
	//print
	//***********************************************************************************
	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
	{
        // Accepts pageIndex 0 through getTotalPage(), which means four pages (0 to 3) are reported
        // as existing.
        if (pageIndex > getTotalPage())
        {
            return NO_SUCH_PAGE;
        }
        else
        {
            Graphics2D g2 = (Graphics2D)g;
            // Shifts the whole panel up by one imageable height per page, so each page shows the
            // next vertical slice of the stacked charts inside the printable margins.
            g2.translate(pageFormat.getImageableX(),
            pageFormat.getImageableY() - (pageFormat.getImageableHeight() * pageIndex));

        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is turned off while painting so that output goes straight to the
        // printer graphics instead of an offscreen screen buffer. It is turned back on afterwards
        // for screen use.
        currentManager.setDoubleBufferingEnabled(false);
        paint(g2);
        currentManager.setDoubleBufferingEnabled(true);

        return PAGE_EXISTS;

        }
    }//end of print

	//***********************************************************************************
	//setToPrinter
	//***********************************************************************************
    public void setToPrinter(boolean b)
    {
    	SessionStore.toPrinter = b;
    	if (SessionStore.toPrinter)
    	{
    		setChartDim(new Dimension(455, 215));
    		LeftBuffer = 0;
    	}//end of if
    	else
    	{
    		setChartDim(new Dimension(525, 250));
    		LeftBuffer = 20;
    	}//end of else

    	configChart();
    }//end of setToPrinter

	//***********************************************************************************
	//setChartDim
	//***********************************************************************************
	private void setChartDim(Dimension dim)
	{
		if(dim == null) return;
		ChartDim = dim;

		Rec_LeftYScale = new Rectangle(0,
									   0,
									   (int)Math.round(ChartDim.getWidth() * 0.10),
									   (int)Math.round(ChartDim.getHeight() * 0.9 ));

		// For example, a 525 x 250 screen chart gives a Y scale of 53 x 225, a data area at x 53
		// of 473 x 225, and an X scale at y 225 with height 25. A 455 x 215 printer chart gives
		// 46, 410, 194 and 22. Because of rounding, the parts can add up to slightly more than
		// ChartDim.
		Rec_DataSection = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.10),
									   0,
									   (int)Math.round(ChartDim.getWidth() * 0.9),
									   (int)Math.round(ChartDim.getHeight() * 0.9 ));

		Rec_UnderXScale = new Rectangle((int) Math.round(ChartDim.getWidth() * 0.10),
									  (int)Math.round(ChartDim.getHeight() * 0.9 ),
									  (int)Math.round(ChartDim.getWidth() * 0.9),
									  (int)Math.round(ChartDim.getHeight() * 0.1 ));

		chartDraw01.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
		// The grid lengths span the data area, so X grid lines cover its full height and Y grid
		// lines its full width.
		chartDraw01.setYGridLength(Rec_DataSection.height);
		chartDraw01.setTickerLength(ChartTickerLength);
		chartDraw02.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(ChartTickerLength);
		chartDraw03.setChartSize(Rec_DataSection.width, Rec_DataSection.height);

	}//end of setChartDim

	//***********************************************************************************
	//setDateRange
	//***********************************************************************************
	public void setDateRange(GregorianCalendar start,
							 GregorianCalendar end)

	{
		StartDate = start;
		StartDate.set(Calendar.HOUR_OF_DAY, 0);
		StartDate.set(Calendar.MINUTE, 0);
		StartDate.set(Calendar.SECOND, 0);

		EndDate = end;
		EndDate.set(Calendar.HOUR_OF_DAY, 23);
		EndDate.set(Calendar.MINUTE, 59);
		EndDate.set(Calendar.SECOND, 59);

		// Counts inclusive days. The integer divisions truncate to whole hours before dividing by
		// 24.0. For example, a range of one day gives 86398000 ms, then 23 h, then 0.958, which
		// rounds to 1. A 7-day range gives 167 h, which rounds to 7.
		totalDays = (int) Math.round(
				(EndDate.getTime().getTime()
				- (StartDate.getTime().getTime() + 1000)) / 1000 / 60 / 60 / 24.0);
	}//end of setDateRange

	//***********************************************************************************
	//Method To Set UserInfo
	//***********************************************************************************
	public void setUserInfo(UserInfo User)
	{
		CurrentUser = User;
	}//end of setUserInfo

	//***********************************************************************************
	//setDataVector
	//***********************************************************************************
	public void setDataVector(Vector data)
	{

		// Stores a shallow copy. Later adds or removes on the caller's vector do not change this
		// list, but the MRecord objects themselves are shared.
		DataVector = (Vector)data.clone();

	}//end of setDataVector

	//***********************************************************************************
	//setDrawPreBreakfast
	//***********************************************************************************
	public void setDrawPreBreakfast(boolean b)
	{
		drawPreBreakfast = b;
	}//end of setDrawPreBreakfast

	//***********************************************************************************
	//setDrawPostBreakfast
	//***********************************************************************************
	public void setDrawPostBreakfast(boolean b)
	{
		drawPostBreakfast = b;
	}//end of setDrawPostBreakfast

	//***********************************************************************************
	//setDrawPreLunch
	//***********************************************************************************
	public void setDrawPreLunch(boolean b)
	{
		drawPreLunch = b;
	}//end of setDrawPreLunch

	//***********************************************************************************
	//setDrawPostLunch
	//***********************************************************************************
	public void setDrawPostLunch(boolean b)
	{
		drawPostLunch = b;
	}//end of setDrawPostLunch

	//***********************************************************************************
	//setDrawPreDinner
	//***********************************************************************************
	public void setDrawPreDinner(boolean b)
	{
		drawPreDinner = b;
	}//end of setDrawPreDinner

	//***********************************************************************************
	//setDrawPostDinner
	//***********************************************************************************
	public void setDrawPostDinner(boolean b)
	{
		drawPostDinner = b;
	}//end of setDrawPostDinner

	//***********************************************************************************
	//setDrawBedtime
	//***********************************************************************************
	public void setDrawBedtime(boolean b)
	{
		drawBedtime = b;
	}//end of setDrawBedtime

	//***********************************************************************************
	//setDrawEntireDay
	//***********************************************************************************
	public void setDrawEntireDay(boolean b)
	{
		drawEntireDay = b;
	}//end of setDrawEntireDay

	//***********************************************************************************
	//setDrawOvernight
	//***********************************************************************************
	public void setDrawOvernight(boolean b)
	{
		drawOvernight = b;
	}//end of setDrawOvernight

	//***********************************************************************************
	//setDrawColorZone
	//***********************************************************************************
	public void setDrawColorZone(boolean b)
	{
		drawColorZone = b;
	}//end of setDrawColorZone

	//***********************************************************************************
	//setScale
	//***********************************************************************************
	public void setScale(float low, float high)
	{
		scaleLow = low;
		scaleHigh = high;

		Yscale = scaleHigh - scaleLow;

		return;
	}//end of method setScale

	//***********************************************************************************
	// setYScale_TickerValueList
	//***********************************************************************************
	public void setYScale_TickerValueList(float[] values)
	{

		// A null argument keeps the previous ticker values instead of clearing them.
		if (values != null)
		{YScale_TickerValueList = values;}

	}//end of setYScale_TickerValueList

	//***********************************************************************************
	//setYScale_TickerLabelList
	//***********************************************************************************
	public void setYScale_TickerLabelList(String[] labels)
	{

		// A null argument keeps the previous ticker labels instead of clearing them.
		if (labels != null)
		{YScale_TickerLabelList = labels;}

	}//end of setYScale_TickerLabelList


	//***********************************************************************************
	//processDataSource
	//***********************************************************************************
	public void processDataSource()
	{
		logger.debug("\nLineChartPanel.processDataSource()>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

//--------------------------------------------------------------------------------------
// prepare pre-breakfast data
//--------------------------------------------------------------------------------------
	if (drawPreBreakfast)
	{
		Vector recordList = new Vector();
		MRecord tempRecord = null;
		for (int i = 0; i < DataVector.size(); i++)
		{
			tempRecord = (MRecord) DataVector.elementAt(i);

			if (tempRecord.getDayPeriodIndex() == 1)
			{
				recordList.addElement(tempRecord);
			}//end of if
		}//end of i for loop

		DataPointPreBreakfastVector = new Vector();
		double[] tempArray = null;
		tempRecord = null;
		for (int i = 0; i < recordList.size(); i++)
		{
			tempRecord = (MRecord) recordList.elementAt(i);
			tempArray = new double[2];

			//x's value in this final double array is the number of millisecond
			//between 1970/1/1 to the current X date;
			//y's value in this final double array is glucose value;
			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempRecord.getGlucoseValue();

			//data points that do not fit into the vertical scale will not be plotted.
			if (tempArray[1] != 0)
			if ((!(SessionStore.ScaleLow >= tempArray[1])) && (!(SessionStore.ScaleHigh <= tempArray[1])))
			{
				DataPointPreBreakfastVector.addElement(tempArray);
			}//end of if
		}//end of i for loop

		AveragePointPreBreakfastVector = getAverageLinePoints(recordList, SessionStore.drawAverageLine);
	}//end of drawPreBreakfast

//--------------------------------------------------------------------------------------
// prepare post-breakfast data
//--------------------------------------------------------------------------------------
	if (drawPostBreakfast)
	{
		Vector recordList = new Vector();
		MRecord tempRecord = null;
		for (int i = 0; i < DataVector.size(); i++)
		{
			tempRecord = (MRecord) DataVector.elementAt(i);

			if (tempRecord.getDayPeriodIndex() == 2)
			{
				recordList.addElement(tempRecord);
			}//end of if
		}//end of i for loop

		DataPointPostBreakfastVector = new Vector();
		double[] tempArray = null;
		tempRecord = null;
		for (int i = 0; i < recordList.size(); i++)
		{
			tempRecord = (MRecord) recordList.elementAt(i);
			tempArray = new double[2];

			//x's value in this final double array is the number of millisecond
			//between 1970/1/1 to the current X date;
			//y's value in this final double array is glucose value;
			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempRecord.getGlucoseValue();

			//data points that do not fit into the vertical scale will not be plotted.
			if (tempArray[1] != 0)
			if ((!(SessionStore.ScaleLow >= tempArray[1])) && (!(SessionStore.ScaleHigh <= tempArray[1])))
			{
				DataPointPostBreakfastVector.addElement(tempArray);
			}//end of if
		}//end of i for loop

		AveragePointPostBreakfastVector = getAverageLinePoints(recordList, SessionStore.drawAverageLine);
	}//end of drawPostBreakfast

//--------------------------------------------------------------------------------------
// prepare pre-lunch data
//--------------------------------------------------------------------------------------
	if (drawPreLunch)
	{
		Vector recordList = new Vector();
		MRecord tempRecord = null;
		for (int i = 0; i < DataVector.size(); i++)
		{
			tempRecord = (MRecord) DataVector.elementAt(i);

			if (tempRecord.getDayPeriodIndex() == 3)
			{
				recordList.addElement(tempRecord);
			}//end of if
		}//end of i for loop

		DataPointPreLunchVector = new Vector();
		double[] tempArray = null;
		tempRecord = null;
		for (int i = 0; i < recordList.size(); i++)
		{
			tempRecord = (MRecord) recordList.elementAt(i);
			tempArray = new double[2];

			//x's value in this final double array is the number of millisecond
			//between 1970/1/1 to the current X date;
			//y's value in this final double array is glucose value;
			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempRecord.getGlucoseValue();

			//data points that do not fit into the vertical scale will not be plotted.
			if (tempArray[1] != 0)
			if ((!(SessionStore.ScaleLow >= tempArray[1])) && (!(SessionStore.ScaleHigh <= tempArray[1])))
			{
				DataPointPreLunchVector.addElement(tempArray);
			}//end of if
		}//end of i for loop

		AveragePointPreLunchVector = getAverageLinePoints(recordList, SessionStore.drawAverageLine);
	}//end of drawPreLunch

//--------------------------------------------------------------------------------------
// prepare post-lunch data
//--------------------------------------------------------------------------------------
	if (drawPostLunch)
	{
		Vector recordList = new Vector();
		MRecord tempRecord = null;
		for (int i = 0; i < DataVector.size(); i++)
		{
			tempRecord = (MRecord) DataVector.elementAt(i);

			if (tempRecord.getDayPeriodIndex() == 4)
			{
				recordList.addElement(tempRecord);
			}//end of if
		}//end of i for loop

		DataPointPostLunchVector = new Vector();
		double[] tempArray = null;
		tempRecord = null;
		for (int i = 0; i < recordList.size(); i++)
		{
			tempRecord = (MRecord) recordList.elementAt(i);
			tempArray = new double[2];

			//x's value in this final double array is the number of millisecond
			//between 1970/1/1 to the current X date;
			//y's value in this final double array is glucose value;
			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempRecord.getGlucoseValue();

			//data points that do not fit into the vertical scale will not be plotted.
			if (tempArray[1] != 0)
			if ((!(SessionStore.ScaleLow >= tempArray[1])) && (!(SessionStore.ScaleHigh <= tempArray[1])))
			{
				DataPointPostLunchVector.addElement(tempArray);
			}//end of if
		}//end of i for loop

		AveragePointPostLunchVector = getAverageLinePoints(recordList, SessionStore.drawAverageLine);
	}//end of drawPostLunch

//--------------------------------------------------------------------------------------
// prepare pre-dinner data
//--------------------------------------------------------------------------------------
	if (drawPreDinner)
	{
		Vector recordList = new Vector();
		MRecord tempRecord = null;
		for (int i = 0; i < DataVector.size(); i++)
		{
			tempRecord = (MRecord) DataVector.elementAt(i);

			if (tempRecord.getDayPeriodIndex() == 5)
			{
				recordList.addElement(tempRecord);
			}//end of if
		}//end of i for loop

		DataPointPreDinnerVector = new Vector();
		double[] tempArray = null;
		tempRecord = null;
		for (int i = 0; i < recordList.size(); i++)
		{
			tempRecord = (MRecord) recordList.elementAt(i);
			tempArray = new double[2];

			//x's value in this final double array is the number of millisecond
			//between 1970/1/1 to the current X date;
			//y's value in this final double array is glucose value;
			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempRecord.getGlucoseValue();

			//data points that do not fit into the vertical scale will not be plotted.
			if (tempArray[1] != 0)
			if ((!(SessionStore.ScaleLow >= tempArray[1])) && (!(SessionStore.ScaleHigh <= tempArray[1])))
			{
				DataPointPreDinnerVector.addElement(tempArray);
			}//end of if
		}//end of i for loop

		AveragePointPreDinnerVector = getAverageLinePoints(recordList, SessionStore.drawAverageLine);
	}//end of drawPreDinner

//--------------------------------------------------------------------------------------
// prepare post-dinner data
//--------------------------------------------------------------------------------------
	if (drawPostDinner)
	{
		Vector recordList = new Vector();
		MRecord tempRecord = null;
		for (int i = 0; i < DataVector.size(); i++)
		{
			tempRecord = (MRecord) DataVector.elementAt(i);

			if (tempRecord.getDayPeriodIndex() == 6)
			{
				recordList.addElement(tempRecord);
			}//end of if
		}//end of i for loop

		DataPointPostDinnerVector = new Vector();
		double[] tempArray = null;
		tempRecord = null;
		for (int i = 0; i < recordList.size(); i++)
		{
			tempRecord = (MRecord) recordList.elementAt(i);
			tempArray = new double[2];

			//x's value in this final double array is the number of millisecond
			//between 1970/1/1 to the current X date;
			//y's value in this final double array is glucose value;
			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempRecord.getGlucoseValue();

			//data points that do not fit into the vertical scale will not be plotted.
			if (tempArray[1] != 0)
			if ((!(SessionStore.ScaleLow >= tempArray[1])) && (!(SessionStore.ScaleHigh <= tempArray[1])))
			{
				DataPointPostDinnerVector.addElement(tempArray);
			}//end of if
		}//end of i for loop

		AveragePointPostDinnerVector = getAverageLinePoints(recordList, SessionStore.drawAverageLine);
	}//end of drawPostDinner

//--------------------------------------------------------------------------------------
// prepare bedtime data
//--------------------------------------------------------------------------------------
	if (drawBedtime)
	{
		Vector recordList = new Vector();
		MRecord tempRecord = null;
		for (int i = 0; i < DataVector.size(); i++)
		{
			tempRecord = (MRecord) DataVector.elementAt(i);

			if (tempRecord.getDayPeriodIndex() == 7)
			{
				recordList.addElement(tempRecord);
			}//end of if
		}//end of i for loop

		DataPointBedtimeVector = new Vector();
		double[] tempArray = null;
		tempRecord = null;
		for (int i = 0; i < recordList.size(); i++)
		{
			tempRecord = (MRecord) recordList.elementAt(i);
			tempArray = new double[2];

			//x's value in this final double array is the number of millisecond
			//between 1970/1/1 to the current X date;
			//y's value in this final double array is glucose value;
			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempRecord.getGlucoseValue();

			//data points that do not fit into the vertical scale will not be plotted.
			if (tempArray[1] != 0)
			if ((!(SessionStore.ScaleLow >= tempArray[1])) && (!(SessionStore.ScaleHigh <= tempArray[1])))
			{
				DataPointBedtimeVector.addElement(tempArray);
			}//end of if
		}//end of i for loop

		AveragePointBedtimeVector = getAverageLinePoints(recordList, SessionStore.drawAverageLine);
	}//end of drawBedtime

//--------------------------------------------------------------------------------------
// prepare overnight data
//--------------------------------------------------------------------------------------
	if (drawOvernight)
	{
		Vector recordList = new Vector();
		MRecord tempRecord = null;
		for (int i = 0; i < DataVector.size(); i++)
		{
			tempRecord = (MRecord) DataVector.elementAt(i);

			if (tempRecord.getDayPeriodIndex() == 8)
			{
				recordList.addElement(tempRecord);
			}//end of if
		}//end of i for loop

		DataPointOvernightVector = new Vector();
		double[] tempArray = null;
		tempRecord = null;
		for (int i = 0; i < recordList.size(); i++)
		{
			tempRecord = (MRecord) recordList.elementAt(i);
			tempArray = new double[2];

			//x's value in this final double array is the number of millisecond
			//between 1970/1/1 to the current X date;
			//y's value in this final double array is glucose value;
			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempRecord.getGlucoseValue();

			//data points that do not fit into the vertical scale will not be plotted.
			if (tempArray[1] != 0)
			if ((!(SessionStore.ScaleLow >= tempArray[1])) && (!(SessionStore.ScaleHigh <= tempArray[1])))
			{
				DataPointOvernightVector.addElement(tempArray);
			}//end of if
		}//end of i for loop

		AveragePointOvernightVector = getAverageLinePoints(recordList, SessionStore.drawAverageLine);
	}//end of drawOvernight

//--------------------------------------------------------------------------------------
// prepare entire day data
//--------------------------------------------------------------------------------------
	if (drawEntireDay)
	{
		// The entire-day chart uses every record with no period filter. This is the same vector
		// object as DataVector, not a copy.
		Vector recordList = DataVector;

		DataPointEntireDayVector = new Vector();
		double[] tempArray = null;
		MRecord tempRecord = null;
		for (int i = 0; i < recordList.size(); i++)
		{
			tempRecord = (MRecord) recordList.elementAt(i);
			tempArray = new double[2];

			//x's value in this final double array is the number of millisecond
			//between 1970/1/1 to the current X date;
			//y's value in this final double array is glucose value;
			tempArray[0] = 0 + tempRecord.getCreateDate().getTime().getTime();
			tempArray[1] = 0 + tempRecord.getGlucoseValue();

			//data points that do not fit into the vertical scale will not be plotted.
			if (tempArray[1] != 0)
			if ((!(SessionStore.ScaleLow >= tempArray[1])) && (!(SessionStore.ScaleHigh <= tempArray[1])))
			{
				DataPointEntireDayVector.addElement(tempArray);
			}//end of if
		}//end of i for loop

		AveragePointEntireDayVector = getAverageLinePoints(recordList, SessionStore.drawAverageLine);
	}//end of drawEntireDay

	}//end of processDataSource
	//*******************************************************************************************
	//config chart
	//*******************************************************************************************
	public void configChart()
	{
		chartDraw01.setColor_BackGround(Color_BackGround);
		chartDraw01.setDateRange(StartDate, EndDate);

		chartDraw02.setColor_BackGround(Color_BackGround);
		chartDraw02.setScaleRange(scaleLow, scaleHigh);
		chartDraw02.setTickerValueList(YScale_TickerValueList);
		chartDraw02.setTickerLabelList(YScale_TickerLabelList);

		chartDraw03.setColor_BackGround(Color_BackGround);
		chartDraw03.setColor_Bar(Color_Bar);
		chartDraw03.setColor_Line(Color_Line);
		chartDraw03.setScale_X(StartDate.getTime().getTime(), EndDate.getTime().getTime());
		chartDraw03.setScale_Y(scaleLow, scaleHigh);
		chartDraw03.setDrawBar(false);
		chartDraw03.setDrawDot(true);
		chartDraw03.setDrawLine(true);

	}//end of configChart

	//*******************************************************************************************
	//getAverageLinePoints
	//*******************************************************************************************
	private Vector getAverageLinePoints(Vector recordList, int AverageLineTypeIndex)
	{
		// A point is kept only if its mean lies strictly inside the session scale and its
		// placement time lies inclusively inside StartDate..EndDate. A weekly or monthly point
		// whose Thursday or 15th falls outside the range is therefore dropped, even when its
		// records are inside the range.
		double Y_Low = SessionStore.ScaleLow;
		double Y_High = SessionStore.ScaleHigh;

		Vector AverageLinePointVector = new Vector();

		MRecord mrecord = null;
		GregorianCalendar pre_G = null;
		Vector DayPointVector = new Vector();
		double XLeftValue = (StartDate).getTime().getTime();
		double XRightValue = (EndDate).getTime().getTime();

		double[] tempArray = null;
		if (AverageLineTypeIndex == 1)								//DAY-Based
		{
			for (int i = 0; i < recordList.size(); i++)
			{
				mrecord = (MRecord) recordList.elementAt(i);

				GregorianCalendar createDate = mrecord.getCreateDate();

				long timeMillis = createDate.getTime().getTime();

				// pre_G stays on the first record of the current bucket, so each record is
				// compared with the start of the bucket, not with its immediate neighbour.
				if (i == 0)                           //for first record
				{DayPointVector.addElement(mrecord); pre_G = createDate;}
				else if (HelpTool.isSameDay(createDate, pre_G))
				{
					DayPointVector.addElement(mrecord);
					// Skips the final-bucket code unless this is the last record. For the last
					// record, execution falls through so that the open bucket is emitted.
					if (i < recordList.size() - 1) continue;
				}//same day
				else
				{
                    // A new day has started, so the previous day's bucket is averaged and emitted.
                    // count is at least 1, because every bucket is opened with one record.
                    float temp = (float)0.0;
                    int count = DayPointVector.size();
                    for (int j = 0; j < count; j++)
                    {
                    	float weight =
                    	((MRecord)(DayPointVector.elementAt(j))).getGlucoseValue();
                        temp += weight;
                    }//end of j for loop
                    temp = temp / (float)(count);

					int year = pre_G.get(Calendar.YEAR);
					int month = pre_G.get(Calendar.MONTH);
					int day = pre_G.get(Calendar.DATE);

					// Noon of the bucket's day centres the point within the day on the time axis.
					GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
					timeMillis = tempG.getTime().getTime();

					tempArray = new double[2];
					tempArray[0] = timeMillis;
					tempArray[1] = temp;

					if (((Y_Low<tempArray[1])&&(tempArray[1]<Y_High)) &&
					((XLeftValue<=tempArray[0])&&(tempArray[0]<=XRightValue)))
					{AverageLinePointVector.addElement(tempArray);}

					DayPointVector = new Vector();     //prepare for new day
					DayPointVector.addElement(mrecord);
					pre_G = createDate;
					// After starting a new bucket with the current record, the last record still
					// falls through, so a single-record final bucket is emitted on its own.
					if (i < recordList.size() - 1) continue;
				}//end of else

				// Emits the bucket that is still open after the loop's last record, whether it
				// came from the same-day branch or was just started.
				if (i == recordList.size() - 1)      //last record
				{
                    float temp = (float)0.0;
                    int count = DayPointVector.size();
                    for (int j = 0; j < count; j++)
                    {
                    	float weight =
                    	((MRecord)(DayPointVector.elementAt(j))).getGlucoseValue();
                        temp += weight;
                    }//end of j for loop
                    temp = temp / (float)(count);

					int year = pre_G.get(Calendar.YEAR);
					int month = pre_G.get(Calendar.MONTH);
					int day = pre_G.get(Calendar.DATE);

					GregorianCalendar tempG =
					new GregorianCalendar(year, month, day, 12, 0);
                    timeMillis = tempG.getTime().getTime();

					tempArray = new double[2];
					tempArray[0] = timeMillis;
					tempArray[1] = temp;

					if (((Y_Low<tempArray[1])&&(tempArray[1]<Y_High)) &&
					((XLeftValue<=tempArray[0])&&(tempArray[0]<=XRightValue)))
					{AverageLinePointVector.addElement(tempArray);}
				}//end of if
			}//end of i for loop
		}//end of Day-Based

		if (AverageLineTypeIndex == 2)
		{
			for (int i = 0; i < recordList.size(); i++)
			{
				mrecord = (MRecord) recordList.elementAt(i);

				GregorianCalendar createDate = mrecord.getCreateDate();

				long timeMillis = createDate.getTime().getTime();

				if (i == 0)                           //for first record
				{DayPointVector.addElement(mrecord); pre_G = createDate;}
				else if (HelpTool.isSameWeek(createDate, pre_G))
				{
					DayPointVector.addElement(mrecord);
					if (i < recordList.size() - 1) continue;
				}//same week
				else
				{
                    float temp = (float)0.0;
                    int count = DayPointVector.size();
                    for (int j = 0; j < count; j++)
                    {
                    	float weight =
                    	((MRecord)(DayPointVector.elementAt(j))).getGlucoseValue();
                        temp += weight;
                    }//end of j for loop
                    temp = temp / (float)(count);

					int year = pre_G.get(Calendar.YEAR);
					int month = pre_G.get(Calendar.MONTH);
					int day = pre_G.get(Calendar.DATE);

					GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
					// Moves to the Thursday of the same calendar week. Which days belong to that
					// week depends on the calendar's first-day-of-week setting.
					tempG.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
					timeMillis = tempG.getTime().getTime();

					tempArray = new double[2];
					tempArray[0] = timeMillis;
					tempArray[1] = temp;

					if (((Y_Low<tempArray[1])&&(tempArray[1]<Y_High)) &&
					((XLeftValue<=tempArray[0])&&(tempArray[0]<=XRightValue)))
					{AverageLinePointVector.addElement(tempArray);}

					DayPointVector = new Vector();     //prepare for new week
					DayPointVector.addElement(mrecord);
					pre_G = createDate;
					if (i < recordList.size() - 1) continue;
				}//end of else

				if (i == recordList.size() - 1)      //last record
				{
                    float temp = (float)0.0;
                    int count = DayPointVector.size();
                    for (int j = 0; j < count; j++)
                    {
                    	float weight =
                    	((MRecord)(DayPointVector.elementAt(j))).getGlucoseValue();
                        temp += weight;
                    }//end of j for loop
                    temp = temp / (float)(count);

					int year = pre_G.get(Calendar.YEAR);
					int month = pre_G.get(Calendar.MONTH);
					int day = pre_G.get(Calendar.DATE);

					GregorianCalendar tempG =
					new GregorianCalendar(year, month, day, 12, 0);
					tempG.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                    timeMillis = tempG.getTime().getTime();

					tempArray = new double[2];
					tempArray[0] = timeMillis;
					tempArray[1] = temp;

					if (((Y_Low<tempArray[1])&&(tempArray[1]<Y_High)) &&
					((XLeftValue<=tempArray[0])&&(tempArray[0]<=XRightValue)))
					{AverageLinePointVector.addElement(tempArray);}
				}//end of if
			}//end of i for loop
		}//end of if

		if (AverageLineTypeIndex == 3)
		{
			for (int i = 0; i < recordList.size(); i++)
			{
				mrecord = (MRecord) recordList.elementAt(i);

				GregorianCalendar createDate = mrecord.getCreateDate();

				long timeMillis = createDate.getTime().getTime();

				// The monthly branches do not use continue. On the last record, execution always
				// reaches the final emit below, which averages whatever bucket is open at that
				// point.
				if (i == 0)                           //for first record
				{DayPointVector.addElement(mrecord); pre_G = createDate;}
				else if (HelpTool.isSameMonth(createDate, pre_G))
				{
					DayPointVector.addElement(mrecord);
				}//same month
				else
				{
                    float temp = (float)0.0;
                    int count = DayPointVector.size();
                    for (int j = 0; j < count; j++)
                    {
                    	float weight =
                    	((MRecord)(DayPointVector.elementAt(j))).getGlucoseValue();
                        temp += weight;
                    }//end of j for loop
                    temp = temp / (float)(count);

					int year = pre_G.get(Calendar.YEAR);
					int month = pre_G.get(Calendar.MONTH);
					int day = pre_G.get(Calendar.DATE);

					GregorianCalendar tempG = new GregorianCalendar(year, month, day, 12, 0);
					// Every monthly point is placed on the 15th at noon, whatever day the bucket's
					// first record fell on.
					tempG.set(Calendar.DATE, 15);    //THIS WILL BE 15TH OF EACH MONTH
					timeMillis = tempG.getTime().getTime();

					tempArray = new double[2];
					tempArray[0] = timeMillis;
					tempArray[1] = temp;

					if (((Y_Low<tempArray[1])&&(tempArray[1]<Y_High)) &&
					((XLeftValue<=tempArray[0])&&(tempArray[0]<=XRightValue)))
					{AverageLinePointVector.addElement(tempArray);}

					DayPointVector = new Vector();     //prepare for new month
					DayPointVector.addElement(mrecord);
					pre_G = createDate;
				}//end of else

				if (i == recordList.size() - 1)      //last record
				{
                    float temp = (float)0.0;
                    int count = DayPointVector.size();
                    for (int j = 0; j < count; j++)
                    {
                    	float weight =
                    	((MRecord)(DayPointVector.elementAt(j))).getGlucoseValue();
                        temp += weight;
                    }//end of j for loop
                    temp = temp / (float)(count);

					int year = pre_G.get(Calendar.YEAR);
					int month = pre_G.get(Calendar.MONTH);
					int day = pre_G.get(Calendar.DATE);

					GregorianCalendar tempG =
					new GregorianCalendar(year, month, day, 12, 0);
					tempG.set(Calendar.DATE, 15);
                    timeMillis = tempG.getTime().getTime();

					tempArray = new double[2];
					tempArray[0] = timeMillis;
					tempArray[1] = temp;

					if (((Y_Low<tempArray[1])&&(tempArray[1]<Y_High)) &&
					((XLeftValue<=tempArray[0])&&(tempArray[0]<=XRightValue)))
					{AverageLinePointVector.addElement(tempArray);}
				}//end of if
			}//end of i for loop
		}//end of if

		return AverageLinePointVector;
	}//end of getAverageLinePoints

}//end of class
