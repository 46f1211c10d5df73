package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.security.CryptoTool;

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

/**
 * Writes and reads PDAFoodList vectors as XML, optionally encrypted. Tag names must match
 * XML_PDAFoodListHandler.
 */
public class XML_PDAFoodListPacker {
	private static Logger logger = Logger.getLogger(XML_PDAFoodListPacker.class);
	
	/**
	 * Builds an XML String representing a Vector of PDAFoodList objects.
	 * @param pdaFoodListVector Vector of PDAFoodList objects
	 * @return XML String
	 * @throws Exception
	 */
	public static String buildXMLStringFromPDAFoodListVector(Vector pdaFoodListVector) throws Exception {
		logger.debug("\nXML_PDAFoodListPacker.buildXMLStringFromPDAFoodListVector() Begin ......................");
		// A null or empty input still yields a parseable root element.
		if (pdaFoodListVector == null || pdaFoodListVector.size() == 0) {
			logger.debug("\nXML_PDAFoodListPacker.buildXMLStringFromPDAFoodListVector() : Input Vector is null or empty !!!");
			return "<XML></XML>";
		}

		PDAFoodList CurrentPDAFoodList;
		
		Vector foodInfoVector = null;
		String[] FoodInfo = new String[2];

		// This is only a capacity hint; the buffer grows beyond it as needed.
		StringBuffer line = new StringBuffer(2000000);
		line.append("<XML>");

		for (int i=0; i<pdaFoodListVector.size(); i++) {
			CurrentPDAFoodList = (PDAFoodList)pdaFoodListVector.elementAt(i);
			
			line.append("\n<PDAFoodList>");

			line.append("<T1>"+CurrentPDAFoodList.getOwnerObjID()+"</T1>");
			// Dates become epoch milliseconds. A null calendar throws here.
			line.append("<T2>"+CurrentPDAFoodList.getCreateDate().getTime().getTime()+"</T2>");
			line.append("<T3>"+CurrentPDAFoodList.getLastUpdateDate().getTime().getTime()+"</T3>");
			line.append("<T4>"+escapeXml(CurrentPDAFoodList.getNotes())+"</T4>");
			line.append("<T5>"+CurrentPDAFoodList.getObjID()+"</T5>");
			
			line.append("<FoodList>");
			// Each element must be a String[] of at least two entries, [0] in F01 and [1] in F02.
			// A null food vector throws.
			foodInfoVector = CurrentPDAFoodList.getFoodInfoVector();
			for (int j=0; j<foodInfoVector.size(); j++) {
				FoodInfo = (String[])foodInfoVector.elementAt(j);
				line.append("<FoodInfo>");
				
				line.append("<F01>");
				// A null entry is written as "null", which the handler reads back as unset.
				line.append(escapeXml(FoodInfo[0]));
				line.append("</F01>");
				
				line.append("<F02>");
				line.append(escapeXml(FoodInfo[1]));
				line.append("</F02>");
				
				line.append("</FoodInfo>");
			}
			line.append("</FoodList>");

			line.append("</PDAFoodList>");
		}
		
		line.append("\n</XML>");

		logger.debug("XML_PDAFoodListPacker.buildXMLStringFromPDAFoodListVector() End ......................\n");

		return line.toString();
	}

	/**
	 * Escapes XML markup characters in free text; null stays null.
	 */
	private static String escapeXml(String text) {
		if (text == null) { return null; }
		// The & goes first so "<" becomes "&lt;" and not "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Save a Vector of PDAFoodList objects into an XML File.
	 * @param pdaFoodListVector Vector of PDAFoodList objects
	 * @param filename Name of the xml file to save
	 * @throws Exception
	 */
	public static void savePDAFoodListVector(Vector pdaFoodListVector, String filename) throws Exception {
		String line = null;
		line = buildXMLStringFromPDAFoodListVector(pdaFoodListVector);
		if (line == null) { throw new Exception(); }
		
		// Encryption covers the whole document, and the loader decrypts under the same flag.
		if (ConstantsStore.encryptPersonalData==true) {
			CryptoTool cryptoTool = new CryptoTool();
			line = cryptoTool.encrypt(line);
		}
		
		// The default charset is used here and again by the loader's new String(buffer).
		BufferedWriter bw = new BufferedWriter(new FileWriter(filename));

		bw.write(line);
		bw.flush();
		bw.close();
	}
	
	/**
	 * Loads a Vector of PDAFoodList objects from a XML File.
	 * @param filename Name of the xml file to load from
	 * @return Vector of PDAFoodList objects
	 * @throws Exception
	 */
	public static Vector loadPDAFoodListVector(String filename) throws Exception {
		String xmlLine = null;
		FileInputStream fileIn = new FileInputStream(filename);
		BufferedInputStream bufferedIn = new BufferedInputStream(fileIn);
		byte[] buffer = new byte[bufferedIn.available()];
		bufferedIn.read(buffer);
		bufferedIn.close();
		xmlLine = new String(buffer);
		
		// If decryption throws, the raw text is parsed instead, so plain files still load.
		if (ConstantsStore.encryptPersonalData==true) {
			try {
				CryptoTool cryptoTool = new CryptoTool();
				xmlLine = cryptoTool.decrypt(xmlLine);
			} catch (Exception e) {
				logger.debug("Fail to decrypt xmlLine \n"+e);
			}
		}

		return buildPDAFoodListVectorFromXMLString(xmlLine);
	}

	/**
	 * Builds a Vector of PDAFoodList objects from an XML String
	 * @param xmlLine XML String to parse
	 * @return Vector of PDAFoodList objects
	 * @throws Exception
	 */
	public static Vector buildPDAFoodListVectorFromXMLString(String xmlLine) throws Exception {
		// Validation and external entity resolution are disabled; only the given string is read.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// external entities are never resolved
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();

		InputSource input = new InputSource(new StringReader(xmlLine));		
		XML_PDAFoodListHandler xhandler = new XML_PDAFoodListHandler();

		sp.parse(input,xhandler);
		
		return xhandler.PDAFoodListVector;
	}

}
