package com.lanretro.itools.javax.swing.borders;

import java.awt.Color;

/**
 * Bean form of the Swing etched border whose highlight and shadow colours can be set after it is
 * made; null colours follow the component's background.
 */
public class EtchedBorder extends javax.swing.border.EtchedBorder {
    public EtchedBorder() {
        super();
    }

    /**
     * Writes Swing's protected field directly; null makes the border take its colour from the
     * component's background.
     */
    public void setHighlightColor(Color highlight) {
        this.highlight = highlight;
    }

    public void setShadowColor(Color shadow) {
        this.shadow = shadow;
    }
}
