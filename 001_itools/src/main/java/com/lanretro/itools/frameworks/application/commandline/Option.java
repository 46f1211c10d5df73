package com.lanretro.itools.frameworks.application.commandline;

/**
 * A command line option: the flags that name it, whether it must be given, the values used when
 * it is not, and its texts for usage and help. parseArg reads its values from the arguments
 * following its flag.
 */
public abstract class Option {
    protected String[] flags = new String[0];
    protected boolean mandatory;
    /**
     * null means no default. An empty array applies the flag alone.
     */
    protected String[] defaultValue;
    protected String shortDesc;
    protected String longDesc;
    protected String help;

    /**
     * @param arguments the whole command line
     * @param index     where this option's flag stands
     */
    public abstract void parseArg(String[] arguments, int index) throws InvalidArgumentException;

    public String[] getFlags() {
        return flags;
    }

    public void setFlags(String[] flags) {
        // null is stored as an empty array, so the flags can always be walked without a null
        // check.
        this.flags = flags == null ? new String[0] : flags;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String[] getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String[] defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    /**
     * Whether the argument is one of this option's flags (case ignored).
     */
    public boolean isFlag(String argument) {
        for (int i = 0; i < flags.length; i++) {
            // Empty flags never match, and a null argument matches nothing.
            if (flags[i].length() > 0 && flags[i].equalsIgnoreCase(argument)) {
                return true;
            }
        }
        return false;
    }

    protected String name(String[] arguments, int index) {
        // For messages: the argument at index, or past the end the first flag, or "option" when
        // there are no flags.
        return (index < arguments.length) ? arguments[index] : (flags.length > 0 ? flags[0] : "option");
    }
}
