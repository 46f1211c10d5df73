package com.pelnotec.healthengage.depression.food.settings.form.model;

import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class is required for the Settings dialog's highlight, selectable table, specified as "Non
 * Selected Nutrients" list.
 */

public class NutrientsListModel extends CollectionListModel
{
	/** List of all the default nutrients */
	private List allDefNutrients = XMLDB.getInstance().getTable( TableNutrients.NAME ).find( null );
	
	/** List of user's custom defined nutrients */
	private List userNutrients;
	
	/** List of default nutrients */
	private List defNutrients;

	/**
	 * Refresh the user's nutrients list and the default nutrient list.
	 * @param userNutrients user's custom nutrients
	 * @param defNutrients default nutrients
	 */
	public void refresh( List userNutrients, List defNutrients )
	{
		// The lists are kept by reference, not copied, so sort, add and remove change the caller's
		// lists in place.
		this.userNutrients = userNutrients;
		this.defNutrients = defNutrients;
		
		// Sort both lists and combine them
		sort();
	}
	
	/**
	 * Sorts each nutrient list by name and combines them into one, with the user nutrients
	 * first and the default nutrients after them.
	 */
	protected void sort()
	{
		// A name comparator that returns 0 for two nutrients keeps their order, because
		// Collections.sort is stable.
		Collections.sort( userNutrients, Nutrient.getNameComparator() );
		Collections.sort( defNutrients, Nutrient.getNameComparator() );
		
		// User nutrients always come before default nutrients, each group sorted by name. For
		// example, user [Zinc2] with defaults [Iron, Calcium] gives [Zinc2, Calcium, Iron].
		List rezult = new ArrayList();
		rezult.addAll( userNutrients );
		rezult.addAll( defNutrients );

		setItems( rezult );
	}
	
	/**
	 * Just combine two sublists of nutrients into one, without any sort/order what so ever.
	 */
	protected void noSort()
	{
		List rezult = new ArrayList();
		rezult.addAll( userNutrients );
		rezult.addAll( defNutrients );

		setItems( rezult );		
	}
	
	/**
	 * The object goes into the default or the user sublist only. The visible items change only
	 * after sort or noSort rebuilds them.
	 */
	public void add( Object o )
	{
		// Check to which nutrient list this object should be added to...
		if( allDefNutrients.contains( o ) )
			defNutrients.add( o );
		else
			userNutrients.add( o );
	}
	
	/**
	 * Which sublist is used depends on whether the object is in the full default table loaded when
	 * this model was built.
	 */
	public void remove( Object o )
	{
		// Check to which nutrient list this object comes from...
		if( allDefNutrients.contains( o ) )
			defNutrients.remove( o );
		else
			userNutrients.remove( o );
	}
}
