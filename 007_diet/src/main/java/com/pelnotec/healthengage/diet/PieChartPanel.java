/*
 * Draws one pie chart per selected time-of-day category. Each chart shows how a user's glucose
 * readings fall into five zones, and it can be drawn on screen or sent to a printer. A caller
 * first calls init, then supplies the user, the records and the category flags, and calls
 * processDataSource to split the records into per-category vectors before painting. paintComponent
 * walks the selected categories in a fixed order and lays the charts out in two columns, calling
 * drawChart for each one. drawChart asks CurrentUser for each record's zone, then draws the
 * slices, percentage labels and a colour key. The static SessionStore.toPrinter flag is shared
 * state: it changes the left offset, adds the header and drops the pie shadow.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.util.HelpTool;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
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
 * The constructor creates none of the dates, vectors or user object, so init must run before
 * processDataSource or painting touch them.
 */
public class PieChartPanel extends JPanel implements Printable {

	/**
	 * Written to only when printing fails in printPanel.
	 */
	private static Logger logger = Logger.getLogger(PieChartPanel.class);

    /**
     * The date range is only passed to the printed header, after setDateRange has set its start
     * and end times of day.
     */
    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
    /**
     * Full record list set by setDataVector. Data_EntireDay ends up pointing at this same vector,
     * not a copy.
     */
    private Vector DataVector;
    private UserInfo CurrentUser;

    /**
     * These flags decide which charts are drawn, how tall the preferred size is, and whether the
     * panel counts as single-pie.
     */
    private boolean drawPreBreakfast;
    private boolean drawPostBreakfast;
    private boolean drawPreLunch;
    private boolean drawPostLunch;
    private boolean drawPreDinner;
    private boolean drawPostDinner;
    private boolean drawBedtime;
    private boolean drawOvernight;
    private boolean drawEntireDay;
    
    /**
     * Per-category subsets filled by processDataSource. A subset is rebuilt only if its flag is
     * set at that call, so an unselected category keeps its earlier contents.
     */
    private Vector Data_PreBreakfast;
    private Vector Data_PostBreakfast;
    private Vector Data_PreLunch;
    private Vector Data_PostLunch;
    private Vector Data_PreDinner;
    private Vector Data_PostDinner;
    private Vector Data_Bedtime;
    private Vector Data_Overnight;
    private Vector Data_EntireDay;

    /**
     * Applied only on screen; paintComponent uses zero when SessionStore.toPrinter is set.
     */
    private int LeftBuffer; //Buffer to push the graph to the right
    
    /**
     * Recomputed from the flags in both getPreferredSize and paintComponent, and read by drawChart
     * to draw at double scale.
     */
    private boolean isSinglePie; //true if only one pie chart is to be printed.
    
    /**
     * Resets all state: empty calendars set to the current time, empty vectors, a new UserInfo,
     * every flag false, and a 20 px left buffer.
     */
    public void init()
    {
        StartDate = new GregorianCalendar();
        EndDate = new GregorianCalendar();
        
        DataVector = new Vector();
		CurrentUser = new UserInfo();
		
	    drawPreBreakfast = false;
	    drawEntireDay = false;
	    drawOvernight = false;
	    drawPostBreakfast = false;
	    drawPostDinner = false;
	    drawPostLunch = false;
	    drawBedtime = false;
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
    }

    public PieChartPanel()
    {
    	// A null layout places no child components; the chart is painted directly. The 430x270
    	// size is only a starting size, and getPreferredSize reports its own values.
    	setLayout(null);
    	setBackground(Color.white);
        setSize(430, 270);
    }

