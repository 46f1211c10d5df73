/*
 * Wraps a ResourceBundle so that callers always get a string. If loading fails at construction,
 * the bundle stays null and every lookup falls back to its key.
 */
package com.lanretro.itools.frameworks.wizard;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The wizard's texts for a locale; a missing text gives its key.
 */
public class WizardResourceBundle {
    protected ResourceBundle bundle;

    public WizardResourceBundle(String baseName, Locale locale) {
        try {
            bundle = ResourceBundle.getBundle(baseName, locale);
        } catch (MissingResourceException e) {
            System.err.println("Could not load [" + baseName + "]\n" + e);
        }
    }

    public String getResourceString(String key) {
        try {
            // Catching RuntimeException covers both a missing key and the null bundle left by a
            // failed load.
            return bundle.getString(key);
        } catch (RuntimeException e) {
            return key;
        }
    }
}
