package com.pelnotec.healthengage.depression.food.settings.form.model;

import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is required for the Settings dialog's highlight, selectable table, specified next to
 * the "Diet type:" text label.
 */

public class DietTypeModel extends CollectionListModel {
	/**
	 * The highlight, selectible table is simply a list of text entries that can be highlighted and selected.  No data
	 * tier is involved and so in order to populate the table correctly, a model is required to hold each list name.
	 *
	 */
	public DietTypeModel() {
		// The order of these entries gives each diet type its row index; reordering them changes
		// which type a selected index means.
		List items = new ArrayList();

		items.add( "Amount based" );
		items.add( "Percentage based" );
		items.add( "Nutrient Percentage based" );
		items.add( "Day Percentage based" );

		setItems( items );
	}
}
