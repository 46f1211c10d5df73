/*
 * Pairs a meal with a borderless plus-icon button sized to the icon. A press on that button is
 * forwarded to the given listener as a new event whose source is this item and whose id is 0, so
 * the listener can read the meal back through getMeal. toString gives the meal's text, which a
 * tree uses as the row label.
 */
package com.pelnotec.healthengage.healthrecord.food.collect.model;

import com.pelnotec.healthengage.fw.util.ImageCache;
import com.pelnotec.healthengage.depression.food.beans.Meal;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * <p>Item in the meals tree that contains a plus button.</p>
 *
 */
public class MealTreeItem implements ActionListener {

    private Meal meal;
    private JButton button;
    private ActionListener listener;

    public MealTreeItem(Meal meal, ActionListener listener) {
        this.meal = meal;
        this.listener = listener;

        button = new JButton();
        Icon icon = ImageCache.getInstance().getIconFromResource("/com/pelnotec/healthengage/healthrecord/food/images/plus.gif");
        button.setIcon(icon);
        button.setMargin(new Insets(2, 0, 2, 0));
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setPreferredSize(new Dimension(icon.getIconWidth(), icon.getIconHeight()));
        button.addActionListener(this);
    }

    public Meal getMeal() {
        return meal;
    }

    public JButton getButton() {
        return button;
    }

    public void actionPerformed(ActionEvent e) {
        // Only presses of this item's own button are forwarded, and nothing happens when the
        // listener is null.
        if (e.getSource() == button) {
            if (listener != null) {
                listener.actionPerformed(new ActionEvent(this, 0, null));
            }
        }
    }

    public String toString() {
        return meal.toString();
    }
}
