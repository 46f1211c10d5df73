package com.pelnotec.healthengage.comm;

import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Base of every stored record: its own ID, the ID of the user that owns it, the date it stands
 * for (CreateDate), the time it was last changed and whether it is shown.
 * As a Comparator it orders records by CreateDate; records that sort by another field override
 * compare.
 */
public class FireObject implements Comparator
{
	/**
	 * Shared by every record type, so IDs are unique across types within one run. It restarts at 0
	 * on every start and relies on the clock.
	 */
	private static long LastObjID = 0;

	protected long ObjID;
	protected long OwnerObjID;
	protected GregorianCalendar CreateDate = new GregorianCalendar();
	protected GregorianCalendar LastUpdateDate = new GregorianCalendar();
	protected boolean Visible = true;

	/**
	 * A new record gets the current time in milliseconds as its ID, one more than the last ID
	 * given when two records are made within the same millisecond.
	 */
	public FireObject()
	{
		ObjID = nextObjID();
	}

	/**
	 * Synchronized so two threads cannot read the same LastObjID and hand out one ID twice.
	 */
	private static synchronized long nextObjID()
	{
		long L = System.currentTimeMillis();
		// Two records in one millisecond get 1000, then 1001. A clock set back continues from the
		// last ID instead of repeating one.
		if (L <= LastObjID) L = LastObjID + 1;
		LastObjID = L;
		return L;
	}

	public void setObjID(long L)
	{
		ObjID = L;
	}

	public long getObjID()
	{
		return ObjID;
	}

	public void setOwnerObjID(long L)
	{
		OwnerObjID = L;
	}

	public long getOwnerObjID()
	{
		return OwnerObjID;
	}

	public void setCreateDate(GregorianCalendar G)
	{
		// Cloned so later changes to the caller's calendar do not move the record. The getter
		// returns the field itself, though.
		CreateDate = (GregorianCalendar) G.clone();
	}

	public GregorianCalendar getCreateDate()
	{
		return CreateDate;
	}

	public void setLastUpdateDate(GregorianCalendar G)
	{
		LastUpdateDate = (GregorianCalendar) G.clone();
	}

	public GregorianCalendar getLastUpdateDate()
	{
		return LastUpdateDate;
	}

	public void setVisible(boolean b)
	{
		Visible = b;
	}

	public boolean getVisible()
	{
		return Visible;
	}

	public int compare(Object O1, Object O2)
	{
		GregorianCalendar G1 = ((FireObject) O1).getCreateDate();
		GregorianCalendar G2 = ((FireObject) O2).getCreateDate();
		// Compares instants. A null CreateDate on either side throws NullPointerException.
		return G1.getTime().compareTo(G2.getTime());
	}

	public String toString()
	{
		String S = "";
		S += "\n" + "ObjID                 : " + ObjID;
		S += "\n" + "OwnerObjID            : " + OwnerObjID;
		S += "\n" + "CreateDate            : " + (CreateDate == null ? null : CreateDate.getTime());
		S += "\n" + "LastUpdateDate        : " + (LastUpdateDate == null ? null : LastUpdateDate.getTime());
		S += "\n" + "Visible               : " + Visible;
		return S;
	}

	/**
	 * The records of V whose CreateDate falls on one of the days From to To, both days included;
	 * each day is taken to start HourOffset hours after midnight.
	 */
	static Vector selectWithinDays(Vector V, GregorianCalendar From, GregorianCalendar To, int HourOffset)
	{
		Vector selected = new Vector();
		for (int i = 0; i < V.size(); i++)
		{
			FireObject FO = (FireObject) V.elementAt(i);
			if (isWithinDays(FO.getCreateDate(), From, To, HourOffset)) selected.addElement(FO);
		}
		return selected;
	}

	static boolean isWithinDays(GregorianCalendar G, GregorianCalendar From, GregorianCalendar To, int HourOffset)
	{
		// Only the year, month and day of From and To are used; their time of day is ignored.
		GregorianCalendar start = new GregorianCalendar(From.get(Calendar.YEAR), From.get(Calendar.MONTH),
				From.get(Calendar.DATE), HourOffset, 0);
		// The lenient calendar rolls day + 1 over: To = 31 January gives an exclusive end of 1
		// February at HourOffset:00.
		GregorianCalendar end = new GregorianCalendar(To.get(Calendar.YEAR), To.get(Calendar.MONTH),
				To.get(Calendar.DATE) + 1, HourOffset, 0);
		// The range is half-open: a date exactly at start is in, one exactly at end is out. From
		// after To selects nothing.
		return !G.before(start) && G.before(end);
	}

	/**
	 * A date as the handheld records write it: M/D/YYYY/H:M:S, without zero padding.
	 */
	static String toPalmDate(GregorianCalendar G)
	{
		// MONTH counts from 0, hence + 1. For example, 5 March 2004 14:07:09 gives
		// 3/5/2004/14:7:9.
		return (G.get(Calendar.MONTH) + 1) + "/" + G.get(Calendar.DATE) + "/" + G.get(Calendar.YEAR) + "/"
				+ G.get(Calendar.HOUR_OF_DAY) + ":" + G.get(Calendar.MINUTE) + ":" + G.get(Calendar.SECOND);
	}
}
