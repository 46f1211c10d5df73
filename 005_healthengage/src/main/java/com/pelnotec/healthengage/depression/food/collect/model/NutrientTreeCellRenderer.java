/*
 * Renders the tree column of a nutrient or meal tree-table. Group nodes show their group name, and
 * nutrient entries show their nutrient name, or "[unknown]" when none is set. Colours follow the
 * selection state. For recipes and foods it sets a recipe or food icon and returns the inherited
 * container component, with this label placed inside it, instead of the label itself. Any other
 * value gets empty text.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.ImageCache;

import java.awt.Component;

import javax.swing.JTree;

public class NutrientTreeCellRenderer extends TreeCellRenderer{

	public NutrientTreeCellRenderer(JTreeTable treeTable) {
		super(treeTable);
	}
	
	public Component getTreeCellRendererComponent(JTree tree,
            Object value,
            boolean sel,
            boolean expanded,
            boolean leaf,
            int row,
            boolean hasFocus) {
		
		// Returns this label by default; only recipe and food values swap it for the container.
		rezult = this;
		
		String stringValue = new String();

		if(value instanceof NutrientTreeItem)
		{
			stringValue = ((NutrientTreeItem)value).getGroup();
		}
		else if(value instanceof NutrientData)
		{
			if(((NutrientData)value).getNutrient() != null)
			{
				stringValue = ((NutrientData)value).getNutrient().getName();
			}
			else
				stringValue = "[unknown]";
		}
		

        this.hasFocus = hasFocus;
        setText(stringValue);
        if (sel)
        {
            setForeground(getTextSelectionColor());
            setBackground(getBackgroundSelectionColor());
        } else
        {
            setForeground(getTextNonSelectionColor());
            setBackground(getBackgroundNonSelectionColor());
        }
        
        // Recipe and food values receive no text from this method, only an icon.
        if(value instanceof Recipe || value instanceof Food || value instanceof RecipeData || value instanceof FoodData)
        {        	
        	if((value instanceof Recipe) ||(value instanceof RecipeData))
        	{
          setIcon(ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/recipe16.gif"));
        	}else
          
          setIcon(ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/depression/food/images/food16.gif"));
        	
          // Removing before adding keeps this label in the container exactly once across repeated
          // renders.
          component.remove(this);	
          component.add(this);
          
          // The container takes the tree's background rather than the selection colours set on the
          // label.
          component.setBackground(tree.getBackground());
          
          rezult = component;
        }
        
        setComponentOrientation(tree.getComponentOrientation());
        selected = sel;		
		
		
		return rezult;
	} 
	
	
	
	
}
