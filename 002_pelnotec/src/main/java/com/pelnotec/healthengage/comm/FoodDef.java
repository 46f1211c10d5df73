/*
 * Describes one food: its identifiers, names, category, energy factors, refuse percentage,
 * nutrient values and available weight measures. Nutrient values are kept in a Properties table as
 * strings keyed by nutrient ID and converted to and from float on each set and get. Food reads the
 * refuse, factors, nutrient values and measure vector to compute portion totals. compare orders
 * definitions by long name and is passed to HelpTool.sortVector by FoodDefControl.
 */
package com.pelnotec.healthengage.comm;

import java.text.Collator;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Food data with enough information to show to the user. 
 */

public class FoodDef extends FireObject{

	private int NDB_ID;
	private String FoodNameLong = "";
	private String FoodNameShort = "";
	private int Category;
	private float N_Factor;
	private float Pro_Factor;
	private float Fat_Factor;
	private float CHO_Factor;
	/**
	 * Percentage of the food that is not eaten. Food subtracts refuse/100 of the gram weight
	 * before applying nutrient values.
	 */
	private int Refuse;

	/**
	 * Maps a nutrient ID, as a decimal string, to its value, as the string form of a float.
	 */
	private Properties NutrientProp = new Properties();
	/**
	 * Holds FoodWeightMeasure entries, which Food.getWeightMeasure searches by sequence ID.
	 */
	private Vector WeightMeasureVector = new Vector();

	/**
	 * Key used by FoodDefControl.lookupMyFood. toString prints it only for category 99.
	 */
	private long MyFood_ID = 0;

	public FoodDef(){
		// Visible is inherited. New definitions start visible, and
		// FoodDefControl.getVisibleMyFoodDefVector filters on this flag.
		this.Visible = true;
	}

    public void setNDB_ID(int t){
		this.NDB_ID = t;
	}

	public int getNDB_ID(){
		return this.NDB_ID;
	}

	public void setFoodNameLong(String S){
		if (S != null) this.FoodNameLong = S;
	}

	public String getFoodNameLong(){
		return this.FoodNameLong;
	}

	public void setFoodNameShort(String S){
		if (S != null) this.FoodNameShort = S;
	}

	public String getFoodNameShort(){
		return this.FoodNameShort;
	}

	public void setCategory(int t){
		this.Category = t;
	}

	public int getCategory(){
		return this.Category;
	}

	public String getCategoryInString(){
		return FoodCategoryDef.getFoodCategoryString(this.Category);
	}

	public void setN_Factor(float f){
		this.N_Factor = f;
	}

	public float getN_Factor(){
		return this.N_Factor;
	}

	public void setPro_Factor(float f){
		this.Pro_Factor = f;
	}

	public float getPro_Factor(){
		return this.Pro_Factor;
	}

	public void setFat_Factor(float f){
		this.Fat_Factor = f;
	}

	public float getFat_Factor(){
		return this.Fat_Factor;
	}

	public void setCHO_Factor(float f){
		this.CHO_Factor = f;
	}

	public float getCHO_Factor(){
		return this.CHO_Factor;
	}

	public void setRefuse(int t){
		this.Refuse = t;
	}

	public int getRefuse(){
		return this.Refuse;
	}

	public Properties getNutrientProperties(){
		return this.NutrientProp;
	}

	public void setNutrientValue(int nutrientID, float nutrientValue){
		// Stored as text, so setting 0 stores "0.0", which toString then skips. Setting the same
		// ID again replaces its value.
		NutrientProp.setProperty(""+nutrientID, ""+nutrientValue);
	}

	public float getNutrientValue(int nutrientID){
		String S = NutrientProp.getProperty(""+nutrientID);
		float f = 0;
		try{
            // A missing ID gives null, and parsing null throws, so absent or unparsable values
            // both fall back to 0.
            f = Float.parseFloat(S);
		}catch(Exception e){
		}
		return f;
	}

	public void setWeightMeasureVector(Vector V){
		// Null is ignored, so the field keeps its initial empty vector or the last non-null one.
		if (V != null) this.WeightMeasureVector = V;
	}

	public Vector getWeightMeasureVector(){
		return this.WeightMeasureVector;
	}

	public void setMyFood_ID(long L){
		this.MyFood_ID = L;
	}

	public long getMyFood_ID(){
		return this.MyFood_ID;
	}

	public String toString(){
		String S = "\n\n===================== FoodDef info ===========================";
		S += super.toString();
		S += "\n" + "NDB_ID                   : " + this.NDB_ID;
		S += "\n" + "FoodNameLong             : " + this.FoodNameLong;
		S += "\n" + "FoodNameShort            : " + this.FoodNameShort;
		S += "\n" + "Category                 : " + this.getCategoryInString();
		S += "\n" + "N_Faqctor                : " + this.N_Factor;
		S += "\n" + "Pro_Faqctor              : " + this.Pro_Factor;
		S += "\n" + "Fat_Faqctor              : " + this.Fat_Factor;
		S += "\n" + "CHO_Faqctor              : " + this.CHO_Factor;
		S += "\n" + "Refuse                   : " + this.Refuse;

		if (this.Category == 99){
			S += "\n" + "MyFood_ID                : " + this.MyFood_ID;
		}
		
		S += "\n" + "NutrienProperties.size   : " + NutrientProp.size();
		Enumeration Enum = NutrientProp.propertyNames();
		String CurrentNutrientName = "";
		String CurrentNutrientUnit = "";
		String CurrentNutrientID = "";
	    String CurrentNutrientValue = "";
		while(Enum.hasMoreElements()){
			CurrentNutrientID = (String) Enum.nextElement();
			CurrentNutrientValue = NutrientProp.getProperty(CurrentNutrientID);
			// Zero and null entries are left out of the listing, so the printed size can exceed
			// the number of nutrient lines shown.
			if (CurrentNutrientValue == null || CurrentNutrientValue.equals("0.0")) continue;

			// Keys written by setNutrientValue are decimal ints, so they parse back for the
			// NutrientDef name and unit lookups.
			CurrentNutrientName = NutrientDef.getNutrientDefString(Integer.parseInt(CurrentNutrientID));
            CurrentNutrientUnit = NutrientDef.getNutrientDefUnit(Integer.parseInt(CurrentNutrientID));
			S += "\n";
			S += CurrentNutrientID + " " +  CurrentNutrientName + " : " + CurrentNutrientValue + " " + CurrentNutrientUnit;
		}

		S += "\n" + "WeightMeasureVector.size : " + this.WeightMeasureVector.size();
		FoodWeightMeasure FWM = null;
		for (int i=0; i<this.WeightMeasureVector.size(); i++){
			FWM = (FoodWeightMeasure) this.WeightMeasureVector.elementAt(i);
			S += "\n" + FWM.toString();
		}
		S += "\n============================================================\n\n";
		return S;
	}

	public int compare(Object Food01, Object Food02){
		FoodDef F01 = (FoodDef) Food01;
		FoodDef F02 = (FoodDef) Food02;
		String Name01 = F01.getFoodNameLong();
		String Name02 = F02.getFoodNameLong();

		// The default-locale Collator orders names by language rules rather than raw char codes.
		// The receiver is not used, and the result is reduced to -1, 0 or 1.
		Collator myCollator = Collator.getInstance();

		if (myCollator.compare(Name01, Name02) < 0) return -1;
		else if (myCollator.compare(Name01, Name02) > 0) return 1;
		else return 0;
	}
}
