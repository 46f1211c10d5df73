/*
 * Combo box model that lists the servings of a food entry and holds its chosen serving, reading
 * and writing both through the FoodData. When built from a RecipeData, foodData stays null and the
 * model shows one fixed "portion(s)" entry and ignores selection.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.Serving;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Combo box model to hold servings and amounts in the FoodData
 *
 */
public class ServingsListModel extends AbstractListModel implements ComboBoxModel {
	private FoodData foodData;
	private RecipeData recipeData;

	public ServingsListModel(FoodData foodData) {
		this.foodData = foodData;
	}
	
	public ServingsListModel(RecipeData recipeData) {
		this.recipeData = recipeData;
	}

	/* (non-Javadoc)
	 * @see javax.swing.ListModel#getSize()
	 */
	public int getSize() {
		// A null foodData means the recipe constructor was used, so the list holds exactly one
		// entry: the fixed label.
		if (foodData == null) return 1;
		return foodData.getFood().getServings().length;
	}

	/* (non-Javadoc)
	 * @see javax.swing.ListModel#getElementAt(int)
	 */
	public Object getElementAt(int index) {
		if (foodData == null) return "portion(s)";
		// The index must lie within the servings array; getSize reports that array's length as the
		// bound.
		return foodData.getFood().getServings()[index];
	}

	/* (non-Javadoc)
	 * @see javax.swing.ComboBoxModel#getSelectedItem()
	 */
	public Object getSelectedItem() {
		if (foodData == null) return "portion(s)"; 
		return foodData.getServing();
	}

	/* (non-Javadoc)
	 * @see javax.swing.ComboBoxModel#setSelectedItem(java.lang.Object)
	 */
	public void setSelectedItem(Object anItem) {
		// The item must be a Serving or the cast throws ClassCastException; in recipe mode the
		// call is ignored.
		if (foodData != null) foodData.setServing((Serving)anItem);
	}

}
