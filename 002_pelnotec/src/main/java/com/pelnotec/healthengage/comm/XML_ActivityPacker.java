/*
 * Converts a Vector of Activity objects to and from an XML text file, encrypted with CryptoTool
 * when ConstantsStore.encryptPersonalData is set. Saving builds the XML with T1 to T8 child tags
 * for each Act, encrypts it if required and writes it in one piece. Loading reads the whole file,
 * decrypts it and hands the text to a SAX parse driven by XML_ActivityHandler. The tag names and
 * value formats written here must match those the handler reads: numbers as decimal text and dates
 * as epoch milliseconds.
 */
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

public class XML_ActivityPacker {
    static Class cachedClass;

    
    private static Logger logger = Logger.getLogger( cachedClass == null
        ? ( cachedClass = loadClass( "com.pelnotec.healthengage.comm.XML_ActivityPacker" ) )
        : cachedClass );
        
	public static Vector loadActivityVector( String filename )throws Exception{
		
		
		String xmlLine = null;
		
		
		FileInputStream fileIn = new FileInputStream( filename );
		BufferedInputStream bufferedIn = new BufferedInputStream( fileIn );
		
		int length = bufferedIn.available();
		byte[] buffer = new byte[ length ];
		
		bufferedIn.read( buffer );	
		
		bufferedIn.close();
		
		
		// Bytes are decoded with the platform default charset, the same default that FileWriter
		// uses when saving.
		xmlLine = new String( buffer );
		
		
		// If decryption fails, the error is logged and the text is parsed as read, so a file saved
		// without encryption still loads.
		if( ConstantsStore.encryptPersonalData ){String decrypted = null;try {CryptoTool cryptoTool = new CryptoTool();decrypted = cryptoTool.decrypt( xmlLine );
				xmlLine = decrypted;
			}
			catch( Exception e ){logger.debug( new StringBuffer()
					.append( "Fail to decrypt xmlLine \n" )
					.append( e )
					.toString() );
				}
		       }
		
		return buildActivityVectorFromXMLString( xmlLine );
	 }
	
	
	public static String buildXMLStringFromActivityVector( Vector V)throws Exception{
		
		logger.debug("\nXML_ActivityPacker.buildXMLStringFromActivityVector() Begin ......................");

		

		// Null or empty input yields "<XML></XML>", which parses back to an empty Vector.
		if( V == null || V.size() == 0 ) {

			logger.debug( new StringBuffer()
				.append( "\nXML_ActivityPacker.buildXMLStringFromActivityVector() : " )
				.append( "Input Vector is null or empty !!!" )
				.toString() );

			return new StringBuffer()
				.append( "<XML>" )
				.append( "</XML>" )
				.toString();
		}

		// Preallocates two million characters so that long lists append without repeated regrowth.
		StringBuffer line = new StringBuffer(2000000);
		Activity CurrentActivity = null;
		
		line.append("<XML>\n");
				
		
		for( int i = 0; i < V.size(); i++ ) {

			CurrentActivity = ( Activity )V.elementAt( i );
            
			
			line.append("\n<Act>\n");
			
		
			// Only the name is free text, so only it goes through escapeXml; the other fields are
			// numbers.
			line.append( new StringBuffer()
					.append( "<T1>" )
					.append( escapeXml( CurrentActivity.getName() ) )
					.append( "</T1>" )
					.toString() );
			
			
			
			line.append( new StringBuffer()
					.append( "<T2>" )
					.append( CurrentActivity.getCategoryIndex())
					.append( "</T2>" )
					.toString() );
			
			
			
			line.append( new StringBuffer()
					.append( "<T3>" )
					.append( CurrentActivity.getMinutes())
					.append( "</T3>" )
					.toString() );
			
			
			
			line.append( new StringBuffer()
					.append( "<T4>" )
					.append( CurrentActivity.getOwnerObjID())
					.append( "</T4>" )
					.toString() );
			
			// Written as epoch milliseconds; getCreateDate and getLastUpdateDate must be non-null
			// here, or a NullPointerException ends the build.
			line.append( new StringBuffer()
					.append( "<T5>" )
					.append( CurrentActivity.getCreateDate().getTime().getTime())
					.append( "</T5>" )
					.toString() );
			
			
			line.append( new StringBuffer()
					.append( "<T6>" )
					.append( CurrentActivity.getLastUpdateDate().getTime().getTime())
					.append( "</T6>" )
					.toString() );
			
			
			line.append( new StringBuffer()
					.append( "<T7>" )
					.append( CurrentActivity.getObjID())
					.append( "</T7>" )
					.toString() );
			
			
			// The float is written with StringBuffer.append(float), whose text Float.parseFloat
			// reads back in the handler.
			line.append( new StringBuffer()
					.append( "<T8>" )
					.append( CurrentActivity.getMetFactor())
					.append( "</T8>" )
					.toString() );
			
			line.append("\n</Act>\n");
			
			
		}
		
		line.append("\n</XML>");
		

		logger.debug("XML_ActivityPacker.buildXMLStringFromActivityVector() End ......................\n");
		
		return line.toString();
	}
	
	
	// Escapes markup characters so free text stays valid XML content; null is written as "null".
	private static String escapeXml( String text ) {
		
		String value = String.valueOf( text );
		StringBuffer escaped = new StringBuffer( value.length() );
		// For example, "A&B<C" becomes "A&amp;B&lt;C"; the SAX parser turns these entities back
		// into characters on load.
		for( int i = 0; i < value.length(); i++ ) {
			char c = value.charAt( i );
			if( c == '&' ) {
				escaped.append( "&amp;" );
			}
			else if( c == '<' ) {
				escaped.append( "&lt;" );
			}
			else if( c == '>' ) {
				escaped.append( "&gt;" );
			}
			else {
				escaped.append( c );
			}
		}
		return escaped.toString();
	}
	
	
	public static void saveActivityVector( Vector V, String filename )throws Exception{
		
	
			
			String line = null;
			line = buildXMLStringFromActivityVector( V );
			// A null build result aborts with an exception before the file is opened, leaving any
			// existing file untouched.
			if( line == null ) {
				throw new Exception();
			}
			
			
			if( ConstantsStore.encryptPersonalData ){

				
				CryptoTool cryptoTool = new CryptoTool();
				String encrypted = cryptoTool.encrypt( line );							
				line = encrypted;
				
			}

			
			// FileWriter truncates an existing file, so the file is replaced as a whole.
			BufferedWriter bw = new BufferedWriter( new FileWriter( filename ) );
			bw.write( line );
			bw.flush();
			bw.close();
		
		
     }
	
	
	 public static Vector buildActivityVectorFromXMLString( String line )throws Exception{
			
			
			// The parser is non-validating and has both kinds of external entity turned off, so it
			// reads only the given string.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setValidating( false );
			spf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
			spf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
			SAXParser sp = spf.newSAXParser();
			InputSource input = new InputSource( new StringReader( line ) );
			XML_ActivityHandler xhandler = new XML_ActivityHandler();
			sp.parse( input, xhandler );

			// Returns the handler's own Vector; it is empty if the text contained no Act element.
			return xhandler.ActivityVector;			
		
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
