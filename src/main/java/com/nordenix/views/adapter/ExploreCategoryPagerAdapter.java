/*
 * Builds the pages of the explore screen, one ExploreProductListFragment per category in the given
 * list. Each page's fragment receives its category, the sub-categories stored under that
 * category's id and the filterCartItems flag. FragmentStatePagerAdapter creates and destroys these
 * fragments as the user swipes, and this adapter mirrors the live ones in registeredFragments.
 * Callers use that map to reach a created page's fragment by position.
 */
package com.nordenix.views.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nordenix.models.CategoryData;
import com.nordenix.views.fragments.ExploreProductListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One ExploreProductListFragment page per root category, titled with the category name. Each page
 * gets the sub-categories grouped under its category's id (their parent id). The pages that are currently created
 * are kept by position, so the visible one can be reached.
 */
public class ExploreCategoryPagerAdapter extends FragmentStatePagerAdapter {

    private final List<CategoryData> categories;
    /**
     * Sub-categories keyed by their parent category's id; a category with no entry gets null from
     * HashMap.get in getItem.
     */
    private final HashMap<String, ArrayList<CategoryData>> subCategories;
    private final boolean filterCartItems;
    /**
     * Fragments currently created by the pager, keyed by position; an entry exists only between
     * instantiateItem and destroyItem.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public ExploreCategoryPagerAdapter(FragmentManager fragmentManager, List<CategoryData> categories,
                                       HashMap<String, ArrayList<CategoryData>> subCategories,
                                       boolean filterCartItems) {
        super(fragmentManager);
        this.categories = categories;
        this.subCategories = subCategories;
        this.filterCartItems = filterCartItems;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        CategoryData category = categories.get(position);
        // Called only when the pager needs a new fragment; a restored fragment skips this method,
        // which is why registration happens in instantiateItem.
        return ExploreProductListFragment.newInstance(category, subCategories.get(category.getId()),
                filterCartItems);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns the existing or restored fragment when there is one and calls getItem only
        // otherwise, so recording here covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before super destroys the fragment, so getRegisteredFragment never returns a
        // destroyed page.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for any position whose page is not currently created.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    public ExploreProductListFragment getExploreProductListFragment(int position) {
        // Assumes every page is an ExploreProductListFragment, which holds while getItem is the
        // only source of pages.
        return (ExploreProductListFragment) registeredFragments.get(position);
    }
}
