/*
 * Draws a carbohydrate chart of meals over a date range, on screen or to a printer, with an
 * optional daily-average line. Callers run init() first, because it creates the three chart
 * drawers that setChartDim, setToPrinter and configChart use. Next they set the date range, scale,
 * ticks and meal data, and call configChart() or setToPrinter(). configChart turns each Meal into
 * a {time, carbs} point and builds the average points. paintComponent and print both reach
 * drawChart, which lays the Y scale, X scale and data area into rectangles derived from ChartDim.
 * Print mode lives in the shared SessionStore.toPrinter flag, so it affects other code that reads
 * it.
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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.RepaintManager;

import org.apache.log4j.Logger;

public class CarbsChartPanel extends JPanel implements Printable{
	
	private static Logger logger = Logger.getLogger(CarbsChartPanel.class);
    private GregorianCalendar StartDate;
    private GregorianCalendar EndDate;
	private int totalDays;	

	/**
	 * Holds Meal objects; configChart casts every element to Meal.
	 */
	private Vector DataVector;	

	private UserInfo CurrentUser;
	
	/**
	 * Filtered points as double[2] {meal time in ms, total carbs}, built by configChart.
	 */
	private Vector DataPointVector;
	/**
	 * One double[2] {anchor time, average carbs} per group of same-day points, built by
	 * getAverageLinePoints.
	 */
	private Vector AverageLinePointVector;
	
	private int LeftBuffer;
	private float scaleLow;
	private float scaleHigh;
	private float Yscale;
	private Dimension ChartDim;
	
	private Rectangle Rec_LeftYScale;
	private Rectangle Rec_DataSection;
	private Rectangle Rec_UnderXScale;
	
	private int ChartDotRadius=3;
	private int ChartTickerLength=3;
	private int ChartTopBuffer=20;
	Color Color_Line=new Color(0,53,89);
	Color Color_HScale=Color.lightGray;
	
	ChartDraw_Scale_XTime chartDraw01;
	ChartDraw_Scale_YNumeric chartDraw02;
	ChartDraw_Data_LineDotBar chartDraw03;
	
	float[] YScale_TickerValueList;
	String[] YScale_TickerLabelList;
	
	/**
	 * Must run before any method that touches chartDraw01..03, because the constructor leaves them
	 * null; it ends by sizing the layout rectangles for screen mode.
	 */
	public void init() {
		StartDate = new GregorianCalendar();
		EndDate = new GregorianCalendar();
		
		DataVector = new Vector();
		CurrentUser = new UserInfo();
		LeftBuffer=20;
		scaleLow=0;
		scaleHigh=300;
		Yscale=scaleHigh-scaleLow;
		
		chartDraw01=new ChartDraw_Scale_XTime();
		chartDraw02=new ChartDraw_Scale_YNumeric();
		chartDraw03=new ChartDraw_Data_LineDotBar();
		
		setChartDim(new Dimension(525,250));
	}

    public CarbsChartPanel() {
    	setLayout(null);
		setBackground(Color.white);
		setSize(430,270);
    }
                
    /**
     * Always returns 500 by 385 (100 + 285 for the single page).
     */
    public Dimension getPreferredSize() {
    	int w=500;
    	int h=100;
    	int i=0;
    	h=h+285*(i+1);
		return new Dimension(w,h);
    }
        
    private int getTotalPage() {
    	return 1;
    } 
    
    /**
     * On screen the chart is shifted right by LeftBuffer, and in print mode it is not. After the
     * title the origin moves down 15 pixels so the chart is drawn below the text.
     */
    public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int buffer=0;
		if (SessionStore.toPrinter){
			buffer=0;
		}else{
			buffer=LeftBuffer;
		}
        g.translate(buffer,0);
				
		g.setFont(new Font("SansSerif", Font.BOLD, 11));
		g.setColor(Color.black);	
		if (SessionStore.toPrinter){
			HelpTool.drawGraphHeader(g,StartDate,EndDate,SessionStore.toPrinter,"Diet");
		}
		g.setColor(Color.black);
		g.drawString("Carbohydrates Line Chart", 0, 10);
		g.translate(0,15);
		drawChart(g,DataVector);
	}
 	
    
	/**
	 * The image is 2 pixels larger than ChartDim each way and is filled white before drawing,
	 * because a new RGB image starts black.
	 */
	private BufferedImage drawChartImage(Vector data){
		BufferedImage image=new BufferedImage((int)ChartDim.getWidth()+2,(int)ChartDim.getHeight()+2,BufferedImage.TYPE_INT_RGB);
		Graphics g=image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0,0,(int)ChartDim.getWidth()+2,(int)ChartDim.getHeight()+2);
		drawChart(g,data);
		return image;
	}

	/**
	 * Each part is drawn by moving the origin to its rectangle and moving it back, so every drawer
	 * paints from its own 0,0.
	 */
	private void drawChart(Graphics g,Vector data){
		int x=0;
		int y=0;
		
		
		//*****************************************************************************************
		//      draw Y scale first
		x=Rec_LeftYScale.x;
		y=Rec_LeftYScale.y;
		g.translate(x,y);
		chartDraw02.draw(g);
		g.translate(-x,-y);
		
		//*****************************************************************************************
		//      draw X scale;
		x=Rec_UnderXScale.x;
		y=Rec_UnderXScale.y;
		g.translate(x,y);
		chartDraw01.draw(g);
		g.translate(-x,-y);
		
		//******************************************************************************************
		//          draw data;
		x=Rec_DataSection.x;
		y=Rec_DataSection.y;
		g.translate(x,y);

		// When the average line is on, raw meals show as dots only in Color_Line and the daily
		// averages as a joined line in the app colour. Otherwise the meals themselves are joined
		// by a line.
		if (SessionStore.drawAverageLine>=0){
			chartDraw03.setDrawBar(false);
			
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(false);
			chartDraw03.setDataSource(DataPointVector);
			chartDraw03.setColor_Dot(this.Color_Line);
			chartDraw03.draw(g);
			
			chartDraw03.setDrawBar(false);
			
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(true);
			chartDraw03.setDataSource(AverageLinePointVector);
			chartDraw03.setColor_Dot(SessionStore.Color_App_Default);
			chartDraw03.setColor_Line(SessionStore.Color_App_Default);
			chartDraw03.draw(g);
			
		}else{
			chartDraw03.setDrawBar(false);
			
			chartDraw03.setDrawDot(true);
			chartDraw03.setDrawLine(true);
			chartDraw03.setColor_Line(this.Color_Line);
			chartDraw03.setColor_Dot(this.Color_Line);
			chartDraw03.setDataSource(DataPointVector);
			chartDraw03.draw(g);
		}
		g.translate(-x,-y);
		
        x=Rec_DataSection.x;
		y=Rec_DataSection.y;
		g.translate(x,y);
		g.setColor(Color.black);
		//*************************
		g.drawLine(0,0,Rec_DataSection.width,0);
		g.drawLine(Rec_DataSection.width,0,Rec_DataSection.width,Rec_DataSection.height);
		g.translate(-x,-y);
		
		if(!SessionStore.toPrinter){
		}
	}
      
    public void printPanel() {
		PrinterJob printJob = PrinterJob.getPrinterJob(); 
		printJob.setPrintable(this);      
		// Nothing prints if the user cancels the dialog; the wait cursor is reset on both the
		// success and the error path.
		if (printJob.printDialog()) {
			try { 
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				printJob.print(); 
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			} catch(PrinterException pe) {
				logger.error("Error printing: " + pe);       
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				JOptionPane.showMessageDialog(this, "Error printing: " + pe.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
			} 
		}
    }
    
    /**
     * print(...) override printable interface.
     * ***/
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
    	// pageIndex is zero-based
    	if (pageIndex >= getTotalPage() ) {
    		// getTotalPage() is 1, so only page index 0 exists.
    		return Printable.NO_SUCH_PAGE;
    	}
    	
    	Graphics2D g2=(Graphics2D)g;
    	// Moves the origin to the printable area. Because pageIndex is always 0 here, the vertical
    	// page offset is 0.
    	g2.translate(pageFormat.getImageableX(),pageFormat.getImageableY() - (pageFormat.getImageableHeight()*pageIndex));
		RepaintManager currentManager = RepaintManager.currentManager(this);
		// Double buffering is switched off so paint draws straight onto the printer graphics, then
		// switched back on for screen painting.
		currentManager.setDoubleBufferingEnabled(false);
		paint(g2);
		currentManager.setDoubleBufferingEnabled(true);
		return Printable.PAGE_EXISTS;
    }
   
	/**
	 * Switches both the shared print flag and the layout size, then rebuilds the chart data, so
	 * the date range, data and scale must already be set.
	 */
	public void setToPrinter(boolean toPrinter){
		SessionStore.toPrinter=toPrinter;
		
		if(SessionStore.toPrinter){
			setChartDim(new Dimension(455,215));
			LeftBuffer=0;
		}else{
			setChartDim(new Dimension(525,250));
			LeftBuffer=20;
		}
		configChart();
	}
	
	/**
	 * Splits ChartDim 10%/90% each way. With 525x250, Math.round gives a Y scale of 53x225, a data
	 * area at x 53 of 473x225, and an X scale at y 225 of 473x25. With 455x215 these become
	 * 46x194, 410x194 and 410x22.
	 */
	private void setChartDim(Dimension Dim){
		if(Dim==null){
			return;
		}
		ChartDim=Dim;
		
		Rec_LeftYScale=new Rectangle(0,0,(int)Math.round(ChartDim.getWidth()*0.1),(int)Math.round(ChartDim.getHeight()*0.9));
		Rec_DataSection=new Rectangle((int)Math.round(ChartDim.getWidth()*0.1),0,(int)Math.round(ChartDim.getWidth()*0.9),(int)Math.round(ChartDim.getHeight()*0.9));
		Rec_UnderXScale=new Rectangle((int)Math.round(ChartDim.getWidth()*0.1),(int)Math.round(ChartDim.getHeight()*0.9),(int)Math.round(ChartDim.getWidth()*0.9),(int)Math.round(ChartDim.getHeight()*0.1));
		
		chartDraw01.setChartSize(Rec_UnderXScale.width,Rec_UnderXScale.height);
		chartDraw01.setYGridLength(Rec_DataSection.height);
		chartDraw01.setTickerLength(ChartTickerLength);
		
		chartDraw02.setChartSize(Rec_LeftYScale.width,Rec_LeftYScale.height);
		chartDraw02.setXGridLength(Rec_DataSection.width);
		chartDraw02.setTickerLength(ChartTickerLength);
		
		chartDraw03.setChartSize(Rec_DataSection.width,Rec_DataSection.height);
		
	}
	
	/**
	 * The caller's calendar objects are stored and changed in place. Start becomes 00:00:00 and
	 * end becomes 23:59:59.
	 */
	public void setDateRange(GregorianCalendar start, GregorianCalendar end){
		StartDate = start;
		StartDate.set(GregorianCalendar.HOUR_OF_DAY,0);
		StartDate.set(GregorianCalendar.MINUTE,0);
		StartDate.set(GregorianCalendar.SECOND,0);
		
		EndDate = end;
		EndDate.set(GregorianCalendar.HOUR_OF_DAY,23);
		EndDate.set(GregorianCalendar.MINUTE,59);
		EndDate.set(GregorianCalendar.SECOND,59);
		 		
		// For an end six days after the start, the span is 7 days minus 1 second. Subtracting
		// another second and rounding the day count gives 7.
		totalDays=(int)Math.round((EndDate.getTime().getTime()-(StartDate.getTime().getTime()+1000L))/1000L/60L/60L/24.0);
	}
	
	public void setUserInfo(UserInfo User){
		CurrentUser=User;
	}
	
	/**
	 * Vector.clone makes a shallow copy: later adds or removes by the caller don't change the
	 * chart, but the Meal objects are shared.
	 */
	public void setDataVector(Vector V){
		DataVector = (Vector)V.clone();
	}
	
	public void setScale(float low, float high){
		scaleLow=low;
		scaleHigh=high;
		Yscale=scaleHigh-scaleLow;
	}
	
	public void setYScale_TickerValueList(float[] valueList){
		if(valueList!=null){
			YScale_TickerValueList=valueList;
		}
	}
	
	public void setYScale_TickerLabelList(String[] labelList){
		if(labelList!=null){
			YScale_TickerLabelList=labelList;
		}
	}
	
	/**
	 * Needs init, setDateRange and setDataVector first, because StartDate, EndDate and DataVector
	 * are dereferenced here.
	 */
	public void configChart(){
		chartDraw01.setDateRange(StartDate,EndDate);
		chartDraw02.setScaleRange(scaleLow,scaleHigh);
		chartDraw02.setTickerValueList(YScale_TickerValueList);
		chartDraw02.setTickerLabelList(YScale_TickerLabelList);
		
		chartDraw03.setScale_X(StartDate.getTime().getTime(),EndDate.getTime().getTime());
		chartDraw03.setScale_Y(scaleLow,scaleHigh);
		
		
		DataPointVector = new Vector();
		double[] tempArray = null;		
		Meal tempMeal = null;
		for(int i=0;i<DataVector.size();i++){
			tempMeal = (Meal)DataVector.elementAt(i);
			tempArray = new double[2];			
			tempArray[0] = 0 + (double)tempMeal.getTime();
			tempArray[1] = 0 + tempMeal.getTotalCarbs();
			//do not draw 0 values or data outside Scale
			if((tempArray[1] == 0) || (SessionStore.ScaleLow >= tempArray[1]) || (SessionStore.ScaleHigh <= tempArray[1])){
			    //do nothing	
			}else{
				DataPointVector.addElement(tempArray);	
			}
    	}
		
		chartDraw03.setDataSource(DataPointVector);
		
		double X_Left = StartDate.getTime().getTime();
		double X_Right = EndDate.getTime().getTime();
		double Y_Low = (double)SessionStore.ScaleLow;
		double Y_High = (double)SessionStore.ScaleHigh;		
		
		//get Average point vector
		AverageLinePointVector = 
			getAverageLinePoints(DataPointVector,1,X_Left,X_Right,Y_Low,Y_High,true);			
		
		logger.debug("AverageLinePointVector.size="+AverageLinePointVector.size()+"\n");		
	}

	//return the average line points
	private Vector getAverageLinePoints(Vector points,
										int AverageLineTypeIndex,
										double X_Left, double X_Right,
										double Y_Low, double Y_High,
										boolean Contained){
		Vector AverageLinePointVector = new Vector();
		
		//temps
		Vector tempPointVector = new Vector();		
		GregorianCalendar pre_Date = null;
		GregorianCalendar current_Date = null;
		Date date = null;				
		double[] tempArray01 = null;
		double[] tempArray02 = null;
		double temp = 0;
		long time=0;
		
		//Loop through points
		for(int i=0; i<points.size();i++){
			tempArray01 = (double [])points.elementAt(i);
			time = (long)tempArray01[0];
			date = new Date(time);
			current_Date = new GregorianCalendar();
			current_Date.setTime(date);
			
			//generate average
			boolean flag = true;
			
			if(i>0){
				flag = true;
				
				if(AverageLineTypeIndex == 1 //average daily
				   && HelpTool.isSameDay(current_Date,pre_Date)){
					flag = false;
				}
				
				if(AverageLineTypeIndex == 2 //average weekly
				   && HelpTool.isSameWeek(current_Date,pre_Date)){
					flag = false;
				}
				
				if(AverageLineTypeIndex == 3 //average monthly
				   && HelpTool.isSameMonth(current_Date,pre_Date)){
					flag = false;
				}
				
				if(flag){
					//calculate average		
					temp = 0;
					int k=tempPointVector.size();
					for(int j=0;j<k;j++){
						double d = ((double [])tempPointVector.elementAt(j))[1];
						temp+=d;
					}
					if(AverageLineTypeIndex==1){
						temp=temp/(double)k;
					}
					if(AverageLineTypeIndex==2){
						temp=temp/(double)k;
					}
					if(AverageLineTypeIndex==3){
						temp=temp/(double)k;
					}					
					//create point and add
					int year = pre_Date.get(GregorianCalendar.YEAR);
					int month = pre_Date.get(GregorianCalendar.MONTH);
					int day = pre_Date.get(GregorianCalendar.DATE);
					// Built from pre_Date, so the point belongs to the group just closed, not to
					// the point that started the new one.
					GregorianCalendar anchor = new GregorianCalendar(year,month,day);
					
					if(AverageLineTypeIndex==1){
						anchor.set(GregorianCalendar.HOUR_OF_DAY,12);
					}
					if(AverageLineTypeIndex==2){
						anchor.set(GregorianCalendar.DAY_OF_WEEK,4);
					}
					if(AverageLineTypeIndex==3){
						anchor.set(GregorianCalendar.DATE,15);
					}
					
					time=anchor.getTime().getTime();
					
					tempArray02 = new double[2];
					tempArray02[0] = time;
					tempArray02[1] = temp;
					
					// Averages whose anchor falls outside X_Left..X_Right are dropped rather than
					// clamped.
					if(X_Left<=tempArray02[0] && tempArray02[0]<=X_Right){						
				        if(Contained){
				        	if(Y_Low>tempArray02[1]){
				        		tempArray02[1] = Y_Low;
				        	}
				        	if(tempArray02[1]>Y_High){
				        		tempArray02[1] = Y_High;
				        	}
				        }
						AverageLinePointVector.addElement(tempArray02);
					}
					
					//reset temp vector
					tempPointVector = new Vector();
				}
			}
						
			tempPointVector.addElement(tempArray01);
			pre_Date = current_Date;
			
			// Flushes the last group, which no later point can close.
			if(i==points.size()-1){
				//calculate average		
				temp = 0;
				int k=tempPointVector.size();
				for(int j=0;j<k;j++){
					double d = ((double [])tempPointVector.elementAt(j))[1];
					temp+=d;
				}
				if(AverageLineTypeIndex==1){
					temp=temp/(double)k;
				}
				if(AverageLineTypeIndex==2){
					temp=temp/(double)k;
				}
				if(AverageLineTypeIndex==3){
					temp=temp/(double)k;
				}					
				//create point and add
				int year = pre_Date.get(GregorianCalendar.YEAR);
				int month = pre_Date.get(GregorianCalendar.MONTH);
				int day = pre_Date.get(GregorianCalendar.DATE);
				GregorianCalendar anchor = new GregorianCalendar(year,month,day);
				
				if(AverageLineTypeIndex==1){
					anchor.set(GregorianCalendar.HOUR_OF_DAY,12);
				}
				if(AverageLineTypeIndex==2){
					anchor.set(GregorianCalendar.DAY_OF_WEEK,4);
				}
				if(AverageLineTypeIndex==3){
					anchor.set(GregorianCalendar.DATE,15);
				}
				
				time=anchor.getTime().getTime();
				
				tempArray02 = new double[2];
				tempArray02[0] = time;
				tempArray02[1] = temp;
				
				if(X_Left<=tempArray02[0] && tempArray02[0]<=X_Right){						
			        if(Contained){
			        	if(Y_Low>tempArray02[1]){
			        		tempArray02[1] = Y_Low;
			        	}
			        	if(tempArray02[1]>Y_High){
			        		tempArray02[1] = Y_High;
			        	}
			        }
					AverageLinePointVector.addElement(tempArray02);
				}				
			}
		}
		
		return AverageLinePointVector;
	}


}
