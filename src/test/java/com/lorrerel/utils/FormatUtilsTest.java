/*
 * Checks FormatUtils on amounts, card numbers, expiry dates, masking and padding. The cases are
 * chosen to cover clamping, fallback and too-short input, and the byte-array overloads are
 * expected to follow the String ones.
 */
package com.lorrerel.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void formatAmount() {
        // A null separator still gives commas, and the leading zeros are dropped before grouping.
        assertEquals("12,345.67", FormatUtils.formatAmount("0001234567", 3, null, 2));
        // zero padding and the default split length
        assertEquals("0.00", FormatUtils.formatAmount("0", 0, ",", 2));
        // With zero decimals no point is added, and the space works as the separator.
        assertEquals("1 234 567", FormatUtils.formatAmount("1234567", 3, " ", 0));
    }

    @Test
    public void formatCardNo() {
        // Twenty digits come back as only the first nineteen, grouped by four.
        assertEquals("4111 1111 1111 1111 123", FormatUtils.formatCardNo("41111111111111111234"));
        assertEquals("", FormatUtils.formatCardNo(null));
    }

    @Test
    public void handleExpiration() {
        // The expected year is computed because a non-numeric year falls back to the current one.
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).substring(2);
        assertEquals("12/25", FormatUtils.handleExpiration("12/25"));
        // Month 13 is clamped to 12.
        assertEquals("12/25", FormatUtils.handleExpiration("1325"));
        // A non-numeric month becomes 01.
        assertEquals("01/25", FormatUtils.handleExpiration("ab25"));
        assertEquals("12/" + thisYear, FormatUtils.handleExpiration("13ab"));
        // Three characters split after the month, leaving a one-digit year.
        assertEquals("12/3", FormatUtils.handleExpiration("123"));
    }

    @Test
    public void formatExpiration() {
        assertEquals("12/25", FormatUtils.formatExpiration("1225"));
        // Input shorter than four characters comes back unchanged.
        assertEquals("12", FormatUtils.formatExpiration("12"));
    }

    @Test
    public void maskString() {
        assertEquals("12*****890", FormatUtils.maskString("1234567890", 2, 3, '*'));
        // When the kept ends, 2 + 3, cover the whole string, nothing is masked.
        assertEquals("1234", FormatUtils.maskString("1234", 2, 3, '*'));
    }

    @Test
    public void appendArray() {
        // A true flag pads or trims on the left, so trimming keeps the right end ("123456" to
        // "3456"). A false flag pads or trims on the right.
        assertEquals("0012", FormatUtils.appendArray("12", 4, true, '0'));
        assertEquals("1200", FormatUtils.appendArray("12", 4, false, '0'));
        assertEquals("3456", FormatUtils.appendArray("123456", 4, true, '0'));
        assertEquals("1234", FormatUtils.appendArray("123456", 4, false, '0'));
        assertArrayEquals(new byte[]{(byte) 0xFF, 1}, FormatUtils.appendArray(new byte[]{1}, 2, true, (byte) 0xFF));
        assertArrayEquals(new byte[]{2, 3}, FormatUtils.appendArray(new byte[]{1, 2, 3}, 2, true, (byte) 0));
    }

    @Test
    public void deleteAppend() {
        assertEquals("12", FormatUtils.deleteAppend("0012", true, '0'));
        assertEquals("12", FormatUtils.deleteAppend("1200", false, '0'));
        // A string made only of the pad character strips to empty from either side.
        assertEquals("", FormatUtils.deleteAppend("000", true, '0'));
        assertEquals("", FormatUtils.deleteAppend("000", false, '0'));
        assertArrayEquals(new byte[]{1}, FormatUtils.deleteAppend(new byte[]{1, (byte) 0xFF}, false, (byte) 0xFF));
        // Null comes back as null, not as an empty string.
        assertNull(FormatUtils.deleteAppend((String) null, true, '0'));
    }
}
