/*
 * Checks AppLogUtils output by pointing System.err at an in-memory buffer before each test and
 * back after it. Every level writes "LEVEL tag: message" with {} replaced by the argument. A false
 * first argument silences every level except error.
 */
package com.lorrerel.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AppLogUtilsTest {

    /**
     * Taken when the instance is built, before capture swaps the stream, so restore can put the
     * real one back.
     */
    private final PrintStream err = System.err;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void capture() {
        System.setErr(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setErr(err);
    }

    @Test
    public void writesTagAndMessageAtEachLevel() {
        AppLogUtils.trace(true, "T", "m");
        AppLogUtils.trace(true, "T", "a {}", 1);
        AppLogUtils.debug(true, "T", "m");
        AppLogUtils.debug(true, "T", "a {}", 1);
        AppLogUtils.info(true, "T", "m");
        AppLogUtils.info(true, "T", "a {}", 1);
        AppLogUtils.warn(true, "T", "m");
        AppLogUtils.warn(true, "T", "a {}", 1);
        AppLogUtils.error(true, "T", "m");
        AppLogUtils.error(true, "T", "a {}", 1);
        // Built in level order, two lines per level, because the calls above run trace through
        // error with one plain and one placeholder message each.
        String expected = "";
        for (String level : new String[]{"TRACE", "DEBUG", "INFO", "WARN", "ERROR"}) {
            expected += level + " T: m\n" + level + " T: a 1\n";
        }
        assertEquals(expected, out.toString());
    }

    @Test
    public void disabledDropsAllButErrors() {
        AppLogUtils.trace(false, "T", "m");
        AppLogUtils.debug(false, "T", "a {}", 1);
        AppLogUtils.info(false, "T", "m");
        AppLogUtils.warn(false, "T", "a {}", 1);
        AppLogUtils.error(false, "T", "m");
        AppLogUtils.error(false, "T", "a {}", 1);
        // Only the two error calls get through with logging off.
        assertEquals("ERROR T: m\nERROR T: a 1\n", out.toString());
    }
}
