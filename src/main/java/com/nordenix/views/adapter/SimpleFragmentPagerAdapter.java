package com.nordenix.views.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, with the tab titles given at the same positions.
 * getItem returns the list's own fragment instances.
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<CharSequence> titles;
    private final List<Fragment> fragments;

    public SimpleFragmentPagerAdapter(FragmentManager fragmentManager, List<CharSequence> titles,
                                      List<Fragment> fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The same list instance is handed back, and FragmentPagerAdapter asks again only when no
        // fragment is attached under that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, since the count comes from fragments
        // alone.
        return titles.get(position);
    }
}
