/*
 * Builds meals from hand-made foods and a recipe, then checks the nutrient sums that Meal
 * computes, the TOTAL and % GOAL text that MealsTreeTableModel shows for them, and the goals
 * DailyGoalChart hands to its setData. The @Before method resets the current user, its home folder
 * and the diet, then starts FoodModule, so the nutrient table that nutrient() reads and the diet
 * goals are in place before each test. Food values are per 100 g: the expected sums scale each
 * value by the serving weight eaten over 100.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.collect.chart.DailyGoalChart;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.depression.food.engage.DietControl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The meal table's sums: food amounts scale with serving weight, a recipe's foods with the
 * portions eaten, and the TOTAL and % GOAL rows add up the day against the diet. Run from
 * 005_healthengage.
 */
public class NutrientSumsTest {

	/**
	 * Looks the nutrient up by id in the nutrient table of the XMLDB singleton, so the table must
	 * be loaded by the setup; the cast assumes the row found is a Nutrient.
	 */
	static Nutrient nutrient(String id) {
		return (Nutrient) XMLDB.getInstance().getTable(TableNutrients.NAME).get(id);
	}

	/**
	 * The three values are paired in order with the ids 203, 204 and 205, which the tests read
	 * back as protein, fat and carbohydrate. The food offers the default serving and the given
	 * one, and the FoodData eats amount of the given serving: apples at 2 × 182 g weigh 364 g
	 * (factor 3.64), while the milk at 200 default servings counts as 200 g, as the test notes.
	 */
	static FoodData food(Serving serving, double amount, double protein, double fat, double carbs) {
		Food food = new Food();
		double[] values = {protein, fat, carbs};
		String[] ids = {"203", "204", "205"};
		for (int i = 0; i < 3; i++) {
			NutrientData data = new NutrientData();
			data.setNutrient(nutrient(ids[i]));
			data.setValue(values[i]);
			food.getNutrientData().add(data);
		}
		food.setServings(new Serving[] {Serving.getDefault(), serving});
		FoodData foodData = new FoodData();
		foodData.setFood(food);
		foodData.setServing(serving);
		foodData.setAmount(amount);
		return foodData;
	}

	/**
	 * Deleting module.properties makes FoodModule start without settings saved by an earlier run;
	 * the diet is loaded from the test user's folder before init, and both tests expect its preset
	 * goals of 90 g protein and 225 g carbohydrate.
	 */
	@Before
	public void foodModuleOfATestUser() throws Exception {
		UserInfoControl.CurrentUser = new UserInfo();
		UserInfoControl.CurrentUser.setUserID("foodtest");
		SessionStore.CurrentUserHomeDir = "data/foodtest";
		new File("data/foodtest/food/module.properties").delete();
		DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
		new FoodModule().init();
	}

	@Test
	public void mealTotalsFollowServingsAndPortions() throws Exception {
		Serving medium = new Serving();
		medium.setWeight(182);
		FoodData apples = food(medium, 2, 0.26, 0.17, 13.81);           // 364 g
		Recipe porridge = new Recipe();
		porridge.setMaxPortions(4);
		porridge.setContents(new ArrayList(Arrays.asList(new Object[] {food(Serving.getDefault(), 200, 3.15, 3.25, 4.8)}))); // 200 g milk
		RecipeData portions = new RecipeData();
		portions.setRecipe(porridge);
		Meal breakfast = new Meal();
		breakfast.getContents().add(apples);
		breakfast.getContents().add(portions);

		List nutrients = Arrays.asList(new Object[] {nutrient("208"), nutrient("203")});
		List meals = Arrays.asList(new Object[] {new MealTreeItem(breakfast, null)});
		MealsTreeTableModel model = new MealsTreeTableModel(meals, nutrients);
		// Column 1 of the recipe row takes the portions eaten as text; of 4 portions, 2 turn the
		// 200 g of milk into 2/4 × 200 = 100 g, so the milk's per-100 g values count exactly once
		// in the sums below.
		model.setValueAt("2", portions, 1); // 2 of 4 portions: 100 g milk

		// Protein: apples 0.26 × 3.64 = 0.9464 plus milk 3.15 gives 4.0964 g; carbohydrate and
		// energy follow the same pattern.
		assertEquals(0.26 * 3.64 + 3.15, breakfast.getNutrientAmount(nutrient("203")), 1e-9);
		assertEquals(13.81 * 3.64 + 4.8, breakfast.getTotalCarbs(), 1e-9);
		// energy from 4/9/4 kcal per g: apples 57.81 per 100 g, milk 61.05 per 100 g
		assertEquals(57.81 * 3.64 + 61.05, breakfast.getTotalCalories(), 1e-9);
		// Row 2 under the meal list is the TOTAL row: column 3 shows 271.4784 kcal rounded to 271
		// and column 4 shows 4.0964 g rounded to 4, each framed by spaces; row 4's protein cell is
		// 4.0964 / 90 ≈ 4.55 %, shown as 5%.
		Object total = model.getChild(meals, 2);
		assertEquals(" 271 kcal ", model.getValueAt(total, 3));
		assertEquals(" 4 g ", model.getValueAt(total, 4));
		// the preset diet's protein goal is 90 g
		assertEquals("5% ", model.getValueAt(model.getChild(meals, 4), 4));
	}

	@Test
	public void dailyGoalChartGivesProteinAndCarbsTheirOwnGoals() throws Exception {
		// the goal chart's data: the preset diet's 90 g protein and 225 g carbohydrate
		final INutrientDataProvider[] goals = new INutrientDataProvider[1];
		// The test expects the chart's constructor to pass its goal data to setData; the anonymous
		// subclass keeps it in a one-element array because a local captured by an inner class must
		// be final.
		new DailyGoalChart() {
			public void setData(INutrientDataProvider data) {
				goals[0] = data;
			}
		};
		// A delta of 0: the goals must be exact, not computed with rounding.
		assertEquals(90, goals[0].getNutrientAmount(nutrient("203")), 0);
		assertEquals(225, goals[0].getNutrientAmount(nutrient("205")), 0);
	}
}
