package com.pelnotec.healthengage.fw.util;

import org.apache.log4j.Logger;

/**
 * The application's error log (log4j).
 */
public class Log {
    private static Logger logger = Logger.getLogger(Log.class);

    public static void error(Throwable t) {
        logger.error(t.getMessage(), t);
    }

    public static void error(String message, Throwable t) {
        logger.error(message, t);
    }
}
