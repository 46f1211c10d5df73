package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Sleep;
import com.pelnotec.healthengage.comm.SleepControl;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

public class SleepChart01Panel extends JPanel implements Printable
{
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	//the two variables above are used to record the date range
	private int totalDays; //the total number of days
	private Vector DataVector;
	private UserInfo CurrentUser;

	//WIDTH OF THE CHART
	private static int ChartWidth = 600;

	//GRAPH SETTINGS
	private static int ChartTopBuffer = 20;
	private static int LeftBuffer = 20;
	private static int LeftColumnWidth = 75;
	private static int RightColumnWidth = 85;
	private static int RowHeight = 20;
	private static Color Color_BlueBar = new Color(50,67,199);
	private static Color Color_GreenBar = new Color(1,146,126);

	//initialize the date range
	public void init()
	{
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
	}


	public SleepChart01Panel() {
		setLayout(null); //set layout to null so that we can manually arrange objects
		setBackground(Color.white);//set background color
		getInsets();
		setSize(430, 270);
	}


	public Dimension getPreferredSize() {
		int w=ChartWidth;
		int h=50;

		// 50 px for the title, 20 px per day row, then 50 px more. For 7 days the height is
		// 50+140+50 = 240.
		h+=totalDays*20+50;

		return new Dimension(w, h);
	}


	private int getTotalPage() {
		// Assumes about 20 rows per page, so 45 days gives 3 pages.
		return (1+(totalDays / 20));
	}


	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		int buffer = 0;
		// On screen the chart is indented by LeftBuffer. When printing, the page's imageable
		// offset positions it instead.
		if (SessionStore.toPrinter==false) buffer=LeftBuffer;
		else buffer=0;

		g.translate(buffer,0);

		//print graph header
		if (SessionStore.toPrinter)
		{
			HelpTool.drawGraphHeader(g, StartDate, EndDate, SessionStore.toPrinter, "Depression");
		}

		//draw the title
		g.setColor(Color.black);
		g.setFont( new Font("SansSerif", Font.BOLD, 11));
		g.drawString("Sleep Chart",0,10);

		//update the vertical offset
		g.translate(0,35);

