/*
 * Converts between a Vector of FoodDef objects and the XML text that XML_FoodDefHandler reads,
 * optionally passing that text through CryptoTool on disk. Saving builds the XML string, encrypts
 * it when asked and overwrites the file. Loading reads the whole file, decrypts when asked and
 * parses the string with a fresh handler. The encrypt flag must match on save and load, since
 * loading decrypts only when told to.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.security.CryptoTool;
import com.pelnotec.healthengage.util.HelpTool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;

public class XML_FoodDefPacker
{
	private static Logger logger = Logger.getLogger(XML_FoodDefPacker.class);

	
	/**
	 * Reads the file as one block of bytes, decodes it with the platform default charset, and
	 * hands the string to buildFoodDefVectorFromXMLString.
	 */
	public Vector loadFoodDefVector(String filename, boolean encrypt) throws Exception
	{
		logger.debug("loadFoodDefVector start ....");
		String xmlLine = null;
		
		
		
		FileInputStream in = new FileInputStream(filename);
		
		BufferedInputStream BIn = new BufferedInputStream(in);
		byte[] buffer = new byte[BIn.available()];
		BIn.read(buffer);
		BIn.close();
		xmlLine =new String(buffer);
		
		if (encrypt)
		{
			CryptoTool CT = new CryptoTool();
			// The text must be decrypted before parsing, because the handler reads plain XML.
			xmlLine = CT.decrypt(xmlLine);
		}
		
		Vector V = buildFoodDefVectorFromXMLString(xmlLine);
		return V;
	}
	
	
	//***********************************************
	public String buildXMLStringFromFoodVector(Vector V) throws Exception
	{
		logger.debug("\nXML_WFoodPacker.buildXMLStringFromFoodVector() "
				+ "Begin ......................");
		// A null or empty Vector gives just the root element, which parses back to an empty
		// Vector.
		if (V == null || V.size()==0)
		{
			logger.debug("\nXML_FoodPacker.buildXMLStringFromFoodVector() "
					+ ": Input Vector is null or empty !!!");
			return "<XML></XML>";
		}
		
		String CurrentNutrientName = "";
		String CurrentNutrientValue = "";;
		Vector CurrentWeightMeasureVector = null;
		FoodWeightMeasure FWM = null;
		
		StringBuffer line = new StringBuffer();
		line.append("<XML>\n");

		//================================================
		for (int i=0 ; i< V.size(); i++)
		{
			FoodDef CurrentFoodDef = (FoodDef)V.elementAt(i);
			
			Properties CurrentNutrientProp = CurrentFoodDef.getNutrientProperties();
			CurrentWeightMeasureVector = CurrentFoodDef.getWeightMeasureVector();

			
			line.append("\n<F>\n");
			
			// F4 and F5 are not written, so after a reload the short name and N factor keep
			// whatever values a new FoodDef starts with.
			line.append("<ID>"+CurrentFoodDef.getObjID()+"</ID>");
			line.append("<F1>"+CurrentFoodDef.getNDB_ID()+"</F1>");
			line.append("<F2>"+CurrentFoodDef.getCategory()+"</F2>");
			// Free text is escaped through HelpTool.xmlEscape; numeric fields are written as Java
			// prints them.
			line.append("<F3>"+HelpTool.xmlEscape(CurrentFoodDef.getFoodNameLong())+"</F3>");
			line.append("<F6>"+CurrentFoodDef.getPro_Factor()+"</F6>");
			line.append("<F7>"+CurrentFoodDef.getFat_Factor()+"</F7>");
			line.append("<F8>"+CurrentFoodDef.getCHO_Factor()+"</F8>");
			line.append("<F9>"+CurrentFoodDef.getRefuse()+"</F9>");
			
			// F10 and F11 are written only for category 99. Visibility goes out as 1 or 0, the two
			// values the handler maps back.
			if (CurrentFoodDef.getCategory() ==99)
			{
				line.append("<F10>"+CurrentFoodDef.getMyFood_ID()+"</F10>");
				//---------------
				if (CurrentFoodDef.getVisible())
				{
					line.append("<F11>1</F11>");
				}
				else
				{
					line.append("<F11>0</F11>");
				}
			}
			
			line.append("\n\n");

			
			CurrentNutrientProp.propertyNames();
			// A fixed list of fourteen nutrient IDs is written in this order; other nutrients in
			// the properties are not saved.
			CurrentNutrientName = "203";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			// A nutrient is skipped when it is absent or when its stored string is exactly 0.0; a
			// value stored as 0 or 0.00 would still be written.
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	// For ID 203 with value 12.5, this appends an element named N203 holding 12.5,
		    	// which the handler parses back into nutrient 203.
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "204";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "205";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "208";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "269";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "291";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "301";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "307";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "318";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "320";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "401";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "601";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "605";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			CurrentNutrientName = "606";
			CurrentNutrientValue = CurrentNutrientProp.getProperty(CurrentNutrientName);
			if (CurrentNutrientValue != null && CurrentNutrientValue.equals("0.0") == false)
			{
		    	line.append("<N"+CurrentNutrientName +">"+CurrentNutrientValue+"</N"+CurrentNutrientName+">");				
			}
			
			line.append("\n\n");

			
			// Each measure becomes a W element with S, A, D and G children, the same tags the
			// handler reads. Only the description is escaped.
			for (int j=0; j< CurrentWeightMeasureVector.size(); j++)
			{
				FWM = (FoodWeightMeasure)CurrentWeightMeasureVector.elementAt(j);
				line.append("<W>");

				line.append("<S>").append(FWM.getSeqID()).append("</S>");	
				line.append("<A>").append(FWM.getAmount()).append("</A>");	
				line.append("<D>").append(HelpTool.xmlEscape(FWM.getDescription())).append("</D>");	
				line.append("<G>").append(FWM.getGramWeight()).append("</G>");
				line.append("</W>");
				line.append("\n");
			}
			
			line.append("</F>\n");
		}
		
		line.append("\n</XML>");
		return line.toString();

	}
	
