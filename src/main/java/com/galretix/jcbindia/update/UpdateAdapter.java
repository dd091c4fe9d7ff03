/*
 * Binds sales leads to list rows and narrows them by mobile number. The constructor keeps the
 * caller's list as data, which is the list shown, and copies it into tempData as the full set.
 * filter clears data and refills it from tempData, so the caller's list changes as well. getView
 * reuses rows through a ViewHolder and writes each field with a bold label via setTextWithSpan. It
 * also turns the product, district and stage ids into text with database lookups on each bind.
 */
package com.galretix.jcbindia.update;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.AppDBConstants;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;

import java.util.ArrayList;
import java.util.Locale;

public class UpdateAdapter extends BaseAdapter {
    ArrayList<POJOListOfSalesLead> data = null;
    ArrayList<POJOListOfSalesLead> tempData;

    public UpdateAdapter(ArrayList<POJOListOfSalesLead> pojoListOfSalesLeadArrayList) {
        data = pojoListOfSalesLeadArrayList;
        // tempData is a separate list, so clearing data in filter never loses the full set of
        // leads.
        tempData = new ArrayList<>();
        tempData.addAll(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow the current filtered order rather than the
        // lead itself.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View vi = convertView;
        ViewHolder holder;

        // A row is inflated only when there is none to recycle. Its views are found once and kept
        // in the row's tag for later binds.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.element_update, null);
            holder = new ViewHolder();
            holder.tvSrNo = (TextView) vi.findViewById(R.id.textViewSrNo);
            holder.tvProspect = (TextView) vi.findViewById(R.id.textViewProspect);
            holder.tvMobile = (TextView) vi.findViewById(R.id.textViewMobile);
            holder.tvEmail = (TextView) vi.findViewById(R.id.textViewEmail);
            holder.tvProduct = (TextView) vi.findViewById(R.id.textViewProduct);
            holder.tvDistrict = (TextView) vi.findViewById(R.id.textViewDistrict);
            holder.tvTown = (TextView) vi.findViewById(R.id.textViewTown);
            holder.tvStage = (TextView) vi.findViewById(R.id.textViewStage);
            holder.textViewId = (TextView) vi.findViewById(R.id.textViewId);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }


        // The serial number is the position plus one, so after filtering the numbers restart at 1
        // for the visible rows.
        setTextWithSpan(holder.tvSrNo, "Sr No : ", "" + (i + 1));
        // With an empty label the text is only the lead id, which the fragment reads back when the
        // row is tapped.
        setTextWithSpan(holder.textViewId, "", "" + data.get(i).getId());
        setTextWithSpan(holder.tvProspect, "Prospect : ", data.get(i).getProspectName());
        setTextWithSpan(holder.tvMobile, "Mobile : ", data.get(i).getMobileNo());
        setTextWithSpan(holder.tvEmail, "Email : ", data.get(i).getEmailId());
        // These lookups run on every bind, scrolling included. Each one calls get_id with the name
        // column, the table, the id column and the id stored on the lead.
        setTextWithSpan(holder.tvProduct, "Product : ", AppControl.getInstance().getAppDatabase().
                get_id(AppDBConstants.KEY_PRODUCT_NAME
                        , AppDBConstants.TABLE_PRODUCT
                        , AppDBConstants.KEY_PRODUCT_ID
                        , data.get(i).getModelId()));
        setTextWithSpan(holder.tvDistrict, "District : ", AppControl.getInstance().getAppDatabase().
                get_id(AppDBConstants.KEY_DISTRICT_NAME
                        , AppDBConstants.TABLE_DISTRICT
                        , AppDBConstants.KEY_DISTRICT_ID
                        , data.get(i).getDistrictId()));
        setTextWithSpan(holder.tvTown, "Town : ", data.get(i).getCity() + "");
        setTextWithSpan(holder.tvStage, "Stage of Lead : ", AppControl.getInstance().getAppDatabase().
                get_id(AppDBConstants.KEY_STAGE_OF_LEAD_NAME
                        , AppDBConstants.TABLE_STAGE_OF_LEAD
                        , AppDBConstants.KEY_STAGE_OF_LEAD_ID
                        , data.get(i).getStageOfLeadId()));
        return vi;
    }

    private static class ViewHolder {
        private TextView tvSrNo, textViewId, tvProspect, tvMobile, tvEmail, tvProduct, tvDistrict, tvTown, tvStage;
    }

    /**
     * Bolds only the label. For "Mobile : " followed by "98765", characters 0 to 9 are bold and
     * the number stays plain.
     */
    void setTextWithSpan(TextView textView, String spanText, String text) {
        SpannableString spanString = new SpannableString(spanText + text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(boldSpan, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }
    /**
     * Keeps leads whose lowercased mobile number contains the text: "98" keeps "9876543210" and
     * "0987" but drops "1234". Empty text restores every lead. notifyDataSetChanged then redraws
     * the list.
     */
    public void filter(String charText) {

        charText = charText.toLowerCase(Locale.getDefault());
        data.clear();
        if (charText.length() == 0) {
            data.addAll(tempData);
        } else {
            for (POJOListOfSalesLead wp : tempData) {
                if (wp.getMobileNo().toLowerCase(Locale.getDefault()).contains(charText)) {
                    data.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the live data list, not a copy, so its contents match the current filter.
     */
    public ArrayList<POJOListOfSalesLead> getList(){
        return data;
    }
}
