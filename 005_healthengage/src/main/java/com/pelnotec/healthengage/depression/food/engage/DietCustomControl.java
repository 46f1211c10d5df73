package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.ConstantsStore;

import java.util.Vector;

/**
 * Holds the diets the current user made (Diet beans), loaded from and saved to one data file in
 * the user's folder.
 */
public class DietCustomControl
{
  public static Vector DietVector = new Vector();

  public static String DataFile_DietCustom = "Data26.fl";

  public static void loadDietCustomVector(String DirPath) throws Exception
  {
    // The vector is replaced only after loading returns. If loading throws, the previous list
    // stays in place, and nothing is merged.
    DietVector = new XML_DietPacker().loadDietVector(DirPath + "/" + DataFile_DietCustom, ConstantsStore.encryptPersonalData);
  }

  public static void saveDietCustomVector(String DirPath) throws Exception
  {
    new XML_DietPacker().saveDietVector(DietVector, DirPath + "/" + DataFile_DietCustom, ConstantsStore.encryptPersonalData);
  }
}
