/*
 * Table cell editor that shows one DatePicker in the cell being edited and loads the cell's
 * Calendar or Date into it. It stops editing as soon as the picker reports a change, and the table
 * then reads the picker's value back through getCellEditorValue.
 */
package com.pelnotec.healthengage.fw.ui.datepicker;

import com.pelnotec.healthengage.fw.ui.DatePicker;

import java.awt.Component;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;

/**
 * Edits a Calendar or Date cell with the date picker; the picked Calendar is the cell's new value.
 */
public class DatePickerTableCellEditor extends AbstractCellEditor implements TableCellEditor, ChangeListener {
    private DatePicker datePicker;

    public DatePickerTableCellEditor(DatePicker datePicker) {
        this.datePicker = datePicker;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The listener is removed while the cell's value is loaded, so a change event raised by
        // setValue cannot end the edit before it starts; it is added back once the value is set.
        datePicker.removeChangeListener(this);
        // Any other value type, or null, loads null into the picker.
        Calendar calendar = null;
        if (value instanceof Calendar) {
            calendar = (Calendar) value;
        } else if (value instanceof Date) {
            // A Date is copied into a new Calendar in the default time zone and locale.
            calendar = Calendar.getInstance();
            calendar.setTime((Date) value);
        }
        datePicker.setValue(calendar);
        datePicker.addChangeListener(this);
        return datePicker;
    }

    public Object getCellEditorValue() {
        return datePicker.getValue();
    }

    /**
     * A date picked in the picker ends the edit.
     */
    public void stateChanged(ChangeEvent e) {
        stopCellEditing();
    }
}
