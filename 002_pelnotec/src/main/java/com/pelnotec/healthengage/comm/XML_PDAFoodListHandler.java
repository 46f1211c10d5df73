/*
 * Rebuilds PDAFoodList objects from XML through SAX 1 callbacks;
 * XML_PDAFoodListPacker.buildPDAFoodListVectorFromXMLString creates one handler per parse and
 * reads PDAFoodListVector afterwards. Text is gathered in characters(), cleared at each start tag
 * and read at each end tag. Start tags for PDAFoodList, FoodList and FoodInfo create fresh
 * holders, and their end tags attach each holder to its parent. So a FoodInfo pair goes into the
 * food vector, that vector into the current list, and the list into the result.
 */
package com.pelnotec.healthengage.comm;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

public class XML_PDAFoodListHandler extends HandlerBase {
	private static Logger logger = Logger.getLogger(XML_PDAFoodListHandler.class);

    /**
     * A parser may split one text node across several characters() calls, so the pieces are joined
     * here; entities such as &lt; arrive already decoded.
     */
    private StringBuffer accumulator = new StringBuffer();
    private PDAFoodList CurrentPDAFoodList = new PDAFoodList();
    private Vector FoodInfoVector = new Vector();
    /**
     * One food pair: index 0 comes from F01 and index 1 from F02.
     */
    private String[] FoodInfo = new String[2];
    public Vector PDAFoodListVector = new Vector();
    
	public void characters(char[] buffer, int start, int length) {
		accumulator.append(buffer, start, length);
	}
    
	public void startElement(String name, AttributeList attributes) {
		// Clearing here means a leaf end tag such as T1 sees only its own value.
		accumulator.setLength(0);

		name = name.trim();
		
		if (name.equalsIgnoreCase("PDAFoodList")) {
			CurrentPDAFoodList = new PDAFoodList();
		}

		if (name.equalsIgnoreCase("FoodList")) {
			FoodInfoVector = new Vector();
		}

		if (name.equalsIgnoreCase("FoodInfo")) {
			// A new array for each FoodInfo keeps the pairs distinct; reusing one array would make
			// every vector entry the same object.
			FoodInfo = new String[2];
		}
	}

    public void endElement(String name) {
    	name = name.trim();
    	
    	try {
	    	// Container end tags run before the text check so the early return below cannot skip
	    	// them.
	    	if (name.equalsIgnoreCase("PDAFoodList")) {
	    		PDAFoodListVector.addElement(CurrentPDAFoodList);
	    	}

	    	if (name.equalsIgnoreCase("FoodList")) {
	    		CurrentPDAFoodList.setFoodInfoVector(FoodInfoVector);
	    	}

	    	if (name.equalsIgnoreCase("FoodInfo")) {
	    		FoodInfoVector.addElement(FoodInfo);
	    	}
        	
    		String CurrentString = accumulator.toString();
    		
        	// Blank text or the word null leaves the field at its default; the packer writes a
        	// null string as the text null, so it loads back as unset.
        	if (CurrentString==null || CurrentString.trim().equals("") || CurrentString.equalsIgnoreCase("null")) { return; }
    		
    		CurrentString = CurrentString.trim();
    		
    		long longValue = 0;
    		GregorianCalendar calendar = null;
    		Date date = null;

	        // A value that Long.parseLong rejects throws, is caught below, and leaves that field
	        // at its default while parsing goes on.
	        if (name.equalsIgnoreCase("T1")) {
	        	longValue = Long.parseLong(CurrentString);
	        	CurrentPDAFoodList.setOwnerObjID(longValue);
	        }
	        
	        if (name.equalsIgnoreCase("T2")) {
	        	longValue = Long.parseLong(CurrentString);
	    		// The value is epoch milliseconds, turned into a calendar in the default time
	    		// zone.
	    		calendar = new GregorianCalendar();
	    		date = new Date(longValue);
	    		calendar.setTime(date);
	    		CurrentPDAFoodList.setCreateDate(calendar);
	        }

	        if (name.equalsIgnoreCase("T3")) {
	        	longValue = Long.parseLong(CurrentString);
	    		calendar = new GregorianCalendar();
	    		date = new Date(longValue);
	    		calendar.setTime(date);
	    		CurrentPDAFoodList.setLastUpdateDate(calendar);
	        }
	        
	        if (name.equalsIgnoreCase("T4")) {
	        	// The text is trimmed first, so leading and trailing spaces in the notes are lost.
	        	CurrentPDAFoodList.setNotes(CurrentString);
	        }
	        
	        if (name.equalsIgnoreCase("T5")) {
	        	longValue = Long.parseLong(CurrentString);
	        	CurrentPDAFoodList.setObjID(longValue);
	        }

	        if (name.equalsIgnoreCase("F01")) {
	        	FoodInfo[0] = CurrentString;
	        }

	        if (name.equalsIgnoreCase("F02")) {
	        	FoodInfo[1] = CurrentString;
	        }

    	} catch (Exception e) {
    		logger.debug("\n\n\nXML_PDAFoodListHandler.endElement() Error >>>>>>>>>>>");
    		e.printStackTrace();
    	}
    }

    //
    // warning, error, and fatalError methods from the ErrorHandler
    // interface 
    //
    public void warning(SAXParseException exception) { 
    	logger.debug("Warning: line " + exception.getLineNumber()
    		+ ": " + exception.getMessage());
    }
    
    public void error(SAXParseException exception) { 
    	System.err.println("ERROR: line " + exception.getLineNumber()
    		+ ": " + exception.getMessage());
    }
    
    /**
     * HandlerBase's default throws here; this override only prints the message.
     */
    public void fatalError(SAXParseException exception) { 
    	System.err.println("FATAL: line " + exception.getLineNumber()
    		+ ": " + exception.getMessage());
    }

}
