/*
 * Supplies the navigation drawer's ListView with one row per menu item, taken from a caller-owned
 * list. Each row is filled with the item's label text and icon resource.
 */
package com.galretix.jcbindia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Drawer rows: icon and label. MainActivity routes a click by the row's textViewLeftMenuText.
 */
public class LeftMenuAdapter extends BaseAdapter {
    /**
     * The adapter keeps the caller's list itself, not a copy, so changes to that list show after
     * notifyDataSetChanged.
     */
    ArrayList<POJOLeftMenu> items;

    public LeftMenuAdapter(ArrayList<POJOLeftMenu> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are only stable while the list order stays
        // the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text and icon are reset, which avoids inflating a
        // layout per scroll step.
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_left_menu, parent, false);
        ((TextView) convertView.findViewById(R.id.textViewLeftMenuText)).setText(items.get(position).getLeftMenuText());
        ((ImageView) convertView.findViewById(R.id.imageViewLeftMenuIcon)).setImageResource(items.get(position).getLeftMenuIcon());
        return convertView;
    }
}
