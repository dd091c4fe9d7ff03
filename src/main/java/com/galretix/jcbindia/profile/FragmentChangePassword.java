/*
 * Lets the user change the app password: the three fields are checked on the device, and only
 * input that passes every check is sent to "JCBEmployee/ChangePassword" through the inherited
 * apiCall. The reply arrives in onSuccess, which shows the server's message in the same reusable
 * alert. On the success code, onSuccess also stores the new password locally and removes this
 * screen. onCreateView must run first, since it builds the views and the alert that onClick and
 * onSuccess use.
 */
package com.galretix.jcbindia.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.RequestParams;
import com.galretix.util.netwrok.StatusCode;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChangePassword extends BaseFragment implements View.OnClickListener {
    View fragmentView;

    Button buttonSubmit;
    EditText etOldPass, etNewPass, etConfirmPass;
    /**
     * One dialog is reused for every validation and server message; setDialog replaces its title
     * and text before each show.
     */
    AppAlertDialog mandatoryFieldAlert;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_change_password, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);

        initViews();

        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        // Single-button mode; its only button just closes the dialog, so the user stays on the
        // form to correct the input.
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).updateTitle("Change Password");
    }

    private void initViews() {
        etOldPass = (EditText) fragmentView.findViewById(R.id.editTextOldPass);
        etNewPass = (EditText) fragmentView.findViewById(R.id.editTextNewPass);
        etConfirmPass = (EditText) fragmentView.findViewById(R.id.editTextConfirmPass);

        buttonSubmit = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonSubmit.setText(getString(R.string.button_next));
        buttonSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure, so only one message shows at a time;
        // an empty old password is reported even if the other fields are empty too. The old
        // password is compared with the stored app password before any request is made, and the
        // new and confirm values must match exactly, case included.
        if (v == buttonSubmit) {
            if (etOldPass.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter old password.");
                mandatoryFieldAlert.show();
            } else if (etNewPass.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter new password.");
                mandatoryFieldAlert.show();
            } else if (etConfirmPass.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Enter confirm password.");
                mandatoryFieldAlert.show();
            } else if (!AppControl.getInstance().getAppPreference().isAppPassword(etOldPass.getText().toString())) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "Password does not match with old password.");
                mandatoryFieldAlert.show();
            } else if (!etNewPass.getText().toString().equals(etConfirmPass.getText().toString())) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), "New password does not match with confirm password.");
                mandatoryFieldAlert.show();
            } else {
                // The confirm value is sent as the new password; the previous check guarantees it
                // equals the new-password field.
                apiCall("JCBEmployee/ChangePassword", RequestParams.getInstance().getPassChangeParams(etOldPass.getText().toString(), etConfirmPass.getText().toString()));
            }
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("Change Password Response", "" + response.toString());
                }

                // These defaults remain if either key is missing or malformed: the alert then
                // shows an empty message, and code 0 fails the success check below.
                int msgCode = 0;
                String msg = "";

                try {
                    msgCode = response.getInt("MessageCode");
                    msg = response.getString("Message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert), msg);
                mandatoryFieldAlert.show();

                // The local password is overwritten only on the success code, so a rejected change
                // leaves it as it was; removeFrag(1) then leaves this screen.
                if (msgCode == StatusCode.FOUND) {
                    AppControl.getInstance().getAppPreference().setAppPassword(etConfirmPass.getText().toString());
                    ((MainActivity) getActivity()).removeFrag(1);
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
}