    /**
     * Width is always 500. Height starts at 100 and grows with the number of selected charts. As a
     * side effect this sets isSinglePie.
     */
    public Dimension getPreferredSize()
    {
        int w = 500;
        int h = 100;

        //Count the number of selected graphs.
        int i = 0;
        if(drawBedtime) i++;
        if(drawEntireDay) i++;
        if(drawOvernight) i++;
        if(drawPostBreakfast) i++;
        if(drawPostDinner) i++;
        if(drawPostLunch) i++;
        if(drawPreBreakfast) i++;
        if(drawPreDinner) i++;
        if(drawPreLunch) i++;
        
        // Because 230 is even, this adds exactly 115*(i+1). Three selected charts add 460, giving
        // a height of 560.
        h += 230*(i+1)/2;

        //Count the actual number of graph
        int s = 0;
        if(drawPreLunch) s++;
        if(drawPreDinner) s++;
        if(drawBedtime) s++;
        if(drawEntireDay) s++;
        if(drawOvernight) s++;
        if(drawPostBreakfast) s++;
        if(drawPostDinner) s++;
        if(drawPostLunch) s++;
        if(drawPreBreakfast) s++;
        
        // A lone chart is drawn at double scale, so it gets 470 extra pixels. With one chart: 100
        // + 230 + 470 = 800.
        if(s==1) isSinglePie = true;
        else isSinglePie = false;
        
        if(isSinglePie) h += 470;
        
        return new Dimension( w, h );
    }
    
    /**
     * print treats every page index up to and including this value as existing.
     */
    private int getTotalPage()
    {
    	return 2;
    }
    
    /**
     * Charts fill a two-column grid with cells 235 px wide and 320 px tall. goDown tracks the
     * column: after a left-column chart the origin moves right 235, and after a right-column chart
     * it moves back left 235 and down 320. With three charts they sit at (0,0), (235,0) and
     * (0,320).
     */
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        
        Graphics2D g2 = (Graphics2D) g;

	    int buffer = 0;
	    
	    // Printer output starts at the page's left edge; only the screen version gets the left
	    // buffer.
	    if(SessionStore.toPrinter)
	    	buffer = 0;
		else
		    buffer = LeftBuffer;
	    
	    g2.translate(buffer, 0);

        g2.setFont (new Font("SansSerif", Font.BOLD, 11));
        g2.setColor(Color.black);

	    if(SessionStore.toPrinter)
	    {
	        // g2 wraps the same Graphics as g, so the header is drawn after the translate above,
	        // which is zero when printing.
	        HelpTool.drawGraphHeader(	g, 
	        							StartDate, 
	        							EndDate, 
	        							SessionStore.toPrinter, 
	        							"Diet");
	    }
	    
	    //Count the number of selected graph.
	    boolean goDown = false;
	    // isSinglePie is recounted here, so drawChart sees the current flags even if they changed
	    // after the last size query.
	    int s = 0;
        if(drawPreLunch) s++;
        if(drawPreDinner) s++;
        if(drawBedtime) s++;
        if(drawEntireDay) s++;
        if(drawOvernight) s++;
        if(drawPostBreakfast) s++;
        if(drawPostDinner) s++;
        if(drawPostLunch) s++;
        if(drawPreBreakfast) s++;
        
        if(s==1) isSinglePie = true;
        else isSinglePie = false;
        
        // Charts always appear in this order (entire day, the meals, bedtime, overnight), whatever
        // order the setters were called in.
        if(drawEntireDay)
        {
	        g2.setColor(Color.black);
	        g2.setFont(new Font("SansSerif", Font.BOLD, 11));
	        g2.drawString("Entire Day Pie Chart", 5, 15);
	        // For a single pie, drawChart returns with g2 still scaled by 2. Only one chart is
	        // drawn in that mode, so only the following translate is affected.
	        drawChart(g2, Data_EntireDay);

		    if(goDown)
		    {
		    	// Back to the left column, one row down.
		    	g2.translate(-235, 320);		    
		    }
		    else
		    {
		    	// Move to the right column of the same row.
		    	g2.translate(235, 0);		    	
		    }	
		    goDown = !goDown;
        }
        
