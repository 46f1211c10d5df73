package com.lanretro.itools.swing;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Makes the locale's date, time or timestamp format for a style, with every numeric field at a
 * fixed width (two digits, four for a full year) so that formatted values line up with the mask
 * DatePatternToMaskXLator makes from the pattern.
 */
public class DateMaskFormatter {
    /**
     * @param type            java.sql.Types DATE (91), TIME (92) or TIMESTAMP (93)
     * @param formattingStyle a DateFormat style
     */
    public DateFormat getInstance(int type, int formattingStyle) {
        DateFormat df;
        switch (type) {
            case java.sql.Types.DATE:
                df = DateFormat.getDateInstance(formattingStyle);
                break;
            case java.sql.Types.TIME:
                df = DateFormat.getTimeInstance(formattingStyle);
                break;
            case java.sql.Types.TIMESTAMP:
                df = DateFormat.getDateTimeInstance(formattingStyle, formattingStyle);
                break;
            default:
                throw new IllegalArgumentException(DateMaskedFieldConstants.INVALID_TYPE);
        }
        // The cast requires the locale's formatter to be a SimpleDateFormat. The widened pattern
        // replaces the locale's own.
        SimpleDateFormat sdf = (SimpleDateFormat) df;
        sdf.applyPattern(fixWidths(sdf.toPattern()));
        // Strict parsing makes out-of-range values such as month 13 fail instead of rolling over.
        sdf.setLenient(false);
        return sdf;
    }

    /**
     * Widens the numeric fields outside quotes: d, M, H, h, k, K, m, s to two letters, a year
     * other than "yy" to "yyyy".
     */
    protected static String fixWidths(String pattern) {
        StringBuffer sb = new StringBuffer();
        boolean quoted = false;
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            if (c == '\'') {
                // Text inside quotes is copied unchanged. A doubled quote toggles twice, leaving
                // the state as it was.
                quoted = !quoted;
                sb.append(c);
                i++;
                continue;
            }
            int run = 1;
            while (i + run < pattern.length() && pattern.charAt(i + run) == c) {
                run++;
            }
            int width = run;
            // For example, "d/M/yy" becomes "dd/MM/yy". A year of "y" or "yyy" becomes "yyyy", and
            // a two-letter year stays.
            if (!quoted && "dMHhkKms".indexOf(c) >= 0 && run < 2) {
                width = 2;
            } else if (!quoted && c == 'y' && run != 2) {
                width = 4;
            }
            for (int k = 0; k < width; k++) {
                sb.append(c);
            }
            // The whole run is consumed at once, so "MMM" stays a text month; only single letters
            // are widened.
            i += run;
        }
        return sb.toString();
    }
}
