package com.lanretro.itools.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads a resource bundle with defaults for missing keys; a null bundle gives every default.
 */
public class ResourceBundleAdapter {
    protected ResourceBundle bundle;

    public ResourceBundleAdapter(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public String getString(String key, String defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }
        // Only a missing key falls back to the default. A null key, or a value that is not a
        // String, still makes ResourceBundle.getString throw.
        try {
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            return defaultValue;
        }
    }

    /**
     * The first character of the key's text; '\0' when the key is missing or empty.
     */
    public char getChar(String key) {
        String s = getString(key, "");
        return s.length() > 0 ? s.charAt(0) : '\0';
    }
}
