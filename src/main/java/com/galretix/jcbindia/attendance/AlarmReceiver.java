/*
 * Runs on each location alarm. If a stored fix exists and a network is connected, it
 * reverse-geocodes the fix on a background thread and queues a POST of the address and
 * coordinates. goAsync keeps the broadcast alive until the request has been queued.
 */
package com.galretix.jcbindia.attendance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.android.volley.toolbox.JsonObjectRequest;
import com.galretix.jcbindia.AppControl;
import com.galretix.util.AppConstants;
import com.galretix.util.RequestParams;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Location alarm armed after Time in: posts the stored "lat;lng" fix with its address to
 * InsertUserLatLong. It sends its own request so a screen's NetworkCall listener is left alone.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        final String location = AppControl.getInstance().getAppPreference().getFrameLocation();
        // With no stored fix or no connection, the alarm does nothing, and the next alarm tries
        // again.
        if (location == null || !AppControl.getInstance().isNetworkAvailable())
            return;
        // Geocoder lookups block and may go over the network, so the work moves off the main
        // thread. The pending result holds the receiver open until finish().
        final PendingResult result = goAsync();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This relies on the "lat;lng" form written by LocationFrontService; text without
                // a semicolon would throw ArrayIndexOutOfBoundsException.
                String lat = location.split(";")[0];
                String lng = location.split(";")[1];
                String address = "Address not found";
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(Double.parseDouble(lat), Double.parseDouble(lng), 1);
                    // Only the first address's first line is used. If the lookup fails or finds
                    // nothing, "Address not found" is sent.
                    if (addresses != null && addresses.size() > 0 && addresses.get(0).getAddressLine(0) != null)
                        address = addresses.get(0).getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The live build always posts to the fixed BASE_URL; otherwise the URL saved in
                // preferences, or its default, is used.
                String url = (AppConstants.IS_LIVE ? AppConstants.BASE_URL : AppControl.getInstance().getAppPreference().getBaseURL())
                        + "JCBService/InsertUserLatLong";
                // Both listener arguments are null, so the server's reply and any error are not
                // processed.
                AppControl.getInstance().addToRequestQueue(new JsonObjectRequest(url,
                        RequestParams.getInstance().getJSubmitLocationParams(address, lat, lng), null, null) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return Collections.singletonMap("Authorization", "<API_AUTHORIZATION>");
                    }
                });
                // finish() runs once the request is queued, not when it completes; Volley sends it
                // on its own threads afterwards.
                result.finish();
            }
        }).start();
    }
}
