package com.lanretro.itools.swing.models;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Class UnsignedNumberDocument
 * Description: This document restricts the user input to unsigned numbers only
 *
 */
//$[UnsignedNumberDocument:DefaultContent]
public class UnsignedNumberDocument extends PlainDocument {
    private boolean defaultValueEnabled = false;
    private int defaultValue;

    /**
     * Whole insertion is dropped if any character is not a digit, so a paste of "12a" inserts
     * nothing; a minus sign or decimal point is never accepted.
     */
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        char c;

        for (int i=0; i < str.length(); i++) {
            c = str.charAt(i);
            if (!Character.isDigit(c)) {
                // reject
                return;
            }
        }

        // if the only character in the document is the default value,
        // replace it with the inserted text
        if (defaultValueEnabled && getLength() == 1) {
            String docString = getText(0, 1);

            if (docString.equals(String.valueOf(defaultValue))) { // blow up the default value
                super.remove(0,1);
                super.insertString(0, str, attr);
            }
            else {
                super.insertString(offset, str, attr);
            }
        }
        else
            super.insertString(offset, str, attr);
    }

    /**
     * The one-digit check runs only when the default is enabled, so enable it after setting a
     * wider value and the check is skipped.
     */
    public void setDefaultValue(int i)   {
        String valStr = String.valueOf(i);
        if (defaultValueEnabled && valStr.length() != 1) {
            throw new IllegalArgumentException("Default value must have exactly one digit");
        }
        else   {
            defaultValue = i;
        }
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValueEnabled(boolean en) {
        defaultValueEnabled = en;
    }

    public boolean isDefaultValueEnabled() {
        return defaultValueEnabled;
    }

    /**
     * Emptying the document puts the default digit back, so with the default enabled the field
     * never stays empty.
     */
    public void remove(int offs, int len) throws BadLocationException {
        super.remove(offs, len);
        if (defaultValueEnabled && getLength() == 0) {// document is empty: restore the default value
            // Goes through insertString so the digit check still applies; a negative default fails
            // it and the document stays empty.
            insertString(0, String.valueOf(defaultValue), null);
        }
    }
}
//$[/UnsignedNumberDocument:DefaultContent]
