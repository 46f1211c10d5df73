package com.lanretro.itools.javax.swing.borders;

/**
 * Bean form of the Swing empty border: takes no space unless given insets.
 */
public class EmptyBorder extends javax.swing.border.EmptyBorder {
    public EmptyBorder() {
        // Zero insets on every side, so the border takes no space.
        super(0, 0, 0, 0);
    }
}
