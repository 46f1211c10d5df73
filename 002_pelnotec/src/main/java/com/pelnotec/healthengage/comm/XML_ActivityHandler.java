/*
 * SAX callback handler that turns a sequence of Act elements into Activity objects collected in
 * ActivityVector. Character data is buffered in accumulator, cleared at every start tag and read
 * at each end tag to fill the field of CurrentActivity named by the tag, T1 through T8. A new
 * Activity is created on each Act start tag and appended on its end tag, so field tags must sit
 * inside an Act for their values to reach the Vector. A field that fails to parse is logged and
 * printed, and parsing of later fields continues.
 */
package com.pelnotec.healthengage.comm;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

/**
 * SAX handler that collects Activity elements into a Vector.
 * 
 */
public class XML_ActivityHandler extends HandlerBase {
	
	
    static Class cachedClass;
    
    private static Logger logger = Logger.getLogger( cachedClass == null
        ? ( cachedClass = loadClass( "com.pelnotec.healthengage.comm.XML_ActivityHandler" ) )
        : cachedClass );

	
	/**
	 * Holds the text seen since the last start tag; SAX may deliver one element's text in several
	 * characters calls, so the pieces are appended.
	 */
	private StringBuffer accumulator = new StringBuffer();
	
	
	/**
	 * Starts non-null so that field tags have a target, but anything set on it before the first
	 * Act start tag is discarded when that tag replaces the object.
	 */
	private Activity CurrentActivity = new Activity();
	public Vector ActivityVector = new Vector();

	public void characters( char[] buffer, int start, int length ) {

		accumulator.append( buffer, start, length );
	}

	public void startElement( String name, AttributeList attributes ) {

		// Because the buffer is cleared here, at an Act end tag it holds only the whitespace
		// between the last field and the closing tag.
		accumulator.setLength( 0 );

		name = name.trim();
		if( name.equalsIgnoreCase( "Act" ) ) {
			
			CurrentActivity = new Activity();
		}
	}

	public void endElement( String name ) {

		name = name.trim();

		try {
			
			
			
			if( name.equalsIgnoreCase( "Act" ) ) {

				// The Vector holds this same object; a fresh Activity is made only at the next Act
				// start tag.
				ActivityVector.addElement( CurrentActivity);

			}

			
			
			
			String CurrentString = accumulator.toString();
			// Empty, whitespace-only or literal "null" text leaves the field at its Activity
			// default; an Act end tag normally returns here, since its text is only whitespace.
			if (CurrentString == null || CurrentString.trim().equals("")
					|| CurrentString.equalsIgnoreCase("null"))
				return;

			CurrentString = CurrentString.trim();

			GregorianCalendar G = null;
			Date D = null;
			
			
			
			if (name.equalsIgnoreCase("T1"))
				CurrentActivity.setName(CurrentString);

			if (name.equalsIgnoreCase("T2")) {
				// Bad digits throw NumberFormatException into the catch below, and the field keeps
				// its previous value.
				int t = Integer.parseInt(CurrentString);
				CurrentActivity.setCategoryIndex(t);
			}

			if (name.equalsIgnoreCase("T3")) {
				int t = Integer.parseInt(CurrentString);
				CurrentActivity.setMinutes(t);
			}

			if (name.equalsIgnoreCase("T4")) {
				long  L = Long.parseLong(CurrentString);
							
				CurrentActivity.setOwnerObjID(L);

			}

			// T5 and T6 hold milliseconds since the epoch, the value written by Date.getTime().
			if (name.equalsIgnoreCase("T5")) {
				// create date
				long millis = Long.parseLong(CurrentString);
				// The calendar uses the default time zone, but it represents the same instant as
				// the stored milliseconds.
				G = new GregorianCalendar();
				D = new Date(millis);
				G.setTime(D);
				CurrentActivity.setCreateDate(G);
			}

			if (name.equalsIgnoreCase("T6")) {
				// last update date
				long millis = Long.parseLong(CurrentString);
				G = new GregorianCalendar();
				D = new Date(millis);
				G.setTime(D);
				CurrentActivity.setLastUpdateDate(G);
			}

			if (name.equalsIgnoreCase("T7")) {
				long  L = Long.parseLong(CurrentString);
							
				CurrentActivity.setObjID(L);

			}

			if (name.equalsIgnoreCase("T8")) {
				// Reads the text that StringBuffer.append(float) produced when the file was saved.
				float f = Float.parseFloat(CurrentString);
				CurrentActivity.setMetFactor(f);
			}

			
			

		}
		catch( Exception e ) {
			
			// The exception is swallowed so that one bad field does not stop the parse.
			logger.debug( "\n\n\nXML_ActivityHandler.endElement() Error >>>>>>>>>>>" );
			e.printStackTrace();
		}
	}

	/**
	 * Warnings go to the debug log, whereas error and fatalError below print to standard error.
	 */
	public void warning( SAXParseException e ) {
		logger.debug( new StringBuffer()
			.append( "Warning: line " )
			.append( e.getLineNumber() )
			.append( ": " )
			.append( e.getMessage() )
			.toString() );
	}

	/**
	 * Returning without throwing lets the parser carry on after a recoverable error.
	 */
	public void error( SAXParseException e ) {
		System.err.println( new StringBuffer()
			.append( "ERROR: line " )
			.append( e.getLineNumber() )
			.append( ": " )
			.append( e.getMessage() )
			.toString() );
	}

	public void fatalError( SAXParseException e ) {
		System.err.println( new StringBuffer()
			.append( "FATAL: line " )
			.append( e.getLineNumber() )
			.append( ": " )
			.append( e.getMessage() )
			.toString() );
	}

   static Class loadClass( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    
}
