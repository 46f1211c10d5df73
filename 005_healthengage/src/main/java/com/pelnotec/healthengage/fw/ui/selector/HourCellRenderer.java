package com.pelnotec.healthengage.fw.ui.selector;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows an hour of day (0 .. 23) on the 12-hour clock: 0 is "12 AM", 13 is "1 PM".
 */
public class HourCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        if (value instanceof Integer) {
            int hour = ((Integer) value).intValue();
            int h12 = hour % 12 == 0 ? 12 : hour % 12;
            value = h12 + (hour < 12 ? " AM" : " PM");
        }
        return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
}
