/*
 * Loads and saves lists of FqRecipe objects as XML text, optionally run through CryptoTool. The
 * load path reads the file, decrypts it when asked and parses it with XML_FqRecipeHandler. The
 * save path builds the XML, encrypts it when asked, overwrites the file and logs its progress at
 * debug level. The element names written here are the ones the handler reads back.
 */
package com.pelnotec.healthengage.depression.food.engage;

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

public class XML_FqRecipePacker {
	private static Logger logger = Logger.getLogger(XML_FqRecipePacker.class);
	
	public XML_FqRecipePacker() {
		super();
	}
	
	public Vector loadFqRecipeVector(String filename, boolean encrypt)
		throws Exception {
			
		/*	filename - xml filename
		we are going to load xml file and load it to Vector
		*/

		String xmlLine = null;

		FileInputStream in = new FileInputStream(filename);
		BufferedInputStream BIn = new BufferedInputStream(in);
		// The whole file is read in one call into a buffer sized by available(), then decoded with
		// the platform default charset.
		byte[] buffer = new byte[BIn.available()];
		BIn.read(buffer);
		BIn.close();

		xmlLine = new String(buffer);

		// Decryption covers the whole file text, so the flag has to match the one given to
		// saveFqRecipeVector.
		if (encrypt)
		{
			CryptoTool CT = new CryptoTool();
			xmlLine = CT.decrypt(xmlLine);
		}

		Vector V = buildFqRecipeVectorFromXMLString(xmlLine);

		return V;

	}

	public Vector buildFqRecipeVectorFromXMLString(String line)
		throws Exception{

		//
		//    xml Parsing
		//
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// external entities are never resolved
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();

	   //use parser as instance of SAXParser
		InputSource input = new InputSource(new StringReader(line));
		XML_FqRecipeHandler xhandler = new XML_FqRecipeHandler();
		// Parsing fills the handler's FqRecipeVector, which is returned once the document ends.
		sp.parse(input, xhandler);

		return xhandler.FqRecipeVector;

	}

	public void saveFqRecipeVector(Vector V, String filename, boolean encrypt)
		 throws Exception{
		 	
		 	
		logger.debug("\nsaveFqRecipeVector() begin .......\nV size is: " + V.size());

		/*	V - vector contains set of definitions
			filename - xml filename
		*/

		String line = null;

		line = buildXMLStringFromFqRecipeVector(V);
		if (line == null)throw new Exception();

		if (encrypt)
		{
			CryptoTool CT = new CryptoTool();
			logger.debug("xmlLine NOT encript = " + line);
			line = CT.encrypt(line);
			logger.debug("xmlLine encript = " + line);
		}

		// The false flag truncates the file instead of appending to it.
		FileWriter FW = new FileWriter(filename, false);
			BufferedWriter bw = new BufferedWriter(FW);
				bw.write(line);
				bw.flush();
			bw.close();
		FW.close();

		logger.debug("saveFqRecipeVector() end .............................\n");

	}

	public String buildXMLStringFromFqRecipeVector(Vector V)
			throws Exception{

		// A null or empty list still gives a root element, so reading it back produces an empty
		// vector.
		if (V == null || V.size() == 0)
		{
			logger.debug("\nXML_FqRecipePacker.buildXMLStringFromFqRecipeVector() : Input Vector is null or empty !!!");
			return "<XML></XML>";


		}

		StringBuffer line = new StringBuffer();

		line.append("<XML>\n");

		for (int i = 0; i < V.size(); i++) {

			FqRecipe CurrentFqRecipe = (FqRecipe) V.elementAt(i);

			// Each entry writes its three numbers in a fixed order: an object with id 7, recipe 12
			// and category 3 becomes <ID>7</ID><RECIPE_ID>12</RECIPE_ID><CAT_ID>3</CAT_ID>.
			line.append("\n<FqRecipe>\n");


			//ID
			line.append("<ID>" + CurrentFqRecipe.getObjID() + "</ID>");
			//RECIPE_ID
			line.append("<RECIPE_ID>" + CurrentFqRecipe.getRecipeID() + "</RECIPE_ID>");
			//CAT_ID
			line.append("<CAT_ID>" + CurrentFqRecipe.getCategoryID() + "</CAT_ID>");

			line.append("\n</FqRecipe>\n");
		}

		line.append("\n</XML>");

		return line.toString();

	}

}
