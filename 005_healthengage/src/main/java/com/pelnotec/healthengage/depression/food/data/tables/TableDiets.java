/*
 * Loads the predefined diets from DietControl.DietVector and replaces each diet's Nutrient
 * references with the instances held in the nutrients table, looked up by id. The nutrients table
 * must therefore be registered first.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.data.XMLDB;

import java.util.Vector;

public class TableDiets extends BaseTable {

    public static String NAME = "diets";
	
    public void init() {
    	Vector dietV = com.pelnotec.healthengage.depression.food.engage.DietControl.DietVector;
        for (int i=0; i<dietV.size(); i++) {
            Diet diet = (Diet)dietV.get(i);
			for (int j=0; j<diet.getNutrientData().size(); j++) {
				NutrientData nd = (NutrientData)diet.getNutrientData().get(j);
	            // An id absent from the nutrients table leaves this NutrientData with a null
	            // nutrient.
	            Nutrient nutrient = (Nutrient)XMLDB.getInstance().getTable(TableNutrients.NAME).get(nd.getNutrient().getId()+"");
				nd.setNutrient(nutrient);
			}
			this.getItems().put(diet.getId(), diet);
		}
    }

    /**
     * Builds one amount-type diet with id "1", filling only the lunch meal with the current user's
     * target carbs, fat and protein.
     */
    public void init1() {
        Diet diet = new Diet();
        diet.setId("1");
        diet.setType(Diet.TYPE_AMOUNT);
        diet.setName("My Diet");
        diet.setCarbs(Diet.MEAL_LUNCH, UserInfoControl.CurrentUser.getTargetCarbs());
        diet.setFat(Diet.MEAL_LUNCH, UserInfoControl.CurrentUser.getTargetFat());
        diet.setProtein(Diet.MEAL_LUNCH, UserInfoControl.CurrentUser.getTargetProtein());
        this.getItems().put(diet.getId(), diet);
    }

    public String getName() {
        return TableDiets.NAME;
    }

}
