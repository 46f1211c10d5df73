/*
 * Tracks the user's favourite foods and recipes. The persisted records are the FqFood and FqRecipe
 * vectors, which hold only ids, and init resolves those ids against the foods, custom foods and
 * recipes tables, so those must be registered before this one. save and delete update the vector,
 * its file and this table's map. The find methods scan the foods, custom foods or recipes tables
 * through findForFilters, pairing the caller's filter with one that accepts only objects held
 * here.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.comm.FqFood;
import com.pelnotec.healthengage.comm.FqFoodControl;
import com.pelnotec.healthengage.depression.food.beans.Entity;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodGroup;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeGroup;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.engage.FqRecipe;
import com.pelnotec.healthengage.depression.food.engage.FqRecipeControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Store user favourite foods and recipes map Key-Entity
 */
public class TableFavourites extends BaseTable {

    public static String NAME = "favourites";

    public void init() {
    	XMLDB db = XMLDB.getInstance();
        TableFoods tableFoods = (TableFoods) db.getTable(TableFoods.NAME);
        TableCustomFoods tableCustomFoods = (TableCustomFoods) db.getTable(TableCustomFoods.NAME);
        TableRecipes tableRecipes = (TableRecipes) db.getTable(TableRecipes.NAME);
        
    	Vector foodV = FqFoodControl.FqFoodVector;
    	Vector recipeV = FqRecipeControl.FqRecipeVector;
    	for (int i=0; i<foodV.size(); i++) {
	    	FqFood fqFood = (FqFood)foodV.get(i);
	    	int idFood = fqFood.getNDB_ID();
	    	long idCustomFood = fqFood.getMyFood_ID();
    		Food food = null;
    		// A non-zero NDB_ID marks a standard food. With NDB_ID 0, MyFood_ID is used instead:
    		// for example, MyFood_ID 42 looks up "42" in the custom foods table.
    		if (idFood != 0) {
    			food = (Food)tableFoods.get(idFood+"");
    		} else {
    			food = (Food)tableCustomFoods.get(idCustomFood+"");
    		}
    		// Keyed by entity id, so a later record with the same id string replaces the earlier
    		// one in the map.
    		this.getItems().put(food.getId(), food);
    	}
    	for (int i=0; i<recipeV.size(); i++) {
	    	FqRecipe fqRecipe = (FqRecipe)recipeV.get(i);
	    	long id = fqRecipe.getRecipeID();
    		Recipe recipe = (Recipe)tableRecipes.get(id+"");
    		this.getItems().put(recipe.getId(), recipe);
    	}
    	
    }

    /**
     * Each call appends a new record whose object id is the current time in milliseconds, without
     * checking for an existing favourite. Any entity that is not a Food is cast to Recipe, and its
     * group id must parse as an int.
     */
    public void save(Entity entity) {
    	if (entity instanceof Food) {
	    	Food food = (Food)entity;
	    	FqFood fqFood = new FqFood();
	    	fqFood.setObjID(new GregorianCalendar().getTime().getTime());
	    	fqFood.setCreateDate(new GregorianCalendar());
	    	FoodGroup group = food.getGroup();
	    	fqFood.setCategoryID(Integer.parseInt(group.getId()));
	    	// Recording custom foods by MyFood_ID only matches init, which picks the table by
	    	// whether NDB_ID is 0.
	    	if (food.isCustom()) {
	        	fqFood.setMyFood_ID(Long.parseLong(food.getId()));
	    	} else {
	        	fqFood.setNDB_ID(Integer.parseInt(food.getId()));
	    	}
	    	FqFoodControl.FqFoodVector.addElement(fqFood);
	    	try {
	    		FqFoodControl.saveFqFoodVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
	    	} catch(Exception e) {
	    		System.err.println("Fail to save fq food!\n"+e);
	    	}
	    	this.getItems().put(food.getId(), food);
    	} else {
	    	Recipe recipe = (Recipe)entity;
	    	FqRecipe fqRecipe = new FqRecipe();
	    	fqRecipe.setObjID(new GregorianCalendar().getTime().getTime());
	    	fqRecipe.setCreateDate(new GregorianCalendar());
	    	RecipeGroup group = recipe.getGroup();
	    	fqRecipe.setCategoryID(Integer.parseInt(group.getId()));
        	fqRecipe.setRecipeID(Long.parseLong(recipe.getId()));
	    	FqRecipeControl.FqRecipeVector.addElement(fqRecipe);
	    	try {
	    		FqRecipeControl.saveFqRecipeVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
	    	} catch(Exception e) {
	    		System.err.println("Fail to save fq recipe!\n"+e);
	    	}
	    	this.getItems().put(recipe.getId(), recipe);
    	}
    	
    }

