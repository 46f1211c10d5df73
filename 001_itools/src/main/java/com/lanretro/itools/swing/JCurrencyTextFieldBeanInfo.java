package com.lanretro.itools.swing;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;

/**
 * The JCurrencyTextField BeanInfo is used to determine the properties the user
 * sees when the user opens up the JCurrencyTextField in the JavaTM 2 IDE Builder.
 *<br><br>
 */
public class JCurrencyTextFieldBeanInfo extends HelperBeanInfo {

    /**
     * Cached on first call to getBeanClass; it is static, so every instance of this BeanInfo
     * shares one Class reference.
     */
    static Class jCurrencyTextFieldClass;

    /**
     * Help key passed to setWinHelpKey; the per-property winHelp numbers below are separate
     * values.
     */
    protected static final  String m_WinHelpID = "0x600FC";

    public JCurrencyTextFieldBeanInfo() {
        super();

        // Inherit the base class' bean information.
        setInheritSuperBeanInfo( true );

        // Throws MissingResourceException if the design-time bundle or its SwingAdditions key is
        // absent, so constructing this BeanInfo fails in that case.
        ResourceBundle RB = ResourceBundle.getBundle("com.lanretro.itools.swing.DesignTimeResourceBundle");
        String tbFolder = RB.getString("SwingAdditions");

        // Set the location within the palette where the JCurrencyTextField bean should appear
        setComponentLibraryFolder(tbFolder);
        // The palette folder and the toolbar folder are given the same localized name so the bean
        // appears under one label in both places.
        setToolbarFolder(tbFolder);
        setWinHelpKey( m_WinHelpID );

    }

    /**
     * Loads the bean class lazily by name. It is not synchronized, so two threads may both load
     * it, but both would store the same Class.
     */
    protected Class getBeanClass() {
        if( jCurrencyTextFieldClass != null ) {
            return jCurrencyTextFieldClass;
        }
        else {
            jCurrencyTextFieldClass = loadClass ( "com.lanretro.itools.swing.JCurrencyTextField" );
            return jCurrencyTextFieldClass;
        }
    }

    /**
     * Returns the icon used to represent this bean when the user is in the IDE.
     *
     * param   iconType the <CODE>BeanInfo</CODE> icon type
     * return  the object's icon as a <CODE>java.awt.Image</CODE> or null
     *          if the component does not have a custom icon
     */
    public Image getIcon(int iconType)
    {
        Image image = null;
        switch (iconType)
        {
            // Colour and mono requests of one size share a single image, because no mono variant
            // is loaded.
            case BeanInfo.ICON_COLOR_16x16:
            case BeanInfo.ICON_MONO_16x16:
                // Use the image jcurrency16.gif found in the IDE resource package.
                image = loadImage( "jcurrency16.gif" );
                break;

            case BeanInfo.ICON_COLOR_32x32:
            case BeanInfo.ICON_MONO_32x32:
                // Use the image jcurrency32.gif found in the IDE resource package.
                image = loadImage( "jcurrency32.gif" );
                break;
        }
        // Returns null for any iconType other than the four handled sizes.
        return image;
    }

