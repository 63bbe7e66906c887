/*
 * Checks AppTlvUtils against hand-built hex. parse stops at a zero-length value, while parsePBOC
 * keeps it as an empty string and goes on. Both keep the tags read before a truncation. format
 * output is read back by both parsers.
 */
package com.lorrerel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class AppTlvUtilsTest {

    /**
     * Two hundred bytes, which is more than 127, so its length needs the long form 81C8.
     */
    private static final String LONG_VALUE = String.join("", Collections.nCopies(200, "AB"));

    /**
     * Takes tag/value pairs. Map equality ignores order, so only the entries matter in the
     * asserts.
     */
    private static Map<String, String> map(String... tagsAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < tagsAndValues.length; i += 2) {
            map.put(tagsAndValues[i], tagsAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void parse() {
        // one-, two- and three-byte tags
        assertEquals(map("9F02", "000000000100", "5F2A", "0156", "DF8101", "12", "5A", "11"),
                AppTlvUtils.parse("9F02060000000001005f2a020156DF810101125A0111"));
        // 81 says one length byte follows, and C8 is 200.
        assertEquals(map("5A", LONG_VALUE), AppTlvUtils.parse("5A81C8" + LONG_VALUE));
        // a zero-length value ends parsing
        assertEquals(map("5A", "11"), AppTlvUtils.parse("5A0111" + "9F0200" + "9F0301AA"));
        // data that ends after a tag keeps what was parsed before it
        assertEquals(map("5A", "11"), AppTlvUtils.parse("5A0111" + "9F02"));
        // Null input gives an empty map rather than an exception.
        assertTrue(AppTlvUtils.parse(null).isEmpty());
    }

    @Test
    public void parsePBOC() {
        assertEquals(map("4F", "A0000003330101"), AppTlvUtils.parsePBOC("4F07A0000003330101"));
        assertEquals(map("5A", "", "9F02", "AA"), AppTlvUtils.parsePBOC("5A009F0201AA"));
        assertEquals(map("5A", LONG_VALUE), AppTlvUtils.parsePBOC("5A81C8" + LONG_VALUE));
        // truncated input keeps what was parsed before it
        assertEquals(map("5A", "11"), AppTlvUtils.parsePBOC("5A01119F0205AABB"));
    }

    @Test
    public void format() {
        // The odd-length "123" is padded with F to "123F" and given length 02. The empty 9F02 is
        // left out, so 9F03 follows directly.
        String tlv = AppTlvUtils.format(map("5A", "123", "9F02", "", "9F03", LONG_VALUE));
        assertTrue(tlv.startsWith("5A02123F9F0381C8AB"));
        Map<String, String> expected = map("5A", "123F", "9F03", LONG_VALUE);
        assertEquals(expected, AppTlvUtils.parse(tlv));
        assertEquals(expected, AppTlvUtils.parsePBOC(tlv));
        // An empty map formats to an empty string.
        assertEquals("", AppTlvUtils.format(new HashMap<>()));
    }
}
