package com.lanretro.itools.javax.swing;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;

/**
 * This class translates SimpleDateFormat pattern Strings into pattern
 * Strings used by the MaskFormatter class.
 * <br>
 * The object carries information used by the translation
 * methods: maskNumericCharacter refers to the mask character
 * signalling a position in the mask that can hold a numeric
 * value; maskAlphaCharacter refers to the mask character marking
 * a position in the mask that can hold a letter; maskEscapeCharacter
 * refers to the single character used to escape special built-in
 * characters appearing in literals of the MaskFormatter pattern; maskTokens
 * holds all special built-in mask characters (used by the
 * {@link #getMaskLiteralString(String)} method).
 */
public class DatePatternToMaskXLator implements Serializable {
	/**
	 * Policy for parsing/filtering and escaped literal in the
	 * MaskFormatter pattern String. When this policy is in effect,
	 * a MaskFormatter pattern character is escaped by an
	 * escape character in a literal if and only if this character
	 * is one of the possible built-in token. Example: "'9A'" where
	 * 'A' is one of the built-in types of tokens will be interpreted
	 * as "${maskEscapeCharacter}9${maskEscapeCharacter}A" in the MaskFormatter
	 * pattern String.
	 */
	public static final int PRECEDE_MASKTOKENS_IN_LITERAL_WITH_ESC = 0;
	/**
	 * Policy for parsing/filtering and escaped literal in the
	 * MaskFormatter pattern String. When this policy is in effect,
	 * any character in a literal in the MaskFormatter pattern String
	 * is preceded by the mask escape character. Example:
	 * "'9A'" will simply be interpreted as
	 * "${maskEscapeCharacter}9${maskEscapeCharacter}A"
	 * in the MaskFormatter pattern String.
	 */
	public static final int PRECEDE_ALLCHARS_IN_LITERAL_WITH_ESC = 1;

	/**
	 * Message text of the exception thrown by setEscapeSyntaxPolicy for an unknown code.
	 */
	static final String INVALID_POLICY = "invalid policy";

	/**
	 * Constructor. MaskNumericCharacter = '9'; MaskAlphaCharacter = 'C';
	 * MaskEscapeCharacter = '\\'
	 */
	public DatePatternToMaskXLator() {
		// Same values as the field initializers, so the no-argument and three-argument forms
		// agree.
		this('9', 'C', '\\');
	}

	/**
	 * Constructor.
	 * @param numericChar the character used to specify that a position in the
	 * mask may be filled with a number
	 * @param alphaChar the character used to specify that a position in the
	 * mask may be filled with a letter
	 * @param escape the character used to escape built-in token character masks
	 */
	public DatePatternToMaskXLator(char numericChar, char alphaChar, char escape) {
		setMaskNumericCharacter(numericChar);
		setMaskAlphaCharacter(alphaChar);
		setMaskEscapeCharacter(escape);
	}

	/**
	 * Sets the character used in the MaskFormatter pattern to
	 * represent a numeric position.
	 * @param numericChar the numeric character
	 * @beaninfo
	 *   bound: false
	 */
	public void setMaskNumericCharacter(char numericChar) {
		maskNumericCharacter = numericChar;
	}

	/**
	 * Gets the character used in the MaskFormatter pattern to
	 * represent a numeric position.
	 * @return the numeric character
	 * @beaninfo
	 *   bound: false
	 */
	public char getMaskNumericCharacter() {
		return maskNumericCharacter;
	}

	/**
	 * Sets the character used in the MaskFormatter pattern to
	 * represent an alphabetical position.
	 * @param alphaChar the alphabetical character
	 * @beaninfo
	 *   bound: false
	 */
	public void setMaskAlphaCharacter(char alphaChar) {
		maskAlphaCharacter = alphaChar;
	}

	/**
	 * Gets the character used in the MaskFormatter pattern to
	 * represent an alphabetical position.
	 * @return the alphabetical character
	 * @beaninfo
	 *   bound: false
	 */
	public char getMaskAlphaCharacter() {
		return maskAlphaCharacter;
	}

	/**
	 * Sets the character used in the MaskFormatter pattern to
	 * escape literals.
	 * @param esc the escape character
	 * @beaninfo
	 *   bound: false
	 */
	public void setMaskEscapeCharacter(char esc) {
		maskEscapeCharacter = esc;
	}

	/**
	 * Gets the character used in the MaskFormatter pattern to escape
	 * literals.
	 * @return the escape character
	 * @beaninfo
	 *   bound: false
	 */
	public char getMaskEscapeCharacter() {
		return maskEscapeCharacter;
	}  // of getMaskEscapeCharacter

