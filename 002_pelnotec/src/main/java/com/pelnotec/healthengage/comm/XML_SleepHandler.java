/*
 * Rebuilds Sleep records from XML through SAX 1 callbacks for
 * XML_SleepPacker.buildSleepVectorFromXMLString, which reads SleepVector after the parse. Each Slp
 * start tag begins a new Sleep, and the T1 to T9 end tags set its fields from the text gathered
 * since the last start tag. The Slp end tag appends the record. Text that fails to parse is logged
 * and skipped, so one bad field does not stop the rest.
 */
package com.pelnotec.healthengage.comm;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

public class XML_SleepHandler extends HandlerBase {
	private static Logger logger = Logger.getLogger(XML_SleepHandler.class);

    /**
     * Joins text chunks, because SAX may deliver one node in several characters() calls.
     */
    private StringBuffer accumulator = new StringBuffer();
    /**
     * Public result, with records in document order; it is read after parse returns.
     */
    public Vector SleepVector = new Vector();
    private Sleep CurrentSleep = new Sleep();
    
	public void characters(char[] buffer, int start, int length) {
		accumulator.append(buffer, start, length);	
	}
	
	public void startElement(String name, AttributeList attributes) {
		// Reset at every start tag, so each end tag reads only the latest element's text.
		accumulator.setLength(0);

		name = name.trim();
		
		if (name.equalsIgnoreCase("Slp")) {
			CurrentSleep = new Sleep();
		}

	}

    public void endElement(String name) {
    	name = name.trim();
    	
    	try {
	    	// The record is appended before the text check so the early return cannot skip it.
	    	if (name.equalsIgnoreCase("Slp")) {
	    		SleepVector.addElement(CurrentSleep);
	    	}

    		String CurrentString = accumulator.toString();
    		
        	// Empty, blank or null text keeps the default; a null remark written by the packer
        	// comes back as the text null and is dropped here.
        	if (CurrentString==null || CurrentString.trim().equals("") || CurrentString.equalsIgnoreCase("null")) { return; }
    		
    		CurrentString = CurrentString.trim();
    		
    		long longValue = 0;
    		int intValue = 0;
    		GregorianCalendar calendar = null;
    		Date date = null;

	        // A NumberFormatException from any parse below is caught at the end, which leaves that
	        // field unset.
	        if (name.equalsIgnoreCase("T1")) {
	        	longValue = Long.parseLong(CurrentString);
	        	CurrentSleep.setObjID(longValue);
	        }

	        if (name.equalsIgnoreCase("T2")) {
	        	longValue = Long.parseLong(CurrentString);
	        	CurrentSleep.setOwnerObjID(longValue);
	        }

	        if (name.equalsIgnoreCase("T3")) {
	        	longValue = Long.parseLong(CurrentString);
	    		// Epoch milliseconds become a calendar in the default time zone.
	    		calendar = new GregorianCalendar();
	    		date = new Date(longValue);
	    		calendar.setTime(date);
	    		CurrentSleep.setCreateDate(calendar);
	        }

	        if (name.equalsIgnoreCase("T4")) {
	        	longValue = Long.parseLong(CurrentString);
	    		calendar = new GregorianCalendar();
	    		date = new Date(longValue);
	    		calendar.setTime(date);
	    		CurrentSleep.setLastUpdateDate(calendar);
	        }

	        if (name.equalsIgnoreCase("T5")) {
	        	// Values outside the int range make Integer.parseInt throw, so the type stays at
	        	// its default.
	        	intValue = Integer.parseInt(CurrentString);
	        	CurrentSleep.setSleepType(intValue);
	        }

	        if (name.equalsIgnoreCase("T6")) {
	        	intValue = Integer.parseInt(CurrentString);
	        	CurrentSleep.setSleepScore(intValue);
	        }

	        if (name.equalsIgnoreCase("T7")) {
	        	// Both T3 and T7 go to setCreateDate, so the one closing later wins; the packer
	        	// writes T7 after T3 with the same value.
	        	longValue = Long.parseLong(CurrentString);
	    		calendar = new GregorianCalendar();
	    		date = new Date(longValue);
	    		calendar.setTime(date);
	    		CurrentSleep.setCreateDate(calendar);
	        }

	        if (name.equalsIgnoreCase("T8")) {
	        	longValue = Long.parseLong(CurrentString);
	    		calendar = new GregorianCalendar();
	    		date = new Date(longValue);
	    		calendar.setTime(date);
	    		CurrentSleep.setEndDate(calendar);
	        }

	        if (name.equalsIgnoreCase("T9")) {
	        	// The remark is trimmed, so edge whitespace is not kept.
	        	CurrentSleep.setRemarks(CurrentString);
	        }

    	} catch (Exception e) {
    		logger.debug("\n\n\nXML_UserQuestionHandler.endElement() Error >>>>>>>>>>>");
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
    	// HandlerBase ignores recoverable errors by default; here they are printed to standard
    	// error.
    	System.err.println("ERROR: line " + exception.getLineNumber()
    		+ ": " + exception.getMessage());
    }
    
    public void fatalError(SAXParseException exception) { 
    	// This prints the error instead of throwing it as HandlerBase's default does.
    	System.err.println("FATAL: line " + exception.getLineNumber()
    		+ ": " + exception.getMessage());
    }

}
