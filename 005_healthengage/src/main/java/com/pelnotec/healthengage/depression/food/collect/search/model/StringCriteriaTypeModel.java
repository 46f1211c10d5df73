/*
 * Backs the combo box that picks how a text criterion matches. The choices are fixed in list
 * order: "contains", "starts with", "ends with", "does not contain". The chosen entry is kept in
 * the parent criterion as its index, so "ends with" is stored as 2.
 */
package com.pelnotec.healthengage.depression.food.collect.search.model;

import com.pelnotec.healthengage.depression.food.collect.search.StringSearchCriteria;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;

import java.util.LinkedList;
import java.util.List;

public class StringCriteriaTypeModel extends CollectionListModel {

    StringSearchCriteria parent;
    
    public StringCriteriaTypeModel(StringSearchCriteria parent){ 
        this.parent = parent;
        List lstTypes = new LinkedList();
        lstTypes.add("contains");
        lstTypes.add("starts with");
        lstTypes.add("ends with");
        lstTypes.add("does not contain");
        setItems(lstTypes);
    }
    

    public Object getSelectedItem() {
        return getItems().get(parent.getType());
    }

    public void setSelectedItem(Object anItem) {
        // Reading and writing go through the parent, so any combo showing this model reflects the
        // criterion's current type.
        parent.setType(getItems().indexOf(anItem));
    }    

    
}
