/*
 * Mirrors the user's custom Diet objects held in the shared DietCustomControl.DietVector. init
 * copies them into the table by id. save, saveInDB and delete change the vector and then write it
 * to the current user's home directory through saveDietCustomVector. save and delete also change
 * this table's map, while saveInDB touches only the vector and the file. Write failures are
 * printed to standard error and not rethrown, so callers cannot tell whether persisting worked.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.Entity;
import com.pelnotec.healthengage.depression.food.engage.DietCustomControl;

import java.util.Vector;

public class TableCustomDiets extends BaseTable {

    public static String NAME = "customdiets";

    public void init() {
    	Vector dietV = DietCustomControl.DietVector;
        for (int i=0; i<dietV.size(); i++) {
            Diet diet = (Diet)dietV.get(i);
            this.getItems().put(diet.getId(), diet);
        }
    }

    /**
     * Removes only the first vector entry whose id matches ignoring case, then appends the new
     * diet. An edited diet therefore moves to the end of the vector.
     */
    public void save(Entity diet) {
    	this.getItems().put(diet.getId(), diet);
		System.out.println("SSS555");
		
		Vector dietV = DietCustomControl.DietVector;
		System.out.println("size1 = "+dietV.size());
		
		Diet dietNew = (Diet)diet;
		for (int i=0; i<dietV.size(); i++) {
			Diet d = (Diet)dietV.get(i);
			if (dietNew.getId().equalsIgnoreCase(d.getId())) {
				DietCustomControl.DietVector.remove(i);
				break;
			}
		}
		DietCustomControl.DietVector.add(dietNew);

		System.out.println("size1 = "+dietV.size());
		System.out.println("name = "+dietNew.getName());
		try {
			DietCustomControl.saveDietCustomVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
		} catch(Exception e) {
			System.err.println("Fail to save current user MyFood Objects!\n"+e);
		}
    }
    
    public void saveInDB(Entity diet) {
		System.out.println("SSS555");
		
		Vector dietV = DietCustomControl.DietVector;
		System.out.println("size1 = "+dietV.size());
		
		Diet dietNew = (Diet)diet;
		for (int i=0; i<dietV.size(); i++) {
			Diet d = (Diet)dietV.get(i);
			if (dietNew.getId().equalsIgnoreCase(d.getId())) {
				DietCustomControl.DietVector.remove(i);
				break;
			}
		}
		DietCustomControl.DietVector.add(dietNew);

		System.out.println("size1 = "+dietV.size());
		System.out.println("name = "+dietNew.getName());
		try {
			DietCustomControl.saveDietCustomVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
		} catch(Exception e) {
			System.err.println("Fail to save current user MyFood Objects!\n"+e);
		}
    	
    }

    
    /**
     * Removes from the map by exact id but from the vector by case-insensitive id, first match
     * only. The file is then rewritten even when nothing matched.
     */
    public void delete(Entity diet) {
        this.getItems().remove(diet.getId());
    	Vector dietV = DietCustomControl.DietVector;
    	Diet dietNew = (Diet)diet;
		for (int i=0; i<dietV.size(); i++) {
			Diet d = (Diet)dietV.get(i);
			if (dietNew.getId().equalsIgnoreCase(d.getId())) {
				DietCustomControl.DietVector.remove(i);
				break;
			}
		}
		try {
			DietCustomControl.saveDietCustomVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
		} catch(Exception e) {
			System.err.println("Fail to save current user MyFood Objects!\n"+e);
		}
    }

    public String getName() {
        return TableCustomDiets.NAME;
    }

}
