/*
 * Hosts the main tabs by swapping one fragment into the container whenever a tab is selected. A
 * tab's position picks both the fragment and the toolbar mode in show, so that switch follows the
 * order in which onCreate adds the tabs. The cart bar follows a database stream of cart items. The
 * bell badge is refreshed through a request in each onResume and drawn once the options menu
 * exists. Each start check is a single request whose success may open a screen or dialog, and each
 * failure goes to dispatchOnFailure with false. The daily sector check remembers its date in
 * AppPreference.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.nordenix.NordenixApp;
import com.nordenix.R;
import com.nordenix.customs.globalcart.GlobalCartLayout;
import com.nordenix.db.AppDatabase;
import com.nordenix.gcs.CartManager;
import com.nordenix.models.OrderData;
import com.nordenix.models.SectorData;
import com.nordenix.models.StoreData;
import com.nordenix.mvvm.main.help.HelpFragment;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DateTimeUtils;
import com.nordenix.views.dialogs.IncompleteStoreDataReminderDialog;
import com.nordenix.views.fragments.AccountFragment;
import com.nordenix.views.fragments.FavoriteFragment;
import com.nordenix.views.fragments.HomeFragment;
import com.nordenix.views.fragments.OrdersTabFragment;
import com.nordenix.views.fragments.ProductsFragment;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.requests.OrderRequest;
import com.nordenix.webservices.requests.UnpaidInvoiceRequest;
import com.nordenix.webservices.responses.OrderResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The screen every signed-in user lands on: the tabs of the shop (home, products, favourites,
 * orders, help, account) under the toolbar with the product search and the notification bell,
 * and the cart bar above the tabs. On start it checks for an app update, the push registration,
 * an order that waits for its rating and, once a day, a store without its business sector.
 */
public class MainActivity extends BaseActivity implements HasAndroidInjector {

