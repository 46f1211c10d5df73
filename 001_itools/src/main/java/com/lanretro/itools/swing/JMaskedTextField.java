package com.lanretro.itools.swing;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field whose input follows a mask. Each mask character is a position:
 * <ul>
 * <li>'0' digit (required), '9' digit, '#' digit or space
 * <li>'L' letter (required), '?' letter
 * <li>'A' letter or digit (required), 'a' letter or digit
 * <li>'&' any character (required), 'C' any character
 * <li>'\' makes the next character a literal; '&lt;' and '&gt;' turn the following characters to
 * lower or upper case (both together: as typed)
 * <li>any other character is a literal shown in place
 * </ul>
 * The text always holds every position: typed characters overwrite the empty positions (shown as
 * spaces), literals are skipped, and characters a position does not take are refused. With no
 * mask the field takes any text.
 */
public class JMaskedTextField extends JTextField {
    protected String mask = "";
    protected boolean includeLiterals;
    protected boolean spaceIgnored;

    /** Per position: the mask token, or 0 for a literal. */
    protected char[] tokens = new char[0];
    /** Per position: the literal, or the empty position's blank. */
    protected char[] literals = new char[0];
    /** Per position: 1 upper case, -1 lower case, 0 as typed. */
    protected int[] caseShift = new int[0];

    /** Set while the field writes its own text, so the mask filter lets it through. */
    private boolean writing;

    public JMaskedTextField() {
        super();
    }

    protected Document createDefaultModel() {
        return new MaskDocument();
    }

    public String getMask() {
        return mask;
    }

    /**
     * Sets the mask and empties the field.
     */
    public void setMask(String newMask) {
        String oldMask = this.mask;
        // A null mask becomes the empty one, and with it the field takes any text.
        this.mask = newMask == null ? "" : newMask;
        parseMask();
        // The text starts with every position blank, so its length equals the positions.
        // MaskDocument and getUnmaskedText index by position and rely on this.
        writeText(blank());
        firePropertyChange("mask", oldMask, this.mask);
    }

    public boolean isIncludeLiterals() {
        return includeLiterals;
    }

    /**
     * Whether getUnmaskedText keeps the literals and setMaskedText expects them.
     */
    public void setIncludeLiterals(boolean includeLiterals) {
        this.includeLiterals = includeLiterals;
    }

    /**
     * Whether a typed space is dropped instead of being refused by a position that takes no
     * spaces.
     */
    public void setSpaceIgnored(boolean spaceIgnored) {
        this.spaceIgnored = spaceIgnored;
    }

    protected void parseMask() {
        int n = mask.length();
        char[] t = new char[n];
        char[] l = new char[n];
        int[] c = new int[n];
        int count = 0;
        int shift = 0;
        for (int i = 0; i < n; i++) {
            char m = mask.charAt(i);
            // A backslash at the end of the mask has nothing to escape and becomes a literal
            // itself. An escaped character keeps token 0.
            if (m == '\\' && i + 1 < n) {
                l[count++] = mask.charAt(++i);
            } else if (m == '<' || m == '>') {
                int s = (m == '<') ? -1 : 1;
                // A shift opposite the current one cancels it, so "<>" means as typed; the same
                // shift repeated keeps it.
                shift = (shift == -s) ? 0 : s;
            } else if ("09#LAa&C?".indexOf(m) >= 0) {
                // Positions not set here keep the array default 0, which marks a literal.
                t[count] = m;
                l[count] = ' ';
                c[count++] = shift;
            } else {
                l[count++] = m;
            }
        }
        // There can be fewer positions than mask characters: "\(0<L" has three positions, because
        // the escape and the shift take none.
        tokens = new char[count];
        literals = new char[count];
        caseShift = new int[count];
        System.arraycopy(t, 0, tokens, 0, count);
        System.arraycopy(l, 0, literals, 0, count);
        System.arraycopy(c, 0, caseShift, 0, count);
    }

    protected boolean hasMask() {
        return tokens.length > 0;
    }

    protected String blank() {
        return new String(literals);
    }

