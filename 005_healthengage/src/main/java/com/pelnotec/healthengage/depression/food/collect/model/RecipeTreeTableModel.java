package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.beans.Serving;
import com.pelnotec.healthengage.fw.ui.treetable.AbstractTreeTableModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

import javax.swing.JButton;

/**
 * AbstractTreeTableModel implementation for the recipe. The recipe
 * contents are shown as tree rows with their amounts, units and
 * nutrient values in the columns.
 */
public class RecipeTreeTableModel extends AbstractTreeTableModel {

    private List nutrients;
    private Recipe recipe;
    private JButton button;
    /**
     * Default constructor for the table model.
     *
     * @param recipe the recipe.
     * @param nutrients the nutrients.
     * @param button the button shown as the last child of the recipe.
     */
    public RecipeTreeTableModel(Recipe recipe, List nutrients,JButton button){
        super(recipe);
        this.recipe = recipe;
        this.nutrients = nutrients;
        this.button = button;
    }
    /**
     * Returns nutrient.
     *
     * @param column
     * @return the nutrient
     */
    private Nutrient getNutrient(int column){
    	// Column 3 maps to nutrients index 0; a column under 3 would give a negative index.
    	return (Nutrient)nutrients.get(column - 3);
    }

    /**
     * Returns the number of columns the table will have. Columns are:
     * 0: Expandable tree of food items
     * 1: Amount
     * 2: Unit
     * then one column for each nutrient
     */
    public int getColumnCount(){
        return 3 + nutrients.size();
    }

    /**
     * Returns category string for the each column of the table.
     *
     * @param column the column index
     * @return the name of category
     */
    public String getColumnName(int column){
        String rezult = null;
        switch (column) {
            case 0 : rezult = "Food Items"; 
                break;
            case 1 : rezult = "Amount"; 
                break;
            case 2 : rezult = "Unit";
                break;
            default:
                rezult = getNutrient(column).getName();
                break;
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
        switch (column) {
            case 0 : 
            	rezult = (treeTableModelClass == null)? (treeTableModelClass =
            		classForName("com.pelnotec.healthengage.fw.ui.treetable.TreeTableModel")):treeTableModelClass; 
                break;
            case 1 : rezult = (stringClass == null)? (stringClass =
            		classForName("java.lang.String")):stringClass; 
                break;
            case 2 : rezult = (stringClass == null)? (stringClass =
            		classForName("java.lang.String")):stringClass;
                break;
            default:
            	rezult = (stringClass == null)? (stringClass =
            		classForName("java.lang.String")):stringClass;
                break;

        }
        return rezult;
    }

    /**
     * Indicates leaf node. Only food data nodes are leaves.
     *
     * @param node the node
     * @return an indication whether this is a leaf node
     */
    public boolean isLeaf(Object node){
        boolean rezult = false;
        if(node instanceof FoodData){
            rezult = true;
        }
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
        // Pattern "0.##" drops trailing zeros, e.g. 1.50 shows as "1.5" and 2.0 as "2", with '.'
        // as separator in every locale.
        DecimalFormat decFormat = new DecimalFormat("0.##");
        DecimalFormatSymbols decimalFormatSymbols = decFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        if (node instanceof RecipeData){
	    	    switch (column) {
		            case 0 : 
		            	rezult = ((RecipeData)node).getRecipe().getName(); 
		                break;
		            case 1 :
		            	rezult = decFormat.format((new Double(((RecipeData)node).getPortions())).doubleValue()) + ' ';
		            	break;
		            case 2 : 
		            	rezult = " Portions";
		                break;
		            default:
		            	Nutrient nutrient = getNutrient(column);
		            	// nutrient id "208" is the calories
		            	if (nutrient.getId().equals("208")){
		            		rezult = formatNutrientValue(((RecipeData)node).getTotalCalories(),nutrient);  
		            	}else{
		            		rezult = formatNutrientValue(((RecipeData)node).getNutrientAmount(nutrient), nutrient);    
		            	} 
	               break;
	
	        }
        } 
        // Recipe and food data are separate types; a node of neither type returns null for every
        // column.
        if(node instanceof FoodData){
        	switch (column) {
	            case 0 : 
	            	rezult = ((FoodData)node).getFood().getName(); 
	                break;
	            case 1 :
	            	rezult = decFormat.format((new Double(((FoodData)node).getAmount())).doubleValue()) + ' ';
	            	break;
	            case 2 : 
	            	// Assumes every FoodData has a serving set; the leading space pads the unit
	            	// from the amount.
	            	rezult = ' ' + ((FoodData)node).getServing().getName(); 
	                break;
	            default:
            	Nutrient nutrient = getNutrient(column);
            	if (nutrient.getId().equals("208")){
            		rezult = formatNutrientValue(((FoodData)node).getTotalCalories(),nutrient);
            	}else{
            		rezult = formatNutrientValue(((FoodData)node).getNutrientAmount(nutrient), nutrient);
            	}
               break;

	        }
        
        }
      
        return rezult;
    }

    private String formatNutrientValue(double value,Nutrient nutrient){
    	String rezult = null;
    	// Zero amounts show an empty cell instead of "0"; other values are rounded to whole units,
    	// e.g. 12.6 mg shows as " 13 mg ".
    	if (value == 0){
    		return "";
    	}
    	rezult = new StringBuffer().append(' ').append(String.valueOf(Math.round(value))).append(' ').append(nutrient.getUnitName()).append(' ').toString();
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
        if(parent instanceof Recipe){
            // The extra child is the button row, appended after the recipe contents.
            rezult = ((Recipe)parent).getContents().size() + 1;
        }
        if(parent instanceof RecipeData){
            rezult = ((RecipeData)parent).getRecipe().getContents().size();
        }
        if(parent instanceof FoodData){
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
        if(parent instanceof Recipe){
             List contents = ((Recipe)parent).getContents();
             // Index equal to the contents size is the button row, matching the extra count in
             // getChildCount.
             if (index ==  contents.size()){
            	 rezult = button; 
             }else{
            	 rezult = contents.get(index);
             }
        }
        if(parent instanceof RecipeData){
            rezult =  ((RecipeData)parent).getRecipe().getContents().get(index);
        }
        return rezult;
    }
    
    public Recipe getRecipe(){
    	return recipe;
    }

    public boolean isCellEditable(Object node, int column){
        // Amount cells of food and recipe rows are editable in addition to what the base model
        // allows.
        return super.isCellEditable(node,column) || ((node instanceof FoodData || node instanceof RecipeData) && column == 1);
    }
   
    public void setValueAt(Object value, Object node, int column){
    	switch (column) {
        
         case 1:
         	// Anything that is not FoodData is cast to RecipeData, so column 1 edits on other
         	// nodes throw; the value must be a numeric String.
         	if (node instanceof FoodData){
         		((FoodData)node).setAmount((Double.valueOf((String)value)).doubleValue());
         	}else{
         		((RecipeData)node).setPortions((Double.valueOf((String)value)).doubleValue());
         	}
         	break;
         case 2:
        	// Column 2 edits assume a FoodData node and a value equal to a serving name; an
        	// unknown name leaves the serving unchanged.
        	FoodData foodData = (FoodData)node;
        	
     		Serving[] servings =  foodData.getFood().getServings();
     		for (int i = 0; i < servings.length; i ++){
     			if (servings[i].getName().equals(value)){    	 					    	 					  
     				foodData.setServing(servings[i]);
     				break;
     			}
     		}
    	 break;
        }
      
    }
    
    static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	static Class treeTableModelClass,stringClass;

}
