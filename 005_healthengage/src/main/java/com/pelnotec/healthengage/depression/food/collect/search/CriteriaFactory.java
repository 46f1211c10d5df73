package com.pelnotec.healthengage.depression.food.collect.search;

import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.collect.search.view.SearchCriteriaElement;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Creates search criterias
 *
 */
public class CriteriaFactory {
	private List allCriterias;
	private boolean isExists = false;
	
	public CriteriaFactory() {
		super();
	}
	
	/**
	 * Clears the stored criteria list
	 */
	public void reset() {
		allCriterias = null;
	}
	
	/**
	 * Gets all search criterias without those that are duplicated in the passed element list
	 * @param elements
	 * @return
	 */
	public List getAllCriterias(List elements) {
		// Each call builds a new list and drops the previous one. The "Name" string criterion
		// always comes first.
		allCriterias = new ArrayList();
		
		// Add general string search
		allCriterias.add(new StringSearchCriteria("Name"));
		
		// Add nutrient search criterias with comparison and weight searches
		List allNutrients = XMLDB.getInstance().getTable(TableNutrients.NAME).find(null); 
		// Nutrient criteria are added in name order. A nutrient with a null name would make the
		// sort throw.
		Collections.sort(allNutrients, new NutrientComparator());
		for (Iterator iterator = allNutrients.iterator(); iterator.hasNext();) {
			Nutrient nutrient = (Nutrient) iterator.next();
			
			// A nutrient is skipped if any element passed in already holds a
			// NutrientSearchCriteria with the same name. Elements holding other criteria are
			// ignored. The elements list must not be null, even when it is empty.
			isExists = false;
			for (int i=0; i<elements.size(); i++) {
				SearchCriteriaElement element = (SearchCriteriaElement)elements.get(i);
				Object criteria = element.getSearchCriteria();
				if (criteria instanceof NutrientSearchCriteria) {
					NutrientSearchCriteria nsc = (NutrientSearchCriteria)criteria;
					if (nsc.getName().equals(nutrient.getName())) {
						isExists = true;
						break;
					}						
				}
			}

			if (!isExists) {
				allCriterias.add(new NutrientSearchCriteria(nutrient));
			}
		}
		
		return allCriterias;
	}
	
	/**
	 * Creates a string search criteria on the name
	 * @return
	 */
	public static StringSearchCriteria createStringSearchCriteria() {
		return new StringSearchCriteria("Name");
	}
	
	/**
	 * Comparator to sort nutrients by name
	 *
	 */
	private class NutrientComparator implements Comparator
	{
	   /**
	    * This compares names with String.compareTo, so the order is case-sensitive and uppercase
	    * letters come first.
	    */
	   public int compare(Object obj1, Object obj2)
	   {
	      Nutrient nutrient1 = (Nutrient)obj1;
	      Nutrient nutrient2 = (Nutrient)obj2;
	      return nutrient1.getName().compareTo(nutrient2.getName());
	   }
	}
}
