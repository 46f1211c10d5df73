package com.lanretro.itools.lang;

import java.io.File;
import java.io.IOException;

/**
 * Class path of the running program, or of a given path string, with the file name to class path
 * name mapping the archiver needs.
 */
public class Classpath extends com.lanretro.itools.lang.classpath.Classpath {
    /**
     * The running program's class path.
     */
    public Classpath() {
        // This fills all three parts from the running program's system properties. The base
        // class's no-argument constructor leaves them empty.
        setSystemEntries();
    }

    /**
     * The elements of path, as application entries.
     */
    public Classpath(String path) {
        super(path);
    }

    /**
     * Every element, boot entries first.
     */
    public String[] getActualClasspath() {
        // The array is sized for all three parts and filled boot, extension, then application,
        // which is the search order.
        String[] all = new String[entries[BOOT].length + entries[EXTENSION].length + entries[APPLICATION].length];
        int n = 0;
        for (int category = BOOT; category <= APPLICATION; category++) {
            System.arraycopy(entries[category], 0, all, n, entries[category].length);
            n += entries[category].length;
        }
        return all;
    }

    public ClasspathEntry find(String name) {
        return (ClasspathEntry) super.find(name);
    }

    protected com.lanretro.itools.lang.classpath.ClasspathEntry newEntry(String element, String fullName, boolean isFile) {
        return new ClasspathEntry(element, fullName, isFile);
    }

    /**
     * The entry for a file lying under one of the directory elements, its full name being the
     * path below that directory, e.g. "com/x/Y.class".
     */
    public ClasspathEntry convertFileNameToJavaName(String fileName) throws NotJavaNameException {
        String file;
        try {
            // Canonical paths on both sides let relative names, ".." and links compare as the same
            // file.
            file = new File(fileName).getCanonicalPath();
        } catch (IOException e) {
            throw new NotJavaNameException(fileName + ": " + e.getMessage());
        }
        for (int category = BOOT; category <= APPLICATION; category++) {
            for (int i = 0; i < entries[category].length; i++) {
                File element = new File(entries[category][i]);
                // Archive elements are skipped, because only a file on disk below a directory
                // element can be mapped.
                if (!element.isDirectory()) {
                    continue;
                }
                String dir;
                try {
                    dir = element.getCanonicalPath();
                } catch (IOException e) {
                    continue;
                }
                // The trailing separator stops "/a/cls" from matching a file that lies in
                // "/a/classes".
                if (!dir.endsWith(File.separator)) {
                    dir += File.separator;
                }
                if (file.startsWith(dir)) {
                    // The first matching element wins, boot first. The full name uses '/', so
                    // "C:\cp\com\x\Y.class" under "C:\cp\" gives "com/x/Y.class".
                    return new ClasspathEntry(entries[category][i],
                        file.substring(dir.length()).replace(File.separatorChar, '/'), false);
                }
            }
        }
        throw new NotJavaNameException(fileName + " is not under any class path directory");
    }
}
