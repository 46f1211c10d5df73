package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;

/**
 * The header a data file may carry: its name, when it was made and last written, and the
 * application (ID, version, build) that wrote it.
 */
public class FileInfo
{
	private String FileName;
	private GregorianCalendar CreateDate;
	private GregorianCalendar LastUpdateDate;
	private String AppID;
	private String AppVersionNo;
	private String AppBuildNo;
	private GregorianCalendar AppBuildDate;

	public void setFileName(String S) { FileName = S; }
	public void setCreateDate(GregorianCalendar G) { CreateDate = G; }
	public void setLastUpdateDate(GregorianCalendar G) { LastUpdateDate = G; }
	public void setAppID(String S) { AppID = S; }
	public void setAppVersionNo(String S) { AppVersionNo = S; }
	public void setAppBuildNo(String S) { AppBuildNo = S; }
	public void setAppBuildDate(GregorianCalendar G) { AppBuildDate = G; }
}