        if(drawPreBreakfast)
        {
	        g2.setColor(Color.black);
	        g2.setFont(new Font("SansSerif", Font.BOLD, 11));
	        g2.drawString("Pre-Breakfast Pie Chart", 5, 15);
	        drawChart(g2, Data_PreBreakfast);

		    if(goDown)
		    {
		    	g2.translate(-235, 320);		    
		    }
		    else
		    {
		    	g2.translate(235, 0);		    	
		    }	
		    goDown = !goDown;
        }
        
        if(drawPostBreakfast)
        {
	        g2.setColor(Color.black);
	        g2.setFont(new Font("SansSerif", Font.BOLD, 11));
	        g2.drawString("Post-Breakfast Pie Chart", 5, 15);
	        drawChart(g2, Data_PostBreakfast);

	        if(goDown)
		    {
		    	g2.translate(-235, 320);		    
		    }
		    else
		    {
		    	g2.translate(235, 0);		    	
		    }	
		    goDown = !goDown;
        }
        
        if(drawPreLunch)
        {
	        g2.setColor(Color.black);
	        g2.setFont(new Font("SansSerif", Font.BOLD, 11));
	        g2.drawString("Pre-Lunch Pie Chart", 5, 15);
	        drawChart(g2, Data_PreLunch);

		    if(goDown)
		    {
		    	g2.translate(-235, 320);		    
		    }
		    else
		    {
		    	g2.translate(235, 0);		    	
		    }	
		    goDown = !goDown;
        }
                
        if(drawPostLunch)
        {
	        g2.setColor(Color.black);
	        g2.setFont(new Font("SansSerif", Font.BOLD, 11));
	        g2.drawString("Post-Lunch Pie Chart", 5, 15);
	        drawChart(g2, Data_PostLunch);

	        if(goDown)
		    {
		    	g2.translate(-235, 320);		    
		    }
		    else
		    {
		    	g2.translate(235, 0);		    	
		    }	
		    goDown = !goDown;
        }

        if(drawPreDinner)
        {
	        g2.setColor(Color.black);
	        g2.setFont(new Font("SansSerif", Font.BOLD, 11));
	        g2.drawString("Pre-Dinner Pie Chart", 5, 15);
	        drawChart(g2, Data_PreDinner);

		    if(goDown)
		    {
		    	g2.translate(-235, 320);		    
		    }
		    else
		    {
		    	g2.translate(235, 0);		    	
		    }	
		    goDown = !goDown;
        }

        if(drawPostDinner)
        {
	        g2.setColor(Color.black);
	        g2.setFont(new Font("SansSerif", Font.BOLD, 11));
	        g2.drawString("Post-Dinner Pie Chart", 5, 15);
	        drawChart(g2, Data_PostDinner);

	        if(goDown)
		    {
		    	g2.translate(-235, 320);		    
		    }
		    else
		    {
		    	g2.translate(235, 0);		    	
		    }	
		    goDown = !goDown;
        }

        if(drawBedtime)
        {
	        g2.setColor(Color.black);
	        g2.setFont(new Font("SansSerif", Font.BOLD, 11));
	        g2.drawString("Bed Time Pie Chart", 5, 15);
	        drawChart(g2, Data_Bedtime);

	        if(goDown)
		    {
		    	g2.translate(-235, 320);		    
		    }
		    else
		    {
		    	g2.translate(235, 0);		    	
		    }	
		    goDown = !goDown;
        }
        
