/*
 * Renders a list of job records as ListView rows of labeled text. getView inflates element_job
 * only when there is no row to recycle, caches its child views in a ViewHolder tag, and then for
 * each position sets the background from boxColor. It fills seven label-value lines through
 * setTextWithSpan and sets the accept button and separator visibility from accept. The list passed
 * in is stored as given and read on every call, so the count and the rows follow that list.
 */
package com.galretix.jcbindia.calls;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOJobDetail;

import java.util.ArrayList;

public class CallAdapter extends BaseAdapter {
    ArrayList<POJOJobDetail> newJobArrayList;
    /**
     * When true, the accept button is hidden but keeps its space and the separator shows; when
     * false, both collapse with GONE.
     */
    boolean accept;
    /**
     * Chooses the row background: 0 gives the new drawable, 1 pending, 2 incomplete; any other
     * value sets nothing, so a recycled row keeps its earlier background.
     */
    int boxColor;

    public CallAdapter(ArrayList<POJOJobDetail> newJobArrayList, boolean accept, int boxColor) {
        this.newJobArrayList = newJobArrayList;
        this.accept = accept;
        this.boxColor = boxColor;
    }

    /**
     * Leaves boxColor at its default 0, so rows get the rectangle_job_new background.
     */
    public CallAdapter(ArrayList<POJOJobDetail> newJobArrayList, boolean accept) {
        this.newJobArrayList = newJobArrayList;
        this.accept = accept;
    }


    @Override
    public int getCount() {
        return newJobArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return newJobArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        // A null convertView means there is no row to recycle, so one is inflated and its children
        // are looked up once and stored as the tag; later reuse skips findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.element_job, null);
            ViewHolder holder = new ViewHolder();

            holder.tvCustName = (TextView) convertView.findViewById(R.id.textViewCustomerName);
            holder.tvModel = (TextView) convertView.findViewById(R.id.textViewModel);
            holder.tvMachineNum = (TextView) convertView.findViewById(R.id.textViewMachineNo);
            holder.tvCallType = (TextView) convertView.findViewById(R.id.textViewCallType);
            holder.tvCallSubType = (TextView) convertView.findViewById(R.id.textViewCallSubType);
            holder.tvSubject = (TextView) convertView.findViewById(R.id.textViewSubject);
            holder.tvCallId = (TextView) convertView.findViewById(R.id.textViewCallId);
            holder.buttonAccept = (Button) convertView.findViewById(R.id.buttonAccept);
            holder.parentLayout = (RelativeLayout)convertView.findViewById(R.id.parentLayout);
            holder.seperator = convertView.findViewById(R.id.view);
            convertView.setTag(holder);
            view = convertView;
        } else {
            view = convertView;
        }
        // Every view reaching this line carries the ViewHolder tag set by the branch above when it
        // was first inflated.
        ViewHolder mHolder = (ViewHolder) view.getTag();
        if(boxColor == 0)
        {
            mHolder.parentLayout.setBackgroundResource(R.drawable.rectangle_job_new);
        }
        if(boxColor == 1)
        {
            mHolder.parentLayout.setBackgroundResource(R.drawable.rectangle_job_pending);
        }
        if(boxColor == 2)
        {
            mHolder.parentLayout.setBackgroundResource(R.drawable.rectangle_job_incomplete);
        }
        setTextWithSpan(mHolder.tvCustName,parent.getContext().getString(R.string.cust_name),newJobArrayList.get(position).getCustomerName());
        // A model number stored as the literal text null, in any letter case, is shown as an empty
        // value after the label.
        if(newJobArrayList.get(position).getModelNo().equalsIgnoreCase("null"))
            setTextWithSpan(mHolder.tvModel,parent.getContext().getString(R.string.model),"");
        else
        setTextWithSpan(mHolder.tvModel,parent.getContext().getString(R.string.model),newJobArrayList.get(position).getModelNo());
        setTextWithSpan(mHolder.tvMachineNum,parent.getContext().getString(R.string.machine),newJobArrayList.get(position).getMachineNo());
        setTextWithSpan(mHolder.tvCallType,parent.getContext().getString(R.string.call),newJobArrayList.get(position).getCallType());
        setTextWithSpan(mHolder.tvCallSubType,parent.getContext().getString(R.string.sub_call),newJobArrayList.get(position).getSubCallType());
        setTextWithSpan(mHolder.tvSubject,parent.getContext().getString(R.string.subject),newJobArrayList.get(position).getSubject());
        // Appending an empty string turns the numeric call id into text for the span helper.
        setTextWithSpan(mHolder.tvCallId,parent.getContext().getString(R.string.call_id), newJobArrayList.get(position).getCallID()+"");
        // Visibility is set in both branches, so a recycled row never keeps the other mode's
        // state.
        if (accept){
            mHolder.buttonAccept.setVisibility(View.INVISIBLE);
            mHolder.seperator.setVisibility(View.VISIBLE);
        }

        else {
            mHolder.buttonAccept.setVisibility(View.GONE);
            mHolder.seperator.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Joins str1 and str2 with a space and makes only str1 bold; for example, label "Model:" and
     * value "3DX" give "Model: 3DX" with the first six characters bold. EXCLUSIVE_EXCLUSIVE keeps
     * text inserted at either end of the label from taking the bold style.
     */
    void setTextWithSpan(TextView textView, String str1, String str2){
        SpannableString content = new SpannableString(str1+" "+str2);
        Object span = new StyleSpan(Typeface.BOLD);
        content.setSpan(span, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(content);
    }
    /**
     * Cached child views of one row, stored as that row's tag.
     */
    private static class ViewHolder {
        private TextView tvCustName, tvModel, tvMachineNum, tvCallType, tvCallSubType, tvSubject, tvCallId;
        private Button buttonAccept;
        private RelativeLayout parentLayout;
        private View seperator;
    }
}
