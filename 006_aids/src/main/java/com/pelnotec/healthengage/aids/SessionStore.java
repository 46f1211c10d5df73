/*
 * Holds the application-wide session state as public static fields that panels and dialogs read
 * and write directly. This includes the current user, the event, meal, food, insulin and
 * medication definitions being edited, chart settings and note selections. A static initializer
 * sets the application color, identifiers and build data on fields inherited from ConstantsStore,
 * and two helpers format the version and build labels from them. There is one copy of each field,
 * shared by every caller; ScheduleDialog, for instance, reads and writes CurrentUserEventDef, so
 * that field must be set before the dialog is used. Nothing here resets the fields, so values stay
 * until a caller overwrites them.
 */
package com.pelnotec.healthengage.aids;

import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.food.beans.Diet;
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

import java.awt.Color;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class SessionStore extends ConstantsStore
{

	// Application colors and version/build information
	static {
		// Java runs this block and the static field initializers below in textual order when the
		// class is first used, so these inherited fields are set before FoodPicker and the
		// calendars are created.
		Color_App_Default = new Color(120, 42, 146);
		Color_App_Background01 = new Color(224, 233, 244);
		AppID = "AIDS3.0.0";
		VersionNo = "3.9.3.1";
		BuildNo = "034";
		BuildDate = new GregorianCalendar(2003, 4, 5);
	}

	/**
	 * Every member is static, so instances carry no state of their own.
	 */
	public SessionStore() {
		super();
		return;
	}

	/**
	 * Unlike StartDate and EndDate further down, these second range bounds start as null and must
	 * be assigned before use.
	 */
	public static GregorianCalendar StartDate2 = null;
	public static GregorianCalendar EndDate2 = null;

	public static String getVersionLabel()
	{
		return "Version " + VersionNo;
	}

	/**
	 * Joins BuildNo with the build date as year.month.day after two spaces; Calendar months count
	 * from 0, hence the +1, and no part is zero-padded, so build "7" with month field 0 and day 5
	 * in year Y gives "Build 7  Y.1.5".
	 */
	public static String getBuildLabel()
	{
		String label = "Build " + BuildNo ;
		label = label + "  " + BuildDate.get(Calendar.YEAR);
		label = label + "." + (BuildDate.get(Calendar.MONTH) + 1);
		label = label + "." + BuildDate.get(Calendar.DATE);
		return label;
	}

	public static Vector AllUserNameList = new Vector();

	public static String PageID_A;
	public static String PageID_B;

	/**
	 * Created once, when the class initializes, so the food picker dialog exists before any caller
	 * asks for it and is reused by all of them.
	 */
	public static FoodPickDialog FoodPicker = new FoodPickDialog(true);

	// UserInfoPanel
	public static boolean IsNewUser = false;
	public static String AIM_ID;
	public static String AIM_Password;

	// Current Date
	public static GregorianCalendar CurrentDate = new GregorianCalendar();

	// Global flags
	public static boolean recordGlucoseReadingDetailed = false;
	/**
	 * These record flags, like the one before them, start false, and nothing in this class sets
	 * them.
	 */
	public static boolean recordGlucoseReadingSimple = false;
	public static boolean recordInsulin = false;
	public static boolean recordMedication = false;
	public static boolean recordActivity = false;
	public static boolean recordEvents = false;
	public static boolean recordMeal = false;
	public static boolean recordCalculate = false;
	public static boolean isDirectMealEntry = false;
	public static boolean recordNotes = false;

	// Current MRecord
	public static MRecord CurrentMRecord = null;

	// --------	Current meals --------------//
	  public static GregorianCalendar MealDate = null;

	  /**
	   * One slot for each of seven meal occasions of the day, all null until a caller fills them.
	   */
	  public static Meal CurrentBreakfastMeal = null;
	  public static Meal CurrentMorningSnackMeal = null;
	  public static Meal CurrentLunchMeal = null;
	  public static Meal CurrentMiddaySnackMeal = null;
	  public static Meal CurrentDinnerMeal = null;
	  public static Meal CurrentEverningSnackMeal = null;
	  public static Meal CurrentNightSnackMeal = null;

 	/**
 	 * The plan slots mirror the seven meal slots one for one but are separate fields, so filling
 	 * one kind leaves the other null.
 	 */
 	public static Meal CurrentBreakfastMealPlan = null;
	  public static Meal CurrentMorningSnackMealPlan = null;
	  public static Meal CurrentLunchMealPlan = null;
	  public static Meal CurrentMiddaySnackMealPlan = null;
	  public static Meal CurrentDinnerMealPlan = null;
	  public static Meal CurrentEverningSnackMealPlan = null;
	  public static Meal CurrentNightSnackMealPlan = null;

	  /**
	   * Seven flags match the meal slots by name and seven more below match the plan slots, all
	   * starting false.
	   */
	  public static boolean processBreakfastMeal = false;
	  public static boolean processMorningSnackMeal = false;
	  public static boolean processLunchMeal = false;
	  public static boolean processMiddaySnackMeal = false;
	  public static boolean processDinnerMeal = false;
	  public static boolean processEverningSnackMeal = false;
	  public static boolean processNightSnackMeal = false;

 	public static boolean processBreakfastMealPlan = false;
	  public static boolean processMorningSnackMealPlan = false;
	  public static boolean processLunchMealPlan = false;
	  public static boolean processMiddaySnackMealPlan = false;
	  public static boolean processDinnerMealPlan = false;
	  public static boolean processEverningSnackMealPlan = false;
	  public static boolean processNightSnackMealPlan = false;


	// Notes
	public static Notes CurrentNotes = null;
	
	// User EventDef
	public static UserEvent CurrentUserEventDef = null;
	/**
	 * The event's date is kept apart from the definition and also starts null.
	 */
	public static GregorianCalendar CurrentUserEventDate = null;

	// User EventValueDef
	public static UserEventValue CurrentUserEventValueDef = null;
        /**
         * Has no initializer, so it stays null until a caller stores the user.
         */
        public static UserInfo CurrentUser;

	// Current CareNotes Type
	public static int CurrentCareNotesType;

	// Insulin
	public static Insulin CurrentInsulinDef = null;
	public static boolean addNewInsulinDef = false;

	// Med
	public static boolean addNewMed = false;
	public static Medication CurrentMedicationDef = null;

	// Event & EventValue
	public static boolean IsNewEventValueDef = false;
	public static boolean IsNewEventDef = false;

    /**
     * Int fields without initializers, like this one, default to 0.
     */
    public static int FoodPanelCallerIndex;

	public static boolean IsNewFood = false;
	public static FoodDef CurrentFoodDef = null;
    public static FoodDef CurrentMyFoodDef = null;
    public static Food CurrentFood = null;
    
	public static boolean IsNewFoodDef = false;

	public static String Message01;
	public static String Message02;


	// ----- Chart ----------------------------------------------------------------
	// For Drawing Chart
	public static int CurrentChartType;
	public static String CurrentTestName;
	/**
	 * Both chart bounds start at the moment the class was initialized, not at a day boundary.
	 */
	public static GregorianCalendar StartDate = new GregorianCalendar();
	public static GregorianCalendar EndDate = new GregorianCalendar();



	// For Customizing Chart
	public static boolean PreBreakfast = false;
	public static boolean PostBreakfast = false;
	public static boolean PreLunch = false;
	public static boolean PostLunch = false;
	public static boolean PreDinner = false;
	public static boolean PostDinner = false;
	public static boolean Bedtime = false;
	public static boolean EntireDay = false;
	public static boolean Overnight = false;

	// Flag for #drawColorZone
	public static boolean drawColorZone;

	// For Scaling Chart Y Axe
	public static float ScaleHigh;
	/**
	 * ScaleLow is set to 0 and ScaleHigh also defaults to 0, so the Y scale spans nothing until a
	 * caller sets ScaleHigh.
	 */
	public static float ScaleLow = 0;
	/**
	 * The ticker value and label arrays start null until a caller fills them.
	 */
	public static float[] YScale_TickerValueList = null;
	public static String[] YScale_TickerLabelList = null;

	// Histogram
	public static int Histogram_X_Interval;
	public static int Histogram_Y_Max;

	// Flag for	#drawAverageLine
	public static int drawAverageLine;

	public static String CurrentMedicationName;

	public static int selectedSection;

	// --------- Notes --------------------------
	// Selected from "Select NotesType"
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
	// From "Medication"
	public static int MedicationRecords;
	public static int MedicationDef;

    public static String TestName;
    public static String TestName2;

	public static int CurrentTestType;
	public static boolean drawMaxLine;
	public static boolean drawOptimalLine;
	public static boolean drawMinLine;
	public static float MaxValue;
	public static float OptimalValue;
	public static float MinValue;

	public static String CurrentInsulinName;

	// Draw ideal line or not
	public static boolean drawIdealLine = false;
	// Draw Difference Line	or not
	public static boolean drawDifferenceLine = false;

	public static boolean toPrinter = false;

	// Search Food Nutrients
	public static int searchCategory;
	/**
	 * Declared with the raw List and Vector types, so elements come back as Object and need casts.
	 */
	public static List selectedNutrients = null;

	public static Diet newDiet = null;
	/**
	 * These start as empty vectors rather than null, so callers can add to them straight away.
	 */
	public static Vector diets = new Vector();
	public static Vector nutrients = new Vector();
	
	
}
