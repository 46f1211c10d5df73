package com.pelnotec.healthengage.depression.food.settings.form.model;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomNutrients;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;

import java.util.List;

/**
 * This class is required for the Settings dialog's highlight, selectable table, specified as "Non
 * Selected Nutrients" list.  Most of this work is handled by the parent class NutrientsListModel
 * where this list model simply prepopulates it.
 */

public class NonSelectedNutrientsListModel extends NutrientsListModel
{
	/**
	 * The constructor loads the list at once, so both database tables must be readable when the
	 * model is created.
	 */
	public NonSelectedNutrientsListModel()
	{
		// Prepopulate the list (but don't select anything, yet...)
		refresh();
	}

	/**
	 * Refreshes both the user's nutrients table as well as the defulat nutrient table
	 * from the XMLDB database.
	 */
	public void refresh()
	{
		// Read in list of user's custom nutrients
		List userNutrients = XMLDB.getInstance().getTable( TableCustomNutrients.NAME ).find( null );

		// Read in list of default nutrients
		List defNutrients = XMLDB.getInstance().getTable( TableNutrients.NAME ).find( null );

		// Add all nutrients retrieved to the list box
		refresh( userNutrients, defNutrients );
		
		// Remove those nutrients from list box, that are default nutrients already
		getItems().removeAll( FoodModule.getSettings().getDefaultNutrients() );
	}
}
