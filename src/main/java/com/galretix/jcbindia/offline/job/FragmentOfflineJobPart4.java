/*
 * Shows the fourth page of an offline job questionnaire and saves its answers as the second piece
 * of a combined job record. onCreateView inflates the layout, binds the views and fills them from
 * the "offline_data" JSON argument, which holds seven questions in a fixed order: two dates, four
 * ratings and one yes/no choice. Taps on the date fields open a date picker that writes the chosen
 * date back into that field. Next requires both dates to be answered, stores the answers through
 * selection() in the app preference, and then opens FragmentOfflineJobPart5 with the same
 * arguments.
 */
package com.galretix.jcbindia.offline.job;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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

public class FragmentOfflineJobPart4 extends Fragment implements View.OnClickListener {

    View fragmentView;
    Button buttonNext;

    /**
     * tvQues1 to tvQues7 are the question labels whose text is saved as each "Question"; a date
     * field whose text equals "Select Date" in any case counts as unanswered.
     */
    TextView tvQues1,tvQues2,tvQues3,tvQues4,tvQues5,tvQues6,tvQues7,tvQues1Date,tvQues2Date;
    RatingBar rbQues3,rbQues4,rbQues5,rbQues6;
    RadioGroup rGroupQues7;
    RadioButton rButtonQues7Opt1,rButtonQues7Opt2;

    /**
     * Needs fragmentView to be inflated first, because every view is looked up inside it.
     */
    private void initViews(){
        buttonNext=(Button)fragmentView.findViewById(R.id.buttonNext);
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

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentView = inflater.inflate(R.layout.fragment_job_part4, container, false);
        ((MainActivity) getActivity()).showSync(false);
        ((MainActivity) getActivity()).toolbarEnable(false);

        initViews();
        // Runs after initViews because fillData writes into the bound views; the arguments must
        // contain "offline_data" or getString returns null.
        fillData(getArguments().getString("offline_data"));

        return fragmentView;
    }

