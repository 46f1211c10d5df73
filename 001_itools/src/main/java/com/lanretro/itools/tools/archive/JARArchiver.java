/*
 * Builds a JAR archive by first staging every requested file and entry into the temp directory
 * with a DirectoryArchiver. In one branch it then runs jar.exe from the configured tools
 * directory. Both branches briefly point the shared Options output location at the temp directory,
 * because DirectoryArchiver reads its target from there, and put the original value back once
 * staging succeeds. The launched process is kept in processManager so cancel can stop it.
 */
package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.lang.Debug;
import com.lanretro.itools.lang.ProcessManager;

import java.io.IOException;

/**	<b>com.lanretro.itools.tools.archive.JARArchiver</b>
	The Archiver for JAR as the archive type.
	@see		com.lanretro.itools.tools.archive.Options
        @see		com.lanretro.itools.tools.archive.TypeArchiver
        @see		com.lanretro.itools.tools.archive.DirectoryArchiver
*/
public class JARArchiver extends TypeArchiver
{
    protected ProcessManager processManager;

    public JARArchiver(Options options)
    {
        super(options);
    }

    public boolean create(StringBuffer errors)
    {
        // The staging-only branch is taken only when signing is on and the signer name equals the
        // literal below. Every other case, including no signer at all, stages and then runs the
        // jar tool.
        if (options.isSigning() && options.getSigner().equals("netscape"))
        {
            return createUsingNetscapeJAR(errors);
        }
        else
        {
            return createUsingSunJAR(errors);
        }
    }

    protected boolean createUsingNetscapeJAR(StringBuffer errors)
    {
        // Save the output file for later
        String output = options.getOutputLocation();

        String outputdir = options.getTempDir();

        // Temporarily set the output dir to a tempdir
        options.setOutputLocation(outputdir);

        DirectoryArchiver darc = new DirectoryArchiver(options);

        boolean ok = darc.create(errors);

        if (!ok)
        {
            return false;
        }

        // Restore
        options.setOutputLocation(output);

        return true;
    }

    protected boolean createUsingSunJAR(StringBuffer errors)
    {
        // Save the output file for later
        String output = options.getOutputLocation();

        String outputdir = options.getTempDir();

        // Temporarily set the output dir to a tempdir
        options.setOutputLocation(outputdir);

        DirectoryArchiver darc = new DirectoryArchiver(options);
        boolean ok = darc.create(errors);

        if (!ok)
        {
            return false;
        }

        // Restore
        options.setOutputLocation(output);

        // The command is the jar tool path followed by the archiver arguments exactly as given.
        // Nothing else from the options is added, so those arguments alone tell the tool what to
        // build and from where.
        StringBuffer cmdline = new StringBuffer(FileSystem.quoteIfNeeded(FileSystem.getCanonicalPath(options.getSunTools(),true)+"jar.exe"));
        cmdline.append(' ').append(options.getArchiverArgs());

        try
        {
            processManager = new ProcessManager();
            // The returned exit code decides the result; any non-zero code is reported as a
            // failure to create the output.
            int code = processManager.monitorLaunchedProcess(Runtime.getRuntime().exec(cmdline.toString()));

            if (code != 0)
            {
                errors.append("Failed to create ").append(options.getOutputLocation());
                return false;
            }
        }
        catch(IOException ioe)
        {
            errors.append("Failed to run ").append(FileSystem.getCanonicalPath(options.getSunTools(),true)).append("jar.exe");
            Debug.logException(ioe);
            return false;
        }

        return true;
    }

    public void cancel()
    {
        // Clearing the field after destroying the process makes a second cancel do nothing.
        if (processManager != null)
        {
            processManager.destroyProcess();
            processManager = null;
        }
    }
}
