/*
 * Shows a titled dialog holding a list built from the fragment arguments, with a search box and an
 * optional free-text Other field. onCreateView finds the views, then applies the arguments through
 * the public setters, so those setters need the views to exist first. Typing in the search box
 * passes trimmed, lower-cased text to the adapter's filter. Pressing OK clears the search,
 * dismisses the dialog, and then reports to whichever of the two listeners has been set. Back
 * clears the search and closes the dialog without reporting.
 */
package com.galretix.ui.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.POJOItem;

import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("ALL")
public class ListDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Receives the adapter's checked items as JSON, along with the Other text, when OK is pressed.
     */
    OnListDialogButtonClickListener onListDialogButtonClickListener;
    /**
     * Receives the adapter's whole data list, along with the Other text, when OK is pressed. Both
     * listeners can be set, and each one is called.
     */
    GetListOnButtonClickListener getListOnButtonClickListener;

    View dialogView;
    TextView tvDialogTitle, tvOther;
    EditText etOther, etSearch;
    ListView lvDialog;
    Button buttonOk;

    ArrayList<POJOItem> data;
    ListDialogAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent. The fragment's view holds the layout's root exactly
        // as inflated.
        dialogView = inflater.inflate(R.layout.dialog_list, null);

        // This must run before the setters below, because each of them writes to a view that is
        // found here.
        initViews();
        // The arguments must carry the keys title, hint, other and list before the view is
        // created. A missing boolean makes showOther(false) hide the Other row.
        setTitle(getArguments().getString("title"));
        setSearchHint(getArguments().getString("hint"));
        showOther(getArguments().getBoolean("other"));
        // A fresh adapter is made over the deserialized list, so a later setListData call replaces
        // it.
        setListData((ArrayList<POJOItem>) getArguments().getSerializable("list"));
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search text is cleared before dismissing, which sends one last empty string
                // to the adapter's filter.
                etSearch.setText("");
                getDialog().dismiss();
                if(onListDialogButtonClickListener != null)
                    onListDialogButtonClickListener.onOkClick(adapter.getCheckedItems(), etOther.getText().toString());
                if(getListOnButtonClickListener != null)
                    getListOnButtonClickListener.onOkClick(adapter.getDataList(), etOther.getText().toString());
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming and lower-casing with the default locale make a query such as "  Abc "
                // reach the filter as "abc".
                String text = s.toString().trim().toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing
            }
        });
        // The key listener can only be set on the dialog from here, because getDialog belongs to
        // this fragment's lifecycle.
        getDialog().setOnKeyListener(this);
        return dialogView;
    }

    private void initViews()
    {
        tvDialogTitle = (TextView) dialogView.findViewById(R.id.textViewDialogTitle);
        tvOther = (TextView) dialogView.findViewById(R.id.textViewOther);
        etOther = (EditText) dialogView.findViewById(R.id.editTextOther);
        etSearch = (EditText) dialogView.findViewById(R.id.editTextSearch);
        lvDialog = (ListView) dialogView.findViewById(R.id.listViewDialog);
        lvDialog.setItemsCanFocus(true); // Let views inside list items take focus
        buttonOk = (Button) dialogView.findViewById(R.id.buttonCommmon);
        // The shared common button's label is replaced so it acts as this dialog's OK.
        buttonOk.setText("OK");
    }

// to dismiss on back press
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes only back; every other key goes on to the dialog's default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // To dismiss the fragment when the back-button is pressed.
            etSearch.setText("");
            dialog.dismiss();
            return true;
        }
        // Otherwise the key goes on to the dialog
        else
            return false;
    }

    /**
     * Calling this before onCreateView fails, because etSearch is only assigned in initViews.
     */
    public void setSearchHint(String search){
        etSearch.setHint(search);

    }

    public void setTitle(String title)
    {
        tvDialogTitle.setText(title);
    }

    /**
     * Sets the callback that receives checked items as JSON. Passing null stops the OK report to
     * it.
     */
    public void setListener(OnListDialogButtonClickListener onListDialogButtonClickListener)
    {
        this.onListDialogButtonClickListener = onListDialogButtonClickListener;
    }

    public void setListenerForList(GetListOnButtonClickListener onListDialogButtonClickListener)
    {
        this.getListOnButtonClickListener = onListDialogButtonClickListener;
    }
    /**
     * The new adapter wraps the given list as it is, and the old adapter is dropped.
     */
    public void setListData(ArrayList<POJOItem> data)
    {
        this.data = data;
        adapter = new ListDialogAdapter(this.data);
        lvDialog.setAdapter(adapter);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden Other label and field take no layout space.
     */
    public void showOther(boolean show)
    {
        if(show) {
            tvOther.setVisibility(View.VISIBLE);
            etOther.setVisibility(View.VISIBLE);
        } else {
            tvOther.setVisibility(View.GONE);
            etOther.setVisibility(View.GONE);
        }
    }
    /**
     * After this the search box accepts only the characters 0-9 and '.', for example "12.5".
     */
    public void setInputNumericDigits(){
        etSearch.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

    }



    /**
     * An alternative OK callback that receives the full data list instead of only the checked
     * items.
     */
    public interface  GetListOnButtonClickListener{
        void onOkClick(ArrayList<POJOItem> listMobileDocuments, String other);
    }





}
