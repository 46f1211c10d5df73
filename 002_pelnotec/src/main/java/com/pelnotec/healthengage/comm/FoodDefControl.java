/*
 * Holds application-wide food lists in static fields. One is the reference NDB list, loaded from a
 * bundled resource file. The other is the user's MyFoods list, loaded from and saved to a data
 * directory. Each load replaces its vector and sets its loaded flag only after the packer returns,
 * so a thrown exception leaves the flag unchanged. The lookup methods return the first entry with
 * a matching ID, or null.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.security.CryptoTool;
import com.pelnotec.healthengage.util.HelpTool;

import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * <b>FoodDefControl</b> handles all operations on <b>List</b> of <b>FoodDef</b><br>.
 * It loads the NDB food list and loads and saves the custom MyFoods list.
 */

public class FoodDefControl{

	private static Logger logger = Logger.getLogger(FoodDefControl.class);

	private CryptoTool CT;

    public static boolean NDBFoodVectorLoaded = false;
	public static boolean MyFoodDefVectorLoaded = false;
	public static Vector NDBFoodDefVector = new Vector();
	public static Vector MyFoodDefVector = new Vector();

	public static void loadNDBFoodDefVector() throws Exception{
        logger.debug("\nStart loadNDBFoodDefVector ......................");
		XML_FoodDefPacker foodDefPacker = new XML_FoodDefPacker();
		// The fixed resource path is passed with false, whereas the MyFoods load and save pass
		// ConstantsStore.encryptPersonalData.
		NDBFoodDefVector = foodDefPacker.loadFoodDefVector("Resource/FoodDefDB.fl", false);
		NDBFoodVectorLoaded = true;
		logger.debug("\nloadNDBFoodDefVector OK! Size = " + NDBFoodDefVector.size());
	}

	public static void loadMyFoodDefVector(String DirPath) throws Exception{
		XML_FoodDefPacker xmlpacker = new XML_FoodDefPacker();
		MyFoodDefVector = xmlpacker.loadFoodDefVector(DirPath + "/" + ConstantsStore.DataFile_MyFoodDef, ConstantsStore.encryptPersonalData);
        // A null or empty result skips sorting. A non-empty list is sorted with the same
        // HelpTool.sortVector arguments that getVisibleMyFoodDefVector uses.
        if (MyFoodDefVector != null && MyFoodDefVector.size() > 0){
			HelpTool.sortVector(MyFoodDefVector, new FoodDef(), 1);
		}
		MyFoodDefVectorLoaded = true;
    }

	public static void saveMyFoodDefVector(String DirPath) throws Exception{
	    XML_FoodDefPacker xmlpacker = new XML_FoodDefPacker();
		// Writes the whole list, hidden entries included, to the same file name that
		// loadMyFoodDefVector reads.
		xmlpacker.saveFoodDefVector(MyFoodDefVector, DirPath + "/" + ConstantsStore.DataFile_MyFoodDef, ConstantsStore.encryptPersonalData);
	}

	public static Vector getVisibleMyFoodDefVector(){
		// Builds a new sorted vector of the visible entries and leaves MyFoodDefVector in its
		// current order.
		Vector V = new Vector();
		int size = MyFoodDefVector.size();
		FoodDef tempFoodDef = null;

		for (int i=0; i<size; i++){
			tempFoodDef = (FoodDef) MyFoodDefVector.elementAt(i);
			if (tempFoodDef.getVisible())
				V.addElement(tempFoodDef);
		}

		HelpTool.sortVector(V, new FoodDef(), 1);

		return V;
	}

    public static FoodDef lookupMyFood(long MyFood_ID){
		logger.debug("FoodDefControl.lookupMyFood(" + MyFood_ID + ")");
		FoodDef FD = null;
		// Linear scan that returns the first match; each compared ID is logged at debug level.
		for (int i=0; i<MyFoodDefVector.size(); i++){
			FD = (FoodDef) MyFoodDefVector.elementAt(i);
			logger.debug("FD.getMyFood_ID() = " + FD.getMyFood_ID());
			if (FD.getMyFood_ID() == MyFood_ID) return FD;
		}
		return null;
	}

    public static FoodDef lookupNDBFood(int NDB_ID){
		FoodDef FD = null;
		for (int i=0; i<NDBFoodDefVector.size(); i++){
			FD = (FoodDef) NDBFoodDefVector.elementAt(i);
			if (FD.getNDB_ID() == NDB_ID) return FD;
		}
		return null;
	}
}
