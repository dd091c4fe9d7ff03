/*
 * Build-time settings: BASE_URL is BASE followed by TEST_URL while IS_LIVE is false, and by
 * LIVE_URL when it is true.
 */
package com.galretix.util;

public class AppConstants {

    public static final boolean IS_LIVE = false;
    public static final String BASE = "http://localhost:8089/";
    public static final String TEST_URL = "test/";
    public static final String LIVE_URL = "live/";
    public static final String BASE_URL = BASE + (IS_LIVE ? LIVE_URL : TEST_URL);
    /**
     * 15 × 60 × 1000 = 900000 ms, fifteen minutes; the L suffix makes it a long.
     */
    public static final long LOCATION_API_INTERVAL = 15 * 60 * 1000L;
}