	/**
	 * Sets the array of characters to be used by JFormattedTextField to filter
	 * pattern characters in a MaskFormatter pattern String.
	 * @param chars the array of token characters
	 * @beaninfo
	 *   bound: false
	 */
	public void setMaskTokens(char[] chars) {
		// The array is stored by reference, so changing it afterwards changes what
		// isCharacterMaskToken matches; a null array makes that check throw.
		maskTokens = chars;
	}

	/**
	 * Gets the array of character used by JFormattedTextField to filter
	 * pattern characters in a MaskFormatter pattern String.
	 * @return the array of token characters
	 * @beaninfo
	 *   bound: false
	 */
	public char[] getMaskTokens() {
		return maskTokens;
	}

	/**
	 * Sets the escape syntax policy for transforming literals of a
	 * SimpleDateFormat pattern String into the MaskFormatter pattern String.
	 * @param policy the policy used to transform literals
	 * into the MaskFormatter pattern String
	 * @exception IllegalArgumentException for any unknown
	 * <code>policy</code> code
	 * @beaninfo
	 *   bound: false
	 */
	public void setEscapeSyntaxPolicy(int policy) {
		// Only the two policy constants are accepted; anything else leaves the current policy
		// unchanged.
		if (policy != (PRECEDE_ALLCHARS_IN_LITERAL_WITH_ESC)
			&& policy != (PRECEDE_MASKTOKENS_IN_LITERAL_WITH_ESC)) {
			throw new IllegalArgumentException(INVALID_POLICY);
		}  // of if ..
		escapeSyntaxPolicy = policy;
	}

	/**
	 * Gets the escape syntax policy code. This code specifies the
	 * escape syntax policy used to transform literals of a
	 * SimpleDateFormat pattern String into the MaskFormatter pattern String.
	 * @return the escape syntax policy
	 * @beaninfo
	 *   bound: false
	 */
	public int getEscapeSyntaxPolicy() {
		return escapeSyntaxPolicy;
	}

	/**
	 * Gets the mask pattern that corresponds to a simpleDate
	 * pattern String (one that might have been returned
	 * by a SimpleDateFormat instance).
	 * @param datePattern the datePattern
	 * @return the corresponding mask pattern
	 */
	public String getMaskForDatePattern(String datePattern) {
		// Splits the pattern into quoted literals and unquoted date runs. For "HH 'h' mm" the runs
		// "HH ", "h", " mm" give "99 " + "\h" + " 99" = "99 \h 99" under the default policy.
		StringBuffer returnBuffer = new StringBuffer();
		int startPos = 0, begin = -1;
		while (startPos < datePattern.length()) {
			// begin is the index of the last quote handled, so scanning restarts just past it; -1
			// starts at index 0.
			int quoteStart = datePattern.indexOf("'", (begin + 1));
			if (quoteStart != -1) {
				// An empty run between two quoted sections appends a single quote, and an empty run
				// at the start or after a doubled quote appends nothing, rather than calling
				// getMaskForDateSubPattern, which would fail on an empty string.
				if ((begin + 1) == quoteStart) {
					if (begin != -1 && datePattern.charAt(begin - 1) != '\'') {
						returnBuffer.append('\'');
					}
				}  // of if ...
				else {
					returnBuffer.append(getMaskForDateSubPattern(datePattern.substring(begin + 1, quoteStart)));
				}  // of else ...
				int quoteEnd = datePattern.indexOf("'", (quoteStart + 1));
				if (quoteEnd != -1) {
					// Two adjacent quotes ('') produce a single literal quote.
					if ((quoteStart + 1) == quoteEnd) {
						returnBuffer.append('\'');
					}  // of if ..
					else {
						returnBuffer.append(getMaskLiteralString(datePattern.substring(quoteStart + 1,
						quoteEnd)));
					}  // of else ..
					// The closing quote becomes begin, so the next run starts after it.
					quoteStart = quoteEnd;
					startPos = (quoteEnd + 1);
				}  // of if (quoteEnd != -1) ..
				else {
					// unterminated literal
					returnBuffer.append(getMaskEscapeCharacter());
					// With no closing quote, only the escape character is appended and scanning
					// continues after the opening quote, so the remaining text is treated as
					// pattern, not literal.
					startPos = (quoteStart + 1);
				}  // of else ..
				begin = quoteStart;
			}  // of if (quoteStart != -1) ..
			else {
				returnBuffer.append(getMaskForDateSubPattern(datePattern.substring(begin + 1,
				datePattern.length())));
				startPos = datePattern.length();
			}  // of else ..
		}  // of while ..
		return returnBuffer.toString();
	}  // of getMaskForDatePattern

