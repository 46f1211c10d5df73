package com.lanretro.itools.frameworks.application.commandline;

/**
 * A command line argument is wrong.
 */
public class InvalidArgumentException extends Exception {
    /**
     * StringOption and StringArrayOption start the message with the flag, e.g. "-out needs a
     * value".
     */
    public InvalidArgumentException(String message) {
        super(message);
    }
}
