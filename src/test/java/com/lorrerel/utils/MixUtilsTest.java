/*
 * Checks MixUtils: the Luhn check, byte-array comparison, the double-event guard and the empty
 * checks for strings, arrays and collections.
 */
package com.lorrerel.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class MixUtilsTest {

    @Test
    public void isCardNoValid() {
        // Passes the Luhn check. Changing the last digit to 0 fails it, and a letter fails it too.
        assertTrue(MixUtils.isCardNoValid("79927398713"));
        assertFalse(MixUtils.isCardNoValid("79927398710"));
        assertFalse(MixUtils.isCardNoValid("7992739871a"));
    }

    @Test
    public void compare() {
        assertTrue(MixUtils.compare(new byte[]{1, 2}, new byte[]{1, 2}));
        assertFalse(MixUtils.compare(new byte[]{1, 2}, new byte[]{1, 3}));
        // Arrays of different length are unequal even when one is a prefix of the other.
        assertFalse(MixUtils.compare(new byte[]{1}, new byte[]{1, 2}));
        // Null never equals an empty array.
        assertFalse(MixUtils.compare(null, new byte[0]));
    }

    @Test
    public void preventDoubleEvent() {
        // The first call returns false and an immediate second call returns true, so the guard
        // keeps state between calls.
        assertFalse(MixUtils.preventDoubleEvent());
        assertTrue(MixUtils.preventDoubleEvent());
    }

    @Test
    public void isEmpty() {
        assertTrue(MixUtils.isEmpty(""));
        assertFalse(MixUtils.isEmpty("a"));
        assertTrue(MixUtils.isEmpty(new String[0]));
        assertFalse(MixUtils.isEmpty(new byte[1]));
        assertTrue(MixUtils.isEmpty(new ArrayList<String>()));
        assertFalse(MixUtils.isEmpty(Collections.singletonList("a")));
    }
}
