package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

/**
 *  <p>Title: FqActivityHandler.java</p>
 *  <p>Description: This class extends the SAX HandlerBase and is used along with the built-in SAXParser class to build
 *  a vector of frequent activity names.</p>
 */
public class XML_FqActivityHandler extends HandlerBase {

    /**
     * Shared by all instances; only endElement failures and parser warnings go to this logger.
     */
    private static Logger logger = Logger.getLogger(XML_FqActivityHandler.class);
	/**
	 * Holds the text of the element opened most recently, because characters() may deliver one
	 * text node in several chunks.
	 */
	private StringBuffer accumulator= new StringBuffer(); 
	
    /**
     * Reset at each <FqAct>, so an <FqAct> without a <Name> adds "" instead of repeating the
     * previous name.
     */
    private String CurrentFqActivityName = "";
	//this Vector will store the activity names 
	public Vector FqActivityVector= new Vector(); 
    
	public void characters(char[] buffer, int start,int length) {
		// accumulate the element's text here, later to be used by endElement()
		accumulator.append(buffer,start,length);
	}
       
	//identifies an open tag <...>
	public void startElement(String name, AttributeList attributes) {
		//re-initialize a StringBuffer
		accumulator.setLength(0);
		name = name.trim();
	
		//when a new <FqAct> element begins reset the current activity name
		if (name.equalsIgnoreCase("FqAct")) { 
            // A <Name> closes before its <FqAct>, so this value is read when </FqAct> arrives.
            CurrentFqActivityName = "";
		}	
	}
	
	//identifies a close tag </...>
	public void endElement(String name) {
		name = name.trim();
		
		try {			
			// The name is added before the text check below, so an entry is added even when
			// <FqAct> holds no text.
			if (name.equalsIgnoreCase("FqAct")) {
                
				FqActivityVector.addElement(CurrentFqActivityName);				
			}	
			//any thing within the start tag <...> and the end tag </...>
			String CurrentString = accumulator.toString();
			// Blank text, or the word "null" in any case, leaves the current name as it was.
			if (CurrentString == null || CurrentString.trim().equals("") || CurrentString.equalsIgnoreCase("null")) {
				return;
			}
	   	    CurrentString = CurrentString.trim();

            GregorianCalendar G = null; 
	   	    java.util.Date D = null;

	   	    // Tag names match case-insensitively after trimming, so <name> and <NAME> both set the
	   	    // name.
	   	    if (name.equalsIgnoreCase("Name")) {
                CurrentFqActivityName = CurrentString;
			}
		} catch (Exception e) {
		    // A failure is logged and parsing goes on with the next element.
		    logger.debug("\n\n\nXML_FqactivityHandler.endElement() Error >>>>>>>>>>>");
		    e.printStackTrace(); 
		}
	}

	public void warning(SAXParseException e) {
	    logger.debug("Warning: line " + e.getLineNumber() + ": " + e.getMessage());
	}

	public void error(SAXParseException e) {
	    System.err.println("ERROR: line " + e.getLineNumber() + ": "	+ e.getMessage());
	}

	public void fatalError(SAXParseException e) {
	    System.err.println("FATAL: line " + e.getLineNumber() + ": " + e.getMessage());
	}
		
}
