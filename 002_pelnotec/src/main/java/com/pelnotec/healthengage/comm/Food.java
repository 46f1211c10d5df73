/*
 * Models one eaten food entry: a FoodDef plus a portion, and derives grams and nutrient totals
 * from them. The portion is either a direct gram weight or an amount of one of the FoodDef's
 * weight measures, chosen by sequence ID. A positive direct weight overrides the measure.
 * getGramWeight resolves the portion, each getActual nutrient method scales the FoodDef's
 * per-100-gram value by the edible grams, and the calorie methods multiply those totals by the
 * FoodDef's energy factors.
 */
package com.pelnotec.healthengage.comm;

import java.util.Vector;

/**
 * Holds all the neccessary information of an food record.
 * @see FoodDef
 * @see FoodWeightMeasure
 * @see FoodDefControl
 */

public class Food extends FireObject{
	private FoodDef FD = new FoodDef();
	/**
	 * Portion in grams. Any value above zero makes getGramWeight use it directly and makes
	 * getWeightMeasure return null.
	 */
	private float directWeight; // gram
	/**
	 * Matched against FoodWeightMeasure.getSeqID() within the FoodDef's measure vector. Used only
	 * while directWeight is not positive.
	 */
	private int weightMeasureSeqID = 0;
	/**
	 * How many units of the selected measure were eaten. getGramWeight divides it by the measure's
	 * own amount before scaling by the measure's gram weight.
	 */
	private float actualWeightMeasueAmount; // need to multiply by weightMeasure.getGramWeight();

	public void setFoodDef(FoodDef CurrentFoodDef){
		// A null argument is ignored, so the previous FoodDef stays in place; initially that is an
		// empty one.
		if (CurrentFoodDef != null) this.FD = CurrentFoodDef;
	}

	public FoodDef getFoodDef(){
		return this.FD;
	}

	public void setDirectWeight(float f){
		this.directWeight = f;
	}

	public float getDirectWeight(){
		return this.directWeight;
	}

	public void setWeightMeasureSeqID(int t){
		this.weightMeasureSeqID = t;
	}

	public int getWeightMeasureSeqID(){
		return this.weightMeasureSeqID;
	}

	public FoodWeightMeasure getWeightMeasure(){
		// A positive direct weight means no measure applies, so null is returned even when a
		// matching sequence ID exists.
		if (this.directWeight > 0) return null;
		Vector V = FD.getWeightMeasureVector();
		if (V == null) return null;

		FoodWeightMeasure FWM = null;
		// Linear search in which the first measure with a matching sequence ID wins; no match
		// yields null.
		for (int i=0; i<V.size(); i++){
			FWM = (FoodWeightMeasure) V.elementAt(i);
			if (FWM.getSeqID() == this.weightMeasureSeqID){
				return FWM;
			}
		}
		return null;
	}

	public void setActualWeightMeasueAmount(float f){
		this.actualWeightMeasueAmount = f;
	}

	public float getActualWeightMeasueAmount(){
		return this.actualWeightMeasueAmount;
	}

	public float getGramWeight(){
		if (FD == null) return 0;

		if (this.directWeight > 0) return this.directWeight;
		FoodWeightMeasure FWM = this.getWeightMeasure();
		if (FWM == null) return 0;
		// Scales the eaten amount to the measure's unit size. For example, a measure of amount 1
		// weighing 240 g with an actual amount of 2 gives 2/1*240 = 480 g. With zero direct weight
		// and no matching measure, the method returns 0.
		return this.actualWeightMeasueAmount/FWM.getAmount() * FWM.getGramWeight();
	}

	public float getActualProtein(){
		if (FD == null) return 0;
		// Edible grams are the gram weight reduced by the refuse percentage, divided by 100
		// because nutrient values are per 100 g. For example, 200 g with refuse 10 and a value of
		// 5 gives 200*0.9/100*5 = 9. The 100f keeps the int refuse out of integer division, which
		// would truncate the fraction to 0. The other nutrient methods repeat this formula with a
		// different nutrient ID.
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(203);
	}

	public float getActualSugar(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(269);
	}

	public float getActualFat(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(204);
	}

	public float getActualFiber(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(291);
	}

	public float getActualSatFat(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(606);
	}

	public float getActualSodium(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(307);
	}

	public float getActualCholesterol(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(601);
	}

	public float getActualVitA_IU(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(318);
	}

	public float getActualVitA_RAE(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(320);
	}

	public float getActualVitC(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(401);
	}

	public float getActualCalcium(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(301);
	}

	public float getActualIron(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(303);
	}

	public float getActualCarbs(){
		if (FD == null) return 0;
		return this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(205);
	}

	/**
	 * Like the other nutrients, calories use the gram weight reduced by the refuse percentage.
	 */
	public float getActualCalories(){
		if (FD == null) return 0;
		float f = this.getGramWeight()*(1 - FD.getRefuse()/100f)/100 * FD.getNutrientValue(208);
		return f;
	}

	public float getActualFatCalories(){
		if (FD == null) return 0;
		float f = this.getActualFat();
		// Fat grams times the FoodDef's fat factor: 10 g with a factor of 9 gives 90. A factor
		// left at its default of 0 gives 0. The carb and protein calorie methods follow the same
		// pattern with their own factors.
		f = FD.getFat_Factor()*f;
		return f;
	}

	public float getActualCarbCalories(){
		if (FD == null) return 0;
		float f = this.getActualCarbs();
		f = FD.getCHO_Factor()*f;
		return f;
	}

	public float getActualProteinCalories(){
		if (FD == null) return 0;
		float f = this.getActualProtein();
		f = FD.getPro_Factor()*f;
		return f;
	}

	public String toString(){
		String S = "\n\n===================== Food ===========================";
	    S += super.toString();
		if (FD != null) S += "\n" + FD.toString();
	    else S += "\n" + "FoodDef is Null";

		// getWeightMeasure returns null whenever directWeight is positive, so such entries print
		// "WeightMeasure is Null" even when they hold a valid sequence ID.
		FoodWeightMeasure FWM = this.getWeightMeasure();
		if (FWM != null) S += "\n WeightMeasure SeqID : " + FWM.getSeqID();
	    else S += "\n" + "WeightMeasure is Null";

	    S += "\n" + "actualWeightMeasureAmount = " + this.actualWeightMeasueAmount;
	    S += "\n" + "directWeight = " + this.directWeight;
	    S += "\n" + "GramWeight = " + this.getGramWeight();
		S += "\n============================================================\n\n";
		return S;
	}
}