	/**
	 * Gets the mask that corresponds to a SimpleDateFormat
	 * sub-pattern without literals (as extracted by the
	 * {@link #getMaskForDatePattern} method). All the
	 * charaters in the String <code>datePattern</code> must be
	 * date pattern found as specified by the SimpleDateFormat
	 * API; any literal must be passed through the
	 * {@link #getMaskLiteralString} method instead.
	 * @param datePattern the datePattern
	 * @return the corresponding JFormattedTextField date mask
	 */
	protected String getMaskForDateSubPattern(String datePattern) {
		StringBuffer returnBuffer = new StringBuffer();
		// Requires at least one character; an empty string throws StringIndexOutOfBoundsException
		// here.
		char currentPatternCharacter = datePattern.charAt(0), charComp = 0;
		int matchingCharacters = 1;
		// Groups runs of the same pattern letter. "yyyyMMdd" becomes runs y×4, M×2, d×2 and maps
		// to "99999999".
		for (int i = 1; i < datePattern.length(); i++) {
			charComp = datePattern.charAt(i);
			if (charComp == currentPatternCharacter) {
				matchingCharacters++;
			}  // of if comp ...
			else {
				returnBuffer.append(getMaskStringForPatternChars(currentPatternCharacter,
				matchingCharacters));
				currentPatternCharacter = charComp;
				matchingCharacters = 1;
			}  // of else ...
		}  // of for i ..
		// The loop only emits a run when the letter changes, so the last run is emitted here.
		returnBuffer.append(getMaskStringForPatternChars(currentPatternCharacter,
		matchingCharacters));
		return returnBuffer.toString();
	}  // of getMaskForDateSubPattern

	/**
	 * Gets the String sequence that corresponds to a SimpleDateFormat pattern sequence.
	 * <br> If the
	 * <code>patternCharacter</code> was numeric, the method will
	 * return a String of mask numeric characters (i.e. 9); if it was
	 * a SimpleDateFormat alpha pattern character, the method will
	 * return a String of mask alphabetical characters (i.e. C), as long
	 * as the longest matching text; if it was a
	 * non pattern character, the method will return a String of
	 * <code>currentNumber</code> times the character given in input.
	 * <br> If the
	 * <code>patternCharacter</code> was a quote, the mask escape
	 * character is returned.
	 * @param patternCharacter the SimpleDateFormat pattern character
	 * @param currentNumber the number of times the character is repeated
	 * @return the String associated with a pattern character
	 */
	protected String getMaskStringForPatternChars(char patternCharacter,
														int currentNumber) {
		StringBuffer returnBuffer = new StringBuffer();
		int loopNumber = 0;
		// Numeric positions are the default; the textual fields switch to the alpha character
		// below.
		char patternToReplicate = getMaskNumericCharacter();
		switch (patternCharacter) {
			case 'z':  // Time zone String
			{
				patternToReplicate = getMaskAlphaCharacter();
				// Fewer than four letters selects the short zone names, four or more the long
				// ones, matching SimpleDateFormat's text rules.
				if (currentNumber < 4) {
					loopNumber = getShortZoneStringLength();
				}  // of if ..
				else {
					loopNumber = getZoneStringLength();
				}  // of else ..
			}
			break;
			case 'a':  // Am/pm
			{
				patternToReplicate = getMaskAlphaCharacter();
				loopNumber = getAmPmStringLength();
				break;
			}
			case 'D':
			case 'S': {
				// Day in year and milliseconds always take three numeric positions, whatever the
				// repeat count.
				loopNumber = 3;
				break;
			}  // of case 'D' ..
			case 'W':
			case 'F': {
				loopNumber = 1;
				break;
			}  // of case 'W' ..
			case 'E':  // Short or long weekDay String
			{
				patternToReplicate = getMaskAlphaCharacter();
				if (currentNumber < 4) {
					loopNumber = getShortWeekDaysStringLength();
				}  // of if ..
				else {
					loopNumber = getWeekDaysStringLength();
				}  // of else ..
			}
			break;
			case 'M':  // Short or long month string
			{
				// One or two M give a two-digit month; exactly three give short month text; four
				// or more give full month text.
				if (currentNumber < 3) {
					loopNumber = 2;
				}  // of if
				else if (currentNumber == 3) {
					loopNumber = getShortMonthStringLength();
					patternToReplicate = getMaskAlphaCharacter();
				}
				else {
					loopNumber = getMonthStringLength();
					patternToReplicate = getMaskAlphaCharacter();
				}
				break;
			}  // of case
			case 'y': {
				// Exactly two y map to a two-digit year, any other count to four digits; "yyyyy"
				// still gives four.
				if (currentNumber == 2) {
					loopNumber = 2;
				}  // of if ...
				else {
					loopNumber = 4;
				}  // of else ..
			}
			break;  // of case y ..
			case 'G':  // period information
			{
				patternToReplicate = getMaskAlphaCharacter();
				loopNumber = getEraStringLength();
				break;
			}  // of case 'G' ..
			// These fields always take two digits, so "h" and "hh" give the same mask.
			case 'h':
			case 's':
			case 'm':
			case 'w':
			case 'd':
			case 'H':
			case 'k':
			case 'K':
			{
				loopNumber = 2;
			}
			break;
			case '\'':  // for escaping string
			{
				patternToReplicate = getMaskEscapeCharacter();
				loopNumber = 1;
			}
			break;
			default: {
				// Any other character is copied as often as it appeared, so separators such as '/'
				// or ':' pass through unchanged.
				loopNumber = currentNumber;
				patternToReplicate = patternCharacter;
			}
		}  // of switch ...
		for (int i = 0; i < loopNumber; i++) {
			returnBuffer.append(patternToReplicate);
		}  // of for i ..
		return returnBuffer.toString();
	}

