/*
 * Shows one service job's details and lets the user start and end it. Start and end times are
 * recorded in the local database, and the end is also sent to a server when the network is
 * available. The started job is kept as a single JSON string in app preferences holding dbId,
 * detailId, callId and jobStart, so only one job can be in the started state at a time.
 * saveJobStart writes that string; a Status 1 reply in onSuccess or offlineJobEnd clears it.
 * onClick compares the string with the shown job's callId and detailId to decide whether to start,
 * end or warn. Ending goes through DialogJobStatus, stores the end data locally, then either calls
 * the API, whose reply arrives in onSuccess, or falls back to offlineJobEnd; both paths can move
 * on to FragmentJobPart3 when the shown job was completed.
 */
package com.galretix.jcbindia.calls.jobs;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DateConverter;
import com.galretix.util.DebugLog;
import com.galretix.util.MobileInfo;
import com.galretix.util.RequestParams;
import com.galretix.util.netwrok.StatusCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so both buttons route into onClick, which tells them apart by
 * comparing the view reference.
 */
public class FragmentJobPart1 extends BaseFragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; initViews looks up every widget from it, so it must be assigned
     * before initViews runs.
     */
    View fragmentView;

    /**
     * Record for the record_id argument; its callId and jobDetailsId are matched against the
     * stored start JSON to tell whether the shown job is the started one.
     */
    POJOJobDetail jobDetail;

    TextView tvCallId, tvSubject, tvName, tvNumber,
            tvModel, tvMachineNum, tvEngineNum, tvCallType,
            tvCallSubType, tvCallCreateDate,
            tvFailureDate, tvInstallationDate, tvBranch;

    Button buttonStartJob, buttonEndJob;

    /**
     * Elapsed-realtime of the last accepted tap, shared by both buttons, so a tap on either one
     * within 1000 ms of the last accepted tap is dropped. Example: Start accepted at 5000 ms and
     * End tapped at 5600 ms gives 5600 - 5000 = 600, which is below 1000, so onClick returns.
     */
    private long mLastClickTime = 0;

    boolean buttonStartPress = false;

    /**
     * Status text from the most recent DialogJobStatus submit; read in the OK handlers of
     * offlineJobEnd and onSuccess to decide whether to open FragmentJobPart3.
     */
    String jobStatus = null;

    /**
     * True when the job just ended is the shown one and false when a different started job was
     * ended from this screen; navigation to FragmentJobPart3 needs it to be true.
     */
    boolean endedShownJob = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_job_part1, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        // Must run before setJobData, which writes into the views that initViews looks up.
        initViews();

        jobDetail = new POJOJobDetail();
        // The caller must supply a record_id argument, since the record is loaded by that id.
        jobDetail = AppControl.getInstance().getAppDatabase().getJobDetail(getArguments().getInt("record_id"));
        setJobData(jobDetail);

        // Read once here for the initial button state; onClick reads it again on every tap.
        String jobStartDetail = AppControl.getInstance().getAppPreference().getJobStart();

        // A stored start for any job, not only this one, hides Start, because the preference holds
        // one started job at a time. The button is shown again after an end is confirmed.
        if (jobStartDetail != null) {
            buttonStartJob.setVisibility(View.GONE);
        }

        return fragmentView;
    }

    private void initViews() {
        tvCallId = (TextView) fragmentView.findViewById(R.id.textViewB1CallId);
        tvSubject = (TextView) fragmentView.findViewById(R.id.textViewSubject);
        tvName = (TextView) fragmentView.findViewById(R.id.textViewCustomerName);
        tvNumber = (TextView) fragmentView.findViewById(R.id.textViewMobileNumber);

        // The shared common button from the layout is relabelled here and used as the Start
        // button.
        buttonStartJob = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonStartJob.setText(getString(R.string.button_start));
        buttonStartJob.setOnClickListener(this);

        buttonEndJob = (Button) fragmentView.findViewById(R.id.buttonEndJob);
        buttonEndJob.setOnClickListener(this);

        tvModel = (TextView) fragmentView.findViewById(R.id.textViewModel);
        tvMachineNum = (TextView) fragmentView.findViewById(R.id.textViewMachineNo);
        tvEngineNum = (TextView) fragmentView.findViewById(R.id.textViewEngineNo);
        tvCallType = (TextView) fragmentView.findViewById(R.id.textViewCallType);
        tvCallSubType = (TextView) fragmentView.findViewById(R.id.textViewCallSubType);
        tvCallCreateDate = (TextView) fragmentView.findViewById(R.id.textViewCallCreateDate);
        tvFailureDate = (TextView) fragmentView.findViewById(R.id.textViewFailureDate);
        tvInstallationDate = (TextView) fragmentView.findViewById(R.id.textViewInstallationDate);
        tvBranch = (TextView) fragmentView.findViewById(R.id.textViewBranch);
    }

    @Override
    public void onClick(View view) {
        // Read fresh on each tap, so starts and ends done since the view was created are
        // reflected.
        String jobStartDetail = AppControl.getInstance().getAppPreference().getJobStart();
        if (view == buttonStartJob) {
            // ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();
            // With no job started, the start is recorded and Start is hidden so the same job can't
            // be started twice.
            if (jobStartDetail == null) {
                saveJobStart();
                buttonStartJob.setVisibility(View.GONE);
            } else {
                try {
                    JSONObject jobStart = new JSONObject(jobStartDetail);
                    // A stored start matches only when both callId and detailId equal the shown
                    // record's; a match means this job is already started and only needs ending.
                    if (jobStart.getInt("callId") == jobDetail.getCallID() && jobStart.getInt("detailId") == jobDetail.getJobDetailsId()) {
                        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                        appAlertDialog.setDialog("Call ID - " + jobStart.getInt("callId"),
                                "Job is already in start phase. Please end the job.");
                        appAlertDialog.show2Buttons(false);
                        appAlertDialog.show();
                        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                            @Override
                            public void onButton1Click() {
                                appAlertDialog.dismiss();
                            }
                        });
                    } else {
                        // Another job holds the single start slot; the message names that job's
                        // call id so the user can go and end it.
                        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                        appAlertDialog.setDialog("Call ID - " + tvCallId.getText().toString(),
                                "Please end this job first. Call id - " + jobStart.getInt("callId"));
                        appAlertDialog.show2Buttons(false);
                        appAlertDialog.show();
                        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                            @Override
                            public void onButton1Click() {
                                appAlertDialog.dismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (view == buttonEndJob) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();
            // Ending is refused when no job has been started.
            if (jobStartDetail == null) {
                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.setDialog("JCB", "Please start a job first.");
                appAlertDialog.show2Buttons(false);
                appAlertDialog.show();
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        appAlertDialog.dismiss();
                    }
                });
            } else {
                try {
                    final JSONObject jobStart = new JSONObject(jobStartDetail);
                    // The stored start is for the shown job: ask for status, remarks and reason,
                    // then end it.
                    if (jobStart.getInt("callId") == jobDetail.getCallID() && jobStart.getInt("detailId") == jobDetail.getJobDetailsId()) {
                        final DialogJobStatus dialogJobStatus = new DialogJobStatus(getActivity(), "");
                        dialogJobStatus.show();
                        dialogJobStatus.setListener(new DialogJobStatus.OnDialogJobStatusListener() {

                            @Override
                            public void onSubmit(String jobStatus, String remarks, int reasonId) {
                                dialogJobStatus.dismiss();
                                // Stored on the fragment because the OK handlers in offlineJobEnd
                                // and onSuccess run later and read it from there.
                                FragmentJobPart1.this.jobStatus = jobStatus;
                                endedShownJob = true;
                                // End payload with keys EndJob, JobStatusId (looked up from the
                                // status text), ReasonId, Remarks and UserId; it is serialized and
                                // attached to the start row whose dbId came from the stored start.
                                JSONObject endJob = new JSONObject();
                                try {
                                    endJob.put("EndJob", MobileInfo.getTodayDate());
                                    endJob.put("JobStatusId", AppControl.getInstance().getAppDatabase().getJobStatusId(jobStatus));
                                    endJob.put("ReasonId", reasonId);
                                    endJob.put("Remarks", remarks);
                                    endJob.put("UserId", AppControl.getInstance().getAppPreference().getUserId());

                                    Log.e("endJob", endJob.toString());
                                    // The end data is saved locally before any request, so it is
                                    // kept whether the upload succeeds, fails or is never
                                    // attempted.
                                    AppControl.getInstance().getAppDatabase().updateJobEndSubmitData(jobStart.getInt("dbId"), endJob.toString());
                                    // Online, the request carries the end JSON plus dbId, start
                                    // time and detailId from the stored start, and the reply is
                                    // handled in onSuccess. Offline, offlineJobEnd frees the start
                                    // slot at once.
                                    if (AppControl.getInstance().isNetworkAvailable()) {
                                        String id[] = {jobStart.getInt("dbId") + ""};
                                        AppControl.getInstance().getAppDatabase().updateStartEndJobSubmit(id, "(?)");

                                        apiCall("JCBService/InsertStartEndJob", RequestParams.getInstance().getStartEndJobParams(endJob.toString(), jobStart.getInt("dbId"), jobStart.getString("jobStart"),
                                                jobStart.getInt("detailId")));
                                    } else {
                                        offlineJobEnd();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {

                        // The start slot belongs to a job other than the shown one. While the
                        // force-close preference is false, the user is offered to end that other
                        // job from here; otherwise the dialog only tells them to end it first.
                        if(!AppControl.getInstance().getAppPreference().getForceClose()) {

                            final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                            appAlertDialog.setDialog("Call ID - " + tvCallId.getText().toString(),
                                    "Job is already in start mode but not present in your pending list you must force close this job before start another job. Do you want to end the job with Call id - " + jobStart.getInt("callId"));
                            appAlertDialog.show2Buttons(true);
                            appAlertDialog.show();
                            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                                @Override
                                public void onButton1Click() {
                                    appAlertDialog.dismiss();
                                    Log.e("====","YES");
                                    // The status dialog is preset with "completed"; the end uses
                                    // dbId, start time and detailId from the stored start, so the
                                    // other job is ended, not the shown record.
                                    final DialogJobStatus dialogJobStatus = new DialogJobStatus(getActivity(), "completed");
                                    dialogJobStatus.show();
                                    dialogJobStatus.setListener(new DialogJobStatus.OnDialogJobStatusListener() {

                                        @Override
                                        public void onSubmit(String jobStatus, String remarks, int reasonId) {
                                            dialogJobStatus.dismiss();
                                            FragmentJobPart1.this.jobStatus = jobStatus;
                                            // False because the ended job is not the shown one, so
                                            // no move to FragmentJobPart3 follows this end.
                                            endedShownJob = false;
                                            JSONObject endJob = new JSONObject();
                                            try {
                                                endJob.put("EndJob", MobileInfo.getTodayDate());
                                                endJob.put("JobStatusId", AppControl.getInstance().getAppDatabase().getJobStatusId(jobStatus));
                                                endJob.put("ReasonId", reasonId);
                                                endJob.put("Remarks", remarks);
                                                endJob.put("UserId", AppControl.getInstance().getAppPreference().getUserId());

                                                Log.e("endJob", endJob.toString());
                                                AppControl.getInstance().getAppDatabase().updateJobEndSubmitData(jobStart.getInt("dbId"), endJob.toString());
                                                if (AppControl.getInstance().isNetworkAvailable()) {
                                                    String id[] = {jobStart.getInt("dbId") + ""};
                                                    AppControl.getInstance().getAppDatabase().updateStartEndJobSubmit(id, "(?)");

                                                    apiCall("JCBService/InsertStartEndJob", RequestParams.getInstance().getStartEndJobParams(endJob.toString(), jobStart.getInt("dbId"), jobStart.getString("jobStart"),
                                                            jobStart.getInt("detailId")));
                                                } else {
                                                    offlineJobEnd();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            });

                            // Choosing No leaves the other job started and changes nothing.
                            appAlertDialog.setListener2(new AppAlertDialog.OnButton2ClickListener() {
                                @Override
                                public void onButton2Click() {
                                    appAlertDialog.dismiss();
                                    Log.e("====","NO");
                                }
                            });

                        } else {

                            final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                            appAlertDialog.setDialog("Call ID - " + tvCallId.getText().toString(),
                                    "This job has yet not been started. Please end this job first. Call id - " + jobStart.getInt("callId"));
                            appAlertDialog.show2Buttons(false);
                            appAlertDialog.show();
                            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                                @Override
                                public void onButton1Click() {
                                    appAlertDialog.dismiss();
                                }
                            });

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Offline end: the start slot is cleared at once because no server reply will clear it. The
     * dialog can't be cancelled, so its OK handler always runs and finishes the flow.
     */
    void offlineJobEnd() {
        AppControl.getInstance().getAppPreference().setJobStart(null);

        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
        appAlertDialog.show2Buttons(false);
        appAlertDialog.setCancelable(false);
        appAlertDialog.setCanceledOnTouchOutside(false);
        appAlertDialog.setDialog("Job Details! ",
                "Your data has been saved offline. Please synchronize the application.");
        appAlertDialog.show();
        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                appAlertDialog.dismiss();
                // The start slot is free again, so Start is made visible.
                buttonStartJob.setVisibility(View.VISIBLE);
                // A "completed" status replaces this fragment with FragmentJobPart3, passing the
                // same record_id. This happens only when the job just ended is the shown one.
                if (endedShownJob && jobStatus.toLowerCase().equalsIgnoreCase("completed")) {
                    // The job is updated by callId before the screen is replaced.
                    AppControl.getInstance().getAppDatabase().updateJobStatusToIncomplete(FragmentJobPart1.this.jobDetail.getCallID());
                    Bundle args = new Bundle();
                    args.putInt("record_id", getArguments().getInt("record_id"));
                    ((MainActivity) getActivity()).removeFrag(1);
                    ((MainActivity) getActivity()).displayView(new FragmentJobPart3(), args);
                }
            }
        });
    }

    /**
     * The row inserted here supplies dbId, which both end paths later use to attach the end data
     * to this start. Then the JSON with dbId, detailId, callId and start time is stored as the
     * single start slot.
     */
    void saveJobStart() {
        long dbId = AppControl.getInstance().getAppDatabase().insertJobStartSubmit(jobDetail.getJobDetailsId(), MobileInfo.getTodayDate());
        JSONObject callStart = null;

        try {
            // The object exists before any put, so toString below still runs if a put throws, only
            // with fewer keys.
            callStart = new JSONObject();
            callStart.put("dbId", dbId);
            callStart.put("detailId", jobDetail.getJobDetailsId());
            callStart.put("callId", jobDetail.getCallID());
            callStart.put("jobStart", MobileInfo.getTodayDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // From here on, every End tap and every Start tap compares against this string until an
        // end clears it.
        AppControl.getInstance().getAppPreference().setJobStart(callStart.toString());
        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
        appAlertDialog.setDialog("Call ID - " + tvCallId.getText().toString(), "Job has been started.");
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
     * Handles the InsertStartEndJob reply. A null response is treated as a timeout. For
     * MessageCode PARTIAL_INSERTED or CREATED the result is read from Data[0].Status; any other
     * code shows the response's Message. A Status other than 0 or 1 shows nothing.
     */
    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("End Job Response", "" + response.toString());
                }
                try {
                    if (response.getInt("MessageCode") == StatusCode.PARTIAL_INSERTED || response.getInt("MessageCode") == StatusCode.CREATED) {
                        // Status 0: the server message is shown and the start slot is kept, so the
                        // job still counts as started and End can be tried again. The row for the
                        // returned Id is updated either way.
                        if (response.getJSONArray("Data").getJSONObject(0).getInt("Status") == 0) {
                            final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                            appAlertDialog.setCancelable(false);
                            appAlertDialog.setCanceledOnTouchOutside(false);
                            appAlertDialog.show2Buttons(false);
                            appAlertDialog.setDialog(getResources().getString(R.string.alert),
                                    response.getJSONArray("Data").getJSONObject(0).getString("Message"));
                            appAlertDialog.show();
                            String id[] = {response.getJSONArray("Data").getJSONObject(0).getInt("Id") + ""};
                            AppControl.getInstance().getAppDatabase().updateStartEndJobSubmit(id, "(?)");

                            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                                @Override
                                public void onButton1Click() {
                                    appAlertDialog.dismiss();
                                }
                            });
                        }
                        // Status 1: the start slot is cleared, making Start usable again, and the
                        // row for the returned Id is updated.
                        if (response.getJSONArray("Data").getJSONObject(0).getInt("Status") == 1) {
                            AppControl.getInstance().getAppPreference().setJobStart(null);
                            final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                            appAlertDialog.show2Buttons(false);
                            appAlertDialog.setCancelable(false);
                            appAlertDialog.setCanceledOnTouchOutside(false);
                            appAlertDialog.setDialog(getResources().getString(R.string.alert),
                                    "Job has been ended.");
                            appAlertDialog.show();
                            String id[] = {response.getJSONArray("Data").getJSONObject(0).getInt("Id") + ""};
                            AppControl.getInstance().getAppDatabase().updateStartEndJobSubmit(id, "(?)");
                            appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                                @Override
                                public void onButton1Click() {
                                    appAlertDialog.dismiss();
                                    buttonStartJob.setVisibility(View.VISIBLE);
                                    // Same check as in offlineJobEnd: only a completed end of the
                                    // shown job moves on to FragmentJobPart3, with the same
                                    // record_id.
                                    if (endedShownJob && jobStatus.toLowerCase().equalsIgnoreCase("completed")) {
                                        AppControl.getInstance().getAppDatabase().updateJobStatusToIncomplete(FragmentJobPart1.this.jobDetail.getCallID());
                                        Bundle args = new Bundle();
                                        args.putInt("record_id", getArguments().getInt("record_id"));
                                        ((MainActivity) getActivity()).removeFrag(1);
                                        ((MainActivity) getActivity()).displayView(new FragmentJobPart3(), args);
                                    }
                                }
                            });

                        }
                    } else {
                        // Any other MessageCode shows the response's Message; the start slot and
                        // local rows stay as they are.
                        final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                        appAlertDialog.show2Buttons(false);
                        appAlertDialog.setDialog(getResources().getString(R.string.alert),
                                response.getString("Message"));
                        appAlertDialog.show();
                        appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                            @Override
                            public void onButton1Click() {
                                appAlertDialog.dismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                    // JSON errors in the reply are only logged; super.onSuccess below still runs
                    // afterwards.
                    e.printStackTrace();
                }
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null response skips all parsing, so the local end data stays saved and the start
            // slot remains set.
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle(getString(R.string.title_calls_1) + tvCallId.getText().toString());
    }

    /**
     * Copies the record into the views; the call id number is turned into text and the three dates
     * pass through DateConverter.removeT before display.
     */
    private void setJobData(POJOJobDetail jobDetail) {
        tvCallId.setText(jobDetail.getCallID() + "");
        tvSubject.setText(jobDetail.getSubject());
        tvName.setText(jobDetail.getCustomerName());
        tvNumber.setText(jobDetail.getMobileNo());
        tvModel.setText(jobDetail.getModelNo());
        tvMachineNum.setText(jobDetail.getMachineNo());
        tvEngineNum.setText(jobDetail.getEngineNo());
        tvCallType.setText(jobDetail.getCallType());
        tvCallSubType.setText(jobDetail.getSubCallType());
        tvCallCreateDate.setText(DateConverter.removeT(jobDetail.getCallCreateDate()));
        tvFailureDate.setText(DateConverter.removeT(jobDetail.getFailureDate()));
        tvInstallationDate.setText(DateConverter.removeT(jobDetail.getInstallationDate()));
        tvBranch.setText(jobDetail.getBranch());
    }
}
