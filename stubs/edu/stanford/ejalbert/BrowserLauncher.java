/*
 * Stand-in for the old static BrowserLauncher API (edu.stanford.ejalbert, 1.x), whose
 * release is not served by any registry. Hands the address on to java.awt.Desktop.
 */
package edu.stanford.ejalbert;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

public class BrowserLauncher
{
    public static void openURL(String url) throws IOException
    {
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            throw new IOException("No browser can be opened on this machine for " + url);
        Desktop.getDesktop().browse(URI.create(url));
    }
}
