package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.ConstantsStore;

import java.util.Vector;

/**
 * Holds the current user's own nutrients (Nutrient beans), loaded from and saved to one data file
 * in the user's folder.
 */
public class NutrientCustomControl
{
  public static Vector NutrientVector = new Vector();

  public static String DataFile_NutrientCustom = "Data25.fl";

  public static void loadNutrientCustomVector(String DirPath) throws Exception
  {
    // The vector is replaced only after loading returns. A load that throws leaves the previous
    // nutrients in place.
    NutrientVector = new XML_NutrientPacker().loadNutrientVector(DirPath + "/" + DataFile_NutrientCustom, ConstantsStore.encryptPersonalData);
  }

  public static void saveNutrientCustomVector(String DirPath) throws Exception
  {
    new XML_NutrientPacker().saveNutrientVector(NutrientVector, DirPath + "/" + DataFile_NutrientCustom, ConstantsStore.encryptPersonalData);
  }
}
