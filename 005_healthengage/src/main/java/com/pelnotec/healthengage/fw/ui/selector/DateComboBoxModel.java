package com.pelnotec.healthengage.fw.ui.selector;

import java.util.Calendar;

import javax.swing.DefaultComboBoxModel;

/**
 * The days of the calendar's current month (1 .. its last day); the selection is the calendar's
 * day, and choosing one sets it.
 */
public class DateComboBoxModel extends DefaultComboBoxModel {
    private Calendar cal;

    public DateComboBoxModel(Calendar cal) {
        this.cal = cal;
    }

    public int getSize() {
        return cal.getActualMaximum(Calendar.DATE);
    }

    public Object getElementAt(int index) {
        return Integer.valueOf(index + 1);
    }

    public Object getSelectedItem() {
        return Integer.valueOf(cal.get(Calendar.DATE));
    }

    public void setSelectedItem(Object anItem) {
        if (anItem instanceof Integer) {
            cal.set(Calendar.DATE, ((Integer) anItem).intValue());
            fireContentsChanged(this, -1, -1);
        }
    }
}
