package com.lanretro.itools.io;

import java.io.IOException;

/**
 * A path names a file where a directory is wanted.
 */
public class NotDirectoryException extends IOException {
    public NotDirectoryException(String path) {
        // An IOException, so Directory's callers handle it with other I/O failures.
        super(path + " is not a directory");
    }
}
