/*
 * Draws a protein-per-meal line chart for a date range on a Swing panel and can send the same
 * drawing to a printer. Callers set the dates, the meal vector, the scale range and the ticker
 * lists, then call configChart, which turns the meals into time/protein points and a per-day
 * average series. paintComponent then hands these to drawChart, which places the Y scale, X scale
 * and data area in rectangles that setChartDim computes. init must run before setChartDim,
 * setToPrinter or configChart, because it creates the scale and data drawers. The print mode flag,
 * the average-line switch and the filter bounds are read from static SessionStore fields that
 * other code shares.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.charting.ChartDraw_Data_LineDotBar;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_XTime;
import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;
import com.pelnotec.healthengage.depression.food.beans.Meal;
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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

/**
 * Is also its own Printable, so printPanel can pass the panel to a PrinterJob and print paints it
 * onto the page.
 */
public class ProteinChartPanel extends JPanel implements Printable{
    private static Logger logger = Logger.getLogger(ProteinChartPanel.class);

    /**
     * Start is moved to 00:00:00 and end to 23:59:59 by setDateRange; both bound the X axis and
     * the average-line window.
     */
    private GregorianCalendar StartDate, EndDate;
    /**
     * Is computed in setDateRange but not read anywhere in this class.
     */
    private int totalDays;
    /**
     * Holds Meal objects; configChart casts each element to Meal.
     */
    private Vector DataVector;
    private UserInfo CurrentUser;
    /**
     * Holds raw [timeMillis, protein] pairs that configChart rebuilds on each call.
     */
    private Vector DataPointVector;
    /**
     * Holds one [timeMillis, average] pair per calendar day, built from DataPointVector.
     */
    private Vector AverageLinePointVector;
    /**
     * Is the horizontal offset in pixels for on-screen painting; print mode sets it to 0.
     */
    private int LeftBuffer;

    /**
     * scaleLow and scaleHigh set the Y range for the scale and data drawers; Yscale holds their
     * difference.
     */
    private float scaleLow;
    private float scaleHigh;
    private float Yscale;

    private Dimension ChartDim;//dynamic size for different scene: 455,215;  525,250
    private Rectangle Rec_LeftYScale;//numeric scale on the left
    private Rectangle Rec_DataSection;//data section
    private Rectangle Rec_UnderXScale;//time scale under the data section
    private int ChartDotRadius = 3;
    private int ChartTickerLength=3;
    private int ChartTopBuffer=20;

    Color Color_Line = new Color(0, 53, 89);
    Color Color_HScale = Color.lightGray;
        
	ChartDraw_Scale_XTime xTimeScale;
	ChartDraw_Scale_YNumeric yNumericScale;
    ChartDraw_Data_LineDotBar dataDraw;

    /**
     * Are passed to the Y scale drawer on configChart; null setters leave these unchanged.
     */
    float[] YScale_TickerValueList;
	String[] YScale_TickerLabelList;

    
	/**
	 * Must be called before any layout or configuration, since the constructor leaves the drawers
	 * and ChartDim null. It sets the default 0..300 range and lays out the on-screen 525x250
	 * chart.
	 */
	public void init() {
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();

		DataVector = new Vector();

		CurrentUser = new UserInfo();
		LeftBuffer = 20;

		scaleLow = 0;
		scaleHigh = 300;
		Yscale = 300;
        
		xTimeScale = new ChartDraw_Scale_XTime();
		yNumericScale = new ChartDraw_Scale_YNumeric(); 
        dataDraw = new ChartDraw_Data_LineDotBar();

        setChartDim(new Dimension(525, 250));
	}
	
	public ProteinChartPanel() {
		this.setLayout(null);
		this.setBackground(Color.white);
        this.setSize(430, 270);
		
	}
	
	/**
	 * Returns a fixed 500x385 (100 + 285), whatever the data.
	 */
	public Dimension getPreferredSize(){
        int w = 500;
        int h = 100;

        int i=0;
		
		h = h + 285;
		
		return new Dimension(w, h);
	}
	
	private int getTotalPage() {
		

        return 1;
		
	}
	
