/*
 * Builds a multi-day meal report: it loads the meals in a date range, adds up calories, carbs, fat
 * and protein for each day, derives high, low, mean, median and standard deviation, and fills a
 * JasperReports report that is shown in an embedded viewer. setDateRange drives everything. It
 * makes sure food data is loaded, fetches and sorts the meals, counts the days, then runs
 * calculateMeal, CalorieStat and WeightStat in that order, because the report parameters read the
 * fields these fill. The statistics, daily arrays and report are shared instance state that each
 * setDateRange call overwrites. printPanel, getJasperToolbar and changeViewer use the report,
 * toolbar and viewer that a successful setDateRange leaves behind.
 */
package com.pelnotec.healthengage.healthrecord;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.MRecordControl;
import com.pelnotec.healthengage.depression.LoadFoodThread;
import com.pelnotec.healthengage.depression.LoginProgressDialog;
import com.pelnotec.healthengage.depression.HealthEngageJRViewer;
import com.pelnotec.healthengage.depression.beans.MealSeqBean;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.util.Warning;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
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
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * Swing panel that hosts the report viewer and also implements Printable, so the panel itself can
 * be painted page by page onto printer graphics.
 */
public class FoodCalorieNotesPanel extends JPanel implements Printable{

	private boolean toPrinter;
	/**
	 * Set to 10 by the constructor.
	 */
	private int LeftBuffer;
	 private GregorianCalendar StartDate;
	 private GregorianCalendar EndDate;
	 /**
	  * Meals of the selected range, sorted newest first by MealDateComparator; the meal-details
	  * list relies on that order.
	  */
	 private Vector CurrentUserSelectedMeal;
    private int allRecordsNum ;
    /**
     * Meal count per day, where index i is StartDate plus i days; allocated with size+1 slots in
     * setDateRange.
     */
    int MealInEachDay[];
    int MRecordInEachDay[];
    int pos,size;
    /**
     * Whole-number statistics rounded from the float daily totals; every low starts at 10000 and
     * is lowered only by non-zero days.
     */
    int calorie_high,calorie_low,calorie_average,calorie_median,calorie_sd;
    int carb_high,carb_low,carb_average,carb_median,carb_sd;
    int fat_high,fat_low,fat_average,fat_median,fat_sd;	
    private JasperPrint jp;
    int protein_high,protein_low,protein_average,protein_median,protein_sd;
    int weight_high,weight_low,weight_first,weight_last;
    /**
     * Daily nutrient totals indexed like MealInEachDay; a day with no meals stays 0 and is left
     * out of the statistics and the day-by-day list.
     */
    float dailyCalorie[],dailyCarb[],dailyFat[],dailyProtein[];
    private JPanel jasperToolbar;
    HealthEngageJRViewer viewer;
    /**
     * FoodCalorieNotesPanel Constructor
	 */	
	public FoodCalorieNotesPanel()
	{
		// With a null layout nothing is placed automatically, so changeViewer gives the viewer
		// explicit bounds.
		setLayout(null);
        setBackground(Color.white);
		setSize(430,270);
		LeftBuffer=10;
		
		//add keyboard listener
		SymKey aSymKey = new SymKey();
		addKeyListener(aSymKey);	 
	}
	
