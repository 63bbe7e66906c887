/*
 * Checks that BitUtils counts bits from the top of byte 0: bit 0 is 0x80 of the first byte, bit 9
 * is 0x40 of the second, and clearing bit 9 leaves bit 0 set.
 */
package com.lorrerel.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitUtilsTest {

    @Test
    public void setAndGetBit() {
        byte[] bits = new byte[2];
        BitUtils.setBitIntoBytes(bits, 0, true);
        BitUtils.setBitIntoBytes(bits, 9, true);
        assertArrayEquals(new byte[]{(byte) 0x80, 0x40}, bits);
        assertTrue(BitUtils.getBitFromBytes(bits, 9));
        assertFalse(BitUtils.getBitFromBytes(bits, 8));

        BitUtils.setBitIntoBytes(bits, 9, false);
        assertArrayEquals(new byte[]{(byte) 0x80, 0}, bits);
    }
}
