package com.galretix.jcbindia.leads;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.ui.views.font.TextViewTtillium;

/**
 * Lead entry screen with a single tile that opens the mobile lookup, where a new lead starts;
 * assumes the host activity is MainActivity.
 */
public class FragmentLead2 extends Fragment implements View.OnClickListener {
    View fragmentView;
    ImageView ivLead1, ivLead2;
    TextViewTtillium tvLead1, tvLead2;
    LinearLayout llLead1, llLead2;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Casts below fail with ClassCastException if the host activity is not MainActivity.
        fragmentView = inflater.inflate(R.layout.fragment_lead2, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);
        initViews();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).updateTitle("Create Lead".toUpperCase());
    }

    private void initViews() {
        ivLead1=(ImageView)fragmentView.findViewById(R.id.imageViewLead1);
        tvLead1=(TextViewTtillium)fragmentView.findViewById(R.id.textViewLead1);
        llLead1=(LinearLayout)fragmentView.findViewById(R.id.linearLayoutLead1);
        llLead1.setOnClickListener(this);
     }

    @Override
    public void onClick(View view) {
        // The mobile lookup opens with null arguments, as FragmentLeads' second tile opens it.
        if(view==llLead1)
        {
            ((MainActivity)getActivity()).displayView(new MobileFragment(),null);
        }
    }
}
