/*
 * Shows a two-tile lead menu whose labels, icons and click targets depend on the user's role, read
 * from AppControl's preferences. onCreateView inflates the layout and runs initViews, which
 * relabels the tiles for sales roles. It then reads typeFlag and responseData from the arguments,
 * takes a card code from the JSON for an existing lead, and builds a reusable alert. onClick picks
 * the next screen by comparing each tile's current label, so the texts set in salesMenu drive
 * navigation, while onResume sets the toolbar title by role.
 */
package com.galretix.jcbindia.leads;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.views.font.TextViewTtillium;
import com.galretix.util.SnackToast;
import com.galretix.util.RoleId;

import org.json.JSONArray;
import org.json.JSONException;

public class FragmentLeads extends Fragment implements View.OnClickListener {
    View fragmentView;
    ImageView ivLead1, ivLead2;
    TextViewTtillium tvLead1, tvLead2;
    LinearLayout llLead1, llLead2;
    Bundle args;
    /**
     * These hold the arguments as received and are passed on unchanged to the enquiry entry and
     * courtesy visit screens.
     */
    String responseData, typeFlag;
    AppAlertDialog mandatoryFieldAlert;
    /**
     * Filled only by parseDetails; it stays null when no existing-lead data was parsed, and
     * onClick then refuses a courtesy visit.
     */
    String cardCode;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_leads, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);
        initViews();

        // The outer catch swallows any exception, such as a NullPointerException when there are no
        // arguments or no typeFlag, so the screen still opens and any field not yet read stays
        // null.
        try {
            typeFlag = getArguments().getString("typeFlag");
            responseData = getArguments().getString("responseData");
            if (typeFlag.equals("ExistingLead")) {
                // An empty string skips parsing, which leaves cardCode null.
                if (!responseData.equals("")) {
                    try {
                        JSONArray jsonArray = new JSONArray(responseData);
                        parseDetails(jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }

        // Built once and reused by onClick for the courtesy visit message; the only listener set
        // simply dismisses it.
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });
        return fragmentView;
    }

    /**
     * Each pass overwrites cardCode, so the last object wins: objects with CardCode "C1" then "C2"
     * leave "C2". An empty array leaves cardCode as it was, and a missing key throws, which is
     * caught and keeps the last value read.
     */
    public void parseDetails(JSONArray responseData) {
        try {
            for (int i = 0; i < responseData.length(); i++) {
               cardCode=responseData.getJSONObject(i).getString("CardCode");
           }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sales roles get the upper-cased "Create Lead" title and service roles the title_leads
        // string; a role in neither list keeps whatever title was already shown.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM|| AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM) {
            ((MainActivity) getActivity()).updateTitle("Create Lead".toUpperCase());
        }
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM) {
            ((MainActivity) getActivity()).updateTitle(getString(R.string.title_leads));
        }
    }

    private void initViews() {
        ivLead1 = (ImageView) fragmentView.findViewById(R.id.imageViewLead1);
        ivLead2 = (ImageView) fragmentView.findViewById(R.id.imageViewLead2);
        tvLead1 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewLead1);
        tvLead2 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewLead2);

        llLead1 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutLead1);
        llLead1.setOnClickListener(this);
        llLead2 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutLead2);
        llLead2.setOnClickListener(this);

        // Only these five sales roles get relabelled tiles; every other role keeps the layout's
        // own texts, which onClick treats as the service branch.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM|| AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM) {
            salesMenu();
        }
    }

    private void salesMenu() {
        tvLead1.setText("Enquiry Entry");
        ivLead1.setImageResource(R.mipmap.enquiry_entry);
        tvLead2.setText("Courtesy Visit");
        ivLead2.setImageResource(R.mipmap.courtesy);
        // INVISIBLE hides the courtesy tile for RGM but keeps its space in the layout, unlike
        // GONE.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM) {
            llLead2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == llLead1) {
            // Both sides are lower-cased and then compared ignoring case, so any casing of
            // "Enquiry Entry" matches; any other label opens the service lead screen with type 0.
            if (tvLead1.getText().toString().toLowerCase().equalsIgnoreCase("Enquiry Entry".toLowerCase())) {
                args = new Bundle();
                args.putString("responseData",responseData);
                args.putString("typeFlag",typeFlag);
                ((MainActivity) getActivity()).displayView(new FragmentEnquiryEntry(), args);
            } else {
                // This local Bundle shadows the args field, so the field keeps whatever it held
                // before.
                Bundle args = new Bundle();
                args.putInt("type", 0);
                ((MainActivity) getActivity()).displayView(new FragmentServiceLead(), args);
            }
        }
        if (view == llLead2) {
            // A card code of "0" counts as absent too, so only a parsed, nonzero code opens the
            // courtesy visit screen.
            if (tvLead2.getText().toString().toLowerCase().equalsIgnoreCase("Courtesy Visit".toLowerCase())) {
                // No card code means the customer is not an existing one
                if (cardCode != null && !cardCode.equals("0")) {
                    args = new Bundle();
                    args.putString("responseData",responseData);
                    args.putString("typeFlag",typeFlag);
                    ((MainActivity) getActivity()).displayView(new FragmentCourtesyVisit(), args);
                } else {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Courtesy Visit is possible only for JCB existing customer.");
                    mandatoryFieldAlert.show();
                }
            } else {
                // For these service-side roles the mobile lookup opens only when the network is
                // up, otherwise a toast is shown; every other role opens MainActivity's
                // fragmentSalesLead instance with no arguments.
                if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM|| AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP) {
                    if (AppControl.getInstance().isNetworkAvailable()) {
                        ((MainActivity) getActivity()).displayView(new MobileFragment(), null);
                    } else {
                        SnackToast.internetUnavailableToast(getActivity());
                    }
                } else {
                    ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentSalesLead, null);
                }
            }
        }
    }
}
