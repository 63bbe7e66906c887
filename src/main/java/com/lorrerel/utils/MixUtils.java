/*
 * Small checks: a Luhn card-number check, byte-array equality, a 500 ms guard against repeated
 * events, right-to-left layout detection, and null-or-empty tests, which AppTlvUtils relies on.
 * Only the event guard keeps state, in one static timestamp shared by all callers.
 */
package com.lorrerel.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;

import java.util.List;
import java.util.Locale;

/**
 * General data check & evaluate utilities
 */
public class MixUtils {

    /**
     * check card number Luhn validity
     */
    public static boolean isCardNoValid(String cardNo) {
        // Null or empty input counts as valid.
        if (cardNo == null || cardNo.length() == 0) {
            return true;
        }
        if (!cardNo.matches("^[0-9]*$")) {
            return false;
        }
        int result = 0;
        int digit = 0;
        int counter = 1;
        // counter is 1 at the rightmost digit, so every second digit from the right is doubled and
        // the two digits of the product are added. Example: 18 gives 8 plus 2 (the 1 doubled), a
        // total of 10, so it is valid.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            digit = Character.digit(cardNo.charAt(i), 10);

            if (counter % 2 == 0) {
                digit *= 2;
                result = (result + (digit / 10)) + (digit % 10);
            } else {
                result = result + digit;
            }
            counter += 1;
        }
        return result % 10 == 0;
    }

    /**
     * compare byte arrays
     */
    public static boolean compare(byte[] data1, byte[] data2) {
        // Two null arrays also count as unequal.
        if (data1 == null || data2 == null) {
            return false;
        }

        if (data1.length != data2.length) {
            return false;
        }

        for (int i = 0; i < data1.length; i++) {
            if (data1[i] != data2[i])
                return false;
        }
        return true;
    }

    /**
     * prevent repeated events within 500 ms
     */
    private static long lastEventTime = 0;

    public static boolean preventDoubleEvent() {
        long currentTime = System.currentTimeMillis();
        // If the clock has been set back behind the stored time, the stamp is reset and the event
        // goes through.
        if (lastEventTime > currentTime) {
            lastEventTime = currentTime;
            return false;
        }

        // Returns true, blocking the event, within 500 ms of the last accepted event. Blocked
        // calls leave the stamp unchanged, so repeated taps do not extend the window.
        if (currentTime < lastEventTime + 500) {
            return true;
        }

        lastEventTime = currentTime;
        return false;
    }

    //-----------------RTL layout Support--
    public static boolean isRTLLayout() {
        Resources resources = BaseUtils.getApp().getResources();
        Configuration config = resources.getConfiguration();
        // Uses the locale from the app's resources when it is set, otherwise the JVM default
        // locale.
        if (null != config && null != config.locale) {
            return TextUtilsCompat.getLayoutDirectionFromLocale(config.locale) == ViewCompat.LAYOUT_DIRECTION_RTL;
        }
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    // --------------Object Check--
    public static boolean isEmpty(String data) {
        if (data == null || data.length() == 0) {
            return true;
        }
        return false;
    }

    public static <T> boolean isEmpty(T[] data) {
        if (data == null || data.length == 0) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(byte[] data) {
        if (data == null || data.length == 0) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(List data) {
        if (data == null || data.size() == 0) {
            return true;
        }
        return false;
    }
}
