/*
 * Mutable holder of one installation's licence, trial and look-and-feel state, of which
 * AppInfoControl keeps the shared instance and replaces it on each load. Every field is an int
 * flag or count, or a calendar, with a getter and setter that store values without checks.
 * toString renders every field as a fixed-width text block for logging.
 */
package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;

/**
 * State of this installation: first use, trial (start day, days left, expired), licence (number
 * of users allowed, 0 while not licensed; PDA licence type; which application ID the key is for)
 * and the chosen look and feel.
 */
public class AppInfo
{
	/**
	 * Starts at 1, so a fresh instance, such as the one AppInfoControl holds before any load,
	 * reads as first use; every other int starts at 0.
	 */
	private int IsFirstTimeUse = 1;
	private int IsExpired;
	private int IsLicensed;
	private int TypeApp;
	private int IsPDAEnabled;
	/**
	 * Null until set; toString prints "null" for it instead of failing.
	 */
	private GregorianCalendar Start_Day;
	private int DaysLeft;
	private int LandFIndex;

	public void setIsFirstTimeUse(int value)
	{
		IsFirstTimeUse = value;
	}

	public int getIsFirstTimeUse()
	{
		return IsFirstTimeUse;
	}

	public void setIsExpired(int value)
	{
		IsExpired = value;
	}

	public int getIsExpired()
	{
		return IsExpired;
	}

	public void setIsLicensed(int value)
	{
		IsLicensed = value;
	}

	public int getIsLicensed()
	{
		return IsLicensed;
	}

	public void setTypeApp(int value)
	{
		TypeApp = value;
	}

	public int getTypeApp()
	{
		return TypeApp;
	}

	public void setIsPDAEnabled(int value)
	{
		IsPDAEnabled = value;
	}

	public int getIsPDAEnabled()
	{
		return IsPDAEnabled;
	}

	public void setStart_Day(GregorianCalendar value)
	{
		// Keeps the caller's calendar object itself, not a clone as FireObject's date setters
		// make, so later changes to the argument show here.
		Start_Day = value;
	}

	public GregorianCalendar getStart_Day()
	{
		return Start_Day;
	}

	public void setDaysLeft(int value)
	{
		DaysLeft = value;
	}

	public int getDaysLeft()
	{
		return DaysLeft;
	}

	public void setLandFIndex(int value)
	{
		LandFIndex = value;
	}

	public int getLandFIndex()
	{
		return LandFIndex;
	}

	public String toString()
	{
		String S = "\n===================== AppInfo ===========================";
		S += "\n" + "IsFirstTimeUse        : " + IsFirstTimeUse;
		S += "\n" + "IsExpired             : " + IsExpired;
		S += "\n" + "IsLicensed            : " + IsLicensed;
		S += "\n" + "TypeApp               : " + TypeApp;
		S += "\n" + "IsPDAEnabled          : " + IsPDAEnabled;
		// getTime gives a readable instant; printing the calendar itself would dump all its
		// internal fields.
		S += "\n" + "Start_Day             : " + (Start_Day == null ? null : Start_Day.getTime());
		S += "\n" + "DaysLeft              : " + DaysLeft;
		S += "\n" + "LandFIndex            : " + LandFIndex;
		S += "\n========================================================\n";
		return S;
	}
}
