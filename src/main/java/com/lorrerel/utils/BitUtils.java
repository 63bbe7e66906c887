package com.lorrerel.utils;

/**
 * Bit manipulation utilities supporting multi-byte bitfields
 */
public class BitUtils {

    /**
     * get bit value from bitfields
     */
    public static boolean getBitFromBytes(byte[] src, int index) {
        // Bit 0 is the most significant bit of src[0]. Example: index 9 is mask 0x40 of src[1]. An
        // index past the array throws ArrayIndexOutOfBoundsException.
        int arrayIndex = index / 8;
        int bitIndex = 7 - index % 8;
        return (src[arrayIndex] & (1 << bitIndex)) != 0;
    }

    /**
     * set bit value to bitfields
     */
    public static void setBitIntoBytes(byte[] src, int index, boolean bitValue) {
        // Uses the same bit numbering as getBitFromBytes.
        int arrayIndex = index / 8;
        int bitIndex = 7 - index % 8;
        if (bitValue) {
            src[arrayIndex] |= (1 << bitIndex);
        } else {
            src[arrayIndex] &= ~(1 << bitIndex);
        }
    }
}
