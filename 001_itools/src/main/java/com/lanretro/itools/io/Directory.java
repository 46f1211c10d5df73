package com.lanretro.itools.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

/**
 * An existing directory: lists its files and subdirectories (canonical paths, sorted) and can
 * delete itself with everything in it.
 */
public class Directory {
    protected File dir;

    /**
     * @throws FileNotFoundException if path does not exist
     * @throws NotDirectoryException if path is a file
     */
    public Directory(String path) throws IOException {
        this(path, false);
    }

    /**
     * With create set, a missing directory is made (with its parents).
     */
    public Directory(String path, boolean create) throws IOException {
        dir = new File(path);
        if (!dir.exists()) {
            // A missing path with create off, or one that mkdirs could not make, is reported as
            // not found.
            if (!create || !dir.mkdirs()) {
                throw new FileNotFoundException(path);
            }
        } else if (!dir.isDirectory()) {
            throw new NotDirectoryException(path);
        }
        // The path is made canonical after the checks, so listed paths start from the resolved
        // directory.
        dir = dir.getCanonicalFile();
    }

    /**
     * The subdirectories, with those below them when recursive.
     */
    public String[] listDirectories(boolean recursive) {
        Vector result = new Vector();
        collect(dir, null, true, recursive, result);
        return toArray(result);
    }

    /**
     * The files the filter accepts, with those in subdirectories when recursive.
     */
    public String[] listFiles(FilenameFilter filter, boolean recursive) {
        Vector result = new Vector();
        collect(dir, filter, false, recursive, result);
        return toArray(result);
    }

    private static void collect(File d, FilenameFilter filter, boolean dirs, boolean recursive, Vector result) {
        String[] names = d.list();
        // A directory that cannot be read gives null and is skipped without an error.
        if (names == null) {
            return;
        }
        // Entries are sorted within each directory, and a subdirectory is listed before its
        // contents.
        Arrays.sort(names);
        for (int i = 0; i < names.length; i++) {
            File f = new File(d, names[i]);
            // The filter applies to files only; recursion enters every subdirectory whatever the
            // filter says.
            if (f.isDirectory()) {
                if (dirs) {
                    result.addElement(f.getPath());
                }
                if (recursive) {
                    collect(f, filter, dirs, recursive, result);
                }
            } else if (!dirs && (filter == null || filter.accept(d, names[i]))) {
                result.addElement(f.getPath());
            }
        }
    }

    private static String[] toArray(Vector v) {
        String[] a = new String[v.size()];
        v.copyInto(a);
        return a;
    }

    /**
     * Deletes the directory and everything in it; false if something could not be deleted.
     */
    public boolean deleteAll() {
        return delete(dir);
    }

    private static boolean delete(File f) {
        boolean ok = true;
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            // a link is removed, not followed
            boolean link = Files.isSymbolicLink(children[i].toPath());
            // &= does not stop at a failure, so every child is still tried.
            ok &= (children[i].isDirectory() && !link) ? delete(children[i]) : children[i].delete();
        }
        // The directory itself goes last, after its children; its delete fails if any child
        // remains.
        return f.delete() && ok;
    }
}
