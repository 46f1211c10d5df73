/*
 * Checks the search filters against a food: name criteria by contains, does-not-contain, ends-with
 * and starts-with; the food table's keyword filter with quoted phrases; and a nutrient criteria
 * that compares the amount for a chosen weight, or that amount as a percent of the diet's daily
 * goal. Each check asks the criteria's filter, not the food. The nutrient test sets the current
 * user and home folder, loads the diet vector and starts the food module before it reads the
 * nutrients table.
 */
package com.pelnotec.healthengage.depression.food.collect.search;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.fw.ui.model.TextDocument;

import java.io.File;

import org.junit.Test;

/**
 * The filters behind the keyword search and the power search rows. Run from 005_healthengage.
 */
public class SearchCriteriaTest {

	/**
	 * A match is the filter's equals returning true for the item, so every check goes through the
	 * filter object that the criteria builds.
	 */
	static boolean matches(SearchCriteria criteria, Object item) {
		return criteria.getFilter().equals(item);
	}

	@Test
	public void nameCriteriaAndKeywordFilter() {
		Food apples = new Food();
		apples.setName("Apples, raw, with skin");
		StringSearchCriteria name = CriteriaFactory.createStringSearchCriteria();
		// Upper-case APPLE still matches "Apples", so the default comparison ignores case.
		name.setSearchString("APPLE");
		assertTrue(matches(name, apples));
		name.setType(StringSearchCriteria.TYPE_DOES_NOT_CONTAIN);
		assertFalse(matches(name, apples));
		name.setType(StringSearchCriteria.TYPE_ENDS_WITH);
		name.setSearchString("skin");
		assertTrue(matches(name, apples));
		name.setType(StringSearchCriteria.TYPE_STARTS_WITH);
		// The name starts with Apples, not skin, so starts-with fails where ends-with passed.
		assertFalse(matches(name, apples));
		// every word, or quoted phrase, of the keyword must be in the name
		assertTrue(TableFoods.getContainsFilter("skin \"raw, with\"").equals(apples));
		// Both words are in the name, but as a quoted phrase they must appear in this order, and
		// the name has "raw, with".
		assertFalse(TableFoods.getContainsFilter("\"with raw\"").equals(apples));
	}

	@Test
	public void keywordWithUnclosedQuoteTakesTheRestAsPhrase() {
		Food apples = new Food();
		apples.setName("Apples, raw, with skin");
		assertTrue(TableFoods.getContainsFilter("\"raw, with").equals(apples));
		// With and raw both occur in the name, so the false result shows that the unclosed quote
		// kept them together as one phrase.
		assertFalse(TableFoods.getContainsFilter("\"with raw").equals(apples));
	}

	@Test
	public void nutrientCriteriaPerWeightAndPerGoal() throws Exception {
		UserInfoControl.CurrentUser = new UserInfo();
		UserInfoControl.CurrentUser.setUserID("foodtest");
		SessionStore.CurrentUserHomeDir = "data/foodtest";
		// Removed before init so that the module starts without stored settings.
		new File("data/foodtest/food/module.properties").delete();
		DietControl.loadDietVector(SessionStore.CurrentUserHomeDir);
		new FoodModule().init();
		Nutrient protein = (Nutrient) XMLDB.getInstance().getTable(TableNutrients.NAME).get("203");
		Food chicken = new Food();
		NutrientData data = new NutrientData();
		data.setNutrient(protein);
		data.setValue(31); // g per 100 g
		chicken.getNutrientData().add(data);
		chicken.setServings(new Serving[] {Serving.getDefault()});

		NutrientSearchCriteria criteria = new NutrientSearchCriteria(protein);
		criteria.setWeight(50); // 15.5 g of protein
		TextDocument value1 = new TextDocument(criteria.getValue1TextModel());
		value1.replace(0, value1.getLength(), "10", null);
		new TextDocument(criteria.getValue2TextModel()).replace(0, 1, "20", null);
		// 31 g per 100 g at a 50 g weight gives 31 × 50 / 100 = 15.5 g, which is inside 10 to 20.
		assertTrue(matches(criteria, chicken)); // between 10 and 20
		value1.replace(0, value1.getLength(), "-5", null); // refused: the value stays 10
		assertEquals("10", value1.getText(0, value1.getLength()));
		criteria.setType(NutrientSearchCriteria.TYPE_MORE_THAN);
		value1.replace(0, value1.getLength(), "16", null);
		// 15.5 g is not more than 16, so the match fails.
		assertFalse(matches(criteria, chicken));
		// 15.5 g is 17.2 % of the preset diet's 90 g protein goal
		criteria.setUnit(NutrientSearchCriteria.UNIT_PERCENT_DAILY_GOAL);
		assertTrue(matches(criteria, chicken));
		value1.replace(0, value1.getLength(), "18", null);
		// 17.2 % is below 18, so more-than now fails.
		assertFalse(matches(criteria, chicken));
	}
}
