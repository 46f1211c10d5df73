package com.pelnotec.healthengage.depression.food.util;

import com.pelnotec.healthengage.fw.util.FileHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * User preferences for all the module specific settings in the food diary module.  The preferences
 * will hold all the module settings for a generic module.
 */

public abstract class UserSettings extends Properties
{
	private static final String DEFAULT_FILENAME = "module.properties";

	// user name
	private String userName;

	// module key
	private String moduleKey;

	/**
	 * Copies the defaults, then loads the user's settings file for the module if it exists.
	 * 
	 * @param userName user name
	 * @param moduleKey module key
	 * @param defaults default settings
	 */
	public UserSettings( String userName, String moduleKey, Properties defaults )
	{
		// The defaults are copied as real entries rather than kept as the Properties fallback, so
		// save writes them to the user file too. Non-String keys or values throw
		// ClassCastException.
		Enumeration keys = defaults.keys();
		while (keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			String val = (String) defaults.get(key);

			setProperty( key, val );
		}

		this.userName = userName;		
		this.moduleKey = moduleKey;

		// If the properties file for a user and module exist, then load it
		File f = new File("data/" + userName + "/" + moduleKey + "/" + DEFAULT_FILENAME);
		// A missing file leaves only the defaults. A file that exists overrides the keys it lists
		// and keeps the others.
		if (f.exists())
		{
			load();
		}
	}
	
	/**
	 * Retrieve the user's property and populate the preference fields
	 */
	public void load()
	{
		try
		{
			// 1) Retrieve the users properties
			String fileName = "data/" + userName + "/" + moduleKey + "/" + DEFAULT_FILENAME;
			// The input stream is never closed here. Errors are only printed, so the values
			// already loaded stay in place.
			load( new FileInputStream( fileName ) );
		} catch (Exception e)
		{
			System.out.println("ERR9: " + e);
		}

	}

	/**
	 * This will store the user's settings in their properties file
	 */
	public void save()
	{
		System.out.println("SAVE !!!!!!!!!!!!!!1");
		System.out.println( userName );
		System.out.println( moduleKey );

		// If file doesn't exist, then create it first.
		String fileName = "data/" + userName + "/" + moduleKey + "/" + DEFAULT_FILENAME;
		try
		{
			// FileHelper.create makes the file before the stream is opened for writing.
			FileHelper.create( fileName );

			// Then write into the file
			store( new FileOutputStream( fileName ), "FIRECAT user settings for module: " + moduleKey );

		} catch (Exception e)
		{
			System.err.println("ERR10: " + e);
		}
	}

	/**
	 * Get module key.
	 */
	public String getModuleKey()
	{
		return moduleKey;
	}

	/**
	 * Returns default properties for the module from the Java resource path.
	 */
	protected static Properties getDefaultsAsResource( String path ) throws IOException
	{
		// Load the default DB settings
		Properties rezult = new Properties();
		// getResourceAsStream returns null for a path it cannot find, and load then throws.
		InputStream is = UserSettings.class.getResourceAsStream( path );
		rezult.load( is );
		return rezult;
	}

	public int getIntProperty( String key )
	{
		// A missing or non-numeric value gives 0, so 0 cannot be told apart from a failed read.
		int rezult = 0;

		try
		{
			rezult = new Integer( getProperty( key ) ).intValue();
		} catch (Exception ex )
		{
			// Nothing to do here... !
		}

		return rezult;
	}
	
	public double getDoubleProperty( String key )
	{
		// A missing or unparsable value gives 0.0, in the same way as getIntProperty.
		double rezult = 0;

		try
		{
			rezult = new Double( getProperty( key ) ).doubleValue();
		} catch (Exception ex )
		{
			// Nothing to do here... !
		}

		return rezult;
	}

}
