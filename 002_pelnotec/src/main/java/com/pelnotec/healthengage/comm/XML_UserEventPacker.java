/*
 * Converts a Vector of UserEvent objects to and from a tag-per-field XML text and keeps that text
 * in a file, passing it through CryptoTool when ConstantsStore.encryptPersonalData is set. Saving
 * builds the string, optionally encrypts it and writes it out; loading reads the bytes, optionally
 * decrypts them, then runs a SAX parse with XML_UserEventHandler, whose public UserEventVector is
 * returned. Both directions must agree on the encryption flag and on the element names UsrEvt, VV,
 * Value, IndexString, U, T1 to T14 and V1 to V10, which the handler maps back to setters.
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
import com.pelnotec.healthengage.util.HelpTool;

public class XML_UserEventPacker {
    private static Logger logger = Logger.getLogger(XML_UserEventPacker.class);

    /**
     * This is the default constructor.
     */
    public XML_UserEventPacker() {
        super();
    }

    /**
     * Reads the given file, decrypts it if personal data is encrypted, and parses it.
     *
     * @param filename The file to read.
     * @return UserEventVector
     * @exception Exception
     */
    public static Vector loadUserEventVector(String filename) throws Exception
    {
        String xmlLine = null;
        // The whole file is taken in one read into a buffer sized by available(), then decoded
        // with the platform default charset.
        FileInputStream in = new FileInputStream(filename);
        BufferedInputStream BIn = new BufferedInputStream(in);
        byte[] buffer = new byte[BIn.available()];
        BIn.read( buffer );
        BIn.close();
        xmlLine = new String(buffer);
        if( ConstantsStore.encryptPersonalData )
        {
            try {
                CryptoTool CT = new CryptoTool();
                xmlLine  = CT.decrypt(xmlLine);
            } catch(Exception e) {
                // A decryption failure is only logged, and the undecrypted text still goes to the
                // parser.
                logger.debug("Fail to decrypt xmlLine \n"+ e );
            }
        }

        return buildUserEventVectorFromXMLString( xmlLine );
    }

    /**
     * Builds the XML string for the given UserEvent vector.
     *
     * @param V The UserEvent vector.
     * @return xmlLine
     * @exception Exception
     */
    public static String buildXMLStringFromUserEventVector(Vector V) throws Exception
    {
        // A null or empty input yields a bare root element, which parses back to an empty vector.
        if ( V == null || V.size() == 0 )
        {
            logger.debug("\nXML_UserEventPacker.buildXMLStringFromUserEventVector() : Input Vector is null or empty !!!");
            return "<XML></XML>";
        }

        // 20000 is only the starting capacity; the buffer grows as events are appended.
        StringBuffer line = new StringBuffer(20000);
        line.append( "<XML>\n" );

        UserEvent CurrentUserEvent = null;
        for ( int i=0; i < V.size(); i++ )
        {

            // Every element must be a UserEvent, or the cast throws ClassCastException and nothing
            // is returned.
            CurrentUserEvent = (UserEvent) V.elementAt(i);

            line.append( "\n<UsrEvt>" );

            // Tag names and their order must match the T and V mappings in XML_UserEventHandler.
            // Text values are escaped so that < and & survive the round trip.
            line.append( "\n<T1>" + CurrentUserEvent.getObjID() + "</T1>" );
            line.append( "\n<T2>" + CurrentUserEvent.getOwnerObjID() + "</T2>" );
            // Dates are written as epoch milliseconds, so a calendar at 2 January 1970 00:00 UTC
            // gives 86400000. Each date getter, getEventValueVector and getIndexValueStringVector
            // must return non-null, or a NullPointerException stops the whole build.
            line.append( "\n<T3>" + CurrentUserEvent.getCreateDate().getTime().getTime() + "</T3>" );
            line.append( "\n<T4>" + CurrentUserEvent.getLastUpdateDate().getTime().getTime() + "</T4>" );
            // Booleans print as true or false; the handler compares them ignoring case and reads
            // anything else as false.
            line.append( "\n<T5>" + CurrentUserEvent.getVisible() + "</T5>" );
            // Text that is empty or reads as null is skipped by the handler, so such a field comes
            // back without its setter being called.
            line.append( "\n<T6>" + HelpTool.xmlEscape(CurrentUserEvent.getEventName()) + "</T6>" );
            line.append( "\n<T7>" + CurrentUserEvent.getBaseDate().getTime().getTime() + "</T7>" );
            line.append( "\n<T8>" + CurrentUserEvent.getOccurenceIndex() + "</T8>" );
            line.append( "\n<T9>" + CurrentUserEvent.getOccurenceValue() + "</T9>" );
            line.append( "\n<T10>" + CurrentUserEvent.getRemindMe() + "</T10>" );
            line.append( "\n<T11>" + HelpTool.xmlEscape(CurrentUserEvent.getDescription()) + "</T11>" );
            line.append( "\n<T12>" + HelpTool.xmlEscape(CurrentUserEvent.getRemarks()) + "</T12>" );
            line.append( "\n<T13>" + CurrentUserEvent.getEventDate().getTime().getTime() + "</T13>" );
            line.append( "\n<T14>" + CurrentUserEvent.getEventType() + "</T14>" );

            line.append( "\n<VV>" );

            UserEventValue CurrentEventValue = null;
            for ( int j=0; j < CurrentUserEvent.getEventValueVector().size(); j++ )
            {
                CurrentEventValue = (UserEventValue) CurrentUserEvent.getEventValueVector().elementAt(j);

                line.append( "\n<Value>" );

                line.append( "\n<V1>" + HelpTool.xmlEscape(CurrentEventValue.getValueName()) + "</V1>" );
                line.append( "\n<V2>" + CurrentEventValue.getValueType() + "</V2>" );
                line.append( "\n<V3>" + HelpTool.xmlEscape(CurrentEventValue.getTextValue()) + "</V3>" );
                line.append( "\n<V4>" + CurrentEventValue.getNumericValue() + "</V4>" );
                line.append( "\n<V5>" + CurrentEventValue.getMaxValue() + "</V5>" );
                line.append( "\n<V6>" + CurrentEventValue.getOptimalValue() + "</V6>" );
                line.append( "\n<V7>" + CurrentEventValue.getMinValue() + "</V7>" );
                line.append( "\n<V8>" + HelpTool.xmlEscape(CurrentEventValue.getNumericValueUnit()) + "</V8>" );
                line.append( "\n<V9>" + CurrentEventValue.getIndexValue() + "</V9>" );
                // V10 alone is written as 1 or 0, matching the handler's integer check; any other
                // integer would leave the flag untouched on reading.
                if ( CurrentEventValue.getValueRecorded() ) line.append( "\n<V10>1</V10>" );
                else line.append( "\n<V10>0</V10>" );

                // Each U element carries one string of the value's index list, and the handler
                // appends them in document order.
                line.append( "\n<IndexString>" );

                String CurrentUnitString = null;
                for ( int m=0; m < CurrentEventValue.getIndexValueStringVector().size(); m++ )
                {
                    CurrentUnitString = (String) CurrentEventValue.getIndexValueStringVector().elementAt(m);

                    line.append( "\n<U>" + HelpTool.xmlEscape(CurrentUnitString) + "</U>" );

                }

                line.append( "\n</IndexString>" );

                line.append( "\n</Value>" );

            }

            line.append( "\n</VV>" );

            line.append( "\n</UsrEvt>\n" );

        }

        line.append( "</XML>" );

        return line.toString();

    }

    /**
     * Writes the given UserEvent vector as XML to a file, encrypted if personal data is encrypted.
     *
     * @param V The UserEvent vector.
     * @param filename The file to write.
     * @exception Exception
     */
    public static void saveUserEventVector(Vector V, String filename) throws Exception
    {
        String line = null;
        line = buildXMLStringFromUserEventVector( V );

        if ( line == null ) throw new Exception();

        // Unlike loading, an encryption failure here propagates to the caller and no file is
        // written.
        if( ConstantsStore.encryptPersonalData )
        {
            CryptoTool CT = new CryptoTool();
            line = CT.encrypt( line );
        }

        // FileWriter replaces any existing file content and encodes with the default charset.
        BufferedWriter bw = new BufferedWriter( new FileWriter( filename ) );
        bw.write( line );
        bw.flush();
        bw.close();
    }

    /**
     * Parses the given XML string into a UserEvent vector.
     *
     * @param line The XML string.
     * @return UserEventVector
     * @exception Exception
     */
    public static Vector buildUserEventVectorFromXMLString(String line) throws Exception
    {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // The parser is non-validating, so no DTD is required in the stored text.
        spf.setValidating(false);
        // Keep external entities out of the parsed data
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser sp = spf.newSAXParser();
        InputSource input = new InputSource( new StringReader(line) );
        XML_UserEventHandler xhandler = new XML_UserEventHandler();
        // The handler catches exceptions inside each end tag, so a malformed number only skips
        // that one setter and parsing continues with the next element.
        sp.parse(input, xhandler);
        return xhandler.UserEventVector;
    }
}
