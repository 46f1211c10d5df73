/*
 * Caches Swing icons and AWT images by the path string used to load them, behind one lazily
 * created instance. getIcon tries the icon cache, then a classpath resource, then a file path. The
 * resource and file loaders each check and fill the same icon table, so a path already loaded one
 * way is returned as it is by the other. Images use a separate table. A load exception is logged
 * and leaves the result null.
 */
package com.pelnotec.healthengage.fw.util;

import java.awt.Image;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageCache {
  private static ImageCache instance;
  /**
   * Both tables are static but are created in the private constructor, so they exist only after
   * getInstance has run once; Hashtable accepts no null keys or values.
   */
  private static Hashtable icoCache;
  private static Hashtable imgCache;

  private ImageCache() {
    icoCache = new Hashtable();
    imgCache = new Hashtable();
  }

  public static ImageCache getInstance() {
    // Not synchronized: two threads calling this at once on first use could each build an instance
    // and reset the tables.
    if ( instance == null ) instance = new ImageCache();
    return instance;
  }

  public Icon getIcon(String p) {
    Icon ico = null;

    //--- check in cache
    ico = (Icon)icoCache.get(p);

    if (ico == null) {
      //--- check in classpath resource
      ico = getIconFromResource(p);

      // Only a null from the resource loader leads on to the file loader.
      if (ico == null) {
        //--- check in file system
        ico = getIconFromFile(p);

        //--- store in cache
        icoCache.put(p, ico);
      }
    }
    return ico;
  }

  public Icon getIconFromFile(String p) {
    Icon ico = null;

    //--- check in cache
    ico = (Icon)icoCache.get(p);

    try {
      if (ico == null &&
          p != null) {
        //--- load resource
        ico = new ImageIcon(p);

        //--- store in cache
        icoCache.put(p, ico);
      }
    } catch (Exception e) {
      Log.error("error loading resource", e);
    }
    return ico;
  }

  public Icon getIconFromResource(String p) {
    Icon ico = null;
    if (p == null) return null; 

    //--- check in cache
    ico = (Icon)icoCache.get(p);

    try {
      if (ico == null &&
          p != null) {
        //--- load resource
        URL url = UIHelper.class.getResource(p);
        System.out.println("PATH = " + p);
        System.out.println("URL  = " + url);
        // Class.getResource resolves p against the package of UIHelper unless p starts with "/",
        // and yields null when nothing is found.
        ico = new ImageIcon(url);

        //--- store in cache
        icoCache.put(p, ico);
      }
    } catch (Exception e) {
      Log.error("error loading resource", e);
    }
    return ico;
  }

  public Image getImageFromResource(String p) {
    Image img = null;

    //--- check in cache
    img = (Image)imgCache.get(p);

    try {
      if (img == null &&
          p != null) {
        //--- load resource
        URL url = UIHelper.class.getResource(p);
        // ImageIcon loads the image before getImage hands it back, so the cached Image is already
        // loaded.
        img = new ImageIcon(url).getImage();

        //--- store in cache
        imgCache.put(p, img);
      }
    } catch (Exception e) {
      Log.error("error loading resource", e);
    }
    return img;
  }

}
