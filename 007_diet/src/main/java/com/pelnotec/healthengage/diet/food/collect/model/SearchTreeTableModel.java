/*
 * Supplies a tree table of search results in which column 0 holds the food and recipe tree and
 * each further column shows one nutrient's amount for that row. The root is the items list.
 * getChildCount and getChild descend into lists and recipe contents, isLeaf stops at Food and
 * FoodData, and getValueAt formats each cell. Nutrient cells are scaled by nutritionalAmount
 * percent before they are shown. Replacing the nutrient list through setNutrients fires a node
 * change on the root.
 */
package com.pelnotec.healthengage.diet.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.fw.ui.treetable.AbstractTreeTableModel;
import com.pelnotec.healthengage.fw.ui.treetable.TreeTableModel;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * It is a helper class used to draw the search result Jtree.
 * It utilizes the Jtree capabilities available through the TreeTableModel class 
 * @see com.pelnotec.healthengage.fw.ui.treetable.AbstractTreeTableModel
 * @see com.pelnotec.healthengage.fw.ui.treetable.TreeTableModel
 */
public class SearchTreeTableModel extends
        AbstractTreeTableModel
{
    private static Logger logger = Logger
            .getLogger(SearchTreeTableModel.class);

    /**
     * Ordered nutrients that define columns 1 onward; column n shows the nutrient at list index
     * n-1, so replacing this list changes both the column count and the headers.
     */
    private List nutrients;

    /**
     * Root list passed to the superclass, kept here to serve as source and path for the change
     * event fired in setNutrients.
     */
    private List items;

    /**
     * Percentage scale applied to every nutrient cell by getAdjustedAmount; a value of 100 shows
     * amounts unchanged.
     */
    private double nutritionalAmount;

    public SearchTreeTableModel(List items, List nutrients,
            double nutritionalAmount)
    {
        super(items);
        this.items = items;
        this.nutrients = nutrients;
        this.nutritionalAmount = nutritionalAmount;
    }

    /**
     * No event is fired here; the new scale shows only when cells are next read through
     * getValueAt.
     */
    public void setNutritionalAmount(double nutritionalAmount)
    {
        this.nutritionalAmount = nutritionalAmount;
    }

    /**
     * Column 0 is the name column, so column numbers are shifted by one: column 1 gives
     * nutrients.get(0).
     */
    private Nutrient getNutrient(int index)
    {
        return (Nutrient) this.nutrients.get(index - 1);
    }

    public int getColumnCount()
    {
        // One name column plus one per nutrient, so 3 nutrients give 4 columns.
        return 1 + this.nutrients.size();
    }

    public String getColumnName(int column)
    {
        String rezult = null;

        if (column == 0)
        {
            rezult = "Food and Recipe Names";
        }
        else
        {
            logger.debug("Search Three");
            logger.debug("column = " + column);
            logger.debug("nutrient = " + getNutrient(column));
            rezult = getNutrient(column).getName();
        }

        return rezult;
    }

    public Class getColumnClass(int column)
    {
        Class rezult = null;

        // Column 0 reports TreeTableModel.class and holds the tree; every nutrient column reports
        // String, matching the formatted text that getValueAt returns for it.
        if (column == 0)
            rezult = TreeTableModel.class;
        else
            rezult = String.class;

        return rezult;
    }

    public boolean isLeaf(Object node)
    {
        boolean rezult = false;

        // Only Food and FoodData are leaves; lists, recipes and RecipeData count as branches, and
        // getChildCount gives RecipeData zero children.
        if (node instanceof Food || node instanceof FoodData)
            rezult = true;

        return rezult;
    }

    /**
     * Scales an amount by nutritionalAmount percent: an amount of 20 with nutritionalAmount 150
     * gives 20 * 150 / 100 = 30.
     */
    private double getAdjustedAmount(double amount)
    {
        return (amount * this.nutritionalAmount / 100);
    }

    private String formatNutrientValue(double value, Nutrient nutrient)
    {
        String rezult = null;

        // An exact zero gives an empty cell instead of a number; any other value is rounded, so
        // 29.6 with unit name "g" becomes " 30 g ".
        if (value == 0.0)
            return "";

        rezult = " " + String.valueOf(Math.round(value)) + " "
                + nutrient.getUnitName() + " ";

        return rezult;
    }

    /**
     * The type checks run in sequence without else, so a node matching several of them takes the
     * last match, and a node of none of these types yields null. Nutrient columns pass the raw
     * amount through getAdjustedAmount and then formatNutrientValue.
     */
    public Object getValueAt(Object node, int column)
    {
        Object rezult = null;

        if (node instanceof NamedList)
        {
            if (column == 0)
            {
                // Group rows get a leading space and leave every nutrient column empty.
                rezult = " " + ((NamedList) node).toString();
            }
            else
            {
                rezult = null;
            }
        }

        if (node instanceof Recipe)
        {
            if (column == 0)
            {
                String portions = "portions";

                // The singular is used only for exactly 1: max portions 1 gives "Soup (1
                // portion)", 4 gives "Soup (4 portions)".
                if (((Recipe) node).getMaxPortions() == 1)
                {
                    portions = "portion";
                }

                rezult = ((Recipe) node).getName() + " ("
                        + ((Recipe) node).getMaxPortions() + " " + portions
                        + ")";
            }
            else
            {
                Nutrient nutrient = getNutrient(column);
                rezult = this.formatNutrientValue(this
                        .getAdjustedAmount(((Recipe) node)
                                .getNutrientAmount(nutrient)), nutrient);
            }
        }

        if (node instanceof Food)
        {
            if (column == 0)
            {
                rezult = ((Food) node).getName();
            }
            else
            {
                Nutrient nutrient = getNutrient(column);
                rezult = this.formatNutrientValue(this
                        .getAdjustedAmount(((Food) node)
                                .getNutrientAmount(nutrient)), nutrient);
            }
        }

        if (node instanceof RecipeData)
        {
            if (column == 0)
            {
                // Same label as a Recipe row, read through the wrapped recipe.
                String portions = "portions";

                if (((RecipeData) node).getRecipe().getMaxPortions() == 1)
                {
                    portions = "portion";
                }

                rezult = ((RecipeData) node).getRecipe().getName() + " ("
                        + ((RecipeData) node).getRecipe().getMaxPortions()
                        + " " + portions + ")";
            }
            else
            {
                Nutrient nutrient = getNutrient(column);
                rezult = this.formatNutrientValue(
                        this.getAdjustedAmount(((RecipeData) node)
                                .getNutrientAmount(nutrient)),
                        nutrient);
            }
        }

        if (node instanceof FoodData)
        {
            if (column == 0)
            {
                rezult = ((FoodData) node).getFood().getName();
            }
            else
            {
                Nutrient nutrient = getNutrient(column);
                rezult = this.formatNutrientValue(
                        this.getAdjustedAmount(((FoodData) node)
                                .getNutrientAmount(nutrient)), nutrient);
            }
        }

        return rezult;
    }

    /**
     * Lists report their size and recipes the size of their contents; every other node, Food
     * included, has no children.
     */
    public int getChildCount(Object parent)
    {
        int rezult = 0;

        if (parent instanceof List)
            rezult = ((List) parent).size();

        if (parent instanceof Recipe)
            rezult = ((Recipe) parent).getContents().size();

        if (parent instanceof Food)
            rezult = 0;

        return rezult;
    }

    public Object getChild(Object parent, int index)
    {
        Object rezult = null;

        // Mirrors getChildCount: the index is read from the list or from the recipe contents, and
        // any other parent returns null.
        if (parent instanceof List)
            rezult = ((List) parent).get(index);

        if (parent instanceof Recipe)
            rezult = ((Recipe) parent).getContents().get(index);

        return rezult;
    }

    public void setNutrients(List nutrients)
    {
        this.nutrients = nutrients;

        // Fires a change with items as both source and path, child index 0 and no child objects,
        // so listeners of this model are notified once the column list has been swapped.
        this.fireTreeNodesChanged(this.items, new Object[]
        { this.items }, new int[]
        { 0 }, new Object[0]);
    }
}
