/*
 * Shows average glucose readings for eight periods of the day (pre/post breakfast, lunch and
 * dinner, bedtime, overnight) as a bar chart inside a Swing panel. After the constructor, init
 * must run to create the Y-scale helper and lay out the chart rectangles. setDataVector, setScale
 * and the ticker setters then supply data, and processDataSource builds a JFreeChart bar chart
 * whose dataset fill() computes from the stored records. A second path (drawChartImage, drawChart,
 * drawDataSection, drawUnderXScale) paints the same averages with plain Graphics calls into
 * rectangles derived by setChartDim, and printPanel prints the JFreeChart panel.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.charting.ChartDraw_Scale_YNumeric;

import java.awt.BorderLayout;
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
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class BarChart_APanel extends JPanel implements Printable{
	
	//data source
	private GregorianCalendar StartDate, EndDate;
	/**
	 * Replaced by a copy in setDataVector; processDataSource hands it to fill, which casts every
	 * element to MRecord, so any other element type throws ClassCastException there.
	 */
	private Vector DataVector; //vector of MRecord objects
	private UserInfo CurrentUser;
	
	//drawing parameters
    Color Color_PreBar=SessionStore.Color_App_Orange01;
    /**
     * Both colours are used twice: as series 0 and 1 paint in the JFreeChart renderer and as bar
     * fills in drawDataSection. Bedtime and overnight use the pre colour in both paths.
     */
    Color Color_PostBar=SessionStore.Color_App_Orange02;
	Color Color_HScale=Color.lightGray;
	
	/**
	 * Null until processDataSource runs; printPanel hands this panel to the print job, so printing
	 * before processDataSource has nothing to print.
	 */
	private ChartPanel chartPanel;
	private int LeftBuffer;
	/**
	 * Every rectangle below is a fixed fraction of this size, recomputed whenever setChartDim is
	 * called.
	 */
	private Dimension ChartDim; //Size of the Chart
	/**
	 * Left 10% of the width, top 90% of the height: the area where chartDraw02 paints the Y scale.
	 */
	private Rectangle Rec_LeftYScale;
	/**
	 * Right 90% of the width, top 90% of the height; bars are drawn here and their heights scale
	 * to its height.
	 */
	private Rectangle Rec_DataSection;
	/**
	 * Strip under the data section that holds the X axis line, its ticks and the period labels.
	 */
	private Rectangle Rec_UnderXScale;
	/**
	 * Used for the Y ticks (passed to chartDraw02) and the X ticks in drawUnderXScale, so both
	 * axes get ticks of the same length.
	 */
	private int ChartTickerLength=3; //pixels
    
    /**
     * Only created in init; setChartDim, configChart and drawChart all dereference it, so init
     * must run before any of them.
     */
    ChartDraw_Scale_YNumeric chartDraw02;
        float[] YScale_TickerValueList;
        String[] YScale_TickerLabelList;
    /**
     * scaleLow and scaleHigh are set by setScale and passed to chartDraw02 by configChart. Bar
     * heights use SessionStore.ScaleLow/ScaleHigh instead, so bars line up with the ticks only
     * when both ranges match.
     */
    private float scaleLow;
    private float scaleHigh;
    private float Yscale;
    private static final boolean freechart = true;

	//---------------------------------------------------------------
	// initialization method
	//---------------------------------------------------------------
	public void init(){
		//data source
		StartDate=new GregorianCalendar();
		EndDate=new GregorianCalendar();
		DataVector=new Vector();
		CurrentUser=new UserInfo();
			
		LeftBuffer=20;
        
        // Created before setChartDim is called below, because setChartDim pushes the new sizes
        // into it.
        chartDraw02 = new ChartDraw_Scale_YNumeric();
		
		//pixel size of the BarChart window
		setChartDim(new Dimension(525,250));

	}
	
	
	//---------------------------------------------------------------
	// constructor
	//---------------------------------------------------------------
	public BarChart_APanel(){
		// Sets only the background. Callers must still call init before sizing, filling or
		// drawing.
		setBackground(Color.white);
	}

	private int getTotalPage(){
        // print accepts any pageIndex up to this value.
        return 1;  
    }
    
	//======================================================================
	//======================================================================
	//======================================================================
	public void paintComponent(Graphics g){
       // The visible chart is the ChartPanel child added in processDataSource, which Swing paints
       // itself; nothing extra is drawn here.
       super.paintComponent(g);
		
	}
	
    //======================================================================
	//Render the chart into an image
	//======================================================================
    private BufferedImage drawChartImage(Vector vector){
		//assure no alpha channel
        BufferedImage image = new BufferedImage((int)ChartDim.getWidth()+2, (int)ChartDim.getHeight()+2, BufferedImage.TYPE_INT_RGB);
		
		// The image is two pixels larger than ChartDim so that the right border line, drawn at
		// Rec_DataSection.x + width (53 + 473 = 526 on screen), still falls inside the
		// 527-pixel-wide image.
		Graphics g = image.getGraphics();

		//clear background
        g.setColor(SessionStore.Color_App_Background01);
        // TYPE_INT_RGB has no alpha, so the whole image is filled with the app background first;
        // otherwise areas the chart leaves blank would stay black.
        g.fillRect(0,0,(int)ChartDim.getWidth()+2,(int)ChartDim.getHeight()+2);
      		
        //draw chart
        drawChart(g, vector);
		
		// The caller owns the image; its Graphics is left undisposed here.
		return image;
	} //drawChartImage()

	
	
	//======================================
	//draw bar chart
	//======================================
	private void drawChart(Graphics g, Vector vector){
		//draw Left Y Scale 
        int x=Rec_LeftYScale.x;
        int y=Rec_LeftYScale.y;		
		// chartDraw02 draws from its own (0,0), so the origin is moved to the Y-scale rectangle
		// for the call.
		g.translate(x,y);
        chartDraw02.draw(g);
        // The origin is restored because drawDataSection and drawUnderXScale use absolute panel
        // coordinates taken straight from their rectangles.
        g.translate(-x,-y);
			
		//draw data section
        drawDataSection(g, vector);
			
		//draw scales under X-Scale
	    drawUnderXScale(g);				
		
		//draw border lines
		x=Rec_DataSection.x;
        y=Rec_DataSection.y;		
		// Same translate-then-undo pattern, so the border lines can be drawn with coordinates
		// relative to the data section.
		g.translate(x,y);
		//horizontal border line above datasection
        g.setColor(Color.black);			
		// Only the top and right edges are drawn here. The bottom edge comes from the axis line in
		// drawUnderXScale, and the left edge is left to the Y scale drawn by chartDraw02.
		g.drawLine(0,0,Rec_DataSection.width,0);
		//vertical border line on the right of datasection
		g.drawLine(Rec_DataSection.width,0,Rec_DataSection.width,Rec_DataSection.height);
		g.translate(-x,-y);
		
		if (!SessionStore.toPrinter){
		} //if
		

	}  //drawChart()		

		
	//---------------------------------------------------------------
	// print method
	//---------------------------------------------------------------
    public void printPanel(){
        // The Printable is the JFreeChart ChartPanel, not this panel, so this panel's own print
        // method is not what the job calls.
        PrinterJob printJob = PrinterJob.getPrinterJob();
        printJob.setPrintable(chartPanel);
        // If the user cancels the dialog, nothing is printed and the cursor is never changed.
        if(printJob.printDialog()) {
            try {
				// The wait cursor is reset on success and in the PrinterException handler; any
				// other exception from print leaves it showing.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                printJob.print();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                } 
			catch(PrinterException pe) {
                    // The failure goes both to standard output and to a modal dialog owned by this
                    // panel.
                    System.out.println("Error printing: " + pe);
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
                    }	
			}
    } //printPanel()
	
	//Printable method
	public int print(Graphics g, PageFormat pageFormat, int pageIndex){
        // Returns NO_SUCH_PAGE only for indices above getTotalPage(); with that value at 1, page
        // indices 0 and 1 are both reported as existing.
        if (pageIndex > getTotalPage())
            return Printable.NO_SUCH_PAGE;
        
		// The translation moves the origin to the printable area and shifts it up one
		// printable-area height per page index, so page n shows the slice of the panel starting n
		// page-heights down.
		Graphics2D g2 = (Graphics2D)g;
        //make sure we print at upper left corner
		g2.translate(pageFormat.getImageableX(), 
			pageFormat.getImageableY() - pageFormat.getImageableHeight()*pageIndex);
		
		
		//disable double buffering for painting:
        RepaintManager repaintManager = RepaintManager.currentManager(this);
        // With double buffering on, Swing would paint into an offscreen buffer instead of the
        // printer Graphics; it is switched back on right after paint returns.
        repaintManager.setDoubleBufferingEnabled(false);
        //paint
        paint(g2);
        //restore double buffering:
        repaintManager.setDoubleBufferingEnabled(true);

        return Printable.PAGE_EXISTS;
	}
    
	//---------------------------------------------------------------
	// configuation methods
	//---------------------------------------------------------------
    public void setToPrinter(boolean printerbool){
		// SessionStore.toPrinter is static and shared, so this also changes behaviour for every
		// other reader of the flag, including drawChart.
		SessionStore.toPrinter = printerbool;
		
		//resize to fit the printer page
		if(SessionStore.toPrinter){
			// The printer size is smaller than the screen size; setChartDim recomputes all
			// rectangles from it, and LeftBuffer is zeroed.
			setChartDim(new Dimension(455,215));
			LeftBuffer=0;
		}
		else{ 
			setChartDim(new Dimension(525,250));
			LeftBuffer=20;
		}
		
        // Resizing does not reapply the scale range or ticker lists, so configChart pushes them
        // into chartDraw02 again.
        configChart();
    }

    public void setScale(float Low, float High){
        scaleLow = Low;
        scaleHigh = High;
        // Yscale holds the span of the range; for example Low 0 and High 300 give 300.
        Yscale = scaleHigh-scaleLow;
    }
    
    public void setYScale_TickerValueList(float[] TickerValueList){
        // A null list is ignored, so the previously set ticker values stay in force.
        if (TickerValueList!=null)
            YScale_TickerValueList = TickerValueList;
    }

    public void setYScale_TickerLabelList(String[] TickerLabelList){
        // Null is ignored as for the values. The label list is passed alongside the value list in
        // configChart, so the two are expected to match in length and order.
        if (TickerLabelList!=null)
            YScale_TickerLabelList = TickerLabelList;
    }

	public void setDateRange(GregorianCalendar fromDate, GregorianCalendar toDate){
		// The caller's calendar objects are stored and changed in place: start is moved to
		// 00:00:00 and end to 23:59:59 of their days, so the range covers whole days.
		StartDate = fromDate;
		StartDate.set(GregorianCalendar.HOUR_OF_DAY, 0);
		StartDate.set(GregorianCalendar.MINUTE, 0);
		StartDate.set(GregorianCalendar.SECOND, 0);

		EndDate = toDate;
		EndDate.set(GregorianCalendar.HOUR_OF_DAY, 23);
		EndDate.set(GregorianCalendar.MINUTE, 59);
		EndDate.set(GregorianCalendar.SECOND, 59);
	}
	
    public void setUserInfo(UserInfo UserObj){
        CurrentUser = UserObj;
    }
	public void setDataVector(Vector vector){
		// Vector.clone copies the list, not its elements, so the MRecord objects are still shared
		// with the caller.
		DataVector=(Vector)vector.clone(); //otherwise the original dataVector will also change when DataVector changes
	}

	private void setChartDim(Dimension dim){
		// A null size is ignored and the previous layout stays.
		if (dim==null) return;
		ChartDim=dim; 
		// Example for 525x250: left scale (0,0,53,225), data section (53,0,473,225), under-X strip
		// (53,225,473,25); 0.1 and 0.9 fractions are rounded with Math.round, so 52.5 becomes 53.
		Rec_LeftYScale = new Rectangle(0, 0, (int)Math.round(ChartDim.getWidth()*0.1), (int)Math.round(ChartDim.getHeight()*0.9));
		Rec_DataSection = new Rectangle((int)Math.round(ChartDim.getWidth()*0.1), 0, (int)Math.round(ChartDim.getWidth()*0.9), (int)Math.round(ChartDim.getHeight()*0.9));
		Rec_UnderXScale = new Rectangle((int)Math.round(ChartDim.getWidth()*0.1), (int)Math.round(ChartDim.getHeight()*0.9), (int)Math.round(ChartDim.getWidth()*0.9), (int)Math.round(ChartDim.getHeight()*0.1));
		
		// The Y-scale helper gets the same height as the data section and a grid length equal to
		// its width, so its grid lines span the bars.
		chartDraw02.setChartSize(Rec_LeftYScale.width,Rec_LeftYScale.height);
        chartDraw02.setXGridLength(Rec_DataSection.width);
  		chartDraw02.setTickerLength(ChartTickerLength);
	}

    public void processDataSource(){
		// Clears any previous ChartPanel so repeated calls replace the chart instead of stacking
		// new ones.
		removeAll();
		
		//chart		
		DefaultCategoryDataset dataset;
		
		dataset = new DefaultCategoryDataset();
		// The dataset starts empty and is filled after the chart is attached. Arguments after
		// orientation enable the legend and tooltips and turn off URLs.
		JFreeChart chart = ChartFactory.createBarChart(
			"Meal-time Average chart",         // chart title
			"",               // domain axis label
			"",                  // range axis label
			dataset,                  // data
			PlotOrientation.VERTICAL, // orientation
			true,                     // include legend
			true,
			false
		);
		CategoryItemRenderer renderer = chart.getCategoryPlot().getRenderer();
		// Series indices follow the order in which fill first adds series keys: "pre" (index 0)
		// before "post" (index 1). Reordering the setValue calls in fill would swap the colours.
		renderer.setSeriesPaint(0, Color_PreBar);
		renderer.setSeriesPaint(1, Color_PostBar);
		
		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new Dimension(500, 200));
		chart.setBackgroundPaint(Color.white);
		
		// A BorderLayout with the chart in CENTER lets the chart stretch to the panel; the
		// preferred size above only matters to layouts that use it.
		removeAll();
		setLayout(new BorderLayout());
		add(chartPanel, BorderLayout.CENTER );		
        
        // Needs DataVector and Rec_DataSection to be set, so setDataVector and init must come
        // first. The dataset notifies the chart as values arrive, so the bars appear without
        // rebuilding the chart.
        fill(dataset, DataVector);			
    } //processDataSource()
	
	public void configChart(){
        // Pushes the state stored by setScale and the ticker setters into chartDraw02; call it
        // after those setters so the Y scale uses their values.
        chartDraw02.setColor_BackGround(Color.white);
        
        //Y scale 
        chartDraw02.setScaleRange(scaleLow, scaleHigh);
        chartDraw02.setTickerValueList(YScale_TickerValueList);
        chartDraw02.setTickerLabelList(YScale_TickerLabelList);  
	}
    
	//fill the dataset with the average value of each day period
	private void fill(DefaultCategoryDataset dataset, Vector vector){
		Rectangle Rec;
		int X_Left, X_Right, Y_Top, Y_Under;
		int AreaWidth, AreaHeight;
		
			// The layout values from Rec_DataSection only feed the x, y and height calculations
			// here; the bar values in the dataset come from the averages alone.
			Rec = Rec_DataSection;
			
			X_Left = (int)Math.round(Rec.getX());
			X_Right = (int)Math.round(Rec.getX()+Rec.getWidth());
			Y_Top = (int)Math.round(Rec.getY());
			Y_Under = (int)Math.round(Rec.getY()+Rec.getHeight());
			AreaWidth = (int)Math.round(Rec.getWidth());
			AreaHeight = (int)Math.round(Rec.getHeight());
			
			Vector preBreakfastVector = new Vector();
			Vector postBreakfastVector = new Vector();
			Vector preLunchVector = new Vector();
			Vector postLunchVector = new Vector();
			Vector preDinnerVector = new Vector();
			Vector postDinnerVector = new Vector();
			Vector bedtimeVector = new Vector();
			Vector overnightVector = new Vector();

			//construct vectors: preBreakfast, postBreakfast, preLunch, postLunch, preDinner, postDinner, Bedtime, Overnight		
			MRecord tempRecord=null;
			// Records are grouped by getDayPeriodIndex, 1 through 8 in the order listed above; any
			// other index falls into no group and is left out of every average.
			for (int i=0; i<vector.size(); i++){
				tempRecord= (MRecord)vector.elementAt(i);	
				
				float dvalue = tempRecord.getGlucoseValue();
				int dayperiodindex = tempRecord.getDayPeriodIndex();					
				
				if(dayperiodindex==1) preBreakfastVector.addElement(tempRecord);	
				if(dayperiodindex==2) postBreakfastVector.addElement(tempRecord);	
				if(dayperiodindex==3) preLunchVector.addElement(tempRecord);	
				if(dayperiodindex==4) postLunchVector.addElement(tempRecord);	
				if(dayperiodindex==5) preDinnerVector.addElement(tempRecord);	
				if(dayperiodindex==6) postDinnerVector.addElement(tempRecord);	
				if(dayperiodindex==7) bedtimeVector.addElement(tempRecord);	
				if(dayperiodindex==8) overnightVector.addElement(tempRecord);		
			} //for i integer
			
			// Fourteen equal slots across the data section; integer division drops the remainder,
			// e.g. 473/14 = 33.
			int width = AreaWidth/14; //14 bar slots
			int size = 0;
			Vector CurrentVector=null;
			float total=0, average=0;
			int height=0;
			int x=X_Left;
			int y=0;
			
			
			///preBreakfast bar
				CurrentVector=preBreakfastVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					// The unit comes from the static UserInfoControl.CurrentUser, not from the
					// CurrentUser field set by setUserInfo. Preference 0 sums getGlucoseValue, any
					// other value sums getGlucoseValueInMMol.
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol(); 
				} //for i
				// An empty period gives 0 instead of dividing by zero. The clamp below then raises
				// it to SessionStore.ScaleLow whenever ScaleLow is above zero.
				if(size == 0)
					average = 0;
				else
					average = total/size;
				// Clamps the average into [ScaleLow, ScaleHigh], so one extreme reading cannot
				// push a bar past the axis range.
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				// Example: readings 100 and 140 average 120; with range 0 to 300 and area height
				// 225, height = round(225*120/300) = 90, and y = 225 - 90 = 135.
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));			
				y = Y_Under-height;
				
				x=x+width;

				// The series key ("pre"/"post") picks the bar colour and the category ("Breakfast"
				// etc.) picks the group. The order of first additions fixes both series and
				// category order in the chart.
				dataset.setValue(average, "pre", "Breakfast");

			////postBreakfast bar
				CurrentVector=postBreakfastVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				if(size == 0)
					average = 0;
				else
					average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
				y = Y_Under-height;				
				
				x=x+width; 

				dataset.setValue(average, "post", "Breakfast");					

			//advance x to next bar
				x=x+width; 


			///preLunch bar
				CurrentVector=preLunchVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				if(size == 0)
					average = 0;
				else
					average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));		
				y = Y_Under-height;				
				
				x=x+width; 

				dataset.setValue(average, "pre", "Lunch");	

			////postLunch bar
				CurrentVector=postLunchVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				if(size == 0)
					average = 0;
				else
					average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));	
				y = Y_Under-height;				
				
				x=x+width; 

				dataset.setValue(average, "post", "Lunch");	

			//advance x to next bar
				x=x+width; 

			///preDinner bar
				CurrentVector=preDinnerVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				if(size == 0)
					average = 0;
				else
					average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));	
				y = Y_Under-height;				

				x=x+width; 

				dataset.setValue(average, "pre", "Dinner");	

			////postDinner bar
				CurrentVector=postDinnerVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				if(size == 0)
					average = 0;
				else
					average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));	
				y = Y_Under-height;				
				
				x=x+width; 

				dataset.setValue(average, "post", "Dinner");	
				
			//advance x to next bar
				x=x+width; 

			////Bedtime bar
				CurrentVector=bedtimeVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				if(size == 0)
					average = 0;
				else
					average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));	
				y = Y_Under-height;				

				x=x+width; 

				// Bedtime and overnight are stored only under "pre", so their categories have no
				// "post" value and show a single bar in the pre colour.
				dataset.setValue(average, "pre", "Bedtime");	

			//advance x to next bar
				x=x+width; 
				////Overnight bar
					CurrentVector=overnightVector;
					size = CurrentVector.size();
					total = 0;
					
					for(int i=0; i<size; i++){
						tempRecord= (MRecord)CurrentVector.elementAt(i);	
						if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
							total +=  tempRecord.getGlucoseValue();
						else
							total +=  tempRecord.getGlucoseValueInMMol();
					} //for i
					if(size == 0)
						average = 0;
					else
						average = total/size;
					if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
					if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
					height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));	
					y = Y_Under-height;				
					
					x=x+width; 

					// Overnight is the last category added, so it is the rightmost group.
					dataset.setValue(average, "pre", "Overnight");	
	}
	
	
	///Draw the Data Section with graphics methods
	public void drawDataSection(Graphics g, Vector vector){
		
		Rectangle Rec;
		int X_Left, X_Right, Y_Top, Y_Under;
		int AreaWidth, AreaHeight;
		
		//draw data section
			Rec = Rec_DataSection;
			// Coordinates are absolute within the image (the data section starts 53 pixels in on
			// screen), matching the untranslated Graphics that drawChart passes in.
			X_Left = (int)Math.round(Rec.getX());
			X_Right = (int)Math.round(Rec.getX()+Rec.getWidth());
			Y_Top = (int)Math.round(Rec.getY());
			Y_Under = (int)Math.round(Rec.getY()+Rec.getHeight());
			AreaWidth = (int)Math.round(Rec.getWidth());
			AreaHeight = (int)Math.round(Rec.getHeight());
			
			Vector preBreakfastVector = new Vector();
			Vector postBreakfastVector = new Vector();
			Vector preLunchVector = new Vector();
			Vector postLunchVector = new Vector();
			Vector preDinnerVector = new Vector();
			Vector postDinnerVector = new Vector();
			Vector bedtimeVector = new Vector();
			Vector overnightVector = new Vector();

			//construct vectors: preBreakfast, postBreakfast, preLunch, postLunch, preDinner, postDinner, Bedtime, Overnight		
			MRecord tempRecord=null;
			// Same grouping by day-period index as in fill; records with an index outside 1 to 8
			// are not drawn.
			for (int i=0; i<vector.size(); i++){
				tempRecord= (MRecord)vector.elementAt(i);	
				
				float dvalue = tempRecord.getGlucoseValue();
				int dayperiodindex = tempRecord.getDayPeriodIndex();					
				
				if(dayperiodindex==1) preBreakfastVector.addElement(tempRecord);	
				if(dayperiodindex==2) postBreakfastVector.addElement(tempRecord);	
				if(dayperiodindex==3) preLunchVector.addElement(tempRecord);	
				if(dayperiodindex==4) postLunchVector.addElement(tempRecord);	
				if(dayperiodindex==5) preDinnerVector.addElement(tempRecord);	
				if(dayperiodindex==6) postDinnerVector.addElement(tempRecord);	
				if(dayperiodindex==7) bedtimeVector.addElement(tempRecord);	
				if(dayperiodindex==8) overnightVector.addElement(tempRecord);			
			} //for i
			
			
			//draw each bar; an empty period gives a NaN average and is not drawn
			int width = AreaWidth/14;
			int size = 0;
			Vector CurrentVector=null;
			float total=0, average=0;
			int height=0;
			// x is advanced before each bar, so bars land in slots 1, 2, 4, 5, 7, 8, 10 and 12 of
			// the 14; the extra advances leave slots 3, 6, 9 and 11 as gaps, and slots 0 and 13
			// stay empty.
			int x=X_Left;
			int y=0;
			
			
			///preBreakfast bar
				CurrentVector=preBreakfastVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				// With size 0, 0/0 is NaN for floats; both clamp comparisons are false for NaN and
				// Math.round(NaN) returns 0, which is how the height > 0 check skips the bar.
				average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));			
				y = Y_Under-height;
				
				x=x+width;
				
				// This also skips bars whose average is clamped to ScaleLow or rounds down to zero
				// height.
				if (height>0){
					g.setColor(Color_PreBar);
					g.fillRect(x,y,width,height);
					
					g.setColor(Color.black);
					// drawRect outlines a rectangle one pixel wider and taller than fillRect
					// covers, giving the bar a black edge on every side.
					g.drawRect(x,y,width,height);
				}
		
			////postBreakfast bar
				CurrentVector=postBreakfastVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
				y = Y_Under-height;				
				
				x=x+width; 

				
				if (height>0){
					g.setColor(Color_PostBar);
					g.fillRect(x,y,width,height);
				
					g.setColor(Color.black);
					g.drawRect(x,y,width,height);
				}

			//advance x to next bar
				x=x+width; 


			///preLunch bar
				CurrentVector=preLunchVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));			
				y = Y_Under-height;				
				
				x=x+width; 

				
				if (height>0){
					g.setColor(Color_PreBar);
					g.fillRect(x,y,width,height);
				
					g.setColor(Color.black);
					g.drawRect(x,y,width,height);
				}

			////postLunch bar
				CurrentVector=postLunchVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));			
				y = Y_Under-height;			
				
				x=x+width; 

				
				if (height>0){
					g.setColor(Color_PostBar);
					g.fillRect(x,y,width,height);
				
					g.setColor(Color.black);
					g.drawRect(x,y,width,height);
				}

			//advance x to next bar
				x=x+width; 

			///preDinner bar
				CurrentVector=preDinnerVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));			
				y = Y_Under-height;			

				x=x+width; 
				
				if (height>0){
					g.setColor(Color_PreBar);
					g.fillRect(x,y,width,height);
				
					g.setColor(Color.black);
					g.drawRect(x,y,width,height);
				}

			////postDinner bar
				CurrentVector=postDinnerVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
				y = Y_Under-height;				
				
				x=x+width; 
				
				if (height>0){
					g.setColor(Color_PostBar);
					g.fillRect(x,y,width,height);
				
					g.setColor(Color.black);
					g.drawRect(x,y,width,height);
				}

			//advance x to next bar
				x=x+width; 
				
			////Bedtime bar
				CurrentVector=bedtimeVector;
				size = CurrentVector.size();
				total = 0;
				
				for(int i=0; i<size; i++){
					tempRecord= (MRecord)CurrentVector.elementAt(i);	
					if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
						total +=  tempRecord.getGlucoseValue();
					else
						total +=  tempRecord.getGlucoseValueInMMol();
				} //for i
				average = total/size;
				if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
				if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
				height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
				y = Y_Under-height;				
				
				x=x+width; 
				
				if (height>0){
					g.setColor(Color_PreBar);
					g.fillRect(x,y,width,height);
				
					g.setColor(Color.black);
					g.drawRect(x,y,width,height);
				}

			//advance x to next bar
				x=x+width; 
				{
					CurrentVector=overnightVector;
					size = CurrentVector.size();
					total = 0;
					
					for(int i=0; i<size; i++){
						tempRecord= (MRecord)CurrentVector.elementAt(i);	
						if(UserInfoControl.CurrentUser.getPref_GlucoseUnit()==0) //mgsl
							total +=  tempRecord.getGlucoseValue();
						else
							total +=  tempRecord.getGlucoseValueInMMol();
					} //for i
					average = total/size;
					if(average>SessionStore.ScaleHigh) average=SessionStore.ScaleHigh;
					if(average<SessionStore.ScaleLow) average=SessionStore.ScaleLow;
					height = Math.round(1F*AreaHeight*(average-SessionStore.ScaleLow)/(SessionStore.ScaleHigh-SessionStore.ScaleLow));
					y = Y_Under-height;				
				
					x=x+width; 

				
					if (height>0){
						// Overnight is filled with the pre colour, matching its "pre" series in
						// fill.
						g.setColor(Color_PreBar);
						g.fillRect(x,y,width,height);
				
						g.setColor(Color.black);
						g.drawRect(x,y,width,height);
					}
				}
				
		
	}
	
	private void drawUnderXScale(Graphics g){
		Rectangle Rec;
		int X_Left, X_Right, Y_Top, Y_Under;
		int AreaWidth, AreaHeight;
		
			// The strip's top edge is the bottom edge of the data section, so the line drawn there
			// serves as the X axis under the bars.
			Rec = Rec_UnderXScale;
			X_Left = (int)Math.round(Rec.getX());
			X_Right = (int)Math.round(Rec.getX()+Rec.getWidth());
			Y_Top = (int)Math.round(Rec.getY());
			Y_Under = (int)Math.round(Rec.getY()+Rec.getHeight());
			AreaWidth = (int)Math.round(Rec.getWidth());
			AreaHeight = (int)Math.round(Rec.getHeight());

		g.setColor(Color.black);
		g.drawLine(X_Left,Y_Top,X_Right,Y_Top);
		int width = AreaWidth/14; //14 bar slots
		// Ticks sit at the 13 inner slot boundaries and point upward into the data section. With
		// width 473 the last tick is at 13*33 = 429 pixels in, so the break never fires at the
		// screen size.
		for(int i=1; i<=13; i++){
			int k = X_Left+i*width;
			if(k > X_Right) break;
			
			g.drawLine(k, Y_Top,k,Y_Top-ChartTickerLength);
		}
		
		// Each label is advanced by one slot, or two where drawDataSection leaves a gap, so it
		// starts at the left edge of its bar: slots 1, 2, 4, 5, 7, 8, 10 and 12, plus one pixel.
		int x=X_Left + 1; //Move one-pixel to avoid Y axis
		g.drawString("preB", x+=width, Y_Top+12);
		g.drawString("postB", x+=width, Y_Top+12);
		g.drawString("preL", x+=2*width, Y_Top+12);
		g.drawString("postL", x+=width, Y_Top+12);
		g.drawString("preD", x+=2*width, Y_Top+12);
		g.drawString("postD", x+=width, Y_Top+12);
		g.drawString("bt", x+=2*width, Y_Top+12);
		g.drawString("on", x+=2*width, Y_Top+12);
		
		g.setColor(Color.black);
		// The font is changed only after the short labels, so those use whatever font the Graphics
		// already had.
		g.setFont(new Font("SansSerif",Font.BOLD,10));
		// The key is laid out in two columns 150 pixels apart, four rows 10 pixels apart, starting
		// 30 pixels below the axis.
		g.drawString("preB = pre-breakfast", X_Left, Y_Top+30);
		g.drawString("postB = post-breakfast", X_Left+150, Y_Top+30);
		g.drawString("preL = pre-lunch", X_Left, Y_Top+40);
		g.drawString("postL = post-lunch", X_Left+150, Y_Top+40);
		g.drawString("preD = pre-dinner", X_Left, Y_Top+50);
		g.drawString("postD = post-dinner", X_Left+150, Y_Top+50);
		g.drawString("bt = bedtime", X_Left, Y_Top+60);
		g.drawString("on = overnight", X_Left+150, Y_Top+60);
	}
}
