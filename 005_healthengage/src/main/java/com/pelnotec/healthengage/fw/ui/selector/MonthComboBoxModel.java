package com.pelnotec.healthengage.fw.ui.selector;

import java.util.Calendar;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * The twelve months (Calendar.JANUARY .. DECEMBER as Integers); the selection is the calendar's
 * month, and choosing one sets it.
 */
public class MonthComboBoxModel extends AbstractListModel implements ComboBoxModel {
    private Calendar cal;

    public MonthComboBoxModel(Calendar cal) {
        this.cal = cal;
    }

    public int getSize() {
        return 12;
    }

    public Object getElementAt(int index) {
        return Integer.valueOf(index);
    }

    public Object getSelectedItem() {
        return Integer.valueOf(cal.get(Calendar.MONTH));
    }

    public void setSelectedItem(Object anItem) {
        if (anItem instanceof Integer) {
            // the day is kept inside the new month: January 31 becomes February 28 or 29
            int day = cal.get(Calendar.DATE);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.MONTH, ((Integer) anItem).intValue());
            cal.set(Calendar.DATE, Math.min(day, cal.getActualMaximum(Calendar.DATE)));
            fireContentsChanged(this, -1, -1);
        }
    }
}