    /**
     * Passed to OrdersDetailsActivity as the name of the screen that opened it.
     */
    private static final String TAG = "MainActivity";
    /**
     * Tab positions; they must match the order of the titles added in onCreate, as must the
     * literal positions 2 to 5 in show.
     */
    private static final int TAB_HOME = 0;
    private static final int TAB_PRODUCTS = 1;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private TabLayout tabs;
    private GlobalCartLayout globalCartLayout;
    private TextView txtNotificationCount;
    /**
     * Kept so the count can be drawn whichever comes first: the count response or the menu
     * creation.
     */
    private int newNotificationCount;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starts a fresh task and finishes every activity already in it, so back leaves the app
        // instead of returning to an earlier screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Back to the main screen that is already open, closing what was opened above it. */
    public static void clearTop(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With single top, the running instance is reused rather than recreated, so it keeps its
        // selected tab.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dagger injection must precede super.onCreate, which may restore fragments that rely on
        // the injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        globalCartLayout = findViewById(R.id.global_cart_layout);
        layoutInputSearch.setOnClickListener(view -> SearchProductActivity.startActivity(this));
        tabs = findViewById(R.id.main_tabs);
        for (int title : new int[]{R.string.main_tab_home, R.string.main_tab_products,
                R.string.main_tab_favorites, R.string.main_tab_orders, R.string.main_tab_help,
                R.string.main_tab_account}) {
            // Added without selecting, so no fragment is created while tabs are still being added
            // and the listener is not registered yet.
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
        // Must follow the listener registration: selecting the home tab here fires onTabSelected,
        // which builds the first fragment.
        showHomeFragment();
        initGlobalCartSystem();

        logUserDataToAmplitudeAndFabric();
        checkIfAppRequiresUpdate();
        checkFCMRegistration();
        checkOrdersThatNeedRating();
        checkIncompleteStoreData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getNewNotificationCount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The bell is a custom action view, so its clicks come through this listener, not
        // onOptionsItemSelected.
        View bell = menu.findItem(R.id.menu_item_notifications).getActionView();
        txtNotificationCount = bell.findViewById(R.id.txt_notification_count);
        bell.setOnClickListener(view -> launchNotifications());
        // Draws a count that may already have arrived before the menu existed.
        updateNotificationCount();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The collapsed search icon opens the same search screen as the expanded field.
        if (item.getItemId() == R.id.menu_item_search) {
            SearchProductActivity.startActivity(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The cart was checked out on another device: the dialog brings the user back here. */
    @Override
    protected void onCartAlreadyCheckoutEvent() {
        showCartAlreadyCheckoutDialog();
    }

    public void showHomeFragment() {
        tabs.selectTab(tabs.getTabAt(TAB_HOME));
    }

    public void showProductsFragment() {
        tabs.selectTab(tabs.getTabAt(TAB_PRODUCTS));
    }

    private void show(int position) {
        Fragment fragment;
        // The default branch serves the home tab as well as any position not listed.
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
                // The unpaid-invoice count is requested for each new Account fragment; the
                // response goes to that instance.
                getUnpaidInvoiceCount((AccountFragment) fragment);
                break;
            default:
                fragment = HomeFragment.newInstance();
        }
        // Home keeps the search field open in the toolbar; the other tabs show their title and
        // the search as a toolbar icon (the orders tab hides it again).
        setToolbarTitle(position == TAB_HOME ? "" : tabs.getTabAt(position).getText().toString());
        if (position == TAB_HOME) {
            showToolbarWithSearchExpanded();
        } else {
            showToolbarWithSearchCollapsed();
        }
        // Replaced without the back stack, so back leaves the screen instead of stepping through
        // earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    /**
     * The cart bar follows the active items of the cart in the database, as on the product
     * screens.
     */
    private void initGlobalCartSystem() {
        globalCartLayout.findViewById(R.id.button_process).setOnClickListener(view -> onProcessClicked());
        // The debounce waits for 200 ms without changes, so a burst of cart edits updates the bar
        // once. Debounce emits on a background scheduler, so observeOn moves the view updates to
        // the main thread.
        addDisposable(AppDatabase.getDatabase(getApplicationContext()).cartItemDao().getAllActive()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(cartItems -> {
                    // The emitted items are not read; the status and total price come from
                    // CartManager.
                    globalCartLayout.updateView(CartManager.getInstance(getApplicationContext()).getCartStatus(),
                            CartManager.getInstance(getApplicationContext()).getTotalPrice());
                    globalCartLayout.updateVisibility(true);
                })
                .doOnError(Throwable::printStackTrace)
                .onErrorReturn(throwable -> new ArrayList<>())
                .subscribe());
    }

    public void onProcessClicked() {
        logAmplitudeEvents("Cart-1_Lanjut");
        CartDetailsActivity.startActivity(this);
    }

    // --------------------------------------------------------------------------------------------
    // NOTIFICATIONS
    // --------------------------------------------------------------------------------------------

    private void getNewNotificationCount() {
        addDisposable(WebClient.getNotificationsClient().getNewNotifsCount(getToken(), getStore().getId())
                .compose(applySchedulers())
                .subscribe(response -> {
                    // Stored in the field as well, so a menu created later can still draw it.
                    newNotificationCount = response.getNew_notifs_count();
                    updateNotificationCount();
                }, throwable -> dispatchOnFailure(throwable, false)));
    }

    /** The bell's badge shows the count of new notifications, and nothing when there are none. */
    private void updateNotificationCount() {
        // The menu may not be inflated yet; onCreateOptionsMenu draws the count then.
        if (txtNotificationCount == null) return;
        txtNotificationCount.setText(String.valueOf(newNotificationCount));
        txtNotificationCount.setVisibility(newNotificationCount > 0 ? View.VISIBLE : View.GONE);
    }

    /** The Account tab's badge shows the count of the store's unpaid invoices. */
    private void getUnpaidInvoiceCount(AccountFragment fragment) {
        addDisposable(new UnpaidInvoiceRequest.UnpaidInvoice().withStoreId(getStore().getId())
                .getUnpaidInvoices(getToken())
                .compose(applySchedulers())
                .subscribe(response -> fragment.setInvoiceCount(response.getCount()),
                        throwable -> dispatchOnFailure(throwable, false)));
    }

    // --------------------------------------------------------------------------------------------
    // CHECKS ON START
    // --------------------------------------------------------------------------------------------

    /** The newest completed order that waits for its rating opens its details, where it is rated. */
    private void checkOrdersThatNeedRating() {
        addDisposable(new OrderRequest.Order().withStoreId(getStore().getId())
                .getOrdersThatNeedsRating(getToken())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnOrdersThatNeedRating, throwable -> dispatchOnFailure(throwable, false)));
    }

    private void dispatchOnOrdersThatNeedRating(OrderResponse.OrderList orderList) {
        // With no results, nothing opens; with several, only the first one opens its details.
        if (isEmpty(orderList.getResults())) return;
        OrderData order = orderList.getResults().get(0);
        OrdersDetailsActivity.startActivity(getContext(), TAG, order.getId(), false);
    }

    /**
     * Once a day, a store without its business sector gets the reminder that asks for it.
     */
    private void checkIncompleteStoreData() {
        // Today's date is compared as text in the same format that is saved, so the check runs at
        // most once for each formatted date.
        String today = DateTimeUtils.formatDate(new Date(), DateTimeUtils.LATEST_STORE_MANDATORY_DATA_CHECKED_DATE_FORMAT);
        if (today.equals(AppPreference.getLatestStoreMandatoryDataCheckedDate(this))) return;
        // Saved before the sector test, so a store that already has its sector, or a failed sector
        // request, is not checked again until the next date.
        AppPreference.setLatestStoreMandatoryDataCheckedDate(this, new Date());
        if (!isEmpty(getStore().getSector())) return;

        // The sector list is fetched only to fill the reminder dialog's choices.
        addDisposable(new AccountsRequest().getSectors(getToken())
                .compose(applySchedulers())
                .subscribe(this::showIncompleteStoreDataReminder, throwable -> dispatchOnFailure(throwable, false)));
    }

    private void showIncompleteStoreDataReminder(List<SectorData> sectors) {
        IncompleteStoreDataReminderDialog.newInstance(getStore(), sectors,
                new IncompleteStoreDataReminderDialog.BusinessTypeChooserDialogCallback() {
                    @Override
                    public void dispatchOnFailure(Throwable throwable) {
                        MainActivity.this.dispatchOnFailure(throwable, true);
                    }

                    @Override
                    public void dispatchOnSuccess(StoreData storeData) {
                        // The store returned by the dialog becomes the app's store; the sector
                        // whose id matches it is saved to preferences, and without a match the
                        // saved sector stays as it was.
                        NordenixApp.getInstance().setStore(storeData);
                        for (SectorData sector : sectors) {
                            if (sector.getId().equals(storeData.getSector())) {
                                AppPreference.setSector(getContext(), sector);
                            }
                        }
                    }
                }).show(getSupportFragmentManager(), IncompleteStoreDataReminderDialog.TAG);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injected dispatcher, which Dagger uses to inject the fragments hosted here.
        return androidInjector;
    }
}
