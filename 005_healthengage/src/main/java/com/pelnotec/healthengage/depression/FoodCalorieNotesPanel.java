/*
 * Builds a multi-day meal nutrition report for the current user and shows it in an embedded Jasper
 * viewer. setDateRange drives everything: it loads the meals in the chosen range, sorts them
 * newest first and works out the day count. It then calls calculateMeal, CalorieStat and
 * WeightStat, which fill the per-day arrays and the high, low, mean, median and deviation fields
 * that the report parameters read. Those figures, one bean per day with calories and one bean per
 * meal, go into a report filled against an empty data source. The filled JasperPrint is kept for
 * printPanel, and the viewer's toolbar is handed to the caller.
 */
package com.pelnotec.healthengage.depression;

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

public class FoodCalorieNotesPanel extends JPanel implements Printable{
    /**
     * Sentinel start value for every *_low field, so the first nonzero day always replaces it;
     * setDateRange turns a low still equal to it into 0 before reporting, which happens when no
     * day had a nonzero amount.
     */
    private static final int BIG_INT_CONSTANT = 999999;

	private boolean toPrinter;

	private int LeftBuffer;
	private GregorianCalendar StartDate;
	private GregorianCalendar EndDate;
	private Vector CurrentUserSelectedMeal;	// holds the Meal for the CurrentUser selected in the Meal Report table
	/**
	 * Number of meals in the whole range; it drives the page height in getPreferredSize and the
	 * TotalRecords parameter.
	 */
	private int allRecordsNum;
	/**
	 * Meal count per day offset from StartDate, filled by calculateMeal and again by CalorieStat;
	 * sized size+1, so the last slot is never written by the day loops.
	 */
	int[] MealInEachDay;
	int[] MRecordInEachDay;
	/**
	 * Read only by getTotalPage, which counts one page per 500 units of it.
	 */
	int pos;
	/**
	 * Inclusive number of days from StartDate to EndDate, set in setDateRange before the arrays
	 * are sized and before the day loops use it.
	 */
	int size;
	/**
	 * Per-nutrient statistics recomputed by CalorieStat: high and low are rounded daily totals,
	 * low ignores zero days, and average, median and deviation cover only days with a positive
	 * total.
	 */
	int calorie_high;
	int calorie_low = BIG_INT_CONSTANT;
	int calorie_average;
	int calorie_median;
	int calorie_sd;
	int carb_high;
	int carb_low = BIG_INT_CONSTANT;
	int carb_average;
	int carb_median;
	int carb_sd;
	int fat_high;
	int fat_low = BIG_INT_CONSTANT;
	int fat_average;
	int fat_median;
	int fat_sd;
    private JasperPrint jp;
	int protein_high;
	int protein_low = BIG_INT_CONSTANT;
	int protein_average;
	int protein_median;
	int protein_sd;
	/**
	 * Weight extremes and the first and last recorded weights in the range, set by WeightStat in
	 * the order the records are returned.
	 */
	int weight_high;
	int weight_low = BIG_INT_CONSTANT;
	int weight_first;
	int weight_last;
	/**
	 * Daily totals indexed by day offset from StartDate, summed from each meal's totals by
	 * CalorieStat; length size+1.
	 */
	float[] dailyCalorie;
	float[] dailyCarb;
	float[] dailyFat;
	float[] dailyProtein;
	private JPanel jasperToolbar;
	/**
	 * Viewer holding the filled report; changeViewer places it, so it must have been assigned by
	 * setDateRange first.
	 */
	HealthEngageJRViewer viewer;

