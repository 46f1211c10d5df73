package com.lanretro.itools.swing;

import java.beans.PropertyEditorSupport;

/**
 * Property editor that maps DateFormat style numbers to names and back.
 */
public class JDateMaskedFieldStyleEditor extends PropertyEditorSupport
{

	public JDateMaskedFieldStyleEditor()
	{
	}

	public String getAsText()
	{
		int value = ((Integer)getValue()).intValue();
		String text = null;
		// DEFAULT and MEDIUM share the value 2, so 2 always shows DEFAULT and the MEDIUM branch is
		// never reached.
		if(value == 2)
			text = "DEFAULT";
		else
		if(value == 0)
			text = "FULL";
		else
		if(value == 1)
			text = "LONG";
		else
		if(value == 2)
			text = "MEDIUM";
		else
		if(value == 3)
			text = "SHORT";
		else
			text = "Illegal Value";
		return text;
	}

	public String[] getTags()
	{
		String values[] = new String[5];
		values[0] = new String("DEFAULT");
		values[1] = new String("FULL");
		values[2] = new String("LONG");
		values[3] = new String("MEDIUM");
		values[4] = new String("SHORT");
		return values;
	}

	public void setAsText(String label) throws IllegalArgumentException
	{
		int ds = 0;
		if(label.equals("DEFAULT"))
			ds = 2;
		else
		if(label.equals("FULL"))
			ds = 0;
		else
		if(label.equals("LONG"))
			ds = 1;
		else
		if(label.equals("MEDIUM"))
			ds = 2;
		else
		if(label.equals("SHORT"))
			ds = 3;
		else
			ds = 1;
		setValue(new Integer(ds));
	}

	public String getJavaInitializationString()
	{
		StringBuffer s = new StringBuffer();
		// Produces source such as "java.text.DateFormat.LONG" for the generated code; unknown
		// values come out as LONG.
		int stringVal = ((Integer)getValue()).intValue();
		s.append("java.text.DateFormat").append(".");
		if(stringVal == 2)
			s.append("DEFAULT");
		else
		if(stringVal == 0)
			s.append("FULL");
		else
		if(stringVal == 1)
			s.append("LONG");
		else
		if(stringVal == 2)
			s.append("MEDIUM");
		else
		if(stringVal == 3)
			s.append("SHORT");
		else
			s.append("LONG");
		return s.toString();
	}
}
