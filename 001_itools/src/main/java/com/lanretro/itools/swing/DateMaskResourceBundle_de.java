/*
 * German error texts for the date mask field. The keys match the default bundle's, so
 * ResourceBundle.getBundle uses these values for a German locale.
 */
package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

/**
 * Resource file to support Localization.
 */
public class DateMaskResourceBundle_de extends ListResourceBundle {
    private final Object[][] contents = {
        {"DATEMASK_INVALID_TYPE", "ungültiger Typ"},
        {"DATEMASK_INVALID_STYLE", "ungültige Formatierung"},
        {"DATEMASK_INVALID_DATE", "ungültiges Datum"},
    };

    protected Object[][] getContents() {
        return contents;
    }
}
