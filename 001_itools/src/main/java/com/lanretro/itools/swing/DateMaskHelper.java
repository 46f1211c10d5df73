package com.lanretro.itools.swing;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Date helpers for the date masked field: lays a formatted date over a mask, and reads a date
 * typed in any of the locale's styles.
 */
public final class DateMaskHelper {
    /**
     * The styles are tried in this order when reading a date, and the first full match wins.
     */
    private static final int[] STYLES = {DateFormat.DEFAULT, DateFormat.SHORT, DateFormat.LONG, DateFormat.FULL};

    private DateMaskHelper() {
    }

    /**
     * Lays txt over the mask position by position: a run of numeric characters takes as many
     * characters, a run of alpha characters takes the text up to the next literal and is padded
     * with spaces to the run's length, a literal takes its own character.
     */
    public static String getMatchedText(String txt, String mask, char numericChar, char alphaChar, char escapeChar) {
        StringBuffer out = new StringBuffer();
        int t = 0;
        int m = 0;
        while (m < mask.length()) {
            char mc = mask.charAt(m);
            // An escaped character is written as a literal. It is consumed from txt only when txt
            // has it at this point. An escape at the very end of the mask is treated as an
            // ordinary character.
            if (mc == escapeChar && m + 1 < mask.length()) {
                char literal = mask.charAt(m + 1);
                out.append(literal);
                if (t < txt.length() && txt.charAt(t) == literal) {
                    t++;
                }
                m += 2;
                continue;
            }
            int run = 1;
            while (m + run < mask.length() && mask.charAt(m + run) == mc) {
                run++;
            }
            if (mc == numericChar) {
                for (int k = 0; k < run; k++) {
                    // A short txt leaves spaces in the remaining numeric positions.
                    out.append(t < txt.length() ? txt.charAt(t++) : ' ');
                }
            } else if (mc == alphaChar) {
                char next = nextLiteral(mask, m + run, numericChar, alphaChar, escapeChar);
                int k = 0;
                // An alpha run stops at the next literal, but never on its first character. With
                // alpha 'A' and numeric '#', "May-05" over "AAAA-##" gives "May -05".
                while (k < run && t < txt.length() && !(k > 0 && txt.charAt(t) == next)) {
                    out.append(txt.charAt(t++));
                    k++;
                }
                for (; k < run; k++) {
                    out.append(' ');
                }
            } else {
                for (int k = 0; k < run; k++) {
                    out.append(mc);
                    // A literal is consumed only when txt has it here, so text typed without
                    // separators still lines up: "0105" over "##/##" gives "01/05".
                    if (t < txt.length() && txt.charAt(t) == mc) {
                        t++;
                    }
                }
            }
            m += run;
        }
        return out.toString();
    }

    private static char nextLiteral(String mask, int from, char numericChar, char alphaChar, char escapeChar) {
        if (from >= mask.length()) {
            // 0 stands for "no literal follows".
            return 0;
        }
        char c = mask.charAt(from);
        if (c == escapeChar && from + 1 < mask.length()) {
            return mask.charAt(from + 1);
        }
        return (c == numericChar || c == alphaChar) ? 0 : c;
    }

    /**
     * Reads txt as a date of the given java.sql.Types type in the first of the locale's styles
     * that takes all of it; null when none does.
     */
    public static Date parseDateValue(String txt, int type) {
        // Surrounding spaces, such as mask padding, are trimmed before parsing.
        String text = txt.trim();
        for (int i = 0; i < STYLES.length; i++) {
            // Each style gets a fresh, strict formatter. An unknown type throws
            // IllegalArgumentException.
            DateFormat df = new DateMaskFormatter().getInstance(type, STYLES[i]);
            ParsePosition pos = new ParsePosition(0);
            Date d = df.parse(text, pos);
            // A style that reads only a prefix is rejected, so trailing text never passes as a
            // date.
            if (d != null && pos.getIndex() == text.length()) {
                return d;
            }
        }
        return null;
    }
}
