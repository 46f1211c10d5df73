package com.pelnotec.healthengage.fw.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.JComponent;

public class UIHelper {

    /**
     * An empty component of fixed size, to keep others apart.
     */
    public static JComponent createSpacer(int width, int height) {
        return (JComponent) Box.createRigidArea(new Dimension(width, height));
    }

    /**
     * Sets the font on the component and on every component inside it.
     */
    public static void setFonts(Component component, Font font) {
        component.setFont(font);
        if (component instanceof Container) {
            Component[] children = ((Container) component).getComponents();
            for (int i = 0; i < children.length; i++) {
                setFonts(children[i], font);
            }
        }
    }
}
