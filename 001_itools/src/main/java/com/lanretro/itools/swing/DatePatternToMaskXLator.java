package com.lanretro.itools.swing;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;

/**
 * A translator of SimpleDateFormat patterns into input masks. Numeric pattern
 * fields become runs of the numeric mask character, text fields become runs
 * of the alpha mask character sized to the longest localized symbol, and
 * quoted literals are copied with the escape character placed according to
 * the escape syntax policy.
 */
public class DatePatternToMaskXLator implements Serializable {
    // Escape policies
    
    /**
     * Escaping policy that prepends the escape character only to the mask
     * token symbols in the mask literals
     */
    public static final int PRECEDE_MASKTOKENS_IN_LITERAL_WITH_ESC = 0;
    /**
     * Escaping policy that prepends the escape character to all the symbols
     * in the mask literals
     */
    public static final int PRECEDE_ALLCHARS_IN_LITERAL_WITH_ESC = 1;
    // Error messages
    static final String INVALID_POLICY = "invalid policy";
    /* members */
    protected char maskNumericCharacter = '9';
    
    protected char maskAlphaCharacter = 'C';
    
    protected char maskEscapeCharacter = '\\';
    
    /**
     * Only escaping consults these tokens. With the default policy, any literal character found
     * here gets the escape character prepended.
     */
    protected char maskTokens[] = {
        '0', '9', '#', 'L', '?', 'A', 'a', '&', 'C', // 0-8
        '.', ',', ':', ';', '-', '/', '<',            //9-15
        '>', '\\'                                     //16-17
    };
    
    protected int escapeSyntaxPolicy = PRECEDE_MASKTOKENS_IN_LITERAL_WITH_ESC;
    private boolean debug = false;
    
    // constructors
    /**
     * Create an instance with the default settings:
     * numericCharacter: '9',
     * alphaCharacter:'C',
     * escapeCharacter:'\'
     */
    public DatePatternToMaskXLator() {
        this('9', 'C', '\\');
    }
    
    /**
     * Create an instance. numericCharacter and alphaCharacter are used
     * for translating the corresponding equivalent pattern chars, while
     * escapeCharacter is used for escaping literal characters
     */
    public DatePatternToMaskXLator(char numericCharacter, char alphaCharacter,
            char escapeCharacter) {
        setMaskNumericCharacter(numericCharacter);
        setMaskAlphaCharacter(alphaCharacter);
        setMaskEscapeCharacter(escapeCharacter);
    }
    
    /**
     * Set the mask numeric character used in place of pattern characters for
     * handling numeric entities
     */
    public void setMaskNumericCharacter(char chr) {
        this.maskNumericCharacter = chr;
    }
    
    /**
     * Get the mask numeric character used in place of pattern characters for
     * handling numeric entities
     */
    public char getMaskNumericCharacter() {
        return this.maskNumericCharacter;
    }
    
    /**
     * Set the mask alpha character used in place of pattern characters for
     * handling letters/symbols
     */
    public void setMaskAlphaCharacter(char chr) {
        this.maskAlphaCharacter = chr;
    }
    
    /**
     * Get the mask alpha character used in place of pattern characters for
     * handling letters/symbols
     */
    public char getMaskAlphaCharacter() {
        return this.maskAlphaCharacter;
    }
    
    /**
     * Sets the mask escape character, which is preprended for characters that
     * must be escaped appear in the translated date/time patterns
     */
    public void setMaskEscapeCharacter(char chr) {
        this.maskEscapeCharacter = chr;
    }
    
    /**
     * Returns the mask escape character, which is preprended for characters that
     * must be escaped appear in the translated date/time patterns
     */
    public char getMaskEscapeCharacter() {
        return this.maskEscapeCharacter;
    }
    
    /**
     * Sets the mask tokens. Replaces the default mask tokens.
     */
    public void setMaskTokens(char[] tokens) {
        maskTokens = tokens;
    }
    
    /**
     * Gets the characters treated as mask tokens when escaping literals.
     */
    public char[] getMaskTokens() {
        return maskTokens;
    }
    
