package com.pelnotec.healthengage.depression.food.settings.form.model;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;

import javax.swing.JList;

/**
 * This class is required for the Settings dialog's highlight, selectable table, specified as
 * "Selected Nutrients" list.
 */

public class SelectedNutrientsListModel extends CollectionListModel
{
	JList list;
	
	public SelectedNutrientsListModel( JList list )
	{
		// Set the list to initiate defult nutrient preference for this model...
		setItems( FoodModule.getSettings().getRawDefaultNutrients() );
		this.list = list;
		refresh();
	}
	
	/**
	 * Does nothing; the items are set once in the constructor.
	 */
	public void refresh()
	{
	}
	
	/**
	 * Moves up selected item.  The item at index 0 is not moved.
	 */
	public void moveUp( int index )
	{
		// Moving up by adding a copy at index - 1 shifts the original to index + 1, which is then
		// removed. For example, [A,B,C] with index 2 becomes [A,C,B,C] and then [A,C,B].
		if( index != 0 )
		{
			// Add from bottom to top...
			getItems().add( index - 1, getItems().get( index ) );
			// Remove from top to bottom...
			getItems().remove( index + 1 );
		}
	}

	/**
	 * Moves down selected item.  The last item is not moved.
	 */
	public void moveDown(int index)
	{
		// Moving down by adding a copy at index + 2 leaves the original at index, which is then
		// removed. For example, [A,B,C] with index 0 becomes [A,B,A,C] and then [B,A,C].
		if( index != getItems().size() - 1 )
		{
			// Add from bottom to top...
			getItems().add( index + 2, getItems().get( index ) );
			// Remove from top to bottom...
			getItems().remove( index );
		}
	}
	
	/**
	 * Add <code>Object</code> o to this list.
	 */
	public void add( Object o )
	{
		getItems().add( o );
	}
	
	/**
	 * Remove <code>Object</code> o from this list.
	 */
	public void remove( Object o )
	{
		getItems().remove( o );
	}
}
