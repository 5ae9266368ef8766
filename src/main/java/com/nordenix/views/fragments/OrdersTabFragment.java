/*
 * Hosts the orders screen as two tabs, in process and completed, each an OrdersListFragment built
 * with its own tab id. The pager's adapter takes titles and fragments from two lists built in the
 * same order, so index 0 is in process and index 1 completed in both. It sets the toolbar title
 * once the activity is created, logs an analytics event per selected tab, and sets the toolbar
 * elevation to 4dp when its view and the fragment are destroyed.
 */
package com.nordenix.views.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.R;
import com.nordenix.customs.NordenixViewPager;
import com.nordenix.utils.ResourcesUtils;
import com.nordenix.views.activities.BaseActivity;
import com.nordenix.views.adapter.SimpleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrdersTabFragment extends BaseFragment {

    private static final int INDEX_PENDING_ORDER = 0;
    private static final int INDEX_COMPLETED_ORDER = 1;

    TabLayout slidingTabs;
    NordenixViewPager vpOrderList;

    Unbinder unbinder;

    public static OrdersTabFragment newInstance() {
        Bundle args = new Bundle();
        OrdersTabFragment fragment = new OrdersTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.fragment_order_tab, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes a BaseActivity host; a null activity skips the toolbar setup.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.setToolbarTitle(R.string.fragment_order_list_title);
            activity.showToolbar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // setElevation exists from API 21 (Lollipop); 4dp is converted to pixels before it is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ((BaseActivity) getActivity()).getToolbar().setElevation(ResourcesUtils.dpToPx(4));
    }

    private void initViews() {
        vpOrderList.setPagingEnabled(false);
        // The child fragment manager is used because the list fragments are nested inside this
        // one.
        vpOrderList.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), getTabTitles(), getFragments()));

        slidingTabs.setupWithViewPager(vpOrderList);
        slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the in-process tab added first in getFragments; any other position
                // logs the history event.
                if (tab.getPosition() == 0) logAmplitudeEvent("Order_dalamProses");
                else logAmplitudeEvent("Order_riwayatOrder");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }


            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    private List<CharSequence> getTabTitles() {
        List<CharSequence> titles = new ArrayList<>();
        titles.add(getStringRes(R.string.fragment_order_list_tab_title_in_process));
        titles.add(getStringRes(R.string.fragment_order_list_tab_title_order_completed));

        return titles;
    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // These string resources are the tab ids sent with the orders requests, separate from the
        // display titles.
        fragments.add(OrdersListFragment.newInstance(getStringRes(R.string.fragment_order_list_tab_in_process_id)));
        fragments.add(OrdersListFragment.newInstance(getStringRes(R.string.fragment_order_list_tab_order_completed_id)));

        return fragments;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            ((BaseActivity) getActivity()).getToolbar().setElevation(ResourcesUtils.dpToPx(4));

        // Unbinding clears the view fields, after which getCurrentFragment returns null.
        unbinder.unbind();
    }

    public OrdersListFragment getCurrentFragment() {
        if (!isNull(vpOrderList)) {
            int currentTabPosition = vpOrderList.getCurrentItem();
            // Returns whatever the adapter gives for the selected position, cast to
            // OrdersListFragment; null before binding or after unbind.
            return (OrdersListFragment) ((SimpleFragmentPagerAdapter) vpOrderList.getAdapter()).getItem(currentTabPosition);
        } else return null;
    }
}
