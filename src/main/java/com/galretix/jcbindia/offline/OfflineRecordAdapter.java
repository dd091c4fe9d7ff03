/*
 * Shows stored offline submissions as list rows and passes row actions back to the fragment that
 * owns the list. Each row displays a 1-based record number and the stored creation date. Its edit
 * and delete icons call FragmentOfflineRecord.gotoNext and deleteRecord with the record's id. Rows
 * are recycled through a ViewHolder kept in the view's tag.
 */
package com.galretix.jcbindia.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOAppSubmitData;

import java.util.ArrayList;

public class OfflineRecordAdapter extends BaseAdapter {
    /**
     * Row positions index straight into this list. The count and each item are read from it live,
     * so any change to it only shows once the adapter is told to refresh.
     */
    ArrayList<POJOAppSubmitData> offlineData;
    /**
     * Receives the edit and delete actions for every row.
     */
    FragmentOfflineRecord fragmentOfflineRecord;

    public OfflineRecordAdapter(ArrayList<POJOAppSubmitData> offlineData, FragmentOfflineRecord fragmentOfflineRecord) {
        this.offlineData = offlineData;
        this.fragmentOfflineRecord = fragmentOfflineRecord;
    }

    @Override
    public int getCount() {
        return offlineData.size();
    }

    @Override
    public Object getItem(int position) {
        return offlineData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the record's stored id, so it shifts when earlier rows
        // are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OfflineRecordAdapter.ViewHolder holder;
        if (convertView == null) {

            LayoutInflater vi1 = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi1.inflate(R.layout.element_offline_record, null);

            holder = new OfflineRecordAdapter.ViewHolder();

            holder.tvrecord = (TextView) convertView
                    .findViewById(R.id.textViewRecord);
            holder.tvDate = (TextView) convertView
                    .findViewById(R.id.textViewDate);
            holder.ivEdit = (ImageView) convertView.findViewById(R.id.imageViewEdit);
            holder.ivDelete = (ImageView) convertView.findViewById(R.id.imageViewDelete);
            // The tag caches the looked-up children, so a recycled row skips findViewById.
            convertView.setTag(holder);

        } else {
            holder = (OfflineRecordAdapter.ViewHolder) convertView.getTag();
        }


        // The number comes from the position, not from the record. For example, position 0 shows
        // "Record No: 1".
        holder.tvrecord.setText("Record No: "+(position+1));
        holder.tvDate.setText("Created on: "+offlineData.get(position).getDateTime());

        // Both listeners are reassigned on every bind. A recycled row therefore acts on the
        // position it now shows, not on the one it was first built for.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentOfflineRecord.gotoNext(offlineData.get(position).getId(),offlineData.get(position).getData());
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete callback also receives the row's label, for example "Record No: 3".
                fragmentOfflineRecord.deleteRecord(offlineData.get(position).getId(),holder.tvrecord.getText().toString());
            }
        });
        return convertView;
    }

    /**
     * ViewHolder for list item
     */
    private static class ViewHolder {

        private TextView tvrecord;
        private TextView tvDate;
        private ImageView ivEdit;
        private ImageView ivDelete;
    }
}
