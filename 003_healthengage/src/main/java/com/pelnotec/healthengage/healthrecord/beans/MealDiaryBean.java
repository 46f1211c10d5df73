/*
 * Flattens a meal into report rows, one MealDiaryBean per eaten item, each holding display-ready
 * text and whole-number nutrient values. Two static factories build the rows. parseMeal reads the
 * comm Meal with its food vector. parseNewMeal reads the food-beans Meal, whose contents mix
 * single foods and recipes. Both stamp every row with the meal's date, weekday, meal name and
 * time, plus the meal's own totals, so rows from one meal repeat the same totals beside their
 * per-item values. The remaining members are plain getters and setters that the report layer reads
 * back.
 */
package com.pelnotec.healthengage.healthrecord.beans;

import com.pelnotec.healthengage.comm.Food;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.healthrecord.IConstants;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class MealDiaryBean {

	/**
	 * Text fields hold values that are already formatted, and the Integer fields hold nutrient
	 * amounts already rounded with Math.round, so no fractions survive once a row is built.
	 */
	private String	date;
	private String	day;
	private String	meal;
	private String	mealTime;
	/**
	 * The meal-prefixed totals describe the whole meal and are copied unchanged into each of its
	 * rows; only the mealItem-prefixed fields vary from row to row.
	 */
	private Integer	mealCalories;
	private Integer	mealCarbs;
	private Integer	mealFat;
	private String	mealItem;
	private Integer	mealItemCalories;
	private Integer	mealItemCarbs;
	private Integer	mealItemFat;
	private String	mealItemGrams;
	private Integer	mealItemProtein;
	private String	mealItemServing;
	private Integer	mealProtein;

	/**
	 * Initialize from meal to collection of MealDiaryBean
	 */
	public static Collection parseMeal(Meal meal)
	{
		// Returns one row per entry of the food vector, in vector order; an empty vector yields an
		// empty list.
		ArrayList result= new ArrayList();

		Vector foods= meal.getFoodVector();

		for(int i=0; i< foods.size(); i++)
		{
			MealDiaryBean bean= new MealDiaryBean();

			Food item= (Food)foods.get(i);

			// Date, weekday and time all come from the meal's create date, so every row of the
			// meal shows the same moment; "EEEE" gives the full weekday name and "h:mm, a" a
			// 12-hour time such as 7:05, PM.
			bean.setDate(IConstants.DATE_FORMAT.format(meal.getCreateDate().getTime()));
			bean.setDay(new SimpleDateFormat("EEEE").format(meal.getCreateDate().getTime()));
			bean.setMeal(meal.getMealTypeInString());
			bean.setMealTime(new SimpleDateFormat("h:mm, a").format(meal.getCreateDate().getTime()));
			bean.setMealItem(item.getFoodDef().getFoodNameLong());

			// The serving text stays an empty string when the item has neither a positive direct
			// weight nor a weight measure.
			String serveringString= "";
			// A direct weight takes precedence over a measure: a weight of 150 reads "150 g" and
			// the measure is never consulted.
			if (item.getDirectWeight() > 0)
				serveringString= item.getDirectWeight() + " g";
			else
			{
				FoodWeightMeasure FWM= item.getWeightMeasure();

				// The measure description is cut to its first four characters, so an amount of 2
				// with "tablespoon" reads as the amount followed by " tabl"; descriptions of four
				// characters or fewer are kept whole.
				if (FWM != null)
					serveringString= String.valueOf(item.getActualWeightMeasueAmount()) + " " + (FWM.getDescription().length() > 4 ? FWM.getDescription().substring(0, 4) : FWM.getDescription());
			}

			bean.setMealItemServing(serveringString);
			// Math.round rounds halves upward, so a gram weight of 12.5 is shown as 13 and 12.4 as
			// 12.
			bean.setMealItemGrams(String.valueOf(Math.round(item.getGramWeight())));
			bean.setMealItemCarbs(new Integer(Math.round(item.getActualCarbs())));
			bean.setMealItemFat(new Integer(Math.round(item.getActualFat())));
			bean.setMealItemProtein(new Integer(Math.round(item.getActualProtein())));
			bean.setMealItemCalories(new Integer(Math.round(item.getActualCalories())));
			bean.setMealCarbs(new Integer(Math.round(meal.getTotalCarbs())));
			bean.setMealFat(new Integer(Math.round(meal.getTotalFat())));
			bean.setMealProtein(new Integer(Math.round(meal.getTotalProtein())));
			bean.setMealCalories(new Integer(Math.round(meal.getTotalCalories())));

			result.add(bean);
		}

		return result;
	}

	/**
	 * Handles the food-beans meal and emits a row only for contents that are FoodData or
	 * RecipeData. Any other object in the list is skipped and its freshly created bean is dropped,
	 * so the result can be shorter than the contents list.
	 */
	public static Collection parseNewMeal(com.pelnotec.healthengage.depression.food.beans.Meal meal)
	{
		ArrayList result= new ArrayList();

		List mealList= meal.getContents();

		for(int i=0; i< mealList.size(); i++)
		{
			MealDiaryBean bean= new MealDiaryBean();

			Object obj= mealList.get(i);

			if (obj instanceof FoodData)
			{
				FoodData fd= (FoodData)obj;

				com.pelnotec.healthengage.depression.food.beans.Food item= fd.getFood();

				// The meal time is read as milliseconds since the epoch. The hour pattern comes
				// from the static UserInfo.hourFormatPattern, so rows follow whatever that field
				// holds when they are built.
				Date crDate= new Date();
				crDate.setTime(meal.getTime());

				bean.setDate(IConstants.DATE_FORMAT.format(crDate));
				bean.setDay(new SimpleDateFormat("EEEE").format(crDate));
				bean.setMeal(meal.toString());
				bean.setMealTime(new SimpleDateFormat(UserInfo.hourFormatPattern).format(crDate));
				bean.setMealItem(item.getName());
				// The serving joins the amount with the serving's name, so an amount of 2 with a
				// serving named "cup" reads "2 cup".
				bean.setMealItemServing(""+ fd.getAmount() + " " + fd.getServing().getName());

				if (fd.getServing().getName().equals("g"))
				{
					// Grams are written from the raw weight without rounding, unlike the rounded
					// nutrient values that follow.
					bean.setMealItemGrams(""+fd.getWeight());
				}
				else
				{
					bean.setMealItemGrams(""+fd.getWeight());
				}

				// nutrient amounts are per 100 g
				bean.setMealItemCarbs(new Integer((int)Math.round((item.getNutrientAmount("205") * fd.getWeight())/100.0)));
				bean.setMealItemFat(new Integer((int)Math.round((item.getNutrientAmount("204") * fd.getWeight())/100.0)));
				bean.setMealItemProtein(new Integer((int)Math.round((item.getNutrientAmount("203") * fd.getWeight())/100.0)));
				bean.setMealItemCalories(new Integer((int)Math.round((item.getNutrientAmount("208") * fd.getWeight())/100.0)));

				// These totals come from the meal itself, so they do not change when some contents
				// are skipped as non-food, non-recipe objects.
				bean.setMealCarbs(new Integer((int)Math.round(meal.getTotalCarbs())));
				bean.setMealFat(new Integer((int)Math.round(meal.getTotalFat())));
				bean.setMealProtein(new Integer((int)Math.round(meal.getTotalProtein())));
				bean.setMealCalories(new Integer((int)Math.round(meal.getTotalCalories())));

				result.add(bean);
			}
			else if (obj instanceof RecipeData)
			{
				RecipeData rd= (RecipeData)obj;

				Recipe item= rd.getRecipe();

				Date crDate= new Date();
				crDate.setTime(meal.getTime());

				bean.setDate(IConstants.DATE_FORMAT.format(crDate));
				bean.setDay(new SimpleDateFormat("EEEE").format(crDate));
				bean.setMeal(meal.toString());
				bean.setMealTime(new SimpleDateFormat(UserInfo.hourFormatPattern).format(crDate));
				bean.setMealItem(item.getName());
				// Recipe rows count portions instead of a weight, so the grams column shows "-"
				// rather than a number.
				bean.setMealItemServing(""+ rd.getPortions() + " portions");
				bean.setMealItemGrams("-");

				System.out.println("NNN1 = " + item.getMaxPortions());
				System.out.println("NNN2 = " + rd.getPortions());

				// A meal's recipe already holds the portions eaten: its ingredients are scaled to them.
				bean.setMealItemCarbs(new Integer((int)Math.round(item.getNutrientAmount("205"))));
				bean.setMealItemFat(new Integer((int)Math.round(item.getNutrientAmount("204"))));
				bean.setMealItemProtein(new Integer((int)Math.round(item.getNutrientAmount("203"))));
				bean.setMealItemCalories(new Integer((int)Math.round(item.getNutrientAmount("208"))));

				bean.setMealCarbs(new Integer((int)Math.round(meal.getTotalCarbs())));
				bean.setMealFat(new Integer((int)Math.round(meal.getTotalFat())));
				bean.setMealProtein(new Integer((int)Math.round(meal.getTotalProtein())));
				bean.setMealCalories(new Integer((int)Math.round(meal.getTotalCalories())));

				result.add(bean);
			}
		}

		return result;
	}

	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @return the day
	 */
	public String getDay() {
		return day;
	}

	/**
	 * @param day the day to set
	 */
	public void setDay(String day) {
		this.day = day;
	}

	/**
	 * @return the meal
	 */
	public String getMeal() {
		return meal;
	}

	/**
	 * @param meal the meal to set
	 */
	public void setMeal(String meal) {
		this.meal = meal;
	}

	/**
	 * @return the mealTime
	 */
	public String getMealTime() {
		return mealTime;
	}

	/**
	 * @param mealTime the mealTime to set
	 */
	public void setMealTime(String mealTime) {
		this.mealTime = mealTime;
	}

	/**
	 * @return the mealCalories
	 */
	public Integer getMealCalories() {
		return mealCalories;
	}

	/**
	 * @param mealCalories the mealCalories to set
	 */
	public void setMealCalories(Integer mealCalories) {
		this.mealCalories = mealCalories;
	}

	/**
	 * @return the mealCarbs
	 */
	public Integer getMealCarbs() {
		return mealCarbs;
	}

	/**
	 * @param mealCarbs the mealCarbs to set
	 */
	public void setMealCarbs(Integer mealCarbs) {
		this.mealCarbs = mealCarbs;
	}

	/**
	 * @return the mealFat
	 */
	public Integer getMealFat() {
		return mealFat;
	}

	/**
	 * @param mealFat the mealFat to set
	 */
	public void setMealFat(Integer mealFat) {
		this.mealFat = mealFat;
	}

	/**
	 * @return the mealItem
	 */
	public String getMealItem() {
		return mealItem;
	}

	/**
	 * @param mealItem the mealItem to set
	 */
	public void setMealItem(String mealItem) {
		this.mealItem = mealItem;
	}

	/**
	 * @return the mealItemCalories
	 */
	public Integer getMealItemCalories() {
		return mealItemCalories;
	}

	/**
	 * @param mealItemCalories the mealItemCalories to set
	 */
	public void setMealItemCalories(Integer mealItemCalories) {
		this.mealItemCalories = mealItemCalories;
	}

	/**
	 * @return the mealItemCarbs
	 */
	public Integer getMealItemCarbs() {
		return mealItemCarbs;
	}

	/**
	 * @param mealItemCarbs the mealItemCarbs to set
	 */
	public void setMealItemCarbs(Integer mealItemCarbs) {
		this.mealItemCarbs = mealItemCarbs;
	}

	/**
	 * @return the mealItemFat
	 */
	public Integer getMealItemFat() {
		return mealItemFat;
	}

	/**
	 * @param mealItemFat the mealItemFat to set
	 */
	public void setMealItemFat(Integer mealItemFat) {
		this.mealItemFat = mealItemFat;
	}

	/**
	 * @return the mealItemGrams
	 */
	public String getMealItemGrams() {
		return mealItemGrams;
	}

	/**
	 * @param mealItemGrams the mealItemGrams to set
	 */
	public void setMealItemGrams(String mealItemGrams) {
		this.mealItemGrams = mealItemGrams;
	}

	/**
	 * @return the mealItemProtein
	 */
	public Integer getMealItemProtein() {
		return mealItemProtein;
	}

	/**
	 * @param mealItemProtein the mealItemProtein to set
	 */
	public void setMealItemProtein(Integer mealItemProtein) {
		this.mealItemProtein = mealItemProtein;
	}

	/**
	 * @return the mealItemServing
	 */
	public String getMealItemServing() {
		return mealItemServing;
	}

	/**
	 * @param mealItemServing the mealItemServing to set
	 */
	public void setMealItemServing(String mealItemServing) {
		this.mealItemServing = mealItemServing;
	}

	/**
	 * @return the mealProtein
	 */
	public Integer getMealProtein() {
		return mealProtein;
	}

	/**
	 * @param mealProtein the mealProtein to set
	 */
	public void setMealProtein(Integer mealProtein) {
		this.mealProtein = mealProtein;
	}

}
