package com.pelnotec.healthengage.comm;

import java.awt.Color;
import java.util.GregorianCalendar;

/**
 * Settings every edition shares. Each edition's SessionStore extends this class and sets its own
 * values (AppID, version, build, application colour) in its static initializer.
 */
public class ConstantsStore
{
	// application identity: the licence key is checked against AppID, then against AppIDME
	public static String AppID = "";
	public static String AppIDME = "";
	public static String VersionNo = "";
	public static String BuildNo = "";
	/**
	 * Holds the time the class loaded until an edition assigns its build date.
	 */
	public static GregorianCalendar BuildDate = new GregorianCalendar();

	// application colours
	public static Color Color_App_Default = new Color(50, 67, 199);
	/**
	 * FqFoodDialog repeats these RGB values instead of reading this field, so change both
	 * together.
	 */
	public static Color Color_App_Background01 = new Color(224, 233, 244);
	public static Color Color_App_Red01 = new Color(204, 0, 0);
	public static Color Color_App_Red02 = new Color(255, 102, 102);
	public static Color Color_App_Orange01 = new Color(255, 153, 0);
	public static Color Color_App_Orange02 = new Color(255, 204, 102);
	public static Color Color_App_Yellow01 = new Color(255, 255, 102);
	public static Color Color_App_Green01 = new Color(102, 204, 102);
	public static Color Color_App_Blue01 = new Color(102, 153, 255);

	// servers of the web services
	public static String Servlet02_URL = "http://localhost:8080/healthengage/Servlet02";
	/**
	 * These fields are not final, and any assignment elsewhere replaces these local addresses.
	 */
	public static String Servlet04_URL = "http://localhost:8080/healthengage/Servlet04";
	public static String ServletMac_URL = "http://localhost:8080/healthengage/ServletMac";

	/**
	 * The packers encrypt each user's data files with CryptoTool when this is set; files that do
	 * not decrypt are read as plain XML.
	 */
	public static boolean encryptPersonalData = true;

	/**
	 * Folder of the user logged in (data/<user>), set at login.
	 */
	public static String CurrentUserHomeDir = "";

	/**
	 * The food last picked in FoodPickDialog; null while none is picked.
	 */
	public static Food CurrentFood;

	// data files in each user's folder
	public static String DataFile_UserInfo = "Data01.fl";
	/**
	 * Names are fixed per kind of data. Renaming one leaves files already in users' folders under
	 * the old name unread.
	 */
	public static String DataFile_MRecord = "Data02.fl";
	public static String DataFile_Activity = "Data03.fl";
	public static String DataFile_FqActivity = "Data04.fl";
	public static String DataFile_FqFood = "Data05.fl";
	public static String DataFile_MyFoodDef = "Data06.fl";
	public static String DataFile_Meal = "Data07.fl";
	public static String DataFile_MealPlan = "Data08.fl";
	public static String DataFile_MyMeal = "Data09.fl";
	public static String DataFile_Medication = "Data10.fl";
	public static String DataFile_MedicationDef = "Data11.fl";
	public static String DataFile_Insulin = "Data12.fl";
	public static String DataFile_InsulinDef = "Data13.fl";
	public static String DataFile_Notes = "Data14.fl";
	public static String DataFile_NotificationDef = "Data15.fl";
	public static String DataFile_TestEvent = "Data16.fl";
	public static String DataFile_TestEventDef = "Data17.fl";
	public static String DataFile_TestEventDefDB = "Data18.fl";
	public static String DataFile_Sleep = "Data19.fl";
	public static String DataFile_SymptomQuestion = "Data20.fl";
	public static String DataFile_SymptomQuestionDef = "Data21.fl";
	public static String DataFile_ToDoQuestion = "Data22.fl";
	public static String DataFile_ToDoQuestionDef = "Data23.fl";
}
