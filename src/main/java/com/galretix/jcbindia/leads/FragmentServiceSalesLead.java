/*
 * Shows a lead entry form whose title and DSM spinners are filled from the local database when the
 * view is built, and whose product is picked through a searchable list dialog. Tapping the product
 * text opens the dialog, then puts the chosen name in the text view and the chosen id in
 * productId. Tapping submit, at most once per second, checks mobile, prospect name, product and
 * quantity in that order and shows the first failing message in one shared alert dialog.
 * onCreateView must run before onClick, since initViews attaches the click listeners.
 */
package com.galretix.jcbindia.leads;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.BaseFragment;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.db.pojo.sales.POJOListOfDSM;
import com.galretix.jcbindia.db.pojo.sales.POJOTitles;
import com.galretix.ui.dialog.AppAlertDialog;
import com.galretix.ui.search.ListSearchDialog;
import com.galretix.ui.search.ListSearchDialogPOJO;
import com.galretix.ui.search.OnListSearchDialogSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentServiceSalesLead extends BaseFragment implements View.OnClickListener{

    View fragmentView;
    /**
     * Time of the last accepted submit tap, on the elapsedRealtime clock; 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;
    Button buttonNext;
    AppAlertDialog mandatoryFieldAlert;
    EditText extMobile,extProspectName,extQuantity;
    Spinner spinnerTitle,spinnerDSM;
    ArrayList<POJOTitles> titlesArrayList;
    TextView txtDsmDes;

    ArrayList<ListSearchDialogPOJO> productArrayList;
    /**
     * Id of the product chosen in the search dialog; stays 0 until a product is picked.
     */
    int productId;
    TextView textViewProduct;

    ArrayList<POJOListOfDSM> listOfDSMArrayList;

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle(getString(R.string.title_sales));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_service_sales_lead, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        initViews();
        // One alert is built per view and reused for every validation message; its single button
        // only dismisses it.
        mandatoryFieldAlert = new AppAlertDialog(getActivity());
        mandatoryFieldAlert.show2Buttons(false);
        mandatoryFieldAlert.setListener1(new AppAlertDialog.OnButton1ClickListener() {
            @Override
            public void onButton1Click() {
                mandatoryFieldAlert.dismiss();
            }
        });
        return fragmentView;
    }

    private void initViews() {
        buttonNext = (Button) fragmentView.findViewById(R.id.buttonCommmon);
        buttonNext.setText(getString(R.string.button_submit));
        buttonNext.setOnClickListener(this);
        extMobile = (EditText) fragmentView.findViewById(R.id.extMobile);
        extProspectName = (EditText) fragmentView.findViewById(R.id.extProspectName);
        extQuantity = (EditText) fragmentView.findViewById(R.id.extQuantity);
        spinnerTitle = (Spinner) fragmentView.findViewById(R.id.spinnerTitle);
        // Spinner positions follow list order, so a selected position indexes titlesArrayList
        // directly.
        titlesArrayList = AppControl.getInstance().getAppDatabase().getPOJOTitles();
        setSpinnerTitle(spinnerTitle, titlesArrayList);
        textViewProduct = (TextView) fragmentView.findViewById(R.id.textViewProduct);
        textViewProduct.setOnClickListener(this);
        // This placeholder is also the marker that the submit check compares against to tell that
        // no product was picked.
        textViewProduct.setText("Select Product");

        spinnerDSM = (Spinner) fragmentView.findViewById(R.id.spinnerDSM);
        listOfDSMArrayList = AppControl.getInstance().getAppDatabase().getPOJOListOfDSM();
        setSpinnerDsm(spinnerDSM, listOfDSMArrayList);
    }

    @Override
    public void onClick(View view) {
        if (view == buttonNext) {
            // mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            // Only accepted taps reset the timer: taps at 5000 ms and 5600 ms give 600 < 1000, so
            // the second is dropped and the timer stays at 5000.
            mLastClickTime = SystemClock.elapsedRealtime();
            if (extMobile.getText().toString().length() == 0) {
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert),"Enter the Mobile number");
                mandatoryFieldAlert.show();
                return;
            }
            // Length must be exactly 10 characters, so both a 9 and an 11 character entry fail;
            // the empty case was already caught above.
            if(extMobile.getText().toString().length() != 10){
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert),"Enter 10 digit Mobile number");
                mandatoryFieldAlert.show();
                return;
            }

            else if(extProspectName.getText().toString().length() == 0){
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert),"Please enter the prospect name.");
                mandatoryFieldAlert.show();
                return;
            }

            else if(textViewProduct.getText().toString().trim().equals("Select Product")){
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert),"Please select the Product");
                mandatoryFieldAlert.show();
                return;
            }

            else if(extQuantity.getText().toString().length() == 0){
                mandatoryFieldAlert.setDialog(getResources().getString(R.string.alert),"Please enter the quantity");
                mandatoryFieldAlert.show();
                return;
            }

        }

        if (view == textViewProduct) {
            final ListSearchDialog listSearchDialog = new ListSearchDialog(getActivity());
            listSearchDialog.setTitle("Select Product");
            // The product list is read from the database on every tap, so the dialog reflects
            // current data.
            productArrayList = AppControl.getInstance().getAppDatabase().getPOJOProduct();
            listSearchDialog.setListData(productArrayList);
            listSearchDialog.show();
            // The listener is set after show(); a selection closes the dialog, replaces the
            // placeholder text and records the id.
            listSearchDialog.setListener(new OnListSearchDialogSelectedListener() {
                @Override
                public void onSelectedPositon(int id, String name) {
                    listSearchDialog.dismiss();
                    textViewProduct.setText(name);
                    productId = id;
                }
            });
        }
    }

    /**
     * Builds a string adapter from each title's name in list order; an empty list gives an empty
     * spinner.
     */
    private void setSpinnerTitle(Spinner spinner,ArrayList<POJOTitles> arrayList){
        List<String> listType = new ArrayList<String>();
        for(int i=0;i<arrayList.size();i++){
            listType.add(arrayList.get(i).getTitlesName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner.setAdapter(adapter);
    }

    /**
     * Works like setSpinnerTitle but uses each DSM entry's name.
     */
    private void setSpinnerDsm(Spinner spinner,ArrayList<POJOListOfDSM> arrayList){
        List<String> listType = new ArrayList<String>();
        for(int i=0;i<arrayList.size();i++){
            listType.add(arrayList.get(i).getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listType);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner.setAdapter(adapter);
    }
}
