/*
 * Copies plain files and named classpath entries into an output directory, laid out by their
 * package paths. Other archivers also use it as a staging step. create makes sure the output
 * directory exists, then copies the files listed in the options, then the named entries.
 * copyEntries resolves each entry through a Classpath. Entries found in an archive are grouped per
 * archive and extracted by copyArchiveEntries; entries found in a directory are turned into full
 * file names and sent through copyFiles. Each step reports its first failure into the shared
 * errors buffer and returns false at once, leaving files already copied in place.
 */
package com.lanretro.itools.tools.archive;

import com.lanretro.itools.io.Directory;
import com.lanretro.itools.io.FileSystem;
import com.lanretro.itools.io.NotDirectoryException;
import com.lanretro.itools.lang.Classpath;
import com.lanretro.itools.lang.ClasspathEntry;
import com.lanretro.itools.lang.Debug;
import com.lanretro.itools.lang.NotJavaNameException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**	<b>com.lanretro.itools.tools.archive.DirectoryArchiver</b>
	The Archiver for Directory as the archive type. Copies the requested files and entries
        into the output directory so that they match the package structure they represent.
	@see		com.lanretro.itools.tools.archive.Options
        @see		com.lanretro.itools.tools.archive.DirectoryValidator
        @see		com.lanretro.itools.tools.archive.TypeArchiver
*/
public class DirectoryArchiver extends TypeArchiver
{
    public DirectoryArchiver(Options options)
    {
        super(options);
    }

    /**
     * Returns false with a message in errors when the directory cannot be made or any copy fails;
     * nothing written before the failure is removed.
     */
    public boolean create(StringBuffer errors)
    {
        String dir = options.getOutputLocation();

        // The Classpath built from the options' search path maps plain files to package-relative
        // names and also looks up the named entries.
        Classpath cp = new Classpath(options.getClasspath());

        // Source the output directory; add it if necessary
        try             
        {
            // The Directory object is discarded; only its constructor's checks matter. The more
            // specific exceptions are caught before IOException so each gets its own message.
            new Directory(dir,true);
        }
        catch(NotDirectoryException nde)
        {
            errors.append(dir).append(" is a file not a directory");
            return false;
        }
        catch(FileNotFoundException fnfe)
        {
            errors.append(dir).append(" cannot be created");
            return false;
        }
        catch(IOException ioe)
        {
            errors.append("Error creating ").append(dir);
            return false;
        }

        // Ensure the dir path is amended
        String foutputDirectory = FileSystem.getCanonicalPath(dir,true);

        // If there are extra individual file additions then shunt them in
        if (!copyFiles(foutputDirectory,options.getFiles(),cp,errors))
        {
            // Files are copied before entries, so a failed file copy stops the run before any
            // entry is looked up.
            return false;
        }

        // Copy any class names or jarfile entries as required into the output directory
        if (!copyEntries(foutputDirectory,cp,errors))
        {
            return false;
        }

        return true;
    }

