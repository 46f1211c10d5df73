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
 * Writes and reads Sleep vectors as XML, optionally encrypted. Tag names must match
 * XML_SleepHandler.
 */
public class XML_SleepPacker {
	private static Logger logger = Logger.getLogger(XML_SleepPacker.class);
    
	/**
	 * Builds an XML String representing a Vector of Sleep objects.
	 * @param sleepVector Vector of Sleep objects
	 * @return XML String
	 * @throws Exception
	 */
	public static String buildXMLStringFromSleepVector(Vector sleepVector) throws Exception {
		// A null or empty input gives an empty but parseable root.
		if (sleepVector == null || sleepVector.size() == 0) {
			logger.debug("\nXML_SleepPacker.buildXMLStringFromSleepVector() : Input Vector is null or empty !!!");
			return "<XML></XML>";
		}
		
		Sleep CurrentSleep;

		StringBuffer line = new StringBuffer(20000);
		line.append("<XML>\n");

		for (int i=0; i<sleepVector.size(); i++) {
			CurrentSleep = (Sleep)sleepVector.elementAt(i);
			line.append("\n<Slp>");
			line.append("\n<T1>"+CurrentSleep.getObjID()+"</T1>");
			line.append("\n<T2>"+CurrentSleep.getOwnerObjID()+"</T2>");
			// Dates become epoch milliseconds, e.g. 86400000 is one day after 1970-01-01 UTC. A
			// null calendar throws.
			line.append("\n<T3>"+CurrentSleep.getCreateDate().getTime().getTime()+"</T3>");
			line.append("\n<T4>"+CurrentSleep.getLastUpdateDate().getTime().getTime()+"</T4>");
			line.append("\n<T5>"+CurrentSleep.getSleepType()+"</T5>");
			line.append("\n<T6>"+CurrentSleep.getSleepScore()+"</T6>");
			// T7 is written from the same create date as T3, so both carry the same value on
			// reload.
			line.append("\n<T7>"+CurrentSleep.getCreateDate().getTime().getTime()+"</T7>");
			line.append("\n<T8>"+CurrentSleep.getEndDate().getTime().getTime()+"</T8>");
			// Null remarks are written as "null", which the handler treats as unset.
			line.append("\n<T9>"+escapeXml(CurrentSleep.getRemarks())+"</T9>");
			line.append("\n</Slp>\n");
		}
		
		line.append("</XML>");

		return line.toString();
	}

	/**
	 * Escapes XML markup characters in free text; null stays null.
	 */
	private static String escapeXml(String text) {
		if (text == null) { return null; }
		// The & is escaped first so "<" ends as "&lt;", not "&amp;lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Save a Vector of Sleep objects into an XML File.
	 * @param sleepVector Vector of Sleep objects
	 * @param filename Name of the xml file to save
	 * @throws Exception
	 */
	public static void saveSleepVector(Vector sleepVector, String filename) throws Exception {
		String line = null;
		line = buildXMLStringFromSleepVector(sleepVector);
		if (line == null) { throw new Exception(); }

		// The whole document is encrypted, and the loader must use the same flag to decrypt.
		if (ConstantsStore.encryptPersonalData==true) {
			CryptoTool cryptoTool = new CryptoTool();
			line = cryptoTool.encrypt(line);
		}
		
		// The default charset is used, matching the loader's new String(buffer) decode.
		BufferedWriter bw = new BufferedWriter(new FileWriter(filename));

		bw.write(line);
		bw.flush();
		bw.close();
	}
	
	/**
	 * Loads a Vector of Sleep objects from a XML File.
	 * @param filename Name of the xml file to load from
	 * @return Vector of Sleep objects
	 * @throws Exception
	 */
	public static Vector loadSleepVector(String filename) throws Exception {
		String xmlLine = null;
		FileInputStream fileIn = new FileInputStream(filename);
		BufferedInputStream bufferedIn = new BufferedInputStream(fileIn);
		byte[] buffer = new byte[bufferedIn.available()];
		bufferedIn.read(buffer);
		bufferedIn.close();
		
		xmlLine = new String(buffer);
		
		// A decrypt failure is logged and the raw text is parsed, so unencrypted files still load.
		if (ConstantsStore.encryptPersonalData==true) {
			try {
				CryptoTool cryptoTool = new CryptoTool();
				xmlLine = cryptoTool.decrypt(xmlLine);
			} catch (Exception e) {
				logger.debug("Fail to decrypt xmlLine \n"+e);
			}
		}
		
		return buildSleepVectorFromXMLString(xmlLine);
	}

	/**
	 * Builds a Vector of Sleep objects from an XML String
	 * @param xmlLine XML String to parse
	 * @return Vector of Sleep objects
	 * @throws Exception
	 */
	public static Vector buildSleepVectorFromXMLString(String xmlLine) throws Exception {
		// Validation and external entities are off, so only the string itself is read.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// external entities are never resolved
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();

		InputSource input = new InputSource(new StringReader(xmlLine));		
		XML_SleepHandler xhandler = new XML_SleepHandler();

		sp.parse(input,xhandler);
		
		return xhandler.SleepVector;
	}

}
