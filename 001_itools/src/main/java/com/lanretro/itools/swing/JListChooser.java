package com.lanretro.itools.swing;

/**
 * The Swing 1.0 name of the list chooser bean; the chooser itself is the javax one.
 */
public class JListChooser extends com.lanretro.itools.javax.swing.JListChooser {
}