	/**
	 * Shifts right by LeftBuffer on screen, adds the report header in print mode, draws the title,
	 * then moves 15 px down so the chart starts below the title.
	 */
	public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
		int buffer = 0;
		if (SessionStore.toPrinter) { //In printmode
			buffer = 0;
		} else {
			buffer = LeftBuffer;
		}
		g.translate(buffer, 0);

		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);
		if (SessionStore.toPrinter) { //In printmode
			HelpTool.drawGraphHeader(g, StartDate, EndDate, 
					SessionStore.toPrinter, "Diet");
		}
		g.setColor(Color.black);
		g.drawString("Protein Line Chart", 0, 10);		
		g.translate(0, 15);		
        
        drawChart(g, DataVector);
	}
	    
	/**
	 * Renders the chart into an off-screen RGB image 2 px larger than ChartDim, on a white
	 * background.
	 */
	private BufferedImage drawChartImage(Vector points) {

        BufferedImage image;
        image = new BufferedImage((int)ChartDim.getWidth()+2, 
                (int)ChartDim.getHeight()+2, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0,0,(int)ChartDim.getWidth()+2,
                       (int)ChartDim.getHeight()+2);

        drawChart(g, points);
       
        return image;
	}


	
	/**
	 * Each section is drawn by moving the origin to its rectangle and back, so that every
	 * rectangle's coordinates stay relative to the chart's own origin.
	 */
	private void drawChart(Graphics g, Vector points) {

		int x,y;


        //draw yNumericScale
        x = Rec_LeftYScale.x; y = Rec_LeftYScale.y;
		g.translate(x, y);
		yNumericScale.draw(g);
		g.translate(-x, -y);


        //draw xTimeScale
        x = Rec_UnderXScale.x; y = Rec_UnderXScale.y;
		g.translate(x, y);
		xTimeScale.draw(g);
		g.translate(-x, -y);


        //draw dataSection
        x = Rec_DataSection.x; y = Rec_DataSection.y;
		g.translate(x, y);
        // avgLine
        if(SessionStore.drawAverageLine >= 0) {
            dataDraw.setDrawBar(false);
            dataDraw.setDrawDot(true);
            dataDraw.setDrawLine(false);
            dataDraw.setDataSource(DataPointVector);

            dataDraw.setColor_Dot(Color_Line);
            dataDraw.draw(g);
            dataDraw.setDrawBar(false);
            dataDraw.setDrawDot(true);
            dataDraw.setDrawLine(true);
            dataDraw.setColor_Line(SessionStore.Color_App_Default);
            dataDraw.setColor_Dot(SessionStore.Color_App_Default);
            dataDraw.setDataSource(AverageLinePointVector);
            dataDraw.draw(g);
        } else {
            dataDraw.setDrawBar(false);
            dataDraw.setDrawDot(true);
            dataDraw.setDrawLine(true);

            dataDraw.setColor_Line(Color_Line);
            dataDraw.setColor_Dot(Color_Line);
            dataDraw.setDataSource(DataPointVector);
            dataDraw.draw(g);
        }

		g.translate(-x, -y);
        //draw a bound line for dataDraw section
        x = Rec_DataSection.x; y = Rec_DataSection.y;
		g.translate(x, y);
		g.setColor(Color.black);
		// Only the top and right edges are drawn here.
		g.drawLine(0, 0, Rec_DataSection.width, 0);//upside line
		g.drawLine(Rec_DataSection.width, 0, Rec_DataSection.width, Rec_DataSection.height);//right side line
		g.translate(-x, -y);
		if (!SessionStore.toPrinter) {
		}
	}

    /**
     * Prints only if the user confirms the dialog. The wait cursor is reset on both success and
     * PrinterException, and a failure is logged and shown to the user.
     */
    public void printPanel() {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		printJob.setPrintable(this);
		if (printJob.printDialog()) {
			try {
				this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				printJob.print();
				this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));


			} catch(PrinterException pe) {
				logger.error("Error printing: " + pe);
				this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * getTotalPage returns 1, so only pageIndex 0 prints and the translation reduces to the
	 * imageable origin. Double buffering is switched off around paint so the drawing goes straight
	 * to the printer Graphics, then switched back on.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		if (pageIndex >= getTotalPage()) {
			return NO_SUCH_PAGE;
		}
		Graphics2D g2 = (Graphics2D)g;
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - pageFormat.getImageableHeight() * pageIndex);
		RepaintManager currentManager = RepaintManager.currentManager(this);
		currentManager.setDoubleBufferingEnabled(false);
		paint(g2);
		currentManager.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
	}

	/**
	 * The flag is static in SessionStore, so it also applies to other code that reads it. Print
	 * mode uses the smaller 455x215 layout without left offset. configChart reruns so the drawers
	 * pick up the new sizes, which needs the dates and data already set.
	 */
	public void setToPrinter(boolean b) {
		SessionStore.toPrinter = b;
        if(SessionStore.toPrinter) {
        	setChartDim(new Dimension(455, 215));
            LeftBuffer = 0;
        } else {
        	setChartDim(new Dimension(525, 250));
            LeftBuffer = 20;
        }		
		configChart();
    }

    /**
     * A null argument is ignored. The left 10% of width goes to the Y scale and the bottom 10% of
     * height to the X scale. For 525x250 this gives a Y scale of 53x225 at (0,0), a data area of
     * 473x225 at (53,0) and an X scale of 473x25 at (53,225), since Math.round rounds 52.5 and
     * 472.5 up.
     */
    private void setChartDim(Dimension dim) {
        if(dim == null) {
            return;
        }

        ChartDim = dim;

        Rec_LeftYScale = new Rectangle(0, 0, 
                (int)Math.round(ChartDim.getWidth()*0.10), 
                (int)Math.round(ChartDim.getHeight()*0.90));


        Rec_DataSection = new Rectangle((int)Math.round(ChartDim.getWidth()*0.10), 0, 
                (int)Math.round(ChartDim.getWidth()*0.90), 
                (int)Math.round(ChartDim.getHeight()*0.90));


        Rec_UnderXScale = new Rectangle((int)Math.round(ChartDim.getWidth()*0.10), 
                (int)Math.round(ChartDim.getHeight()*0.90), 
                (int)Math.round(ChartDim.getWidth()*0.90), 
                (int)Math.round(ChartDim.getHeight()*0.10));

        // The grid lengths let each scale draw grid lines across the full data area.
        xTimeScale.setChartSize(Rec_UnderXScale.width, Rec_UnderXScale.height);
        xTimeScale.setYGridLength(Rec_DataSection.height);   
        xTimeScale.setTickerLength(ChartTickerLength);  

		yNumericScale.setChartSize(Rec_LeftYScale.width, Rec_LeftYScale.height);       
        yNumericScale.setXGridLength(Rec_DataSection.width);
		yNumericScale.setTickerLength(ChartTickerLength);

        dataDraw.setChartSize(Rec_DataSection.width, Rec_DataSection.height);
    }
    
	/**
	 * Mutates the passed calendars in place. The millisecond field is left as it was. For start
	 * Jan 1 and end Jan 3, end minus start plus one second is 259198 s; long division gives 71
	 * hours, then 71/24.0 = 2.96, which rounds to 3 days.
	 */
	public void setDateRange(GregorianCalendar start, GregorianCalendar end) {
		StartDate = start;
        StartDate.set(Calendar.HOUR_OF_DAY, 0);
        StartDate.set(Calendar.MINUTE, 0);
        StartDate.set(Calendar.SECOND, 0);
		EndDate = end;
        EndDate.set(Calendar.HOUR_OF_DAY, 23);
        EndDate.set(Calendar.MINUTE, 59);
        EndDate.set(Calendar.SECOND, 59);
		// whole hours between the dates, converted to days
		totalDays = (int) Math.round((EndDate.getTime().getTime() - (StartDate.getTime().getTime() + 1000L)) / 1000L / 60L / 60L / 24.0);
	}

	public void setUserInfo(UserInfo user) {
		CurrentUser = user;
	}

	public void setDataVector(Vector points) {
		// Vector.clone is shallow: later adds or removes on the caller's vector don't reach this
		// panel, but the Meal objects are shared. A null argument throws NullPointerException.
		DataVector = (Vector) points.clone();
	}
	
	/**
	 * Sets the range used by the scale and data drawers. For low 0 and high 300, Yscale becomes
	 * 300.
	 */
	public void setScale(float low, float high) {
		scaleLow = low;
		scaleHigh = high;
		Yscale = scaleHigh - scaleLow;
	}

	public void setYScale_TickerValueList(float[] values) {
		if(values != null) {
			YScale_TickerValueList = values;
		}
	}
	
	public void setYScale_TickerLabelList(String[] labels) {
		if(labels != null) {
			YScale_TickerLabelList = labels;
		}
	}

    /**
     * Needs init, setDateRange and setDataVector to have run first. Any element of DataVector that
     * is not a Meal throws ClassCastException.
     */
    public void configChart() {

		xTimeScale.setDateRange(StartDate, EndDate);

			yNumericScale.setScaleRange(scaleLow, scaleHigh);
			yNumericScale.setTickerValueList(YScale_TickerValueList);
			yNumericScale.setTickerLabelList(YScale_TickerLabelList);

        dataDraw.setScale_X(StartDate.getTime().getTime(), EndDate.getTime().getTime());
         dataDraw.setScale_Y(scaleLow, scaleHigh);

        // A fresh vector each call stops points from an earlier configuration from piling up.
        DataPointVector = new Vector();//clean for xTime

            double[] point = null;
        Meal tempMeal = null;

		for(int i=0; i < DataVector.size(); i++) {
			tempMeal = (Meal) DataVector.elementAt(i);
            point = new double[2];
            point[0] = 0.0 + tempMeal.getTime();
            point[1] = 0.0 + tempMeal.getTotalProtein();

			// Drops zero-protein meals and values outside the open range of SessionStore.ScaleLow
			// to ScaleHigh, not the scaleLow/scaleHigh fields. With 0..300, a value of 300 is
			// dropped and 150 is kept.
			if(point[1] == 0 
				|| SessionStore.ScaleLow >= point[1] 
				|| SessionStore.ScaleHigh <= point[1]) {
				continue;
			}
            DataPointVector.addElement(point);
        }   //for-i

        dataDraw.setDataSource(DataPointVector);


        //get daily AverageLinePointVector
        double X_Left = (double) (StartDate.getTime().getTime());
        double X_Right = (double) (EndDate.getTime().getTime());
        double Y_Low = (double) (SessionStore.ScaleLow);
        double Y_High = (double) (SessionStore.ScaleHigh);

        // Type 1 groups by day. Contained=true clamps each average into the SessionStore bounds.
        AverageLinePointVector = getAverageLinePoints(DataPointVector, 1,
                            X_Left, X_Right, Y_Low, Y_High, true);
        logger.debug("AverageLinePointVector.size="+AverageLinePointVector.size()+"\n");
	}

    // AverageLineTypeIndex: 1 = per day, 2 = per week, 3 = per month
    private Vector getAverageLinePoints(Vector points, int AverageLineTypeIndex,
                        double X_Left, double X_Right, double Y_Low, double Y_High,
                        boolean Contained) {
        // Walks points in order and groups consecutive points in the same period, so the input
        // must be sorted by time or one day can yield several averages. Empty input returns an
        // empty vector. Example: day 1 at 100 and 200, then day 2 at 50, yields 150 at day 1 noon
        // and 50 at day 2 noon.
        Vector AverageLinePointVector = new Vector();
        Vector tempPointVector = new Vector();
        GregorianCalendar pre_Date = null;
        GregorianCalendar current_Date = null;
        Date date = null;

        double[] point = null;
        double[] averagePoint = null;

        double temp = 0;
        long timeMillis = 0;

        for(int i=0; i < points.size(); i++) {
            //get current date
            point = (double[]) points.elementAt(i);
            timeMillis = (long) point[0];
            date = new Date(timeMillis);
            current_Date = new GregorianCalendar();
            current_Date.setTime(date);

            // A change of period closes the group built from earlier points. The group holds at
            // least the previous point here, so k is never zero.
            if(i>0) {
                boolean createAverage = true; 
                if(1 == AverageLineTypeIndex) {
                    if(HelpTool.isSameDay(current_Date, pre_Date)) {
                        createAverage = false; 
                    }
                }
                if(2 == AverageLineTypeIndex) {
                    if(HelpTool.isSameWeek(current_Date, pre_Date)) {
                        createAverage = false; 
                    }
                }
                if(3 == AverageLineTypeIndex) {
                    if(HelpTool.isSameMonth(current_Date, pre_Date)) {
                        createAverage = false; 
                    }
                }

                if(createAverage) {
                    //make average line element
                    temp = 0;
                    int k = tempPointVector.size();
                    for(int j=0; j<k; j++) {//k:numbers of tempPointVector
                        double d = ((double[]) tempPointVector.elementAt(j))[1];
                        temp = temp + d; 
                    } 
                    if(1 == AverageLineTypeIndex) {
                        temp = temp/k;
                    }
                    if(2 == AverageLineTypeIndex) {
                        temp = temp/k;
                    }
                    if(3 == AverageLineTypeIndex) {
                        temp = temp/k;
                    }

                    // The average is stamped at noon of that day, on Wednesday of that calendar
                    // week, or on the 15th of that month at midnight, depending on the type.
                    int year = pre_Date.get(Calendar.YEAR);
                    int month = pre_Date.get(Calendar.MONTH);
                    int day = pre_Date.get(Calendar.DAY_OF_MONTH);
                    GregorianCalendar dayCalendar = new GregorianCalendar(year, month, day);
                    if(1 == AverageLineTypeIndex) {
                        dayCalendar.set(Calendar.HOUR_OF_DAY, 12);
                    }
                    if(2 == AverageLineTypeIndex) {
                        dayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                    }
                    if(3 == AverageLineTypeIndex) {
                        dayCalendar.set(Calendar.DAY_OF_MONTH, 15);
                    }
                    timeMillis = dayCalendar.getTime().getTime();

                    averagePoint = new double[2];
                    averagePoint[0] = timeMillis;
                    averagePoint[1] = temp;
                    // Averages stamped outside the X range are dropped rather than clamped; only Y
                    // is clamped.
                    if(X_Left<=averagePoint[0] && averagePoint[0]<=X_Right) {
                        if(Contained) { 
                            if(Y_Low>averagePoint[1]) averagePoint[1]=Y_Low;
                            if(averagePoint[1]>Y_High) averagePoint[1]=Y_High;
                        }
                        AverageLinePointVector.addElement(averagePoint);
                    } 
                    // Starts a new group; the current point is added just below.
                    tempPointVector = new Vector();
                }   //if(createAverage)
            }   //if(i>0)

            tempPointVector.addElement(point);

            pre_Date = current_Date;

            // The last point has no later period change to close its group, so the final group is
            // averaged and emitted here in the same way.
            if (i==(points.size()-1)) {
                //make average line element
                temp = 0;
                int k = tempPointVector.size();
                for(int j=0; j<k; j++) {//k:numbers of tempPointVector
                    double d = ((double[]) tempPointVector.elementAt(j))[1];
                    temp = temp + d; 
                } 
                if(1 == AverageLineTypeIndex) {
                    temp = temp/k;
                }
                if(2 == AverageLineTypeIndex) {
                    temp = temp/k;
                }
                if(3 == AverageLineTypeIndex) {
                    temp = temp/k;
                }

                int year = pre_Date.get(Calendar.YEAR);
                int month = pre_Date.get(Calendar.MONTH);
                int day = pre_Date.get(Calendar.DAY_OF_MONTH);
                GregorianCalendar dayCalendar = new GregorianCalendar(year, month, day);
                if(1 == AverageLineTypeIndex) {
                    dayCalendar.set(Calendar.HOUR_OF_DAY, 12);
                }
                if(2 == AverageLineTypeIndex) {
                    dayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                }
                if(3 == AverageLineTypeIndex) {
                    dayCalendar.set(Calendar.DAY_OF_MONTH, 15);
                }
                timeMillis = dayCalendar.getTime().getTime();

                averagePoint = new double[2];
                averagePoint[0] = timeMillis;
                averagePoint[1] = temp;
                if(X_Left<=averagePoint[0] && averagePoint[0]<=X_Right) {
                    if(Contained) { 
                        if(Y_Low>averagePoint[1]) averagePoint[1]=Y_Low;
                        if(averagePoint[1]>Y_High) averagePoint[1]=Y_High;
                    }
                    AverageLinePointVector.addElement(averagePoint);
                } 
            }
        } //for(int i=0; i < points.size(); i++)

        return AverageLinePointVector;
    }

}
