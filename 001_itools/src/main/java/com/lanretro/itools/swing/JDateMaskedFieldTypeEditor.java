package com.lanretro.itools.swing;

import java.beans.PropertyEditorSupport;

/**
 * Property editor that maps the java.sql.Types date codes 91 to 93 to tag names.
 */
public class JDateMaskedFieldTypeEditor extends PropertyEditorSupport
{

	public JDateMaskedFieldTypeEditor()
	{
	}


	public String getAsText()
	{
		int value = ((Integer)getValue()).intValue();
		String text = null;
		if(value == 91)
			text = "DATE_TYPE";
		else
		if(value == 92)
			text = "TIME_TYPE";
		else
		if(value == 93)
			text = "TIMESTAMP_TYPE";
		else
			text = "Illegal Value";
		return text;
	}

	public String[] getTags()
	{
		String values[] = new String[3];
		values[0] = new String("DATE_TYPE");
		values[1] = new String("TIME_TYPE");
		values[2] = new String("TIMESTAMP_TYPE");
		return values;
	}

	
	public void setAsText(String label) throws IllegalArgumentException
	{
		int ds = 0;
		if(label.equals("DATE_TYPE"))
			ds = 91;
		else
		if(label.equals("TIME_TYPE"))
			ds = 92;
		else
			ds = 93;
		setValue(new Integer(ds));
	}

	public String getJavaInitializationString()
	{
		StringBuffer s = new StringBuffer();
		int stringVal = ((Integer)getValue()).intValue();
		s.append("com.lanretro.itools.swing.JDateMaskedField").append(".");
		if(stringVal == 91)
			s.append("DATE_TYPE");
		else
		if(stringVal == 92)
			s.append("TIME_TYPE");
		else
		if(stringVal == 93)
			s.append("TIMESTAMP_TYPE");
		else
			s = new StringBuffer("0");
		return s.toString();
	}

}
