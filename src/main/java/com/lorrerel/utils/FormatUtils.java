/*
 * String and array formatting helpers: grouping the digits of an amount, spacing card numbers,
 * tidying and formatting MM/YY expiry text, masking, and padding or stripping fill characters.
 * Every method is static and keeps no state, and the private constructor prevents instances.
 * appendArray and deleteAppend work as a pair: appendArray pads or cuts data to a fixed length at
 * the front or the back, and deleteAppend strips a run of fill characters from the same side.
 */
package com.lorrerel.utils;

import android.support.annotation.NonNull;

import java.util.Arrays;
import java.util.Calendar;

public class FormatUtils{

    private FormatUtils() {
    }

    /**
     * Format monetary amount string
     *
     * @param amount      original amount, ignore leading zeros
     * @param splitLen    number of digits per group, default=3 if split length is 0 or negative
     * @param splitStr    split char, default=',' if split char is null
     * @param decimals    number of decimal digits
     * @return formatted amount string
     */
    public static String formatAmount(String amount, int splitLen, String splitStr, int decimals) {
        if (splitLen <= 0) {
            splitLen = 3;
        }

        StringBuilder sb = new StringBuilder();
        int i = 0;
        if (amount != null) {
            // ignore leading zeros
            for (i = 0; i < amount.length(); i++) {
                if (amount.charAt(i) != '0') {
                    break;
                }
            }
            sb.append(amount.substring(i));
        }

        // ensure total length and pad leading zeros
        i = decimals - sb.length() + 1;
        // Padding leaves at least one digit before the decimal point. Example: amount 5 with
        // decimals 2 becomes 005 and then 0.05, and a null amount gives 0.00.
        while (i-- > 0) {
            sb.insert(0, '0');
        }

        // insert split chars every [splitLen] digits
        i = sb.length() - decimals;
        // i holds the count of integer digits, taken before the point is added, so separators only
        // go into the integer part.
        if (decimals > 0) {
            sb.insert(sb.length() - decimals, '.');
        }

        // Separators are inserted from right to left, so each insert leaves the positions still to
        // be used unchanged. Example: 123456789 with decimals 2 and splitLen 3 gives 1234567.89,
        // then 1234,567.89, then 1,234,567.89.
        while (true) {
            i -= splitLen;
            if (i <= 0) {
                break;
            }

            if (splitStr == null) {
                sb.insert(i, ',');
            } else {
                sb.insert(i, splitStr);
            }
        }
        return sb.toString();
    }

    /**
     * Format number of cards
     */
    public static String formatCardNo(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        //Card numbers have at most 19 digits
        if (cardNo.length() > 19) {
            cardNo = cardNo.substring(0, 19);
        }

        //Insert a space in the card number every 4 characters
        StringBuilder sb = new StringBuilder(cardNo);
        // Each insert shifts the text right by one, so the next gap is five places further on.
        // Example: 1234567890123456 gives 1234 5678 9012 3456, with no trailing space.
        for (int i = 4; i < sb.length(); i += 5) {
            sb.insert(i, ' ');
        }
        return sb.toString();
    }

    public static String handleExpiration(@NonNull String dateYear) {
        // The slash is removed first so that 12/25 and 1225 go through the same steps, and one
        // slash is put back in the result.
        String expiryString = dateYear.replace("/", "");

        if (expiryString.length() >= 2) {
            String mm = expiryString.substring(0, 2);

            try {
                int month = Integer.parseInt(mm);

                // A month above 12 becomes 12 and text that is not a number becomes 01. A month of
                // 00 is kept as it is.
                if (month > 12) {
                    mm = "12";
                }
            } catch (Exception ex) {
                mm = "01";
            }

            if (expiryString.length() >= 4) {
                // Only two year digits are kept, and anything after the fourth character is
                // dropped. A year that does not parse is replaced by the last two digits of the
                // current year.
                String yy = expiryString.substring(2, 4);

                try {
                    Integer.parseInt(yy);
                } catch (Exception ex) {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    yy = String.valueOf(year).substring(2);
                }
                return mm + "/" + yy;
            } else if (expiryString.length() > 2) {
                // With exactly three characters, the year is the single third character and is not
                // checked.
                String yy = expiryString.substring(2);
                return mm + "/" + yy;
            } else {
                // month only: returned as entered, without clamping
                return expiryString;
            }
        } else {
            return expiryString;
        }

    }

    public static String formatExpiration(@NonNull String expiration) {

        // Puts a slash after the first two characters without checking them. Example: 1225 gives
        // 12/25, and text of two characters or fewer comes back unchanged.
        if (expiration.length() > 2) {
            return expiration.substring(0, 2) + "/" + expiration.substring(2, expiration.length());
        } else {
            return expiration;
        }

    }

