/*
 * Splits the entries of the actual classpath into those whose path exists on disk and those that
 * do not, then prints the existing ones followed by the missing ones. It runs as an applet through
 * init or from main; a SecurityException from file or property access is caught and reported.
 */
package com.lanretro.itools.tools.utilities;

import com.lanretro.itools.lang.Classpath;

import java.applet.Applet;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class ShowClasspath extends Applet {
  public void init() {
    try {
      String[] cpEntries = (new Classpath()).getActualClasspath();
      Vector goodEntries = new Vector();
      Vector badEntries = new Vector();
      // Entries keep their classpath order and duplicates are not removed, which is why the first
      // heading mentions duplicates.
      for (int i = 0; i < cpEntries.length; i++) {
        File nextEntry = new File(cpEntries[i]);
        // Only existence is tested, so an existing path of any kind, file or directory, counts as
        // valid.
        if (nextEntry.exists()) {
          goodEntries.addElement(nextEntry);
        } else {
          badEntries.addElement(nextEntry);
        }
      }

      System.out.println("Valid CLASSPATH entries (with duplicates):\n");
      for (Enumeration enum1 = goodEntries.elements(); enum1.hasMoreElements();) {
        System.out.println("    " + enum1.nextElement());
      }

      System.out.println("\n\nInvalid CLASSPATH entries:\n");
      for (Enumeration enumerator = badEntries.elements(); enumerator.hasMoreElements();) {
        System.out.println("    " + enumerator.nextElement());
      }
    } catch (SecurityException e) {
      System.out.println("Security Excpetion");
    }
  }

  public static void main(String args[]) {
    new ShowClasspath().init();
  }
}
