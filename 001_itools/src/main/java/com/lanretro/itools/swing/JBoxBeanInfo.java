/*
 * Describes JBox to a bean design tool. It inherits the superclass info, takes its folder from a
 * resource bundle and sets a help key. It gives boxAxis a dedicated property editor and hides
 * layout. Classes are loaded by name and kept in static caches.
 */
package com.lanretro.itools.swing;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;

//---------------------------------------------------------------------------
//---------------------------------------------------------------------------
public final
class JBoxBeanInfo extends HelperBeanInfo
{

// Constants

    protected final static String m_WinHelpID = "0x60105";
    /**
     * Runs during class initialization while jBoxClassCache is still null, so it always loads the
     * class and fills the cache.
     */
    protected final static Class m_JBoxClass = JBoxBeanInfo.jBoxClassCache != null ? JBoxBeanInfo.jBoxClassCache : (JBoxBeanInfo.jBoxClassCache = loadClass("com.lanretro.itools.swing.JBox"));

//---------------------------------------------------------------------------
    public JBoxBeanInfo() {

        setInheritSuperBeanInfo( true );

        ResourceBundle bundle = ResourceBundle.getBundle( "com.lanretro.itools.swing.DesignTimeResourceBundle" );
        String libFolder = bundle.getString( "SwingAdditions" );

        setComponentLibraryFolder( libFolder );
        setToolbarFolder( libFolder );
        setWinHelpKey( m_WinHelpID );

    }

// boxAxis

//---------------------------------------------------------------------------
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            PropertyDescriptor p0 = new PropertyDescriptor("boxAxis", m_JBoxClass );
            // The editor class is loaded on the first descriptor request and reused from
            // boxAxisPropertyEditorClassCache afterwards.
            p0.setPropertyEditorClass( (boxAxisPropertyEditorClassCache != null) ? boxAxisPropertyEditorClassCache : (boxAxisPropertyEditorClassCache = loadClass("com.lanretro.itools.swing.BoxAxisPropertyEditor")) );

            PropertyDescriptor p1 = new PropertyDescriptor("layout", m_JBoxClass );
            // Hidden because setBoxAxis installs its own BoxLayout; a layout set in a designer
            // would be replaced on the next axis change.
            p1.setHidden( true );

            return new PropertyDescriptor[] {p0,p1};
        }
        catch( IntrospectionException exc )
        {
            // Any failure yields an empty array rather than a partial list.
            exc.printStackTrace();
            return new PropertyDescriptor[0];
        }
    }

//---------------------------------------------------------------------------
    protected Class getBeanClass()
    {
        return  m_JBoxClass;
    }

    static Class jBoxClassCache;
    static Class boxAxisPropertyEditorClassCache;

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            // Wraps the checked exception in an Error, so field initializers can call this without
            // declaring it.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

} //  End of class JBoxBeanInfo
