/*
 * Design-time description of JDateMaskedField for a bean builder: it names the component's library
 * folder and help key, lists the properties the property sheet shows and supplies icons. The raw
 * mask property is hidden and replaced by the read-only dateMask, while type and formattingStyle
 * get this package's custom editors so their integers appear as names. Classes are resolved by
 * name through loadClass and cached in static fields.
 */
package com.lanretro.itools.swing;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;

public class JDateMaskedFieldBeanInfo extends HelperBeanInfo {

	protected final static String m_WinHelpID = "0x60104";


	public JDateMaskedFieldBeanInfo()
	{
		// Lets the superclass bean info supply inherited properties alongside the ones listed
		// here.
		setInheritSuperBeanInfo(true);
		// The folder name is read under the SwingAdditions key of the design-time bundle; a
		// missing bundle or key throws MissingResourceException.
		setComponentLibraryFolder(ResourceBundle.getBundle("com.lanretro.itools.swing.DesignTimeResourceBundle").getString("SwingAdditions"));
		setWinHelpKey(m_WinHelpID);
	}

	/**
	 * Filled on the first getBeanClass call so later calls skip Class.forName.
	 */
	static Class jDateMaskedFieldClass;
	protected Class getBeanClass()
	{
		if (jDateMaskedFieldClass != null) return jDateMaskedFieldClass;
		return jDateMaskedFieldClass = loadClass("com.lanretro.itools.swing.JDateMaskedField");
	}

    public PropertyDescriptor[] getPropertyDescriptors()
    {
      	// The dateMask display name comes from this separate property bundle, under the mask key.
      	ResourceBundle rb = ResourceBundle.getBundle("symantec.itools.resources.PropBundle");      	Class beanClass = getBeanClass();
	            		try
		{
			PropertyDescriptor mask =
			   	new PropertyDescriptor("mask", beanClass);
			mask.setValue("grouping", "Date Mask");
			mask.setValue("winHelp", new Integer(3074));
			mask.setBound(true);
			mask.setHidden(true);
			PropertyDescriptor dateMask =
			   	new PropertyDescriptor("dateMask", beanClass, "getDateMask", null);
			dateMask.setDisplayName(rb.getString("mask"));
			dateMask.setValue("grouping", "Date Mask");
			dateMask.setValue("winHelp", new Integer(3074));
			dateMask.setBound(true);
			PropertyDescriptor document =
				new PropertyDescriptor("document", beanClass);
			document.setHidden(true);
			PropertyDescriptor type =
				new PropertyDescriptor("type", beanClass);
			type.setDisplayName("Type");
			type.setValue("grouping", "Date Mask");
			type.setBound(true);
			// The editor class is loaded on first use and kept in a static field for later calls.
			type.setPropertyEditorClass(jDateMaskedFieldTypeEditorClass != null ? jDateMaskedFieldTypeEditorClass : (jDateMaskedFieldTypeEditorClass = loadClass("com.lanretro.itools.swing.JDateMaskedFieldTypeEditor")));
			type.setValue("winHelp", new Integer(3072));
			PropertyDescriptor formattingStyle =
				new PropertyDescriptor("formattingStyle", beanClass);
			formattingStyle.setDisplayName("Formatting Style");
			formattingStyle.setValue("grouping", "Date Mask");
			formattingStyle.setBound(true);
			formattingStyle.setPropertyEditorClass(jDateMaskedFieldStyleEditorClass != null ? jDateMaskedFieldStyleEditorClass : (jDateMaskedFieldStyleEditorClass = loadClass("com.lanretro.itools.swing.JDateMaskedFieldStyleEditor")));
			formattingStyle.setValue("winHelp", new Integer(3073));
			PropertyDescriptor pattern =
			   	new PropertyDescriptor("pattern", beanClass, "getPattern", null);
			pattern.setDisplayName("Date Pattern");
			pattern.setValue("grouping", "Date Mask");
			pattern.setBound(true);
			pattern.setValue("winHelp", new Integer(3075));
			PropertyDescriptor includeLiterals =
			   	new PropertyDescriptor("includeLiterals", beanClass);
			includeLiterals.setDisplayName("Include Literals");
			includeLiterals.setValue("grouping", "Date Mask");
			includeLiterals.setValue("winHelp", new Integer(3076));
			// The property sheet receives the properties in this order; any descriptor whose
			// accessors cannot be found throws IntrospectionException, turned into an Error below.
			return new PropertyDescriptor[] { mask, document, dateMask,  type, formattingStyle, pattern,includeLiterals };
		}
		catch(IntrospectionException e)
		{
			throw new Error(e.toString());
		}
	}

    public java.awt.Image getIcon(int iconKind)
    {
		Image img = null;
		// Icon kinds other than the four handled here fall through and return null.
		switch(iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16:
			case BeanInfo.ICON_MONO_16x16:
				img = loadImage("jdatemask16.gif");
				break;

			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				img = loadImage("jdatemask32.gif");
				break;
		}
		return img;
	}

	 /**
	  * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no try
	  * block.
	  */
	 static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	 static Class jDateMaskedFieldTypeEditorClass;
	 static Class jDateMaskedFieldStyleEditorClass;

}
