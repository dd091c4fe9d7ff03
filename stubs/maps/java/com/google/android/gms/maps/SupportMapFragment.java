// Stand-in for Google Maps (support-library SupportMapFragment API), written for this app.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        map.view = new View(inflater.getContext()) {
            @Override
            protected void onDraw(Canvas c) {
                // Fills a flat background instead of the map tiles that Google Maps draws.
                c.drawColor(Color.rgb(229, 227, 223));
                CameraPosition cam = map.getCameraPosition();
                double scale = 256 * Math.pow(2, cam.zoom) / 360;
                for (Marker m : map.getMarkers()) {
                    if (m.getPosition() == null) continue;
                    float x = (float) (getWidth() / 2 + (m.getPosition().longitude - cam.target.longitude) * scale);
                    // Latitude is scaled linearly here, unlike the Mercator projection Google Maps
                    // uses, so markers far from the target drift from their real spots.
                    float y = (float) (getHeight() / 2 - (m.getPosition().latitude - cam.target.latitude) * scale);
                    c.drawCircle(x, y, 8f, paint);
                }
            }
        };
        return map.view;
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
