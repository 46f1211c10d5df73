package com.pelnotec.healthengage.comm;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * A test or reminder: a definition (TestEventDefControl, NotificationDefControl) names it,
 * says how often it recurs from BaseDate and lists the values it measures; a record
 * (TestEventControl) holds the values measured on EventDate. EventType: 0 and 1 tests, 2
 * notification. Events sort by EventDate.
 */
public class UserEvent extends FireObject
{
	/**
	 * Fields start at "" and empty vectors, so a new event never returns null from these getters.
	 */
	private String EventName = "";
	private GregorianCalendar BaseDate = new GregorianCalendar();
	private int OccurenceIndex;
	private int OccurenceValue;
	private boolean RemindMe;
	private String Description = "";
	private String Remarks = "";
	private GregorianCalendar EventDate = new GregorianCalendar();
	private int EventType;
	private Vector EventValueVector = new Vector();

	public void setEventName(String value)
	{
		EventName = value;
	}

	public String getEventName()
	{
		return EventName;
	}

	public void setBaseDate(GregorianCalendar value)
	{
		// The calendar passed in is cloned, so later changes to it do not move the schedule;
		// getBaseDate still returns the stored object.
		BaseDate = (GregorianCalendar) value.clone();
	}

	public GregorianCalendar getBaseDate()
	{
		return BaseDate;
	}

	public void setOccurenceIndex(int value)
	{
		OccurenceIndex = value;
	}

	public int getOccurenceIndex()
	{
		return OccurenceIndex;
	}

	public void setOccurenceValue(int value)
	{
		OccurenceValue = value;
	}

	public int getOccurenceValue()
	{
		return OccurenceValue;
	}

	public void setRemindMe(boolean value)
	{
		RemindMe = value;
	}

	public boolean getRemindMe()
	{
		return RemindMe;
	}

	public void setDescription(String value)
	{
		Description = value;
	}

	public String getDescription()
	{
		return Description;
	}

	public void setRemarks(String value)
	{
		Remarks = value;
	}

	public String getRemarks()
	{
		return Remarks;
	}

	public void setEventDate(GregorianCalendar value)
	{
		// Unlike setBaseDate, the calendar is kept as given, so the caller and this event share
		// one object.
		EventDate = value;
	}

	public GregorianCalendar getEventDate()
	{
		return EventDate;
	}

	public void setEventType(int value)
	{
		EventType = value;
	}

	public int getEventType()
	{
		return EventType;
	}

	public void setEventValueVector(Vector value)
	{
		EventValueVector = value;
	}

	public Vector getEventValueVector()
	{
		return EventValueVector;
	}

	/**
	 * Only EventDate is compared; two events at the same instant compare as equal.
	 */
	public int compare(Object O1, Object O2)
	{
		GregorianCalendar G1 = ((UserEvent) O1).getEventDate();
		GregorianCalendar G2 = ((UserEvent) O2).getEventDate();
		return G1.getTime().compareTo(G2.getTime());
	}

	private static final String[] PeriodNames = { "day(s)", "week(s)", "month(s)" };

	/**
	 * Both tables are read at OccurenceIndex - 1 and must stay in the same day, week, month order.
	 */
	private static final int[] PeriodFields = { Calendar.DATE, Calendar.WEEK_OF_YEAR, Calendar.MONTH };

	/**
	 * The schedule in words. OccurenceIndex: 0 once only, 1 daily, 2 weekly, 3 monthly;
	 * OccurenceValue: every how many days, weeks or months.
	 */
	public String getOccurenceString()
	{
		if (OccurenceIndex < 1 || OccurenceIndex > 3) return "Once only";
		return "Every " + OccurenceValue + " " + PeriodNames[OccurenceIndex - 1];
	}

	/**
	 * The first day of the schedule, counted from BaseDate, that is not before today; BaseDate
	 * itself when the event happens once only or is still to come.
	 */
	public GregorianCalendar getNextEventDate()
	{
		GregorianCalendar next = (GregorianCalendar) BaseDate.clone();
		// With OccurenceValue below 1 the loop below would never get past today, so such a
		// schedule returns BaseDate as it is.
		if (OccurenceIndex < 1 || OccurenceIndex > 3 || OccurenceValue < 1) return next;
		GregorianCalendar now = new GregorianCalendar();
		// today is midnight, so a date later today is not before it. BaseDate 1 Jan 10:00 every 2
		// days, today 4 Jan: 1 Jan, 3 Jan, then 5 Jan 10:00 is returned.
		GregorianCalendar today = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
		while (next.before(today))
		{
			// Adding months clamps to the month's end, so a schedule from 31 Jan gives 28 or 29
			// Feb, and from then on keeps that day.
			next.add(PeriodFields[OccurenceIndex - 1], OccurenceValue);
		}
		return next;
	}

	/**
	 * A copy with its own ID and its own copies of the values, so that values recorded in the copy
	 * leave this event unchanged.
	 */
	public UserEvent getClone()
	{
		UserEvent E = new UserEvent();
		E.setOwnerObjID(OwnerObjID);
		E.setCreateDate(CreateDate);
		E.setLastUpdateDate(LastUpdateDate);
		E.setVisible(Visible);
		E.setEventName(EventName);
		E.setBaseDate(BaseDate);
		E.setOccurenceIndex(OccurenceIndex);
		E.setOccurenceValue(OccurenceValue);
		E.setRemindMe(RemindMe);
		E.setDescription(Description);
		E.setRemarks(Remarks);
		// EventDate goes in uncloned, so the copy and this event share it; BaseDate is cloned by
		// its setter.
		E.setEventDate(EventDate);
		E.setEventType(EventType);
		Vector values = new Vector();
		for (int i = 0; i < EventValueVector.size(); i++)
		{
			values.addElement(((UserEventValue) EventValueVector.elementAt(i)).getClone());
		}
		E.setEventValueVector(values);
		return E;
	}
}
