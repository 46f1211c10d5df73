/*
 * Drives the food journal for a test user in data/foodtest. setUp clears that folder, loads the
 * food database and the diets into the static controls, and builds FoodMainForm inside a
 * CollectDataFood whose next() only records the call. Tests move between the sub-forms by pressing
 * buttons found by their text, answer confirmation dialogs from a helper thread, and reload the
 * files from the home folder to check what was stored. Meal totals, recipe portions and recipe
 * loading are checked on the bean objects and labels directly.
 */
package com.pelnotec.healthengage.depression.food.collect.forms;

import static org.junit.Assert.*;

import com.pelnotec.healthengage.comm.FoodDef;
import com.pelnotec.healthengage.comm.FoodDefControl;
import com.pelnotec.healthengage.depression.CollectDataFood;
import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.UserInfo;
import com.pelnotec.healthengage.depression.UserInfoControl;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.collect.forms.elements.RequiredNutrientsTableForm;
import com.pelnotec.healthengage.depression.food.collect.model.MealTreeItem;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipes;
import com.pelnotec.healthengage.depression.food.engage.DietControl;
import com.pelnotec.healthengage.depression.food.engage.FoodDataDef;
import com.pelnotec.healthengage.depression.food.engage.MealDef;
import com.pelnotec.healthengage.depression.food.engage.MealDefControl;
import com.pelnotec.healthengage.depression.food.engage.RecipeControl;
import com.pelnotec.healthengage.depression.food.engage.RecipeDataDef;
import com.pelnotec.healthengage.depression.food.engage.RecipeDef;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/**
 * The food journal, through FoodMainForm as CollectDataFood hosts it. Run from 005_healthengage.
 */
public class FoodJournalTest {
	/**
	 * Home folder of the test user; setUp recreates it before each test and removeUserFolder
	 * deletes it at the end.
	 */
	static final String HOME = "data/foodtest";
	/**
	 * Set by the host's next(), which the journal calls when Done is pressed.
	 */
	boolean next;
	FoodMainForm main;

	@Before
	public void setUp() throws Exception {
		UserInfoControl.CurrentUser = new UserInfo();
		UserInfoControl.CurrentUser.setUserID("foodtest");
		SessionStore.CurrentUserHomeDir = HOME;
		// The folder is deleted and recreated before each test, so files saved by one test are not
		// loaded by the next.
		delete(new File(HOME));
		new File(HOME).mkdirs();
		FoodDefControl.loadNDBFoodDefVector();
		FoodDefControl.MyFoodDefVector = new Vector();
		// RecipeVector and MealVector are static, so they are reset here to drop entries left by
		// an earlier test.
		RecipeControl.RecipeVector = new Vector();
		MealDefControl.MealVector = new Vector();
		DietControl.loadDietVector(HOME);
		// The form is built on the event thread, and next() is overridden to record the call
		// instead of moving on.
		SwingUtilities.invokeAndWait(() -> main = new FoodMainForm(new CollectDataFood() {
			public void next() { next = true; }
		}));
	}

	/**
	 * Deletes children before the folder itself, since File.delete does nothing to a non-empty
	 * folder; listFiles returns null for a plain file or a missing path, which ends the recursion.
	 */
	static void delete(File f) {
		File[] c = f.listFiles();
		if (c != null) for (File x : c) delete(x);
		f.delete();
	}

	/** The food tests leave no user folder behind (nor data/, when no other user is in it). */
	@AfterClass
	public static void removeUserFolder() {
		delete(new File(HOME));
		new File("data").delete();
	}

	/**
	 * Depth-first search for the first component of class k; when text is given, the match is cast
	 * to AbstractButton and its text must equal it.
	 */
	static Component find(Container c, Class k, String text) {
		for (Component x : c.getComponents()) {
			if (k.isInstance(x) && (text == null || text.equals(((AbstractButton) x).getText()))) return x;
			if (x instanceof Container) {
				Component r = find((Container) x, k, text);
				if (r != null) return r;
			}
		}
		return null;
	}

