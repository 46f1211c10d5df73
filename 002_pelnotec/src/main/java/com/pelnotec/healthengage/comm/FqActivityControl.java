/*
 * Keeps the current user's activity records in one static Vector, read through
 * XML_FqActivityPacker from DirPath, a slash and ConstantsStore.DataFile_FqActivity, and written
 * back to that same path.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.security.CryptoTool;

import java.util.Vector;

public class FqActivityControl
{
   private CryptoTool CT;



   public static Vector CurrentUserFqActivityVector = new Vector();

   public static void loadCurrentUserFqActivityVector(String DirPath) throws Exception
   {
      XML_FqActivityPacker XP = new XML_FqActivityPacker();

	  // The static reference is replaced, so code still holding the old Vector keeps stale data.
	  CurrentUserFqActivityVector = XP.loadFqActivityVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_FqActivity).toString()  );
   }

   public static void saveCurrentUserFqActivityVector(String DirPath) throws Exception
   {
      XML_FqActivityPacker XP = new XML_FqActivityPacker();
      XP.saveFqActivityVector(CurrentUserFqActivityVector,  new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_FqActivity).toString() );
   }





}
