package com.lanretro.itools.javax.swing;

import javax.swing.ListModel;

import java.util.EventObject;

/**
 * Sent by a JListChooser after items moved: both lists as they now are, and what was done
 * (ADD_ALL, ADD, or OTHER for remove, clear and reordering).
 */
public class ListChooserEvent extends EventObject {
    public static final int ADD_ALL = 0;
    public static final int ADD = 1;
    /**
     * Remove, clear and reordering all report OTHER, so a listener cannot tell them apart by type.
     */
    public static final int OTHER = 2;

    /**
     * The models are held as passed in, not copied.
     */
    protected ListModel availableListModel;
    protected ListModel selectedListModel;
    protected int type;

    public ListChooserEvent(Object source, ListModel availableListModel, ListModel selectedListModel, int type) {
        super(source);
        this.availableListModel = availableListModel;
        this.selectedListModel = selectedListModel;
        this.type = type;
    }

    public ListModel getAvailableListModel() {
        return availableListModel;
    }

    public ListModel getSelectedListModel() {
        return selectedListModel;
    }

    public int getType() {
        return type;
    }
}