    /**
     * Removes from this table and from the Fq vectors and files, so it stays removed after the
     * next init().
     */
    public void delete(Entity entity) {
    	if (entity instanceof Food) {
	    	Food food = (Food)entity;
	    	Vector foodV = FqFoodControl.FqFoodVector;
	    	// Iterating backwards lets remove(i) run without shifting entries still to be checked,
	    	// so every duplicate record is dropped.
	    	for (int i=foodV.size()-1; i>=0; i--) {
		    	FqFood fqFood = (FqFood)foodV.get(i);
		    	String key = fqFood.getNDB_ID() != 0 ? fqFood.getNDB_ID()+"" : fqFood.getMyFood_ID()+"";
		    	// A record matches only if its kind (NDB_ID zero or not) agrees with isCustom and
		    	// its key equals the id. This tells standard food 42 apart from custom food 42.
		    	if ((fqFood.getNDB_ID() == 0) == food.isCustom() && key.equals(food.getId())) {
		    		foodV.remove(i);
		    	}
	    	}
	    	try {
	    		FqFoodControl.saveFqFoodVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
	    	} catch(Exception e) {
	    		System.err.println("Fail to save fq food!\n"+e);
	    	}
    	} else {
	    	Vector recipeV = FqRecipeControl.FqRecipeVector;
	    	for (int i=recipeV.size()-1; i>=0; i--) {
		    	FqRecipe fqRecipe = (FqRecipe)recipeV.get(i);
		    	if ((fqRecipe.getRecipeID()+"").equals(entity.getId())) {
		    		recipeV.remove(i);
		    	}
	    	}
	    	try {
	    		FqRecipeControl.saveFqRecipeVector(com.pelnotec.healthengage.depression.SessionStore.CurrentUserHomeDir);
	    	} catch(Exception e) {
	    		System.err.println("Fail to save fq recipe!\n"+e);
	    	}
    	}
        this.getItems().remove(entity.getId());
    }

    /**
     * A null caller filter means no extra restriction. The two tables' results are joined and
     * sorted once when a comparator is given; otherwise the order follows each table's hash order.
     */
    public List findFavouriteFoods(Object filter, Comparator comparator) {
    	List rezult = new ArrayList();
    	XMLDB db = XMLDB.getInstance();
        TableCustomFoods tableCustomFoods = (TableCustomFoods)db.getTable(TableCustomFoods.NAME);
        TableFoods tableFoods = (TableFoods)db.getTable(TableFoods.NAME);

        Object favouritesFilter = this.getFavouritesFilter();
        rezult.addAll(tableFoods.findForFilters(new Object[]{favouritesFilter, filter}, null));
        rezult.addAll(tableCustomFoods.findForFilters(new Object[]{favouritesFilter, filter}, null));
        if (comparator != null) {
            Collections.sort(rezult, comparator);
        }
        return rezult;
    }

    public List findFavouriteRecipes(Object filter, Comparator comparator) {
    	List rezult = new ArrayList();
    	XMLDB db = XMLDB.getInstance();
        TableRecipes tableRecipes = (TableRecipes)db.getTable(TableRecipes.NAME);

        Object favouritesFilter = this.getFavouritesFilter();
        rezult.addAll(tableRecipes.findForFilters(new Object[]{favouritesFilter, filter}, comparator));
        if (comparator != null) {
            Collections.sort(rezult, comparator);
        }
        return rezult;
    }

    /**
     * equals calls Hashtable.containsValue on this table's current map. It therefore reflects
     * saves and deletes made after the filter was created, and each check scans every stored
     * value.
     */
    public Object getFavouritesFilter() {
    	Object rezult = (new Object() {
            public boolean equals(Object obj) {
            	Hashtable items = TableFavourites.this.getItems();
                boolean rezult = false;
                if (items.containsValue(obj)) {
                	rezult = true;
                }
                return rezult;
            }
        });
        return rezult;
    }

    public String getName() {
        return TableFavourites.NAME;
    }

}
