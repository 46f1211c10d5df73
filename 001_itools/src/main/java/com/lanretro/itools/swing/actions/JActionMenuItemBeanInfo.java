package com.lanretro.itools.swing.actions;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;

/**
 * BeanInfo for the JActionMenuItem which extends the JMenuItem
 */
public final class JActionMenuItemBeanInfo extends HelperBeanInfo {

	protected static final String m_WinHelpID = "0x600FA";

	/**
	 * Resolved once, during class initialization. A missing class surfaces as
	 * NoClassDefFoundError.
	 */
	protected static final Class m_JActionMenuItemClass = JActionMenuItemBeanInfo.cachedJActionMenuItemClass != null ? JActionMenuItemBeanInfo.cachedJActionMenuItemClass : 
										(JActionMenuItemBeanInfo.cachedJActionMenuItemClass = loadClass("com.lanretro.itools.swing.actions.JActionMenuItem"));

	// cached class object
	static Class cachedJActionMenuItemClass;

	public JActionMenuItemBeanInfo() {
		ResourceBundle resourceBundle =
			ResourceBundle.getBundle("com.lanretro.itools.swing.DesignTimeResourceBundle");

		// This is the name of the menus and menu items folder
		setComponentLibraryFolder(resourceBundle.getString("MenusAndMenuItems"));
		setInheritSuperBeanInfo(true);

		setWinHelpKey(m_WinHelpID);
	}

	/**
	 * text, enabled and both icons are hidden because the attached action drives them. The action
	 * property is the only visible one added.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor pdescrip;

			pdescrip = new PropertyDescriptor("action", m_JActionMenuItemClass);
			pdescrip.setValue("objectReferenceDefaultIsNone", Boolean.TRUE);
			PropertyDescriptor text;
			text = new PropertyDescriptor("text", m_JActionMenuItemClass);
			text.setHidden(true);
			PropertyDescriptor enabled;
			enabled = new PropertyDescriptor("enabled", m_JActionMenuItemClass);
			enabled.setHidden(true);
			PropertyDescriptor icon;
			icon = new PropertyDescriptor("icon", m_JActionMenuItemClass);
			icon.setHidden(true);
			PropertyDescriptor disabledIcon;
			disabledIcon = new PropertyDescriptor("disabledIcon", m_JActionMenuItemClass);
			disabledIcon.setHidden(true);

			// text, enabled and the icons are driven by the action, so they are hidden.
			PropertyDescriptor[] pdescList = {
				pdescrip,
				text,
				enabled,
				icon,
				disabledIcon
			};
			return pdescList;
		}
		catch (IntrospectionException e) {
			e.printStackTrace();
		}
		// Reached only when an IntrospectionException was caught and printed.
		return null;
	}

	protected Class getBeanClass() {
		return m_JActionMenuItemClass;
	}

	/** Loads a class by name, rethrowing a missing class as a NoClassDefFoundError.
	  */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} 
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
