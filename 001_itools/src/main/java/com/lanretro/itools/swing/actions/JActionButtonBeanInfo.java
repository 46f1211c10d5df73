/*
 * Describes the JActionButton bean to the HelperBeanInfo base. The constructor inherits the
 * JButton bean info, sets a help key and uses one bundle folder name for both the component
 * library and the toolbar. getPropertyDescriptors exposes the action and display properties, with
 * display edited by JActionButtonDisplayPropertyEditor. It hides text, enabled, icon and
 * disabledIcon, which the button sets itself from its action.
 */
package com.lanretro.itools.swing.actions;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ResourceBundle;

/**
 * BeanInfo for the JActionButton which extends the JButton
 */
public final class JActionButtonBeanInfo extends HelperBeanInfo {

	protected static final String m_WinHelpID = "0x600FE";

	/**
	 * Static fields initialise in textual order, and the cache field below has no initialiser, so
	 * it is still null here. The class is therefore loaded by name and stored in both fields;
	 * nothing later resets the cache.
	 */
	protected static final Class m_JActionButtonClass = JActionButtonBeanInfo.cachedJActionButtonClass != null ? JActionButtonBeanInfo.cachedJActionButtonClass : 
										(JActionButtonBeanInfo.cachedJActionButtonClass = loadClass("com.lanretro.itools.swing.actions.JActionButton"));
	
	// cached class object
	static Class cachedJActionButtonClass;
	
	/**
	 * Loaded on the first getPropertyDescriptors call and reused afterwards.
	 */
	static Class displayPropertyEditorClass;

	public JActionButtonBeanInfo() {
		setInheritSuperBeanInfo(true);

		setWinHelpKey(m_WinHelpID);

		ResourceBundle resourceBundle =
			ResourceBundle.getBundle("com.lanretro.itools.swing.DesignTimeResourceBundle");

		// This is the correct name for the swing additions folder
		String folderName = resourceBundle.getString("SwingAdditions");
		setComponentLibraryFolder(folderName);
		setToolbarFolder(folderName);
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor pdescrip;

			// PropertyDescriptor needs a matching getter and setter pair, getAction and setAction,
			// or it throws IntrospectionException.
			pdescrip = new PropertyDescriptor("action", m_JActionButtonClass);
			pdescrip.setValue("objectReferenceDefaultIsNone", Boolean.TRUE);
			pdescrip.setValue("winHelp", new Integer(0xBBB));
			
			PropertyDescriptor displayProperty;
			// Backed by getDisplay and setDisplay, whose int values are the button's
			// DISPLAY_ACTION_* constants.
			displayProperty = new PropertyDescriptor("display", m_JActionButtonClass);
			if (displayPropertyEditorClass == null) displayPropertyEditorClass = loadClass("com.lanretro.itools.swing.actions.JActionButtonDisplayPropertyEditor");
			displayProperty.setPropertyEditorClass(displayPropertyEditorClass);
			displayProperty.setValue("winHelp", new Integer(0xBBC));

			PropertyDescriptor text;
			text = new PropertyDescriptor("text", m_JActionButtonClass);
			text.setHidden(true);

			PropertyDescriptor enabled;
			enabled = new PropertyDescriptor("enabled", m_JActionButtonClass);
			enabled.setHidden(true);

			PropertyDescriptor icon;
			icon = new PropertyDescriptor("icon", m_JActionButtonClass);
			icon.setHidden(true);


			PropertyDescriptor disabledIcon;
			disabledIcon = new PropertyDescriptor("disabledIcon", m_JActionButtonClass);
			disabledIcon.setHidden(true);

			// text, enabled and the icons are driven by the action, so they are hidden.
			PropertyDescriptor[] pdescList = {
				pdescrip, displayProperty,
				text, enabled, icon, disabledIcon
			};
			// Six descriptors in a fixed order: action, display, then the four hidden ones.
			return pdescList;
		}
		catch (IntrospectionException e) {
			e.printStackTrace();
		}
		// Reached only after an IntrospectionException, so callers can receive null instead of an
		// array.
		return null;
	}

	protected Class getBeanClass() {
		return m_JActionButtonClass;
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
