/*
 * Static helpers returning the current time as text in the device's default time zone, and
 * checking an email.
 */
package com.galretix.util;

import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MobileInfo {

    /**
     * A new formatter per call keeps SimpleDateFormat from being shared between threads; the text
     * carries no zone offset.
     */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    public static boolean validEmail(String email) {
        // matches() needs the whole string to fit, so an address with a trailing space fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
