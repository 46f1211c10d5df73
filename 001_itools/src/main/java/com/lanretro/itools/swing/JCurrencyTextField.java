/*
 * Keeps a money amount in a text field by filtering every edit through CurrencyDocument and
 * rendering amounts with format. In ATM mode the atmDigits buffer holds the amount: each insertion
 * or removal changes that buffer, and the whole text is rewritten from it. Otherwise, accepted
 * characters go into the text as typed, and getAmount parses them back out so reformat can show
 * the full form when the focus is lost. Each property setter re-renders the current amount. Every
 * write goes through write, whose writing flag lets the document take the field's own text
 * unfiltered.
 */
package com.lanretro.itools.swing;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text field for an amount of money, shown with its currency symbol, separator between
 * thousands and a fixed number of digits after the decimal point, e.g. "$1,234.50".
 * In ATM mode each digit typed enters from the right (1, 2, 3 give "$1.23") and a deletion takes
 * the last digit back; otherwise the amount is typed freely (digits, one decimal point) and shown
 * in full when the field loses the focus.
 */
public class JCurrencyTextField extends JTextField {
    protected boolean atmMode;
    protected String currencySymbol = "$";
    protected boolean currencyLeading = true;
    protected String decimalPoint = ".";
    protected int digitsAfterDecimal = 2;
    protected String separator = ",";
    protected boolean separatorEnabled = true;

    /** The amount's digits in ATM mode, the last digitsAfterDecimal of them after the point. */
    protected StringBuffer atmDigits = new StringBuffer();
    /**
     * True only during write, so CurrencyDocument passes setText's removal and insertion straight
     * through instead of filtering them or treating them as ATM keystrokes.
     */
    private boolean writing;

