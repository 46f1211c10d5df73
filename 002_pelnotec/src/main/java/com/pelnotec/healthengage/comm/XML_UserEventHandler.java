package com.pelnotec.healthengage.comm;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

/**
 * A class representing XML handler of UserEvent.
 */

public class XML_UserEventHandler extends HandlerBase {
    private static Logger logger = Logger.getLogger(XML_UserEventHandler.class);
    /**
     * This is the accumulator of the element values.
     */
    private StringBuffer accumulator = new StringBuffer();
    /**
     * This is the UserEventVector
     */
    public Vector UserEventVector = new Vector();
    /**
     * This is the current UserEvent
     */
    private UserEvent CurrentUserEvent = new UserEvent();
    /**
     * This is the current EventValueVector
     */
    private Vector CurrentEventValueVector = new Vector();
    /**
     * This is the current UserEventValue
     */
    private UserEventValue CurrentEventValue = new UserEventValue();
    /**
     * This is the current IndexValueStringVector
     */
    private Vector CurrentEventIndexValueStringVector = new Vector();

    /**
     * Constructor one.
     */
    public XML_UserEventHandler() {

    }

    /**
     * This method is called whenever the XML parser encounters characters.
     *
     * @param buffer The array of characters.
     * @param start The start index.
     * @param length The length of the characters.
     */
    public void characters(char[] buffer, int start, int length) {
        accumulator.append(buffer, start, length);
    }

    /**
     * This method is called whenever the XML parser finds a start tag.
     *
     * @param name The tag name.
     * @param attributes The attributes of the tag.
     */
    public void startElement(String name, AttributeList attributes) {
        // Clears text left over from the previous element, so a parent's accumulated whitespace
        // never mixes into a child's value. Only leaf tags read the accumulator, and they take it
        // at their own end tag.
        accumulator.setLength(0);
        name = name.trim();

        if (name.equalsIgnoreCase("UsrEvt"))
        {
            CurrentUserEvent = new UserEvent();
        }

        if (name.equalsIgnoreCase("VV"))
        {
            CurrentEventValueVector = new Vector();
        }

        if (name.equalsIgnoreCase("Value"))
        {
            CurrentEventValue = new UserEventValue();
        }

        if (name.equalsIgnoreCase("IndexString"))
        {
            CurrentEventIndexValueStringVector = new Vector();
        }

    }

