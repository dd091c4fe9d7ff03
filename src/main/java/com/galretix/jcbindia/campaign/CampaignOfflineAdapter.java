/*
 * A list adapter that shows, for each offline campaign record, a 1-based serial number and the
 * record's id. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.galretix.jcbindia.campaign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretix.jcbindia.R;

import java.util.ArrayList;

public class CampaignOfflineAdapter extends BaseAdapter {

    /**
     * This is static, so each new adapter's constructor replaces the inflater that all instances
     * share.
     */
    private static LayoutInflater inflater = null;
    ArrayList<POJOCampaignOffline> pojoCampaignOfflines;
    /**
     * A single holder field that each getView call overwrites with the holder of the row being
     * bound.
     */
    ViewHolder holder = null;
    Context mContext;
    String downloadUrl = "";

    public CampaignOfflineAdapter(Context context, ArrayList<POJOCampaignOffline> pojoCampaignOfflines) {
        this.mContext = context;
        this.pojoCampaignOfflines = pojoCampaignOfflines;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class ViewHolder {
        TextView txtId, txtTarget;
    }

    @Override
    public int getCount() {
        return pojoCampaignOfflines.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (convertView == null) {

            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.campaign_offline_row, null);

            holder.txtId = (TextView) vi.findViewById(R.id.txtId);
            holder.txtTarget = (TextView) vi.findViewById(R.id.txtTarget);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        // Position 0 is shown as serial number 1.
        int id = position;
        id++;

        holder.txtId.setText("" + id);
        // The target column shows the record's id.
        holder.txtTarget.setText("" + pojoCampaignOfflines.get(position).getId());

        return vi;
    }
}
