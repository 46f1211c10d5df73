package com.lanretro.itools.io;

import java.io.File;
import java.io.IOException;

/**
 * Path helpers.
 */
public final class FileSystem {
    private FileSystem() {
    }

    /**
     * The canonical form of path; a directory, or a path that does not exist yet, ends with the
     * separator when withSeparator is set.
     */
    public static String getCanonicalPath(String path, boolean withSeparator) {
        return getCanonicalPath(new File(path), withSeparator, true);
    }

    /**
     * As getCanonicalPath(String, boolean); with missingIsDirectory false a path that does not
     * exist is taken for a file and gets no separator.
     */
    public static String getCanonicalPath(String path, boolean withSeparator, boolean missingIsDirectory) {
        return getCanonicalPath(new File(path), withSeparator, missingIsDirectory);
    }

    public static String getCanonicalPath(File file, boolean withSeparator) {
        return getCanonicalPath(file, withSeparator, true);
    }

    private static String getCanonicalPath(File file, boolean withSeparator, boolean missingIsDirectory) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            // When the canonical form cannot be found, the absolute path is used instead.
            path = file.getAbsolutePath();
        }
        // The endsWith check keeps a root such as "/" from getting a second separator. An existing
        // directory "/tmp" comes back as "/tmp/", and so does a missing path unless
        // missingIsDirectory is false.
        if (withSeparator && !path.endsWith(File.separator)
                && (file.isDirectory() || (!file.exists() && missingIsDirectory))) {
            path += File.separator;
        }
        return path;
    }

    /**
     * Puts a path holding spaces in double quotes for a command line.
     */
    public static String quoteIfNeeded(String path) {
        // A path that already starts with a quote is left as it is.
        if (path.indexOf(' ') >= 0 && !path.startsWith("\"")) {
            return '"' + path + '"';
        }
        return path;
    }

    /**
     * Whether the two names lead to the same file.
     */
    public static boolean compareFilenames(File a, File b) {
        // Both paths are compared without a trailing separator, so a directory matches its own
        // path written with one.
        return getCanonicalPath(a, false).equals(getCanonicalPath(b, false));
    }
}
