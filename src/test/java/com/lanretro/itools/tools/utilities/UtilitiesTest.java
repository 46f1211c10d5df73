/*
 * Runs the command-line utilities against a temporary folder. Locate searches a given class path,
 * BatchJavaDoc writes the packages that hold .java files, ShowClasspath and CheckPlatform report
 * to standard output (captured by run with one system property changed), and ShowSystemColors
 * names colours.
 */
package com.lanretro.itools.tools.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilitiesTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates an empty file under the temporary folder, making its parent directories first so
     * nested names like classes/p/Q.class work.
     */
    private File touch(String name) throws Exception
    {
        File f = new File(tmp.getRoot(), name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    /**
     * Runs r with System.out sent to a buffer and one system property set to value, restores both
     * in finally even when r throws, and returns what was printed.
     */
    private static String run(Runnable r, String property, String value)
    {
        PrintStream out = System.out;
        String old = System.getProperty(property);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        System.setProperty(property, value);
        try {
            r.run();
        } finally {
            System.setOut(out);
            System.setProperty(property, old);
        }
        return bytes.toString();
    }

    @Test
    public void locateFindsAClassOnThePathGiven() throws Exception
    {
        touch("classes/p/Q.class");
        // The first path entry is a jar that does not exist, so finding the class in the second
        // entry shows that Locate moves past that entry and returns the directory holding
        // p/Q.class.
        String path = tmp.getRoot() + "/none.jar" + File.pathSeparator + tmp.getRoot() + "/classes";
        assertEquals(tmp.getRoot() + "/classes", Locate.locate("p.Q", path));
        assertNull(Locate.locate("p.Missing", path));
    }

    @Test
    public void batchJavaDocListsPackagesHoldingSources() throws Exception
    {
        touch("src/a/A.java");
        touch("src/a/b/B.java");
        touch("src/c/readme.txt");
        File list = new File(tmp.getRoot(), "packages.txt");
        BatchJavaDoc.main(new String[] {tmp.getRoot() + "/src", list.getPath()});
        // Only a and a/b hold .java files, so c, with just a text file, is left out; the trimmed
        // file text plus one space is compared so the expectation can end with a space.
        assertEquals("a a.b ", new String(Files.readAllBytes(list.toPath())).trim() + " ");
    }

    @Test
    public void showClasspathAndCheckPlatformReport() throws Exception
    {
        // The test is skipped where no display is available.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        String out = run(() -> ShowClasspath.main(new String[0]), "java.class.path",
            tmp.getRoot() + File.pathSeparator + "/no/such.jar");
        assertTrue(out, out.matches("(?s).*Valid.*" + tmp.getRoot() + ".*Invalid.*/no/such.jar.*"));

        // Setting user.dir to its current value leaves the environment as it is, so this run
        // reports the known configuration.
        assertEquals("Platform knows about this configuration",
            run(() -> CheckPlatform.main(new String[0]), "user.dir", System.getProperty("user.dir")).trim());
        out = run(() -> CheckPlatform.main(new String[0]), "os.name", "Plan 9");
        assertTrue(out, out.contains("doesn't know what OS Type Plan 9 is"));
    }

    @Test
    public void systemColorsAreNamedWhenStandard()
    {
        assertEquals("Light Gray", ShowSystemColors.colorToString(192, 192, 192));
        assertEquals("10, 20, 30", ShowSystemColors.colorToString(10, 20, 30));
    }
}
