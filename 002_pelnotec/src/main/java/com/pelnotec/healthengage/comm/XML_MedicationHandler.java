/*
 * SAX callback handler that rebuilds a Vector of Medication objects from the XML written by
 * XML_MedicationPacker. Text between tags is gathered in a shared buffer that each opening tag
 * clears. A Med opening tag starts a fresh Medication, and each closing T1 to T12 tag parses the
 * gathered text into one of its fields. The closing Med tag appends the object to
 * MedicationVector. A value that fails to parse is logged and skipped, so that field keeps
 * whatever the Medication already held.
 */
package com.pelnotec.healthengage.comm;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

public class XML_MedicationHandler extends HandlerBase 
{
	private static Logger logger = Logger.getLogger(XML_MedicationHandler.class);
	
	/**
	 * The parser may deliver one value across several characters calls, so the chunks are appended
	 * here and read only at the closing tag.
	 */
	private StringBuffer accumulator = new StringBuffer(); 

	private Medication CurrentMed;
	
	public Vector MedicationVector;
	
	
	public XML_MedicationHandler()
	{
		CurrentMed = new Medication();
		MedicationVector = new Vector();
	}
	
  public void characters( char[] buffer, 
		                  int start, 
		                  int length ) 
  {
    accumulator.append( buffer, start, length );
  }

  public void startElement( String name, 
		                    AttributeList attributes ) 
  {
	  
	accumulator.setLength(0);
    name=name.trim();
	 
    if(name.equalsIgnoreCase("Med"))
	{
		// A new object for each Med keeps the vector entries separate; reusing one object would
		// make every entry the same Medication.
		CurrentMed = new Medication();
	}
	  
  }


  public void endElement( String name ) 
  {
	  
	  name=name.trim();

	  try
	  {		
		  if(name.equalsIgnoreCase("Med"))
		  {		  		
			 MedicationVector.addElement(CurrentMed); 
		  }	  
		  String CurrentString = accumulator.toString();	
		  // Blank text and the literal null, in any case, leave the field untouched. This is how
		  // the null written for a missing medication name is read back.
		  if(CurrentString == null || CurrentString.trim().equals("") 
		  || CurrentString.equalsIgnoreCase("null"))
		  {
			return;
		  }
		  CurrentString = CurrentString.trim();
		  GregorianCalendar G = null;
		  Date D = null;
		  // Tag names are trimmed and matched ignoring case, and only exact matches count, so T1
		  // does not also catch T10 to T12.
		  if(name.equalsIgnoreCase("T1"))
		  {
			long L = Long.parseLong(CurrentString);
            CurrentMed.setOwnerObjID(L);
		  }
		  if(name.equalsIgnoreCase("T2"))
		  {
			// The value is epoch milliseconds, e.g. 86400000 is one day
			// after the epoch.
			long millis = Long.parseLong(CurrentString);
			G = new GregorianCalendar();
			D = new Date(millis);
			G.setTime(D);
			CurrentMed.setCreateDate(G);
		  }
		  if(name.equalsIgnoreCase("T3"))
		  {
			long millis = Long.parseLong(CurrentString);
			G = new GregorianCalendar();
			D = new Date(millis);
			G.setTime(D);
			CurrentMed.setLastUpdateDate(G);
		    }
		  if(name.equalsIgnoreCase("T4"))
		  {
			CurrentMed.setMedicationName(CurrentString);
		  }
		  if(name.equalsIgnoreCase("T5"))
		  {
			long millis = Long.parseLong(CurrentString);
			G = new GregorianCalendar();
			D = new Date(millis);
			G.setTime(D);
			CurrentMed.setDispenseDate(G);
		  }
		  if(name.equalsIgnoreCase("T6"))
		  {
			long millis = Long.parseLong(CurrentString);
			G = new GregorianCalendar();
			D = new Date(millis);
			G.setTime(D);
			CurrentMed.setStopDate(G);
		  }		
		  if(name.equalsIgnoreCase("T7"))
		  {
			float f = Float.parseFloat(CurrentString);
			CurrentMed.setDosageQty(f);
		  }
		  if(name.equalsIgnoreCase("T8"))
		  {
			int t = Integer.parseInt(CurrentString);
			CurrentMed.setDosageUnit(t);
		  }
		  if(name.equalsIgnoreCase("T9"))
		  {
			int t = Integer.parseInt(CurrentString);
			CurrentMed.setFqQty(t);
		  }
		  if(name.equalsIgnoreCase("T10"))
		  {
			int t = Integer.parseInt(CurrentString);
			CurrentMed.setFqUnit(t);
		  }
		  if(name.equalsIgnoreCase("T11"))
		  {
			int t = Integer.parseInt(CurrentString);
			CurrentMed.setType(t);
		  }
		  if(name.equalsIgnoreCase("T12"))
		  {
			long L = Long.parseLong(CurrentString);
            CurrentMed.setObjID(L);
		  }
	  }catch(Exception e){
		 logger.debug("\n\n\nXML_MedicationHandler.endElement() Error >>>>>>>>>>>");
		 e.printStackTrace();
	  }
  }

  /** Error handler to report errors and warnings */
  public void warning(SAXParseException e) 
  {
	logger.debug("Warning: line " + e.getLineNumber() +
			": " + e.getMessage());
  }

  /** Error handler to report errors and warnings */
  public void error(SAXParseException e) 
  {
	// Errors are only printed to standard error. fatalError does not rethrow the way HandlerBase's
	// default does.
	System.err.println("ERROR: line " + e.getLineNumber() +
						": " + e.getMessage());
  }

  /** Error handler to report errors and warnings */
  public void fatalError(SAXParseException e) 
  {
	System.err.println("FATAL: line " + e.getLineNumber() +
						   ": " + e.getMessage());
  }
	
}
