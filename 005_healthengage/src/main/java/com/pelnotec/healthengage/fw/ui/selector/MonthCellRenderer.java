package com.pelnotec.healthengage.fw.ui.selector;

import java.awt.Component;
import java.text.DateFormatSymbols;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a month number (Calendar.MONTH) as the month's name.
 */
public class MonthCellRenderer extends DefaultListCellRenderer {
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        if (value instanceof Integer) {
            value = new DateFormatSymbols().getMonths()[((Integer) value).intValue()];
        }
        return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    }
}
