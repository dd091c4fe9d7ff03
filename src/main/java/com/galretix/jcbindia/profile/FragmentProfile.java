/*
 * Fills name, dealer, role and user type from the app preference and decodes the saved picture
 * string into the image view. A tap on the picture opens a chooser offering a content pick and
 * camera capture; onActivityResult turns the result into a bitmap 256 pixels wide, shows it,
 * stores it encoded and calls JCBEmployee/UpdateProfileImage. onSuccess shows the server's Message
 * as a toast. The two buttons switch to the password and language screens.
 */
package com.galretix.jcbindia.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.util.ImageConversion;
import com.galretix.util.RequestParams;
import com.galretix.util.SnackToast;

import org.json.JSONObject;

/**
 * The user's details stored at login, the profile picture (camera or gallery, stored and sent to
 * the server), and the way to change password and language.
 */
public class FragmentProfile extends BaseFragment implements View.OnClickListener {
    /**
     * Matched in onActivityResult to recognise this chooser's result.
     */
    static final int PICK_IMAGE_REQUEST = 1;
    View fragmentView;
    ImageView ivProfile;
    Button buttonChangePassword, buttonLanguage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_profile, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(true);

        ((TextView) fragmentView.findViewById(R.id.textViewName)).setText(AppControl.getInstance().getAppPreference().getName());
        ((TextView) fragmentView.findViewById(R.id.textViewDealer)).setText(AppControl.getInstance().getAppPreference().getDealer());
        ((TextView) fragmentView.findViewById(R.id.textViewRole)).setText(AppControl.getInstance().getAppPreference().getRole());
        ((TextView) fragmentView.findViewById(R.id.textViewUserType)).setText(AppControl.getInstance().getAppPreference().getUserType());
        ivProfile = (ImageView) fragmentView.findViewById(R.id.imageViewProfile);
        buttonChangePassword = (Button) fragmentView.findViewById(R.id.buttonChangePassword);
        buttonLanguage = (Button) fragmentView.findViewById(R.id.buttonLanguage);
        ivProfile.setOnClickListener(this);
        buttonChangePassword.setOnClickListener(this);
        buttonLanguage.setOnClickListener(this);

        String image = AppControl.getInstance().getAppPreference().getUserImage();
        // With no saved image the layout's default picture stays; a string that fails to decode is
        // logged and also leaves the default.
        if (image != null) {
            try {
                ivProfile.setImageBitmap(ImageConversion.convertToBitmap(image));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Profile");
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) getActivity();
        if (v == ivProfile) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            Intent chooser = Intent.createChooser(pick, "Profile picture");
            // EXTRA_INITIAL_INTENTS adds camera capture as an extra choice beside the apps that
            // answer the content pick.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            startActivityForResult(chooser, PICK_IMAGE_REQUEST);
        }
        // Separate ifs rather than else-if; only one can match because v is a single view.
        if (v == buttonChangePassword)
            activity.displayView(new FragmentChangePassword(), null);
        if (v == buttonLanguage)
            activity.displayView(activity.languageFragment, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without data.
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK || data == null)
            return;
        try {
            // A gallery pick returns a URI; the camera returns a thumbnail in the "data" extra.
            Bitmap bitmap = data.getData() != null
                    ? MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData())
                    : (Bitmap) data.getExtras().get("data");
            // Keeps the aspect ratio at 256 wide: 1024x768 gives 768*256/1024 = 192 high.
            // Multiplying before dividing avoids early truncation, and Math.max keeps very wide
            // images at least 1 high, since 1000x2 gives 512/1000 = 0.
            bitmap = Bitmap.createScaledBitmap(bitmap, 256, Math.max(1, bitmap.getHeight() * 256 / bitmap.getWidth()), true);
            ivProfile.setImageBitmap(bitmap);
            // The picture is stored before the request is built, so it persists even if the upload
            // fails; submitProfileImageParams receives no image argument.
            AppControl.getInstance().getAppPreference().setUserImage(ImageConversion.encodeToBase64(bitmap));
            apiCall("JCBEmployee/UpdateProfileImage", RequestParams.getInstance().submitProfileImageParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(JSONObject response, String apiName) {
        // A null response means a timeout; the activity check skips the toast when the fragment is
        // detached.
        if (response == null)
            timeout();
        else if (getActivity() != null)
            SnackToast.msgToast(getActivity(), response.optString("Message"));
        super.onSuccess(response, apiName);
    }
}
