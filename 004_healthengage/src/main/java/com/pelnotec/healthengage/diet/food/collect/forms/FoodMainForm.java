/*
 * Swaps food-related sub-forms in and out of one host panel and routes every event they fire to
 * the next screen or to a database change. The constructor builds the meals form, two food/recipe
 * lists, a recipe editor, a food editor and a viewer, registers this object as their listener, and
 * shows the meals form. Each time a form is opened it is given a return point, and its back, save
 * or delete handling shows that return point again. Saves and deletes go through tables of the
 * XMLDB singleton; the meal save and meal back actions hand control to the CollectDataFood parent.
 */
package com.pelnotec.healthengage.diet.food.collect.forms;

import com.pelnotec.healthengage.diet.CollectDataFood;
import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.collect.forms.ActionEventForm;
import com.pelnotec.healthengage.depression.food.collect.forms.EditFoodForm;
import com.pelnotec.healthengage.depression.food.collect.forms.FoodViewForm;
import com.pelnotec.healthengage.depression.food.collect.forms.ListFoodsForm;
import com.pelnotec.healthengage.depression.food.collect.forms.MealsForm;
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
 * Main form for food data
 */
public class FoodMainForm extends ActionEventForm implements ActionListener {

    /**
     * Writes debug traces of the events that come from the meal search list.
     */
    private static Logger logger = Logger.getLogger(FoodMainForm.class);

    /**
     * Host panel handed out by getContent; setContent keeps at most one child in its center, the
     * form being shown.
     */
    private JPanel content;

    /**
     * Set only by the one-argument constructor; the meals form's save and back actions call next
     * and back on it, so those actions need that constructor.
     */
    private CollectDataFood parent = null;

    /**
     * Start screen, and the form that every add-to-meal action adds items to.
     */
    MealsForm mealsForm;

    EditRecipeForm editRecipeForm;

    EditFoodForm editFoodForm;

    FoodViewForm viewFoodForm;

    /**
     * List opened from the meals form; choosing an item here adds it to the meal, and its return
     * point is only ever set to mealsForm.
     */
    ListFoodsForm searchMealsForm;

    /**
     * List opened from the recipe editor; choosing an item here adds it to the recipe being
     * edited, and its return point is only ever set to editRecipeForm.
     */
    ListFoodsForm searchRecipesForm;
    
    /**
     * Form shown at the moment; updateForm reads it to decide whether the chart update applies.
     */
    private ActionEventForm form;
    
    /**
     * Constructor 
     */
    public FoodMainForm(CollectDataFood parent) {
    	// this() builds every sub-form and shows the meals form before parent is assigned; none of
    	// that code reads parent.
    	this();
    	this.parent = parent;
    }

    

    /**
     * Constructor
     */
    public FoodMainForm() {
    	FoodModule fm = new FoodModule();
    	// The food module is initialised before any sub-form is constructed.
    	fm.init();

        mealsForm = new MealsForm();
        editRecipeForm = new EditRecipeForm();
        editFoodForm = new EditFoodForm();
        viewFoodForm = new FoodViewForm();

        searchMealsForm = new ListFoodsForm();
        searchMealsForm.setType(ListFoodsForm.TYPE_MEALS);
        // The meals list starts with an empty named result list; the recipes list gets no starting
        // results here.
        searchMealsForm.setSearchRezults(new NamedList("Search results"));

        searchRecipesForm = new ListFoodsForm();
        searchRecipesForm.setType(ListFoodsForm.TYPE_RECIPES);

        content = new JPanel();
        content.setLayout(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder());

        // Every sub-form reports to this object, so all navigation runs through actionPerformed; a
        // form not registered here would fire events that nothing acts on.
        mealsForm.addActionListener(this);
        editRecipeForm.addActionListener(this);
        editFoodForm.addActionListener(this);
        searchMealsForm.addActionListener(this);
        searchRecipesForm.addActionListener(this);
        viewFoodForm.addActionListener(this);

        // show meals form
        show(mealsForm);
    }

    /**
     * Returns the same host panel for the whole life of this object; only its child changes as
     * forms are shown.
     */
    public JComponent getContent() {
        return content;
    }
    
