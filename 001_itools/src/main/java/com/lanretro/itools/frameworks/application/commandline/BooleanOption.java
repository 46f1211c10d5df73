package com.lanretro.itools.frameworks.application.commandline;

/**
 * An on/off option: its flag alone means on; a following "true"/"false" (or "on"/"off",
 * "yes"/"no") sets it.
 */
public abstract class BooleanOption extends Option {
    protected boolean getBoolean(String[] arguments, int index) throws InvalidArgumentException {
        // The next argument is only peeked at, not marked as used. A missing or unrecognised one
        // leaves the option on, so only an explicit false word turns it off.
        if (index + 1 < arguments.length) {
            String value = arguments[index + 1];
            if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("on") || value.equalsIgnoreCase("yes")) {
                return true;
            }
            if (value.equalsIgnoreCase("false") || value.equalsIgnoreCase("off") || value.equalsIgnoreCase("no")) {
                return false;
            }
        }
        return true;
    }
}
