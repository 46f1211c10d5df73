package com.lanretro.itools.swing;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class to load DateMaskResourceBundle and any localized resource files that
 * exist in the package.  This will use the default ResourceBundle lookup
 * mechanism to find the appropriate file.
 */
public final class DateMaskResourceLoader {

    /**
     * Created lazily under the class lock in getInstance, so every caller shares one bundle
     * lookup.
     */
    private static DateMaskResourceLoader instance = null;

    public static synchronized DateMaskResourceLoader getInstance() {
        if (instance == null) {
            instance = new DateMaskResourceLoader();
        }
        return instance;
    }

    /**
     * If the lookup fails, the error is only printed and bundle stays null. Callers must then be
     * ready for getBundle to return null.
     */
    private DateMaskResourceLoader() {
        try {
            bundle = ResourceBundle.getBundle("com.lanretro.itools.swing.DateMaskResourceBundle");
        } catch (MissingResourceException e) {
            System.err.println(
                    "Could not load [com.lanretro.itools.swing.DateMaskResourceBundle]\n" + e);
        }
    }

    public ResourceBundle getBundle() {
        return bundle;
    }
    private ResourceBundle bundle;

    /**
     * Forces one bundle lookup, so a missing resource shows up on standard error.
     */
    public static void main(String[] args) {
        getInstance().getBundle();
    }
}
