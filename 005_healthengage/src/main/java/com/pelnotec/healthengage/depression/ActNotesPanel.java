/*
 * Builds a JasperReports exercise report for the current user over a date range and shows it
 * inside this panel. setDateRange has to be called first: it copies the range, loads the user's
 * activities in it, turns each one into an ActivityBean and fills one of two compiled reports
 * chosen by SessionStore.ActNotesType. It then wraps the result in a HealthEngageJRViewer and
 * places it with changeViewer. printPanel prints that filled report (jp), so it relies on a
 * successful setDateRange. The Printable print method instead paints the panel itself, page by
 * page.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.Activity;
import com.pelnotec.healthengage.comm.ActivityControl;
import com.pelnotec.healthengage.depression.beans.ActivityBean;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class ActNotesPanel extends JPanel implements Printable
{
	private boolean toPrinter;
	private JPanel jasperToolbar;
	private JasperPrint jp;
	private int LeftBuffer;
	
	private GregorianCalendar StartDate, EndDate;
	private Vector CurrentUserSelectedAct;
	private int allRecordsNum;
	/**
	 * One slot per day in the range, including both end days.
	 */
	int[]  ActInEachDay;
	
	int pos,size;
	
	public Graphics NotesGraph;
	
	
	public ActNotesPanel(){
		this.setLayout(null);
		this.setBackground(Color.white);
		this.setSize(430,270);		
		this.LeftBuffer = 10;
	}
	
	/**
	 * Copies both calendars so later changes to the caller's objects don't change the stored
	 * range.
	 */
	public void setDateRange(GregorianCalendar G01, GregorianCalendar G02){
		// get a date range, load the user's activities in it and build the report
		LoadFoodThread foodTh = LoadFoodThread.getInstance();
		if(!foodTh.isLoaded())
			new LoginProgressDialog();
		FoodModule fm = new FoodModule();
		fm.init();
		
		StartDate = new GregorianCalendar();
		StartDate.setTime(G01.getTime());
		EndDate = new GregorianCalendar();
		EndDate.setTime(G02.getTime());		
		CurrentUserSelectedAct = ActivityControl.getCurrentUserSelectedActivityVector(StartDate,EndDate);
		allRecordsNum = CurrentUserSelectedAct.size();
		// Counts whole days by integer division of the millisecond gap; for example, 1 Jan 00:00
		// to 8 Jan 00:00 gives 604800000 / 86400000 = 7, so the array holds 8 days.
		size=(int)((EndDate.getTime().getTime()-StartDate.getTime().getTime())/24/60/60/1000);
		ActInEachDay = new int[size+1]; 
		
		for(int i = 0; i < allRecordsNum ; i++){
			Activity ds2 = (Activity)CurrentUserSelectedAct.get(i);
		}
		 
		try {
			// The keys must match the parameter names declared in the report files.
			HashMap parameters = new HashMap();
			parameters.put("UserID", UserInfoControl.CurrentUser.getUserID());
			parameters.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
			parameters.put("FromDate", IConstants.DATE_FORMAT.format(G01.getTime()));
			parameters.put("ToDate", IConstants.DATE_FORMAT.format(G02.getTime()));
			parameters.put("TotalRecords",  String.valueOf(allRecordsNum));
			// The BMR value is rounded to a whole number and boxed as an Integer.
			parameters.put("BMR", new Integer( Math.round( UserInfoControl.CurrentUser.getBMR())));

			ArrayList beans = new ArrayList();
			for (int i=0; i<CurrentUserSelectedAct.size(); i++) { //populate the beans
				beans.add( ActivityBean.parseActivity((Activity)CurrentUserSelectedAct.get(i), StartDate, EndDate));
			}

	     JasperReport jr ; 
	     
	     // A type of 1 selects the _c report; any other value selects the _e report.
	     if(SessionStore.ActNotesType==1){
	    	  jr= 
		    	  (JasperReport)JRLoader.loadObject( "./reports/r_exercise_c.jasper");	    	  
	     }else{
			jr= 
	    	  (JasperReport)JRLoader.loadObject( "./reports/r_exercise_e.jasper");
	     }

			// Each bean becomes one row of the report data source.
			jp = JasperFillManager.fillReport(jr,parameters,new JRBeanCollectionDataSource(beans));
			HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
			jasperToolbar = viewer.getToolBar();
			
			this.viewer = viewer;
			
			
			changeViewer(699, 312);
		} catch (Exception e) {
			e.printStackTrace();
		}
			
		 
		
	}
	HealthEngageJRViewer viewer;
	/**
	 * Removes every child first so that only one viewer is shown. All size hints are pinned to x
	 * by y so that no layout can stretch or shrink the viewer.
	 */
	public void changeViewer(int x, int y){
		
			/* this plugs the jasper viewer into our own interface */
			this.removeAll();
			this.add(viewer);
			viewer.setBounds(0,0,x,y);
			viewer.setSize(x,y);
			viewer.setPreferredSize(new Dimension(x,y));
			viewer.setMaximumSize(new Dimension(x, y));
			viewer.setMinimumSize(new Dimension(x,y));
			viewer.setOpaque(true);
			viewer.repaint();
			
	}
	
	private int getTotalPage(){		
		
		int TotalPage=0;
		
		// For example, pos = 1200 gives 1200 / 500 + 1 = 3 pages, and pos = 0 gives 1.
		TotalPage=pos/500+1;
		
		return TotalPage;
		
		
	}
	/**
	 * Page indices from 0 up to and including getTotalPage() are reported as existing. Shifting
	 * the origin up by the imageable height times pageIndex makes each page draw the next vertical
	 * slice of the panel. Double buffering is turned off during paint so it draws straight into
	 * the printer graphics, and it is turned back on afterwards.
	 */
	public int print(Graphics g, PageFormat pageFormat,int pageIndex) {
		
		 if (pageIndex > getTotalPage()) {
		   return NO_SUCH_PAGE;
		 } else {
		   Graphics2D g2=(Graphics2D)g;
		   g2.translate(pageFormat.getImageableX(),
		          pageFormat.getImageableY()-
		         pageFormat.getImageableHeight() * pageIndex);
		   RepaintManager currentManager=
		   RepaintManager.currentManager(this);
		   currentManager.setDoubleBufferingEnabled(false);
		   paint(g2);
		   currentManager.setDoubleBufferingEnabled(true);
		   return Printable.PAGE_EXISTS;
		 }
	}
	
	public Dimension getPreferredSize() {
	    int w = 500;
	    // The height grows by 100 per record; for example, 3 records give 1300.
	    int h = 1000+allRecordsNum*100;
	    return new Dimension(w,h);
	  }
	
	public void printPanel(){
		
		try{
					
			// The true argument shows the print dialog first. Any failure, including a null jp, is
			// reported in a Warning with the exception message.
			JasperPrintManager.printReport(jp,true);
		}catch(Exception e){
			Warning w = new Warning();
			w.setLabel("Can't print : " + e.getMessage());
			w.setTitle("Error while printing.");
			w.setVisible(true);
		
		}
	}
	public void setToPrinter(boolean b) {
		toPrinter=b;
	}

	/**
	 * @return Returns the jasperToolbar.
	 */
	public JPanel getJasperToolbar() {
		return jasperToolbar;
	}
	/**
	 * @param jasperToolbar The jasperToolbar to set.
	 */
	public void setJasperToolbar(JPanel jasperToolbar) {
		this.jasperToolbar = jasperToolbar;
	}
}
