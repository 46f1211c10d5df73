/*
 * Keeps the current user's info in the shared static CurrentUser and reads or writes it as an XML
 * file named by SessionStore.DataFile_UserInfo inside the given directory; a failed load throws
 * and leaves CurrentUser unchanged.
 */
package com.pelnotec.healthengage.depression;

public class UserInfoControl {
	
	public static UserInfo CurrentUser = new UserInfo();

    /**
     * Constructor.
     */
    public UserInfoControl() {
    }

    public static void loadCurrentUserInfo(String DirPath) throws Exception{
    	
    	XML_UserInfoPacker XUIP=new XML_UserInfoPacker();
    	
    	CurrentUser=XUIP.loadUserInfoObject(DirPath+"/"+SessionStore.DataFile_UserInfo);
    	
    }
    
    public static void saveCurrentUserInfo(String DirPath) throws Exception{
    	
    	XML_UserInfoPacker XUIP=new XML_UserInfoPacker();
    	    	
    	XUIP.saveUserInfoObject(CurrentUser, DirPath+"/"+SessionStore.DataFile_UserInfo);
    	
    }
      
}
