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

/**
 *  <p>Title: XML_FqActivityPacker.java</p>
 *  <p>Description: Provides methods for building FqActivityVector from an XML script, and vice versa. The vector consists of activity names. 
 *  File access</p>
 *  
 */
public class XML_FqActivityPacker {

	private static Logger logger = Logger.getLogger(XML_FqActivityPacker.class);

	/**
	 * Reads the whole file, decrypts it when encryptPersonalData is set, and parses the result
	 * into a Vector of String names.
	 */
	public static Vector loadFqActivityVector(String filename) throws Exception {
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
                    // Must match the flag that was in force when the file was saved, because
                    // decryption is applied to the whole file text.
                    if (ConstantsStore.encryptPersonalData) {
                            try {
                            CryptoTool CT = new CryptoTool();
                            xmlLine = CT.decrypt(xmlLine);
                            } catch (Exception e) {
                        	// If decryption fails the text is parsed as it was read, so a plain
                        	// file still loads while the flag is on.
                        	logger.debug("Fail to decrypt xmlLine \n"+e);
                            }
                    }

       return buildFqActivityVectorFromXMLString(xmlLine);
	}

    //The only input to this static method is a FqActivityVector object (i.e. a user's frequent activity names).
	//output is a String (an XML doc) listing those names 
	//The Structure of the output XML document:
	//<XML><FqAct><Name>...</Name></FqAct>...</XML> 
    public static String buildXMLStringFromFqActivityVector(Vector V) throws Exception { 
		logger.debug("\nXML_FqActivityPacker.buildXMLStringFromFqActivityVector() Begin ......................");	
        // A null or empty input gives "<XML></XML>", which parses back to an empty Vector.
        if (V == null || V.size() == 0) {
        	logger.debug("\nXML_FqActivityPacker.buildXMLStringFromFqActivityVector() : Input Vector is null or empty !!!");	
			return "<XML></XML>"; 
		}
	    String CurrentFqActivityName = null;

		//let's begin to build the XML String and return it!
   	    StringBuffer line = new StringBuffer(2000000);
		
		//open tag <XML>
		line.append("<XML>"); 

        //add activity names 
		for (int i = 0; i < V.size(); i ++) {
	        // Every element must be a String, or the cast throws ClassCastException out of this
	        // method.
	        CurrentFqActivityName = (String)V.elementAt(i);

			//here we begin each <FqAct>
			line.append("\n<FqAct>");

             // Example: the names "Walking" and "Golf" produce <XML>, then
             // <FqAct><Name>Walking</Name></FqAct> and <FqAct><Name>Golf</Name></FqAct> on new
             // lines, then </XML>.
             line.append("<Name>" + HelpTool.xmlEscape(CurrentFqActivityName) + "</Name>");

			//here we end each <FqAct>
			line.append("</FqAct>");
		}

		//close tag </XML>
	    line.append("\n</XML>");
		logger.debug("XML_FqFoodPacker.buildXMLStringFromFqActivityVector() End ......................\n");
	    return line.toString();
	 }
	
    /**
     * Replaces the whole file, and encrypts the text first when encryptPersonalData is set;
     * loadFqActivityVector reverses both steps.
     */
    public static void saveFqActivityVector(Vector V, String filename) throws Exception {
		// V.size() is called before the null check in the builder, so a null V throws a
		// NullPointerException here.
		logger.debug("\nsaveFqActivityVector() begion ......." +
		"\nV size is: " + V.size()
		);
        String line = null;
            
            line =buildXMLStringFromFqActivityVector(V);
            if(null==line) {
                throw new Exception();
            }
            if (ConstantsStore.encryptPersonalData) { 
                CryptoTool CT = new CryptoTool();
                line =CT.encrypt(line);
            }

        // FileWriter truncates any existing file and writes with the platform default charset.
        BufferedWriter bw = new BufferedWriter(new FileWriter(filename));
        bw.write(line);
        bw.flush();
        bw.close();
        logger.debug("saveFqActivityVector() end .............................\n");
    }


	//build FqActivityVector ; the only input is an XML String, i.e. the XML doc as the above comments
	public static Vector buildFqActivityVectorFromXMLString(String line) throws Exception {
    	// A new factory and parser are created for every call, so concurrent calls share no parser
    	// state.
    	SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setValidating(false);
		// no external entities are resolved
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		//wrap the XML string as the parser's input source
		InputSource input = new InputSource(new StringReader(line) );
		XML_FqActivityHandler xhandler = new XML_FqActivityHandler();
	    //parse method of SAXParser object will parse XML source identified by input object.
		sp.parse(input, xhandler);		
					
	  	// The handler's public Vector is returned itself and is not copied.
	  	return xhandler.FqActivityVector;		
	}
    
	
}