	/**
	 * The null layout means children are placed only by explicit bounds, which changeViewer sets;
	 * the key listener forwards only events whose source is this panel.
	 */
	public FoodCalorieNotesPanel(){
		super();
		setLayout(null);
		setBackground(Color.white);
		setSize(430,270);
		LeftBuffer = 10;
		SymKey symKey = new SymKey();
		addKeyListener(symKey);
	}
	/**
	 * Rebuilds all statistics and the report for the inclusive range; jp and the toolbar are set
	 * only here, so printPanel and getJasperToolbar depend on a successful call. Any exception
	 * while loading or filling clears the panel, drops jp and shows a Warning instead of
	 * propagating.
	 */
	public void setDateRange(GregorianCalendar start, GregorianCalendar end)
	{
        // A progress dialog is created only when the shared food loader reports it has not
        // finished.
        LoadFoodThread foodTh = LoadFoodThread.getInstance();
        if (foodTh.isLoaded() == false) {
		LoginProgressDialog loading = new LoginProgressDialog();
        }
		// The food module is initialised before the meal table is queried below.
		FoodModule fm=new FoodModule();
		fm.init();

		// Copying the times into new calendars keeps later changes to the caller's calendars from
		// reaching this panel.
		StartDate = new GregorianCalendar();
		StartDate.setTime(start.getTime());
		EndDate = new GregorianCalendar();
		EndDate.setTime(end.getTime());

		// Both branches issue the same range query; a FoodNotesType outside 1 to 4 leaves the
		// vector as it was before the call.
		if(SessionStore.FoodNotesType == 1 || SessionStore.FoodNotesType == 2){
			CurrentUserSelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(StartDate,EndDate);
		}
		else if(SessionStore.FoodNotesType == 3 || SessionStore.FoodNotesType == 4){
			CurrentUserSelectedMeal = ((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(StartDate,EndDate);
		}
		// Sorted newest first by MealDateComparator; the per-meal loop below walks it backwards to
		// list meals oldest first.
		Collections.sort(CurrentUserSelectedMeal, new MealDateComparator());
		allRecordsNum = CurrentUserSelectedMeal.size();


		// Day count is the local-time millisecond span divided by one day, plus one so both ends are
		// included. Example: 1st to 7th gives 6 days of millis, so size is 7. Integer division
		// drops any partial day, so the times of day on start and end matter.
		size= (int)((EndDate.getTime().getTime() + EndDate.get(Calendar.ZONE_OFFSET) + EndDate.get(Calendar.DST_OFFSET) - StartDate.getTime().getTime() - StartDate.get(Calendar.ZONE_OFFSET) - StartDate.get(Calendar.DST_OFFSET))/(1000L*60*60*24))+1;
		MealInEachDay=new int[size+1];

		// Order matters: all three read StartDate and size, and calculateMeal and CalorieStat
		// write into MealInEachDay, which must already be sized; CalorieStat also fills the daily
		// arrays that the per-day bean loop reads.
		calculateMeal();
		CalorieStat();
		WeightStat();
		
		try {
			HashMap param= new HashMap();
			param.put("UserID", UserInfoControl.CurrentUser.getUserID());
			param.put("TodaysDate", IConstants.DATE_FORMAT.format(new Date()));
			param.put("FromDate", IConstants.DATE_FORMAT.format(start.getTime()));
			param.put("ToDate", IConstants.DATE_FORMAT.format(end.getTime()));
			param.put("TotalRecords", String.valueOf(allRecordsNum));
			// All six subreports are loaded whether or not their section is enabled, so one that
			// fails to load fails the whole report.
			JasperReport subreport = (JasperReport) JRLoader.loadObject("reports/r_meal_multiple_cal.jasper");
			JasperReport subreport2 = (JasperReport) JRLoader.loadObject("reports/r_meal_multiple_carb.jasper");
			JasperReport subreport3 = (JasperReport) JRLoader.loadObject("reports/r_meal_multiple_fat.jasper");
			JasperReport subreport4 = (JasperReport) JRLoader.loadObject("reports/r_meal_multiple_protein.jasper");
			JasperReport subreport5 = (JasperReport) JRLoader.loadObject("reports/r_meal_multiple_seq.jasper");
			JasperReport subreport6 = (JasperReport) JRLoader.loadObject("reports/r_meal_multiple_seqmeal.jasper");


			// Each nutrient section is added only when its session flag is exactly 1; a low still
			// at the sentinel is shown as 0.
			if(SessionStore.FoodNotesCalories==1){
				param.put("CaloriesSubReport", subreport);

				calorie_low=(calorie_low==BIG_INT_CONSTANT)?0:calorie_low;
				HashMap m = new HashMap();
				m.put("NumberDays", String.valueOf(size));
				m.put("DailyHigh", String.valueOf(calorie_high));
				m.put("DailyLow", String.valueOf(calorie_low));
				m.put("Mean", String.valueOf(calorie_average));
				m.put("Median", String.valueOf(calorie_median));
				m.put("StandardDev", String.valueOf(calorie_sd));
				
				param.put("CaloriesMap", m);
			}
			if(SessionStore.FoodNotesCarb==1){
				param.put("CarbsSubReport", subreport2);

				carb_low=(carb_low==BIG_INT_CONSTANT)?0:carb_low;

				HashMap m = new HashMap();
				m.put("NumberDays", String.valueOf(size));
				m.put("DailyHighG", String.valueOf(carb_high));
				m.put("DailyLowG", String.valueOf(carb_low));
				m.put("MeanG", String.valueOf(carb_average));
				m.put("MedianG", String.valueOf(carb_median));
				m.put("StandardDevG", String.valueOf(carb_sd));
				// Keys ending in G hold grams; the plain keys convert to calories at 4 per gram of
				// carbohydrate, so a 50 g daily high becomes 200.
				m.put("DailyHigh", String.valueOf(carb_high*4));
				m.put("DailyLow", String.valueOf(carb_low*4));
				m.put("Mean", String.valueOf(carb_average*4));
				m.put("Median", String.valueOf(carb_median*4));
				m.put("StandardDev", String.valueOf(carb_sd*4));
				param.put("CarbsMap", m);
			}
			
			if(SessionStore.FoodNotesFat==1){
				param.put("FatSubReport", subreport3);
				fat_low=(fat_low==BIG_INT_CONSTANT)?0:fat_low;

				HashMap m = new HashMap();
				m.put("NumberDays", String.valueOf(size));
				m.put("DailyHighG", String.valueOf(fat_high));
				m.put("DailyLowG", String.valueOf(fat_low));
				m.put("MeanG", String.valueOf(fat_average));
				m.put("MedianG", String.valueOf(fat_median));
				m.put("StandardDevG", String.valueOf(fat_sd));
				// Fat converts at 9 calories per gram, so a 30 g mean is reported as 270.
				m.put("DailyHigh", String.valueOf(fat_high*9));
				m.put("DailyLow", String.valueOf(fat_low*9));
				m.put("Mean", String.valueOf(fat_average*9));
				m.put("Median", String.valueOf(fat_median*9));
				m.put("StandardDev", String.valueOf(fat_sd*9));
				param.put("FatMap", m);
			}
			
			if(SessionStore.FoodNotesProtein==1){
				param.put("ProteinSubReport", subreport4);
				protein_low=(protein_low==BIG_INT_CONSTANT)?0:protein_low;

				HashMap m = new HashMap();
				m.put("NumberDays", String.valueOf(size));
				m.put("DailyHighG", String.valueOf(protein_high));
				m.put("DailyLowG", String.valueOf(protein_low));
				m.put("MeanG", String.valueOf(protein_average));
				m.put("MedianG", String.valueOf(protein_median));
				m.put("StandardDevG", String.valueOf(protein_sd));
				// Protein converts at 4 calories per gram, like carbohydrate.
				m.put("DailyHigh", String.valueOf(protein_high*4));
				m.put("DailyLow", String.valueOf(protein_low*4));
				m.put("Mean", String.valueOf(protein_average*4));
				m.put("Median", String.valueOf(protein_median*4));
				m.put("StandardDev", String.valueOf(protein_sd*4));
				param.put("ProteinMap", m);
			}


		   param.put("SeqSubReport", subreport5);


			HashMap seqMap = new HashMap();
			// Each day is classed against the user's calorie target first and BMR second: above
			// target gives Above Goal, otherwise below BMR gives Below BMR, else In Range.
			int calorieTarget = UserInfoControl.CurrentUser.getTargetActivityCalories();
			SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy");
			SimpleDateFormat formatter2 = new SimpleDateFormat(UserInfo.hourFormatPattern);
			SimpleDateFormat formatter3 = new SimpleDateFormat("EEE");

			int year00=StartDate.get(Calendar.YEAR);
			int month00=StartDate.get(Calendar.MONTH);
			int date00=StartDate.get(Calendar.DATE);

			Date thisDay = new Date();

			ArrayList beans = new ArrayList();
			// One bean per day with a positive calorie total; empty days are skipped. The day is
			// rebuilt from StartDate's date plus the offset, and the lenient calendar rolls
			// overflow into the next month, so Jan 30 with offset 3 becomes Feb 2. The calendar
			// sits at midnight, so the time column shows midnight.
			for (int i = 0; i < size; i++) {
				date00=StartDate.get(Calendar.DATE);
				if(dailyCalorie[i]>0){
					date00+=i;
					GregorianCalendar today1 = new GregorianCalendar(year00,month00, date00);
				
					thisDay = today1.getTime();

					String ss1 = formatter1.format( thisDay );
					String ss2 = formatter2.format( thisDay );
					String ss3 = formatter3.format( thisDay );
					String ss5 = String.valueOf(Math.round(dailyCarb[i]));
					String ss6 = String.valueOf(Math.round(dailyFat[i]));
					String ss7 = String.valueOf(Math.round(dailyProtein[i]));
					String ss8 = String.valueOf(Math.round(dailyCalorie[i]));
					String ss4 = "";
					if(dailyCalorie[i]>calorieTarget) ss4 = "Above Goal";
					else if(dailyCalorie[i]<UserInfoControl.CurrentUser.getBMR()) ss4 = "Below BMR";
					else ss4 = "In Range";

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
			param.put( "SeqDataSource", new JRBeanCollectionDataSource( beans));
			param.put("SeqMap", seqMap);

			param.put("SeqMealSubReport", subreport6);


			HashMap seqMealMap = new HashMap();
			beans = new ArrayList();
			// Reading from the end of the newest-first vector lists meals oldest first; the
			// InRange column carries the meal's own text rather than a range class.
			for (int i = 0; i < allRecordsNum; i++) {
				Meal meal=(Meal)CurrentUserSelectedMeal.get(allRecordsNum-i-1);
				Date date=new Date();
				date.setTime(meal.getTime());

            	String s1 = formatter1.format( date );
            	String s2 = formatter2.format( date );
            	String s3 = formatter3.format( date );
            	String s4 = meal.toString();
            	String s5 = String.valueOf(Math.round(meal.getTotalCarbs()));
            	String s6 = String.valueOf(Math.round(meal.getTotalFat()));
            	String s7 = String.valueOf(Math.round(meal.getTotalProtein()));
            	String s8 = String.valueOf(Math.round(meal.getTotalCalories()));

				MealSeqBean bean = new MealSeqBean();
				bean.setDate(s1);
				bean.setTime(s2);
				bean.setDay(s3);
				bean.setInRange(s4);
				bean.setCarbs(s5);
				bean.setFat(s6);
				bean.setProtein(s7);
				bean.setCalories(s8);
				beans.add(bean);
			}
			param.put( "SeqMealDataSource", new JRBeanCollectionDataSource( beans));
			param.put("SeqMealMap", seqMealMap);


			// The master report is filled against an empty data source, so its content comes only
			// through the parameters and bean data sources built above.
			JasperReport report = (JasperReport) JRLoader.loadObject("./reports/r_meal_multiple.jasper");
			jp = JasperFillManager.fillReport(report, param, new JREmptyDataSource());
			
			HealthEngageJRViewer viewer = new HealthEngageJRViewer(jp);
			jasperToolbar = viewer.getToolBar();
			
			this.viewer = viewer;
			// The viewer gets a fixed 699 by 312 area.
			changeViewer(699,312);
		} catch (Exception e) {
			e.printStackTrace();
			jp = null;
			// On failure the panel is emptied and jp cleared, so printPanel does not print a
			// report from an earlier range.
			removeAll();
			repaint();
			Warning loadts = new Warning();
			loadts.setLabel("Can't load report : " + e.getMessage());
			loadts.setTitle("Error while loading report.");
			loadts.setVisible(true);
		}
	}

	/**
	 * Replaces whatever the panel holds with the viewer and pins its bounds and its preferred,
	 * minimum and maximum sizes to x by y, so the null layout and any parent layout see the same
	 * fixed size.
	 */
	public void changeViewer(int x, int y){
	    removeAll();
		add(viewer);
		viewer.setBounds(0,0,x,y);
		viewer.setSize(x, y);
		viewer.setPreferredSize(new Dimension(x, y));
		viewer.setMaximumSize(new Dimension(x, y));
		viewer.setMinimumSize(new Dimension(x, y));
		viewer.setOpaque(true);
		viewer.repaint();
	}

	/**
	 * Sums each day's meals into the daily arrays and derives high, low, mean, median and
	 * population standard deviation per nutrient, all truncated to int. Days are visited one by
	 * one from StartDate, querying the meal table for a single day each time. If no day has
	 * calories, it returns with everything but high, low and the daily arrays at 0; it also
	 * returns before any median or deviation as soon as carbs, fat or protein has no positive day.
	 */
	public void CalorieStat() {
	  	int total_calorie=0;
	  	int total_carb=0;
	  	int total_fat=0;
	  	int total_protein=0;
		int sizeOfCalorie=0, sizeOfCarb=0, sizeOfFat=0, sizeOfProtein=0;
		Vector allCalories=new Vector();
		Vector allCarb=new Vector();
		Vector allFat=new Vector();
		Vector allProtein=new Vector();

	  	dailyCalorie = new float[size+1];
	  	dailyCarb = new float[size+1];
	  	dailyFat = new float[size+1];
	  	dailyProtein = new float[size+1];
		// Reset so that a later call with a new range starts fresh.
		calorie_high=0; calorie_low=BIG_INT_CONSTANT; calorie_average=0; calorie_median=0; calorie_sd=0;
		carb_high=0; carb_low=BIG_INT_CONSTANT; carb_average=0; carb_median=0; carb_sd=0;
		fat_high=0; fat_low=BIG_INT_CONSTANT; fat_average=0; fat_median=0; fat_sd=0;
		protein_high=0; protein_low=BIG_INT_CONSTANT; protein_average=0; protein_median=0; protein_sd=0;

 	  	int year=StartDate.get(Calendar.YEAR);
 	  	int month=StartDate.get(Calendar.MONTH);
 	  	int date=StartDate.get(Calendar.DATE);

 	  	Vector CurrentDaySelectedMeal=null;

 	  	for(int i=0; i<size; i++){
 	 		// Start and end are the same midnight date, so the query covers one day; date is
 	 		// advanced at the end of the loop and the lenient calendar carries it across month
 	 		// ends.
 	 		GregorianCalendar today1 = new GregorianCalendar(year,month, date);
 	 		GregorianCalendar today2 = new GregorianCalendar(year,month, date);

 			if(SessionStore.FoodNotesType == 1 || SessionStore.FoodNotesType == 2){
 			    CurrentDaySelectedMeal=((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1,today2);
 			}
 			else if(SessionStore.FoodNotesType == 3 || SessionStore.FoodNotesType == 4){
 			    CurrentDaySelectedMeal=((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1,today2);
 			}
			MealInEachDay[i]=CurrentDaySelectedMeal.size();
			for(int j=0; j<CurrentDaySelectedMeal.size(); j++){
				Meal meal = (Meal)CurrentDaySelectedMeal.get(j);
				dailyCalorie[i] += meal.getTotalCalories();
				dailyCarb[i] += meal.getTotalCarbs();
				dailyFat[i] += meal.getTotalFat();
				dailyProtein[i] += meal.getTotalProtein();
			}


			// High and low store rounded values; low skips zero days so an empty day never becomes
			// the minimum.
			if(dailyCalorie[i]>calorie_high) calorie_high=Math.round(dailyCalorie[i]);
			if(dailyCalorie[i]<calorie_low && dailyCalorie[i]!=0) calorie_low=Math.round(dailyCalorie[i]);
			if(dailyCalorie[i]>0){
				sizeOfCalorie++;
				allCalories.add(new Float(dailyCalorie[i]));
				// Compound assignment into an int truncates after each addition, so 1500 plus
				// 620.7 gives 2120.
				total_calorie+=dailyCalorie[i];
			}

			if(dailyCarb[i]>carb_high) carb_high=Math.round(dailyCarb[i]);
			if(dailyCarb[i]<carb_low && dailyCarb[i]!=0) carb_low=Math.round(dailyCarb[i]);
			if(dailyCarb[i]>0){
				sizeOfCarb++;
				allCarb.add(new Float(dailyCarb[i]));
				total_carb+=dailyCarb[i];
			}

			if(dailyFat[i]>fat_high) fat_high=Math.round(dailyFat[i]);
			if(dailyFat[i]<fat_low && dailyFat[i]!=0) fat_low=Math.round(dailyFat[i]);
			if(dailyFat[i]>0){
				sizeOfFat++;
				allFat.add(new Float(dailyFat[i]));
				total_fat+=dailyFat[i];
			}

			if(dailyProtein[i]>protein_high) protein_high=Math.round(dailyProtein[i]);
			if(dailyProtein[i]<protein_low && dailyProtein[i]!=0) protein_low=Math.round(dailyProtein[i]);
			if(dailyProtein[i]>0){
				sizeOfProtein++;
				allProtein.add(new Float(dailyProtein[i]));
				total_protein+=dailyProtein[i];
			}

			date++;
		}
		if(sizeOfCalorie>0){
			// Integer division truncates the mean, so 4250 over 3 days gives 1416.
			calorie_average=total_calorie/sizeOfCalorie;
		}
		else{
			return;
		}

		if(sizeOfCarb>0){
			carb_average=total_carb/sizeOfCarb;
		}
		else{
			return;
		}

		if(sizeOfFat>0){
			fat_average=total_fat/sizeOfFat;
		}
		else{
			return;
		}

		if(sizeOfProtein>0){
			protein_average=total_protein/sizeOfProtein;
		}
		else{
			return;
		}

		// Exchange sort into descending order: position i is swapped with any later larger value,
		// so after pass i it holds the i-th largest.
		for (int i = 0; i < sizeOfCalorie - 1; i++){
				Float tmp = new Float(0);
				for (int j = i + 1; j < sizeOfCalorie; j++){
					if(((Float)allCalories.get(i)).compareTo((Float)allCalories.get(j))<0){
						tmp = ((Float)allCalories.get(i));
						allCalories.set(i,allCalories.get(j));
						allCalories.set(j, tmp);
					}
	    		}
	     	}

		for (int i = 0; i < sizeOfCarb - 1; i++){
				Float tmp = new Float(0);
				for (int j = i + 1; j < sizeOfCarb; j++){
					if(((Float)allCarb.get(i)).compareTo((Float)allCarb.get(j))<0){
						tmp = ((Float)allCarb.get(i));
						allCarb.set(i, allCarb.get(j));
						allCarb.set(j, tmp);
					}
	    		}
	     	}

		for (int i = 0; i < sizeOfFat - 1; i++){
				Float tmp = new Float(0);
				for (int j = i + 1; j < sizeOfFat; j++){
					if(((Float)allFat.get(i)).compareTo((Float)allFat.get(j))<0){
						tmp = ((Float)allFat.get(i));
						allFat.set(i, allFat.get(j));
						allFat.set(j, tmp);
					}
	    		}
	     	}

		for (int i = 0; i < sizeOfProtein - 1; i++){
				Float tmp = new Float(0);
				for (int j = i + 1; j < sizeOfProtein; j++){
					if(((Float)allProtein.get(i)).compareTo((Float)allProtein.get(j))<0){
						tmp = ((Float)allProtein.get(i));
						allProtein.set(i, allProtein.get(j));
						allProtein.set(j, tmp);
					}
	    		}
	     	}


		// An odd count takes the middle element; an even count averages the two middle ones and
		// truncates. For 300, 200, 100, 50 that is (100 + 200) / 2 = 150.
		if(sizeOfCalorie%2!=0) calorie_median=(int)((Float)allCalories.get(sizeOfCalorie/2)).floatValue();
		else calorie_median=(int)(((Float)allCalories.get(sizeOfCalorie/2)+(Float)allCalories.get((sizeOfCalorie/2)-1))/2);

		if(sizeOfCarb%2!=0) carb_median=(int)((Float)allCarb.get(sizeOfCarb/2)).floatValue();
		else carb_median=(int)(((Float)allCarb.get(sizeOfCarb/2)+(Float)allCarb.get((sizeOfCarb/2)-1))/2);

		if(sizeOfFat%2!=0) fat_median=(int)((Float)allFat.get(sizeOfFat/2)).floatValue();
		else fat_median=(int)(((Float)allFat.get(sizeOfFat/2)+(Float)allFat.get((sizeOfFat/2)-1))/2);

		if(sizeOfProtein%2!=0) protein_median=(int)((Float)allProtein.get(sizeOfProtein/2)).floatValue();
		else protein_median=(int)(((Float)allProtein.get(sizeOfProtein/2)+(Float)allProtein.get((sizeOfProtein/2)-1))/2);

		// Squared deviations from the truncated mean are added into ints, so each addition is
		// truncated.
		int sum1=0, sum2=0, sum3=0,sum4=0;
		for(int i=0; i<sizeOfCalorie; i++){
			sum1+=(((Float)allCalories.get(i)-calorie_average)*((Float)allCalories.get(i)-calorie_average));
		}
		for(int i=0; i<sizeOfCarb; i++){
			sum2+=(((Float)allCarb.get(i)-carb_average)*((Float)allCarb.get(i)-carb_average));
		}
		for(int i=0; i<sizeOfFat; i++){
			sum3+=(((Float)allFat.get(i)-fat_average)*((Float)allFat.get(i)-fat_average));
		}
		for(int i=0; i<sizeOfProtein; i++){
			sum4+=(((Float)allProtein.get(i)-protein_average)*((Float)allProtein.get(i)-protein_average));
		}
		// Population deviation: the sum is divided by the count with integer division, then the
		// square root is truncated. For days of 100 and 300, the mean is 200, the sum 20000, 20000
		// / 2 = 10000, and the result 100.
		calorie_sd=(int)Math.sqrt(sum1/sizeOfCalorie);
		carb_sd=(int)Math.sqrt(sum2/sizeOfCarb);
		fat_sd=(int)Math.sqrt(sum3/sizeOfFat);
		protein_sd=(int)Math.sqrt(sum4/sizeOfProtein);

	}

	/**
	 * Scans the measurement records for the full range once, keeping the rounded highest and
	 * lowest weight and the weights of the first and last records in returned order. With no
	 * records, high stays 0, low stays at the sentinel, and first and last keep their earlier
	 * values.
	 */
	public void WeightStat(){
		int sizeOfWeight=0;
		Vector MRecordVector = new Vector();
		Vector allMRecord=null;
		int year=StartDate.get(Calendar.YEAR);
		int month=StartDate.get(Calendar.MONTH);
		int date=StartDate.get(Calendar.DATE);
		int[] dailyWeight=new int[size+1];
		weight_high=0; weight_low=BIG_INT_CONSTANT;

			allMRecord=MRecordControl.getCurrentUserSelectedMRecordVector(StartDate,EndDate);

			for(int i=0; i<allMRecord.size(); i++){
				MRecord record=(MRecord)allMRecord.get(i);
				// Comparisons use the raw weight while the stored values are rounded.
				if(record.getWeight()>weight_high) weight_high=Math.round(record.getWeight());
				if(record.getWeight()<weight_low) weight_low=Math.round(record.getWeight());
				if(i==0) weight_first=Math.round(record.getWeight());
				if(i==allMRecord.size()-1) weight_last=Math.round(record.getWeight());
			}
	}

	/**
	 * One page per 500 units of pos, plus one, so pos 0 gives 1 and pos 1200 gives 3.
	 */
	private int getTotalPage(){
	  return pos/500+1;
	}

	/**
	 * Pages this panel's own painting rather than the Jasper report: each page shifts the drawing
	 * up by the imageable height times the page index, so that slice lands in the printable area.
	 * Double buffering is off while painting so output goes straight to the printer graphics, then
	 * turned back on.
	 */
	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
	  if (pageIndex > getTotalPage())
	     return NO_SUCH_PAGE;
	  Graphics2D g2 = (Graphics2D)g;
	  g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY() - (pageFormat.getImageableHeight() * pageIndex));
	  RepaintManager currentManager = RepaintManager.currentManager(this);
	  currentManager.setDoubleBufferingEnabled(false);
	  paint(g2);
	  currentManager.setDoubleBufferingEnabled(true);
	  return PAGE_EXISTS;
	}

	/**
	 * Height grows by 70 per meal on top of 1400, so 10 meals give 500 by 2100.
	 */
	public Dimension getPreferredSize(){
	  int w = 500;
	  int h = 1400+allRecordsNum*70;
	  return new Dimension(w, h);
	}

	/**
	 * Fills MealInEachDay with each day's meal count by querying one day at a time from StartDate;
	 * MealInEachDay must already hold at least size entries.
	 */
	public void calculateMeal(){
	 	int year1=StartDate.get(Calendar.YEAR);
 	  	int month1=StartDate.get(Calendar.MONTH);
 	  	int date1=StartDate.get(Calendar.DATE);


		Vector CurrentDaySelectedMeal=null;
 	 	for(int i=0; i<size; i++){
 	 		GregorianCalendar today1 = new GregorianCalendar(year1,month1, date1);
 	 		GregorianCalendar today2 = new GregorianCalendar(year1,month1, date1);

 			if(SessionStore.FoodNotesType == 1 || SessionStore.FoodNotesType == 2){
 			    CurrentDaySelectedMeal=((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1,today2);
 			}
 			else if(SessionStore.FoodNotesType == 3 || SessionStore.FoodNotesType == 4){
 			    CurrentDaySelectedMeal=((TableMeals)XMLDB.getInstance().getTable(TableMeals.NAME)).getSelectedMealVector(today1,today2);
 			}

			MealInEachDay[i]=CurrentDaySelectedMeal.size();
			date1++;
		}
	}

	/**
	 * Sends the iReport to the printer
	 */
	public void printPanel()
	{
		// The true argument asks for the print dialog; any exception ends in a Warning instead of
		// propagating.
		try{
			JasperPrintManager.printReport(jp, true);
		}
		catch(Exception e){
			Warning w = new Warning();
			w.setLabel("Can't print : " + e.getMessage());
			w.setTitle("Error while printing.");
			w.setVisible(true);
		}
	}
	public void setToPrinter(boolean b)
	{
		toPrinter = b;
	}

	/**
	 * Forwards key releases only when this panel itself is the source; the handler it calls is
	 * empty.
	 */
	class SymKey extends KeyAdapter {
		public void keyReleased(KeyEvent event)
		{
			Object object = event.getSource();
			if (object == FoodCalorieNotesPanel.this)
				FoodCalorieNotesPanel_keyReleased(event);
		}
	}

	void FoodCalorieNotesPanel_keyReleased(KeyEvent event) {}

	private class MealDateComparator implements Comparator{
	/**
	 * Orders later meal times first: an earlier first argument returns 1, so sorting yields newest
	 * first.
	 */
	public int compare(Object o1, Object o2)
	{
		Meal bean1, bean2;
		bean1 = (Meal)o1;
		bean2 = (Meal)o2;
		if(bean1.getTime() == bean2.getTime())
		    return 0;
		if(bean1.getTime() < bean2.getTime())
		    return 1;
		if(bean1.getTime() > bean2.getTime())
		    return -1;
		else
		    return 0;
		}
	};
	/**
	 * Toolbar taken from the viewer in setDateRange; null until a report has loaded.
	 */
	public JPanel getJasperToolbar() {
		return jasperToolbar;
	}
	public void setJasperToolbar(JPanel jasperToolbar) {
		this.jasperToolbar = jasperToolbar;
	}
}
