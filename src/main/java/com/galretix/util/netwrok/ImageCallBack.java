/*
 * Receives the result of an image request: the decoded bitmap or the Volley error.
 */
package com.galretix.util.netwrok;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;

public interface ImageCallBack {

    void onImageResponse(Bitmap response);

    void onImageError(VolleyError volleyError);
}
