/*
 * Renders rows of the food tree. Recipe and food beans get a small plain font and a recipe or food
 * icon, and are wrapped in the inherited component panel with a spacer on the right. Other nodes
 * are drawn by this label alone, with the leaf icon on leaves and no icon otherwise. Recipe nodes
 * also show their portion count after the name, and the colours follow selection for every node.
 */
package com.pelnotec.healthengage.healthrecord.food.collect.model;

import com.pelnotec.healthengage.depression.food.collect.model.TreeCellRenderer;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.ImageCache;
import com.pelnotec.healthengage.depression.food.beans.Food;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Recipe;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTree;

/**
 * <p>Food tree cell renderer.</p>
 *
 */
public class FoodTreeCellRenderer extends TreeCellRenderer {

    /**
     * A two-space label placed east of the panel to pad food and recipe rows on the right.
     */
    private final JLabel spacer = new JLabel("  ");

    public FoodTreeCellRenderer(JTreeTable treeTable) {
        super(treeTable);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        rezult = this;
        String text = tree.convertValueToText(value, sel, expanded, leaf, row, hasFocus);
        if (value instanceof Recipe) {
            // For a recipe named Soup whose getMaxPortions gives 4, the row reads "Soup (4
            // portion(s) in recipe)". Other values keep the tree's own text.
            text = ((Recipe)value).getName() + " (" + ((Recipe)value).getMaxPortions() + " portion(s) in recipe)";
        }
        this.hasFocus = hasFocus;
        setText(text);
        if (sel) {
            setForeground(getTextSelectionColor());
            setBackground(getBackgroundSelectionColor());
        } else {
            setForeground(getTextNonSelectionColor());
            setBackground(getBackgroundNonSelectionColor());
        }
        if (value instanceof Recipe || value instanceof Food || value instanceof RecipeData || value instanceof FoodData) {
            // Keeps the current font family but forces plain style at 11 points, falling back to
            // Arial when no font is set yet.
            if (getFont() != null) {
                setFont(new Font(getFont().getName(), Font.PLAIN, 11));
            } else {
                setFont(new Font("Arial", Font.PLAIN, 11));    
            }
            if (value instanceof Recipe || value instanceof RecipeData) {
                setIcon(ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/healthrecord/food/images/recipe16.gif"));
            } else {
                setIcon(ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/healthrecord/food/images/food16.gif"));
            }
            // The label is put back into the panel on every call. For other nodes the same label
            // is returned on its own, and painting it there can take it out of the panel.
            component.remove(this);
            component.add(this);
            // The same spacer label is removed and re-added on every call for these values.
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
