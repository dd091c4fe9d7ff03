/*
 * Builds the role-specific home menu of up to six tiles and routes each tap to a screen,
 * optionally running a server sync chain first. When the view is created, initViews reads the
 * stored role id (and, for two roles, the app type), then calls exactly one menu method that
 * relabels, re-icons, hides or stretches tiles. onClick later reads each tile's current label to
 * choose where to go, so the labels set here also decide routing. For service roles with network,
 * the second tile starts a chain: pending start/end jobs are posted, then final job details, then
 * the job list is fetched. onSuccess marks the submitted rows in the local database and opens the
 * service-calls screen at the end.
 */
package com.galretix.jcbindia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galretix.jcbindia.assign.FragmentAssignLead;
import com.galretix.jcbindia.attendance.FragmentAttendacne;
import com.galretix.jcbindia.calls.FragmentMyServiceCalls;
import com.galretix.jcbindia.campaign.FragmentCampaignOne;
import com.galretix.jcbindia.campaign.FragmentCampaignReports;
import com.galretix.jcbindia.expense.FragmentExpenseApplication;
import com.galretix.jcbindia.leads.MobileFragment;
import com.galretix.jcbindia.mttr.FragmentMTTR;
import com.galretix.jcbindia.update.FragmentUpdateLead;
import com.galretix.ui.views.font.TextViewTtillium;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.RoleId;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for all six tiles and receives API responses through the
 * onSuccess override from BaseFragment.
 */
