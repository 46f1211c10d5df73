package com.pelnotec.healthengage.fw.ui.selector;

import java.util.Calendar;

import javax.swing.DefaultComboBoxModel;

/**
 * The years from FIRST_YEAR to LAST_YEAR; the selection is the calendar's year, and choosing one
 * sets it.
 */
public class YearComboBoxModel extends DefaultComboBoxModel {
    public static final int FIRST_YEAR = 1900;
    public static final int LAST_YEAR = 2100;

    private Calendar cal;

    public YearComboBoxModel(Calendar cal) {
        this.cal = cal;
    }

    public int getSize() {
        return LAST_YEAR - FIRST_YEAR + 1;
    }

    public Object getElementAt(int index) {
        return Integer.valueOf(FIRST_YEAR + index);
    }

    public Object getSelectedItem() {
        return Integer.valueOf(cal.get(Calendar.YEAR));
    }

    public void setSelectedItem(Object anItem) {
        if (anItem instanceof Integer) {
            // the day is kept inside the month: February 29 becomes February 28 in a common year
            int day = cal.get(Calendar.DATE);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.YEAR, ((Integer) anItem).intValue());
            cal.set(Calendar.DATE, Math.min(day, cal.getActualMaximum(Calendar.DATE)));
            fireContentsChanged(this, -1, -1);
        }
    }
}
