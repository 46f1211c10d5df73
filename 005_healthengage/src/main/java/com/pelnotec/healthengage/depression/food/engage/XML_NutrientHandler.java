/*
 * Collects nutrients as SAX events arrive. Each NUTRIENT start tag creates a fresh Nutrient, the
 * ID, NAME, UNITS and ORDER end tags fill it from the text in accumulator, and the NUTRIENT end
 * tag appends it to NutrientVector.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.comm.XML_FireBaseHandler;
import com.pelnotec.healthengage.depression.food.beans.Nutrient;

import java.util.Vector;

import org.xml.sax.AttributeList;

public class XML_NutrientHandler extends XML_FireBaseHandler
{
	public Vector NutrientVector;

	private Nutrient nutrient;

	StringBuffer accumulator = new StringBuffer();

	public XML_NutrientHandler()
	{
		this.nutrient = new Nutrient();
		this.NutrientVector = new Vector();
	}

	public void startElement(String name, AttributeList attributes )
	{
		super.startElement(name, attributes);

		// Clearing the buffer at every start tag means that, at an end tag, it holds only the text
		// since the last start tag, which for a leaf element is its own content.
		this.accumulator.setLength(0);
		
		name = name.trim();

		if( name.equalsIgnoreCase("NUTRIENT") )
		{
			this.nutrient  = new Nutrient();
		}
	}

	public void characters( char[] buffer, int start, int length )
	{
		// The parser may split one element's text into several chunks, so each chunk is appended
		// rather than assigned.
		this.accumulator.append(buffer, start, length);
	};

	public void endElement( String name )
	{
		super.endElement(name);
		
		String value = this.accumulator.toString();

		if( name.equals("NUTRIENT") )
		{
			this.NutrientVector.add( this.nutrient );
		}
		else if ( name.equals("ID") )
		{
			this.nutrient.setId( value );
		}
		else if ( name.equals("NAME") )
		{
			this.nutrient.setName( value );
		}
		else if ( name.equals("UNITS") )
		{
			this.nutrient.setUnitName( value );
		}
		else if ( name.startsWith("ORDER") )
		{
			this.nutrient.setOrder( value );
		}
	}
}
