package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.lang.AccessiblePlatform;
import com.lanretro.itools.lang.DynamicClassException;
import com.lanretro.itools.lang.Platform;
import com.lanretro.itools.util.Properties;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**	<b>com.lanretro.itools.tools.archive.Options</b>
	Options controls the operation of the <i>Archiver</i>: archive type, output location,
        files and entries to archive, signing and the archiver, validator and signer instances.
	@see		com.lanretro.itools.tools.archive.TypeValidator
	@see		com.lanretro.itools.tools.archive.TypeArchiver
	@see		com.lanretro.itools.tools.archive.TypeSigning
*/
public final class Options
{
    private String classpath;
    private String type;
    private String outputLocation;
    private String tempDir;
    private String signer;
    private String signerArgs;
    private String archiverArgs;
    private boolean verbose;
    private boolean overwrite;
    private boolean debug;
    private String debugLog;

    private String[] files = new String[0];
    private String[] entries = new String[0];

    private TypeArchiver archiver;
    private TypeValidator validator;
    private TypeSigning sign;

    private Properties types[];
    private Properties validators[];
    private Properties signers[];

    private String microsoftTools;
    private String sunTools;

    private Vector listeners = new Vector();

    /**
     * Throws IOException when the platform cannot report a Java version, before any config is
     * read.
     */
    public Options() throws IOException
    {
        if (AccessiblePlatform.getJavaVersion() == null)
        {
            throw new IOException("Platform doesn't know about the Java version");
        }

        // Get the proper set of archiver configurations
        String configFile = null;
        // Chooses the 1-1 properties set only for that Java version; every other version uses the
        // 1-2 set.
        if (Platform.isJavaVersion("1-1"))
        {
            configFile = "/com/lanretro/itools/tools/archive/Archiver1-1.properties";
        }
        else
        {
            configFile = "/com/lanretro/itools/tools/archive/Archiver1-2.properties";
        }

        // Get the mappings file
        Properties prop = new Properties(configFile);

        // The default classpath is the base environment
        classpath = System.getProperty("java.class.path");

        // Setup everything we might need
        validators = prop.getPropertiesList("validators");
        types = prop.getPropertiesList("archivers");
        signers = prop.getPropertiesList("signers");
    }

    /**	Select the <i>Archiver</i> type
        @param type Type of output archive or directory being created
    */
    public final void setType(String type)
    {
        // Stored lower case so type names match the config "name" values regardless of case; a
        // null type throws.
        this.type = type.toLowerCase();
    }

    /** Setting the output location for the archive being created
         @param outputLocation Defines the file or directory name for the output being created
    */
    public final void setOutputLocation(String outputLocation)
    {
        this.outputLocation = outputLocation;
    }

    /** Defines the location of the temporary directory that can be used when needed
        @param tempDir Temporary directory to be used
    */
    public final void setTempDir(String tempDir)
    {
        // Stored in canonical form; the true flag is passed as it is in every other call here.
        this.tempDir = FileSystem.getCanonicalPath(tempDir,true);
    }

    /** Set log output to include extra info or not
        @param verbose Turns on or off output when the system is working
    */
    public final void setVerbose(boolean verbose)
    {
        this.verbose = verbose;
    }

    /**	Gets the <i>Archiver</i> type
        @see #setType(String type)
    */
    public final String getType()
    {
        return type;
    }

    /**	Gets the output location
        @see #setOutputLocation(String outputLocation)
    */
    public final String getOutputLocation()
    {
        return outputLocation;
    }

    /**	Gets the temporary directory to be used when needed
        @see #setTempDir(String tempDir)
    */
    public final String getTempDir()
    {
        return tempDir;
    }

    /**	Gets whether verbose output is being used
        @see #setVerbose(boolean verbose)
    */
    public final boolean isVerbose()
    {
        return verbose;
    }

    /**	Gets whether debugging is being done
        @see #setDebug(boolean debug)
    */
    public final boolean isDebug()
    {
        return debug;
    }

