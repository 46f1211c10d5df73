package com.pelnotec.healthengage.fw.ui.selector;

import java.util.Calendar;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * The hours of the day (0 .. 23 as Integers); the selection is the calendar's hour of day, and
 * choosing one sets it.
 */
public class HourComboBoxModel extends AbstractListModel implements ComboBoxModel {
    private Calendar cal;

    public HourComboBoxModel(Calendar cal) {
        this.cal = cal;
    }

    public int getSize() {
        return 24;
    }

    public Object getElementAt(int index) {
        return Integer.valueOf(index);
    }

    public Object getSelectedItem() {
        return Integer.valueOf(cal.get(Calendar.HOUR_OF_DAY));
    }

    public void setSelectedItem(Object anItem) {
        if (anItem instanceof Integer) {
            cal.set(Calendar.HOUR_OF_DAY, ((Integer) anItem).intValue());
            fireContentsChanged(this, -1, -1);
        }
    }
}
