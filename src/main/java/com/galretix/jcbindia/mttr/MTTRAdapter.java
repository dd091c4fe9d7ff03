/*
 * Binds POJOMTTR rows to element_mttr views, one view per list entry, showing the key name and the
 * four bucket counts. Each count cell passes a tap to the ViewClick callback with the row position
 * and a bucket label, and FragmentMTTR uses these to request graph data.
 */
package com.galretix.jcbindia.mttr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretix.jcbindia.R;

import java.util.ArrayList;

public class MTTRAdapter extends BaseAdapter {

    private ArrayList<POJOMTTR> mttrList;
    ViewClick viewClick;

    /**
     * Takes the FragmentMTTR itself as the callback and keeps a reference to the given list rather
     * than a copy.
     */
    public MTTRAdapter(ArrayList<POJOMTTR> mttrList, FragmentMTTR fragmentMTTR) {
        this.mttrList = mttrList;
        viewClick = fragmentMTTR;
    }

    @Override
    public int getCount() {
        return mttrList.size();
    }

    @Override
    public Object getItem(int position) {
        return mttrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        // A null convertView means there is no recycled row, so the view is inflated and its five
        // TextViews are cached in a ViewHolder on the tag; recycled rows then skip findViewById.
        if (convertView == null) {
            vi = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.element_mttr, null);
            holder = new ViewHolder();

            holder.tvActName = (TextView) vi.findViewById(R.id.textViewAccountName);
            holder.tv24Hrs = (TextView) vi.findViewById(R.id.textView24Hrs);
            holder.tv48Hrs = (TextView) vi.findViewById(R.id.textView48Hrs);
            holder.tv72Hrs = (TextView) vi.findViewById(R.id.textView72Hrs);
            holder.tvAbove72Hrs = (TextView) vi.findViewById(R.id.textViewAbove72Hrs);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // The text is set on every call, whether or not the view was recycled, because a recycled
        // view still shows its previous row.
        holder.tvActName.setText(mttrList.get(position).getKeyName());
        holder.tv24Hrs.setText("" + mttrList.get(position).getHrs24());
        holder.tv48Hrs.setText("" + mttrList.get(position).getHrs48());
        holder.tv72Hrs.setText("" + mttrList.get(position).getHrs72());
        holder.tvAbove72Hrs.setText("" + mttrList.get(position).getAboveHrs72());

        // The listeners are replaced on every bind, so a recycled view reports the position it now
        // shows, not the one it was created for.
        final int pos = position;
        holder.tv24Hrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The graph pages compare these labels with equalsIgnoreCase to choose the Hrs24,
                // Hrs48, Hrs72 or AboveHrs72 field; any other label would select nothing.
                viewClick.onClickTime(pos, "24");
            }
        });
        holder.tv48Hrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.onClickTime(pos, "48");
            }
        });
        holder.tv72Hrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.onClickTime(pos, "72");
            }
        });
        holder.tvAbove72Hrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.onClickTime(pos, ">72");
            }
        });
        return vi;
    }

    private static class ViewHolder {
        private TextView tvActName, tv24Hrs, tv48Hrs, tv72Hrs, tvAbove72Hrs;
    }

    /**
     * Package-private callback, implemented by FragmentMTTR.
     */
    interface ViewClick {
        void onClickTime(int position, String time);
    }
}
