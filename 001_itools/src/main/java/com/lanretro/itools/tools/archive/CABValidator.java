package com.lanretro.itools.tools.archive;

/**
 *	The <code>CABValidator</code> class is used to
 *	validate options and files
 */
public class CABValidator extends TypeValidator {
	/** The options used in creating the CAB validator */
	protected Options options;
	/**
	 *	Creates a CAB validator with the specified options
	 *
	 *	@param	o		 The options controlling the creation
	 */
	public CABValidator(Options o) {
		// The parent constructor receives the options; the options field declared in this class is
		// never assigned here.
		super(o);
	}
	/**
	 *	Validates the options and files controlling the creation of the archive
	 *
	 *	@param	errors	The errors encountered in validation
	 *	@return			<code>true</code> if validation was successful
	 */
	public boolean validate(StringBuffer errors) {
		// Calls the inherited two-argument validate, passing true as the flag.
		return validate(true, errors);
	}
}
