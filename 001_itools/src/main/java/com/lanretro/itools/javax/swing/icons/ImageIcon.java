package com.lanretro.itools.javax.swing.icons;

/**
 * The javax name of the image icon bean; the icon itself is the one in the swing tree.
 */
public class ImageIcon extends com.lanretro.itools.swing.icons.ImageIcon {
    /**
     * The public no-argument constructor lets the class be created as a bean.
     */
    public ImageIcon() {
    }
}
