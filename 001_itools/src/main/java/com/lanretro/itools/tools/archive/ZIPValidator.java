/*
 * Validates ZIP archive settings by running the shared checks with the output treated as a single
 * file.
 */
package com.lanretro.itools.tools.archive;

/**
 * ZIP implementation of the validator interface.
 *
 */
public class ZIPValidator extends TypeValidator {
  protected Options options;

  public ZIPValidator(Options options) {
    super(options);
  }

  /**
   * Passing true checks the output location as a file, appending the type extension when missing,
   * before checking the inputs and files.
   */
  public boolean validate(StringBuffer buffer) {
    return validate(true, buffer);
  }
}
