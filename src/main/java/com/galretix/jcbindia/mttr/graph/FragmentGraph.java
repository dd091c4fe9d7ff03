/*
 * Hosts four chart pages in a ViewPager with a TabLayout and passes them the Bundle that
 * FragmentMTTR built. Each page calls setListener from its onAttach, and setListener at once
 * pushes getArguments() back to that page. Because onAttach comes before onCreateView, each page
 * has the response, group and time by the time it draws. initViews sets things up in a fixed
 * order: the adapter first, then tabs built from it, then the custom tab views, then the current
 * tab marked as selected.
 */
package com.galretix.jcbindia.mttr.graph;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.galretix.jcbindia.MainActivity;
import com.galretix.jcbindia.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentGraph extends Fragment {

    View fragmentView;
    TabLayout tabLayout;
    ViewPager viewPager;
    String[] tabTitle = {"Dealer ", "Region ", "WBW ", "Product "};

    /**
     * Holds only the page that attached most recently, since each attach replaces it.
     */
    GraphData graphData;

    interface GraphData {
        void data(Bundle bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_graph, container, false);
        ((MainActivity) getActivity()).toolbarEnable(false);
        ((MainActivity) getActivity()).showSync(false);
        initViews();
        return fragmentView;
    }

    /**
     * The arguments are delivered at once rather than kept for later, so a page receives them
     * during its own onAttach.
     */
    public void setListener(GraphData graphData) {
        this.graphData = graphData;
        graphData.data(getArguments());
    }

    private void initViews() {
        viewPager = (ViewPager) fragmentView.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) fragmentView.findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the adapter, so it must follow setupViewPager;
        // without it setupTabIcons would have no tabs to fill.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), android.R.color.holo_purple));
        setupTabIcons();
        // getCustomView is non-null only after setupTabIcons has run, so this line must stay after
        // that call.
        tabLayout.getTabAt(viewPager.getCurrentItem()).getCustomView().setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selects the page that is already showing, so the page does not change.
        viewPager.setCurrentItem(viewPager.getCurrentItem());
        ((MainActivity) getActivity()).updateTitle("MTTR");
    }

    private void setupTabIcons() {
        // One LayoutParams object is shared by all four tab views, and its width of 420 is in
        // pixels.
        ViewGroup.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = 420;
        // set custom view here.
        TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text, null);
        tabOne.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.tabText1));
        tabOne.setText(tabTitle[0]);
        tabOne.setLayoutParams(layoutParams);
        // getTabAt(0) to getTabAt(3) rely on exactly the four pages added in setupViewPager,
        // because getTabAt returns null for a missing index.
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text, null);
        tabTwo.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.tabText2));
        tabTwo.setText(tabTitle[1]);
        tabTwo.setLayoutParams(layoutParams);
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text, null);
        tabThree.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.tabText3));
        tabThree.setText(tabTitle[2]);
        tabThree.setLayoutParams(layoutParams);
        tabLayout.getTabAt(2).setCustomView(tabThree);

        TextView tab4 = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text, null);
        tab4.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.tabText4));
        tab4.setText(tabTitle[3]);
        tab4.setLayoutParams(layoutParams);
        tabLayout.getTabAt(3).setCustomView(tab4);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes the pages children of this fragment, which is how their
        // onAttach finds it through getParentFragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of pages here is the tab order, and it must match tabTitle and the colours set
        // in setupTabIcons.
        adapter.addFragment(new FragmentGraphDealer());
        adapter.addFragment(new FragmentGraphRegion());
        adapter.addFragment(new FragmentGraphWB());
        adapter.addFragment(new FragmentGraphProduct());
        viewPager.setAdapter(adapter);
    }

    /**
     * Page instances are created once and kept in a list; FragmentPagerAdapter calls getItem only
     * when its manager has no fragment for that position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No title is returned, because setupTabIcons supplies the label text through custom
            // views.
            return null;
        }
    }
}