	public void setDateRange(GregorianCalendar fromDate, GregorianCalendar toDate)
	{
	    //loading foods
        LoadFoodThread foodTh = LoadFoodThread.getInstance();
        // A progress dialog is created only while the shared food loader reports that it has not
        // finished loading.
        if (!foodTh.isLoaded())
            new LoginProgressDialog();
		FoodModule fm = new FoodModule();
		fm.init();
		
		//set date range
		StartDate=new GregorianCalendar();
		// Each bound goes into a new calendar that takes the caller's instant, so later changes to
		// StartDate or EndDate leave the caller's calendars untouched.
		StartDate.setTime(fromDate.getTime());
		EndDate=new GregorianCalendar();
		EndDate.setTime(toDate.getTime());
	    
	    
		//this will get all the items from all days in the date range
		if(SessionStore.FoodNotesType==1||SessionStore.FoodNotesType==2){
		    CurrentUserSelectedMeal=
		        ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(StartDate, EndDate);        			
		}else if(SessionStore.FoodNotesType==3||SessionStore.FoodNotesType==4){
		    CurrentUserSelectedMeal=
		        ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(StartDate,EndDate);				
		}
		// The comparator returns -1 when the first meal is later, so the newest meal comes first;
		// the meal-details loop reads from the end to list them oldest first.
		Collections.sort(CurrentUserSelectedMeal,new MealDateComparator()); 
		
		// allRecordsNum: total actual food records in the date range
		// size: number of total days in the date range, ie 1/1 to 1/2 is size 2
		allRecordsNum=CurrentUserSelectedMeal.size();
		// Day count is the whole days between the two local times plus one, so both ends are
		// included. Midnight on the 1st to midnight on the 2nd gives 86,400,000 ms / 86,400,000 +
		// 1 = 2. A partial day is dropped by the integer division, so 1st 18:00 to 2nd 09:00 gives
		// 0 + 1 = 1.
		size=(int)((EndDate.getTime().getTime()+EndDate.get(Calendar.DST_OFFSET)-StartDate.getTime().getTime()-StartDate.get(Calendar.DST_OFFSET))/(1000*60*60*24))+1;  
	    // The extra slot is needed because calculateMeal writes index size as well as 0..size-1.
	    MealInEachDay= new int[size+1];  
		for(int i =0;i<allRecordsNum;i++)
		{
			Meal meal = (Meal)CurrentUserSelectedMeal.get(i);
		}
		// These run after StartDate, size and MealInEachDay are set; CalorieStat also fills the
		// daily arrays that the day-by-day list below reads.
		calculateMeal();
		CalorieStat();
		WeightStat();		
		
		// Any failure while loading or filling the report is shown in a warning, and the panel and
		// jp are cleared.
		try
		{
            // Parameters for the main report; the dates are formatted with IConstants.DATE_FORMAT,
            // and TotalRecords is the meal count, not the day count.
            HashMap map = new HashMap();
            map.put("UserID",UserInfoControl.CurrentUser.getUserID());
            map.put("TodaysDate",IConstants.DATE_FORMAT.format(new Date()));
            map.put("FromDate",IConstants.DATE_FORMAT.format(fromDate.getTime()));
            map.put("ToDate",IConstants.DATE_FORMAT.format(toDate.getTime()));
            map.put("TotalRecords",String.valueOf(allRecordsNum));
            
            // Preparing statistical tables
            JasperReport subreport = (JasperReport)JRLoader.loadObject("reports/r_meal_multiple_cal.jasper"); 
            JasperReport subreport2 = (JasperReport)JRLoader.loadObject("reports/r_meal_multiple_carb.jasper"); 
            JasperReport subreport3 = (JasperReport)JRLoader.loadObject("reports/r_meal_multiple_fat.jasper"); 
            JasperReport subreport4 = (JasperReport)JRLoader.loadObject("reports/r_meal_multiple_protein.jasper"); 
            JasperReport subreport5 = (JasperReport)JRLoader.loadObject("reports/r_meal_multiple_seq.jasper");             
            JasperReport subreport6 = (JasperReport)JRLoader.loadObject("reports/r_meal_multiple_seqmeal.jasper");             
            
            // Each nutrient section is added only when its SessionStore flag is 1; otherwise
            // neither its subreport nor its map is put into the parameters.
            if(SessionStore.FoodNotesCalories==1){
                map.put("CaloriesSubReport", subreport); 
                HashMap tempMap = new HashMap();
                tempMap.put("NumberDays",String.valueOf(size));
                tempMap.put("DailyHigh",String.valueOf(calorie_high));
                tempMap.put("DailyLow",String.valueOf(calorie_low));
                tempMap.put("Mean",String.valueOf(calorie_average));
                tempMap.put("Median",String.valueOf(calorie_median));
                tempMap.put("StandardDev",String.valueOf(calorie_sd));
                map.put("CaloriesMap",tempMap);            
            }

            if(SessionStore.FoodNotesCarb==1){
                map.put("CarbsSubReport", subreport2); 
                HashMap tempMap = new HashMap();
                tempMap.put("NumberDays",String.valueOf(size));
                tempMap.put("DailyHigh",String.valueOf(carb_high));
                tempMap.put("DailyLow",String.valueOf(carb_low));
                tempMap.put("Mean",String.valueOf(carb_average));
                tempMap.put("Median",String.valueOf(carb_median));
                tempMap.put("StandardDev",String.valueOf(carb_sd));
                // The G values are the statistics multiplied by 4, so a carb_high of 250 gives a
                // DailyHighG of "1000".
                tempMap.put("DailyHighG",String.valueOf(carb_high*4));
                tempMap.put("DailyLowG",String.valueOf(carb_low*4));
                tempMap.put("MeanG",String.valueOf(carb_average*4));
                tempMap.put("MedianG",String.valueOf(carb_median*4));
                tempMap.put("StandardDevG",String.valueOf(carb_sd*4));
                map.put("CarbsMap",tempMap);
            }

            if(SessionStore.FoodNotesFat==1){
                map.put("FatSubReport", subreport3); 
                HashMap tempMap = new HashMap();
                tempMap.put("NumberDays",String.valueOf(size));
                tempMap.put("DailyHigh",String.valueOf(fat_high));
                tempMap.put("DailyLow",String.valueOf(fat_low));
                tempMap.put("Mean",String.valueOf(fat_average));
                tempMap.put("Median",String.valueOf(fat_median));
                tempMap.put("StandardDev",String.valueOf(fat_sd));
                // Fat uses a multiplier of 9, so a fat_average of 70 gives a MeanG of "630".
                tempMap.put("DailyHighG",String.valueOf(fat_high*9));
                tempMap.put("DailyLowG",String.valueOf(fat_low*9));
                tempMap.put("MeanG",String.valueOf(fat_average*9));
                tempMap.put("MedianG",String.valueOf(fat_median*9));
                tempMap.put("StandardDevG",String.valueOf(fat_sd*9));
                map.put("FatMap",tempMap);
            }

            if(SessionStore.FoodNotesProtein==1){
                map.put("ProteinSubReport", subreport4); 
                HashMap tempMap = new HashMap();
                tempMap.put("NumberDays",String.valueOf(size));
                tempMap.put("DailyHigh",String.valueOf(protein_high));
                tempMap.put("DailyLow",String.valueOf(protein_low));
                tempMap.put("Mean",String.valueOf(protein_average));
                tempMap.put("Median",String.valueOf(protein_median));
                tempMap.put("StandardDev",String.valueOf(protein_sd));
                // Protein uses a multiplier of 4, like carbs, so a protein_median of 60 gives
                // "240".
                tempMap.put("DailyHighG",String.valueOf(protein_high*4));
                tempMap.put("DailyLowG",String.valueOf(protein_low*4));
                tempMap.put("MeanG",String.valueOf(protein_average*4));
                tempMap.put("MedianG",String.valueOf(protein_median*4));
                tempMap.put("StandardDevG",String.valueOf(protein_sd*4));
                map.put("ProteinMap",tempMap);
            }
            
            // Preparing day by day list
            map.put("SeqSubReport",subreport5);
            // Passed to the report as SeqMap with no entries.
            HashMap seqMap = new HashMap();
            int calorieTarget = UserInfoControl.CurrentUser.getTargetActivityCalories();
            SimpleDateFormat formatter1 = new SimpleDateFormat ("MMM dd, yyyy");
            SimpleDateFormat formatter2 = new SimpleDateFormat ("h:mm a");
            SimpleDateFormat formatter3 = new SimpleDateFormat ("EEE");
            int year00 = StartDate.get(Calendar.YEAR);
            int month00 = StartDate.get(Calendar.MONTH); 
            int date00 = StartDate.get(Calendar.DATE);            
            Date thisDay = new Date();
            String ss1, ss2, ss3, ss4, ss5, ss6, ss7, ss8;
            ArrayList beans = new ArrayList();
            // One bean per day whose calorie total is above zero; days with no meals produce no
            // row.
            for( int i = 0; i < size; i++){  
          	   // The day number is reset and then offset by i, and the lenient calendar rolls past
          	   // the month end, so Jan 30 with i = 3 becomes Feb 2.
          	   date00 = StartDate.get(Calendar.DATE);
               if(dailyCalorie[i]>0){
                   date00= date00+i;
                   GregorianCalendar today1 = new GregorianCalendar (year00,month00,date00);
                   thisDay = today1.getTime();
                   ss1 = formatter1.format(thisDay);
                   // The calendar is built at midnight, so the time column of every daily row
                   // reads "12:00 AM".
                   ss2 = formatter2.format(thisDay);
                   ss3 = formatter3.format(thisDay);                                        
                   ss5 = String.valueOf(Math.round(dailyCarb[i]));
                   ss6 = String.valueOf(Math.round(dailyFat[i]));
                   ss7 = String.valueOf(Math.round(dailyProtein[i]));
	               ss8 = String.valueOf(Math.round(dailyCalorie[i]));
	               // The target is checked first, so a day above target never gets "Below BMR";
	               // with a target of 2000 and a BMR of 1500, 2100 is Above Goal, 1400 is Below
	               // BMR, and 1800 or exactly 2000 is In Range.
	               if(dailyCalorie[i]>calorieTarget){
	                   ss4 = "Above Goal";
	               }else if(dailyCalorie[i]<UserInfoControl.CurrentUser.getBMR()){
	                   ss4 = "Below BMR";
	               }else{
	                   ss4 = "In Range";
	               }
		           MealSeqBean bean = new MealSeqBean();
		           bean.setDate(ss1);
		           bean.setTime(ss2);
		           bean.setDay(ss3);
		           bean.setInRange(ss4);
		           bean.setCarbs(ss5);
		           bean.setFat(ss6);
		           bean.setProtein(ss7);
		           bean.setCalories(ss8);
	               beans.add(bean);
            	}
            }
            map.put("SeqDataSource", new JRBeanCollectionDataSource(beans));
            map.put("SeqMap",seqMap);

            // Preparing daily meal details
            map.put("SeqMealSubReport",subreport6);
            HashMap seqMealMap = new HashMap();
            beans = new ArrayList();
            // Index allRecordsNum-i-1 walks the newest-first vector backwards, so the rows come
            // out oldest meal first.
            for( int i = 0; i < allRecordsNum; i++){
            	Meal meal = (Meal) CurrentUserSelectedMeal.get(allRecordsNum-i-1);
            	Date date = new Date();
            	date.setTime(meal.getTime());
                ss1 = formatter1.format(date);
                ss2 = formatter2.format(date);
                ss3 = formatter3.format(date);
                // The InRange field of each meal row carries the meal's own toString text instead
                // of a range label.
                ss4 = meal.toString();
                ss5 = String.valueOf(Math.round(meal.getTotalCarbs()));
                ss6 = String.valueOf(Math.round(meal.getTotalFat()));
                ss7 = String.valueOf(Math.round(meal.getTotalProtein()));
                ss8 = String.valueOf(Math.round(meal.getTotalCalories()));
	            MealSeqBean bean = new MealSeqBean();
	            bean.setDate(ss1);
	            bean.setTime(ss2);
	            bean.setDay(ss3);
	            bean.setInRange(ss4);
	            bean.setCarbs(ss5);
	            bean.setFat(ss6);
	            bean.setProtein(ss7);
	            bean.setCalories(ss8);
                beans.add(bean);
            }
            map.put("SeqMealDataSource", new JRBeanCollectionDataSource(beans));
            map.put("SeqMealMap",seqMealMap);            
            // Fetching compiled jasper file.
            JasperReport report = (JasperReport) JRLoader.loadObject("./reports/r_meal_multiple.jasper");
            
            // Filling the report with the prepared parameters
            jp = JasperFillManager.fillReport(report, map,new JREmptyDataSource());
	        // This local viewer shadows the field, so it is stored in this.viewer before
	        // changeViewer, which reads the field.
	        HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
	        this.jasperToolbar = viewer.getToolBar();
	        this.viewer = viewer;
	        // The viewer is sized to 699 by 312 regardless of the panel's own size.
	        changeViewer(699,312);
	    } catch (Exception ex)
	    {
	    	// On failure the viewer is removed and jp is cleared, so no stale report from an
	    	// earlier range stays shown.
	    	ex.printStackTrace();
	    	jp = null;
	    	removeAll();
	    	repaint();
	    	Warning loadts = new Warning();
	    	loadts.setLabel("Can't load report : " + ex.getMessage());
	    	loadts.setTitle("Error while loading report.");
	    	loadts.setVisible(true);
	    }
	}
	/**
	 * Replaces every child with the current viewer at the given size. Because the panel has no
	 * layout manager, setBounds fixes its place, and the minimum, maximum and preferred sizes all
	 * report the same size. viewer must have been set by a successful setDateRange.
	 */
	public void changeViewer(int x, int y){
		this.removeAll();
		add(viewer);		
		viewer.setBounds(0,0,x,y);
		viewer.setSize(x,y);
		viewer.setPreferredSize(new Dimension(x,y));
		viewer.setMaximumSize(new Dimension(x,y));
		viewer.setMinimumSize(new Dimension(x,y));
	    viewer.setOpaque(true);
		viewer.repaint();
	}
	/**
	 * Queries the meal table once per day with the same calendar as both bounds, sums the four
	 * nutrients into the daily arrays, and tracks high and low over non-zero days. Positive days
	 * go into per-nutrient lists for mean, median and standard deviation. If any nutrient has no
	 * positive day, the method returns early, and that nutrient's statistics and those of the ones
	 * after it stay 0. For calorie days of 1800, 2200 and 0, high is 2200, low is 1800, the count
	 * is 2 and the mean is 2000.
	 */
	public void CalorieStat(){
		int total_calorie = 0;
		int total_carb = 0;
		int total_fat = 0;
		int total_protein = 0;
		int sizeOfCalorie = 0;
		int sizeOfCarb = 0;
		int sizeOfFat = 0;
		int sizeOfProtein = 0;
	   	Vector allCalories = new Vector();
	   	Vector allCarb = new Vector();
	   	Vector allFat = new Vector();
	   	Vector allProtein = new Vector();
		dailyCalorie = new float[size+1];
		dailyCarb = new float[size+1];
		dailyFat = new float[size+1];
		dailyProtein = new float[size+1];
	    calorie_high = 0;
	    // If no day has a non-zero total, the low keeps this starting value of 10000.
	    calorie_low = 10000;
	    calorie_average = 0;
	    calorie_median = 0;
	    calorie_sd = 0 ;
	    carb_high = 0;
	    carb_low = 10000;
	    carb_average = 0;
	    carb_median = 0;
	    carb_sd = 0 ;
	    fat_high = 0;
	    fat_low = 10000;
	    fat_average = 0;
	    fat_median = 0;
	    fat_sd = 0 ;
	    protein_high = 0;
	    protein_low = 10000;
	    protein_average = 0;
	    protein_median = 0;
	    protein_sd = 0 ;
		int year = StartDate.get(Calendar.YEAR);
		int month = StartDate.get(Calendar.MONTH); 
		int  date = StartDate.get(Calendar.DATE);
		GregorianCalendar today1 = null;
		GregorianCalendar today2 = null;
		Vector CurrentDaySelectedMeal= null;
		// Runs for indexes 0..size-1, which is size calendar days starting at StartDate. The
		// daily arrays and MealInEachDay are allocated with size+1 slots.
		for( int i = 0; i < size; i++){  
		      today1 = new GregorianCalendar (year,month,date ); 
		      today2 = new GregorianCalendar (year,month,date );
				if(SessionStore.FoodNotesType==1||SessionStore.FoodNotesType==2){
				    CurrentDaySelectedMeal=
				        ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1, today2);        			
				}else if(SessionStore.FoodNotesType==3||SessionStore.FoodNotesType==4){
				    CurrentDaySelectedMeal=
				        ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1,today2);				
				}
				// Overwrites the same counts that calculateMeal stored for indexes below size.
				MealInEachDay[i] = CurrentDaySelectedMeal.size();				
				for( int j = 0; j <CurrentDaySelectedMeal.size(); j++){  
					Meal meal = (Meal)CurrentDaySelectedMeal.get(j);
					dailyCalorie[i]+=meal.getTotalCalories();
					dailyCarb[i]+=meal.getTotalCarbs();
					dailyFat[i]+=meal.getTotalFat();
					dailyProtein[i]+=meal.getTotalProtein();
				}
				// The comparison uses the unrounded daily total against the rounded high.
				if(dailyCalorie[i]>calorie_high){
					calorie_high = Math.round(dailyCalorie[i]);
				}
				if((dailyCalorie[i]<calorie_low)&&(dailyCalorie[i]!=0)){
					calorie_low = Math.round(dailyCalorie[i]);
				}
				if(dailyCalorie[i]>0){	
					sizeOfCalorie++;
					allCalories.add(new Float(dailyCalorie[i]));
					// The running total is cut to int after every add, so 0 + 1800.6 stores 1800.
					total_calorie = (int)(total_calorie+dailyCalorie[i]);
				}
				if(dailyCarb[i]>carb_high){
					carb_high = Math.round(dailyCarb[i]);
				}
				if((dailyCarb[i]<carb_low)&&(dailyCarb[i]!=0)){
					carb_low = Math.round(dailyCarb[i]);
				}
				if(dailyCarb[i]>0){	
					sizeOfCarb++;
					allCarb.add(new Float(dailyCarb[i]));
					total_carb = (int)(total_carb+dailyCarb[i]);
				}
				if(dailyFat[i]>fat_high){
					fat_high = Math.round(dailyFat[i]);
				}
				if((dailyFat[i]<fat_low)&&(dailyFat[i]!=0)){
					fat_low = Math.round(dailyFat[i]);
				}
				if(dailyFat[i]>0){	
					sizeOfFat++;
					allFat.add(new Float(dailyFat[i]));
					total_fat = (int)(total_fat+dailyFat[i]);
				}
				if(dailyProtein[i]>protein_high){
					protein_high = Math.round(dailyProtein[i]);
				}
				if((dailyProtein[i]<protein_low)&&(dailyProtein[i]!=0)){
					protein_low = Math.round(dailyProtein[i]);
				}
				if(dailyProtein[i]>0){	
					sizeOfProtein++;
					allProtein.add(new Float(dailyProtein[i]));
					total_protein = (int)(total_protein+dailyProtein[i]);
				}
				date++;		      
		}
		if(sizeOfCalorie>0){
			// Integer division, so a total of 4001 over 2 days gives 2000.
			calorie_average=total_calorie/sizeOfCalorie;
		} else return;
		if(sizeOfCarb>0){
			carb_average=total_carb/sizeOfCarb;
		} else return;
		if(sizeOfFat>0){
			fat_average=total_fat/sizeOfFat;
		} else return;
		if(sizeOfProtein>0){
			protein_average=total_protein/sizeOfProtein;
		} else return;
		//Median
		for (int i = 0;i<sizeOfCalorie-1;i++)
		{
			Float tmp = new Float(0);		
			for (int j = i+1; j<sizeOfCalorie; j++)		
				if ((Float)allCalories.get(i)<(Float)allCalories.get(j))
				{
					tmp = (Float)allCalories.get(i);
					allCalories.set(i,allCalories.get(j));
					allCalories.set(j,tmp);
				}
		}

		for (int i = 0;i<sizeOfCarb-1;i++)
		{
			Float tmp = new Float(0);		
			for (int j = i+1; j<sizeOfCarb; j++)		
				if ((Float)allCarb.get(i)<(Float)allCarb.get(j))
				{
					tmp = (Float)allCarb.get(i);
					allCarb.set(i,allCarb.get(j));
					allCarb.set(j,tmp);
				}
		}
		for (int i = 0;i<sizeOfFat-1;i++)
		{
			Float tmp = new Float(0);		
			for (int j = i+1; j<sizeOfFat; j++)		
				if ((Float)allFat.get(i)<(Float)allFat.get(j))
				{
					tmp = (Float)allFat.get(i);
					allFat.set(i,allFat.get(j));
					allFat.set(j,tmp);
				}
		}
		for (int i = 0;i<sizeOfProtein-1;i++)
		{
			Float tmp = new Float(0);		
			for (int j = i+1; j<sizeOfProtein; j++)		
				if ((Float)allProtein.get(i)<(Float)allProtein.get(j))
				{
					tmp = (Float)allProtein.get(i);
					allProtein.set(i,allProtein.get(j));
					allProtein.set(j,tmp);
				}
		}
		// An odd count takes index n/2, so 2200, 1800, 1500 gives 1800; an even count averages
		// indexes n/2 and n/2-1, so 2400, 2200, 1800, 1500 gives (1800 + 2200) / 2 = 2000.
		if(sizeOfCalorie%2!=0)
			calorie_median = (int)((Float)(allCalories.get(sizeOfCalorie/2))).floatValue();
		else
			calorie_median = (int)(((Float)(allCalories.get(sizeOfCalorie/2))+
					(Float)(allCalories.get(sizeOfCalorie/2-1)))/2);

		if(sizeOfCarb%2!=0)
			carb_median = (int)((Float)(allCarb.get(sizeOfCarb/2))).floatValue();
		else
			carb_median = (int)(((Float)(allCarb.get(sizeOfCarb/2))+
					(Float)(allCarb.get(sizeOfCarb/2-1)))/2);

		if(sizeOfFat%2!=0)
			fat_median = (int)((Float)(allFat.get(sizeOfFat/2))).floatValue();
		else
			fat_median = (int)(((Float)(allFat.get(sizeOfFat/2))+
					(Float)(allFat.get(sizeOfFat/2-1)))/2);

		if(sizeOfProtein%2!=0)
			protein_median = (int)((Float)(allProtein.get(sizeOfProtein/2))).floatValue();
		else
			protein_median = (int)(((Float)(allProtein.get(sizeOfProtein/2))+
					(Float)(allProtein.get(sizeOfProtein/2-1)))/2);
		//standard deviation
		int sum1=0, sum2=0,sum3=0,sum4=0;
			// Squared deviations from the integer mean are summed and added into an int sum.
			for (int i =0; i<sizeOfCalorie;i++)
			{
				sum1 += ((Float)allCalories.get(i)-calorie_average)*((Float)allCalories.get(i)-calorie_average);
			}
		
			for (int i =0; i<sizeOfCarb;i++)
			{
				sum2 += ((Float)allCarb.get(i)-carb_average)*((Float)allCarb.get(i)-carb_average);
			}
		
			for (int i =0; i<sizeOfFat;i++)
			{
				sum3 += ((Float)allFat.get(i)-fat_average)*((Float)allFat.get(i)-fat_average);
			}
			
			for (int i =0; i<sizeOfProtein;i++)
			{
				sum4 += ((Float)allProtein.get(i)-protein_average)*((Float)allProtein.get(i)-protein_average);
			}
			// Population deviation: the sum is divided by the count, and the square root is
			// truncated. Values 2200 and 1800 with a mean of 2000 give 80000 / 2 = 40000, whose
			// root is 200.
			calorie_sd = (int)Math.sqrt(sum1/sizeOfCalorie);
			carb_sd = (int)Math.sqrt(sum2/sizeOfCarb);
			fat_sd = (int)Math.sqrt(sum3/sizeOfFat);
			protein_sd = (int)Math.sqrt(sum4/sizeOfProtein);
	}

	/**
	 * Scans the weight records of the range once, keeping the rounded high and low. It also keeps
	 * the weights of the first and last records in the order MRecordControl returns them. With no
	 * records, high stays 0, low stays 10000, and first and last keep their earlier values.
	 */
	public void WeightStat(){
		int sizeOfWeight = 0;
	   	Vector allMRecord = new Vector();
		int year = StartDate.get(Calendar.YEAR);
		int month = StartDate.get(Calendar.MONTH); 
		int  date = StartDate.get(Calendar.DATE);
		int[] dailyWeight = new int[size+1];
	    weight_high = 0;
	    weight_low = 10000;
		allMRecord = MRecordControl.getCurrentUserSelectedMRecordVector(StartDate,EndDate);
		for( int i = 0; i <allMRecord.size(); i++){  
			MRecord record = (MRecord)allMRecord.get(i);
			if(record.getWeight()>weight_high){
				weight_high = Math.round(record.getWeight());
			}
			if((record.getWeight()<weight_low)){
				weight_low = Math.round(record.getWeight());
			}
			if(i==0){
				weight_first = Math.round(record.getWeight());
			}
			if(i==allMRecord.size()-1){
				weight_last = Math.round(record.getWeight());
			}
		}
	}
	/**
	 * One page plus one more for each full 500 units of pos, so a pos of 1200 gives 3 pages.
	 */
	private int getTotalPage(){
		return ((pos/500) + 1);
	}
	/**
	 * Follows the Printable contract: it returns 1 (NO_SUCH_PAGE) past the last page and 0
	 * (PAGE_EXISTS) after painting a page.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex){
		if ( pageIndex>getTotalPage() ){
		return 1;
		}else{
		Graphics2D g2 = (Graphics2D)g;
		// Moving the origin up by one imageable height per page index makes each page show its own
		// vertical slice of the panel.
		g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY()-pageFormat.getImageableHeight()*pageIndex);
		RepaintManager currentManager = RepaintManager.currentManager(this);
		// Double buffering is turned off while painting so the panel draws straight onto the
		// printer graphics, then turned back on for the screen.
		currentManager.setDoubleBufferingEnabled(false);
		this.paint(g2);
		currentManager.setDoubleBufferingEnabled(true);
		return 0;
		}	
		}	

	public java.awt.Dimension getPreferredSize(){
	          int w=500;
	          // Height grows by 70 per meal record, so 10 meals give 500 by 2100.
	          int h=1400+(allRecordsNum*70);
	          return new Dimension(w,h);
	}
    /**
     * Counts the meals of each day into MealInEachDay for indexes 0 through size, which is size+1
     * days from StartDate, using the same one-day query as CalorieStat.
     */
    public void calculateMeal(){
		int year = StartDate.get(Calendar.YEAR);
		int month = StartDate.get(Calendar.MONTH); 
		int  date = StartDate.get(Calendar.DATE);
		GregorianCalendar today1 = null;
		GregorianCalendar today2 = null;
		Vector CurrentDaySelectedMeal= null;
		for( int i = 0; i <= size; i++){  
			  today1 = new GregorianCalendar (year,month,date ); 
			  today2 = new GregorianCalendar (year,month,date );
			  if(SessionStore.FoodNotesType==1||SessionStore.FoodNotesType==2){
				  CurrentDaySelectedMeal=
				      ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1, today2);        			
			  }else if(SessionStore.FoodNotesType==3||SessionStore.FoodNotesType==4){
				  CurrentDaySelectedMeal=
				      ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1,today2);				
			  }
			  MealInEachDay[i] = CurrentDaySelectedMeal.size(); 
			  date++;		      
		}   	
      }
	public void printPanel(){
		try{
            // The true argument shows the print dialog first; this needs the jp that a successful
            // setDateRange filled, and any exception is reported in a warning window.
            JasperPrintManager.printReport(jp, true);
		}catch (Exception e )
		{
			Warning w = new Warning();
			w.setLabel("Can't print : " + e.getMessage());
			w.setTitle("Error while printing.");
			w.setVisible(true);
		}
	}
	
	public void setToPrinter(boolean b){
		this.toPrinter = b;
	}
	
	/**
	 * Forwards key releases to the panel's handler only when the panel itself is the event source.
	 */
	class SymKey extends KeyAdapter {
		public void keyReleased(KeyEvent event) {
			Object object = event.getSource();
			if (object == FoodCalorieNotesPanel.this)
				FoodCalorieNotesPanel_keyReleased(event);
		}
	}

	void FoodCalorieNotesPanel_keyReleased(KeyEvent event){
	}
	
    /**
     * Holds the toolbar taken from the viewer in setDateRange, so the panel's owner can place it
     * outside the panel.
     */
    public JPanel getJasperToolbar() {
        return jasperToolbar;
    }
    public void setJasperToolbar(JPanel jasperToolbar) {
        this.jasperToolbar = jasperToolbar;
    }
    
    /**
     * Orders meals by getTime from latest to earliest: comparing 12:00 with 09:00 returns -1, so
     * the 12:00 meal sorts first, and equal times return 0.
     */
    private class MealDateComparator implements Comparator{
	    public int compare(Object o1, Object o2){
	     Meal bean1 = (Meal)o1;
	     Meal bean2 = (Meal)o2;
	     if (bean1.getTime()==bean2.getTime())
	      return 0;
	     if (bean1.getTime()<bean2.getTime())
	      return 1;
	     if (bean1.getTime()>bean2.getTime())
	      return -1;
	     return 0;
	    }
	}
}
