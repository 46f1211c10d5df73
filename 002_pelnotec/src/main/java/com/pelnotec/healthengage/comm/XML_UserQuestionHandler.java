package com.pelnotec.healthengage.comm;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

/**
 * A class representing XML handler of UserQuestion.
 */

public class XML_UserQuestionHandler extends HandlerBase {

    private static Logger logger = Logger.getLogger(XML_UserQuestionHandler.class);

    /**
     * This is the accumulator of the element values.
     */
    private StringBuffer accumulator = new StringBuffer();
    /**
     * This is the UserQuestionVector
     */
    public Vector UserQuestionVector = new Vector();
    /**
     * This is the current UserQuestion
     */
    private UserQuestion CurrentUserQuestion = new UserQuestion();
    /**
     * This is the current QuestionChoiceVector
     */
    private Vector CurrentQuestionChoiceVector = new Vector();



    /**
     * Constructor one.
     */
    public XML_UserQuestionHandler() {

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
        // Clears any text left from the previous element before a new one starts, so each leaf
        // sees only its own text.
        accumulator.setLength(0);
        name = name.trim();

        if (name.equalsIgnoreCase("Q"))
        {
            CurrentUserQuestion = new UserQuestion();
        }

        if (name.equalsIgnoreCase("VV"))
        {
            CurrentQuestionChoiceVector = new Vector();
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
            if (name.equalsIgnoreCase("Q"))
            {
                // The question is added at its end tag, after all its T-tags and its choice list
                // have been set on it.
                UserQuestionVector.addElement( CurrentUserQuestion );
            }

            if (name.equalsIgnoreCase("VV"))
            {
                // The shared choice list is attached when VV closes. The same Vector keeps
                // receiving C entries until the next VV start replaces it.
                CurrentUserQuestion.setQuestionChoiceVector( CurrentQuestionChoiceVector );
            }

            String CurrentString = accumulator.toString();

            // Blank text or the literal "null" leaves the field at its default. This also stops
            // container tags such as Q and VV here.
            if ( ( CurrentString == null ) || ( CurrentString.trim().equals("") ) || ( CurrentString.equalsIgnoreCase("null") ) )
            {
                return;
            }

            CurrentString = CurrentString.trim();

            long L;
            GregorianCalendar G = null;
            Date D = null;
            int t;

            //Tag 1 = CurrentUserQuestion.ObjID
            if (name.equalsIgnoreCase("T1"))
            {
                // A malformed number is caught below. The field stays at its default and parsing
                // continues.
                L = Long.parseLong( CurrentString );

                CurrentUserQuestion.setObjID( L );
            }

            //Tag 2 = CurrentUserQuestion.OwnerObjID
            if (name.equalsIgnoreCase("T2"))
            {
                L = Long.parseLong( CurrentString );

                CurrentUserQuestion.setOwnerObjID( L );
            }

            //Tag 3 = CurrentUserQuestion.CreateDate
            if (name.equalsIgnoreCase("T3"))
            {
                // The value is epoch milliseconds. For example, 0 gives
                // 1 January 1970 UTC.
                long millis = Long.parseLong( CurrentString );
                G = new GregorianCalendar();
                D = new Date( millis );
                G.setTime( D );
                CurrentUserQuestion.setCreateDate( G );
            }

            //Tag 4 = CurrentUserQuestion.LastUpdateDate
            if (name.equalsIgnoreCase("T4"))
            {
                long millis = Long.parseLong( CurrentString );
                G = new GregorianCalendar();
                D = new Date( millis );
                G.setTime( D );
                CurrentUserQuestion.setLastUpdateDate( G );
            }

            //Tag 5 = CurrentUserQuestion.QuestionName
            if (name.equalsIgnoreCase("T5"))
            {
                CurrentUserQuestion.setQuestionName( CurrentString );
            }

            //Tag 6 = CurrentUserQuestion.QuestionCategory
            if (name.equalsIgnoreCase("T6"))
            {
                t = Integer.parseInt( CurrentString );
                CurrentUserQuestion.setQuestionCategory( t );
            }

            //Tag 7 = CurrentUserQuestion.QuestionType
            if (name.equalsIgnoreCase("T7"))
            {
                t = Integer.parseInt( CurrentString );
                CurrentUserQuestion.setQuestionType( t );
            }

            //Tag 8 = CurrentUserQuestion.QuestionValue
            if (name.equalsIgnoreCase("T8"))
            {
                t = Integer.parseInt( CurrentString );
                CurrentUserQuestion.setQuestionValue( t );
            }

            //Tag 9 = CurrentUserQuestion.QuestionRemarks
            if (name.equalsIgnoreCase("T9"))
            {
                CurrentUserQuestion.setQuestionRemarks( CurrentString );
            }

            //Tag 10 = CurrentUserQuestion.Visible
            if (name.equalsIgnoreCase("T10"))
            {
                // Unlike the event handler, text that is neither true nor false keeps Visible at
                // true.
                boolean b = true;
                if ( CurrentString.equalsIgnoreCase("true") ) b = true;
                if ( CurrentString.equalsIgnoreCase("false") ) b = false;
                CurrentUserQuestion.setVisible( b );
            }

            //Tag C = CurrentQuestionChoiceVector
            if (name.equalsIgnoreCase("C"))
            {
                // Choices are stored as trimmed strings in document order.
                CurrentQuestionChoiceVector.addElement( CurrentString );
            }

        }
        catch (Exception e)
        {
            // An element that fails to parse is logged and skipped, and the rest of the document
            // is still read.
            logger.debug( "\n\n\nXML_UserQuestionHandler.endElement() Error >>>>>>>>>>>" );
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
        System.err.println("ERROR: line " + e.getLineNumber() + ": " +
                           e.getMessage());
    }

    /**
     * This method is called whenever the XML parser finds a fatal error.
     *
     * @param e The SAX parse exception.
     */
    public void fatalError(SAXParseException e) {
        System.err.println("FATAL: line " + e.getLineNumber() + ": " +
                           e.getMessage());
    }
}
