package com.galretix.jcbindia;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.galretix.util.SnackToast;
import com.galretix.util.netwrok.NetworkCall;
import com.galretix.util.netwrok.NetworkCallback;

import org.json.JSONObject;

/**
 * Base of the activities: sends requests through NetworkCall with a progress dialog. Subclasses
 * override onSuccess and call super.onSuccess, which closes the dialog; a null response means a
 * failed request.
 */
public class BaseActivity extends AppCompatActivity implements NetworkCallback {

    ProgressDialog progressDialog;
    String lastPageUrl;

    public void apiCall(String pageUrl, JSONObject params) {
        if (!AppControl.getInstance().isNetworkAvailable()) {
            SnackToast.internetUnavailable(findViewById(android.R.id.content));
            return;
        }
        lastPageUrl = pageUrl;
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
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
        dismissProgress();
    }

    /** A failed request reaches the screen as onSuccess(null, url). */
    @Override
    public void onError(VolleyError error) {
        dismissProgress();
        onSuccess(null, lastPageUrl);
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !isDestroyed())
            progressDialog.dismiss();
    }

    public void timeout() {
        SnackToast.connectionTimeout(findViewById(android.R.id.content));
    }
}