    //*****************************************************************
    //    BeanInfo methods
    //*****************************************************************
    /**
     * Returns the JCurrencyTextField's <CODE>PropertyDescriptor</CODE> for the
     * atmMode, currencyLeading , currencySymbol, decimalPoint,
     * digitsAfterDecimal, separator and separatorEnabled properties.
     *
     * return An array of PropertyDescriptors describing the editable
     * properties supported by this component.  If a property is
     * indexed, then its propertydescriptor will be an
     * IndexedPropertyDescriptor.
     *
     * @see com.lanretro.itools.beans.HelperBeanInfo
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Each descriptor resolves its getter and setter by reflection; if a property name has no
        // matching accessors, IntrospectionException is thrown and rethrown as an Error below.
        try {
            // ATMmode : Use this to make the field be an ATM style currency field or the default case style
            PropertyDescriptor atmMode = new PropertyDescriptor( "ATMmode", getBeanClass() );
            atmMode.setBound( false );
            atmMode.setConstrained( false );
            atmMode.setDisplayName( "ATM Mode" );
            // The grouping value places all of these properties in one Currency group in the
            // property sheet.
            atmMode.setValue( "grouping", "Currency" );
            // decimalPoint : use this to determine what decimal point String to use
            PropertyDescriptor decimalPoint = new PropertyDescriptor( "decimalPoint", getBeanClass() );
            decimalPoint.setBound( false );
            decimalPoint.setConstrained( false );
            decimalPoint.setDisplayName( "Decimal Point" );
            decimalPoint.setValue( "grouping", "Currency" );
            // Unlike the other currency properties, ATMmode is given no winHelp value.
            decimalPoint.setValue( "winHelp", new Integer(3015) );
            // digitsAfterDecimal : use this to determine how many digits to expect after the decimal
            PropertyDescriptor digitsAfterDecimal = new PropertyDescriptor( "digitsAfterDecimal", getBeanClass() );
            digitsAfterDecimal.setBound( false );
            digitsAfterDecimal.setConstrained( false );
            digitsAfterDecimal.setDisplayName( "Digits After Decimal" );
            digitsAfterDecimal.setValue( "grouping", "Currency" );
            digitsAfterDecimal.setValue( "winHelp", new Integer(3016) );
            // currencyLeading : use this boolean to determine whether the currency symbol goes in front of the number
            PropertyDescriptor currencyLeading = new PropertyDescriptor( "currencyLeading", getBeanClass() );
            currencyLeading.setBound( false );
            currencyLeading.setConstrained( false );
            currencyLeading.setDisplayName( "Leading Symbol" );
            currencyLeading.setValue( "grouping", "Currency" );
            currencyLeading.setValue( "winHelp", new Integer(3017) );
            // separator : use this to determine what separator String to use
            PropertyDescriptor separator = new PropertyDescriptor( "separator", getBeanClass() );
            separator.setBound( false );
            separator.setConstrained( false );
            separator.setDisplayName( "Separator" );
            separator.setValue( "grouping", "Currency" );
            separator.setValue( "winHelp", new Integer(3018) );
            // separatorEnabled : use this to determine whether the separator String is enabled
            PropertyDescriptor separatorEnabled = new PropertyDescriptor( "separatorEnabled", getBeanClass() );
            separatorEnabled.setBound( false );
            separatorEnabled.setConstrained( false );
            separatorEnabled.setDisplayName( "Separator Enabled" );
            separatorEnabled.setValue( "grouping", "Currency" );
            separatorEnabled.setValue( "winHelp", new Integer(3019) );
            // currencySymbol : this is the String used for the currency symbol
            PropertyDescriptor currencySymbol = new PropertyDescriptor( "currencySymbol", getBeanClass() );
            currencySymbol.setBound( false );
            currencySymbol.setConstrained( false );
            currencySymbol.setDisplayName( "Symbol" );
            currencySymbol.setValue( "grouping", "Currency" );
            currencySymbol.setValue( "winHelp", new Integer(3020) );

           // Hide the document property from design-time users
            PropertyDescriptor document = new PropertyDescriptor("document",getBeanClass());
            // The document is not a design-time setting here, so it is hidden; it is still listed
            // in the array so that this hidden flag reaches the builder.
            document.setHidden(true);
            // The array order sets the order of the properties on the sheet and differs from the
            // order in which the descriptors are built above.
            PropertyDescriptor[] x =  {
                    atmMode,
                    currencySymbol,
                    currencyLeading,
                    decimalPoint,
                    digitsAfterDecimal,
                    separator,
                    separatorEnabled,
                    document
            };
            return x;
        }
        catch (IntrospectionException ex) {
            // Turns the checked exception into an Error, since the method signature cannot declare
            // IntrospectionException; the exception's stack trace is not kept.
            throw new Error(ex.toString());
        }
    }

    /**
     * Load a class. Any <CODE>java.lang.ClassNotFoundException</CODE>s thrown are mapped to
     * <CODE>java.lang.NoClassDefFoundError</CODE>s.
     */
    static Class loadClass(String s)  {
        try  {
            // Uses the caller's class loader, so the bean class must be visible to the loader that
            // loaded this BeanInfo.
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)  {
        // A missing bean class becomes an unchecked error, so getBeanClass needs no throws clause.
        throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
