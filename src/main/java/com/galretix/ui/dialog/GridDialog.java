package com.galretix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOAttachment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Attachment picker: a grid of check box (name) and quantity cells with search and an optional
 * "Other" text. OK returns the whole list, with "" (not null) as the quantity left empty.
 */
public class GridDialog extends Dialog {

    TextView tvDialogTitle, tvOther;
    EditText etOther, etSearch;
    GridView gvDialog;
    ArrayList<POJOAttachment> data;
    GridAdapter adapter;
    GetListOnButtonClickListener listener;

    public GridDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_grid);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        tvDialogTitle = (TextView) findViewById(R.id.textViewDialogTitle);
        tvOther = (TextView) findViewById(R.id.textViewOther);
        etOther = (EditText) findViewById(R.id.editTextOther);
        etSearch = (EditText) findViewById(R.id.editTextSearch);
        gvDialog = (GridView) findViewById(R.id.gridViewDialog);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null)
                    adapter.filter(s.toString().trim().toLowerCase(Locale.getDefault()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.buttonCommmon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                for (POJOAttachment item : data) {
                    if (item.getQty() == null)
                        item.setQty("");
                }
                if (listener != null)
                    listener.onOkClick(data, etOther.getText().toString());
                else
                    dismiss();
            }
        });
    }

    public void setTitle(String title) {
        tvDialogTitle.setText(title);
    }

    public void showOther(boolean show) {
        tvOther.setVisibility(show ? View.VISIBLE : View.GONE);
        etOther.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSearchHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setListData(ArrayList<POJOAttachment> data) {
        this.data = data;
        adapter = new GridAdapter();
        gvDialog.setAdapter(adapter);
    }

    public void setListenerForList(GetListOnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface GetListOnButtonClickListener {
        void onOkClick(ArrayList<POJOAttachment> list, String other);
    }

    class GridAdapter extends BaseAdapter {

        ArrayList<POJOAttachment> shown = new ArrayList<>(data);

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Holder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_list_dialog, null);
                holder = new Holder();
                holder.cbItem = (CheckBox) convertView.findViewById(R.id.checkBoxItem);
                holder.etQty = (EditText) convertView.findViewById(R.id.editTextQty);
                holder.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                        if (holder.item != null)
                            holder.item.setQty(s.toString().trim());
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            POJOAttachment item = shown.get(position);
            holder.item = null;
            holder.cbItem.setText(item.getItemName());
            holder.cbItem.setChecked(item.isCheck());
            holder.etQty.setText(item.getQty());
            holder.item = item;
            return convertView;
        }

        void filter(String text) {
            shown.clear();
            for (POJOAttachment item : data) {
                if (item.getItemName().toLowerCase(Locale.getDefault()).contains(text))
                    shown.add(item);
            }
            notifyDataSetChanged();
        }
    }

    static class Holder {
        CheckBox cbItem;
        EditText etQty;
        POJOAttachment item;
    }
}
