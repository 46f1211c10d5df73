/*
 * Signs the finished output by running signcode.exe from the configured tools directory, with the
 * output location as its only argument, and waiting for the exit code. The process is held in
 * processManager so cancel can stop it.
 */
package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.lang.Debug;
import com.lanretro.itools.lang.ProcessManager;

import java.io.IOException;

/**	<b>com.lanretro.itools.tools.archive.MicrosoftSigning</b>
	The Signer for Microsoft files; runs signcode.exe on the output location.
	@see		com.lanretro.itools.tools.archive.Options
        @see		com.lanretro.itools.tools.archive.TypeSigning
*/
public class MicrosoftSigning extends TypeSigning
{
    protected ProcessManager processManager;

    public MicrosoftSigning(Options options)
    {
        super(options);
    }

    public boolean sign(StringBuffer errors)
    {
        StringBuffer cmdline = new StringBuffer(FileSystem.quoteIfNeeded(FileSystem.getCanonicalPath(options.getMicrosoftTools(),true))+"signcode.exe");
        cmdline.append(' ').append(FileSystem.quoteIfNeeded(options.getOutputLocation()));

        try
        {
            processManager = new ProcessManager();
            int code = processManager.monitorLaunchedProcess(Runtime.getRuntime().exec(cmdline.toString()));

            // A non-zero exit or a launch failure returns false without adding any text to errors,
            // so callers see only the result.
            if (code != 0)
            {
                return false;
            }
        }
        catch(IOException ioe)
        {
            Debug.logException(ioe);
            return false;
        }

        return true;
    }

    public void cancel()
    {
        if (processManager != null)
        {
            // Clearing the field leaves later cancel calls without effect.
            processManager.destroyProcess();
            processManager = null;
        }
    }
}