        if(drawOvernight)
        {
	        g2.setColor(Color.black);
	        g2.setFont(new Font("SansSerif", Font.BOLD, 11));
	        g2.drawString("Overnight Pie Chart", 5, 15);
	        drawChart(g2, Data_Overnight);

		    if(goDown)
		    {
		    	g2.translate(-235, 320);		    
		    }
		    else
		    {
		    	g2.translate(235, 0);		    	
		    }	
		    goDown = !goDown;
        }
    }

    /**
     * Renders one chart into an offscreen 502x252 RGB image filled with the application background
     * colour, using the same drawChart as the panel.
     */
    private BufferedImage drawChartImage(Vector records)
    {
        BufferedImage image = new BufferedImage(	500+2, 
        											250+2, 
        											BufferedImage.TYPE_INT_RGB);
        
        Graphics2D g2 = (Graphics2D)image.getGraphics();
        
        g2.setColor(SessionStore.Color_App_Background01);
        g2.fillRect(0, 0, 500+2, 250+2);
        
        drawChart(g2, records);
        
        return image;
    }
        
    /**
     * Tallies zone IDs 0 to 4 from CurrentUser.getGlucoseReadingZone. Any other ID is counted only
     * in the total, which leaves grey uncovered. With no records, 0f/0 gives NaN, Math.round(NaN)
     * gives 0, and only the grey disc and "Total Records : 0" appear.
     */
    private void drawChart(Graphics2D g2, Vector records)
    {
        MRecord tempRecord = null;
        int total = records.size();
        int totalBottomRed = 0;
	    int totalBottomYellow = 0;
	    int totalGreen = 0;
	    int totalTopYellow = 0;
	    int totalTopRed = 0;

        for(int i = 0; i < records.size(); i++)
        {
            // Each element must be an MRecord, or the cast throws ClassCastException.
            tempRecord = (MRecord)records.elementAt(i);
            float glucoseValue = tempRecord.getGlucoseValue();
            int timePeriodIndex = tempRecord.getTimePeriodIndex();
            int zoneID = CurrentUser.getGlucoseReadingZone(	glucoseValue,
            												timePeriodIndex);
            
            if(zoneID == 0) totalBottomRed++;
            if(zoneID == 1) totalBottomYellow++;
            if(zoneID == 2) totalGreen++;
            if(zoneID == 3) totalTopYellow++;
            if(zoneID == 4) totalTopRed++;
        }
        
        //Scale drawing
	    if(isSinglePie) g2.transform( AffineTransform.getScaleInstance(2, 2) );
        
    	//Print Total
    	if(isSinglePie) g2.transform( AffineTransform.getScaleInstance(.5, .5) );
        g2.setColor(Color.black);
        String Msg = "Total Records : "+records.size();
        g2.drawString(Msg, 5, 30);
    	if(isSinglePie) g2.transform( AffineTransform.getScaleInstance(2, 2) );

        //Move drawing start--------------------------------------------------------------------------------
    	g2.translate(5, 45);
    	
    	// The oval's bounding box starts at 0,0, so the centre sits one radius in on each axis.
    	int pieRadius = 80;
        int pieCenterPos_X = pieRadius;
        int pieCenterPos_Y = pieRadius;
        int startDeg = 0;
        int arcDeg = 0;
        
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // A grey disc offset by 3 px gives a drop shadow on screen only.
        if(!SessionStore.toPrinter)
        {
        	g2.setColor(Color.lightGray);
        	g2.fillOval(3, 3, pieRadius*2, pieRadius*2);
        }
        
        // This base disc shows through wherever rounded slices fall short of 360 degrees or
        // records fell outside zones 0 to 4.
        g2.setColor(Color.lightGray);
        g2.fillOval(0, 0, pieRadius*2, pieRadius*2);

        //draw pie
        for(int i=0; i<5; i++)
        {
        	switch(i)
        	{
        	    case 0: //bottom red
        	        // Each slice is rounded on its own, so the sum can miss 360. With 7 records
        	        // split 1, 1 and 5, the slices are 51, 51 and 257 degrees, which total 359 and
        	        // leave a 1 degree grey gap.
        	        arcDeg = Math.round( ((float)360*totalBottomRed/total) );
        	        g2.setColor(SessionStore.Color_App_Red02);
        	        break;
        	    case 1: //bottom yellow
        	        arcDeg = Math.round( ((float)360*totalBottomYellow/total) );
        	        g2.setColor(SessionStore.Color_App_Orange02);
        	        break;
        	    case 2: //green
        	        arcDeg = Math.round( ((float)360*totalGreen/total) );
        	        g2.setColor(SessionStore.Color_App_Green01);
        	        break;
        	    case 3: //top yellow
        	        arcDeg = Math.round( ((float)360*totalTopYellow/total) );
        	        g2.setColor(SessionStore.Color_App_Orange01);
        	        break;
        	    case 4: //top red
        	        arcDeg = Math.round( ((float)360*totalTopRed/total) );
        	        g2.setColor(SessionStore.Color_App_Red01);
        	        break;
        	    default:
        	        break;
        	}
        	
            // Java2D arc angles run counter-clockwise from three o'clock, and each slice starts
            // where the previous one ended.
            g2.fillArc(0, 0, pieRadius*2, pieRadius*2, startDeg, arcDeg);
            startDeg += arcDeg;
        }   

        //draw pie percentage value
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        
        // The second pass recomputes the same angles, so each label lines up with its slice.
        startDeg = 0;

        for(int i=0; i<5; i++)
        {
        	switch(i)
        	{
        	    case 0: //bottom red
        	        arcDeg = Math.round( ((float)360*totalBottomRed/total) );
        	        break;
        	    case 1: //bottom yellow
        	        arcDeg = Math.round( ((float)360*totalBottomYellow/total) );
        	        break;
        	    case 2: //normal
        	        arcDeg = Math.round( ((float)360*totalGreen/total) );
        	        break;
        	    case 3: //top yellow
        	        arcDeg = Math.round( ((float)360*totalTopYellow/total) );
        	        break;
        	    case 4: //top red
        	        arcDeg = Math.round( ((float)360*totalTopRed/total) );
        	        break;
        	    default:
        	        break;
        	}

        	// Slices of 3 degrees or less get no label.
        	if(arcDeg > 3)
        	{
	            g2.setColor(Color.black);
	            // arcDeg/2 is integer division, and the mid-angle is converted to radians for cos
	            // and sin.
	            double angleRad = (startDeg+(arcDeg/2)) * Math.PI/180;

	            // Labels sit on a circle of radius 80/1.3, about 61.5. Screen y grows downward, so
	            // sin is subtracted, and +5 lowers the text baseline. A full 360 degree slice has
	            // its mid-angle at 180 degrees, so the label goes at x=19, y=85.
	            int x = pieCenterPos_X + (int)(((pieRadius)/1.3) * Math.cos(angleRad));
	            int y = pieCenterPos_Y - (int)(((pieRadius)/1.3) * Math.sin(angleRad))+5;
	            // The percentage comes from the rounded degrees, not the counts. A 108 degree
	            // slice (3 of 10 records) gives 10800/360 = 30, shown as "30%".
	            g2.drawString(	("")+Math.round(arcDeg*100/(float)360)+"%", 
	            				x,
	            				y);
        	}
        	
            startDeg += arcDeg;
        }
        
        //Draw color/region key
        int x = 0;
	    // The key starts 10 px below the pie (diameter 160). Rows are 12 px apart and run from
	    // upper red down to lower red, using the same colours as zones 4 down to 0.
	    int y = 10+(pieRadius*2) ;
        g2.setColor(Color.black);
        g2.drawLine(x, y+5, x+pieRadius*2, y+5);
        
        g2.setFont (new Font("SansSerif", Font.PLAIN, 9));
        y +=15;
        g2.setColor(SessionStore.Color_App_Red01);	        
        g2.fillRect(x, y, 8, 8);        	        
        g2.setColor(Color.black);
        g2.drawRect(x, y, 8, 8);        	
	    g2.drawString("Upper Red Zone ", x+25, y+7);
        y +=12;
        g2.setColor(SessionStore.Color_App_Orange01);	        
        g2.fillRect(x, y, 8, 8);        	        
        g2.setColor(Color.black);
        g2.drawRect(x, y, 8, 8);        	
	    g2.drawString("Upper Yellow Zone", x+25, y+7);

        y +=12;
        g2.setColor(SessionStore.Color_App_Green01);	        
        g2.fillRect(x, y, 8, 8);        	        
        g2.setColor(Color.black);
        g2.drawRect(x, y, 8, 8);        	
	    g2.drawString("Green Zone", x+25, y+7);

        y +=12;
        g2.setColor(SessionStore.Color_App_Orange02);	        
        g2.fillRect(x, y, 8, 8);        	        
        g2.setColor(Color.black);
        g2.drawRect(x, y, 8, 8);        	
	    g2.drawString("Lower Yellow Zone", x+25, y+7);

        y +=12;
        g2.setColor(SessionStore.Color_App_Red02);	        
        g2.fillRect(x, y, 8, 8);        	        
        g2.setColor(Color.black);
        g2.drawRect(x, y, 8, 8);        	
	    g2.drawString("Lower Red Zone", x+25, y+7);

        g2.drawLine(x, y+15, x+pieRadius*2, y+15);
        
        //Move drawing back--------------------------------------------------------------------------------
    	g2.translate(-5, -45);
    	
    }
    
    /**
     * Prints only if the user confirms the print dialog, and shows a wait cursor while the job
     * runs. On a PrinterException it logs the error, restores the cursor and shows an error
     * dialog. It does not set SessionStore.toPrinter; the caller does that through setToPrinter.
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
     * Each page shifts the drawing up by the imageable height times the page index, so pages show
     * consecutive vertical bands of the panel. With a 700 px imageable height, page 1 shows panel
     * y 700 to 1400.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex)
    {
        if ( pageIndex > getTotalPage() )
            return Printable.NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pageFormat.getImageableX(), 
        			 pageFormat.getImageableY()-pageFormat.getImageableHeight()*pageIndex);
        
        RepaintManager currentManager = RepaintManager.currentManager(this);
        // Double buffering is off during this paint so output goes straight to the printer
        // graphics; it is turned back on afterwards.
        currentManager.setDoubleBufferingEnabled(false);
        this.paint(g2);
        currentManager.setDoubleBufferingEnabled(true);
        return Printable.PAGE_EXISTS;
    }
    
    public void setToPrinter(boolean toPrinter)
    {
        // This is a static SessionStore field, so it affects any code that reads
        // SessionStore.toPrinter, not just this panel.
        SessionStore.toPrinter = toPrinter;
    }
    
    /**
     * Stores the caller's calendar objects and changes them in place: the start becomes 00:00:00
     * and the end 23:59:59. Milliseconds are left as they were.
     */
    public void setDateRange(	GregorianCalendar startDate, 
    							GregorianCalendar endDate)
    {
        StartDate = startDate;
        StartDate.set(Calendar.HOUR_OF_DAY, 0); 		//24 hour system
        StartDate.set(Calendar.MINUTE, 0);
        StartDate.set(Calendar.SECOND, 0);        

        EndDate = endDate;
        EndDate.set(Calendar.HOUR_OF_DAY, 23); 		//24 hour system
        EndDate.set(Calendar.MINUTE, 59);
        EndDate.set(Calendar.SECOND, 59);        
    }
    
    public void setUserInfo(UserInfo user)
    {
        CurrentUser = user;
    }

    public void setDataVector(Vector records)
    {
        // Vector.clone is shallow: the list is copied, but the MRecord objects are shared with the
        // caller.
        DataVector = (Vector)records.clone();
    }
    
    public void setDrawPreBreakfast(boolean draw)
    {
        drawPreBreakfast = draw; 
    }

    public void setDrawPostBreakfast(boolean draw)
    {
        drawPostBreakfast = draw; 
    }
    
    public void setDrawPreLunch(boolean draw)
    {
        drawPreLunch = draw; 
    }
    
    public void setDrawPostLunch(boolean draw)
    {
        drawPostLunch = draw; 
    }
    
    public void setDrawPreDinner(boolean draw)
    {
        drawPreDinner = draw; 
    }
    
    public void setDrawPostDinner(boolean draw)
    {
        drawPostDinner = draw; 
    }
    
    public void setDrawBedtime(boolean draw)
    {
        drawBedtime = draw; 
    }
    
    public void setDrawEntireDay(boolean draw)
    {
        drawEntireDay = draw; 
    }
    
    public void setDrawOvernight(boolean draw)
    {
        drawOvernight = draw; 
    }

    /**
     * Must run after setDataVector and the draw flags are set, and before painting. Records are
     * sorted by day-period index 1 to 8 into the matching category. Records with any other index
     * appear only in the entire-day chart.
     */
    public void processDataSource()
    {
        //PreBreakfast
        if(drawPreBreakfast)
        {
            Data_PreBreakfast = new Vector();
            MRecord tempRecord = null;
            
            for(int i = 0; i < DataVector.size(); i++)
            {
                tempRecord = (MRecord)DataVector.elementAt(i);
                
                if(tempRecord.getDayPeriodIndex() == 1) 
                {
                    Data_PreBreakfast.addElement(tempRecord);
                }
            }
        }

        //PostBreakfast
        if(drawPostBreakfast)
        {
            Data_PostBreakfast = new Vector();
            MRecord tempRecord = null;
            
            for(int i = 0; i < DataVector.size(); i++)
            {
                tempRecord = (MRecord)DataVector.elementAt(i);
                
                if(tempRecord.getDayPeriodIndex() == 2) 
                {
                    Data_PostBreakfast.addElement(tempRecord);
                }
            }
        }

        //PreLunch
        if(drawPreLunch)
        {
            Data_PreLunch = new Vector();
            MRecord tempRecord = null;
            
            for(int i = 0; i < DataVector.size(); i++)
            {
                tempRecord = (MRecord)DataVector.elementAt(i);
                
                if(tempRecord.getDayPeriodIndex() == 3) 
                {
                    Data_PreLunch.addElement(tempRecord);
                }
            }
        }
        
        //PostLunch
        if(drawPostLunch)
        {
            Data_PostLunch = new Vector();
            MRecord tempRecord = null;
            
            for(int i = 0; i < DataVector.size(); i++)
            {
                tempRecord = (MRecord)DataVector.elementAt(i);
                
                if(tempRecord.getDayPeriodIndex() == 4) 
                {
                    Data_PostLunch.addElement(tempRecord);
                }
            }
        }
        
        //PreDinner
        if(drawPreDinner)
        {
            Data_PreDinner = new Vector();
            MRecord tempRecord = null;
            
            for(int i = 0; i < DataVector.size(); i++)
            {
                tempRecord = (MRecord)DataVector.elementAt(i);
                
                if(tempRecord.getDayPeriodIndex() == 5) 
                {
                    Data_PreDinner.addElement(tempRecord);
                }
            }
        }
        
        //PostDinner
        if(drawPostDinner)
        {
            Data_PostDinner = new Vector();
            MRecord tempRecord = null;
            
            for(int i = 0; i < DataVector.size(); i++)
            {
                tempRecord = (MRecord)DataVector.elementAt(i);
                
                if(tempRecord.getDayPeriodIndex() == 6) 
                {
                    Data_PostDinner.addElement(tempRecord);
                }
            }
        }
        
        //Bedtime
        if(drawBedtime)
        {
            Data_Bedtime = new Vector();
            MRecord tempRecord = null;
            
            for(int i = 0; i < DataVector.size(); i++)
            {
                tempRecord = (MRecord)DataVector.elementAt(i);
                
                if(tempRecord.getDayPeriodIndex() == 7) 
                {
                    Data_Bedtime.addElement(tempRecord);
                }
            }
        }

        //Overnight
        if(drawOvernight)
        {
            Data_Overnight = new Vector();
            MRecord tempRecord = null;
            
            for(int i = 0; i < DataVector.size(); i++)
            {
                tempRecord = (MRecord)DataVector.elementAt(i);
                
                if(tempRecord.getDayPeriodIndex() == 8) 
                {
                    Data_Overnight.addElement(tempRecord);
                }
            }
        }
                
        //EntireDay
        if(drawEntireDay)
        {
            // Entire day uses every record by sharing DataVector itself, so a later setDataVector
            // does not change it until this method runs again.
            Data_EntireDay = DataVector;
        }
    }
}
