/*
 * Shows a modal dialog with no title bar, stretched to the full screen width, that renders an HTML
 * message as terms text. The constructor sets up the window before inflating the layout. It then
 * binds the views, wires the close label and fills the text. That order matters because
 * actionListener and fillData both use views found by initViews.
 */
package com.galretix.jcbindia;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galretix.jcbindia.campaign.POJOTargetObjective;

import java.util.ArrayList;

public class TermConditionDialog extends Dialog {


    TextView txtClose , txt_term_condition;
    Context mContext;
    ArrayList<POJOTargetObjective> pojoTargetObjectives;
    String message;

    public TermConditionDialog( Context context ,  String message) {
        super(context);
        mContext   = context;
        this.message = message;
        try {
            // This must run before setContentView, because window features cannot be requested
            // once content is added. Any failure is only logged, and the dialog still shows.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_term_condition);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Only the width is widened to the screen; the height keeps what the layout asks for.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);

        initViews();
        actionListener();
        fillData();
    }

    private void initViews() {
        txtClose = (TextView) findViewById(R.id.txtClose);
        txt_term_condition = (TextView) findViewById(R.id.txt_term_condition);
    }


    public void fillData(){
        txtClose.setText("Example Corp - " +"Terms ");
        // The message is parsed as HTML, so its tags render as formatting instead of showing as
        // text.
        txt_term_condition.setText(Html.fromHtml(message));
    }


    private void actionListener() {
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
