/*
 * French error texts for the date mask field. The keys match the default bundle's, so
 * ResourceBundle.getBundle uses these values for a French locale.
 */
package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

/**
 * Resource file to support Localization.
 */
public class DateMaskResourceBundle_fr extends ListResourceBundle {
    private final Object[][] contents = {
        {"DATEMASK_INVALID_TYPE", "type pas valable"},
        {"DATEMASK_INVALID_STYLE", "style de format pas valable"},
        {"DATEMASK_INVALID_DATE", "date pas valable"},
    };

    protected Object[][] getContents() {
        return contents;
    }
}
