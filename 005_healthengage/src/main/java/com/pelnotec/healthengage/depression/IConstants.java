/*
 * Holds one shared SimpleDateFormat pattern: abbreviated month, two-digit day, four-digit year.
 */
package com.pelnotec.healthengage.depression;

import java.text.SimpleDateFormat;

public interface IConstants {
  public final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy");
}
