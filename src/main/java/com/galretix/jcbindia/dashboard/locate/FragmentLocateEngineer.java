/*
 * Shows the positions of one dealer's service engineers as markers on a map. Creating the view
 * starts loading the map in the background and sends a location request keyed by the "dealer_id"
 * argument. Two callbacks can arrive in either order. onMapReady stores the map and draws markers
 * from locationArrayList. onSuccess replaces that list with parsed data and calls onMapReady again
 * with the stored map. If the response arrives first, the null map throws inside the marker loop,
 * the exception is caught, and the markers are drawn later when the map callback runs.
 */
package com.galretix.jcbindia.dashboard.locate;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentLocateEngineer extends BaseFragment implements OnMapReadyCallback {

    View fragmentView;
    SupportMapFragment mapFragment;
    private GoogleMap mMap;
    /**
     * Shared by both callbacks; starts empty, so a map that is ready before any data arrives draws
     * nothing.
     */
    ArrayList<POJOServiceEnggLocation> locationArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragmentView != null) {
            // Detach the previously created view from its old parent
            ViewGroup parent = (ViewGroup) fragmentView.getParent();
            if (parent != null)
                parent.removeView(fragmentView);
        }
        // If inflation fails, the exception is ignored and fragmentView keeps its earlier value,
        // which is null on the first call.
        try {
            fragmentView = inflater.inflate(R.layout.fragment_locate_engineer, container, false);
        } catch (InflateException e) {
            //nothing to do
        }

        // Initialises the Maps classes so BitmapDescriptorFactory and CameraUpdateFactory can be
        // used before the map itself is ready.
        MapsInitializer.initialize(getActivity());
        ((MainActivity) getActivity()).showSync(false);

        initViews();
        // The fragment must be created with arguments; if they lack "dealer_id", getInt returns 0
        // and that value is sent.
        apiCall("JCBService/GetServiceEngineerLocation", RequestParams.getInstance().getServiceLocationParams(getArguments().getInt("dealer_id")));
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Locate");
    }

    private void initViews() {
        // The inflated layout must hold a SupportMapFragment with id map in this fragment's child
        // manager; if it is missing, the getMapAsync call fails on null.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        try {
            // Skipping an empty list also keeps the camera move from reading index 0.
            if (locationArrayList.size() != 0) {
                MarkerOptions serviceEngg[] = new MarkerOptions[locationArrayList.size()];
                for (int i = 0; i < locationArrayList.size(); i++) {
                    serviceEngg[i] = new MarkerOptions();
                    serviceEngg[i].position(locationArrayList.get(i).getLocation());
                    // The marker title is the engineer's name and the location time, joined by one
                    // space.
                    serviceEngg[i].title(locationArrayList.get(i).getName() + " " + locationArrayList.get(i).getLocationDateTime());
                    serviceEngg[i].icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_marker));
                    mMap.addMarker(serviceEngg[i]);
                }
                // Centres the camera on the first location in the list at zoom level 7, without
                // animation.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationArrayList.get(0).getLocation(), 7));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list with six fixed points and requests the map again, so onMapReady redraws
     * using these points.
     */
    void createMarker() {
        locationArrayList = new ArrayList<>();
        POJOServiceEnggLocation serviceEnggLocation = new POJOServiceEnggLocation();
        serviceEnggLocation.setLocation(new LatLng(28.4263040, 77.0225378));
        serviceEnggLocation.setName("Alex");
        POJOServiceEnggLocation serviceEnggLocation1 = new POJOServiceEnggLocation();
        serviceEnggLocation1.setLocation(new LatLng(28.4191482, 77.0002757));
        serviceEnggLocation1.setName("Blake");
        POJOServiceEnggLocation serviceEnggLocation2 = new POJOServiceEnggLocation();
        serviceEnggLocation2.setLocation(new LatLng(28.4370815, 77.0482219));
        serviceEnggLocation2.setName("Casey");
        POJOServiceEnggLocation serviceEnggLocation3 = new POJOServiceEnggLocation();
        serviceEnggLocation3.setLocation(new LatLng(28.4885162, 77.0722558));
        serviceEnggLocation3.setName("Drew");
        POJOServiceEnggLocation serviceEnggLocation4 = new POJOServiceEnggLocation();
        serviceEnggLocation4.setLocation(new LatLng(28.5151841, 77.0205466));
        serviceEnggLocation4.setName("Emery");
        POJOServiceEnggLocation serviceEnggLocation5 = new POJOServiceEnggLocation();
        serviceEnggLocation5.setLocation(new LatLng(28.4392163, 76.9573061));
        serviceEnggLocation5.setName("Finley");

        locationArrayList.add(serviceEnggLocation);
        locationArrayList.add(serviceEnggLocation1);
        locationArrayList.add(serviceEnggLocation2);
        locationArrayList.add(serviceEnggLocation3);
        locationArrayList.add(serviceEnggLocation4);
        locationArrayList.add(serviceEnggLocation5);

        mapFragment.getMapAsync(this);
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("Engineer location Response", "" + response.toString());
                }
                // The parsed list replaces the previous one, and onMapReady draws it at once if
                // the map has already been stored.
                locationArrayList = ParseData.getInstance().parseServiceEnggLocation(response);
                onMapReady(mMap);
                // The base handler runs only if parsing and drawing do not throw; the catch below
                // skips it.
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null response is treated as a timeout, and the base handler is still called.
            timeout();
            super.onSuccess(response, apiName);
        }
    }

}
