/*
 * Runs as a foreground location service. It seeds the stored position from any last known fix,
 * then registers for updates from both the network and GPS providers. Every callback overwrites
 * the same preference, so only the newest fix is kept. Updates stop when the service is destroyed.
 */
package com.galretix.jcbindia.attendance;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.galretix.jcbindia.AppControl;

/**
 * Foreground location service: keeps the device's latest fix in the FrameLocation preference as
 * "lat;lng", which attendance, campaign check-in/out and AlarmReceiver read.
 */
public class LocationFrontService extends Service implements LocationListener {
    LocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 a started background service must go foreground, so a low-importance channel
        // and notification (id 2) are created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "location_channel";
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Location", NotificationManager.IMPORTANCE_LOW));
            startForeground(2, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("Location").setContentText("Location is in use").build());
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // GPS comes last, so its last known fix wins over the network one.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                // Disabled providers are skipped entirely; if both are off, no fix is recorded
                // until the service is created again.
                if (locationManager.isProviderEnabled(provider)) {
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null)
                        onLocationChanged(last);
                    // Asks for a fix at most about every 60000 ms (one minute), with a distance
                    // threshold of 0, so updates arrive even when the device has not moved.
                    locationManager.requestLocationUpdates(provider, 60000, 0, this);
                }
            } catch (Exception e) {
                // A failure here, such as a SecurityException when location permission is missing,
                // is logged, and the loop still tries the other provider.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Doubles are joined by plain concatenation, for example 12.9716 and 77.5946 become
        // "12.9716;77.5946".
        AppControl.getInstance().getAppPreference().setFrameLocation(location.getLatitude() + ";" + location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // Unregisters from every provider so the system stops calling back after the service ends.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
