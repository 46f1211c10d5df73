/*
 * Cell renderer that formats Calendar and Date values with the SimpleDateFormat it was given and
 * passes any other value to the default renderer unchanged.
 */
package com.pelnotec.healthengage.fw.ui.datepicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a Calendar or Date cell in the picker's date format.
 */
public class DatePickerTableCellRenderer extends DefaultTableCellRenderer {
    private SimpleDateFormat dateFormat;

    public DatePickerTableCellRenderer(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    protected void setValue(Object value) {
        if (value instanceof Calendar) {
            // A Calendar is turned into its Date first, so both types share one format.
            value = ((Calendar) value).getTime();
        }
        super.setValue(value instanceof Date ? dateFormat.format((Date) value) : value);
    }
}
