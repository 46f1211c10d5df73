package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;

/**
 * One sleep, from CreateDate to EndDate. SleepType: 0 nightly sleep, 1 nap; SleepScore: how it
 * went, 0 to 9 as listed in SleepScoreNames.
 */
public class Sleep extends FireObject
{
	private int SleepType;
	private int SleepScore;
	private GregorianCalendar EndDate = new GregorianCalendar();
	private String Remarks = "";

	public void setSleepType(int value)
	{
		SleepType = value;
	}

	public int getSleepType()
	{
		return SleepType;
	}

	public void setSleepScore(int value)
	{
		SleepScore = value;
	}

	public int getSleepScore()
	{
		return SleepScore;
	}

	public void setEndDate(GregorianCalendar value)
	{
		// Stores a copy, so later changes to the caller's calendar do not move this end time, and
		// a null value throws NullPointerException. getEndDate returns the stored object itself.
		EndDate = (GregorianCalendar) value.clone();
	}

	public GregorianCalendar getEndDate()
	{
		return EndDate;
	}

	public void setRemarks(String value)
	{
		Remarks = value;
	}

	public String getRemarks()
	{
		return Remarks;
	}

	private static final String[] SleepTypeNames = { "Nightly Sleep", "Nap" };

	private static final String[] SleepScoreNames = { "Fine/Restful", "Restless", "Interupted", "Heavy",
			"Good", "Lousy", "Nightmares", "Disturbed", "Intense Dreaming", "No dreams" };

	public String getSleepTypeInString()
	{
		// Any value outside 0 and 1 gives "" instead of throwing.
		if (SleepType < 0 || SleepType >= SleepTypeNames.length) return "";
		return SleepTypeNames[SleepType];
	}

	public String getSleepScoreInString()
	{
		if (SleepScore < 0 || SleepScore >= SleepScoreNames.length) return "";
		return SleepScoreNames[SleepScore];
	}

	/**
	 * Length of the sleep in milliseconds.
	 */
	public long getDuration()
	{
		return EndDate.getTime().getTime() - CreateDate.getTime().getTime();
	}

	/**
	 * Length of the sleep as hours and minutes, e.g. "7 hrs 30 min".
	 */
	public String getDurationString()
	{
		long L = getDuration();
		// For example, 27,000,000 ms gives 7 hrs 30 min. Seconds are dropped, not rounded. A
		// negative duration of 90 minutes gives "-1 hrs -30 min", because integer division
		// truncates toward zero.
		long hours = L / (3600 * 1000);
		long minutes = L % (3600 * 1000) / 1000 / 60;
		return hours + " hrs " + minutes + " min";
	}
}
