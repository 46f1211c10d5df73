package com.pelnotec.healthengage.depression.food.engage;

import java.util.Vector;

/**
 * Holds the preset diets (Diet beans) every user chooses from. They are system data, read from
 * the application's Resource folder whatever user folder is named; the user's own diets are in
 * DietCustomControl.
 */
public class DietControl
{
  public static Vector DietVector = new Vector();

  public static String DataFile_Diet = "Resource/DietDB.fl";

  public static void loadDietVector(String DirPath) throws Exception
  {
    // The path is relative to the working directory. False stands where the user files pass
    // ConstantsStore.encryptPersonalData.
    DietVector = new XML_DietPacker().loadDietVector(DataFile_Diet, false);
  }
}
