package com.lanretro.itools.frameworks.application.commandline;

import java.io.PrintStream;

/**
 * Base of a command line program: hands each argument that is an option's flag to that option,
 * and any other argument to the default option; options not given take their default values,
 * and missing mandatory ones are reported. Arguments parsed again from inside an option (a
 * response file) count as given on the command line.
 */
public class Application {
    protected Option[] options;
    protected Option defaultOption;
    /** Which options were given, across nested parses. */
    protected boolean[] given;
    /**
     * Above 1 while an option parses a nested argument list, so defaults and the missing check run
     * only once, at the outermost call.
     */
    private int parseDepth;

    /**
     * The program's options; none here.
     */
    public Option[] getOptions() {
        return new Option[0];
    }

    public void setDefaultOption(Option option) {
        defaultOption = option;
    }

    /**
     * getOptions is called once; given is sized to its result and kept, so later changes in
     * getOptions are not seen.
     */
    protected Option[] options() {
        if (options == null) {
            options = getOptions();
            if (options == null) {
                options = new Option[0];
            }
            given = new boolean[options.length];
        }
        return options;
    }

    /**
     * @return true once every argument is taken
     * @throws MissingArgumentsException when mandatory options are missing
     */
    protected boolean parseArgs(String[] args) throws InvalidArgumentException {
        Option[] opts = options();
        parseDepth++;
        try {
            for (int i = 0; i < args.length; i++) {
                int found = -1;
                // The first option whose flag matches takes the argument, so a flag shared by two
                // options only reaches the earlier one.
                for (int o = 0; o < opts.length && found < 0; o++) {
                    if (opts[o].isFlag(args[i])) {
                        found = o;
                    }
                }
                if (found >= 0) {
                    given[found] = true;
                    opts[found].parseArg(args, i);
                } else if (defaultOption != null) {
                    // Without a default option, an argument that matches no flag is dropped.
                    defaultOption.parseArg(args, i);
                }
            }
            // given is not cleared here, so options met in a nested list count in the outer check.
            if (parseDepth > 1) {
                return true;
            }
            StringBuffer missing = new StringBuffer();
            for (int o = 0; o < opts.length; o++) {
                if (given[o]) {
                    continue;
                }
                String[] defaults = opts[o].getDefaultValue();
                // A default is applied by parsing it as if typed after the first flag: flags
                // {"-n"} with default {"3"} parse {"-n", "3"} at 0. An option with no flags cannot
                // take its default.
                if (defaults != null && opts[o].getFlags().length > 0) {
                    String[] line = new String[defaults.length + 1];
                    line[0] = opts[o].getFlags()[0];
                    System.arraycopy(defaults, 0, line, 1, defaults.length);
                    opts[o].parseArg(line, 0);
                } else if (opts[o].isMandatory()) {
                    missing.append(missing.length() > 0 ? ", " : "").append(flagName(opts[o]));
                }
            }
            if (missing.length() > 0) {
                throw new MissingArgumentsException("missing " + missing);
            }
            return true;
        } finally {
            // This is restored even when parsing throws, so the next call starts at the outer
            // level again.
            parseDepth--;
        }
    }

    private static String flagName(Option option) {
        return option.getFlags().length > 0 ? option.getFlags()[0] : "";
    }

    /**
     * Prints the command line form: each option's short description, optional ones in brackets.
     */
    public void showUsage() {
        PrintStream out = System.out;
        StringBuffer line = new StringBuffer("usage: java ").append(getClass().getName());
        Option[] opts = options();
        for (int o = 0; o < opts.length; o++) {
            String text = opts[o].getShortDesc() != null ? opts[o].getShortDesc() : flagName(opts[o]);
            line.append(' ').append(opts[o].isMandatory() ? text : "[" + text + "]");
        }
        if (defaultOption != null && defaultOption.getShortDesc() != null) {
            line.append(" [").append(defaultOption.getShortDesc()).append(']');
        }
        out.println(line);
    }

    /**
     * Prints the usage and each option's description and help, then ends the program.
     */
    public void showHelp() {
        showUsage();
        PrintStream out = System.out;
        Option[] opts = options();
        // The extra last pass covers the default option.
        for (int o = 0; o <= opts.length; o++) {
            Option option = o < opts.length ? opts[o] : defaultOption;
            if (option == null) {
                continue;
            }
            out.println();
            out.println("  " + (option.getShortDesc() != null ? option.getShortDesc() : flagName(option)));
            if (option.getLongDesc() != null && option.getLongDesc().length() > 0) {
                out.println("      " + option.getLongDesc());
            }
            if (option.getHelp() != null && option.getHelp().length() > 0) {
                out.println("      " + option.getHelp());
            }
        }
        // Ends the JVM, so nothing after a showHelp call runs.
        System.exit(0);
    }
}
