/*
 * Login screen that checks runtime permissions and form input, then checks the credentials in one
 * of two ways. With a network it calls the ValidateWebLogin API. Offline it compares them with the
 * username and password saved in app preferences. A successful API response goes to
 * ParseData.parseLogin, after which the update flag and role id are read back from preferences.
 * These decide whether to prompt for an update, refuse the user, or set the app type, start the
 * FCM token service and open MainActivity. The base URL lives in app preferences and is rewritten
 * on resume and on switch changes, so later API calls use the chosen server.
 */
package com.galretix.jcbindia;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.galretix.fcm.AppInstanceIDListenerService;
import com.galretix.fcm.ServiceSendFCMToken;
import com.galretix.jcbindia.attendance.AlarmReceiver;
import com.galretix.jcbindia.crash_report.CustomisedExceptionHandler;
import com.galretix.jcbindia.db.AppDatabase;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ParseData;
import com.galretix.util.RequestParams;
import com.galretix.util.RoleId;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.StatusCode;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Credential inputs; their text is always trimmed before validation, the API call and the
     * offline comparison.
     */
    EditText etUsername, etPassword;
    /**
     * SystemClock.elapsedRealtime of the last accepted login tap. Starting at 0 lets the first tap
     * through unless the device booted under a second ago.
     */
    public long mLastClickTime = 0;
    Button buttonLogin;

    /**
     * Must be checked before get_login will go further.
     */
    CheckBox cbTerms;
    TextView tvTerms, txtAppVersion;
    /**
     * Test-mode server selector; its checked state picks LIVE_URL over TEST_URL when IS_LIVE is
     * false.
     */
    Switch simpleSwitch;
    /**
     * Single-button dialog built once in onCreate and reused to warn about the
     * always-finish-activities developer setting.
     */
    AppAlertDialog mandatoryFieldAlert;

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the stored URL always matches the build mode and switch.
        // Example: IS_LIVE false with the switch unchecked gives BASE + TEST_URL. With IS_LIVE
        // true the switch is never consulted. simpleSwitch is set in initViews during onCreate,
        // which runs before the first onResume.
        AppControl.getInstance().getAppPreference().setBaseURL(AppConstants.BASE + (AppConstants.IS_LIVE || simpleSwitch.isChecked() ? AppConstants.LIVE_URL : AppConstants.TEST_URL));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        final AppDatabase appDatabase = new AppDatabase(this);
        appDatabase.getPOJOListOfMappedDealer();

        // Replaces the process-wide default handler for uncaught exceptions each time this
        // activity is created, passing it a fixed directory path.
        Thread.setDefaultUncaughtExceptionHandler(new CustomisedExceptionHandler("/mnt/sdcard/"));

        initViews();
        int versionCode = 12;
        String versionName = "2.0";
        // Label built from the two local values, e.g. "Version 12-2.0".
        txtAppVersion.setText("Version " + versionCode + "-" + versionName);

        // Pre-fills the last stored username. Nothing is set when none has been saved.
        if (AppControl.getInstance().getAppPreference().getAppUsername() != null) {
            etUsername.setText(AppControl.getInstance().getAppPreference().getAppUsername());
        }

        // Started on every creation of this screen, before any login attempt.
        Intent intent = new Intent(LoginActivity.this, AppInstanceIDListenerService.class);
        startService(intent);


        // In test builds the switch keeps its layout space but is invisible, and the URL starts on
        // the test server. In live builds it is removed with GONE and onResume always selects
        // LIVE_URL.
        if (!AppConstants.IS_LIVE) {
            simpleSwitch.setVisibility(View.INVISIBLE);
            AppControl.getInstance().getAppPreference().setBaseURL(AppConstants.BASE + AppConstants.TEST_URL);

            // Toggling rewrites the stored base URL at once, so the next API call goes to the
            // newly chosen server without waiting for onResume.
            simpleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.e("Switch State=", "" + isChecked);
                    if (isChecked) {
                        AppControl.getInstance().getAppPreference().setBaseURL(AppConstants.BASE + AppConstants.LIVE_URL);
                    } else {
                        AppControl.getInstance().getAppPreference().setBaseURL(AppConstants.BASE + AppConstants.TEST_URL);
                    }


                }
            });
        } else {
            simpleSwitch.setVisibility(View.GONE);
        }


        mandatoryFieldAlert = new AppAlertDialog(LoginActivity.this);
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });
    }

    /**
     * Must run before any view field is used; onResume and onCreate both depend on simpleSwitch
     * and txtAppVersion being bound here.
     */
    private void initViews() {
        etUsername = (EditText) findViewById(R.id.editTextUserName);
        etPassword = (EditText) findViewById(R.id.editTextPassword);
        buttonLogin = (Button) findViewById(R.id.buttonLogin);
        buttonLogin.setOnClickListener(this);
        cbTerms = (CheckBox) findViewById(R.id.checkBoxTerms);
        tvTerms = (TextView) findViewById(R.id.textViewReadTerms);
        txtAppVersion = (TextView) findViewById(R.id.txtAppVersion);
        simpleSwitch =  findViewById(R.id.simpleSwitch);
        tvTerms.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A new terms dialog is built on each tap; its single button only dismisses it and does
        // not check cbTerms.
        if (v == tvTerms) {
            final AppAlertDialog appAlertDialog = new AppAlertDialog(LoginActivity.this);
            appAlertDialog.setDialog("JCB India - Terms ", "By clicking  \"Agree and Continue\" , I hereby agree and consent that  -   \n\nJCB may access my current location – provided by my mobile device using GPS or similar technologies – so that JCB can provide content that is more suitable to my location. For example, JCB may use information about the location of my device for certain calling features, contacts, business travel , work allocation & other features of this application related to JCB business. I am free to accept or block access to my location information. I can switch off access to my location at any time through my device settings. \n");
            appAlertDialog.show2Buttons(false);
            appAlertDialog.show();
            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    appAlertDialog.dismiss();
                }
            });
        }

        if (v == buttonLogin) {
            // ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }

            // Recorded only for accepted taps. Example: accepted at 5000 ms, tap at 5600 is
            // ignored and leaves the time at 5000, tap at 6100 is accepted.
            mLastClickTime = SystemClock.elapsedRealtime();
            // When the always-finish-activities developer setting is on, login is blocked and only
            // the explanation dialog is shown.
            if (isFinishActivitiesOptionEnabled(LoginActivity.this)) {

                mandatoryFieldAlert.setDialog(getResources().getString(R.string.dontKeepActivityEnabled), getResources().getString(R.string.dontKeepActivityEnabledMessage));
                mandatoryFieldAlert.show();
            } else {
                get_login();
            }
        }
    }

    /**
     * Gate for every login attempt. If any checked permission is missing, permissions are
     * requested with code 3 and nothing else happens. onRequestPermissionsResult calls back into
     * this method once all four are granted.
     */
    public void get_login() {
        if (ContextCompat.checkSelfPermission(LoginActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(LoginActivity.this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(LoginActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(LoginActivity.this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            }, 3);
        } else {
            // Checks run in order: username, password, terms. Only the first failure is shown.
            // Trimming makes whitespace-only input count as empty.
            if (etUsername.getText().toString().trim().length() == 0) {
                SnackToast.msgToast(LoginActivity.this, "Please enter username.");
            } else if (etPassword.getText().toString().trim().length() == 0) {
                SnackToast.msgToast(LoginActivity.this, "Please enter password.");
            } else if (cbTerms.isChecked() == false) {
                SnackToast.msgToast(LoginActivity.this, "Please accept terms and conditions.");
            } else {
                proceedNext();
            }
        }
    }

    /**
     * Chooses online or offline login. Online sends the trimmed credentials and the result arrives
     * later in onSuccess. Offline needs a stored user id and no pending update flag before the
     * saved credentials are compared.
     */
    void proceedNext() {
        if (AppControl.getInstance().isNetworkAvailable()) {
            apiCall("JCBEmployee/ValidateWebLogin", RequestParams.getInstance().getLoginParams(etUsername.getText().toString().trim(), etPassword.getText().toString().trim()));
        } else {
            // A user id of 0 is taken to mean no successful login has ever been stored on this
            // device.
            if (AppControl.getInstance().getAppPreference().getUserId() == 0) {
                SnackToast.msgToast(LoginActivity.this, "You need to at least login once to use the app offline.");
            } else if (AppControl.getInstance().getAppPreference().getAppUpdate()) {
                appUpdate();
            } else {
                try {
                    // Username match ignores case; the password check is delegated to the
                    // preference object. With no stored username, equalsIgnoreCase on null throws
                    // and the catch shows the login-once message.
                    if (AppControl.getInstance().getAppPreference().getAppUsername().equalsIgnoreCase(etUsername.getText().toString().trim()) && AppControl.getInstance().getAppPreference().isAppPassword(etPassword.getText().toString().trim())) {
                        Intent i = new Intent(LoginActivity.this, MainActivity.class);
                        // Both the offline and the online success paths open MainActivity with
                        // type 3 and finish this screen, so Back does not return to login.
                        i.putExtra("type", 3);
                        startActivity(i);
                        finish();
                    } else {
                        SnackToast.msgToast(LoginActivity.this, "Wrong username or password.");
                    }
                } catch (Exception e) {
                    SnackToast.msgToast(LoginActivity.this, "You need to at least login once to use the app offline.");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Request code 3 is the one used in get_login.
        switch (requestCode) {
            case 3: {
                // All four results must be granted. An empty result array, as when the request is
                // interrupted, falls to the permission toast and does not retry.
                if (grantResults.length >= 4
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED
                        && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    get_login();
                } else {
                    SnackToast.permissionToast(LoginActivity.this);
                }
            }
            break;
        }
    }

    /**
     * AlarmManager.cancel removes any pending alarm whose PendingIntent matches this one, meaning
     * the same AlarmReceiver component and request code 0.
     */
    public void locationAlarmServiceCancel() {
        Log.e("====", "=login==locationAlarmServiceCancel");
        Intent intent = new Intent(LoginActivity.this, AlarmReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(LoginActivity.this, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                // If MessageCode or Message is missing, msgCode stays 0 and msg stays null, so the
                // reply is handled as a failed login showing a null message.
                int msgCode = 0;
                String msg = null;
                try {
                    msgCode = response.getInt("MessageCode");
                    msg = response.getString("Message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the login API is handled here; replies for other API names go straight to
                // the superclass.
                if (apiName.equalsIgnoreCase("JCBEmployee/ValidateWebLogin")) {
                    DebugLog.showLogCat("Login Response", response.toString() + "");
                    if (msgCode == StatusCode.FOUND) {
                        // Receives the trimmed credentials. The update flag and role id checked
                        // next are read from preferences after this call.
                        ParseData.getInstance().parseLogin(LoginActivity.this, response, etUsername.getText().toString().trim(), etPassword.getText().toString().trim());

                        // In either build mode a pending update stops the flow here with the
                        // update prompt, before any role check, and still forwards the reply to
                        // the superclass.
                        if (AppConstants.IS_LIVE) {
                            if (AppControl.getInstance().getAppPreference().getAppUpdate()) {
                                appUpdate();
                                super.onSuccess(response, apiName);
                                return;
                            }
                        } else {
                            if (AppControl.getInstance().getAppPreference().getAppUpdate()) {
                                appUpdate();
                                super.onSuccess(response, apiName);
                                return;
                            }
                        }

                        // Allow-list of thirteen role ids. Any other role gets the not-authorized
                        // alert and stays on this screen, with no service started.
                        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSM_SERVICE
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_AM
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_RM
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_NLS
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SALES
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSM_SALES
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_ASM
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_RPM
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_RGM
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DP
                                && AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_MD) {
                            final AppAlertDialog appAlertDialog = new AppAlertDialog(LoginActivity.this);
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), "You are not authorized for mobile application");
                            appAlertDialog.show2Buttons(false);
                            appAlertDialog.show();
                            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                                @Override
                                public void onButton1Click() {
                                    appAlertDialog.dismiss();
                                }
                            });
                        } else {
                            // Sets the app type from the role. The six service roles give
                            // "service" and DSE_SALES, DSM_SALES, ASM and RPM give "sales". RGM,
                            // DP and MD set neither, so any app type already stored is kept.
                            if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SERVICE_JCB
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SERVICE
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_AM
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RM
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_NLS) {
                                AppControl.getInstance().getAppPreference().setAppType("service");
                            } else if (AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSE_SALES
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_DSM_SALES
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_ASM
                                    || AppControl.getInstance().getAppPreference().getRoleId() == RoleId.ROLE_RPM) {
                                AppControl.getInstance().getAppPreference().setAppType("sales");
                            }

                            // Sends the FCM token in the background, tagged with type "fcm",
                            // before MainActivity opens.
                            Intent fcmService = new Intent(LoginActivity.this, ServiceSendFCMToken.class);
                            fcmService.putExtra("type", "fcm");
                            startService(fcmService);

                            Intent i = new Intent(LoginActivity.this, MainActivity.class);
                            i.putExtra("type", 3);
                            startActivity(i);
                            finish();
                        }
                    } else {
                        // Any MessageCode other than FOUND shows the server's Message text as a
                        // toast.
                        SnackToast.msgToast(LoginActivity.this, msg);
                    }
                }
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * Non-cancelable prompt: touching outside and Back are both disabled, so the only way out is
     * the button, which opens the store listing.
     */
    void appUpdate() {
        final AppAlertDialog appAlertDialog = new AppAlertDialog(LoginActivity.this);
        appAlertDialog.setCanceledOnTouchOutside(false);
        appAlertDialog.setCancelable(false);
        appAlertDialog.setDialog(getResources().getString(R.string.alert), "Please update the application.");
        appAlertDialog.show2Buttons(false);
        appAlertDialog.show();
        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                installApp();
                appAlertDialog.dismiss();
            }
        });
    }

    /**
     * Opens the app's store listing with ACTION_VIEW. If no activity can handle it, the exception
     * is caught and logged and nothing else happens.
     */
    void installApp() {
        try {
            String downloadUrl = "https://play.google.com/store/apps/details?id=com.galretix.jcbindia&hl=en";
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the always-finish-activities developer setting from Settings.System before API 17 and
     * from Settings.Global from 17 on. An absent value defaults to 0, giving false.
     */
    public boolean isFinishActivitiesOptionEnabled(Context context) {
        boolean result;
        if (Build.VERSION.SDK_INT < 17) {
            result = Settings.System.getInt(context.getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0) == 1;
        } else {
            result = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1;
        }
        return result;
    }

    private void showDeveloperOptionsScreen() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // FLAG_ACTIVITY_NO_HISTORY keeps the settings screen off the back stack once the user
        // leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }


}
