package com.pelnotec.healthengage.comm;

import java.util.Vector;

/**
 * Holds the current user's insulin definitions, loaded from and saved to one data file in the
 * user's folder.
 */
public class InsulinDefControl
{
	public static Vector CurrentUserInsulinDefVector = new Vector();

	public static void loadCurrentUserInsulinDefVector(String DirPath) throws Exception
	{
		// Definitions use the same packer and Insulin class as records; only DataFile_InsulinDef
		// separates them.
		CurrentUserInsulinDefVector = XML_InsulinPacker.loadInsulinVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_InsulinDef).toString());
	}

	public static void saveCurrentUserInsulinDefVector(String DirPath) throws Exception
	{
		XML_InsulinPacker.saveInsulinVector(CurrentUserInsulinDefVector, new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_InsulinDef).toString());
	}
}
