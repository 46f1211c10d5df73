package com.pelnotec.healthengage.comm;

/**
 * Holds the installation's AppInfo (licence and trial state), loaded from and saved to
 * Resource/AppInfo.fl in the working folder. Until a load succeeds it is a first use: unlicensed,
 * trial not started.
 */
public class AppInfoControl
{
	private static final String DataFile_AppInfo = "Resource/AppInfo.fl";

	/**
	 * This first-use AppInfo stays if loadAppInfo throws, since the assignment happens only after
	 * the load returns.
	 */
	public static AppInfo CurrentAppInfo = new AppInfo();

	public static void loadAppInfo() throws Exception
	{
		CurrentAppInfo = XML_AppInfoPacker.loadAppInfo(DataFile_AppInfo);
	}

	public static void saveAppInfo() throws Exception
	{
		XML_AppInfoPacker.saveAppInfo(CurrentAppInfo, DataFile_AppInfo);
	}
}
