/*
 * Turns a Vector of Meal objects, each carrying its Food entries, into XML with one tag per field,
 * and back again, and moves that text to and from a file. Saving builds the XML with
 * buildXMLStringFromMealVector, encrypts it through CryptoTool when
 * ConstantsStore.encryptPersonalData is set, and writes it out. Loading reverses this: it reads
 * the file, decrypts under the same flag, and hands the text to a SAX parse driven by
 * XML_MealHandler. The short tag names written here (M1 to M27, F1 to F6) have to match what that
 * handler reads.
 */
package com.pelnotec.healthengage.comm;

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

public class XML_MealPacker {

	private static Logger logger = Logger.getLogger(XML_MealPacker.class);
	
	/*
	 * Load all meals from an XML file.
	 */	
	public Vector loadMealVector(String FileDirPath) throws Exception 
	{
		
		logger.debug("\nXML_MealPacker.loadMealVector()>>>>>>>>>>");
		String xmlLine = null;
	    // The whole file is read in one call into a buffer sized by available(). The bytes are
	    // decoded with the platform default charset, the same one FileWriter uses when saving.
	    FileInputStream in = new FileInputStream(FileDirPath);
	    BufferedInputStream BIn = new BufferedInputStream(in);
	    byte[] buffer=new byte[BIn.available()];
	    BIn.read(buffer);
	    BIn.close();
	    xmlLine = new String(buffer);
	    // A decryption failure is only logged, so the parser then receives the text exactly as it
	    // was read from the file.
	    if(ConstantsStore.encryptPersonalData)
		{
			try
			{
				CryptoTool CT = new CryptoTool();
				xmlLine = CT.decrypt(xmlLine);
			} catch (Exception e) {
				logger.debug("Fail to decrypt xmlLine \n"+e);
			} 
	    }
	    Vector V = buildMealVectorFromXMLString(xmlLine);
	    
	    logger.debug("XML_MealPacker.loadMealVector()<<<<<<<<<<<<<<<<<<<<<<<<<\n");
	    return V;
	}	

