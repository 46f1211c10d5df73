/*
 * Backs the combo box that picks how a nutrient criterion compares its value. The four choices are
 * fixed in list order: "between", "more than", "less than", "exactly". The selection is not held
 * here; it is read from and written to the parent criterion as an index into that list.
 */
package com.pelnotec.healthengage.depression.food.collect.search.model;

import com.pelnotec.healthengage.depression.food.collect.search.NutrientSearchCriteria;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;

import java.util.LinkedList;
import java.util.List;

public class NutrientCriteriaTypeModel extends CollectionListModel {
    NutrientSearchCriteria parent;
    
    public NutrientCriteriaTypeModel(NutrientSearchCriteria parent1){ 
        parent = parent1;
        List lstTypes = new LinkedList();
        lstTypes.add("between");
        lstTypes.add("more than");
        lstTypes.add("less than");
        lstTypes.add("exactly");
        setItems(lstTypes);
    }
    

    public Object getSelectedItem() {
        return getItems().get(parent.getType());
    }

    public void setSelectedItem(Object anItem) {
        // The item's list position becomes the criterion's type, so choosing "less than" stores 2.
        parent.setType(getItems().indexOf(anItem));
    }    
    

}
