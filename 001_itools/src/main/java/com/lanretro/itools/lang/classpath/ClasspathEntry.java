package com.lanretro.itools.lang.classpath;

/**
 * Where a name was found: the class path element (a directory or an archive) and the name inside
 * it. Two entries are equal when they name the same element.
 */
public class ClasspathEntry {
    protected String name;
    protected String fullName;
    protected boolean file;

    public ClasspathEntry(String name, String fullName, boolean file) {
        this.name = name;
        this.fullName = fullName;
        this.file = file;
    }

    /**
     * The class path element: a directory, or an archive file.
     */
    public String getName() {
        return name;
    }

    /**
     * The name inside the element, with '/' between its parts, e.g. "com/x/Y.class".
     */
    public String getFullName() {
        return fullName;
    }

    /**
     * Whether the element is an archive file rather than a directory.
     */
    public boolean isFile() {
        return file;
    }

    public boolean equals(Object o) {
        // Equality and hash use only the element name. Entries found in the same directory or
        // archive therefore count as one in a set, whatever their full names.
        return (o instanceof ClasspathEntry) && name.equals(((ClasspathEntry) o).name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        // This prints the element, not the name inside it.
        return name;
    }
}
