/*
 * Shows POJOAttachment items in a GridView inside a plain Dialog, together with a search box, an
 * optional Other field and an OK button. The caller sets the title, the hint and whether Other is
 * visible, hands over the list with setListData and registers a listener. The grid's
 * ListDialogAdapter writes check and quantity edits straight into the objects of that same list.
 * As a result, the listener receives the caller's own list, edited in place. Typing in the search
 * box narrows the visible cells through the adapter's filter.
 */
package com.galretix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOAttachment;

import java.util.ArrayList;

/**
 * Attachment picker: a grid of check box (name) and quantity cells with search and an optional
 * "Other" text. OK returns the whole list, with "" (not null) as the quantity left empty.
 */
public class GridDialog extends Dialog {

    TextView tvDialogTitle, tvOther;
    EditText etOther, etSearch;
    GridView gvDialog;
    ArrayList<POJOAttachment> data;
    ListDialogAdapter<POJOAttachment> adapter;
    GetListOnButtonClickListener listener;

    public GridDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_grid);
        // The window attributes are read, changed to full width and written back, because only
        // setAttributes applies them.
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
                // Search typed before setListData has no adapter and is ignored; trimming makes "
                // pump " filter the same as "pump".
                if (adapter != null)
                    adapter.filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.buttonCommmon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box fires the watcher above, which calls filter("") so the grid
                // shows every item again.
                etSearch.setText("");
                // setListData must have been called first, since data is read here.
                for (POJOAttachment item : data) {
                    if (item.getQty() == null)
                        item.setQty("");
                }
                // With a listener set, the dialog stays open and closing it is left to the
                // listener; without one, OK only dismisses.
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
        // Label and field are hidden or shown together, and GONE also frees their space.
        tvOther.setVisibility(show ? View.VISIBLE : View.GONE);
        etOther.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setSearchHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setListData(ArrayList<POJOAttachment> data) {
        this.data = data;
        // Each call builds a new adapter showing the whole list, so an earlier filter is dropped
        // even though the search text stays.
        adapter = new ListDialogAdapter<>(data);
        gvDialog.setAdapter(adapter);
    }

    public void setListenerForList(GetListOnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface GetListOnButtonClickListener {
        void onOkClick(ArrayList<POJOAttachment> list, String other);
    }
}
