/*
 * Exercises the masked date field and the masked text field under a fixed US locale. The date test
 * checks the SHORT mask, sets a parsed date, renders it again in LONG style and expects an
 * impossible date to be refused with "invalid date". The text test checks that typed characters
 * fill only the mask positions that accept them.
 */
package com.lanretro.itools.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Types;
import java.text.DateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JDateMaskedFieldTest
{
    private Locale locale;

    @Before
    public void usEnglish()
    {
        // The default locale is saved and then forced to US, because the expected mask 99/99/99
        // and the LONG text depend on the locale's date patterns; restore() puts the saved locale
        // back after each test.
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore()
    {
        Locale.setDefault(locale);
    }

    @Test
    public void parsesADateIntoItsMask()
    {
        JDateMaskedField field = new JDateMaskedField(Types.DATE, DateFormat.SHORT);
        assertEquals("99/99/99", field.getDateMask());
        field.setMaskedText("12/25/04");
        assertEquals("12/25/04", field.getText());

        field.setFormattingStyle(DateFormat.LONG);
        assertEquals("December  25, 2004", field.getText());
        try {
            field.setMaskedText("13/45/04");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("invalid date", e.getMessage());
        }
    }

    @Test
    public void typingFillsOnlyMatchingPositions()
    {
        JMaskedTextField field = new JMaskedTextField();
        field.setMask("(999) 999-9999");
        // The x does not fit the next 9 position, so filling stops there and the 4567 after it is
        // not entered, leaving the last four positions blank.
        field.replaceSelection("555123x4567");
        assertEquals("(555) 123-    ", field.getText());
        // "(555) 123-" is ten characters, indexes 0 to 9, so index 10 is the first blank digit
        // position after the dash.
        field.setCaretPosition(10);
        field.replaceSelection("4567");
        assertEquals("(555) 123-4567", field.getText());
        field.setIncludeLiterals(false);
        assertEquals("5551234567", field.getUnmaskedText());
    }
}
