package com.lanretro.itools.javax.swing.models;

import javax.swing.DefaultComboBoxModel;

/**
 * Combo box model of Strings; the whole list can be set and read as a String array.
 */
public class StringComboBoxModel extends DefaultComboBoxModel {
    public void setItems(String[] items) {
        // This replaces the list. The old items go first, then the new ones are added in array
        // order.
        removeAllElements();
        for (int i = 0; i < items.length; i++) {
            addElement(items[i]);
        }
    }

    public int size() {
        return getSize();
    }
}