    /**
     * This method is called whenever the XML parser finds an end tag.
     *
     * @param name The tag name.
     */
    public void endElement(String name) {
        name = name.trim();

        try
        {
            if (name.equalsIgnoreCase("UsrEvt"))
            {
                // The event is appended when its end tag is seen, so every field set while it was
                // open goes with it. An event whose T-tags came before its start tag would be lost
                // to a fresh object.
                UserEventVector.addElement( CurrentUserEvent );
            }

            if (name.equalsIgnoreCase("Value"))
            {
                CurrentEventValueVector.addElement( CurrentEventValue );
            }

            if (name.equalsIgnoreCase("VV"))
            {
                // Attaches the whole value list at the close of VV. Values added after this point
                // would still appear, because the same Vector is shared, until the next VV start
                // replaces it.
                CurrentUserEvent.setEventValueVector( CurrentEventValueVector );
            }

            if (name.equalsIgnoreCase("IndexString"))
            {
                // The unit strings collected from U tags are attached to the value that is open
                // now. This holds only while IndexString sits inside Value, as the packer writes
                // it.
                CurrentEventValue.setIndexValueStringVector( CurrentEventIndexValueStringVector) ;
            }

            // Container tags fall through to here as well. They are stopped by the empty check
            // below only when their text is blank, which holds because each child's start tag
            // clears the accumulator.
            String CurrentString = accumulator.toString();

            // Blank text and the literal "null" leave the field at its default. The literal
            // matters because the packer writes a null String field as the text null.
            if ( ( CurrentString == null ) || ( CurrentString.trim().equals("") ) || ( CurrentString.equalsIgnoreCase("null") ) )
            {
                return;
            }

            CurrentString = CurrentString.trim();

            long L;
            GregorianCalendar G = null;
            Date D = null;
            int t;
            float f;

            //Tag 1 = CurrentUserEvent.ObjID
            if (name.equalsIgnoreCase("T1"))
            {
                // A malformed number throws here and the catch below swallows it. The field keeps
                // its default and parsing goes on with the next tag.
                L = Long.parseLong( CurrentString );

                CurrentUserEvent.setObjID( L );
            }

            //Tag 2 = CurrentUserEvent.OwnerObjID
            if (name.equalsIgnoreCase("T2"))
            {
                L = Long.parseLong( CurrentString );

                CurrentUserEvent.setOwnerObjID( L );
            }

            //Tag 3 = CurrentUserEvent.CreateDate
            if (name.equalsIgnoreCase("T3"))
            {
                // The text is milliseconds since the epoch, as written by getTime().getTime() in
                // the packer. For example, 86400000 becomes the second
                // day of 1970 UTC.
                long millis = Long.parseLong( CurrentString );
                G = new GregorianCalendar();
                D = new Date( millis );
                G.setTime( D );
                CurrentUserEvent.setCreateDate( G );
            }

            //Tag 4 = CurrentUserEvent.LastUpdateDate
            if (name.equalsIgnoreCase("T4"))
            {
                long millis = Long.parseLong( CurrentString );
                G = new GregorianCalendar();
                D = new Date( millis );
                G.setTime( D );
                CurrentUserEvent.setLastUpdateDate( G );
            }

            //Tag 5 = CurrentUserEvent.Visible
            if (name.equalsIgnoreCase("T5"))
            {
                // Any text other than "true" (case ignored) gives false.
                if ( CurrentString.equalsIgnoreCase("true") )
                {
                    CurrentUserEvent.setVisible( true );
                }
                else
                {
                    CurrentUserEvent.setVisible( false );
                }
            }

            //Tag 6 = CurrentUserEvent.EventName
            if (name.equalsIgnoreCase("T6"))
            {
                CurrentUserEvent.setEventName( CurrentString );
            }

            //Tag 7 = CurrentUserEvent.BaseDate
            if (name.equalsIgnoreCase("T7"))
            {
                long millis = Long.parseLong( CurrentString );
                G = new GregorianCalendar();
                D = new Date( millis );
                G.setTime( D );
                CurrentUserEvent.setBaseDate( G );
            }

            //Tag 8 = CurrentUserEvent.OccurenceIndex
            if (name.equalsIgnoreCase("T8"))
            {
                // Out-of-range or decimal text throws NumberFormatException and leaves the field
                // unset.
                t = Integer.parseInt( CurrentString );
                CurrentUserEvent.setOccurenceIndex( t );
            }

            //Tag 9 = CurrentUserEvent.OccurenceValue
            if (name.equalsIgnoreCase("T9"))
            {
                t = Integer.parseInt( CurrentString );
                CurrentUserEvent.setOccurenceValue( t );
            }

            //Tag 10 = CurrentUserEvent.RemindMe
            if (name.equalsIgnoreCase("T10"))
            {
                if ( CurrentString.equalsIgnoreCase("true") )
                {
                    CurrentUserEvent.setRemindMe( true );
                }
                else
                {
                    CurrentUserEvent.setRemindMe( false );
                }
            }

            //Tag 11 = CurrentUserEvent.Description
            if (name.equalsIgnoreCase("T11"))
            {
                CurrentUserEvent.setDescription( CurrentString );
            }

            //Tag 12 = CurrentUserEvent.Remarks
            if (name.equalsIgnoreCase("T12"))
            {
                CurrentUserEvent.setRemarks( CurrentString );
            }

            //Tag 13 = CurrentUserEvent.EventDate
            if (name.equalsIgnoreCase("T13"))
            {
                long millis = Long.parseLong( CurrentString );
                G = new GregorianCalendar();
                D = new Date( millis );
                G.setTime( D );
                CurrentUserEvent.setEventDate( G );
            }

            //Tag 14 = CurrentUserEvent.EventType
            if (name.equalsIgnoreCase("T14"))
            {
                t = Integer.parseInt( CurrentString );
                CurrentUserEvent.setEventType( t );
            }

            //Tag V1 = CurrentEventValue.ValueName
            if (name.equalsIgnoreCase("V1"))
            {
                CurrentEventValue.setValueName( CurrentString );
            }

            //Tag V2 = CurrentEventValue.ValueType
            if (name.equalsIgnoreCase("V2"))
            {
                t = Integer.parseInt( CurrentString );
                CurrentEventValue.setValueType( t );
            }

            //Tag V3 = CurrentEventValue.TextValue
            if (name.equalsIgnoreCase("V3"))
            {
                CurrentEventValue.setTextValue( CurrentString );
            }

            //Tag V4 = CurrentEventValue.NumericValue
            if (name.equalsIgnoreCase("V4"))
            {
                f = Float.parseFloat( CurrentString );
                CurrentEventValue.setNumericValue( f );
            }

            //Tag V5 = CurrentEventValue.MaxValue
            if (name.equalsIgnoreCase("V5"))
            {
                f = Float.parseFloat( CurrentString );
                CurrentEventValue.setMaxValue( f );
            }

            //Tag V6 = CurrentEventValue.OptimalValue
            if (name.equalsIgnoreCase("V6"))
            {
                f = Float.parseFloat( CurrentString );
                CurrentEventValue.setOptimalValue( f );
            }

            //Tag V7 = CurrentEventValue.MinValue
            if (name.equalsIgnoreCase("V7"))
            {
                f = Float.parseFloat( CurrentString );
                CurrentEventValue.setMinValue( f );
            }

            //Tag V8 = CurrentEventValue.NumericValueUnit
            if (name.equalsIgnoreCase("V8"))
            {
                CurrentEventValue.setNumericValueUnit( CurrentString );
            }

            //Tag V9 = CurrentEventValue.IndexValue
            if (name.equalsIgnoreCase("V9"))
            {
                t = Integer.parseInt( CurrentString );
                CurrentEventValue.setIndexValue( t );
            }

            //Tag V10 = CurrentEventValue.ValueRecorded
            if (name.equalsIgnoreCase("V10"))
            {
                t = Integer.parseInt( CurrentString );
                // Only 0 and 1 are mapped. Any other integer leaves ValueRecorded at its default.
                if ( t == 0 ) CurrentEventValue.setValueRecorded( false );
                if ( t == 1 ) CurrentEventValue.setValueRecorded( true );
            }

            //Tag U = CurrentUnitString
            if (name.equalsIgnoreCase("U"))
            {
                // Units are collected in document order into the list created by the most recent
                // IndexString start.
                CurrentEventIndexValueStringVector.addElement( CurrentString );
            }

        }
        catch (Exception e)
        {
            // Any parse failure in a single element is logged and printed but does not stop the
            // document, so the result can be partly filled.
            logger.debug( "\n\n\nXML_UserEventHandler.endElement() Error >>>>>>>>>>>" );
            e.printStackTrace();
        }

    }

    /**
     * This method is called whenever the XML parser finds a warning.
     *
     * @param e The SAX parse exception.
     */
    public void warning(SAXParseException e) {
        logger.debug("Warning: line " + e.getLineNumber() + ": " + e.getMessage());
    }

    /**
     * This method is called whenever the XML parser finds an error.
     *
     * @param e The SAX parse exception.
     */
    public void error(SAXParseException e) {
        // A recoverable error is only printed, and parsing continues.
        System.err.println("ERROR: line " + e.getLineNumber() + ": " + e.getMessage());
    }

    /**
     * This method is called whenever the XML parser finds a fatal error.
     *
     * @param e The SAX parse exception.
     */
    public void fatalError(SAXParseException e) {
        // Only prints. HandlerBase behaviour after a fatal error is left to the parser, which
        // normally stops and throws from parse.
        System.err.println("FATAL: line " + e.getLineNumber() + ": " + e.getMessage());
    }
}
