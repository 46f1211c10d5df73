/*
 * Backs the unit combo box of a nutrient criterion. The choices are built once, from the nutrient
 * of the criterion selected in the given criteria combo. The first choice is the nutrient's own
 * unit name, the second is "% goal", and for the four listed nutrient ids a third, "% goal, kcal",
 * is added. As with the type model, the selection lives in the parent criterion as an index.
 */
package com.pelnotec.healthengage.depression.food.collect.search.model;

import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.collect.search.NutrientSearchCriteria;
import com.pelnotec.healthengage.fw.ui.model.CollectionListModel;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JComboBox;

public class NutrientCriteriaUnitModel  extends CollectionListModel {

    NutrientSearchCriteria parent;
    Nutrient nutrient;
    
    public NutrientCriteriaUnitModel(NutrientSearchCriteria parent, JComboBox cmbCriteria){ 
        this.parent = parent;
        // The nutrient comes from the criteria combo's current item, not from the parent criterion
        // passed in.
        if (cmbCriteria.getSelectedItem() instanceof NutrientSearchCriteria){
            nutrient = ((NutrientSearchCriteria)cmbCriteria.getSelectedItem()).getNutrient();
        }
        
        List lstTypes = new LinkedList();
        lstTypes.add(nutrient.getUnitName());
        lstTypes.add("% goal");
        if (
                nutrient.getId().equals("205") ||
                nutrient.getId().equals("204") ||
                nutrient.getId().equals("203") ||
                nutrient.getId().equals("208")) {

            lstTypes.add("% goal, kcal");
        }
        setItems(lstTypes);
    }
    

    public Object getSelectedItem() {
        // The parent's unit is a position in this list: 0 is the nutrient's unit, 1 is "% goal",
        // and 2 is "% goal, kcal" when offered.
        return getItems().get(parent.getUnit());
    }

    public void setSelectedItem(Object anItem) {
        parent.setUnit(getItems().indexOf(anItem));
    }    
}
