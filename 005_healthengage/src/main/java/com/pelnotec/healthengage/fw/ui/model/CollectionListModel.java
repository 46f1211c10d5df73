/*
 * List and combo box model that reads its rows straight from a java.util.List and keeps the combo
 * box selection in a separate field.
 */
package com.pelnotec.healthengage.fw.ui.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * List and combo box model over a java.util.List; the list is kept by reference.
 */
public class CollectionListModel extends AbstractListModel implements ComboBoxModel {
    private List items;
    private Object selectedItem;

    public CollectionListModel() {
        this(new ArrayList());
    }

    public CollectionListModel(List items) {
        this.items = items;
    }

    /**
     * Changes made directly to the returned list fire no event, so views notice them only after
     * setItems or setSelectedItem fires.
     */
    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
        // The range -1 to -1 tells listeners the whole contents changed, since no row range is
        // known.
        fireContentsChanged(this, -1, -1);
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return items.get(index);
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(Object anItem) {
        // The selection is not checked against the list, so any object, even one not in it, is
        // accepted.
        selectedItem = anItem;
        fireContentsChanged(this, -1, -1);
    }
}