    public JCurrencyTextField() {
        setHorizontalAlignment(RIGHT);
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                // In ATM mode the text is already formatted after each edit, so only freely typed
                // text is reformatted here.
                if (!atmMode) {
                    reformat();
                }
            }
        });
    }

    protected Document createDefaultModel() {
        return new CurrencyDocument();
    }

    /**
     * The amount shown, or null for an empty field.
     */
    protected BigDecimal getAmount() {
        StringBuffer sb = new StringBuffer();
        String text = getText();
        // Keeps digits and only the first decimal point, skipping signs, separators and symbols,
        // so "$1,234.50" yields "1234.50" and the result is never negative.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            } else if (text.startsWith(decimalPoint, i) && sb.indexOf(".") < 0) {
                sb.append('.');
            }
        }
        if (sb.length() == 0 || sb.toString().equals(".")) {
            return null;
        }
        // Rounds half up to the field's scale: "1.235" with 2 digits gives 1.24.
        return new BigDecimal(sb.toString()).setScale(digitsAfterDecimal, RoundingMode.HALF_UP);
    }

    protected String format(BigDecimal amount) {
        String plain = amount.setScale(digitsAfterDecimal, RoundingMode.HALF_UP).toPlainString();
        int dot = plain.indexOf('.');
        String whole = dot < 0 ? plain : plain.substring(0, dot);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < whole.length(); i++) {
            // Puts a separator before each digit that has a multiple of three digits to its right:
            // "1234567" has length 7, so separators go before index 1 and index 4, giving
            // "1,234,567".
            if (separatorEnabled && i > 0 && (whole.length() - i) % 3 == 0) {
                sb.append(separator);
            }
            sb.append(whole.charAt(i));
        }
        // With digitsAfterDecimal 0 the plain string has no point, so none is shown.
        if (dot >= 0) {
            sb.append(decimalPoint).append(plain.substring(dot + 1));
        }
        return currencyLeading ? currencySymbol + sb : sb + currencySymbol;
    }

    /**
     * Shows the amount typed in full form.
     */
    protected void reformat() {
        BigDecimal amount = getAmount();
        write(amount == null ? "" : format(amount));
    }

    protected void write(String text) {
        // Reset in finally so a failing setText cannot leave the document passing later edits
        // through unfiltered.
        writing = true;
        try {
            setText(text);
        } finally {
            writing = false;
        }
    }

    public boolean isATMmode() {
        return atmMode;
    }

    public void setATMmode(boolean atmMode) {
        this.atmMode = atmMode;
        atmDigits.setLength(0);
        BigDecimal amount = getAmount();
        if (amount != null) {
            // The unscaled value holds every digit at the current scale: 12.30 gives "1230", so
            // switching modes keeps the amount.
            atmDigits.append(amount.unscaledValue().toString());
        }
        reformat();
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        BigDecimal amount = getAmount();
        this.currencySymbol = currencySymbol;
        write(amount == null ? "" : format(amount));
    }

    public boolean isCurrencyLeading() {
        return currencyLeading;
    }

    public void setCurrencyLeading(boolean currencyLeading) {
        this.currencyLeading = currencyLeading;
        reformat();
    }

    public String getDecimalPoint() {
        return decimalPoint;
    }

    public void setDecimalPoint(String decimalPoint) {
        // Read before the point changes, since getAmount parses with the current point: reading
        // "$1,234.50" with "," as the point would give 1.23.
        BigDecimal amount = getAmount();
        this.decimalPoint = decimalPoint;
        write(amount == null ? "" : format(amount));
    }

    public int getDigitsAfterDecimal() {
        return digitsAfterDecimal;
    }

    public void setDigitsAfterDecimal(int digitsAfterDecimal) {
        // Negative counts become 0; reformat then rounds the shown amount to the new scale, so
        // "$1.25" with 1 digit becomes "$1.3".
        this.digitsAfterDecimal = Math.max(0, digitsAfterDecimal);
        reformat();
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        BigDecimal amount = getAmount();
        this.separator = separator;
        write(amount == null ? "" : format(amount));
    }

    public boolean isSeparatorEnabled() {
        return separatorEnabled;
    }

    public void setSeparatorEnabled(boolean separatorEnabled) {
        this.separatorEnabled = separatorEnabled;
        reformat();
    }

    /**
     * Takes the characters an amount is typed with; in ATM mode it rebuilds the text from the
     * digits after each change.
     */
    protected class CurrencyDocument extends PlainDocument {
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if (writing) {
                super.insertString(offs, str, a);
                return;
            }
            if (atmMode) {
                // Digits are appended on the right whatever the offset, and any other character is
                // dropped.
                for (int i = 0; i < str.length(); i++) {
                    if (Character.isDigit(str.charAt(i))) {
                        atmDigits.append(str.charAt(i));
                    }
                }
                showAtmDigits();
                return;
            }
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                // One character outside the allowed sets refuses the whole insertion, so a pasted
                // "12a" adds nothing.
                if (!Character.isDigit(c) && decimalPoint.indexOf(c) < 0 && separator.indexOf(c) < 0
                        && currencySymbol.indexOf(c) < 0) {
                    return;
                }
            }
            super.insertString(offs, str, a);
        }

        public void remove(int offs, int len) throws BadLocationException {
            if (writing || !atmMode) {
                super.remove(offs, len);
                return;
            }
            // Deleting the whole text, as setText does before inserting, empties the buffer. Any
            // other removal takes back only the last digit, whatever its range, so "123" becomes
            // "12", shown as "$0.12".
            if (offs == 0 && len == getLength()) {
                atmDigits.setLength(0);
            } else {
                atmDigits.setLength(Math.max(0, atmDigits.length() - 1));
            }
            showAtmDigits();
        }

        private void showAtmDigits() {
            // The digits are read as an unscaled value: "123" at 2 digits is 1.23, shown as
            // "$1.23"; an empty buffer shows an empty field.
            String text = atmDigits.length() == 0 ? ""
                : format(new BigDecimal(new java.math.BigInteger(atmDigits.toString()), digitsAfterDecimal));
            write(text);
        }
    }
}
