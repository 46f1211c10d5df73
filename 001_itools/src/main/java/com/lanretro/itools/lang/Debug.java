package com.lanretro.itools.lang;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Debug log shared by a program's classes. Nothing is written until a writer is set, so the
 * logging calls cost nothing in normal runs.
 */
public final class Debug {
    private static PrintWriter writer;

    private Debug() {
    }

    /**
     * Logs to the named file, replacing its contents.
     */
    public static synchronized void setWriter(String fileName) throws IOException {
        // Autoflush sends each println to the file at once, so lines are kept even if finishLog is
        // never called.
        setWriter(new PrintWriter(new FileWriter(fileName), true));
    }

    public static synchronized void setWriter(OutputStream out) {
        setWriter(new PrintWriter(out, true));
    }

    public static synchronized void setWriter(PrintWriter newWriter) {
        // The old writer is flushed but not closed, so a caller's stream such as System.err stays
        // usable.
        if (writer != null) {
            writer.flush();
        }
        writer = newWriter;
    }

    /**
     * Writes the log header: the program's class, its version and the time.
     */
    public static synchronized void startLog(Class program, String version) {
        log("Start " + program.getName() + " " + version + " at " + new Date());
    }

    /**
     * Writes the log footer and closes the log.
     */
    public static synchronized void finishLog() {
        log("Finish at " + new Date());
        if (writer != null) {
            // Once closed, the writer is dropped, and later calls write nothing until a new writer
            // is set.
            writer.close();
            writer = null;
        }
    }

    public static synchronized void logWarning(String message) {
        log("Warning: " + message);
    }

    public static synchronized void logException(Throwable t) {
        if (writer != null) {
            t.printStackTrace(writer);
            writer.flush();
        }
    }

    /**
     * This method is not synchronized itself, but every caller holds the class lock.
     */
    private static void log(String line) {
        if (writer != null) {
            writer.println(line);
        }
    }
}
