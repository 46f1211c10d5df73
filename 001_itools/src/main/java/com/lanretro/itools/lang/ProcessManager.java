package com.lanretro.itools.lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Watches a launched tool: copies its output and error streams to ours while it runs, waits for
 * it and gives its exit code; another thread may destroy it meanwhile.
 */
public class ProcessManager {
    protected Process process;

    /**
     * Waits for the process to end and returns its exit code; a process destroyed or interrupted
     * meanwhile gives -1.
     */
    public int monitorLaunchedProcess(Process launched) throws IOException {
        // The process is published under the lock so that destroyProcess on another thread sees
        // it.
        synchronized (this) {
            process = launched;
        }
        // Closing the child's input tells it no input will come, so a tool that reads stdin does
        // not wait forever.
        launched.getOutputStream().close();
        // Each stream is drained on its own thread. A child blocked on a full pipe would otherwise
        // never exit.
        Thread out = pump(launched.getInputStream(), System.out);
        Thread err = pump(launched.getErrorStream(), System.err);
        try {
            int code = launched.waitFor();
            // The joins come after waitFor so that all output is copied before the code is
            // returned.
            out.join();
            err.join();
            return code;
        } catch (InterruptedException e) {
            launched.destroy();
            // The interrupt flag is restored for the caller.
            Thread.currentThread().interrupt();
            return -1;
        } finally {
            synchronized (this) {
                process = null;
            }
        }
    }

    public synchronized void destroyProcess() {
        if (process != null) {
            process.destroy();
        }
    }

    private static Thread pump(final InputStream in, final OutputStream out) {
        Thread t = new Thread() {
            public void run() {
                byte[] buf = new byte[1024];
                int n;
                try {
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                    out.flush();
                } catch (IOException e) {
                    Debug.logException(e);
                }
            }
        };
        // The thread is a daemon so that a stuck copy cannot keep the JVM alive.
        t.setDaemon(true);
        t.start();
        return t;
    }
}
