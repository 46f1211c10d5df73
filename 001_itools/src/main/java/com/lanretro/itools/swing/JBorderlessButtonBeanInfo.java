/*
 * Describes JBorderlessButton to a bean design tool. It inherits the superclass bean info, takes
 * the library and toolbar folder from a resource bundle, sets a help key and hides borderPainted.
 * The bean class is loaded by name into a static cache.
 */
package com.lanretro.itools.swing;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;

//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
public final
class JBorderlessButtonBeanInfo extends HelperBeanInfo {
// Constants

    protected final static String m_WinHelpID = "0x6013B";
    /**
     * Initialized while the cache field still holds its default null, so this always loads the
     * class and stores it in the cache.
     */
    protected final static Class m_JBorderlessButtonClass =
        JBorderlessButtonBeanInfo.jBorderlessButtonClassCache != null ?
            JBorderlessButtonBeanInfo.jBorderlessButtonClassCache :
            (JBorderlessButtonBeanInfo.jBorderlessButtonClassCache = loadClass( "com.lanretro.itools.swing.JBorderlessButton" ));

// Constructors

    public JBorderlessButtonBeanInfo() {

        setInheritSuperBeanInfo( true );

        // A missing bundle or a missing SwingAdditions key throws MissingResourceException out of
        // the constructor.
        ResourceBundle bundle = ResourceBundle.getBundle( "com.lanretro.itools.swing.DesignTimeResourceBundle" );
        String libFolder = bundle.getString( "SwingAdditions" );

        setComponentLibraryFolder( libFolder );
        setToolbarFolder( libFolder );
        setWinHelpKey( m_WinHelpID );

    }

// Property descriptor methods

    public PropertyDescriptor[] getPropertyDescriptors() {

        try {
            PropertyDescriptor borderPainted = new PropertyDescriptor( "borderPainted", m_JBorderlessButtonClass);
            // Hidden because the button sets this property itself on mouse enter, mouse exit and
            // disable, so a designer value would not last.
            borderPainted.setHidden( true );

            return new PropertyDescriptor[] {borderPainted};
        }
        catch( IntrospectionException exc ) {
            // On failure the trace is printed and an empty array is returned, never null.
            exc.printStackTrace();
            return new PropertyDescriptor[0];
        }
    }


    protected Class getBeanClass() {
      return m_JBorderlessButtonClass;
    }

    static Class jBorderlessButtonClassCache;

    static Class loadClass(String s) {
        Class class1;
        try {
            class1 = Class.forName(s);
        }
        catch (ClassNotFoundException classnotfoundexception) {
            // Turns a missing class into an unchecked Error, so static field initializers can call
            // this method.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }
} // End of class JBorderlessButtonBeanInfo
