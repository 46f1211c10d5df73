/*
 * Holds the program's session-wide state as public static fields that dialogs and panels read and
 * write directly. That state includes the current user, event, meal, food, medication and insulin
 * records, the record switches and the chart settings. A static initializer fills in the colours
 * and version fields inherited from ConstantsStore, and two helpers format the version and build
 * labels from them. Every field is static, so each instance shares one copy of the state.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.ConstantsStore;
import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodPickDialog;
import com.pelnotec.healthengage.comm.Insulin;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.Medication;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.depression.food.beans.Diet;

import java.awt.Color;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class SessionStore extends ConstantsStore
{
	// application colours and version info inherited from ConstantsStore
	static
	{
        // Assigns static fields inherited from ConstantsStore. The block runs when SessionStore is
        // initialized, so code that reads these fields only through ConstantsStore does not
        // trigger it.
        Color_App_Default= new Color(50, 67, 199);
        Color_App_Background01= new Color(224, 233, 244);
	AppID = "Depression" + "3.0.0";
  VersionNo = "3.9.3.1";
  BuildNo = "034";
  // GregorianCalendar months are zero-based, hence the -1.
  BuildDate = new GregorianCalendar(2003,5-1,5);
	}

	public static String PageID_A;
	public static String PageID_B;
	public static GregorianCalendar StartDate2;
  public static GregorianCalendar EndDate2;

	public static Vector AllUserNameList = new Vector();

  public static boolean IsNewUser;
  public static String AIM_ID;
  public static String AIM_Password;


	/**
	 * Built once during class initialization and shared by all callers, so its state carries over
	 * from one use to the next.
	 */
	public static FoodPickDialog FoodPicker = new FoodPickDialog(true);

	//global vars

  public static GregorianCalendar CurrentDate = new GregorianCalendar();

  //primary switches
  public static boolean recordGlucoseReadingDetailed;
  public static boolean recordGlucoseReadingSimple;
  public static boolean recordInsulin;
  public static boolean recordMedication;
  public static boolean recordActivity;
  public static boolean recordEvents;
  public static boolean recordMeal;
  public static boolean recordCalculate;
  public static boolean isDirectMealEntry;
  public static boolean recordNotes;
  public static boolean recordSymptom;
  public static boolean recordToDo;
  public static boolean recordSleep;

	//Master Record
	public static MRecord CurrentMRecord;

	//Actual Meal Record
	public static GregorianCalendar MealDate;
	public static Meal CurrentBreakfastMeal;
	public static Meal CurrentMorningSnackMeal;
	public static Meal CurrentLunchMeal;
	public static Meal CurrentMiddaySnackMeal;
	public static Meal CurrentDinnerMeal;
	public static Meal CurrentEverningSnackMeal;
	public static Meal CurrentNightSnackMeal;

	//Meal Plan
	public static Meal CurrentBreakfastMealPlan;
	public static Meal CurrentMorningSnackMealPlan;
	public static Meal CurrentLunchMealPlan;
	public static Meal CurrentMiddaySnackMealPlan;
	public static Meal CurrentDinnerMealPlan;
	public static Meal CurrentEverningSnackMealPlan;
	public static Meal CurrentNightSnackMealPlan;

	//Meal Process Switches
	public static boolean processBreakfastMeal;
	public static boolean processMorningSnackMeal;
	public static boolean processLunchMeal;
	public static boolean processMiddaySnackMeal;
	public static boolean processDinnerMeal;
	public static boolean processEverningSnackMeal;
	public static boolean processNightSnackMeal;

	//Meal Plan Process Switches
	public static boolean processBreakfastMealPlan;
	public static boolean processMorningSnackMealPlan;
	public static boolean processLunchMealPlan;
	public static boolean processMiddaySnackMealPlan;
	public static boolean processDinnerMealPlan;
	public static boolean processEverningSnackMealPlan;
	public static boolean processNightSnackMealPlan;


	//Care Notes
	public static Notes CurrentNotes;

  //UserEvent Record
	public static UserEvent CurrentUserEventDef;
	public static GregorianCalendar CurrentUserEventDate;
	public static UserEventValue CurrentUserEventValueDef;

  //User Information
  public static UserInfo CurrentUser;
       
  public static int CurrentCareNotesType;

	//Insulin Record
	public static Insulin CurrentInsulinDef;
  public static boolean addNewInsulinDef;

  //Medication Record
  public static boolean addNewMed;
	public static Medication CurrentMedicationDef;
	
  //flags
	public static boolean IsNewEventValueDef;
	public static boolean IsNewEventDef;

	//Food Record
	public static int FoodPanelCallerIndex;
	public static boolean IsNewFood;
	public static FoodDef CurrentFoodDef;
  public static FoodDef CurrentMyFoodDef;
  public static Food CurrentFood;
	public static boolean IsNewFoodDef;

	public static String Message01;
	public static String Message02;



	//Custom Chart
	public static int CurrentChartType;
  public static String CurrentTestName;

	/**
	 * Both dates start as the class initialization time, giving a zero-length range until they are
	 * assigned.
	 */
	public static GregorianCalendar StartDate = new GregorianCalendar();
	public static GregorianCalendar EndDate = new GregorianCalendar() ;

	public static boolean PreBreakfast;
	public static boolean PostBreakfast;
	public static boolean PreLunch;
	public static boolean PostLunch;
	public static boolean PreDinner;
	public static boolean PostDinner;
	public static boolean Bedtime;
	public static boolean EntireDay;
	public static boolean Overnight;
	public static boolean drawColorZone;

	public static float ScaleHigh;
	public static float ScaleLow;

  public static float[] YScale_TickerValueList;
  public static String[] YScale_TickerLabelList;

  public static int Histogram_X_Interval;
  public static int Histogram_Y_Max;

	public static int drawAverageLine;


	//temp var
	public static String CurrentMedicationName;

	//myCare record types
	public static int selectedSection;

	public static int NotesType;
	public static int ActNotesType;

	public static int FoodNotesType;
	public static int FoodNotesCalories;
	public static int FoodNotesCarb;
	public static int FoodNotesFat;
	public static int FoodNotesProtein;

	public static int GeneralNotes;
	public static int MedicationNotes;
	public static int ExerciseNotes;
	public static int PersonalNotes;

	public static int MedicationRecords;
	public static int MedicationDef;

	public static String TestName ;
	public static String TestName2 ;

  public static int SleepTimeIndex;
  public static int symtomTimes;
  public static int todoTimes;

  public static int CurrentTestType;
  public static boolean drawMaxLine;
  public static boolean drawOptimalLine;
  public static boolean drawMinLine;

  public static float MaxValue;
  public static float OptimalValue;
  public static float MinValue;

  public static String CurrentInsulinName ;

  public static boolean drawIdealLine;
  public static boolean drawDifferenceLine;

  public static boolean toPrinter;

  /**
   * Prefixes the inherited VersionNo with "Version ".
   */
  public static String getVersionLabel()
  {
    return "Version " + VersionNo;
  }

  /**
   * Joins the build number and the build date with two spaces, then gives the date as
   * year.month.day without zero padding. Calendar.MONTH is zero-based, so 1 is added; a month
   * index of 0 and day 9 give ".1.9". BuildDate must be non-null, or get throws
   * NullPointerException.
   */
  public static String getBuildLabel()
  {
    String S = "Build " + BuildNo;
    S = S + "  " + BuildDate.get(Calendar.YEAR);
    S = S + "." + (BuildDate.get(Calendar.MONTH) + 1);
    S = S + "." + BuildDate.get(Calendar.DATE);
    return S;
  }

	public static Vector SymptomToChartVector = new Vector();
  public static Vector ToDoChartVector = new Vector();

  /**
   * Starts at 0, while selectedNutrients and newDiet start null, so readers must allow for values
   * that have not been set yet.
   */
  public static int searchCategory = 0;

  public static List selectedNutrients = null;
  public static Diet newDiet = null;
  public static Vector diets = new Vector();

  public static Vector nutrients = new Vector();
  /** Creates a new instance of SessionStore */
  public SessionStore()
  {
  }

}
