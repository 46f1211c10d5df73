/*
 * Turns a Vector of UserQuestion objects into flat XML text and back, optionally passing that text
 * through CryptoTool when ConstantsStore.encryptPersonalData is set. Saving builds the XML,
 * encrypts it if the flag is on, and writes it to the file. Loading reads the whole file, decrypts
 * under the same flag, and hands the text to a SAX parse driven by XML_UserQuestionHandler. A file
 * only reads back correctly if the flag has the same value at load time as at save time.
 */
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
import com.pelnotec.healthengage.util.HelpTool;

public class XML_UserQuestionPacker {
	private static Logger logger = Logger.getLogger(XML_UserQuestionPacker.class);
	
	public static Vector loadUserQuestionVector(String filename) throws Exception {
		String xmlLine = null;
		FileInputStream in = new FileInputStream(filename);
		BufferedInputStream BIn = new BufferedInputStream(in);
		// The buffer is sized from available() and filled by one read call, so the whole file
		// becomes a single string in the platform default charset.
		byte buffer[] = new byte[BIn.available()];
		BIn.read(buffer);
		BIn.close();
		xmlLine = new String(buffer);

		if (ConstantsStore.encryptPersonalData) {
			// decrypt the content from file
			try {
				CryptoTool CT = new CryptoTool();
				xmlLine = CT.decrypt(xmlLine);
			} catch (Exception e) {
				logger.debug("Fail to decrypt xmlLine \n"+e);
			}
		}
		
		return XML_UserQuestionPacker.buildUserQuestionVectorFromXMLString(xmlLine);
	}

	/**
	 * Element order T1..T10 then VV must match what the parser handler expects. Name, remarks and
	 * choices are escaped, so a "<" or "&" in them still gives XML that parses back.
	 */
	public static String buildXMLStringFromUserQuestionVector(Vector V) throws Exception {
		// A null or empty input still yields the root element alone, so saving an empty list
		// writes well-formed XML.
		if (V == null || V.size() == 0) {
			logger.debug("\nXML_UserQuestionPacker.buildXMLStringFromUserQuestionVector() : Input Vector is null or empty !!!");
			return "<XML></XML>";
		}
		
		StringBuffer line = new StringBuffer(20000);
		line.append("<XML>\n");
		for (int i=0; i<V.size(); i++) {
			UserQuestion CurrentUserQuestion = (UserQuestion)(V.elementAt(i));

			line.append("\n<Q>");
			line.append("\n<T1>"+CurrentUserQuestion.getObjID()+"</T1>");
			line.append("\n<T2>"+CurrentUserQuestion.getOwnerObjID()+"</T2>");
			// Both dates are stored as the number returned by getTime().getTime(), not as
			// formatted text.
			line.append("\n<T3>"+CurrentUserQuestion.getCreateDate().getTime().getTime()+"</T3>");
			line.append("\n<T4>"+CurrentUserQuestion.getLastUpdateDate().getTime().getTime()+"</T4>");
			line.append("\n<T5>"+HelpTool.xmlEscape(CurrentUserQuestion.getQuestionName())+"</T5>");
			line.append("\n<T6>"+CurrentUserQuestion.getQuestionCategory()+"</T6>");
			line.append("\n<T7>"+CurrentUserQuestion.getQuestionType()+"</T7>");
			line.append("\n<T8>"+CurrentUserQuestion.getQuestionValue()+"</T8>");
			line.append("\n<T9>"+HelpTool.xmlEscape(CurrentUserQuestion.getQuestionRemarks())+"</T9>");
			line.append("\n<T10>"+CurrentUserQuestion.getVisible()+"</T10>");

			// Each choice string becomes one C element inside VV, in vector order; an empty choice
			// vector still writes an empty VV.
			line.append("\n<VV>");
			Vector choices = CurrentUserQuestion.getQuestionChoiceVector();
			for (int c=0; c<choices.size(); c++) {
				String CurrentQuestionChoice = (String)(choices.elementAt(c));
				line.append("\n<C>"+HelpTool.xmlEscape(CurrentQuestionChoice)+"</C>");
			}
			line.append("\n</VV>");

			line.append("\n</Q>\n");
		}
		line.append("</XML>");

		return line.toString();
	}

	public static void saveUserQuestionVector(Vector V, String filename) throws Exception {
		String line = null;
		line = buildXMLStringFromUserQuestionVector(V);
		if (line == null)
			throw new Exception();
			
		if (ConstantsStore.encryptPersonalData) {
			// encrypt the content to file
			CryptoTool CT = new CryptoTool();
			line = CT.encrypt(line);
		}

		BufferedWriter bw = new BufferedWriter(new FileWriter(filename));
		bw.write(line);
		bw.flush();
		bw.close();
	}

	public static Vector buildUserQuestionVectorFromXMLString(String line) throws Exception {
		SAXParserFactory spf = SAXParserFactory.newInstance();     
		spf.setValidating(false);
		// do not resolve external entities
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		
		// The string is parsed through a StringReader, so no file access or byte-encoding
		// detection happens at this step.
		InputSource input = new InputSource(new StringReader(line));
		XML_UserQuestionHandler xhandler = new XML_UserQuestionHandler();

		sp.parse(input, xhandler);
		// The result is the vector the handler filled while it received the SAX events.
		return xhandler.UserQuestionVector;
	}


}
