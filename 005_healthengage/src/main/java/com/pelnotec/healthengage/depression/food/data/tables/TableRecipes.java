/*
 * Turns the RecipeDef entries in the shared RecipeControl.RecipeVector into Recipe objects and
 * writes edits back to that vector. init resolves each definition's group, cuisine, rating and
 * meal ids through their XMLDB tables. It turns FoodDataDef contents into FoodData through the
 * foods or custom foods table, and RecipeDataDef contents into RecipeData linked to other recipes,
 * so those tables are read directly and should already be filled. save and delete change both the
 * vector and this table's items, then persist the vector to the current user's home directory. The
 * static filter factories return objects whose equals tests a recipe against a single criterion.
 */
package com.pelnotec.healthengage.depression.food.data.tables;

import com.pelnotec.healthengage.depression.SessionStore;
import com.pelnotec.healthengage.depression.food.beans.Cuisine;
import com.pelnotec.healthengage.depression.food.beans.Entity;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Rating;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.RecipeGroup;
import com.pelnotec.healthengage.depression.food.beans.RecipeMeal;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.engage.FoodDataDef;
import com.pelnotec.healthengage.depression.food.engage.RecipeControl;
import com.pelnotec.healthengage.depression.food.engage.RecipeDataDef;
import com.pelnotec.healthengage.depression.food.engage.RecipeDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TableRecipes extends BaseTable {

	public static String NAME = "recipes";

	public void init() {

		System.out.println("\n\nINIT RECIPES !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

		// Each entry pairs a RecipeData whose nested recipe was not yet found with its definition,
		// so the second pass after the loop can look up the id again.
		List pendingRecipes = new ArrayList();

		Vector recipeV = RecipeControl.RecipeVector;

		System.out.println(recipeV.size());

		for (int i = 0; i < recipeV.size(); i++) {
			RecipeDef r = (RecipeDef) recipeV.get(i);

			// The ids are turned into strings so they match the string keys under which those
			// tables store their items.
			RecipeGroup group = (RecipeGroup) XMLDB.getInstance().getTable(TableRecipeGroups.NAME)
					.get(r.getGroup() + "");
			Cuisine cuisine = (Cuisine) XMLDB.getInstance().getTable(TableCuisines.NAME)
					.get(r.getCuisine() + "");
			Rating rating = (Rating) XMLDB.getInstance().getTable(TableRatings.NAME).get(r
					.getRating()
					+ "");
			RecipeMeal recipeMeal = (RecipeMeal) XMLDB.getInstance()
					.getTable(TableRecipeMeals.NAME).get(r.getRecipeMeal() + "");

			Recipe recipe = new Recipe();
			recipe.setId(r.getId());
			recipe.setName(r.getName());
			recipe.setMaxPortions(r.getMaxPortions());
			recipe.setGroup(group);
			recipe.setCuisine(cuisine);
			recipe.setRating(rating);
			recipe.setRecipeMeal(recipeMeal);
			recipe.setTime(r.getTime());
			recipe.setPreparation(r.getPreparation());

			System.out.println("\n\nRecipe  Name = " + r.getName() + "-----------------------------");
			List contOld = r.getContents();

			List contNew = new ArrayList();
			for (int j = 0; j < contOld.size(); j++) {
				Object obj = contOld.get(j);
				if (obj instanceof FoodDataDef) {
					FoodDataDef fd = (FoodDataDef) obj;
					FoodData foodData = new FoodData();

					TableFoods tableFoods = (TableFoods) XMLDB.getInstance().getTable(TableFoods.NAME);
					Food defFood = (Food) tableFoods.get(fd.getFoodId());

					// A food id is looked up in the standard foods first and only then in the
					// custom foods; if neither table has it, the entry is dropped from the recipe.
					if (defFood != null) {
						foodData.setFood(defFood);

					} else {
						TableCustomFoods customFoods = (TableCustomFoods) XMLDB.getInstance().getTable(TableCustomFoods.NAME);
						Food food = (Food) customFoods.get(fd.getFoodId());
						if (food != null) {
							// Foods taken from the custom table are flagged as custom.
							if (!food.isCustom()) {
								food.setCustom(true);
							}
							foodData.setFood(food);
						} else {
							// unknown food: skip this entry
							continue;
						}
					}

					// An unparseable serving id falls back to index 0, so "abc" selects the first
					// serving while "2" selects the third.
					int servingId = 0;
					try {
						servingId = Integer.parseInt(fd.getServingId());
					} catch (Exception e) {
					}

					// The serving id is a position in the food's servings array, matching the
					// index that save writes. It must lie within that array.
					Serving selServing = (foodData.getFood().getServings())[servingId];
					foodData.setServing(selServing);

					foodData.setAmount(fd.getAmount());
					contNew.add(foodData);
				} else if (obj instanceof RecipeDataDef) {
					RecipeDataDef rd = (RecipeDataDef) obj;
					RecipeData recipeData = new RecipeData();

					// Nested recipes resolve against this table while it is still filling, so a
					// recipe listed later in the vector is not found here and is resolved after
					// all recipes are loaded.
					TableRecipes tableRecipes = (TableRecipes) XMLDB.getInstance().getTable(TableRecipes.NAME);
					Recipe defRecipe = (Recipe) tableRecipes.get(rd.getRecipeId());
					recipeData.setRecipe(defRecipe);
					if (defRecipe == null) {
						// The same RecipeData is added to the contents below, so filling it in
						// later also updates this recipe.
						pendingRecipes.add(new Object[] { recipeData, rd });
					}

					recipeData.setPortions(rd.getPortions());

					contNew.add(recipeData);
				}
			}
			recipe.setContents(contNew);

			System.out.println("recipe: " + recipe.getId());
			System.out.println("r.name: " + recipe.getName());

			// Items are keyed by recipe id, so a later definition with the same id replaces an
			// earlier one.
			getItems().put(recipe.getId(), recipe);
		}
		// Every recipe from the vector is in the items by now, so nested references to recipes
		// listed later can be resolved.
		for (int i = 0; i < pendingRecipes.size(); i++) {
			Object[] p = (Object[]) pendingRecipes.get(i);
			((RecipeData) p[0]).setRecipe((Recipe) get(((RecipeDataDef) p[1]).getRecipeId()));
		}
		System.out.println("-----------------------------------------------------------");

	}

	/**
	 * When isSameName is true, the definition whose name matches case-insensitively is
	 * overwritten. Otherwise a new RecipeDef is appended to the shared vector. The recipe's group,
	 * cuisine, rating and meal must be set, because their ids are read directly.
	 */
	public void save(Entity entity, boolean isSameName) {

		System.out.println("\n\n\nSave Recipe --------------------------");
		System.out.println(isSameName);

		Recipe recipe = (Recipe) entity;
		System.out.println(recipe.getId());
		System.out.println("|" + recipe.getName() + "|");

		RecipeDef r = null;

		if (isSameName) {
			Vector recipeV = RecipeControl.RecipeVector;
			System.out.println("size=" + recipeV.size());

			for (int i = 0; i < recipeV.size(); i++) {
				System.out.println("->  |" + ((RecipeDef) recipeV.get(i)).getName() + "|");
				// The first case-insensitive match wins, so "Pasta" overwrites an existing
				// "pasta".
				if (recipe.getName().equalsIgnoreCase(((RecipeDef) recipeV.get(i)).getName())) {

					r = (RecipeDef) recipeV.get(i);
					break;
				}
			}
		} else {
			r = new RecipeDef();
			RecipeControl.RecipeVector.addElement(r);
		}

		r.setId(recipe.getId());
		r.setName(recipe.getName());
		r.setMaxPortions(recipe.getMaxPortions());
		r.setTime(recipe.getTime());
		r.setPreparation(recipe.getPreparation());
		r.setGroup(recipe.getGroup().getId());
		r.setCuisine(recipe.getCuisine().getId());
		r.setRating(recipe.getRating().getId());
		r.setRecipeMeal(recipe.getRecipeMeal().getId());

		// Contents are rebuilt as definitions: foods keep their id, serving index and amount, and
		// nested recipes keep only their id and portions.
		List contOld = recipe.getContents();
		List contNew = new ArrayList();
		for (int j = 0; j < contOld.size(); j++) {
			Object obj = contOld.get(j);

			if (obj instanceof FoodData) {
				FoodData foodData = (FoodData) obj;

				FoodDataDef fd = new FoodDataDef();

				System.out.println("-- FOOD =  " + foodData.getFood().getName());
				fd.setFoodId(foodData.getFood().getId());

				// store the serving as its index in the food's serving list
				Serving[] allServ = foodData.getFood().getServings();
				Serving currServ = foodData.getServing();
				for (int q = 0; q < allServ.length; q++) {
					System.out.println("q -> " + q);
					// Servings are matched by id and stored as their index; with servings [a, b,
					// c] and b selected, "1" is written, and init reads that back as index 1.
					if (currServ.getId().equals(allServ[q].getId())) {
						fd.setServingId(q + "");
						break;
					}
				}
				System.out.println("serving -> " + fd.getServingId());

				System.out.println("amount -> " + foodData.getAmount());

				fd.setAmount(foodData.getAmount());
				// TO CONTENT
				contNew.add(fd);
			}
			else if (obj instanceof RecipeData) {
				RecipeData recipeData = (RecipeData) obj;

				RecipeDataDef rd = new RecipeDataDef();

				rd.setRecipeId(recipeData.getRecipe().getId());
				rd.setPortions(recipeData.getPortions());

				// TO CONTENT
				contNew.add(rd);
			}
		}

		r.setContents(contNew);

		// A failed write is only logged, and the in-memory table is still updated below.
		try {
			RecipeControl.saveRecipeVector(SessionStore.CurrentUserHomeDir);
		} catch (Exception ex) {
			System.err.println("Fail to save current user MyFood Objects!\n" + ex);
		}

		getItems().put(recipe.getId(), recipe);
	}

	/**
	 * The entity is removed from the items first. Then the first definition with a
	 * case-insensitively equal id is removed from the vector, and the vector is saved.
	 */
	public void delete(Entity entity) {
		getItems().remove(entity.getId());

		Vector recipesV = RecipeControl.RecipeVector;

		Recipe recipeNew = (Recipe) entity;

		for (int i = 0; i < recipesV.size(); i++) {
			RecipeDef recipe = (RecipeDef) recipesV.get(i);
			if (recipeNew.getId().equalsIgnoreCase(recipe.getId())) {

				RecipeControl.RecipeVector.remove(i);

				break;
			}
		}

		try {
			RecipeControl.saveRecipeVector(SessionStore.CurrentUserHomeDir);
		} catch (Exception ex) {
			System.err.println("Fail to save current user Recipe Objects!\n" + ex);
		}
	}

	public String getName() {

		return NAME;
	}

	// Filters are objects whose equals() acts as a match predicate for a recipe.
	public static Object containsFilter(final String containsString) {
		// A null or blank search string matches every recipe; otherwise the match is a
		// case-insensitive substring test on the name, so "pas" matches "Pasta Bake".
		Object rezult = new Object() {
			public boolean equals(Object obj) {
				boolean rezult = true;
				if (containsString != null && containsString.trim().length() > 0) {
					Recipe recipe = (Recipe) obj;
					if (recipe.getName().toLowerCase().indexOf(containsString.toLowerCase()) == -1) {
						rezult = false;
					}
				}

				return rezult;
			}
		};

		return rezult;
	}
	/**
	 * A null group matches every recipe. Otherwise groups are compared by reference, which works
	 * because init takes its group instances straight from the groups table.
	 */
	public static Object getGroupFilter(final RecipeGroup group) {
		Object rezult = new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;

				if (group != null) {

					Recipe recipe = (Recipe) obj;
					if (recipe.getGroup() == group) {
						rezult = true;
					}
				}
				else{
					rezult = true;
				}
				return rezult;
			}
		};

		return rezult;
	}
	/**
	 * A null cuisine matches every recipe; otherwise the recipe must hold the very same Cuisine
	 * instance.
	 */
	public static Object getCuisineFilter(final Cuisine cuisine) {
		Object rezult = new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;

				if (cuisine != null) {

					Recipe recipe = (Recipe) obj;
					if (recipe.getCuisine() == cuisine) {
						rezult = true;
					}
				}
				else{
					rezult = true;
				}
				return rezult;
			}
		};

		return rezult;
	}
	/**
	 * A null meal matches every recipe; otherwise the recipe must hold the very same RecipeMeal
	 * instance.
	 */
	public static Object getRecipeMealFilter(final RecipeMeal recipeMeal) {
		Object rezult = new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;

				if (recipeMeal != null) {

					Recipe recipe = (Recipe) obj;
					if (recipe.getRecipeMeal() == recipeMeal) {
						rezult = true;
					}
				}
				else{
					rezult = true;
				}
				return rezult;
			}
		};

		return rezult;
	}
	/**
	 * A null rating matches every recipe; otherwise the recipe must hold the very same Rating
	 * instance.
	 */
	public static Object getRatingFilter(final Rating rating) {
		Object rezult = new Object() {
			public boolean equals(Object obj) {
				boolean rezult = false;

				if (rating != null) {

					Recipe recipe = (Recipe) obj;
					if (recipe.getRating() == rating) {
						rezult = true;
					}
				}
				else{
					rezult = true;
				}
				return rezult;
			}
		};

		return rezult;
	}




}
