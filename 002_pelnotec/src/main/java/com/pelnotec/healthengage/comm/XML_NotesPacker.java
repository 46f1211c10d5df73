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

public class XML_NotesPacker {
	private static Logger logger = Logger.getLogger(XML_NotesPacker.class);
	
	/**
	 * Builds an XML String representing a Vector of Notes objects.
	 * @param notesVector Vector of Notes objects
	 * @return XML String
	 * @throws Exception
	 */
	public static String buildXMLStringFromNotesVector(Vector notesVector) throws Exception {
		// Serializes each Notes as <Notes> with tags T1..T8 in this order; XML_NotesHandler maps
		// tags back by name, so tag numbers must stay in step with it.
		logger.debug("\nXML_NotesPacker.buildXMLStringFromNotesVector() Begin ......................");
		// A null or empty vector still gives a well-formed root, so loading it back yields an
		// empty vector rather than a parse error.
		if (notesVector == null || notesVector.size() == 0) {
			logger.debug("\nXML_NotesPacker.buildXMLStringFromNotesVector() : Input Vector is null or empty !!!");
			return "<XML></XML>";
		}

		Notes CurrentNotes;

		// The initial capacity only pre-sizes the buffer. Longer output still grows it.
		StringBuffer line = new StringBuffer(2000000);
		line.append("<XML>\n");

		for (int i=0; i<notesVector.size(); i++) {
			CurrentNotes = (Notes)notesVector.elementAt(i);
			
			line.append("\n<Notes>\n");

			line.append("<T1>"+CurrentNotes.getObjID()+"</T1>");
			line.append("<T2>"+CurrentNotes.getOwnerObjID()+"</T2>");
			// Dates are written as epoch milliseconds, e.g. 0 means 1970-01-01 00:00 UTC. The
			// reader rebuilds a GregorianCalendar from the same long, and a null date throws here.
			line.append("<T3>"+CurrentNotes.getCreateDate().getTime().getTime()+"</T3>");
			line.append("<T4>"+CurrentNotes.getLastUpdateDate().getTime().getTime()+"</T4>");
			// Free text is escaped, but a null note is appended as the literal "null". The
			// handlers skip text equal to "null", so such a field loads back unset.
			line.append("<T5>"+escapeXml(CurrentNotes.getGeneralNotes())+"</T5>");
			line.append("<T6>"+escapeXml(CurrentNotes.getMedicationNotes())+"</T6>");
			line.append("<T7>"+escapeXml(CurrentNotes.getExerciseNotes())+"</T7>");
			line.append("<T8>"+escapeXml(CurrentNotes.getPersonalNotes())+"</T8>");
			
			line.append("\n</Notes>\n");
		}
		
		line.append("\n</XML>");

		logger.debug("XML_NotesPacker.buildXMLStringFromNotesVector() End ......................\n");

		return line.toString();
	}

	/**
	 * Escapes XML markup characters in free text; null stays null.
	 */
	private static String escapeXml(String text) {
		// Null passes through so the caller's string concatenation prints "null", which the
		// readers treat as no value.
		if (text == null) { return null; }
		// The & is replaced first so the entities added for < and > are not escaped again. For
		// example, "a<b" becomes "a&lt;b"; with & replaced last it would become "a&amp;lt;b".
		// Quotes are left alone because values only appear as element text.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Save a Vector of Notes objects into an XML File.
	 * @param notesVector Vector of Notes objects
	 * @param filename Name of the xml file to save
	 * @throws Exception
	 */
	public static void saveNotesVector(Vector notesVector, String filename) throws Exception {
		String line = null;
		
		line = buildXMLStringFromNotesVector(notesVector);
		if (line == null) { throw new Exception(); }

		// Encryption is applied to the whole XML text. The loader must see the same flag to
		// decrypt it before parsing.
		if (ConstantsStore.encryptPersonalData==true) {
			CryptoTool cryptoTool = new CryptoTool();
			line = cryptoTool.encrypt(line);
		}
		
		// FileWriter uses the platform default charset, which matches the new String(buffer)
		// decode in the loader only on the same platform settings.
		BufferedWriter bw = new BufferedWriter(new FileWriter(filename));

		bw.write(line);
		bw.flush();
		bw.close();
	}
	
	/**
	 * Loads a Vector of Notes objects from a XML File.
	 * @param filename Name of the xml file to load from
	 * @return Vector of Notes objects
	 * @throws Exception
	 */
	public static Vector loadNotesVector(String filename) throws Exception {
		String xmlLine = null;
		FileInputStream fileIn = new FileInputStream(filename);
		BufferedInputStream bufferedIn = new BufferedInputStream(fileIn);
		byte[] buffer = new byte[bufferedIn.available()];
		bufferedIn.read(buffer);
		bufferedIn.close();
		
		xmlLine = new String(buffer);

		// A decrypt failure is only logged, and the raw file text is parsed as is. As a result, a
		// file saved while the flag was off can still be read.
		if (ConstantsStore.encryptPersonalData==true) {
			try {
				CryptoTool cryptoTool = new CryptoTool();
				xmlLine = cryptoTool.decrypt(xmlLine);
			} catch (Exception e) {
				logger.debug("Fail to decrypt xmlLine \n"+e);
			}
		}
		
		return buildNotesVectorFromXMLString(xmlLine);
	}

	/**
	 * Builds a Vector of Notes objects from an XML String
	 * @param xmlLine XML String to parse
	 * @return Vector of Notes objects
	 * @throws Exception
	 */
	public static Vector buildNotesVectorFromXMLString(String xmlLine) throws Exception {
		// Validation and external entities are off, so parsing needs no DTD and reads nothing
		// beyond the given string.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// external entities are never resolved
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();

		InputSource input = new InputSource(new StringReader(xmlLine));		
		XML_NotesHandler xhandler = new XML_NotesHandler();

		sp.parse(input,xhandler);
		
		return xhandler.NotesVector;
	}

}
