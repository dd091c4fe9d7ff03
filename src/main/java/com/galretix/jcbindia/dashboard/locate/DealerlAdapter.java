/*
 * Backs a list view with an in-memory list of dealer records and shows each dealer's name in one
 * inflated row layout. Rows are recycled: a ViewHolder holding the row's TextView is stored as the
 * row's tag, so the layout is inflated and the TextView looked up only for new rows.
 */
package com.galretix.jcbindia.dashboard.locate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJODealer;

import java.util.ArrayList;

public class DealerlAdapter extends BaseAdapter {

    ArrayList<POJODealer> dealerArrayList;

    public DealerlAdapter(ArrayList<POJODealer> dealerArrayList) {
        this.dealerArrayList = dealerArrayList;
    }

    @Override
    public int getCount() {
        return dealerArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return dealerArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the item id, so ids are stable only while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        // A recycled row already carries its ViewHolder tag from the branch that inflated it.
        if (convertView == null) {
            LayoutInflater vi1 = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = vi1.inflate(R.layout.element_dealer, null);
            holder = new ViewHolder();
            holder.tvDealer = (TextView) vi.findViewById(R.id.textViewDealer);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        holder.tvDealer.setText(dealerArrayList.get(position).getDealer());
        return vi;
    }

    private static class ViewHolder {
        private TextView tvDealer;
    }
}
