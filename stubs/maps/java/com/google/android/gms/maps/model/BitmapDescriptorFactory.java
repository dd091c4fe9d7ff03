// Stand-in for Google Maps (support-library SupportMapFragment API), written for this app.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {
    private static Context context;

    private BitmapDescriptorFactory() {
    }

    /** Stand-in only: called by MapsInitializer.initialize. */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        if (context == null) {
            throw new NullPointerException("IBitmapDescriptorFactory is not initialized");
        }
        // Decodes now, so a bad resource fails here; Google Maps fails only when a marker uses it.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (bitmap == null) {
            throw new IllegalArgumentException("Failed to decode image. The provided image must be a Bitmap.");
        }
        return new BitmapDescriptor(bitmap);
    }
}
