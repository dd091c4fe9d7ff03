/*
 * Supplies a ListView with one row per recording, showing its file name and date string. The list
 * is kept by reference, not copied, and FragmentRecording builds a new list and adapter on each
 * refresh; positions double as item ids.
 */
package com.galretix.jcbindia.recordings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretix.jcbindia.R;

import java.util.ArrayList;

/**
 * Adapter listing the recorded audio files with their dates.
 */
public class RecordingAdapter extends BaseAdapter {
    ArrayList<POJORecordings> recordingsArrayList;

    public RecordingAdapter(ArrayList<POJORecordings> recordingsArrayList) {
        this.recordingsArrayList = recordingsArrayList;
    }

    @Override
    public int getCount() {
        return recordingsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordingsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View vi = convertView;
        ViewHolder viewHolder;

        // A null convertView means no row can be reused, so one is inflated and its two text views
        // are looked up once and kept in the tag. Reused rows take the views from the tag and only
        // have their text replaced.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.element_recordings, null);

            viewHolder = new ViewHolder();

            viewHolder.tvFileName = (TextView) vi.findViewById(R.id.textViewFileName);
            viewHolder.tvDate = (TextView) vi.findViewById(R.id.textViewDate);

            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) vi.getTag();
        }

        viewHolder.tvFileName.setText(recordingsArrayList.get(position).getFileName());
        viewHolder.tvDate.setText(recordingsArrayList.get(position).getDateCreated());

        return vi;
    }

    private static class ViewHolder {
        private TextView tvFileName, tvDate;
    }
}
