/*
 * Describes StringTreeModel to JavaBeans introspection with two properties, items and rootName,
 * each tagged with a "winHelp" attribute. The bean class is resolved by name once, when this class
 * is initialized, and cached in a static field.
 */
package com.lanretro.itools.swing.models;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public final class StringTreeModelBeanInfo extends ModelBeanInfo 
{
    
    // class cache
    protected static final Class m_StringTreeModelClass =
                StringTreeModelBeanInfo.stringTreeModelClassCache != null ? StringTreeModelBeanInfo.stringTreeModelClassCache : (StringTreeModelBeanInfo.stringTreeModelClassCache = classForName( "com.lanretro.itools.swing.models.StringTreeModel"));
    
    // contextID
    protected static final String m_WinHelpID = "0x6012E";

    // construction
    public StringTreeModelBeanInfo() 
    {
        // Passes this class's help key to the inherited setter each time an instance is built.
        setWinHelpKey(m_WinHelpID);
    }
    
    protected Class getBeanClass() 
    { 
        return m_StringTreeModelClass;
    }
    
	/**
	 * Each descriptor needs get/set (or is/set) accessors for its name on StringTreeModel, or an
	 * IntrospectionException is thrown.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() 
    {	    
        try{
            // items
            PropertyDescriptor propItems = new PropertyDescriptor( "items", m_StringTreeModelClass);
            propItems.setValue("winHelp", new Integer(0x0bfb));
             
            // rootName
            PropertyDescriptor propRootName = new PropertyDescriptor( "rootName", m_StringTreeModelClass);   
            propRootName.setValue("winHelp", new Integer(0x0bfc));           

            PropertyDescriptor propertyDesc[] = {
                propItems,
                propRootName
            };
            
            return propertyDesc;
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
        }

        // On failure this returns an empty array, where the other BeanInfo classes here return
        // null.
        return new PropertyDescriptor[0];
    }

    /**
     * It is still null when m_StringTreeModelClass is initialized above, so classForName runs and
     * stores its result here. This declaration has no initializer, so it keeps that value. A
     * missing class makes initialization of this BeanInfo fail with NoClassDefFoundError.
     */
    static Class stringTreeModelClassCache;
    static Class classForName(String cTypeStr) 
    {
        try 
        {
            return Class.forName(cTypeStr);
        } catch ( ClassNotFoundException e )  {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
};

// $[TreeModel:CLASSTAIL]
