package com.galretix.jcbindia;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Roles 6 and 9: choose the sales or service side. The choice sets the app type, builds the
 * drawer for it and opens the home menu.
 */
public class FragmentAppSeperation extends Fragment implements View.OnClickListener {
    View fragmentView;
    Button buttonSales, buttonService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_app_seperation, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        buttonSales = (Button) fragmentView.findViewById(R.id.buttonSales);
        buttonService = (Button) fragmentView.findViewById(R.id.buttonService);
        buttonSales.setOnClickListener(this);
        buttonService.setOnClickListener(this);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Select Application");
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) getActivity();
        if (v == buttonSales) {
            AppControl.getInstance().getAppPreference().setAppType("sales");
            activity.createLeftMenuDPSales();
        } else {
            AppControl.getInstance().getAppPreference().setAppType("service");
            activity.createLeftMenuDPService();
        }
        // FragmentMenu lays out its tiles from the app type when its view is created.
        activity.displayView(activity.fragmentMenu, null);
    }
}
