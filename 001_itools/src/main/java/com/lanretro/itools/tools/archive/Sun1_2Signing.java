package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.lang.Debug;
import com.lanretro.itools.lang.ProcessManager;

import java.io.IOException;

/** 
 * Sun 1.2 code signing.
 *
 */
public class Sun1_2Signing extends SunSigning {
  /**
   * Set on each sign() call and cleared by cancel(); null means there is no process that cancel()
   * can destroy.
   */
  protected ProcessManager processManager;

  public Sun1_2Signing(Options options) {
    super(options);
  }

  public boolean sign(StringBuffer errors) {
    // get the path for jarsigner
    StringBuffer command = new StringBuffer(FileSystem.quoteIfNeeded(FileSystem.getCanonicalPath(options.getSunTools(), true) + "jarsigner.exe"));

    // append the location of the source jar
    command.append(' ');
    // The output location comes first, quoted if needed so a path with spaces stays a single
    // argument; the signer arguments (options and alias) follow verbatim, as in Sun1_1Signing.
    command.append(FileSystem.quoteIfNeeded(options.getOutputLocation()));
    command.append(' ').append(options.getSignerArgs());

    try {
      // create a ProcessManager to launch and monitor the process
      processManager = new ProcessManager();
      
      // exec the process
      Process process = Runtime.getRuntime().exec(command.toString());
      // wait for the process to exit
      int exitValue = processManager.monitorLaunchedProcess(process);
      // if the exit value was not 0, then the sign failed, return false
      if (exitValue != 0) {
        // Any non-zero exit, including one caused by cancel() destroying the process, counts as a
        // failed sign, and errors is left empty.
        return false;
      }
    } catch (IOException e) {
      // An exec failure is only logged; the caller sees false with no message in errors.
      Debug.logException(e);
      return false;
    }
    
    return true;
  }

  /**
   * Clients call this method to abort the execution of the sign in
   * another thread.
   */
  public void cancel() {
    if (processManager != null) {
      processManager.destroyProcess();
      processManager = null;
    }
  }
}