	/**
	 * Gets the MaskFormatter pattern that corresponds to a
	 * literal sequence inserted into a SimpleDateFormat.
	 * @param literalString the literal
	 * @return the corresponding JFormattedTextField
	 * literal mask pattern String
	 */
	protected String getMaskLiteralString(String literalString) {
		StringBuffer returnBuffer = new StringBuffer();
		char letter = 0;
		for (int i = 0; i < literalString.length(); i++) {
			letter = literalString.charAt(i);
			// The policy is read per character, but it cannot change during the loop, so every
			// character follows one rule.
			if (getEscapeSyntaxPolicy() == PRECEDE_MASKTOKENS_IN_LITERAL_WITH_ESC) {
				if (isCharacterMaskToken(letter)) {
					returnBuffer.append(getMaskEscapeCharacter()).append(letter);
				}  // of if ..
				else {
					returnBuffer.append(letter);
				}  // of else ..
			}  // of if ..
			else {
				// Under PRECEDE_ALLCHARS every literal character is escaped: "ab" becomes "\a\b".
				returnBuffer.append(getMaskEscapeCharacter()).append(letter);
			}  // of else ..
		}  // of for i ..
		return returnBuffer.toString();
	}

	/**
	 * Verifies if the character given in input is one of the special
	 * character used for parsing/filtering literal in
	 * JFormattedTextField.
	 * @param character the character to check
	 * @return
	 * <code>true</code> if
	 * <code>character</code> is a MaskFormatter pattern
	 * <code>character</code>;
	 * <code>false</code>otherwise.
	 */
	protected boolean isCharacterMaskToken(char character) {
		boolean isToken = false;
		// Linear search over maskTokens; the array is short, and the first match stops the scan.
		for (int i = 0; i < maskTokens.length; i++) {
			if (character == maskTokens[i]) {
				isToken = true;
				break;
			}  // of if ...
		}  // of for i ..
		return isToken;
	}  // of isCharacterMaskToken ...

	/**
	 * Gets the DateFormatSymbols of a default SimpleDateFormat instance.
	 * @return the <code>DateFormatSymbols</code> instance
	 */
	protected DateFormatSymbols getDateFormatSymbols() {
		// Builds a new default-locale SimpleDateFormat on every call, so each length query
		// reflects the default locale at that moment.
		return (new SimpleDateFormat().getDateFormatSymbols());
	}  // of getDateFormatSymbols ..

	/**
	 * Gets the length of the longest am/pm String.
	 * @return the length of the longest am/pm String
	 */
	protected int getAmPmStringLength() {
		int returnValue = 0;
		DateFormatSymbols instance = getDateFormatSymbols();
		// Each length getter falls back to a fixed width when no symbols are returned; otherwise
		// it uses the longest localized string, so the mask fits every value.
		if (instance == null) {
			returnValue = 2;
		}  // of if instance ...
		else {
			returnValue = getMaximumLength(instance.getAmPmStrings());
		}  // of else ..
		return returnValue;
	}

	/**
	 * Gets the length of the longest era String.
	 * @return the length of the longest era String
	 */
	protected int getEraStringLength() {
		int returnValue = 0;
		DateFormatSymbols instance = getDateFormatSymbols();
		if (instance == null) {
			returnValue = 2;
		}  // of if instance ...
		else {
			returnValue = getMaximumLength(instance.getEras());
		}  // of else ..
		return returnValue;
	}

