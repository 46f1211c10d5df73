/*
 * Japanese error texts for the date mask field, keyed like the default bundle so that a Japanese
 * locale gets these values.
 */
package com.lanretro.itools.swing;

import java.util.ListResourceBundle;

/**
 * Resource file to support Localization.
 */
public class DateMaskResourceBundle_ja extends ListResourceBundle {
    private final Object[][] contents = {
        {"DATEMASK_INVALID_TYPE", "無効なﾀｲﾌﾟ"},
        {"DATEMASK_INVALID_STYLE", "\u7121\u52b9\u306a\uff8c\uff6b\uff70\uff8f\uff6f\uff84\uff7d\uff80\uff72\uff99"},
        {"DATEMASK_INVALID_DATE", "無効な日付"},
    };

    protected Object[][] getContents() {
        return contents;
    }
}
