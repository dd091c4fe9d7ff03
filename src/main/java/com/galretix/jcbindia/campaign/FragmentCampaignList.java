/*
 * Lets the user pick a campaign and then a machine from lists in the local app database, shows
 * that machine's customer, and on check-in resolves an address for the stored frame location
 * before opening FragmentStartCampaign with a JSON check-in payload. The list dialog listeners set
 * shared fields (campaignId, machineId, targetId, customerMobile), and the check-in and navigation
 * code later read them. Check-in first tries the device Geocoder (LocationAsync), then an online
 * geocoding request (XLocationAsync) when no address was found and a network is up; these paths
 * call saveOffline, which builds the payload and calls goToNext. A separate Download path fetches
 * a material file into external storage with a progress dialog, over TLS with a socket factory
 * built from a bundled certificate when live and https, and opens it by file extension.
 */
package com.galretix.jcbindia.campaign;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.attendance.LocationFrontService;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.search.ListSearchDialog;
import com.galretix.ui.search.ListSearchDialog2;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.ui.search.OnListSearchDialogSelectedListener;
import com.galretix.util.AppConstants;
import com.galretix.util.RequestParams;
import com.galretix.util.netwrok.NetworkCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for the campaign, machine, download and check-in views,
 * telling them apart by identity in onClick.
 */
public class FragmentCampaignList extends BaseFragment implements View.OnClickListener {

    /**
     * Cached root view: onCreateView inflates and initialises only while this is null, so
     * returning to the fragment keeps the earlier selections and does not rebuild the dialogs or
     * restart the service.
     */
    View fragmentView;

    TextView textViewCampaigns;
    LinearLayout layMachine;
    TextView textViewMachineNo;
    LinearLayout layMachineCustomer;
    TextView textViewCustomerName;
    TextView textViewCustomerCode;
    TextView textViewCustomerMobile;
    TextView textViewCustomerInformation;
    Button buttonSubmit;

    /**
     * Filled from the database each time the campaign dialog opens.
     */
    ArrayList<ListSearchDialogPOJO> pojoCampaignListArrayList;
    /**
     * Filled from the database for the current campaignId each time the machine dialog opens.
     */
    ArrayList<ListSearchDialogPOJO> pojoCampaignMachineListArrayList;

    /**
     * String form of the position passed back by the campaign dialog, for example position 3 gives
     * "3"; null until a campaign is picked.
     */
    String campaignId;
    /**
     * String form of the position passed back by the machine dialog; used with the machine name to
     * look up targetId.
     */
    String machineId;
    /**
     * Read from the machine table by machine name and machineId; keys the customer lookups and is
     * sent in the check-in params and the bundle.
     */
    String targetId;
    /**
     * Raw mobile value from the database, kept apart from the view text because the view may show
     * "N.A" instead.
     */
    String customerMobile;

    /**
     * Built by saveOffline and read by goToNext; goToNext needs it set first.
     */
    JSONObject jsonObject;
    Bundle bundle;

    /**
     * One reusable single-button alert for every validation message; callers set its text with
     * setDialog and then call show.
     */
    AppAlertDialog mandatoryFieldAlert;

    /**
     * Read once when the view is created; null when the query threw. Submit checks it to refuse a
     * machine that already has an offline record.
     */
    ArrayList<POJOCampaignOffline> pojoCampaignOfflines;
    /**
     * Reset to false on every submit click before the offline list is scanned.
     */
    Boolean isOffline = false;

