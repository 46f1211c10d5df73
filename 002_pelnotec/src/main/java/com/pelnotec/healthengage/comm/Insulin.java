/*
 * A plain data bean on FireObject that carries the fields of both an insulin definition and an
 * injection record; InsulinControl and InsulinDefControl persist vectors of it through
 * XML_InsulinPacker. Besides accessors it derives three views: the type name, the unit name of the
 * dose given, and an '@'-joined handheld record. Setters store values without range checks. The
 * calendar setters keep the caller's object, unlike FireObject's date setters, which clone.
 */
package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;

/**
 * An insulin: a definition (InsulinDefControl) holds its type, the dosage for each of six
 * time periods and when it starts and works best; a record (InsulinControl) one injection given at
 * CreateDate.
 */
public class Insulin extends FireObject
{
	/**
	 * Empty rather than null, so toPalmString writes an empty name instead of "null" when none is
	 * set.
	 */
	private String InsulinName = "";
	private float ActualDosageQty;
	/**
	 * Only value 1 has a name in getActualDosageUnitIndexInString; the default 0 shows as empty.
	 */
	private int ActualDosageUnitIndex;
	private int TimePeriodIndex;
	private int InjectionSiteIndex;
	/**
	 * DispenseDate and StopDate start at construction time, never null, until a setter replaces
	 * them.
	 */
	private GregorianCalendar DispenseDate = new GregorianCalendar();
	private GregorianCalendar StopDate = new GregorianCalendar();
	private int InsulinTypeIndex;
	/**
	 * The six quantities pair with the DosageUnitIndex fields of the same suffix. toPalmString
	 * writes only the quantities, in order 01 to 06, not the units.
	 */
	private float DosageQty01;
	private float DosageQty02;
	private float DosageQty03;
	private float DosageQty04;
	private float DosageQty05;
	private float DosageQty06;
	private int DosageUnitIndex01;
	private int DosageUnitIndex02;
	private int DosageUnitIndex03;
	private int DosageUnitIndex04;
	private int DosageUnitIndex05;
	private int DosageUnitIndex06;
	/**
	 * The timing values are kept as separate hour and minute ints; nothing here limits their
	 * ranges.
	 */
	private int StartWorkingHour;
	private int StartWorkingMinute;
	private int WorkBestFromHour;
	private int WorkBestFromMinute;
	private int WorkBestToHour;
	private int WorkBestToMinute;
	private int EndAfterHour;
	private int EndAfterMinute;
	private int InsulinEventTypeIndex;
	private float InsulinExtendedBolusDuration;

	public void setInsulinName(String value)
	{
		InsulinName = value;
	}

	public String getInsulinName()
	{
		return InsulinName;
	}

	public void setActualDosageQty(float value)
	{
		ActualDosageQty = value;
	}

	public float getActualDosageQty()
	{
		return ActualDosageQty;
	}

	public void setActualDosageUnitIndex(int value)
	{
		ActualDosageUnitIndex = value;
	}

	public int getActualDosageUnitIndex()
	{
		return ActualDosageUnitIndex;
	}

	public void setTimePeriodIndex(int value)
	{
		TimePeriodIndex = value;
	}

	public int getTimePeriodIndex()
	{
		return TimePeriodIndex;
	}

	public void setInjectionSiteIndex(int value)
	{
		InjectionSiteIndex = value;
	}

	public int getInjectionSiteIndex()
	{
		return InjectionSiteIndex;
	}

	public void setDispenseDate(GregorianCalendar value)
	{
		// Keeps the caller's calendar itself, so a later change to the argument also changes this
		// record.
		DispenseDate = value;
	}

	public GregorianCalendar getDispenseDate()
	{
		return DispenseDate;
	}

	public void setStopDate(GregorianCalendar value)
	{
		// Same sharing as setDispenseDate: the stored calendar is the caller's object.
		StopDate = value;
	}

	public GregorianCalendar getStopDate()
	{
		return StopDate;
	}

	public void setInsulinTypeIndex(int value)
	{
		InsulinTypeIndex = value;
	}

	public int getInsulinTypeIndex()
	{
		return InsulinTypeIndex;
	}

	public void setDosageQty01(float value)
	{
		DosageQty01 = value;
	}

	public float getDosageQty01()
	{
		return DosageQty01;
	}

	public void setDosageQty02(float value)
	{
		DosageQty02 = value;
	}

	public float getDosageQty02()
	{
		return DosageQty02;
	}

	public void setDosageQty03(float value)
	{
		DosageQty03 = value;
	}

	public float getDosageQty03()
	{
		return DosageQty03;
	}

	public void setDosageQty04(float value)
	{
		DosageQty04 = value;
	}

	public float getDosageQty04()
	{
		return DosageQty04;
	}