    /**
     * Sets the escape syntax policy to be applied to the mask literals when
     * translating a SimpleDateFormat pattern into a mask
     */
    public void setEscapeSyntaxPolicy(int policy) {
        // Only the two policy constants are accepted, so the policy value can never hold anything
        // else.
        if (policy != PRECEDE_MASKTOKENS_IN_LITERAL_WITH_ESC
                && policy != PRECEDE_ALLCHARS_IN_LITERAL_WITH_ESC) {
            throw new IllegalArgumentException(INVALID_POLICY);
        }
        this.escapeSyntaxPolicy = policy;
    }
    
    /**
     * Gets the escape syntax policy to be applied to the mask literals when
     * translating a SimpleDateFormat pattern into a mask
     */
    public int getEscapeSyntaxPolicy() {
        return escapeSyntaxPolicy;
    }
    
    // methods
    /**
     * Return a translated mask out of a SimpleDateFormat's pattern.
     */
    public String getMaskForDatePattern(String pattern) {
        // The pattern is split at apostrophes. Text outside quotes is translated field by field,
        // and text inside quotes is copied as a literal. For example, "HH'h'mm" with default
        // settings becomes "99h99".
        StringBuffer mask = new StringBuffer();
        int fromBeginMaskPtn = -1, fromEndMaskPtn = 0;
        // ptnIx only tracks how far the scan has got. Each pass consumes at most one quoted
        // section, or else the whole rest of the pattern. An empty pattern skips the loop and
        // gives an empty mask.
        for (int ptnIx = 0; ptnIx < pattern.length();) {
            fromBeginMaskPtn = pattern.indexOf("'", fromEndMaskPtn);
            if (fromBeginMaskPtn != -1) {
                if (fromEndMaskPtn == fromBeginMaskPtn) {
                    // quote right at the start of the segment: nothing to translate before it,
                    // except right after a quoted literal, where "''" stands for a quote
                    if (fromEndMaskPtn > 0 && pattern.charAt(fromEndMaskPtn - 2) != '\'') {
                        mask.append('\'');
                    }
                } else {
                    // Never called with an empty substring, because getMaskForDateSubPattern reads
                    // the first character without checking the length.
                    mask.append(getMaskForDateSubPattern(pattern.substring(fromEndMaskPtn,
                            fromBeginMaskPtn)));
                }
                fromEndMaskPtn = fromBeginMaskPtn + 1;
                // Looks for the closing quote of the section that was just opened.
                fromBeginMaskPtn = pattern.indexOf("'", fromBeginMaskPtn + 1);
                if (fromBeginMaskPtn != -1) {
                    if (fromEndMaskPtn == fromBeginMaskPtn) {
                        // substring is "''": emit a single quote
                        mask.append('\'');
                    } else {
                        mask.append(getMaskLiteralString(pattern.substring(fromEndMaskPtn,
                                fromBeginMaskPtn)));
                    }
                    fromEndMaskPtn = fromBeginMaskPtn + 1;
                } else {
                    // the quote is never closed: just add an escape character
                    // to the output mask.
                    mask.append(getMaskEscapeCharacter());
                }
                // Always moves forward past the last quote that was consumed, so the loop ends.
                ptnIx = fromEndMaskPtn;
            } else {
                // no more quotes: the rest of the pattern
                // must now be translated into a mask
                mask.append(getMaskForDateSubPattern(pattern.substring(fromEndMaskPtn,
                        pattern.length())));
                ptnIx = pattern.length();
            }
        }
        return mask.toString();
    }
    
    /**
     * Get the corresponding mask from a pattern that doesn't have any quoted
     * literal characters.
     *
     */
    protected String getMaskForDateSubPattern(String subPattern) {
        StringBuffer mask = new StringBuffer();
        
        char currChar = subPattern.charAt(0);
        char prevChar = currChar;
        int charCount = 1;
        for (int i = 1; i < subPattern.length(); i++) {
            currChar = subPattern.charAt(i);
            if (currChar == prevChar) {
                ++charCount;
                continue;
            } else {
                mask.append(getMaskStringForPatternChars(prevChar, charCount));
                prevChar = currChar;
                charCount = 1;
            }
        }
        mask.append(getMaskStringForPatternChars(prevChar, charCount));
        
        return mask.toString();
    }
    
