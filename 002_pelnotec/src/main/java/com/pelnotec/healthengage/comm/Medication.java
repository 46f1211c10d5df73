package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;

/**
 * A medication: name, dosage, frequency and the dispense and stop dates. A definition
 * (MedicationDefControl) describes what the user takes; a record (MedicationControl) a dose taken on
 * the day CreateDate.
 */
public class Medication extends FireObject
{
	private String MedicationName = "";
	/**
	 * Both dates default to the moment the Medication is created until a setter replaces them.
	 */
	private GregorianCalendar DispenseDate = new GregorianCalendar();
	private GregorianCalendar StopDate = new GregorianCalendar();
	private float DosageQty;
	private int DosageUnit;
	private int FqQty;
	private int FqUnit;
	private int Type;

	public void setMedicationName(String value)
	{
		MedicationName = value;
	}

	public String getMedicationName()
	{
		return MedicationName;
	}

	public void setDispenseDate(GregorianCalendar value)
	{
		DispenseDate = value;
	}

	public GregorianCalendar getDispenseDate()
	{
		return DispenseDate;
	}

	public void setStopDate(GregorianCalendar value)
	{
		StopDate = value;
	}

	public GregorianCalendar getStopDate()
	{
		return StopDate;
	}

	public void setDosageQty(float value)
	{
		DosageQty = value;
	}

	public float getDosageQty()
	{
		return DosageQty;
	}

	public void setDosageUnit(int value)
	{
		DosageUnit = value;
	}

	public int getDosageUnit()
	{
		return DosageUnit;
	}

	public void setFqQty(int value)
	{
		FqQty = value;
	}

	public int getFqQty()
	{
		return FqQty;
	}

	public void setFqUnit(int value)
	{
		FqUnit = value;
	}

	public int getFqUnit()
	{
		return FqUnit;
	}

	public void setType(int value)
	{
		Type = value;
	}

	public int getType()
	{
		return Type;
	}

	private static final String[] DosageUnitNames = { "tablet(s)", "puff(s) (inhalers)", "milligram(s)", "shot(s)",
			"teaspoon(s)", "tablespoon(s)", "other" };

	/**
	 * Name of the dosage unit; DosageUnit counts from 1.
	 */
	public String getDosageUnitInString()
	{
		// Out-of-range values give "" instead of throwing, and that includes 0, which a new
		// Medication holds. For example, 3 gives "milligram(s)" and 7 gives "other".
		if (DosageUnit < 1 || DosageUnit > DosageUnitNames.length) return "";
		return DosageUnitNames[DosageUnit - 1];
	}

	/**
	 * The definition as a handheld record, the form the handheld sync reads back:
	 * name@type@visible@dispenseDate@lastUpdate@dosageQty@dosageUnit@fqQty@fqUnit, dates as
	 * M/D/YYYY/H:M:S.
	 */
	public String toPalmString()
	{
		// Fields are joined with no escaping, so a name containing "@" adds an extra field when
		// the record is split. StopDate is not part of this record.
		return MedicationName + "@" + Type + "@" + Visible + "@" + toPalmDate(DispenseDate) + "@"
				+ toPalmDate(LastUpdateDate) + "@" + DosageQty + "@" + DosageUnit + "@" + FqQty + "@" + FqUnit;
	}
}
