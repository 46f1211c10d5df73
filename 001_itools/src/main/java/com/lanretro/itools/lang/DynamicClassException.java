package com.lanretro.itools.lang;

/**
 * A class named at run time could not be loaded or instantiated.
 */
public class DynamicClassException extends Exception {
    public DynamicClassException(String message) {
        super(message);
    }

    public DynamicClassException(String message, Throwable cause) {
        // The loading or instantiation failure is kept as the cause, so it appears in stack
        // traces.
        super(message, cause);
    }
}
