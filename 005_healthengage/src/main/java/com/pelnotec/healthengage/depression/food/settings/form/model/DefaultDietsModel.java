package com.pelnotec.healthengage.depression.food.settings.form.model;

import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableDiets;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is required for the Settings dialog's highlight, selectable table, 
 * specified under "Default" Diets column.
 * <p/><em>
 * It's ok if List passed to the setItems function have a description String
 * object at index position 0.</em>
 */

public class DefaultDietsModel extends CollectionListModel {
	/**
	 * Retrieve default diets from the diets table and add the descriptive 
	 * String object, "Please select" to the list order.
	 *
	 */
	public DefaultDietsModel() {
		// Index 0 of the model is the "Please select" string and the diets start at index 1, so
		// selection code must not cast index 0 to Diet.
		List diets = XMLDB.getInstance().getTable( TableDiets.NAME ).find( null );
		List list = new ArrayList();
		list.add( "Please select" );	// Add descriptive String object to list of diets
		list.addAll( diets );

		// A table that returns no diets still leaves one row, the prompt.
		setItems( list );
	}
}