	/**
	 * Presses the button with the given text in the next dialog that opens (the confirmations).
	 */
	static void answer(String text) {
		// The windows already open are recorded first, so only a dialog opened after this call is
		// answered.
		java.util.List<java.awt.Window> before = java.util.Arrays.asList(java.awt.Window.getWindows());
		// A separate thread is needed because the modal dialog opened by the following click
		// blocks the event thread until it is answered; it polls up to 200 times at 50 ms, about
		// ten seconds, and posts the click back with invokeLater.
		Thread t = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					Component b = w.isShowing() && w instanceof javax.swing.JDialog && !before.contains(w) ? find(w, AbstractButton.class, text) : null;
					if (b != null) {
						SwingUtilities.invokeLater(() -> ((AbstractButton) b).doClick());
						return;
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		// Daemon, so a dialog that never appears does not keep the JVM running.
		t.setDaemon(true);
		t.start();
	}

	static void click(ActionEventForm form, String text) {
		((AbstractButton) find(form.getContent(), AbstractButton.class, text)).doClick();
	}

	/**
	 * Searches the list form by keyword, selects the first found item starting with the keyword
	 * and presses the button that hands it on.
	 */
	static void pick(ListFoodsForm list, String keyword, String button) {
		// The search box is an editable combo box, so the keyword is typed into its editor
		// component before the search button runs.
		SearchCardForm search = list.getSearchForm().getPanelSearch();
		((JTextField) search.jSearchCombobox.getEditor().getEditorComponent()).setText(keyword);
		search.btnSearch.doClick();
		JTreeTable results = (JTreeTable) find(list.getContent(), JTreeTable.class, null);
		// Rows are lower-cased before comparing, so the keyword is given in lower case, as in "my
		// soup".
		int row = 0;
		while (!String.valueOf(results.getUserObject(row)).toLowerCase().startsWith(keyword)) row++;
		results.getSelectionModel().setSelectionInterval(row, row);
		click(list, button);
	}

	@Test
	public void searchFoodAddToBreakfastAndSaveJournal() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTreeTable meals = (JTreeTable) find(main.mealsForm.getContent(), JTreeTable.class, null);
			Object root = meals.getTree().getModel().getRoot();
			MealTreeItem breakfast = (MealTreeItem) meals.getTree().getModel().getChild(root, 0);
			// Pressing breakfast's row button makes it the meal that Add to Meal fills.
			breakfast.getButton().doClick();
			// the keyword box proposes names from the food index (Resource/search)
			SearchCardForm search = main.searchMealsForm.getSearchForm().getPanelSearch();
			search.doSearch("apple");
			assertEquals("Apples, raw, with skin", search.jSearchCombobox.getItemAt(0));
			// Apples, raw, with skin is food 9003, the id checked in the saved meal below.
			pick(main.searchMealsForm, "apple", "Add to Meal");
			assertEquals(1, breakfast.getMeal().getContents().size());
			click(main.mealsForm, "Done");
		});
		assertTrue(next);
		// Reloading from HOME reads the file written when Done was pressed, not the vector in
		// memory.
		MealDefControl.loadMealVector(HOME);
		MealDef saved = (MealDef) MealDefControl.MealVector.get(0);
		assertEquals(1, MealDefControl.MealVector.size());
		assertEquals("9003", ((FoodDataDef) saved.getContents().get(0)).getFoodId());
	}

	@Test
	public void newCustomFoodAndRecipeAreStored() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			click(main.mealsForm, "Foods");
			click(main.searchMealsForm, "New Food");
			// answer is set up before the Save click, because the confirmation it answers opens
			// during that click and blocks it until OK is pressed.
			answer("OK");
			click(main.editFoodForm, "Save");
			click(main.searchMealsForm, "New Recipe");
			// The last row of the new recipe's contents table holds a button, which leads to the
			// recipe search used by pick below.
			JTreeTable contents = (JTreeTable) find(main.editRecipeForm.getContent(), JTreeTable.class, null);
			((AbstractButton) contents.getUserObject(contents.getRowCount() - 1)).doClick();
			pick(main.searchRecipesForm, "banana", "Add to Recipe");
			click(main.editRecipeForm, "Save");
		});
		// The reloads read the food and recipe files from HOME, so the checks cover what Save
		// wrote.
		FoodDefControl.loadMyFoodDefVector(HOME);
		assertEquals("New Food", ((FoodDef) FoodDefControl.MyFoodDefVector.get(0)).getFoodNameLong());
		RecipeControl.loadRecipeVector(HOME);
		RecipeDef recipe = (RecipeDef) RecipeControl.RecipeVector.get(0);
		assertEquals("New Recipe", recipe.getName());
		assertEquals("9040", ((FoodDataDef) recipe.getContents().get(0)).getFoodId());
	}

	/** An ingredient added to an existing recipe is gone again after Cancel. */
	@Test
	public void cancelLeavesTheRecipeAsItWas() throws Exception {
		Recipe recipe = new Recipe();
		SwingUtilities.invokeAndWait(() -> {
			// The recipe is set empty, given one 100 g item and set again so the form shows it;
			// then a 50 g item is added, and Cancel must take it away again.
			main.editRecipeForm.setRecipe(recipe);
			recipe.getContents().add(grams(100));
			main.editRecipeForm.setRecipe(recipe);
			// The return point is the form that Cancel goes back to.
			main.editRecipeForm.setReturnPoint(main.mealsForm);
			main.editRecipeForm.addItem(grams(50));
			click(main.editRecipeForm, "Cancel");
		});
		assertEquals(1, recipe.getContents().size());
	}

	/** Saving a custom food again under its own name replaces the stored one. */
	@Test
	public void customFoodSavedAgainUnderItsNameIsKept() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			click(main.mealsForm, "Foods");
			click(main.searchMealsForm, "New Food");
			try {
				Field name = EditFoodForm.class.getDeclaredField("txtName");
				name.setAccessible(true);
				((JTextField) name.get(main.editFoodForm)).setText("My Soup");
			} catch (Exception e) { throw new RuntimeException(e); }
			// The first Save of My Soup opens one confirmation.
			answer("OK");
			click(main.editFoodForm, "Save");
			pick(main.searchMealsForm, "my soup", "Modify");
			// Two dialogs open in turn during this Save. The first answer catches the first; the
			// second is posted with invokeLater, so it runs only when the event thread pumps
			// events inside the first modal dialog, and by then its list of earlier windows
			// already holds that dialog.
			answer("OK"); // save the changes
			SwingUtilities.invokeLater(() -> answer("OK")); // then replace the food of this name
			click(main.editFoodForm, "Save");
		});
		FoodDefControl.loadMyFoodDefVector(HOME);
		// A single stored food shows that the second save replaced the first instead of adding a
		// copy.
		assertEquals(1, FoodDefControl.MyFoodDefVector.size());
		assertEquals("My Soup", ((FoodDef) FoodDefControl.MyFoodDefVector.get(0)).getFoodNameLong());
	}

	/** A recipe that holds a recipe stored after it gets that recipe on load. */
	@Test
	public void recipeHoldingALaterStoredRecipeLoads() throws Exception {
		// Outer refers to inner through id 82 but is stored first in RecipeVector, so loading has
		// to resolve a recipe that is read after the one that uses it.
		RecipeDef outer = new RecipeDef(), inner = new RecipeDef();
		outer.setId("81");
		inner.setId("82");
		RecipeDataDef part = new RecipeDataDef();
		part.setRecipeId("82");
		part.setPortions(1);
		outer.getContents().add(part);
		RecipeControl.RecipeVector.add(outer);
		RecipeControl.RecipeVector.add(inner);
		TableRecipes recipes = new TableRecipes(); // the shared table keeps its recipes
		recipes.init();
		// assertSame: the contained RecipeData must point at the same Recipe object the table
		// holds for id 82, not a copy.
		assertSame(recipes.get("82"), ((RecipeData) ((Recipe) recipes.get("81")).getContents().get(0)).getRecipe());
	}

	static FoodData grams(double g) {
		FoodData d = new FoodData();
		d.setFood((Food) XMLDB.getInstance().getTable(TableFoods.NAME).get("9003")); // apples, 52 kcal per 100 g
		d.setServing(Serving.getDefault());
		// At 52 kcal per 100 g, 100 g gives 52 kcal and 150 g gives 78 kcal.
		d.setAmount(g);
		return d;
	}

	/** 1 of 5 portions of a recipe of 500 g apples (52 kcal per portion). */
	static RecipeData onePortionOfFive() {
		Recipe recipe = new Recipe();
		// 500 g over 5 portions makes one portion 100 g of apples, 52 kcal.
		recipe.setMaxPortions(5);
		recipe.setContents(new ArrayList());
		recipe.getContents().add(grams(500));
		RecipeData portion = new RecipeData();
		portion.setRecipe(recipe);
		portion.setPortions(1);
		return portion;
	}

	/** 1 of 5 portions of a recipe of 500 g apples counts toward the carbohydrate goal as 100 g apples do. */
	@Test
	public void recipePortionGoalPercentFollowsThePortion() throws Exception {
		RecipeData portion = onePortionOfFive();
		RequiredNutrientsTableForm shown = new RequiredNutrientsTableForm(), apples = new RequiredNutrientsTableForm();
		main.viewFoodForm.populateRNTable(shown, portion);
		main.viewFoodForm.populateRNTable(apples, grams(100));
		// Equal label text shows that the portion is scaled to one fifth of the recipe before its
		// goal percent is worked out.
		assertEquals(apples.getLbl29().getText(), shown.getLbl29().getText());
	}

	/** Lunch: 1 of 5 portions of a recipe of 500 g apples, and 150 g apples; DAY counts the rows. */
	@Test
	public void dayTotalIsTheSumOfTheRows() throws Exception {
		JTreeTable meals = (JTreeTable) find(main.mealsForm.getContent(), JTreeTable.class, null);
		// Child 1 of the root is lunch; child 0 is breakfast, as in the first test.
		MealTreeItem lunch = (MealTreeItem) meals.getTree().getModel().getChild(meals.getTree().getModel().getRoot(), 1);
		RecipeData portion = onePortionOfFive();
		SwingUtilities.invokeAndWait(() -> {
			// The row button is pressed again before each addToMeal so that both items go to
			// lunch.
			lunch.getButton().doClick();
			main.mealsForm.addToMeal(portion);
			lunch.getButton().doClick();
			main.mealsForm.addToMeal(grams(150));
		});
		Field day = MealsForm.class.getDeclaredField("lblStatDay");
		day.setAccessible(true);
		String shown = ((JLabel) day.get(main.mealsForm)).getText();
		// The rows add up to 52 + 78 = 130 kcal; the total is read before the contents are
		// cleared.
		long rows = Math.round(lunch.getMeal().getTotalCalories()); // recipe 52, apples 78
		lunch.getMeal().getContents().clear(); // the other tests start from empty meals
		assertEquals(130, rows);
		// The DAY label adds up every row of the day, here only the two lunch items.
		assertEquals("DAY (130 kcal)", shown);
	}
}
