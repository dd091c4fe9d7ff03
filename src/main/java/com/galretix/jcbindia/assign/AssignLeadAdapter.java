/*
 * Adapts a list of sales leads to list rows. Each row shows a serial number, prospect, mobile,
 * tehsil and village, each with a bold label, plus an assign button. Rows are recycled through a
 * view holder kept as the row's tag. A tap on a row's button goes back to the owning screen
 * through the AssignLead callback, with the row position. The adapter reads the list it was given
 * each time a row is drawn.
 */
package com.galretix.jcbindia.assign;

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
import android.widget.TextView;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;

import java.util.ArrayList;

public class AssignLeadAdapter extends BaseAdapter {
    ArrayList<POJOListOfSalesLead> assignLeadArrayList;
    AssignLead assignLead;

    public AssignLeadAdapter(ArrayList<POJOListOfSalesLead> assignLeadArrayList, AssignLead assignLead) {
        this.assignLeadArrayList = assignLeadArrayList;
        this.assignLead = assignLead;
    }

    @Override
    public int getCount() {
        return assignLeadArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return assignLeadArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View row, ViewGroup viewGroup) {
        View vi = row;
        ViewHolder holder;
        // A null row means no recycled view is available, so one is inflated and its child views
        // are cached in a holder. Otherwise the holder comes from the tag, and the findViewById
        // lookups are skipped.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.element_assign_lead, null);
            holder = new ViewHolder();
            holder.tvSrNo = (TextView) vi.findViewById(R.id.textViewSrNo);
            holder.tvProspect = (TextView) vi.findViewById(R.id.textViewProspect);
            holder.tvMobile = (TextView) vi.findViewById(R.id.textViewMobile);
            holder.tvTehsil = (TextView) vi.findViewById(R.id.textViewTehsil);
            holder.tvVillage = (TextView) vi.findViewById(R.id.textViewVillage);
            holder.buttonAssign = (Button) vi.findViewById(R.id.buttonAssign);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        setTextWithSpan(holder.tvSrNo, "Sr No : ", "" + (position + 1));
        setTextWithSpan(holder.tvSrNo, "Sr No : ", "" + assignLeadArrayList.get(position).getId());
        setTextWithSpan(holder.tvProspect, "Prospect : ", assignLeadArrayList.get(position).getProspectName());
        setTextWithSpan(holder.tvMobile, "Mobile : ", assignLeadArrayList.get(position).getMobileNo());
        setTextWithSpan(holder.tvTehsil, "Tehsil : ", assignLeadArrayList.get(position).getTehsil());
        setTextWithSpan(holder.tvVillage, "Village : ", assignLeadArrayList.get(position).getCity());
        // A new listener is set on every bind. Otherwise a recycled row would report the position
        // it was first drawn for.
        holder.buttonAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                assignLead.onAssignClick(position);
            }
        });
        return vi;
    }

    /**
     * Bolds only the label, since the span covers characters 0 up to the label length. For
     * example, "Mobile : " plus "12345" bolds the first 9 characters. A null text shows as the
     * word null through string concatenation.
     */
    void setTextWithSpan(TextView textView, String spanText, String text) {
        SpannableString spanSpec = new SpannableString(spanText + text);
        spanSpec.setSpan(new StyleSpan(Typeface.BOLD), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanSpec);
    }

    /**
     * Implemented by the owning screen to learn which row's assign button was tapped.
     */
    interface AssignLead {
        void onAssignClick(int pos);
    }

    private static class ViewHolder {
        private TextView tvSrNo, tvProspect, tvMobile, tvTehsil, tvVillage;
        private Button buttonAssign;
    }

}