    /**
     * Returns the mask for a run of charCount identical
     * SimpleDateFormat pattern characters.
     * In some cases, the length of the translated mask won't
     * match the number of pattern characters, for example "M" and "MM"
     * both translate to two mask characters.
     * In most cases, the replacement has the same as the pattern, i.e.,
     * for "HH:mm:ss", the resulting mask is "99:99:99"
     */
    protected String getMaskStringForPatternChars(char patternChar, int charCount) {
        StringBuffer mask = new StringBuffer();
        int maskLen = 0;
        int patternLength = charCount;
        char maskChar = getMaskNumericCharacter();
        switch (patternChar) {
            case 'a': // AM_PM
                patternLength = getAmPmStringLength();
                maskChar = getMaskAlphaCharacter();
                break;
            case 'd': // DAY_OF_MONTH
                patternLength = 2;
                break;
            case 'h': // HOUR
                patternLength = 2;
                break;
            case 'H': // HOUR_OF_DAY
                patternLength = 2;
                break;
            case 'k': // HOUR_OF_DAY1: [1, 24]
                patternLength = 2;
                break;
            case 'K': // HOUR: [0, 11]
                patternLength = 2;
                break;
            case 'm': // MINUTE
                patternLength = 2;
                break;
            case 's': // SECOND
                patternLength = 2;
                break;
            case 'z': // TIME ZONE
                // With fewer than four z characters, the short zone names are measured. With four
                // or more, the long names are measured.
                patternLength = charCount < 4 ? getShortZoneStringLength() : getZoneStringLength();
                maskChar = getMaskAlphaCharacter();
                break;
            case 'y': // YEAR
                patternLength = charCount == 2 ? 2 : 4;
                break;
            case 'M': // MONTH
                // A run of one or two M characters is numeric. Exactly three uses the short month
                // names, and four or more uses the full names.
                if (charCount < 3) {
                    patternLength = 2;
                } else if (charCount == 3) {
                    patternLength = getShortMonthStringLength();
                    maskChar = getMaskAlphaCharacter();
                } else {
                    patternLength = getMonthStringLength();
                    maskChar = getMaskAlphaCharacter();
                }
                break;
            case 'G': // ERA
                patternLength = getEraStringLength();
                maskChar = getMaskAlphaCharacter();
                break;
            case 'E': // DAY_OF_WEEK
                // With fewer than four E characters, the short weekday names are measured. With
                // four or more, the full names are measured.
                patternLength = charCount < 4 ? getShortWeekDaysStringLength() : getWeekDaysStringLength();
                maskChar = getMaskAlphaCharacter();
                break;
            case 'S': // MILLISECOND
                patternLength = 3;
                break;
            case 'W': // WEEK_OF_MONTH
            case 'F': // DAY_OF_WEEK_IN_MONTH
                patternLength = 1;
                break;
            case 'w': // WEEK_OF_YEAR
                patternLength = 2;
                break;
            case 'D': // DAY_OF_YEAR
                patternLength = 3;
                break;
            case '\'': // Literal
                patternLength = 1;
                maskChar = getMaskEscapeCharacter();
                break;
            // The default branch keeps the original run length, so separators such as "::" pass
            // through unchanged.
            default:
                // other characters are copied as they are
                maskChar = patternChar;
        }
        for (int i = 0; i < patternLength; i++) {
            mask.append(maskChar);
        }
        return mask.toString();
    }
    
    /**
     * Get the corresponding mask for literal substring, i.e., when
     * a portion of the pattern is escaped with apostrophes
     */
    
    protected String getMaskLiteralString(String literal) {
        // Under the token policy, only characters that are mask tokens get escaped. Under the
        // other policy, every character does. For example, the literal "at" gives "at" under the
        // token policy but "\a\t" under the all-characters policy.
        final StringBuffer mask = new StringBuffer();
        for (int i = 0; i < literal.length(); i++) {
            final char currChar = literal.charAt(i);
            if (getEscapeSyntaxPolicy() == PRECEDE_MASKTOKENS_IN_LITERAL_WITH_ESC) {
                if (isCharacterMaskToken(currChar)) {
                    mask.append(getMaskEscapeCharacter()).append(currChar);
                } else {
                    mask.append(currChar);
                }
            } else {
                mask.append(getMaskEscapeCharacter()).append(currChar);
            }
        }
        return mask.toString();
    }
    
    protected boolean isCharacterMaskToken(char chr) {
        boolean isToken = false;
        for (int i = 0; i < maskTokens.length; i++) {
            if (chr == maskTokens[i]) {
                isToken = true;
                break;
            }
        }
        return isToken;
    }
    
