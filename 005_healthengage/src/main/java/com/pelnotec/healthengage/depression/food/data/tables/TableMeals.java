/*
 * Keeps the user's meals as Meal beans built from the MealDef records in
 * MealDefControl.MealVector, and writes them back to that vector and to disk. Loading binds each
 * stored food item to a Food from the foods table, or else from the custom foods table. Each
 * recipe item becomes a RecipeData holding a clone of the stored recipe, scaled to the eaten
 * portions. The two selection methods build the same kind of Meal list for a date range or a plan
 * date without storing it. Changes made through save(Entity) and delete reach disk only when
 * save() runs.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.food.beans.Entity;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.engage.FoodDataDef;
import com.pelnotec.healthengage.depression.food.engage.MealDef;
import com.pelnotec.healthengage.depression.food.engage.MealDefControl;
import com.pelnotec.healthengage.depression.food.engage.RecipeDataDef;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

public class TableMeals extends BaseTable
{
    public static String NAME = "meals";

    /**
     * Reads every MealDef in the session vector. The foods, custom foods and recipes tables must
     * already be filled, because each content item is resolved against them by id.
     */
    public void init()
    {
        Vector mealV = MealDefControl.MealVector;
        MealDef m;

        for (int i = 0; i < mealV.size(); i++)
        {
            m = (MealDef) mealV.get(i);

            Meal meal = new Meal();
            // The object id becomes the string key of the meal. save and delete find the MealDef
            // again by comparing this string with the id, ignoring case, and save parses it back
            // with Long.parseLong.
            meal.setId("" + m.getObjID());
            meal.setTime(m.getMealTime());

            List contOld = m.getContents();
            List contNew = new ArrayList();

            FoodData foodData;
            RecipeData recipeData;
            for (int j = 0; j < contOld.size(); j++)
            {
                Object obj = contOld.get(j);

                // Only FoodDataDef and RecipeDataDef items are carried over; any other kind of
                // content item is left out of the new list.
                if (obj instanceof FoodDataDef)
                {
                    FoodDataDef fd = (FoodDataDef) obj;

                    foodData = new FoodData();

                    Food defFood;

                    TableFoods tableFoods = (TableFoods) XMLDB.getInstance()
                            .getTable(TableFoods.NAME);
                    defFood = (Food) tableFoods.get(fd.getFoodId());
                    // Standard foods take priority: an id found in the foods table is never looked
                    // up among the custom foods.
                    if (defFood != null)
                    {
                        foodData.setFood(defFood);
                    }
                    else
                    {
                        TableCustomFoods customFoods = (TableCustomFoods) XMLDB
                                .getInstance().getTable(TableCustomFoods.NAME);

                        Food food = (Food) customFoods.get(fd.getFoodId());
                        if (food == null)
                        {
                            System.out
                                    .println(" !!!!! ERROR: Couldn't find food with id: "
                                            + fd.getFoodId()
                                            + " which had been added to meal.");
                            // continue drops only this item; the rest of the meal is still loaded.
                            continue;
                        }
                        
                        // A food found only in the custom table is always flagged custom, whatever
                        // flag it had before.
                        if (food.isCustom() == false)
                        {
                            food.setCustom(true);
                        }

                        foodData.setFood(food);
                    }
                    
                    // A serving id that is not a number, or out of range for this food, falls
                    // back to the default serving.
                    try
                    {
                        int servingId = Integer.parseInt(fd.getServingId());
                        Serving selServing = foodData.getFood().getServings()[servingId];
                        foodData.setServing(selServing);
                    }
                    catch(Exception ex)
                    {
                        Serving[] servings = foodData.getFood().getServings();
                        if (servings.length > 0)
                        {
                            foodData.setServing(servings[0]);
                        }
                        
                    }
                    

                    foodData.setAmount(fd.getAmount());

                    contNew.add(foodData);
                }
                else if (obj instanceof RecipeDataDef)
                {
                    RecipeDataDef rd = (RecipeDataDef) obj;

                    recipeData = new RecipeData();

                    TableRecipes tableRecipes = (TableRecipes) XMLDB
                            .getInstance().getTable(TableRecipes.NAME);

                    // The recipe is cloned so that scaling the ingredient amounts below does not
                    // change the shared recipe in the recipes table. An item with an unknown
                    // recipe id is dropped from the meal.
                    Recipe storedRecipe = (Recipe) tableRecipes.get(rd.getRecipeId());
                    if (storedRecipe == null)
                    {
                        continue;
                    }
                    Recipe defRecipe = (Recipe) storedRecipe.clone();

                    recipeData.setRecipe(defRecipe);
                    recipeData.setPortions(rd.getPortions());

                    // scale each ingredient to the eaten number of portions
                    for (int k = 0; k < recipeData.getRecipe().getContents()
                            .size(); k++)
                    {
                        Object obj1 = recipeData.getRecipe().getContents().get(
                                k);
                        if (obj1 instanceof FoodData)
                        {
                            FoodData fd = (FoodData) obj1;

                            // An initial amount of zero means the item has not been scaled yet, so
                            // its current amount is first recorded as the full-recipe amount.
                            // Every later scaling then starts from that value rather than from an
                            // already scaled amount.
                            if (fd.getInitialAmount() == 0)
                            {
                                fd.setInitialAmount(fd.getAmount());
                            }

                            // Example: a recipe for 4 portions holding 400 of an ingredient, eaten
                            // as 2 portions, gives 400 / 4 * 2 = 200.
                            fd.setAmount((fd.getInitialAmount() / recipeData
                                    .getRecipe().getMaxPortions())
                                    * recipeData.getPortions());
                        }
                    }

                    contNew.add(recipeData);
                }
            }

            meal.setContents(contNew);

            // Each meal is put under its id, so two MealDefs with the same object id leave only
            // the later one in the table.
            getItems().put(meal.getId(), meal);
        }
    }

    /**
     * Rebinds the contents of every loaded meal to the objects the other tables hold at the time
     * of the call. Each FoodData gets the Food now stored under its food id, and each RecipeData
     * gets a fresh clone of the stored recipe.
     */
    public void refreshItems()
    {
        Enumeration en = this.getItems().keys();
        Object key;
        Meal meal;
        List cont;
        
        System.out.println("\n\n\n\n\nREFRESH ITEMS ----------------------");
 
        for (int i=0; en.hasMoreElements(); i++) {
            System.out.println(i + " --------");
            key = en.nextElement();
            meal = (Meal) getItems().get(key);

            meal.getId();
            cont = meal.getContents();
            
            for (int j = 0; j < cont.size(); j++)
            {
                System.out.println(j + " --:");
                Object obj = cont.get(j);
                
                if (obj instanceof FoodData)
                {
                    FoodData foodData = (FoodData) obj;
                    Food defFood;

                    TableFoods tableFoods = (TableFoods) XMLDB.getInstance()
                            .getTable(TableFoods.NAME);
                    // The id is taken from the Food currently attached, so the lookup still works
                    // when that Food object is no longer the one held in the table.
                    defFood = (Food) tableFoods.get(foodData.getFood().getId());
                    if (defFood != null)
                    {
                        foodData.setFood(defFood);
                    }
                    else
                    {
                        TableCustomFoods customFoods = (TableCustomFoods) XMLDB
                                .getInstance().getTable(TableCustomFoods.NAME);
     
                        Food food = (Food) customFoods.get(foodData.getFood().getId());
                        // A food found in neither table keeps its current Food object rather than
                        // being removed from the meal.
                        if (food != null)
                        {
                            if (food.isCustom() == false)
                            {
                                food.setCustom(true);
                            }
                            foodData.setFood(food);
                        }
                    }
                }
                else if (obj instanceof RecipeData)
                {
                    RecipeData recipeData = (RecipeData) obj;

                    System.out.println("Recipe: " + recipeData.getRecipe().getName());
                    
                    TableRecipes tableRecipes = (TableRecipes) XMLDB
                            .getInstance().getTable(TableRecipes.NAME);

                    Recipe recipe = (Recipe) tableRecipes.get(recipeData.getRecipe().getId());
                    if(recipe == null)
                    {
                        return;
                    }
                    
                    Recipe defRecipe = (Recipe) (recipe).clone();
                    recipeData.setRecipe(defRecipe);
                }
             
            }
            
         
        }
        
    }
    
    /**
     * Builds fresh Meal beans for the meals MealDefControl selects between the two dates, returned
     * in the selection order. They are not added to this table, so save() does not write edits to
     * them unless they are first passed to save(Entity).
     */
    public Vector getSelectedMealVector(GregorianCalendar StartDate, GregorianCalendar EndDate)
    {
        
        Vector mealV = MealDefControl.getSelectedMealVector(StartDate, EndDate);
      
        Vector mealSelected = new Vector();
        MealDef m;

        for (int i = 0; i < mealV.size(); i++)
        {
            m = (MealDef) mealV.get(i);

            Meal meal = new Meal();
            meal.setId("" + m.getObjID());
            meal.setTime(m.getMealTime());

            List contOld = m.getContents();
            List contNew = new ArrayList();

            FoodData foodData;
            RecipeData recipeData;
            for (int j = 0; j < contOld.size(); j++)
            {
                Object obj = contOld.get(j);

                if (obj instanceof FoodDataDef)
                {
                    FoodDataDef fd = (FoodDataDef) obj;

                    foodData = new FoodData();

                    Food defFood;

                    TableFoods tableFoods = (TableFoods) XMLDB.getInstance()
                            .getTable(TableFoods.NAME);
                    defFood = (Food) tableFoods.get(fd.getFoodId());
                    if (defFood != null)
                    {
                        foodData.setFood(defFood);
                    }
                    else
                    {
                        TableCustomFoods customFoods = (TableCustomFoods) XMLDB
                                .getInstance().getTable(TableCustomFoods.NAME);

                        Food food = (Food) customFoods.get(fd.getFoodId());
                        if (food == null)
                        {
                            // Unlike init, an item whose food is in neither table is skipped
                            // without a message.
                            continue;
                        }
                        if (food.isCustom() == false)
                        {
                            food.setCustom(true);
                        }

                        foodData.setFood(food);
                    }
                    
                    try
                    {
                        int servingId = Integer.parseInt(fd.getServingId());
                        Serving selServing = foodData.getFood().getServings()[servingId];
                        foodData.setServing(selServing);
                    }
                    catch(Exception ex)
                    {
                    }
                    

                    foodData.setAmount(fd.getAmount());

                    contNew.add(foodData);
                }
                else if (obj instanceof RecipeDataDef)
                {
                    RecipeDataDef rd = (RecipeDataDef) obj;

                    recipeData = new RecipeData();

                    TableRecipes tableRecipes = (TableRecipes) XMLDB
                            .getInstance().getTable(TableRecipes.NAME);

                    Recipe storedRecipe = (Recipe) tableRecipes.get(rd.getRecipeId());
                    if (storedRecipe == null)
                    {
                        continue;
                    }
                    Recipe defRecipe = (Recipe) storedRecipe.clone();

                    recipeData.setRecipe(defRecipe);
                    recipeData.setPortions(rd.getPortions());

                    // Portions are scaled by the same rule as in init, starting from the recorded
                    // initial amount.
                    for (int k = 0; k < recipeData.getRecipe().getContents()
                            .size(); k++)
                    {
                        Object obj1 = recipeData.getRecipe().getContents().get(
                                k);
                        if (obj1 instanceof FoodData)
                        {
                            FoodData fd = (FoodData) obj1;

                            if (fd.getInitialAmount() == 0)
                            {
                                fd.setInitialAmount(fd.getAmount());
                            }

                            fd.setAmount((fd.getInitialAmount() / recipeData
                                    .getRecipe().getMaxPortions())
                                    * recipeData.getPortions());
                        }
                    }

                    contNew.add(recipeData);
                }
            }
            
           
            
            meal.setContents(contNew);
            
            mealSelected.add(meal);

        }
     
        return mealSelected;
    }


    /**
     * Performs the same conversion as getSelectedMealVector, but for the meals MealDefControl
     * selects as the plan for the given date; only the serving lookup differs.
     */
    public Vector getSelectedMealPlanVector(Date date)
    {
        
        Vector mealV = MealDefControl.getSelectedMealPlanVector(date);
      
        Vector mealSelected = new Vector();
        MealDef m;

        for (int i = 0; i < mealV.size(); i++)
        {
            m = (MealDef) mealV.get(i);

            Meal meal = new Meal();
            meal.setId("" + m.getObjID());
            meal.setTime(m.getMealTime());

            List contOld = m.getContents();
            List contNew = new ArrayList();

            FoodData foodData;
            RecipeData recipeData;
            for (int j = 0; j < contOld.size(); j++)
            {
                Object obj = contOld.get(j);

                if (obj instanceof FoodDataDef)
                {
                    FoodDataDef fd = (FoodDataDef) obj;

                    foodData = new FoodData();

                    Food defFood;

                    TableFoods tableFoods = (TableFoods) XMLDB.getInstance()
                            .getTable(TableFoods.NAME);
                    defFood = (Food) tableFoods.get(fd.getFoodId());
                    if (defFood != null)
                    {
                        foodData.setFood(defFood);
                    }
                    else
                    {
                        TableCustomFoods customFoods = (TableCustomFoods) XMLDB
                                .getInstance().getTable(TableCustomFoods.NAME);

                        Food food = (Food) customFoods.get(fd.getFoodId());
                        if (food == null)
                        {
                            continue;
                        }
                        if (food.isCustom() == false)
                        {
                            food.setCustom(true);
                        }

                        foodData.setFood(food);
                    }

                    // falls back to the default serving when the id is unreadable
                    int servingId = 0;
                    try {
                        servingId = Integer.parseInt(fd.getServingId());
                    } catch (Exception ex) { }
					// An out-of-range serving id also falls back to the default serving.
					Serving[] servings = foodData.getFood().getServings();
					// Example: with three servings (the default plus two measures), an id of 5 or
					// -1 becomes 0, while an id of 2 picks the second measure.
					if (servingId < 0 || servingId >= servings.length)
					{
						servingId = 0;
					}
					Serving selServing = servings[servingId];
					foodData.setServing(selServing);
                    foodData.setAmount(fd.getAmount());

                    contNew.add(foodData);
                }
                else if (obj instanceof RecipeDataDef)
                {
                    RecipeDataDef rd = (RecipeDataDef) obj;

                    recipeData = new RecipeData();

                    TableRecipes tableRecipes = (TableRecipes) XMLDB
                            .getInstance().getTable(TableRecipes.NAME);

                    Recipe storedRecipe = (Recipe) tableRecipes.get(rd.getRecipeId());
                    if (storedRecipe == null)
                    {
                        continue;
                    }
                    Recipe defRecipe = (Recipe) storedRecipe.clone();

                    recipeData.setRecipe(defRecipe);
                    recipeData.setPortions(rd.getPortions());

                    for (int k = 0; k < recipeData.getRecipe().getContents()
                            .size(); k++)
                    {
                        Object obj1 = recipeData.getRecipe().getContents().get(
                                k);
                        if (obj1 instanceof FoodData)
                        {
                            FoodData fd = (FoodData) obj1;

                            if (fd.getInitialAmount() == 0)
                            {
                                fd.setInitialAmount(fd.getAmount());
                            }

                            fd.setAmount((fd.getInitialAmount() / recipeData
                                    .getRecipe().getMaxPortions())
                                    * recipeData.getPortions());
                        }
                    }

                    contNew.add(recipeData);
                }
            }
            
           
            
            meal.setContents(contNew);
            
            mealSelected.add(meal);

        }
     
        return mealSelected;
    }
    

    /**
     * Writes the meals back into the session meal vector (removing empty
     * ones) and saves it for the current user.
     */
    public void save()
    {
        // Meals are visited in the hash order of the item keys, and new MealDefs are appended to
        // the vector in that order.
        Enumeration en = this.getItems().keys();
        Object key;
        Meal meal;
        MealDef mealD, md;

        while (en.hasMoreElements())
        {
            key = en.nextElement();
            meal = (Meal) getItems().get(key);

            String id = meal.getId();
            long time = meal.getTime();
            List cont = meal.getContents();

            // check to see it we had this meal in Session vector
            Vector mealV = MealDefControl.MealVector;
            mealD = null;

            // A meal with empty contents is not written; instead its MealDef, if there is one, is
            // removed from the vector below.
            if (cont.size() > 0)
            {

                boolean isSame = false;
                for (int i = 0; i < mealV.size(); i++)
                {
                    md = (MealDef) mealV.get(i);

                    // Ids are compared as strings, ignoring case, against the object id of each
                    // stored MealDef, and the first match is updated in place.
                    if (id.equalsIgnoreCase("" + md.getObjID()))
                    {
                        mealD = md;
                        isSame = true;
                        break;
                    }
                }

                // A meal with no stored MealDef gets a new one appended to the session vector, so
                // it is written on this save.
                if (!isSame)
                {
                    mealD = new MealDef();
                    MealDefControl.MealVector.addElement(mealD);
                }

                // The id must be a number; otherwise Long.parseLong throws NumberFormatException
                // and save stops before the file is written.
                mealD.setObjID(Long.parseLong(id));
                mealD.setMealTime(time);

                // The contents are rebuilt from scratch, so items removed from the meal disappear
                // from the MealDef as well.
                List contNew = new ArrayList();

                FoodData foodData;
                FoodDataDef fd;
                RecipeData recipeData;
                RecipeDataDef rd;

                for (int j = 0; j < cont.size(); j++)
                {
                    Object obj = cont.get(j);
                    if (obj instanceof FoodData)
                    {
                        foodData = (FoodData) obj;

                        fd = new FoodDataDef();
                        fd.setFoodId(foodData.getFood().getId());
                        Serving currServ = foodData.getServing();
                        // Every food item must have a serving, otherwise this throws
                        // NullPointerException; items of a food without any serving fail
                        // here.
                        fd.setServingId(currServ.getId());
                        fd.setAmount(foodData.getAmount());

                        contNew.add(fd);
                    }
                    else if (obj instanceof RecipeData)
                    {
                        recipeData = (RecipeData) obj;

                        rd = new RecipeDataDef();
                        rd.setRecipeId(recipeData.getRecipe().getId());
                        // Only the recipe id and portions are stored. The scaled ingredient
                        // amounts are recomputed from the stored recipe when meals are loaded
                        // again.
                        rd.setPortions(recipeData.getPortions());

                        contNew.add(rd);
                    }
                }

                mealD.setContents(contNew);
            }
            else
            {
                // Only the first MealDef with the matching id is removed.
                for (int i = 0; i < mealV.size(); i++)
                {
                    md = (MealDef) mealV.get(i);

                    if (id.equalsIgnoreCase("" + md.getObjID()))
                    {
                        mealV.remove(i);
                        break;
                    }
                }
            }

        }
        
        // The whole session vector is written, including MealDefs that have no meal in this table.
        // A failure is only printed to standard error and is not passed to the caller.
        try
        {
            MealDefControl.saveMealVector(SessionStore.CurrentUserHomeDir);
        }
        catch (Exception e)
        {
            System.err.println("Fail to save current user Meal Objects!\n" + e);
        }
    }

    /**
     * Filter whose equals matches meals within one day from startDate.
     */
    public static Object getDateFilter(final long startDate)
    {
        Object rezult = null;

        // 86400000 ms is 24 hours, and the window is half-open: a meal at startDate matches, while
        // one exactly 24 hours later falls into the next window.
        final long stopDate = startDate + 86400000;

        rezult = new Object()
        {
            public boolean equals(Object obj)
            {
                boolean rezult = false;

                long time = ((Meal) obj).getTime();
                if ((time >= startDate) && (time < stopDate))
                {
                    rezult = true;
                }

                return rezult;
            }
        };

        return rezult;
    }

    /**
     * Orders meals by time. Long.compare gives the sign without the overflow that subtracting two
     * long times could cause, and a false flag swaps the operands so the largest time comes first.
     */
    public static Comparator getTimeComparator(final boolean ascending)
    {
        Comparator rezult = new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                int rezult = 0;

                Meal m1 = (Meal) o1;
                Meal m2 = (Meal) o2;

                if (ascending)
                {
                    rezult = Long.compare(m1.getTime(), m2.getTime());
                }
                else
                {
                    rezult = Long.compare(m2.getTime(), m1.getTime());
                }

                return rezult;
            }
        };

        return rezult;
    }

    /**
     * Looks up a meal by its string id among the loaded items only, not in the session vector.
     */
    public Object get(String id)
    {
        return getItems().get(id);
    }

    /**
     * Adds or replaces the meal in memory only; it reaches the session vector and disk on the next
     * save().
     */
    public void save(Entity entity)
    {
        getItems().put(entity.getId(), entity);
    }

    /**
     * Removes the meal from the table and at once drops the first MealDef with the same id from
     * the session vector. The file still holds the meal until save() runs.
     */
    public void delete(Entity entity)
    {
        getItems().remove(entity.getId());
        Vector mealV = MealDefControl.MealVector;
        for (int i = 0; i < mealV.size(); i++)
        {
            if (entity.getId().equalsIgnoreCase("" + ((MealDef) mealV.get(i)).getObjID()))
            {
                mealV.remove(i);
                break;
            }
        }
    }

    public String getName()
    {
        return NAME;
    }
}
