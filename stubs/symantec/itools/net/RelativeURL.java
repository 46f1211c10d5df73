/*
 * Stand-in for symantec.itools.net.RelativeURL (Visual Cafe runtime, not served by any registry).
 * Resolves a relative location against the program's working directory, where each
 * edition keeps its Images/, Resource/ and reports/ folders.
 */
package symantec.itools.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class RelativeURL
{
    public static URL getURL(String location) throws MalformedURLException
    {
        return new URL(new File(System.getProperty("user.dir")).toURI().toURL(), location);
    }
}
