// Stand-in for Google Maps (support-library SupportMapFragment API), written for this app.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
