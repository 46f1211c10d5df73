/*
 * Turns an XML document into a list of Insulin objects as a SAX parser calls back into this
 * handler. characters() gathers element text, startElement() clears that text and starts a fresh
 * Insulin on each <Insulin>, and endElement() either appends the finished object or copies the
 * trimmed text of a T1 to T34 tag into the matching setter. The text buffer and the current object
 * are shared across these callbacks, so they rely on the parser's start, text, end order. Callers
 * read InsulinVector once parsing has finished.
 */
package com.pelnotec.healthengage.comm;

import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

/**
 *  <p>Title: InsulinHandler.java</p>
 *  <p>Description: This class extends the SAX HandlerBase and is used along with the built-in SAXParser class to build
 *  a vector of Insulin objects. The tags T1 ... T34 map to the Insulin fields.</p>
 */
public class XML_InsulinHandler extends HandlerBase {

    private static Logger logger = Logger.getLogger(XML_InsulinHandler.class);
	/**
	 * SAX may deliver one element's text in several characters() calls, so the pieces are joined
	 * here and read only at the closing tag.
	 */
	private StringBuffer accumulator= new StringBuffer(); 
	
	/**
	 * Starts as a real object, so a T tag that comes before any <Insulin> is set on this instance
	 * instead of failing on null.
	 */
	private Insulin CurrentInsulin = new Insulin();
	//this Vector will store the Insulin elements (objects) 
	public Vector InsulinVector= new Vector(); 
    
	/**
	 * Appends only the given slice of the parser's buffer, because the array can hold unrelated
	 * characters outside start to start+length.
	 */
	public void characters(char[] buffer, int start,int length) {
		// accumulate the element's text here, later to be used by endElement()
		accumulator.append(buffer,start,length);
	}
       
	//identifies an open tag <...>
	public void startElement(String name, AttributeList attributes) {
		//re-initialize a StringBuffer
		accumulator.setLength(0);
		// The tag is compared case-insensitively after trimming, so <insulin> and <INSULIN> also
		// start a new object.
		name = name.trim();
	
		//when a new <Insulin> element begins create a new Insulin object
		if (name.equalsIgnoreCase("Insulin")) { 
			// A new object is made for each record, so records already added to InsulinVector are
			// never changed by later tags.
			CurrentInsulin = new Insulin();
		}	
	}
	
