package com.lanretro.itools.javax.swing.borders;

/**
 * Bean form of the Swing titled border: made empty, then given its title, colour, font and
 * justification through setters.
 */
public class TitledBorder extends javax.swing.border.TitledBorder {
    public TitledBorder() {
        // Starts with an empty title, so the border draws no text until a title is set.
        super("");
    }
}