		drawChart(g);
	}


	private BufferedImage drawChartImage(){
		// Two extra pixels on each dimension leave room for the right and bottom border lines.
		BufferedImage BI = new BufferedImage(this.getPreferredSize().width+2,this.getPreferredSize().height+2, BufferedImage.TYPE_INT_RGB);

		Graphics g = BI.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0,0,this.getPreferredSize().width+2,this.getPreferredSize().height+2);

		drawChart(g);

		return BI;
	}


	private void drawChart(Graphics g)
	{
		//Compute the width in the middle
		int MidColumnWidth = ChartWidth-LeftColumnWidth-RightColumnWidth;

		//show the dates and time
		g.setColor(Color.black);
		g.setFont( new Font("SansSerif", Font.BOLD, 11));

		int x0,x1,x2,y;
		x0=LeftColumnWidth-15;
		y=0;
		g.drawString("12am",x0,y);

		x1=x0+MidColumnWidth/2-5;
		g.drawString("12pm",x1,y);

		x2=x0+MidColumnWidth-5;
		g.drawString("12am",x2,y);

		float f;
		// Pixels per hour across the middle column.
		f=(float)MidColumnWidth/(float)24;

		y=35;
		for (int t=0;t<=24;t++)
		{
			int x = LeftColumnWidth + Math.round(t*f);

			//draw short line
			int tickerHeight=10;
			// Every 3 hours the tick is taller, and at midnight and noon it is taller still.
			if (t%3==0) tickerHeight = 15;
			if (t%12==0) tickerHeight = 25;
			g.drawLine(x,y,x,y-tickerHeight);

			//draw text
			if (t==3 || t==6 || t==9)
			{
				g.drawString("" + t, x-2, y-20);
			}
			if (t==15 || t==18 || t==21)
			{
				// Afternoon hours are labelled on a 12-hour clock.
				g.drawString("" + (t-12), x-2, y-20);
			}
		}

		g.drawLine(0,35, ChartWidth,35);

		//Draw the caption for the total time
		g.drawString("Total Time", ChartWidth-RightColumnWidth+10, 30);

		g.translate(0,35);

		//create temp date
		GregorianCalendar tempDate = new GregorianCalendar();

		//setup the formatter
		SimpleDateFormat Formatter = new SimpleDateFormat("MMM dd, yyyy");
		String S = "";

		int i;

		//update the offset
		y=RowHeight;

		Vector SleepV=null;
		Sleep tempSleep = null;
		int year =  EndDate.get(GregorianCalendar.YEAR);
		int month = EndDate.get(GregorianCalendar.MONTH);
		int day =   EndDate.get(GregorianCalendar.DAY_OF_MONTH);
		// Rebuilt from year, month and day so the time of day is midnight.
		tempDate = new GregorianCalendar(year,month,day);

		for (i=0;i<totalDays;i++)
		{
			//update the current day based on the end date, draw from the end date to the start date
			tempDate = new GregorianCalendar(year,month,day-i);

	    	//Draw the date
			S = Formatter.format(tempDate.getTime());
			g.drawString(S,0,y+(i)*RowHeight-5);

			//Get the existing sleep data
			SleepV = SleepControl.getCurrentUserSelectedSleepVector(tempDate, tempDate);

			//draw bars on the chart
			float totalHours = 0;
			for (int k=0;k<SleepV.size();k++)
			{
				//retrieve the sleep data
				tempSleep = (Sleep)SleepV.elementAt(k);

				//create the date for the beginning and end of day
				GregorianCalendar G01 = new GregorianCalendar();
				G01.setTime(tempDate.getTime());
				G01.set(GregorianCalendar.HOUR_OF_DAY, 0);
				G01.set(GregorianCalendar.MINUTE, 0);
				G01.set(GregorianCalendar.SECOND, 0);

				GregorianCalendar G02 = new GregorianCalendar();
				G02.setTime(tempDate.getTime());
				// In lenient mode, hour 24 rolls over to midnight of the next day, so L02-L01
				// spans the whole day.
				G02.set(GregorianCalendar.HOUR_OF_DAY, 24);
				G02.set(GregorianCalendar.MINUTE, 0);
				G02.set(GregorianCalendar.SECOND, 0);

				//set up the coverage time
				long L01 = G01.getTime().getTime();
				long L02 = G02.getTime().getTime();
				long L = tempSleep.getCreateDate().getTime().getTime();
				// Converts the start time to a pixel offset within the day. Sleep that began on an
				// earlier day comes out negative and is clamped to the left edge.
				int barX1 = Math.round( 1.0f*MidColumnWidth*(L-L01)/(L02-L01) );
				if (barX1 < 0) barX1 = 0;
				barX1 += LeftColumnWidth;

				L = tempSleep.getEndDate().getTime().getTime();
				int barX2 = Math.round( 1.0f*MidColumnWidth*(L-L01)/(L02-L01) );
				// Sleep that runs past midnight is clipped to the right edge of the middle column.
				if (barX2 > MidColumnWidth) barX2 = MidColumnWidth;
				barX2 += LeftColumnWidth;

				if (tempSleep.getSleepType()==0)
				{
					g.setColor(Color_BlueBar);
				}
				else
				{
					g.setColor(Color_GreenBar);
				}

				// Row i spans from y+(i-1)*RowHeight to y+i*RowHeight, because y starts at
				// RowHeight.
				g.fillRect(barX1, y+(i-1)*RowHeight, barX2-barX1, RowHeight);

				g.setColor(Color.black);
				g.drawRect(barX1, y+(i-1)*RowHeight, barX2-barX1, RowHeight);

				// Hours are derived from the clipped pixel width, so totals count only the part of
				// the sleep inside this day, with pixel precision. At width 600, one hour is
				// 440/24 ≈ 18.3 px.
				float fHours=1.0f*24*(barX2-barX1)/MidColumnWidth;
				totalHours+=fHours;
			}

			//Draw the total sleep time
			g.setColor(Color.black);

			// Whole hours plus the rounded remaining minutes. For example, 7.5 becomes "7 hrs 30
			// min".
			S = ((int) totalHours) + " hrs " + Math.round(60.0f*(totalHours - ((int)totalHours))) + " min";
			g.drawString(S,ChartWidth-RightColumnWidth+10, y+i*RowHeight-5);

			//Draw the horizontal line of the row
			g.drawLine(0, y+i*RowHeight, ChartWidth-RightColumnWidth, y+i*RowHeight);
			//Draw the vertical line of the left column border
			g.drawLine(LeftColumnWidth, y+(i-1)*RowHeight, LeftColumnWidth, y+i*RowHeight);
			//Draw the vertical line of the right column border
	    	g.drawLine(ChartWidth-RightColumnWidth, y+(i-1)*RowHeight, ChartWidth-RightColumnWidth, y+i*RowHeight);
		}
	}


	public void printPanel()
	{
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);
		if (printJob.printDialog()) {
			try {
				this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				printJob.print();
				this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			catch (PrinterException pe) {
				System.out.println("Error printing: " + pe);
				this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}
		} //end if
	}


	public int print(Graphics g, PageFormat pageFormat, int pageIndex)
	{
		// Pages 0 through getTotalPage()-1 are reported as existing.
		if (pageIndex >= getTotalPage())
		{
			return Printable.NO_SUCH_PAGE;
		}

		Graphics2D g2 = (Graphics2D)g;
		// Shifting up by one imageable height per page index makes each page show the next
		// vertical slice of the same painted chart.
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY()-pageFormat.getImageableHeight()*pageIndex);
		RepaintManager currentManager = RepaintManager.currentManager(this);
		// Double buffering is turned off while painting into the printer graphics, then turned
		// back on.
		currentManager.setDoubleBufferingEnabled(false);
		this.paint(g2);
		currentManager.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
	}





	public void setToPrinter(boolean toPrinter)
	{
		SessionStore.toPrinter = toPrinter;
		if (SessionStore.toPrinter)
		{
			// These fields are static, so switching to printer mode changes the layout for every
			// instance of this panel.
			ChartWidth = 433;
			LeftBuffer = 0;
		}
		else
		{
			ChartWidth = 600;
			LeftBuffer = 20;
		}
	}


	public void setDateRange(GregorianCalendar G01, GregorianCalendar G02)
	{
		// Start is normalised to 00:00:00 and end to 23:59:59, so the range covers whole days.
		StartDate = new GregorianCalendar();
		StartDate.setTime(G01.getTime());
		StartDate.set(GregorianCalendar.HOUR_OF_DAY,0);
		StartDate.set(GregorianCalendar.MINUTE,0);
		StartDate.set(GregorianCalendar.SECOND,0);

		EndDate = new GregorianCalendar();
		EndDate.setTime(G02.getTime());
		EndDate.set(GregorianCalendar.HOUR_OF_DAY,23);
		EndDate.set(GregorianCalendar.MINUTE,59);
		EndDate.set(GregorianCalendar.SECOND,59);

		// Integer division of the millisecond span down to whole hours, then /24.0 and rounding.
		// For Jan 1 to Jan 7 this is 167 hours, 6.96 days, which rounds to 7. A single day gives
		// 23 hours, which rounds to 1.
		totalDays=(int)Math.round( ((EndDate.getTime().getTime()-(StartDate.getTime().getTime()+1000))/1000/60/60/24.0d) );
	}



	public void setUserInfo(UserInfo User)
	{
		CurrentUser = User;
	}

}
