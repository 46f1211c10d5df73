/*
 * Keeps the user's custom Nutrient objects in step with the shared
 * NutrientCustomControl.NutrientVector. init puts the vector's own objects into the table by id.
 * Each change is written to the current user's home directory through saveNutrientCustomVector,
 * with failures only printed to standard error.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.food.beans.Entity;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.engage.NutrientCustomControl;

import java.util.Vector;

/**
 * Store custom user nutrient map Key-Nutrient
 */

public class TableCustomNutrients extends BaseTable {

    public static String NAME = "customnutrients";

    public void init() {
    	Vector nutrientV = NutrientCustomControl.NutrientVector;
        for (int i=0; i<nutrientV.size(); i++) {
            Nutrient nutrient = (Nutrient)nutrientV.get(i);
            this.getItems().put(nutrient.getId(), nutrient);
        }
    }

    /**
     * Appends to the vector without checking for an entry with the same id. The map, keyed by id,
     * keeps only the latest object for that id.
     */
    public void save(Entity nutrient) {
    	this.getItems().put(nutrient.getId(), nutrient);
    	Nutrient nutrientNew = (Nutrient)nutrient;
    	NutrientCustomControl.NutrientVector.add(nutrientNew);
		try {
			NutrientCustomControl.saveNutrientCustomVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
		} catch(Exception e) {
			System.err.println("Fail to save current user Nutrient Objects!\n"+e);
		}
    }
    
    /**
     * Writes the vector as it stands without touching the map. Because init shares the same
     * Nutrient objects between map and vector, edits made to them through the table reach the
     * file.
     */
    public void save() {
		try {
			NutrientCustomControl.saveNutrientCustomVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
		} catch(Exception e) {
			System.err.println("Fail to save current user Nutrient Objects!\n"+e);
		}
    }
    
    /**
     * Removes only the first vector entry whose id matches ignoring case, then rewrites the file
     * even if nothing matched.
     */
    public void delete(Entity food) {
		this.getItems().remove(food.getId());
		Vector nutrientV = NutrientCustomControl.NutrientVector;
		Nutrient nutrientNew = (Nutrient)food;
		for (int i=0; i<nutrientV.size(); i++) {
			Nutrient n = (Nutrient)nutrientV.get(i);
			if (nutrientNew.getId().equalsIgnoreCase(n.getId())) {
				NutrientCustomControl.NutrientVector.remove(i);
				break;
			}
		}
		try {
			NutrientCustomControl.saveNutrientCustomVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
		} catch(Exception e) {
			System.err.println("Fail to save current user Nutrient Objects!\n"+e);
		}
    }

    public String getName() {
        return TableCustomNutrients.NAME;
    }

}