    @Override
    public void onResume() {
        // Runs on every return to the foreground, so the title is restored even after another
        // screen changed it.
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Campaign".toUpperCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (fragmentView == null) {
            // Inflated only once per fragment instance; later calls return the cached view.
            fragmentView = inflater.inflate(R.layout.fragment_fragment_campaign_list, container, false);
            ((MainActivity) getActivity()).toolbarEnable(false);
            ((MainActivity) getActivity()).showSync(false);

            initViews();

            // Created here rather than in initViews because it needs the activity and is shared by
            // onClick and downloadInformation.
            mandatoryFieldAlert = new AppAlertDialog(getActivity());
            mandatoryFieldAlert.show2Buttons(false);
            mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    mandatoryFieldAlert.dismiss();
                }
            });

            // Any failure reading the offline records leaves the list null, and the submit loop
            // then treats every machine as not yet submitted.
            try {
                pojoCampaignOfflines = AppControl.getInstance().getAppDatabase().getPOJOCampaignOffline();
            } catch (Exception e) {
                pojoCampaignOfflines = null;
                e.printStackTrace();
            }

            // Started only on the first inflation, not each time the fragment is shown again.
            getActivity().startService(new Intent(getActivity(), LocationFrontService.class)); //Start LocationFrontService
        }
        return fragmentView;
    }

    /**
     * Binds the views and sets their placeholder texts; onClick detects "nothing chosen yet" by
     * comparing the current text against these same placeholder strings.
     */
    private void initViews() {
        /*CAMPAIGNS*/
        textViewCampaigns = (TextView) fragmentView.findViewById(R.id.textViewCampaigns);
        textViewCampaigns.setOnClickListener(this);
        textViewCampaigns.setText(getResources().getString(R.string.select_campaign));

        /*MACHINE*/
        layMachine = (LinearLayout) fragmentView.findViewById(R.id.layMachine);
        textViewMachineNo = (TextView) fragmentView.findViewById(R.id.textViewMachineNo);
        textViewMachineNo.setOnClickListener(this);
        textViewMachineNo.setText(getResources().getString(R.string.select_machine_no));

        /*CUSTOMER*/
        layMachineCustomer = (LinearLayout) fragmentView.findViewById(R.id.layMachineCustomer);
        textViewCustomerName = (TextView) fragmentView.findViewById(R.id.textViewCustomerName);
        textViewCustomerCode = (TextView) fragmentView.findViewById(R.id.textViewCustomerCode);
        textViewCustomerMobile = (TextView) fragmentView.findViewById(R.id.textViewCustomerMobile);
        // Hidden, but still filled on machine selection, and its text is what goToNext passes on
        // as customerMobile.
        textViewCustomerMobile.setVisibility(View.GONE);
        textViewCustomerInformation = (TextView) fragmentView.findViewById(R.id.textViewCustomerInformation);
        textViewCustomerInformation.setOnClickListener(this);
        textViewCustomerInformation.setText("Download");

        // The shared button layout is relabelled as the check-in button for this screen.
        buttonSubmit = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonSubmit.setText(getString(R.string.button_check_in));
        buttonSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == textViewCampaigns) {
            getCampaignList();
        }

        if (v == textViewMachineNo) {
            // A campaign counts as chosen once its text no longer equals the placeholder, compared
            // ignoring case; the machine list cannot be filtered without it.
            if (!(textViewCampaigns.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_campaign)))) {
                getCampaignMachineList();
            } else {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select campaign name");
                mandatoryFieldAlert.show();
            }
        }

        if (v == buttonSubmit) {
            isOffline = false;

            // Validation runs in order: campaign, then machine, then the offline duplicate check,
            // so only the first missing item is reported.
            if (textViewCampaigns.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_campaign))) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select campaign name");
                mandatoryFieldAlert.show();
            } else if (textViewMachineNo.getText().toString().equalsIgnoreCase(getResources().getString(R.string.select_machine_no))) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select machine number");
                mandatoryFieldAlert.show();
            } else {
                // Each offline record's id is compared with the machine text ignoring case; for
                // example a record id "M-12" blocks a machine shown as "m-12". The null test in
                // the loop condition skips the scan when the offline query failed.
                for (int i = 0; pojoCampaignOfflines != null && i < pojoCampaignOfflines.size(); i++) {
                    if (pojoCampaignOfflines.get(i).getId().equalsIgnoreCase(textViewMachineNo.getText().toString())) {
                        isOffline = true;
                    }
                }

                // Check-in continues asynchronously; navigation to the next screen happens only
                // after the address lookup finishes.
                if (!isOffline) {
                    /*Get location*/
                    checkIn();
                } else {
                    mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "You have already submitted this campaign. Please synchronize your campaign.");
                    mandatoryFieldAlert.show();
                }
            }
        }

        if (v == textViewCustomerInformation) {
            downloadInformation();
        }
    }

    /** No material address reaches this screen, so it stays empty and Download fetches nothing. */
    String downloadUrl = "";
    String downloadDirectory = Environment.getExternalStorageDirectory().toString() + "/Acme/Downloads/";
    private ProgressDialog mProgressDialog;

    String type;

    public void downloadInformation() {

        if (!(textViewMachineNo.getText().toString().equalsIgnoreCase("Select"))) {
            if (downloadUrl.startsWith("http://")) {
                // The name is cut from the unescaped URL, so the saved file keeps its spaces and
                // ampersands; for a URL ending in "/files/Brochure Q1.pdf" the name is "Brochure
                // Q1.pdf".
                fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.length());
                // Escaping changes the field itself, so goToNext later passes the escaped form on
                // in the bundle.
                downloadUrl = downloadUrl.replace("&", "%26");
                downloadUrl = downloadUrl.replace(" ", "%20");

                Log.e("downloadUrl====", downloadUrl);
                Log.e("fileName====", fileName);

                File extStore = Environment.getExternalStorageDirectory();
                File myFile = new File(extStore.getAbsolutePath() + "/Acme/Downloads/" + fileName);
                // Text after the last dot; a name with no dot yields the whole name (index -1 plus
                // 1 is 0), for example "report" gives type "report", which matches no branch
                // below.
                type = fileName.substring(fileName.lastIndexOf('.') + 1, fileName.length());

                Log.e("type====", type);
                Log.e("file====", "" + myFile.exists());

                // A file already saved under the same name is opened directly instead of being
                // downloaded again.
                if (myFile.exists()) {
                    try {
                        // Any extension not listed here opens nothing and shows no message.
                        if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("png")) {
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse("file://" + myFile), "image/*");
                            startActivity(intent);
                        } else if (type.equalsIgnoreCase("pdf")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(myFile), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        } else if (type.equalsIgnoreCase("mp4")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("file://" + myFile));
                            intent.setDataAndType(Uri.parse("file://" + myFile), "video/mp4");
                            startActivity(intent);
                        } else if (type.equalsIgnoreCase("pptx") || type.equalsIgnoreCase("ppt")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(myFile), "application/vnd.ms-powerpoint");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        } else if (type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("doc")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(myFile), "application/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        } else if (type.equalsIgnoreCase("xlsx") || type.equalsIgnoreCase("xls")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(myFile), "application/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        } else if (type.equalsIgnoreCase("csv")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(myFile), "application/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the type, which lands here.
                        Toast.makeText(getActivity(), "Kindly install respective app for view.", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // fileName and type are already set in fields, so the task and its completion
                    // dialog reuse them.
                    startDownload(downloadUrl);
                }
            }
        } else {
            // Shown when the machine text is still "Select".
            mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Please select machine number");
            mandatoryFieldAlert.show();
        }
    }

    public void checkIn() {
        // Runs the device geocoding off the main thread; its onPostExecute continues the check-in
        // on the main thread.
        new LocationAsync().execute();
    }

    /**
     * Builds the payload only: it writes nothing to storage itself and passes straight on to
     * goToNext.
     */
    public void saveOffline(JSONObject obj) {
        Log.e("=====", "saveOffline()");
        jsonObject = new JSONObject();
        try {
            // TargetId here is the trimmed machine text as shown, not the targetId field, which
            // goes into the bundle separately.
            jsonObject.put("TargetId", textViewMachineNo.getText().toString().trim());

            jsonObject.put("CheckIn", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!AppConstants.IS_LIVE) {
        }
        /*GO TO NEXT*/
        goToNext();
    }


    /**
     * Packs the payload and the current selections into a bundle and opens FragmentStartCampaign
     * through the activity; if jsonObject is still null the exception is caught and logged and no
     * screen change happens.
     */
    public void goToNext() {
        /*GO TO NEXT*/
        try {
            bundle = new Bundle();
            bundle.putString("jsonObjectString", jsonObject.toString());
            bundle.putString("campaignId", campaignId);
            bundle.putString("machineId", machineId);
            bundle.putString("downloadUrl", downloadUrl);
            bundle.putString("customerName", textViewCustomerName.getText().toString().trim());
            // This is the view text, so a short number arrives as "N.A".
            bundle.putString("customerMobile", textViewCustomerMobile.getText().toString().trim());
            bundle.putString("campaignName", textViewCampaigns.getText().toString().trim());
            bundle.putString("machineName", textViewMachineNo.getText().toString().trim());
            bundle.putString("targetId", targetId);

            ((MainActivity) getActivity()).displayView(new FragmentStartCampaign(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists all stored campaigns in a searchable dialog; an empty list shows "No Record Found",
     * and a null list or any other failure while opening is caught and only logged.
     */
    public void getCampaignList() {
        try {
            final ListSearchDialog2 listSearchDialog2 = new ListSearchDialog2(getActivity());
            listSearchDialog2.setTitle(getResources().getString(R.string.select_campaign));
            pojoCampaignListArrayList = AppControl.getInstance().getAppDatabase().getPOJOCampaignList();
            if (pojoCampaignListArrayList.size() <= 0) {
                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                listSearchDialog2.setListData(pojoCampaignListArrayList, "FragmentCampaignList");

                listSearchDialog2.show();
                // The listener is attached after show; that works because it is only called later,
                // when the user taps a row.
                listSearchDialog2.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int position, String name) {
                        listSearchDialog2.dismiss();
                        textViewCampaigns.setText(name);
                        campaignId = "" + position;

                        // Choosing a campaign puts the machine back to its placeholder and clears
                        // the customer texts, so a machine from the previous campaign cannot be
                        // submitted; machineId and targetId keep old values until a new machine is
                        // picked.
                        textViewMachineNo.setText(getResources().getString(R.string.select_machine_no));

                        Log.e("campaignId===", campaignId);

                        textViewCustomerName.setText("");
                        textViewCustomerCode.setText("");
                        textViewCustomerMobile.setText("");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only machines stored for the current campaignId; empty gives "No Record Found".
     */
    public void getCampaignMachineList() {
        try {
            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle(getResources().getString(R.string.select_machine_no));
            pojoCampaignMachineListArrayList = AppControl.getInstance().getAppDatabase().getPOJOCampaignMachineList(campaignId);
            if (pojoCampaignMachineListArrayList.size() <= 0) {
                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
            } else {
                listSearchDialog.setListData(pojoCampaignMachineListArrayList);

                listSearchDialog.show();
                listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                    @Override
                    public void onSelectedPositon(int position, String name) {
                        listSearchDialog.dismiss();
                        textViewMachineNo.setText(name);
                        machineId = "" + position;

                        Log.e("machineId===", machineId);

                        // The target is found by matching both the machine name and machineId, and
                        // the customer fields below are then read by that target id.
                        targetId = AppControl.getInstance().getAppDatabase().get_id_with_two(AppDBConstants.KEY_CAMPAIGN_MACHINE_TARGET_ID, AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST, AppDBConstants.KEY_CAMPAIGN_MACHINE_NO, name, AppDBConstants.KEY_CAMPAIGN_MACHINE_ID, machineId);
                        Log.e("targetId===", targetId);

                        /*SHOW CUSTOMER INFO*/
                        textViewCustomerName.setText(AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_CAMPAIGN_MACHINE_CUSTOMER_NAME, AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST, AppDBConstants.KEY_CAMPAIGN_MACHINE_TARGET_ID, targetId));
                        textViewCustomerCode.setText(AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_CAMPAIGN_MACHINE_CUSTOMER_CODE, AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST, AppDBConstants.KEY_CAMPAIGN_MACHINE_TARGET_ID, targetId));
                        customerMobile = AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_CAMPAIGN_MACHINE_MOBILE, AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST, AppDBConstants.KEY_CAMPAIGN_MACHINE_TARGET_ID, targetId);

                        // Set here and then replaced just below by either the stored number or
                        // "N.A".
                        textViewCustomerMobile.setText(AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_CAMPAIGN_MACHINE_MOBILE, AppDBConstants.TABLE_CAMPAIGN_MACHINE_LIST, AppDBConstants.KEY_CAMPAIGN_MACHINE_TARGET_ID, targetId));

                        // Numbers shorter than 9 characters show as "N.A"; for example "98765" (5)
                        // shows "N.A", while "9876543210" (10) is shown as is.
                        if (customerMobile.length() < 9) {
                            textViewCustomerMobile.setText("N.A");
                        } else {
                            textViewCustomerMobile.setText(customerMobile);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by downloadInformation, the download task, its Cancel handler and the open dialog;
     * all of them build the same path from it.
     */
    String fileName;

    /**
     * Kept so the progress dialog's Cancel button can reach the running task; being static, the
     * latest download started from any instance is the one cancelled.
     */
    private static DownloadFileAsync newTask;

    private void startDownload(String url) {
        newTask = (DownloadFileAsync) new DownloadFileAsync().execute(url);
    }

    /**
     * Downloads one URL into downloadDirectory/fileName with a horizontal progress dialog,
     * returning fileName on success and null on failure, and then offers to open the file.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        File file;
        boolean play = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancellable by back or outside touch, so the Cancel button is the only way to
            // stop the download from the dialog.
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Downloading file..");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mProgressDialog.dismiss();
                    // cancel(true) interrupts the background thread, and the partly written file
                    // at the same path is deleted right after.
                    newTask.cancel(true);
                    System.out.println("fileName===" + fileName);
                    Environment.getExternalStorageDirectory();
                    File myFile = new File(downloadDirectory + fileName);
                    System.out.println("uri===" + myFile);
                    Boolean b = myFile.delete();
                    System.out.println(b);
                }
            });
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... aurl) {

            int count;

            /*CREATE FILE*/
            File dir = new File(downloadDirectory);
            // Creates the folder chain on first use; later downloads find it already there.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName);

            HttpURLConnection httpConn = null;
            HttpsURLConnection httpsConn = null;
            InputStream input = null;
            FileOutputStream output = null;
            boolean complete = false;

            try {
                URL url = new URL(aurl[0]);

                // In live mode an https address uses the socket factory built from the bundled
                // certificate and the default hostname check. Otherwise a plain connection is
                // used.
                boolean secure = AppConstants.IS_LIVE && "https".equalsIgnoreCase(url.getProtocol());
                if (!secure) {
                    httpConn = (HttpURLConnection) url.openConnection();
                } else {
                    httpsConn = (HttpsURLConnection) url.openConnection();
                    httpsConn.setSSLSocketFactory(getSSLSocketFactory());
                    httpsConn.setHostnameVerifier(getHostnameVerifier());
                }
                // getContentLength is -1 when the server sends no length.
                int lenghtOfFile;
                if (!secure) {
                    lenghtOfFile = httpConn.getContentLength();
                } else {
                    lenghtOfFile = httpsConn.getContentLength();
                }

                Log.e("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                if (!secure) {
                    input = httpConn.getInputStream();
                } else {
                    input = httpsConn.getInputStream();
                }

                String saveFilePath = downloadDirectory + File.separator + fileName;
                output = new FileOutputStream(saveFilePath);
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent is computed in long arithmetic, so large files do not overflow; for
                    // a 2048-byte file, after the first 1024 bytes it publishes "50".
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                // Set right after the output closes, so a later failure while closing the input or
                // disconnecting still counts as a finished download.
                complete = true;
                input.close();

                if (!secure) {
                    httpConn.disconnect();
                } else {
                    httpsConn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (httpConn != null) {
                    httpConn.disconnect();
                }
                if (httpsConn != null) {
                    httpsConn.disconnect();
                }
                if (!complete) {
                    file.delete();
                }
            }
            return complete ? fileName : null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // The string published by doInBackground is turned back into an int for the bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            mProgressDialog.hide();

            // A null result means the copy did not complete; the partial file was already deleted
            // in doInBackground.
            if (unused == null) {
                Toast.makeText(getActivity(), "Download failed.", Toast.LENGTH_SHORT).show();
                return;
            }

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    getActivity());

            // set title
            alertDialogBuilder.setTitle("Confirm");

            // set dialog message
            alertDialogBuilder
                    .setMessage("Do you wanna open!")
                    .setCancelable(false)
                    .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                            File extStore = Environment.getExternalStorageDirectory();
                            File myFile = new File(extStore.getAbsolutePath() + "/Acme/Downloads/" + fileName);

                            try {
                                if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("png")) {
                                    Intent intent = new Intent();
                                    intent.setAction(android.content.Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.parse("file://" + myFile), "image/*");
                                    startActivity(intent);
                                } else if (type.equalsIgnoreCase("pdf")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(myFile), "application/pdf");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    startActivity(intent);
                                } else if (type.equalsIgnoreCase("mp4")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("file://" + myFile));
                                    intent.setDataAndType(Uri.parse("file://" + myFile), "video/mp4");
                                    startActivity(intent);
                                } else if (type.equalsIgnoreCase("pptx") || type.equalsIgnoreCase("ppt")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(myFile), "application/vnd.ms-powerpoint");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    startActivity(intent);
                                } else if (type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("doc")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(myFile), "application/*");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    startActivity(intent);
                                } else if (type.equalsIgnoreCase("xlsx") || type.equalsIgnoreCase("xls")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(myFile), "application/*");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    startActivity(intent);
                                } else if (type.equalsIgnoreCase("csv")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(Uri.fromFile(myFile), "application/*");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), "Kindly install respective app for view.", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton("No",new DialogInterface.OnClickListener() {
                        // Closes the prompt; the file stays on disk, so the next Download opens it
                        // directly.
                        public void onClick(DialogInterface dialog,int id) {
                            // if this button is clicked, just close
                            // the dialog box and do nothing
                            dialog.cancel();
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        }
    }

    /**
     * Online reverse geocoding of the frame location, used when the device Geocoder found nothing;
     * onPostExecute always tries to finish the check-in, with whatever address it could get.
     */
    private class XLocationAsync extends AsyncTask<String, String, String> {
        String getLocation = "";
        String address = "";

        protected String doInBackground(String... params) {
            Log.e("=======", "doInBackground_XLocationAsync");
            if (AppControl.getInstance().getAppPreference().getFrameLocation() != null) {
                // The frame location is stored as "latitude;longitude", so "10.5;20.25" becomes
                // latlng=10.5,20.25 in the query.
                getLocation = NetworkCall.getInstance().getHit("https://maps.googleapis.com/maps/api/geocode/json?latlng=" + AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0] + "," + AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1] + "&sensor=true" + "&key=YOUR_API_KEY", null);
            }

            // Stays "" when there is no frame location; new JSONObject("") then throws, and the
            // catch checks in with the placeholder and empty coordinates.
            return getLocation;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // If the request returned null, the check-in is saved with "Address not found"
                // and the frame location's coordinates.
                if (getLocation != null) {
                    // A response that is not JSON also goes to the JSONException branch below.
                    JSONObject resultJson = new JSONObject(getLocation);
                    if (!resultJson.isNull("results")) {
                        JSONArray jsonArray = resultJson.getJSONArray("results");

                        // Only the first result is used. An empty results array throws
                        // JSONException, which checks in with "Address not found" and the frame
                        // location's coordinates when known.
                        for (int i = 0; i < 1; i++) {
                            address = jsonArray.getJSONObject(i).getString("formatted_address");
                        }
                    }

                    /*NO ADDRESS FROM GEOCODING: CHECK IN WITH PLACEHOLDER*/
                    if (address.equals("")) {
                        address = "Address not found";

                        if (AppControl.getInstance().getAppPreference().getFrameLocation() != null) {
                            saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, "" + AppControl.getInstance().getAppPreference().getUserId(), address, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1], "" + AppControl.getInstance().getAppPreference().getUserId(), "false"));

                        } else {
                            saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, "" + AppControl.getInstance().getAppPreference().getUserId(), address, "", "", "" + AppControl.getInstance().getAppPreference().getUserId(), "false"));
                        }
                    } else {
                        // A non-empty address means a request was made, which only happens when a
                        // frame location existed, so splitting it here is expected to work.
                        saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, "" + AppControl.getInstance().getAppPreference().getUserId(), address, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1], "" + AppControl.getInstance().getAppPreference().getUserId(), "false"));
                    }
                } else {
                    address = "Address not found";
                    saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, "" + AppControl.getInstance().getAppPreference().getUserId(), address, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1], "" + AppControl.getInstance().getAppPreference().getUserId(), "false"));
                }
            } catch (JSONException e) {
                // Every JSON failure checks in with the placeholder address, using the frame
                // coordinates when stored and empty strings otherwise.
                address = "Address not found";

                if (AppControl.getInstance().getAppPreference().getFrameLocation() != null) {
                    saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, "" + AppControl.getInstance().getAppPreference().getUserId(), address, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1], "" + AppControl.getInstance().getAppPreference().getUserId(), "false"));
                } else {
                    saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, "" + AppControl.getInstance().getAppPreference().getUserId(), address, "", "", "" + AppControl.getInstance().getAppPreference().getUserId(), "false"));
                }

                e.printStackTrace();
            }
        }
    }

    /**
     * Reverse-geocodes the frame location with the device Geocoder, returning the first address's
     * lines or "Address not found", then continues the check-in on the main thread.
     */
    private class LocationAsync extends AsyncTask<String, String, String> {

        Geocoder geocoder = null;

        protected String doInBackground(String... params) {
            // Create a Geocoder to get the address
            try {
                // A failure here leaves geocoder null, and the lookup below is skipped.
                geocoder = new Geocoder(getActivity(), Locale.getDefault());
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<Address> addresses = null;
            try {
                if (AppControl.getInstance().getAppPreference().getFrameLocation() != null) {
                    if (geocoder != null) {
                        // Asks for one result only; the frame location string is split into
                        // latitude and longitude.
                        addresses = geocoder.getFromLocation(Double.parseDouble(AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0]), Double.parseDouble(AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1]), 1);
                    }
                }

            } catch (IOException ioException) {
                // Catch network or other I/O problems.
            } catch (IllegalArgumentException illegalArgumentException) {
                // Catch invalid latitude or longitude values.
            }

            // Handle case where no address was found.
            String locationAddress;
            if (addresses == null || addresses.size() == 0) {
                locationAddress = "Address not found";

            } else {
                Address address = addresses.get(0);
                ArrayList<String> addressFragments = new ArrayList<String>();
                // getMaxAddressLineIndex is -1 for an address with no lines, which gives an empty
                // string; two lines come out as "line one" and "line two" joined by the system
                // line separator.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressFragments.add(address.getAddressLine(i));
                }
                /*MERGE ALL ADDRESS IN ONE STRING*/
                locationAddress = TextUtils.join(System.getProperty("line.separator"), addressFragments);
            }

            return locationAddress;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                /*GET ADDRESS*/
                String notificationText = result;
                notificationText = notificationText + "\n";

                if (!AppConstants.IS_LIVE) {
                    // Logs the resolved address only in non-live builds.
                    Log.e("address========", result);
                }
                /*NO LOCAL ADDRESS: FALL BACK TO ONLINE GEOCODING*/
                if (result.equals("Address not found")) {
                    /*cheack has internet or not*/
                    if (AppControl.getInstance().isNetworkAvailable()) {
                        // The online lookup runs only when a network is available. Otherwise
                        // check-in is saved with the placeholder address and the frame location's
                        // coordinates when known, else empty ones.
                        new XLocationAsync().execute();
                    } else if (AppControl.getInstance().getAppPreference().getFrameLocation() != null) {
                        saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, "" + AppControl.getInstance().getAppPreference().getUserId(), result, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1], "" + AppControl.getInstance().getAppPreference().getUserId(), "false"));
                    } else {
                        saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, "" + AppControl.getInstance().getAppPreference().getUserId(), result, "", "", "" + AppControl.getInstance().getAppPreference().getUserId(), "false"));
                    }
                } else {
                    // A found address implies the frame location was not null, since the geocoder
                    // is only called then, so its coordinates are used directly.
                    saveOffline(RequestParams.getInstance().getCampaignCheckInCheckOutParams("0", campaignId, targetId, "" + AppControl.getInstance().getAppPreference().getUserId(), result, AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[0], AppControl.getInstance().getAppPreference().getFrameLocation().split(";")[1], "" + AppControl.getInstance().getAppPreference().getUserId(), "false"));
                }
            } catch (Exception e) {
                // Any other failure, for example a null result from the frame location, is only
                // logged, and the check-in stops without leaving this screen.
                e.printStackTrace();
            }
        }
    }

    // Checks the session against the requested host
    private HostnameVerifier getHostnameVerifier() {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                return hv.verify(hostname, session);
            }
        };
        return hostnameVerifier;
    }

    /**
     * Wraps the first trust manager, which must be an X509TrustManager, and adds a validity date
     * check on the first certificate of the chain.
     */
    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    // For client chains only the first certificate's dates are checked when a
                    // chain is given, otherwise the original manager decides; a
                    // CertificateException here is logged, not thrown.
                    public void checkClientTrusted(X509Certificate[] certs, String authType) {
                        try {
                            if (certs != null && certs.length > 0) {
                                certs[0].checkValidity();
                            } else {
                                originalTrustManager.checkClientTrusted(certs, authType);
                            }
                        } catch (CertificateException e) {
                            Log.e("checkClientTrusted", e.toString());
                        }
                    }

                    // Checks the server's first certificate's dates and then the trust built from
                    // the bundled certificate; any failure is logged and rethrown, which ends the
                    // handshake and so fails the download.
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        try {
                            if (certs != null && certs.length > 0) {
                                certs[0].checkValidity();
                            }
                            originalTrustManager.checkServerTrusted(certs, authType);
                        } catch (CertificateException e) {
                            Log.e("checkServerTrusted", e.toString());
                            throw e;
                        }
                    }
                }
        };
    }

    /**
     * Builds a TLS socket factory that trusts the one certificate read from the raw resource;
     * callers get its exceptions, and the download task turns them into a failed download.
     */
    private SSLSocketFactory getSSLSocketFactory() throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory cf = null;
        try {
            // Asks the "BC" provider by name; if it is missing the factory stays null, and the
            // next call throws, which also fails the download.
            cf = CertificateFactory.getInstance("X.509", "BC");
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        // The raw resource is read as a single X.509 certificate, and the stream is closed once
        // parsed.
        InputStream caInput = getResources().openRawResource(R.raw.mykeystore);
        Certificate ca = cf.generateCertificate(caInput);
        caInput.close();

        String keyStoreType = "BKS";
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // load(null, null) creates an empty in-memory store, which then holds only that
        // certificate under alias "ca".
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        // The trust managers built from this store accept only chains that lead to that
        // certificate.
        tmf.init(keyStore);
        TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(tmf.getTrustManagers());

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is offered, and the default source
        // of randomness is used.
        sslContext.init(null, wrappedTrustManagers, null);

        return sslContext.getSocketFactory();
    }

}
