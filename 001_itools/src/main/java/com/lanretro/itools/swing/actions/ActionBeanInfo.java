/*
 * Describes the abstract Action bean to the HelperBeanInfo base. The constructor takes a folder
 * name from the design-time resource bundle and sets an icon file name. getBeanClass loads the
 * Action class by name on first use and keeps it in a static field. modifyBeanDescriptor marks the
 * bean abstract and attaches a help key and a source template for a new Action subclass.
 */
package com.lanretro.itools.swing.actions;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.beans.BeanDescriptor;
import java.util.ResourceBundle;

/**
 * BeanInfo for the abstract Action bean
 */
public final class ActionBeanInfo extends HelperBeanInfo {

    protected static final String winHelpID = "0x6012C";
    static Class actionClass;

	public ActionBeanInfo() {
        // getBundle and getString throw MissingResourceException if the bundle or the "Actions"
        // key is absent.
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.lanretro.itools.swing.DesignTimeResourceBundle");

        // Set this componentLibraryFolder as loaded from our DesignTimeResourceBundle
        setComponentLibraryFolder(resourceBundle.getString("Actions"));

        set16x16ColorIconName("Action.gif");
    }

    protected Class getBeanClass() {
        if (actionClass != null) {
            return actionClass;
        }
        // A missing class reaches the caller as NoClassDefFoundError through loadClass.
        actionClass = (loadClass("com.lanretro.itools.swing.actions.Action"));
        return actionClass;
    }

    protected void modifyBeanDescriptor(BeanDescriptor bean) {
        super.modifyBeanDescriptor(bean);
        bean.setValue("abstractBean", Boolean.TRUE);
        bean.setValue("WINHELP", winHelpID);
		// The template is a compilable subclass named Action1 with an empty actionPerformed body.
		String rootTemplate = "import java.awt.*;\n"+
			"import javax.swing.*;\n\n"+
			"public class Action1 extends com.lanretro.itools.swing.actions.Action\n"+
			"{\n"+
			"\tpublic void actionPerformed(java.awt.event.ActionEvent e)\n"+
			"\t{\n"+
			"\t\t// Add code here to do your custom action\n"+
			"\t}\n"+
			"}\n";
		bean.setValue("ROOTTEMPLATE", rootTemplate);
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
