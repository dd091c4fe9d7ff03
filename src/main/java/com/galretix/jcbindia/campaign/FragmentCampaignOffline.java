/*
 * A fragment that lists offline campaign records in a ListView through CampaignOfflineAdapter. Its
 * root view is inflated once and cached in a field; later onCreateView calls return that view
 * without reloading the list. On the first creation it turns off the MainActivity toolbar and sync
 * control and loads the records from the app database. If loading fails, no adapter is set and the
 * list stays empty. Every resume sets the activity title, and the code assumes the host activity
 * is MainActivity.
 */
package com.galretix.jcbindia.campaign;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.ui.dialog.AppAlertDialog;

import java.util.ArrayList;

public class FragmentCampaignOffline extends Fragment {

    /**
     * Cached root view; once it is set, onCreateView skips all setup.
     */
    View fragmentView;
    CampaignOfflineAdapter campaignOfflineAdapter;
    ListView listView;
    AppAlertDialog mandatoryFieldAlert;

    ArrayList<POJOCampaignOffline> pojoCampaignOfflines;

    public FragmentCampaignOffline() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        // The title is the button_offline string in upper case and is set again on every resume.
        super.onResume();
        ((MainActivity) getActivity()).updateTitle(getResources().getString(R.string.button_offline).toUpperCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and loads data, so the list is read once per fragment
        // instance.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_fragment_campaign_offline, container, false);
            ((MainActivity) getActivity()).toolbarEnable(false);
            ((MainActivity) getActivity()).showSync(false);

            initViews();

            // The alert is set up with a single button whose click dismisses it.
            mandatoryFieldAlert = new AppAlertDialog(getActivity());
            mandatoryFieldAlert.show2Buttons(false);
            mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
                @Override
                public void onButton1Click() {
                    mandatoryFieldAlert.dismiss();
                }
            });

            // Runs after initViews, because the adapter is attached to listView.
            getList();
        }
        return fragmentView;
    }

    private void initViews() {
        listView  = (ListView) fragmentView.findViewById(R.id.listView);
    }

    private void getList() {
        // Any exception from the database read is printed and treated the same as a null result.
        try {
            pojoCampaignOfflines = AppControl.getInstance().getAppDatabase().getPOJOCampaignOffline();

        } catch (Exception e) {
            pojoCampaignOfflines = null;
            e.printStackTrace();
        }

        // With a null result no adapter is set, so the list shows nothing.
        if (pojoCampaignOfflines != null) {
            campaignOfflineAdapter = new CampaignOfflineAdapter(getActivity(), pojoCampaignOfflines);
            listView.setAdapter(campaignOfflineAdapter);
        }
    }
}
