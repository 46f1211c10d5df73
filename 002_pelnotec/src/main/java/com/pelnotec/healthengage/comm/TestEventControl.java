package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the current user's test results (UserEvent records), loaded from and saved to one data
 * file in the user's folder.
 */
public class TestEventControl
{
	/**
	 * Load replaces this vector with a new object, so a reference taken before a load keeps the
	 * old list.
	 */
	public static Vector CurrentUserTestEventVector = new Vector();

	public static void loadCurrentUserTestEventVector(String DirPath) throws Exception
	{
		CurrentUserTestEventVector = XML_UserEventPacker.loadUserEventVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_TestEvent).toString());
	}

	public static void saveCurrentUserTestEventVector(String DirPath) throws Exception
	{
		XML_UserEventPacker.saveUserEventVector(CurrentUserTestEventVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_TestEvent).toString());
	}

	/**
	 * The test results whose EventDate falls on one of the days StartDate to EndDate, both
	 * included.
	 */
	public static Vector getCurrentUserSelectedTestEventVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
	{
		// The result holds the stored UserEvent objects themselves, so changes made through it
		// show in the stored list.
		Vector selected = new Vector();
		for (int i = 0; i < CurrentUserTestEventVector.size(); i++)
		{
			UserEvent UE = (UserEvent) CurrentUserTestEventVector.elementAt(i);
			if (FireObject.isWithinDays(UE.getEventDate(), StartDate, EndDate, 0)) selected.addElement(UE);
		}
		return selected;
	}
}
