/*
 * Edits decimal table cells as right-aligned text. Editing starts from the trimmed cell string. On
 * commit, the typed text is trimmed, commas become dots, and that string is stored and reported as
 * the cell's value.
 */
package com.pelnotec.healthengage.depression.food.collect.model;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Cell editor for decimal values.
 */
public class DoubleCellEditor extends DefaultCellEditor {
    private Object value;

    /**
     * Constructor
     */
    public DoubleCellEditor() {
	    super( new JTextField() );
	    ((JTextField) getComponent()).setHorizontalAlignment(SwingUtilities.RIGHT);
    }

    /**
     * @param table
     * @param value
     * @param isSelected
     * @param row
     * @param column
     * @return value
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		if (value != null) {
			// The cell value must be a String. Trimming reassigns the parameter, not the value
			// field, and that trimmed text fills the editor.
			value = ((String) value).trim();
		}
        JTextComponent component = (JTextComponent) super.getTableCellEditorComponent(table, value, isSelected, row, column);
        return component;
    }

    public Object getCellEditorValue() {
        return value;
    }

    public boolean stopCellEditing() {
        try {
            // E.g. " 3,5 " becomes "3.5". A non-String or null editor value throws here, and
            // returning false keeps the editor open.
            String str =  ( ( String ) super.getCellEditorValue() ).trim();
	        str = str.replaceAll( ",", "." );
            value = str;
        } catch (Exception e) {
            return false;
        }
        return super.stopCellEditing();
    }
}