    private void fillData(String offline_data) {
        Log.e("off",offline_data);

        try {
            JSONObject data = new JSONObject(offline_data);
            JSONArray qu= data.getJSONArray("ListofQuestion");

            // Answers are read by position, so the array must hold at least seven entries in page
            // order; index 0 and index 1 are the two dates.
            tvQues1Date.setText(qu.getJSONObject(0).getString("Answer"));
            tvQues2Date.setText(qu.getJSONObject(1).getString("Answer"));

            // Entries 2 to 5 must be numeric text; for example, an Answer of "3.5" sets three and
            // a half stars.
            rbQues3.setRating(Float.parseFloat(qu.getJSONObject(2).getString("Answer")));
            rbQues4.setRating(Float.parseFloat(qu.getJSONObject(3).getString("Answer")));
            rbQues5.setRating(Float.parseFloat(qu.getJSONObject(4).getString("Answer")));
            rbQues6.setRating(Float.parseFloat(qu.getJSONObject(5).getString("Answer")));

            // Only "Yes" or "No" in any case changes the radio buttons; any other answer leaves
            // them as the layout defines them.
            if (qu.getJSONObject(6).getString("Answer").equalsIgnoreCase("Yes")) {
                rButtonQues7Opt1.setChecked(true);
                rButtonQues7Opt2.setChecked(false);
            }
            if (qu.getJSONObject(6).getString("Answer").equalsIgnoreCase("No")) {
                rButtonQues7Opt1.setChecked(false);
                rButtonQues7Opt2.setChecked(true);
            }


        } catch (JSONException e1) {
            // A missing key or index stops filling at that point, and the fields set before it
            // keep their new values.
            e1.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // A new picker is created for each tap; the listener is attached after show(), and its
        // callback replaces only this field's text with the picked date.
        if(v==tvQues1Date){
            DatePickerFragment datePickerFragment=new DatePickerFragment();
            datePickerFragment.show(getActivity().getSupportFragmentManager(),"datePicker");
            datePickerFragment.setListener(new DatePickerFragment.DateSelected() {
                @Override
                public void onDateSelected(String date) {
                    tvQues1Date.setText(date);
                }
            });
        }

        if(v==tvQues2Date){
            DatePickerFragment datePickerFragment=new DatePickerFragment();
            datePickerFragment.show(getActivity().getSupportFragmentManager(),"datePicker");
            datePickerFragment.setListener(new DatePickerFragment.DateSelected() {
                @Override
                public void onDateSelected(String date) {
                    tvQues2Date.setText(date);
                }
            });
        }

        if(v==buttonNext){

            // Question 1 is checked first, so when both dates are unanswered only the question 1
            // message is shown.
            if(tvQues1Date.getText().toString().toLowerCase().equalsIgnoreCase("Select Date".toLowerCase())){
                Toast.makeText(getActivity(),"Please answer question 1",Toast.LENGTH_SHORT).show();
            }else if(tvQues2Date.getText().toString().toLowerCase().equalsIgnoreCase("Select Date".toLowerCase())){
                Toast.makeText(getActivity(),"Please answer question 2",Toast.LENGTH_SHORT).show();
            }else {

                // Saves this page before navigating, so the second stored piece is ready when
                // Part5 joins all the pieces.
                selection();

                Bundle args=new Bundle();
                args.putLong("dbId",getArguments().getLong("dbId"));
                // Passes the unedited offline_data on, because Part5 reads the signature, photo
                // and email from it.
                args.putString("offline_data",getArguments().getString("offline_data"));
                ((MainActivity) getActivity()).displayView(new FragmentOfflineJobPart5(), args);

            }
        }

    }

    /**
     * Builds {"ListofQuestion":[...]} with seven {Question, Answer} pairs in page order, the same
     * shape fillData reads, and stores it as the second piece of the job record.
     */
    public void selection(){
        JSONObject jsonObject=new JSONObject();
        JSONArray qus=new JSONArray();
        try {
            JSONObject j1 = new JSONObject();
            j1.put("Question",tvQues1.getText().toString());
            j1.put("Answer", tvQues1Date.getText().toString());
            qus.put(j1);

            JSONObject j2 = new JSONObject();
            j2.put("Question",tvQues2.getText().toString());
            j2.put("Answer", tvQues2Date.getText().toString());
            qus.put(j2);

            JSONObject j3 = new JSONObject();
            j3.put("Question",tvQues3.getText().toString());
            // The rating is stored as a JSON number, for example 4.0, while fillData reads answers
            // back as strings and parses them.
            j3.put("Answer", rbQues3.getRating());
            qus.put(j3);

            JSONObject j4 = new JSONObject();
            j4.put("Question",tvQues4.getText().toString());
            j4.put("Answer", rbQues4.getRating());
            qus.put(j4);

            JSONObject j5 = new JSONObject();
            j5.put("Question",tvQues5.getText().toString());
            j5.put("Answer", rbQues5.getRating());
            qus.put(j5);

            JSONObject j6 = new JSONObject();
            j6.put("Question",tvQues6.getText().toString());
            j6.put("Answer", rbQues6.getRating());
            qus.put(j6);

            JSONObject j7 = new JSONObject();
            j7.put("Question",tvQues7.getText().toString());
            // When neither option is checked, j7 gets no Answer key and holds only its Question.
            if(rGroupQues7.getCheckedRadioButtonId() == R.id.radioButtonQues7Option1){
                j7.put("Answer","Yes");
            }
            if(rGroupQues7.getCheckedRadioButtonId() == R.id.radioButtonQues7Option2){
                j7.put("Answer","No");
            }

            qus.put(j7);

            jsonObject.put("ListofQuestion",qus);

        } catch (JSONException e) {
            // ListofQuestion is put into jsonObject last, so after a failure jsonObject is still
            // {} and the substring below stores an empty string.
            e.printStackTrace();
        }

        // Stored without the outer braces so it can be joined with the other parts into one object
        AppControl.getInstance().getAppPreference().setCallData2(
                jsonObject.toString().substring(1,jsonObject.toString().length()-1));
    }

}
