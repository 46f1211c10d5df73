package com.lanretro.itools.lang.classpath;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipFile;

/**
 * A class path in its three parts (boot, extension and application entries), searched in that
 * order for a class or resource. Archives opened by a search stay open until cleanup().
 */
public class Classpath {
    public static final int BOOT = 0;
    public static final int EXTENSION = 1;
    public static final int APPLICATION = 2;

    /**
     * The array is indexed by BOOT, EXTENSION and APPLICATION. Each part starts as an empty array,
     * never null.
     */
    protected String[][] entries = {new String[0], new String[0], new String[0]};

    /** Archives opened by find, by element name. */
    protected Hashtable openArchives = new Hashtable();

    /**
     * A class path with no entries.
     */
    public Classpath() {
    }

    /**
     * A class path whose application entries are the elements of path.
     */
    public Classpath(String path) {
        entries[APPLICATION] = split(path);
    }

    /**
     * The class path of the running program.
     */
    public static Classpath getSystemClasspath() {
        Classpath cp = new Classpath();
        cp.setSystemEntries();
        return cp;
    }

    /**
     * The running program's boot and extension entries, with path in place of the given part
     * (BOOT, EXTENSION or APPLICATION).
     */
    public static Classpath create(String path, int category) {
        Classpath cp = getSystemClasspath();
        // The category must be BOOT, EXTENSION or APPLICATION. Any other value throws
        // ArrayIndexOutOfBoundsException.
        cp.entries[category] = split(path);
        return cp;
    }

    protected void setSystemEntries() {
        // When this property is absent, the runtime image file stands for all boot classes.
        String boot = System.getProperty("sun.boot.class.path");
        if (boot != null) {
            entries[BOOT] = split(boot);
        } else {
            // Java 9 and later keep the platform classes in the runtime image
            File image = new File(System.getProperty("java.home"), "lib" + File.separator + "modules");
            entries[BOOT] = image.exists() ? new String[] {image.getPath()} : new String[0];
        }
        Vector ext = new Vector();
        // A missing java.ext.dirs gives no elements. Each directory's jar and zip files become
        // entries, not the directory itself.
        String[] extDirs = split(System.getProperty("java.ext.dirs"));
        for (int i = 0; i < extDirs.length; i++) {
            String[] names = new File(extDirs[i]).list();
            // list() gives null for a directory that is missing or unreadable, and that directory
            // is skipped.
            for (int j = 0; names != null && j < names.length; j++) {
                String lower = names[j].toLowerCase();
                if (lower.endsWith(".jar") || lower.endsWith(".zip")) {
                    ext.addElement(new File(extDirs[i], names[j]).getPath());
                }
            }
        }
        entries[EXTENSION] = new String[ext.size()];
        ext.copyInto(entries[EXTENSION]);
        entries[APPLICATION] = split(System.getProperty("java.class.path"));
    }

    protected static String[] split(String path) {
        if (path == null) {
            return new String[0];
        }
        // Adjacent separators are merged, so empty elements vanish: "a::b" on a ':' platform gives
        // two elements.
        StringTokenizer st = new StringTokenizer(path, File.pathSeparator);
        String[] result = new String[st.countTokens()];
        for (int i = 0; i < result.length; i++) {
            result[i] = st.nextToken();
        }
        return result;
    }

    public String[] getBootEntries() {
        return entries[BOOT];
    }

    public String[] getExtensionEntries() {
        return entries[EXTENSION];
    }

    public String[] getApplicationEntries() {
        return entries[APPLICATION];
    }

    /**
     * Finds a resource name ("com/x/Y.class", "com/x/a.gif") or a class name ("com.x.Y") in the
     * first element holding it; null when none does.
     */
    public ClasspathEntry find(String name) {
        String[] candidates;
        // A bare dotted name may be a class or a resource, so both spellings are tried in each
        // element before moving on. "com.x.Y" tries "com.x.Y", then "com/x/Y.class".
        if (name.indexOf('/') < 0 && !name.endsWith(".class")) {
            candidates = new String[] {name, name.replace('.', '/') + ".class"};
        } else {
            candidates = new String[] {name};
        }
        // The first element holding the name wins, in the order boot, extension, application.
        for (int category = BOOT; category <= APPLICATION; category++) {
            for (int i = 0; i < entries[category].length; i++) {
                String element = entries[category][i];
                for (int c = 0; c < candidates.length; c++) {
                    ClasspathEntry found = findIn(element, candidates[c]);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    protected ClasspathEntry findIn(String element, String resource) {
        File f = new File(element);
        if (f.isDirectory()) {
            // Directory elements are never opened; only the file's existence is checked.
            return new File(f, resource).exists() ? newEntry(element, resource, false) : null;
        }
        if (!f.isFile()) {
            return null;
        }
        // A file named lib/modules is taken as the runtime image and searched through the jrt file
        // system, not as a zip.
        if (f.getName().equals("modules") && f.getParentFile() != null
                && f.getParentFile().getName().equals("lib")) {
            return inRuntimeImage(resource) ? newEntry(element, resource, true) : null;
        }
        // A file that cannot be opened as a zip gives no match rather than an error. Only archives
        // that open are cached, so a failed one is tried again on the next search.
        try {
            // Each archive is opened once and reused by later searches until cleanup.
            ZipFile zip = (ZipFile) openArchives.get(element);
            if (zip == null) {
                zip = new ZipFile(f);
                openArchives.put(element, zip);
            }
            return zip.getEntry(resource) != null ? newEntry(element, resource, true) : null;
        } catch (IOException e) {
            // not an archive
            return null;
        }
    }

    private static boolean inRuntimeImage(String resource) {
        try {
            // The jrt file system exists only in runtimes with a module image. Elsewhere the
            // exception leads to false.
            FileSystem jrt = FileSystems.getFileSystem(URI.create("jrt:/"));
            DirectoryStream modules = Files.newDirectoryStream(jrt.getPath("/modules"));
            try {
                // Each module directory is checked in turn, so "java/lang/String.class" is found
                // under "/modules/java.base".
                for (Object module : modules) {
                    if (Files.exists(((Path) module).resolve(resource))) {
                        return true;
                    }
                }
            } finally {
                // The stream is closed even on the early return.
                modules.close();
            }
        } catch (Exception e) {
            // no runtime image to search
        }
        return false;
    }

    protected ClasspathEntry newEntry(String element, String fullName, boolean isFile) {
        return new ClasspathEntry(element, fullName, isFile);
    }

    /**
     * Closes the archives opened by earlier searches.
     */
    public void cleanup() {
        // Every archive gets its close call even if one fails. The table is then emptied, so later
        // searches reopen archives.
        for (Enumeration e = openArchives.elements(); e.hasMoreElements();) {
            try {
                ((ZipFile) e.nextElement()).close();
            } catch (IOException ioe) {
                // already closed
            }
        }
        openArchives.clear();
    }
}
