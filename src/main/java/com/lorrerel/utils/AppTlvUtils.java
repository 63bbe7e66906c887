/*
 * Reads hex-encoded TLV data into a map from tag hex to value hex, and writes such a map back out
 * as hex TLV. Both readers convert the hex to bytes with ConvertUtils and walk them with one index
 * that moves past the tag, the length field and the value in turn. On truncated input they stop
 * early and return what they have read so far. A repeated tag keeps the last value seen. The
 * length field that format writes uses the same short form and 0x8N long form that the readers
 * accept.
 */
package com.lorrerel.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AppTlvUtils {

    public static Map<String, String> parse(String data) {
        Map<String, String> mapData = new HashMap<>();
        byte[] tlvData = ConvertUtils.hexString2Bytes(data);
        if (MixUtils.isEmpty(tlvData)) {
            return mapData;
        }

        int taglen = 0, tlvlen = 0, index = 0, valueLen = 0;
        while (index < tlvData.length) {
            // A first byte with its low five bits all set starts a multi-byte tag, and a set high
            // bit in the second byte makes the tag three bytes long. Example: 9F 02 gives a
            // two-byte tag.
            if (index + 1 < tlvData.length && 0x1F == (tlvData[index] & 0x1F)) {
                if (0x80 == (tlvData[index + 1] & 0x80)) {
                    taglen = 3;
                } else {
                    taglen = 2;
                }
            } else {
                taglen = 1;
            }

            // A set high bit marks the long form: the low seven bits count the length bytes that
            // follow, and tlvlen covers those bytes plus this one. Example: 81 C8 gives tlvlen 2
            // and a value length of 200.
            if (index + taglen < tlvData.length && 0x80 == (tlvData[index + taglen] & 0x80)) {
                tlvlen = (tlvData[index + taglen] & 0x7F) + 1;
            } else {
                tlvlen = 1;
            }
            // Data that ends inside the tag or the length field ends parsing.
            if (index + taglen + tlvlen > tlvData.length) {
                break;
            }
            if (tlvlen == 1)
                valueLen = tlvData[index + taglen] & 0xFF;
            else
                valueLen = (int) ConvertUtils.bytesHex2Long(tlvData, index + taglen + 1, tlvlen - 1);

            // A value length of zero stops parsing here, so no later tags are read.
            if (taglen <= 0 || tlvlen <= 0 || valueLen <= 0) {
                break;
            }

            // A value that runs past the end of the data is not stored. The index then moves past
            // the end, which ends the loop.
            if (index + taglen + tlvlen + valueLen <= tlvData.length) {
                byte[] tag = new byte[taglen];
                System.arraycopy(tlvData, index, tag, 0, taglen);
                byte[] value = new byte[valueLen];
                System.arraycopy(tlvData, index + taglen + tlvlen, value, 0, valueLen);
                // Example: 9F 02 03 00 00 01 stores tag 9F02 with value 000001.
                mapData.put(ConvertUtils.bytes2HexString(tag), ConvertUtils.bytes2HexString(value));
            }
            index = index + taglen + tlvlen + valueLen;
        }
        return mapData;
    }

    /**
     * A tag is two bytes when the low five bits of its first byte are all set. Truncated input returns
     * what was parsed so far. Zero-length values are kept as empty strings.
     */
    public static Map<String, String> parsePBOC(String data) {
        Map<String, String> mapData = new HashMap<>();
        byte[] tlvData = ConvertUtils.hexString2Bytes(data);

        if (MixUtils.isEmpty(tlvData)) {
            return mapData;
        }
        int index = 0, totalLen = tlvData.length;
        while (index < totalLen) {
            String tag = "";
            if ((tlvData[index] & 0x1F) != 0x1F) {
                tag = ConvertUtils.bytes2HexString(new byte[]{tlvData[index]});
                index++;
            } else {
                // Returns unless a length byte follows the two tag bytes.
                if (index + 1 >= totalLen - 1) {
                    return mapData;
                }
                tag = ConvertUtils.bytes2HexString(new byte[]{tlvData[index], tlvData[index + 1]});
                index += 2;
            }
            if (index >= totalLen) {
                return mapData;
            }
            int valueLen = 0;
            if ((tlvData[index] & 0x80) == 0x80) {
                int lenSize = (tlvData[index] & 0xFF) - 0x80;
                // The pre-increment steps past the 0x8N byte, so index then points at the first of
                // the lenSize length bytes.
                if (++index + lenSize >= totalLen) {
                    return mapData;
                }

                valueLen = (int) ConvertUtils.bytesHex2Long(tlvData, index, lenSize);
                index += lenSize;
            } else {
                valueLen = tlvData[index] & 0xFF;
                index++;
            }
            if (index + valueLen > totalLen) {
                return mapData;
            }

            String value = ConvertUtils.bytes2HexString(Arrays.copyOfRange(tlvData, index, index + valueLen));
            index += valueLen;
            mapData.put(tag, value);
        }
        return mapData;
    }

    /**
     * The map must not be null, because isEmpty is called on it first. Entries with a null or
     * empty value are left out, and the output follows the map's own iteration order.
     */
    public static String format(Map<String, String> map) {
        if (map.isEmpty()) {
            return "";
        }

        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, String> me = iterator.next();
            String tag = me.getKey();
            String value = me.getValue();

            if (MixUtils.isEmpty(value)) {
                continue;
            }

            sb.append(tag);
            // The length is counted in whole bytes from the number of hex digits, rounding an odd
            // count up. In the odd case an F is added after the value so it fills that last byte.
            // Example: ABC gives length 02 and the value ABCF.
            int valueLen = (value.length() + 1) / 2;
            if (valueLen < 0x80) {
                sb.append(ConvertUtils.bytes2HexString(ConvertUtils.long2BytesHex(valueLen, 1)));
            } else {
                // As many length bytes as valueLen needs. Example: 200 gives 81 C8.
                int lenSize = (32 - Integer.numberOfLeadingZeros(valueLen) + 7) / 8;
                sb.append(ConvertUtils.bytes2HexString(ConvertUtils.long2BytesHex(0x80 | lenSize, 1)));
                sb.append(ConvertUtils.bytes2HexString(ConvertUtils.long2BytesHex(valueLen, lenSize)));
            }
            sb.append(value);
            if (value.length() % 2 != 0) {
                sb.append('F');
            }
        }
        return sb.toString();
    }
}
