/*
 * Keeps one user's profile, unit preferences, glucose thresholds and nutrition targets as a
 * serializable object built on FireObject. Most members are plain accessors. The constructor fills
 * in default thresholds and targets, and several setters drop null or out-of-range input so those
 * values survive. Care notes are stored encoded: the plain setters and getters convert through
 * BASE64Encoder and BASE64Decoder, while the WithEncryption pair moves the stored form unchanged.
 * Glucose thresholds feed the two zone methods, per-part carb and sugar targets are summed into
 * totals and calories, and the two device-string methods flatten a subset of fields into
 * '@'-separated records that need DOB set first.
 */
package com.pelnotec.healthengage.depression;

import com.pelnotec.healthengage.comm.FireObject;
import com.pelnotec.healthengage.security.BASE64Decoder;
import com.pelnotec.healthengage.security.BASE64Encoder;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class UserInfo extends FireObject implements Serializable {

	/**
	 * Codes accepted by setHourFormat, which maps each one to the matching pattern below.
	 */
	public static final int HOUR_FORMAT_12 = 0;
	public static final int HOUR_FORMAT_24 = 1;
	public static final String HOUR_FORMAT_12_PATTERN = "hh:mm a";
	public static final String HOUR_FORMAT_24_PATTERN = "HH:mm";
	/**
	 * Static, so one value is shared by every UserInfo instance and Java serialization does not
	 * write it. Whichever instance last calls setHourFormat with a known code decides it.
	 */
	public static String hourFormatPattern = HOUR_FORMAT_12_PATTERN;
	
	/**
	 * setHourFormat stores any int here, so this can hold a code outside the two constants while
	 * the shared pattern stays unchanged.
	 */
	private int hourFormat = HOUR_FORMAT_12;
	
	private int     LaunchTimes;

	private String  UserID;
	
	/**
	 * Starts as 'N'; setState stores any char without checking it.
	 */
	private char    state = 'N';
 
	private String	Password;

	/**
	 * Holds 0 or 1 when set through setGender, and defaults to 0. The device-string methods write
	 * text only for those two values.
	 */
	private int 		Gender;

	/**
	 * Stays null until setDOB receives a non-null calendar. toPalmString and toPocketPCString read
	 * its fields directly, so it must be set before either is called.
	 */
	private GregorianCalendar 	DOB;
	
	private float 		Height;

	private float 		Weight;
	
	private float ActivityLevel;
	
	private float BMR;
	
	/**
	 * Each of the three unit preferences accepts only 0 or 1 through its setter and defaults to 0.
	 */
	private int Pref_WeightUnit;

	private int Pref_HeightUnit;

	private int Pref_GlucoseUnit;

	private GregorianCalendar DiabeteStartDate;

	private int DiabeteTypeIndex;

	private String DiabeteDeviceName;

	private int DiabeteHospitalIndex;

	private int DiabeteEmergencyIndex;

	private boolean TakeInsulin;

	/**
	 * Each glucose group has four thresholds, from 01 (highest by the constructor defaults) to 04
	 * (lowest). getGlucoseReadingZone compares a reading against them from 04 upward.
	 */
	private float GlucoseGoal_BeforeMeal01;

	private float GlucoseGoal_BeforeMeal02;
	
	private float GlucoseGoal_BeforeMeal03;
	
	private float GlucoseGoal_BeforeMeal04;
	
	private float GlucoseGoal_AfterMeal_A01;

	private float GlucoseGoal_AfterMeal_A02;
	
	private float GlucoseGoal_AfterMeal_A03;
	
	private float GlucoseGoal_AfterMeal_A04;
	
	private float GlucoseGoal_AfterMeal_B01;

	private float GlucoseGoal_AfterMeal_B02;
	
	private float GlucoseGoal_AfterMeal_B03;
	
	private float GlucoseGoal_AfterMeal_B04;
	
	private float GlucoseGoal_AfterMeal_C01;

	private float GlucoseGoal_AfterMeal_C02;
	
	private float GlucoseGoal_AfterMeal_C03;
	
	private float GlucoseGoal_AfterMeal_C04;
	
	private float GlucoseGoal_BedTime01;

	private float GlucoseGoal_BedTime02;
	
	private float GlucoseGoal_BedTime03;
	
	private float GlucoseGoal_BedTime04;
	
	/**
	 * Holds the encoded text written by setGlucoseCareNotes01. getGlucoseCareNotes01 decodes it,
	 * and the WithEncryption accessors expose it unchanged; notes 02 to 04 follow the same rule.
	 */
	private String GlucoseCareNotes01;

	private String GlucoseCareNotes02;
	
	private String GlucoseCareNotes03;
	
	private String GlucoseCareNotes04;
	
	/**
	 * The seven carb parts are summed by getTargetCarbs, and the seven sugar parts below are
	 * summed the same way by getTargetSugar.
	 */
	private int TargetCarbs_Part01;

	private int TargetCarbs_Part02;
	
	private int TargetCarbs_Part03;
	
	private int TargetCarbs_Part04;
	
	private int TargetCarbs_Part05;
	
	private int TargetCarbs_Part06;
	
	private int TargetCarbs_Part07;
	
	private int TargetFat;
	
	private int TargetProtein;
	
	private int TargetSugar_Part01;

	private int TargetSugar_Part02;
	
	private int TargetSugar_Part03;
	
	private int TargetSugar_Part04;
	
	private int TargetSugar_Part05;
	
	private int TargetSugar_Part06;
	
	private int TargetSugar_Part07;

	private int TargetFiber;

	private int TargetSatFat;

	private int TargetSodium;

	private int TargetCholesterol;

	private int TargetVitA;

	private int TargetVitC;

	private int TargetCalcium;

	private int TargetIron;
	
	private int TargetActivityCalories;
	
	private String Email;
	
	/**
	 * Raw map with Integer hour keys and Float values, as written by setBasalForHour and read by
	 * getBasalForHour.
	 */
	private HashMap basalValues = new HashMap();

	private boolean RememberMe;
	
	/**
	 * Indicates whether or not registered online
	 * */
	private boolean RegisteredOnline;
	
	private boolean Synced;
	
	private boolean Licensed;

	/**
	 * Sets string fields to empty and both dates to null. The remaining fields get default
	 * targets, and fields not listed keep Java's zero or false.
	 */
	public UserInfo() {
		UserID = "";

		DiabeteStartDate =  null;

		DOB  = null;

		Password = "";

		DiabeteDeviceName = "";

		// In every glucose group the defaults fall from 01 to 04, for example 120, 110, 70, 60
		// before meals. The zone test needs this order to reach each zone.
		GlucoseGoal_BeforeMeal01 = 120.0f;

		GlucoseGoal_BeforeMeal02 = 110.0f;

		GlucoseGoal_BeforeMeal03 = 70.0f;

		GlucoseGoal_BeforeMeal04 = 60.0f;

		GlucoseGoal_AfterMeal_A01 = 180.0f;

		GlucoseGoal_AfterMeal_A02 = 150.0f;

		GlucoseGoal_AfterMeal_A03 = 90.0f;

		GlucoseGoal_AfterMeal_A04 = 80.0f;

		GlucoseGoal_AfterMeal_B01 = 150.0f;

		GlucoseGoal_AfterMeal_B02 = 140.0f;

		GlucoseGoal_AfterMeal_B03 = 80.0f;

		GlucoseGoal_AfterMeal_B04 = 70.0f;

		GlucoseGoal_AfterMeal_C01 = 130.0f;

		GlucoseGoal_AfterMeal_C02 = 110.0f;

		GlucoseGoal_AfterMeal_C03 = 70.0f;

		GlucoseGoal_AfterMeal_C04 = 60.0f;

		GlucoseGoal_BedTime01 = 120.0f;

		GlucoseGoal_BedTime02 = 110.0f;

		GlucoseGoal_BedTime03 = 70.0f;

		GlucoseGoal_BedTime04 = 60.0f;

		GlucoseCareNotes01 = "";

		GlucoseCareNotes02 = "";

		GlucoseCareNotes03 = "";

		GlucoseCareNotes04 = "";

		// With these defaults getTargetCarbs returns 80+15+80+15+80+30+0 = 300, and getTargetSugar
		// returns 9+2+9+2+9+3+0 = 34.
		TargetCarbs_Part01 = 80;

		TargetCarbs_Part02 = 15;

		TargetCarbs_Part03 = 80;

		TargetCarbs_Part04 = 15;

		TargetCarbs_Part05 = 80;

		TargetCarbs_Part06 = 30;

		TargetCarbs_Part07 = 0;

		TargetSugar_Part01 = 9;

		TargetSugar_Part02 = 2;

		TargetSugar_Part03 = 9;

		TargetSugar_Part04 = 2;

		TargetSugar_Part05 = 9;

		TargetSugar_Part06 = 3;

		TargetSugar_Part07 = 0;

		TargetFat = 65;

		TargetSatFat = 20;

		TargetCholesterol = 300;

		TargetSodium = 2400;

		TargetFiber = 25;

		TargetProtein = 54;
		
		TargetActivityCalories = 2000;

		LaunchTimes = 0;
		
		// Default activity level
		ActivityLevel = 1.2f;
		
		// Default BMR
		BMR = 2000;
		
	}

	public void setUserID(String id) {

		UserID = id;

	}

	public String getUserID() {

		return UserID;

	}

	public void setWeight(float weight) {

		Weight = weight;

	}

	public float getWeight() {

		return Weight;

	}

	/**
	 * Any value other than 0 or 1 is ignored, so Gender keeps its previous value.
	 */
	public void setGender(int gender) {

		if(gender == 0
				|| gender == 1) {

			Gender = gender;

		}

	}

	public int getGender() {

		return Gender;

	}

	/**
	 * A null argument is ignored, so once DOB is set this setter cannot clear it back to null.
	 */
	public void setDOB(GregorianCalendar dob) {

		if(dob == null) {

			return;

		}

		DOB = dob;

	}

	public GregorianCalendar getDOB() {

		return DOB;

	}

	public void setHeight(float height) {

		Height = height;

	}

	public float getHeight() {

		return Height;

	}

	/**
	 * Values other than 0 or 1 are silently dropped and the old preference stays in place.
	 */
	public void setPref_WeightUnit(int unit) {

		if(unit == 0
				|| unit == 1) {

			Pref_WeightUnit = unit;

		}

	}

	public int getPref_WeightUnit() {

		return Pref_WeightUnit;

	}

	public void setPref_HeightUnit(int unit) {

		if(unit == 0
				|| unit == 1) {

			Pref_HeightUnit = unit;

		}

	}

	public int getPref_HeightUnit() {

		return Pref_HeightUnit;

	}

	public void setPref_GlucoseUnit(int unit) {

		if(unit == 0
				|| unit == 1) {

			Pref_GlucoseUnit = unit;

		}

	}

	public int getPref_GlucoseUnit() {

		return Pref_GlucoseUnit;

	}

	/**
	 * A null argument is ignored, as in setDOB.
	 */
	public void setDiabeteStartDate(GregorianCalendar startDate) {

		if(startDate == null) {

			return;

		}

		DiabeteStartDate = startDate;

	}

	public GregorianCalendar getDiabeteStartDate() {

		return DiabeteStartDate;

	}

	public void setDiabeteTypeIndex(int index) {

		DiabeteTypeIndex = index;

	}

	public int getDiabeteTypeIndex() {

		return DiabeteTypeIndex;

	}

	/**
	 * A null name is ignored, so the field keeps its constructor default of an empty string or its
	 * last non-null value.
	 */
	public void setDiabeteDeviceName(String deviceName) {

		if(deviceName == null) {

			return;

		}

		DiabeteDeviceName = deviceName;

	}

	public String getDiabeteDeviceName() {

		return DiabeteDeviceName;

	}

	public void setDiabeteHospitalIndex(int index) {

		DiabeteHospitalIndex = index;

	}

	public int getDiabeteHospitalIndex() {

		return DiabeteHospitalIndex;

	}

	public void setDiabeteEmergencyIndex(int index) {

		DiabeteEmergencyIndex = index;

	}

	public int getDiabeteEmergencyIndex() {

		return DiabeteEmergencyIndex;

	}

	public void setTakeInsulin(boolean takeInsulin) {

		TakeInsulin = takeInsulin;

	}

	public boolean getTakeInsulin() {

		return TakeInsulin;

	}

	public void setGlucoseGoal_BeforeMeal01(float goal) {

		GlucoseGoal_BeforeMeal01 = goal;

	}

	public float getGlucoseGoal_BeforeMeal01() {

		return GlucoseGoal_BeforeMeal01;

	}

	public void setGlucoseGoal_BeforeMeal02(float goal) {

		GlucoseGoal_BeforeMeal02 = goal;

	}

	public float getGlucoseGoal_BeforeMeal02() {

		return GlucoseGoal_BeforeMeal02;

	}

	public void setGlucoseGoal_BeforeMeal03(float goal) {

		GlucoseGoal_BeforeMeal03 = goal;

	}

	public float getGlucoseGoal_BeforeMeal03() {

		return GlucoseGoal_BeforeMeal03;

	}

	public void setGlucoseGoal_BeforeMeal04(float goal) {

		GlucoseGoal_BeforeMeal04 = goal;

	}

	public float getGlucoseGoal_BeforeMeal04() {

		return GlucoseGoal_BeforeMeal04;

	}

	public void setGlucoseGoal_AfterMeal_A01(float goal) {

		GlucoseGoal_AfterMeal_A01 = goal;

	}

	public float getGlucoseGoal_AfterMeal_A01() {

		return GlucoseGoal_AfterMeal_A01;

	}

	public void setGlucoseGoal_AfterMeal_A02(float goal) {

		GlucoseGoal_AfterMeal_A02 = goal;

	}

	public float getGlucoseGoal_AfterMeal_A02() {

		return GlucoseGoal_AfterMeal_A02;

	}

	public void setGlucoseGoal_AfterMeal_A03(float goal) {

		GlucoseGoal_AfterMeal_A03 = goal;

	}

	public float getGlucoseGoal_AfterMeal_A03() {

		return GlucoseGoal_AfterMeal_A03;

	}

	public void setGlucoseGoal_AfterMeal_A04(float goal) {

		GlucoseGoal_AfterMeal_A04 = goal;

	}

	public float getGlucoseGoal_AfterMeal_A04() {

		return GlucoseGoal_AfterMeal_A04;

	}

	public void setGlucoseGoal_AfterMeal_B01(float goal) {

		GlucoseGoal_AfterMeal_B01 = goal;

	}

	public float getGlucoseGoal_AfterMeal_B01() {

		return GlucoseGoal_AfterMeal_B01;

	}

	public void setGlucoseGoal_AfterMeal_B02(float goal) {

		GlucoseGoal_AfterMeal_B02 = goal;

	}

	public float getGlucoseGoal_AfterMeal_B02() {

		return GlucoseGoal_AfterMeal_B02;

	}

	public void setGlucoseGoal_AfterMeal_B03(float goal) {

		GlucoseGoal_AfterMeal_B03 = goal;

	}

	public float getGlucoseGoal_AfterMeal_B03() {

		return GlucoseGoal_AfterMeal_B03;

	}

	public void setGlucoseGoal_AfterMeal_B04(float goal) {

		GlucoseGoal_AfterMeal_B04 = goal;

	}

	public float getGlucoseGoal_AfterMeal_B04() {

		return GlucoseGoal_AfterMeal_B04;

	}

	public void setGlucoseGoal_AfterMeal_C01(float goal) {

		GlucoseGoal_AfterMeal_C01 = goal;

	}

	public float getGlucoseGoal_AfterMeal_C01() {

		return GlucoseGoal_AfterMeal_C01;

	}

	public void setGlucoseGoal_AfterMeal_C02(float goal) {

		GlucoseGoal_AfterMeal_C02 = goal;

	}

	public float getGlucoseGoal_AfterMeal_C02() {

		return GlucoseGoal_AfterMeal_C02;

	}

	public void setGlucoseGoal_AfterMeal_C03(float goal) {

		GlucoseGoal_AfterMeal_C03 = goal;

	}

	public float getGlucoseGoal_AfterMeal_C03() {

		return GlucoseGoal_AfterMeal_C03;

	}

	public void setGlucoseGoal_AfterMeal_C04(float goal) {

		GlucoseGoal_AfterMeal_C04 = goal;

	}

	public float getGlucoseGoal_AfterMeal_C04() {

		return GlucoseGoal_AfterMeal_C04;

	}

	public void setGlucoseGoal_BedTime01(float goal) {

		GlucoseGoal_BedTime01 = goal;

	}

	public float getGlucoseGoal_BedTime01() {

		return GlucoseGoal_BedTime01;

	}

	public void setGlucoseGoal_BedTime02(float goal) {

		GlucoseGoal_BedTime02 = goal;

	}

	public float getGlucoseGoal_BedTime02() {

		return GlucoseGoal_BedTime02;

	}

	public void setGlucoseGoal_BedTime03(float goal) {

		GlucoseGoal_BedTime03 = goal;

	}

	public float getGlucoseGoal_BedTime03() {

		return GlucoseGoal_BedTime03;

	}

	public void setGlucoseGoal_BedTime04(float goal) {

		GlucoseGoal_BedTime04 = goal;

	}

	public float getGlucoseGoal_BedTime04() {

		return GlucoseGoal_BedTime04;

	}

	/**
	 * Null is ignored. The text is turned into UTF-8 bytes and passed to BASE64Encoder.encode. If
	 * that throws, the catch swallows the error and the unencoded text is stored, which
	 * getGlucoseCareNotes01 will then try to decode as if it were encoded.
	 */
	public void setGlucoseCareNotes01(String notes) {

		if(notes == null) {

			return;

		}

		BASE64Encoder encoder = new BASE64Encoder();

		try {

			notes = encoder.encode(notes.getBytes("UTF8"));

		}

		catch (Exception e) {

		}

		GlucoseCareNotes01 = notes;

	}

	/**
	 * Decodes the stored field with BASE64Decoder and reads the bytes back as UTF-8. Any exception
	 * leaves the result as the empty string, so callers cannot tell a failure from empty notes.
	 */
	public String getGlucoseCareNotes01() {

		BASE64Decoder decoder = new BASE64Decoder();

		String notes = "";

		try {

			notes = new String(
					decoder.decodeBuffer(GlucoseCareNotes01), "UTF8");

		}

		catch (Exception e) {

		}

		return notes;

	}

	/**
	 * Stores the argument as it is, ignoring null. The caller must pass already-encoded text, such
	 * as a value from getGlucoseCareNotes01WithEncryption, for the plain getter to decode it.
	 */
	public void setGlucoseCareNotes01WithEncryption(String notes) {

		if(notes == null) {

			return;

		}

		GlucoseCareNotes01 = notes;

	}

	/**
	 * Returns the stored encoded form without decoding it, for copying notes between objects or
	 * systems.
	 */
	public String getGlucoseCareNotes01WithEncryption() {

		return GlucoseCareNotes01;

	}

	/**
	 * Same encode-then-store steps as setGlucoseCareNotes01, applied to the second notes field.
	 */
	public void setGlucoseCareNotes02(String notes) {

		if(notes == null) {

			return;

		}

		BASE64Encoder encoder = new BASE64Encoder();

		try {

			notes = encoder.encode(notes.getBytes("UTF8"));

		}

		catch (Exception e) {

		}

		GlucoseCareNotes02 = notes;

	}

	/**
	 * Same decode steps as getGlucoseCareNotes01; any failure returns the empty string.
	 */
	public String getGlucoseCareNotes02() {

		BASE64Decoder decoder = new BASE64Decoder();

		String notes = "";

		try {

			notes = new String(
					decoder.decodeBuffer(GlucoseCareNotes02), "UTF8");

		}

		catch (Exception e) {

		}

		return notes;

	}

	/**
	 * Stores already-encoded text unchanged, ignoring null.
	 */
	public void setGlucoseCareNotes02WithEncryption(String notes) {

		if(notes == null) {

			return;

		}

		GlucoseCareNotes02 = notes;

	}

	public String getGlucoseCareNotes02WithEncryption() {

		return GlucoseCareNotes02;

	}

	/**
	 * Same encode-then-store steps as setGlucoseCareNotes01, applied to the third notes field.
	 */
	public void setGlucoseCareNotes03(String notes) {

		if(notes == null) {

			return;

		}

		BASE64Encoder encoder = new BASE64Encoder();

		try {

			notes = encoder.encode(notes.getBytes("UTF8"));

		}

		catch (Exception e) {

		}

		GlucoseCareNotes03 = notes;

	}

	/**
	 * Same decode steps as getGlucoseCareNotes01; any failure returns the empty string.
	 */
	public String getGlucoseCareNotes03() {

		BASE64Decoder decoder = new BASE64Decoder();

		String notes = "";

		try {

			notes = new String(
					decoder.decodeBuffer(GlucoseCareNotes03), "UTF8");

		}

		catch (Exception e) {

		}

		return notes;

	}

	/**
	 * Stores already-encoded text unchanged, ignoring null.
	 */
	public void setGlucoseCareNotes03WithEncryption(String notes) {

		if(notes == null) {

			return;

		}

		GlucoseCareNotes03 = notes;

	}

	public String getGlucoseCareNotes03WithEncryption() {

		return GlucoseCareNotes03;

	}

	/**
	 * Same encode-then-store steps as setGlucoseCareNotes01, applied to the fourth notes field.
	 */
	public void setGlucoseCareNotes04(String notes) {

		if(notes == null) {

			return;

		}

		BASE64Encoder encoder = new BASE64Encoder();

		try {

			notes = encoder.encode(notes.getBytes("UTF8"));

		}

		catch (Exception e) {

		}

		GlucoseCareNotes04 = notes;

	}

	/**
	 * Same decode steps as getGlucoseCareNotes01; any failure returns the empty string.
	 */
	public String getGlucoseCareNotes04() {

		BASE64Decoder decoder = new BASE64Decoder();

		String notes = "";

		try {

			notes = new String(
					decoder.decodeBuffer(GlucoseCareNotes04), "UTF8");

		}

		catch (Exception e) {

		}

		return notes;

	}

	/**
	 * Stores already-encoded text unchanged, ignoring null.
	 */
	public void setGlucoseCareNotes04WithEncryption(String notes) {

		if(notes == null) {

			return;

		}

		GlucoseCareNotes04 = notes;

	}

	public String getGlucoseCareNotes04WithEncryption() {

		return GlucoseCareNotes04;

	}

	/**
	 * Total carb target is the int sum of the seven parts, which is 300 with the constructor
	 * defaults. No single total is stored, so a change to any part changes this result and
	 * getTargetCalories.
	 */
	public int getTargetCarbs() {

		int total = 0;

		total += TargetCarbs_Part01;

		total += TargetCarbs_Part02;

		total += TargetCarbs_Part03;

		total += TargetCarbs_Part04;

		total += TargetCarbs_Part05;

		total += TargetCarbs_Part06;

		total += TargetCarbs_Part07;

		return total;

	}

	public void setTargetCarbs_Part01(int value) {

		TargetCarbs_Part01 = value;

	}

	public int getTargetCarbs_Part01() {

		return TargetCarbs_Part01;

	}

	public void setTargetCarbs_Part02(int value) {

		TargetCarbs_Part02 = value;

	}

	public int getTargetCarbs_Part02() {

		return TargetCarbs_Part02;

	}

	public void setTargetCarbs_Part03(int value) {

		TargetCarbs_Part03 = value;

	}

	public int getTargetCarbs_Part03() {

		return TargetCarbs_Part03;

	}

	public void setTargetCarbs_Part04(int value) {

		TargetCarbs_Part04 = value;

	}

	public int getTargetCarbs_Part04() {

		return TargetCarbs_Part04;

	}

	public void setTargetCarbs_Part05(int value) {

		TargetCarbs_Part05 = value;

	}

	public int getTargetCarbs_Part05() {

		return TargetCarbs_Part05;

	}

	public void setTargetCarbs_Part06(int value) {

		TargetCarbs_Part06 = value;

	}

	public int getTargetCarbs_Part06() {

		return TargetCarbs_Part06;

	}

	public void setTargetCarbs_Part07(int value) {

		TargetCarbs_Part07 = value;

	}

	public int getTargetCarbs_Part07() {

		return TargetCarbs_Part07;

	}

	public void setTargetFat(int value) {

		TargetFat = value;

	}

	public int getTargetFat() {

		return TargetFat;

	}

	public void setTargetProtein(int value) {

		TargetProtein = value;

	}

	public int getTargetProtein() {

		return TargetProtein;

	}

	/**
	 * Adds 9 per unit of fat and 4 per unit of the carb total and of protein. With the defaults:
	 * 65*9 = 585, plus 300*4 = 1200, plus 54*4 = 216, giving 2001.
	 */
	public int getTargetCalories() {

		int total = 0;

		total += TargetFat * 9;

		total += getTargetCarbs() * 4;

		total += TargetProtein * 4;

		return total;

	}

	/**
	 * Only the fat share of getTargetCalories, for example 65*9 = 585 with the default fat target.
	 */
	public int getTargetFatCalories() {

		int total = 0;

		total += TargetFat * 9;

		return total;

	}

	/**
	 * Sum of the seven sugar parts, 34 with the constructor defaults.
	 */
	public int getTargetSugar() {

		int total = 0;

		total += TargetSugar_Part01;

		total += TargetSugar_Part02;

		total += TargetSugar_Part03;

		total += TargetSugar_Part04;

		total += TargetSugar_Part05;

		total += TargetSugar_Part06;

		total += TargetSugar_Part07;

		return total;

	}

	public void setTargetSugar_Part01(int value) {

		TargetSugar_Part01 = value;

	}

	public int getTargetSugar_Part01() {

		return TargetSugar_Part01;

	}

	public void setTargetSugar_Part02(int value) {

		TargetSugar_Part02 = value;

	}

	public int getTargetSugar_Part02() {

		return TargetSugar_Part02;

	}

	public void setTargetSugar_Part03(int value) {

		TargetSugar_Part03 = value;

	}

	public int getTargetSugar_Part03() {

		return TargetSugar_Part03;

	}

	public void setTargetSugar_Part04(int value) {

		TargetSugar_Part04 = value;

	}

	public int getTargetSugar_Part04() {

		return TargetSugar_Part04;

	}

	public void setTargetSugar_Part05(int value) {

		TargetSugar_Part05 = value;

	}

	public int getTargetSugar_Part05() {

		return TargetSugar_Part05;

	}

	public void setTargetSugar_Part06(int value) {

		TargetSugar_Part06 = value;

	}

	public int getTargetSugar_Part06() {

		return TargetSugar_Part06;

	}

	public void setTargetSugar_Part07(int value) {

		TargetSugar_Part07 = value;

	}

	public int getTargetSugar_Part07() {

		return TargetSugar_Part07;

	}

	public void setTargetFiber(int value) {

		TargetFiber = value;

	}

	public int getTargetFiber() {

		return TargetFiber;

	}

	public void setTargetSatFat(int value) {

		TargetSatFat = value;

	}

	public int getTargetSatFat() {

		return TargetSatFat;

	}

	public void setTargetSodium(int value) {

		TargetSodium = value;

	}

	public int getTargetSodium() {

		return TargetSodium;

	}

	public void setTargetCholesterol(int value) {

		TargetCholesterol = value;

	}

	public int getTargetCholesterol() {

		return TargetCholesterol;

	}

	public void setTargetVitA(int value) {

		TargetVitA = value;

	}

	public int getTargetVitA() {

		return TargetVitA;

	}

	public void setTargetVitC(int value) {

		TargetVitC = value;

	}

	public int getTargetVitC() {

		return TargetVitC;

	}

	public void setTargetCalcium(int value) {

		TargetCalcium = value;

	}

	public int getTargetCalcium() {

		return TargetCalcium;

	}

	public void setTargetIron(int value) {

		TargetIron = value;

	}

	public int getTargetIron() {

		return TargetIron;

	}

	public void setTargetActivityCalories(int value) {

		TargetActivityCalories = value;

	}

	public int getTargetActivityCalories() {

		return TargetActivityCalories;

	}

	/**
	 * Null and empty strings are ignored, so the password cannot be cleared through this setter.
	 */
	public void setPassword(String password) {

		if(password == null || password.equals("")) {

			return;

		}

		Password = password;

	}

	public String getPassword() {

		return Password;

	}

	public void setRememberMe(boolean rememberMe) {

		RememberMe = rememberMe;

	}

	public boolean getRememberMe() {

		return RememberMe;

	}

	public void setEmail(String email) {

		Email = email;

	}

	public String getEmail() {

		return Email;

	}

	public void setRegisteredOnline(boolean registeredOnline) {

		RegisteredOnline = registeredOnline;

	}

	public boolean getRegisteredOnline() {

		return RegisteredOnline;

	}

	public void setSynced(boolean synced) {

		Synced = synced;

	}

	public boolean getSynced() {

		return Synced;

	}

	public void setLicensed(boolean licensed) {

		Licensed = licensed;

	}

	public boolean getLicensed() {

		return Licensed;

	}

	/**
	 * Maps a reading to zone 0 to 4 using the four thresholds of one time period (1 before meals,
	 * 2 to 4 after-meal groups A to C, 5 bedtime). With the defaults for period 1 (120, 110, 70,
	 * 60): a reading of 100 is above 60 and 70 but not above 110, so it is zone 2; a reading of
	 * 125 is zone 4.
	 */
	public int getGlucoseReadingZone(float GlucoseValue,
			int timePeriodIndex) {

		// The -1 is never returned, because the if/else chain below assigns a zone in every case,
		// NaN included, since every comparison with NaN is false and it falls to zone 4.
		int ZoneID = -1;

		float t01 = 0;

		float t02 = 0;

		float t03 = 0;

		float t04 = 0;

		// Any other index leaves all four thresholds at 0, so the result is 0 for readings at or
		// below 0 and 4 for anything higher.
		switch(timePeriodIndex) {

		case 1:

			t01 = GlucoseGoal_BeforeMeal01;

			t02 = GlucoseGoal_BeforeMeal02;

			t03 = GlucoseGoal_BeforeMeal03;

			t04 = GlucoseGoal_BeforeMeal04;

			break;

		case 2:

			t01 = GlucoseGoal_AfterMeal_A01;

			t02 = GlucoseGoal_AfterMeal_A02;

			t03 = GlucoseGoal_AfterMeal_A03;

			t04 = GlucoseGoal_AfterMeal_A04;

			break;

		case 3:

			t01 = GlucoseGoal_AfterMeal_B01;

			t02 = GlucoseGoal_AfterMeal_B02;

			t03 = GlucoseGoal_AfterMeal_B03;

			t04 = GlucoseGoal_AfterMeal_B04;

			break;

		case 4:

			t01 = GlucoseGoal_AfterMeal_C01;

			t02 = GlucoseGoal_AfterMeal_C02;

			t03 = GlucoseGoal_AfterMeal_C03;

			t04 = GlucoseGoal_AfterMeal_C04;

			break;

		case 5:

			t01 = GlucoseGoal_BedTime01;

			t02 = GlucoseGoal_BedTime02;

			t03 = GlucoseGoal_BedTime03;

			t04 = GlucoseGoal_BedTime04;

			break;

		default:

			break;

		}

		// Zones run from 0 (lowest) to 4 (highest)
		if(GlucoseValue <= t04) {

			ZoneID = 0;

		}

		else if(GlucoseValue <= t03) {

			ZoneID = 1;

		}

		else if(GlucoseValue <= t02) {

			ZoneID = 2;

		}

		else if(GlucoseValue <= t01) {

			ZoneID = 3;

		}

		else {

			ZoneID = 4;

		}

		return ZoneID;

	}

	/**
	 * Returns the four thresholds for an index in a different numbering from
	 * getGlucoseReadingZone: 0, 1, 3, 5 and 8 read the before-meal group, 2, 4 and 6 read
	 * after-meal group A, and 7 reads bedtime. No index here reads after-meal groups B or C.
	 */
	public float[] getGlucoseReadingZoneDef(int timePeriodIndex) {

		// Filled highest first: [t01, t02, t03, t04], for example {120, 110, 70, 60} for index 0
		// with the defaults.
		float[] ZoneValues = new float[4];

		// An index outside 0 to 8 returns four -1 values, so callers can detect an unmapped
		// period.
		float t01 = -1;

		float t02 = -1;

		float t03 = -1;

		float t04 = -1;

		switch(timePeriodIndex) {

		case 0:

		case 1:

			t01 = GlucoseGoal_BeforeMeal01;

			t02 = GlucoseGoal_BeforeMeal02;

			t03 = GlucoseGoal_BeforeMeal03;

			t04 = GlucoseGoal_BeforeMeal04;

			break;

		case 2:

			t01 = GlucoseGoal_AfterMeal_A01;

			t02 = GlucoseGoal_AfterMeal_A02;

			t03 = GlucoseGoal_AfterMeal_A03;

			t04 = GlucoseGoal_AfterMeal_A04;

			break;

		case 3:

			t01 = GlucoseGoal_BeforeMeal01;

			t02 = GlucoseGoal_BeforeMeal02;

			t03 = GlucoseGoal_BeforeMeal03;

			t04 = GlucoseGoal_BeforeMeal04;

			break;

		case 4:

			t01 = GlucoseGoal_AfterMeal_A01;

			t02 = GlucoseGoal_AfterMeal_A02;

			t03 = GlucoseGoal_AfterMeal_A03;

			t04 = GlucoseGoal_AfterMeal_A04;

			break;

		case 5:

			t01 = GlucoseGoal_BeforeMeal01;

			t02 = GlucoseGoal_BeforeMeal02;

			t03 = GlucoseGoal_BeforeMeal03;

			t04 = GlucoseGoal_BeforeMeal04;

			break;

		case 6:

			t01 = GlucoseGoal_AfterMeal_A01;

			t02 = GlucoseGoal_AfterMeal_A02;

			t03 = GlucoseGoal_AfterMeal_A03;

			t04 = GlucoseGoal_AfterMeal_A04;

			break;

		case 7:

			t01 = GlucoseGoal_BedTime01;

			t02 = GlucoseGoal_BedTime02;

			t03 = GlucoseGoal_BedTime03;

			t04 = GlucoseGoal_BedTime04;

			break;

		case 8:

			t01 = GlucoseGoal_BeforeMeal01;

			t02 = GlucoseGoal_BeforeMeal02;

			t03 = GlucoseGoal_BeforeMeal03;

			t04 = GlucoseGoal_BeforeMeal04;

			break;

		default:

			break;

		}

		ZoneValues[0] = t01;

		ZoneValues[1] = t02;

		ZoneValues[2] = t03;

		ZoneValues[3] = t04;

		return ZoneValues;

	}

	public void setLaunchTimes(int launchTimes) {

		LaunchTimes = launchTimes;

	}

	public int getLaunchTimes() {

		return LaunchTimes;

	}

	/**
	 * Builds a multi-line dump that starts with the superclass text. The password is masked, the
	 * notes are decoded through their getters, and the computed carb, calorie and sugar totals
	 * appear next to their parts.
	 */
	public String toString() {

		String info = "\n=========================== UserInfo ==============================";

		info += super.toString();

		info += "\nUserID = " + UserID;

		// Prints eight asterisks for any non-empty password, whatever its length, and nothing when
		// it is null or empty.
		info += "\nPassword = "
				+ ((Password == null || Password.length() == 0) ? "" : "********");

		info += "\nGender = " + Gender;

		if(DOB != null) {

			info += "\nDOB = " + DOB.getTime().toString();

		}

		else {

			info += "\nDOB = null";

		}

		info += "\nHeight = " + Height;

		info += "\nWeight = " + Weight;

		info += "\nPref_WeightUnit = " + Pref_WeightUnit;

		info += "\nPref_HeightUnit = " + Pref_HeightUnit;

		info += "\nPref_GlucoseUnit = " + Pref_GlucoseUnit;

		if(DiabeteStartDate != null) {

			info += "\nDiabeteStartDate = "
					+ DiabeteStartDate.getTime().toString();

		}

		else {

			info += "\nDiabeteStartDate = null";

		}

		info += "\nDiabeteTypeIndex = " + DiabeteTypeIndex;

		info += "\nDiabeteDeviceName = " + DiabeteDeviceName;

		info += "\nDiabeteHospitalIndex = " + DiabeteHospitalIndex;

		info += "\nDiabeteEmergencyIndex = " + DiabeteEmergencyIndex;

		info += "\nTakeInsulin = " + TakeInsulin;

		info += "\nGlucoseGoal_BeforeMeal01 = " + GlucoseGoal_BeforeMeal01;

		info += "\nGlucoseGoal_BeforeMeal02 = " + GlucoseGoal_BeforeMeal02;

		info += "\nGlucoseGoal_BeforeMeal03 = " + GlucoseGoal_BeforeMeal03;

		info += "\nGlucoseGoal_BeforeMeal04 = " + GlucoseGoal_BeforeMeal04;

		info += "\nGlucoseGoal_AfterMeal_A01 = " + GlucoseGoal_AfterMeal_A01;

		info += "\nGlucoseGoal_AfterMeal_A02 = " + GlucoseGoal_AfterMeal_A02;

		info += "\nGlucoseGoal_AfterMeal_A03 = " + GlucoseGoal_AfterMeal_A03;

		info += "\nGlucoseGoal_AfterMeal_A04 = " + GlucoseGoal_AfterMeal_A04;

		info += "\nGlucoseGoal_AfterMeal_B01 = " + GlucoseGoal_AfterMeal_B01;

		info += "\nGlucoseGoal_AfterMeal_B02 = " + GlucoseGoal_AfterMeal_B02;

		info += "\nGlucoseGoal_AfterMeal_B03 = " + GlucoseGoal_AfterMeal_B03;

		info += "\nGlucoseGoal_AfterMeal_B04 = " + GlucoseGoal_AfterMeal_B04;

		info += "\nGlucoseGoal_AfterMeal_C01 = " + GlucoseGoal_AfterMeal_C01;

		info += "\nGlucoseGoal_AfterMeal_C02 = " + GlucoseGoal_AfterMeal_C02;

		info += "\nGlucoseGoal_AfterMeal_C03 = " + GlucoseGoal_AfterMeal_C03;

		info += "\nGlucoseGoal_AfterMeal_C04 = " + GlucoseGoal_AfterMeal_C04;

		info += "\nGlucoseGoal_BedTime01 = " + GlucoseGoal_BedTime01;

		info += "\nGlucoseGoal_BedTime02 = " + GlucoseGoal_BedTime02;

		info += "\nGlucoseGoal_BedTime03 = " + GlucoseGoal_BedTime03;

		info += "\nGlucoseGoal_BedTime04 = " + GlucoseGoal_BedTime04;

		// Uses the decoding getters, so the dump shows readable notes, or an empty string where
		// decoding failed.
		info += "\nGlucoseCareNotes01 = " + getGlucoseCareNotes01();

		info += "\nGlucoseCareNotes02 = " + getGlucoseCareNotes02();

		info += "\nGlucoseCareNotes03 = " + getGlucoseCareNotes03();

		info += "\nGlucoseCareNotes04 = " + getGlucoseCareNotes04();

		info += "\nTargetCarbs = " + getTargetCarbs();

		info += "\nTargetCarbs_Part01 = " + TargetCarbs_Part01;

		info += "\nTargetCarbs_Part02 = " + TargetCarbs_Part02;

		info += "\nTargetCarbs_Part03 = " + TargetCarbs_Part03;

		info += "\nTargetCarbs_Part04 = " + TargetCarbs_Part04;

		info += "\nTargetCarbs_Part05 = " + TargetCarbs_Part05;

		info += "\nTargetCarbs_Part06 = " + TargetCarbs_Part06;

		info += "\nTargetCarbs_Part07 = " + TargetCarbs_Part07;

		info += "\nTargetFat = " + TargetFat;

		info += "\nTargetProtein = " + TargetProtein;

		info += "\nTargetCalories = " + getTargetCalories();

		info += "\nTargetSugar = " + getTargetSugar();

		info += "\nTargetSugar_Part01 = " + TargetSugar_Part01;

		info += "\nTargetSugar_Part02 = " + TargetSugar_Part02;

		info += "\nTargetSugar_Part03 = " + TargetSugar_Part03;

		info += "\nTargetSugar_Part04 = " + TargetSugar_Part04;

		info += "\nTargetSugar_Part05 = " + TargetSugar_Part05;

		info += "\nTargetSugar_Part06 = " + TargetSugar_Part06;

		info += "\nTargetSugar_Part07 = " + TargetSugar_Part07;

		info += "\nTargetFiber = " + TargetFiber;

		info += "\nTargetSatFat = " + TargetSatFat;

		info += "\nTargetSodium = " + TargetSodium;

		info += "\nTargetCholesterol = " + TargetCholesterol;

		info += "\nTargetVitA = " + TargetVitA;

		info += "\nTargetVitC = " + TargetVitC;

		info += "\nTargetCalcium = " + TargetCalcium;

		info += "\nTargetIron = " + TargetIron;

		info += "\nTargetActivityCalories = " + TargetActivityCalories;

		info += "\nEmail = " + Email;

		info += "\nRegisteredOnline = " + RegisteredOnline;

		info += "\nRememberMe = " + RememberMe;

		info += "\nSynced = " + Synced;

		info += "\nLicensed = " + Licensed;

		info += "\nLaunchTimes = " + LaunchTimes;

		info += "\n====================================================================\n";

		return info;

	}

	/**
	 * Produces "remember@gender@DOB@lastUpdate@weight@height@|UserID|Password|#". DOB and
	 * getLastUpdateDate() must be non-null here, because their fields are read without a check.
	 */
	public String toPalmString() {

		String userInfoString = "";

		if(RememberMe) {

			userInfoString += "1@";

		}

		else {

			userInfoString += "0@";

		}

		// Gender values other than 0 and 1 add no text and no '@', which would shift every later
		// field by one position.
		if(Gender == 0) {

			userInfoString += "male@";

		}

		if(Gender == 1) {

			userInfoString += "female@";

		}

		// One is added because Calendar months start at 0, so January is written as 1. DOB uses
		// the 12-hour HOUR field here, while the update time below uses HOUR_OF_DAY.
		userInfoString += (DOB.get(GregorianCalendar.MONTH) + 1) + "/";

		userInfoString += DOB.get(GregorianCalendar.DATE) + "/";

		userInfoString += DOB.get(GregorianCalendar.YEAR) + "/";

		userInfoString += DOB.get(GregorianCalendar.HOUR) + ":";

		userInfoString += DOB.get(GregorianCalendar.MINUTE) + ":";

		userInfoString += DOB.get(GregorianCalendar.SECOND) + "@";

		// getLastUpdateDate() is inherited from FireObject and is called again for each component,
		// so all six values are read from whatever it returns at each call.
		userInfoString += (getLastUpdateDate().
				get(GregorianCalendar.MONTH) + 1) + "/";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.DAY_OF_MONTH) + "/";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.YEAR) + "/";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.HOUR_OF_DAY) + ":";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.MINUTE) + ":";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.SECOND) + "@";

		// Weight and height are written with Java's default float-to-string form, unlike
		// toPocketPCString, which changes both.
		userInfoString += Weight + "@";

		userInfoString += Height + "@";

		// Ends the record with pipe-separated credentials and a closing '#'.
		userInfoString += "|" + UserID + "|" + Password + "|" + "#";

		return userInfoString;

	}

	/**
	 * Same record layout as toPalmString, except that weight is written as an int and height as a
	 * text of at most eight characters. It also prints debug lines to standard output.
	 */
	public String toPocketPCString() {

		String userInfoString = "";

		String tmp = Float.toString(Height);

		String heightString = "";

		System.out.println("UserInfo_12.toPocketPCString.....tmp = " + tmp
				+ "||" + tmp.length());

		// Texts longer than 8 characters are cut to their first 7, so a 9-character value such as
		// "12.345678" becomes "12.3456". A text of exactly 8 characters is kept whole.
		if(tmp.length() > 8) {

			heightString = tmp.substring(0, 7);

		}

		else {

			heightString = tmp;

		}

		System.out.println("heightString = " + heightString);

		if(RememberMe) {

			userInfoString += "1@";

		} else {

			userInfoString += "0@";

		}

		if(Gender == 0) {

			userInfoString += "male@";

		}

		if(Gender == 1) {

			userInfoString += "female@";

		}

		userInfoString += (DOB.get(GregorianCalendar.MONTH) + 1) + "/";

		userInfoString += DOB.get(GregorianCalendar.DATE) + "/";

		userInfoString += DOB.get(GregorianCalendar.YEAR) + "/";

		userInfoString += DOB.get(GregorianCalendar.HOUR) + ":";

		userInfoString += DOB.get(GregorianCalendar.MINUTE) + ":";

		userInfoString += DOB.get(GregorianCalendar.SECOND) + "@";

		userInfoString += (getLastUpdateDate().
				get(GregorianCalendar.MONTH) + 1) + "/";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.DAY_OF_MONTH) + "/";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.YEAR) + "/";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.HOUR_OF_DAY) + ":";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.MINUTE) + ":";

		userInfoString += getLastUpdateDate().
				get(GregorianCalendar.SECOND) + "@";

		// The cast truncates toward zero, so a weight of 72.9 is written as 72.
		userInfoString += (int)Weight + "@";

		userInfoString += heightString + "@";

		userInfoString += "|" + UserID + "|" + Password + "|" + "#";

		return userInfoString;

	}

	public char getState() {
		return state;
	}

	public void setState(char state) {
		this.state = state;
	}

	public float getActivityLevel() {
		return ActivityLevel;
	}

	public void setActivityLevel(float activityLevel) {
		ActivityLevel = activityLevel;
	}

	public float getBMR() {
		return BMR;
	}

	public void setBMR(float bmr) {
		BMR = bmr;
	}

	/**
	 * Returns the map object itself, so changes made through the returned map change this user's
	 * basal values.
	 */
	public HashMap getBasalValues() {
		return basalValues;
	}

	/**
	 * Replaces the whole map. The map must be non-null for the per-hour methods, and its values
	 * must be Float for getBasalForHour's cast to succeed.
	 */
	public void setBasalValues(HashMap basalValues) {
		this.basalValues = basalValues;
	}

	/**
	 * Looks the hour up as an Integer key; an hour with no entry gives 0.0f instead of null.
	 */
	public float getBasalForHour(int hour) {
		Float floatObject = (Float)basalValues.get(new Integer(hour));
		if (floatObject == null) return 0.0f;
		
		return floatObject.floatValue();
	}

	/**
	 * Adds or overwrites the entry for that hour; there is no range check on the hour.
	 */
	public void setBasalForHour(int hour, float value) {
		basalValues.put(new Integer(hour), new Float(value));
	}

	public int getHourFormat() {
		return hourFormat;
	}

	/**
	 * Stores any code, but updates the shared static pattern only for HOUR_FORMAT_12 or
	 * HOUR_FORMAT_24, so other codes leave the previous pattern in use for every instance.
	 */
	public void setHourFormat(int hourFormat) {
		this.hourFormat = hourFormat;
		if (hourFormat == HOUR_FORMAT_12) {
			hourFormatPattern = HOUR_FORMAT_12_PATTERN;
		} else if (hourFormat == HOUR_FORMAT_24) {
			hourFormatPattern = HOUR_FORMAT_24_PATTERN;
		}
	}
	
}
