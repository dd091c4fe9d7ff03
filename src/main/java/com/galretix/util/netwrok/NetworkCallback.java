/*
 * Receives a JSON response together with the page URL it was requested for, or the Volley error.
 */
package com.galretix.util.netwrok;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface NetworkCallback {

    void onSuccess(JSONObject response, String url);

    void onError(VolleyError error);

}
