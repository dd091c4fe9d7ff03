/*
 * A process-wide singleton queues Volley JSON and image requests on the application's shared
 * request queue and reports results through the listener last set on it. Callers must set a
 * NetworkCallback or ImageCallBack before issuing a request, because the response handlers read
 * that field only when a reply arrives. Since the instance and its listener fields are shared, a
 * later setNetwrokListener call also redirects replies for requests still in flight. The class
 * also offers a blocking GET to a full URL that returns the body text.
 */
package com.galretix.util.netwrok;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.galretix.jcbindia.AppControl;
import com.galretix.util.AppConstants;
import com.galretix.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetworkCall implements Serializable, Cloneable {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile NetworkCall ourInstance = null;
    NetworkCallback networkCallback;
    ImageCallBack imageCallBack;

    /**
     * Once an instance exists, any attempt to construct another one, for example through
     * reflection, throws.
     */
    private NetworkCall() {
        if (ourInstance != null) {
            throw new RuntimeException("Cannot create, use getInstance()");
        }
    }

    public static NetworkCall getInstance() {
        // The first check avoids locking after initialisation. The second check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (ourInstance == null) {
            synchronized (NetworkCall.class) {
                if (ourInstance == null)
                    ourInstance = new NetworkCall();
            }
        }
        return ourInstance;
    }

    /**
     * Deserialisation returns the existing singleton instead of the new copy, keeping one instance
     * per process. If no instance exists yet, the result is null.
     */
    private Object readResolve() throws ObjectStreamException {
        Logger.i(getClass().getSimpleName(), "Read Resolve");
        return ourInstance;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        Logger.i(getClass().getSimpleName(), "No cloning of object");
        return ourInstance;
    }

    /**
     * When IS_LIVE is true, a null postParams means pageUrl is already a full URL; otherwise
     * BASE_URL is prefixed, so "A/B" becomes BASE_URL + "A/B". When not live, the base URL from
     * the stored app preference is always prefixed.
     */
    public void makeNetworkCallPost(final String pageUrl, JSONObject postParams) {
        String url;
        if (AppConstants.IS_LIVE) {
            if (postParams == null) {
                url = pageUrl;
            } else {
                url = AppConstants.BASE_URL + pageUrl;
            }
        } else {
            url = AppControl.getInstance().getAppPreference().getBaseURL() + pageUrl;
        }

        Log.e("URL===", url);
        if (postParams != null)
            Log.e("postParams", postParams + "");
        // With a non-null body, this JsonObjectRequest constructor sends a POST; with a null body,
        // it sends a GET.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, postParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // pageUrl is passed back so that one listener can tell which call a
                        // response belongs to.
                        networkCallback.onSuccess(response, pageUrl);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The listener is notified first. The lines after it only log, and a
                        // server error body is decoded with its declared charset, or with UTF-8 if
                        // none is declared.
                        networkCallback.onError(error);
                        NetworkResponse networkResponse = error.networkResponse;
                        if (error instanceof TimeoutError) {
                            Log.e("timeout", "time out");
                        }
                        if (error instanceof ServerError && networkResponse != null) {
                            try {
                                String res = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                                Log.e("error", res);
                            } catch (UnsupportedEncodingException e1) {
                                // Couldn't properly decode data to string
                                e1.printStackTrace();
                            }
                        }
                    }
                }) {
            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                Response<JSONObject> result = null;
                // The superclass parses the body into a JSONObject or an error result. A null
                // response gives a null result.
                if (response != null) {
                    int statusCode = response.statusCode;
                    result = super.parseNetworkResponse(response);
                }
                return result;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Volley adds these headers to every request this method builds, replacing the
                // default empty map.
                headers.put("Authorization", "<API_AUTHORIZATION>");
                return headers;
            }

        };

        // The two sync endpoints, matched ignoring case, get 300000 ms and all other calls get
        // 60000 ms. Each allows one retry, and with a backoff multiplier of 1.0 Volley doubles the
        // timeout for that retry, for example 60000 ms and then 120000 ms.
        if (pageUrl.equalsIgnoreCase("JCBGlobal/GetSynDataForApp") || pageUrl.equalsIgnoreCase("JCBSalesServices/GetSynDataForApp")) {
            int socketTimeout = 300000;// 5 minutes for sync data
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
        } else {
            int socketTimeout = 60000;// 60 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            jsonObjectRequest.setRetryPolicy(policy);
        }
        // The call returns at once; Volley runs the request on its own threads and by default
        // delivers the result on the main thread.
        AppControl.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    public void setNetwrokListener(NetworkCallback networkCallback) {
        this.networkCallback = networkCallback;
    }

    /**
     * A maximum width and height of 0 tell Volley not to scale the image down. The result, or the
     * error after it is printed, goes to imageCallBack.
     */
    public void makeNetworkCallImage(String imageUrl) {
        ImageRequest imageRequest = new ImageRequest(imageUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                imageCallBack.onImageResponse(response);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_CROP, null, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                imageCallBack.onImageError(volleyError);
            }
        });
        AppControl.getInstance().addToRequestQueue(imageRequest);
    }

    public void setImageListener(ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    /**
     * Blocking GET to a full URL with no base prepended. Returns "ETIMEOUT" on a socket error or
     * timeout, and null on a non-200 status or other I/O error.
     */
    public String getHit(String pageURL, String data) {
        String result = null;
        HttpURLConnection urlConnection = null;

        String finalURL;
        if (data != null) {
            finalURL = pageURL + data;
        } else {
            finalURL = pageURL;
        }
        Log.e("final URL", finalURL);

        try {
            // GET Method
            URL url = new URL(finalURL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(20 * 1000);
            urlConnection.setReadTimeout(20 * 1000);

            int HttpResultCode;
            try {
                HttpResultCode = urlConnection.getResponseCode();
            } catch (SocketException | SocketTimeoutException e) {
                return "ETIMEOUT";
            }
            if (HttpResultCode == HttpURLConnection.HTTP_OK) {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                result = convertStreamToString(in);
                Log.i("API GET RESPONSE ", result);
            } else {
                Log.e("Error in response ", "HTTP Error Code " + HttpResultCode + " : " + urlConnection.getResponseMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * This works like ApiCall's reader: every line, the last included, gets a trailing '\n', and
     * the stream is always closed.
     */
    private String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

}
