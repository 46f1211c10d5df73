package com.pelnotec.healthengage.depression.food.collect.model;

import com.pelnotec.healthengage.depression.food.beans.Meal;
import com.pelnotec.healthengage.fw.util.ImageCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Objects holding by tree for meals
 */
public class MealTreeItem implements ActionListener {

    /**
     * Holding meal
     */
    private Meal meal;
    /**
     * To show between meals
     */
    private JButton button;
    /**
     * Passing events
     */
    private ActionListener listener;

    /**
     * Constructor
     * @param meal
     * @param listener
     */
    public MealTreeItem(Meal meal, ActionListener listener) {
        this.meal = meal;
        this.listener = listener;
        button = new JButton();
        // The button's preferred size is taken from the icon, so the icon resource must load or
        // this fails with a NullPointerException.
        Icon icon = ImageCache.getInstance()
                .getIconFromResource("/com/pelnotec/healthengage/depression/food/images/plus.gif");
        button.setIcon(icon);
        button.setMargin(new Insets(2, 0, 2, 0));
        this.button.setBorderPainted( false );
        this.button.setContentAreaFilled( false );
        // Matching the icon size makes the clickable area the same width as the hit test made on
        // tree clicks.
        this.button.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
        this.button.addActionListener(this);
    }

    /**
     * Gets meal
     * @return meal
     */
    public Meal getMeal() {
        return meal;
    }

    /**
     * Gets button
     * @return button
     */
    public JButton getButton() {
        return button;
    }

    /**
     * Handling action events.
     * @param e
     */
    public void actionPerformed(ActionEvent e) {
        // Only clicks on this item's own button are forwarded, re-sent with this item as the
        // source and id 0.
        if (e.getSource() == button) {
            if(listener != null){
                listener.actionPerformed(new ActionEvent(this, 0, null));
            }
        }
    }

    /**
     * For labels in tree
     * @return meal
     */
    public String toString() {
        // The tree label is the meal's text, and meal must not be null.
        return meal.toString();
    }

}
