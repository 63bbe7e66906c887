/*
 * Converts between hex strings, byte arrays and unsigned big-endian longs, and each pair of
 * methods round-trips a value that fits in the given byte count.
 */
package com.lorrerel.utils;

/**
 * Hex and number conversions that AppTlvUtils uses.
 */
public class ConvertUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Two hex digits a byte, upper or lower case. Null or "" gives an empty array.
     */
    public static byte[] hexString2Bytes(String hexString) {
        if (MixUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        // An odd length drops the last digit, so "ABC" gives one byte 0xAB, and a non-hex pair
        // makes parseInt throw NumberFormatException.
        byte[] ret = new byte[hexString.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (byte) Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16);
        }
        return ret;
    }

    /**
     * Upper-case hex, two digits a byte.
     */
    public static String bytes2HexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The mask removes sign extension from negative bytes, so (byte) 0xAB gives "AB".
            sb.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * The unsigned big-endian value of len bytes from offset.
     */
    public static long bytesHex2Long(byte[] src, int offset, int len) {
        long ret = 0;
        for (int i = offset; i < offset + len; i++) {
            // The mask keeps a negative byte from filling the high bits, and more than eight bytes
            // shift the earliest ones out.
            ret = (ret << 8) | (src[i] & 0xFF);
        }
        return ret;
    }

    /**
     * value as len big-endian bytes.
     */
    public static byte[] long2BytesHex(long value, int len) {
        byte[] ret = new byte[len];
        for (int i = len - 1; i >= 0; i--) {
            // The last index gets the lowest byte, and bits above len bytes are dropped, so 0x1C8
            // with len 1 gives 0xC8.
            ret[i] = (byte) (value >>> ((len - 1 - i) * 8));
        }
        return ret;
    }
}
