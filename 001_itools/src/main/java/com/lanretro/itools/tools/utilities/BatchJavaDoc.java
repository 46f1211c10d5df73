/*
 * Writes to the file named by args[1] a single line listing, space-separated, every package under
 * the source root args[0] that directly holds at least one .java file. Each directory path has the
 * root prefix cut off and its separators turned into dots to form the package name. Failures print
 * a message and end the program with exit codes 1 to 4.
 */
package com.lanretro.itools.tools.utilities;

import com.lanretro.itools.io.Directory;
import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.io.NotDirectoryException;
import com.lanretro.itools.io.WildCardFileFilenameFilter;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class BatchJavaDoc {
  public static void main(String args[]) {
    // The root's length is used to cut the root prefix from each listed directory path, so both
    // must be in the same canonical form.
    int sourceLength = FileSystem.getCanonicalPath(args[0], true).length();
    StringBuffer packages = new StringBuffer();
    try { 
      Directory srcdir = new Directory(args[0]);
      String[] dirNames = srcdir.listDirectories(true);
      for (int i = 0; i < dirNames.length; i++) {
        // Both '\\' and '/' are turned into '.'. For example, with root "C:\src", "C:\src\com\x"
        // gives "\com\x" → ".com.x", so the root form fixes any leading dot.
        String packageName = dirNames[i].substring(sourceLength).replace('\\', '.').replace('/', '.');
        if (packageName != null && !packageName.equals("")) {
          // Directories holding no .java files, such as parents that only contain subpackages, are
          // skipped.
          if (new Directory(dirNames[i]).listFiles(new WildCardFileFilenameFilter("*.java", false), false).length > 0) {
            packages.append(packageName).append(' ');
          }
        }
      }
    } catch (NotDirectoryException e) {
      // Distinct exit codes let a calling script tell apart a root that is not a directory (1), a
      // missing root (2), other read errors (3) and a failed write of the output file (4).
      System.err.println(args[0] + " is not a directory");
      System.exit(1);
    } catch (FileNotFoundException e) {
      System.err.println(args[0] + " does not exist");
      System.exit(2);
    } catch (IOException e) {
      System.err.println("Error processing " + args[0]);
      System.exit(3);
    }

    try {
      FileWriter fw = new FileWriter(args[1]);
      PrintWriter pw = new PrintWriter(fw);
      pw.println(packages);
      pw.flush();
      pw.close();
    } catch (IOException e) {
      System.err.println("Error writing " + args[1]);
      System.exit(4);
    }
  }
}
