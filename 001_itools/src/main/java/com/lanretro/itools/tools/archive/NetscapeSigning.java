/*
 * Runs the output location itself as an external command and treats a zero exit code as a
 * successful signing. processManager keeps the launched process so cancel can destroy it.
 */
package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.lang.Debug;
import com.lanretro.itools.lang.ProcessManager;

import java.io.IOException;

/**	<b>com.lanretro.itools.tools.archive.NetscapeSigning</b>
	The Signer for Netscape files.
	@see		com.lanretro.itools.tools.archive.Options
        @see		com.lanretro.itools.tools.archive.TypeSigning
*/
public class NetscapeSigning extends TypeSigning
{
    protected ProcessManager processManager;

    public NetscapeSigning(Options options)
    {
        super(options);
    }

    public boolean sign(StringBuffer errors)
    {
        // The command line holds only the quoted output location; the signer arguments in Options
        // are not added here.
        StringBuffer cmdline = new StringBuffer();
        cmdline.append(FileSystem.quoteIfNeeded(options.getOutputLocation()));

        try
        {
            processManager = new ProcessManager();
            int code = processManager.monitorLaunchedProcess(Runtime.getRuntime().exec(cmdline.toString()));

            // Failures return false with nothing written to errors.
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
            processManager.destroyProcess();
            processManager = null;
        }
    }
}
