package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Holds the current user's answers to the symptom and to-do questions, each list loaded from and
 * saved to its own data file in the current user's folder.
 */
public class UserQuestionControl
{
	public static Vector CurrentUserSymptomQuestionVector = new Vector();
	public static Vector CurrentUserToDoQuestionVector = new Vector();

	public static void loadCurrentUserQuestionVector() throws Exception
	{
		// Both paths come from ConstantsStore.CurrentUserHomeDir, which must already point at the
		// user's folder; no folder is passed in, unlike the test lists.
		CurrentUserSymptomQuestionVector = XML_UserQuestionPacker.loadUserQuestionVector(new StringBuffer().append(ConstantsStore.CurrentUserHomeDir).append("/").append(ConstantsStore.DataFile_SymptomQuestion).toString());
		// If the symptom load throws, neither list is assigned and both keep their previous
		// contents.
		CurrentUserToDoQuestionVector = XML_UserQuestionPacker.loadUserQuestionVector(new StringBuffer().append(ConstantsStore.CurrentUserHomeDir).append("/").append(ConstantsStore.DataFile_ToDoQuestion).toString());
	}

	public static void saveCurrentUserQuestionVector() throws Exception
	{
		XML_UserQuestionPacker.saveUserQuestionVector(CurrentUserSymptomQuestionVector, new StringBuffer().append(ConstantsStore.CurrentUserHomeDir).append("/").append(ConstantsStore.DataFile_SymptomQuestion).toString());
		// If the symptom save throws, the to-do list is not saved.
		XML_UserQuestionPacker.saveUserQuestionVector(CurrentUserToDoQuestionVector, new StringBuffer().append(ConstantsStore.CurrentUserHomeDir).append("/").append(ConstantsStore.DataFile_ToDoQuestion).toString());
	}

	/**
	 * The symptom answers given on one of the days StartDate to EndDate, both included.
	 */
	public static Vector getCurrentUserSelectedSymptomQuestionVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
	{
		return FireObject.selectWithinDays(CurrentUserSymptomQuestionVector, StartDate, EndDate, 0);
	}

	/**
	 * The to-do answers given on one of the days StartDate to EndDate, both included.
	 */
	public static Vector getCurrentUserSelectedToDoQuestionVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
	{
		return FireObject.selectWithinDays(CurrentUserToDoQuestionVector, StartDate, EndDate, 0);
	}
}
