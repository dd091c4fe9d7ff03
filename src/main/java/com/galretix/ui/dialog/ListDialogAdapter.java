/*
 * Backs the list and grid dialogs. It keeps the caller's list as data and a second list, shown, of
 * the rows currently visible, and every BaseAdapter position indexes shown. getView binds each
 * recycled row to one item through a ViewHolder whose check box and quantity listeners write into
 * that item, so edits land in the caller's objects. filter rebuilds shown from data.
 * getCheckedItems and getDataList read data, so rows hidden by a search still count.
 */
package com.galretix.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows of a check box (item name) and a quantity; edits are written back into the items. The
 * filter only changes the rows shown: getDataList() is always the whole list.
 */
public class ListDialogAdapter<T extends POJOItem> extends BaseAdapter {

    ArrayList<T> data;
    /**
     * Holds the same item objects as data, not copies, so an edit on a filtered row is seen
     * through data too.
     */
    ArrayList<T> shown = new ArrayList<>();

    public ListDialogAdapter(ArrayList<T> data) {
        this.data = data;
        shown.addAll(data);
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Object getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position within shown, so the id changes when the filter does; it is not the item's
        // own id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_list_dialog, null);
            holder = new ViewHolder();
            holder.cbItem = (CheckBox) convertView.findViewById(R.id.checkBoxItem);
            holder.etQty = (EditText) convertView.findViewById(R.id.editTextQty);
            holder.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // holder.item is null while a row is being rebound, so check events caused by
                    // binding are dropped here.
                    if (holder.item != null)
                        holder.item.setCheck(isChecked);
                }
            });
            holder.etQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The quantity is stored trimmed, so " 2 " is saved as "2".
                    if (holder.item != null)
                        holder.item.setQty(s.toString().trim());
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        POJOItem item = shown.get(position);
        // Unbinding first matters because setChecked and setText below fire the listeners. If a
        // row reused from item A to show item B still had A bound, A would get B's check state and
        // quantity.
        holder.item = null;
        holder.cbItem.setText(item.getItemName());
        holder.cbItem.setChecked(item.isCheck());
        holder.etQty.setText(item.getQty());
        // Only from here on do the user's edits reach this item.
        holder.item = item;
        return convertView;
    }

    private static class ViewHolder {
        CheckBox cbItem;
        EditText etQty;
        POJOItem item;
    }

    /** "" shows every item; otherwise the items whose name contains the text. */
    public void filter(String text) {
        // Both sides are lowercased in the default locale, so "PUMP" matches "Hydraulic pump"; an
        // empty text is contained in every name.
        text = text.toLowerCase(Locale.getDefault());
        // shown is rebuilt from data on every call, so widening the search after narrowing it
        // restores the rows.
        shown.clear();
        for (T item : data) {
            if (item.getItemName().toLowerCase(Locale.getDefault()).contains(text))
                shown.add(item);
        }
        notifyDataSetChanged();
    }

    /** The checked items as [{"ItemId":..,"Qty":..}]. */
    public JSONArray getCheckedItems() {
        JSONArray array = new JSONArray();
        try {
            // Walks data, not shown, so checked items hidden by the current search are included.
            for (POJOItem item : data) {
                if (item.isCheck())
                    array.put(new JSONObject().put("ItemId", item.getItemId()).put("Qty", item.getQty()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    public ArrayList<T> getDataList() {
        return data;
    }
}
