package com.lanretro.itools.tools.archive;

/**
 * Base class for doing the code signing.
 *
 */
public abstract class TypeSigning {
  protected Options options;

  /**
   * The options object is shared, not copied, so changes made to it by the caller or by a signer
   * are visible to both.
   */
  protected TypeSigning(Options options) {
    this.options = options;
  }

  /**
   * @param buffer a StringBuffer in which to place strings describing
   * any errors that may have occurred.
   */
  public abstract boolean sign(StringBuffer buffer);

  /**
   * Clients call this method to abort the operation.
   */
  public abstract void cancel();
}
