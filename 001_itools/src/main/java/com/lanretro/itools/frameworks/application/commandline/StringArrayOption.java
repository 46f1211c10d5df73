package com.lanretro.itools.frameworks.application.commandline;

/**
 * An option taking one or more values, the arguments after its flag.
 */
public abstract class StringArrayOption extends Option {
    /**
     * The count arguments following the flag at index.
     */
    protected String[] getStringArray(String[] arguments, int index, int count) throws InvalidArgumentException {
        // Needs count of at least 1 and that many arguments after the flag: with the flag at 0 in
        // {"-f","a","b"}, count 2 passes but 3 is refused.
        if (count < 1 || index + count >= arguments.length) {
            throw new InvalidArgumentException(name(arguments, index) + " needs a value");
        }
        String[] values = new String[count];
        System.arraycopy(arguments, index + 1, values, 0, count);
        return values;
    }
}
