package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.lang.Debug;
import com.lanretro.itools.lang.ProcessManager;

import java.io.IOException;

/**
 * ZIP implementation of the archiver interface.
 *
 */
public class ZIPArchiver extends TypeArchiver {

  protected ProcessManager processManager;

  public ZIPArchiver(Options options) {
    super(options);
  }

  public boolean create(StringBuffer errors) {
    // ZIP archives are produced only through the Sun jar tool.
    return createUsingSunJAR(errors);
  }

  /**
   * Create a zip archive using Sun's jar.exe.
   */
  protected boolean createUsingSunJAR(StringBuffer errors) {
    // create a directory archive of the entries in the temp dir
    String outputLocation = options.getOutputLocation();
    // The entries are first gathered into the temp directory by temporarily pointing the shared
    // options there.
    String tempDirectory = options.getTempDir();
    options.setOutputLocation(tempDirectory);
    DirectoryArchiver directoryArchiver = new DirectoryArchiver(options);
    if (!directoryArchiver.create(errors)) {
      // On failure the output location is not restored, so the options still point at the temp
      // directory.
      return false;
    }
    options.setOutputLocation(outputLocation);

    // get the location of jar
    StringBuffer command = new StringBuffer(FileSystem.quoteIfNeeded(FileSystem.getCanonicalPath(options.getSunTools(), true) + "jar.exe"));

    // get the archiver arguments
    command.append(' ');
    // The archiver arguments are appended unquoted and must already name the temp contents and the
    // target archive.
    command.append(options.getArchiverArgs());

    try {
      // create a ProcessManager to launch and monitor the process
      processManager = new ProcessManager();

      // exec the process
      Process process = Runtime.getRuntime().exec(command.toString());
      // wait for the process to exit
      int exitValue = processManager.monitorLaunchedProcess(process);
      // if the exit value was not 0, then the archive failed, return false
      if (exitValue != 0) {
        // A non-zero exit, including one caused by cancel(), means failure, and errors is left
        // unchanged.
        return false;
      }
    } catch (IOException e) {
      Debug.logException(e);
      return false;
    }

    return true;
  }

  /**
   * Clients call this method to abort the creation of a zip file in
   * another thread.
   */
  public void cancel() {
    if (processManager != null) {
      processManager.destroyProcess();
      processManager = null;
    }
  }
}
