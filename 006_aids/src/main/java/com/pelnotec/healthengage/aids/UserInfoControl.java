package com.pelnotec.healthengage.aids;

import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.XML_UserInfoPacker;

/**
 * The aids edition's current user: the profile its panels read and the restore in InfoHelp00 loads
 * and saves (the user info file in the user's folder).
 */
public class UserInfoControl {

	public static UserInfo CurrentUser = new UserInfo();

	public static void loadCurrentUserInfo(String DirPath) throws Exception {
		CurrentUser = new XML_UserInfoPacker().loadUserInfoObject(DirPath + "/" + SessionStore.DataFile_UserInfo);
	}

	public static void saveCurrentUserInfo(String DirPath) throws Exception {
		new XML_UserInfoPacker().saveUserInfoObject(CurrentUser, DirPath + "/" + SessionStore.DataFile_UserInfo);
	}
}
