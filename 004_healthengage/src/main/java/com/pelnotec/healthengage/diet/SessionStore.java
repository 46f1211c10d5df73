package com.pelnotec.healthengage.diet;

import com.pelnotec.healthengage.comm.ConstantsStore;
import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodPickDialog;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.comm.Notes;
import com.pelnotec.healthengage.comm.UserEvent;
import com.pelnotec.healthengage.comm.UserEventValue;
import com.pelnotec.healthengage.depression.MRecord;
import com.pelnotec.healthengage.depression.UserInfo;

import java.awt.Color;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * State of the diet edition's session, held in static fields that its panels read and write
 * directly, all on the Swing event thread. Its own values of the shared settings (AppID, colour)
 * are set when the class loads.
 */
public class SessionStore extends ConstantsStore
{
	/**
	 * ConstantsStore is initialised before this class, so these assignments replace its values.
	 * They also run before the field initialisers below, which follow in source order.
	 */
	static
	{
		// the diet edition's green, as on its login window's launch bar
		Color_App_Default = new Color(1, 148, 76);
		Color_App_Background01 = new Color(224, 233, 244);
		// These are static fields of ConstantsStore, so code that reads them through
		// ConstantsStore also sees these values once SessionStore has loaded.
		AppID = "Diet3.0.0";
		VersionNo = "3.9.3.2";
	}

	public static String PageID_A;
	public static String PageID_B;

	public static Vector AllUserNameList = new Vector();

	public static boolean IsNewUser;
	public static String AIM_ID;
	public static String AIM_Password;

	/**
	 * Created when the class loads, so the first touch of any SessionStore field also builds this
	 * dialog.
	 */
	public static FoodPickDialog FoodPicker = new FoodPickDialog(true);

	/**
	 * This is set to the moment the class loads and does not advance on its own.
	 */
	public static GregorianCalendar CurrentDate = new GregorianCalendar();

	/**
	 * The diet edition has no page to choose what to record, so every collect step is shown and
	 * these stay off: the glucose reading shows its date and time, and confirms the time in a
	 * dialog.
	 */
	public static boolean recordGlucoseReadingDetailed;
	public static boolean recordGlucoseReadingSimple;

	// master record being collected
	public static MRecord CurrentMRecord;

	// actual meal record
	public static GregorianCalendar MealDate;
	/**
	 * All meal and meal plan slots start null, and all process switches start false, until a panel
	 * assigns them.
	 */
	public static Meal CurrentBreakfastMeal;
	public static Meal CurrentMorningSnackMeal;
	public static Meal CurrentLunchMeal;
	public static Meal CurrentMiddaySnackMeal;
	public static Meal CurrentDinnerMeal;
	public static Meal CurrentEverningSnackMeal;
	public static Meal CurrentNightSnackMeal;

	// meal plan
	public static Meal CurrentBreakfastMealPlan;
	public static Meal CurrentMorningSnackMealPlan;
	public static Meal CurrentLunchMealPlan;
	public static Meal CurrentMiddaySnackMealPlan;
	public static Meal CurrentDinnerMealPlan;
	public static Meal CurrentEverningSnackMealPlan;
	public static Meal CurrentNightSnackMealPlan;

	// meal process switches
	public static boolean processBreakfastMeal;
	public static boolean processMorningSnackMeal;
	public static boolean processLunchMeal;
	public static boolean processMiddaySnackMeal;
	public static boolean processDinnerMeal;
	public static boolean processEverningSnackMeal;
	public static boolean processNightSnackMeal;

	// meal plan process switches
	public static boolean processBreakfastMealPlan;
	public static boolean processMorningSnackMealPlan;
	public static boolean processLunchMealPlan;
	public static boolean processMiddaySnackMealPlan;
	public static boolean processDinnerMealPlan;
	public static boolean processEverningSnackMealPlan;
	public static boolean processNightSnackMealPlan;

	// care notes
	public static Notes CurrentNotes;

	// test and alert definitions being edited
	public static UserEvent CurrentUserEventDef;
	/**
	 * ScheduleDialog reads CurrentUserEventDef without a null check, so it has to be assigned
	 * before that dialog's init runs.
	 */
	public static GregorianCalendar CurrentUserEventDate;
	public static UserEventValue CurrentUserEventValueDef;
	public static boolean IsNewEventDef;
	public static boolean IsNewEventValueDef;

	// the user being set up or edited
	public static UserInfo CurrentUser;
	public static int CurrentCareNotesType;

	// food definitions
	public static int FoodPanelCallerIndex;
	public static FoodDef CurrentMyFoodDef;
	public static boolean IsNewFoodDef;

	public static String Message01;
	public static String Message02;

	// chart settings
	public static int CurrentChartType;
	public static String CurrentTestName;

	/**
	 * Both default to the moment the class loads, not to any user choice.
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

	/**
	 * Both arrays start null; nothing here sizes them.
	 */
	public static float[] YScale_TickerValueList;
	public static String[] YScale_TickerLabelList;

	public static int Histogram_X_Interval;
	public static int Histogram_Y_Max;

	public static int drawAverageLine;
	public static boolean drawIdealLine;
	public static boolean drawDifferenceLine;

	public static String CurrentMedicationName;
	public static String CurrentInsulinName;

	// report settings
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

	public static int CardioSystolicStat;
	public static int CardioDiastolicStat;
	public static int CardioHeartRateStat;
	public static int CardioRecords;

	// test score chart
	public static String TestName;
	public static String TestName2;
	public static boolean drawMaxLine;
	public static boolean drawOptimalLine;
	public static boolean drawMinLine;
	public static float MaxValue;
	public static float OptimalValue;
	public static float MinValue;

	/**
	 * SymptomChartPanel.setToPrinter writes this flag and its paint code reads it. The flag keeps
	 * its last value, for every chart that reads it, until it is set again.
	 */
	public static boolean toPrinter;
}
