/*
 * A list adapter that shows one numbered question per row, with up to six radio-button options,
 * and reuses row views through a ViewHolder kept in each view's tag. Each time a row is bound, its
 * radio buttons take the question's option ids as their view ids, so the id that RadioGroup
 * reports as checked is the chosen option id. That id is stored per position in an int array,
 * where 0 means unanswered, and it is restored when the row is shown again. selection() pairs
 * every question id with its stored option id into JSON and saves it through the app preference.
 */
package com.galretix.jcbindia.calls.jobs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuesAdapter extends BaseAdapter {

    /**
     * Questions in display order; each question's options list supplies the text and id of every
     * radio button in its row.
     */
    ArrayList<POJOQuestionOption> pojoQuestionOptionArrayList;

    /**
     * Checked option id per list position, indexed the same way as the question list; 0 means no
     * answer yet.
     */
    int[] selectedOption;

    public QuesAdapter(ArrayList<POJOQuestionOption> questionOptions) {
        pojoQuestionOptionArrayList = questionOptions;

        // Java zero-fills the new array, so every question starts unanswered.
        selectedOption = new int[questionOptions.size()];
    }

    @Override
    public int getCount() {
        return pojoQuestionOptionArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return pojoQuestionOptionArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View vi = view;
        final ViewHolder holder;
        // A fresh row is inflated and its child views looked up only when there is no recycled
        // view; otherwise the cached holder is taken from the tag.
        if (view == null) {
            vi = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.element_question, null);

            holder = new ViewHolder();

            holder.tvQuestion = (TextView) vi.findViewById(R.id.textViewQuestion);
            holder.rgOption = (RadioGroup) vi.findViewById(R.id.radioGroupOption);
            holder.rbOption1 = (RadioButton) vi.findViewById(R.id.radioButton1);
            holder.rbOption2 = (RadioButton) vi.findViewById(R.id.radioButton2);
            holder.rbOption3 = (RadioButton) vi.findViewById(R.id.radioButton3);
            holder.rbOption4 = (RadioButton) vi.findViewById(R.id.radioButton4);
            holder.rbOption5 = (RadioButton) vi.findViewById(R.id.radioButton5);
            holder.rbOption6 = (RadioButton) vi.findViewById(R.id.radioButton6);

            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        // Numbering is 1-based: position 0 is shown as "1. ".
        int qNo = position;
        qNo++;
        holder.tvQuestion.setText(qNo + ". " + pojoQuestionOptionArrayList.get(position).getQues());
        // The question TextView's view id is replaced by the question id.
        holder.tvQuestion.setId(pojoQuestionOptionArrayList.get(position).getQuesId());

        // Detach the previous listener and clear the old check while the buttons still carry the
        // ids of the question this row showed before.
        holder.rgOption.setOnCheckedChangeListener(null);
        holder.rgOption.clearCheck();

        // The first option is always read with get(0), so every question needs at least one option
        // or this throws IndexOutOfBoundsException.
        holder.rbOption1.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(0).getOption());
        // Giving the button the option id as its view id is what makes RadioGroup's checkedId
        // equal to the option id.
        holder.rbOption1.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(0).getOptionId());

        // Only counts 1 to 6 are matched; for any other count none of these blocks runs, and
        // buttons 2 to 6 keep the ids, texts and visibility the recycled row last had. Button 1 is
        // never hidden.
        if (pojoQuestionOptionArrayList.get(position).getOptions().size() == 1) {
            holder.rbOption2.setVisibility(View.GONE);
            holder.rbOption3.setVisibility(View.GONE);
            holder.rbOption4.setVisibility(View.GONE);
            holder.rbOption5.setVisibility(View.GONE);
            holder.rbOption6.setVisibility(View.GONE);
        }

        // Example: with two options, buttons 1 and 2 take option ids and texts from indexes 0 and
        // 1, and buttons 3 to 6 are removed from the layout with GONE.
        if (pojoQuestionOptionArrayList.get(position).getOptions().size() == 2) {
            holder.rbOption2.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOptionId());
            holder.rbOption2.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOption());
            holder.rbOption2.setVisibility(View.VISIBLE);
            holder.rbOption3.setVisibility(View.GONE);
            holder.rbOption4.setVisibility(View.GONE);
            holder.rbOption5.setVisibility(View.GONE);
            holder.rbOption6.setVisibility(View.GONE);
        }

        if (pojoQuestionOptionArrayList.get(position).getOptions().size() == 3) {
            holder.rbOption2.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOptionId());
            holder.rbOption2.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOption());
            holder.rbOption3.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(2).getOptionId());
            holder.rbOption3.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(2).getOption());
            holder.rbOption2.setVisibility(View.VISIBLE);
            holder.rbOption3.setVisibility(View.VISIBLE);
            holder.rbOption4.setVisibility(View.GONE);
            holder.rbOption5.setVisibility(View.GONE);
            holder.rbOption6.setVisibility(View.GONE);
        }

        if (pojoQuestionOptionArrayList.get(position).getOptions().size() == 4) {
            holder.rbOption2.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOptionId());
            holder.rbOption2.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOption());
            holder.rbOption3.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(2).getOptionId());
            holder.rbOption3.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(2).getOption());
            holder.rbOption4.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(3).getOptionId());
            holder.rbOption4.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(3).getOption());
            holder.rbOption2.setVisibility(View.VISIBLE);
            holder.rbOption3.setVisibility(View.VISIBLE);
            holder.rbOption4.setVisibility(View.VISIBLE);
            holder.rbOption5.setVisibility(View.GONE);
            holder.rbOption6.setVisibility(View.GONE);
        }

        if (pojoQuestionOptionArrayList.get(position).getOptions().size() == 5) {
            holder.rbOption2.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOptionId());
            holder.rbOption2.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOption());
            holder.rbOption3.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(2).getOptionId());
            holder.rbOption3.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(2).getOption());
            holder.rbOption4.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(3).getOptionId());
            holder.rbOption4.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(3).getOption());
            holder.rbOption5.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(4).getOptionId());
            holder.rbOption5.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(4).getOption());
            holder.rbOption2.setVisibility(View.VISIBLE);
            holder.rbOption3.setVisibility(View.VISIBLE);
            holder.rbOption4.setVisibility(View.VISIBLE);
            holder.rbOption5.setVisibility(View.VISIBLE);
            holder.rbOption6.setVisibility(View.GONE);
        }

        // With six options every button is filled and visible; no option beyond index 5 is ever
        // shown.
        if (pojoQuestionOptionArrayList.get(position).getOptions().size() == 6) {
            holder.rbOption2.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOptionId());
            holder.rbOption2.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(1).getOption());
            holder.rbOption3.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(2).getOptionId());
            holder.rbOption3.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(2).getOption());
            holder.rbOption4.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(3).getOptionId());
            holder.rbOption4.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(3).getOption());
            holder.rbOption5.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(4).getOptionId());
            holder.rbOption5.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(4).getOption());
            holder.rbOption6.setId(pojoQuestionOptionArrayList.get(position).getOptions().get(5).getOptionId());
            holder.rbOption6.setText("" + pojoQuestionOptionArrayList.get(position).getOptions().get(5).getOption());
            holder.rbOption2.setVisibility(View.VISIBLE);
            holder.rbOption3.setVisibility(View.VISIBLE);
            holder.rbOption4.setVisibility(View.VISIBLE);
            holder.rbOption5.setVisibility(View.VISIBLE);
            holder.rbOption6.setVisibility(View.VISIBLE);
        }

        // Restore this position's stored selection.
        if (selectedOption[position] != 0)
            holder.rgOption.check(selectedOption[position]);

        // The listener is attached only after the stored selection has been restored, so the
        // check() call above does not write back into the array. From here on, each user change
        // stores the new checked id under this row's position, which the anonymous class captures.
        holder.rgOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the button the user picked, which is the option id set
                // during binding.
                selectedOption[position] = checkedId;
            }
        });

        return vi;
    }

    /**
     * Caches the row's child views so a rebind does not look them up again.
     */
    private static class ViewHolder {
        private TextView tvQuestion;
        private RadioGroup rgOption;
        private RadioButton rbOption1, rbOption2, rbOption3, rbOption4, rbOption5, rbOption6;
    }

    /**
     * Builds the answer payload from the stored selections and writes it to the app preference as
     * call data.
     */
    public void selection() {
        JSONObject jsonObject = new JSONObject();
        JSONArray qus = new JSONArray();

        // Walks every position, not just answered ones, so unanswered questions go out with
        // OptionId 0.
        for (int i = 0; i < selectedOption.length; i++) {
            JSONObject j1 = new JSONObject();
            try {
                j1.put("QuestionId", pojoQuestionOptionArrayList.get(i).getQuesId());
                j1.put("OptionId", selectedOption[i]);
                qus.put(j1);
                // The same array goes in under the same key on each pass, so the object ends with
                // one key. Example: {"ListofQuestion":[{"QuestionId":5,"OptionId":12}]} is saved
                // as "ListofQuestion":[{"QuestionId":5,"OptionId":12}]. With no questions the key
                // is never added, the object is {}, and an empty string is stored.
                jsonObject.put("ListofQuestion", qus);

            } catch (JSONException e) {
                // A failure on one question is printed and the loop moves on to the next.
                e.printStackTrace();
            }
        }

        // stored without the enclosing braces of the JSON object
        AppControl.getInstance().getAppPreference().setCallData2(jsonObject.toString().substring(1, jsonObject.toString().length() - 1));
    }

}
