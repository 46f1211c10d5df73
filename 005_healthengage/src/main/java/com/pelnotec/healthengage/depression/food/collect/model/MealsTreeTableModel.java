/*
 * Supplies a tree-table of logged meals. The root is the list of meal items; each meal expands to
 * its foods and recipes plus one trailing button node, and recipes expand to their own contents.
 * After the meals, the root has four synthetic rows: blank, total, goal and percent of goal.
 * getChild returns these as the constant strings held in fields, so getValueAt recognises them by
 * reference. Columns 0–2 hold name, amount and unit, and every later column shows one nutrient
 * from the list passed in. That value is computed per node, summed over all meals, or taken from
 * the current diet, and setValueAt writes edited amounts, recipe portions and servings back into
 * the beans.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.FoodModule;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.INutrientDataProvider;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.depression.food.data.XMLDB;
import com.pelnotec.healthengage.depression.food.data.tables.TableNutrients;
import com.pelnotec.healthengage.fw.ui.treetable.AbstractTreeTableModel;
import com.pelnotec.healthengage.fw.ui.treetable.TreeTableModel;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class MealsTreeTableModel extends AbstractTreeTableModel{
	
	
	/**
	 * Labels for the synthetic rows; getValueAt compares nodes with == against these exact
	 * instances, so getChild must keep returning the same field objects.
	 */
	private final String total = "    TOTAL";
	private final String goal = "    GOAL";
	private final String proc = "    % GOAL";	
	
	
	/**
	 * Source of the diet goals, read once when the model is built; the goal and percent rows take
	 * their targets from it.
	 */
	private INutrientDataProvider currentDiet = FoodModule.getSettings().getDiet();
	
    /**
     * Nutrients shown as columns, in order; column 3 maps to index 0.
     */
    private List nutrients;
    
    DateFormat dateFormat;
    
    /**
     * Same list as the tree root; getSum casts every element to MealTreeItem when totalling.
     */
    List meals;
	
	
	private static Logger logger = Logger.getLogger(MealsTreeTableModel.class);
	
	
    public MealsTreeTableModel(List mealsTreeItems, List nutrients)
	{
		super(mealsTreeItems);			
		meals = mealsTreeItems;
		this.nutrients = nutrients;
		dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");	
		
	}

    public boolean isCellEditable(Object node, int column)
	{
		// Besides what the superclass allows, only the amount column of a food or recipe entry is
		// editable, matching the column-1 branch of setValueAt.
		return super.isCellEditable(node, column) || 
			   ((node instanceof FoodData) || (node instanceof RecipeData)) && column == 1; 
	}
    
    private Nutrient getNutrient(int column)
    {
    	// Nutrient columns start after the three fixed columns, so column 5 reads nutrients index
    	// 2.
    	Nutrient n = (Nutrient)nutrients.get(column -3);
    	if(n == null)
    	{
    		n = new Nutrient();
    		n.setId("10000");
    		n.setName("Test");  
    		n.setUnitName("g");
    		return n;
    	}
    	return (Nutrient)nutrients.get(column - 3);
    }
    
	private String getMealName(Meal meal)
	{
		String rezult = null;
    	rezult = dateFormat.format(new Date(meal.getTime()));
		return rezult;
	}
    
	public int getColumnCount()
	{
		   // Three fixed columns plus one per nutrient; with 4 nutrients the table has 7 columns.
		   return 3 + nutrients.size();
	}

	public String getColumnName(int column)
	{
		String rezult = null;
		logger.debug("column0 = " + column);
		switch (column) {
			case 0: rezult = "Meal"; break;
			case 1: rezult = "Amount"; break;
			case 2: rezult = "Unit"; break;
			default: 
				rezult = getNutrient(column).getName();
			break;
		}
		
		return rezult;

	}

    public Class getColumnClass(int column)
	{
		Class rezult = null;
		
        switch (column) {
        // The tree-table draws the tree in the column whose class is TreeTableModel, here the
        // first.
        case 0: rezult = TreeTableModel.class; break;
        default:
        	rezult = String.class; 
        	break;
        }
		
		return rezult;
	}

	
	public boolean isLeaf(Object node)
	{
		boolean rezult = true;
		
		// Only containers are expandable; food entries, the button node and the synthetic string
		// rows are leaves.
		if( (node instanceof Meal) 
			||(node instanceof MealTreeItem)
			||(node instanceof Recipe)
			||(node instanceof RecipeData)
			||(node instanceof List)
				)
			rezult = false;
		
		return rezult;
	}
	
	private String formatNutrientValue(double value, Nutrient nutrient)
	{
		String rezult = null;
		
		// A zero amount shows as an empty cell rather than 0.
		if(value == 0)
			return "";
		
		// Rounds to a whole number and adds padding and the unit, e.g. 12.6 with unit g gives " 13
		// g ".
		rezult = " " + String.valueOf(Math.round(value)) + " " + nutrient.getUnitName() + " ";
		
		return rezult;
	}
	
	private double getSum(int column)
	{
		double rez = 0;
		
		Nutrient nutrient = getNutrient(column);
		
		// Totals the column's nutrient over every meal; for nutrient id 208, each meal's total
		// calories are added instead of a nutrient amount.
		for(Iterator it = meals.iterator(); it.hasNext();)
		{
			MealTreeItem mealItem = (MealTreeItem)it.next();
			if(nutrient.getId().equals("208"))
			{
				rez += mealItem.getMeal().getTotalCalories();
			}else
			{
				rez += mealItem.getMeal().getNutrientAmount(nutrient);
			}
		}

		
		return rez;
	}
	
	
	public Object getValueAt(Object node, int column)
	{
		Object rezult = null;
		
        // Built on each call; the pattern 0.## with '.' as separator prints 1.5 as 1.5, 2.0 as 2
        // and 0.333 as 0.33, whatever the locale.
        DecimalFormat decFormat = new DecimalFormat("0.##");
        
        DecimalFormatSymbols decimalFormatSymbols = decFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decFormat.setDecimalFormatSymbols(decimalFormatSymbols);        
	
        
        
		// The root row only labels the tree column; its other cells stay null.
		if(node instanceof List)
			
		switch (column) {
		case 0:	rezult = "Meals";
			break;
		}
		
		
		
		// A meal row shows its time and its per-meal nutrient totals; its amount and unit cells
		// stay empty.
		if(node instanceof MealTreeItem)
		{
			switch(column)
			{
				case 0: rezult = getMealName(((MealTreeItem)node).getMeal());
				break;
				case 1:
				break;	
				case 2:
				break;
				default:
					Nutrient nutrient = getNutrient(column);
					if(nutrient.getId().equals("208"))
					{
						rezult = formatNutrientValue(((MealTreeItem)node).getMeal().getTotalCalories(), nutrient);
					}else
					{					
						rezult = formatNutrientValue(((MealTreeItem)node).getMeal().getNutrientAmount(nutrient),nutrient);
					}
				break;			
			}	
		}
		
		
				
		
		
		if(node instanceof RecipeData)
		{
			switch(column)
			{
				case 0: rezult = ((RecipeData)node).getRecipe().getName();	
				break;
				case 1: 				
					// Portions print with at most two decimals plus a trailing space.
					rezult = decFormat.format(new Double(((RecipeData)node).getPortions()).doubleValue()) + " ";
				break;
				case 2: 
					rezult = "Portions";
				break;
				default:
					Nutrient nutrient = getNutrient(column);
					if(nutrient.getId().equals("208"))
					{
						rezult = formatNutrientValue(((RecipeData)node).getTotalCalories(),nutrient);	
					}else
					{
						rezult = formatNutrientValue(((RecipeData)node).getNutrientAmount(nutrient),nutrient);
					}
				break;			
			}
		}
		
		
				
		
		if(node instanceof FoodData)
		{
			switch(column)
			{
				case 0: rezult = ((FoodData)node).getFood().getName();	
				break;
				case 1: 				
					rezult = decFormat.format(new Double(((FoodData)node).getAmount()).doubleValue()) + " ";
				break;
				case 2: 
					rezult = " " + ((FoodData)node).getServing().getName();
				break;
				default:
					Nutrient nutrient = getNutrient(column);
					if(nutrient.getId().equals("208")) // calories
					{
						rezult = formatNutrientValue(((FoodData)node).getTotalCalories(),nutrient);
					}else
					{
						rezult = formatNutrientValue(((FoodData)node).getNutrientAmount(nutrient),nutrient);
					}
				break;			
			}
		}
		
		
		
		// A reference comparison is enough here because getChild hands out these very field
		// objects.
		if(node == total)
		{
			switch(column)
			{
				case 0: 
				case 1:
				case 2:
				break;
				default:
					Nutrient nutrient = getNutrient(column);
					rezult = formatNutrientValue(getSum(column),nutrient);				
				break;			
			}				
		}
		
		
		
		
		if(node == goal)
		{
			switch(column)
			{
				case 0: 
				case 1:
				case 2:
				break;
				default:
					Nutrient nutrient = getNutrient(column);
					
					// For the calorie column, the goal is the sum of the diet's calories for three
					// nutrients looked up by id in the nutrients table, not the diet's own amount
					// for this nutrient.
					if(nutrient.getId().equals("208")) // calories
					{
						TableNutrients tableNutrients = (TableNutrients)XMLDB.getInstance().getTable(TableNutrients.NAME);									
						rezult = formatNutrientValue(currentDiet.getNutrientCalories((Nutrient)tableNutrients.get("205")) +
								currentDiet.getNutrientCalories((Nutrient)tableNutrients.get("204")) +
								currentDiet.getNutrientCalories((Nutrient)tableNutrients.get("203"))
								,nutrient);
					}else
					{
						rezult = formatNutrientValue(currentDiet.getNutrientAmount(nutrient),nutrient);						
					}
				break;			
			}			
		}
		
		
		
		if(node == proc)
		{
			switch(column)
			{
				case 0: 
				case 1:
				case 2:
				break;
				default:
					Nutrient nutrient = getNutrient(column);
					double amount;
					if(nutrient.getId().equals("208")) // calories
					{
						TableNutrients tableNutrients = (TableNutrients)XMLDB.getInstance().getTable(TableNutrients.NAME);									
						
						amount = currentDiet.getNutrientCalories((Nutrient)tableNutrients.get("205")) +
						currentDiet.getNutrientCalories((Nutrient)tableNutrients.get("204")) +
						currentDiet.getNutrientCalories((Nutrient)tableNutrients.get("203"));
						
					}else
					{
						amount = currentDiet.getNutrientAmount(nutrient);
					}
					
					// With 1500 eaten against a goal of 2000, this gives round(75.0), shown as
					// "75% "; a zero or negative goal shows "- " and avoids dividing by zero.
					if(amount > 0)
						rezult = String.valueOf(Math.round(100*getSum(column)/amount)) + "% ";
					else
						rezult = "- ";
					
				break;			
			}			
		}
		
		return rezult;
	}	
	
	
	
	public int getChildCount(Object parent)
	{
		int rezult = 0;
		
		
		if(parent instanceof List)
		{
			rezult = ((List)parent).size() + 4; // empty, total, goal and % goal rows
		}
		
		if(parent instanceof MealTreeItem)
		{
			rezult = ((MealTreeItem)parent).getMeal().getContents().size() + 1;
		}
		
		if(parent instanceof RecipeData)
		{
			rezult = ((RecipeData)parent).getRecipe().getContents().size();
		}
		
		if(parent instanceof FoodData)
		{
			// Food entries have no children; any node type not matched above also stays at 0.
			rezult = 0;
		}		
		
		return rezult;
	}
	
	public Object getChild(Object parent, int index)
	{
		Object rezult = null;
		
		if(parent instanceof List)
		{
			List list = (List)parent;
			int size = list.size();
			// Indices past the meals map to the synthetic rows: with 2 meals, index 2 is the blank
			// row, 3 total, 4 goal and 5 percent of goal.
			if(index == size)
			{
				rezult = "";
			}
			else if(index == size + 1)
			{
				rezult = total;
			}				
			else if(index == size + 2)
			{
				rezult = goal;
			}			
			else if(index == size + 3)
			{
				rezult = proc;
			}					
			else				
				rezult = ((List)parent).get(index);
		}
		
		if(parent instanceof MealTreeItem)
		{
			MealTreeItem mealItem = (MealTreeItem)parent;
			// Any index at or past the contents size yields the meal's button node, the extra
			// child counted in getChildCount.
			if(index >= mealItem.getMeal().getContents().size())
				rezult = mealItem.getButton();
			else
				rezult = mealItem.getMeal().getContents().get(index);
		}
		
		if(parent instanceof RecipeData)
		{
			rezult = ((RecipeData)parent).getRecipe().getContents().get(index);
		}		

		return rezult;
	}	
	/**
	 * Public override that only delegates, so code outside the model can notify listeners that
	 * nodes changed, for example after an edit.
	 */
	public void fireTreeNodesChanged(Object source,
			Object[] path, int [] childIndices, Object [] children) {
		super.fireTreeNodesChanged(source, path, childIndices, children);
	}		

    public List getMeals()
    {
    	return meals;
    }
    /**
     * Values arrive as text; Double.valueOf throws NumberFormatException on non-numeric input
     * before anything is changed.
     */
    public void setValueAt(Object value, Object node, int column)
    {
    	switch (column) {
		case 1:
			if(node instanceof FoodData)
			{
				((FoodData)node).setAmount(Double.valueOf((String)value).doubleValue());
			}
			else //recipe data
			{
				// Any node that is not a FoodData is treated as RecipeData here, and changing its
				// portions rescales every food inside the recipe.
				double portions = Double.valueOf((String)value).doubleValue();
				
				((RecipeData)node).setPortions(portions);
				
				Recipe recipe = ((RecipeData)node).getRecipe();
				
				for(int i = 0; i < recipe.getContents().size(); i++)
				{
					Object obj = recipe.getContents().get(i);
					if(obj instanceof FoodData)
					{
						FoodData fd = (FoodData)obj;
						// The first rescale records the food's current amount as its base, so
						// repeated edits scale from the same base rather than compounding.
						if(fd.getInitialAmount() == 0)
						{
							fd.setInitialAmount(fd.getAmount());
						}
						// Base amount per portion times the new portions: base 400, 4 max portions
						// and 2 portions give 200.
						fd.setAmount(fd.getInitialAmount()/recipe.getMaxPortions()*portions);
						
					}
				}
			}
		break;	
		case 2:
			FoodData foodData = (FoodData)node;
			Serving[] srvs = foodData.getFood().getServings();
			// The serving is chosen by name among the food's servings; if none matches, the
			// current serving is kept.
			for(int i = 0; i < srvs.length; i++)
			{
				if(srvs[i].getName().equals(value))
				{
					foodData.setServing(srvs[i]);
					break;
				}
			}
		break;				
		default:
		break;
		}	
    }		
}
