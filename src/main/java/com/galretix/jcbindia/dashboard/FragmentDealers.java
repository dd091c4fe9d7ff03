/*
 * Lists the dealers stored in the local database and, on a tap, opens a screen for that dealer.
 * The fragment's arguments must hold an int "type": 1 opens FragmentReport and 2 opens
 * FragmentLocateEngineer. Both receive the dealer id and the same type, and any other type makes
 * the tap do nothing.
 */
package com.galretix.jcbindia.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galretix.jcbindia.AppControl;
import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;
import com.galretix.jcbindia.dashboard.locate.DealerlAdapter;
import com.galretix.jcbindia.dashboard.locate.FragmentLocateEngineer;
import com.galretix.jcbindia.db.pojo.POJODealer;

import java.util.ArrayList;

public class FragmentDealers extends Fragment {

    View fragmentView;
    ListView lvDealer;

    public FragmentDealers() {

    }

    /**
     * Kept as a field so the click listener indexes the same list the adapter was built from.
     */
    ArrayList<POJODealer> dealerArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_dealers, container, false);
        ((MainActivity) getActivity()).showSync(false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).setOrientation(true);
        initViews();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("Dealer");
    }

    private void initViews() {
        lvDealer = (ListView) fragmentView.findViewById(R.id.listViewDealer);

        dealerArrayList = AppControl.getInstance().getAppDatabase().getDealer();
        lvDealer.setAdapter(new DealerlAdapter(dealerArrayList));

        lvDealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                Bundle bundle = new Bundle();
                // pos is used directly as an index into dealerArrayList, which relies on the
                // adapter showing dealers in list order.
                bundle.putInt("dealer_id", dealerArrayList.get(pos).getDealerId());
                // getArguments returns null when no bundle was set, so this line needs the caller
                // to have passed one.
                bundle.putInt("type", getArguments().getInt("type"));
                if (getArguments().getInt("type") == 1) {
                    ((MainActivity) getActivity()).displayView(new FragmentReport(), bundle);
                }
                if (getArguments().getInt("type") == 2) {
                    ((MainActivity) getActivity()).displayView(new FragmentLocateEngineer(), bundle);
                }

            }
        });
    }
}
