/*
 * Renders the rows of the meals tree and turns mouse clicks on those rows into actions. Food and
 * recipe rows are drawn inside the inherited component panel, with a pointer icon on the left and
 * a minus label on the right. mouseClicked compares the click's x position with those same icon
 * and panel bounds to send view, edit or delete events to the listener given at construction.
 * Button nodes are rendered as the button itself, and meal or string headings are shown in bold.
 */
package com.pelnotec.healthengage.healthrecord.food.collect.model;

import com.pelnotec.healthengage.depression.food.collect.model.TreeCellRenderer;
import com.pelnotec.healthengage.fw.ui.treetable.JTreeTable;
import com.pelnotec.healthengage.fw.util.ImageCache;
import com.pelnotec.healthengage.depression.food.beans.FoodData;
import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.depression.food.beans.RecipeData;
import com.pelnotec.healthengage.depression.food.collect.forms.MealsForm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;

/**
 * <p>Meal tree cell renderer.</p>
 *
 */
public class MealsTreeCellRenderer extends TreeCellRenderer {

    private ActionListener actionListener;
    private Icon iconView;
    private JPanel labelsPanel;
    private JLabel labelRemove;

    public MealsTreeCellRenderer(JTreeTable treeTable, ActionListener actionListener) {
        super(treeTable);
        this.actionListener = actionListener;
        // The width of this icon is also the click zone for view and edit in mouseClicked.
        iconView = ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/healthrecord/food/images/pointer-arrow.gif");
        labelRemove = new JLabel(" ");
        labelRemove.setIcon(ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/healthrecord/food/images/minus.gif"));
        // Built once here: a blank spacer, then the minus label, added east of the component
        // panel. mouseClicked reads this panel's bounds to find the remove zone.
        labelsPanel = new JPanel(new BorderLayout());
        labelsPanel.add(new JLabel(" "), BorderLayout.WEST);
        labelsPanel.add(labelRemove, BorderLayout.CENTER);
        component.add(labelsPanel, BorderLayout.EAST);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        rezult = this;
        String text = tree.convertValueToText(value, sel, expanded, leaf, row, hasFocus);
        // When the focused row holds a button, keyboard focus moves to that button.
        if (value instanceof JButton && hasFocus) {
            ((JButton)value).grabFocus();
        }
        this.hasFocus = hasFocus;
        setText(text);
        // Button rows never take selection colours.
        if (sel && !(value instanceof JButton)) {
            setForeground(getTextSelectionColor());
            setBackground(getBackgroundSelectionColor());
        } else {
            setForeground(getTextNonSelectionColor());
            setBackground(getBackgroundNonSelectionColor());
        }
        if (value instanceof Meal || value instanceof MealTreeItem) {
            setFont(tree.getFont().deriveFont(Font.BOLD));
        } else if (value instanceof String) {
            setIcon(null);
            setFont(tree.getFont().deriveFont(Font.BOLD));
        } else if (value instanceof RecipeData) {
            // This label goes back into the panel on each call, because for other rows it is
            // returned alone. The minus panel's background is matched to the tree so the whole row
            // looks uniform.
            setIcon(iconView);
            setFont(new Font(new JLabel().getFont().getName(), Font.PLAIN, 11));
            component.remove(this);
            component.add(this);
            component.setBackground(tree.getBackground());
            labelsPanel.setBackground(component.getBackground());
            rezult = component; 
        } else if (value instanceof FoodData) {
            setIcon(iconView);
            setFont(new Font(new JLabel().getFont().getName(), Font.PLAIN, 11));
            component.remove(this);
            component.add(this);
            component.setBackground(tree.getBackground());
            labelsPanel.setBackground(component.getBackground());
            rezult = component; 
        } else if (value instanceof JButton) {
            JButton button = (JButton)value;
            // The button itself is returned, so its own icon and look are painted instead of this
            // label.
            rezult = button;
        } else {
            if (leaf) {
                setIcon(getLeafIcon());
            }
            setFont(new Font(new JLabel().getFont().getName(), Font.PLAIN, 11));
        }
        setComponentOrientation(tree.getComponentOrientation());
        selected = sel;
        return rezult;
    }

    public void mouseClicked(MouseEvent e) {
        // The row comes from the table selection, not from the click position, so the selection
        // must already point at the clicked row.
        int row = treeTable.getSelectedRow();
        Object obj = treeTable.getUserObject(row);
        int x = e.getX();
        Rectangle rectangleRow = treeTable.getTree().getRowBounds(treeTable.getSelectedRow());
        
        if (obj instanceof JButton) {
            JButton button = (JButton)obj;
            // Only clicks strictly inside the button's preferred width, measured from the row's
            // left edge, trigger doClick, which fires the button's own action listeners.
            if (x > rectangleRow.x && x < rectangleRow.x + button.getPreferredSize().width) {
                button.doClick();
            }
        } else if (obj instanceof FoodData || (obj instanceof RecipeData)) {
            // click on the view icon
            if (x > rectangleRow.x && x < rectangleRow.x + iconView.getIconWidth()) {
                // With the row starting at x 20 and a 16-pixel icon, clicks at 21 to 35 land here
                // and return before the remove check.
                if (obj instanceof FoodData) {
                    // The event id tells the listener what to do: ACTION_VIEW_FOOD views food,
                    // ACTION_EDIT_RECIPE views a recipe and ACTION_DELETE removes either.
                    actionListener.actionPerformed(new ActionEvent(obj, MealsForm.ACTION_VIEW_FOOD, null));
                } else {
                    actionListener.actionPerformed(new ActionEvent(obj, MealsForm.ACTION_EDIT_RECIPE, null));
                }
                return;
            }
            // click on the remove label
            int xLabelRemove = rectangleRow.x + labelsPanel.getBounds().x;
            // With a panel at x 150 that is 20 wide, the remove zone starts at 170, and a click at
            // 171 to 189 sends ACTION_DELETE. The edges themselves are excluded by the strict
            // comparisons.
            if (x > xLabelRemove && x < xLabelRemove + labelsPanel.getWidth()) {
                actionListener.actionPerformed(new ActionEvent(obj, MealsForm.ACTION_DELETE, null));
            }
        }            
    }

}
