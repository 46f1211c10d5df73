package com.lanretro.itools.tools.archive;

import com.lanretro.itools.frameworks.application.commandline.Application;
import com.lanretro.itools.frameworks.application.commandline.BooleanOption;
import com.lanretro.itools.frameworks.application.commandline.EmptyOption;
import com.lanretro.itools.frameworks.application.commandline.InvalidArgumentException;
import com.lanretro.itools.frameworks.application.commandline.MissingArgumentsException;
import com.lanretro.itools.frameworks.application.commandline.Option;
import com.lanretro.itools.frameworks.application.commandline.StringArrayOption;
import com.lanretro.itools.frameworks.application.commandline.StringOption;
import com.lanretro.itools.io.Directory;
import com.lanretro.itools.io.NotDirectoryException;
import com.lanretro.itools.lang.AccessiblePlatform;
import com.lanretro.itools.lang.Debug;
import com.lanretro.itools.lang.DynamicClassException;
import com.lanretro.itools.util.Properties;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *	The <code>Archiver</code> class is a command line tool used
 *	to create the various jar files, exe installers, and .cab files.
 */
public class Archiver extends Application {
	/** The version of the Archiver */
	protected final static String VERSION = "Beta 1 - 0.0.0";
	/** The options controlling the archive */
	protected Options options = new Options();
	/** The validator class for the type of archiver file created */
	protected TypeValidator validatorType;
	/** The archiver class for the type of archiver file created */
	protected TypeArchiver archiverType;
	/** The signing class for the type of archiver file created */
	protected TypeSigning signingType;
	
