/*
 * Carries one measured value of a test. Which of TextValue, NumericValue with its bounds, or
 * IndexValue holds the value depends on ValueType, a code this class does not interpret.
 * UserEvent.getClone copies each value through getClone, so recording an event leaves its
 * definition unchanged, and compare lets a list of values be sorted by date for charting.
 */
package com.pelnotec.healthengage.comm;

import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * One value a test measures: a number with its unit and its maximum, optimal and minimum
 * values, a text, or a choice (IndexValue into IndexValueStringVector). EventDate is not stored: it
 * is copied from the event for charting, and values sort by it.
 */
public class UserEventValue implements Comparator
{
	private String ValueName = "";
	private int ValueType;
	private String TextValue = "";
	private float NumericValue;
	private float MaxValue;
	private float OptimalValue;
	private float MinValue;
	private String NumericValueUnit = "";
	private int IndexValue;
	/**
	 * Whether a value was entered for this reading; the numeric and index fields default to 0, so
	 * they cannot tell this on their own.
	 */
	private boolean ValueRecorded;
	private Vector IndexValueStringVector = new Vector();
	private GregorianCalendar EventDate = new GregorianCalendar();

	public void setValueName(String value)
	{
		ValueName = value;
	}

	public String getValueName()
	{
		return ValueName;
	}

	public void setValueType(int value)
	{
		ValueType = value;
	}

	public int getValueType()
	{
		return ValueType;
	}

	public void setTextValue(String value)
	{
		TextValue = value;
	}

	public String getTextValue()
	{
		return TextValue;
	}

	public void setNumericValue(float value)
	{
		NumericValue = value;
	}

	public float getNumericValue()
	{
		return NumericValue;
	}

	public void setMaxValue(float value)
	{
		MaxValue = value;
	}

	public float getMaxValue()
	{
		return MaxValue;
	}

	public void setOptimalValue(float value)
	{
		OptimalValue = value;
	}

	public float getOptimalValue()
	{
		return OptimalValue;
	}

	public void setMinValue(float value)
	{
		MinValue = value;
	}

	public float getMinValue()
	{
		return MinValue;
	}

	public void setNumericValueUnit(String value)
	{
		NumericValueUnit = value;
	}

	public String getNumericValueUnit()
	{
		return NumericValueUnit;
	}

	public void setIndexValue(int value)
	{
		IndexValue = value;
	}

	public int getIndexValue()
	{
		return IndexValue;
	}

	public void setValueRecorded(boolean value)
	{
		ValueRecorded = value;
	}

	public boolean getValueRecorded()
	{
		return ValueRecorded;
	}

	public void setIndexValueStringVector(Vector value)
	{
		IndexValueStringVector = value;
	}

	public Vector getIndexValueStringVector()
	{
		return IndexValueStringVector;
	}

	public void setEventDate(GregorianCalendar value)
	{
		EventDate = value;
	}

	public GregorianCalendar getEventDate()
	{
		return EventDate;
	}

	/**
	 * Orders two values by EventDate, earliest first, using only its arguments, so any instance
	 * can serve as the Comparator. Both arguments must be UserEventValue objects with non-null
	 * dates, or a cast or null-pointer exception is thrown.
	 */
	public int compare(Object O1, Object O2)
	{
		GregorianCalendar G1 = ((UserEventValue) O1).getEventDate();
		GregorianCalendar G2 = ((UserEventValue) O2).getEventDate();
		return G1.getTime().compareTo(G2.getTime());
	}

	/**
	 * The choice picked (IndexValue) as text; "" when none matches.
	 */
	public String getIndexValueString()
	{
		// Guards the index: with choices {"Low", "Normal", "High"}, IndexValue 1 gives "Normal",
		// while -1 or 3 give "".
		if (IndexValue < 0 || IndexValue >= IndexValueStringVector.size()) return "";
		return (String) IndexValueStringVector.elementAt(IndexValue);
	}

	UserEventValue getClone()
	{
		UserEventValue V = new UserEventValue();
		V.setValueName(ValueName);
		V.setValueType(ValueType);
		V.setTextValue(TextValue);
		V.setNumericValue(NumericValue);
		V.setMaxValue(MaxValue);
		V.setOptimalValue(OptimalValue);
		V.setMinValue(MinValue);
		V.setNumericValueUnit(NumericValueUnit);
		V.setIndexValue(IndexValue);
		V.setValueRecorded(ValueRecorded);
		// Vector.clone copies the list but not its String elements, which cannot change, so the
		// copy's choices can be edited on their own. EventDate below is shared between the two
		// objects, not copied.
		V.setIndexValueStringVector((Vector) IndexValueStringVector.clone());
		V.setEventDate(EventDate);
		return V;
	}
}
