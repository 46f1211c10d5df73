package com.pelnotec.healthengage.depression.food.collect.search;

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

/**
 * Helper class for nutrient searches - stores a nutrient, and search type and units.
 * There are 4 types of search criteria (between, more than, less than and exactly).
 * The unit can be grams/milliliters, a percentage of the daily goal, or calories
 * relative to the daily goal.
 * 
 * Gets a filter object based on all of these parameters.
 *
 */
public class NutrientSearchCriteria extends SearchCriteria {

	// Static types of comparisons
	
	/** Search value is between two values */
	public static final int TYPE_BETWEEN = 0;

	/** Search value is more than a (minimum) value */
	public static final int TYPE_MORE_THAN = 1;

	/** Search value is less than a (maximum) value */
	public static final int TYPE_LESS_THAN = 2;

	/** Search value is exactly a value */
	public static final int TYPE_EXACTLY = 3;
	
	// Static types of units
	
	/** Amount per portion (grams for solids, milliliters for liquids) */
	public static final int UNIT_G_ML = 0;

	/** Unit is a percentage of the daily goal */
	public static final int UNIT_PERCENT_DAILY_GOAL = 1;

	/** Unit is calories from carbs, fat or protein, based on the daily goal */
	public static final int UNIT_PERCENT_DAILY_GOAL_CALORIES = 2;
	
	/** Type of search criteria */
	private int type;

	/** Unit for amounts */
	private int unit;

	/** Primary value - what ever is passed in */
	private double value1;
	
	/** Secondary value - used only for "between" comparisons */
	private double value2;

	/** Nutrient to compare on */
	private Nutrient nutrient;

	/** Weight given to the food or recipe being compared */
	private double weight;

	public Nutrient getNutrient() {
		return nutrient;
	}

	/**
	 * The criteria takes its name from the nutrient. Name equality is also what CriteriaFactory
	 * uses to detect duplicates.
	 */
	protected NutrientSearchCriteria(Nutrient nutrient) {
		super(nutrient.getName());
		this.nutrient = nutrient;
	}

	/**
	 * @return Returns the type.
	 */
	public int getType() {
		return type;
	}
	/**
	 * @param type The type to set.
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @return Returns the unit.
	 */
	public int getUnit() {
		return unit;
	}
	/**
	 * @param unit The unit to set.
	 */
	public void setUnit(int unit) {
		this.unit = unit;
	}
	
	public double getValue1() {
		return value1;
	}
	
	public void setValue1(double value1) {
		this.value1 = value1;
	}
	
	public double getValue2() {
		return value2;
	}
	
	public void setValue2(double value2) {
		this.value2 = value2;
	}

	public double getWeight() {
		return weight;
	}
	
	public void setWeight(double weight) {
		this.weight = weight;
	}
	
