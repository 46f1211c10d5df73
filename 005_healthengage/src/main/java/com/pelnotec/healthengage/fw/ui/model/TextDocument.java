/*
 * Document that builds the full text each edit would produce and passes it to ITextModel.setText
 * before the edit is made; a refused edit beeps. The constructor loads the model's current text
 * without asking the model.
 */
package com.pelnotec.healthengage.fw.ui.model;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that passes every edit on to an ITextModel. An edit the model refuses (setText throws)
 * is not made. A replace (as JTextField.setText does) is checked once, as a whole.
 */
public class TextDocument extends PlainDocument {
    private ITextModel model;
    /**
     * True only while super.replace runs, so the remove and insertString calls it makes do not
     * each ask the model about half of the edit.
     */
    private boolean checked;

    public TextDocument(ITextModel model) {
        this.model = model;
        String text = model.getText();
        try {
            // Calls super.insertString directly, so the model is not asked about its own text; a
            // null text leaves the document empty.
            if (text != null) super.insertString(0, text, null);
        } catch (BadLocationException ex) {
        }
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        // A null string changes nothing and the model is not asked.
        if (str == null) return;
        if (checked || accept(edited(offs, 0, str))) super.insertString(offs, str, a);
    }

    public void remove(int offs, int len) throws BadLocationException {
        if (checked || accept(edited(offs, len, ""))) super.remove(offs, len);
    }

    public void replace(int offs, int len, String text, AttributeSet attrs) throws BadLocationException {
        if (!accept(edited(offs, len, text == null ? "" : text))) return;
        checked = true;
        try {
            super.replace(offs, len, text, attrs);
        } finally {
            // Reset in finally, so an exception from replace cannot leave later edits unchecked.
            checked = false;
        }
    }

    private String edited(int offs, int len, String str) throws BadLocationException {
        String text = getText(0, getLength());
        // For text "12.5", offs 2, len 1 and str "7", the result is "12" + "7" + "5" = "1275".
        return text.substring(0, offs) + str + text.substring(offs + len);
    }

    private boolean accept(String newText) {
        try {
            model.setText(newText);
            return true;
        } catch (Exception ex) {
            Toolkit.getDefaultToolkit().beep();
            return false;
        }
    }
}
