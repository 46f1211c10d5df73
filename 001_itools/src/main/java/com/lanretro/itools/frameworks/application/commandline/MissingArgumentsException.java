package com.lanretro.itools.frameworks.application.commandline;

/**
 * Mandatory options are missing from the command line.
 */
public class MissingArgumentsException extends InvalidArgumentException {
    /**
     * The message lists the missing flags, e.g. "missing -in, -out".
     */
    public MissingArgumentsException(String message) {
        super(message);
    }
}
