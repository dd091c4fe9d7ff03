/*
 * Collects the job's closing details (an optional camera photo, a signature and an optional email)
 * and either submits the finished job to the server or stores it for later sync. Both buttons
 * follow the same path: validate the email, write the photo, signature and email as JSON into the
 * app preference, mark any earlier unanswered submit row, then ask RequestParams for the stored
 * job row id and rebuild the request from the database. Submit sends the request when the network
 * is up and keeps the row id in mPendingJobDbId; save offline never sends. onActivityResult
 * supplies the photo, and onSuccess handles the server reply.
 */
package com.galretix.jcbindia.calls.jobs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ImageConversion;
import com.galretix.util.MobileInfo;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.StatusCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentJobPart5 extends BaseFragment implements View.OnClickListener {

    View fragmentView;
    ImageView ivCustomer;
    EditText etEmail;
    Button buttonNext, buttonCommmonSave;
    SignaturePad signaturePad;

    /**
     * This is shared by both buttons, so a tap on either within 1000 ms of the last accepted tap
     * is ignored. For example, a submit at 5000 ms followed by a save at 5600 ms gives 600 < 1000,
     * and the save is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * A value of -1 means there is none. Otherwise it holds the row id of a submit that was sent
     * and has not yet been marked by markPendingJobSubmitted.
     */
    private long mPendingJobDbId = -1;

    /**
     * The same code is matched in onActivityResult to pick out the camera result.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;

    /**
     * This stays null until a photo comes back, and null is sent as an empty CustomerPhoto.
     */
    Bitmap customerImage = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_job_part5, container, false);
        ((MainActivity) getActivity()).showSync(false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        initViews();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {

        ivCustomer = (ImageView) fragmentView.findViewById(R.id.imageViewCustomer);
        signaturePad = (SignaturePad) fragmentView.findViewById(R.id.signature_pad);
        etEmail = (EditText) fragmentView.findViewById(R.id.editTextEmail);
        // buttonNext is bound to the buttonCommmon view and relabelled as the submit button.
        buttonNext = (Button) fragmentView.findViewById(R.id.buttonCommmon);

        buttonNext.setText(getString(R.string.button_submit));
        buttonNext.setOnClickListener(this);
        ivCustomer.setOnClickListener(this);

        buttonCommmonSave = (Button) fragmentView.findViewById(R.id.buttonCommmonSave);
        buttonCommmonSave.setText("SAVE OFFLINE");
        buttonCommmonSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v == ivCustomer) {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera intent starts only when some app can handle it; otherwise the tap does
            // nothing.
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }

        if (v == buttonNext) {

            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();

            // An empty email is accepted; only a non-empty one must pass validEmail.
            if (etEmail.getText().toString().trim().length() != 0 && !MobileInfo.validEmail(etEmail.getText().toString().trim())) {
                SnackToast.msgToast(getActivity(), "Enter valid email.");
                return;
            }



            JSONObject js = new JSONObject();

            try {

                // The signature and photo go in as Base64 strings from ImageConversion, or as ""
                // when absent, so both keys are always present.
                if (!signaturePad.isEmpty()) {
                    js.put("CustomerSignature", ImageConversion.encodeToBase64(signaturePad.getSignatureBitmap()));
                }else {
                    js.put("CustomerSignature", "");
                }
                if (customerImage != null) {
                    js.put("CustomerPhoto", ImageConversion.encodeToBase64(customerImage));
                }
                else {
                    js.put("CustomerPhoto", "");
                }
                js.put("EmailId", etEmail.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // substring(1, length) removes only the first character, the opening brace, and keeps
            // the closing brace.
            AppControl.getInstance().getAppPreference()
                    .setCallData3(js.toString().substring(1, js.toString().length()));


            // A new submit or save replaces the row of an earlier submit that got no answer, so
            // only one of them is synchronized later.
            markPendingJobSubmitted();
            // Insert Final Job Submit
            long dbId = RequestParams.getInstance().getJobSubmitParams();
            // -1 means no job row was stored.
            if (dbId == -1)
                return;

            try {
                // The stored row is read back as JSON and tagged with its own id, so the server
                // reply can name the row it refers to.
                JSONObject j = new JSONObject(AppControl.getInstance().getAppDatabase().getFinalJobData(dbId));

                j.put("Id", dbId);

                JSONArray ja = new JSONArray();
                ja.put(j);

                JSONObject job = new JSONObject();
                // The request takes the shape {"Data":{"ListOfJobDetail":[row]}}, a list with
                // exactly one element.
                job.put("ListOfJobDetail", ja);

                JSONObject jReq = new JSONObject();
                jReq.put("Data", job);

                DebugLog.showLogCat("job submit", jReq.toString());

                // When online, the row id is kept and the request is sent; onSuccess marks the row
                // by the Id the server returns. When offline, nothing is sent, and the dialog tells
                // the user to sync later.
                if (AppControl.getInstance().isNetworkAvailable()) {
                    mPendingJobDbId = dbId;
                    // The reply comes back through onSuccess.
                    apiCall("JCBService/InsertJobDetailFinal", jReq);
                } else {
                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    appAlertDialog.setDialog("JOb Details! ", "Your data has been saved offline. Please synchronize the application.");
                    appAlertDialog.show();
                    // Pressing the dialog's button removes fragments through removeFrag(4) and
                    // then closes the dialog.
                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            ((MainActivity) getActivity()).removeFrag(4);
                            appAlertDialog.dismiss();
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Save offline repeats submit's steps but never calls the API and never sets
        // mPendingJobDbId. It always ends with the saved-offline dialog.
        if (v == buttonCommmonSave) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // Unlike submit, an invalid email does not return here; the else branch holds the
            // whole save.
            if (etEmail.getText().toString().trim().length() != 0 && !MobileInfo.validEmail(etEmail.getText().toString().trim())) {
                SnackToast.msgToast(getActivity(), "Enter valid email.");
            } else {
                JSONObject js = new JSONObject();

                try {

                    if (!signaturePad.isEmpty()) {
                        js.put("CustomerSignature", ImageConversion.encodeToBase64(signaturePad.getSignatureBitmap()));
                    }else {
                        js.put("CustomerSignature", "");
                    }
                    if (customerImage != null) {
                        js.put("CustomerPhoto", ImageConversion.encodeToBase64(customerImage));
                    }
                    else {
                        js.put("CustomerPhoto", "");
                    }
                    js.put("EmailId", etEmail.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AppControl.getInstance().getAppPreference()
                        .setCallData3(js.toString().substring(1, js.toString().length()));


                // A new submit or save replaces the row of an earlier submit that got no answer, so
                // only one of them is synchronized later.
                markPendingJobSubmitted();
                // Insert Final Job Submit
                long dbId = RequestParams.getInstance().getJobSubmitParams();
                if (dbId == -1)
                    return;

                try {
                    JSONObject j = new JSONObject(AppControl.getInstance().getAppDatabase().getFinalJobData(dbId));

                    j.put("Id", dbId);

                    JSONArray ja = new JSONArray();
                    ja.put(j);

                    JSONObject job = new JSONObject();
                    job.put("ListOfJobDetail", ja);

                    JSONObject jReq = new JSONObject();
                    jReq.put("Data", job);

                    DebugLog.showLogCat("job submit", jReq.toString());

                    final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                    appAlertDialog.show2Buttons(false);
                    appAlertDialog.setDialog("JOb Details! ", "Your data has been saved offline. Please synchronize the application.");
                    appAlertDialog.show();
                    appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                        @Override
                        public void onButton1Click() {
                            ((MainActivity) getActivity()).removeFrag(4);
                            appAlertDialog.dismiss();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The pending id is passed as a one-element string array, with "(?)", to updateFinalJobSubmit,
     * the same call onSuccess makes. The field is then reset to -1 so each id is handled once. For
     * example, a submit stores 12 and gets no reply; the next submit or save updates row 12 and
     * leaves the field at -1.
     */
    private void markPendingJobSubmitted() {
        if (mPendingJobDbId != -1) {
            String[] job_id = {"" + mPendingJobDbId};
            AppControl.getInstance().getAppDatabase().updateFinalJobSubmit(job_id, "(?)");
            mPendingJobDbId = -1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "data" extra is the small bitmap the camera returns when no output location is
        // given. Each new photo replaces the previous one.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == getActivity().RESULT_OK) {
            customerImage = (Bitmap) data.getExtras().get("data");
            ivCustomer.setImageBitmap(customerImage);
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("Last Job Response", "" + response.toString());
                }
                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                try {
                    int messageCode = response.getInt("MessageCode");
                    // Only PARTIAL_INSERTED or CREATED replies are read through Data[0]. Any other
                    // code shows the top-level Message instead.
                    if (messageCode == StatusCode.PARTIAL_INSERTED || messageCode == StatusCode.CREATED) {
                        int status = response.getJSONArray("Data").getJSONObject(0).getInt("Status");
                        // With Status 0, the server's own message is shown and the row named by
                        // the returned Id is marked.
                        if (status == 0) {
                            appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getJSONArray("Data").getJSONObject(0).getString("Message"));
                            appAlertDialog.show();
                            String[] job_id = {"" + response.getJSONArray("Data").getJSONObject(0).getInt("Id")};
                            AppControl.getInstance().getAppDatabase().updateFinalJobSubmit(job_id, "(?)");
                        }

                        // With Status 1, the job found through record_id also has its call set to
                        // complete before the row is marked.
                        if (status == 1) {

                            POJOJobDetail pojoJobDetail = AppControl.getInstance().getAppDatabase().getJobDetail(getArguments().getInt("record_id"));

                            AppControl.getInstance().getAppDatabase().updateJobStatusToComplete(pojoJobDetail.getCallID());

                            appAlertDialog.setDialog(getResources().getString(R.string.alert), "Job details has been submitted.");
                            appAlertDialog.show();
                            String[] job_id = {"" + response.getJSONArray("Data").getJSONObject(0).getInt("Id")};
                            AppControl.getInstance().getAppDatabase().updateFinalJobSubmit(job_id, "(?)");
                        }
                    } else {
                        appAlertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                        appAlertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The listener is attached in every branch, including after a JSONException that
                // left the dialog unshown.
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        try {

                            ((MainActivity) getActivity()).removeFrag(4);
                            appAlertDialog.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null response counts as a timeout, and super.onSuccess still runs.
            timeout();
            super.onSuccess(response, apiName);
        }
    }
}
