/*
 * Static helpers that turn a Vector of Medication objects into XML with one tag per field (T1 to
 * T12), and back again, and store that text in a file. Saving encrypts the XML through CryptoTool
 * when ConstantsStore.encryptPersonalData is set. Loading decrypts under the same flag, then
 * parses with XML_MedicationHandler, which reads the same tag names the builder writes.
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

public class XML_MedicationPacker 
{

	private static Logger logger = Logger.getLogger(XML_MedicationPacker.class);
	
	/*
	 * Load all medications from an XML file.
	 *
	 */	
	public static Vector loadMedicationVector(String FileDirPath) throws Exception 
	{
		
		String xmlLine = null;
	    // The file is read in one call into a buffer sized by available() and decoded with the
	    // platform default charset.
	    FileInputStream in = new FileInputStream(FileDirPath);
	    BufferedInputStream BIn = new BufferedInputStream(in);
	    byte[] buffer=new byte[BIn.available()];
	    BIn.read(buffer);
	    BIn.close();
	    xmlLine = new String(buffer);
	    
	 	// A failed decryption is only logged, and the text read from the file is parsed as it is.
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
	    
	    return buildMedicationVectorFromXMLString(xmlLine);

	}


	/*
	 * Create an XML string from  Medication Vector
	 */
	public static String buildXMLStringFromMedicationVector(Vector V) throws Exception 
	{
		
		logger.debug("\nXML_MedicationPacker.buildXMLStringFromMedicationVector() Begin ......................");
		
		// A null or empty vector returns <XML></XML> at once; parsing that back gives an empty
		// vector, since no Med element is present.
		if(V == null || V.size() == 0)
		{
			logger.debug("\nXML_MedicationPacker.buildXMLStringFromMedicationVector() : Input Vector is null or empty !!!");
			return "<XML></XML>";
		}	
		
		StringBuffer line = new StringBuffer(2000000);
		
		// XML document start
		line.append("<XML>\n");
		
		for(int i=0;i<V.size();i++)
		{
			Medication CurrentMed = (Medication)V.elementAt(i);

			line.append("\n<Med>\n");
			line.append("<T1>"+CurrentMed.getOwnerObjID()+"</T1>");	
			// All four dates go out as epoch milliseconds, so a date one day after the epoch is
			// written as 86400000, and the handler rebuilds calendars from that value.
			line.append("<T2>"+CurrentMed.getCreateDate().getTime().getTime()+"</T2>");
			line.append("<T3>"+CurrentMed.getLastUpdateDate().getTime().getTime()+"</T3>");
			// A null name becomes the literal text null. The handler skips that text, so the name
			// stays unset after loading.
			line.append("<T4>"+(CurrentMed.getMedicationName()==null ? null : HelpTool.xmlEscape(CurrentMed.getMedicationName()))+"</T4>");		
			line.append("<T5>"+CurrentMed.getDispenseDate().getTime().getTime()+"</T5>");
			line.append("<T6>"+CurrentMed.getStopDate().getTime().getTime()+"</T6>");	
			line.append("<T7>"+CurrentMed.getDosageQty()+"</T7>");	
			line.append("<T8>"+CurrentMed.getDosageUnit()+"</T8>");
			line.append("<T9>"+CurrentMed.getFqQty()+"</T9>");	
			line.append("<T10>"+CurrentMed.getFqUnit()+"</T10>");	
			line.append("<T11>"+CurrentMed.getType()+"</T11>");			
			line.append("<T12>"+CurrentMed.getObjID()+"</T12>");
			line.append("\n</Med>\n");		
		}		
		line.append("\n</XML>");
		logger.debug("XML_MedicationPacker.buildXMLStringFromMedicationVector() End ......................\n");
		
		return line.toString();
	}
	
	
	/**
	 * Overwrites the file at FilePath. Unlike loading, an encryption failure here is not caught
	 * and reaches the caller.
	 */
	public static void saveMedicationVector(Vector V,String FilePath) throws Exception 
	{
		
		String line = null;
		
		line = buildXMLStringFromMedicationVector(V);
		
		if(line == null)
		{
			throw new Exception(); 
		}

		if(ConstantsStore.encryptPersonalData)
		{
			CryptoTool CT = new CryptoTool();
			line = CT.encrypt(line);
		}
	 
		BufferedWriter bw = new BufferedWriter(new FileWriter(FilePath));
		bw.write(line);
		bw.flush();
		bw.close();
		
	}
	
	
	public static Vector buildMedicationVectorFromXMLString(String line) throws Exception 
	{		
		 
		SAXParserFactory   spf = SAXParserFactory.newInstance();
		// The parser does not validate the document against a DTD.
		spf.setValidating(false);
		// Do not resolve external entities
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser          sp = spf.newSAXParser();
		InputSource        input = new InputSource( new StringReader(line) );
		XML_MedicationHandler xhandler = new XML_MedicationHandler();
		// parse feeds every callback to the handler, whose MedicationVector holds the result once
		// parse returns.
		sp.parse( input, xhandler );		
		
		return xhandler.MedicationVector;
	}	
	
}
