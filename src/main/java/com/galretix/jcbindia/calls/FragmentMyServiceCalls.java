/*
 * Hosts a three-tab ViewPager whose pages are the New, Pending and Incomplete job lists. The tabs
 * are built through the child fragment manager, so the pages live and die with this fragment. On
 * resume it sets the toolbar title through MainActivity.
 */
package com.galretix.jcbindia.calls;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;

/**
 * Tabs for the new, pending and incomplete job lists. New child pages are made on every view
 * creation, so each list reads the job table again when the screen is shown.
 */
public class FragmentMyServiceCalls extends Fragment {
    View fragmentView;
    /**
     * The titles must stay in the same order as the pages array below, because both are indexed by
     * the same position.
     */
    String[] tabTitle = {"New", "Pending", "Incomplete"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_my_service_calls, container, false);
        ((MainActivity) getActivity()).toolbarEnable(true);
        ((MainActivity) getActivity()).showSync(false);

        ViewPager viewPager = (ViewPager) fragmentView.findViewById(R.id.viewpager);
        // The child fragment manager is used because these pages are nested inside this fragment
        // and not in the activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            // A new set of page fragments is created each time the view is created.
            Fragment[] pages = {new FragmentNewJobs(), new FragmentPendingJobs(), new FragmentInompleteJobs()};

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt page for positions 0 to 2, so the pager gets the same
                // instance each time it asks for a position.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Gives TabLayout the tab label, for example position 1 is "Pending".
                return tabTitle[position];
            }
        });
        ((TabLayout) fragmentView.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        return fragmentView;
    }

    @Override
    public void onResume() {
        // The title is set on every resume, so it is restored after returning from another screen.
        super.onResume();
        ((MainActivity) getActivity()).updateTitle("My Service Calls");
    }
}
