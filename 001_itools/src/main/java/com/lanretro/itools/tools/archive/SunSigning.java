package com.lanretro.itools.tools.archive;

/**
 * Sun type code signing.
 *
 */
public abstract class SunSigning extends TypeSigning {
  /**
   * Adds nothing to TypeSigning; it only groups the signers that run the Sun tools.
   */
  protected SunSigning(Options options) {
    super(options);
  }
}
