/*
 * Hosts the app's main drawer screen. It builds a drawer menu that depends on the user's role,
 * swaps fragments into one container while tracking them on a back stack, and drives
 * synchronization with the server: pending local records are uploaded first, then data is
 * downloaded. On creation it reads the role from preferences to pick the menu, starts a background
 * service and a four-hourly offline alarm, creates the shared fragment instances and chooses a
 * first screen from the launch intent. Each upload step calls the API only when RequestParams has
 * pending data. Its response branch in onSuccess marks submitted rows in the local database and
 * then starts the next step, ending with a sync download whose parse result arrives through
 * onSyncParseSuccess or onSyncParseError. Navigation goes through displayView and removeFrag,
 * which keep the stack and the shown fragment in step.
 */
package com.galretix.jcbindia;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.assign.FragmentAssignLead;
import com.galretix.jcbindia.attendance.AlarmReceiver;
import com.galretix.jcbindia.attendance.FragmentAttendacne;
import com.galretix.jcbindia.attendance.StartLocationAlert;
import com.galretix.jcbindia.calls.FragmentMyServiceCalls;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart1;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart3;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart4;
import com.galretix.jcbindia.calls.jobs.FragmentJobPart5;
import com.galretix.jcbindia.campaign.FragmentCampaignCheckout;
import com.galretix.jcbindia.campaign.FragmentCampaignList;
import com.galretix.jcbindia.campaign.FragmentCampaignOne;
import com.galretix.jcbindia.campaign.FragmentDocView;
import com.galretix.jcbindia.campaign.FragmentQuestion;
import com.galretix.jcbindia.campaign.FragmentReview;
import com.galretix.jcbindia.campaign.FragmentStartCampaign;
import com.galretix.jcbindia.crash_report.CustomisedExceptionHandler;
import com.galretix.jcbindia.dashboard.FragmentDashboard;
import com.galretix.jcbindia.dashboard.FragmentDealers;
import com.galretix.jcbindia.dashboard.FragmentLeadReport;
import com.galretix.jcbindia.dashboard.FragmentReport;
import com.galretix.jcbindia.dashboard.activity.FragmentTodayActivity;
import com.galretix.jcbindia.dashboard.activity.FragmentTodayActivity2;
import com.galretix.jcbindia.dashboard.activity.FragmentTodayActivity3;
import com.galretix.jcbindia.dashboard.locate.FragmentLocateEngineer;
import com.galretix.jcbindia.dashboard.status.FragmentCallStatus;
import com.galretix.jcbindia.expense.FragmentExpenseApplication;
import com.galretix.jcbindia.help.FragmentHelp;
import com.galretix.jcbindia.language.LanguageFragment;
import com.galretix.jcbindia.leads.FragmentCourtesyVisit;
import com.galretix.jcbindia.leads.FragmentLead2;
import com.galretix.jcbindia.leads.FragmentLeads;
import com.galretix.jcbindia.leads.FragmentSalesLead;
import com.galretix.jcbindia.leads.FragmentServiceLead;
import com.galretix.jcbindia.leads.MobileFragment;
import com.galretix.jcbindia.msg.FragmentMsgBoard;
import com.galretix.jcbindia.mttr.FragmentMTTR;
import com.galretix.jcbindia.offline.FragmentOfflineData;
import com.galretix.jcbindia.recordings.FragmentRecording;
import com.galretix.jcbindia.settings.AppService;
import com.galretix.jcbindia.settings.FragmentSettings;
import com.galretix.jcbindia.update.FragmentUpdateLead;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.Logger;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.RoleId;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.StatusCode;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the two toolbar icons and as ParseData's sync-parse listener. API
 * responses arrive in the onSuccess override, which also continues the upload chain.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, ParseData.OnSyncParse{
    TextView tvTitle;
    private ImageView ivSync, ivLeft;
    DrawerLayout drawer;
    /**
     * The menu builders set their adapter on this list, so initViews must bind it before any
     * createLeftMenu method runs; that is why onCreate calls initViews first.
     */
    ListView lvLeftMenu;
    Toolbar toolbar;

    /**
     * Each createLeftMenu method replaces this with a fresh list and wraps it in a new
     * LeftMenuAdapter, so rebuilding the menu swaps the adapter instead of editing the old list.
     */
    ArrayList<POJOLeftMenu> leftMenuArrayList;

    /**
     * Navigation history of fragment instances, with the last displayed one on top. displayView
     * pushes only when the fragment is not the same object as the top, so showing one instance
     * twice in a row adds one entry. removeFrag pops entries, redisplays the new top, and finishes
     * the activity once the stack is empty. A new activity instance starts with an empty stack.
     */
    private Stack<Fragment> fragmentStack = new Stack<Fragment>();
    /**
     * Created once by initFragments and reused on every visit. Because the same object comes back,
     * displayView's identity check against the stack top can skip a duplicate push. Screens built
     * with new at the call site are a new object each time and are always pushed.
     */
    public FragmentDashboard fragmentDashboard;
    public FragmentMenu fragmentMenu;
    public FragmentTodayActivity fragmentTodayActivity;
    public LanguageFragment languageFragment;
    public FragmentReport fragmentReport;
    public FragmentMyServiceCalls fragmentMyServiceCalls;
    public FragmentJobPart1 fragmentJobPart1;
    public FragmentJobPart3 fragmentJobPart3;
    public FragmentJobPart4 fragmentJobPart4;
    public FragmentJobPart5 fragmentJobPart5;
    public FragmentLeads fragmentLeads;
    public FragmentLead2 fragmentLead2;
    public FragmentServiceLead fragmentServiceLead;
    public FragmentSalesLead fragmentSalesLead;
    public FragmentLocateEngineer fragmentLocateEngineer;
    public FragmentMsgBoard fragmentMsgBoard;
    public FragmentLeadReport fragmentLeadReport;
    public FragmentHelp fragmentHelp;
    public FragmentDealers fragmentDealers;
    public FragmentCallStatus fragmentCallStatus;
    public FragmentSettings fragmentSettings;
    public FragmentRecording fragmentRecording;
    public FragmentCourtesyVisit fragmentCourtesyVisit;
    public FragmentUpdateLead fragmentUpdateLead;
    public FragmentAssignLead fragmentAssignLead;
    public FragmentTodayActivity2 fragmentTodayActivity2;
    public FragmentTodayActivity3 fragmentTodayActivity3;
    public com.galretix.jcbindia.profile.FragmentProfile fragmentProfile;
    public FragmentCampaignList fragmentCampaignList;
    public FragmentStartCampaign fragmentStartCampaign;
    public FragmentQuestion fragmentQuestion;
    public FragmentReview fragmentReview;
    public FragmentCampaignCheckout fragmentCampaignCheckout;
    public FragmentDocView fragmentDocView;

    /**
     * Created to tie the drawer to the toolbar, but initViews turns its indicator off; the drawer
     * is opened through ivLeft instead.
     */
    ActionBarDrawerToggle toggle;
    /**
     * sync caches the stored app sync status and gates most menu items. It is re-read at every
     * menu tap and after each download or job-list response, so it does not go stale after a sync.
     * attendance is read once at creation.
     */
    Boolean sync, attencdance;

    /**
     * The order of steps matters. initViews must bind the views before a menu builder sets an
     * adapter. initFragments must run before the first displayView; otherwise the fragment fields
     * are still null, and displayView only logs an error and shows nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Capture any exceptions and store to SDcard
        Thread.setDefaultUncaughtExceptionHandler(new CustomisedExceptionHandler("/mnt/sdcard/"));

        initViews();
        // Each role list selects a menu builder, and the same lists choose the upload path in
        // completeSync and in the sync menu item. A role that matches none of these checks leaves
        // lvLeftMenu without an adapter at this point.
        if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM){
            createLeftMenuService();
        }

        if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM){
            createLeftMenuSales();
        }

        if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_NLS){
            createLeftMenuSalesService();
        }

        // MD users skip synchronization. The sync icon is hidden and the stored sync status is
        // forced to true, so every sync-gated check later passes. Their menu holds only dashboard,
        // message board and support, and their dashboard item opens FragmentMTTR.
        if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_MD){
            ivSync.setVisibility(View.GONE);
            AppControl.getInstance().getAppPreference().setAppSyncStatus(true);
            createLeftMenuForMD();
        }


        // Runs on every creation. Calling startService for a service that is already running
        // delivers another start command to it rather than creating a second instance.
        startService(new Intent(this, AppService.class));
        // Schedules the four-hourly offline-submit alarm. Rescheduling on each creation replaces
        // the previous alarm instead of adding one (see offlineDataAlarmService).
        offlineDataAlarmService();
        initFragments();


        sync = AppControl.getInstance().getAppPreference().getAppSyncStatus();
        attencdance = AppControl.getInstance().getAppPreference().getUserAttendance();
        // Registers this activity so that ParseData can report the outcome of a sync parse through
        // onSyncParseSuccess or onSyncParseError.
        ParseData.getInstance().setSyncListener(this);
        // Picks a first screen only on a fresh start whose launch extra "type" is 3. After a
        // recreation savedInstanceState is non-null and the fragment manager restores what was on
        // screen. Any other type leaves the container empty here; onResume handles types 1 and 2.
        // Example: a role other than MD, DP or RGM gets fragmentProfile while the stored sync
        // status is false, and fragmentMenu once it is true.
        if (savedInstanceState == null && getIntent().getIntExtra("type",0)==3) {
            if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_MD){
                displayView(fragmentMenu, null);
            } else if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM){
                // DP and RGM users start on a new FragmentAppSeperation, which is created here
                // rather than in initFragments.
                displayView(new FragmentAppSeperation(), null);
            } else {
                if (AppControl.getInstance().getAppPreference().getAppSyncStatus())
                    displayView(fragmentMenu, null);
                else
                    displayView(fragmentProfile, null);
            }
        }




        // Items are matched by their visible text, lowercased, against English literals. A label
        // from a string resource that differs from its literal ignoring case, for example after
        // translation, matches nothing, and the click only closes the drawer. The checks are
        // independent ifs; "assign lead" matches two literals, so its first branch returns.
        lvLeftMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Runs on every drawer tap. sync is re-read first because a sync may have finished
            // since the last tap. The drawer closes before dispatch, so a tap whose text matches
            // no branch just closes it. Any exception, such as a row without the text view, is
            // printed and swallowed.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    sync = AppControl.getInstance().getAppPreference().getAppSyncStatus();
                    TextView tvMenu = (TextView) view.findViewById(R.id.textViewLeftMenuText);
                    drawer.closeDrawer(Gravity.LEFT);
                    // For MD the dashboard item opens a new FragmentMTTR and is not gated by sync;
                    // other roles get the shared fragmentDashboard, or the sync toast if no sync
                    // has completed.
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("dashboard".trim().toLowerCase())) {
                        if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_MD)
                            displayView(new FragmentMTTR(), null);
                        else {
                            if (sync)
                                displayView(fragmentDashboard, null);
                            else
                                SnackToast.syncToast(MainActivity.this);
                        }
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("my service calls".trim().toLowerCase())) {
                        if (sync)
                            displayView(fragmentMyServiceCalls, null);
                        else
                            SnackToast.syncToast(MainActivity.this);
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("attendance".trim().toLowerCase())) {
                        // Only the two DSE service roles need GPS. Without it they get a message
                        // and a StartLocationAlert built on this activity, and attendance does not
                        // open. Other roles open attendance without the GPS check. A new
                        // FragmentAttendacne is created on each tap, so each tap pushes a new
                        // stack entry.
                        if (sync) {
                            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE ||
                                    AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB) {
                                if (!AppControl.getInstance().isGpsEnabled()) {
                                    SnackToast.msgToast(MainActivity.this, "Please enable gps");
                                    new StartLocationAlert(MainActivity.this);
                                } else
                                    displayView(new FragmentAttendacne(), null);
                            } else
                                displayView(new FragmentAttendacne(), null);
                        } else
                            SnackToast.syncToast(MainActivity.this);
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("new leads".trim().toLowerCase())) {
                        if (sync) {
                            // ROLE_DP users see fragmentLead2 for this item; all other roles see
                            // fragmentLeads.
                            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP)
                                displayView(fragmentLead2, null);
                            else
                                displayView(fragmentLeads, null);

                        }
                        else
                            SnackToast.syncToast(MainActivity.this);
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("expense application".trim().toLowerCase())) {
                        if (sync)
                            displayView(new FragmentExpenseApplication(), null);
                        else
                            SnackToast.syncToast(MainActivity.this);
                    }
                    // Runs the same role-based sync as completeSync, with one difference. Sales
                    // roles start with submitEnquiryEntry, which uploads pending enquiries before
                    // downloading, whereas the toolbar icon calls getSalesSync directly. Example:
                    // ROLE_DSE_SALES with pending enquiries triggers the sales-lead upload, and
                    // its response branch in onSuccess then calls getSalesSync. Without a network
                    // only a message is shown.
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("sync".trim().toLowerCase())) {
                        if (AppControl.getInstance().isNetworkAvailable()) {
                            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE ||
                                    AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB ||
                                    AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE ||
                                    AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM ||
                                    AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM) {
                                submitExpense();

                            }

                            if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM){
                                submitEnquiryEntry();
                            }

                            if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM){
                                // For DP and RGM the stored app type chooses the download: "sales"
                                // or "service", compared ignoring case. Any other value starts no
                                // sync.
                                if(AppControl.getInstance().getAppPreference().getAppType().toLowerCase().equalsIgnoreCase("sales"))
                                    getSalesSync();
                                if(AppControl.getInstance().getAppPreference().getAppType().toLowerCase().equalsIgnoreCase("service"))
                                    getServiceSync();
                            }
                        } else {
                            SnackToast.msgToast(MainActivity.this, "Uanble to sync data in offline mode. Please enable internet and sync again.");
                        }
                    }

                    // Message board, support, settings, recordings, profile and offline data open
                    // without checking sync.
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("message board".trim().toLowerCase())) {
                        displayView(fragmentMsgBoard, null);
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("support".trim().toLowerCase())) {
                        displayView(fragmentHelp, null);
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("settings".trim().toLowerCase())) {
                        displayView(fragmentSettings, null);
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("recordings".trim().toLowerCase())) {
                        displayView(fragmentRecording, null);
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("campaign".trim().toLowerCase())) {
                        if (sync)
                            displayView(new FragmentCampaignOne(), null);
                        else
                            SnackToast.syncToast(MainActivity.this);
                    }
                    // The shared fragmentAssignLead instance is shown here, so tapping this item
                    // again while it is on top adds no stack entry.
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("assign lead".trim().toLowerCase())) {
                        if (sync)
                            displayView(fragmentAssignLead, null);
                        else
                            SnackToast.syncToast(MainActivity.this);
                        return;
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("profile".trim().toLowerCase())) {
                        displayView(fragmentProfile, null);
                    }
                    // The "Offline Data" label is added as a literal in createLeftMenuService
                    // rather than from a string resource, so this branch keeps matching whatever
                    // the resources contain.
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("Offline Data".trim().toLowerCase())) {
                        displayView(new FragmentOfflineData(), null);
                    }
                    // Each tap creates a new MobileFragment, and therefore always pushes a new
                    // stack entry.
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("CREATE LEAD".trim().toLowerCase())) {
                        if (sync)
                            displayView(new MobileFragment(), null);
                        else
                            SnackToast.syncToast(MainActivity.this);
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("UPDATE LEAD".trim().toLowerCase())) {
                        if (sync)
                            displayView(new FragmentUpdateLead(), null);
                        else
                            SnackToast.syncToast(MainActivity.this);
                    }
                    if (tvMenu.getText().toString().toLowerCase().equalsIgnoreCase("ASSIGN LEAD".trim().toLowerCase())) {
                        if (sync)
                            displayView(new FragmentAssignLead(), null);
                        else
                            SnackToast.syncToast(MainActivity.this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Handles a launch action of "1" or "2" once. The intent's action is overwritten with
        // "free" before acting, so a later check of this intent's action no longer matches either
        // value. Any exception in this block is ignored.
        Intent intent = getIntent();
        if(intent.getAction() !=null){
            try{
                String action = intent.getAction().toUpperCase();
                intent.setAction("free");
                Log.e("action======",action);
                // Showing the menu and then the message board leaves the stack as [...,
                // fragmentMenu, fragmentMsgBoard], so a back press returns to the menu instead of
                // closing the activity.
                if(action.equals("1")){
                    displayView(fragmentMenu,null);
                    displayView(fragmentMsgBoard,null);
                }else if(action.equals("2")){
                    // Shows the dashboard and requests the job list. The response is handled by
                    // the job-list branch of onSuccess, which parses it through ParseData and
                    // refreshes sync.
                    updateTitle("Dashboard");
                    displayView(fragmentDashboard,null);
                    apiCall("JCBGlobal/GetJobDetailList", RequestParams.getInstance().getServiceCallParams());
                }
            }catch (Exception e){}

        }

    }



    /**
     * Binds the views used by the rest of the class and makes this activity the click handler for
     * the sync and drawer icons.
     */
    private void initViews(){
        tvTitle = (TextView) findViewById(R.id.textViewTitle);
        lvLeftMenu = (ListView) findViewById(R.id.listViewLeftMenu);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ivSync = (ImageView) findViewById(R.id.imageViewSync);
        ivSync.setOnClickListener(this);
        ivLeft = (ImageView) findViewById(R.id.imageViewLeft);
        ivLeft.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // syncState runs first; the drawer indicator is then disabled, so no hamburger icon shows
        // and ivLeft is the only button that opens the drawer.
        toggle.syncState();
        toggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * The two checks compare against the icon objects by identity; a click from any other view
     * does nothing. Exceptions are printed and swallowed.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view == ivSync) {
                completeSync();
            }
            if (view == ivLeft) {
                // ivLeft toggles the drawer: it closes it when open, otherwise hides the soft
                // keyboard and opens it.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    if (view != null) {
                        // view is ivLeft here, so its window token identifies this activity's
                        // window for hiding the keyboard, and the keyboard does not stay over the
                        // opened drawer.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    drawer.openDrawer(GravityCompat.START);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sync from the toolbar icon. It closes the drawer, and without a network it only shows a
     * message. Service roles start the full upload chain at submitExpense, which ends with
     * getServiceSync. Sales roles go straight to getSalesSync without uploading enquiries. DP and
     * RGM choose by stored app type. Nothing here waits for a response; later steps are started
     * from onSuccess.
     */
    public void completeSync() {
        drawer.closeDrawer(Gravity.LEFT);
        if(AppControl.getInstance().isNetworkAvailable()){
            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE
                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB
                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE
                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM
                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM) {
                submitExpense();

            }

            if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES
                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES
                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM
                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM){
                getSalesSync();
            }

            if(AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DP
                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RGM){
                if(AppControl.getInstance().getAppPreference().getAppType().toLowerCase().equalsIgnoreCase("sales"))
                    getSalesSync();
                if(AppControl.getInstance().getAppPreference().getAppType().toLowerCase().equalsIgnoreCase("service"))
                    getServiceSync();
            }
        }else {
            SnackToast.msgToast(this, "Unable to sync data in offline mode. Please enable internet and sync again.");

        }
    }

    /**
     * Builds seven entries in this order: profile, dashboard, create lead, message board,
     * settings, sync, support. Taps are routed by the entry's text in onItemClick, and the new
     * adapter replaces whatever the list held.
     */
    public void createLeftMenuDPSales() {
        leftMenuArrayList = new ArrayList<>();
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_help, getString(R.string.left_menu_profile)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_dashboard, getString(R.string.left_menu_dashboard)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_create_lead, getString(R.string.left_menu_lead_create)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_msg, getString(R.string.left_menu_msg)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_settings, getString(R.string.left_menu_settings)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_sync, getString(R.string.left_menu_sync)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_help, getString(R.string.left_menu_support)));

        LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter(leftMenuArrayList);
        lvLeftMenu.setAdapter(leftMenuAdapter);
    }
    /**
     * Builds profile, dashboard, leads (only for ROLE_DP), message board, settings, sync and
     * support, giving seven entries for ROLE_DP and six for any other role.
     */
    public void createLeftMenuDPService() {
        leftMenuArrayList = new ArrayList<>();
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_profile, getString(R.string.left_menu_profile)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_dashboard, getString(R.string.left_menu_dashboard)));
        if(AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_DP){
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_lead, getString(R.string.left_menu_leads)));
        }
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_msg, getString(R.string.left_menu_msg)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_settings, getString(R.string.left_menu_settings)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_sync, getString(R.string.left_menu_sync)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_help, getString(R.string.left_menu_support)));


        LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter(leftMenuArrayList);
        lvLeftMenu.setAdapter(leftMenuAdapter);
    }

    /**
     * Entries depend on the exact role. ROLE_DSE_SERVICE gets 13: profile, dashboard, calls,
     * leads, attendance, expense, campaign, recordings, Offline Data, message board, settings,
     * sync and support. ROLE_DSE_SERVICE_JCB gets 7: profile, attendance, recordings and the four
     * common trailing entries. ROLE_AM and ROLE_RM get 7: profile, dashboard, leads plus the
     * common four. ROLE_DSM_SERVICE gets 6: profile, dashboard plus the common four.
     */
    private void createLeftMenuService(){
        leftMenuArrayList = new ArrayList<>();
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_profile, getString(R.string.left_menu_profile)));
        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB)
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_dashboard, getString(R.string.left_menu_dashboard)));
        if(AppControl.getInstance().getAppPreference().getRoleId()== RoleId.ROLE_AM
                || AppControl.getInstance().getAppPreference().getRoleId()== RoleId.ROLE_RM)
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_lead,getString(R.string.left_menu_leads)));

        if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE
                || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB) {
            if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB) {
                leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_service, getString(R.string.left_menu_calls)));
                leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_lead, getString(R.string.left_menu_leads)));
            }
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_attendance, getString(R.string.left_menu_attendance)));
            if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB) {
                leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_expense, getString(R.string.left_menu_expense)));
                leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_campaign, getString(R.string.left_menu_campaign)));
            }
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_recording, getString(R.string.left_menu_recordings)));
            if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB)
                leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_offline,"Offline Data"));
        }

        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_msg, getString(R.string.left_menu_msg)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_settings, getString(R.string.left_menu_settings)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_sync, getString(R.string.left_menu_sync)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_help, getString(R.string.left_menu_support)));
        LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter(leftMenuArrayList);
        lvLeftMenu.setAdapter(leftMenuAdapter);
    }

    /**
     * MD gets three entries: dashboard, message board and support. There is no sync entry, which
     * matches the hidden sync icon.
     */
    private void createLeftMenuForMD(){
        leftMenuArrayList = new ArrayList<>();
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_dashboard, getString(R.string.left_menu_dashboard)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_msg, getString(R.string.left_menu_msg)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_help, getString(R.string.left_menu_support)));

        LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter(leftMenuArrayList);
        lvLeftMenu.setAdapter(leftMenuAdapter);
    }

    /**
     * Every sales role gets profile, dashboard, message board, settings, sync and support.
     * ROLE_DSE_SALES adds create lead, update lead, attendance and expense for 10 entries.
     * ROLE_ASM adds create lead for 7. ROLE_DSM_SALES adds create and assign lead for 8. ROLE_RPM
     * keeps the base 6.
     */
    private void createLeftMenuSales(){
        leftMenuArrayList = new ArrayList<>();
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_help, getString(R.string.left_menu_profile)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_dashboard, getString(R.string.left_menu_dashboard)));

        if(AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_DSE_SALES){
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_create_lead, getString(R.string.left_menu_lead_create)));
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_update_lead, getString(R.string.left_menu_lead_update)));
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_attendance, getString(R.string.left_menu_attendance)));
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_expense, getString(R.string.left_menu_expense)));
        }
        if(AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_ASM){
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_create_lead, getString(R.string.left_menu_lead_create)));
        }
        if(AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_DSM_SALES){
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_create_lead, getString(R.string.left_menu_lead_create)));
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_assign_lead, getString(R.string.left_menu_lead_assign)));
        }
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_msg, getString(R.string.left_menu_msg)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_settings, getString(R.string.left_menu_settings)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_sync, getString(R.string.left_menu_sync)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_help, getString(R.string.left_menu_support)));

        LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter(leftMenuArrayList);
        lvLeftMenu.setAdapter(leftMenuAdapter);
    }

    /**
     * Entries depend on the role. ROLE_RGM adds dashboard and create lead, ROLE_NLS adds
     * dashboard, and ROLE_DP adds dashboard, create lead and leads, all between profile and the
     * common message board, settings, sync and support. Example: ROLE_NLS, the role onCreate
     * passes here, gets 6 entries.
     */
    private void createLeftMenuSalesService(){
        leftMenuArrayList = new ArrayList<>();
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_help, getString(R.string.left_menu_profile)));
        if(AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_RGM) {
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_dashboard, getString(R.string.left_menu_dashboard)));
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_create_lead, getString(R.string.left_menu_lead_create)));
        }

        if(AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_NLS)
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_dashboard, getString(R.string.left_menu_dashboard)));

        if(AppControl.getInstance().getAppPreference().getRoleId()==RoleId.ROLE_DP){
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_dashboard, getString(R.string.left_menu_dashboard)));
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_create_lead, getString(R.string.left_menu_lead_create)));
            leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_lead,getString(R.string.left_menu_leads)));
        }
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_msg, getString(R.string.left_menu_msg)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_settings, getString(R.string.left_menu_settings)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_sync, getString(R.string.left_menu_sync)));
        leftMenuArrayList.add(new POJOLeftMenu(R.drawable.select_help, getString(R.string.left_menu_support)));

        LeftMenuAdapter leftMenuAdapter = new LeftMenuAdapter(leftMenuArrayList);
        lvLeftMenu.setAdapter(leftMenuAdapter);
    }


    /**
     * Creates only fields that are still null, so a second call keeps the existing instances and
     * the stack's identity checks stay valid. In a new activity instance all fields start null, so
     * all are created.
     */
    private void initFragments(){
        if(languageFragment == null)
            languageFragment = new LanguageFragment();
        if (fragmentProfile == null)
            fragmentProfile = new com.galretix.jcbindia.profile.FragmentProfile();
        if (fragmentMenu == null)
            fragmentMenu = new FragmentMenu();
        if (fragmentDashboard == null)
            fragmentDashboard = new FragmentDashboard();

        if (fragmentReport == null)
            fragmentReport = new FragmentReport();

        if (fragmentMyServiceCalls == null)
            fragmentMyServiceCalls = new FragmentMyServiceCalls();
        if (fragmentJobPart1 == null)
            fragmentJobPart1 = new FragmentJobPart1();
        if (fragmentJobPart3 == null)
            fragmentJobPart3 = new FragmentJobPart3();
        if (fragmentJobPart4 == null)
            fragmentJobPart4 = new FragmentJobPart4();
        if (fragmentJobPart5 == null)
            fragmentJobPart5 = new FragmentJobPart5();

        if (fragmentLeads == null)
            fragmentLeads = new FragmentLeads();
        if (fragmentLead2 == null)
            fragmentLead2 = new FragmentLead2();
        if (fragmentServiceLead == null)
            fragmentServiceLead = new FragmentServiceLead();
        if (fragmentSalesLead == null)
            fragmentSalesLead = new FragmentSalesLead();
        if (fragmentLocateEngineer == null)
            fragmentLocateEngineer = new FragmentLocateEngineer();
        if (fragmentMsgBoard == null)
            fragmentMsgBoard = new FragmentMsgBoard();
        if (fragmentLeadReport == null)
            fragmentLeadReport = new FragmentLeadReport();

        if (fragmentHelp == null)
            fragmentHelp = new FragmentHelp();
        if (fragmentDealers == null)
            fragmentDealers = new FragmentDealers();
        if (fragmentCallStatus == null)
            fragmentCallStatus = new FragmentCallStatus();
        if (fragmentSettings == null)
            fragmentSettings = new FragmentSettings();
        if (fragmentRecording == null)
            fragmentRecording = new FragmentRecording();
        if (fragmentTodayActivity == null)
            fragmentTodayActivity = new FragmentTodayActivity();

        if(fragmentCourtesyVisit == null)
            fragmentCourtesyVisit = new FragmentCourtesyVisit();
        if(fragmentUpdateLead == null)
            fragmentUpdateLead = new FragmentUpdateLead();
        if(fragmentAssignLead == null)
            fragmentAssignLead = new FragmentAssignLead();
        if(fragmentTodayActivity2 == null)
            fragmentTodayActivity2 = new FragmentTodayActivity2();
        if(fragmentTodayActivity3 == null)
            fragmentTodayActivity3 = new FragmentTodayActivity3();
        if(fragmentCampaignList == null)
            fragmentCampaignList = new FragmentCampaignList();
        if(fragmentStartCampaign == null)
            fragmentStartCampaign = new FragmentStartCampaign();
        if(fragmentQuestion == null)
            fragmentQuestion = new FragmentQuestion();
        if(fragmentReview == null)
            fragmentReview = new FragmentReview();
        if(fragmentCampaignCheckout == null)
            fragmentCampaignCheckout = new FragmentCampaignCheckout();
        if(fragmentDocView == null)
            fragmentDocView = new FragmentDocView();

    }

    /**
     * Sets the toolbar title text directly. Callers such as the type-2 and action-2 paths set
     * "Dashboard" before showing the dashboard.
     */
    public void updateTitle(String title){
        tvTitle.setText(title);
    }


    /*
    * Function to display fragment
    */
    public void displayView(Fragment fragment, Bundle data) {
        // How the arguments are combined: when the fragment already has arguments, data is merged
        // into that bundle with putAll, so keys from data override and other keys stay. Example:
        // existing {a:1} plus data {a:2, b:3} gives {a:2, b:3}. A null data leaves the arguments
        // untouched.
        try {
            if (fragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();

                if (data != null) {
                    if (fragment.getArguments() != null) {
                        fragment.getArguments().putAll(data);
                    } else {

                        fragment.setArguments(data);
                    }
                }
                // A fragment that is already added is not replaced again. The transaction then
                // commits with nothing in it, and the fragment stays shown while the stack may
                // still record it.
                if (!fragment.isAdded()) {
                    ft.replace(R.id.frame, fragment);
                }

                try {
                    // lastElement throws NoSuchElementException on an empty stack. The catch
                    // handles that first display by pushing the fragment as the only entry.
                    if (fragment != fragmentStack.lastElement()) {
                        fragmentStack.push(fragment);
                    }
                } catch (NoSuchElementException nse) {
                    fragmentStack.push(fragment);
                }

                // commit schedules the transaction to run on the main thread later rather than
                // immediately. If it is called after the activity's state has been saved, commit
                // throws IllegalStateException, which the outer catch prints.
                ft.commit();
            } else {
                // A null fragment is only logged; neither the stack nor the screen changes.
                Logger.e("MainActivity", "Error in creating fragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut against swipes, and hiding ivLeft removes the
     * button path too, so the drawer cannot be opened until this is called with true.
     */
    public void toolbarEnable(boolean enable){
        if(enable) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            ivLeft.setVisibility(View.VISIBLE);
        }
        else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            ivLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the toolbar sync icon. The icon stays clickable while visible, and
     * completeSync checks the network itself.
     */
    public void showSync(boolean show) {
        if(show)
            ivSync.setVisibility(View.VISIBLE);
        else
            ivSync.setVisibility(View.GONE);
    }

    /**
     * An open drawer takes the back press first. Otherwise one stack entry is dropped, and the
     * activity finishes when none remain.
     */
    @Override
    public void onBackPressed() {
        if(drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else {
            try {
                removeFrag(1);
            } catch (Exception e) {
                finish();
                e.printStackTrace();
            }
        }
    }


    /**
     * Pops times entries and redisplays the new top; because that fragment is now the top,
     * displayView does not push it again. Example: stack [menu, dashboard] with times 1 shows menu
     * and leaves [menu]; a second call empties the stack and finishes. If times exceeds the stack
     * size, pop throws EmptyStackException and the catch finishes the activity. A times of 0 just
     * redisplays the current top.
     */
    public void removeFrag(int times){
        try {
            for(int i=0; i<times; i++)
                fragmentStack.pop();
            if (fragmentStack.size() == 0)
                finish();
            else
                displayView(fragmentStack.lastElement(), null);
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    /**
     * Last step of the service chain: the download whose response is parsed in onSuccess by
     * ParseData.parseSyncData.
     */
    void getServiceSync(){
        apiCall("JCBGlobal/GetSynDataForApp", RequestParams.getInstance().getSyncParams());
    }

    /**
     * Sales download; its response is parsed in onSuccess by ParseData.parseSalesSyncData. It ends
     * the sales path and is also called directly by completeSync.
     */
    void getSalesSync(){
        apiCall("JCBSalesServices/GetSynDataForApp", RequestParams.getInstance().getSalesSyncParams());
    }

    /**
     * First step of the service upload chain: expense, service lead, start/end job, final job
     * details, then the service download. Each step skips straight to the next when its
     * RequestParams getter returns null. Otherwise it calls the API, and onSuccess starts the next
     * step after the response. Example: with no pending expenses or service leads but pending job
     * starts, this falls through to submitStartEndJob. That method calls the API, and the response
     * branch then calls submitFinalJobDetails.
     */
    void submitExpense(){
        if(RequestParams.getInstance().getAllExpense() !=null) {
            apiCall("JCBService/InsertExpenseApllication", RequestParams.getInstance().getAllExpense());
        } else {
            submitServiceLead();
        }
    }

    /**
     * Uploads pending enquiries when RequestParams has any; otherwise it goes straight to the
     * sales download. After an upload, onSuccess calls getSalesSync.
     */
    void submitEnquiryEntry(){
        if(RequestParams.getInstance().getAllEnquiryEntry() !=null) {
            apiCall("JCBSalesServices/InsertNewSalesLead", RequestParams.getInstance().getAllEnquiryEntry());
        } else {
            getSalesSync();
        }
    }

    /**
     * Second link of the service chain. A null getter result falls through to submitStartEndJob
     * immediately.
     */
    void submitServiceLead(){
        if(RequestParams.getInstance().getAllServiceLead() !=null) {
            apiCall("JCBService/InsertNewServiceLead", RequestParams.getInstance().getAllServiceLead());
        } else {
            submitStartEndJob();
        }
    }

    /**
     * Third link. A null getter result falls through to submitFinalJobDetails immediately.
     */
    void submitStartEndJob(){
        if(RequestParams.getInstance().getAllStartEndJob() !=null) {
            apiCall("JCBService/InsertStartEndJob", RequestParams.getInstance().getAllStartEndJob());
        } else {
            submitFinalJobDetails();
        }
    }

    /**
     * Last upload link. A null getter result goes straight to the service download.
     */
    void submitFinalJobDetails(){
        if(RequestParams.getInstance().getAllFinalJobData() !=null) {
            apiCall("JCBService/InsertJobDetailFinal", RequestParams.getInstance().getAllFinalJobData());
        } else {
            getServiceSync();
        }
    }



    /**
     * Dispatches by apiName against independent, case-insensitive checks; only one branch matches
     * a given call. Each upload branch continues the chain even when parsing the body fails,
     * because its JSONException is caught before the next step runs. A null response takes the
     * else path: timeout() and the base handler run, but no further step starts, so the chain
     * stops there.
     */
    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try{
                // The expense response is applied to local rows only when MessageCode is
                // PARTIAL_INSERTED or CREATED. A missing MessageCode or Data field throws
                // JSONException, which skips the database update but still lets the next step run.
                if(apiName.equalsIgnoreCase("JCBService/InsertExpenseApllication")){
                    DebugLog.showLogCat("SUBMIT_EXPENSE Response", ""+response.toString());
                    try {
                        int msgCode = response.getInt("MessageCode");
                        if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                            JSONArray responseData = response.getJSONArray("Data");
                            List<String> id = new ArrayList<>();
                            String inQuery = "(";
                            // Collects each Id whose Status is 1 or 0 into one list, adding one
                            // "?," placeholder per id; entries with any other Status are skipped.
                            // Example: statuses [1, 0, 2] with Ids 4, 5, 6 collect ids ["4", "5"]
                            // and build "(?,?,".
                            for(int i=0; i< responseData.length(); i++){
                                JSONObject j1 = responseData.getJSONObject(i);
                                if(j1.getInt("Status") == 1){
                                    id.add(""+j1.getInt("Id"));
                                    inQuery = inQuery + "?,";
                                }
                                if(j1.getInt("Status") == 0){
                                    id.add(""+j1.getInt("Id"));
                                    inQuery = inQuery + "?,";
                                }
                            }

                            // The guard prevents an empty list from turning "(" into ")" after the
                            // trim below.
                            if(id.size() != 0){
                                // Drops the trailing comma and closes the list, so "(?,?," becomes
                                // "(?,?)", one placeholder per id passed alongside.
                                inQuery = inQuery.substring(0, inQuery.length() - 1) + ")";
                                String[] submitId = id.toArray(new String[id.size()]);
                                AppControl.getInstance().getAppDatabase().updateExpenseDataSubmit(submitId, inQuery);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The base handler runs and the next upload step starts whether or not any
                    // rows were marked.
                    super.onSuccess(response, apiName);
                    submitServiceLead();
                }

                // Same pattern for service leads, marking rows through updateServiceLeadDataSubmit
                // before moving on to start/end jobs.
                if(apiName.equalsIgnoreCase("JCBService/InsertNewServiceLead")){
                    DebugLog.showLogCat("SUBMIT_SERVICE_LEAD Response", ""+response.toString());
                    try {
                        int msgCode = response.getInt("MessageCode");
                        if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                            JSONArray responseData = response.getJSONArray("Data");
                            List<String> id = new ArrayList<>();
                            String inQuery = "(";
                            for(int i=0; i< responseData.length(); i++){
                                JSONObject j1 = responseData.getJSONObject(i);
                                if(j1.getInt("Status") == 1){
                                    id.add(""+j1.getInt("Id"));
                                    inQuery = inQuery + "?,";
                                }
                                if(j1.getInt("Status") == 0){
                                    id.add(""+j1.getInt("Id"));
                                    inQuery = inQuery + "?,";
                                }
                            }

                            if(id.size() != 0){
                                inQuery = inQuery.substring(0, inQuery.length() - 1) + ")";
                                String[] submitId = id.toArray(new String[id.size()]);
                                AppControl.getInstance().getAppDatabase().updateServiceLeadDataSubmit(submitId, inQuery);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    super.onSuccess(response, apiName);
                    submitStartEndJob();
                }

                // Same pattern for job start/end records, marking rows through
                // updateStartEndJobSubmit before moving on to final job details.
                if(apiName.equalsIgnoreCase("JCBService/InsertStartEndJob")){
                    DebugLog.showLogCat("SUBMIT_START_END_JOB Response", ""+response.toString());
                    try {
                        int msgCode = response.getInt("MessageCode");
                        if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                            JSONArray responseData = response.getJSONArray("Data");
                            List<String> id = new ArrayList<>();
                            String inQuery = "(";
                            for(int i=0; i< responseData.length(); i++){
                                JSONObject j1 = responseData.getJSONObject(i);
                                if(j1.getInt("Status") == 1){
                                    id.add(""+j1.getInt("Id"));
                                    inQuery = inQuery + "?,";
                                }
                                if(j1.getInt("Status") == 0){
                                    id.add(""+j1.getInt("Id"));
                                    inQuery = inQuery + "?,";
                                }
                            }

                            if(id.size() != 0){
                                inQuery = inQuery.substring(0, inQuery.length() - 1) + ")";
                                String[] submitId = id.toArray(new String[id.size()]);
                                AppControl.getInstance().getAppDatabase().updateStartEndJobSubmit(submitId, inQuery);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    super.onSuccess(response, apiName);
                    submitFinalJobDetails();
                }

                // Final job details keep Status 1 and Status 0 ids in separate lists, each with
                // its own placeholder string, and pass each list to updateFinalJobSubmit in its
                // own call.
                if(apiName.equalsIgnoreCase("JCBService/InsertJobDetailFinal")){
                    DebugLog.showLogCat("SUBMIT_JOB_LAST Response", ""+response.toString());
                    try {
                        int msgCode = response.getInt("MessageCode");
                        if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                            JSONArray responseData = response.getJSONArray("Data");
                            List<String> id = new ArrayList<>();
                            List<String> id2 = new ArrayList<>();
                            String inQuery = "(";
                            String inQuery2 = "(";
                            for(int i=0; i< responseData.length(); i++){
                                JSONObject j1 = responseData.getJSONObject(i);
                                if(j1.getInt("Status") == 1){
                                    id.add(""+j1.getInt("Id"));
                                    inQuery = inQuery + "?,";
                                }
                                if(j1.getInt("Status") == 0){
                                    id2.add(""+j1.getInt("Id"));
                                    inQuery2 = inQuery2 + "?,";
                                }
                            }
                            // Example: statuses [1, 0, 1] with Ids 7, 8, 9 give ids ["7", "9"]
                            // with "(?,?)" and ids2 ["8"] with "(?)"; the two lists are marked one
                            // after the other.
                            if(id.size() != 0){
                                inQuery = inQuery.substring(0, inQuery.length() - 1) + ")";
                                String[] submitId = id.toArray(new String[id.size()]);
                                AppControl.getInstance().getAppDatabase().updateFinalJobSubmit(submitId, inQuery);
                            }
                            if(id2.size() != 0){
                                inQuery2 = inQuery2.substring(0, inQuery2.length() - 1) + ")";
                                String[] submitId = id2.toArray(new String[id2.size()]);
                                AppControl.getInstance().getAppDatabase().updateFinalJobSubmit(submitId, inQuery2);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    super.onSuccess(response, apiName);
                    // The service upload chain ends here by starting the service download.
                    getServiceSync();
                }

                // For sales leads only Status 1 ids are collected; entries with any other Status
                // are left unmarked in the local database.
                if(apiName.equalsIgnoreCase("JCBSalesServices/InsertNewSalesLead")){
                    DebugLog.showLogCat("APP_SALES_INSERT_LEAD Response", ""+response.toString());
                    try {
                        int msgCode = response.getInt("MessageCode");
                        if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                            JSONArray responseData = response.getJSONArray("Data");
                            List<String> id = new ArrayList<>();
                            String inQuery = "(";
                            for(int i=0; i< responseData.length(); i++){
                                JSONObject j1 = responseData.getJSONObject(i);
                                if(j1.getInt("Status") == 1){
                                    id.add(""+j1.getInt("Id"));
                                    inQuery = inQuery + "?,";
                                }
                            }
                            if(id.size() != 0){
                                inQuery = inQuery.substring(0, inQuery.length() - 1) + ")";
                                String[] submitId = id.toArray(new String[id.size()]);
                                AppControl.getInstance().getAppDatabase().updateEnquiryDataSubmit(submitId, inQuery);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    super.onSuccess(response, apiName);
                    // After the enquiry upload the sales download always follows, even if the body
                    // could not be parsed.
                    getSalesSync();
                }

                // Job-list response from the type-2 or action-2 launch paths. It is parsed through
                // ParseData, sync is refreshed, and no further request starts.
                if(apiName.equalsIgnoreCase("JCBGlobal/GetJobDetailList")) {
                    DebugLog.showLogCat("GET_SERVICE_CALLS Response", ""+response.toString());
                    ParseData.getInstance().parseServiceCallData(response);
                    super.onSuccess(response, apiName);
                    sync = AppControl.getInstance().getAppPreference().getAppSyncStatus();

                }

                // Sales download response. After parsing, sync is re-read from preferences so the
                // next menu tap sees the new status.
                if (apiName.equalsIgnoreCase("JCBSalesServices/GetSynDataForApp")) {
                    try {
                        DebugLog.showLogCat("Sync Response", "" + response.toString());
                        ParseData.getInstance().parseSalesSyncData(response);
                        super.onSuccess(response, apiName);
                        sync = AppControl.getInstance().getAppPreference().getAppSyncStatus();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Service download response, the end of the service chain. The result dialog comes
                // later through the listener callbacks.
                if(apiName.equalsIgnoreCase("JCBGlobal/GetSynDataForApp")) {
                    try {
                        DebugLog.showLogCat("Sync Response", ""+response.toString());
                        ParseData.getInstance().parseSyncData(response);
                        super.onSuccess(response, apiName);
                        sync = AppControl.getInstance().getAppPreference().getAppSyncStatus();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        else {
            // A null response stops any chain in progress because no next step is called.
            timeout();
            super.onSuccess(response, apiName);
        }
    }






    /**
     * Shows a one-button success dialog unless the activity is finishing. If the current intent's
     * type extra is 2, dismissing the dialog also opens the service calls screen.
     */
    @Override
    public void onSyncParseSuccess() {
       try {
            if (!isFinishing()) {
                final AppAlertDialog appAlertDialog = new AppAlertDialog(this);
                appAlertDialog.setDialog(getResources().getString(R.string.alert), "App has been synchronized successfully!");
                appAlertDialog.show2Buttons(false);
                appAlertDialog.show();
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        appAlertDialog.dismiss();
                        // The type extra can change after launch, because onNewIntent copies it
                        // from each new intent into this activity's intent.
                        if (getIntent().getIntExtra("type", 0) == 2) {
                            displayView(fragmentMyServiceCalls, null);

                        }
                    }
                });

            }
       }catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Returns early when the activity is finishing; otherwise it shows a one-button failure dialog
     * whose button only dismisses it.
     */
    @Override
    public void onSyncParseError() {
        if (isFinishing())
            return;
        final AppAlertDialog appAlertDialog = new AppAlertDialog(this);
        appAlertDialog.setDialog(getResources().getString(R.string.alert), "Opps! Data Synchronization has been failed, please try again. If problem persist, contact administrator or support.");
        appAlertDialog.show2Buttons(false);
        appAlertDialog.show();
        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                appAlertDialog.dismiss();
            }
        });
    }

    /**
     * true requests portrait and false requests landscape; there is no way back to an unspecified
     * orientation here.
     */
    public void setOrientation(boolean orientation){
        if(orientation)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Sets a repeating wake-up alarm from now on the wall clock, firing the AlarmReceiver
     * broadcast every AppConstants.LOCATION_API_INTERVAL milliseconds. The PendingIntent uses
     * request code 0 and no flags.
     */
    public void locationAlarmService(){
        Log.e("====","===locationAlarmService");

        Intent notificationIntent = new Intent(this, AlarmReceiver.class);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(this, 0, notificationIntent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                AppConstants.LOCATION_API_INTERVAL, pendingIntent);
    }

    public void locationAlarmServiceCancel(){
        try{
            Log.e("====","===locationAlarmServiceCancel");

            // Rebuilds a PendingIntent for the same receiver with the same request code.
            // AlarmManager.cancel matches alarms by intent equality, so this one cancels the alarm
            // set by locationAlarmService.
            Intent intent = new Intent(this, AlarmReceiver.class);
            PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);

            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(sender);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Uses an inexact, non-waking elapsed-time alarm for OfflineSubmitReceiver. A trigger time of
     * 0 is already in the past, so the first delivery comes soon, and repeats follow about every 4
     * × INTERVAL_HOUR = 14,400,000 ms. Setting an alarm with an equal PendingIntent replaces the
     * existing one, so each onCreate call does not add another. It shares request code 0 with the
     * location alarm, but the receiver classes differ, so the two PendingIntents are distinct.
     */
    private void offlineDataAlarmService(){
        Intent notificationIntent = new Intent(this, OfflineSubmitReceiver.class);
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, 0L,
                4 * AlarmManager.INTERVAL_HOUR, pendingIntent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
            try{
                // Only the "type" extra is copied into the activity's own intent; the action and
                // other extras of the new intent are not. A new intent without "type" writes 0,
                // which clears an earlier 1 or 2 before onResume reads it.
                getIntent().putExtra("type",intent.getIntExtra("type",0));
            }catch (Exception e){
                e.printStackTrace();
            }
    }

    @Override
    public void onResume() {
        // Runs on every resume, not only after a launch, so the screen named by the type extra is
        // shown each time the activity returns to the foreground.
        super.onResume();
        Log.e("====","onResume");
          // Type 1 shows the message board. Re-showing the same instance while it is on top adds
          // no stack entry.
          if (getIntent().getIntExtra("type",0) == 1) {
            displayView(fragmentMsgBoard, null);
       }

          // Type 2 shows the dashboard and requests the job list again. This repeats on each
          // resume until a new intent changes the type extra.
          if (getIntent().getIntExtra("type",0) == 2) {
              updateTitle("Dashboard");
              displayView(fragmentDashboard, null);
              apiCall("JCBGlobal/GetJobDetailList", RequestParams.getInstance().getServiceCallParams());
          }
    }
}