	/*
	 * Create an XML string from  Meal Vector
	 */
	public String buildXMLStringFromMealVector(Vector V) throws Exception 
	{
		logger.debug("\nXML_MealPacker.buildXMLStringFromMealVector() Begin ......................");
		
		// The buffer starts with room for two million characters. A null or empty input skips the
		// loop and yields only the opening and closing XML tags.
		StringBuffer line = new StringBuffer(2000000);

		// XML document start
		line.append("<XML>\n");
		
		if(V != null && V.size() != 0)
		{
			//V is not null and not empty
			for(int i=0;i<V.size();i++)
			{
				Meal CurrentMeal = (Meal)V.elementAt(i);
				
				line.append("\n<Meal>\n");	
			
				line.append("<M1>"+CurrentMeal.getObjID()+"</M1>");
				// Dates are written as epoch milliseconds, so a create date one day after the
				// epoch becomes <M2>86400000</M2>.
				line.append("<M2>"+CurrentMeal.getCreateDate().getTime().getTime()+"</M2>");
				line.append("<M3>"+CurrentMeal.getLastUpdateDate().getTime().getTime()+"</M3>");
				// The flag is stored as 1 or 0 rather than true or false.
				if(CurrentMeal.getIsDirectEntry()){
					line.append("<M4>1</M4>");
				}else{
					line.append("<M4>0</M4>");
				}
				line.append("<M5>"+HelpTool.xmlEscape(CurrentMeal.getNotes())+"</M5>");
				line.append("<M6>"+CurrentMeal.getMealTypeIndex()+"</M6>");
				line.append("<M7>"+CurrentMeal.getMealSizeIndex()+"</M7>");
				line.append("<M8>"+CurrentMeal.getDirectTotalFatCalories()+"</M8>");
				line.append("<M9>"+CurrentMeal.getDirectTotalCarbCalories()+"</M9>");
				line.append("<M10>"+CurrentMeal.getDirectTotalProteinCalories()+"</M10>");
				line.append("<M11>"+CurrentMeal.getDirectTotalCalories()+"</M11>");
				line.append("<M12>"+CurrentMeal.getDirectTotalFat()+"</M12>");
				line.append("<M13>"+CurrentMeal.getDirectTotalCarbs()+"</M13>");
				line.append("<M14>"+CurrentMeal.getDirectTotalSugar()+"</M14>");
				line.append("<M15>"+CurrentMeal.getDirectTotalProtein()+"</M15>");
				line.append("<M16>"+CurrentMeal.getDirectTotalFiber()+"</M16>");
				line.append("<M17>"+CurrentMeal.getDirectTotalSatFat()+"</M17>");
				line.append("<M18>"+CurrentMeal.getDirectTotalSodium()+"</M18>");
				line.append("<M19>"+CurrentMeal.getDirectTotalCholesterol()+"</M19>");
				line.append("<M20>"+CurrentMeal.getDirectTotalVitA_IU()+"</M20>");
				line.append("<M21>"+CurrentMeal.getDirectTotalVitA_RAE()+"</M21>");
				line.append("<M22>"+CurrentMeal.getDirectTotalVitC()+"</M22>");
				line.append("<M23>"+CurrentMeal.getDirectTotalCalcium()+"</M23>");
				line.append("<M24>"+CurrentMeal.getDirectTotalIron()+"</M24>");
				line.append("<M25>"+CurrentMeal.getDirectWeight()+"</M25>");
				// A missing name is written as the literal text null, because the conditional
				// yields null and string concatenation turns it into "null".
				line.append("<M26>"+(CurrentMeal.getMealName()==null ? null : HelpTool.xmlEscape(CurrentMeal.getMealName()))+"</M26>");
				line.append("<M27>"+(CurrentMeal.getMealDesc()==null ? null : HelpTool.xmlEscape(CurrentMeal.getMealDesc()))+"</M27>");
				
				Vector V01 = CurrentMeal.getFoodVector();
				Food tempFood = null;
				for(int j=0;j<V01.size();j++)
				{
					tempFood = (Food)V01.elementAt(j);
					line.append("\n<Food>");
					// Category 99 foods are stored by their MyFood ID, all others by NDB ID
					line.append("<F1>"+tempFood.getFoodDef().getCategory()+"</F1>");
					// The category decides which id tag is written. Category 99 gives F3 with the
					// MyFood id and no F2; any other category gives F2 with the NDB id and no F3.
					if(tempFood.getFoodDef().getCategory()==99)
					{
						line.append("<F3>"+tempFood.getFoodDef().getMyFood_ID()+"</F3>");
					}else{
						line.append("<F2>"+tempFood.getFoodDef().getNDB_ID()+"</F2>");
					}	
					line.append("<F4>"+tempFood.getWeightMeasureSeqID()+"</F4>");
					line.append("<F5>"+tempFood.getActualWeightMeasueAmount()+"</F5>");
					line.append("<F6>"+tempFood.getDirectWeight()+"</F6>");
					line.append("</Food>");			
				}	
				line.append("\n</Meal>\n");	
			}		
		}else{
			logger.debug("\nXML_MealPacker.buildXMLStringFromMealVector() : Input Vector is null or empty !!!");
			line.append("\n</XML>");
			return line.toString();
		}		
		line.append("\n</XML>");
		
		logger.debug("XML_MealPacker.buildXMLStringFromMealVector() End ......................\n");
		
		return line.toString();		
	}
	
	
	/**
	 * Builds the XML, encrypts it when the flag is set, and overwrites the file at DirPath. Unlike
	 * loading, an encryption failure here is not caught and reaches the caller.
	 */
	public void saveMealVector(Vector V,String DirPath) throws Exception 
	{
		
		String line = null;
		
		line = buildXMLStringFromMealVector(V);
		
		if(line == null)
		{
			throw new Exception(); 
		}
  
		if(ConstantsStore.encryptPersonalData)
		{
			CryptoTool CT = new CryptoTool();
			line = CT.encrypt(line);
		}

		BufferedWriter bw = new BufferedWriter(new FileWriter(DirPath));
		bw.write(line);
		bw.flush();
		bw.close(); 
		
	}
	
	
	public Vector buildMealVectorFromXMLString(String line) throws Exception 
	{
		
		SAXParserFactory   spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// Do not resolve external entities
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser          sp = spf.newSAXParser();
		InputSource        input = new InputSource( new StringReader(line) );
		XML_MealHandler xhandler = new XML_MealHandler();
		// The handler collects the parsed meals while parse runs, and its MealVector is returned
		// once parse is done.
		sp.parse( input, xhandler );	
		
		return xhandler.MealVector;
	}	
}
