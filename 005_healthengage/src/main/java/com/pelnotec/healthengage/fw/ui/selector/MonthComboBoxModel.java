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
            cal.set(Calendar.MONTH, ((Integer) anItem).intValue());
            fireContentsChanged(this, -1, -1);
        }
    }
}
