/*
 * Shows a seven-question job form, checks that both date questions are answered, and saves all
 * answers as JSON before moving on. onCreateView inflates the layout and then calls initViews,
 * which binds the views and sets all four ratings to 5.0, so those questions always have a value.
 * onClick opens a date picker for either date field and writes the picked string back into that
 * field. The next button validates the two dates, calls selection to store the answers in the app
 * preference, and then shows FragmentJobPart5 with the same record_id argument.
 */
package com.galretix.jcbindia.calls.jobs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.ui.date.DatePickerFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentJobPart4 extends Fragment implements View.OnClickListener {

    View fragmentView;

    TextView tvQues1, tvQues2, tvQues3, tvQues4, tvQues5, tvQues6, tvQues7, tvQues1Date, tvQues2Date;
    RatingBar rbQues3, rbQues4, rbQues5, rbQues6;
    RadioGroup rGroupQues7;
    RadioButton rButtonQues7Opt1, rButtonQues7Opt2;


    Button buttonNext;

    /**
     * Every lookup goes through fragmentView, so this must run only after onCreateView has
     * inflated the layout.
     */
    private void initViews() {

        buttonNext = (Button) fragmentView.findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(this);
        tvQues1 = (TextView) fragmentView.findViewById(R.id.textViewQues1);
        tvQues2 = (TextView) fragmentView.findViewById(R.id.textViewQues2);
        tvQues3 = (TextView) fragmentView.findViewById(R.id.textViewQues3);
        tvQues4 = (TextView) fragmentView.findViewById(R.id.textViewQues4);
        tvQues5 = (TextView) fragmentView.findViewById(R.id.textViewQues5);
        tvQues6 = (TextView) fragmentView.findViewById(R.id.textViewQues6);
        tvQues7 = (TextView) fragmentView.findViewById(R.id.textViewQues7);
        tvQues1Date = (TextView) fragmentView.findViewById(R.id.textViewQues1Date);
        tvQues1Date.setOnClickListener(this);
        tvQues2Date = (TextView) fragmentView.findViewById(R.id.textViewQues2Date);
        tvQues2Date.setOnClickListener(this);

        rbQues3 = (RatingBar) fragmentView.findViewById(R.id.ratingBarQues3);
        rbQues4 = (RatingBar) fragmentView.findViewById(R.id.ratingBarQues4);
        rbQues5 = (RatingBar) fragmentView.findViewById(R.id.ratingBarQues5);
        rbQues6 = (RatingBar) fragmentView.findViewById(R.id.ratingBarQues6);

        rGroupQues7 = (RadioGroup) fragmentView.findViewById(R.id.radioGroupQues7);
        rButtonQues7Opt1 = (RadioButton) fragmentView.findViewById(R.id.radioButtonQues7Option1);
        rButtonQues7Opt2 = (RadioButton) fragmentView.findViewById(R.id.radioButtonQues7Option2);

        // An untouched rating bar keeps this 5.0, and selection saves that value as the answer.
        rbQues3.setRating(Float.parseFloat("5.0"));
        rbQues4.setRating(Float.parseFloat("5.0"));
        rbQues5.setRating(Float.parseFloat("5.0"));
        rbQues6.setRating(Float.parseFloat("5.0"));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_job_part4, container, false);
        ((MainActivity) getActivity()).showSync(false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        initViews();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Each date field opens its own picker. The listener writes the chosen string straight
        // into that field, so the field's text is the answer that the checks below and selection
        // read.
        if (v == tvQues1Date) {
            DatePickerFragment newFragment = new DatePickerFragment();
            newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            newFragment.setListener(new DatePickerFragment.DateSelected() {
                @Override
                public void onDateSelected(String date) {
                    tvQues1Date.setText(date);
                }
            });
        }
        if (v == tvQues2Date) {
            DatePickerFragment newFragment = new DatePickerFragment();
            newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
            newFragment.setListener(new DatePickerFragment.DateSelected() {
                @Override
                public void onDateSelected(String date) {
                    tvQues2Date.setText(date);
                }
            });
        }

        if (v == buttonNext) {


            // A date question counts as unanswered while its field text still equals "Select
            // Date", compared ignoring case. Question 1 is checked first, so only one toast shows
            // per tap.
            if (tvQues1Date.getText().toString().toLowerCase().equalsIgnoreCase("Select Date".toLowerCase())) {
                Toast.makeText(getActivity(), "Please answer question 1", Toast.LENGTH_SHORT).show();
            } else if (tvQues2Date.getText().toString().toLowerCase().equalsIgnoreCase("Select Date".toLowerCase())) {
                Toast.makeText(getActivity(), "Please answer question 2", Toast.LENGTH_SHORT).show();
            } else {

                // The answers are stored while the views still hold them, before this fragment is
                // replaced.
                selection();

                Bundle b = new Bundle();
                // record_id is passed on unchanged; getArguments() must be non-null here or this
                // line throws.
                b.putInt("record_id", getArguments().getInt("record_id"));
                ((MainActivity) getActivity()).displayView(new FragmentJobPart5(), b);
            }

        }

    }

    /**
     * Builds {"ListofQuestion":[{"Question":...,"Answer":...}, ...]} with seven entries in
     * question order, taking each question text from its label. Answers are date strings for 1 and
     * 2, float ratings for 3 to 6, and "Yes" or "No" for 7.
     */
    public void selection() {

        JSONObject js = new JSONObject();
        JSONArray qus = new JSONArray();

        try {

            JSONObject j1 = new JSONObject();
            j1.put("Question", tvQues1.getText().toString());
            j1.put("Answer", tvQues1Date.getText().toString());
            qus.put(j1);

            JSONObject j2 = new JSONObject();
            j2.put("Question", tvQues2.getText().toString());
            j2.put("Answer", tvQues2Date.getText().toString());
            qus.put(j2);

            JSONObject j3 = new JSONObject();
            j3.put("Question", tvQues3.getText().toString());
            j3.put("Answer", rbQues3.getRating());
            qus.put(j3);

            JSONObject j4 = new JSONObject();
            j4.put("Question", tvQues4.getText().toString());
            j4.put("Answer", rbQues4.getRating());
            qus.put(j4);

            JSONObject j5 = new JSONObject();
            j5.put("Question", tvQues5.getText().toString());
            j5.put("Answer", rbQues5.getRating());
            qus.put(j5);

            JSONObject j6 = new JSONObject();
            j6.put("Question", tvQues6.getText().toString());
            j6.put("Answer", rbQues6.getRating());
            qus.put(j6);

            JSONObject j7 = new JSONObject();
            j7.put("Question", tvQues7.getText().toString());
            // If neither radio button is checked, j7 gets no "Answer" key at all.
            if (rGroupQues7.getCheckedRadioButtonId() == R.id.radioButtonQues7Option1)            j7.put("Answer", "Yes");
            if (rGroupQues7.getCheckedRadioButtonId() == R.id.radioButtonQues7Option2)
                j7.put("Answer", "No");
            qus.put(j7);

            js.put("ListofQuestion",qus);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The substring drops the first and last characters of the serialized object, its outer
        // braces, so what is stored is the bare "ListofQuestion":[...] pair. If a JSONException
        // left js empty, "{}" becomes an empty string.
        AppControl.getInstance().getAppPreference()
                .setCallData2(js.toString().substring(1, js.toString().length() - 1));
    }

}
