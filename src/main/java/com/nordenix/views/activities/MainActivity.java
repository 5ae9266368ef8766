package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.R;
import com.nordenix.mvvm.main.help.HelpFragment;
import com.nordenix.views.fragments.AccountFragment;
import com.nordenix.views.fragments.FavoriteFragment;
import com.nordenix.views.fragments.HomeFragment;
import com.nordenix.views.fragments.OrdersTabFragment;
import com.nordenix.views.fragments.ProductsFragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The screen every signed-in user lands on: the tabs of the shop (home, products, favourites,
 * orders, help, account) under the toolbar.
 */
public class MainActivity extends BaseActivity implements HasAndroidInjector {

    private static final int TAB_HOME = 0;
    private static final int TAB_PRODUCTS = 1;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private TabLayout tabs;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Back to the main screen that is already open, closing what was opened above it. */
    public static void clearTop(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        for (int title : new int[]{R.string.main_tab_home, R.string.main_tab_products,
                R.string.main_tab_favorites, R.string.main_tab_orders, R.string.main_tab_help,
                R.string.main_tab_account}) {
            tabs.addTab(tabs.newTab().setText(title), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showHomeFragment();
    }

    public void showHomeFragment() {
        tabs.selectTab(tabs.getTabAt(TAB_HOME));
    }

    public void showProductsFragment() {
        tabs.selectTab(tabs.getTabAt(TAB_PRODUCTS));
    }

    private void show(int position) {
        Fragment fragment;
        switch (position) {
            case TAB_PRODUCTS:
                fragment = ProductsFragment.newInstance();
                break;
            case 2:
                fragment = FavoriteFragment.newInstance();
                break;
            case 3:
                fragment = OrdersTabFragment.newInstance();
                break;
            case 4:
                fragment = HelpFragment.newInstance();
                break;
            case 5:
                fragment = AccountFragment.newInstance();
                break;
            default:
                fragment = HomeFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
