package com.pelnotec.healthengage.comm;

import java.util.Vector;

/**
 * Holds the test definitions: the system list of tests (Resource/TestDB.fl), the user's copies of
 * those predefined tests, and the tests the user made, each of the user's lists loaded from and
 * saved to its own data file in the user's folder.
 */
public class TestEventDefControl
{
	public static Vector SystemTestEventDefDBVector = new Vector();
	/**
	 * The predefined copies are stored under DataFile_TestEventDefDB and the user's own tests
	 * under DataFile_TestEventDef; the two lists must keep to their own constants or they mix on
	 * the next load.
	 */
	public static Vector CurrentUserPredefinedTestEventDefVector = new Vector();
	public static Vector CurrentUserTestEventDefVector = new Vector();

	public static void loadSystemTestEventDefDBVector() throws Exception
	{
		// This path does not depend on the user's folder, and this class only ever loads the
		// system list.
		SystemTestEventDefDBVector = XML_UserEventPacker.loadUserEventVector("Resource/TestDB.fl");
	}

	public static void loadCurrentUserPredefinedTestEventDefVector(String DirPath) throws Exception
	{
		// Each load assigns a new vector, so a reference taken before the load keeps the old list.
		CurrentUserPredefinedTestEventDefVector = XML_UserEventPacker.loadUserEventVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_TestEventDefDB).toString());
	}

	public static void saveCurrentUserPredefinedTestEventDefVector(String DirPath) throws Exception
	{
		XML_UserEventPacker.saveUserEventVector(CurrentUserPredefinedTestEventDefVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_TestEventDefDB).toString());
	}

	public static void loadCurrentUserTestEventDefVector(String DirPath) throws Exception
	{
		CurrentUserTestEventDefVector = XML_UserEventPacker.loadUserEventVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_TestEventDef).toString());
	}

	public static void saveCurrentUserTestEventDefVector(String DirPath) throws Exception
	{
		XML_UserEventPacker.saveUserEventVector(CurrentUserTestEventDefVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_TestEventDef).toString());
	}
}
