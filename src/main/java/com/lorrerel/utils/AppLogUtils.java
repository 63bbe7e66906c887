/*
 * Static wrappers that put "tag: " in front of each message and pass it to one SLF4J logger at
 * debug, info, trace, warn or error level. Each level has two forms: one takes a plain message,
 * and the other passes a placeholder format and its arguments to SLF4J. The debug, info, trace and
 * warn methods return at once when enable is false, so a caller can switch a whole category of
 * messages off with one flag.
 */
package com.lorrerel.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppLogUtils {

    /**
     * One logger is shared by every caller and named after this class, so log output always names
     * AppLogUtils. The tag is the only thing that tells the sources apart.
     */
    private static Logger log = LoggerFactory.getLogger(AppLogUtils.class);

    public static void debug(boolean enable, String tag, String msg) {
        if (!enable) {
            return;
        }
        log.debug(tag + ": " + msg);
    }

    public static void debug(boolean enable, String tag, String format, Object... arguments) {
        if (!enable) {
            return;
        }
        // SLF4J fills the {} placeholders in format from arguments.
        log.debug(tag + ": " + format, arguments);
    }

    public static void error(boolean enable, String tag, String msg) {
        log.error(tag + ": " + msg);
    }

    public static void error(boolean enable, String tag, String format, Object... arguments) {
        log.error(tag + ": " + format, arguments);
    }

    public static void info(boolean enable, String tag, String msg) {
        if (!enable) {
            return;
        }
        log.info(tag + ": " + msg);
    }

    public static void info(boolean enable, String tag, String format, Object... arguments) {
        if (!enable) {
            return;
        }
        log.info(tag + ": " + format, arguments);
    }


    public static void trace(boolean enable, String tag, String msg) {
        if (!enable) {
            return;
        }
        log.trace(tag + ": " + msg);
    }

    public static void trace(boolean enable, String tag, String format, Object... arguments) {
        if (!enable) {
            return;
        }
        log.trace(tag + ": " + format, arguments);
    }

    public static void warn(boolean enable, String tag, String msg) {
        if (!enable) {
            return;
        }
        log.warn(tag + ": " + msg);
    }

    public static void warn(boolean enable, String tag, String format, Object... arguments) {
        if (!enable) {
            return;
        }
        log.warn(tag + ": " + format, arguments);
    }

}
