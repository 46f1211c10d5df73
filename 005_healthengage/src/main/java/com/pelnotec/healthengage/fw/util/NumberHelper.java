package com.pelnotec.healthengage.fw.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * Numbers as the user reads and types them: '.' as decimal separator in every locale, at most two
 * decimals shown.
 */
public class NumberHelper {

    private static DecimalFormat getFormat() {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        return decimalFormat;
    }

    /**
     * 2.50 gives "2.5", 3.0 gives "3", 1.333 gives "1.33".
     */
    public static String formatDouble(double value) {
        return getFormat().format(value);
    }

    /**
     * The whole text (spaces around it aside) must be a number: "" or "1.5x" throw.
     */
    public static double toDouble(String text) throws ParseException {
        String s = text == null ? "" : text.trim();
        ParsePosition pos = new ParsePosition(0);
        Number n = getFormat().parse(s, pos);
        if (n == null || pos.getIndex() != s.length()) {
            throw new ParseException("Not a number: " + text, pos.getErrorIndex() < 0 ? pos.getIndex() : pos.getErrorIndex());
        }
        return n.doubleValue();
    }
}
