package com.lanretro.itools.lang;

/**
 * A class path entry as the lang package's Classpath returns it.
 */
public class ClasspathEntry extends com.lanretro.itools.lang.classpath.ClasspathEntry {
    public ClasspathEntry(String name, String fullName, boolean file) {
        // This constructor lets the lang Classpath return entries of this narrower type.
        super(name, fullName, file);
    }
}
