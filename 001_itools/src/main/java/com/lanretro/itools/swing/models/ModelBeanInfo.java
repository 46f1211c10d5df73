package com.lanretro.itools.swing.models;

import com.lanretro.itools.beans.HelperBeanInfo;

import java.util.ResourceBundle;

/**
 * Base of the model BeanInfos: places the models in the builder's Models folder.
 */
public abstract class ModelBeanInfo extends HelperBeanInfo {
    public ModelBeanInfo() {
        // A missing bundle or "Models" key throws MissingResourceException and the BeanInfo cannot
        // be made.
        ResourceBundle bundle = ResourceBundle.getBundle("com.lanretro.itools.swing.DesignTimeResourceBundle");
        setComponentLibraryFolder(bundle.getString("Models"));
    }
}
