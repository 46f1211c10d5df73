/*
 * Describes a search bound on one nutrient: a comparison type, a unit, one or two bound values and
 * a weight. getFilter returns an object whose equals wraps a Food or Recipe into FoodData or
 * RecipeData, converts its nutrient amount to the chosen unit using the current diet from
 * FoodModule settings, and tests the result against the bounds. Static helpers build string
 * filters that test an object's toString the same way, through equals. The two text models parse
 * user input into the bounds and reject non-positive numbers.
 */
package com.pelnotec.healthengage.diet.food.collect.search;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.fw.ui.model.ITextModel;
import com.pelnotec.healthengage.fw.util.NumberHelper;

public class NutrientSearchCriteria
        extends SearchCriteria
{
    /**
     * Comparison kinds read by the filter's second switch; the default field value 0 selects
     * TYPE_BETWEEN.
     */
    public static final int TYPE_BETWEEN = 0;

    public static final int TYPE_MORE_THAN = 1;

    public static final int TYPE_LESS_THAN = 2;

    public static final int TYPE_EXACTLY = 3;

    /**
     * Units read by the filter's first switch to decide how the raw nutrient amount becomes the
     * compared number; the default field value 0 selects UNIT_G_ML.
     */
    public static final int UNIT_G_ML = 0;

    public static final int UNIT_PERCENT_DAILY_GOAL = 1;

    public static final int UNIT_PERCENT_DAILY_GOAL_CALORIES = 2;

    private int type;

    private int unit;

    /**
     * Lower or single bound; value2 is read only by TYPE_BETWEEN, as the upper bound.
     */
    private double value1;

    private double value2;

    private Nutrient nutrient;

    /**
     * Copied into each FoodData or RecipeData wrapper the filter builds, before the nutrient
     * amount is asked for.
     */
    private double weight;

    public Nutrient getNutrient()
    {
        return nutrient;
    }

    /**
     * The nutrient's name becomes the criteria name, so nutrient must be non-null;
     * SearchCriteria.equals then treats two criteria of this class with the same nutrient name as
     * equal.
     */
    protected NutrientSearchCriteria(Nutrient nutrient)
    {
        super(nutrient.getName());
        this.nutrient = nutrient;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getUnit()
    {
        return unit;
    }

    public void setUnit(int unit)
    {
        this.unit = unit;
    }

    public double getValue1()
    {
        return value1;
    }

    public void setValue1(double value1)
    {
        this.value1 = value1;
    }

    public double getValue2()
    {
        return value2;
    }

    public void setValue2(double value2)
    {
        this.value2 = value2;
    }

    public double getWeight()
    {
        return this.weight;
    }

    public void setWeight(double weight)
    {
        this.weight = weight;
    }

    /**
     * The returned object reads this criteria's fields each time equals runs, so later changes
     * through the setters or text models also affect a filter already handed out.
     */
    public Object getFilter()
    {
        Object rezult = null;

        rezult = new Object() {

            public boolean equals(Object obj)
            {
                // Starts true, so an argument that is neither Food nor Recipe passes the filter
                // without any check.
                boolean rezult = true;
                INutrientDataProvider objectToCompare = null;
                if (obj instanceof Food)
                {
                    // A Food is measured as one default serving: the first entry of getServings
                    // and that serving's default amount.
                    FoodData foodData = new FoodData();
                    foodData.setId("" + System.currentTimeMillis());
                    foodData.setFood((Food) obj);
                    foodData
                            .setServing(((Food) obj).getServings()[0]);
                    foodData.setAmount(((Food) obj)
                            .getServings()[0].getDefaultAmount());
                    foodData.setWeight(NutrientSearchCriteria.this.weight);
                    objectToCompare = foodData;
                }
                if (obj instanceof Recipe)
                {
                    RecipeData recipeData = new RecipeData();
                    recipeData.setRecipe((Recipe) obj);
                    // A Recipe is measured as a single portion.
                    recipeData.setPortions(1.0);
                    recipeData.setWeight(NutrientSearchCriteria.this.weight);
                    objectToCompare = recipeData;
                }

                if (objectToCompare != null)
                {
                    double amount = 0.0;
                    // A unit value outside the three constants leaves amount at 0.0, which is
                    // still compared against the bounds.
                    switch (NutrientSearchCriteria.this.unit)
                    {
                        case UNIT_G_ML:
                            amount = objectToCompare
                                    .getNutrientAmount(NutrientSearchCriteria.this.nutrient);
                            break;
                        case UNIT_PERCENT_DAILY_GOAL:
                            {
                                double objectAmount = objectToCompare
                                        .getNutrientAmount(NutrientSearchCriteria.this.nutrient);
                                double dietNutrient = 0.0;

                                Diet diet = FoodModule.getSettings().getDiet();

                                // The nutrient id picks a matching diet total; ids not listed here
                                // leave dietNutrient at 0.0 for the fallback below.
                                if (NutrientSearchCriteria.this.nutrient.getId().equals(
                                        "205"))
                                    dietNutrient = diet
                                            .getTotalCarbs();
                                if (NutrientSearchCriteria.this.nutrient.getId().equals(
                                        "204"))
                                    dietNutrient = diet.getTotalFat();
                                if (NutrientSearchCriteria.this.nutrient.getId().equals(
                                        "203"))
                                    dietNutrient = diet
                                            .getTotalProtein();
                                if (NutrientSearchCriteria.this.nutrient.getId().equals(
                                        "208"))
                                    dietNutrient = diet
                                            .getTotalCalories();

                                // Falls back to the diet's own amount of this nutrient when no
                                // total was picked or the picked total was zero.
                                if (dietNutrient == 0.0)
                                    dietNutrient = diet
                                            .getNutrientAmount(NutrientSearchCriteria.this.nutrient);

                                // Percent of the diet goal: 15 in the object against a goal of 60
                                // gives 100 * 15 / 60 = 25; a goal of zero or less keeps amount at
                                // 0.0.
                                if (dietNutrient > 0.0)
                                    amount = (100 * objectAmount / dietNutrient);
                                break;
                            }
                        case UNIT_PERCENT_DAILY_GOAL_CALORIES:
                            {
                                double objectAmount = objectToCompare
                                        .getNutrientAmount(NutrientSearchCriteria.this.nutrient);
                                double dietNutrient = 0.0;
                                double dietNutrientKCal = 0.0;
                                Diet diet = FoodModule.getSettings().getDiet();

                                // Only these three ids set both a diet total and its kcal figure;
                                // for any other nutrient dietNutrient stays 0.0, so amount stays
                                // 0.0.
                                if (NutrientSearchCriteria.this.nutrient.getId().equals(
                                        "205"))
                                {
                                    dietNutrient = diet
                                            .getTotalCarbs();
                                    dietNutrientKCal = diet
                                            .getTotalCarbsKCal();
                                }
                                if (NutrientSearchCriteria.this.nutrient.getId().equals(
                                        "204"))
                                {
                                    dietNutrient = diet.getTotalFat();
                                    dietNutrientKCal = diet
                                            .getTotalFatKCal();
                                }
                                if (NutrientSearchCriteria.this.nutrient.getId().equals(
                                        "203"))
                                {
                                    dietNutrient = diet
                                            .getTotalProtein();
                                    dietNutrientKCal = diet
                                            .getTotalProteinKCal();
                                }
                                // Scales the object amount by the diet's kcal per unit of this
                                // nutrient: 30 against a total of 300 with 1200 kcal gives 30 *
                                // 1200 / 300 = 120.
                                if (dietNutrient > 0.0)
                                    amount = (objectAmount * dietNutrientKCal / dietNutrient);
                                break;
                            }
                    }
                    // Apply filter criteria
                    switch (NutrientSearchCriteria.this.type)
                    {
                        // Both bounds are inclusive: with value1 10 and value2 20, an amount of 20
                        // passes and 20.5 fails.
                        case TYPE_BETWEEN:
                            if (amount < NutrientSearchCriteria.this.value1 ||
                                    amount > NutrientSearchCriteria.this.value2)
                                rezult = false;
                            break;
                        // Inclusive lower bound: an amount equal to value1 passes.
                        case TYPE_MORE_THAN:
                            if (amount < NutrientSearchCriteria.this.value1)
                                rezult = false;
                            break;
                        // Inclusive upper bound: an amount equal to value1 passes.
                        case TYPE_LESS_THAN:
                            if (amount > NutrientSearchCriteria.this.value1)
                                rezult = false;
                            break;
                        // Passes only when amount equals value1 exactly as a double; a type
                        // outside the four constants rejects nothing.
                        case TYPE_EXACTLY:
                            if (amount != NutrientSearchCriteria.this.value1)
                                rezult = false;
                            break;
                    }
                }

                return rezult;
            }
        };

        return rezult;
    }

    /**
     * Matches when the argument's toString contains the string anywhere, case-sensitively; the
     * argument must be non-null since toString is called on it.
     */
    public static Object getContainsFilter(final String string)
    {
        return new Object() {

            public boolean equals(Object obj)
            {
                boolean rezult = false;

                String objStr = obj.toString();
                if (objStr.indexOf(string) >= 0)
                    rezult = true;

                return rezult;
            }
        };
    }

    /**
     * Case-sensitive prefix match on the argument's toString.
     */
    public static Object getStartsWithFilter(final String string)
    {
        return new Object() {

            public boolean equals(Object obj)
            {
                boolean rezult = false;

                String objStr = obj.toString();
                if (objStr.startsWith(string))
                    rezult = true;

                return rezult;
            }
        };
    }

    /**
     * Case-sensitive suffix match on the argument's toString.
     */
    public static Object getEndsWithFilter(final String string)
    {
        return new Object() {

            public boolean equals(Object obj)
            {
                boolean rezult = false;

                String objStr = obj.toString();
                if (objStr.endsWith(string))
                    rezult = true;

                return rezult;
            }
        };
    }

    /**
     * Inverse of getContainsFilter: matches only when the string occurs nowhere in the argument's
     * toString.
     */
    public static Object getDoesNotContainFilter(final String string)
    {
        return new Object() {

            public boolean equals(Object obj)
            {
                boolean rezult = false;

                String objStr = obj.toString();
                if (objStr.indexOf(string) == -1)
                    rezult = true;

                return rezult;
            }
        };
    }

    /**
     * Writes value1 directly; text that parses to zero or less throws and leaves value1 unchanged,
     * so through this model the bound can only be set positive.
     */
    public ITextModel getValue1TextModel()
    {
        return new ITextModel() {

            public void setText(String text) throws Exception
            {
                double value = NumberHelper.toDouble(text);
                // Throwing before the assignment keeps the previous value, and the message reaches
                // the caller of setText.
                if (value <= 0.0)
                    throw new Exception("Non-positive");
                NutrientSearchCriteria.this.value1 = value;
            }

            public String getText()
            {
                return NumberHelper.formatDouble(NutrientSearchCriteria.this.value1);
            }
        };
    }

    /**
     * Same rules as getValue1TextModel, applied to the upper bound value2.
     */
    public ITextModel getValue2TextModel()
    {
        return new ITextModel() {

            public void setText(String text) throws Exception
            {
                double value = NumberHelper.toDouble(text);
                if (value <= 0.0)
                    throw new Exception("Non-positive");
                NutrientSearchCriteria.this.value2 = value;
            }

            public String getText()
            {
                return NumberHelper.formatDouble(NutrientSearchCriteria.this.value2);
            }
        };
    }

}