    /**
     * A fresh SimpleDateFormat is built on every call, so the symbols always reflect the default
     * locale at the moment of the call.
     */
    protected DateFormatSymbols getDateFormatSymbols() {
        SimpleDateFormat format = new SimpleDateFormat();
        DateFormatSymbols symbols = format.getDateFormatSymbols();
        return symbols;
    }
    
    protected int getAmPmStringLength() {
        int amPmMaxLength = 0;
        DateFormatSymbols symbols = getDateFormatSymbols();
        // Each getter falls back to a fixed width if no symbols object is returned.
        if (symbols == null) {
            amPmMaxLength = 2;
        } else {
            amPmMaxLength = getMaximumLength(symbols.getAmPmStrings());
        }
        return amPmMaxLength;
    }
    
    protected int getEraStringLength() {
        int erasMaxLength = 0;
        DateFormatSymbols symbols = getDateFormatSymbols();
        if (symbols == null) {
            erasMaxLength = 2;
        } else {
            erasMaxLength = getMaximumLength(symbols.getEras());
        }
        return erasMaxLength;
    }
    
    protected int getMonthStringLength() {
        int monthsMaxLength = 0;
        DateFormatSymbols symbols = getDateFormatSymbols();
        if (symbols == null) {
            monthsMaxLength = 12;
        } else {
            monthsMaxLength = getMaximumLength(symbols.getMonths());
        }
        return monthsMaxLength;
    }
    
    protected int getShortMonthStringLength() {
        int monthsMaxLength = 0;
        DateFormatSymbols symbols = getDateFormatSymbols();
        if (symbols == null) {
            monthsMaxLength = 4;
        } else {
            monthsMaxLength = getMaximumLength(symbols.getShortMonths());
        }
        return monthsMaxLength;
    }
    
    protected int getShortWeekDaysStringLength() {
        int weekdaysMaxLength = 0;
        DateFormatSymbols symbols = getDateFormatSymbols();
        if (symbols == null) {
            weekdaysMaxLength = 3;
        } else {
            // The short weekdays array is measured in full, including any empty entries, which
            // cannot raise the maximum.
            weekdaysMaxLength = getMaximumLength(symbols.getShortWeekdays());
        }
        return weekdaysMaxLength;
    }
    
    protected int getWeekDaysStringLength() {
        int weekdaysMaxLength = 0;
        DateFormatSymbols symbols = getDateFormatSymbols();
        if (symbols == null) {
            weekdaysMaxLength = 10;
        } else {
            weekdaysMaxLength = getMaximumLength(symbols.getWeekdays());
        }
        return weekdaysMaxLength;
    }
    
    protected int getZoneStringLength() {
        int zoneMaxLength = 0;
        DateFormatSymbols symbols = getDateFormatSymbols();
        if (symbols == null) {
            zoneMaxLength = 4;
        } else {
            // Each zone row holds an ID followed by name pairs. The odd indexes are measured here
            // as the long names.
            String[][] zones = symbols.getZoneStrings();
            for (int i = 0; i < zones.length; i++) {
                for (int j = 1; j < zones[i].length; j = j + 2) {
                    zoneMaxLength = Math.max(zoneMaxLength, zones[i][j].length());
                }
            }
        }
        return zoneMaxLength;
    }
    
    protected int getShortZoneStringLength() {
        int zoneMaxLength = 0;
        DateFormatSymbols symbols = getDateFormatSymbols();
        if (symbols == null) {
            zoneMaxLength = 4;
        } else {
            // The even indexes, starting from 2, are measured here as the short names.
            String[][] zones = symbols.getZoneStrings();
            for (int i = 0; i < zones.length; i++) {
                for (int j = 2; j < zones[i].length; j = j + 2) {
                    zoneMaxLength = Math.max(zoneMaxLength, zones[i][j].length());
                }
            }
        }
        return zoneMaxLength;
    }
    
    /**
     * Returns 0 for an empty array. Every element must be non-null.
     */
    private int getMaximumLength(String[] strings) {
        int maxLength = 0;
        for (int i = 0; i < strings.length; i++) {
            String current = strings[i];
            maxLength = Math.max(maxLength, current.length());
        }
        return maxLength;
    }
}