    /**
     * Passes x and y to the chart of the meals form when that form is the one shown; for any other
     * form, or before anything is shown, the call does nothing.
     */
    public void updateForm(int x, int y) {
    	if(form!=null) {
    		if(form instanceof MealsForm) {
    			MealsForm mf = (MealsForm) form;
    			mf.updateChartPanel(x, y);
    		}
    	}
    	
    }

    public void show(ActionEventForm form) {
    	// The form is recorded before its panel is swapped in, so updateForm already sees the new
    	// form.
    	this.form = form;
        setContent(form.getContent());
    }

    private void setContent(Container content) {
        // Removing index 0 works because every call removes the previous child before adding one,
        // so the panel holds one child at most.
        if(this.content.getComponentCount() > 0) {
            this.content.remove(0);
        }

        if(content == null) {
            // A form with no panel is replaced by an empty Container, which clears the center
            // instead of handing null to add.
            content = new Container();
        }

        this.content.add(content, BorderLayout.CENTER);

        // The child changes while the panel may already be on screen, so layout and painting are
        // redone; without this the old form can stay visible.
        this.content.revalidate();
        this.content.repaint();
    }

    /**
     * Dispatches the actions fired by the sub-forms
     */
    public void actionPerformed(ActionEvent e) {
        // One database handle serves all branches below; each branch looks up the table it needs
        // by name.
        XMLDB db = XMLDB.getInstance();

        // from the meal form go to different places
        if(e.getSource() == mealsForm) {
            // The event id carries the action constant the sub-form chose; ids with no case here
            // are ignored.
            switch(e.getID()) {

            // add item
            case MealsForm.ACTION_ADD_FOOD:

                searchMealsForm.setReturnPoint(mealsForm);
                // The four flags match the single-mode cases below: the first goes with foods, the
                // second with recipes, the third with custom foods. Add-food turns on all three
                // and keeps the previous results, whereas those cases reset them.
                searchMealsForm.setSearchMode(true, true, true, false);
                show(searchMealsForm);

                break;

            // look for recipe
            case MealsForm.ACTION_SEARCH_RECIPES:

                searchMealsForm.setReturnPoint(mealsForm);
                searchMealsForm.setSearchMode(false, true, false, false);
                // A fresh result list keeps the previous search's results from showing in the new
                // mode.
                searchMealsForm.setSearchRezults(new NamedList("Search results"));
                show(searchMealsForm);

                break;

            // look for food in recipe
            case MealsForm.ACTION_SEARCH_FOODS:

                searchMealsForm.setReturnPoint(mealsForm);
                searchMealsForm.setSearchMode(true, false, false, false);
                searchMealsForm.setSearchRezults(new NamedList("Search results"));
                show(searchMealsForm);

                break;

            // edit recipe
            case MealsForm.ACTION_EDIT_RECIPE:

                // The selected object must be a RecipeData here; the recipe it holds goes to the
                // editor, and back from the editor returns to the meals form.
                RecipeData recipeData = (RecipeData)mealsForm.getSelectedObject();
                editRecipeForm.setRecipe(recipeData.getRecipe());
                editRecipeForm.setReturnPoint(mealsForm);
                show(editRecipeForm);

                break;

            // edit content
            case MealsForm.ACTION_EDIT_FOOD:

                // Unlike the modify paths from the lists and the viewer, the selected food is
                // handed over without the clone taken for non-custom foods.
                editFoodForm.setFood(((FoodData)mealsForm.getSelectedObject()).getFood());
                editFoodForm.setReturnPoint(mealsForm);
                show(editFoodForm);

                break;

            // look for food
            case MealsForm.ACTION_SEARCH_CUSTOM_FOODS:

                searchMealsForm.setReturnPoint(mealsForm);
                searchMealsForm.setSearchMode(false, false, true, false);
                searchMealsForm.setSearchRezults(new NamedList("Search results"));
                show(searchMealsForm);

                break;

            // view content
            case MealsForm.ACTION_VIEW_FOOD:

                // The viewer receives the whole FoodData, so the amount and serving chosen in the
                // meal come with the food.
                viewFoodForm.setFoodData((FoodData)mealsForm.getSelectedObject());
                viewFoodForm.setReturnPoint(mealsForm);
                show(viewFoodForm);

                break;
                
            // next
            case MealsForm.ACTION_SAVE_MEAL:
            	TableMeals tableMeals = 
            		(TableMeals)db.getTable(TableMeals.NAME);
            	// Saves the meals table as a whole and then lets the parent move on; nothing else
            	// is written here.
            	tableMeals.save();
            	
            	parent.next();
            	
            	break;

            // back
            case MealsForm.ACTION_BACK:
            	parent.back();
            	break;
            	
            }
        }

        // search meals jpanel searchform
        if(e.getSource() == searchMealsForm) {
            logger.debug("search1");
            logger.debug("e.getId = " +e.getID());
            switch(e.getID()) {

            // add item
            case ListFoodsForm.ACTION_ITEM_SELECTED:

                // The current list item goes into the meal, then the meals form, the only return
                // point this list gets, is shown again.
                mealsForm.addToMeal(searchMealsForm.getCurrentItem());
                show(searchMealsForm.getReturnPoint());

                break;

            // no selection made
            case ListFoodsForm.ACTION_BACK:

                // Returns without touching the meal.
                show(searchMealsForm.getReturnPoint());

                break;

            // selection made
            case ListFoodsForm.ACTION_MODIFY:

                // A RecipeData opens the recipe editor; anything else is treated as FoodData.
                Object obj = searchMealsForm.getCurrentItem();
                if(obj instanceof RecipeData) {
                    editRecipeForm.setRecipe(((RecipeData)obj).getRecipe());
                    editRecipeForm.setReturnPoint(searchMealsForm);
                    show(editRecipeForm);
                }
                else {
                    Food food = ((FoodData)obj).getFood();
                    // Saving a food marks it custom, so a built-in food is cloned first; the edit
                    // and that flag land on the copy, and the built-in object is left as it was.
                    // Custom foods are edited in place.
                    if(!food.isCustom()) {
                        food = (Food)food.clone();
                    }

                    editFoodForm.setFood(food);
                    editFoodForm.setReturnPoint(searchMealsForm);
                    show(editFoodForm);
                }

                break;

            // new food
            case ListFoodsForm.ACTION_NEW_FOOD:

                // A blank food; saving it marks it custom like any other.
                editFoodForm.setFood(new Food());
                editFoodForm.setReturnPoint(searchMealsForm);
                show(editFoodForm);

                break;

            // new recipe
            case ListFoodsForm.ACTION_NEW_RECIPE:

                editRecipeForm.setRecipe(new Recipe());
                editRecipeForm.setReturnPoint(searchMealsForm);
                show(editRecipeForm);

                break;

            // view item
            case ListFoodsForm.ACTION_FULL_VIEW:

                // Items of any other type leave the viewer with the data it held before.
                Object item = searchMealsForm.getCurrentItem();
                if(item instanceof FoodData) {
                    viewFoodForm.setFoodData((FoodData)item);
                }
                else if(item instanceof RecipeData) {
                    viewFoodForm.setRecipeData((RecipeData)item);
                }
                viewFoodForm.setReturnPoint(searchMealsForm);
                show(viewFoodForm);

                break;
            }
        }

        // search recipes jpanel searchform
        if(e.getSource() == searchRecipesForm) {

            // Mirrors the meal list's handling, except that a selection goes into the recipe being
            // edited, and a new-recipe request from this list has no case and is ignored.
            switch(e.getID()) {

            // add item
            case ListFoodsForm.ACTION_ITEM_SELECTED:

                // Adds the item to the open recipe and returns to the recipe editor, this list's
                // only return point.
                editRecipeForm.addItem(searchRecipesForm.getCurrentItem());
                show(searchRecipesForm.getReturnPoint());

                break;

            // no selection made
            case ListFoodsForm.ACTION_BACK:

                show(searchRecipesForm.getReturnPoint());

                break;

            // selection made
            case ListFoodsForm.ACTION_MODIFY:

                Object obj = searchRecipesForm.getCurrentItem();
                if(obj instanceof RecipeData) {
                    editRecipeForm.setRecipe(((RecipeData)obj).getRecipe());
                    editRecipeForm.setReturnPoint(searchRecipesForm);
                    show(editRecipeForm);
                }
                else {
                    Food food = ((FoodData)obj).getFood();
                    // Same cloning as for the meal list, so editing a built-in food works on a
                    // copy.
                    if(!food.isCustom()) {
                        food = (Food)food.clone();
                    }

                    editFoodForm.setFood(food);
                    editFoodForm.setReturnPoint(searchRecipesForm);
                    show(editFoodForm);
                }

                break;

            // new food
            case ListFoodsForm.ACTION_NEW_FOOD:

                editFoodForm.setFood(new Food());
                editFoodForm.setReturnPoint(searchRecipesForm);
                show(editFoodForm);

                break;

            // view item
            case ListFoodsForm.ACTION_FULL_VIEW:

                Object item = searchRecipesForm.getCurrentItem();
                if(item instanceof FoodData) {
                    viewFoodForm.setFoodData((FoodData)item);
                }
                else if(item instanceof RecipeData) {
                    viewFoodForm.setRecipeData((RecipeData)item);
                }
                viewFoodForm.setReturnPoint(searchRecipesForm);
                show(viewFoodForm);

                break;
            }
        }

        // edit recipe jpanel editrecipeform
        if(e.getSource() == editRecipeForm) {

            switch(e.getID()) {

            // button add food clicked
            case EditRecipeForm.ACTION_ADD_ITEM:
            	
                // The recipe list keeps whatever search mode and results it last had; nothing is
                // reset here.
                searchRecipesForm.setReturnPoint(editRecipeForm);
                show(searchRecipesForm);
                
                break;

            // cancel button clicked
            case EditRecipeForm.ACTION_BACK:

                show(editRecipeForm.getReturnPoint());
                break;

            // save button clicked
            case EditRecipeForm.ACTION_SAVE:

                // Scans the rows that find(null) returns for a recipe with the same name, stopping
                // at the first match, and passes that flag to save. No confirmation is asked,
                // unlike the food save.
                Recipe recipe = editRecipeForm.getRecipe();
                TableRecipes tableRecipes = (TableRecipes)db.getTable(TableRecipes.NAME);

                List items = tableRecipes.find(null);
                boolean isSameName = false;
                Recipe f = null;
                for(int i = 0; i < items.size(); i++) {
                    f = (Recipe)items.get(i);
                    if(f.getName().equals(recipe.getName())) {
                        isSameName = true;
                        break;
                    }
                }

                if(isSameName) {
                	tableRecipes.save(recipe, isSameName);
                }
                else {
                    tableRecipes.save(recipe, isSameName);
                }

                // refresh meals table
                System.out.println("\n\n\nPPP1 -----------------------------------");
                // Reloads the meals table items and the meals form so they pick up the saved
                // recipe.
                TableMeals tableMeals = (TableMeals)db.getTable(TableMeals.NAME);
                tableMeals.refreshItems();
                mealsForm.refreshAfterUpdate();

                // When the editor came from a list, the list is put in recipe mode, the search
                // card is selected, the recipe name is typed into the search box and the search is
                // run, then the saved recipe is selected. Each step needs the one before:
                // selection only finds the recipe in the new results.
                if(editRecipeForm.getReturnPoint() == searchRecipesForm) {
                    searchRecipesForm.setSearchMode(false, true, false, false);
                    searchRecipesForm.getSearchForm().actionPerformed(
                            new ActionEvent(searchRecipesForm.getSearchForm().getBtnSearchCard(), 123, "set search card mode"));
                    ((JTextField)(searchRecipesForm.getSearchForm().getPanelSearch().jSearchCombobox.getEditor().getEditorComponent())).setText(recipe.getName());
                    searchRecipesForm.getSearchForm().getPanelSearch().actionPerformed(
                            new ActionEvent(searchRecipesForm.getSearchForm().getPanelSearch().btnSearch, 124, "do the search"));
                    searchRecipesForm.setCurrentItem(recipe);
                }
                else if(editRecipeForm.getReturnPoint() == searchMealsForm) {
                    searchMealsForm.setSearchMode(false, true, false, false);
                    searchMealsForm.getSearchForm().actionPerformed(
                            new ActionEvent(searchMealsForm.getSearchForm().getBtnSearchCard(), 123, "set search card mode"));
                    ((JTextField)(searchMealsForm.getSearchForm().getPanelSearch().jSearchCombobox.getEditor().getEditorComponent())).setText(recipe.getName());
                    searchMealsForm.getSearchForm().getPanelSearch().actionPerformed(
                            new ActionEvent(searchMealsForm.getSearchForm().getPanelSearch().btnSearch, 124, "do the search"));
                    searchMealsForm.setCurrentItem(recipe);
                }

                // Shows where the editor was opened from: the meals form, a list, or the viewer.
                show(editRecipeForm.getReturnPoint());
                break;

            // delete button clicked
            case EditRecipeForm.ACTION_DELETE:

                // Deletion is refused, with a message, if any recipe's contents hold a RecipeData
                // with this recipe's id, then if any meal's contents do. Returning keeps the
                // editor open and nothing is changed. No confirmation is asked here.
                recipe = editRecipeForm.getRecipe();

                TableRecipes tableR = (TableRecipes)db.getTable(TableRecipes.NAME);
                List itemsR = tableR.find(null);
                Recipe r = null;
                for(int i = 0; i < itemsR.size(); i++) {
                    r = (Recipe)itemsR.get(i);
                    List listR = r.getContents();
                    for(int j = 0; j < listR.size(); j++) {
                        Object o = listR.get(j);
                        if(o instanceof RecipeData) {
                            RecipeData rd = (RecipeData)o;
                            if(rd.getRecipe().getId().equals(recipe.getId())) {
                                JOptionPane.showMessageDialog(
                                        getContent(),
                                        "This recipe is used in recipe " + r.getName() + ". You cannot delete it.");
                                return;
                            }
                        }
                    }
                }

                TableMeals tableM = (TableMeals)db.getTable(TableMeals.NAME);
                List itemsM = tableM.find(null);
                Meal m = null;
                for(int i = 0; i < itemsM.size(); i++) {
                    m = (Meal)itemsM.get(i);
                    List listM = m.getContents();
                    for(int j = 0; j < listM.size(); j++) {
                        Object o = listM.get(j);
                        if(o instanceof RecipeData) {
                            RecipeData rd = (RecipeData)o;
                            if(rd.getRecipe().getId().equals(recipe.getId())) {
                                JOptionPane.showMessageDialog(
                                        getContent(),
                                        "This recipe is used in meals. You cannot delete it.");
                                return;
                            }
                        }
                    }
                }
                tableRecipes = (TableRecipes)db.getTable(TableRecipes.NAME);
                // After the delete, only the meal list's results are cleared; other return points
                // keep theirs.
                tableRecipes.delete(recipe);
                if (editRecipeForm.getReturnPoint() == searchMealsForm) {
                	searchMealsForm.setSearchRezults(null);
                }
                show(editRecipeForm.getReturnPoint());

                break;

            // edit content
            case EditRecipeForm.ACTION_EDIT_RECIPE:

                // Opens the selected nested recipe in the same editor, replacing the one shown.
                // The return point is not changed, so back leads to the original return point and
                // not to the outer recipe.
                RecipeData recipeData = (RecipeData)editRecipeForm.getSelectedObject();
                editRecipeForm.setRecipe(recipeData.getRecipe());

                break;

            // view content
            case EditRecipeForm.ACTION_VIEW_FOOD:

                // The viewer is opened on the selected food and returns to the recipe editor.
                viewFoodForm.setFoodData((FoodData)editRecipeForm.getSelectedObject());
                viewFoodForm.setReturnPoint(editRecipeForm);
                show(viewFoodForm);

                break;

            }
        }

        // edit food jpanel editfoodform
        if(e.getSource() == editFoodForm) {

            switch(e.getID()) {

            // cancel button clicked
            case EditFoodForm.ACTION_BACK:

                // Leaves without saving and shows the return point.
                show(editFoodForm.getReturnPoint());

                break;

            // save button clicked
            case EditFoodForm.ACTION_SAVE:

                Food food = editFoodForm.getFood();
                // Every saved food is stored as custom, built-in foods edited as clones included.
                food.setCustom(true);
                TableCustomFoods tableFoods = (TableCustomFoods)db.getTable(TableCustomFoods.NAME);

                // Only the custom foods table is searched for the name; after a match, f holds the
                // matching food and is used for the replace below.
                List items = tableFoods.find(null);
                boolean isSameName = false;
                Food f = null;
                for(int i = 0; i < items.size(); i++) {
                    f = (Food)items.get(i);
                    if(f.getName().equals(food.getName())) {
                        isSameName = true;
                        break;
                    }
                }

                if(isSameName) {
                	if(JOptionPane.showConfirmDialog(
                            editFoodForm.getContent(),
                            "<HTML>There is already a food under this name. If you decide to proceed, the information <BR>for the existing food will be replaced with the information you are saving. <BR>Are you sure you want to save this food?</HTML>",
                            "Warning",
                            JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.WARNING_MESSAGE) == JOptionPane.OK_OPTION) {
                		// Before the new food is saved, the existing custom food found by the name
                		// scan above is removed. The table then holds one entry for the name. If
                		// the user cancels, nothing is deleted or saved and the editor stays open.
                		if(f != null) tableFoods.delete(f);
                    	tableFoods.save(food, isSameName);
                	}
                	else {
                		return;
                	}
                }
                else {
                    // No food with this name exists, so the food is saved without asking.
                    tableFoods.save(food, isSameName);
                }

                // update data in side other tables
                TableMeals tableMeals = (TableMeals)db.getTable(TableMeals.NAME);
                // Reloads the meals table items and the meals form so they pick up the saved food.
                tableMeals.refreshItems();
                mealsForm.refreshAfterUpdate();

                // Same re-search as after a recipe save, with the third flag set: custom-food
                // mode, the food's name typed in, then the saved food selected.
                if(editFoodForm.getReturnPoint() == searchMealsForm) {
                    searchMealsForm.setSearchMode(false, false, true, false);
                    searchMealsForm.getSearchForm().actionPerformed(
                            new ActionEvent(searchMealsForm.getSearchForm().getBtnSearchCard(), 123, "set search card mode"));
                    ((JTextField)(searchMealsForm.getSearchForm().getPanelSearch().jSearchCombobox.getEditor().getEditorComponent())).setText(food.getName());
                    searchMealsForm.getSearchForm().getPanelSearch().actionPerformed(
                            new ActionEvent(searchMealsForm.getSearchForm().getPanelSearch().btnSearch, 124, "do the search"));
                    searchMealsForm.setCurrentItem(food);
                }
                else if(editFoodForm.getReturnPoint() == searchRecipesForm) {
                    searchRecipesForm.setSearchMode(false, false, true, false);
                    searchRecipesForm.getSearchForm().actionPerformed(
                            new ActionEvent(searchRecipesForm.getSearchForm().getBtnSearchCard(), 123, "set search card mode"));
                    ((JTextField)(searchRecipesForm.getSearchForm().getPanelSearch().jSearchCombobox.getEditor().getEditorComponent())).setText(food.getName());
                    searchRecipesForm.getSearchForm().getPanelSearch().actionPerformed(
                            new ActionEvent(searchRecipesForm.getSearchForm().getPanelSearch().btnSearch, 124, "do the search"));
                    searchRecipesForm.setCurrentItem(food);
                }
                else if(editFoodForm.getReturnPoint() instanceof FoodViewForm) {
                    // Going back to the viewer, it gets a new FoodData built from the first
                    // serving and that serving's default amount; this needs the food to have at
                    // least one serving.
                    FoodData fd = new FoodData();
                    fd.setFood(food);
                    fd.setAmount(food.getServings()[0].getDefaultAmount());
                    fd.setServing(food.getServings()[0]);
                    ((FoodViewForm)editFoodForm.getReturnPoint()).setFoodData(fd);
                }

                // Shows the list, viewer or meals form the editor was opened from.
                show(editFoodForm.getReturnPoint());

                break;

                // delete button clicked
            case EditFoodForm.ACTION_DELETE:

                // A food used in any recipe or meal cannot be deleted; each check shows a message
                // and returns, leaving the editor open and nothing changed.
                food = editFoodForm.getFood();

                TableRecipes tableR1 = (TableRecipes)db.getTable(TableRecipes.NAME);
                List itemsR1 = tableR1.find(null);
                Recipe r1 = null;
                for(int i = 0; i < itemsR1.size(); i++) {
                    r1 = (Recipe)itemsR1.get(i);
                    List listR = r1.getContents();
                    for(int j = 0; j < listR.size(); j++) {
                        Object o = listR.get(j);
                        if(o instanceof FoodData) {
                            FoodData fd = (FoodData)o;
                            if(fd.getFood().getId().equals(food.getId())) {
                                JOptionPane.showMessageDialog(
                                        getContent(),
                                        "This food is used in recipe " + r1.getName() + ". You cannot delete it.");
                                return;
                            }
                        }
                    }
                }

                TableMeals tableM1 = (TableMeals)db.getTable(TableMeals.NAME);
                List itemsM1 = tableM1.find(null);
                Meal m1 = null;
                for(int i = 0; i < itemsM1.size(); i++) {
                    m1 = (Meal)itemsM1.get(i);
                    List listM = m1.getContents();
                    for(int j = 0; j < listM.size(); j++) {
                        Object o = listM.get(j);
                        if(o instanceof FoodData) {
                            FoodData fd = (FoodData)o;
                            if(fd.getFood().getId().equals(food.getId())) {
                                JOptionPane.showMessageDialog(
                                        getContent(),
                                        "This food is used in meals. You cannot delete it.");
                                return;
                            }
                        }
                    }
                }

                // Confirmation is only asked once the usage checks pass; answering no changes
                // nothing and keeps the editor open.
                int rezult;
                    rezult = JOptionPane.showConfirmDialog(
                            getContent(),
                            "Delete Food ?",
                            "Delete",
                            JOptionPane.YES_NO_OPTION);
                    if(rezult == JOptionPane.YES_OPTION) {
                        // update table recipes to be ok
                        TableRecipes tableRecipes = (TableRecipes)db.getTable(TableRecipes.NAME);
                        List recipes = tableRecipes.find(null);
                        Iterator iter = recipes.iterator();
                        while(iter.hasNext()) {
                            Recipe recipe = (Recipe)iter.next();
                            for(int i = 0; i < recipe.getContents().size(); i++) {
                                Object content = recipe.getContents().get(i);
                                if(!(content instanceof FoodData)) {
                                    continue;
                                }
                                FoodData fd = (FoodData)content;
                                if(fd.getFood().getId().equals(food.getId())) {
                                    JOptionPane.showMessageDialog(
                                            getContent(),
                                            "This food is used in recipe " + recipe.getName() + ". You cannot delete it.");

                                    return;
                                }
                            }
                        }

                        tableFoods = (TableCustomFoods)db.getTable(TableCustomFoods.NAME);
                        // After deleting, the list the editor returns to has its results cleared.
                        // If it came from the viewer, that food is gone, so the meal list is
                        // cleared and becomes the return point: viewer, then edit, then delete
                        // lands on the meal list, not on the viewer.
                        tableFoods.delete(food);
                        if(editFoodForm.getReturnPoint() == searchMealsForm) {
                        	searchMealsForm.setSearchRezults(null);
                        }
                        else if(editFoodForm.getReturnPoint() == searchRecipesForm) {
                        	searchRecipesForm.setSearchRezults(null);
                        }
                        else if(editFoodForm.getReturnPoint() instanceof FoodViewForm) {
                        	searchMealsForm.setSearchRezults(null);
                        	editFoodForm.setReturnPoint(searchMealsForm);
                        }

                        show(editFoodForm.getReturnPoint());
                    }

                break;

            }
        }

        if(e.getSource() == viewFoodForm) {

            switch(e.getID()) {

            // back button clicked
            case FoodViewForm.ACTION_BACK:
                // Going back to a list re-runs its search and selects the viewed food again, so
                // edits made through the viewer show in the results.
                if(viewFoodForm.getReturnPoint() instanceof ListFoodsForm) {
                    ((ListFoodsForm)viewFoodForm.getReturnPoint()).getSearchForm().getPanelSearch().refreshSearch();
                    ((ListFoodsForm)viewFoodForm.getReturnPoint()).setCurrentItem(viewFoodForm.getFood());
                }
                show(viewFoodForm.getReturnPoint());
                break;

            // add food to meal
            case FoodViewForm.ACTION_ADD_TO_MEAL:
                // The viewer holds either food data or recipe data; no food data means a recipe is
                // shown. Either way the item goes into the meal and the meals form is shown,
                // whatever the return point was.
                if(viewFoodForm.getFoodData() == null) {
                    mealsForm.addToMeal(viewFoodForm.getRecipeData());
                }
                else {
                    mealsForm.addToMeal(viewFoodForm.getFoodData());
                }
                show(mealsForm);
                break;

            // edit item
            case FoodViewForm.ACTION_MODIFY_FOOD:
                // Food edits go through the clone rule for built-in foods and come back to the
                // viewer; a recipe goes to the recipe editor, also returning to the viewer.
                if(viewFoodForm.getFoodData() != null) {
                    Food food = viewFoodForm.getFood();
                    if(!food.isCustom()) {
                        food = (Food)food.clone();
                    }

                    editFoodForm.setFood(food);
                    editFoodForm.setReturnPoint(viewFoodForm);
                    show(editFoodForm);
                }
                else {
                    editRecipeForm.setRecipe(viewFoodForm.getRecipe());
                    editRecipeForm.setReturnPoint(viewFoodForm);
                    show(editRecipeForm);
                }
                break;

            // delete item
            case FoodViewForm.ACTION_DELETE:
                if(viewFoodForm.getFoodData() != null) {
                    Food food = viewFoodForm.getFood();
                    // The view offers Delete only for custom foods; the confirmed delete removes the
                    // food from the custom foods table, clears the list results and navigates back.
                    TableCustomFoods tableFoods = (TableCustomFoods)db.getTable(TableCustomFoods.NAME);
                    int rezult = JOptionPane.showConfirmDialog(
                            getContent(),
                            "Delete Food ?",
                            "Delete",
                            JOptionPane.YES_NO_OPTION);
                    if(rezult == JOptionPane.YES_OPTION) {
                        // The food is removed without the usage checks run by the editor's delete
                        // path.
                        tableFoods.delete(food);

                        // A list return point has its results cleared because the deleted food may
                        // still be in them.
                        if(viewFoodForm.getReturnPoint() instanceof ListFoodsForm) {
                        	((ListFoodsForm)viewFoodForm.getReturnPoint()).setSearchRezults(null);
                        }

                        show(viewFoodForm.getReturnPoint());
                    }
                }
                else {
                    // The recipe's delete runs as a synthetic event through this same method. The
                    // editor is given the viewer's return point, so a successful delete skips the
                    // viewer; if a usage check refuses, nothing is shown anew and the viewer stays
                    // on screen.
                    Recipe recipe = viewFoodForm.getRecipe();
                    int rezult = JOptionPane.showConfirmDialog(getContent(), "Do you really want to delete this recipe?", "Delete", JOptionPane.YES_NO_OPTION);
                    if(rezult == JOptionPane.YES_OPTION) {
                    	
                    	// Deletion goes through the edit form so the same usage checks apply.
                    	editRecipeForm.setRecipe(recipe);
                    	editRecipeForm.setReturnPoint(viewFoodForm.getReturnPoint());
                    	actionPerformed(new ActionEvent(editRecipeForm, EditRecipeForm.ACTION_DELETE, "delete recipe"));

                    }
                }
                break;

            }

        }

    }
}
