/*
 * A plain, cancelable dialog that shows only a list, with rows from ListSearchDialogAdapter2.
 * Tapping a row reports that row's id and name to the listener. The caller must call setListener
 * and setListData before the dialog is used.
 */
package com.galretix.ui.search;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.galretix.jcbindia.R;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ListSearchDialog2 extends Dialog implements DialogInterface.OnKeyListener {


    OnListSearchDialogSelectedListener onListSearchDialogSelectedListener;

    ListView lvDialogSearch;
    Button buttonCancel;


    ArrayList<ListSearchDialogPOJO> data;
    ListSearchDialogAdapter2 adapter;

    String page;

    public ListSearchDialog2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so back and outside touches close the dialog through the default handling.
        this.setCancelable(true);
        setContentView(R.layout.dialog_list_search2);

        lvDialogSearch = (ListView) findViewById(R.id.listViewDialogSearch);
        buttonCancel = (Button) findViewById(R.id.button2);
        lvDialogSearch.setOnItemClickListener(itemClickListener);


    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // data is the same list object that the adapter filters in place, so position matches
            // the visible row.
            onListSearchDialogSelectedListener.onSelectedPositon(data.get(position).getId(), data.get(position).getName());

        }
    };


    /**
     * Returns false for every key. Because the constructor never registers this listener, the
     * default key handling applies anyway.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        return false;
    }




    public void setListener(OnListSearchDialogSelectedListener onListSearchDialogSelectedListener) {
        this.onListSearchDialogSelectedListener = onListSearchDialogSelectedListener;
    }

    /**
     * Tag is passed on to the adapter, where it decides whether each row shows its image.
     */
    public void setListData(ArrayList<ListSearchDialogPOJO> data, String Tag) {
        this.data = data;
        adapter = new ListSearchDialogAdapter2(this.data, Tag);
        lvDialogSearch.setAdapter(adapter);
    }

}
