package com.lanretro.itools.tools.archive;

import java.util.EventObject;

/**
 *	The <code>ArchiverEvent</code> encapsulates information about events that occur
 *	during the creation or expansion of an archive.
 */
public class ArchiverEvent extends EventObject {
 	/** The entry being added */
 	protected String entry;
	/**
	 *	Creates an <code>ArchiverEvent</code>
	 *
	 *	@param	source	the object that generated the event
	 *	@param	entry	the entry being added
	 */
	public ArchiverEvent(Object source, String entry) {
		// The entry names the file being added when listeners are told that the addition starts or
		// ends.
		super(source);
		this.entry = entry;
	}
	/**
	 *	Return the entry being added during the creation or expansion of the archive.
	 *
	 *	@return			The entry being added
	 */
	public String getEntry() {
		return entry;
	}
}