	//identifies a close tag </...>
	public void endElement(String name) {
		// The buffer is not cleared here, so at </Insulin> it still holds the last child's text;
		// since "Insulin" matches no T tag, that text has no effect.
		name = name.trim();
		
		// Any parse failure is caught per closing tag, so a bad number leaves only that one field
		// at its default and parsing goes on.
		try {			
			// The record is added before the text check below, so an <Insulin> with no usable text
			// is still added.
			if (name.equalsIgnoreCase("Insulin")) {
				// when </Insulin> occurs add the recently built Insulin object to InsulinVector
				InsulinVector.addElement(CurrentInsulin);				
			}	
			//any thing within the start tag <...> and the end tag </...>
			String CurrentString = accumulator.toString();
			// Empty text, whitespace only, or the word "null" in any case leaves the field unset
			// on the current object.
			if (CurrentString == null || CurrentString.trim().equals("") || CurrentString.equalsIgnoreCase("null")) {
				return;
			}
	   	    CurrentString = CurrentString.trim();

            // G and D are only filled by the date tags T3, T4, T10 and T11.
            GregorianCalendar G = null; 
	   	    java.util.Date D = null;

	   	    // Each tag is tested on its own with no else, but one name can match at most one
	   	    // branch.
	   	    if (name.equalsIgnoreCase("T1")) {
                long L = Long.parseLong(CurrentString);
                CurrentInsulin.setObjID(L);
			}

	   	    if (name.equalsIgnoreCase("T2")) {
                long L = Long.parseLong(CurrentString);
                CurrentInsulin.setOwnerObjID(L);
			}
            
	   	    if (name.equalsIgnoreCase("T3")) {
		   	    // Date tags carry milliseconds since the epoch; for example "1000" becomes a
		   	    // calendar set one second after 1970-01-01 UTC, shown in the default time zone.
		   	    long millis = Long.parseLong(CurrentString);
		    	G = new GregorianCalendar();
		    	D = new java.util.Date(millis);
		    	G.setTime(D);
                CurrentInsulin.setCreateDate(G);
			}

	   	    if (name.equalsIgnoreCase("T4")) {
		   	    long millis = Long.parseLong(CurrentString);
		    	G = new GregorianCalendar();
		    	D = new java.util.Date(millis);
		    	G.setTime(D);
                CurrentInsulin.setLastUpdateDate(G);
			}

	   	    if (name.equalsIgnoreCase("T5")) {
                CurrentInsulin.setInsulinName(CurrentString);
			}	
	   	    if (name.equalsIgnoreCase("T6")) {
                // Float.parseFloat accepts forms such as "2.5" or "1e1", and a value like "abc"
                // throws and is logged below.
                float f = Float.parseFloat(CurrentString);
                CurrentInsulin.setActualDosageQty(f);
			}	
            
	   	    if (name.equalsIgnoreCase("T7")) {
                // Index tags must be plain integers; "3.0" makes Integer.parseInt throw, so the
                // field keeps its default.
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setActualDosageUnitIndex(t);
			}	
	   	    if (name.equalsIgnoreCase("T8")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setTimePeriodIndex(t);
			}	
			
	   	    if (name.equalsIgnoreCase("T9")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setInjectionSiteIndex(t);
			}	
            
	   	    if (name.equalsIgnoreCase("T10")) {
		   	    long millis = Long.parseLong(CurrentString);
		    	G = new GregorianCalendar();
		    	D = new java.util.Date(millis);
		    	G.setTime(D);
                CurrentInsulin.setDispenseDate(G);
			}

	   	    if (name.equalsIgnoreCase("T11")) {
		   	    long millis = Long.parseLong(CurrentString);
		    	G = new GregorianCalendar();
		    	D = new java.util.Date(millis);
		    	G.setTime(D);
                CurrentInsulin.setStopDate(G);
			}
            
	   	    if (name.equalsIgnoreCase("T12")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setInsulinTypeIndex(t);
			}	
	   	    if (name.equalsIgnoreCase("T13")) {
                float f = Float.parseFloat(CurrentString);
                CurrentInsulin.setDosageQty01(f);
			}
	   	    if (name.equalsIgnoreCase("T14")) {
                float f = Float.parseFloat(CurrentString);
                CurrentInsulin.setDosageQty02(f);
			}
	   	    if (name.equalsIgnoreCase("T15")) {
                float f = Float.parseFloat(CurrentString);
                CurrentInsulin.setDosageQty03(f);
			}
			
	   	    if (name.equalsIgnoreCase("T16")) {
                float f = Float.parseFloat(CurrentString);
                CurrentInsulin.setDosageQty04(f);
			}
			
	   	    if (name.equalsIgnoreCase("T17")) {
                float f = Float.parseFloat(CurrentString);
                CurrentInsulin.setDosageQty05(f);
			}
			
	   	    if (name.equalsIgnoreCase("T18")) {
                float f = Float.parseFloat(CurrentString);
                CurrentInsulin.setDosageQty06(f);
			}	
	   	    if (name.equalsIgnoreCase("T19")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setDosageUnitIndex01(t);
			}	
	   	    if (name.equalsIgnoreCase("T20")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setDosageUnitIndex02(t);
			}	
	   	    if (name.equalsIgnoreCase("T21")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setDosageUnitIndex03(t);
			}	
	   	    if (name.equalsIgnoreCase("T22")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setDosageUnitIndex04(t);
			}	
	   	    if (name.equalsIgnoreCase("T23")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setDosageUnitIndex05(t);
			}	
	   	    if (name.equalsIgnoreCase("T24")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setDosageUnitIndex06(t);
			}	
            
	   	    // T25 to T32 are hour and minute pairs kept as separate integers, and no range is
	   	    // checked here.
	   	    if (name.equalsIgnoreCase("T25")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setStartWorkingHour(t);
			}
	   	    if (name.equalsIgnoreCase("T26")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setStartWorkingMinute(t);
			}
            
	   	    if (name.equalsIgnoreCase("T27")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setWorkBestFromHour(t);
			}
	   	    if (name.equalsIgnoreCase("T28")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setWorkBestFromMinute(t);
			}
            
	   	    if (name.equalsIgnoreCase("T29")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setWorkBestToHour(t);
			}
	   	    if (name.equalsIgnoreCase("T30")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setWorkBestToMinute(t);
			}
            
	   	    if (name.equalsIgnoreCase("T31")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setEndAfterHour(t);
			}
	   	    if (name.equalsIgnoreCase("T32")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setEndAfterMinute(t);
			}
            
            
	   	    if (name.equalsIgnoreCase("T33")) {
                int t = Integer.parseInt(CurrentString);
                CurrentInsulin.setInsulinEventTypeIndex(t);
			}
            
	   	    if (name.equalsIgnoreCase("T34")) {
                float f = Float.parseFloat(CurrentString);
                CurrentInsulin.setInsulinExtendedBolusDuration(f);
			}
		} catch (Exception e) {
		    // The stack trace goes to standard error while only the marker line goes to the
		    // logger.
		    logger.debug("\n\n\nXML_InsulinHandler.endElement() Error >>>>>>>>>>>");
		    e.printStackTrace(); 
		}
	}

	/**
	 * Warnings are only logged at debug level and never stop the parse.
	 */
	public void warning(SAXParseException e) {
	    logger.debug("Warning: line " + e.getLineNumber() + ": " + e.getMessage());
	}

	public void error(SAXParseException e) {
	    System.err.println("ERROR: line " + e.getLineNumber() + ": "	+ e.getMessage());
	}

	/**
	 * Only prints the message and does not rethrow, so whether parsing stops after a fatal error
	 * is up to the parser.
	 */
	public void fatalError(SAXParseException e) {
	    System.err.println("FATAL: line " + e.getLineNumber() + ": " + e.getMessage());
	}
		
}
