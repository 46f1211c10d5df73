package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.NamedList;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.fw.ui.treetable.AbstractTreeTableModel;

import java.util.List;

/**
 * This is example of the AbstractTreeTableModel implementation
 * for the search app. 
 */
public class SearchTreeTableModel extends AbstractTreeTableModel {

    private List nutrients;
    private List items;
    private double nutritionalAmount;
    /**
     * Default constructor for the table model.
     *
     * @param items the recipes and foods.
     * @param nutrients the nutrients.
     * @param nutritionalAmount the amount the nutrient values are scaled to (per 100).
     */
    public SearchTreeTableModel(List items, List nutrients,double nutritionalAmount){
        super(items);
        this.items = items;
        this.nutrients = nutrients;
        this.nutritionalAmount = nutritionalAmount;
    }
    
    /**
     * Set nutritional Amount
     */
    public void setNutritionalAmount(double nutritionalAmount){
    	this.nutritionalAmount = nutritionalAmount;
    }
    
    /**
     * Returns nutrient.
     *
     * @param column
     * @return the nutrient
     */
    private Nutrient getNutrient(int column){
    	// Column 1 maps to nutrients index 0, so column 0 must never reach here.
    	return (Nutrient)nutrients.get(column - 1);
    }

    /**
     * Returns the number of columns the table will have. Columns are:
     * 0: Food and recipe names
     * then one column for each nutrient
     */
    public int getColumnCount(){
        return 1 + nutrients.size();
    }

    /**
     * Returns category string for the each column of the table.
     *
     * @param column the column index
     * @return the name of category
     */
    public String getColumnName(int column){
        String rezult = null;
      	if (column == 0){
      		rezult = "Food and Recipe Names";
      	}else{
      		rezult = getNutrient(column).getName(); 
      	}
        return rezult;
       
    }

    /**
     * Returns column class for the specified column.
     *
     * @param column the column index
     * @return the class of the column
     */
    public Class getColumnClass(int column){
        Class rezult = null;
        if(column == 0){
        	rezult = (treeTableModelClass == null)? (treeTableModelClass =
    				classForName("com.pelnotec.healthengage.fw.ui.treetable.TreeTableModel")):treeTableModelClass;
        }else{
        	rezult = (stringClass == null)? (stringClass =
    				classForName("java.lang.String")):stringClass;
        }
        
        return rezult;
    }

    /**
     * Indicates leaf node. Foods and food data nodes are leaves.
     *
     * @param node the node
     * @return an indication whether this is a leaf node
     */
    public boolean isLeaf(Object node){
        boolean rezult = false;
        if(node instanceof Food || node instanceof FoodData){
            rezult = true;
        }
        return rezult;
    }
    
    private double getAdjustedAmount(double amount){
    	// Values are per 100 units and scaled to the chosen amount, e.g. 250 kcal with
    	// nutritionalAmount 50 gives 125.
    	return amount * nutritionalAmount / 100;
    }
    
    private String formatNutrientValue(double value,Nutrient nutrient){
    	String rezult = null;
    	// Exact zero after scaling shows an empty cell; other values are rounded to whole units.
    	if (value == 0){
    		return "";
    	}
    	rezult = new StringBuffer().append(' ').append(String.valueOf(Math.round(value))).append(' ').append(nutrient.getUnitName()).append(' ').toString();
    	return rezult;
    }

