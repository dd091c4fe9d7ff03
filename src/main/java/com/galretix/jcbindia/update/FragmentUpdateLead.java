/*
 * Shows the sales leads from the app database in a searchable list and, when a row is tapped,
 * offers to dial the lead or open it for editing. onCreateView inflates the layout, then initViews
 * loads the leads, builds the UpdateAdapter and attaches the row click handler. A text watcher on
 * the search box passes each edit to the adapter's filter. The fragment's lead list is the same
 * list object the adapter shows, so filtering changes it in place. A tapped row's id is read from
 * that row's id text view into saleId, and both dialog choices then use it.
 */
package com.galretix.jcbindia.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfSalesLead;
import com.galretix.jcbindia.leads.FragmentEnquiryEntry;
import com.galretix.ui.search.ListSearchDialogPOJO;

import java.util.ArrayList;
import java.util.Locale;

public class FragmentUpdateLead extends Fragment{

    View fragmentView;
    EditText etSearch;
    ListView lvUpdateLead;
    UpdateAdapter adapter;
    ArrayList<POJOListOfSalesLead> pojoListOfSalesLeadArrayList;
    String saleId = "";
    Bundle args;
    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("update lead".toUpperCase());
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_update_lead, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);
        // initViews must run before the watcher is added, because the watcher calls adapter, which
        // initViews creates.
        initViews();
        createClickOptions();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed and lowercased before filtering, so "  98 " filters by "98".
                // Text that is empty after trimming restores the full list.
                String text = charSequence.toString()
                        .trim()
                        .toLowerCase(Locale.getDefault());
                adapter.filter(text);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return fragmentView;

    }

    private void initViews() {
        lvUpdateLead = (ListView) fragmentView.findViewById(R.id.listViewUpdateLead);
        etSearch = (EditText) fragmentView.findViewById(R.id.editTextSearch);

        pojoListOfSalesLeadArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfSalesLead(false);
        Log.e("size==", pojoListOfSalesLeadArrayList.size() + "");

        // The adapter keeps this list as its own data, so later filtering edits
        // pojoListOfSalesLeadArrayList directly.
        adapter = new UpdateAdapter(pojoListOfSalesLeadArrayList);
        lvUpdateLead.setAdapter(adapter);
        lvUpdateLead.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter fills textViewId with the lead id and an empty label, so this text
                // is the bare id.
                saleId = ((TextView)view.findViewById(R.id.textViewId)).getText().toString();
                final String[] items = new String[]{"Call", "Update"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setTitle("Lead");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int pos) {

                        if(items[pos].toLowerCase().equalsIgnoreCase("call".toLowerCase())){
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            // "Call" is item 0, so pos is 0 in this branch and the number dialed
                            // is the first record returned for saleId. ACTION_DIAL opens the
                            // dialer with the number filled in and does not place the call.
                            callIntent.setData(Uri.parse("tel:" + AppControl.getInstance().getAppDatabase().getPOJOListOfSalesLeadOne(saleId).get(pos).getMobileNo()));
                            startActivity(callIntent);

                        }
                        if(items[pos].toLowerCase().equalsIgnoreCase("update".toLowerCase())){

                            // saleId and the typeFlag "UpdateLead" go to FragmentEnquiryEntry in
                            // its argument Bundle, and MainActivity.displayView shows that
                            // fragment.
                            args = new Bundle();
                            args.putString("saleId",saleId);
                            args.putString("typeFlag","UpdateLead");

                            ((MainActivity) getActivity()).displayView(new FragmentEnquiryEntry(),args);
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();


            }
        });
    }
    ArrayList<ListSearchDialogPOJO> data = new ArrayList<>();
    /**
     * Builds the option list only while data is empty, so later calls leave it unchanged.
     */
    void createClickOptions(){
        if(data.size()==0){
            data = new ArrayList<>();
            ListSearchDialogPOJO pojo = new ListSearchDialogPOJO();
            pojo.setName("Call");
            data.add(pojo);
            pojo.setName("Update");
            data.add(pojo);
        }
    }
}
