package com.lanretro.itools.tools.archive;

/**	<b>com.lanretro.itools.tools.archive.JAXValidator</b>
	The Validator for JAX as the archive type.
	@see		com.lanretro.itools.tools.archive.Options
        @see		com.lanretro.itools.tools.archive.TypeValidator
*/
public class JAXValidator extends TypeValidator
{
    /**
     * Shadows the inherited options field and stays null.
     */
    protected Options options;

    public JAXValidator(Options options)
    {
        super(options);
    }

    /**
     * Passes true to the shared check, as for JAR output.
     */
    public boolean validate(StringBuffer errors)
    {
        return validate(true,errors);
    }
}
