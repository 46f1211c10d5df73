/*
 * SAX callback handler that rebuilds a Vector of Notes objects from XML with one Notes element per
 * entry and tags T1 to T8 for its fields. Text is collected into a buffer that each opening tag
 * clears. A Notes opening tag starts a new object, and each closing field tag sets one field from
 * the collected text. The closing Notes tag appends the object to NotesVector.
 */
package com.pelnotec.healthengage.comm;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.SAXParseException;

public class XML_NotesHandler extends HandlerBase {
	
	private static Logger logger = Logger.getLogger(XML_NotesHandler.class);

	/**
	 * Holds the text of the current element, which may arrive across several characters calls.
	 */
	private StringBuffer accumulator = new StringBuffer();

	private Notes CurrentNotes;

	public Vector NotesVector;

	public XML_NotesHandler() {
		CurrentNotes = new Notes();
		NotesVector = new Vector();
	}

	/** Callback when part or all of a tag value is recognized. */

	public void characters(char[] buffer, int start, int length) {
		accumulator.append(buffer, start, length);
	}

	/** Callback when an opening tag is recognized. */

	public void startElement(String name, AttributeList attributes) {

		accumulator.setLength(0);

		name = name.trim();

		if (name.equalsIgnoreCase("Notes")) {
			// A new object for each Notes element keeps the entries in NotesVector distinct.
			CurrentNotes = new Notes();
		}

	}

	/** Callback when an ending tag is recognized. */

	public void endElement(String name) {

		name = name.trim();

		try {
			if (name.equalsIgnoreCase("Notes")) {
				NotesVector.addElement(CurrentNotes);
			}

			String CurrentString = accumulator.toString();

			// Empty or whitespace-only text, and text that is exactly null in any case, is
			// skipped. A note whose whole text is null is therefore lost on loading.
			if (CurrentString == null || CurrentString.trim().equals("")
					|| CurrentString.equalsIgnoreCase("null")) {
				return;
			}

			// Text fields are stored trimmed, so leading and trailing spaces of a note do not
			// survive a round trip.
			CurrentString = CurrentString.trim();

			GregorianCalendar G = null;

			Date D = null;

			if (name.equalsIgnoreCase("T1")) {
				long L = Long.parseLong(CurrentString);
				CurrentNotes.setObjID(L);
			}

			if (name.equalsIgnoreCase("T2")) {
				long L = Long.parseLong(CurrentString);
				CurrentNotes.setOwnerObjID(L);
			}

			if (name.equalsIgnoreCase("T3")) {
				// T3 and T4 hold epoch milliseconds. A value that is not a number throws, is
				// caught below, and leaves the date unset.
				long millis = Long.parseLong(CurrentString);
				G = new GregorianCalendar();
				D = new Date(millis);
				G.setTime(D);
				CurrentNotes.setCreateDate(G);
			}

			if (name.equalsIgnoreCase("T4")) {
				long millis = Long.parseLong(CurrentString);
				G = new GregorianCalendar();
				D = new Date(millis);
				G.setTime(D);
				CurrentNotes.setLastUpdateDate(G);
			}

			if (name.equalsIgnoreCase("T5")) {
				CurrentNotes.setGeneralNotes(CurrentString);
			}

			if (name.equalsIgnoreCase("T6")) {
				CurrentNotes.setMedicationNotes(CurrentString);
			}

			if (name.equalsIgnoreCase("T7")) {
				CurrentNotes.setExerciseNotes(CurrentString);
			}

			if (name.equalsIgnoreCase("T8")) {
				CurrentNotes.setPersonalNotes(CurrentString);
			}

		} catch (Exception e) {
			// A field that fails to parse is logged and skipped, and parsing goes on with the next
			// tag.
			logger.debug("\n\n\nXML_NotesHandler.endElement() Error >>>>>>>>>>>");
			e.printStackTrace();
		}
	}

	/** Error handler to report errors and warnings */

	public void warning(SAXParseException e) {
		logger.debug("Warning: line " + e.getLineNumber() + ": "
				+ e.getMessage());
	}

	/** Error handler to report errors and warnings */

	public void error(SAXParseException e) {
		System.err.println("ERROR: line " + e.getLineNumber() + ": "
				+ e.getMessage());
	}

	/** Error handler to report errors and warnings */

	public void fatalError(SAXParseException e) {
		// fatalError only prints and does not rethrow, unlike HandlerBase's default.
		System.err.println("FATAL: line " + e.getLineNumber() + ": "
				+ e.getMessage());
	}
}
