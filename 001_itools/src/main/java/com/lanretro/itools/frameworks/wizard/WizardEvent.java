package com.lanretro.itools.frameworks.wizard;

import java.util.EventObject;

/**
 * What happened to a Wizard: 0 finish requested, 1 finished successfully, 2 canceled,
 * 3 title changed (with the new title).
 */
public class WizardEvent extends EventObject {
    /**
     * One of the codes in the class comment; newTitle stays null unless set.
     */
    protected int id;
    protected String newTitle;

    public WizardEvent(Object source, int id) {
        super(source);
        this.id = id;
    }

    public int getID() {
        return id;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }
}