    // Copy the files (full names) into the output directory to match the package structure they represent
    protected boolean copyFiles(String foutputDirectory,String files[],Classpath cp,StringBuffer errors)
    {
        // Each name must be a full file path the classpath can convert to a Java name. Names that
        // do not exist or are not plain files are skipped without any message.
        for(int i=0;i<files.length;i++)
        {
            File src = new File(files[i]);
            BufferedInputStream fis = null;
            BufferedOutputStream fos = null;
            try
            {
                // A continue inside the try still runs the finally block, where both streams are
                // still null, so nothing is closed.
                if (!src.exists())
                {
                    continue;
                }
                if (!src.isFile())
                {
                    continue;
                }

                // The package-relative name uses '/' and is joined to the output directory path by
                // plain concatenation. For example, a full name of a/b/C.class becomes a, b and
                // C.class joined with the platform separator under that directory.
                String foutput = foutputDirectory + cp.convertFileNameToJavaName(files[i]).getFullName().replace('/',File.separatorChar);
                File fout = new File(foutput);
                File dir = new File(fout.getParent());
                if(!dir.exists())
                {
                    // mkdirs creates every missing level; a false result aborts the whole call,
                    // not just this file.
                    if(!dir.mkdirs())
                    {
                        errors.append("unable to create ").append(dir);
                        return false;
                    }
                }
                else
                {
                    // The same-file check is only needed when the parent already existed, because
                    // a freshly created directory cannot hold the target. Opening the target for
                    // writing truncates it, so if source and target named the same file the source
                    // would be emptied; a match here skips the copy.
                    if (FileSystem.compareFilenames(src,fout))
                    {
                        continue;
                    }
                }

                fis = new BufferedInputStream(new FileInputStream(src));
                fos = new BufferedOutputStream(new FileOutputStream(fout));

                // Copies in 1024-byte chunks: a 2500-byte file is read as 1024, 1024 and 452
                // bytes, then read returns -1 and the loop ends.
                byte b[] = new byte[1024];
                int read;
                while((read = fis.read(b,0,b.length)) != -1)
                {
                    fos.write(b,0,read);
                    // Flushing after every chunk writes each chunk through to the file at once
                    // instead of letting the buffer collect them.
                    fos.flush();
                }
            }
            catch(IOException ioe)
            {
                // Any open, read or write failure stops the loop, so later files in the array are
                // not copied.
                Debug.logException(ioe);
                errors.append("Error copying ").append(src);
                return false;
            }
            catch(NotJavaNameException jne)
            {
                // Raised when the classpath cannot turn the file name into a Java name; the whole
                // call fails on that file.
                Debug.logException(jne);
                errors.append("Invalid entry ").append(src);
                return false;
            }
            finally
            {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output be flushed and closed; close failures are only logged and do not
                // change the result.
                if (fis != null)
                {
                    try
                    {
                        fis.close();
                    }
                    catch (IOException e)
                    {
                        Debug.logException(e);
                    }
                }

                if (fos != null)
                {
                    try
                    {
                        fos.flush();
                        fos.close();
                    }
                    catch (IOException e)
                    {
                        Debug.logException(e);
                    }
                }
            }
        }

        return true;
    }