    public static String maskString(String str, int head, int end, char mask) {
        if (str == null) {
            return null;
        }

        // When the string is too short to keep both ends, it is returned unmasked. Example:
        // 1234567890 with head 2, end 3 and mask * gives 12*****890.
        if (head + end > str.length()) {
            return str;
        }

        char[] buf = str.toCharArray();
        for (int i = head; i < buf.length - end; i++) {
            buf[i] = mask;
        }
        return new String(buf);
    }


    public static char[] appendArray(char[] data, int destLen, boolean appendToFront, char append) {
        char[] ret = new char[destLen];
        Arrays.fill(ret, append);

        if (data == null) {
            return ret;
        }

        // When the length already matches, the caller's own array is returned rather than a copy,
        // so changes to the result also change the input.
        if (data.length == destLen) {
            return data;
        } else if (data.length > destLen) {
            // With appendToFront, cutting keeps the last destLen elements and growing pads on the
            // left, so the content stays right-aligned. Example: 42 to length 5 with 0 gives
            // 00042.
            if (appendToFront) {
                System.arraycopy(data, data.length - destLen, ret, 0, destLen);
            } else {
                System.arraycopy(data, 0, ret, 0, destLen);
            }

            return ret;
        } else {
            if (appendToFront) {
                System.arraycopy(data, 0, ret, destLen - data.length, data.length);
            } else {
                System.arraycopy(data, 0, ret, 0, data.length);
            }
            return ret;
        }
    }

    public static byte[] appendArray(byte[] data, int destLen, boolean appendToFront, byte append) {
        byte[] ret = new byte[destLen];
        Arrays.fill(ret, append);

        if (data == null) {
            return ret;
        }

        if (data.length == destLen) {
            return data;
        } else if (data.length > destLen) {
            if (appendToFront) {
                System.arraycopy(data, data.length - destLen, ret, 0, destLen);
            } else {
                System.arraycopy(data, 0, ret, 0, destLen);
            }

            return ret;
        } else {
            if (appendToFront) {
                System.arraycopy(data, 0, ret, destLen - data.length, data.length);
            } else {
                System.arraycopy(data, 0, ret, 0, data.length);
            }
            return ret;
        }
    }

    public static String appendArray(String data, int destLen, boolean appendToFront, char append) {
        if (data == null) {
            // A null string is treated as empty, which gives destLen fill characters.
            return new String(appendArray("", destLen, appendToFront, append));
        }
        return new String(appendArray(data.toCharArray(), destLen, appendToFront, append));
    }

    /**
     * Strips the run of deleteChar from the front or the end and keeps the rest. Input made only
     * of deleteChar gives an empty array. Example: 000120 gives 120 when stripping from the front
     * and 00012 when stripping from the end.
     */
    public static char[] deleteAppend(char[] data, boolean deleteToFront, char deleteChar) {
        if (data == null) {
            return null;
        }

        int index = 0;
        if (deleteToFront) {
            for (index = 0; index < data.length; index++) {
                if (data[index] != deleteChar) {
                    break;
                }
            }

            if (index == data.length) {
                return new char[0];
            }

            return Arrays.copyOfRange(data, index, data.length);
        } else {
            for (index = data.length - 1; index >= 0; index--) {
                if (data[index] != deleteChar) {
                    break;
                }
            }

            if (index < 0) {
                return new char[0];
            }
            return Arrays.copyOfRange(data, 0, index + 1);

        }
    }

    /**
     * Works the same way as the char version, but on bytes.
     */
    public static byte[] deleteAppend(byte[] data, boolean deleteToFront, byte deleteByte) {
        if (data == null) {
            return null;
        }

        int index = 0;
        if (deleteToFront) {
            for (index = 0; index < data.length; index++) {
                if (data[index] != deleteByte) {
                    break;
                }
            }

            if (index == data.length) {
                return new byte[0];
            }

            return Arrays.copyOfRange(data, index, data.length);
        } else {
            for (index = data.length - 1; index >= 0; index--) {
                if (data[index] != deleteByte) {
                    break;
                }
            }

            if (index < 0) {
                return new byte[0];
            }
            return Arrays.copyOfRange(data, 0, index + 1);

        }
    }
    public static String deleteAppend(String data, boolean deleteToFront, char deleteChar) {
        if (data == null) {
            return null;
        }
        return new String(deleteAppend(data.toCharArray(), deleteToFront, deleteChar));
    }
}
