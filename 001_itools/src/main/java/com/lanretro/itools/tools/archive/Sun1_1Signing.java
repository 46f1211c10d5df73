package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.lang.Debug;
import com.lanretro.itools.lang.ProcessManager;

import java.io.IOException;

/**
 * Sun 1.1 code signing.
 *
 */
public class Sun1_1Signing extends SunSigning {

  /**
   * Set on each sign() call and cleared by cancel(), so cancel() is a no-op before the first sign
   * or after one cancel.
   */
  protected ProcessManager processManager;

  public Sun1_1Signing(Options options) {
    super(options);
  }

  public boolean sign(StringBuffer errors) {
    // get the path to javakey
    StringBuffer command = new StringBuffer(FileSystem.quoteIfNeeded(FileSystem.getCanonicalPath(options.getSunTools(), true) + "javakey.exe"));

    // append the signing arguments
    command.append(' ');
    // The signer arguments are appended verbatim, unquoted, so they must already be in the form
    // javakey expects on its command line.
    command.append(options.getSignerArgs());

    try {
      // create a ProcessManager to create and monitor the process
      processManager = new ProcessManager();

      // exec the process
      Process process = Runtime.getRuntime().exec(command.toString());
      // wait for the process to exit
      int exitValue = processManager.monitorLaunchedProcess(process);
      // if the exit value was not 0, then the sign failed, return false
      if (exitValue != 0) {
        // Any non-zero exit, including one caused by cancel() destroying the process, is reported
        // as a failed sign; nothing is written to errors.
        return false;
      }
    } catch (IOException e) {
      // An exec failure, such as javakey.exe missing from the Sun tools directory, is only logged,
      // and errors stays untouched.
      Debug.logException(e);
      return false;
    }

    return true;
  }

  /**
   * Clients call this method to abort the execution of a sign in
   * another thread.
   */
  public void cancel() {
    if (processManager != null) {
      processManager.destroyProcess();
      processManager = null;
    }
  }
}
