/*
 * Prints the name and colour of each of the 26 AWT SystemColor constants, one per line, with the
 * value shown as a readable colour name when it matches a standard Color constant and as "r, g, b"
 * otherwise. Each SystemColor is broken into its red, green and blue components and passed to
 * colorToString, which rebuilds an opaque Color and compares it with thirteen named constants in
 * turn. The program exits explicitly once all lines are printed.
 */
package com.lanretro.itools.tools.utilities;

import com.lanretro.itools.frameworks.application.commandline.Application;

import java.awt.Color;
import java.awt.SystemColor;

/**
 * Program which displays the RGB for each of the SystemColors.
 *
 */
public class ShowSystemColors extends Application {
  public static void main(String args[]) {
    // Each label is padded with spaces to 22 characters so that the colour values line up in a
    // column after the longest name, inactiveCaptionBorder.
    System.out.println("activeCaption         " + colorToString(SystemColor.activeCaption.getRed(), SystemColor.activeCaption.getGreen(), SystemColor.activeCaption.getBlue()));
    System.out.println("activeCaptionBorder   " + colorToString(SystemColor.activeCaptionBorder.getRed(), SystemColor.activeCaptionBorder.getGreen(), SystemColor.activeCaptionBorder.getBlue()));
    System.out.println("activeCaptionText     " + colorToString(SystemColor.activeCaptionText.getRed(), SystemColor.activeCaptionText.getGreen(), SystemColor.activeCaptionText.getBlue()));
    System.out.println("control               " + colorToString(SystemColor.control.getRed(), SystemColor.control.getGreen(), SystemColor.control.getBlue()));
    System.out.println("controlDkShadow       " + colorToString(SystemColor.controlDkShadow.getRed(), SystemColor.controlDkShadow.getGreen(), SystemColor.controlDkShadow.getBlue()));
    System.out.println("controlHighlight      " + colorToString(SystemColor.controlHighlight.getRed(), SystemColor.controlHighlight.getGreen(), SystemColor.controlHighlight.getBlue()));
    System.out.println("controlLtHighlight    " + colorToString(SystemColor.controlLtHighlight.getRed(), SystemColor.controlLtHighlight.getGreen(), SystemColor.controlLtHighlight.getBlue()));
    System.out.println("controlShadow         " + colorToString(SystemColor.controlShadow.getRed(), SystemColor.controlShadow.getGreen(), SystemColor.controlShadow.getBlue()));
    System.out.println("controlText           " + colorToString(SystemColor.controlText.getRed(), SystemColor.controlText.getGreen(), SystemColor.controlText.getBlue()));
    System.out.println("desktop               " + colorToString(SystemColor.desktop.getRed(), SystemColor.desktop.getGreen(), SystemColor.desktop.getBlue()));
    System.out.println("inactiveCaption       " + colorToString(SystemColor.inactiveCaption.getRed(), SystemColor.inactiveCaption.getGreen(), SystemColor.inactiveCaption.getBlue()));
    System.out.println("inactiveCaptionBorder " + colorToString(SystemColor.inactiveCaptionBorder.getRed(), SystemColor.inactiveCaptionBorder.getGreen(), SystemColor.inactiveCaptionBorder.getBlue()));
    System.out.println("inactiveCaptionText   " + colorToString(SystemColor.inactiveCaptionText.getRed(), SystemColor.inactiveCaptionText.getGreen(), SystemColor.inactiveCaptionText.getBlue()));
    System.out.println("info                  " + colorToString(SystemColor.info.getRed(), SystemColor.info.getGreen(), SystemColor.info.getBlue()));
    System.out.println("infoText              " + colorToString(SystemColor.infoText.getRed(), SystemColor.infoText.getGreen(), SystemColor.infoText.getBlue()));
    System.out.println("menu                  " + colorToString(SystemColor.menu.getRed(), SystemColor.menu.getGreen(), SystemColor.menu.getBlue()));
    System.out.println("menuText              " + colorToString(SystemColor.menuText.getRed(), SystemColor.menuText.getGreen(), SystemColor.menuText.getBlue()));
    System.out.println("scrollbar             " + colorToString(SystemColor.scrollbar.getRed(), SystemColor.scrollbar.getGreen(), SystemColor.scrollbar.getBlue()));
    System.out.println("text                  " + colorToString(SystemColor.text.getRed(), SystemColor.text.getGreen(), SystemColor.text.getBlue()));
    System.out.println("textHighlight         " + colorToString(SystemColor.textHighlight.getRed(), SystemColor.textHighlight.getGreen(), SystemColor.textHighlight.getBlue()));
    System.out.println("textHighlightText     " + colorToString(SystemColor.textHighlightText.getRed(), SystemColor.textHighlightText.getGreen(), SystemColor.textHighlightText.getBlue()));
    System.out.println("textInactiveText      " + colorToString(SystemColor.textInactiveText.getRed(), SystemColor.textInactiveText.getGreen(), SystemColor.textInactiveText.getBlue()));
    System.out.println("textText              " + colorToString(SystemColor.textText.getRed(), SystemColor.textText.getGreen(), SystemColor.textText.getBlue()));
    System.out.println("window                " + colorToString(SystemColor.window.getRed(), SystemColor.window.getGreen(), SystemColor.window.getBlue()));
    System.out.println("windowBorder          " + colorToString(SystemColor.windowBorder.getRed(), SystemColor.windowBorder.getGreen(), SystemColor.windowBorder.getBlue()));
    System.out.println("windowText            " + colorToString(SystemColor.windowText.getRed(), SystemColor.windowText.getGreen(), SystemColor.windowText.getBlue()));

    // make sure the VM exits
    System.exit(0);
  }

  /**
   * Rebuilds a fully opaque Color from the three components and returns the name of the first
   * standard Color constant equal to it, falling back to the numeric triple. Components come from
   * getRed, getGreen and getBlue in main, so they lie in 0 to 255; out-of-range input from another
   * caller would make the Color constructor throw IllegalArgumentException.
   */
  static String colorToString(int r, int g, int b) {
    Color c = new Color(r, g, b);
    // Color.equals compares the packed RGB value including alpha; both the rebuilt colour and the
    // constants are opaque, so a match means the three components are identical, for example 192,
    // 192, 192 matches lightGray and returns "Light Gray".
    if (c.equals(Color.white)) {
      return "White";
    }
    if (c.equals(Color.lightGray)) {
      return "Light Gray";
    }
    if (c.equals(Color.gray)) {
      return "Gray";
    }
    if (c.equals(Color.darkGray)) {
      return "Dark Gray";
    }
    if (c.equals(Color.black)) {
      return "Black";
    }
    if (c.equals(Color.red)) {
      return "Red";
    }
    if (c.equals(Color.pink)) {
      return "Pink";
    }
    if (c.equals(Color.orange)) {
      return "Orange";
    }
    if (c.equals(Color.yellow)) {
      return "Yellow";
    }
    if (c.equals(Color.green)) {
      return "Green";
    }
    if (c.equals(Color.magenta)) {
      return "Magenta";
    }
    if (c.equals(Color.cyan)) {
      return "Cyan";
    }
    if (c.equals(Color.blue)) {
      return "Blue";
    }
    // No constant matched, so the raw components are joined with comma and space; for example 10,
    // 36, 106 prints as "10, 36, 106".
    return String.valueOf(r) + ", " + g + ", " + b;
  }
}
