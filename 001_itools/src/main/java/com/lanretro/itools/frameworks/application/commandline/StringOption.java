package com.lanretro.itools.frameworks.application.commandline;

/**
 * An option taking one value, the argument after its flag.
 */
public abstract class StringOption extends Option {
    protected String getString(String[] arguments, int index) throws InvalidArgumentException {
        // A flag given as the last argument has no value and is refused.
        if (index + 1 >= arguments.length) {
            throw new InvalidArgumentException(name(arguments, index) + " needs a value");
        }
        return arguments[index + 1];
    }
}
