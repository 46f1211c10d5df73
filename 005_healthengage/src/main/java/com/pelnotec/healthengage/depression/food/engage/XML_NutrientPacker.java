/*
 * Saves and loads a Vector of Nutrient objects as XML, optionally encrypted with CryptoTool.
 * Saving builds the text with buildXMLStringFromNutrientVector and overwrites the file. Loading
 * reads the file, decrypts it when asked, and parses it with XML_NutrientHandler, returning that
 * handler's NutrientVector. The writer and the handler use the same tags, so each saved Nutrient
 * comes back with the same ID, NAME, UNITS and ORDER text. A null or empty vector is saved as
 * <XML></XML> and loads back as an empty Vector, because no NUTRIENT end tag is seen.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.depression.food.beans.Nutrient;
import com.pelnotec.healthengage.security.CryptoTool;
import com.pelnotec.healthengage.util.HelpTool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;

public class XML_NutrientPacker
{
	private static Logger logger = Logger.getLogger(XML_NutrientPacker.class);

	public Vector loadNutrientVector( String filename, boolean encrypt ) throws Exception
	{
		String xmlLine = null;
		FileInputStream in = new FileInputStream(filename);
		BufferedInputStream bufferedIn = new BufferedInputStream(in);
		byte[] buffer = new byte[bufferedIn.available()];
		bufferedIn.read(buffer);
		bufferedIn.close();
		
		// This decodes with the platform default charset, which matches the charset FileWriter
		// uses in saveNutrientVector.
		xmlLine = new String(buffer);
		
		if(encrypt == true)
		{
			CryptoTool crypto = new CryptoTool();
			xmlLine = crypto.decrypt(xmlLine);
		}
		
		Vector vector = buildNutrientVectorFromXMLString(xmlLine);
		
		return vector;
	}

	public Vector buildNutrientVectorFromXMLString( String line )throws Exception
	{
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// no external entities are resolved while parsing
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		
		// The whole document is already in memory, so parsing reads from a StringReader instead of
		// the file.
		InputSource input = new InputSource(new StringReader(line)); 
		XML_NutrientHandler xhandler = new XML_NutrientHandler();
		
		sp.parse(input, xhandler);
		
		// The handler's vector is fully built only after parse has returned.
		return xhandler.NutrientVector;
	}	

	public void saveNutrientVector( Vector vector, String filename, boolean encrypt ) throws Exception
	{
		String line = null;

		line = buildXMLStringFromNutrientVector(vector);

		if(line != null)
		{
			if(encrypt == true)
			{
				CryptoTool crypto = new CryptoTool();
				
				line = crypto.encrypt(line);
			}

			// The false flag truncates the file, so a save replaces the previous content entirely.
			FileWriter fileWriter = new FileWriter(filename, false);
			BufferedWriter bw     = new BufferedWriter(fileWriter);

			bw.write(line);
			bw.flush();
			bw.close();
			fileWriter.close();
		}
		else
		{
			throw new Exception();
		}
	}
	
	/**
	 * Each nutrient is written as ID, NAME, UNITS and ORDER, the tags XML_NutrientHandler reads;
	 * the name, which a user may type, is escaped.
	 */
	public String buildXMLStringFromNutrientVector( Vector vector )throws Exception
	{
		if(vector != null && vector.size() != 0)
		{
			StringBuffer line = new StringBuffer();

			line.append("<XML>\n");

			for(int i=0; i < vector.size(); i++)
			{
				Nutrient nutrient = (Nutrient)vector.elementAt(i);

				line.append("\n<NUTRIENT>\n");
				
				// ID, UNITS and ORDER are written as the string form of each getter, so a null
				// value is written as the text null and read back as that text.
				line.append("<ID>" +     nutrient.getId()   + "</ID>");
				line.append("<NAME>" +   HelpTool.xmlEscape(nutrient.getName()) + "</NAME>");
				line.append("<UNITS>" +   nutrient.getUnitName() + "</UNITS>");
				line.append("<ORDER>" +    nutrient.getOrder() + "</ORDER>");
				
				line.append("\n</NUTRIENT>\n");
			}

			line.append("\n</XML>");

			return line.toString();
		}
		else
		{
			return "<XML></XML>";
		}
	}	
}
