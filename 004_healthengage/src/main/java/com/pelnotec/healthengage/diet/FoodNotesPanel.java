/*
 * Builds a meal diary report for the current user over a date range and shows it in an embedded
 * JasperReports viewer. setDateRange loads the meals in the range, sorts them newest first,
 * expands each meal into diary rows, and fills the report from those rows. The result stays in jp
 * for printPanel, while print paints the panel itself in slices of pos.
 */
package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.depression.HealthEngageJRViewer;
import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.LoginProgressDialog;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.beans.MealDiaryBean;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

public class FoodNotesPanel extends JPanel implements Printable {

  private int LeftBuffer;

  private GregorianCalendar StartDate;
  private GregorianCalendar EndDate;
  private Vector CurrentUserSelectedMeal;
  private JasperPrint jp;

  private int allRecordsNum;

  int[] MealInEachDay;

  int pos;
  int size;

  private JPanel jasperToolbar;
  HealthEngageJRViewer viewer;
  /**
   * Null layout, so the viewer is placed only by the bounds set in changeViewer.
   */
  private void jbInit() throws Exception {
    this.setLayout(null);
    this.setBackground(java.awt.Color.white);
    this.setSize(430,270);
  }

  /**
   * An init failure is only printed, and the listeners are attached anyway.
   */
  public FoodNotesPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    this.LeftBuffer = 10;
    SymKey aSymKey = new SymKey();
    addKeyListener(aSymKey);
    SymComponent aSymComponent = new SymComponent();
    addComponentListener(aSymComponent);
  }

  public void setDateRange(GregorianCalendar G01,GregorianCalendar G02) {

    LoadFoodThread foodTh = LoadFoodThread.getInstance();
    // If the food data is not loaded yet, a progress dialog is created before the food module is
    // initialised.
    if(!foodTh.isLoaded())
      new LoginProgressDialog();

    FoodModule   fm = new FoodModule();
    fm.init();

    // Copies the dates so the caller's calendars can change without moving this range.
    this.StartDate=new GregorianCalendar();
    this.StartDate.setTime(G01.getTime());
    this.EndDate=new GregorianCalendar();
    this.EndDate.setTime(G02.getTime());
    // Both type groups run the same range query; other type values leave the previous vector in
    // place, which is null on the first call.
    if(SessionStore.FoodNotesType==1 ||SessionStore.FoodNotesType==2) {
      this.CurrentUserSelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(this.StartDate,this.EndDate);
    }
    else if(SessionStore.FoodNotesType==3 ||SessionStore.FoodNotesType==4) {
      this.CurrentUserSelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(this.StartDate,this.EndDate);
    }
    allRecordsNum = this.CurrentUserSelectedMeal.size();
    // whole days between start and end
    this.size = (int)((this.EndDate.getTime().getTime() - this.StartDate.getTime().getTime()) / 86400000L);
    // No day is added for the end date, so the 1st to the 7th at the same time of day gives a size
    // of 6; the array gets one extra slot.
    this.MealInEachDay=new int[size+1];

    try{
      HashMap map = new HashMap();
      map.put("UserID", UserInfoControl.CurrentUser.getUserID());
      map.put("TodaysDate",IConstants.DATE_FORMAT.format(new Date()));
      map.put("FromDate",IConstants.DATE_FORMAT.format(G01.getTime()));
      map.put("ToDate",IConstants.DATE_FORMAT.format(G02.getTime()));
      map.put("TotalRecords", String.valueOf(allRecordsNum));

      ArrayList beans = new ArrayList();

      // Newest first, so the diary rows start with the latest meal.
      Collections.sort(CurrentUserSelectedMeal, new MealDateComparator());
      for(int i=0; i< CurrentUserSelectedMeal.size(); i++){
        // One meal can yield several rows, so beans may hold more entries than TotalRecords.
        beans.addAll( MealDiaryBean.parseNewMeal( (Meal)CurrentUserSelectedMeal.get(i)) );
      }

       JasperReport report = (JasperReport)JRLoader.loadObject("./reports/r_meal_diary.jasper");
       // The diary rows are the main report's data source.
       jp = JasperFillManager.fillReport( report,map,new JRBeanCollectionDataSource(beans) );
       HealthEngageJRViewer viewer = new HealthEngageJRViewer( jp );
       jasperToolbar = viewer.getToolBar();
       this.viewer = viewer;
       changeViewer(699,312);
    }catch(Exception e){
      e.printStackTrace();
    }

  }
	/**
	 * Replaces the contents with the viewer at x by y; equal preferred, minimum and maximum sizes
	 * keep outer layouts from resizing it.
	 */
	public void changeViewer(int x, int y){
		this.removeAll();
		this.add(this.viewer);
		this.viewer.setBounds(0,0,x,y);
		this.viewer.setSize(x,y);
		this.viewer.setPreferredSize(new Dimension(x,y));
		this.viewer.setMaximumSize(new Dimension(x, y));
		this.viewer.setMinimumSize(new Dimension(x, y));
		this.viewer.setOpaque(true);
		this.viewer.repaint();
	}
	/**
   * This method returns the total page
   */

  private int getTotalPage() {

    // A pos of 1200 gives 3 pages.
    return (this.pos/500)+1;
  }


  /**
   * This method prints one page of the panel.
   * @param g
   * @param pageFormat
   * @param pageIndex
   */
  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
    // Page indexes 0 through getTotalPage are printed; any higher index ends the job.
    if (pageIndex > getTotalPage()) {
      return Printable.NO_SUCH_PAGE;
    }

    Graphics2D g2 = (Graphics2D) g;
    // Moves the drawing up one imageable height per page index so each page shows the next slice.
    g2.translate(pageFormat.getImageableX(),
                 pageFormat.getImageableY() -
                 pageFormat.getImageableHeight() * pageIndex);
    RepaintManager currentManager = RepaintManager.currentManager(this);
    // Double buffering is off while painting so drawing goes straight to the printer graphics, and
    // it is switched back on after.
    currentManager.setDoubleBufferingEnabled(false);
    this.paint(g2);
    currentManager.setDoubleBufferingEnabled(true);
    return Printable.PAGE_EXISTS;
  }

  /**
   * This method sizes to the new size depending on the no. of records
   */

  public Dimension getPreferredSize() {
     int w = 500;
     // 10 records give a height of 2100.
     int h = 1400 + this.allRecordsNum *70;
    return new Dimension(w, h);
  }

  /**
   * This method draws the notes of one day
   * @param g
   * @param today
   */

  /**
   *This method draws all  the notes for meal
   * @param g
   * @param meal
   * @param start
   */

  public void printPanel() {
    try {
      // The true flag shows the print dialog first; a failure opens a warning window.
      JasperPrintManager.printReport(jp, true);
    }
    catch (Exception e) {
      Warning w = new Warning();
      w.setLabel(new StringBuffer().append("Can't print : ").append(e.getMessage()).toString());
      w.setTitle("Error while printing.");
      w.setVisible(true);
    }
  }

  class SymKey extends KeyAdapter {
    public void keyTyped(KeyEvent event) {
      Object object = event.getSource();
      if (object == FoodNotesPanel.this)
        FoodNotesPanel_keyTyped(event);
    }
  }

  void FoodNotesPanel_keyTyped(KeyEvent event) {
  }

  /**
   * Forwards componentShown to a handler with an empty body, and only when this panel is the event
   * source.
   */
  class SymComponent extends java.awt.event.ComponentAdapter {
    public void componentShown(ComponentEvent event) {
      Object object = event.getSource();
      if (object == FoodNotesPanel.this)
        FoodNotesPanel_componentShown(event);
    }
  }

  void FoodNotesPanel_componentShown(java.awt.event.ComponentEvent event) {
  }

public JPanel getJasperToolbar() {
    return jasperToolbar;
}

/**
 * Orders meals newest first: times 100 and 200 compare as 1, so 200 comes first.
 */
private class  MealDateComparator  implements Comparator{

    public int compare(Object o1, Object o2){

        Meal bean1 = (Meal)o1;
        Meal bean2 = (Meal)o2;

        if(bean1.getTime() == bean2.getTime()) return 0;
        if(bean1.getTime() < bean2.getTime()) return 1;
        if(bean1.getTime() > bean2.getTime()) return -1;

        return 0;
    }
}
}
