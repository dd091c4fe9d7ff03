/*
 * Feeds a list with one row per campaign question, showing its 1-based number, id, question text
 * and recorded answer. pojoCampaignQuestionList and answerMain are parallel: the answers at index
 * i belong to the question at index i. How the answer is shown depends on the question type id
 * string. Type "5" decodes Base64 answers into up to three images, "4" and "6" show the first
 * answer's text, "3" turns each answer into option text joined by newlines, and any other type
 * shows the option text of the first answer.
 */
package com.galretix.jcbindia.campaign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.jcbindia.db.pojo.campaign.POJOAnswers;
import com.galretix.jcbindia.db.pojo.campaign.POJOCampaignQuestionList;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BaseAdapter {

    ArrayList<POJOCampaignQuestionList> pojoCampaignQuestionList;
    List<List<POJOAnswers>> answerMain;
    Context mContext;
    /**
     * Static, so each new adapter replaces the inflater every instance uses.
     */
    private static LayoutInflater inflater = null;
    /**
     * Shared across getView calls; it always points to the holder of the row being bound.
     */
    ViewHolder holder = null;

    public QuestionAdapter(Context context, ArrayList<POJOCampaignQuestionList> pojoCampaignQuestionList, List<List<POJOAnswers>> answerMain) {
        this.pojoCampaignQuestionList = pojoCampaignQuestionList;
        this.answerMain = answerMain;
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return pojoCampaignQuestionList.size();
    }

    /**
     * Returns the position itself rather than the question object.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Recycled rows reuse their tagged holder, so every view below must be reset on each call,
        // not only when shown.
        if (convertView == null) {
            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.question_row, null);
            holder.txtCount = (TextView) vi.findViewById(R.id.txtCount);
            holder.txtId = (TextView) vi.findViewById(R.id.txtId);
            holder.txtQuestion = (TextView) vi.findViewById(R.id.txtQuestion);
            holder.txtAnswer = (TextView) vi.findViewById(R.id.txtAnswer);
            holder.imgImage = (ImageView) vi.findViewById(R.id.imgImage);
            holder.imgImage2 = (ImageView) vi.findViewById(R.id.imgImage2);
            holder.imgImage3 = (ImageView) vi.findViewById(R.id.imgImage3);
            holder.layImage = (LinearLayout) vi.findViewById(R.id.layImage);
            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();

        holder.txtId.setText(pojoCampaignQuestionList.get(position).getId());
        holder.txtQuestion.setText(pojoCampaignQuestionList.get(position).getQuestion());

        // The type id must be non-null, since equalsIgnoreCase is called on it.
        if(pojoCampaignQuestionList.get(position).getQuestionTypeId().equalsIgnoreCase("5")){

            holder.layImage.setVisibility(View.VISIBLE);
            holder.txtAnswer.setVisibility(View.GONE);

            // Answer slots 0 to 2 are read, so type "5" needs at least three answers, with empty
            // strings for unused extra slots; the first is always decoded.
            byte[] decodedString = Base64.decode(answerMain.get(position).get(0).getAnswer(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            holder.imgImage.setImageBitmap(decodedByte);

            if(!answerMain.get(position).get(1).getAnswer().equalsIgnoreCase("")){
                decodedString = Base64.decode(answerMain.get(position).get(1).getAnswer(), Base64.DEFAULT);
                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                holder.imgImage2.setImageBitmap(decodedByte);
                holder.imgImage2.setVisibility(View.VISIBLE);
            }else{
                // Hidden explicitly so a recycled row does not keep a previous question's image.
                holder.imgImage2.setVisibility(View.GONE);
            }

            if(!answerMain.get(position).get(2).getAnswer().equalsIgnoreCase("")){
                decodedString = Base64.decode(answerMain.get(position).get(2).getAnswer(), Base64.DEFAULT);
                decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                holder.imgImage3.setImageBitmap(decodedByte);
                holder.imgImage3.setVisibility(View.VISIBLE);
            }else{
                holder.imgImage3.setVisibility(View.GONE);
            }
        }else{
            holder.layImage.setVisibility(View.GONE);
            holder.txtAnswer.setVisibility(View.VISIBLE);

            if(pojoCampaignQuestionList.get(position).getQuestionTypeId().equalsIgnoreCase("4") || pojoCampaignQuestionList.get(position).getQuestionTypeId().equalsIgnoreCase("6")){
                // The empty-string prefix turns a null answer into the text "null".
                holder.txtAnswer.setText("" + answerMain.get(position).get(0).getAnswer());
            }else{
                if (pojoCampaignQuestionList.get(position).getQuestionTypeId().equalsIgnoreCase("3")) {
                    // Multiple choice: one option text per line
                    String txt = "";
                    // Each answer is an option id whose option text is looked up; for answers "12"
                    // and "15" this gives the option text of 12, a newline, then that of 15, with
                    // no trailing newline after the last.
                    for(int i=0;i<answerMain.get(position).size();i++){

                        if(i == (answerMain.get(position).size()-1)) {
                            txt = txt + AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION, AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST, AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID, "" + answerMain.get(position).get(i).getAnswer());
                        }else {
                            txt = txt + AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION, AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST, AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID, "" + answerMain.get(position).get(i).getAnswer()) + "\n";
                        }
                    }
                    holder.txtAnswer.setText(txt);

                } else {
                    holder.txtAnswer.setText(AppControl.getInstance().getAppDatabase().get_id(AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_OPTION, AppDBConstants.TABLE_CAMPAIGN_QUESTION_DETAILS_LIST, AppDBConstants.KEY_CAMPAIGN_QUESTION_DETAILS_ID, "" + answerMain.get(position).get(0).getAnswer()));
                }
            }
        }

        // Numbers rows from 1, so position 0 shows "1".
        holder.txtCount.setText((position + 1) + "");

        return vi;
    }
    public static class ViewHolder {
        TextView txtId,txtCount,txtQuestion,txtAnswer;
        LinearLayout layImage;
        ImageView imgImage,imgImage2,imgImage3;
    }
}
