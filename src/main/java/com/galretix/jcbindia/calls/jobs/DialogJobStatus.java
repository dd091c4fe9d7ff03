/*
 * Shows a full-width dialog with no title bar, where the user picks a job status from radio
 * buttons, a reason from a spinner and free-text remarks. The radio buttons are built from the app
 * database's job status list and the spinner from its reason list. The constructor builds the
 * views, preselects a status and only then attaches the change listener, so the preselection does
 * not fire it. The reason section shows only for pending or in-progress statuses. On submit, the
 * status text, remarks and a reason id go to the listener set through setListener.
 */
package com.galretix.jcbindia.calls.jobs;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOJobStatus;
import com.galretix.jcbindia.db.pojo.POJOReason;
import com.galretix.ui.views.font.RadioButtonTtillium;
import com.galretix.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class DialogJobStatus extends Dialog implements View.OnClickListener {

    private RadioGroup rgCallStatus;
    Spinner spinnerReason;
    private Button buttonSubmit;
    private EditText etRemarks;
    LinearLayout llReason;
    ArrayList<POJOReason> reasonArrayList;
    private OnDialogJobStatusListener onDialogJobStatusListener;
    /**
     * The value "completed" disables every status button and hides the reason section; the match
     * is exact and case-sensitive.
     */
    String status;

    public DialogJobStatus(Context context, String status) {
        super(context);
        // Must precede setContentView, or Android throws when requesting the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_job_status);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // Assigned before initViews because setCallStaus reads it to decide whether the buttons
        // are disabled.
        this.status = status;

        initViews(context);

        if (status.equals("completed")) {

            ((RadioButton) rgCallStatus.getChildAt(2)).setChecked(true);
            // Child index 2 is the third status added by setCallStaus, so at least three statuses
            // must exist for this cast; otherwise the reason section keeps its layout visibility.
            llReason.setVisibility(View.GONE);
        } else {

            ((RadioButton) rgCallStatus.getChildAt(0)).setChecked(true);
        }

        rgCallStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // find which radio button is selected
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // Labels are compared ignoring case, so "In Progress", "INPROGRESS" and "Pending"
                // all show the reason section and any other status hides it.
                if (rb.getText().toString().toLowerCase().equalsIgnoreCase("pending".toLowerCase())
                        || rb.getText().toString().toLowerCase().equalsIgnoreCase("inprogress".toLowerCase())
                        || rb.getText().toString().toLowerCase().equalsIgnoreCase("in progress".toLowerCase())) {
                    llReason.setVisibility(View.VISIBLE);

                } else {
                    llReason.setVisibility(View.GONE);
                }

            }
        });

    }

    private void initViews(Context context) {

        llReason = (LinearLayout) findViewById(R.id.linearLayoutReason);
        rgCallStatus = (RadioGroup) findViewById(R.id.radioGroupCallStatus);
        setCallStaus(rgCallStatus, context);

        spinnerReason = (Spinner) findViewById(R.id.spinnerReason);
        setSpinnerReason(spinnerReason, context);
        buttonSubmit = (Button) findViewById(R.id.buttonCommmon);
        buttonSubmit.setText("SUBMIT");
        buttonSubmit.setOnClickListener(this);

        etRemarks = (EditText) findViewById(R.id.editTextCallStatusRemarks);

    }

    private void setCallStaus(RadioGroup radioGroup, Context context) {
        // The database order fixes the child order that the constructor's index-based preselection
        // depends on.
        ArrayList<POJOJobStatus> jobStatusArrayList = AppControl.getInstance().getAppDatabase().getJobStatus();

        for (int i = 0; i < jobStatusArrayList.size(); i++) {

            RadioButtonTtillium rb = new RadioButtonTtillium(context);
            rb.setText(jobStatusArrayList.get(i).getStatus());
            // The job status id becomes the view id, which onClick uses to find the checked button
            // again.
            rb.setId(jobStatusArrayList.get(i).getJobStatusId());
            rb.setTextSize(15f);
            if (status.equals("completed")) {
                rb.setEnabled(false);
            }
            rb.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            radioGroup.addView(rb);
        }
    }

    private void setSpinnerReason(Spinner spinner, Context context) {
        // Kept in a field so onClick can turn a spinner position back into a reason id.
        reasonArrayList = AppControl.getInstance().getAppDatabase().getReason();

        List<String> listType = new ArrayList<>();
        for (int i = 0; i < reasonArrayList.size(); i++) {
            listType.add(reasonArrayList.get(i).getReason());
        }
        // Creating adapter for spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, listType);

        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {

        if (view == buttonSubmit) {

            int reasonId;
            String remarks = "";
            // A status is always preselected by the constructor, so a checked id is expected here.
            RadioButton rb = (RadioButton) findViewById(rgCallStatus.getCheckedRadioButtonId());
            String call = rb.getText().toString();

            // Default reason id, chosen by AppConstants.IS_LIVE, sent only when the status is
            // completed.
            if (AppConstants.IS_LIVE) {
                reasonId = 0;
            } else reasonId = 124;


            if (!call.equalsIgnoreCase("completed")) {
                // The adapter's items were added in list order, so the spinner position indexes
                // reasonArrayList directly.
                reasonId = reasonArrayList.get(spinnerReason.getSelectedItemPosition()).getReasonId();
                remarks = etRemarks.getText().toString();
            }
            // setListener must have been called before submit; the dialog is not dismissed here.
            onDialogJobStatusListener.onSubmit(call, remarks, reasonId);
        }

    }

    public void setListener(OnDialogJobStatusListener listener) {
        this.onDialogJobStatusListener = listener;
    }

    /**
     * Receives the status label as shown on its button, the remarks (empty for completed) and the
     * reason id.
     */
    interface OnDialogJobStatusListener {
        void onSubmit(String call, String remarks, int reason);

    }
}
