/*
 * The first test works on a bare Diet. The second needs the user statics, the diet vector and the
 * food module in place before FoodSettingsForm1 adjusts the diet on the Swing thread, then sends
 * the diet through XML_DietPacker and back.
 */
package com.pelnotec.healthengage.depression.food.settings.form;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.depression.food.engage.XML_DietPacker;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Percentage diets in the diet settings form: a meal's nutrients and the day's meals are made to
 * add up to 100 %, the calories follow the percentages, and the percentages are stored.
 */
public class SettingsPercentagesTest {

	@Test
	public void dayPercentagesGiveTheDayGoalsInGrams() {
		Diet diet = new Diet();
		diet.setType(Diet.TYPE_DAY_PERCENTAGE);
		diet.setTotalCalories(2000);
		diet.setDayTotalCarbsPercents(50);
		diet.setDayTotalFatPercents(27);
		diet.setDayTotalProteinPercents(20);
		// 50 % of 2000 kcal is 1000 kcal, or 250 g at 4 kcal per gram; 27 % is 540 kcal, or 60 g
		// at 9; 20 % is 400 kcal, or 100 g at 4.
		assertEquals(250, diet.getTotalCarbs(), 1e-9);
		assertEquals(60, diet.getTotalFat(), 1e-9);
		assertEquals(100, diet.getTotalProtein(), 1e-9);
	}

	@Test
	public void percentagesAddUpToHundredAndAreStored() throws Exception {
		UserInfoControl.CurrentUser = new UserInfo();
		UserInfoControl.CurrentUser.setUserID("foodtest");
		SessionStore.CurrentUserHomeDir = "data/foodtest";
		DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
		new FoodModule().init();
		final Diet diet = new Diet();
		diet.setId("77");
		diet.setName("Percent");
		diet.setType(Diet.TYPE_NUTRIENT_PERCENTAGE);
		diet.setTotalCalories(2000);
		for (int i = 0; i < Diet.MEALS_COUNT; i++) diet.setMealPercents(i, 25);
		diet.setFatPercents(0, 30);
		diet.setProteinPercents(0, 25);
		SwingUtilities.invokeAndWait(() -> {
			FoodSettingsForm1 form = new FoodSettingsForm1();
			form.setDiet(diet);
			// Fat 30 and protein 25 are kept and carbs take the rest, 45, so breakfast's nutrients
			// add up to 100.
			assertTrue(form.adjustPercentsForMeal(Diet.MEAL_BREAKFAST, 0));
			diet.setMealPercents(Diet.MEAL_DINNER, 40);
			// With dinner raised to 40, breakfast is brought down to 10, as the asserts below
			// show.
			assertTrue(form.adjustTotalPercents(Diet.MEAL_BREAKFAST));
		});
		assertEquals(45, diet.getCarbsPercents(Diet.MEAL_BREAKFAST), 0);
		assertEquals(10, diet.getMealPercents(Diet.MEAL_BREAKFAST), 0);
		// 10 % of 2000 kcal is 200 kcal for breakfast, and its 45 % carbs are 90 kcal.
		assertEquals(200, diet.getMealKCal(Diet.MEAL_BREAKFAST), 1e-9);
		assertEquals(90, diet.getCarbsKCal(Diet.MEAL_BREAKFAST), 1e-9);

		Vector stored = new Vector();
		stored.add(diet);
		XML_DietPacker packer = new XML_DietPacker();
		// Packing to an XML string and building the vector back checks which values survive
		// storage.
		Diet back = (Diet) packer.buildDietVectorFromXMLString(packer.buildXMLStringFromDietVector(stored)).get(0);
		assertEquals(45, back.getCarbsPercents(Diet.MEAL_BREAKFAST), 0);
		assertEquals(40, back.getMealPercents(Diet.MEAL_DINNER), 0);
		assertEquals(2000, back.getTotalCalories(), 0);
	}
}