    /**
     * Whether position pos takes ch.
     */
    protected boolean accepts(int pos, char ch) {
        switch (tokens[pos]) {
            case '0':
            case '9':
                return Character.isDigit(ch);
            case '#':
                return Character.isDigit(ch) || ch == ' ';
            case 'L':
            case '?':
                return Character.isLetter(ch);
            case 'A':
            case 'a':
                return Character.isLetterOrDigit(ch);
            // '&' and 'C' take anything. Required and optional tokens take the same characters,
            // and accepts does not check that required positions are filled.
            default:
                return true;
        }
    }

    protected char shifted(int pos, char ch) {
        if (caseShift[pos] > 0) {
            return Character.toUpperCase(ch);
        }
        return caseShift[pos] < 0 ? Character.toLowerCase(ch) : ch;
    }

    /**
     * The text without blank positions at its ends; without the literals unless includeLiterals
     * is set.
     */
    public String getUnmaskedText() {
        String text = getText();
        if (!hasMask() || includeLiterals) {
            return text.trim();
        }
        StringBuffer sb = new StringBuffer();
        // Characters are matched to positions by index, which holds only while the text is laid
        // out on the mask.
        for (int i = 0; i < tokens.length && i < text.length(); i++) {
            if (tokens[i] != 0) {
                sb.append(text.charAt(i));
            }
        }
        return sb.toString().trim();
    }

    /**
     * Fills the positions from txt: with includeLiterals set, txt is laid over the whole mask
     * (its characters at literal positions are skipped); otherwise it fills the input positions
     * one after the other. Characters a position does not take leave it empty.
     */
    public void setMaskedText(String txt) {
        if (!hasMask()) {
            setText(txt);
            return;
        }
        char[] result = blank().toCharArray();
        int src = 0;
        // src moves on once for each input position, and with includeLiterals also once for each
        // literal, so txt is read position by position.
        for (int pos = 0; pos < tokens.length && src < txt.length(); pos++) {
            if (tokens[pos] == 0) {
                if (includeLiterals) {
                    src++;
                }
                continue;
            }
            char ch = txt.charAt(src++);
            // A refused character still uses up its place in txt, so the next character goes to
            // the next position.
            if (accepts(pos, ch)) {
                result[pos] = shifted(pos, ch);
            }
        }
        writeText(new String(result));
    }

    protected void writeText(String text) {
        writing = true;
        try {
            super.setText(text);
        } finally {
            writing = false;
        }
    }

    /**
     * Keeps the text as long as the mask: removed positions go blank, inserted characters
     * overwrite the positions from the insertion point on.
     */
    protected class MaskDocument extends PlainDocument {
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if (writing || tokens == null || !hasMask()) {
                super.insertString(offs, str, a);
                return;
            }
            // Typing overwrites positions and never lengthens the text.
            char[] text = getText(0, getLength()).toCharArray();
            int pos = offs;
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                // step over literals, taking a typed literal as the move past it
                while (pos < tokens.length && tokens[pos] == 0) {
                    pos++;
                    // With mask "(000)", typing "(" at 0 only moves past the literal. Typing "1"
                    // at 0 steps over it and fills position 1.
                    if (ch == literals[pos - 1]) {
                        ch = 0;
                        break;
                    }
                }
                if (ch == 0) {
                    continue;
                }
                if (pos >= tokens.length) {
                    // Characters beyond the last position are dropped.
                    break;
                }
                if (accepts(pos, ch)) {
                    text[pos] = shifted(pos, ch);
                    pos++;
                } else if (!(ch == ' ' && spaceIgnored)) {
                    break;
                }
            }
            replaceAll(new String(text));
            // The caret ends after the last position filled.
            setCaretPosition(Math.min(pos, getLength()));
        }

        public void remove(int offs, int len) throws BadLocationException {
            if (writing || tokens == null || !hasMask()) {
                super.remove(offs, len);
                return;
            }
            char[] text = getText(0, getLength()).toCharArray();
            for (int i = offs; i < offs + len && i < text.length; i++) {
                // Removed positions get their blank or literal back, so the text keeps the mask's
                // length.
                text[i] = literals[i];
            }
            replaceAll(new String(text));
            setCaretPosition(offs);
        }

        private void replaceAll(String text) throws BadLocationException {
            // Both steps run with writing set, so they bypass the masked insert and remove above.
            writing = true;
            try {
                super.remove(0, getLength());
                super.insertString(0, text, null);
            } finally {
                writing = false;
            }
        }
    }
}
