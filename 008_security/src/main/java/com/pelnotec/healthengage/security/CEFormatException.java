/*
 * Declares an IOException subtype whose constructor passes the caller's message string to
 * IOException.
 */
package com.pelnotec.healthengage.security;

import java.io.IOException;

/**
 *  A custom IOException class
 *
 */
public class CEFormatException extends IOException {

  public CEFormatException( String s ) {
    super( s );
  }
}
