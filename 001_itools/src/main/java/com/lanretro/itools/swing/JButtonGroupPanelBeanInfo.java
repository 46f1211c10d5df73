/*
 * Describes JButtonGroupPanel to a bean design tool. It inherits the superclass bean info, takes
 * the library and toolbar folder from a resource bundle and sets a help key; it adds no
 * descriptors of its own.
 */
package com.lanretro.itools.swing;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.util.ResourceBundle;

public final
class JButtonGroupPanelBeanInfo extends HelperBeanInfo {
// Constants

    protected final static String m_WinHelpID = "0x6013F";

// Constructors

    public JButtonGroupPanelBeanInfo() {

        setInheritSuperBeanInfo( true );

        ResourceBundle bundle = ResourceBundle.getBundle( "com.lanretro.itools.swing.DesignTimeResourceBundle" );
        String libFolder = bundle.getString( "SwingAdditions" );

        setComponentLibraryFolder( libFolder );
        setToolbarFolder( libFolder );
        setWinHelpKey( m_WinHelpID );

    }

    protected Class getBeanClass() {
        // Loads the panel class by name on the first call and returns the cached Class afterwards;
        // a missing class raises NoClassDefFoundError.
        if (jButtonGroupPanelClassCache != null) {
            return jButtonGroupPanelClassCache;
        }
        return jButtonGroupPanelClassCache = loadClass( "com.lanretro.itools.swing.JButtonGroupPanel" );
    }

    static Class jButtonGroupPanelClassCache;

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

} // End of class JButtonGroupPanelBeanInfo
