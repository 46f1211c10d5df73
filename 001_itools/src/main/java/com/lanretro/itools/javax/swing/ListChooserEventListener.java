package com.lanretro.itools.javax.swing;

import java.util.EventListener;

/**
 * Told each time a JListChooser moves items.
 */
public interface ListChooserEventListener extends EventListener {
    /**
     * Called after the move; getType tells which kind of move it was.
     */
    public void handleEvent(ListChooserEvent event);
}
