/*
 * Holds one string helper.
 */
package com.galretix.jcbindia;

public class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        // Returns true for null, "" and whitespace-only text such as "  ".
        return s == null || s.trim().isEmpty();
    }
}
