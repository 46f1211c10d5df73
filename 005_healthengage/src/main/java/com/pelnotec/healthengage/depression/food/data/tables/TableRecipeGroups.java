/*
 * Builds one RecipeGroup for each entry of RecipeGroupsDef.RecipeGroupProp, using the property key
 * as its id and the value as its name, and stores it in the table's items under that id; getName
 * supplies the table's lookup name.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.food.beans.RecipeGroup;
import com.pelnotec.healthengage.depression.food.engage.RecipeGroupsDef;

import java.util.Enumeration;

public class TableRecipeGroups extends BaseTable {

	public static String NAME = "recipeGroups";

	public void init() {

		Enumeration keys = RecipeGroupsDef.RecipeGroupProp.keys();
		while (keys.hasMoreElements()) {
			// Appending an empty string turns the enumerated key into a String, and that same
			// string serves both for the property lookup and as the item id.
			String key = keys.nextElement() + "";
			String name = RecipeGroupsDef.RecipeGroupProp.getProperty(key);
			RecipeGroup recipeGroup = new RecipeGroup();
			recipeGroup.setId(key);
			recipeGroup.setName(name);
			getItems().put(recipeGroup.getId(), recipeGroup);
		}
	}

	public String getName() {

		return NAME;
	}

}
