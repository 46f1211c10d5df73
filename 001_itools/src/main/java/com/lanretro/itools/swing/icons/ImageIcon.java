package com.lanretro.itools.swing.icons;

import javax.swing.Icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;

/**
 * Icon bean painting an image; the image is given directly, read from a stream, or loaded from
 * the URL set as its location. An image that fails to load paints nothing and has size 0 by 0.
 */
public class ImageIcon implements Icon, Serializable {
    /**
     * Transient: the image is not serialized, so a deserialized icon paints nothing until an image
     * is set again.
     */
    protected transient Image image;

    /** Shared by all icons to wait for images to finish loading. */
    private static final Component tracker = new Component() {};

    public ImageIcon() {
    }

    public ImageIcon(Image image) {
        setImage(image);
    }

    public ImageIcon(URL url) {
        setImageLocation(url);
    }

    public ImageIcon(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IOException("no image stream");
        }
        try {
            // The whole stream is read before it is closed.
            setImage(Toolkit.getDefaultToolkit().createImage(inputStream.readAllBytes()));
        } finally {
            inputStream.close();
        }
    }

    /**
     * Loads the image at the URL and waits until it is read; null clears the image.
     */
    public void setImageLocation(URL imageLocation) {
        setImage(imageLocation == null ? null : Toolkit.getDefaultToolkit().createImage(imageLocation));
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
        if (image != null) {
            MediaTracker mt = new MediaTracker(tracker);
            mt.addImage(image, 0);
            try {
                // Blocks until loading ends. If interrupted, the flag is restored and the image
                // kept as far as it loaded.
                mt.waitForID(0);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A failed image is dropped so it paints nothing and sizes 0 by 0.
            if (mt.isErrorID(0)) {
                this.image = null;
            }
        }
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        if (image != null) {
            g.drawImage(image, x, y, c);
        }
    }

    public int getIconWidth() {
        // getWidth gives -1 while the size is still unknown; that is shown as 0.
        return image == null ? 0 : Math.max(image.getWidth(null), 0);
    }

    public int getIconHeight() {
        return image == null ? 0 : Math.max(image.getHeight(null), 0);
    }
}
