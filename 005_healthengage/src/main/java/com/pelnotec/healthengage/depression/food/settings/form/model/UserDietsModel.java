package com.pelnotec.healthengage.depression.food.settings.form.model;

import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomDiets;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class is required for the Settings dialog's highlight, selectable table, specified as "User"
 * diets column.  Note this class is very similar to DefaultDietsModel but it reads the
 * user's custom diets table and keeps the diets sorted by name.
 */

public class UserDietsModel extends CollectionListModel {
	/**
	 * Retrieve user diets from the custom diets table and add the descriptive 
	 * String object, "Please select" to the list order.
	 *
	 */
	public UserDietsModel() {
		List diets = XMLDB.getInstance().getTable( TableCustomDiets.NAME ).find( null );
		// This sort is repeated by setItems below, which is why the prompt string matters there.
		Collections.sort( diets, new AlphaComparator() );

		List list = new ArrayList();
		list.add( "Please select" );	// Add descriptive String object to list of diets
		list.addAll( diets );

		setItems( list );
	}

	/**
	 * Sorts the items by diet name before setting them.
	 */
	public void setItems( List l )
	{
		// The comparator treats a non-Diet as equal to everything, and the stable sort then leaves
		// "Please select" at index 0 while the diets are ordered by name.
		Collections.sort( l, new AlphaComparator() );
		super.setItems( l );
	}

	/**
	 * Orders diets by name using the standard Java compareTo method.
	 */

	class AlphaComparator implements Comparator
	{
		/**
		 * Compares the names of two diets.  If objects being compared are not of the type
		 * Diet then 0 is returned.
		 */
		public int compare( Object o1, Object o2 )
		{
			// Diet names are compared case-sensitively with String.compareTo, so all upper-case
			// names come before lower-case ones. A null name throws.
			if( o1 instanceof Diet && o2 instanceof Diet )
				return( ((Diet) o1).getName().compareTo( ((Diet) o2).getName() ) );

			return( 0 );
		}
	}
}
