/*
 * Tests of signing in and of what follows a login: the first screen and drawer each role reaches,
 * the login form's checks, offline login against the last successful credentials, a dealer
 * principal's choice of the sales or service app, upload of the push token, and what tapping a
 * notification opens. Each test drives LoginActivity and MainActivity under Robolectric and checks
 * toasts, dialogs, stored preferences, the local database and rows on the test server. Within a
 * test the order of steps matters: network(null) takes the device offline and returns the earlier
 * NetworkInfo so that a later network(net) can restore it, and settle() must run before a screen
 * or toast is read.
 */
package com.galretix.jcbindia.session;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.galretix.fcm.AppMessagingService;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.FragmentMenu;
import com.galretix.jcbindia.LoginActivity;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.calls.FragmentMyServiceCalls;
import com.galretix.jcbindia.dashboard.FragmentDashboard;
import com.galretix.jcbindia.db.AppDatabase;
import com.galretix.jcbindia.msg.FragmentMsgBoard;
import com.galretix.jcbindia.profile.FragmentProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static com.galretix.jcbindia.sales.LeadsTest.lookUp;
import static com.galretix.jcbindia.sales.SalesScreens.pick;
import static com.galretix.jcbindia.sales.SalesScreens.spin;
import static com.galretix.jcbindia.sales.SalesScreens.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobsTest extends SessionTest {

    /** A login that starts no MainActivity. */
    static LoginActivity refused(String user, String password) {
        // Checks only that no activity was started; the caller reads the toast or dialog that
        // explains the refusal.
        LoginActivity login = launch();
        submitLogin(login, user, password);
        assertNull(shadowOf(login).getNextStartedActivity());
        return login;
    }

    @Test
    public void eachRoleFamilyReachesItsFirstScreen() {
        MainActivity md = login("md");
        assertTrue(screen(md) instanceof FragmentMenu);
        // The md role gets a three-entry drawer and the menu as its first screen.
        assertEquals("Dashboard,Message Board,Support,", drawer(md));


        MainActivity svc = login("dsesvc");
        // A service user's first login opens the profile; after a successful sync, logging in
        // again as the same user lands on the menu instead.
        assertTrue(screen(svc) instanceof FragmentProfile);
        menu(svc, "Sync");
        assertTrue(dialogText().contains("App has been synchronized successfully!"));
        assertTrue(screen(login("dsesvc")) instanceof FragmentMenu);

        // another user: the stored data is wiped and the profile comes first again
        assertTrue(screen(login("dsesales")) instanceof FragmentProfile);
        // The dsesales login stores role id 12 and the "sales" app type, and the job statuses
        // synced for dsesvc are gone.
        assertEquals(12, AppControl.getInstance().getAppPreference().getRoleId());
        assertEquals("sales", AppControl.getInstance().getAppPreference().getAppType());
        assertEquals(0, db().getJobStatus().size());

        // The guest account gets past the server call but is shown an authorization dialog and no
        // MainActivity.
        refused("guest", "guest@123");
        assertTrue(dialogText().contains("You are not authorized for mobile application"));
    }

    @Test
    public void formChecksAndServerRejection() {
        LoginActivity login = launch();
        // The version label is read from the whole window's text.
        assertTrue(text(login.getWindow().getDecorView()).contains("Version 12-2.0"));
        submitLogin(login, "", "x");
        assertEquals("Please enter username.", toast());
        submitLogin(login, "dsesvc", "");
        assertEquals("Please enter password.", toast());
        // The username still holds "dsesvc" from the previous submit, so with both fields filled
        // the terms checkbox is what gets checked next.
        type(login, R.id.editTextPassword, "dsesvc@123");
        ((android.widget.CheckBox) login.findViewById(R.id.checkBoxTerms)).setChecked(false);
        tap(login, R.id.buttonLogin);
        assertEquals("Please accept terms and conditions.", toast());
        refused("dsesvc", "wrong");
        assertEquals("Invalid username or password", toast());
        // A failed login leaves user id 0 in the preferences.
        assertEquals(0, AppControl.getInstance().getAppPreference().getUserId());

        // one missing permission is asked for, and once all are granted the form is checked
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        submitLogin(login, "", "dsesvc@123");
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        // Request code 3 is what the activity used, and the same code is fed back below.
        assertEquals(3, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zeroed int array means PERMISSION_GRANTED for every requested permission, since that
        // constant is 0.
        login.onRequestPermissionsResult(3, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        settle();
        // Once the permissions are granted, the form check runs and finds the blank username.
        assertEquals("Please enter username.", toast());
    }

    @Test
    public void offlineLoginTakesTheLastCredentials() {
        // Goes offline; net holds the previous network so it can be restored two steps later.
        NetworkInfo net = network(null);
        refused("dsesvc", "dsesvc@123");
        assertEquals("You need to at least login once to use the app offline.", toast());
        network(net);
        login("dsesvc");
        network(null);
        // Offline, both a wrong password and a different user are refused with the same toast.
        refused("dsesvc", "dsesvc@12");
        assertEquals("Wrong username or password.", toast());
        refused("dsesvc2", "dsesvc2@123");
        assertEquals("Wrong username or password.", toast());
        LoginActivity login = launch();
        // The login screen prefills the last username but not the password, and the plain password
        // is not among the values stored in the "app_preference" file.
        assertEquals("dsesvc", ((TextView) login.findViewById(R.id.editTextUserName)).getText().toString());
        assertEquals("", field(login, R.id.editTextPassword));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", 0).getAll().containsValue("dsesvc@123"));
        submitLogin(login, "dsesvc", "dsesvc@123");
        // Offline login with the last good credentials starts MainActivity at the profile screen.
        assertTrue(screen(next(login, MainActivity.class)) instanceof FragmentProfile);
    }

    @Test
    public void dealerPrincipalChoosesSalesOrService() {
        MainActivity main = login("dp");
        // Before choosing sales or service, the dp user's drawer has no entries.
        assertEquals("", drawer(main));
        screen(main).getView().findViewById(R.id.buttonSales).performClick();
        settle();
        assertEquals("sales", AppControl.getInstance().getAppPreference().getAppType());
        assertTrue(screen(main) instanceof FragmentMenu);
        assertEquals("Profile,Dashboard,Create Lead,Message Board,Settings,Sync,Support,", drawer(main));
        assertEquals("Dashboard\nCreate Lead\nMessage Board\n", text(screen(main).getView()));
        menu(main, "Sync");
        assertTrue(dialogText().contains("App has been synchronized successfully!"));
        AppDatabase db = db();
        // A sales sync fills the titles master with more than one entry but no job statuses.
        assertTrue(db.getPOJOTitles().size() > 1);
        assertEquals(0, db.getJobStatus().size());

        main = login("dp");
        screen(main).getView().findViewById(R.id.buttonService).performClick();
        settle();
        assertEquals("service", AppControl.getInstance().getAppPreference().getAppType());
        assertEquals("Profile,Dashboard,New Leads,Message Board,Settings,Sync,Support,", drawer(main));
        assertEquals("Dashboard\nNew Leads\nMessage Board\n", text(screen(main).getView()));
        main.findViewById(R.id.imageViewSync).performClick();
        settle();
        assertTrue(dialogText().contains("App has been synchronized successfully!"));
        // The service sync fills job statuses and leaves only one title.
        assertTrue(db.getJobStatus().size() > 0);
        assertEquals(1, db.getPOJOTitles().size());
        // Through New Leads the service app creates a sales lead; lookUp enters the mobile number
        // before the form is filled in.
        menu(main, "New Leads");
        click(main, R.id.linearLayoutLead1);
        lookUp(main, "9876501234");
        spin(main, R.id.spinnerTitle, "Mr.");
        type(main, R.id.extProspectName, "Ravi Kumar");
        pick(main, R.id.textViewProductCategory, "Excavator");
        pick(main, R.id.textViewProductSubCategory, "Tracked Excavator");
        pick(main, R.id.textViewProduct, "EX-210 Excavator");
        type(main, R.id.extQuantity, "1");
        submit(main);
        JSONObject lead = rows("Leads", "MobileNo", "9876501234").optJSONObject(0);
        // The stored lead carries the dp user's employee id 1005 and dealer 101.
        assertEquals("1005|101", lead.optString("CreatedBy") + "|" + lead.optString("DealerId"));

        main = login("rgm");
        screen(main).getView().findViewById(R.id.buttonService).performClick();
        settle();
        // In service mode the rgm role gets a shorter drawer and only the Dashboard tile.
        assertEquals("Profile,Dashboard,Message Board,Settings,Sync,Support,", drawer(main));
        assertEquals("Dashboard\n", text(screen(main).getView()));
    }

    @Test
    public void pushTokenReachesTheServer() throws Exception {
        login("dsesvc");
        // Runs the services the login started, which is where the push token is obtained and sent.
        runStartedServices();
        String token = AppControl.getInstance().getAppPreference().getFCMTokenId();
        assertNotNull(token);
        // The server's Users row for employee 1001 holds the same token that was stored locally.
        assertEquals(token, rows("Users", "EmployeeID", 1001).getJSONObject(0).getString("FCMId"));
    }

    /** A message as the push host hands it to the app's messaging service; returns the intent its notification's tap sends. */
    static Intent push(int type, String title) {
        // The type goes into the payload as a string and is also the id under which the
        // notification is looked up below.
        Map<String, String> data = new HashMap<>();
        data.put("type", "" + type);
        data.put("title", title);
        data.put("text", "Tap to open");
        // The service is built and created directly, then handed the data map as a received
        // message.
        Robolectric.buildService(AppMessagingService.class).create().get().onMessageReceived(data);
        Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(type);
        assertEquals(title, shown.extras.getString(Notification.EXTRA_TITLE));
        // The PendingIntent's saved intent is what a tap would launch.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void notificationOpensBoardOrDashboard() throws Exception {
        syncedLogin("dsesvc");
        // Launching MainActivity with the intent from a type 1 notification opens the message
        // board.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push(1, "New message")).setup().get();
        settle();
        assertTrue(screen(main) instanceof FragmentMsgBoard);
        assertTrue(text(screen(main).getView()).contains("Monsoon Service Camp"));
        // Back from the board returns to the menu.
        main.onBackPressed();
        settle();
        assertTrue(screen(main) instanceof FragmentMenu);

        AppDatabase db = db();
        // One job is pending with status 0 until the server updates call 7001; a type 2 push then
        // opens the dashboard, syncs, and empties that list.
        assertEquals(1, db.getJobs(0).size());
        post("JCBService/UpdateJobStatus", new JSONObject().put("UserId", 1001).put("CallID", 7001));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, push(2, "Call 7001 accepted")).setup();
        settle();
        assertTrue(screen(c.get()) instanceof FragmentDashboard);
        assertEquals(0, db.getJobs(0).size());
        assertTrue(dialogText().contains("App has been synchronized successfully!"));
        // Dismissing the sync dialog moves on to the service calls list.
        ok();
        assertTrue(screen(c.get()) instanceof FragmentMyServiceCalls);

        // A running activity that receives the tap intent through newIntent routes to the board as
        // well.
        c.pause().newIntent(push(1, "New message")).resume();
        settle();
        assertTrue(screen(c.get()) instanceof FragmentMsgBoard);
    }
}
