/*
 * Reads and writes lists of Diet beans as an XML text file that may be passed through CryptoTool.
 * Loading reads the whole file into a string, decrypts it when asked, and hands it to a SAX parser
 * driven by XML_DietHandler. Saving goes the other way: it builds the XML text, encrypts it when
 * asked and overwrites the file. Each call creates its own parser, handler or crypto object, so
 * apart from the logger no state is kept between calls.
 */
package com.pelnotec.healthengage.depression.food.engage;

import com.pelnotec.healthengage.depression.food.beans.Diet;
import com.pelnotec.healthengage.depression.food.beans.NutrientData;
import com.pelnotec.healthengage.security.CryptoTool;
import com.pelnotec.healthengage.util.HelpTool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;

public class XML_DietPacker {
	private static Logger logger = Logger.getLogger(XML_DietPacker.class);
	
	public XML_DietPacker() {
		super();
	}
	
	public Vector loadDietVector(String filename, boolean encrypt)
		throws Exception {
			
		/*	filename - xml filename
		we are going to load xml file and load it to Vector
		*/

		String xmlLine = null;

		FileInputStream in = new FileInputStream(filename);
		BufferedInputStream BIn = new BufferedInputStream(in);
		// The buffer is sized from available() and filled with one read. The bytes are decoded
		// with the platform default charset, so text written under a different default may decode
		// differently.
		byte[] buffer = new byte[BIn.available()];
		BIn.read(buffer);
		BIn.close();

		xmlLine = new String(buffer);

		// Decryption is applied to the whole file text before parsing, so the flag has to match
		// the one given to saveDietVector for the same file.
		if (encrypt)
		{
			CryptoTool CT = new CryptoTool();
			xmlLine = CT.decrypt(xmlLine);
		}

		Vector V = buildDietVectorFromXMLString(xmlLine);

		return V;

	}

	public Vector buildDietVectorFromXMLString(String line)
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
		XML_DietHandler xhandler = new XML_DietHandler();
		// Parsing fills the handler's DietVector. A malformed document or a bad number inside it
		// ends the parse with an exception.
		sp.parse(input, xhandler);

		return xhandler.DietVector;

	}

	public void saveDietVector(Vector V, String filename, boolean encrypt)
		 throws Exception{

		/*	V - vector contains set of definitions
			filename - xml filename
		*/

		String line = null;

		line = buildXMLStringFromDietVector(V);
		if (line == null)throw new Exception();

		if (encrypt)
		{
			CryptoTool CT = new CryptoTool();
			line = CT.encrypt(line);
		}

		// Passing false replaces any existing file contents instead of appending to them.
		FileWriter FW = new FileWriter(filename, false);
			BufferedWriter bw = new BufferedWriter(FW);
				bw.write(line);
				bw.flush();
			bw.close();
		FW.close();

	}

	public String buildXMLStringFromDietVector(Vector V)
			throws Exception{

		// A null or empty vector still yields a root element, so loading that file back gives an
		// empty vector.
		if (V == null || V.size() == 0)return "<XML></XML>";

		StringBuffer line = new StringBuffer();

		line.append("<XML>\n");

		for (int i = 0; i < V.size(); i++) {

			Diet diet = (Diet) V.elementAt(i);

			// Each diet is written with a fixed tag order, and its name passes through
			// HelpTool.xmlEscape. Per-meal values use the meal index as a tag suffix: for j = 1, a
			// carbs value of 45.0 becomes <CARB1>45.0</CARB1>, which XML_DietHandler splits back
			// into meal 1 and 45.0.
			line.append("\n<DIET>\n");
			//ID
			line.append("<ID>" + diet.getId() + "</ID>");
			//name
			line.append("<NAME>" + HelpTool.xmlEscape(diet.getName()) + "</NAME>");
			//type
			line.append("<TYPE>" + diet.getType() + "</TYPE>");
			//carbs
			for (int j = 0; j < Diet.MEALS_COUNT; j++)
				line.append("<CARB" + j + ">" + diet.getCarbs(j)  + "</CARB" + j  + ">");
			//fat
			for (int j = 0; j < Diet.MEALS_COUNT; j++)
				line.append("<FAT" + j + ">" + diet.getFat(j)  + "</FAT" + j + ">");
			//Protein
			for (int j = 0; j < Diet.MEALS_COUNT; j++)
				line.append("<PROT" + j + ">" + diet.getProtein(j)  + "</PROT" + j + ">");

			// Percentages, meal portions, meal calories and day totals are written only for diets
			// whose type exceeds Diet.TYPE_AMOUNT. For other diets these tags are absent, and the
			// loader leaves those Diet fields untouched.
			if (diet.getType() > Diet.TYPE_AMOUNT){
				//percentages
				//carbs
				for (int j = 0; j < Diet.MEALS_COUNT; j++)
					line.append("<PERC_CARBS" + j + ">" + diet.getCarbsPercents(j)  + "</PERC_CARBS" + j  + ">");
				//fat
				for (int j = 0; j < Diet.MEALS_COUNT; j++)
					line.append("<PERC_FAT" + j + ">" + diet.getFatPercents(j)  + "</PERC_FAT" + j + ">");
				//Protein
				for (int j = 0; j < Diet.MEALS_COUNT; j++)
					line.append("<PERC_PROT" + j + ">" + diet.getProteinPercents(j)  + "</PERC_PROT" + j + ">");
				//meal portions
				for (int j = 0; j < Diet.MEALS_COUNT; j++)
					line.append("<MEAL_PERC" + j + ">" + diet.getMealPercents(j)  + "</MEAL_PERC" + j + ">");
				//meal kCal
				for (int j = 0; j < Diet.MEALS_COUNT; j++)
					line.append("<MEAL_KCAL" + j + ">" + diet.getMealKCal(j)  + "</MEAL_KCAL" + j + ">");
				//dayTotalCarbsPercents
				line.append("<TTL_CARBS_PERC>" + diet.getDayTotalCarbsPercents() + "</TTL_CARBS_PERC>");

				//dayTotalFatPercents
				line.append("<TTL_FAT_PERC>" + diet.getDayTotalFatPercents() + "</TTL_FAT_PERC>");

				//dayTotalProteinPercents
				line.append("<TTL_PROT_PERC>" + diet.getDayTotalProteinPercents() + "</TTL_PROT_PERC>");

				//total calories
				line.append("<TOTAL_KCAL>" + diet.getTotalCalories() + "</TOTAL_KCAL>");
			}

			//nutrient data
			Iterator it = diet.getNutrientData().iterator();
			while (it.hasNext()){
				NutrientData nd = (NutrientData) it.next();
				// Nutrients with a value of zero or less are left out, so after a round trip the
				// diet's nutrient list holds only the positive entries.
				if (nd.getValue() > 0.0d)
					line.append("<NUTR" + nd.getNutrient().getId() + ">"
									+ nd.getValue()
									+ "</NUTR" + nd.getNutrient().getId() + ">");
			}

			line.append("\n</DIET>\n");
		}

		line.append("\n</XML>");

		return line.toString();

	}

}
