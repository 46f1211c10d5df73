/*
 * Describes StringTableModel to JavaBeans introspection by exposing three properties, items,
 * columnHeaders and editable. Each property carries a "winHelp" attribute, and the bean descriptor
 * gets a "WINHELP" entry.
 */
package com.lanretro.itools.swing.models;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class StringTableModelBeanInfo extends ModelBeanInfo {
    // $[StringTableModel:WinHelpKey]
    protected static final String winHelpID = "0x60130";
    // $[/StringTableModel:WinHelpKey]

    protected Class getBeanClass() {
        // $[StringTableModel:CLASS]
            return com.lanretro.itools.swing.models.StringTableModel.class;
        // $[/StringTableModel:CLASS]
    }

	/**
	 * PropertyDescriptor finds accessors by naming convention: getItems/setItems(String[]),
	 * getColumnHeaders/setColumnHeaders(String) and isEditable/setEditable(boolean) on
	 * StringTableModel.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
	    Class cType = getBeanClass();
        try {
            // $[StringTableModel:PROPERTIES]

            PropertyDescriptor propItems = new PropertyDescriptor("items", cType);
            propItems.setValue("winHelp", new Integer(0x0BF5));

            PropertyDescriptor propColumnHeaders = new PropertyDescriptor("columnHeaders", cType);
            propColumnHeaders.setValue("winHelp", new Integer(0x0BF6));

            PropertyDescriptor propEditable = new PropertyDescriptor("editable", cType);
            propEditable.setValue("winHelp", new Integer(0x0BF7));

            return new PropertyDescriptor[] {
                propItems,
                propColumnHeaders,
                propEditable
            };

            // $[/StringTableModel:PROPERTIES]
        } catch (IntrospectionException ex) {
            // If an accessor cannot be found, the trace is printed and the method returns null
            // instead of throwing.
            ex.printStackTrace();
        }

        return null;
    }

    protected void modifyBeanDescriptor(BeanDescriptor descriptor) {
        // Runs the inherited changes first, then adds the WINHELP entry on top of them.
        super.modifyBeanDescriptor(descriptor);

        // $[StringTableModel:ModifyBDescriptor]
        descriptor.setValue("WINHELP", "0x60130");
        // $[/StringTableModel:ModifyBDescriptor]
    }
}
