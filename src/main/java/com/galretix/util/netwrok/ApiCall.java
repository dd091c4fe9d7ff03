/*
 * Performs blocking HTTP calls with HttpURLConnection and returns the response body as text or a
 * short error token. getHit and makeRequest prefix the shared base URL, while getHit1 takes a full
 * URL. Each method sets 20-second connect and read timeouts, reads a 200 body through
 * convertStreamToString, and disconnects in a finally block. Callers tell failures apart by string
 * ("ETIMEOUT", "ENETUNREACH" or null), and which token a given failure yields differs per method.
 * Because the calls block, Android requires them to run off the main thread.
 */
package com.galretix.util.netwrok;

import com.galretix.util.AppConstants;
import com.galretix.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class ApiCall {

    /**
     * The value is copied from AppConstants.BASE_URL when ApiCall is first initialised and is
     * shared by every instance.
     */
    private static String serverURL = AppConstants.BASE_URL;

    /**
     * GET to BASE_URL + pageURL + data. The data string is appended verbatim, so the caller
     * supplies any "?" and the encoding. Returns "ETIMEOUT" on a socket error or timeout, and
     * null on a non-200 status or any other I/O error.
     */
    public String getHit(String pageURL, String data) {
        String result = null;
        HttpURLConnection urlConnection = null;

        String finalURL;
        if (data != null) {
            finalURL = serverURL + pageURL + data;
        } else {
            finalURL = serverURL + pageURL;
        }
        Logger.i("final URL", finalURL);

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
                Logger.i("API GET RESPONSE ", result);
            } else {
                Logger.e("Error in response ", "HTTP Error Code " + HttpResultCode + " : " + urlConnection.getResponseMessage());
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


	/* ==========================================================================
	//pageURL = Webservice Method
	//params = JsonObject bu Json form of Accociative array
	//Authorization header is added on the API basis, means want to hit each API with same Authorization header 
    ========================================================================== */

    public String makeRequest(String pageURL, String params) {
        String result = null;
        // Unlike getHit, nothing is appended to the URL, because the params go in the request
        // body.
        String finalURL = serverURL + pageURL;
        Logger.i("postURL", finalURL);
        // params must not be null, since getBytes is later called on it and only IOException is
        // caught.
        Logger.i("data", params);

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(finalURL);
            urlConnection = (HttpURLConnection)
                    url.openConnection();
            // Enabling output allows a body to be written, and the method is then set explicitly
            // to POST.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);

            urlConnection.setConnectTimeout(20 * 1000);
            urlConnection.setReadTimeout(20 * 1000);
            urlConnection.setRequestMethod("POST");
            // Every POST carries the same fixed Authorization header and declares JSON for both
            // the request and the response.
            urlConnection.setRequestProperty("Authorization", "<API_AUTHORIZATION>");
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            urlConnection.setRequestProperty("Accept", "application/json");

            OutputStream os;
            try {
                // getOutputStream is where the connection is actually opened, so a refused
                // connection surfaces here as ConnectException and is reported as ENETUNREACH.
                os = urlConnection.getOutputStream();
            } catch (ConnectException e) {
                return "ENETUNREACH";
            }

            // The body is encoded as UTF-8 to match the charset declared in Content-Type. Closing
            // the stream completes the body before the status is read.
            os.write(params.getBytes("UTF-8"));
            os.close();
            int HttpResultCode;
            try {
                HttpResultCode = urlConnection.getResponseCode();
            } catch (SocketException e) {
                return "ETIMEOUT";
            }
            if (HttpResultCode == HttpURLConnection.HTTP_OK) {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                result = convertStreamToString(in);
                Logger.i("API POST RESPONSE", " :  " + result);
            } else {
                Logger.e("Error in response ", "HTTP Error Code " + HttpResultCode + " : " + urlConnection.getResponseMessage());
                // Here any non-200 status, including other 2xx codes, becomes ENETUNREACH rather
                // than null as it does in getHit.
                result = "ENETUNREACH";
            }

        } catch (IOException e) {
            e.printStackTrace();
            // Any other I/O failure, such as a malformed URL or a failed write, is also reported
            // as ETIMEOUT.
            result = "ETIMEOUT";
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * This matches getHit except that pageURL must be a full URL and a non-200 status returns
     * ENETUNREACH; other I/O errors still return null.
     */
    public String getHit1(String pageURL, String data) {

        String result = null;
        HttpURLConnection urlConnection = null;

        String finalURL;
        if (data != null) {
            finalURL = pageURL + data;
        } else {
            finalURL = pageURL;
        }
        Logger.i("final URL", finalURL);

        try {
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
                Logger.i("API GET RESPONSE ", result);
            } else {
                Logger.e("Error in response ", "HTTP Error Code " + HttpResultCode + " : " + urlConnection.getResponseMessage());
                result = "ENETUNREACH";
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
     * The body is decoded with the platform default charset, which is UTF-8 on Android. Every
     * line, the last included, gets a trailing '\n', so a body "ok" comes back as "ok\n" and
     * "\r\n" endings become "\n". A read error returns whatever was read so far, and the stream is
     * closed in every case.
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
