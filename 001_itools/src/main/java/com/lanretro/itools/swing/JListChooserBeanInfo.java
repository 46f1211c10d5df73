/*
 * Design-time description of JListChooser for a bean builder, covering folder placement, help key,
 * icons and property sheet entries. The two list models, three borders and four button labels each
 * get a display name, a group, a help id and a flag asking the designer to offer existing
 * component references. Layout is listed only so it can be hidden. The chooser class is resolved
 * by name and cached, as in the other bean info classes of this package.
 */
package com.lanretro.itools.swing;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;

public class JListChooserBeanInfo extends HelperBeanInfo {


	protected final static String m_WinHelpID = "0x60140";
	
	public JListChooserBeanInfo()
	{
		// Inherited superclass properties are merged with the ones listed here.
		setInheritSuperBeanInfo(true);
		// The same SwingAdditions folder name serves both the component library and the toolbar.
		String s = ResourceBundle.getBundle("com.lanretro.itools.swing.DesignTimeResourceBundle").getString("SwingAdditions");
		setComponentLibraryFolder(s);
		setToolbarFolder(s);
		// Marks the bean as not accepting child components in the designer.
		setIsContainer(false);
		setWinHelpKey(m_WinHelpID);
	}

	static Class jListChooserClass;

	/**
	 * Loads the bean class by name once and returns the cached Class afterwards.
	 */
	protected Class getBeanClass()
	{
		if (jListChooserClass != null) return jListChooserClass;
		return jListChooserClass = loadClass("com.lanretro.itools.swing.JListChooser");

	}

	public java.awt.Image getIcon(int iconKind)
    {
		Image img = null;
		// Icon kinds other than the four 16 and 32 pixel ones return null.
		switch(iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16:
			case BeanInfo.ICON_MONO_16x16:
				img = loadImage("jlistchooser16.gif");
				break;

			case BeanInfo.ICON_COLOR_32x32:
			case BeanInfo.ICON_MONO_32x32:
				img = loadImage("jlistchooser32.gif");
				break;
		}
		return img;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
    {
		Class beanClass = getBeanClass();		try
		{
			// Each descriptor needs a matching getter and setter on JListChooser; if either is
			// missing the constructor throws IntrospectionException.
			PropertyDescriptor availableListModel =
				new PropertyDescriptor("availableListModel", beanClass);
			availableListModel.setBound(false);
			availableListModel.setConstrained(false);
			// Every visible descriptor here sets this designer attribute to TRUE.
			availableListModel.setValue("objectReferenceShowPossibleComponentReferences", Boolean.TRUE);
			// Descriptors that share a grouping value (Models, Borders, Button Labels) appear
			// together on the sheet.
			availableListModel.setValue("grouping", "Models");
			availableListModel.setDisplayName("Available List Model");
			availableListModel.setValue("winHelp", new Integer(3005));
			
			PropertyDescriptor selectedListModel =
			   	new PropertyDescriptor("selectedListModel", beanClass);
			selectedListModel.setBound(false);
			selectedListModel.setConstrained(false);
			selectedListModel.setValue("objectReferenceShowPossibleComponentReferences", Boolean.TRUE);
			selectedListModel.setValue("grouping", "Models");
			selectedListModel.setDisplayName("Selected List Model");
			selectedListModel.setValue("winHelp", new Integer(3006));

			PropertyDescriptor border =
				new PropertyDescriptor("border", beanClass);
			// border is the only descriptor here marked bound, so the sheet expects property
			// change events for it alone.
			border.setBound(true);
			border.setConstrained(false);
			border.setValue("objectReferenceShowPossibleComponentReferences", Boolean.TRUE);
			border.setValue("grouping", "Borders");
			border.setDisplayName("Border");
			border.setValue("winHelp", new Integer(3007));
			
			PropertyDescriptor selectedBorder =
			   	new PropertyDescriptor("selectedBorder", beanClass);
			selectedBorder.setBound(false);
			selectedBorder.setConstrained(false);
			selectedBorder.setValue("objectReferenceShowPossibleComponentReferences", Boolean.TRUE);
			selectedBorder.setValue("grouping", "Borders");
			selectedBorder.setDisplayName("Selected List Border");
			selectedBorder.setValue("winHelp", new Integer(3008));

			PropertyDescriptor availableBorder =
			   	new PropertyDescriptor("availableBorder", beanClass);
			availableBorder.setBound(false);
			availableBorder.setConstrained(false);
			availableBorder.setValue("objectReferenceShowPossibleComponentReferences", Boolean.TRUE);
			availableBorder.setValue("grouping", "Borders");
			availableBorder.setDisplayName("Available List Border");
			availableBorder.setValue("winHelp", new Integer(3009));

			PropertyDescriptor addAllLabel =
			   	new PropertyDescriptor("addAllLabel", beanClass);
			addAllLabel.setBound(false);
			addAllLabel.setConstrained(false);
			addAllLabel.setValue("objectReferenceShowPossibleComponentReferences", Boolean.TRUE);
			addAllLabel.setValue("grouping", "Button Labels");
			addAllLabel.setDisplayName("AddAll Label");
			addAllLabel.setValue("winHelp", new Integer(3010));

			PropertyDescriptor clearLabel =
			   	new PropertyDescriptor("clearLabel", beanClass);
			clearLabel.setBound(false);
			clearLabel.setConstrained(false);
			clearLabel.setValue("objectReferenceShowPossibleComponentReferences", Boolean.TRUE);
			clearLabel.setValue("grouping", "Button Labels");
			clearLabel.setDisplayName("Clear Label");
			clearLabel.setValue("winHelp", new Integer(3011));

			PropertyDescriptor removeLabel =
			   	new PropertyDescriptor("removeLabel", beanClass);
			removeLabel.setBound(false);
			removeLabel.setConstrained(false);
			removeLabel.setValue("objectReferenceShowPossibleComponentReferences", Boolean.TRUE);
			removeLabel.setValue("grouping", "Button Labels");
			removeLabel.setDisplayName("Remove Label");
			removeLabel.setValue("winHelp", new Integer(3012));

			PropertyDescriptor addLabel =
			   	new PropertyDescriptor("addLabel", beanClass);
			addLabel.setBound(false);
			addLabel.setConstrained(false);
			addLabel.setValue("objectReferenceShowPossibleComponentReferences", Boolean.TRUE);
			addLabel.setValue("grouping", "Button Labels");
			addLabel.setDisplayName("Add Label");
			addLabel.setValue("winHelp", new Integer(3013));

			// layout is listed only so that it can be hidden from the sheet.
			PropertyDescriptor layout =
				new PropertyDescriptor("layout", beanClass);
			layout.setBound(false);
			layout.setConstrained(false);
			layout.setDisplayName("Hidden");
			layout.setHidden(true);
			
			// Ten descriptors, in the order the sheet receives them.
			return (new PropertyDescriptor[] { availableListModel, selectedListModel, border, selectedBorder, availableBorder, addAllLabel, clearLabel, removeLabel, addLabel, layout });

		}
		catch(IntrospectionException e)
		{
			// A failed introspection comes out as an unchecked Error because this method declares
			// no exceptions.
			throw new Error(e.toString());
		}
	}

	
	  /**
	   * Wraps ClassNotFoundException as NoClassDefFoundError so getBeanClass needs no try block.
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

}
