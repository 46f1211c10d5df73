/*
 * Keeps the recipes as a static list of RecipeDef, read from and written to Data24.fl in a given
 * directory through XML_RecipePacker, using the encryption setting in ConstantsStore. Until
 * loadRecipeVector runs the list is empty and every lookup returns null.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.ConstantsStore;
import com.pelnotec.healthengage.security.CryptoTool;

import java.util.Vector;

import org.apache.log4j.Logger;

public class RecipeControl
{
  private static Logger logger = Logger.getLogger(RecipeControl.class);
  
    private CryptoTool CT;
    
  public static boolean RecipeVectorLoaded=false;
  
  public static Vector RecipeVector = new Vector();
  
  public static String DataFile_Recipe = "Data24.fl";
  
  /**
   * Replaces the list rather than filling it, and sets the flag only after the read returns, so an
   * exception leaves both unchanged.
   */
  public static void loadRecipeVector(String DirPath) throws Exception
  {
    logger.debug("loadRecipeVector() :: start");
    
    XML_RecipePacker recipepacker = new XML_RecipePacker();
    RecipeVector = recipepacker.loadRecipeVector(DirPath + "/" + DataFile_Recipe,ConstantsStore.encryptPersonalData);
    
    RecipeVectorLoaded=true;
    logger.debug("loadRecipeVector() OK! >> Size = " + RecipeVector.size());
    logger.debug("loadRecipeVector() :: end");	
  }
  
  public static void saveRecipeVector(String DirPath) throws Exception
  {
    XML_RecipePacker xmlpacker = new XML_RecipePacker();
    xmlpacker.saveRecipeVector(RecipeVector,DirPath + "/" + DataFile_Recipe,ConstantsStore.encryptPersonalData);
  }
  
  public static RecipeDef lookupRecipe(long recipeID)
  {
    logger.debug("RecipeControl.lookupRecipe(" + recipeID + ") :: start");
    
    RecipeDef RD = null;
    for(int i = 0; i < RecipeVector.size(); i++)
    {
      RD = (RecipeDef)RecipeVector.elementAt(i);
      
      // A non-numeric id throws NumberFormatException and ends the scan; with duplicate ids the
      // earliest entry wins.
      long id = Long.parseLong(RD.getId());
      if(id == recipeID) {
        return RD;
      }
    }
    return null;
  }
}
