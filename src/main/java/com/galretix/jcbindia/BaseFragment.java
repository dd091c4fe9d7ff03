/*
 * Gives fragments one request helper, apiCall. It checks connectivity, shows a non-cancelable
 * "Please wait..." dialog on the host activity, and posts through the shared NetworkCall with this
 * fragment as listener. Both callbacks close the dialog. onError then forwards to onSuccess with a
 * null response and the URL of the last apiCall, so subclasses handle every outcome in one place.
 */
package com.galretix.jcbindia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.android.volley.VolleyError;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.NetworkCall;
import com.galretix.util.netwrok.NetworkCallback;

import org.json.JSONObject;

import java.util.Random;

/**
 * Base of the screens: the same request contract as BaseActivity, with the dialog on the host
 * activity.
 */
public class BaseFragment extends Fragment implements NetworkCallback {

    protected String UnqID;
    ProgressDialog progressDialog;
    /**
     * Holds the activity the dialog was built for. A dialog is tied to one activity's window, so a
     * new one is made when the fragment has moved to a different host activity.
     */
    Activity progressOwner;
    String lastPageUrl;

    public void apiCall(String pageUrl, JSONObject params) {
        if (!AppControl.getInstance().isNetworkAvailable()) {
            // The application context is used here because a toast needs no view and the fragment
            // may be detached.
            SnackToast.internetUnavailableToast(AppControl.getInstance());
            return;
        }
        // Kept so that onError, which gets no URL, can tell the subclass which request failed.
        lastPageUrl = pageUrl;
        // When the fragment is detached or its activity is finishing, no dialog is shown, but the
        // request is still sent.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog == null || progressOwner != getActivity()) {
                progressOwner = getActivity();
                progressDialog = new ProgressDialog(progressOwner);
                progressDialog.setMessage("Please wait...");
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }
        NetworkCall.getInstance().setNetwrokListener(this);
        NetworkCall.getInstance().makeNetworkCallPost(pageUrl, params);
    }

    @Override
    public void onSuccess(JSONObject response, String url) {
        dismissProgressDialog();
    }

    /** A failed request reaches the screen as onSuccess(null, url). */
    @Override
    public void onError(VolleyError error) {
        dismissProgressDialog();
        onSuccess(null, lastPageUrl);
    }

    public void timeout() {
        if (getActivity() != null)
            SnackToast.connectionTimeout(getActivity().findViewById(android.R.id.content));
    }

    public void dismissProgressDialog() {
        // progressOwner is set together with progressDialog, so it is non-null here. The destroyed
        // check avoids dismissing on a dead activity's window.
        if (progressDialog != null && progressDialog.isShowing() && !progressOwner.isDestroyed())
            progressDialog.dismiss();
    }

    /** A short numeric id for a record sent to the server. */
    public String getUniqueId() {
        // nextInt(9000) gives 0 to 8999, so the result runs from 1000 to 9999 and always has four
        // digits.
        return String.valueOf(1000 + new Random().nextInt(9000));
    }
}