	/**
	 * Gets the length of the longest month String.
	 * @return the length of the longest month String
	 */
	protected int getMonthStringLength() {
		int returnValue = 0;
		DateFormatSymbols instance = getDateFormatSymbols();
		if (instance == null) {
			returnValue = 12;
		}  // of if instance ...
		else {
			returnValue = getMaximumLength(instance.getMonths());
		}  // of else ..
		return returnValue;
	}

	/**
	 * Gets the length of the longest short month String.
	 * @return the length of the longest short month String
	 */
	protected int getShortMonthStringLength() {
		int returnValue = 0;
		DateFormatSymbols instance = getDateFormatSymbols();
		if (instance == null) {
			returnValue = 4;
		}  // of if instance ...
		else {
			returnValue = getMaximumLength(instance.getShortMonths());
		}  // of else ..
		return returnValue;
	}

	/**
	 * Gets the length of the longest short week day String.
	 * @return the length of the longest short week day String
	 */
	protected int getShortWeekDaysStringLength() {
		int returnValue = 0;
		DateFormatSymbols instance = getDateFormatSymbols();
		if (instance == null) {
			returnValue =  3;
		}  // of if instance ...
		else {
			returnValue = getMaximumLength(instance.getShortWeekdays());
		}  // of else ..
		return returnValue;

	}

	/**
	 * Gets the length of the longest week day String.
	 * @return the length of the longest week day String
	 */
	protected int getWeekDaysStringLength() {
		int returnValue = 0;
		DateFormatSymbols instance = getDateFormatSymbols();
		if (instance == null) {
			returnValue = 10;
		}  // of if instance ...
		else {
			returnValue = getMaximumLength(instance.getWeekdays());
		}  // of else ..
		return returnValue;
	}

	/**
	 * Gets the length of the longest time zone String.
	 * @return the length of the longest time zone String
	 */
	protected int getZoneStringLength() {
		int returnValue = 0;
		DateFormatSymbols instance = getDateFormatSymbols();
		if (instance == null) {
			returnValue = 4;
		}  // of if instance ...
		else {
			String[][] zones = instance.getZoneStrings();
			for (int i = 0; i < zones.length; i++) {
				// Each zone row holds the ID at index 0 followed by long/short name pairs, so odd
				// indexes are long names.
				for (int j = 1; j < zones[i].length; j = j + 2) {
					returnValue = Math.max(returnValue, zones[i][j].length());
				}  // of for j ..
			}  // of for i ..
		}  // of else ..
		return returnValue;
	}

	/**
	 * Gets the length of the longest short time zone String.
	 * @return the length of the longest short time zone String
	 */
	protected int getShortZoneStringLength() {
		int returnValue = 0;
		DateFormatSymbols instance = getDateFormatSymbols();
		if (instance == null) {
			returnValue = 4;
		}  // of if instance ...
		else {
			String[][] zones = instance.getZoneStrings();
			for (int i = 0; i < zones.length; i++) {
				// Even indexes from 2 are the short names in each zone row.
				for (int j = 2; j < zones[i].length; j = j + 2) {
					returnValue = Math.max(returnValue, zones[i][j].length());
				}  // of for j ..
			}  // of for i ..
		}  // of else ..
		return returnValue;
	}

	/**
	 * Gets the maximum length in the array of String given in
	 * the input parameter.
	 * @param array the array of string
	 * @return the maximum length
	 */
	private int getMaximumLength(String[] array) {
		// Returns 0 for an empty array; a null element would throw.
		int tempLength = 0;
		for (int i = 0; i < array.length; i++) {
			tempLength = Math.max(tempLength, array[i].length());
		}  // of for i ..
		return tempLength;
	}  // of getMaximumLength ...

	// Policy for the escaped String interpretation
	protected int escapeSyntaxPolicy = PRECEDE_MASKTOKENS_IN_LITERAL_WITH_ESC;
	/**
	 * Defaults match the no-argument constructor.
	 */
	protected char maskNumericCharacter = '9';
	protected char maskAlphaCharacter = 'C';
	protected char maskEscapeCharacter = '\\';
	/**
	 * Characters that getMaskLiteralString escapes under PRECEDE_MASKTOKENS; this includes the
	 * default escape character itself.
	 */
	protected char[] maskTokens = new char[] {'0', '9', '#', 'L',
														'?', 'A', 'a', '&', 'C', '.', ',', ':',
														';', '-', '/', '<', '>', '\\'};
	private boolean debug = false;
}  // of DatePatternToMaskXLator ...
