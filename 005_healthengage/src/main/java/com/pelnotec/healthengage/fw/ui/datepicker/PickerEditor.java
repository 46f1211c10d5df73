package com.pelnotec.healthengage.fw.ui.datepicker;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DateFormatter;

public class PickerEditor extends JFormattedTextField 
{
	public PickerEditor(DateFormatter df)
	{
		super(df);
	}

	public void setValue(String value)
	{
		// An empty string or null clears the field by setting null; other text is parsed into the
		// date the formatter shows.
		if (value == null || value.equals("")  )
		{
			super.setValue(null);			
		}
		else
		{		
			try
			{
				super.setValue(getFormatter().stringToValue(value));
			}
			catch (ParseException e)
			{
				throw new IllegalArgumentException("Not a date: " + value, e);
			}
		}
	}
}
