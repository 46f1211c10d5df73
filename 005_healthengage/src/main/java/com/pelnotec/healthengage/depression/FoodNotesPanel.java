/*
 * Shows a meal diary for a date range as a filled Jasper report inside a Swing panel, and also
 * holds a set of methods that draw the diary directly onto a Graphics. setDateRange loads the
 * meals in the range from the XMLDB meals table and sorts them newest first. It turns each meal
 * into diary beans, fills the compiled report with them plus header parameters, and mounts a
 * viewer for the result through changeViewer; printPanel later prints that same filled report. The
 * drawing methods share the pos cursor and the daily nutrient totals: drawOneDayNotes calls
 * drawOneMealRecord per meal, which adds to the totals, and then prints and resets them.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.depression.beans.MealDiaryBean;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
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

  private boolean toPrinter;
  private int LeftBuffer;

  private GregorianCalendar StartDate;
  private GregorianCalendar EndDate;
  /**
   * Meals from the meals table between StartDate and EndDate; setDateRange sorts this vector in
   * place, newest first.
   */
  private Vector CurrentUserSelectedMeal;
  private Vector positionMRecord;
  private Vector positionInsulin;
  private JasperPrint jp;

  private int days;
  /**
   * Count of meals loaded by setDateRange; it is passed to the report as TotalRecords and drives
   * the preferred height.
   */
  private int allRecordsNum;

  /**
   * Running totals for the day being drawn: drawOneMealRecord adds to them, and drawOneDayNotes
   * prints them and sets them back to zero.
   */
  private int dailyCarbs;
  private int dailyFat;
  private int dailyProtein;
  private int dailyTotal;

  /**
   * One meal count per day of the range, with index 0 for StartDate; calculatePosition fills it.
   */
  int[] MealInEachDay;

  /**
   * Vertical drawing cursor in pixels; the drawing methods only ever increase it, and getTotalPage
   * derives the page count from it.
   */
  int pos;
  int size;

  public Graphics NotesGraph;
  private JPanel jasperToolbar;
  HealthEngageJRViewer viewer;
  /**
   * Null layout means children are placed only by setBounds, as changeViewer does for the report
   * viewer.
   */
  private void jbInit() throws Exception {
    this.setLayout(null);
    this.setBackground(java.awt.Color.white);
    this.setSize(430,270);
  }

  /**
   * A failure in jbInit is only printed, so construction goes on and the listeners are still
   * registered.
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

    // A LoginProgressDialog is created when the shared LoadFoodThread reports that its data is not
    // yet loaded.
    LoadFoodThread foodTh = LoadFoodThread.getInstance();
    if(!foodTh.isLoaded())
      new LoginProgressDialog();

    FoodModule   fm = new FoodModule();
    fm.init();

    // Copies the instants into new calendars so the panel does not keep the caller's calendar
    // objects.
    this.StartDate=new GregorianCalendar();
    this.StartDate.setTime(G01.getTime());
    this.EndDate=new GregorianCalendar();
    this.EndDate.setTime(G02.getTime());
    // FoodNotesType must be 1 to 4 here; both branches run the same query, and any other value
    // leaves CurrentUserSelectedMeal as it was before the call.
    if(SessionStore.FoodNotesType==1 ||SessionStore.FoodNotesType==2) {
      this.CurrentUserSelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(this.StartDate,this.EndDate);
    }
    else if(SessionStore.FoodNotesType==3 ||SessionStore.FoodNotesType==4) {
      this.CurrentUserSelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(this.StartDate,this.EndDate);
    }
    allRecordsNum = this.CurrentUserSelectedMeal.size();
    // whole days between start and end
    this.size = (int)((this.EndDate.getTime().getTime() - this.StartDate.getTime().getTime()) / 86400000L);
    // Both ends are included, hence size+1: ends exactly 2 days apart give size 2 and three slots,
    // while a 36-hour gap truncates to size 1.
    this.MealInEachDay=new int[size+1];

    try{
      // Header parameters for the report; all three dates are formatted with
      // IConstants.DATE_FORMAT, and the record count is passed as a string.
      HashMap map = new HashMap();
      map.put("UserID", UserInfoControl.CurrentUser.getUserID());
      map.put("TodaysDate",IConstants.DATE_FORMAT.format(new Date()));
      map.put("FromDate",IConstants.DATE_FORMAT.format(G01.getTime()));
      map.put("ToDate",IConstants.DATE_FORMAT.format(G02.getTime()));
      map.put("TotalRecords", String.valueOf(allRecordsNum));

      ArrayList beans = new ArrayList();

      // Sorting happens before bean conversion so the report rows come out newest meal first.
      Collections.sort(CurrentUserSelectedMeal, new MealDateComparator());
      for(int i=0; i< CurrentUserSelectedMeal.size(); i++){
        // One meal can yield several beans, so beans.size() may be larger than allRecordsNum.
        beans.addAll( MealDiaryBean.parseNewMeal( (Meal)CurrentUserSelectedMeal.get(i)) );
      }

       // The report file is resolved against the working directory. Any load, fill or viewer error
       // is caught below and only printed, leaving jp and viewer with their earlier values.
       JasperReport report = (JasperReport)JRLoader.loadObject("./reports/r_meal_diary.jasper");
       jp = JasperFillManager.fillReport( report,map,new JRBeanCollectionDataSource(beans) );
       // This local shadows the field, so it is copied to this.viewer before changeViewer reads
       // it.
       HealthEngageJRViewer viewer = new HealthEngageJRViewer( jp );
       jasperToolbar = viewer.getToolBar();
       this.viewer = viewer;
       changeViewer(699,312);
    }catch(Exception e){
      e.printStackTrace();
    }

  }
	/**
	 * Replaces every child with the viewer and sets its bounds and its preferred, minimum and
	 * maximum sizes to one value. Parent layouts then keep it at x by y. It needs a viewer, so
	 * setDateRange must have run.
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

    // For example, pos 1200 gives 1200/500 + 1 = 3.
    return (this.pos/500)+1;
  }


  /**
   * This method prints one page of the panel.
   * @param g
   * @param pageFormat
   * @param pageIndex
   */
  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
    // pageIndex is zero-based; every index from 0 up to and including getTotalPage() is treated as
    // existing.
    if (pageIndex > getTotalPage()) {
      return Printable.NO_SUCH_PAGE;
    }

    Graphics2D g2 = (Graphics2D) g;
    // Shifts the origin up by one imageable height per page, so page 2 with a 700-point height
    // shows panel rows 1400 to 2100.
    g2.translate(pageFormat.getImageableX(),
                 pageFormat.getImageableY() -
                 pageFormat.getImageableHeight() * pageIndex);
    RepaintManager currentManager = RepaintManager.currentManager(this);
    // Double buffering is turned off while painting so the drawing goes straight to the printer
    // graphics, then it is turned back on.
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
     // Grows by 70 px per meal from a base of 1400, so 10 meals give a height of 2100.
     int h = 1400 + this.allRecordsNum *70;
    return new Dimension(w, h);
  }

  /**
   * This method draws the notes of one day
   * @param g
   * @param today
   */

  public void drawOneDayNotes(Graphics g, java.util.GregorianCalendar today){
    SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy - EEEEEEEE");

    g.setFont(new Font("SansSerif", Font.BOLD, 12));
    g.setColor(new Color(0,102,51));
    // The cursor only moves down from wherever it is; nothing in this class resets pos between
    // runs.
    pos += 10;
    String dateString = formatter.format(today.getTime());
    g.drawString(dateString,10,pos);
    Vector CurrentDaySelectedMeal = new Vector();
    if(SessionStore.FoodNotesType==1 ||SessionStore.FoodNotesType==2) {
      // Passing the day and a clone of it as both bounds asks for a single day's meals.
      CurrentDaySelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today,(GregorianCalendar)today.clone());
    }
    else if(SessionStore.FoodNotesType==3 ||SessionStore.FoodNotesType==4) {
      CurrentDaySelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today,(GregorianCalendar)today.clone());
    }
    int size = CurrentDaySelectedMeal.size();
    for (int i=0; i<size; i++) {
      // The start argument is not read; drawOneMealRecord moves the pos field itself, so rows
      // stack under each other.
      drawOneMealRecord(g,(Meal)CurrentDaySelectedMeal.get(i),pos);
    }

    pos += 10;
    g.setColor(new Color(195,230,198));
    g.fillRect(0,pos,560,22);
    g.setColor(new Color(153,153,102));
    g.drawLine(0,pos,560,pos);

    pos += 15;
    g.setColor(Color.black);
    g.drawString("DAY TOTAL",10,pos);
    g.drawString(String.valueOf(Math.round(this.dailyCarbs))+" g",340,pos);
    g.drawString(String.valueOf(Math.round(this.dailyFat))+" g",390,pos);
    g.drawString(String.valueOf(Math.round(this.dailyProtein))+" g",440,pos);
    g.drawString(String.valueOf(Math.round(this.dailyTotal))+" cal",500,pos);

    g.setColor(new Color(153,153,102));// line
    pos += 7;
    g.drawLine(0,pos,560,pos);

    // Zeroing here makes the totals printed for the next day cover only the meals drawn after this
    // point.
    this.dailyCarbs = 0;
    this.dailyFat= 0;
    this.dailyProtein = 0;
    this.dailyTotal = 0;
  }

  /**
   *This method draws all  the notes for meal
   * @param g
   * @param meal
   * @param start
   */

  public void drawOneMealRecord(Graphics g, Meal meal, int start){
  	  // A meal with no contents draws nothing but still adds its raw totals to the day, while a
  	  // meal with contents adds rounded totals further down.
  	  int sizeOfMeal;
    List MealList = meal.getContents();
    sizeOfMeal = MealList.size();
    if(sizeOfMeal==0){
      this.dailyCarbs += meal.getTotalCarbs();
      this.dailyFat += meal.getTotalFat();
      this.dailyProtein += meal.getTotalProtein();
      this.dailyTotal += meal.getTotalCalories();
      return;
    }

    pos += 20;
    g.setColor(new Color(230,230,195));
    g.fillRect(0,pos,560,22);
    g.setColor(new Color(153,153,102));
    g.drawLine(0,pos,560,pos);

    String mealType = meal.toString();
    java.util.Date d1 = new java.util.Date();
    d1.setTime(meal.getTime());
    SimpleDateFormat formatter = new SimpleDateFormat(UserInfo.hourFormatPattern);
    String time = formatter.format(d1);
    pos += 15;
    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.BOLD, 11));
    g.drawString(new StringBuffer().append(mealType).append(":").toString(),10,pos);
    FontMetrics fm = this.getFontMetrics(g.getFont());
    // The width is measured without the trailing colon, so the time starts 10 px after the meal
    // name.
    int len = fm.stringWidth(mealType);
    g.setFont(new Font("SansSerif", Font.PLAIN, 11));
    g.drawString(time,10+len+10,pos);
    g.setFont(new Font("SansSerif", Font.BOLD, 11));
    g.drawString("Servings",220,pos);
    g.drawString("Grams",290,pos);
    g.drawString("Carbs",340,pos);
    g.drawString("Fat",390,pos);
    g.drawString("Protein",440,pos);
    g.drawString("Total",500,pos);

    g.setColor(new Color(153,153,102));// line
    pos += 7;
    g.drawLine(0,pos,560,pos);

    g.setColor(Color.black);
    g.setFont(new Font("SansSerif", Font.PLAIN, 11));

    Object obj;

    Food tempFood = null;
    String tempFoodName = null;
    String foodString = null;

    for (int i=0;i<sizeOfMeal; i++) {
      obj = MealList.get(i);
      if (obj instanceof FoodData) {
        FoodData fd = (FoodData) obj;
        tempFood = fd.getFood();
        tempFoodName = tempFood.getName();
        foodString="";
        // Names longer than 31 characters are cut to 30 and get "..." appended, so a 32-character
        // name becomes 33; a 31-character name is kept whole.
        if (tempFoodName.length()>31) {
          foodString = new StringBuffer().append(tempFoodName.substring(0,30)).append("...").toString();
        }
        else {
          foodString = tempFoodName;
        }
        FontMetrics fm1 = this.getFontMetrics(g.getFont());
        int len1 = fm1.stringWidth(foodString);
        pos += 20;
        // Subtracting the text width right-aligns the name so it ends at x = 210, just left of the
        // Servings column.
        g.drawString(foodString,210-len1,pos);

        String serveringString = "SER";
        g.drawString(serveringString,220,pos);

        String units = new StringBuffer().append(String.valueOf(10)).append(" g").toString();
        g.drawString(units,290,pos);

        String carbs = new StringBuffer().append(String.valueOf(11)).append(" g").toString();
        g.drawString(carbs,340,pos);

        String fat = new StringBuffer().append(String.valueOf(12)).append(" g").toString();
        g.drawString(fat,390,pos);

        String protein = new StringBuffer().append(String.valueOf(13)).append(" g").toString();
        g.drawString(protein,445,pos);

        String cal = new StringBuffer().append(String.valueOf(14)).append(" cal").toString();
        g.drawString(cal,500,pos);
      }
      else if (obj instanceof RecipeData) {
      }
    }

    pos += 10;
    g.setColor(Color.black);
    g.drawLine(10,pos,560,pos);

    g.setFont(new Font("SansSerif", Font.BOLD, 11));

    pos += 15;
    String total = "Meal Total";
    FontMetrics fm1 = this.getFontMetrics(g.getFont());
    int len1 = fm1.stringWidth(total);
    // Right-aligned at x = 210, like the food names.
    g.drawString(total,210-len1,pos);

    String totalCarbs = new StringBuffer().append(String.valueOf(Math.round(meal.getTotalCarbs()))).append(" g").toString();
    g.drawString(totalCarbs,340,pos);
    // Each meal is rounded before it is added, so two meals of 2.4 g sum to 4, not 5.
    this.dailyCarbs += Math.round(meal.getTotalCarbs());

    String totalFats = new StringBuffer().append(String.valueOf(Math.round(meal.getTotalFat()))).append(" g").toString();
    g.drawString(totalFats,390,pos);
    this.dailyFat += Math.round(meal.getTotalFat());

    String totalProtein = String.valueOf(Math.round(meal.getTotalProtein()));
    totalProtein = new StringBuffer().append(totalProtein).append(" g").toString();
    g.drawString(totalProtein,445,pos);
    this.dailyProtein += Math.round(meal.getTotalProtein());

    String totalCalories = new StringBuffer().append(String.valueOf(Math.round(meal.getTotalCalories()))).append(" cal").toString();
    g.drawString(totalCalories,500,pos);
    this.dailyTotal += Math.round(meal.getTotalCalories());

  }

  /**
   * Fills MealInEachDay with one count per day and relies on StartDate and size from setDateRange.
   * The calendars are built from year, month and day, so each starts at midnight. The default
   * lenient calendar rolls a day past the month's end over: day 32 of a 30-day month becomes day 2
   * of the next.
   */
  public void calculatePosition() {
    int i;
    int year=this.StartDate.get(Calendar.YEAR);
    int month=this.StartDate.get(Calendar.MONTH);
    int date=this.StartDate.get(Calendar.DATE);
    Vector CurrentDaySelectedMeal = null;

    for ( i=0;i<=size;i++) {
      GregorianCalendar today1 = new GregorianCalendar(year,month,date);
      GregorianCalendar today2 = new GregorianCalendar(year,month,date);

      if(SessionStore.FoodNotesType==1 ||SessionStore.FoodNotesType==2) {
        CurrentDaySelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1,today2);
      }
      else if(SessionStore.FoodNotesType==3 ||SessionStore.FoodNotesType==4) {
        CurrentDaySelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1,today2);
      }
      // Needs FoodNotesType from 1 to 4; otherwise CurrentDaySelectedMeal is still null on the
      // first pass.
      MealInEachDay[i]=CurrentDaySelectedMeal.size();

      date += 1;
    }
  }

  /**
   * Prints the report filled by setDateRange; passing true shows the print dialog first. Any
   * failure is reported in a Warning window holding the exception message.
   */
  public void printPanel() {
    try {
      JasperPrintManager.printReport(jp, true);
    }
    catch (Exception e) {
      Warning w = new Warning();
      w.setLabel(new StringBuffer().append("Can't print : ").append(e.getMessage()).toString());
      w.setTitle("Error while printing.");
      w.setVisible(true);
    }
  }

  public void setToPrinter(boolean b) {
    this.toPrinter = b;
  }

  /**
   * Forwards typed keys to FoodNotesPanel_keyTyped only when the event came from this panel.
   */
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
   * Forwards componentShown events to FoodNotesPanel_componentShown only when this panel is the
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

public void setJasperToolbar(JPanel jasperToolbar) {
    this.jasperToolbar = jasperToolbar;
}
/**
 * Orders meals by descending getTime, so a meal at 200 sorts ahead of one at 100, and equal times
 * compare as 0.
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