    /**
     * Retrieves a value of the column in the category. Table category
     * component is the tree column, with an expandable tree for the category.
     *
     * @param node the node
     * @param column the column
     */
    public Object getValueAt(Object node, int column){
        Object rezult = null;
        // Named list rows only show their name, padded by a leading space.
        if (node instanceof NamedList){
        	if(column == 0){
        		rezult = new StringBuffer().append(' ').append(((NamedList) node).toString()).toString();
        	}else{
        		rezult = null;
        	}
        }
        if (node instanceof Recipe){
        	if(column == 0){
        		String portions = "portions";
        		// Singular wording only when the maximum is exactly 1, e.g. "Soup (1 portion)" and
        		// "Soup (4 portions)".
        		if (((Recipe) node).getMaxPortions() == 1){
        			portions = "portion";
        		}
        		rezult = new StringBuffer().append(((Recipe) node).getName()).append(" (").append(((Recipe) node).getMaxPortions())
        			.append(' ').append(portions).append(")").toString();
        	}else{
        		Nutrient nutrient = getNutrient(column);
        		// nutrient id "208" is the calories
            	if (nutrient.getId().equals("208")){
            		rezult = formatNutrientValue(getAdjustedAmount(((Recipe) node).getTotalCalories()),nutrient);   
            	}else{
            		rezult = formatNutrientValue(getAdjustedAmount(((Recipe) node).getNutrientAmount(nutrient)), nutrient);    
            	} 	        		
        	}
         }
        // Separate ifs rather than else-ifs, so a node matching more than one type takes the value
        // of the last match.
        if (node instanceof Food){
        	if(column == 0){
        		rezult = ((Food) node).getName();
        	}else{
        		Nutrient nutrient = getNutrient(column);
            	if (nutrient.getId().equals("208")){
            		rezult = formatNutrientValue(getAdjustedAmount(((Food) node).getTotalCalories()),nutrient); 
            	}else{
            		rezult = formatNutrientValue(getAdjustedAmount(((Food) node).getNutrientAmount(nutrient)), nutrient);  
            	}	        		
        	}
        }
        if (node instanceof RecipeData){
        	if(column == 0){
        		String portions = "portions";
        		if (((RecipeData) node).getRecipe().getMaxPortions() == 1){
        			portions = "portion";
        		}
        		rezult = new StringBuffer().append(((RecipeData) node).getRecipe().getName()).append(" (").append(((RecipeData) node).getRecipe().getMaxPortions())
        			.append(' ').append(portions).append(")").toString();
        	}else{
        		Nutrient nutrient = getNutrient(column);
            	if (nutrient.getId().equals("208")){
            		rezult = formatNutrientValue(getAdjustedAmount(((RecipeData) node).getTotalCalories()),nutrient);  
            	}else{
            		rezult = formatNutrientValue(getAdjustedAmount(((RecipeData) node).getNutrientAmount(nutrient)), nutrient);      
            	}	        		
        	}
        }
        if(node instanceof FoodData){
        	if(column == 0){
        		rezult = ((FoodData)node).getFood().getName();
        	}else{
        		Nutrient nutrient = getNutrient(column);
        		if (nutrient.getId().equals("208")){
        			rezult = formatNutrientValue(getAdjustedAmount(((FoodData)node).getTotalCalories()),nutrient);  
        		}else{
        			rezult = formatNutrientValue(getAdjustedAmount(((FoodData)node).getNutrientAmount(nutrient)), nutrient);        	
        		}	        		
        	}        
        }
      
        return rezult;
    }

    /**
     * Return the number of children in the table model.
     *
     * @param parent the node
     * @return number of children in the node
     */
    public int getChildCount(Object parent){
    	int rezult = 0;
    	// Lists, including the root and named lists, expose their elements as children; Recipe
    	// rows expose their contents.
    	if(parent instanceof List){
            rezult =  ((List)parent).size();
    	}    
        if(parent instanceof Recipe){
            rezult = ((Recipe)parent).getContents().size();
        }
        if(parent instanceof Food){
            rezult = 0;
        }

        return rezult;
    }

    /**
     * Gets the child of the parent node from the model.
     *
     * @param parent the parent node
     * @param index the child index
     */
    public Object getChild(Object parent, int index){
        Object rezult = null;
        if(parent instanceof List){
            rezult = ((List)parent).get(index);
        }
        if(parent instanceof Recipe){
            rezult = ((Recipe)parent).getContents().get(index);    
        }
        return rezult;
    }
    
    public void setNutrients(List nutrients) {
        this.nutrients = nutrients;
        // Signals a change on the root so the view refreshes after the nutrient columns change;
        // the column count now follows the new list.
        fireTreeNodesChanged(items,new Object[]{items},new int[]{0},new Object[0]);
    }
    
    static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	static Class treeTableModelClass;
	static Class stringClass;
}
