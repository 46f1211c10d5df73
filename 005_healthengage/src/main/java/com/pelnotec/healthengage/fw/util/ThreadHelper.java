package com.pelnotec.healthengage.fw.util;

import javax.swing.SwingUtilities;

public class ThreadHelper {

    /**
     * Runs the task on the event thread once the events now queued are handled (e.g. after a
     * selection change has settled).
     */
    public static void run(Runnable task) {
        SwingUtilities.invokeLater(task);
    }
}
