/*
 * Turns one logged meal into report rows, one MealDiaryBean per food or recipe in it. parseMeal
 * reads the older comm.Meal, whose food vector holds name and amount string pairs, and finds each
 * food's definition by long name. It derives serving text, grams and per-item nutrients from that
 * food's first weight measure. parseNewMeal reads the food.beans.Meal, whose contents are FoodData
 * or RecipeData objects carrying their own weight or portions. In both, every row repeats the
 * meal's date, weekday, name, time and rounded totals, so only the item fields differ between
 * rows.
 */
package com.pelnotec.healthengage.depression.beans;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.comm.FoodWeightMeasure;
import com.pelnotec.healthengage.comm.Meal;
import com.pelnotec.healthengage.depression.IConstants;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.food.beans.Food;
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

    private String date;
    private String day;

    private String meal;
    private String mealTime;

    /**
     * Item fields describe one food or recipe in the meal, while the meal fields below hold totals
     * that are identical in every row of that meal.
     */
    private String mealItem;

    private String mealItemServing;
    private String mealItemGrams;

    private Integer mealItemCarbs;
    private Integer mealItemFat;
    private Integer mealItemProtein;
    private Integer mealItemCalories;

    private Integer mealCarbs;
    private Integer mealFat;
    private Integer mealProtein;
    private Integer mealCalories;

    /**
     * Each food name must exist in one of the two lists. Otherwise item stays null and
     * item.getFoodNameLong() throws NullPointerException. An amount string that is not a number
     * makes Float.parseFloat throw NumberFormatException.
     */
    public static Collection parseMeal(Meal meal) {
	ArrayList mealList = new ArrayList();

	Vector mealFoods = meal.getFoodVector();
	for (int i = 0; i < mealFoods.size(); i++) {
	    MealDiaryBean mdBean = new MealDiaryBean();
	    // Each element is a String[] with the food name at index 0 and the amount at index 1.
	    String[] tempFoodStr = (String[]) mealFoods.get(i);
	    FoodDef item = null;
	    // look the food up in the NDB foods first, then in the user's own foods
	    for (int k = 0; k < FoodDefControl.NDBFoodDefVector.size(); k++) {
		FoodDef FDef = (FoodDef) FoodDefControl.NDBFoodDefVector
			.get(k);
		// Matching ignores case and takes the first hit. Because NDB foods are searched first, a
		// user food sharing an NDB name is never chosen.
		if (FDef.getFoodNameLong().equalsIgnoreCase(tempFoodStr[0])) {
		    item = FDef;
		    break;
		}
	    }
	    if (item == null) {
		for (int k = 0; k < FoodDefControl.MyFoodDefVector.size(); k++) {
		    FoodDef FDef = (FoodDef) FoodDefControl.MyFoodDefVector
			    .get(k);
		    if (FDef.getFoodNameLong()
			    .equalsIgnoreCase(tempFoodStr[0])) {
			item = FDef;
			break;
		    }
		}
	    }

	    mdBean.setDate(IConstants.DATE_FORMAT.format(meal.getCreateDate()
		    .getTime()));

	    mdBean.setDay((new SimpleDateFormat("EEEE")).format(meal
		    .getCreateDate().getTime()));
	    mdBean.setMeal(meal.getMealTypeInString());
	    mdBean.setMealTime((new SimpleDateFormat("h:mm, a")).format(meal
		    .getCreateDate().getTime()));
	    mdBean.setMealItem(item.getFoodNameLong());

	    // Only the first weight measure is used for serving text, grams and nutrients.
	    FoodWeightMeasure FWM = (FoodWeightMeasure) item
		    .getWeightMeasureVector().elementAt(0);

	    String serveringString = "";
	    String servings = tempFoodStr[1];
	    // The amount is scaled by amount/gramWeight. For example, "200" with amount 1 and gram
	    // weight 240 gives 200*1/240 = 0.8333.
	    float i_servings = (Float.parseFloat(servings) * FWM.getAmount())
		    / FWM.getGramWeight();
	    // Rounds to two decimals: 0.8333*100 = 83.33, rounded to 83, divided back to 0.83.
	    i_servings = Math.round(i_servings * 100.0f) / 100.0f;

	    serveringString = String.valueOf(i_servings) + " "
		    + FWM.getDescription();

	    mdBean.setMealItemServing(serveringString);
	    // Grams shown are the measure's gram weight rounded, not the amount from index 1.
	    mdBean.setMealItemGrams (String.valueOf(Math.round(FWM.getGramWeight())) );
	    // nutrient values are given per 100 g
	    mdBean.setMealItemCarbs ( new Integer(Math.round(((item
		    .getNutrientValue(205)/ 100.f) * FWM.getGramWeight())))) ;
	    mdBean.setMealItemFat (new Integer(Math.round(((item
		    .getNutrientValue(204) / 100.f) * FWM.getGramWeight())))) ;
	    mdBean.setMealItemProtein(new Integer(Math.round(((item
		    .getNutrientValue(203)/ 100.f) * FWM.getGramWeight())))) ;
	    mdBean.setMealItemCalories(new Integer(Math.round(((item
		    .getNutrientValue(208)/ 100.f) * FWM.getGramWeight())))) ;

	    // Meal totals come from the meal object itself, not from summing the item values above, so
	    // rounded items need not add up to them.
	    mdBean.setMealCarbs(new Integer( Math.round(meal.getTotalCarbs())));
	    mdBean.setMealFat(new Integer(Math.round(meal.getTotalFat())));
	    mdBean.setMealProtein( new Integer(Math.round(meal.getTotalProtein())));
	    mdBean.setMealCalories(new Integer(Math.round(meal.getTotalCalories())));

	    mealList.add(mdBean);
	}
	return mealList;
    }

	/**
	 * Contents that are neither FoodData nor RecipeData produce no row, so the result can be
	 * shorter than the contents list.
	 */
	public static Collection parseNewMeal(com.pelnotec.healthengage.depression.food.beans.Meal meal) {
		ArrayList mealList = new ArrayList();

		List mealContents =  meal.getContents();
		for(int i=0;i< mealContents.size();i++){
			MealDiaryBean mdBean = new MealDiaryBean();
			Object o = mealContents.get(i);
			if(o instanceof FoodData){
				FoodData fd =(FoodData) o;
				Food item = fd.getFood();
				Date crDate = new Date();
				// The meal time is epoch milliseconds. The clock text uses
				// UserInfo.hourFormatPattern rather than a fixed pattern.
				crDate.setTime(meal.getTime());
				mdBean.setDate(IConstants.DATE_FORMAT.format((crDate)));
	    		mdBean.setDay((new SimpleDateFormat("EEEE").format(crDate)));
	    		mdBean.setMeal(meal.toString());
	    		mdBean.setMealTime((new SimpleDateFormat(UserInfo.hourFormatPattern).format(crDate)));
	    		mdBean.setMealItem(item.getName());


	    		// Shows the amount and serving name, e.g. amount 2 with a serving named "g" gives
	    		// "2 g".
	    		mdBean.setMealItemServing(fd.getAmount() + " " + fd.getServing().getName());
	    		// Both branches store fd.getWeight(), so the grams column is always the food's
	    		// weight whatever the serving name.
	    		if(fd.getServing().getName().equals("g"))
	    			mdBean.setMealItemGrams(fd.getWeight() + "");
	    		else
	    			mdBean.setMealItemGrams(fd.getWeight() + "");
	    		// Scales the per-100 g amount by the eaten weight. For example, 20 with a weight
	    		// of 150 gives 20*150/100 = 30.0, rounded to 30. Math.round of a double is long,
	    		// hence the cast to int.
	    		mdBean.setMealItemCarbs ( new Integer((int)Math.round((item.getNutrientAmount("205") * fd.getWeight() / 100.0)))) ;
	    		mdBean.setMealItemFat (new Integer((int)Math.round((item.getNutrientAmount("204") * fd.getWeight() / 100.0)))) ;
	    		mdBean.setMealItemProtein(new Integer((int)Math.round((item.getNutrientAmount("203") * fd.getWeight() / 100.0)))) ;
	    		mdBean.setMealItemCalories(new Integer((int)Math.round((item.getNutrientAmount("208") * fd.getWeight() / 100.0)))) ;

	    		mdBean.setMealCarbs(new Integer((int)Math.round(meal.getTotalCarbs())));
	    		mdBean.setMealFat(new Integer((int)Math.round(meal.getTotalFat())));
	    		mdBean.setMealProtein(new Integer((int)Math.round(meal.getTotalProtein())));
	    		mdBean.setMealCalories(new Integer((int)Math.round(meal.getTotalCalories())));

	    		mealList.add(mdBean);
			}else if(o instanceof RecipeData){
				RecipeData rd = (RecipeData) o;
				Recipe item = rd.getRecipe();
				Date crDate = new Date();
				crDate.setTime(meal.getTime());
				mdBean.setDate(IConstants.DATE_FORMAT.format((crDate)));
	    		mdBean.setDay((new SimpleDateFormat("EEEE").format(crDate)));
	    		mdBean.setMeal(meal.toString());
	    		mdBean.setMealTime((new SimpleDateFormat(UserInfo.hourFormatPattern).format(crDate)));
	    		mdBean.setMealItem(item.getName());


	    		// A recipe row has no single weight, so grams are shown as "-".
	    		mdBean.setMealItemServing(rd.getPortions() + " portions");
	    		mdBean.setMealItemGrams("-");
	    		// These prints go to standard output on every recipe row.
	    		System.out.println("NNN1 = " + item.getMaxPortions());
	    		System.out.println("NNN2 = " + rd.getPortions());
	    		// A meal's recipe already holds the portions eaten: its ingredients are scaled to them.
	    		mdBean.setMealItemCarbs ( new Integer((int)Math.round(item.getNutrientAmount("205")))) ;
	    		mdBean.setMealItemFat (new Integer((int)Math.round(item.getNutrientAmount("204")))) ;
	    		mdBean.setMealItemProtein(new Integer((int)Math.round(item.getNutrientAmount("203")))) ;
	    		mdBean.setMealItemCalories(new Integer((int)Math.round(item.getNutrientAmount("208")))) ;

	    		mdBean.setMealCarbs(new Integer((int)Math.round(meal.getTotalCarbs())));
	    		mdBean.setMealFat(new Integer((int)Math.round(meal.getTotalFat())));
	    		mdBean.setMealProtein(new Integer((int)Math.round(meal.getTotalProtein())));
	    		mdBean.setMealCalories(new Integer((int)Math.round(meal.getTotalCalories())));

	    		mealList.add(mdBean);
			}

		}

		return mealList;
	}

    public String getDate() {
	return date;
    }

    public void setDate(String date) {
	this.date = date;
    }

    public String getDay() {
	return day;
    }

    public void setDay(String day) {
	this.day = day;
    }

    public String getMeal() {
	return meal;
    }

    public void setMeal(String meal) {
	this.meal = meal;
    }

    public String getMealTime() {
	return mealTime;
    }

    public void setMealTime(String mealTime) {
	this.mealTime = mealTime;
    }

    public Integer getMealCalories() {
	return mealCalories;
    }

    public void setMealCalories(Integer mealCalories) {
	this.mealCalories = mealCalories;
    }

    public Integer getMealCarbs() {
	return mealCarbs;
    }

    public void setMealCarbs(Integer mealCarbs) {
	this.mealCarbs = mealCarbs;
    }

    public Integer getMealFat() {
	return mealFat;
    }

    public void setMealFat(Integer mealFat) {
	this.mealFat = mealFat;
    }

    public String getMealItem() {
	return mealItem;
    }

    public void setMealItem(String mealItem) {
	this.mealItem = mealItem;
    }

    public Integer getMealItemCalories() {
	return mealItemCalories;
    }

    public void setMealItemCalories(Integer mealItemCalories) {
	this.mealItemCalories = mealItemCalories;
    }

    public Integer getMealItemCarbs() {
	return mealItemCarbs;
    }

    public void setMealItemCarbs(Integer mealItemCarbs) {
	this.mealItemCarbs = mealItemCarbs;
    }

    public Integer getMealItemFat() {
	return mealItemFat;
    }

    public void setMealItemFat(Integer mealItemFat) {
	this.mealItemFat = mealItemFat;
    }

    public String getMealItemGrams() {
	return mealItemGrams;
    }

    public void setMealItemGrams(String mealItemGrams) {
	this.mealItemGrams = mealItemGrams;
    }

    public Integer getMealItemProtein() {
	return mealItemProtein;
    }

    public void setMealItemProtein(Integer mealItemProtein) {
	this.mealItemProtein = mealItemProtein;
    }

    public String getMealItemServing() {
	return mealItemServing;
    }

    public void setMealItemServing(String mealItemServing) {
	this.mealItemServing = mealItemServing;
    }

    public Integer getMealProtein() {
	return mealProtein;
    }

    public void setMealProtein(Integer mealProtein) {
	this.mealProtein = mealProtein;
    }

}
