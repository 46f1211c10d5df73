package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.ConstantsStore;

import java.util.Vector;

/**
 * Holds the current user's favourite recipes (FqRecipe), loaded from and saved to one data file
 * in the user's folder.
 */
public class FqRecipeControl
{
  public static Vector FqRecipeVector = new Vector();

  public static String DataFile_FqRecipe = "Data28.fl";

  public static void loadFqRecipeVector(String DirPath) throws Exception
  {
    // The vector is replaced only after loading returns. If loading throws, the previous list
    // stays, and nothing is merged.
    FqRecipeVector = new XML_FqRecipePacker().loadFqRecipeVector(DirPath + "/" + DataFile_FqRecipe, ConstantsStore.encryptPersonalData);
  }

  public static void saveFqRecipeVector(String DirPath) throws Exception
  {
    new XML_FqRecipePacker().saveFqRecipeVector(FqRecipeVector, DirPath + "/" + DataFile_FqRecipe, ConstantsStore.encryptPersonalData);
  }
}
