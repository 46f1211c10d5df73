/*
 * Reads and writes one AppInfo as a small XML document, encrypted with CryptoTool when
 * ConstantsStore.encryptPersonalData is set. Saving builds the text with
 * buildXMLStringFromAppInfo, encrypts it if required and overwrites the file. Loading reads the
 * file, tries to decrypt it and parses the result with XML_AppInfoHandler. The tag names written
 * here must match those the handler compares, ignoring case.
 */
package com.pelnotec.healthengage.comm;

import com.pelnotec.healthengage.security.CryptoTool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.GregorianCalendar;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.Logger;
import org.xml.sax.InputSource;

public class XML_AppInfoPacker {
    static Class cachedClass;

    
    private static Logger logger = Logger.getLogger( cachedClass == null
        ? ( cachedClass = loadClass( "com.pelnotec.healthengage.comm.XML_AppInfoPacker" ) )
        : cachedClass );
        
	public static AppInfo loadAppInfo( String filename )throws Exception{
		
		
		String xmlLine = null;
		
		
		FileInputStream fileIn = new FileInputStream( filename );
		BufferedInputStream bufferedIn = new BufferedInputStream( fileIn );
		
		int length = bufferedIn.available();
		byte[] buffer = new byte[ length ];
		
		bufferedIn.read( buffer );	
		
		bufferedIn.close();
		
		
		// Decoded with the platform default charset, matching the FileWriter used by saveAppInfo.
		xmlLine = new String( buffer );
		
		
    	// On a decrypt failure the error is only logged and the raw text is parsed, so unencrypted
    	// files still load.
    	if( ConstantsStore.encryptPersonalData ) {

    		

    		String decrypted = null;

    		try {
			
	    		CryptoTool cryptoTool = new CryptoTool();
	    		decrypted = cryptoTool.decrypt( xmlLine );
	    		
	    		xmlLine = decrypted;
			
    		}
    		catch( Exception e ) {
    			logger.debug( new StringBuffer()
    				.append( "Fail to decrypt xmlLine \n" )
    				.append( e )
    				.toString() );
    		}
    	}

		
		return buildAppInfoFromXMLString( xmlLine );
	 }
	
	
	
	public static void saveAppInfo( AppInfo AI, String filename )throws Exception{
		
		
			String line = null;
			
			line = buildXMLStringFromAppInfo(AI);
			
			// A null result leaves any existing file untouched.
			if( line == null ) {
				return;
			}
			
			if( ConstantsStore.encryptPersonalData ) {

		    		CryptoTool cryptoTool = new CryptoTool();
		    		String encrypted = cryptoTool.encrypt( line );
		    		
		    		line = encrypted;
	    		
	    	}
			
			
			// FileWriter truncates any existing file, so the whole document is replaced.
			BufferedWriter bw = new BufferedWriter( new FileWriter( filename ) );
			bw.write( line );
			bw.flush();
			bw.close();
		
		
     }
	
	
	 public static AppInfo buildAppInfoFromXMLString( String line )throws Exception{
			
			
			// The parser is non-validating and external entities are turned off, so only the given
			// string is parsed.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setValidating( false );
			spf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			spf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			SAXParser sp = spf.newSAXParser();
			InputSource input = new InputSource( new StringReader( line ) );
			XML_AppInfoHandler xhandler = new XML_AppInfoHandler();
			sp.parse( input, xhandler );

			// If the text has no AppInfo element, the handler's initial, freshly constructed
			// AppInfo is returned.
			return xhandler.appInfo;			
		
	 }
	 
	 
	 public static String buildXMLStringFromAppInfo( AppInfo AI )throws Exception{
			
		
			// A null AppInfo is written as an empty document, which loads back as a freshly
			// constructed AppInfo.
			if( AI== null ) {

				logger.debug(
						"\n\nXMLPack.buildXMLStringFromAppInfo(): " + "AppInfo is null !");
				
				return "<XML></XML>";
				
			}

			GregorianCalendar gc = null;
			String line = "<XML>\n";
			
			
			line += ("<AppInfo>" + "\n");

				line += "<isFirstTimeUse>";
				line += AI.getIsFirstTimeUse();
				line += "</isFirstTimeUse>" + "\n";
				
				line += "<isExpired>";
				line += AI.getIsExpired();
				line += "</isExpired>" + "\n";
				
				line += "<isLicensed>";
				line += AI.getIsLicensed();
				line += "</isLicensed>" + "\n";
				
				line += "<typeApp>";
				line += AI.getTypeApp();
				line += "</typeApp>" + "\n";
				
				line += "<isPDAEnabled>";
				line += AI.getIsPDAEnabled();
				line += "</isPDAEnabled>" + "\n";
				
				
				gc = AI.getStart_Day();
				// A missing start day is written as the literal null, which the handler skips, so
				// the field keeps its default on load.
				if(gc != null) {
					// Epoch milliseconds are long enough to pass the handler's
					// more-than-five-characters check.
					line += "<startDay>" + gc.getTime().getTime()
							+ "</startDay>" + "\n";
				} else
					line += "<startDay>" + "null" + "</startDay>" + "\n";

				line += "<daysLeft>";
				line += AI.getDaysLeft();
				line += "</daysLeft>" + "\n";
				
				
				line += "<LandFIndex>";
				line += AI.getLandFIndex();
				line += "</LandFIndex>" + "\n";
				
			line += ("</AppInfo>" + "\n");
			
			line += "</XML>";
			
		
			
			return line;
			
			
		}

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError so the static logger
     * initializer can call it.
     */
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