	/* (non-Javadoc)
	 * @see com.pelnotec.healthengage.depression.food.collect.search.SearchCriteria#getFilter()
	 */
	public Object getFilter() {
		Object rezult = null;
		
		// The filter works through equals: each candidate is passed to equals, and true means it
		// matches. A candidate that is neither a Food nor a Recipe always matches.
		rezult = new Object() {
			public boolean equals(Object obj) {
				// Build the filter
				boolean rezult = true;
				INutrientDataProvider objectToCompare = null;
				
				// Convert to a FoodData for weight calculations
				if (obj instanceof Food) {
					FoodData foodData = new FoodData();
					// The id only needs to be unique for this temporary FoodData. It is not stored
					// anywhere.
					foodData.setId(""+System.currentTimeMillis());
					foodData.setFood((Food)obj);
					// A food is measured at its first serving's default amount, so it must have at
					// least one serving; an empty servings array throws here.
					foodData.setServing(((Food)obj).getServings()[0]);
					foodData.setAmount(((Food)obj).getServings()[0].getDefaultAmount());
					foodData.setWeight(weight);
					objectToCompare = foodData;
				}

				// Convert to a RecipeData for weight calculations
				if (obj instanceof Recipe) {
					RecipeData recipeData = new RecipeData();
					recipeData.setRecipe((Recipe)obj);
					// A recipe is measured at one portion.
					recipeData.setPortions(1.0);
					recipeData.setWeight(weight);
					objectToCompare = recipeData;
				}
							
				// See if it passes the filter
				if (objectToCompare != null) {
					// Retrieve the amount to compare with
					double amount = 0;
					double nutrientAmount;
					double dietNutrientAmount;
					Diet diet;
					double dietNutrientKCal;
					
					// An unknown unit, or a goal of zero, leaves the amount at 0. That 0 is still
					// compared below.
					switch (unit) {
						case UNIT_G_ML:
							amount = objectToCompare.getNutrientAmount(nutrient);
							break;
							
						case UNIT_PERCENT_DAILY_GOAL:
							nutrientAmount = objectToCompare.getNutrientAmount(nutrient);
							dietNutrientAmount = 0;
							diet = FoodModule.getSettings().getDiet();						
							
							// These ids select the diet's carb, fat, protein or calorie totals.
							// Any other nutrient, or a total of 0, falls back to the diet's own
							// amount for that nutrient.
							if (nutrient.getId().equals("205")) dietNutrientAmount = diet.getTotalCarbs();
							if (nutrient.getId().equals("204")) dietNutrientAmount = diet.getTotalFat();
							if (nutrient.getId().equals("203")) dietNutrientAmount = diet.getTotalProtein();
							if (nutrient.getId().equals("208")) dietNutrientAmount = diet.getTotalCalories();
							if (dietNutrientAmount == 0) dietNutrientAmount = diet.getNutrientAmount(nutrient);
							if (dietNutrientAmount > 0) {
								// For example, 30 g eaten against a 300 g goal gives 10 (percent).
								amount = (nutrientAmount * 100) / dietNutrientAmount;
							}
							break;
								
						case UNIT_PERCENT_DAILY_GOAL_CALORIES:
							nutrientAmount = objectToCompare.getNutrientAmount(nutrient);
							dietNutrientAmount = 0;
							dietNutrientKCal = 0;
							diet = FoodModule.getSettings().getDiet();						
							
							// Only these three ids get a calorie figure. Every other nutrient
							// keeps an amount of 0 under this unit.
							if (nutrient.getId().equals("205")) {dietNutrientAmount = diet.getTotalCarbs(); dietNutrientKCal = diet.getTotalCarbsKCal();}
							if (nutrient.getId().equals("204")) {dietNutrientAmount = diet.getTotalFat(); dietNutrientKCal = diet.getTotalFatKCal();}
							if (nutrient.getId().equals("203")) {dietNutrientAmount = diet.getTotalProtein(); dietNutrientKCal = diet.getTotalProteinKCal();}
							if (dietNutrientAmount > 0) {
								// The goal's calories are scaled by the share eaten. For example,
								// 30 g eaten, with a 300 g goal worth 1200 kcal, gives 120 kcal.
								amount = (nutrientAmount * dietNutrientKCal) / dietNutrientAmount;
							}
							break;
					}

					// Compare
					switch (type) {
						case TYPE_BETWEEN:
							// Both bounds are inclusive. If value2 is smaller than value1, nothing
							// matches.
							if ((amount < value1) || (amount > value2)) rezult = false;
							break;
							
						case TYPE_MORE_THAN:
							if (amount < value1) rezult = false;
							break;
								
						case TYPE_LESS_THAN:
							if (amount > value1) rezult = false;
							break;
								
						case TYPE_EXACTLY:
							// This is an exact double comparison, so a computed percentage rarely
							// equals a typed value.
							if (amount != value1) rezult = false;
							break;
					}
				}
				
				return rezult; 
			}
		};
		
		return rezult;
	}
	
	/**
	 * Unlike the StringSearchCriteria filters, these static filters are case-sensitive.
	 */
	public static Object getContainsFilter(String string) {
		return new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;
				String objStr = obj.toString();
				if (objStr.indexOf(string) > -1) rezult = true;
				return rezult;
			}
		};
	}

	public static Object getStartsWithFilter(String string) {
		return new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;
				String objStr = obj.toString();
				if (objStr.startsWith(string)) rezult = true;
				return rezult;
			}
		};
	}

	public static Object getEndsWithFilter(String string) {
		return new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;
				String objStr = obj.toString();
				if (objStr.endsWith(string)) rezult = true;
				return rezult;
			}
		};
	}

	public static Object getDoesNotContainFilter(String string) {
		return new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;
				String objStr = obj.toString();
				if (objStr.indexOf(string) == -1) rezult = true;
				return rezult;
			}
		};
	}
	
	public ITextModel getValue1TextModel() {
		return new ITextModel() {
			public void setText(String text) throws Exception {
				double value = NumberHelper.toDouble(text);
				// Zero and negative values are rejected with an exception, and value1 keeps its
				// previous value. value2 below follows the same rule.
				if (value <= 0) throw new Exception("Non-positive");
				value1 = value;
			}
			public String getText() {
				return NumberHelper.formatDouble(value1);
			}
		};
	}
	
	public ITextModel getValue2TextModel() {
		return new ITextModel() {
			public void setText(String text) throws Exception {
				double value = NumberHelper.toDouble(text);
				if (value <= 0) throw new Exception("Non-positive");
				value2 = value;
			}
			public String getText() {
				return NumberHelper.formatDouble(value2);
			}
		};
	}	
}
