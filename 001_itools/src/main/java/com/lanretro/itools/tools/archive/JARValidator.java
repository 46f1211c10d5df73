package com.lanretro.itools.tools.archive;

/**	<b>com.lanretro.itools.tools.archive.JARValidator</b>
	The Validator for JAR as the archive type.
	@see		com.lanretro.itools.tools.archive.Options
        @see		com.lanretro.itools.tools.archive.JARArchiver
        @see		com.lanretro.itools.tools.archive.TypeValidator
*/
public class JARValidator extends TypeValidator
{
    /**
     * Shadows the inherited options field and stays null.
     */
    protected Options options;

    public JARValidator(Options options)
    {
        super(options);
    }

    /**
     * Passes true to the shared check, as for JAX output.
     */
    public boolean validate(StringBuffer errors)
    {
        return validate(true,errors);
    }
}
