package com.pelnotec.healthengage.fw.ui.selector;

import java.util.Calendar;

import javax.swing.DefaultComboBoxModel;

/**
 * The minutes of the hour (0 .. 59 as Integers); the selection is the calendar's minute, and
 * choosing one sets it.
 */
public class MinuteComboBoxModel extends DefaultComboBoxModel {
    private Calendar cal;

    public MinuteComboBoxModel(Calendar cal) {
        this.cal = cal;
    }

    public int getSize() {
        return 60;
    }

    public Object getElementAt(int index) {
        return Integer.valueOf(index);
    }

    public Object getSelectedItem() {
        return Integer.valueOf(cal.get(Calendar.MINUTE));
    }

    public void setSelectedItem(Object anItem) {
        if (anItem instanceof Integer) {
            cal.set(Calendar.MINUTE, ((Integer) anItem).intValue());
            fireContentsChanged(this, -1, -1);
        }
    }
}
