/*
 * Converts a Vector of MealDef objects to a flat XML text and back, and can pass that text through
 * CryptoTool on its way to or from a file. Saving runs saveMealVector, then
 * buildXMLStringFromMealVector, then optional encryption, and overwrites the file. Loading reads
 * the file, decrypts it when asked, and hands the text to buildMealVectorFromXMLString, which
 * parses it with an XML_MealHandler and returns that handler's MealVector. A file saved with
 * encrypt set must be loaded with encrypt set, because the file holds either plain XML or
 * CryptoTool output. The packer keeps no state between calls.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.security.CryptoTool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;

public class XML_MealPacker
{
	private static Logger logger = Logger.getLogger(XML_MealPacker.class);

	public Vector loadMealVector( String filename, boolean encrypt ) throws Exception
	{
		String xmlLine = null;
		FileInputStream in = new FileInputStream(filename);
		BufferedInputStream bufferedIn = new BufferedInputStream(in);
		byte[] buffer = new byte[bufferedIn.available()];
		bufferedIn.read(buffer);
		bufferedIn.close();
		
		// new String(byte[]) decodes with the platform default charset, the same one FileWriter
		// uses on save, so the file reads back correctly only under the same default.
		xmlLine = new String(buffer);
		
		if(encrypt == true)
		{
			CryptoTool crypto = new CryptoTool();
			xmlLine = crypto.decrypt(xmlLine);
		}
		
		Vector vector = buildMealVectorFromXMLString(xmlLine);
		
		return vector;
	}

	public Vector buildMealVectorFromXMLString( String line )throws Exception
	{
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// no external entities are resolved while parsing
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		
		InputSource input = new InputSource(new StringReader(line)); 
		XML_MealHandler xhandler = new XML_MealHandler();
		
		// SAX drives the handler's callbacks while parse runs, so the handler's vector is complete
		// only once parse returns.
		sp.parse(input, xhandler);
		
		return xhandler.MealVector;
	}	

	public void saveMealVector( Vector vector, String filename, boolean encrypt ) throws Exception
	{
		// The vector must not be null, because its size is read here before any other check.
		logger.debug("\nsaveMealVector() begin .......\nV size is: "+vector.size());
		
		String line = null;

		line = buildXMLStringFromMealVector(vector);

		if(line != null)
		{
			if(encrypt == true)
			{
				CryptoTool crypto = new CryptoTool();

				line = crypto.encrypt(line);
				
				logger.debug("xmlLine encript = " + line);

			}

			// The false flag truncates the file instead of appending to it, so each save replaces
			// everything written before.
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
		
		logger.debug("saveMealVector() end .............................\n");
	}
	
	public String buildXMLStringFromMealVector( Vector vector )throws Exception
	{
		// A null or empty vector produces the literal <XML></XML>, a document with no MEAL
		// elements.
		if(vector != null && vector.size() != 0)
		{
			StringBuffer line = new StringBuffer();

			line.append("<XML>\n");

			for(int i=0; i < vector.size(); i++)
			{
				MealDef CurrentMealDef = (MealDef)vector.elementAt(i);
				
				// For example, a meal with object id 7, time 8 and one food item becomes <MEAL>,
				// <ID>7</ID><TIME>8</TIME>, one F_DATA block and </MEAL>, with newlines around the
				// MEAL tags.
				line.append("\n<MEAL>\n");
				
				// Values are joined by string concatenation, so a null getter result is written as
				// the text null.
				line.append("<ID>" + CurrentMealDef.getObjID() + "</ID>");
				
				line.append("<TIME>" + CurrentMealDef.getMealTime() + "</TIME>");
				
				List datas = CurrentMealDef.getContents();
				
				// Contents entries that are neither FoodDataDef nor RecipeDataDef are not written.
				// The others keep their list order.
				for(int j = 0; j < datas.size(); j++)
				{
					Object obj = datas.get(j);
					
					if(obj instanceof FoodDataDef)
					{
						FoodDataDef foodData = (FoodDataDef)obj;
						
						line.append("<F_DATA>");

						line.append("<F_ID>" +     foodData.getFoodId()    + "</F_ID>");
						line.append("<F_SERV>" +     foodData.getServingId()  + "</F_SERV>");
						line.append("<F_AMNT>" + foodData.getAmount() + "</F_AMNT>");

						line.append("</F_DATA>");
					}
					else if(obj instanceof RecipeDataDef)
					{
						RecipeDataDef recipeData = (RecipeDataDef)obj;
						
						line.append("<R_DATA>");

						line.append("<R_ID>" +   recipeData.getRecipeId()   + "</R_ID>");
						line.append("<R_PORTIONS>" + recipeData.getPortions() + "</R_PORTIONS>");

						line.append("</R_DATA>");
					}
				}
				
				line.append("\n</MEAL>\n");
			}

			line.append("\n</XML>");
			
			return line.toString();
		}
		else
		{
			logger.debug("\nXML_MealPacker.buildXMLStringFromMealVector() : Input Vector is null or empty !!!");
			
			return "<XML></XML>";
		}
	}	
}
