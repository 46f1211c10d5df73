package com.lanretro.itools.tools.archive;

import java.util.EventListener;

/**
 *	The <code>ArchiverListener</code> interface defines the methods needed to process
 *	events thrown during the creation or expansion of an archive.
 *
 * @see Archiver
 * @see ArchiverEvent
 */
public interface ArchiverListener extends EventListener {
	/**
	 *	Invoked at the start of the addition of a file to the archive
	 *
	 *	@param	event	Information about events that occur during the
	 *					creation or expansion of an archive
	 */
	public void startEntryAdd(ArchiverEvent event);
	/**
	 *	Invoked at the end of the addition of a file to the archive
	 *
	 *	@param	event	Information about events that occur during the
	 *					creation or expansion of an archive
	 */
	public void finishEntryAdd(ArchiverEvent event);
}
