/*
 * Shows a language picker in which a fixed list of twelve languages becomes radio buttons in a
 * group, with the first entry pre-checked. Tapping Next stores the chosen language code in app
 * preferences, sets the language flag and removes the fragment through the host activity.
 * languageSelection must run before createRadioButton, because the buttons are built from the list
 * it creates.
 */
package com.galretix.jcbindia.language;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.ui.views.font.RadioButtonTtillium;

import java.util.ArrayList;

public class LanguageFragment extends Fragment {

    View fragmentView;
    RadioGroup rgLanguage;
    Button buttonNext;
    /**
     * Built once per fragment instance. List order and ids must stay in step, since each entry's
     * id is its position plus one.
     */
    ArrayList<LanguagePOJO> languageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_language, container, false);

        rgLanguage = (RadioGroup) fragmentView.findViewById(R.id.radioGroupLanguage);
        buttonNext = (Button) fragmentView.findViewById(R.id.buttonNext);

        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);

        languageSelection();
        createRadioButton();

        // For example, choosing Tamil (id 6) reads index 5 and stores "ta".
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Radio button ids are the 1-based language ids
                String langCode = languageList.get(rgLanguage.getCheckedRadioButtonId() - 1).getLangCode();
                AppControl.getInstance().getAppPreference().setLanguageCode(langCode);
                AppControl.getInstance().getAppPreference().setLanguage(true);
                // Language is opened only from the profile, so leaving it shows the profile again.
                ((MainActivity) getActivity()).removeFrag(1);
            }
        });

        return fragmentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Language");
    }


    private void languageSelection() {
        // The null check keeps the list from being rebuilt when the view is recreated, while
        // buttons are made afresh for each newly inflated group.
        if (languageList == null) {
            languageList = new ArrayList<>();
            languageList.add(new LanguagePOJO(1, "en", "English"));
            languageList.add(new LanguagePOJO(2, "hi", "Hindi"));
            languageList.add(new LanguagePOJO(3, "kn", "Kannada"));
            languageList.add(new LanguagePOJO(4, "ml", "Malyalam"));
            languageList.add(new LanguagePOJO(5, "bn", "Bengali"));
            languageList.add(new LanguagePOJO(6, "ta", "Tamil"));
            languageList.add(new LanguagePOJO(7, "pa", "Punjabi"));
            languageList.add(new LanguagePOJO(8, "te", "Telugu"));
            languageList.add(new LanguagePOJO(9, "gu", "Gujarati"));
            languageList.add(new LanguagePOJO(10, "mr", "Marathi"));
            languageList.add(new LanguagePOJO(11, "as", "Assamese"));
            languageList.add(new LanguagePOJO(12, "or", "Oriya"));
        }
    }

    private void createRadioButton() {
        for (int i = 0; i < languageList.size(); i++) {
            RadioButtonTtillium rb = new RadioButtonTtillium(getActivity());
            rb.setText(languageList.get(i).getLanguage());
            // Using the language id as the view id lets Next find the entry without a lookup
            // table.
            rb.setId(languageList.get(i).getId());
            // setTextSize with a bare number uses sp units.
            rb.setTextSize(20);
            rgLanguage.addView(rb);
        }
        // Pre-checking the first entry, English, means a button is already checked when Next is
        // tapped.
        rgLanguage.check(languageList.get(0).getId());
    }
}