	/**
	 *	Creates an Archiver
	 */
	public Archiver() throws IOException {
	}
	/**
	 *	Reads command line arguments and sets appropriate values.
	 *	
	 *	@param	args	the command line arguments
	 *	@return	<code>true</code> if the parsing was successful
	 */
	protected boolean parseArgs(String[] args) {
		// Returns false rather than throwing, so main skips validation, creation and signing when
		// parsing fails; usage text is printed only when arguments are missing, not for other
		// invalid ones.
		try {
			super.parseArgs(args);
			return true;
		} catch (InvalidArgumentException e) {
			if (e instanceof MissingArgumentsException)
				showUsage();
			return false;
		}
	}
	/**
	 *	Retrieves the possible options for the typetool
	 *
	 *	@return			The possible options for the typetool
	 */
	public Option[] getOptions() {
		try {
			// Every option's flags, defaults and descriptions come from the "arguments" section of
			// Args.properties; if that resource cannot be read the IOException is swallowed and
			// null is returned.
			Properties tempP = new Properties("/com/lanretro/itools/tools/archive/Args.properties").getProperties("arguments");			
			// The array size must match the sixteen options filled below; adding an option means
			// growing this array and assigning the next index.
			Option[] args = new Option[16];

			Properties p = tempP.getProperties("type");
			args[0] = new TypeOption();
			getArg(args[0], p);

			p = tempP.getProperties("out");
			args[1] = new OutOption();
			getArg(args[1], p);

			p = tempP.getProperties("tempdir");
			args[2] = new TempDirOption();
			getArg(args[2], p);
			
			p = tempP.getProperties("classpath");
			args[3] = new ClasspathOption();
			getArg(args[3], p);
			
			p = tempP.getProperties("verbose");
			args[4] = new VerboseOption();
			getArg(args[4], p);

			p = tempP.getProperties("files");
			args[5] = new FilesOption();
			getArg(args[5], p);
			
			p = tempP.getProperties("entries");
			args[6] = new EntriesOption();
			getArg(args[6], p);
			
			p = tempP.getProperties("signer");
			args[7] = new SignerOption();
			getArg(args[7], p);
			
			p = tempP.getProperties("overwrite");
			args[8] = new OverwriteOption();
			getArg(args[8], p);
			
			p = tempP.getProperties("debug");
			args[9] = new DebugOption();
			getArg(args[9], p);
			
			p = tempP.getProperties("debuglog");
			args[10] = new DebugLogOption();
			getArg(args[10], p);

			p = tempP.getProperties("help");
			args[11] = new HelpOption();
			getArg(args[11], p);

			p = tempP.getProperties("mstools");
			args[12] = new MicrosoftToolsOption();
			getArg(args[12], p);

			p = tempP.getProperties("suntools");
			args[13] = new SunToolsOption();
			getArg(args[13], p);
			
			p = tempP.getProperties("archiverargs");
			args[14] = new ArchiverArgsOption();
			getArg(args[14], p);
			
			p = tempP.getProperties("signerargs");
			args[15] = new SignerArgsOption();
			getArg(args[15], p);
			
			// The default option handles arguments that match no flag, such as an "@file" response
			// file; its flags fall back to a single empty string when none are configured.
			p = tempP.getProperties("default");
			Option defaultArg = new ResponseFileOption();
			defaultArg.setFlags(p.getStringList("flags", new String[] {""}));
			defaultArg.setShortDesc(p.getString("shortdesc"));
			defaultArg.setLongDesc(p.getString("longdesc"));
			defaultArg.setHelp(p.getString("help"));
			setDefaultOption(defaultArg);
			return args;
		} catch (IOException ioe) {
		}
		return null;
	}
	/**
	 * Copies the configured flags, mandatory state, defaults and help texts from one properties
	 * section onto an option.
	 */
	protected void getArg(Option arg, Properties p) {
		arg.setFlags(p.getStringList("flags"));
		arg.setMandatory(p.getBoolean("mandatory"));
		arg.setDefaultValue(p.getStringList("defaults"));
		arg.setShortDesc(p.getString("shortdesc"));
		arg.setLongDesc(p.getString("longdesc"));
		arg.setHelp(p.getString("help"));
	}
	/**
	 *	Validates the options.  Gets the validator for the YourArchiverType class.
	 *
	 *	@param	errors	The errors encountered in validation
	 *	@return			<code>true</code> if validation was sucessful
	 */
	public boolean validate(StringBuffer errors) throws DynamicClassException {
		// The validator is held in the field while it runs so that cancel can reach it, and is
		// cleared afterwards so a later cancel does not target a finished step.
		validatorType = options.getValidator();
		if (validatorType == null) {
			errors.append(
				"Invalid validator for " + options.getType() + " in Archiver" +
				AccessiblePlatform.getJavaVersion() + ".properties");
			return false;
		}
		// Validation is done only by the validator; this method adds an error of its own only when
		// no validator is configured for the type.
		boolean result = validatorType.validate(errors);
		validatorType = null;
		return result;
	}
	/**
	 *	Creates the archive.  Gets the archiver for the YourArchiverType class.
	 *
	 *	@param	errors	The errors encountered in validation
	 *	@return			<code>true</code> if the packing was successful
	 */
	public boolean create(StringBuffer errors) throws DynamicClassException {
		// As in validate, the archiver is kept in the field only while it runs so that cancel can
		// stop it.
		archiverType = options.getArchiver();
		if (archiverType == null) {
			errors.append(
				"Invalid Archiver for " + options.getType() + " in Archiver" +
				AccessiblePlatform.getJavaVersion() + ".properties");
			return false;
		}
		boolean result = archiverType.create(errors);
		archiverType = null;
		return result;
	}
	/**
	 *	Signs the created archive.  Gets the signer for the YourArchiverType class.
	 *
	 *	@param	errors	The errors encountered in validation
	 *	@return			<code>true</code> if the signing was successful
	 */
	public boolean sign(StringBuffer errors) throws DynamicClassException {
		// As in validate, the signer is kept in the field only while it runs so that cancel can
		// stop it.
		signingType = options.getSign();
		if (signingType == null) {
			errors.append(
				"Invalid signer for " + options.getType() + " in Archiver" +
				AccessiblePlatform.getJavaVersion() + ".properties");
			return false;
		}
		
		boolean result = signingType.sign(errors);
		signingType = null;
		return result;
	}
	/**
	 *	Cancels the creation of the archive.
	 */
	public void cancel() {
		// At most one of the three fields is set at a time, so only the step in progress is
		// cancelled.
		if (validatorType != null) {
			validatorType.cancel();
			return;
		}
		if (archiverType != null) {
			archiverType.cancel();
			return;
		}
		if (signingType != null) {
			signingType.cancel();
			return;
		}
	}
	/**
	 *	Sets the type of archive to be created.  This can be one of:
	 *	<ul>
	 *	<li>jar
	 *	<li>exe
	 *	<li>cab
	 *	</ul>
	 *
	 *	@param	type	The type of archive to be created
	 */
	public void setType(String type) {
		// Type names are matched in lower case, and "directory" is accepted as another name for
		// "dir".
		type = type.toLowerCase();
		if (type.equals("directory"))
			type = "dir";
		options.setType(type);
	}
	/**
	 *	Sets whether the archiver should print to the standard out.
	 *
	 *	@param	verbose	<code>true</code> for the archiver to print to the standard out
	 */
	public void setVerbose(boolean verbose) {
		options.setVerbose(verbose);
	}
	/**
	 *	Sets files to be included in the archive.
	 *
	 *	@param	files	The files to be included in the archive
	 */
	public void setFiles(String[] files) {
		options.setFiles(files);
	}
	/**
	 *	Sets entries to include in the directory named after the archive.
	 *
	 *	@param	entries	The entries to be included in the directory
	 */
	public void setEntries(String[] entries) {
		options.setEntries(entries);
	}
	/**
	 *	Sets whether to log debug information.
	 *
	 *	@param	debug	<code>true</code> if debug should be logged
	 */
	public void setDebug(boolean debug) {
		options.setDebug(debug);
	}
	/**
	 *	Sets whether to overwrite any existing archive file of the same name.
	 *
	 *	@param	overwrite	<code>true</code> if overwrite
	 */
	public void setOverwrite(boolean overwrite) {
		options.setOverwrite(overwrite);
	}
	/**
	 *	Sets the output location of the archive.
	 *
	 *	@param	location	The new output location
	 */
	public void setOutputLocation(String location) {
		options.setOutputLocation(location);
	}
	/**
	 *	Sets the temp directory for the archive to be created
	 *	in other packers.
	 *
	 *	@param	tempDir	The new temp directory of the archive
	 */
	public void setTempDir(String tempDir) {
		options.setTempDir(tempDir);
	}
	/**
	 *	Gets the temp directory for the archive.
	 *
	 *	@return			The temp directory of the archiver
	 */
	public String getTempDir() {
		return options.getTempDir();
	}
	/**
	 *	Sets the classpath of the archive.
	 *
	 *	@param	classpath	The new classpath of the archive
	 */
	public void setClasspath(String classpath) {
		// Drops the first and last characters, meant to be the enclosing quotes; for "\"a;b\""
		// this gives "a;b". An input shorter than two characters throws
		// StringIndexOutOfBoundsException.
		String strippedClasspath = classpath.substring(1, classpath.length() - 1);
		options.setClasspath(strippedClasspath);	
	}
	/**
	 *	Sets the file used in debugging the archive build.
	 *
	 *	@param	debugLog	The new debug log file for the archive
	 */
	public void setDebugLog(String debugLog) {
		options.setDebugLog(debugLog);
	}
	/**
	 *	Sets the location of the signing software, specifically, the signtool.exe
	 *
	 *	@param	signer	The new signer of the archive
	 */
	public void setSigner(String signer) {
		options.setSigner(signer);
	}
	/**
	 *	Sets the options for the signing software, specifically, the signtool.exe options
	 *
	 *	@param	signerArgs	The new signer arguments of the archive
	 */
	public void setSignerArgs(String signerArgs) {
		// Drops the enclosing quote characters in the same way as setClasspath.
		String strippedSignerArgs = signerArgs.substring(1, signerArgs.length() - 1);
		options.setSignerArgs(strippedSignerArgs);
	}
	/**
	 *	Sets the arguments for the archiving software.
	 *
	 *	@param	archiverArgs	The new archiver arguments of the archive
	 */
	public void setArchiverArgs(String archiverArgs) {
		// Drops the enclosing quote characters in the same way as setClasspath.
		String strippedArchiverArgs = archiverArgs.substring(1, archiverArgs.length() - 1);
		options.setArchiverArgs(strippedArchiverArgs);
	}
	/**
	 *	Gets the type of the archive.
	 *
	 *	@return			The type of the archive
	 */
	public String getType() {
		return options.getType();
	}
	/**
	 *	Gets whether the archiver is outputting to standard out.
	 *
	 *	@return			<code>true</code> if the archiver is verbose
	 */
	public boolean isVerbose() {
		return options.isVerbose();
	}
	/**
	 *	Gets the files used in the archive.
	 *
	 *	@return			An array of files in the archive
	 */
	public String[] getFiles() {
		return options.getFiles();
	}
	/**
	 *	Gets the entries in the directory named after the archive.
	 *
	 *	@return	entries	The entries to be included in the directory
	 */
	public String[] getEntries() {
		return options.getEntries();
	}
	/**
	 *	Gets whether debugging is set.
	 *
	 *	@return			<code>true</code> if the archiver is debugging
	 */
	public boolean isDebug() {
		return options.isDebug();
	}
	/**
	 *	Gets whether overwriting is allowed.
	 *
	 *	@return			<code>true</code> if the archiver can overwrite files
	 */
	public boolean isOverwrite() {
		return options.isOverwrite();
	}
	/**
	 *	Gets the output location of the packed archive.
	 *
	 *	@return			The output location of the packed archive
	 */
	public String getOutputLocation() {
		return options.getOutputLocation();
	}
	/**
	 *	Gets the classpath references by the archiver.
	 *
	 *	@return			The classpath of the archive
	 */
	public String getClasspath() {
		return options.getClasspath();
	}
	/**
	 *	Gets the file used in debugging.
	 *
	 *	@return			The debuglog for the archiver
	 */
	public String getDebugLog() {
		return options.getDebugLog();
	}
	public boolean isSigning() {
		return options.isSigning();
	}
	/**
	 *	Gets the path to the signing software.
	 *
	 *	@return			The path to the signing software
	 */
	public String getSigner() {
		return options.getSigner();
	}
	/**
	 *	Gets the arguments to the signing software.
	 *
	 *	@return			The arguments to the signing software
	 */
	public String getSignerArgs() {
		return options.getSignerArgs();
	}
	/**
	 *	Gets the arguments to the archiving software.
	 *
	 *	@return			The arguments to the archiving software
	 */
	public String getArchiverArgs() {
		return options.getArchiverArgs();
	}
	/**
	 *	Sets the path for the Microsoft tools package.
	 *
	 *	@param	path	The name and location of the Microsoft tools
	 */
	public void setMicrosoftTools(String path) {
		options.setMicrosoftTools(path);
	}
	/**
	 *	Gets the path for the Microsoft tools package.
	 *
	 *	@return			The name and location of the Microsoft tools
	 */
	public String getMicrosoftTools() {
		return options.getMicrosoftTools();
	}
	/**
	 *	Sets the path for the Sun/JDK tools package.
	 *
	 *	@param	path	The name and location of the Sun/JDK tools
	 */
	public void setSunTools(String path) {
		options.setSunTools(path);
	}
	/**
	 *	Gets the path for the Sun/JDK tools package.
	 *
	 *	@return			The name and location of the Sun/JDK tools
	 */
	public String getSunTools() {
		return options.getSunTools();
	}
	/**
	 *	Sets a file containing command line arguments.
	 *
	 *	@param	fileName	The name and location of the command line arguments
	 */
	public void setResponseFile(String fileName) throws FileNotFoundException, IOException {
		// A response file holds arguments separated by spaces on any number of lines, and they are
		// parsed as if given on the command line; tabs are not separators.
		BufferedReader reader = null;
		try {
			Vector vector = new Vector();
			reader = new BufferedReader(new FileReader(fileName));
			for (String line; (line = reader.readLine()) != null;) {
				StringTokenizer tokenizer = new StringTokenizer(line, " ");
				for (; tokenizer.hasMoreTokens(); vector.addElement(tokenizer.nextToken()));
			}
			String[] arguments = new String[vector.size()];
			vector.copyInto(arguments);
			// Parse failures are reported only through the boolean, which is ignored here, so a
			// bad response file does not stop the outer parse.
			parseArgs(arguments);
		} finally {
			if (reader != null)
				reader.close();
		}
	}
	/**
	 *	Registers an <code>ArchiverListener</code> with this <code>Archiver</code>.
	 *
	 *	@param	listener	The <code>ArchiverListener</code> that is being notified
	 */
	public void addArchiverListener(ArchiverListener listener) {
		options.addArchiverListener(listener);
	}
	class TypeOption extends StringOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			Archiver.this.setType(getString(arguments, index));
		}
	}
	class VerboseOption extends BooleanOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			Archiver.this.setVerbose(getBoolean(arguments, index));
		}
	}
	class FilesOption extends StringArrayOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			// Collects following arguments until the next one that starts with '-' or '/'; for
			// "-files a b -x", i stops at "-x" and two files are taken. An empty argument would
			// throw from charAt(0).
			int i = index + 1;
			for (; i < arguments.length; i++) {
				char c = arguments[i].charAt(0);
				if (c == '-' || c == '/')
					break;
			}
			Archiver.this.setFiles(getStringArray(arguments, index, i - index - 1));
		}
	}
	class EntriesOption extends StringArrayOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			// Uses the same scan as FilesOption, so an entry that starts with '/' ends the list.
			int i = index + 1;
			for (; i < arguments.length; i++) {
				char c = arguments[i].charAt(0);
				if (c == '-' || c == '/')
					break;
			}
			Archiver.this.setEntries(getStringArray(arguments, index, i - index - 1));
		}
	}
	class DebugOption extends BooleanOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			Archiver.this.setDebug(getBoolean(arguments, index));
		}
	}
	class OverwriteOption extends BooleanOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			Archiver.this.setOverwrite(getBoolean(arguments, index));
		}
	}
	class OutOption extends StringArrayOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			// A quoted path may have been split at its spaces; arguments are gathered up to and
			// including the first one that ends with a quote and then joined with single spaces.
			// For "-out \"My Dir\"" the result is "\"My Dir\"". An unquoted path is one argument.
			int i = index + 1;
			for (; i < arguments.length; i++) {
				String argument = arguments[i];
				if (argument.endsWith("\"") || !arguments[index + 1].startsWith("\"")) {
					i++;
					break;
				}
			}
			String[] folder = getStringArray(arguments, index, i - index - 1);
			StringBuffer buffer = new StringBuffer();
			for (int j = 0; j < folder.length; j++)
				buffer.append(folder[j]).append(' ');
			Archiver.this.setOutputLocation(buffer.toString().trim());
		}
	}
	class TempDirOption extends StringArrayOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			// Joins the pieces of a quoted path the same way as OutOption.
			int i = index + 1;
			for (; i < arguments.length; i++) {
				String argument = arguments[i];
				if (argument.endsWith("\"") || !arguments[index + 1].startsWith("\"")) {
					i++;
					break;
				}
			}
			String[] folder = getStringArray(arguments, index, i - index - 1);
			StringBuffer buffer = new StringBuffer();
			for (int j = 0; j < folder.length; j++)
				buffer.append(folder[j]).append(' ');
			Archiver.this.setTempDir(buffer.toString().trim());
		}
	}
	class DebugLogOption extends StringOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			Archiver.this.setDebugLog(getString(arguments, index));
		}
	}
	class ClasspathOption extends StringArrayOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			// Joins the pieces of a quoted value as OutOption does, keeping the quotes, which
			// setClasspath then strips.
			int i = index + 1;
			for (; i < arguments.length; i++) {
				String argument = arguments[i];
				if (argument.endsWith("\"") || !arguments[index + 1].startsWith("\"")) {
					i++;
					break;
				}
			}
			String[] buffer1 = getStringArray(arguments, index, i - index - 1);
			StringBuffer buffer = new StringBuffer();
			for (int j = 0; j < buffer1.length; j++)
				buffer.append(buffer1[j]).append(' ');
			String classpath = buffer.toString().trim();
			if (!classpath.startsWith("\""))
				classpath = "\"" + classpath + "\"";
			Archiver.this.setClasspath(classpath);
		}
	}
	class ResponseFileOption extends EmptyOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			// Only arguments that start with '@' are used, as response file names; read errors are
			// logged and otherwise ignored.
			if (arguments[index].startsWith("@"))
				try {
					Archiver.this.setResponseFile(arguments[index].substring(1));
				} catch (IOException ioe) {
					Debug.logException(ioe);
				}
		}
	}
	class HelpOption extends EmptyOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			Archiver.this.showHelp();
		}
	}
	class SignerOption extends StringOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			Archiver.this.setSigner(getString(arguments, index));
		}
	}
	class SignerArgsOption extends StringArrayOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			// Modifies the caller's array in place. A leading backslash-quote becomes a plain
			// quote, a closing backslash-quote becomes a plain quote inside the value, and the
			// first plain closing quote ends the value.
			int i = index + 1;
			for (; i < arguments.length; i++) {
				arguments[i] = arguments[i].trim();
				if (arguments[i].startsWith("\\\""))
					arguments[i] = arguments[i].substring(1);
				if (arguments[i].endsWith("\"")) {
					if (!arguments[i].endsWith("\\\"")) {
						// A value ending in two quotes keeps its last two quotes but loses the
						// character just before them.
						if (arguments[i].endsWith("\"\"")) {
							arguments[i] = arguments[i].substring(0, arguments[i].length() - 3) + "\"\"";
							i++;
							break;
						}
						i++;
						break;
					}
					arguments[i] = arguments[i].substring(0, arguments[i].length() - 2) + "\"";
				}
			}
			String[] signerArgs = getStringArray(arguments, index, i - index - 1);
			StringBuffer buffer = new StringBuffer();
			for (int j = 0; j < signerArgs.length; j++)
				buffer.append(signerArgs[j]).append(' ');
			Archiver.this.setSignerArgs(buffer.toString().trim());
		}
	}
	class ArchiverArgsOption extends StringArrayOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			// Uses the same quote handling as SignerArgsOption, but without the special case for a
			// trailing pair of quotes.
			int i = index + 1;
			for (; i < arguments.length; i++) {
				arguments[i] = arguments[i].trim();
				if (arguments[i].startsWith("\\\""))
					arguments[i] = arguments[i].substring(1);
				if (arguments[i].endsWith("\"")) {
					if (!arguments[i].endsWith("\\\"")) {
						i++;
						break;
					}
					arguments[i] = arguments[i].substring(0, arguments[i].length() - 2) + "\"";
				}
			}
			String[] archiverArgs = getStringArray(arguments, index, i - index - 1);
			StringBuffer buffer = new StringBuffer();
			for (int j = 0; j < archiverArgs.length; j++)
				buffer.append(archiverArgs[j]).append(' ');
			Archiver.this.setArchiverArgs(buffer.toString().trim());
		}
	}
	class MicrosoftToolsOption extends StringOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			Archiver.this.setMicrosoftTools(getString(arguments, index));
		}
	}
	class SunToolsOption extends StringOption {
		public void parseArg(String[] arguments, int index) throws InvalidArgumentException {
			Archiver.this.setSunTools(getString(arguments, index));
		}
	}
	/**
	 * Filled in on first use and then reused as the class passed to Debug.startLog.
	 */
	static Class archiverClass;
	public static void main(String args[]) throws NotDirectoryException, FileNotFoundException, IOException {
		Archiver archiver = null;
		try {
			archiver = new Archiver();
			if (args.length > 0) {
				if (archiver.parseArgs(args)) {
					if (archiver.isDebug()) {
						try {
							Debug.setWriter(archiver.getDebugLog());
						} catch (IOException es) {
							es.printStackTrace();
							Debug.setWriter(System.err);
							Debug.logWarning("Couldn't set debugLog to " + archiver.getDebugLog());
						}
						// Logging starts only after the writer is set, and falls back to standard
						// error if the log file cannot be opened.
						Debug.startLog(
							(archiverClass != null
								? archiverClass
								: (archiverClass =
									classForName("com.lanretro.itools.tools.archive.Archiver"))),
							VERSION);
					}
					/* validate files */
					StringBuffer errors = new StringBuffer();
					// The steps run in order and each runs only if the one before it worked;
					// signing runs only when it is requested. All steps append their messages to
					// the same errors buffer.
					boolean worked = archiver.validate(errors);
					if (worked)
						worked = archiver.create(errors);
					if (worked && archiver.isSigning())
						worked = archiver.sign(errors);
					if (!worked)
						System.err.println(errors);
					if (archiver.isDebug())
						Debug.finishLog();
				}
			} else
				archiver.showUsage();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
			Debug.logException(throwable);
		} finally {
			// Runs even after a failure, and deletes the whole temp directory and everything in
			// it, so the temp directory must never be a folder whose contents should be kept. A
			// run that failed before making it has nothing to delete.
			if (archiver != null && archiver.options != null && archiver.options.getTempDir() != null
					&& new java.io.File(archiver.options.getTempDir()).exists())
				(new Directory(archiver.options.getTempDir())).deleteAll();
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the class can be looked up inside
	 * an expression.
	 */
	static Class classForName(String className) {
		try {return Class.forName(className);} 
		catch (ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}
	}
}
