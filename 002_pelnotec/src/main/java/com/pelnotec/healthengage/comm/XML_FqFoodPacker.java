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
 *  <p>Title: XML_FqFoodPacker.java</p>
 *  <p>Description: Provides methods for building FqFoodVector from an XML script, and vice versa. The vector consists of FqFood objects. 
 *  File access</p>
 *  
 */
public class XML_FqFoodPacker {

	private static Logger logger = Logger.getLogger(XML_FqFoodPacker.class);

	/**
	 * Reads the whole file, decrypts it when encryptPersonalData is set, and parses it into a
	 * Vector of FqFood.
	 */
	public static Vector loadFqFoodVector(String filename) throws Exception {
		String xmlLine = null;
                
	    	    
	    	    //retrive XML script from file 
					FileInputStream in = new FileInputStream(filename);
					BufferedInputStream BIn = new BufferedInputStream(in);
					// The buffer is sized from available(), and the bytes are decoded with the
					// platform default charset.
					byte[] buffer = new byte[BIn.available()];
					BIn.read(buffer);
					BIn.close();
					xmlLine = new String(buffer);
                    if (ConstantsStore.encryptPersonalData) {
                            try {
                            CryptoTool CT = new CryptoTool();
                            xmlLine = CT.decrypt(xmlLine);
                            } catch (Exception e) {
                        	// If decryption fails the raw text is still parsed, so a plain file
                        	// loads even with the flag on.
                        	logger.debug("Fail to decrypt xmlLine \n"+e);
                            }
                    }

       return buildFqFoodVectorFromXMLString(xmlLine);
	}

    //The only input to this static method is a FqFoodVector object (i.e. a user's frequent foods).
	//output is a String (an XML doc) describing those foods 
	//The Structure of the output XML document:
	//<XML><FqFood><ID>...</ID><Cat_ID>...</Cat_ID><MyFood_ID or NDB_ID>...</FqFood>...</XML> 
    public static String buildXMLStringFromFqFoodVector(Vector V) throws Exception { 
        // A null or empty input gives "<XML></XML>", which loads back as an empty Vector.
        if (V == null || V.size() == 0) {
        	logger.debug("\nXML_FqFoodPacker.buildXMLStringFromFqFoodVector() : Input Vector is null or empty !!!");	
			return "<XML></XML>"; 
		}
	    FqFood tempFqFood = null;

		//let's begin to build the XML String and return it!
   	    StringBuffer line = new StringBuffer();
		
		//open tag <XML>
		line.append("<XML>"); 

        //add FqFood objects 
		for (int i = 0; i < V.size(); i ++) {
	        // Every element must be an FqFood, or the cast throws ClassCastException.
	        tempFqFood = (FqFood)V.elementAt(i);

			//here we begin each <FqFood>
			line.append("\n<FqFood>");

             // Example: ID 5 with category 99 and my-food 12 gives
             // <FqFood><ID>5</ID><Cat_ID>99</Cat_ID><MyFood_ID>12</MyFood_ID></FqFood>.
             line.append("<ID>" + tempFqFood.getObjID() + "</ID>");
             line.append("<Cat_ID>" + tempFqFood.getCategoryID() + "</Cat_ID>");

            // category 99 holds the user's own foods, the others refer to NDB entries
            if (tempFqFood.getCategoryID() == 99) {
                // Only one of the two IDs is written, so after a reload the other keeps the FqFood
                // default.
                line.append("<MyFood_ID>" + tempFqFood.getMyFood_ID() + "</MyFood_ID>");               
            } else {
                line.append("<NDB_ID>" + tempFqFood.getNDB_ID() + "</NDB_ID>");
            }

			//here we end each <FqFood>
			line.append("</FqFood>");
		}

		//close tag </XML>
	    line.append("\n</XML>");
	    return line.toString();
	 }
	
    /**
     * Overwrites the file, and encrypts the whole XML first when encryptPersonalData is set; this
     * must agree with how loadFqFoodVector reads it.
     */
    public static void saveFqFoodVector(Vector V, String filename) throws Exception {
        String line = null;
            
            line =buildXMLStringFromFqFoodVector(V);
            if(null==line) {
                throw new Exception();
            }
            if (ConstantsStore.encryptPersonalData) { 
                CryptoTool CT = new CryptoTool();
                line =CT.encrypt(line);
            }

        // FileWriter truncates any existing file and uses the platform default charset.
        BufferedWriter bw = new BufferedWriter(new FileWriter(filename));
        bw.write(line);
        bw.flush();
        bw.close();
    }


	//build FqFoodVector ; the only input is an XML String, i.e. the XML doc as the above comments
	public static Vector buildFqFoodVectorFromXMLString(String line) throws Exception {
    	// A new parser is made per call; validation is off, so tag names are not checked against
    	// any schema.
    	SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// no external entities are resolved
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		//wrap the XML string as the parser's input source
		InputSource input = new InputSource(new StringReader(line) );
		XML_FqFoodHandler xhandler = new XML_FqFoodHandler();
	    //parse method of SAXParser object will parse XML source identified by input object.
		sp.parse(input, xhandler);		
					
	  	// The handler's own public Vector is returned, not a copy.
	  	return xhandler.FqFoodVector;		
	}
    
	
}
