package com.lanretro.itools.lang;

/**
 * A file name does not lie under any class path entry, so it has no Java (class path) name.
 */
public class NotJavaNameException extends Exception {
    public NotJavaNameException(String message) {
        // The message names the file and says why it has no class path name.
        super(message);
    }
}
