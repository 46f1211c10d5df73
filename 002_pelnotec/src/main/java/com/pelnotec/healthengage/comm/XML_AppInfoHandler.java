/*
 * SAX callback handler that fills one AppInfo from the child tags of an AppInfo element. Text
 * between tags is buffered in accumulator and cleared on every start tag. Each end tag whose name
 * matches a known field, ignoring case, parses that text into the field. The integer flags use
 * Integer.parseInt, and startDay is passed as a long to HelpTool.TimeConverter.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.util.HelpTool;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

/**
 * SAX handler that reads an AppInfo element.
 * 
 */
public class XML_AppInfoHandler extends HandlerBase {
	
	
    static Class cachedClass;
    
    private static Logger logger = Logger.getLogger( cachedClass == null
        ? ( cachedClass = loadClass( "com.pelnotec.healthengage.comm.XML_AppInfoHandler" ) )
        : cachedClass );

	
	/**
	 * Collects the text since the last start tag, possibly across several characters calls.
	 */
	private StringBuffer accumulator = new StringBuffer();
	
	
	/**
	 * A new AppInfo replaces this object at each AppInfo start tag, so if there are several
	 * AppInfo elements, only the values read after the last one remain.
	 */
	public AppInfo appInfo = new AppInfo();

	public void characters( char[] buffer, int start, int length ) {

		accumulator.append( buffer, start, length );
	}

	public void startElement( String name, AttributeList attributes ) {

		accumulator.setLength( 0 );

		name = name.trim();
		if( name.equalsIgnoreCase( "AppInfo" ) ) {
			
			appInfo = new AppInfo();
		}
	}

	public void endElement( String name ) {

		name = name.trim();

		try {
			
			
			
			if( name.equalsIgnoreCase( "AppInfo" ) ) {

			}

			


			// The literal text null, as written for a missing startDay, leaves the field
			// untouched. The text is not trimmed, so values must be written without surrounding
			// whitespace or parseInt throws and that field is skipped.
			if (accumulator.toString().equalsIgnoreCase("null"))
				return;

			

			if (name.equalsIgnoreCase("isFirstTimeUse")) {
				
				int t = Integer.parseInt(accumulator.toString());
				appInfo.setIsFirstTimeUse(t);
			}
			
			
			
			if (name.equalsIgnoreCase("isExpired")) {
				
				int t = Integer.parseInt(accumulator.toString());
				appInfo.setIsExpired(t);
			}
			
			
			if (name.equalsIgnoreCase("isLicensed")) {
				
				int t = Integer.parseInt(accumulator.toString());
				appInfo.setIsLicensed(t);
			}
			
			
			if (name.equalsIgnoreCase("typeApp")) {
				
				int t = Integer.parseInt(accumulator.toString());
				appInfo.setTypeApp(t);
			}
					
			
			if (name.equalsIgnoreCase("isPDAEnabled")) {
				
				int t = Integer.parseInt(accumulator.toString());
				appInfo.setIsPDAEnabled(t);
			}
			
			
			if (name.equalsIgnoreCase("startDay")) {
				// start day
				long second = 0;
				// Text of five characters or fewer sets Start_Day to null; for example, "0" clears
				// it, while a 13-digit millisecond value is converted.
				if(accumulator.toString()!=null&&accumulator.toString().length()>5){
					
					second = Long.parseLong(accumulator.toString());
					appInfo.setStart_Day(
							HelpTool.TimeConverter(second));
				}
				else
					appInfo.setStart_Day(null);
				
			}
			
			
		
			
			if (name.equalsIgnoreCase("daysLeft")) {
				
				int t = Integer.parseInt(accumulator.toString());
				appInfo.setDaysLeft(t);
			}
			
			if (name.equalsIgnoreCase("LandFIndex")) {
				
				int t = Integer.parseInt(accumulator.toString());
				appInfo.setLandFIndex(t);
			}

			

		}
		catch( Exception e ) {
			
			// Swallowing the exception keeps the remaining fields parsing after one bad value.
			logger.debug( "\n\n\nXMLAppInfoHandler.endElement() Error >>>>>>>>>>>" );
			e.printStackTrace();
		}
	}

	/**
	 * Warnings go to the debug log; error and fatalError print to standard error.
	 */
	public void warning( SAXParseException e ) {
		logger.debug( new StringBuffer()
			.append( "Warning: line " )
			.append( e.getLineNumber() )
			.append( ": " )
			.append( e.getMessage() )
			.toString() );
	}

	public void error( SAXParseException e ) {
		System.err.println( new StringBuffer()
			.append( "ERROR: line " )
			.append( e.getLineNumber() )
			.append( ": " )
			.append( e.getMessage() )
			.toString() );
	}

	/**
	 * Prints the message and returns without rethrowing.
	 */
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
