/*
 * Runs the archiver against files in a temporary folder: arguments are parsed as on a command
 * line, then validate and create append any messages to one StringBuffer. Tests cover a directory
 * and a zip built from the same sources, refusals for bad input, and signing through a script
 * named jarsigner.exe that records the arguments it is given.
 */
package com.lanretro.itools.tools.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchiverTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A path relative to the working directory: the -files list ends at an argument starting with '/'. */
    private static String rel(File f)
    {
        return Paths.get("").toAbsolutePath().relativize(f.toPath().toAbsolutePath()).toString();
    }

    private File write(String name, String text) throws Exception
    {
        File f = new File(tmp.getRoot(), name);
        f.getParentFile().mkdirs();
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f;
    }

    @Test
    public void parsesOptionsAndBuildsDirAndZipArchives() throws Exception
    {
        File a = write("src/docs/notes/a.txt", "first");
        File b = write("src/docs/b.txt", "second");
        // The classpath is passed wrapped in double quotes, and files below it are expected to
        // land under the output with that prefix removed, so src/docs/b.txt becomes docs/b.txt.
        String src = "\"" + rel(new File(tmp.getRoot(), "src")) + "\"";
        File dir = new File(tmp.getRoot(), "out");

        Archiver archiver = new Archiver();
        assertTrue(archiver.parseArgs(new String[] {"-type", "directory", "-classpath", src,
            "-files", rel(a), rel(b), "-out", rel(dir)}));
        // The long type name directory reads back as dir, and the debug log defaults to
        // archiver.log when no option sets it.
        assertEquals("dir", archiver.getType());
        assertEquals("archiver.log", archiver.getDebugLog());
        StringBuffer errors = new StringBuffer();
        // create runs only when validate succeeds, and the error text becomes the failure message.
        assertTrue(errors.toString(), archiver.validate(errors) && archiver.create(errors));
        assertTrue(new File(dir, "docs/notes/a.txt").isFile());
        assertTrue(new File(dir, "docs/b.txt").isFile());

        File zip = new File(tmp.getRoot(), "docs.zip");
        String temp = rel(new File(tmp.getRoot(), "work"));
        archiver = new Archiver();
        // The -archiverargs value is one quoted argument holding the archiver's own command line,
        // which with -C temp . fills the zip from the temp directory's contents.
        assertTrue(archiver.parseArgs(new String[] {"-type", "zip", "-classpath", src, "-tempdir", temp,
            "-suntools", new File("stubs/tools").getAbsolutePath(), "-files", rel(a), rel(b),
            "-archiverargs", "\"cfM " + zip.getAbsolutePath() + " -C " + temp + " .\"", "-out", rel(zip)}));
        // The temp directory is expected back with a trailing separator appended.
        assertTrue(archiver.getTempDir().endsWith("work" + File.separator));
        errors = new StringBuffer();
        assertTrue(errors.toString(), archiver.validate(errors) && archiver.create(errors));
        ZipFile z = new ZipFile(zip);
        assertNotNull(z.getEntry("docs/notes/a.txt"));
        assertNotNull(z.getEntry("docs/b.txt"));
        z.close();
    }

    @Test
    public void refusesMissingTypeAndExistingArchive() throws Exception
    {
        File b = write("src/b.txt", "x");
        assertFalse(new Archiver().parseArgs(new String[] {"-out", "x", "-files", rel(b)}));

        File zip = write("old.zip", "old");
        Archiver archiver = new Archiver();
        assertTrue(archiver.parseArgs(new String[] {"-type", "zip", "-files", rel(b), "-out", rel(zip)}));
        StringBuffer errors = new StringBuffer();
        // An output file that already exists fails validation unless overwriting is requested.
        assertFalse(archiver.validate(errors));
        assertTrue(errors.toString(), errors.toString().endsWith("you must specify that you want to overwrite it"));

        archiver = new Archiver();
        // The parseArgs result is not checked here; the assertEquals below shows the missing file
        // is the only message appended.
        archiver.parseArgs(new String[] {"-type", "dir", "-files", "no/such.txt", "-out", "x"});
        errors = new StringBuffer();
        assertFalse(archiver.validate(errors));
        assertEquals("File no/such.txt does not exist", errors.toString());
    }

    @Test
    public void sun12SignerRunsJarsignerOnTheArchiveWithTheSignerArguments() throws Exception
    {
        // The script writes all its arguments to a file beside itself with .args added; it must be
        // executable for the signer to start it.
        File tool = write("tools/jarsigner.exe", "#!/bin/sh\necho \"$@\" > \"$0.args\"\n");
        tool.setExecutable(true);
        Options options = new Options();
        options.setSunTools(tool.getParent());
        options.setOutputLocation("out.jar");
        options.setSignerArgs("-keystore keys.p12 me");
        assertTrue(new Sun1_2Signing(options).sign(new StringBuffer()));
        // The signer is expected to pass the output location first and then the signer arguments,
        // and echo adds the trailing newline.
        assertEquals("out.jar -keystore keys.p12 me\n", new String(Files.readAllBytes(new File(tool.getPath() + ".args").toPath())));
    }
}
