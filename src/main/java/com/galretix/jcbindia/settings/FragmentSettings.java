/*
 * Settings screen where the user edits the emergency number that CallReceiver dials. The view
 * loads the stored number into the field, then a text watcher writes it back on every edit. A
 * 10-character entry is saved, and any other length clears the stored number to null. It must be
 * hosted by MainActivity, whose toolbar and title it sets.
 */
package com.galretix.jcbindia.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;

public class FragmentSettings extends Fragment {
    View fragmentView;
    EditText etEmergencyNumber;

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Settings");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_settings, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);
        etEmergencyNumber = (EditText) fragmentView.findViewById(R.id.editTextMobile);
        if (AppControl.getInstance().getAppPreference().getEmergencyNumber()!=null) {
            etEmergencyNumber.setText(AppControl.getInstance().getAppPreference().getEmergencyNumber());
        }

        etEmergencyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length()!=10){
                    etEmergencyNumber.setError("Enter 10 digit number");
                }
                if (s.toString().length()==10){
                    etEmergencyNumber.setError(null);
                    AppControl.getInstance().getAppPreference().setEmergencyNumber(s.toString());
                }
                else {
                    AppControl.getInstance().getAppPreference().setEmergencyNumber(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return fragmentView;
    }
}
