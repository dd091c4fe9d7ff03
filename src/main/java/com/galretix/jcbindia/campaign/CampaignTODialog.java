/*
 * A dialog that lists a campaign's targets or objectives, read from the app database using the
 * campaign id. The constructor sets up the window (no title bar, no dismiss on outside touch, full
 * width), binds the views, wires the close view and fills the list, in that order. A title equal
 * to "Campaign Targets", ignoring case, loads the target list and shows each entry's name,
 * measurement and value. Any other title loads the objective list and shows names only. Each entry
 * is added to layData as a padded TextView followed by a one-pixel gray divider.
 */
package com.galretix.jcbindia.campaign;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.R;

import java.util.ArrayList;

public class CampaignTODialog extends Dialog {

    Context mContext;
    TextView txtClose;

    String title;

    LinearLayout layData;

    ArrayList<POJOTargetObjective> pojoTargetObjectives;

    String campaignId;

    public CampaignTODialog(Context context, String title, String campaignId) {
        super(context);
        this.title = title;
        this.campaignId = campaignId;
        mContext = context;
        // requestWindowFeature has to run before setContentView. A failure here is printed and
        // construction goes on.
        try {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Touches outside the dialog do not close it; the close view dismisses it.
        this.setCanceledOnTouchOutside(false);

        this.setContentView(R.layout.dialog_campaign_to);
        // The width is set after the content view, and MATCH_PARENT stretches the dialog across
        // the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lp);
        // initViews must run first, because actionListener and fillData both use txtClose and
        // layData.
        initViews();
        actionListener();
        fillData();
    }

    private void initViews() {
        txtClose = (TextView) findViewById(R.id.txtClose);
        layData = (LinearLayout) findViewById(R.id.layData);
    }

    private void actionListener() {
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Rows are only ever appended to layData, never cleared, so calling this again adds the whole
     * list a second time.
     */
    public void fillData() {
        // The close view also serves as the dialog's heading and shows the title.
        txtClose.setText(title);
        // The title alone decides which database list is loaded and how each entry is formatted.
        if (title.equalsIgnoreCase("Campaign Targets")) {
            pojoTargetObjectives = AppControl.getInstance().getAppDatabase().getPOJOCampaignTargetList(campaignId);
            targets();
        } else {
            pojoTargetObjectives = AppControl.getInstance().getAppDatabase().getPOJOCampaignObjectiveList(campaignId);
            objectives();
        }
    }

    private void targets() {
        int num;
        for (int i = 0; i < pojoTargetObjectives.size(); i++) {
            num = i;
            num++;
            TextView textView = new TextView(mContext);
            View myFrame = new View(mContext);
            // The divider is one pixel high and spans the full width.
            myFrame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            myFrame.setBackgroundColor(Color.GRAY);
            // Example: the first entry, with name Sales, measurement Units and value 50, reads "1.
            // Sales ( Units ) - 50".
            textView.setText(num + ". " + pojoTargetObjectives.get(i).getName() + " ( " + pojoTargetObjectives.get(i).getTargetMeasurement() + " ) - " + pojoTargetObjectives.get(i).getValue());
            // Padding is in pixels; the text size of 16 is in sp.
            textView.setPadding(30, 30, 30, 30);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(16);
            layData.addView(textView);
            layData.addView(myFrame);
        }
    }

    private void objectives() {
        int num;
        for (int i = 0; i < pojoTargetObjectives.size(); i++) {
            num = i;
            num++;
            TextView textView = new TextView(mContext);
            View myFrame = new View(mContext);
            myFrame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            myFrame.setBackgroundColor(Color.GRAY);
            // Objectives show only a number and a name, for example "2. Reach".
            textView.setText(num + ". " + pojoTargetObjectives.get(i).getName());
            textView.setPadding(30, 30, 30, 30);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(16);
            layData.addView(textView);
            layData.addView(myFrame);
        }
    }
}
