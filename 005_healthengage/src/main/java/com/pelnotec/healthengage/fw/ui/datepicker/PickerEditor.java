package com.pelnotec.healthengage.fw.ui.datepicker;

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
		// An empty string clears the field by setting null; null is also passed through as null.
		if (value != null && value.equals("")  )
		{
			super.setValue(null);			
		}
		else
		{		
			super.setValue(value);
		}
	}
}
