/*
 * Reports which classpath entry contains a given name and prints the entries searched, grouped as
 * boot, extension and application. As an applet it reads the name from the searchName parameter
 * and searches java.class.path; from the command line it takes the name and an optional path. Both
 * entry points go through locate, which prints the classpath and then asks it to find the name.
 */
package com.lanretro.itools.tools.utilities;

import com.lanretro.itools.lang.classpath.Classpath;
import com.lanretro.itools.lang.classpath.ClasspathEntry;

import java.applet.Applet;

public class Locate extends Applet {
  public void init() {
    try {
      String searchName = getParameter("searchName");
      String path = System.getProperty("java.class.path");
      String result = locate(searchName, path);
      if (result != null) {
        System.out.println(searchName + " is located in " + result);
      } else {
        System.out.println(searchName + " is not on the CLASSPATH");
      }
    } catch (SecurityException e) {
      System.out.println("Security exception");
    }
  }

  public static String locate(String name, String path) {
    // A plain path string is turned into a Classpath first, then searched by the overload below.
    return locate(name, Classpath.create(path, 2));
  }

  public static String locate(String name, Classpath classpath) {
    System.out.println("searching for " + name + " on:");
    printClasspath("bootclasspath", classpath.getBootEntries());
    printClasspath("extensionclasspath", classpath.getExtensionEntries());
    printClasspath("applicationclasspath", classpath.getApplicationEntries());

    ClasspathEntry cpEntry = classpath.find(name);
    // Returns the name of the first matching entry as found by the classpath, or null when no
    // entry holds the name.
    return (null == cpEntry) ? null : cpEntry.getName();
  }

  /**
   * Locates a class on the current classpath.  Note that the classpath under
   * consideration is the System's classpath.
   *
   * @param args    className to locate and (optionally) a path to search.  If a path
   *                is given, the system classpath is ignored.
   */
  public static void main(String[] args) {
    String result;
    // With exactly one argument the system classpath is searched; otherwise args[1] is the path
    // and any further arguments are ignored.
    if (args.length == 1 ) {
      result = locate(args[0], Classpath.getSystemClasspath());
    } else {
      result = locate(args[0], args[1]);
    }
    
    if (result != null) {
      System.out.println(args[0] + " is located in " + result);
    } else {
      System.out.println(args[0] + " is not on the CLASSPATH");
    }
  }

  private static void printClasspath(String categoryName, String[] entries) {
    // Null or empty categories print nothing, not even a heading; each printed category ends with
    // a blank line.
    if ((null != entries) && (0 < entries.length)) {
      System.out.println("   " + categoryName + ':');
      for (int i = 0; i < entries.length; i++) {
        System.out.println("      " + entries[i]);
      }
      System.out.println();
    }
  }
}
