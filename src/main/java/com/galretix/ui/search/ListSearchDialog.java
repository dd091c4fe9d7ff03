/*
 * A full-width dialog without a title, holding a search box, a list and a cancel button. The
 * caller sets the data, the listener and the title after construction. Typing filters the adapter
 * with trimmed, lower-cased text. Tapping a row reports that row's id and name to the listener.
 * Cancel or back clears the search and dismisses. A second setListData overload shows the list by
 * itself, with no title, search or cancel.
 */
package com.galretix.ui.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.R;

import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("ALL")
public class ListSearchDialog extends Dialog implements DialogInterface.OnKeyListener {


    /**
     * Must be set before any row is tapped, because the click handler calls it with no null check.
     */
    OnListSearchDialogSelectedListener onListSearchDialogSelectedListener;

    TextView tvDialogTitle;
    EditText etDialogSearch;
    ListView lvDialogSearch;
    Button buttonCancel;


    /**
     * The list that row positions index into, when rows are clicked.
     */
    ArrayList<ListSearchDialogPOJO> data;
    ListSearchDialogAdapter adapter;

    String page;

    public ListSearchDialog(Context context) {
        super(context);
        // Window features have to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches don't cancel it through the default handling; onKey
        // closes it on back.
        this.setCancelable(false);
        setOnKeyListener(this);
        setContentView(R.layout.dialog_list_search);
        // Widens the dialog window to the full width of the screen, while the height is left as it
        // was.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = android.view.WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(layoutParams);
        tvDialogTitle = (TextView) findViewById(R.id.textViewDialogTitle);
        etDialogSearch = (EditText) findViewById(R.id.editTextDialogSearch);
        lvDialogSearch = (ListView) findViewById(R.id.listViewDialogSearch);
        buttonCancel = (Button) findViewById(R.id.button2);
        lvDialogSearch.setOnItemClickListener(itemClickListener);
        etDialogSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String text = s.toString().trim().toLowerCase(Locale.getDefault());
                // For Filter text
                try {
                    adapter.filter(text);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the search runs the filter once more with an empty string before the
                // dialog closes.
                etDialogSearch.setText("");
                dismiss();
            }
        });

    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row position indexes data directly, so tapping the second visible row reports
            // data.get(1).
            onListSearchDialogSelectedListener.onSelectedPositon(data.get(position).getId(), data.get(position).getName());
        }
    };

// to dismiss on back press
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes only back, which clears the search and dismisses; every other key goes on to the
        // dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // To dismiss the dialog when the back-button is pressed.
            etDialogSearch.setText("");
            dialog.dismiss();
            return true;
        }
        // Otherwise the key goes on to the dialog
        else
            return false;
    }


    public void setTitle(String title) {
        tvDialogTitle.setText(title);
    }

    public void setListener(OnListSearchDialogSelectedListener onListSearchDialogSelectedListener) {
        this.onListSearchDialogSelectedListener = onListSearchDialogSelectedListener;
    }

    /**
     * Builds a new adapter each time, replacing any filter state the previous one held.
     */
    public void setListData(ArrayList<ListSearchDialogPOJO> data)
    {
        this.data = data;
        adapter = new ListSearchDialogAdapter(this.data);
        lvDialogSearch.setAdapter(adapter);
    }

    /**
     * Compact mode hides the title, search box and cancel button, leaving only the list. It also
     * stores page.
     */
    public void setListData(ArrayList<ListSearchDialogPOJO> data, String page) {
        this.data = data;
        this.page = page;
        tvDialogTitle.setVisibility(View.GONE);
        etDialogSearch.setVisibility(View.GONE);
        buttonCancel.setVisibility(View.GONE);
        adapter = new ListSearchDialogAdapter(this.data);
        lvDialogSearch.setAdapter(adapter);
    }


    public void setInputType() {
        // Switches the search box's soft keyboard and input to plain numbers.
        etDialogSearch.setInputType(InputType.TYPE_CLASS_NUMBER);

    }


}
