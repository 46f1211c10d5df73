/*
 * SAX callbacks that fill a FileInfo from element text. characters appends to a shared buffer,
 * startElement clears it, and endElement reads the trimmed text and stores it on CurrentFileInfo
 * according to the element name. A FileInfo start tag creates a fresh object, so the name, app and
 * date elements must come after it. Subclasses call these methods first and then read the same
 * buffer for their own elements.
 */
package com.pelnotec.healthengage.comm;

import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

public class XML_FireBaseHandler extends HandlerBase
{
	static private final Logger logger = Logger.getLogger(XML_FireBaseHandler.class);
	/**
	 * Holds the text of the element now being read. It is cleared only at each start tag, so at an
	 * end tag it holds whatever followed the last start tag; for a leaf element that is its own
	 * text.
	 */
	StringBuffer accumulator	= new StringBuffer();
	


	/**
	 * Stays null until a FileInfo start tag is seen, and is replaced by a new object at each one.
	 */
	public FileInfo CurrentFileInfo;
 
    
	/**
	 * SAX may deliver one element's text in several chunks, so each chunk is appended rather than
	 * assigned.
	 */
	public void characters(char buf[], int offset, int len)
	{
		accumulator.append(buf, offset, len);
    }

    
	public void startElement(String name, AttributeList attributes)
	{
        accumulator.setLength(0);
        // Trimming changes only this method's copy of the name; callers keep the name exactly as
        // it was passed.
        name = name.trim();
        
        if (name.equalsIgnoreCase("FileInfo"))
        {
        	CurrentFileInfo= new FileInfo();
        }
	}

	
    //=================================================================================
	public void endElement(String name)
	{
		name = name.trim();

		try
        {
			String CurrentString = accumulator.toString().trim();
			// Blank text, or the word null in any letter case, means no value: the element is
			// ignored and the FileInfo field keeps its earlier value.
			if (CurrentString == null || CurrentString.trim().equals("") || CurrentString.equalsIgnoreCase("null"))
			{
				return ;
			}
			
			//-----------------------------------------------------------------------------------------------
			//                           File attributes
			//-----------------------------------------------------------------------------------------------
	        if (name.equalsIgnoreCase("FileInfo"))
	        {
	        	//skip
	        }		
			else if(name.equalsIgnoreCase("FileName"))
			{
				this.CurrentFileInfo.setFileName(CurrentString);
			}
			else if(name.equalsIgnoreCase("FileCreateDate"))
			{
				// The value is read as milliseconds since the epoch: 1000 gives one second after
				// midnight UTC, 1 Jan 1970.
				long millis= Long.parseLong(CurrentString);
				GregorianCalendar calendar = new GregorianCalendar();
				Date date =new Date( millis);
				calendar.setTime(date);
				this.CurrentFileInfo.setCreateDate(calendar);
			}
			else if(name.equalsIgnoreCase("FileLastUpdateDate"))
			{
				// Uses the same epoch-millisecond conversion as FileCreateDate; the calendar takes
				// the default time zone but holds the same instant.
				long millis= Long.parseLong(CurrentString);
				GregorianCalendar calendar = new GregorianCalendar();
				Date date =new Date( millis);
				calendar.setTime(date);
				this.CurrentFileInfo.setLastUpdateDate(calendar);
			}
			else if(name.equalsIgnoreCase("AppID"))
			{
				this.CurrentFileInfo.setAppID(CurrentString);
			}			
			else if(name.equalsIgnoreCase("AppVersionNo"))
			{
				this.CurrentFileInfo.setAppVersionNo(CurrentString);
			}
			else if(name.equalsIgnoreCase("AppBuildNo"))
				{
				this.CurrentFileInfo.setAppBuildNo(CurrentString);
			}			
			else if(name.equalsIgnoreCase("AppBuildDate"))
			{
				long millis= Long.parseLong(CurrentString);
				GregorianCalendar calendar = new GregorianCalendar();
				Date date =new Date( millis);
				calendar.setTime(date);
				this.CurrentFileInfo.setAppBuildDate(calendar);
			}
			
        }
        //********************************************************************************
        catch (Exception e)
		{
			// A number that will not parse is reported here, and parsing goes on with the next
			// element.
			logger.debug("\n\n\nXML_FireBaseHandler.endElement() Error >>>>>>>>>>>");
			e.printStackTrace();
		} //try//catch
	} //endElement()

	//=================================================================================
	public void warning(SAXParseException e)
	{
		logger.debug("Warning: line " + e.getLineNumber() + ": " + e.getMessage());
	} //warning()
 
	//=================================================================================
	public void error(SAXParseException e)
	{
		// error and fatalError print to standard error and return instead of throwing.
		System.err.println("ERROR: line " + e.getLineNumber() + ": " + e.getMessage());
	} //error()
 
	//=================================================================================
	public void fatalError(SAXParseException e)
	{
		System.err.println("FATAL: line " + e.getLineNumber() + ": " + e.getMessage());
	} //fatalError()

	//=================================================================================
}
