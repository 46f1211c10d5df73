package com.lanretro.itools.frameworks.application.commandline;

/**
 * An option that takes no value.
 */
public abstract class EmptyOption extends Option {
}
