/*
 * Models a recipe as a named list of ingredient entries, each either a FoodData or a nested
 * RecipeData, and computes its totals by walking that list. The nutrient, calorie and weight
 * methods each sum the matching method of their entries. A RecipeData entry calls back into its
 * own Recipe, so the sums reach nested recipes at any depth and end at FoodData entries. clone
 * copies the recipe with cloned, freshly numbered entries, and containsRecipe searches the same
 * nesting for a given recipe.
 */
package com.pelnotec.healthengage.depression.food.beans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Recipe extends Entity implements INutrientDataProvider, Cloneable
{

        private String name;
        /**
         * Raw list of ingredient entries. The calculations count only FoodData and RecipeData
         * entries (the calorie methods count any INutrientDataProvider) and skip other objects. It
         * must be set before any calculation or clone, since they iterate it directly.
         */
        private List contents;
        /**
         * Number of portions the whole recipe yields; RecipeData divides this recipe's totals by
         * it to get per-portion values, so zero there gives Infinity or NaN.
         */
        private int maxPortions;
        private RecipeGroup group;
        private Cuisine cuisine;
        private RecipeMeal recipeMeal;
        private String preparation;
        private Rating rating;
        private int time;


        
        public String getName()
	{
            return name;
        }

        public void setName(String name)
	{
            this.name = name;
        }

        public List getContents()
	{
            return contents;
        }

        public void setContents(List contents)
	{
            this.contents = contents;
        }

        public int getMaxPortions()
	{
            return maxPortions;
        }

        public void setMaxPortions(int maxPortions)
	{
            this.maxPortions = maxPortions;
        }

        public RecipeGroup getGroup()
	{
            return group;
        }

        public void setGroup(RecipeGroup group)
	{
            this.group = group;
        }

    public String getPreparation() {
        return preparation;
    }

    public void setPreparation(String preparation) {
        // A null text is stored as an empty string, so getPreparation returns null only if this
        // setter was never called.
        if(preparation == null)
        {
            preparation = "";
        }
        this.preparation = preparation;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Cuisine getCuisine() {
        return cuisine;
    }

    public void setCuisine(Cuisine cuisine) {
        this.cuisine = cuisine;
    }

    public RecipeMeal getRecipeMeal() {
        return recipeMeal;
    }

    public void setRecipeMeal(RecipeMeal recipeMeal) {
        this.recipeMeal = recipeMeal;
    }

    @Override
    public Object clone()
    {
        Object rezult = null;
        try
        {
            // super.clone copies every field shallowly, including the contents reference; that
            // list is replaced below so the copy's entries are separate from the original's.
            rezult = super.clone();
            ((Recipe)rezult).setId(this.id);
            
            //clone all objects in content
            ArrayList list = new ArrayList();
            // The new id is the millisecond count followed by the suffix digits, e.g. 1700 ms with
            // suffix 0, 1, 2 gives "17000", "17001", "17002", so entries cloned in the same
            // millisecond get different ids.
            int suffix = 0;
            // Entries that are neither FoodData nor RecipeData are left out of the copy.
            for(int i = 0; i < contents.size(); i++)
            {
                Object obj = contents.get(i);
                if(obj instanceof FoodData)
                {
                    FoodData fd = (FoodData)((FoodData)obj).clone();
                    fd.setId(""+System.currentTimeMillis()+(suffix++));
                    list.add(fd);
                } else if(obj instanceof RecipeData)
                {
                    RecipeData rd = (RecipeData)((RecipeData)obj).clone();
                    rd.setId(""+System.currentTimeMillis()+(suffix++));
                    list.add(rd);
                }
            }
            ((Recipe)rezult).setContents(list);
            
            ((Recipe)rezult).setCuisine(this.cuisine);
            ((Recipe)rezult).setGroup(this.group);
            ((Recipe)rezult).setMaxPortions(this.maxPortions);
            ((Recipe)rezult).setName(this.name);
            ((Recipe)rezult).setPreparation(this.preparation);
            ((Recipe)rezult).setRating(this.rating);
            ((Recipe)rezult).setRecipeMeal(this.recipeMeal);
            ((Recipe)rezult).setTime(this.time);
        }
        catch(Exception ex)
        {
            // Any exception, such as a null contents list, is only logged. The result is then the
            // shallow super.clone copy, possibly still sharing the original list, or null if
            // super.clone itself failed.
            System.err.println("Error (Recipe.clone()):  " + ex);
        }
        return rezult;
    }

    public String toString()
    {
        // Returns the name, so it can be null.
        return this.getName();
    }

    /**
     * A RecipeData entry adds its sub-recipe's whole amount, not a portion share. For example, a
     * 4-portion sub-recipe holding 40 g of the nutrient and used at 1 portion adds 40 here, while
     * getWeight and getNutrientCalories scale by portions.
     */
    public double getNutrientAmount(Nutrient nutrient)
    {
        double rezult = 0;
        Iterator it = this.getContents().iterator();
        while(it.hasNext())
        {
            Object content = it.next();
            if(content instanceof FoodData)
            {
                FoodData foodData = (FoodData)content;
                rezult += foodData.getNutrientAmount(nutrient);
            }
            if(content instanceof RecipeData)
            {
                RecipeData recipeData = (RecipeData)content;
                rezult += recipeData.getNutrientAmount(nutrient);
            }
        }
        
        return rezult;
    }

    /**
     * Same summation as the Nutrient overload, with the id string passed unchanged to each entry.
     */
    public double getNutrientAmount(String id)
    {
        double rezult = 0;
        Iterator it = this.getContents().iterator();
        while(it.hasNext())
        {
            Object content = it.next();
            if(content instanceof FoodData)
            {
                FoodData foodData = (FoodData)content;
                rezult += foodData.getNutrientAmount(id);
            }
            if(content instanceof RecipeData)
            {
                RecipeData recipeData = (RecipeData)content;
                rezult += recipeData.getNutrientAmount(id);
            }
        }
        
        return rezult;
    }

    public double getNutrientCalories(Nutrient nutrient)
    {
        double rezult = 0;
        Iterator it = this.getContents().iterator();
        while(it.hasNext())
        {
            Object content = it.next();
            // A RecipeData entry adds its portion share. For example, 400 from a 4-portion
            // sub-recipe used at 1.5 portions adds 150.
            if(content instanceof INutrientDataProvider)
            {
                INutrientDataProvider nutrientDataProvider = (INutrientDataProvider)content;
                rezult += nutrientDataProvider.getNutrientCalories(nutrient);
            }            
        }
        
        return rezult;
    }

    /**
     * For a RecipeData entry this adds the sub-recipe's whole total rather than its portion share,
     * which RecipeData.getTotalCaloriesOnPortions gives. Each entry and its total are also printed
     * to standard output.
     */
    public double getTotalCalories()
    {
        double rezult = 0;
        Iterator it = this.getContents().iterator();
        while(it.hasNext())
        {
            Object content = it.next();
            if(content instanceof INutrientDataProvider)
            {
                INutrientDataProvider nutrientDataProvider = (INutrientDataProvider)content;
                rezult += nutrientDataProvider.getTotalCalories();
                System.out.println("object = " + nutrientDataProvider);
                System.out.println("calor  =vjyjgjkbz " + nutrientDataProvider.getTotalCalories()); 
            }
        }
        
        return rezult;
    }

    /**
     * A RecipeData entry adds its portion share of weight, e.g. an 800 g sub-recipe of 4 portions
     * used at 1.5 portions adds 300.
     */
    public double getWeight()
    {
        double rezult = 0;
        Iterator it = this.getContents().iterator();
        while(it.hasNext())
        {
            Object content = it.next();
            if(content instanceof FoodData)
            {
                FoodData foodData = (FoodData)content;
                rezult += foodData.getWeight();
            }
            if(content instanceof RecipeData)
            {
                RecipeData recipeData = (RecipeData)content;
                rezult += recipeData.getWeight();
            }
        }
        
        return rezult;
    }

    /**
     * Find if receipt recipe contains another recepie
     * @param recipe - recipe to search
     * @return is recepie contained
     */
    public boolean containsRecipe(Recipe recipe)
    {
        // A recipe counts as containing itself; the match is decided by equals.
        boolean rezult = this.equals(recipe);
        if(rezult == false)
        {
            // Depth-first search through nested RecipeData entries that stops at the first match.
            // For example, if A holds B and B holds C, A.containsRecipe(C) checks A, then B, then
            // C, and returns true. Each RecipeData must hold a non-null recipe. A chain that leads
            // back to an already visited recipe without matching would recurse until the stack
            // overflows.
            Iterator it = this.getContents().iterator();
            while(it.hasNext())
            {
                Object obj = it.next();
                if(obj instanceof RecipeData)
                {
                    Recipe innerRecipe = ((RecipeData)obj).getRecipe();
                    rezult = innerRecipe.containsRecipe(recipe);
                    if(rezult)
                        break;
                }
            }
        }
        return rezult;
    }
        
    
}
