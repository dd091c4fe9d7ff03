/*
 * Builds a full-width, untitled dialog from dialog_app_alert that starts with one button.
 * setDialog fills the texts, show2Buttons switches between OK and YES/NO, and onClick routes each
 * click to the matching listener or dismisses.
 */
package com.galretix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.galretix.jcbindia.R;

/**
 * Alert with a title, a message and one (OK) or two (YES/NO) buttons. A button with no listener
 * just closes the dialog; listeners are read at click time, so they may be set after show().
 */
public class AppAlertDialog extends Dialog implements View.OnClickListener {

    TextView tvTitle, tvMessage;
    Button button1, button2;
    OnButton1ClickListener listener1;
    OnButton2ClickListener listener2;

    public AppAlertDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_alert);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // MATCH_PARENT makes the dialog span the window width instead of wrapping its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        tvTitle = (TextView) findViewById(R.id.textViewAlertTitle);
        tvMessage = (TextView) findViewById(R.id.textViewAlertMessage);
        button1 = (Button) findViewById(R.id.buttonAlert1);
        button2 = (Button) findViewById(R.id.buttonAlert2);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        // Starts in the single OK layout until the caller asks for two buttons.
        show2Buttons(false);
    }

    public void setDialog(String title, String message) {
        tvTitle.setText(title);
        tvMessage.setText(message);
    }

    /**
     * Only the first button's text changes; the second keeps its layout text and is removed from
     * layout in one-button mode.
     */
    public void show2Buttons(boolean twoButtons) {
        button1.setText(twoButtons ? "YES" : "OK");
        button2.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
    }

    public void setListener1(OnButton1ClickListener listener) {
        listener1 = listener;
    }

    public void setListener2(OnButton2ClickListener listener) {
        listener2 = listener;
    }

    @Override
    public void onClick(View v) {
        // When a listener is called the dialog is not dismissed here; the listener must call
        // dismiss if the dialog should close.
        if (v == button1 && listener1 != null)
            listener1.onButton1Click();
        else if (v == button2 && listener2 != null)
            listener2.onButton2Click();
        else
            dismiss();
    }

    public interface OnButton1ClickListener {
        void onButton1Click();
    }

    public interface OnButton2ClickListener {
        void onButton2Click();
    }
}
