/*
 * Keeps the panel's button group in step with its children. Every add goes through addImpl, which
 * also puts any AbstractButton into the group. Removing by index takes the button out of the group
 * before the panel drops it, since the index no longer names it afterwards.
 */
package com.lanretro.itools.swing;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import java.awt.Component;

/**
 * Panel whose buttons form one ButtonGroup: selecting one deselects the others.
 */
public class JButtonGroupPanel extends JPanel {
    protected ButtonGroup buttonGroup = new ButtonGroup();

    protected void addImpl(Component comp, Object constraints, int index) {
        super.addImpl(comp, constraints, index);
        if (comp instanceof AbstractButton) {
            buttonGroup.add((AbstractButton) comp);
        }
    }

    public void remove(int index) {
        Component comp = getComponent(index);
        if (comp instanceof AbstractButton) {
            buttonGroup.remove((AbstractButton) comp);
        }
        super.remove(index);
    }
}
