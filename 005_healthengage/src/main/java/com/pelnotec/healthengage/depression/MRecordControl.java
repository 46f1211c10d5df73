package com.pelnotec.healthengage.depression;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the current user's master records (MRecord), loaded from and saved to the MRecord data
 * file in the user's folder.
 */
public class MRecordControl {

	/**
	 * Shared by all callers. Loading assigns a new Vector rather than clearing this one, so any
	 * code still holding the old reference keeps the old records.
	 */
	public static Vector CurrentUserMRecordVector = new Vector();

	/**
	 * Reads the MRecord file in DirPath and replaces CurrentUserMRecordVector. Errors are passed to
	 * the caller.
	 */
	public static void loadCurrentUserMRecordVector(String DirPath) throws Exception {
		CurrentUserMRecordVector = XML_MRecordPacker.loadMRecordVector(DirPath + "/" + SessionStore.DataFile_MRecord);
	}

	/**
	 * Saves whatever CurrentUserMRecordVector holds at call time, under the same file name that
	 * load reads.
	 */
	public static void saveCurrentUserMRecordVector(String DirPath) throws Exception {
		XML_MRecordPacker.saveMRecordVector(CurrentUserMRecordVector, DirPath + "/" + SessionStore.DataFile_MRecord);
	}

	/**
	 * The current user's records created from the start of StartDate's day to the end of EndDate's
	 * day, both inclusive, in stored order. The caller's calendars are not changed.
	 */
	public static Vector getCurrentUserSelectedMRecordVector(GregorianCalendar StartDate, GregorianCalendar EndDate) {
		// Work on clones so the caller's calendars keep their times.
		GregorianCalendar From = (GregorianCalendar) StartDate.clone();
		From.set(Calendar.HOUR_OF_DAY, 0);
		From.set(Calendar.MINUTE, 0);
		From.set(Calendar.SECOND, 0);
		From.set(Calendar.MILLISECOND, 0);

		GregorianCalendar To = (GregorianCalendar) EndDate.clone();
		// 23:59:59.999 is the last millisecond of the day, so the inclusive test below covers all
		// of EndDate's day.
		To.set(Calendar.HOUR_OF_DAY, 23);
		To.set(Calendar.MINUTE, 59);
		To.set(Calendar.SECOND, 59);
		To.set(Calendar.MILLISECOND, 999);

		long StartTime = From.getTime().getTime();
		long EndTime = To.getTime().getTime();

		Vector V = new Vector();
		for (int i = 0; i < CurrentUserMRecordVector.size(); i++) {
			MRecord tempMRecord = (MRecord) CurrentUserMRecordVector.elementAt(i);
			long t = tempMRecord.getCreateDate().getTime().getTime();
			// If StartDate's day falls after EndDate's, nothing matches and an empty Vector is
			// returned.
			if (StartTime <= t && t <= EndTime)
				V.addElement(tempMRecord);
		}
		return V;
	}
}
