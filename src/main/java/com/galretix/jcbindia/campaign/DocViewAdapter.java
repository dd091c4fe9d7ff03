/*
 * A list adapter for a campaign's documents, where each row shows a 1-based number and the
 * document's name. A name that starts with the URL scheme chosen by AppConstants.IS_LIVE is shown
 * as the file name after its last slash, and the download view is made visible. Any other name is
 * shown as it is, with the download view hidden. In both cases the download view's tag holds the
 * full, unmodified name, and rows are reused through a ViewHolder kept in the view's tag.
 */
package com.galretix.jcbindia.campaign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.campaign.POJODocView;
import com.galretix.util.AppConstants;

import java.util.ArrayList;

public class DocViewAdapter extends BaseAdapter {

    /**
     * This is static, so each new adapter's constructor replaces the inflater that all instances
     * share.
     */
    private static LayoutInflater inflater = null;
    ArrayList<POJODocView> pojoDocViews;
    Context mContext;
    ViewHolder holder = null;
    String downloadUrl = "";
    String startsWith;

    public DocViewAdapter(Context context, ArrayList<POJODocView> docViewArrayList) {
        pojoDocViews = docViewArrayList;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class ViewHolder {
        TextView txtId, txtDoc, txtDownload;
    }

    @Override
    public int getCount() {
        return pojoDocViews.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the document.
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
            vi = inflater.inflate(R.layout.doc_view_row, null);

            holder.txtId = (TextView) vi.findViewById(R.id.txtId);
            holder.txtDoc = (TextView) vi.findViewById(R.id.txtDoc);
            holder.txtDownload = (TextView) vi.findViewById(R.id.txtDownload);

            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        int id = position;
        id++;

        // Position 0 is shown as "1.".
        holder.txtId.setText(id + ".");
        downloadUrl = pojoDocViews.get(position).getName();

        if (!AppConstants.IS_LIVE) {
            startsWith = "http://";
        } else {
            startsWith = "https://";
        }

        // The trim applies only to this test; the file name below is cut from the untrimmed
        // string.
        if (downloadUrl.trim().startsWith(startsWith)) {

            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.length());

            holder.txtDoc.setText(fileName);
            holder.txtDownload.setVisibility(View.VISIBLE);
            // The tag keeps the full URL, since the row text shows only the file name.
            holder.txtDownload.setTag(pojoDocViews.get(position).getName());
        } else {
            // The tag is still set in this branch, so a recycled row never keeps the previous
            // document's name.
            holder.txtDownload.setVisibility(View.GONE);
            holder.txtDoc.setText(pojoDocViews.get(position).getName());
            holder.txtDownload.setTag(pojoDocViews.get(position).getName());
        }
        return vi;
    }
}