public class FragmentMenu extends BaseFragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; every findViewById in initViews goes through it, so
     * initViews must run only after inflation.
     */
    View fragmentView;
    /**
     * llMenu1 to llMenu6 are the clickable tiles; the three parent rows get their weight sum
     * cleared whenever one tile of the pair is hidden, so the remaining tile can take the row.
     */
    LinearLayout llMenu1, llMenu2, llMenu3, llMenu4, llMenu5, llMenu6, llParentMenu1,
            llParentMenu2, llParentMenu3;

    /**
     * Blocks and centre images that the menu methods hide with GONE (space removed) or INVISIBLE
     * (space kept).
     */
    FrameLayout fl1, fl2, fl3;
    ImageView ivCenter1, ivCenter2, ivCenter3, ivMenu1, ivMenu2, ivMenu3, ivMenu4, ivMenu5, ivMenu6;

    TextViewTtillium tvMenu1, tvMenu2, tvMenu3, tvMenu4, tvMenu5, tvMenu6;
    /**
     * sync gates most tiles in onClick; it is read here at view creation, re-read at the start of
     * each click, and refreshed after the job list is parsed.
     */
    Boolean sync,attencdance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned to the fragment framework, which
        // attaches it to the container itself.
        fragmentView = inflater.inflate(R.layout.fragment_menu, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(true);

        // Role-based tile setup runs each time the view is recreated, so a role or app-type change
        // in preferences takes effect on the next creation of the view.
        initViews();
        // Snapshot of the sync flag; onClick re-reads it, so this value only matters until the
        // first tap.
        sync = AppControl.getInstance().getAppPreference().getAppSyncStatus();
        attencdance=AppControl.getInstance().getAppPreference().getUserAttendance();
        return fragmentView;
    }


    @Override
    public void onResume() {
        // Title is set on every resume, not just creation, so it is reapplied when this fragment
        // comes back into view after another screen is shown through displayView.
        super.onResume();
        ((MainActivity) getActivity()).updateTitle(getString(R.string.title_menu));
    }

    /**
     * Looks up every tile view, attaches the click listener, then applies the layout for the
     * stored role id; a role matching none of the checks keeps the labels and visibility from the
     * layout file.
     */
    private void initViews() {

        llMenu1 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutMenu1);
        llMenu2 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutMenu2);
        llMenu3 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutMenu3);
        llMenu4 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutMenu4);
        llMenu5 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutMenu5);
        llMenu6 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutMenu6);
        llParentMenu1 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutParentMenu1);
        llParentMenu2 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutParentMenu2);
        llParentMenu3 = (LinearLayout) fragmentView.findViewById(R.id.linearLayoutParentMenu3);

        fl1 = (FrameLayout) fragmentView.findViewById(R.id.frameLayout1);
        fl2 = (FrameLayout) fragmentView.findViewById(R.id.frameLayout2);
        fl3 = (FrameLayout) fragmentView.findViewById(R.id.frameLayout3);

        ivCenter1 = (ImageView) fragmentView.findViewById(R.id.imageViewCenter1);
        ivCenter2 = (ImageView) fragmentView.findViewById(R.id.imageViewCenter2);
        ivCenter3 = (ImageView) fragmentView.findViewById(R.id.imageViewCenter3);

        ivMenu1 = (ImageView) fragmentView.findViewById(R.id.imageViewMenu1);
        ivMenu2 = (ImageView) fragmentView.findViewById(R.id.imageViewMenu2);
        ivMenu3 = (ImageView) fragmentView.findViewById(R.id.imageViewMenu3);
        ivMenu4 = (ImageView) fragmentView.findViewById(R.id.imageViewMenu4);
        ivMenu5 = (ImageView) fragmentView.findViewById(R.id.imageViewMenu5);
        ivMenu6 = (ImageView) fragmentView.findViewById(R.id.imageViewMenu6);

        tvMenu1 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewMenu1);
        tvMenu2 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewMenu2);
        tvMenu3 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewMenu3);
        tvMenu4 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewMenu4);
        tvMenu5 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewMenu5);
        tvMenu6 = (TextViewTtillium) fragmentView.findViewById(R.id.textViewMenu6);

        // Listeners go on all six tiles whatever the role; tiles later set to GONE or INVISIBLE
        // are not drawn and cannot be tapped.
        llMenu1.setOnClickListener(this);
        llMenu2.setOnClickListener(this);
        llMenu3.setOnClickListener(this);
        llMenu4.setOnClickListener(this);
        llMenu5.setOnClickListener(this);
        llMenu6.setOnClickListener(this);

        // Service role group; serviceMenu branches again on the exact role inside.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE|| AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM|| AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM) {

            serviceMenu();
        }

        // Sales role group; salesMenu sets a full six-tile default and then overrides per role.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM) {

            salesMenu();
        }


        // DP and RGM share a menu that depends on the stored app type; if that type is neither
        // "sales" nor "service" (case-insensitive), no method is called and layout defaults stay.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM) {

            if (AppControl.getInstance().getAppPreference().getAppType().toLowerCase().equalsIgnoreCase("sales")) {
                menuForDPSales();
            }
            if (AppControl.getInstance().getAppPreference().getAppType().toLowerCase().equalsIgnoreCase("service")) {
                menuForDPService();
            }

        }

        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_MD) {
            menuForMD();
        }

        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_NLS) {
            menuForNLS();
        }

    }

    /**
     * Service layout for DP/RGM: only tile 1 (dashboard) remains in the first row, and the second
     * and third blocks are removed.
     */
    private void menuForDPService() {
        tvMenu1.setText(getString(R.string.menu_1));
        ivMenu1.setImageResource(R.mipmap.dash_1);
        llParentMenu1.setWeightSum(0);
        llMenu2.setVisibility(View.GONE);
        ivCenter1.setVisibility(View.GONE);
        fl2.setVisibility(View.GONE);
        fl3.setVisibility(View.GONE);

        // DP alone gets the second and third blocks back, each reduced to one tile (tile 3 and
        // tile 5 with the menu_5 label); RGM keeps only tile 1.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP) {

            fl2.setVisibility(View.VISIBLE);
            fl3.setVisibility(View.VISIBLE);

            tvMenu3.setText(getString(R.string.menu_3));
            ivMenu3.setImageResource(R.mipmap.dash_3);
            llParentMenu2.setWeightSum(0);
            llMenu4.setVisibility(View.GONE);
            ivCenter2.setVisibility(View.GONE);

            tvMenu5.setText(getString(R.string.menu_5));
            ivMenu5.setImageResource(R.mipmap.dash_5);
            llParentMenu3.setWeightSum(0);
            llMenu6.setVisibility(View.GONE);
            ivCenter3.setVisibility(View.GONE);
        }
    }

    /**
     * Sales layout for DP/RGM: tiles 1 and 2 (dashboard, create lead), the fl2 block made
     * INVISIBLE so its space stays empty, and a third row reduced to tile 5 with the menu_5 label,
     * which onClick routes to the message board.
     */
    private void menuForDPSales() {
        tvMenu1.setText(getString(R.string.menu_1));
        ivMenu1.setImageResource(R.mipmap.dash_1);

        tvMenu2.setText(getString(R.string.menu_sales_2));
        ivMenu2.setImageResource(R.mipmap.dashboard_menu_create_lead);

        fl2.setVisibility(View.INVISIBLE);

        tvMenu5.setText(getString(R.string.menu_5));
        ivMenu5.setImageResource(R.mipmap.dash_5);
        llParentMenu3.setWeightSum(0);
        llMenu6.setVisibility(View.GONE);
        ivCenter3.setVisibility(View.GONE);
    }

    /**
     * Leaves a single tile 1 and keeps the other two blocks' space as blank INVISIBLE areas. The
     * tile 1 label here is the dashboard text, but onClick sends MD to the MTTR screen instead.
     */
    private void menuForMD() {
        tvMenu1.setText(getString(R.string.menu_1));
        ivMenu1.setImageResource(R.mipmap.dash_1);

        llParentMenu1.setWeightSum(0);
        llMenu2.setVisibility(View.GONE);
        ivCenter1.setVisibility(View.GONE);

        fl2.setVisibility(View.INVISIBLE);
        fl3.setVisibility(View.INVISIBLE);
    }

    /**
     * Same visible result as menuForMD: one tile in the first row and two invisible blocks that
     * still take space.
     */
    private void menuForNLS() {
        llParentMenu1.setWeightSum(0);
        tvMenu1.setText(getString(R.string.menu_1));
        ivMenu1.setImageResource(R.mipmap.dash_1);

        fl2.setVisibility(View.INVISIBLE);
        fl3.setVisibility(View.INVISIBLE);
        llMenu2.setVisibility(View.GONE);
        ivCenter1.setVisibility(View.GONE);
    }

    /**
     * Sets all six labels and icons first so every sales role starts from the same baseline; the
     * role checks below only hide tiles or swap tile 5/6.
     */
    private void salesMenu() {
        tvMenu1.setText(getString(R.string.menu_1));
        tvMenu2.setText(getString(R.string.menu_sales_2));
        tvMenu3.setText(getString(R.string.menu_sales_3));
        tvMenu4.setText(getString(R.string.menu_4));
        tvMenu5.setText(getString(R.string.menu_sales_5));
        tvMenu6.setText(getString(R.string.menu_6));

        ivMenu1.setImageResource(R.mipmap.dash_1);
        ivMenu2.setImageResource(R.mipmap.dashboard_menu_create_lead);
        ivMenu3.setImageResource(R.mipmap.dashboard_menu_update_lead);
        ivMenu4.setImageResource(R.mipmap.dash_4);
        ivMenu5.setImageResource(R.mipmap.dashboard_menu_assign_lead);
        ivMenu6.setImageResource(R.mipmap.dash_6);


        // DSE sales keeps all three blocks but hides tile 5 (assign lead), so the last row shows
        // only tile 6.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES) {
            fl1.setVisibility(View.VISIBLE);
            fl2.setVisibility(View.VISIBLE);
            fl3.setVisibility(View.VISIBLE);
            llParentMenu3.setWeightSum(0);
            llMenu5.setVisibility(View.GONE);
            ivCenter3.setVisibility(View.GONE);

        }

        // DSM sales drops the fl2 block, turns tile 5 into the menu_5 entry, and moves assign lead
        // to tile 6, which onClick recognises by the menu_sales_5 label.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES) {
            fl1.setVisibility(View.VISIBLE);
            fl2.setVisibility(View.GONE);
            fl3.setVisibility(View.VISIBLE);

            tvMenu5.setText(getString(R.string.menu_5));
            ivMenu5.setImageResource(R.mipmap.dash_5);

            tvMenu6.setText(getString(R.string.menu_sales_5));
            ivMenu6.setImageResource(R.mipmap.dashboard_menu_assign_lead);
        }

        // ASM and RPM drop the fl2 block and tile 6, leaving tile 5 as the menu_5 entry; assign
        // lead is not reachable for these roles.
        if ((AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM) || (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM)) {
            fl1.setVisibility(View.VISIBLE);
            fl2.setVisibility(View.GONE);
            fl3.setVisibility(View.VISIBLE);

            llParentMenu3.setWeightSum(0);
            llMenu6.setVisibility(View.GONE);
            ivCenter3.setVisibility(View.GONE);

            tvMenu5.setText(getString(R.string.menu_5));
            ivMenu5.setImageResource(R.mipmap.dash_5);
        }
    }

    /**
     * Sets labels and icons for service roles, then adjusts visibility per role. For
     * ROLE_DSE_SERVICE_JCB, tiles 1 to 3 and 6 keep whatever the layout file gives them, since
     * every change to those tiles is skipped for that role.
     */
    private void serviceMenu() {
        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB) {
            tvMenu1.setText(getString(R.string.menu_1));
            tvMenu2.setText(getString(R.string.menu_2));
            tvMenu3.setText(getString(R.string.menu_3));
        }
        tvMenu4.setText(getString(R.string.menu_4));
        // Tile 5 gets the menu_7 label for every service role (DSM service replaces it below);
        // onClick opens the campaign screen for that label.
        tvMenu5.setText(getString(R.string.menu_7));
        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB)
            tvMenu6.setText(getString(R.string.menu_6));

        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB)
            tvMenu6.setText(getString(R.string.menu_6));

        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB) {
            ivMenu1.setImageResource(R.mipmap.dash_1);
            ivMenu2.setImageResource(R.mipmap.dash_2);
            ivMenu3.setImageResource(R.mipmap.dash_3);
        }
        ivMenu4.setImageResource(R.mipmap.dash_4);
        ivMenu5.setImageResource(R.mipmap.campaign_dash);
        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB)
            ivMenu6.setImageResource(R.mipmap.dash_6);

        // The two DSE service roles share the visibility of the fl2 and fl3 blocks, and differ in
        // the first block and in tiles 3 and 6.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB ) {

            // This role loses the whole first block and tiles 3 and 6, leaving tiles 4 and 5 as
            // the only entries.
            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB) {
                fl1.setVisibility(View.GONE);
                llMenu3.setVisibility(View.GONE);
                llMenu6.setVisibility(View.GONE);
                ivCenter2.setVisibility(View.GONE);
                ivCenter3.setVisibility(View.GONE);
                // Plain MATCH_PARENT params replace the weighted params from the layout so tiles 4
                // and 5 each fill their container now that their row partners are gone.
                llMenu4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
                llMenu5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));



            } else {
                // Explicitly restored for ROLE_DSE_SERVICE so the full six-tile grid shows.
                fl1.setVisibility(View.VISIBLE);
                llMenu3.setVisibility(View.VISIBLE);
                llMenu6.setVisibility(View.VISIBLE);

            }


            fl2.setVisibility(View.VISIBLE);
            fl3.setVisibility(View.VISIBLE);

            fl3.setVisibility(View.VISIBLE);

            if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB) {


            }
        }
        // DSM service: one tile in the first row, no second block, and tile 5 alone in the last
        // row, relabelled menu_9 (campaign reports) with the dashboard icon.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE) {
            fl1.setVisibility(View.VISIBLE);

            ivCenter1.setVisibility(View.GONE);
            llParentMenu1.setWeightSum(0);
            llMenu2.setVisibility(View.GONE);


            fl2.setVisibility(View.GONE);

            fl3.setVisibility(View.VISIBLE);
            llParentMenu3.setWeightSum(0);
            llMenu6.setVisibility(View.GONE);
            ivCenter3.setVisibility(View.GONE);

            tvMenu5.setText(getResources().getString(R.string.menu_9));
            ivMenu5.setImageResource(R.mipmap.dash_1);

        }
        // AM and RM see three single-tile rows: tiles 1, 3 and 5. Tile 5 keeps the menu_7 campaign
        // label from above.
        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM|| AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM) {
            fl1.setVisibility(View.VISIBLE);
            llParentMenu1.setWeightSum(0);
            llMenu2.setVisibility(View.GONE);
            ivCenter1.setVisibility(View.GONE);

            fl2.setVisibility(View.VISIBLE);
            llParentMenu2.setWeightSum(0);
            llMenu4.setVisibility(View.GONE);
            ivCenter2.setVisibility(View.GONE);

            fl3.setVisibility(View.VISIBLE);
            llParentMenu3.setWeightSum(0);
            llMenu6.setVisibility(View.GONE);
            ivCenter3.setVisibility(View.GONE);



        }
    }

    /**
     * Dispatches by comparing each tile's current text with string resources, so the labels set by
     * the menu methods above pick the destination. Almost every branch needs sync to be true and
     * otherwise shows the sync toast; the assign-lead check on tile 5 and the MD check on tile 1
     * are the exceptions.
     */
    @Override
    public void onClick(View v) {
        // Re-read on every tap so a sync finished elsewhere since the view was created is picked
        // up.
        sync = AppControl.getInstance().getAppPreference().getAppSyncStatus();
        if (v == llMenu1) {
            // MD goes to MTTR without checking sync; other roles open the dashboard instance held
            // by MainActivity.
            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_MD) {
                ((MainActivity) getActivity()).displayView(new FragmentMTTR(), null);
            } else {
                if (sync) {
                    ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentDashboard, null);
                } else {
                    SnackToast.syncToast(getActivity());
                }
            }
        }
        if (v == llMenu2) {
            if (sync) {
                // The create-lead label means a sales-type menu, which opens the lead entry screen
                // directly with no network check.
                if (tvMenu2.getText().toString().toLowerCase().equalsIgnoreCase(getString(R.string.menu_sales_2).toLowerCase())) {
                    ((MainActivity) getActivity()).displayView(new MobileFragment(), null);
                } else if (AppControl.getInstance().isNetworkAvailable()) {
                    // With network, service roles first upload pending work and fetch a fresh job
                    // list; the service-calls screen then opens from onSuccess, not here. With
                    // network but no service role, this tap does nothing.
                    if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE|| AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM|| AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM) {
                        // Starts the upload chain: start/end jobs, then final job details, then
                        // the job list, each step triggered from the previous step's response.
                        submitStartEndJob();
                    }
                } else {

                    ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentMyServiceCalls, null);
                }
            } else {
                // No sync yet: nothing is opened, just the sync prompt.
                SnackToast.syncToast(getActivity());
            }
        }
        if (v == llMenu3) {
            if (sync) {
                // Update-lead label opens the update screen; any other label, as with service
                // roles, opens the leads fragment held by MainActivity.
                if (tvMenu3.getText().toString().toLowerCase().equalsIgnoreCase(getString(R.string.menu_sales_3).toLowerCase())) {
                    ((MainActivity) getActivity()).displayView(new FragmentUpdateLead(), null);
                } else {
                    ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentLeads, null);
                }
            } else {
                SnackToast.syncToast(getActivity());
            }
        }
        if (v == llMenu4) {
            if (sync) {
                // Compared with the create-lead text; no menu method in this class sets tile 4 to
                // that text, so with the labels set here tile 4 takes the attendance branch.
                if (tvMenu4.getText().toString().toLowerCase().equalsIgnoreCase(getString(R.string.menu_sales_2).toLowerCase())) {
                    ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentLead2, null);
                } else {

                    // The two DSE service roles must have GPS on before attendance opens; other
                    // roles go straight in.
                    if ((AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB  )&& !AppControl.getInstance().isGpsEnabled()) {
                        SnackToast.msgToast(getActivity(), "Please enable gps");
                    } else {
                        ((MainActivity) getActivity()).displayView(new FragmentAttendacne(), null);

                    }

                }
            } else {
                SnackToast.syncToast(getActivity());
            }
        }
        if (v == llMenu5) {

            // Assign lead is checked before sync, so that tile works even when the app has not
            // synced.
            if (tvMenu5.getText().toString().toLowerCase().equalsIgnoreCase(getString(R.string.menu_sales_5).toLowerCase())) {
                ((MainActivity) getActivity()).displayView(new FragmentAssignLead(), null);
            } else if (sync) {
                // Remaining tile 5 labels in order: menu_7 opens campaign, menu_5 opens the
                // message board, menu_9 opens campaign reports; any other label does nothing.
                if (tvMenu5.getText().toString().toLowerCase().equalsIgnoreCase(getString(R.string.menu_7).toLowerCase())) {
                    ((MainActivity) getActivity()).displayView(new FragmentCampaignOne(), null);
                } else {
                    if (tvMenu5.getText().toString().toLowerCase().equalsIgnoreCase(getString(R.string.menu_5).toLowerCase())) {
                        ((MainActivity) getActivity()).displayView(((MainActivity) getActivity()).fragmentMsgBoard, null);
                    } else {
                        if (tvMenu5.getText().toString().toLowerCase().equalsIgnoreCase(getString(R.string.menu_9).toLowerCase())) {
                            ((MainActivity) getActivity()).displayView(new FragmentCampaignReports(), null);

                        }
                    }
                }
            } else {
                SnackToast.syncToast(getActivity());
            }
        }
        if (v == llMenu6) {
            if (sync) {
                // Tile 6 is assign lead only for DSM sales (label menu_sales_5); every other label
                // opens the expense screen.
                if (tvMenu6.getText().toString().toLowerCase().equalsIgnoreCase(getString(R.string.menu_sales_5).toLowerCase())) {
                    ((MainActivity) getActivity()).displayView(new FragmentAssignLead(), null);
                } else {
                    ((MainActivity) getActivity()).displayView(new FragmentExpenseApplication(), null);
                }
            } else {
                SnackToast.syncToast(getActivity());
            }
        }
    }

    /**
     * First step of the chain: posts start/end job rows if RequestParams has any, otherwise skips
     * straight to the final-details step. A null result means nothing pending.
     */
    void submitStartEndJob() {
        if (RequestParams.getInstance().getAllStartEndJob() != null)
            apiCall("JCBService/InsertStartEndJob", RequestParams.getInstance().getAllStartEndJob());
        else
            submitFinalJobDetails();
    }

    /**
     * Second step: posts final job details if present, otherwise moves on to fetching the job
     * list.
     */
    void submitFinalJobDetails() {
        if (RequestParams.getInstance().getAllFinalJobData() != null)
            apiCall("JCBService/InsertJobDetailFinal", RequestParams.getInstance().getAllFinalJobData());
        else
            getServiceCall();
    }

    /**
     * Last step: always fetches the job list; its response opens the service-calls screen.
     */
    void getServiceCall() {
        apiCall("JCBGlobal/GetJobDetailList", RequestParams.getInstance().getServiceCallParams());
    }

    /**
     * Handles responses for the three chain calls, matched by the API name given to apiCall. Each
     * upload response marks acknowledged rows in the local database, then triggers the next step.
     * super.onSuccess is called on every path, including the null and exception paths.
     */
    @Override
    public void onSuccess(JSONObject response, String apiName) {
        try{
        // A null response goes to timeout() and stops the chain.
        if (response != null) {
            if (apiName.equalsIgnoreCase("JCBService/InsertStartEndJob")) {
                if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("SUBMIT_START_END_JOB Response", "" + response.toString());
                try {
                    // Rows are marked only when MessageCode is PARTIAL_INSERTED or CREATED; with
                    // any other code nothing is marked but the chain still moves on.
                    int msgCode = response.getInt("MessageCode");
                    if ((msgCode == StatusCode.PARTIAL_INSERTED) || (msgCode == StatusCode.CREATED)) {
                        JSONArray responseData = response.getJSONArray("Data");
                        List<String> id = new ArrayList<String>();
                        // "(?,?,...)" placeholder list for the SQL IN clause
                        String inquery = "(";
                        // Entries with Status 1 and Status 0 both go into the same id list, one
                        // "?" each; other Status values are skipped. Example: Data
                        // [{Id:7,Status:1},{Id:9,Status:0},{Id:4,Status:2}] gives ids ["7","9"]
                        // and "(?,?,", trimmed below to "(?,?)".
                        for (int i = 0; i < responseData.length(); i++) {
                            JSONObject j = responseData.getJSONObject(i);
                            if (j.getInt("Status") == 1) {
                                id.add("" + j.getInt("Id"));
                                inquery += "?,";
                            }
                            if (j.getInt("Status") == 0) {
                                id.add("" + j.getInt("Id"));
                                inquery += "?,";
                            }
                        }
                        // Guard needed because with no ids the trim would remove the opening "("
                        // and leave just ")"; empty results skip the database update.
                        if (id.size() != 0) {
                            inquery = inquery.substring(0, inquery.length() - 1);
                            inquery += ")";
                            String[] submitId = id.toArray(new String[id.size()]);
                            // The ids are passed as bind arguments matching the placeholders one
                            // to one, so the list and the "?" count must stay in step.
                            AppControl.getInstance().getAppDatabase().updateStartEndJobSubmit(submitId, inquery);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; execution falls through and the chain
                    // continues to the next step.
                    e.printStackTrace();
                }
                super.onSuccess(response, apiName);
                // Runs whether or not any rows were marked, so final details are always attempted
                // after the start/end response.
                submitFinalJobDetails();

            } else if (apiName.equalsIgnoreCase("JCBService/InsertJobDetailFinal")) {
                if (!AppConstants.IS_LIVE)
                    DebugLog.showLogCat("SUBMIT_JOB_LAST Response", "" + response.toString());
                try {
                      int msgCode = response.getInt("MessageCode");
                    if ((msgCode == StatusCode.PARTIAL_INSERTED) || (msgCode == StatusCode.CREATED)) {
                        JSONArray responseData = response.getJSONArray("Data");
                        List<String> id = new ArrayList<String>();
                        List<String> id2 = new ArrayList<String>();
                        String inquery = "(";
                        String inquery2 = "(";
                        // Unlike the start/end step, Status 1 and Status 0 ids go to separate
                        // lists, each with its own placeholder string and its own update call;
                        // other Status values are skipped.
                        for (int i = 0; i < responseData.length(); i++) {
                            JSONObject j = responseData.getJSONObject(i);
                            if (j.getInt("Status") == 1) {
                                id.add("" + j.getInt("Id"));
                                inquery += "?,";
                            }
                            if (j.getInt("Status") == 0) {
                                id2.add("" + j.getInt("Id"));
                                inquery2 += "?,";
                            }
                        }
                        // Each list gets its own guard, so only non-empty lists reach the
                        // database.
                        if (id.size() != 0) {
                            inquery = inquery.substring(0, inquery.length() - 1);
                            inquery += ")";
                            String[] submitId = id.toArray(new String[id.size()]);
                            AppControl.getInstance().getAppDatabase().updateFinalJobSubmit(submitId, inquery);
                        }
                        if (id2.size() != 0) {
                            inquery2 = inquery2.substring(0, inquery2.length() - 1);
                            inquery2 += ")";
                            String[] submitId = id2.toArray(new String[id2.size()]);
                            AppControl.getInstance().getAppDatabase().updateFinalJobSubmit(submitId, inquery2);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                super.onSuccess(response, apiName);
                // Chain advances to the job list fetch after the final-details response, even when
                // parsing failed.
                getServiceCall();
            } else if (apiName.equalsIgnoreCase("JCBGlobal/GetJobDetailList")) {
                try {
                    // Parsing fills local data and may change the stored sync status, so sync is
                    // re-read right after.
                    ParseData.getInstance().parseServiceCallData(response);
                    sync = AppControl.getInstance().getAppPreference().getAppSyncStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onSuccess(response, apiName);
                ((MainActivity) getActivity()).displayView(new FragmentMyServiceCalls(), null);
            }
        } else {
            // Null response: timeout() then the base handler; no further chain step or screen
            // change.
            timeout();
            super.onSuccess(response, apiName);
        }
    } catch (Exception e) {
        // An unexpected exception anywhere above still reaches the base handler, but the chain
        // stops at this step.
        super.onSuccess(response, apiName);
        e.printStackTrace();
    }}

}
