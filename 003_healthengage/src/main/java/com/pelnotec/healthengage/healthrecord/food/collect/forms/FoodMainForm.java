/*
 * Runs the food-collection screens inside one panel, whose single centre component is swapped to
 * whichever sub-form is active. The no-argument constructor initialises FoodModule, builds six
 * sub-forms, registers itself as listener on each and starts on the meals form. actionPerformed
 * dispatches first on the event source and then on the event id. Each navigation stores a return
 * point on the target form, so Back, Save and Delete go back to the screen that opened it. Saves
 * and deletes go through tables taken from the XMLDB singleton, and the meal flow ends by calling
 * the parent's next() or back().
 */
package com.pelnotec.healthengage.healthrecord.food.collect.forms;

import com.pelnotec.healthengage.depression.food.collect.forms.ActionEventForm;
import com.pelnotec.healthengage.depression.food.collect.forms.EditFoodForm;
import com.pelnotec.healthengage.depression.food.collect.forms.EditRecipeForm;
import com.pelnotec.healthengage.depression.food.collect.forms.FoodViewForm;
import com.pelnotec.healthengage.depression.food.collect.forms.ListFoodsForm;
import com.pelnotec.healthengage.depression.food.collect.forms.MealsForm;
import com.pelnotec.healthengage.healthrecord.CollectDataFood;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableCustomFoods;
import com.pelnotec.healthengage.depression.food.data.tables.TableMeals;
import com.pelnotec.healthengage.depression.food.data.tables.TableRecipes;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

/**
 * Acts as the single listener for every sub-form it creates, so all movement between screens is
 * decided here rather than in the sub-forms.
 */
public class FoodMainForm extends ActionEventForm implements ActionListener {

	private static Logger logger = Logger.getLogger(FoodMainForm.class);

	/**
	 * Host panel; setContent removes the previous child before adding the next one, so it holds
	 * one form's component at BorderLayout.CENTER.
	 */
	private JPanel content;

	/**
	 * Receives next() after a meal is saved and back() from the meals form.
	 */
	private CollectDataFood parent = null;

	MealsForm mealsForm;

	EditRecipeForm editRecipeForm;

	EditFoodForm editFoodForm;

	FoodViewForm viewFoodForm;

	/**
	 * There are two list forms so that a selected item can go either into the meal (this one) or
	 * into the recipe being edited (searchRecipesForm). The event source tells which of the two
	 * applies.
	 */
	ListFoodsForm searchMealsForm;

	ListFoodsForm searchRecipesForm;

	/**
	 * The form currently shown. updateForm uses it to pass the chart size only while the meals
	 * form is visible.
	 */
	private ActionEventForm form;

	public FoodMainForm(CollectDataFood parent) {
		// this() builds all sub-forms and shows the meals form before parent is assigned.
		this();
		this.parent = parent;
	}

	public FoodMainForm() {
		// FoodModule.init runs before any sub-form is created.
		FoodModule fm = new FoodModule();
		fm.init();

		mealsForm = new MealsForm();
		editRecipeForm = new EditRecipeForm();
		editFoodForm = new EditFoodForm();
		viewFoodForm = new FoodViewForm();

		searchMealsForm = new ListFoodsForm();
		// TYPE_MEALS is used for adding to meals and TYPE_RECIPES for adding to recipes; each
		// keeps its own return point.
		searchMealsForm.setType(ListFoodsForm.TYPE_MEALS);
		// The meals list starts with an empty named result list; the recipes list is given none
		// here.
		searchMealsForm.setSearchRezults(new NamedList("Search results"));

		searchRecipesForm = new ListFoodsForm();
		searchRecipesForm.setType(ListFoodsForm.TYPE_RECIPES);

		content = new JPanel();
		content.setLayout(new BorderLayout());
		content.setBorder(BorderFactory.createEmptyBorder());

		mealsForm.addActionListener(this);
		editRecipeForm.addActionListener(this);
		editFoodForm.addActionListener(this);
		searchMealsForm.addActionListener(this);
		searchRecipesForm.addActionListener(this);
		viewFoodForm.addActionListener(this);

		// From here on, form is non-null and the meals form is on screen.
		show(mealsForm);
	}

	public JComponent getContent() {
		return content;
	}