//***************************************************************
	public void saveFoodDefVector(Vector V,  String filename, boolean encrypt) throws Exception
	{
		logger.debug("\nsaveFoodVector() begion .......\nV size is: " + V.size());
		String line = null;
		
		line = this.buildXMLStringFromFoodVector(V);
				
		if (line == null)
		{
			throw new Exception();
		}		
		
		if (encrypt)
		{
			CryptoTool CT = new CryptoTool();
			logger.debug("xmlLine NOT encript = "+ line);
			line =  CT.encrypt(line);
			logger.debug("xmlLine encript = "+ line);
		}
				
		//save in local	
		FileWriter FW = new FileWriter(filename, false);
		BufferedWriter bw = new BufferedWriter(FW);
		bw.write(line);
		bw.flush();
		bw.close();
		FW.close();	
		logger.debug("saveFoodVector() end .............................\n");
		
	}
//***************************************************************
	
	public Vector buildFoodDefVectorFromXMLString(String line) throws Exception
	{
		logger.debug("\nXML_WFoodPacker.buildFoodDefVector() Begin ......................");
		// Build a Parser Factory by using the Factory Class
		// method - newInstance()
		SAXParserFactory spf = SAXParserFactory.newInstance();
		
		// turn off validation
		spf.setValidating(false);
		// do not resolve external entities
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

		// Build a Parser using the factory method
		// newSAXParser()
		SAXParser sp = spf.newSAXParser();
		// The string is read through a character reader, so no charset decoding happens here.
		InputSource input = new InputSource(new StringReader(line));
		XML_FoodDefHandler xhandler= new XML_FoodDefHandler();
		// Errors in a single field are caught inside the handler, so a bad number drops only that
		// value, not the whole load.
		sp.parse(input, xhandler);
		return xhandler.FoodDefVector;
	}
	
	
	
}
