/*
 * Shows the last page of an offline job, where the customer's signature, photo and email are
 * collected, and saves the finished job to the local database. fillData loads any signature, photo
 * and email already in the "offline_data" argument; a saved signature is shown as a fixed image
 * instead of the drawing pad. The photo view starts the camera, and onActivityResult keeps the
 * returned bitmap. Save checks the email, stores this page as the third text piece and joins it
 * with the first two pieces from the app preference. It then parses the result, adds UserId and
 * writes it to the offline job row named by "dbId".
 */
package com.galretix.jcbindia.offline.job;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.util.ImageConversion;
import com.galretix.util.MobileInfo;
import com.galretix.util.SnackToast;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentOfflineJobPart5 extends Fragment implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    View fragmentView;
    ImageView ivCustomer, img_signature_pad;
    Button buttonSave;
    SignaturePad signaturePad;
    EditText etEmail;

    /**
     * Null means no photo yet; Save then writes an empty CustomerPhoto.
     */
    Bitmap customerImage = null;
    /**
     * Kept so that Save can re-read the stored signature when the pad is hidden.
     */
    JSONObject data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_job_part_offline5, container, false);
        ((MainActivity) getActivity()).showSync(false);
        // Views are bound before fillData so that it can set their visibility and content.
        initViews();
        fillData(getArguments().getString("offline_data"));

        return fragmentView;
    }

    private void fillData(String offline_data) {

        try {
            data = new JSONObject(offline_data);

            // getString throws when the key is absent, which skips the photo and email below.
            if (data.getString("CustomerSignature").length() != 0) {
                signaturePad.setVisibility(View.GONE);
                img_signature_pad.setVisibility(View.VISIBLE);
                img_signature_pad.setOnClickListener(this);
                // The stored signature is shown read-only; tapping it only shows a message.
                img_signature_pad.setImageBitmap(ImageConversion.convertToBitmap(data.getString("CustomerSignature")));
            } else {
                img_signature_pad.setVisibility(View.GONE);
                signaturePad.setVisibility(View.VISIBLE);
            }

            if (data.getString("CustomerPhoto").length() != 0) {
                customerImage=ImageConversion.convertToBitmap(data.getString("CustomerPhoto"));
                ivCustomer.setImageBitmap(customerImage);
            }

            etEmail.setText(data.getString("EmailId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        buttonSave = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonSave.setText("Save");
        buttonSave.setOnClickListener(this);

        ivCustomer = (ImageView) fragmentView.findViewById(R.id.imageViewCustomer);
        signaturePad = (SignaturePad) fragmentView.findViewById(R.id.signature_pad);
        img_signature_pad = (ImageView) fragmentView.findViewById(R.id.img_signature_pad);
        etEmail = (EditText) fragmentView.findViewById(R.id.editTextEmail);
        ivCustomer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == img_signature_pad) {
            SnackToast.msgToast(getActivity(), "Signature can't be changed.");
        }

        if (v == ivCustomer) {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With no camera app to handle the intent, the tap does nothing.
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        }

        if (v == buttonSave) {
            // Email is optional: blank text skips validation, and anything else must pass
            // MobileInfo.validEmail.
            if (etEmail.getText().toString().trim().length() != 0 && !MobileInfo.validEmail(etEmail.getText().toString().trim())) {
                SnackToast.msgToast(getActivity(), "Enter valid email.");
            } else {

                JSONObject jsonObject = new JSONObject();
                try {
                    // A visible pad means no stored signature, so the drawn one is encoded, or an
                    // empty string is used when nothing was drawn.
                    if (signaturePad.getVisibility() == View.VISIBLE) {
                        if (!signaturePad.isEmpty()) {
                            jsonObject.put("CustomerSignature",
                                    ImageConversion.encodeToBase64(signaturePad.getSignatureBitmap()));
                        } else {
                            jsonObject.put("CustomerSignature", "");
                        }
                    } else {
                        // The stored signature is decoded to a bitmap and encoded again instead of
                        // being copied as text.
                        jsonObject.put("CustomerSignature",
                                ImageConversion.encodeToBase64(ImageConversion.convertToBitmap(data.getString("CustomerSignature"))));
                    }

                    if (customerImage != null) {
                        jsonObject.put("CustomerPhoto",
                                ImageConversion.encodeToBase64(customerImage));
                    } else {
                        jsonObject.put("CustomerPhoto", "");
                    }

                    // Saved untrimmed, although validation used the trimmed text.
                    jsonObject.put("EmailId", etEmail.getText().toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Drop only the opening brace; this part closes the combined object
                AppControl.getInstance().getAppPreference().setCallData3(
                        jsonObject.toString().substring(1, jsonObject.toString().length()));

                // The joined text is one object only when getCallData1 starts with the opening
                // brace, since piece 2 has no braces and piece 3 ends with the closing one; for
                // example "{A", "B" and "C}" join into "{A,B,C}".
                String otherData = AppControl.getInstance().getAppPreference().getCallData1() + "," +
                        AppControl.getInstance().getAppPreference().getCallData2() + "," +
                        AppControl.getInstance().getAppPreference().getCallData3();

                JSONObject jobParams = null;
                try {
                    jobParams = new JSONObject(otherData);
                    jobParams.put("UserId", AppControl.getInstance().getAppPreference().getUserId());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure, nothing is written to the database and no dialog
                    // appears.
                    return;
                }

                otherData = jobParams.toString();

                // Replaces the stored job data of the row whose id came in the "dbId" argument.
                AppControl.getInstance().getAppDatabase().
                        updateOfflineJobData(getArguments().getLong("dbId"), otherData);

                final AppAlertDialog appAlertDialog = new AppAlertDialog(getActivity());
                appAlertDialog.show2Buttons(false);
                appAlertDialog.setDialog("Service Call! ", "Your data has been saved offline. Please synchronize the application.");
                appAlertDialog.show();
                // The listener is set after show(); its button calls removeFrag(3) on the activity
                // and then closes the dialog.
                appAlertDialog.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                    @Override
                    public void onButton1Click() {
                        ((MainActivity) getActivity()).removeFrag(3);
                        appAlertDialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is the static Activity constant; without an output URI the camera returns a
        // small bitmap in the "data" extra, which replaces any earlier photo.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == getActivity().RESULT_OK) {
            customerImage = (Bitmap) data.getExtras().get("data");
            ivCustomer.setImageBitmap(customerImage);
        }
    }
}
