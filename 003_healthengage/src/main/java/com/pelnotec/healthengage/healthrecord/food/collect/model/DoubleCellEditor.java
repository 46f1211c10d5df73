package com.pelnotec.healthengage.healthrecord.food.collect.model;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * <p>Cell editor for number cell with the ',' delimiter of integer and fractional parts.</p>
 *
 */
public class DoubleCellEditor extends DefaultCellEditor {

    private Object value;

    public DoubleCellEditor() {
        super(new JTextField());
        ((JTextField)getComponent()).setHorizontalAlignment(JTextField.RIGHT);
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // The value is cast to String without a check, so this editor only suits columns whose
        // values are strings; a null value is passed on as null.
        String str = value == null ? null : ((String)value).trim();
        JTextComponent rezult = (JTextComponent)super.getTableCellEditorComponent(table, str, isSelected, row, column);
        return rezult;
    }
    
    public Object getCellEditorValue() {
        return value;
    }

    /**
     * Commas are turned into dots before the edit is committed, so "1,5" is stored as the string
     * "1.5"; the result stays a String, not a Double.
     */
    public boolean stopCellEditing() {
        try {
            String str = ((String) super.getCellEditorValue()).trim();
            str = str.replaceAll(",", ".");
            value = str;
        } catch (Exception ex) {
            return false;
        }
        
        return super.stopCellEditing();
    }

}
