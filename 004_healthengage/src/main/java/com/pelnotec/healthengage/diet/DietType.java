/*
 * Holds fixed diet tables as public static data: display names, numeric ids and a three-part
 * nutrient split for each diet. These are linked by array position and by the named fields built
 * from them.
 */
package com.pelnotec.healthengage.diet;

public class DietType
{
  public static String[] Diets =
      {
      "Standard Diet",
      "Very Low Fat Diet",
      "Low Fat Diet",
      "High Fat Diet",
      "Very Low Carb Diet",
      "Low Carb Diet",
      "High Carb Diet",
      "Very Low Protein Diet",
      "Low Protein Diet",
      "High Protein Diet"
  };

  /**
   * Parallel to Diets by index, so Diets[4], "Very Low Carb Diet", has id 11. The ids fall into
   * groups 0 to 3, 11 to 13 and 21 to 23.
   */
  public static int[] DietsId =
      {
      0,1,2,3, 11,12,13, 21,22,23
  };

  /**
   * Static fields initialize in textual order, so Diets must be declared above. These fields copy
   * its entries once, and later changes to Diets do not reach them.
   */
  public static String StandartDiet		= Diets[0];
  public static String VeryLowFatDiet	= Diets[1];
  public static String LowFatDiet		= Diets[2];
  public static String HighFatDiet		= Diets[3];
  public static String VeryLowCarbDiet	= Diets[4];
  public static String LowCarbDiet		= Diets[5];
  public static String HighCarbDiet		= Diets[6];
  public static String VeryLowProteinDiet	= Diets[7];
  public static String LowProteinDiet		= Diets[8];
  public static String HighProteinDiet	= Diets[9];

  public static int StandartDietId		= DietsId[0];
  public static int VeryLowFatDietId		= DietsId[1];
  public static int LowFatDietId			= DietsId[2];
  public static int HighFatDietId		= DietsId[3];
  public static int VeryLowCarbDietId	= DietsId[4];
  public static int LowCarbDietId		= DietsId[5];
  public static int HighCarbDietId		= DietsId[6];
  public static int VeryLowProteinDietId	= DietsId[7];
  public static int LowProteinDietId		= DietsId[8];
  public static int HighProteinDietId	= DietsId[9];

  /**
   * Each triple sums to 100. The position where each High variant puts 60 matches fat, carb and
   * protein, in that order.
   */
  public static int[] StandartDietNutrient		= {30, 60, 10};
  public static int[] VeryLowFatDietNutrient		= {20, 40, 40};
  public static int[] LowFatDietNutrient		= {30, 35, 35};
  public static int[] HighFatDietNutrient		= {60, 20, 20};
  public static int[] VeryLowCarbDietNutrient		= {40, 20, 40};
  public static int[] LowCarbDietNutrient			= {35, 30, 35};
  public static int[] HighCarbDietNutrient		= {20, 60, 20};
  public static int[] VeryLowProteinDietNutrient	= {40, 40, 20};
  public static int[] LowProteinDietNutrient		= {35, 35, 30};
  public static int[] HighProteinDietNutrient		= {20, 20, 60};
}
