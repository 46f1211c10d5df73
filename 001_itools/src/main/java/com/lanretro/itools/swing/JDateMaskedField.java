/*
 * A Swing masked text field for dates, times and timestamps whose input mask is derived from a
 * DateFormat pattern. The field's type (a java.sql.Types code) and DateFormat style pick a
 * formatter through getFormatter, the xlator turns that formatter's pattern into a mask, and
 * setMask installs it. Both setters rebuild the mask this way and fire bound property changes.
 * Text given to setMaskedText is parsed as a date, formatted again with the same formatter and
 * fitted to the mask, so stored text follows the current type and style.
 */
package com.lanretro.itools.swing;

import javax.swing.JComponent;

import java.beans.Beans;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JDateMaskedField extends JMaskedTextField
	implements Serializable, DateMaskedFieldConstants
{

	public JDateMaskedField()
	{
		// Defaults to a date field with the LONG style.
		this(java.sql.Types.DATE, java.text.DateFormat.LONG);
	}

	public JDateMaskedField(int type, int formattingStyle)
	{
		// The fields get valid values first because setType builds a formatter from both type and
		// formattingStyle. setType then runs before setFormattingStyle, so a mask already exists
		// when setFormattingStyle reads getMask.
		this.type = java.sql.Types.DATE;
		this.formattingStyle = java.text.DateFormat.DEFAULT;
		xlator = new DatePatternToMaskXLator();
		debug = false;
		setType(type);
		setFormattingStyle(formattingStyle);
		setSpaceIgnored(true);
		setIncludeLiterals(true);
	}

	public void setFormattingStyle(int formattingStyle)
	{
		boolean valid;
		DateFormat df;
		int oldFormattingStyle = this.formattingStyle;
		// Accepts the DateFormat style constants 0 to 3 (FULL, LONG, MEDIUM and SHORT, with
		// DEFAULT equal to MEDIUM), and rejects anything else before any state changes.
		if(formattingStyle != 2 && formattingStyle != 0 && formattingStyle != 1 && formattingStyle != 2 && formattingStyle != 3)
			throw new IllegalArgumentException(DateMaskedFieldConstants.INVALID_STYLE);
		String s = getUnmaskedText();
		String theMask = getMask();
		int l = 0;
		if(s != null)
			l = s.length();
		valid = true;
		// valid stays true only when every character of the current unmasked text occurs somewhere
		// in the mask; null or empty text also leaves it true.
		for(int i = 0; i < l; i++)
		{
			char c = s.charAt(i);
			int idx = theMask.indexOf(c);
			if(idx != -1)
				continue;
			valid = false;
			break;
		}

		// Text made only of mask characters is discarded
		if(valid)
			s = "";
		// The old text is cleared before the new mask goes in, and the kept text is applied again
		// afterwards through setMaskedText, which parses it and formats it in the new style.
		setText("");
		this.formattingStyle = formattingStyle;
		df = getFormatter(getType(), getFormattingStyle());
		String newMask = getMaskForDateFormat(df);
		setMask(newMask);
		setMaskedText(s);
		firePropertyChange("formattingStyle", oldFormattingStyle, formattingStyle);
	}

	public int getFormattingStyle()
	{
		return formattingStyle;
	}

	public void setType(int type)
	{
		int oldType = this.type;
		// DATE_TYPE, TIME_TYPE and TIMESTAMP_TYPE are java.sql.Types DATE, TIME and TIMESTAMP;
		// anything else is rejected before state changes.
		if(type != DATE_TYPE && type != TIME_TYPE && type != TIMESTAMP_TYPE)
		{
			throw new IllegalArgumentException(DateMaskedFieldConstants.INVALID_TYPE);
		} else
		{
			this.type = type;
			// Rebuilds the mask for the new type with the current style; this method does not set
			// the text itself.
			DateFormat df = getFormatter(getType(), getFormattingStyle());
			String newMask = getMaskForDateFormat(df);
			setMask(newMask);
			firePropertyChange("type", oldType, type);
			return;
		}
	}

	public int getType()
	{
		return type;
	}

	/**
	 * Read-only view of the mask, which the bean info shows as the dateMask property while mask
	 * itself stays hidden.
	 */
	public String getDateMask()
	{
		return super.getMask();
	}

	public String getPattern()
	{
		DateFormat df = getFormatter(getType(), getFormattingStyle());
		return getFormatterPattern(df);
	}

	public void setIncludeLiterals(boolean isIncludeLiterals)
	{
		// Literals must stay included because setMaskedText only parses and reformats text when
		// they are, so false is rejected.
		if(isIncludeLiterals)
			super.setIncludeLiterals(isIncludeLiterals);
		else
			throw new IllegalArgumentException("IncludeLiteral can not be false for JDateMaskedField");
	}

	public void setMaskedText(String txt)
	{
		// Null or empty input clears the field without any parsing.
		if(txt == null || txt.length() == 0)
		{
			super.setMaskedText("");
			return;
		}
		try
		{
			String rtxt = txt;
			if(isIncludeLiterals())
			{
				java.util.Date d = parseDateValue(txt);
				// A null parse result raises an exception that the catch below turns into
				// IllegalArgumentException, so text that cannot be parsed never reaches the
				// superclass.
				if(d == null)
					throw new IllegalAccessException(DateMaskedFieldConstants.INVALID_DATE);
				DateFormat df = getFormatter(getType(), getFormattingStyle());
				String s = ((SimpleDateFormat)df).format(d);
				rtxt = getMatchedText(s);
			}
			super.setMaskedText(rtxt);
		}
		catch(Exception e)
		{
			// In a design-time builder the failure is dropped and the text is left unchanged; at
			// run time the message is thrown again as IllegalArgumentException.
			if(!Beans.isDesignTime())
				throw new IllegalArgumentException(e.getMessage());
		}
	}

	protected String getMatchedText(String txt)
	{
		// Aligns formatted text with the installed mask, using the xlator's placeholder characters
		// for digits, letters and escapes.
		return DateMaskHelper.getMatchedText(txt, super.getMask(), xlator.getMaskNumericCharacter(), xlator.getMaskAlphaCharacter(), xlator.getMaskEscapeCharacter());
	}

	protected java.util.Date parseDateValue(String txt)
	{
		return parseDateValue(txt, getType());
	}

	protected java.util.Date parseDateValue(String txt, int type)
	{
		return DateMaskHelper.parseDateValue(txt, type);
	}

	protected DateFormat getFormatter(int type, int formattingStyle)
	{
		// A new DateMaskFormatter is created on each call; the casts in getFormatterPattern and
		// setMaskedText require the returned DateFormat to be a SimpleDateFormat.
		return (new DateMaskFormatter()).getInstance(type, formattingStyle);
	}

	protected String getFormatterPattern(DateFormat f)
	{
		return ((SimpleDateFormat)f).toPattern();
	}

	protected String getFormatterLocalizedPattern(DateFormat f)
	{
		return ((SimpleDateFormat)f).toLocalizedPattern();
	}

	protected String getMaskForDateFormat(DateFormat df)
	{
		// Pattern-to-mask step shared by the constructor path, setType and setFormattingStyle.
		return xlator.getMaskForDatePattern(getFormatterPattern(df));
	}

	protected int type;
	protected int formattingStyle;
	protected DatePatternToMaskXLator xlator;
	private boolean debug;
}
