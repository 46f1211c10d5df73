package com.pelnotec.healthengage.comm;

import java.util.Vector;

/**
 * Holds the current user's reminders (UserEvent definitions of EventType 2), loaded from and
 * saved to one data file in the user's folder.
 */
public class NotificationDefControl
{
	/**
	 * Each load replaces this Vector rather than refilling it.
	 */
	public static Vector CurrentUserNotificationDefVector = new Vector();

	public static void loadCurrentUserNotificationDefVector(String DirPath) throws Exception
	{
		// Events are loaded as stored in the file. Nothing here checks their EventType.
		CurrentUserNotificationDefVector = XML_UserEventPacker.loadUserEventVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_NotificationDef).toString());
	}

	public static void saveCurrentUserNotificationDefVector(String DirPath) throws Exception
	{
		XML_UserEventPacker.saveUserEventVector(CurrentUserNotificationDefVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_NotificationDef).toString());
	}
}
