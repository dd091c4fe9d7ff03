/*
 * Builds the dashboard's tile menu and sends taps on its four tiles to other screens. initViews
 * binds the views, then reads the stored role id, and for two roles the app type, to choose which
 * tiles show and whether tile 1 or tile 3 is relabelled "ACTIVITY REPORT". onClick uses that label
 * as the switch: a relabelled tile opens a role-specific today-activity screen through
 * getTodayActivity, and otherwise the tile opens its default target. onSuccess handles a dashboard
 * response in one of two ways: it parses the response for the role and opens the same activity
 * screens, or it shows the server's message.
 */
package com.galretix.jcbindia.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.dashboard.activity.FragmentTodayActivity;
import com.galretix.jcbindia.dashboard.activity.FragmentTodayActivity2;
import com.galretix.jcbindia.dashboard.activity.FragmentTodayActivity3;
import com.galretix.jcbindia.dashboard.status.FragmentCallStatus;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.views.font.TextViewTtillium;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDashboard extends BaseFragment implements View.OnClickListener {


    View fragmentView;
    /**
     * Tiles are kept as fields because the menu methods change them after binding, and onClick
     * compares the tapped view against them by reference.
     */
    LinearLayout llDashMenu1, llDashMenu2, llDashMenu3, llDashMenu4, llParentDashMenu1;
    FrameLayout fl1, fl2, fl3;
    TextViewTtillium tvDashMenu1, tvDashMenu3;
    ImageView ivDashMenu1, ivDashMenu3;


    String empId = "0", dealerId = "0", opType = "0";


    public FragmentDashboard() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setOrientation(true);
        fragmentView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ((MainActivity) getActivity()).showSync(false);
        // initViews needs fragmentView, so it runs after inflation and before the view is
        // returned.
        initViews();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Dashboard");
    }

    private void initViews() {

        llDashMenu1 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutDashMenu1);
        llDashMenu2 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutDashMenu2);
        llDashMenu3 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutDashMenu3);
        llDashMenu4 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutDashMenu4);
        llParentDashMenu1 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutParentDashMenu1);

        fl1 = (FrameLayout) fragmentView.findViewById(R.id.frameLayout1);
        fl2 = (FrameLayout) fragmentView.findViewById(R.id.frameLayout2);
        fl3 = (FrameLayout) fragmentView.findViewById(R.id.frameLayout3);

        ivDashMenu1 = (ImageView) fragmentView.findViewById(R.id.imageViewDashMenu1);
        ivDashMenu3 = (ImageView) fragmentView.findViewById(R.id.imageViewDashMenu3);

        tvDashMenu1 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewDashMenu1);
        tvDashMenu3 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewDashMenu3);

        llDashMenu1.setOnClickListener(this);
        llDashMenu2.setOnClickListener(this);
        llDashMenu3.setOnClickListener(this);
        llDashMenu4.setOnClickListener(this);


        // The role groups are tested with separate if statements rather than else-if. A role
        // outside every group keeps the layout as inflated.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE ||
                AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM) {
            serviceMenu();
        }

        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES ||
                AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM) {
            salesMenu();
        }

        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_NLS) {
            salesServiceMenu();
        }

        // DP and RGM have no fixed menu. The stored app type decides, and it is compared without
        // regard to case, so "Sales" and "SALES" both pick salesMenu. Any other value leaves the
        // layout unchanged.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP ||
                AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM) {
            if (AppControl.getInstance().getAppPreference().getAppType().toLowerCase().equalsIgnoreCase("sales")) {
                salesMenu();
            }
            if (AppControl.getInstance().getAppPreference().getAppType().toLowerCase().equalsIgnoreCase("service")) {
                serviceMenuDP();
            }
        }
    }

    /**
     * Gives the same tile set as the DSM service, AM and RM branch of serviceMenu: fl1 and tiles 2
     * and 4 are visible, and tiles 1 and 3 are hidden.
     */
    void serviceMenuDP() {
        fl1.setVisibility(View.VISIBLE);
        llDashMenu1.setVisibility(View.GONE);
        llDashMenu2.setVisibility(View.VISIBLE);
        llDashMenu3.setVisibility(View.GONE);
        llDashMenu4.setVisibility(View.VISIBLE);

    }

    /**
     * Hides tile 1. For RGM or DP it relabels tile 3 as ACTIVITY REPORT so a tap on it reaches
     * getTodayActivity, and for ROLE_NLS it hides tile 3 as well.
     */
    private void salesServiceMenu() {
        llDashMenu1.setVisibility(View.GONE);
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP) {
            tvDashMenu3.setText("Activity Report".toUpperCase());
            ivDashMenu3.setImageResource(R.mipmap.today_activity);
        }
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_NLS) {
            llDashMenu3.setVisibility(View.GONE);
        }
    }

    /**
     * The two DSE service roles keep tile 3 and lose fl1 and tile 4. DSM service, AM and RM lose
     * tiles 1 and 3 and show fl1 with tiles 2 and 4.
     */
    private void serviceMenu() {
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB) {
            fl1.setVisibility(View.GONE);
            llDashMenu3.setVisibility(View.VISIBLE);
            llDashMenu4.setVisibility(View.GONE);
        }

        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE ||
                AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM) {
            fl1.setVisibility(View.VISIBLE);
            llDashMenu1.setVisibility(View.GONE);
            llDashMenu2.setVisibility(View.VISIBLE);
            llDashMenu3.setVisibility(View.GONE);
            llDashMenu4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Relabels tile 1 so onClick routes it to getTodayActivity instead of the dealer list, then
     * hides tile 2 together with fl2.
     */
    private void salesMenu() {
        tvDashMenu1.setText("Activity Report".toUpperCase());
        ivDashMenu1.setImageResource(R.mipmap.today_activity);
        llDashMenu2.setVisibility(View.GONE);
        // A weight sum of zero or less makes LinearLayout total the weights of its visible
        // children itself, so the space is split by whatever children remain after tile 2 is gone.
        llParentDashMenu1.setWeightSum(0);
        fl2.setVisibility(View.GONE);
    }

    /**
     * Each tile's current label, not the role, decides whether it opens the activity screen or its
     * default target.
     */
    @Override
    public void onClick(View view) {
        if (view == llDashMenu1) {
            // Both sides are lowercased and the comparison ignores case, so the upper-case
            // "ACTIVITY REPORT" set by salesMenu or salesServiceMenu matches.
            if (tvDashMenu1.getText().toString().toLowerCase().equalsIgnoreCase
                    ("Activity Report".toLowerCase())) {
                getTodayActivity();
            } else {
                // Type 1 separates this tile from tile 4, which opens the same activity fragment
                // with type 2.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentDealers, bundle);
            }

        }

        // Tile 2 always opens a fresh FragmentCallStatus with no arguments.
        if (view == llDashMenu2) {
            ((MainActivity) getActivity()).displayView(new FragmentCallStatus(), null);
        }

        // Tile 3 uses the same label test as tile 1. It carries ACTIVITY REPORT only after
        // salesServiceMenu relabels it; otherwise it opens the activity's lead report fragment.
        if (view == llDashMenu3) {
            if (tvDashMenu3.getText().toString().toLowerCase().equalsIgnoreCase
                    ("Activity Report".toLowerCase())) {
                getTodayActivity();
            } else {
                ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentLeadReport, null);
            }


        }

        if (view == llDashMenu4) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentDealers, bundle);
        }
    }

    /**
     * Chooses a screen by role. DSE sales gets FragmentTodayActivity, DSM sales gets
     * FragmentTodayActivity2, and ASM, RPM, RGM and DP share FragmentTodayActivity3. For any other
     * role the tap does nothing.
     */
    public void getTodayActivity() {
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES) {
            ((MainActivity) getActivity()).displayView(new FragmentTodayActivity(), null);
        } else if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES) {
            ((MainActivity) getActivity()).displayView(new FragmentTodayActivity2(), null);
        } else if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP) {
            ((MainActivity) getActivity()).displayView(new FragmentTodayActivity3(), null);
        }
    }

    /**
     * A null response is handled as a timeout in the else branch at the end.
     */
    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("EE=====", "" + response.toString());
                }
                // The dialog is built before the status check, but it is shown only when
                // MessageCode is not StatusCode.FOUND, with the server's Message as its text.
                AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);

                try {
                    // On FOUND the same role split as getTodayActivity applies. Each branch first
                    // stores the response through the matching ParseData method and then opens its
                    // screen.
                    if (response.getInt("MessageCode") == StatusCode.FOUND) {
                        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES) {
                            ParseData.getInstance().parseDSEDashbord(response);
                            ((MainActivity) getActivity()).displayView(new FragmentTodayActivity(), null);
                        } else if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES) {
                            ParseData.getInstance().parseDSMDashbord(response);
                            ((MainActivity) getActivity()).displayView(new FragmentTodayActivity2(), null);
                        } else if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM
                                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM
                                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM
                                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP) {
                            ParseData.getInstance().parseRPMDashbord(response);
                            ((MainActivity) getActivity()).displayView(new FragmentTodayActivity3(), null);
                        }
                    } else {

                        appAlertDialog.setDialog(getResources().getString(R.string.alert),
                                response.getString("Message"));
                        appAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after either branch and after a caught JSONException. Only an exception
                // escaping to the outer catch skips it.
                super.onSuccess(response, apiName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // With no response, the base timeout handling runs first, and the base onSuccess still
            // receives the null.
            super.timeout();
            super.onSuccess(response, apiName);
        }
    }


}
