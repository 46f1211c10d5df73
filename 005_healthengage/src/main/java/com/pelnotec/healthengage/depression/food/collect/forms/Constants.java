/*
 * Holds the shared background colour used for the browse form's panels and button.
 */
package com.pelnotec.healthengage.depression.food.collect.forms;

import java.awt.Color;

public class Constants {
  public static final Color BACKGROUND_COLOR = new Color(0xe0, 0xe9, 0xf4);
}
