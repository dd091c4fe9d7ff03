/*
 * Adapts a list of search items to rows that show a name and, for one tag value, an image. The
 * list passed in is displayed and also filtered in place, and a copy of it is kept in the
 * constructor. filter rebuilds the shown list from that copy on every call, so a shorter query can
 * bring back rows that an earlier query removed.
 */
package com.galretix.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.jcbindia.R;

import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("ALL")
public class ListSearchDialogAdapter2 extends BaseAdapter {

    ArrayList<ListSearchDialogPOJO> data = null;
    /**
     * A snapshot of every item taken at construction. Later filtering never changes it.
     */
    ArrayList<ListSearchDialogPOJO> tempData;
    String Tag;

    public ListSearchDialogAdapter2(ArrayList<ListSearchDialogPOJO> data,String Tag) {
        this.data = data;
        this.Tag= Tag;
        tempData = new ArrayList<>();
        // Copies the items, so clearing data in filter does not lose the full set.
        tempData.addAll(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is just its position in the current filtered list.
        return position;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup viewGroup) {
        View vi = convertView;
        final ViewHolder holder;
        // New rows are inflated and get a holder. Recycled rows reuse the holder kept in their
        // tag.
        if (convertView == null) {

            LayoutInflater vi1 = (LayoutInflater) viewGroup.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = vi1.inflate(R.layout.dialog_list_search_element2, null);

            holder = new ViewHolder();
            holder.tvName = (TextView) vi.findViewById(R.id.textViewTitle);
            holder.img = (ImageView) vi.findViewById(R.id.img);
            // Image visibility is set only when a row is inflated. That is enough, because Tag
            // stays fixed for the adapter's lifetime.
            if(Tag.equalsIgnoreCase("FragmentCampaignList")){
                holder.img.setVisibility(View.VISIBLE);

            }else{
                holder.img.setVisibility(View.GONE);
            }


            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        holder.tvName.setText(data.get(position).getName());
        return vi;
    }
    private static class ViewHolder {
        private TextView tvName;
        private ImageView img;
    }

    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clears the caller's own list, since data is the list reference passed to the
        // constructor.
        data.clear();
        if (charText.length() == 0) {
            data.addAll(tempData);
        } else {
            for (ListSearchDialogPOJO wp : tempData) {
                // This is a case-insensitive substring match. With the names "Alpha" and "Beta",
                // the query "al" keeps only "Alpha".
                if (wp.getName().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    data.add(wp);
                }
            }
        }
        // Redraws the list so it shows the rebuilt contents.
        notifyDataSetChanged();
    }


}
