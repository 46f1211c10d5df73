/*
 * Property editor that shows a DateFormat style integer as its constant name, turns a chosen name
 * back into the integer, and writes a Java expression for generated code. The three conversions
 * use the same five names that getTags offers.
 */
package com.lanretro.itools.swing;

import java.beans.PropertyEditorSupport;
import java.text.DateFormat;

public class JDateMaskedFieldStyleEditor extends PropertyEditorSupport
{

	public JDateMaskedFieldStyleEditor()
	{
	}

	public String getAsText()
	{
		int value = ((Integer)getValue()).intValue();
		String text = null;
		// DEFAULT is tested first and equals MEDIUM (2), so a value of 2 always reads as
		// "DEFAULT"; values outside 0 to 3 read as "Illegal Value".
		if(value == DateFormat.DEFAULT)
			text = "DEFAULT";
		else
		if(value == DateFormat.FULL)
			text = "FULL";
		else
		if(value == DateFormat.LONG)
			text = "LONG";
		else
		if(value == DateFormat.MEDIUM)
			text = "MEDIUM";
		else
		if(value == DateFormat.SHORT)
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
		// Any unknown label becomes LONG, and both "DEFAULT" and "MEDIUM" store 2; a null label
		// throws NullPointerException from equals.
		if(label.equals("DEFAULT"))
			ds = DateFormat.DEFAULT;
		else
		if(label.equals("FULL"))
			ds = DateFormat.FULL;
		else
		if(label.equals("LONG"))
			ds = DateFormat.LONG;
		else
		if(label.equals("MEDIUM"))
			ds = DateFormat.MEDIUM;
		else
		if(label.equals("SHORT"))
			ds = DateFormat.SHORT;
		else
			ds = DateFormat.LONG;
		setValue(new Integer(ds));
	}

	public String getJavaInitializationString()
	{
		StringBuffer s = new StringBuffer();
		int stringVal = ((Integer)getValue()).intValue();
		s.append("java.text.DateFormat").append(".");
		// Produces for example java.text.DateFormat.LONG for 1; a value of 2 yields DEFAULT, and
		// an unknown value yields LONG.
		if(stringVal == DateFormat.DEFAULT)
			s.append("DEFAULT");
		else
		if(stringVal == DateFormat.FULL)
			s.append("FULL");
		else
		if(stringVal == DateFormat.LONG)
			s.append("LONG");
		else
		if(stringVal == DateFormat.MEDIUM)
			s.append("MEDIUM");
		else
		if(stringVal == DateFormat.SHORT)
			s.append("SHORT");
		else
			s.append("LONG");
		return s.toString();
	}
}