    // Object names or jar file entries are passed here for copying to the directory so that they
    // match the package and class names they represent
    protected boolean copyEntries(String foutputDirectory,Classpath classpath,StringBuffer errors)
    {
        // Each entry is looked up once. The first one the classpath cannot find fails the whole
        // call after the classpath is released.
        String entries[] = options.getEntries();

        Hashtable archiveSupply = new Hashtable();
        Vector fileList = new Vector();
        for(int i=0;i<entries.length;i++)
        {
            ClasspathEntry ent = classpath.find(entries[i]);
            if (ent == null)
            {
                errors.append("Cannot find ").append(entries[i]);
                classpath.cleanup();
                return false;
            }
            // An entry found in a file classpath element comes from an archive. Names are grouped
            // under their ClasspathEntry key so that entries sharing a key are extracted in one
            // copyArchiveEntries call. For example, a/B.class and a/C.class from the same key end
            // up in one two-element list.
            if (ent.isFile())
            {
                if (!archiveSupply.containsKey(ent))
                {
                    archiveSupply.put(ent,new Vector());
                }
                Vector v = (Vector) archiveSupply.get(ent);
                v.addElement(entries[i]);
            }
            else
            {
                // For a directory element, the entry becomes a full file name under that
                // directory, which copyFiles later maps back to the same relative name in the
                // output.
                String dirname = FileSystem.getCanonicalPath(ent.getName(),true);
                String fname = dirname + entries[i].replace('/',File.separatorChar);
                fileList.addElement(fname);
            }
        }

        // The classpath is released once all lookups are done, as on the not-found path above.
        classpath.cleanup();

        // Archive entries are extracted before directory files are copied; Hashtable enumeration
        // gives no fixed order between archives.
        if (archiveSupply.size() > 0)
        {
            // For each archive needing to donate entries to our local directory
            for(Enumeration archives = archiveSupply.keys();archives.hasMoreElements();)
            {
                ClasspathEntry ent = (ClasspathEntry) archives.nextElement();
                Vector vSupply = (Vector) archiveSupply.get(ent);
                String supply[] = new String[vSupply.size()];
                vSupply.copyInto(supply);

                // Donate
                if(!copyArchiveEntries(foutputDirectory,ent.getName(),supply,errors))
                {
                    // A failing archive stops the remaining archives and skips every directory
                    // entry.
                    return false;
                }
            }
        }

        if (fileList.size() > 0)
        {
            String files[] = new String[fileList.size()];
            fileList.copyInto(files);

            // Reusing copyFiles means its skip and same-file rules also apply to directory
            // entries.
            if (!copyFiles(foutputDirectory,files,classpath,errors))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * The ZipFile opened here is closed on every path once it has been opened.
     */
    protected boolean copyArchiveEntries(String foutputDirectory,String archiveName,String entries[],StringBuffer errors)
    {
        // Extracts the given entry names, which use '/' as inside the archive, from archiveName
        // into matching paths under the output directory.
        ZipFile zipFile = null;
        try
        {
            // If the archive cannot be opened, nothing is written and there is no ZipFile to
            // close.
            zipFile = new ZipFile(archiveName);
        }
        catch(IOException ioe)
        {
            Debug.logException(ioe);
            errors.append("Can't open ").append(archiveName);
            return false;
        }

        for(int i=0;i<entries.length;i++)
        {
            BufferedInputStream in = null;
            BufferedOutputStream out = null;
            try
            {
                // Get local canonical name
                // We assume we're using forward slashes - we really haven't a choice
                String canonicalName = FileSystem.getCanonicalPath(foutputDirectory,true);

                // Only the local path gets the platform separator; getEntry below is still given
                // the original '/' name.
                String localEntryPath = entries[i].replace('/',File.separatorChar);
                String foutput = canonicalName + localEntryPath;

                File fout = new File(foutput);

                File dir = new File(fout.getParent());
                if(!dir.exists())
                {
                    if(!dir.mkdirs())
                    {
                        errors.append("unable to create ").append(dir);
                        closeZip(zipFile);
                        return false;
                    }
                }

                ZipEntry ent = zipFile.getEntry(entries[i]);

                in = new BufferedInputStream(zipFile.getInputStream(ent));
                out = new BufferedOutputStream(new FileOutputStream(fout));

                byte b[] = new byte[1024];
                int read;
                // The copy is bounded by the entry's recorded size: left holds the bytes still
                // expected, and each read asks for at most min(left, 1024). An entry of 2500 bytes
                // is read as 1024, 1024 and 452, leaving 0. An entry of size 0 skips the body and
                // leaves an empty file. The loop also ends if the stream runs out first.
                for(long left = ent.getSize();left != 0 && (read = in.read(b,0,(int) Math.min(left,b.length))) != -1;left -= read)
                {
                    out.write(b,0,read);
                }
            }
            catch(IOException ioe)
            {
                Debug.logException(ioe);
                errors.append("Error copying ").append(entries[i]).append("to ").append(foutputDirectory);
                // closeZip is called before each early return because the finally block only
                // closes the per-entry streams.
                closeZip(zipFile);
                return false;
            }
            finally
            {
                // Close failures here are dropped without logging, unlike in copyFiles.
                if (in != null)
                {
                    try
                    {
                        in.close();
                    }
                    catch (IOException e)
                    {
                        // Nothing more can be done here
                    }
                }
                if (out != null)
                {
                    try
                    {
                        out.close();
                    }
                    catch (IOException e)
                    {
                        // Nothing more can be done here
                    }
                }
            }
        }

        closeZip(zipFile);
        return true;
    }

    /**
     * Close failures are logged rather than thrown, so callers can return their own result right
     * after.
     */
    private static void closeZip(ZipFile zipFile)
    {
        try
        {
            zipFile.close();
        }
        catch (IOException e)
        {
            Debug.logException(e);
        }
    }

    /**
     * Does nothing, so a directory copy already underway runs to its end.
     */
    public void cancel()
    {
        // Not implemented
    }
}