	public void setDosageQty05(float value)
	{
		DosageQty05 = value;
	}

	public float getDosageQty05()
	{
		return DosageQty05;
	}

	public void setDosageQty06(float value)
	{
		DosageQty06 = value;
	}

	public float getDosageQty06()
	{
		return DosageQty06;
	}

	public void setDosageUnitIndex01(int value)
	{
		DosageUnitIndex01 = value;
	}

	public int getDosageUnitIndex01()
	{
		return DosageUnitIndex01;
	}

	public void setDosageUnitIndex02(int value)
	{
		DosageUnitIndex02 = value;
	}

	public int getDosageUnitIndex02()
	{
		return DosageUnitIndex02;
	}

	public void setDosageUnitIndex03(int value)
	{
		DosageUnitIndex03 = value;
	}

	public int getDosageUnitIndex03()
	{
		return DosageUnitIndex03;
	}

	public void setDosageUnitIndex04(int value)
	{
		DosageUnitIndex04 = value;
	}

	public int getDosageUnitIndex04()
	{
		return DosageUnitIndex04;
	}

	public void setDosageUnitIndex05(int value)
	{
		DosageUnitIndex05 = value;
	}

	public int getDosageUnitIndex05()
	{
		return DosageUnitIndex05;
	}

	public void setDosageUnitIndex06(int value)
	{
		DosageUnitIndex06 = value;
	}

	public int getDosageUnitIndex06()
	{
		return DosageUnitIndex06;
	}

	public void setStartWorkingHour(int value)
	{
		StartWorkingHour = value;
	}

	public int getStartWorkingHour()
	{
		return StartWorkingHour;
	}

	public void setStartWorkingMinute(int value)
	{
		StartWorkingMinute = value;
	}

	public int getStartWorkingMinute()
	{
		return StartWorkingMinute;
	}

	public void setWorkBestFromHour(int value)
	{
		WorkBestFromHour = value;
	}

	public int getWorkBestFromHour()
	{
		return WorkBestFromHour;
	}

	public void setWorkBestFromMinute(int value)
	{
		WorkBestFromMinute = value;
	}

	public int getWorkBestFromMinute()
	{
		return WorkBestFromMinute;
	}

	public void setWorkBestToHour(int value)
	{
		WorkBestToHour = value;
	}

	public int getWorkBestToHour()
	{
		return WorkBestToHour;
	}

	public void setWorkBestToMinute(int value)
	{
		WorkBestToMinute = value;
	}

	public int getWorkBestToMinute()
	{
		return WorkBestToMinute;
	}

	public void setEndAfterHour(int value)
	{
		EndAfterHour = value;
	}

	public int getEndAfterHour()
	{
		return EndAfterHour;
	}

	public void setEndAfterMinute(int value)
	{
		EndAfterMinute = value;
	}

	public int getEndAfterMinute()
	{
		return EndAfterMinute;
	}

	public void setInsulinEventTypeIndex(int value)
	{
		InsulinEventTypeIndex = value;
	}

	public int getInsulinEventTypeIndex()
	{
		return InsulinEventTypeIndex;
	}

	public void setInsulinExtendedBolusDuration(float value)
	{
		InsulinExtendedBolusDuration = value;
	}

	public float getInsulinExtendedBolusDuration()
	{
		return InsulinExtendedBolusDuration;
	}

	/**
	 * Index 1 maps to element 0, so the array order fixes the meaning of each stored index.
	 */
	private static final String[] InsulinTypeNames = { "Very Short/Fast Acting", "Short/Fast Acting", "Long Acting",
			"Mixture" };

	/**
	 * Name of the insulin type; InsulinTypeIndex counts from 1.
	 */
	public String getInsulinTypeIndexInString()
	{
		// Index 0, the default, and any index above 4 give "" rather than an exception; for
		// example, index 3 gives "Long Acting".
		if (InsulinTypeIndex < 1 || InsulinTypeIndex > InsulinTypeNames.length) return "";
		return InsulinTypeNames[InsulinTypeIndex - 1];
	}

	/**
	 * Name of the unit of the dose given; unit 1 is the only one, "Units".
	 */
	public String getActualDosageUnitIndexInString()
	{
		// Any value but 1, including the default 0, gives "".
		if (ActualDosageUnitIndex == 1) return "Units";
		return "";
	}

	/**
	 * The definition as a handheld record: name@type@visible, then the dosage of each of the six
	 * time periods, '@' separated.
	 */
	public String toPalmString()
	{
		return InsulinName + "@" + InsulinTypeIndex + "@" + Visible + "@" + DosageQty01 + "@" + DosageQty02 + "@"
				+ DosageQty03 + "@" + DosageQty04 + "@" + DosageQty05 + "@" + DosageQty06;
	}
}
