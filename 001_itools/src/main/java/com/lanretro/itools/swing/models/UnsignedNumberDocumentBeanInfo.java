/*
 * Describes UnsignedNumberDocument to JavaBeans introspection with two properties,
 * defaultValueEnabled and defaultValue, each tagged with a "winHelp" attribute. The document class
 * is looked up by name during static initialization and cached, so getBeanClass and
 * getPropertyDescriptors use the same Class object.
 */
package com.lanretro.itools.swing.models;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

//$[UnsignedNumberDocument:ClassSignature]
public class UnsignedNumberDocumentBeanInfo extends ModelBeanInfo {
//$[/UnsignedNumberDocument:ClassSignature]
    //$[UnsignedNumberDocument:getbeansclass]
    protected Class getBeanClass() {
        // Returns the field set during class initialization, which finishes before any instance
        // method can run.
        return UnsignedNumberDocumentClass;
    }
    //$[/UnsignedNumberDocument:getbeansclass]

    //$[UnsignedNumberDocumentClass:Constants]
    protected static final Class UnsignedNumberDocumentClass =
                UnsignedNumberDocumentBeanInfo.unsignedNumberDocumentClassCache != null ? UnsignedNumberDocumentBeanInfo.unsignedNumberDocumentClassCache : (UnsignedNumberDocumentBeanInfo.unsignedNumberDocumentClassCache = classForName( "com.lanretro.itools.swing.models.UnsignedNumberDocument"));
    //$[/UnsignedNumberDocumentClass:Constants]

	//$[UnsignedNumberDocument:GetPropertyDescriptors]
	public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Resolves to isDefaultValueEnabled and setDefaultValueEnabled(boolean) on
            // UnsignedNumberDocument.
            PropertyDescriptor propDefaultValueEnabled = new PropertyDescriptor("defaultValueEnabled", UnsignedNumberDocumentClass);
            propDefaultValueEnabled.setValue("winHelp", new Integer(0x0BF8));

            // Resolves to getDefaultValue and setDefaultValue(int), which means the int setter's
            // digit check applies to values set through this property.
            PropertyDescriptor propDefaultValue = new PropertyDescriptor("defaultValue", UnsignedNumberDocumentClass);
            propDefaultValue.setValue("winHelp", new Integer(0x0BF9));

            return new PropertyDescriptor[] {
                propDefaultValueEnabled,
                propDefaultValue
            };
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
        }

        // Reached only after an IntrospectionException; callers get null rather than an empty
        // array.
        return null;
    }
    //$[/UnsignedNumberDocument:GetPropertyDescriptors]
    //$[UnsignedNumberDocumentClass:Classcache]
    static Class unsignedNumberDocumentClassCache;


    /**
     * Used only from the static initializer above, so a failed lookup stops this class from
     * loading with NoClassDefFoundError.
     */
    static Class classForName(String cTypeStr) {
        try {
            return Class.forName(cTypeStr);
        }
        catch (ClassNotFoundException e)  {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
//$[/UnsignedNumberDocumentClass:Classcache]
