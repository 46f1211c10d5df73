/*
 * Builds one RecipeMeal for each entry of RecipeMealsDef.RecipeMealProp, using the property key as
 * its id and the value as its name, and stores it in the table's items under that id; getName
 * supplies the table's lookup name.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.food.beans.RecipeMeal;
import com.pelnotec.healthengage.depression.food.engage.RecipeMealsDef;

import java.util.Enumeration;

public class TableRecipeMeals extends BaseTable {
	public static String NAME = "recipeMeals";

	public void init() {
		Enumeration keys = RecipeMealsDef.RecipeMealProp.keys();
		while (keys.hasMoreElements()) {
			// Appending an empty string turns the enumerated key into a String, and that same
			// string is used both for the property lookup and as the item id.
			String key = keys.nextElement() + "";
			String name = RecipeMealsDef.RecipeMealProp.getProperty(key);
			RecipeMeal recipeMeal = new RecipeMeal();
			recipeMeal.setId(key);
			recipeMeal.setName(name);
			getItems().put(recipeMeal.getId(), recipeMeal);
		}
	}

	public String getName() {
		 
		return NAME;
	}

}
