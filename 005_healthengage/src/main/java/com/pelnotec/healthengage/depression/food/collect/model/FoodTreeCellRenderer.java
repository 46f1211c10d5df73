/*
 * Renders rows of a food tree table. Recipe rows get a label that includes the portion count.
 * Recipe, food and their data entries are drawn in an 11-point plain font with a recipe or food
 * icon, inside the inherited container and padded by a spacer on the right. Other rows are
 * returned as the plain label with a leaf icon or none. Selection colours follow the sel flag in
 * every case.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.ImageCache;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTree;

public class FoodTreeCellRenderer extends TreeCellRenderer
{
	private final JLabel spacer = new JLabel("  ");

	public FoodTreeCellRenderer(JTreeTable treeTable) {
        super(treeTable);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) 
	{
		rezult = this;
		String stringValue = tree.convertValueToText(value, sel, expanded, leaf, row, hasFocus);
		if( value instanceof Recipe )
		{
			// Recipe nodes show their name followed by the value of getMaxPortions(), replacing
			// the tree's default text.
			stringValue = ((Recipe) value).getName()+" ("+((Recipe) value).getMaxPortions()+" portion(s) in recipe)";
		}
        this.hasFocus = hasFocus;
        setText(stringValue);
        if (sel) {
            setForeground(getTextSelectionColor());
            setBackground(getBackgroundSelectionColor());
        } else {
            setForeground(getTextNonSelectionColor());
            setBackground(getBackgroundNonSelectionColor());
        }
        if ((value instanceof Recipe) || (value instanceof Food) || (value instanceof RecipeData) || (value instanceof FoodData)) {
            // Keeps the current font family when one is set and falls back to Arial otherwise, but
            // always at size 11.
            if(getFont() != null){
                setFont(new Font(getFont().getName(), Font.PLAIN, 11));
            }
            else{
                setFont(new Font("Arial", Font.PLAIN, 11));
            }

            if ((value instanceof Recipe) || (value instanceof RecipeData)) {
                setIcon(ImageCache.getInstance().
                        getIconFromResource("/com/pelnotec/healthengage/depression/food/images/recipe16.gif"));
            } else {
                setIcon(ImageCache.getInstance().
                        getIconFromResource("/com/pelnotec/healthengage/depression/food/images/food16.gif"));
            }

			// Rows of other types return this label alone, and the tree's painting may move it out
			// of the container, so it is put back before the container is returned.
			component.remove(this);
			component.add(this);
			// The same padding label is removed and re-added on every call, so the panel holds it
			// once.
			component.remove(spacer);
			component.add(spacer, BorderLayout.EAST);
			component.setBackground(tree.getBackground());
			rezult = component;
        } else {
            if (leaf) {
                setIcon(getLeafIcon());
            } else {
                setIcon(null);
            }
        }
        setComponentOrientation(tree.getComponentOrientation());
        selected = sel;
        return rezult;
    }

}