    /**	Gets whether signing is being done
        @see #setSigner(String signer)
    */
    public final boolean isSigning()
    {
        // A null signer is stored as "" so later checks and getSigner never see null.
        if (signer == null)
        {
            signer = "";
        }

        if (signer.equals(""))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /** Specifies individual files to archive
        @param files Files that can come from any number of class path entries that will be added to the archive
    */
    public final void setFiles(String files[])
    {
        // The array is kept, not copied; a null array makes copyFiles throw.
        this.files = files;
    }

    /** Specifies individual file entries to archive
        @param entries Class, package or resource names that can be found anywhere within the class path that will be added to the archive
    */
    public final void setEntries(String entries[])
    {
        // The array is kept, not copied; a null array makes copyEntries throw.
        this.entries = entries;
    }

    /** Returns the list of individual files to archive
        @see #setFiles(String[] files)
    */
    public final String[] getFiles()
    {
        return files;
    }

    /** Returns the list of individual entry names to archive
        @see #setEntries(String[] entries)
    */
    public final String[] getEntries()
    {
        return entries;
    }

    /** Sets the classpath used to look up files and entries
        @param classpath Search path (class / jar names)
    */
    public final void setClasspath(String classpath)
    {
        this.classpath = classpath;
    }

    /** Returns the classpath used to look up files and entries
        @see #setClasspath(String classpath)
    */
    public final String getClasspath()
    {
        return classpath;
    }

    public final void setDebug(boolean debug)
    {
        this.debug = debug;
    }

    public final boolean getDebug()
    {
        return debug;
    }

    public final void setDebugLog(String log)
    {
        this.debugLog = log;
    }

    public final String getDebugLog()
    {
        return debugLog;
    }

    static Class optionsClass;

    /**
     * Built once and cached; later calls return the same instance even if the type changes.
     */
    public final TypeValidator getValidator() throws DynamicClassException
    {
        if (validator != null)
        {
            return validator;
        }

        // The found class must have a public constructor taking only an Options.
        Class args[] = {
                (optionsClass != null) ? optionsClass : (optionsClass = classForName("com.lanretro.itools.tools.archive.Options")),
        };

        Object params[] = {
            this,
        };

        for (int i=0;i<validators.length;i++)
        {
            // A config entry without "name" makes get return null and this equals call throw.
            if (validators[i].get("name").equals(type))
            {
                validator = (TypeValidator) validators[i].getNewInstanceOfClass("class",args,params);
                return validator;
            }
        }

        // Returns null when no configured validator matches the type.
        return null;
    }

    /**
     * Cached like the validator; a type change after the first call has no effect.
     */
    public final TypeArchiver getArchiver() throws DynamicClassException
    {
        if (archiver != null)
        {
            return archiver;
        }

        Class args[] = {
                (optionsClass != null) ? optionsClass : (optionsClass = classForName("com.lanretro.itools.tools.archive.Options")),
        };

        Object params[] = {
            this,
        };

        for (int i=0;i<types.length;i++)
        {
            if (types[i].get("name").equals(type))
            {
                archiver = (TypeArchiver) types[i].getNewInstanceOfClass("class",args,params);
                return archiver;
            }
        }

        // Returns null when no archiver matches the type.
        return null;
    }

    /**
     * Looked up by signer name, not by type; cached after the first match.
     */
    public final TypeSigning getSign() throws DynamicClassException
    {
        if (sign != null)
        {
            return sign;
        }

        Class args[] = {
                (optionsClass != null) ? optionsClass : (optionsClass = classForName("com.lanretro.itools.tools.archive.Options")),
        };


        Object params[] = {
            this,
        };

        for (int i=0;i<signers.length;i++)
        {
            if (signers[i].get("name").equals(signer))
            {
                sign = (TypeSigning) signers[i].getNewInstanceOfClass("class",args,params);
                return sign;
            }
        }

        // Returns null when no signer matches, including the empty signer.
        return null;
    } 

    public final void setOverwrite(boolean source)
    {
        this.overwrite = source;
    }

    public final boolean isOverwrite()
    {
        return this.overwrite;
    }

    public final void setSigner(String signer)
    {
        this.signer = signer;
    }

    public final void setSignerArgs(String args)
    {
        this.signerArgs = args;
    }

    public final void setArchiverArgs(String args)
    {
        this.archiverArgs = args;
    }

    public final String getSigner()
    {
        if (signer == null)
        {
            signer = "";
        }

        return signer;
    } 

    public final String getSignerArgs()
    {
        return signerArgs;
    } 

    public final String getArchiverArgs()
    {
        return archiverArgs;
    } 


    public final void setMicrosoftTools(String source)
    {
        this.microsoftTools = source;
    } 

    public final String getMicrosoftTools()
    {
        return microsoftTools;
    } 

    public final void setSunTools(String source)
    {
        this.sunTools = source;
    } 

    public final String getSunTools()
    {
        return sunTools;
    } 

    public void addArchiverListener(ArchiverListener al)
    {
        listeners.addElement(al);
    }

    public Enumeration getListeners()
    {
        return listeners.elements();
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so callers need no checked exception.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }   
}
