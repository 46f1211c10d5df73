/*
 * Keeps the Strings in one Vector and tells the JList what changed after each edit. Single adds,
 * sets and removes fire an event for that one index. setItems fills the Vector directly rather
 * than through addElement, so a new list of n items gives one removed event and one added event
 * instead of n+1 events.
 */
package com.lanretro.itools.javax.swing.models;

import javax.swing.AbstractListModel;

import java.util.Enumeration;
import java.util.Vector;

/**
 * List model of Strings for a JList; the whole list can be set and read as a String array.
 */
public class StringListModel extends AbstractListModel {
    protected Vector items = new Vector();

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return items.elementAt(index);
    }

    public Enumeration elements() {
        return items.elements();
    }

    public void addElement(Object item) {
        items.addElement(item);
        fireIntervalAdded(this, items.size() - 1, items.size() - 1);
    }

    public void setElementAt(Object item, int index) {
        items.setElementAt(item, index);
        fireContentsChanged(this, index, index);
    }

    public Object remove(int index) {
        Object item = items.remove(index);
        fireIntervalRemoved(this, index, index);
        return item;
    }

    public void removeAllElements() {
        // The last index must be read before clearing, because the size is 0 afterwards; an empty
        // list gives -1 and fires nothing.
        int last = items.size() - 1;
        items.removeAllElements();
        if (last >= 0) {
            fireIntervalRemoved(this, 0, last);
        }
    }

    public void setItems(String[] newItems) {
        removeAllElements();
        for (int i = 0; i < newItems.length; i++) {
            items.addElement(newItems[i]);
        }
        if (newItems.length > 0) {
            fireIntervalAdded(this, 0, newItems.length - 1);
        }
    }

    public String[] getItems() {
        String[] result = new String[items.size()];
        items.copyInto(result);
        return result;
    }
}
