/*
 * Support screen that collects a help request: a module picked from a spinner whose entries depend
 * on the user's role, a free-text query, a 10-character mobile number and an optional screenshot
 * chosen from the gallery. Tapping the screenshot image starts a picker whose result arrives in
 * onActivityResult, which scales the image to 400x400 and keeps it in bitmapScreenshot. Submit
 * validates the fields, Base64-encodes any screenshot and posts everything through apiCall.
 * onSuccess reads the server reply, shows it in an alert dialog and clears the form when the
 * submission succeeds. Tapping the displayed number places a phone call to it.
 */
package com.galretix.jcbindia.help;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.AppConstants;
import com.galretix.util.DebugLog;
import com.galretix.util.ImageConversion;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;
import com.galretix.util.RoleId;
import com.galretix.util.netwrok.StatusCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHelp extends BaseFragment implements View.OnClickListener {
    View fragmentView;
    /**
     * Request code passed to the image chooser; onActivityResult acts only on results carrying it.
     */
    static final int PICK_IMAGE_REQUEST = 2;
    ImageView ivScreenshot;
    EditText etQuery, etMobile;
    Button buttonSubmit;
    Spinner spinnerModule;
    /**
     * Stays null until a screenshot is picked, and clearFields sets it back to null; while it is
     * null, submit sends an empty image string.
     */
    Bitmap bitmapScreenshot = null;
    TextView tvAppVersion, tvNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a MainActivity, or the casts that follow throw
        // ClassCastException.
        fragmentView = inflater.inflate(R.layout.fragment_help, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);

        // initViews needs fragmentView to be inflated first, since every lookup goes through it.
        initViews();
        return fragmentView;
    }

    private void initViews() {
        spinnerModule = (Spinner) fragmentView.findViewById(R.id.spinnerModule);
        setSpinnerModule(spinnerModule);
        ivScreenshot = (ImageView) fragmentView.findViewById(R.id.imageViewScreenshot);
        etQuery = (EditText) fragmentView.findViewById(R.id.editTextQuery);
        etMobile = (EditText) fragmentView.findViewById(R.id.editTextMobile);
        buttonSubmit = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        tvAppVersion = (TextView) fragmentView.findViewById(R.id.textViewAppVersion);
        tvNum = (TextView) fragmentView.findViewById(R.id.textViewMobile);
        tvNum.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        buttonSubmit.setText(getResources().getString(R.string.button_submit));
        ivScreenshot.setOnClickListener(this);
        // Shows version code and name joined by a hyphen, so code 12 and name 2.1 give 12-2.1.
        tvAppVersion.setText(AppControl.getInstance().getAppVersionCode() + "-" + AppControl.getInstance().getAppVersionName());

    }

    private void setSpinnerModule(Spinner spinner) {

        // Builds the module list in display order: users whose role id equals the excluded role
        // constant get only Attendance and Msg Board, and every other role gets all seven entries
        // from Dashboard through Recording.
        List<String> listType = new ArrayList<>();
        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB) {
            listType.add("Dashboard");
            listType.add("My Service Calls");
            listType.add("New Leads");
        }
        listType.add("Attendance");
        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB) {
            listType.add("Expense");
        }
        listType.add("Msg Board");
        if (AppControl.getInstance().getAppPreference().getRoleId() != RoleId.ROLE_DSE_SERVICE_JCB) {
            listType.add("Recording");
        }

        // Built-in platform layouts style the closed spinner and its drop-down rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (getActivity(), android.R.layout.simple_spinner_item, listType);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * The three checks are separate ifs, so each tap is compared against the screenshot image, the
     * submit button and the number label in turn; a view matches at most one of them.
     */
    @Override
    public void onClick(View v) {
        if (v == ivScreenshot) {
            // ACTION_GET_CONTENT with an image MIME type lets the user pick from any image source,
            // and the chooser result comes back to onActivityResult.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Screenshot"),
                    PICK_IMAGE_REQUEST);
        }

        if (v == buttonSubmit) {
            // Validation stops at the first failure in this order: empty query, empty mobile, then
            // a trimmed mobile whose length is not exactly 10 characters, so " 98765 " gets the
            // 10-digit message.
            if (etQuery.getText().toString().trim().length() == 0) {
                SnackToast.msgToast(getActivity(), "Enter your query.");

            } else if (etMobile.getText().toString().trim().length() == 0) {
                SnackToast.msgToast(getActivity(), "Enter your mobile.");

            } else if (etMobile.getText().toString().trim().length() != 10) {
                SnackToast.msgToast(getActivity(), "Enter 10 digit mobile.");

            } else {
                // An empty string tells the request that no screenshot was attached.
                String image = "";
                if (bitmapScreenshot != null) {
                    image = ImageConversion.encodeToBase64(bitmapScreenshot);
                }
                // The module is the spinner's current text; the query is sent as typed, while the
                // mobile is sent trimmed.
                apiCall("JCBService/InsertUserFeedbackDetail",
                        RequestParams.getInstance().
                                getFeedbackParams(spinnerModule.getSelectedItem().toString(), image, etQuery.getText().toString(), etMobile.getText().toString().trim()));
            }
        }
        if (v == tvNum) {
            // Dials whatever text the label shows. ACTION_CALL needs the phone-call permission,
            // and without it startActivity throws SecurityException, which is only logged, so the
            // tap has no visible effect.
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvNum.getText().toString()));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getActivity().startActivity(callIntent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("support");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and results without a content URI.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // If loading throws, bitmapScreenshot keeps its earlier value and the image view
                // is set to that, which may be null.
                bitmapScreenshot = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                // Reassigning drops the full-size bitmap, and getResizedBitmap recycles it when it
                // returns a new one.
                bitmapScreenshot = getResizedBitmap(bitmapScreenshot, 400, 400);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ivScreenshot.setImageBitmap(bitmapScreenshot);
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        if (response != null) {
            try {
                // Logs the raw reply only in non-live builds.
                if (!AppConstants.IS_LIVE) {
                    DebugLog.showLogCat("Feedback Response", "" + response.toString());
                }
                final AppAlertDialog alertDialog = new AppAlertDialog(getActivity());
                alertDialog.show2Buttons(false);
                try {
                    int msgCode = response.getInt("MessageCode");
                    // For these two message codes, the first object of the Data array decides the
                    // outcome: Status 0 shows the server's message, 1 clears the form and shows a
                    // fixed confirmation, and any other value shows nothing.
                    if (msgCode == StatusCode.PARTIAL_INSERTED || msgCode == StatusCode.CREATED) {
                        int status = response.getJSONArray("Data").getJSONObject(0).getInt("Status");
                        if (status == 0) {
                            alertDialog.setDialog(getResources().getString(R.string.alert), response.getJSONArray("Data").getJSONObject(0).getString("Message"));
                            alertDialog.show();
                        }
                        if (status == 1) {
                            clearFields();
                            alertDialog.setDialog(getResources().getString(R.string.alert), "Your feedback has been submitted.");
                            alertDialog.show();
                        }
                    } else {
                        // Any other message code shows the top-level Message text.
                        alertDialog.setDialog(getResources().getString(R.string.alert), response.getString("Message"));
                        alertDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog's single button only dismisses it.
                alertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        alertDialog.dismiss();
                    }
                });
                // The base class is notified only after the dialog is handled, and an exception
                // anywhere above skips this call.
                super.onSuccess(response, apiName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A null response is handled as a timeout before the base class is notified.
            timeout();
            super.onSuccess(response, apiName);
        }
    }

    /**
     * Scales each axis separately, so the aspect ratio is not kept: 1080x1920 gets factors 0.370
     * and 0.208 to reach 400x400. The input bm is recycled unless it is itself returned, so
     * callers use only the returned bitmap.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering is off, so pixels are sampled without smoothing.
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // createBitmap can hand back the source itself when the matrix leaves it unchanged, as
        // with a 400x400 input; recycling it then would free the returned bitmap.
        if (resizedBitmap != bm) {
            bm.recycle();
        }
        return resizedBitmap;
    }

    private void clearFields() {
        // Restores the placeholder image and the text fields after a successful submit, but leaves
        // the module selection as it was.
        ivScreenshot.setImageResource(R.mipmap.capture);
        bitmapScreenshot = null;
        etMobile.setText("");
        etQuery.setText("");
    }
}
