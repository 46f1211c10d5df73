/*
 * Holds process-wide mutable state as public static fields that the application's dialogs read and
 * write directly; for example, ScheduleDialog edits CurrentUserEventDef in place. Static blocks
 * and field initializers run in the order they appear when the class is first used. The first
 * block sets the inherited application colors and identifiers, then the field initializers create
 * the FoodPicker dialog and the data control, and the last block loads user data from the
 * "Data/demo" directory. Two helpers format the version and build labels from the inherited
 * fields.
 */
package com.pelnotec.healthengage.healthrecord;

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
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.food.beans.Diet;

import java.awt.Color;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

/**
 * This is the Session Store class for HealthRecord. It contains all user and session specific session data with some convenience methods.
 */
public class SessionStore extends ConstantsStore {

	// Application colors, id, version and build information.
	static {
		// These fields are inherited from ConstantsStore, so this block supplies HealthRecord's
		// values for them.
		Color_App_Default = new Color(245, 161, 64);
		Color_App_Background01 = new Color(224, 233, 244);
		AppID = "HealthRecord V3.0.0";
		VersionNo = "3.0.1.1";
		BuildNo = "035";
		// The GregorianCalendar month argument is zero-based, which is why getBuildLabel adds 1
		// when printing it.
		BuildDate = new GregorianCalendar(2003, 4, 5);
	}

	public static int CardioDiastolicStat;
	public static int CardioHeartRateStat;
	public static int CardioRecords;
	public static int CardioSystolicStat;

	public static GregorianCalendar StartDate2;
	public static GregorianCalendar EndDate2;
	/**
	 * A Vector synchronizes each single call, but sequences of calls made by different callers are
	 * not atomic.
	 */
	public static java.util.Vector AllUserNameList = new java.util.Vector();
	public static String PageID_A;
	public static String PageID_B;
	public static FoodDef CurrentFoodDef;
	public static FoodDef CurrentMyFoodDef;
	public static Food CurrentFood;
	public static boolean IsNewFoodDef;
	public static boolean IsNewUser;
	public static String AIM_ID;
	public static String AIM_Password;

	/**
	 * The picker dialog is created as soon as the class is initialized, so the first access to any
	 * SessionStore field also constructs this window object.
	 */
	public static FoodPickDialog FoodPicker = new FoodPickDialog(true);

	/**
	 * The timestamp is taken once at class initialization; nothing in this class refreshes it
	 * afterwards.
	 */
	public static GregorianCalendar CurrentDate = new GregorianCalendar();

	public static boolean recordGlucoseReadingDetailed;
	public static boolean recordGlucoseReadingSimple;
	public static boolean recordInsulin;
	public static boolean recordMedication;
	public static boolean recordActivity;
	public static boolean recordEvents;
	public static boolean recordMeal;
	public static boolean isDirectMealEntry;
	
	public static boolean recordNotes;
	public static boolean recordBPW;
	public static boolean recordCalculate;
	public static boolean recordHealthRecord;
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
	public static Notes CurrentNotes;
	/**
	 * ScheduleDialog reads and writes this object directly, so it must be assigned before that
	 * dialog's init() or OK handler runs.
	 */
	public static UserEvent CurrentUserEventDef;
	public static GregorianCalendar CurrentUserEventDate;
	public static UserEventValue CurrentUserEventValueDef;
	public static UserInfo CurrentUser;
	public static int CurrentCareNotesType;
	public static Insulin CurrentInsulinDef;
	public static boolean addNewInsulinDef;
	public static boolean addNewMed;
	public static Medication CurrentMedicationDef;
	public static boolean IsNewEventValueDef;
	public static boolean IsNewEventDef;
	public static int FoodPanelCallerIndex;
	public static boolean IsNewFood;
	public static String Message01;
	public static String Message02;

	public static int CurrentChartType;
	public static String CurrentTestName;

	/**
	 * StartDate and EndDate begin at the class-initialization time, while StartDate2 and EndDate2
	 * start as null.
	 */
	public static GregorianCalendar StartDate = new GregorianCalendar();
	public static GregorianCalendar EndDate = new GregorianCalendar();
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

	public static String CurrentMedicationName;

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

	public static String TestName;
	public static String TestName2;
	public static int CurrentTestType;
	public static boolean drawMaxLine, drawOptimalLine, drawMinLine;
	public static float MaxValue;
	public static float OptimalValue;
	public static float MinValue;

	public static String CurrentInsulinName;
	public static boolean drawIdealLine;
	public static boolean drawDifferenceLine;

	public static boolean toPrinter;

	/**
	 * The control is built with the contact-information module constant and is used by the loading
	 * block that follows.
	 */
	static FireObjectControl control = new FireObjectControl(IAbstractFactory.CONTACT_INFORMATION_MODULE);

	// Loads the current user's data from the demo directory.
	static {
		// Only Exception is caught, and its stack trace is printed, so a failed load still lets
		// SessionStore finish initializing instead of leaving the class unusable. Errors are not
		// caught.
		try {

			// The relative path is passed unchanged, so where it points depends on how
			// loadCurrentUserData resolves it.
			String DIR_PATH = "Data/demo";
			control.loadCurrentUserData(DIR_PATH);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Produces "Version " followed by the inherited VersionNo string, unchanged.
	 */
	public static String getVersionLabel() {

		return "Version " + VersionNo;
	}

	/**
	 * Produces "Build ", the build number, two spaces, then year.month.day without zero padding; a
	 * calendar whose month index is 0 prints its month as 1.
	 */
	public static String getBuildLabel() {

		String label = "Build " + BuildNo;
		label += "  " + BuildDate.get(java.util.GregorianCalendar.YEAR);
		label += "." + (BuildDate.get(java.util.GregorianCalendar.MONTH) + 1);
		label += "." + BuildDate.get(java.util.GregorianCalendar.DATE);

		return label;
	}
	
	/**
	 * These lists start as null, so readers must check for null before iterating them.
	 */
	public static List contactInformationList = null;
	public static List additionalInformationList = null;
	public static List emergencyContactList = null;
	public static List healthCareProvidersList = null;
	public static List insuranceCoverageList = null;
	public static List illnessesList = null;
	public static List hospitalizationsList = null;
	public static List surgeriesAndProceduresList = null;
	public static List immunizationsList = null;
	public static List immunizationsListList = null;
	public static List familyHistoryList = null;
	public static List conditionsList = null;
	public static List allergiesAndDrugsSensitivitiesList = null;
	
	public static int searchCategory;
	public static List selectedNutrients = null;
	public static Diet newDiet = null;
	
	/**
	 * The diets and nutrients Vectors are created once and shared, so callers change the same
	 * instances rather than replacing them.
	 */
	public static Vector diets = new Vector();
	public static Vector nutrients = new Vector();

}
// end of class
