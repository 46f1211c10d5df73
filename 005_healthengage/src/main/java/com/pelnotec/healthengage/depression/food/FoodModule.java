/*
 * Sets up the food module's data store by creating one object per food table and registering each
 * with the shared XMLDB singleton, under the name that table reports. init fetches the singleton
 * once and passes it to fourteen per-table methods in a fixed order, starting with food groups and
 * nutrients and ending with diets and custom diets. Each per-table method is public and can also
 * register a single table against any XMLDB passed in. getSettings is separate and builds a
 * FoodSettings object, returning null when that fails.
 */
package com.pelnotec.healthengage.depression.food;

import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCuisines;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomDiets;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomNutrients;
import com.pelnotec.healthengage.depression.food.data.tables.TableDiets;
import com.pelnotec.healthengage.depression.food.data.tables.TableFavourites;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoodGroups;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.depression.food.data.tables.TableRatings;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipeGroups;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipeMeals;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipes;
import com.pelnotec.healthengage.depression.food.settings.FoodSettings;

/**
 * Represent module entry.
 */
public class FoodModule {

    /**
     * Initialze tables.
     */
    public void init() {
        // One instance is fetched and shared by all the registration calls below, so every table
        // lands in the same store.
        XMLDB dbInst = XMLDB.getInstance();
        
        // Registration runs as food groups, then nutrients and foods each followed by their custom
        // variants, then cuisines, ratings, recipe meals, recipe groups, recipes, favourites and
        // meals, and finally the two diet tables. Calling init again creates fresh table objects
        // and registers them under the same names.
        initTableFoodGroups(dbInst);
        initTableNutrients(dbInst);
        initTableCustomNutrients(dbInst);
        initTableFoods(dbInst);
        initTableCustomFoods(dbInst);
        initTableCuisines(dbInst);
        initTableRatings(dbInst);
        initTableRecipeMeals(dbInst);
        initTableRecipeGroups(dbInst);
        initTableRecipe(dbInst);
        initTableFavourites(dbInst);
        initTableMeals(dbInst);
        initTableDiets(dbInst);
        initTableCustomDiets(dbInst);
    }
    
    /**
     * Initialize diets table.
     */
    public void initTableDiets(XMLDB dbInst) {
        // A new table object is created on every call; nothing here checks whether the store
        // already holds one.
        TableDiets table = new TableDiets();
        // The key comes from the table object itself, so the registered name always matches what
        // the table reports; every other per-table method follows this same two-step pattern.
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initialize custom diets table.
     */
    public void initTableCustomDiets(XMLDB dbInst) {
        TableCustomDiets table = new TableCustomDiets();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initialize meal table.
     */
    public void initTableMeals(XMLDB dbInst) {
        TableMeals table = new TableMeals();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initialize food group table.
     */
    public void initTableFoodGroups(XMLDB dbInst) {
        TableFoodGroups table = new TableFoodGroups();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initialize nutrients table.
     */
    public void initTableNutrients(XMLDB dbInst) {
        TableNutrients table = new TableNutrients();
        dbInst.registerTable(table.getName(), table);
    }

    /**
     * Initialize custom nutrients table.
     */
    public void initTableCustomNutrients(XMLDB dbInst) {
        TableCustomNutrients table = new TableCustomNutrients();
        dbInst.registerTable(table.getName(), table);
    }

    /**
     * initialize foods table
     */
    public void initTableFoods(XMLDB dbInst) {
        TableFoods table = new TableFoods();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initialize custom foods table.
     */
    public void initTableCustomFoods(XMLDB dbInst) {
        TableCustomFoods table = new TableCustomFoods();
        dbInst.registerTable(table.getName(), table);
    }

    /**
     * Initialize cuisines table.
     */
    public void initTableCuisines(XMLDB dbInst) {
        TableCuisines table = new TableCuisines();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initialize ratings table.
     */
    public void initTableRatings(XMLDB dbInst) {
        TableRatings table = new TableRatings();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initialize recipe meals table.
     */
    public void initTableRecipeMeals(XMLDB dbInst) {
        TableRecipeMeals table = new TableRecipeMeals();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initialize recipe groups table.
     */
    public void initTableRecipeGroups(XMLDB dbInst) {
        TableRecipeGroups table = new TableRecipeGroups();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initializa recipe table.
     */
    public void initTableRecipe(XMLDB dbInst) {
        TableRecipes table = new TableRecipes();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * Initialize Favourites table.
     */
    public void initTableFavourites(XMLDB dbInst) {
        TableFavourites table = new TableFavourites();
        dbInst.registerTable(table.getName(), table);
    }
    
    /**
     * @return the FoodSettings object for FoodModule.
     */
    public static FoodSettings getSettings() {
        FoodSettings rezult = null;

        // Any exception from the FoodSettings constructor is caught, printed with the ERR7 tag and
        // a stack trace, and then swallowed.
        try {
            rezult = new FoodSettings();
        } catch(Exception e) {
            System.out.println("ERR7: " + e);
            e.printStackTrace();
        }
        
        // This is null when construction failed, so callers must check it before use; each call
        // builds a new FoodSettings rather than returning a shared one.
        return rezult;
    }
}
