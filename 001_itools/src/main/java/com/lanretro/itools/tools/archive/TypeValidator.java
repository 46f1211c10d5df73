package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.lang.Classpath;

import java.io.File;

/**
 * Base Classes for the validator implementation.
 *
 */
public abstract class TypeValidator {
  protected Options options;
  protected boolean canceled;

  protected TypeValidator(Options options) {
    this.options = options;
  }

  /**
   * Subclasses decide whether the output is a file or a directory and then delegate to
   * validate(boolean, StringBuffer).
   */
  public abstract boolean validate(StringBuffer buffer);

  /**
   * The checks stop at the first failure, so buffer holds at most one message. validateEntries is
   * not part of this chain.
   */
  public boolean validate(boolean outputIsFile, StringBuffer buffer) {
    if (outputIsFile) {
      if (!validateOutputFile(buffer)) {
        return false;
      }
    } else {
      if (!validateOutputDirectory(buffer)) {
        return false;
      }
    }

    if (!validateInput(buffer)) {
      return false;
    }
    if (!validateFiles(buffer)) {
      return false;
    }

    // if we made it this far, then no errors occurred, return true
    return true;
  }

  protected boolean validateOutputFile(StringBuffer buffer){
    // validation of the output location
    String outputLocation = options.getOutputLocation();
    if (outputLocation == null) {
      buffer.append("You must specify an output file");
      return false;
    }

    // make sure the output file has the proper extension
    if (!outputLocation.toLowerCase().endsWith('.' + String.valueOf(options.getType()))) {
      // append the type onto the output location
      outputLocation += '.' + String.valueOf(options.getType());
      // set the new location on the options object
      options.setOutputLocation(outputLocation);
    }

    // create a file handle for file in question
    File outputFile = new File(FileSystem.getCanonicalPath(outputLocation, true, false));

    // see if the file already exists
    if (outputFile.exists()) {
      // check to see if the output is a directory
      if (outputFile.isDirectory()) {
        buffer.append(FileSystem.getCanonicalPath(outputFile, true)).append(" is a directory");
        return false;
      }

      // now, check to see if overwite set to true
      if (!options.isOverwrite()) {
        buffer.append(FileSystem.getCanonicalPath(outputFile, true)).append(" exists already you must specify that you want to overwrite it");
        return false;
      } else {
        // delete the file if unwritable
        if (!outputFile.canWrite()) {
          if (!outputFile.delete()) {
            buffer.append("Unable to delete ").append(FileSystem.getCanonicalPath(outputFile, true));
            return false;
          }
        }
      }
    } else {
      // make sure the path to the file exists
      File outputFileParentLocation = new File(outputFile.getParent());
      // check to see if it exists
      if (!outputFileParentLocation.exists()) {
        // create the directories
        if (!outputFileParentLocation.mkdirs()) {
          buffer.append("Unable to create ").append(FileSystem.getCanonicalPath(outputFileParentLocation, true));
          return false;
        }
      }
    }

    return true;
  }

  protected boolean validateOutputDirectory(StringBuffer buffer){
    // validation of the output location
    String outputLocation = options.getOutputLocation();
    if (outputLocation == null) {
      buffer.append("You must specify an output directory");
      return false;
    }

    // create a file handle for directory in question
    File outputDirectory = new File(FileSystem.getCanonicalPath(outputLocation, true));

    // see if the file already exists
    if (outputDirectory.exists()) {
      // check to see if the output is a file
      if (outputDirectory.isFile()) {
        // An output directory that does not exist is accepted here and is not created.
        buffer.append(outputLocation).append(" is a file");
        return false;
      }
    }

    return true;
  }

  protected boolean validateInput(StringBuffer buffer){
    // validate that some inputs have been given
    String[] fileInput = options.getFiles();
    String[] entriesInput = options.getEntries();
    // Both arrays must be non-null, since a null from either getter would throw a
    // NullPointerException here.
    if ((fileInput.length == 0) && (entriesInput.length == 0)) {
      buffer.append("no files or entries specified");
      return false;
    }

    return true;
  }

  protected boolean validateFiles(StringBuffer buffer){
    // validate each of the file inputs
    String[] fileInput = options.getFiles();
    for (int i = 0; i < fileInput.length; i++) {
      // escape out if we have been cancelled
      if (canceled) {
        return false;
      }
      // get the file, make sure it exists
      File f = new File(fileInput[i]);
      if (!f.exists()) {
        buffer.append("File ").append(fileInput[i]).append(" does not exist");
        return false;
      }
    }

    return true;
  }

  protected boolean validateEntries(StringBuffer buffer){
    // validate each of the entry inputs
    String[] entriesInput = options.getEntries();
    // get the classpath
    Classpath cp = new Classpath(options.getClasspath());

    for (int i = 0; i < entriesInput.length; i++) {
      // escape out if we have been cancelled
      if (canceled) {
        return false;
      }
      // get the entry, make sure it exists
      if (cp.find(entriesInput[i]) == null) {
        buffer.append("Entry ").append(entriesInput[i]).append(" does not exist");
        return false;
      }
    }

    return true;
  }

  /**
   * Clients call this method to abort the operation.
   */
  public void cancel() {
    // The flag is never cleared, so once cancel() is called, every later validation run by this
    // object fails.
    canceled = true;
  }
}
