/*
 * Reports which system properties the AccessiblePlatform helper fails to recognise on the running
 * platform. Each of six getters is checked for null, and for each unknown value the raw system
 * property is printed so the missing case can be seen. It runs as an applet through init or from
 * the command line through main.
 */
package com.lanretro.itools.tools.utilities;

import com.lanretro.itools.lang.AccessiblePlatform;

import java.applet.Applet;

/**
 * Test program used to ensure that we can load and process system properties
 * on a given platform.
 *
 */
public class CheckPlatform extends Applet {
  public void init() {
    // Set by any failed check, so the success message appears only when all six getters return a
    // value.
    boolean anyError = false;
    if (AccessiblePlatform.getJavaVendor() == null) {
      System.out.println("Platform doesn't know about the Java Vendor: " + System.getProperty("java.vendor"));
      anyError = true;
    }
    if (AccessiblePlatform.getJavaVersion() == null) {
      System.out.println("Platform doesn't know about the Java Version: " + System.getProperty("java.version"));
      anyError = true;
    }
    if (AccessiblePlatform.getOSName() == null) {
      System.out.println("Platform doesn't know about the OS Name: " + System.getProperty("os.name"));
      anyError = true;
    }
    if (AccessiblePlatform.getOSVersion() == null) {
      System.out.println("Platform doesn't know about the OS Version: " + System.getProperty("os.version"));
      anyError = true;
    }
    if (AccessiblePlatform.getOSType() == null) {
      // The OS type has no property of its own, so the message shows os.name as the value that was
      // not classified.
      System.out.println("Platform doesn't know what OS Type " + System.getProperty("os.name") + " is");
      anyError = true;
    }
    if (AccessiblePlatform.getArchitecture() == null) {
      System.out.println("Platform doesn't know about the Architecture: " + System.getProperty("os.arch"));
      anyError = true;
    }

    if (!anyError) {
      System.out.println("Platform knows about this configuration");
    }
  }

  public static void main(String args[]) {
    // Calls init directly, without an applet container, so the same checks run from the command
    // line.
    new CheckPlatform().init();
  }
}
