/*
 * Property editor for the JDateMaskedField type property. It maps DATE_TYPE, TIME_TYPE and
 * TIMESTAMP_TYPE to their names and back, and writes source text for generated code.
 */
package com.lanretro.itools.swing;

import java.beans.PropertyEditorSupport;

public class JDateMaskedFieldTypeEditor extends PropertyEditorSupport
{

	public JDateMaskedFieldTypeEditor()
	{
	}


	public String getAsText()
	{
		int value = ((Integer)getValue()).intValue();
		String text = null;
		if(value == DateMaskedFieldConstants.DATE_TYPE)
			text = "DATE_TYPE";
		else
		if(value == DateMaskedFieldConstants.TIME_TYPE)
			text = "TIME_TYPE";
		else
		if(value == DateMaskedFieldConstants.TIMESTAMP_TYPE)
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
		// Any label other than the first two, unknown ones included, maps to TIMESTAMP_TYPE.
		if(label.equals("DATE_TYPE"))
			ds = DateMaskedFieldConstants.DATE_TYPE;
		else
		if(label.equals("TIME_TYPE"))
			ds = DateMaskedFieldConstants.TIME_TYPE;
		else
			ds = DateMaskedFieldConstants.TIMESTAMP_TYPE;
		setValue(new Integer(ds));
	}

	public String getJavaInitializationString()
	{
		StringBuffer s = new StringBuffer();
		int stringVal = ((Integer)getValue()).intValue();
		// The constants are reached through JDateMaskedField because it implements
		// DateMaskedFieldConstants, for example giving
		// com.lanretro.itools.swing.JDateMaskedField.TIME_TYPE.
		s.append("com.lanretro.itools.swing.JDateMaskedField").append(".");
		// An unrecognised value drops the prefix and emits the literal 0.
		if(stringVal == DateMaskedFieldConstants.DATE_TYPE)
			s.append("DATE_TYPE");
		else
		if(stringVal == DateMaskedFieldConstants.TIME_TYPE)
			s.append("TIME_TYPE");
		else
		if(stringVal == DateMaskedFieldConstants.TIMESTAMP_TYPE)
			s.append("TIMESTAMP_TYPE");
		else
			s = new StringBuffer("0");
		return s.toString();
	}

}
