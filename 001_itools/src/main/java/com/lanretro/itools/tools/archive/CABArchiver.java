package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.lang.Debug;
import com.lanretro.itools.lang.ProcessManager;

import java.io.IOException;

/**
 *	The <code>CABArchiver</code> class is used to
 * 	pack the files into a .cab file using cabarc
 */
public class CABArchiver extends TypeArchiver {
	/** The process manager for the cab compressor */
	protected ProcessManager processManager;
	/**
	 *	Creates a <code>CABArchiver</code> with the specified options
	 *
	 *	@param	o		 The options controlling the creation
	 */
	public CABArchiver(Options o) {
		super(o);
	}
	/**
	 *	Creates the archive.
	 *
	 *	@param	errors	The errors encountered in creation
	 *	@return			<code>true</code> if the packing was successful
	 */
	public boolean create(StringBuffer errors) {
		// The output location is temporarily pointed at the temp directory so that the files are
		// first laid out there as a directory. If that step fails, the method returns without
		// restoring the original location.
		String outputLocation = options.getOutputLocation();
		/* create the directory to compress with cabarc */
		options.setOutputLocation(options.getTempDir());
		if (!(new DirectoryArchiver(options).create(errors)))
			return false;
		/* restore the desired output location */
		options.setOutputLocation(outputLocation);
		/* record the proper archiver name and path and make sure the path is quoted */
		StringBuffer buffer =
			new StringBuffer(
				FileSystem.quoteIfNeeded(
					FileSystem.getCanonicalPath(options.getMicrosoftTools(), true) + "cabarc.exe"));
		// The archiver arguments are appended unchanged and must include what cabarc needs to run,
		// since only the tool path is supplied here.
		buffer.append(' ').append(options.getArchiverArgs());
		try {
			processManager = new ProcessManager();
			// Any nonzero exit code from cabarc is treated as failure, but no message is added to
			// errors.
			int result = processManager.monitorLaunchedProcess(Runtime.getRuntime().exec(buffer.toString()));
			if (result != 0) { 
				return false;
			}
		} catch (IOException ioe) {
			Debug.logException(ioe);
			return false;
		}
		return true;
	}
	/**
	 *	Cancels the archive creation.
	 */
	public void cancel() {
		// Cleared after it is destroyed, so a second cancel does nothing.
		if (processManager != null) {
			processManager.destroyProcess();
			processManager = null;
		}
	}
}
