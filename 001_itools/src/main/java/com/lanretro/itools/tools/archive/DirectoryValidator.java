package com.lanretro.itools.tools.archive;

/**	<b>com.lanretro.itools.tools.archive.DirectoryValidator</b>
	The Validator for Directory as the archive type.
	@see		com.lanretro.itools.tools.archive.Options
        @see		com.lanretro.itools.tools.archive.DirectoryArchiver
        @see		com.lanretro.itools.tools.archive.TypeValidator
*/
public class DirectoryValidator extends TypeValidator
{
    /**
     * Shadows the inherited options field and is never assigned here, so it stays null.
     */
    protected Options options;

    public DirectoryValidator(Options options)
    {
        super(options);
    }

    /**
     * Passes false to the shared check for directory output, where the JAR and JAX validators pass
     * true.
     */
    public boolean validate(StringBuffer errors)
    {
        return validate(false,errors);
    }
}
