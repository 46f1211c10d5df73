/*
 * Saves and loads a Vector of RecipeDef objects as XML, optionally encrypted with CryptoTool.
 * Saving builds one RECIPE element per recipe with buildXMLStringFromRecipeVector and overwrites
 * the file. Loading reads the file, decrypts it when asked, and parses it with XML_RecipeHandler,
 * whose RecipeVector is returned. The tags written here are the ones that handler reads. Food
 * items and nested recipe references inside a recipe travel as F_DATA and R_DATA blocks, and each
 * gets a fresh generated id when loaded. A file saved with encrypt set must be loaded with encrypt
 * set.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.security.CryptoTool;
import com.pelnotec.healthengage.util.HelpTool;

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

public class XML_RecipePacker
{
	private static Logger logger = Logger.getLogger(XML_RecipePacker.class);

	public Vector loadRecipeVector( String filename, boolean encrypt ) throws Exception
	{
		String xmlLine = null;
		FileInputStream in = new FileInputStream(filename);
		BufferedInputStream bufferedIn = new BufferedInputStream(in);
		byte[] buffer = new byte[bufferedIn.available()];
		bufferedIn.read(buffer);
		bufferedIn.close();
		
		// This decodes with the platform default charset, which is also the charset FileWriter
		// uses on save.
		xmlLine = new String(buffer);
		
		if(encrypt == true)
		{
			CryptoTool crypto = new CryptoTool();
			xmlLine = crypto.decrypt(xmlLine);
		}
		
		Vector vector = buildRecipeVectorFromXMLString(xmlLine);
		
		return vector;
	}

	public Vector buildRecipeVectorFromXMLString( String line )throws Exception
	{
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// no external entities are resolved while parsing
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		
		InputSource input = new InputSource(new StringReader(line)); 
		XML_RecipeHandler xhandler = new XML_RecipeHandler();
		
		sp.parse(input, xhandler);
		
		// The vector is read only after parse returns, once every RECIPE end tag has been handled.
		return xhandler.RecipeVector;
	}	

	public void saveRecipeVector( Vector vector, String filename, boolean encrypt ) throws Exception
	{
		// The vector must not be null, because its size is read here first.
		logger.debug("\nsaveRecipeVector() begin .......\nV size is: "+vector.size());

		String line = null;

		line = buildXMLStringFromRecipeVector(vector);

		if(line != null)
		{
			if(encrypt == true)
			{
				CryptoTool crypto = new CryptoTool();

				line = crypto.encrypt(line);
				
				logger.debug("xmlLine encript = " + line);
			}

			// The false flag truncates the file, so each save fully replaces the old content.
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
		
		logger.debug("saveRecipeVector() end .............................\n");
	}
	
	public String buildXMLStringFromRecipeVector( Vector vector )throws Exception
	{
		// A null or empty vector is written as <XML></XML>, which loads back as an empty Vector
		// because no RECIPE end tag occurs.
		if(vector != null && vector.size() != 0)
		{
			StringBuffer line = new StringBuffer();

			line.append("<XML>\n");

			for(int i=0; i < vector.size(); i++)
			{
				RecipeDef CurrentRecipeDef = (RecipeDef)vector.elementAt(i);
				
				line.append("\n<RECIPE>\n");
				
				// oID carries getObjID alongside ID. XML_RecipeHandler has no branch for oID, so
				// on load only the ID tag sets the recipe id.
				line.append("<oID>" +     CurrentRecipeDef.getObjID()   + "</oID>");
						
				line.append("<ID>" +     CurrentRecipeDef.getId()   + "</ID>");
				line.append("<NAME>" +   HelpTool.xmlEscape(CurrentRecipeDef.getName()) + "</NAME>");
				
				// The handler reads MAX_P and TIME with Integer.parseInt, so any value that is not
				// a plain integer comes back as 0.
				line.append("<MAX_P>" +    CurrentRecipeDef.getMaxPortions() + "</MAX_P>");
				
				line.append("<GROUP>" +   CurrentRecipeDef.getGroup() + "</GROUP>");
				line.append("<CUISINE>" +   CurrentRecipeDef.getCuisine() + "</CUISINE>");
				line.append("<MEAL>" +   CurrentRecipeDef.getRecipeMeal() + "</MEAL>");
				line.append("<RATING>" +   CurrentRecipeDef.getRating() + "</RATING>");
				
				line.append("<TIME>" +    CurrentRecipeDef.getTime() + "</TIME>");
				
				// Name and description are escaped, so markup characters in them still parse back.
				line.append("<DESC>" +   HelpTool.xmlEscape(CurrentRecipeDef.getPreparation()) + "</DESC>");
				
				List datas = CurrentRecipeDef.getContents();
				
				// Each content item becomes an F_DATA or R_DATA block in list order. The handler
				// appends items to contents in the order it meets them, so the order survives a
				// round trip. Items of other types are not written.
				for(int j = 0; j < datas.size(); j++)
				{
					Object obj = datas.get(j);
					
					if(obj instanceof FoodDataDef)
					{
						FoodDataDef foodData = (FoodDataDef)obj;
						
						line.append("<F_DATA>");

						line.append("<F_ID>" +     foodData.getFoodId()    + "</F_ID>");
						// The handler reads F_SERV back as an integer and stores it as a string
						// again, so for example a serving id of "07" returns as "7".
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
				
				line.append("\n</RECIPE>\n");
			}

			line.append("\n</XML>");
			
			return line.toString();
		}
		else
		{
			logger.debug("\nXML_RecipePacker.buildXMLStringFromRecipeVector() : Input Vector is null or empty !!!");
			
			return "<XML></XML>";
		}
	}	
}
