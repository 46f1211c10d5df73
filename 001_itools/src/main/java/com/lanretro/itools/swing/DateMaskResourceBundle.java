package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

/**
 * Default resource file, used when no locale-sensitive
 * resource file (DateMaskResourceBundle_xx_XX.java) can be loaded.
 */
public class DateMaskResourceBundle extends ListResourceBundle {
    /**
     * The keys here are read by DateMaskedFieldConstants when that interface is initialized, so a
     * key removed from this table makes that initialization fail.
     */
    private final Object[][] contents = {
        {"DATEMASK_INVALID_TYPE", "invalid type"},
        {"DATEMASK_INVALID_STYLE", "invalid formatting style"},
        {"DATEMASK_INVALID_DATE", "invalid date"},        
    };

    protected Object[][] getContents() {
        return contents;
    }
}
