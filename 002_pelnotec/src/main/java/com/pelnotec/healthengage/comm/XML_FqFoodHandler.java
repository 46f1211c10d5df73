package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

/**
 *  <p>Title: FqFoodHandler.java</p>
 *  <p>Description: This class extends the SAX HandlerBase and is used along with the built-in SAXParser class to build
 *  a vector of FqFood objects.</p>
 */
public class XML_FqFoodHandler extends HandlerBase {

    private static Logger logger = Logger.getLogger(XML_FqFoodHandler.class);
	/**
	 * Cleared at every start tag and appended to by characters(), so at an end tag it holds the
	 * text since the last start tag.
	 */
	private StringBuffer accumulator= new StringBuffer(); 
	
    /**
     * Replaced at every <FqFood>, so ID fields from one entry never carry over into the next.
     */
    private FqFood CurrentFqFood = new FqFood();
	//this Vector will store the FqFood elements (objects) 
	public Vector FqFoodVector= new Vector(); 
    
	public void characters(char[] buffer, int start,int length) {
		// accumulate the element's text here, later to be used by endElement()
		accumulator.append(buffer,start,length);
	}
       
	//identifies an open tag <...>
	public void startElement(String name, AttributeList attributes) {
		//re-initialize a StringBuffer
		accumulator.setLength(0);
		name = name.trim();
	
		//when a new <FqFood> element begins create a new FqFood object
		if (name.equalsIgnoreCase("FqFood")) { 
            CurrentFqFood = new FqFood();
		}	
	}
	
	//identifies a close tag </...>
	public void endElement(String name) {
		name = name.trim();
		
		try {			
			if (name.equalsIgnoreCase("FqFood")) {
                
				// The object is added before its children are checked, and children set fields on
				// the object already held by the vector.
				FqFoodVector.addElement(CurrentFqFood);				
			}	
			//any thing within the start tag <...> and the end tag </...>
			String CurrentString = accumulator.toString();
			// Empty text, or "null" in any case, leaves the field at the FqFood default.
			if (CurrentString == null || CurrentString.trim().equals("") || CurrentString.equalsIgnoreCase("null")) {
				return;
			}
	   	    CurrentString = CurrentString.trim();

            GregorianCalendar G = null; 
	   	    java.util.Date D = null;

	   	    // Each tag is tested separately; the container tags FqFood and XML match none of
	   	    // these, so their text is ignored.
	   	    if (name.equalsIgnoreCase("ID")) {
                // A value that is not a whole number throws here; the catch logs it and that field
                // stays unset.
                long l = Long.parseLong(CurrentString);
                CurrentFqFood.setObjID(l);
			}

	   	    // Either NDB_ID or MyFood_ID may appear, as the packer writes only one of them, chosen
	   	    // by category.
	   	    if (name.equalsIgnoreCase("NDB_ID")) {
                int t = Integer.parseInt(CurrentString);
                CurrentFqFood.setNDB_ID(t);
			}
	   	    if (name.equalsIgnoreCase("MyFood_ID")) {
                long L = Long.parseLong(CurrentString);
                CurrentFqFood.setMyFood_ID(L);
			}	
	   	    if (name.equalsIgnoreCase("Cat_ID")) {
                int t = Integer.parseInt(CurrentString);
                CurrentFqFood.setCategoryID(t);
			}
		} catch (Exception e) {
		    // The exception is swallowed, so one bad field does not stop the rest of the document
		    // from being parsed.
		    logger.debug("\n\n\nXML_FqFoodHandler.endElement() Error >>>>>>>>>>>");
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