	/**
	 * Passes x and y to the meals form's chart panel; the call is ignored while any other form is
	 * shown.
	 */
	public void updateForm(int x, int y) {

		if (form != null) {

			if (form instanceof MealsForm)
				((MealsForm) form).updateChartPanel(x, y);

		}
	}

	/**
	 * Records the form first so that updateForm knows what is visible, then swaps its component
	 * in.
	 */
	public void show(ActionEventForm form) {
		this.form = form;
		setContent(form.getContent());
	}

	private void setContent(Container content) {
		// Removes the previous form's component. Each call removes one child and adds one, so
		// index 0 is always the old screen.
		if (this.content.getComponentCount() > 0) {
			this.content.remove(0);
		}
		// A form without a component gets an empty Container, so the previous screen is still
		// cleared.
		if (content == null) {
			content = new Container();
		}
		this.content.add(content, BorderLayout.CENTER);
		// revalidate and repaint are needed because the child is replaced on a panel that is
		// already displayed.
		this.content.revalidate();
		this.content.repaint();
	}

	public void actionPerformed(ActionEvent e) {

		XMLDB db = XMLDB.getInstance();

		// The source checks are separate ifs. The sub-forms are distinct objects, so an event
		// matches at most one block.
		if (e.getSource() == (mealsForm)) {
			switch (e.getID()) {
			case MealsForm.ACTION_ADD_FOOD:

				searchMealsForm.setReturnPoint(mealsForm);
				// Unlike the three search cases below, adding a food keeps the previous search
				// results instead of resetting them.
				searchMealsForm.setSearchMode(true, true, true, false);

				show(searchMealsForm);

				break;

			case MealsForm.ACTION_SEARCH_RECIPES:

				searchMealsForm.setReturnPoint(mealsForm);
				searchMealsForm.setSearchMode(false, true, false, false);
				// A fresh result list, so hits from an earlier search are not shown.
				searchMealsForm.setSearchRezults(new NamedList("Search results"));

				show(searchMealsForm);

				break;

			case MealsForm.ACTION_SEARCH_FOODS:

				searchMealsForm.setReturnPoint(mealsForm);

				searchMealsForm.setSearchMode(true, false, false, false);
				searchMealsForm.setSearchRezults(new NamedList("Search results"));

				show(searchMealsForm);

				break;

			case MealsForm.ACTION_EDIT_RECIPE:

				// The cast assumes the meals form raised ACTION_EDIT_RECIPE only with a RecipeData
				// selected; a null selection throws NullPointerException.
				RecipeData recipeData = (RecipeData) mealsForm.getSelectedObject();
				editRecipeForm.setRecipe(recipeData.getRecipe());
				editRecipeForm.setReturnPoint(mealsForm);

				show(editRecipeForm);

				break;

			case MealsForm.ACTION_EDIT_FOOD:

				// This relies on the same rule as the recipe case: the selection must be a
				// FoodData.
				editFoodForm.setFood(((FoodData) mealsForm.getSelectedObject()).getFood());
				editFoodForm.setReturnPoint(mealsForm);

				show(editFoodForm);

				break;

			case MealsForm.ACTION_SEARCH_CUSTOM_FOODS:

				searchMealsForm.setReturnPoint(mealsForm);
				searchMealsForm.setSearchMode(false, false, true, false);
				searchMealsForm.setSearchRezults(new NamedList("Search results"));

				show(searchMealsForm);

				break;

			case MealsForm.ACTION_VIEW_FOOD:

				viewFoodForm.setFoodData((FoodData) mealsForm.getSelectedObject());
				viewFoodForm.setReturnPoint(mealsForm);

				show(viewFoodForm);

				break;

			case MealsForm.ACTION_SAVE_MEAL:

				// save the meals and move on
				TableMeals tableMeals1 = (TableMeals) db.getTable(TableMeals.NAME);
				// Writes the whole meals table before control passes to the parent.
				tableMeals1.save();

				// parent is null when the no-argument constructor is used, so ACTION_SAVE_MEAL and
				// ACTION_BACK need the one-argument constructor.
				parent.next();

				break;

			case MealsForm.ACTION_BACK:

				parent.back();

				break;
			}
		}

		if (e.getSource() == (searchMealsForm)) {
			logger.debug("search1");
			logger.debug("e.getId = " + e.getID());
			switch (e.getID()) {

			case ListFoodsForm.ACTION_ITEM_SELECTED:

				// The chosen item is added to the meal, and the list goes back to where it was
				// opened from.
				mealsForm.addToMeal(searchMealsForm.getCurrentItem());
				show(searchMealsForm.getReturnPoint());
				break;

			case ListFoodsForm.ACTION_BACK:

				show(searchMealsForm.getReturnPoint());

				break;

			case ListFoodsForm.ACTION_MODIFY:

				Object obj = searchMealsForm.getCurrentItem();

				if (obj instanceof RecipeData) {

					editRecipeForm.setRecipe(((RecipeData) obj).getRecipe());
					editRecipeForm.setReturnPoint(searchMealsForm);
					show(editRecipeForm);

				} else {

					// built-in foods are edited as a copy
					Food food = ((FoodData) obj).getFood();
					if (!food.isCustom())
						food = (Food) food.clone();
					editFoodForm.setFood(food);
					editFoodForm.setReturnPoint(searchMealsForm);
					show(editFoodForm);

				}

				break;

			case ListFoodsForm.ACTION_NEW_FOOD:

				// A new empty Food; it becomes custom only when ACTION_SAVE sets the flag.
				editFoodForm.setFood(new Food());
				editFoodForm.setReturnPoint(searchMealsForm);

				show(editFoodForm);
				break;

			case ListFoodsForm.ACTION_NEW_RECIPE:

				editRecipeForm.setRecipe(new Recipe());
				editRecipeForm.setReturnPoint(searchMealsForm);

				show(editRecipeForm);
				break;

			case ListFoodsForm.ACTION_FULL_VIEW:

				// An item that is neither FoodData nor RecipeData leaves the view with its
				// previous content.
				obj = searchMealsForm.getCurrentItem();

				if (obj instanceof FoodData)
					viewFoodForm.setFoodData((FoodData) obj);
				else if (obj instanceof RecipeData)
					viewFoodForm.setRecipeData((RecipeData) obj);

				viewFoodForm.setReturnPoint(searchMealsForm);

				show(viewFoodForm);

				break;

			}

		}
		if (e.getSource() == (searchRecipesForm)) {

			switch (e.getID()) {

			case ListFoodsForm.ACTION_ITEM_SELECTED:

				// Adds the chosen item to the recipe open in the editor, not to the meal.
				editRecipeForm.addItem((searchRecipesForm).getCurrentItem());
				show((searchRecipesForm).getReturnPoint());
				break;

			case ListFoodsForm.ACTION_BACK:

				show((searchRecipesForm).getReturnPoint());

				break;

			case ListFoodsForm.ACTION_MODIFY:

				Object obj = searchRecipesForm.getCurrentItem();

				if (obj instanceof RecipeData) {

					editRecipeForm.setRecipe(((RecipeData) obj).getRecipe());
					editRecipeForm.setReturnPoint(searchRecipesForm);
					show(editRecipeForm);

				} else {

					Food food = ((FoodData) obj).getFood();
					if (!food.isCustom())
						food = (Food) food.clone();
					editFoodForm.setFood(food);
					editFoodForm.setReturnPoint(searchRecipesForm);
					show(editFoodForm);

				}

				break;

			case ListFoodsForm.ACTION_NEW_FOOD:

				editFoodForm.setFood(new Food());
				editFoodForm.setReturnPoint(searchRecipesForm);

				show(editFoodForm);
				break;

			case ListFoodsForm.ACTION_FULL_VIEW:

				obj = searchRecipesForm.getCurrentItem();

				if (obj instanceof FoodData)
					viewFoodForm.setFoodData((FoodData) obj);
				else if (obj instanceof RecipeData)
					viewFoodForm.setRecipeData((RecipeData) obj);

				viewFoodForm.setReturnPoint(searchRecipesForm);

				show(viewFoodForm);

				break;

			}

		}
		if (e.getSource() == (editRecipeForm)) {
			Recipe recipe;

			TableRecipes tableRecipes;

			switch (e.getID()) {

			case EditRecipeForm.ACTION_ADD_ITEM:

				// Pointing the recipes list back at the editor makes its ACTION_ITEM_SELECTED add
				// the item to this recipe.
				searchRecipesForm.setReturnPoint(editRecipeForm);
				show(searchRecipesForm);

				break;

			case EditRecipeForm.ACTION_BACK:

				show((editRecipeForm).getReturnPoint());

				break;

			case EditRecipeForm.ACTION_SAVE:

				recipe = editRecipeForm.getRecipe();
				
				// check if there is a recipe already in the database with the given name
				tableRecipes = (TableRecipes) db.getTable(TableRecipes.NAME);
				// The result of find(null) is scanned for a recipe whose name equals the edited
				// one exactly (String.equals, case-sensitive); the loop stops at the first match.
				List items = tableRecipes.find(null);

				boolean isSameName = false;
				Recipe f = null;

				for (int i = 0; i < items.size(); i++) {

					f = (Recipe) items.get(i);

					if (f.getName().equals(recipe.getName())) {

						isSameName = true;
						break;
					}
				}

				if (isSameName) {

					// The flag is passed to save. Unlike the food save, a recipe with an existing
					// name gets no confirmation dialog.
					tableRecipes.save(recipe, isSameName);
				} else
					tableRecipes.save(recipe, isSameName);

				// refresh
				System.out.println("\n\n\nPPP1 -----------------------------------");
				TableMeals tableMeals = (TableMeals) db.getTable(TableMeals.NAME);
				// Meal contents can include RecipeData, so both the meals table and the meals form
				// are refreshed after the save.
				tableMeals.refreshItems();
				mealsForm.refreshAfterUpdate();

				// Replays a search for the saved recipe on the list that opened the editor. It
				// switches to recipe mode, fires the search-card button, types the name into the
				// combobox editor, fires the search button and then selects the recipe.
				if (editRecipeForm.getReturnPoint() == searchRecipesForm) {

					// simulate search
					searchRecipesForm.setSearchMode(false, true, false, false);
					// Order matters here: the name is typed after switching to the search card and
					// before the search button fires, so the search reads the new name.
					searchRecipesForm.getSearchForm().actionPerformed(
							new ActionEvent(searchRecipesForm.getSearchForm().getBtnSearchCard(),
									123, "set search card mode"));
					((JTextField) searchRecipesForm.getSearchForm().getPanelSearch().jSearchCombobox.getEditor()
							.getEditorComponent()).setText(recipe.getName());
					searchRecipesForm.getSearchForm().getPanelSearch().actionPerformed(new ActionEvent(
							searchRecipesForm.getSearchForm().getPanelSearch().btnSearch, 124,
							"do the search"));
					// select the recipe
					searchRecipesForm.setCurrentItem(recipe);

				} else if (editRecipeForm.getReturnPoint() == searchMealsForm) {

					// simulate search
					searchMealsForm.setSearchMode(false, true, false, false);
					searchMealsForm.getSearchForm().actionPerformed(new ActionEvent(
							searchMealsForm.getSearchForm().getBtnSearchCard(), 123,
							"set search card mode"));
					((JTextField) searchMealsForm.getSearchForm().getPanelSearch().jSearchCombobox.getEditor()
							.getEditorComponent()).setText(recipe.getName());
					searchMealsForm.getSearchForm().getPanelSearch().actionPerformed(
							new ActionEvent(searchMealsForm.getSearchForm().getPanelSearch().btnSearch,
									124, "do the search"));
					// select the recipe
					searchMealsForm.setCurrentItem(recipe);

				}
				// Reached on every path, including when the editor was opened from the meals form
				// or the food view.
				show(((editRecipeForm).getReturnPoint()));

				break;

			case EditRecipeForm.ACTION_DELETE:

				recipe = editRecipeForm.getRecipe();

				// check if the recipe is used in other recipes

				TableRecipes tableR = (TableRecipes) db.getTable(TableRecipes.NAME);
				// Deletion stops if any recipe lists this one as an ingredient. The match is by
				// id, not by name, the first recipe found is named in the message, and the editor
				// stays open.
				List itemsR = tableR.find(null);

				Recipe r = null;

				for (int i = 0; i < itemsR.size(); i++) {

					r = (Recipe) itemsR.get(i);

					List listR = r.getContents();
					for (int j = 0; j < listR.size(); j++) {

						Object o = listR.get(j);

						if (o instanceof RecipeData) {

							RecipeData rd = (RecipeData) o;

							if (rd.getRecipe().getId().equals(recipe.getId())) {

								JOptionPane.showMessageDialog(getContent(), "This recipe is used in recipe "
										+ r.getName() + ". You cannot delete it.");

								return;
							}
						}
					}
				}

				// check if the recipe is used in a meal
				TableMeals tableM = (TableMeals) db.getTable(TableMeals.NAME);
				// Meals are checked next; either check returns before anything is deleted.
				List itemsM = tableM.find(null);

				Meal m = null;

				for (int i = 0; i < itemsM.size(); i++) {

					m = (Meal) itemsM.get(i);

					List listM = m.getContents();
					for (int j = 0; j < listM.size(); j++) {

						Object o = listM.get(j);

						if (o instanceof RecipeData) {

							RecipeData rd = (RecipeData) o;

							if (rd.getRecipe().getId().equals(recipe.getId())) {

								JOptionPane.showMessageDialog(getContent(),
										"This recipe is used in meals. You cannot delete it.");

								return;
							}
						}
					}
				}

				tableRecipes = (TableRecipes) db.getTable(TableRecipes.NAME);
				// Reached only when neither scan found a use.
				tableRecipes.delete(recipe);

				if (editRecipeForm.getReturnPoint() == searchMealsForm) {

					// Only the meals list has its results cleared here; other return points keep
					// theirs.
					searchMealsForm.setSearchRezults(null);

				}

				show((editRecipeForm).getReturnPoint());

				break;
			// Opens a nested recipe in the same editor and replaces the current one. The return
			// point is unchanged, so Back goes to wherever the outer recipe was opened from.
			case EditRecipeForm.ACTION_EDIT_RECIPE:

				RecipeData recipeData= (RecipeData) editRecipeForm.getSelectedObject();
				editRecipeForm.setRecipe(recipeData.getRecipe());				

				break;	
			
			case EditRecipeForm.ACTION_VIEW_FOOD:

				viewFoodForm.setFoodData((FoodData) editRecipeForm.getSelectedObject());
				viewFoodForm.setReturnPoint(editRecipeForm);

				show(viewFoodForm);

				break;

			}

		}
		if (e.getSource() == (editFoodForm)) {
			Food food;

			TableCustomFoods tableFoods;

			switch (e.getID()) {

			case EditFoodForm.ACTION_BACK:

				show(editFoodForm.getReturnPoint());

				break;

			case EditFoodForm.ACTION_SAVE:

				food = editFoodForm.getFood();
				// Every saved food is marked custom, including an edited clone of a built-in food.
				food.setCustom(true);

				// check if there is a custom food already in the database with the given name
				tableFoods = (TableCustomFoods) db.getTable(TableCustomFoods.NAME);
				// An exact, case-sensitive name match is searched; f keeps the matching food when
				// the loop breaks.
				List items = tableFoods.find(null);

				boolean isSameName = false;
				Food f = null;

				for (int i = 0; i < items.size(); i++) {

					f = (Food) items.get(i);

					if (f.getName().equals(food.getName())) {

						isSameName = true;
						break;
					}
				}

				if (isSameName) {

					int response = JOptionPane.showConfirmDialog(editFoodForm.getContent(),
							"<HTML>There is already a food under this name. If you decide to proceed, the information <BR>for the existing food will be replaced with the information you are saving. <BR>Are you sure you want to save this food?</HTML>",
							"Warning", JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);

					// The dialog uses OK_CANCEL_OPTION; OK_OPTION and YES_OPTION share the value 0
					// in JOptionPane, so OK proceeds and Cancel or closing the dialog leaves both
					// the old and the edited food untouched and the editor open.
					if (response == JOptionPane.YES_OPTION) {

						// The old food with this name is removed before the edited one is saved.
						if (f != null) {
							tableFoods.delete(f);
						}

						tableFoods.save(food, isSameName);
					} else {
						return;
					}
				} else
					tableFoods.save(food, isSameName);

				// refresh
				TableMeals tableMeals = (TableMeals) db.getTable(TableMeals.NAME);
				// Meal contents can hold FoodData, so the meals table and meals form are refreshed
				// after a food save.
				tableMeals.refreshItems();
				mealsForm.refreshAfterUpdate();

				if (editFoodForm.getReturnPoint() == searchMealsForm) {

					// simulate search
					searchMealsForm.setSearchMode(false, false, true, false);
					searchMealsForm.getSearchForm().actionPerformed(
							new ActionEvent(searchMealsForm.getSearchForm().getBtnSearchCard(),
									123, "set search card mode"));
					((JTextField) searchMealsForm.getSearchForm().getPanelSearch().jSearchCombobox.getEditor()
							.getEditorComponent()).setText(food.getName());
					searchMealsForm.getSearchForm().getPanelSearch().actionPerformed(
							new ActionEvent(searchMealsForm.getSearchForm().getPanelSearch().btnSearch,
									124, "do the search"));
					// select the food
					searchMealsForm.setCurrentItem(food);

				} else if (editFoodForm.getReturnPoint() == searchRecipesForm) {

					// simulate search
					searchRecipesForm.setSearchMode(false, false, true, false);
					searchRecipesForm.getSearchForm().actionPerformed(
							new ActionEvent(searchRecipesForm.getSearchForm().getBtnSearchCard(),
									123, "set search card mode"));
					((JTextField) searchRecipesForm.getSearchForm().getPanelSearch().jSearchCombobox.getEditor()
							.getEditorComponent()).setText(food.getName());

					searchRecipesForm.getSearchForm().getPanelSearch().actionPerformed(
							new ActionEvent(searchRecipesForm.getSearchForm().getPanelSearch().btnSearch,
									124, "do the search"));
					// select the food
					searchRecipesForm.setCurrentItem(food);

				} else if (editFoodForm.getReturnPoint() instanceof FoodViewForm) {

					// show the saved food with its first serving
					FoodData fd = new FoodData();
					fd.setFood(food);
					// Rebuilds the view's data from the saved food using servings[0] and its
					// default amount; a food with an empty servings array throws
					// ArrayIndexOutOfBoundsException here.
					fd.setAmount(food.getServings()[0].getDefaultAmount());
					fd.setServing(food.getServings()[0]);
					((FoodViewForm) editFoodForm.getReturnPoint()).setFoodData(fd);
				}

				// The editor goes back to its return point after every successful save.
				show((editFoodForm).getReturnPoint());

				break;

			case EditFoodForm.ACTION_DELETE:

				food = editFoodForm.getFood();

				TableRecipes tableRecipes;

				// check if the food is used in a recipe
				TableRecipes tableR = (TableRecipes) db.getTable(TableRecipes.NAME);
				// Deletion stops if any recipe contains this food, matched by id. The editor then
				// stays open.
				List itemsR = tableR.find(null);

				Recipe r = null;

				for (int i = 0; i < itemsR.size(); i++) {

					r = (Recipe) itemsR.get(i);

					List listR = r.getContents();
					for (int j = 0; j < listR.size(); j++) {

						Object o = listR.get(j);

						if (o instanceof FoodData) {

							FoodData fd = (FoodData) o;

							if (fd.getFood().getId().equals(food.getId())) {

								JOptionPane.showMessageDialog(getContent(), "This food is used in recipe "
										+ r.getName() + ". You cannot delete it.");

								return;
							}
						}
					}
				}

				// check if the food is used in a meal
				TableMeals tableM = (TableMeals) db.getTable(TableMeals.NAME);
				List itemsM = tableM.find(null);

				Meal m = null;

				for (int i = 0; i < itemsM.size(); i++) {

					m = (Meal) itemsM.get(i);

					List listM = m.getContents();
					for (int j = 0; j < listM.size(); j++) {

						Object o = listM.get(j);

						if (o instanceof FoodData) {

							FoodData fd = (FoodData) o;

							if (fd.getFood().getId().equals(food.getId())) {

								JOptionPane.showMessageDialog(getContent(),
										"This recipe is used in meals. You cannot delete it.");

								return;
							}
						}
					}
				}

				// The confirmation is shown only after both usage scans pass.
				int rezult = JOptionPane.showConfirmDialog(getContent(), "Delete Food ?", "Delete",
						JOptionPane.YES_NO_OPTION);
				if (rezult == JOptionPane.YES_OPTION) {

					tableRecipes = (TableRecipes) db.getTable(TableRecipes.NAME);
					// The recipes are scanned again after the dialog, so a recipe that uses the
					// food still stops the delete at this point.
					List recipes = tableRecipes.find(null);

					Iterator iter = recipes.iterator();

					while (iter.hasNext()) {

						Recipe recipe = (Recipe) iter.next();

						for (int i = 0; i < recipe.getContents().size(); i++) {

							Object o = recipe.getContents().get(i);

							if (!(o instanceof FoodData)) {
								continue;
							}

							FoodData fd = (FoodData) o;

							if (fd.getFood().getId().equals(food.getId())) {

								JOptionPane.showMessageDialog(getContent(), "This food is used in recipe "
										+ recipe.getName() + ". You cannot delete it.");

								return;
							}
						}
					}

					tableFoods = (TableCustomFoods) db.getTable(TableCustomFoods.NAME);
					tableFoods.delete(food);

					// Clears the results of the list the editor returns to. When the editor came
					// from the food view, that view's food has just been removed, so the return
					// point is moved to the meals list.
					if (editFoodForm.getReturnPoint() == searchMealsForm) {

						searchMealsForm.setSearchRezults(null);
					} else if (editFoodForm.getReturnPoint() == searchRecipesForm) {

						searchRecipesForm.setSearchRezults(null);
					} else if (editFoodForm.getReturnPoint() instanceof FoodViewForm) {

						searchMealsForm.setSearchRezults(null);
						editFoodForm.setReturnPoint(searchMealsForm);
					}

					show((editFoodForm).getReturnPoint());

				}
				break;

			}
		}
		if (e.getSource() == (viewFoodForm)) {
			switch (e.getID()) {

			case FoodViewForm.ACTION_BACK:

				// Returning to a list reruns its search and reselects the viewed food, so changes
				// made from the view show up in the list.
				if (viewFoodForm.getReturnPoint() instanceof ListFoodsForm) {

					ListFoodsForm form = (ListFoodsForm) viewFoodForm.getReturnPoint();
					form.getSearchForm().getPanelSearch().refreshSearch();

					form.setCurrentItem((viewFoodForm.getFood()));

				}

				show((viewFoodForm).getReturnPoint());

				break;

			case FoodViewForm.ACTION_ADD_TO_MEAL:

				// A null FoodData means the view is holding a recipe.
				if (viewFoodForm.getFoodData() == null) {

					mealsForm.addToMeal(viewFoodForm.getRecipeData());

				} else {

					mealsForm.addToMeal(viewFoodForm.getFoodData());

				}

				show((mealsForm));

				break;

			case FoodViewForm.ACTION_MODIFY_FOOD:

				if (viewFoodForm.getFoodData() == null) {

					editRecipeForm.setRecipe((viewFoodForm.getRecipe()));

					editRecipeForm.setReturnPoint(viewFoodForm);

					show((editRecipeForm));

				} else {

					Food food = (viewFoodForm.getFood());
					// As in the list cases, a non-custom food is cloned before it is edited.
					if (!food.isCustom())
						food = (Food) food.clone();
					editFoodForm.setFood(food);

					editFoodForm.setReturnPoint(viewFoodForm);

					show((editFoodForm));

				}

				break;

			case FoodViewForm.ACTION_DELETE:

				if (viewFoodForm.getFoodData() == null) {

					Recipe recipe = (viewFoodForm.getRecipe());

					int rezult = JOptionPane.showConfirmDialog(getContent(),
							"Do you really want to delete this recipe?", "Delete", JOptionPane.YES_NO_OPTION);

					if (rezult == JOptionPane.YES_OPTION) {

						// Deletion goes through the edit form so the same usage checks apply.
						editRecipeForm.setRecipe(recipe);
						// The editor takes over the view's own return point, so after the delete
						// it skips the view and goes straight back to the list or meals form.
						editRecipeForm.setReturnPoint(viewFoodForm.getReturnPoint());
						actionPerformed(new ActionEvent(editRecipeForm, EditRecipeForm.ACTION_DELETE, "delete recipe"));

					}
				} else {

					// The view offers Delete only for custom foods; confirming removes the food from
					// the custom foods table, clears the list results and returns.
					Food food = viewFoodForm.getFood();

					TableCustomFoods tableFoods = (TableCustomFoods) db.getTable(TableCustomFoods.NAME);

					int rezult = JOptionPane.showConfirmDialog(getContent(), "Delete Food ?", "Delete",
							JOptionPane.YES_NO_OPTION);

					if (rezult == JOptionPane.YES_OPTION) {

						tableFoods.delete(food);

						// Only a list return point has its results cleared; the return point is
						// shown in either case.
						if (viewFoodForm.getReturnPoint() instanceof ListFoodsForm)
							((ListFoodsForm) viewFoodForm.getReturnPoint()).setSearchRezults(null);

						show((viewFoodForm).getReturnPoint());

					}

				}
				break;

			}
		}

	}

}
