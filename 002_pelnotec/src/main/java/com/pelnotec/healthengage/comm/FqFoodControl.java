/*
 * Holds the food records in one static Vector. loadFqFoodVector replaces it with the records read
 * through XML_FqFoodPacker from DirPath, a slash and ConstantsStore.DataFile_FqFood, and
 * saveFqFoodVector writes it back to that same path.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.security.CryptoTool;

import java.util.Vector;

public class FqFoodControl
{
   private CryptoTool CT;


   public static Vector FqFoodVector = new Vector();

   public static void loadFqFoodVector(String DirPath) throws Exception
   {
      XML_FqFoodPacker XP = new XML_FqFoodPacker();

	  FqFoodVector = XP.loadFqFoodVector(new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_FqFood).toString()  );
   }

   public static void saveFqFoodVector(String DirPath) throws Exception
   {
      XML_FqFoodPacker XP = new XML_FqFoodPacker();
      XP.saveFqFoodVector(FqFoodVector,  new StringBuffer().append(DirPath).append("/").append(ConstantsStore.DataFile_FqFood).toString() );
   }


}
