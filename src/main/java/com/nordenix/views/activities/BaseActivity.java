/*
 * Gives subclasses shared screen plumbing. After setContentView it binds views with ButterKnife,
 * records the content root and installs the optional toolbar as the action bar. Long-lived Rx work
 * goes into a CompositeDisposable that lasts until onDestroy. The application event bus is
 * subscribed in onResume and released in onPause, so bus events reach onCartAlreadyCheckoutEvent
 * only while the screen is in the foreground. onResume also starts cart syncing unless a subclass
 * switched it off. The rest is helpers for resources, visibility, dialogs, logging, analytics,
 * tooltips, snackbars and server-error handling that subclasses call directly.
 */
package com.nordenix.views.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nordenix.BuildConfig;
import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.addons.amplitude.AmplitudeEvents;
import com.nordenix.cs_chat.SupportChatActivity;
import com.nordenix.customs.tooltip.ToolTip;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.fcm.FCMRegistrationWorker;
import com.nordenix.gcs.CartManager;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.CartCounterData;
import com.nordenix.models.SectorData;
import com.nordenix.models.StoreData;
import com.nordenix.models.UserData;
import com.nordenix.mvvm.notifications.NotificationsActivity;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DialogUtils;
import com.nordenix.utils.LogUtils;
import com.nordenix.utils.ResourcesUtils;
import com.nordenix.utils.NordenixUtils;
import com.nordenix.utils.Utils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.views.dialogs.AppUpdateDialog;
import com.nordenix.views.dialogs.CartAlreadyCheckoutDialog;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.AppConfigRequest;
import com.nordenix.webservices.responses.AppConfigResponse;
import com.nordenix.webservices.responses.ErrorResponse;
import com.nordenix.worker.RefreshGlobalCartWorker;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BaseActivity extends AppCompatActivity implements AmplitudeEvents {

    private static final String TAG = "BaseActivity";

    /**
     * Request code passed by requestPermissions and matched in onRequestPermissionsResult;
     * subclasses that override the callback can compare against it.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 100;
    static {
        // Runs once when the class loads, before any subclass inflates a layout, so AppCompat can
        // load vector drawables referenced from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Actions for the List overloads of GONE, VISIBLE and INVISIBLE; ButterKnife passes each view
     * with its index, and the index is ignored.
     */
    private static final butterknife.Action<View> ACTION_GONE = (view, index) -> view.setVisibility(View.GONE);
    private static final butterknife.Action<View> ACTION_INVISIBLE = (view, index) -> view.setVisibility(View.INVISIBLE);
    private static final butterknife.Action<View> ACTION_VISIBLE = (view, index) -> view.setVisibility(View.VISIBLE);

    /**
     * Holds subscriptions registered through addDisposable; disposed in onDestroy and recreated by
     * addDisposable if something is added after that.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    /**
     * Bus subscription, created anew in each onResume and disposed in each onPause; onPause relies
     * on onResume having run first so this is set.
     */
    private io.reactivex.disposables.Disposable rxBusDisposable;
    /**
     * Read in onResume; a subclass must call shouldInitiateCartSyncing(false) before its first
     * onResume to skip the sync.
     */
    private boolean shouldInitiateCartSyncing = true;
    /**
     * Read by onCreateOptionsMenu to show or hide the search item; the toolbar mode methods change
     * it and then invalidate the menu so the choice takes effect.
     */
    private boolean showSearchMenu = false;
    /**
     * toolbar, toolbarTitle and layoutInputSearch are filled by the ButterKnife binding and stay
     * null when the layout lacks those ids.
     */
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public CardView layoutInputSearch;
    /**
     * Content frame (android.R.id.content), captured in setContentView and used as the anchor for
     * snackbars.
     */
    protected View rootView;
    protected ProgressDialog progressDialog;
    /**
     * Created lazily and then reused by createPromoDiscountExpireSnackBar.
     */
    protected Snackbar productLimitExpiredSnackBar;
    /**
     * Cached by showCartAlreadyCheckoutDialog so repeated calls reuse one dialog instance.
     */
    private CartAlreadyCheckoutDialog cartAlreadyCheckoutDialog;




    public BaseActivity() {
        // Created here so addDisposable and onDestroy have a container even if no subscription is
        // ever added.
        this.compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Suppresses Firebase in-app messages on every screen that extends this class.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Nothing is inflated here, so the search item is found only if a subclass inflated a menu
        // containing it before calling super; otherwise findItem returns null and the visibility
        // step is skipped.
        MenuItem searchMenu = menu.findItem(R.id.menu_item_search);

        if (searchMenu != null) {

            if (showSearchMenu){
                searchMenu.setVisible(true);
            } else {
                searchMenu.setVisible(false);
            }
        }


        // Returning true keeps the menu displayed.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels every subscription still held, such as a pending update check, so its callbacks
        // do not reach a destroyed activity.
        compositeDisposable.dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with initBusEventsObserver in onResume; disposing here stops bus events while
        // paused, and the next onResume subscribes again.
        rxBusDisposable.dispose();
        // Closes the soft keyboard each time the screen pauses, with no specific view passed.
        hideKeyboard(null);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for REQUEST_CODE_PERMISSIONS with at least one entry are inspected, and
        // only the first grant result; an empty array, as when the request is interrupted, is
        // ignored.
        if (requestCode==REQUEST_CODE_PERMISSIONS && grantResults.length > 0) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_DENIED:
                    break;
                case PackageManager.PERMISSION_GRANTED:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Subscribes to the app bus on every resume, balancing the dispose in onPause.
        initBusEventsObserver();


        // While the flag stays true, syncing starts on every resume, not only the first.
        if (shouldInitiateCartSyncing) {
            CartManager.getInstance(getApplicationContext()).initiateCartSyncing();
        }




    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView so the layout's views exist; it fills toolbar,
        // toolbarTitle and layoutInputSearch.
        ButterKnife.bind(this);

        // rootView is set only here, so the snackbar helpers that use it require
        // setContentView(int) to have been called.
        rootView = findViewById(android.R.id.content);

        // Runs after binding because initToolbar needs the toolbar field filled.
        initToolbar();

    }


    // --------------------------------------------------------------------------------------------
    // BUS
    // --------------------------------------------------------------------------------------------

    private void initBusEventsObserver() {
        // debounce(200 ms) passes an event only after 200 ms with no newer one: two events 50 ms
        // apart yield just the second, 200 ms after it arrives. Work is subscribed on the io
        // scheduler and observed on the main thread, so onCartAlreadyCheckoutEvent can touch
        // views.
        rxBusDisposable = ((NordenixApp) getApplication()).bus().toObservable().debounce(
                200L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o -> {

                    LOG("CartAlreadyCheckoutEvent received");
            // Events of any other type pass through the log call and are otherwise ignored.
            if (o instanceof CartAlreadyCheckoutDialog.CartAlreadyCheckoutEvent) {
                onCartAlreadyCheckoutEvent();
            }
        });
    }

    private void initToolbar() {
        // Layouts without a toolbar id leave the field null and the action bar untouched.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Clears the default title; visible text goes through toolbarTitle via
            // setToolbarTitle.
            toolbar.setTitle("");
        }
    }


    // --------------------------------------------------------------------------------------------
    // RX JAVA
    // --------------------------------------------------------------------------------------------

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Recreates the container if onDestroy already disposed it, since a disposed
        // CompositeDisposable disposes anything added to it at once; a null disposable is ignored.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    protected <T> FlowableTransformer<T, T> applyFlowableSchedulers() {
        // Use with compose(): upstream work runs on the io pool and emissions arrive on the main
        // thread; applySchedulers does the same for Observable.
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    protected <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    protected <T> ObservableTransformer<T, T> applySchedulersWithNewThread() {
        // Like applySchedulers, but each subscription gets its own new thread instead of a pooled
        // io thread.
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    // --------------------------------------------------------------------------------------------
    // UI HELPERS
    // --------------------------------------------------------------------------------------------

    protected int getColorRes(int id) {
        // These resource lookups delegate to ResourcesUtils with this activity as the context.
        return ResourcesUtils.getColorResource(this, id);
    }

    protected String getStringRes(int id) {
        return ResourcesUtils.getStringResource(this, id);
    }

    protected Drawable getDrawableRes(int id) {
        return ResourcesUtils.getDrawableResource(this, id);
    }

    protected String[] getArrayRes(int id) {
        return ResourcesUtils.getStringArrayResource(this, id);
    }

    protected Typeface getFont(int resId) {
        return ResourcesUtils.getFontResource(this, resId);
    }

    protected float getDimenInPixel(int id) {
        return ResourcesUtils.getDimensInPixel(this, id);
    }

    protected void displayUpButton() {
        // Defaults to the back-arrow drawable.
        displayUpButton(R.drawable.ic_arrow_back);
    }

    protected boolean hasPermissions(String... permissions) {
        // Only permissions[0] is checked, so any later permissions do not affect the result; a
        // call with no arguments returns false.
        return permissions.length > 0 && androidx.core.content.ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED;
    }

    protected void requestPermissions(String... permissions) {
        // Results arrive in onRequestPermissionsResult tagged with REQUEST_CODE_PERMISSIONS.
        androidx.core.app.ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
    }

    protected boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    protected void displayUpButton(int drawableId) {
        // The catch absorbs the exception raised when the layout has no toolbar, leaving the
        // screen without an up button.
        try {
            toolbar.setNavigationIcon(getDrawableRes(drawableId));
            // Tapping the icon behaves like the system back button.
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hintAllCaps(com.google.android.material.textfield.TextInputLayout... inputLayouts) {
        for (com.google.android.material.textfield.TextInputLayout inputLayout : inputLayouts) {
            // A null hint becomes an empty string, so the layout gets an empty hint instead of
            // failing; "Email" becomes "EMAIL" using the default locale.
            String hint = isNull(inputLayout.getHint()) ? "" : inputLayout.getHint().toString();
            inputLayout.setHint(hint.toUpperCase());
        }
    }

    protected void hintTitleCase(com.google.android.material.textfield.TextInputLayout... inputLayouts) {
        for (com.google.android.material.textfield.TextInputLayout inputLayout : inputLayouts) {
            String hint = isNull(inputLayout.getHint()) ? "" : inputLayout.getHint().toString();
            // Same null handling as hintAllCaps; case conversion is left to Utils.toTitleCase.
            inputLayout.setHint(Utils.toTitleCase(hint));
        }
    }

    protected void setErrorOnInputLayout(NordenixTextInputLayout inputLayout, String error) {
        inputLayout.setError(error);
    }

    public void setToolbarTitle(int titleResID) {
        setToolbarTitle(getStringRes(titleResID));
    }

    public void setToolbarTitle(String title) {
        try {
            // Any exception, such as toolbarTitle being null on a layout without that id, is
            // swallowed, so the call silently does nothing.
            toolbarTitle.setText(title);
        } catch (Exception e) {
        }
    }


    protected void removeCallbacks(Handler handler, Runnable... runnables){
        for (Runnable runnable : runnables) {
            // A null handler makes the whole call a no-op.
            if (handler!=null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    /**
     * Three toolbar modes: plain (search box gone, search menu item hidden), expanded (box shown,
     * item hidden) and collapsed (box gone, item shown); each calls invalidateOptionsMenu so
     * onCreateOptionsMenu re-reads showSearchMenu.
     */
    public void showToolbar(){
        VISIBLE(toolbar);
        GONE(layoutInputSearch);
        showSearchMenu = false;
        invalidateOptionsMenu();
    }

    public void showToolbarWithSearchExpanded(){
        VISIBLE(toolbar);
        VISIBLE(layoutInputSearch);
        showSearchMenu = false;
        invalidateOptionsMenu();
    }

    public void showToolbarWithSearchCollapsed(){
        VISIBLE(toolbar);
        GONE(layoutInputSearch);
        showSearchMenu = true;
        invalidateOptionsMenu();
    }

    public void hideToolbar(){
        // Leaves showSearchMenu and the search box as they were.
        GONE(toolbar);
    }

    public void showSearch(){
        // Unlike the toolbar modes, this checks for a layout with no search box first.
        if (layoutInputSearch != null){
            VISIBLE(layoutInputSearch);
        }
    }

    public void hideSearch(){
        if (layoutInputSearch != null){
            GONE(layoutInputSearch);
        }
    }

    // --------------------------------------------------------------------------------------------
    // OTHERS
    // --------------------------------------------------------------------------------------------

    protected void showPermissionRequestDialog(int resId, DialogUtils.OnAlertDismissListener listener) {
        // Shows the message with a single request-permission button and no title or negative
        // button; the caller's listener handles the dismissal.
        DialogUtils.showSimpleAlertDialog(this, null,
                getStringRes(resId), getStringRes(R.string.alert_label_request_permission), null,
                listener);

    }

    protected void syncCartImmediately(){
        // Queues a background cart refresh through RefreshGlobalCartWorker instead of waiting for
        // the next onResume sync.
        RefreshGlobalCartWorker.enqueue();
    }

    protected ProgressDialog buildProgressDialog(int resId) {
        // Only builds the dialog; the caller shows it and later passes it to
        // dismissProgressDialog.
        return DialogUtils.buildProgressDialog(this, getStringRes(resId));
    }

    protected void dismissProgressDialog(ProgressDialog dialog) {
        // Null or already-hidden dialogs are skipped, so a second call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void setStatusBarColor(final int resId) {
        // Status bar color needs API 21; on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to have an
            // effect.
            window.setStatusBarColor(getColorRes(resId));
        }
    }

    protected void setWindowBackground(int resId) {
        getWindow().setBackgroundDrawableResource(resId);
    }

    protected void setTransparentBars() {
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars; applied from API
            // 19 only.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * User and store are read from the application singleton on every call.
     */
    protected UserData getUser_2() {
        return NordenixApp.getInstance().getUser_2();
    }

    protected StoreData getStore() {
        return NordenixApp.getInstance().getStore();
    }

    protected String getToken() {
        // Read from AppPreference on each call; used for the update check and FCM registration.
        return AppPreference.getToken(this);
    }

    protected int getRelativeTop(View myView) {
        // Sums getTop up the parent chain until the parent is the root view: a view at top 10
        // inside a container at top 40 whose parent is the root gives 10 + 40 = 50. Every ancestor
        // must be a View, or the cast fails.
        return myView.getParent() == myView.getRootView() ?
                myView.getTop() : myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    protected boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(this);
    }

    protected Context getContext() {
        // Returns the activity itself, for places such as lambdas that need a Context.
        return this;
    }


    protected void hideKeyboard(View view) {
        // Calls Utils.showKeyboard with false to close rather than open the keyboard.
        Utils.showKeyboard(this, false, view);
    }

    protected void checkIfAppRequiresUpdate() {
        // Sends the stored token and installed version code; the subscription goes into
        // compositeDisposable so it ends with the activity.
        new AppConfigRequest.UpdateAppRequest(getToken(),
                Utils.getAppVersionCode(this)).checkIfAppRequiresUpdate().compose(applySchedulers())
                .subscribe(new Observer<AppConfigResponse.UpdateAppResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(AppConfigResponse.UpdateAppResponse response) {
                        // The dialog appears only when the server reports that an update is
                        // needed; the force flag is passed through unchanged.
                        if (response.isUpdatedNeeded()) {
                            showAppUpdateDialog(response.isForceUpdate());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void checkFCMRegistration() {
        // Registration is queued only when no FCM token is stored yet; a null or empty stored
        // value counts as missing.
        if (!hasFCMToken()) {
            FCMRegistrationWorker.enqueue(getToken(), null, "registration_event");
        }
    }

    private boolean hasFCMToken() {
        return !isEmpty(AppPreference.getFCMTokenId(this));
    }

    private void showAppUpdateDialog(boolean isForce) {
        // Shown under tag AppUpdateDialog; used both by the update check and for HTTP 410 in
        // dispatchOnFailure.
        AppUpdateDialog.newInstance(isForce).show(getSupportFragmentManager(), "AppUpdateDialog");
    }

    // --------------------------------------------------------------------------------------------
    // VIEW BINDING
    // --------------------------------------------------------------------------------------------

    protected void GONE(View... views) {
        // Varargs helpers change each view in turn; a null entry throws.
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    protected void VISIBLE(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void INVISIBLE(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Restores full opacity along with enabling, undoing either DISABLE form.
     */
    protected void ENABLE(View... views) {
        for (View view : views) {
            view.setEnabled(true);
            view.setAlpha(1.0f);
        }
    }

    protected void DISABLE(View... views) {
        DISABLE(false, views);
    }

    /**
     * isFade true dims to alpha 0.3; false keeps alpha 1.0, so the view looks unchanged while
     * ignoring input.
     */
    protected void DISABLE(boolean isFade, View... views) {
        for (View view : views) {
            if (isFade) {
                view.setAlpha(0.3f);
            } else {
                view.setAlpha(1.0f);
            }
            view.setEnabled(false);
        }
    }

    protected void GONE(List<View> views) {
        // ViewCollections.run applies the shared static action to every view in the list.
        ViewCollections.run(views, ACTION_GONE);
    }

    protected void VISIBLE(List<View> views) {
        ViewCollections.run(views, ACTION_VISIBLE);
    }

    protected void INVISIBLE(List<View> views) {
        ViewCollections.run(views, ACTION_INVISIBLE);


    }


    // --------------------------------------------------------------------------------------------
    // LOG
    // --------------------------------------------------------------------------------------------

    protected void LOG(int payload) {
        // Integer payloads are turned into text and logged under the app-name tag.
        LOG(String.valueOf(payload));
    }

    public void LOG(String payload) {
        // The default tag is the app name string resource.
        LOG(getStringRes(R.string.aa_app_name), payload);
    }

    protected void LOG(String tag, String payload) {
        LogUtils.log(tag, payload);
    }

    protected void LOG(Throwable throwable) {
        // Throwables go to LogUtils without a tag; an Exception argument selects the more specific
        // overloads below, which add the app-name tag.
        LogUtils.log(throwable);
    }

    protected void LOG(Exception exception) {
        LOG(getStringRes(R.string.aa_app_name), exception);
    }

    protected void LOG(String tag, Exception e) {
        LogUtils.log(tag, e);
    }


    // --------------------------------------------------------------------------------------------
    // CHECKING
    // --------------------------------------------------------------------------------------------

    protected boolean isEmpty(CharSequence charSequence) {
        // TextUtils.isEmpty is true for null and for length 0.
        return TextUtils.isEmpty(charSequence);
    }

    protected boolean isEmpty(Collection collection) {
        // The Collection and Map versions likewise count null as empty.
        return collection == null || collection.size()==0;
    }

    protected boolean isEmpty(Map map) {
        return map == null || map.size()==0;
    }

    protected boolean isNull(Object object) {
        return object == null;
    }


    // --------------------------------------------------------------------------------------------
    // DIALOGS
    // --------------------------------------------------------------------------------------------

    protected void showAlertDialog(int title, int message) {
        // Alert overloads funnel into DialogUtils.showSimpleAlertDialog; with only a message, the
        // app name becomes the title, and single-button forms use the dismiss label with no
        // negative button.
        showAlertDialog(title, message, null);
    }

    protected void showAlertDialog(int title, int message, DialogUtils.OnAlertDismissListener listener) {
        showAlertDialog(getStringRes(title), getStringRes(message), listener);
    }

    protected void showAlertDialog(int resId) {
        showAlertDialog(resId, (DialogUtils.OnAlertDismissListener) null);
    }

    protected void showAlertDialog(int message, DialogUtils.OnAlertDismissListener listener) {
        showAlertDialog(getStringRes(message), listener);
    }

    protected void showAlertDialog(String message) {
        showAlertDialog(message, null);
    }

    protected void showAlertDialog(String message, DialogUtils.OnAlertDismissListener listener) {
        // App name is the default title.
        showAlertDialog(getStringRes(R.string.aa_app_name), message, listener);
    }

    protected void showAlertDialog(String title, String message, DialogUtils.OnAlertDismissListener listener) {
        DialogUtils.showSimpleAlertDialog(this, title,
                message, getStringRes(R.string.alert_label_dismiss), null, listener);


    }

    protected void showAlertDialog(int title, int message, int positiveResId, int negativeResId) {
        showAlertDialog(title, message, positiveResId, negativeResId, null);
    }

    protected void showAlertDialog(int title, int message, int positiveResId, int negativeResId, DialogUtils.OnAlertDismissListener listener) {
        DialogUtils.showSimpleAlertDialog(this, getStringRes(title),
                getStringRes(message), getStringRes(positiveResId), getStringRes(negativeResId),
                listener);
    }

    protected void showAlertDialog(String title, String message, String positiveText, String negativeText, DialogUtils.OnAlertDismissListener listener) {
        DialogUtils.showSimpleAlertDialog(this, title, message, positiveText, negativeText, listener);
    }

    public void showAlertDialog(String title, String message, String positiveText, String negativeText, DialogUtils.OnAlertDismissListener listener, DialogInterface.OnCancelListener cancelListener) {
        // Only overload that also forwards an OnCancelListener.
        DialogUtils.showSimpleAlertDialog(this, title, message, positiveText, negativeText, listener, cancelListener);
    }

    protected void showOptionsDialog(int optionsResId, DialogUtils.OnOptionSelectListener listener) {
        // Options come from a string-array resource.
        showOptionsDialog(getArrayRes(optionsResId), listener);
    }

    protected void showOptionsDialog(String[] options, DialogUtils.OnOptionSelectListener listener) {
        DialogUtils.showOptionsDialog(this, options, listener);
    }

    protected void showDecisionDialog(int message, int positiveResId, int negativeResId, DialogUtils.OnAlertDismissListener listener) {
        showDecisionDialog(getStringRes(message), getStringRes(positiveResId), getStringRes(negativeResId), listener);
    }

    protected void showDecisionDialog(int title, int message, int positiveResId, int negativeResId, DialogUtils.OnAlertDismissListener listener) {
        showDecisionDialog(getStringRes(message), getStringRes(positiveResId), getStringRes(negativeResId), listener);
    }

    protected void showDecisionDialog(String message, String positiveText, String negativeText, DialogUtils.OnAlertDismissListener listener) {
        // Decision dialogs use the app name as title, with caller-supplied positive and negative
        // labels.
        DialogUtils.showSimpleAlertDialog(this, getStringRes(R.string.aa_app_name),
                message, positiveText, negativeText,
                listener);
    }

    protected void showDecisionDialog(String title, String message, String positiveText, String negativeText, DialogUtils.OnAlertDismissListener listener) {
        DialogUtils.showSimpleAlertDialog(this, title, message, positiveText, negativeText, listener);
    }

    protected void showCartAlreadyCheckoutDialog() {
        if (cartAlreadyCheckoutDialog == null){
            // Created once and reused; its callback opens MainActivity from this activity.
            cartAlreadyCheckoutDialog = CartAlreadyCheckoutDialog.newInstance(() -> MainActivity.startActivity(getContext()));
        }

        // Shown under tag SimpleDialog on each call.
        cartAlreadyCheckoutDialog.show(getSupportFragmentManager(), "SimpleDialog");
    }

    protected void showLogoutDialog() {
        // Delegates entirely to NordenixUtils.
        NordenixUtils.showLogoutDialog(this);
    }

    /**
     * Hook called on the main thread when the bus delivers a CartAlreadyCheckoutEvent while
     * resumed; it does nothing unless a subclass overrides it.
     */
    protected void onCartAlreadyCheckoutEvent() {

    }

    protected void showToast(String message) {
        // Short-duration toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(int resId) {
        showToast(getStringRes(resId));
    }

    // --------------------------------------------------------------------------------------------
    // AMPLITUDE
    // --------------------------------------------------------------------------------------------

    /**
     * Logs events to amplitude analytics
     */
    protected void logAmplitudeEvents(String... events) {
        for (String event : events) {
            // Each name is logged as a separate event, in the given order.
            AmplitudeManager.logEvent(event);
        }
    }

    protected void logUserDataToAmplitudeAndFabric(){
        // Skipped entirely in debug builds, so nothing is sent to Amplitude or Crashlytics there.
        if (BuildConfig.inDebug) {
            return;
        }

        // Assumes both user and store are present; a null from NordenixApp would throw here.
        UserData user = getUser_2();
        StoreData store = getStore();

        // Sends user name, phone and id, plus the store's name, id, organic and self-order values.
        AmplitudeManager.logUserDetails(user.getName(), user.getPhone(),
                user.getId(), store.getName(), store.getId(), store.getOrganic(),
                store.getSelfOrder());

        // Crashlytics gets the user name and contact fields, plus user_id, restaurant_name and
        // restaurant_id keys.
        Crashlytics.setUserName(user.getName());
        Crashlytics.setUserEmail(user.getPhone());
        Crashlytics.setString("user_id", user.getId());
        Crashlytics.setString("restaurant_name", store.getName());
        Crashlytics.setString("restaurant_id", store.getId());
    }

    /**
     * Builds tooltip to show on screen.
     */
    public ToolTip buildToolTip(Bitmap bitmap, String message, int x, int y,
                                int contentBackgroundColor, boolean wrapCardView,
                                ToolTip.Gravity anchorGravity, ToolTip.Gravity messageGravity) {
        // All arguments go straight into ToolTip.ToolTipBuilder; nothing is validated here.
        return new ToolTip.ToolTipBuilder()
                .message(message)
                .viewBitmap(bitmap)
                .x(x)
                .y(y)
                .contentBackgroundColor(contentBackgroundColor)
                .wrapCardView(wrapCardView)
                .anchorGravity(anchorGravity)
                .messageGravity(messageGravity)
                .build();
    }

    public ToolTip buildToolTip(Bitmap bitmap, String message, int[] xy,
                                boolean wrapCardView, ToolTip.Gravity anchorGravity,
                                ToolTip.Gravity messageGravity) {
        // xy needs at least two entries, with xy[0] as x and xy[1] as y; contentBackgroundColor is
        // fixed at -1.
        return buildToolTip(bitmap, message, xy[0], xy[1], -1,
                wrapCardView, anchorGravity, messageGravity);
    }

    // --------------------------------------------------------------------------------------------
    // NOTIFICATIONS
    // --------------------------------------------------------------------------------------------

    public void launchNotifications(){
        // Opens notifications, passing an empty string as the second argument to createIntent.
        startActivity(NotificationsActivity.createIntent(BaseActivity.this, ""));
    }

    // --------------------------------------------------------------------------------------------
    // CHAT
    // --------------------------------------------------------------------------------------------

    public void launchChat() {
        SupportChatActivity.startActivity(this);
    }


    // --------------------------------------------------------------------------------------------
    // PRODUCT LIMIT
    // --------------------------------------------------------------------------------------------
    public String getSectorName() {
        // Returns an empty string when no sector is stored.
        SectorData sectorData = AppPreference.getSector(getContext());

        return sectorData != null ? sectorData.getName() : "";
    }

    protected void createPromoDiscountExpireSnackBar(View view, int productLimit) {
        // An existing snackbar is reused with new text and duration, so it stays attached to the
        // view it was first made for; only the first call uses the view passed in. For example,
        // productLimit 3 is formatted into message_promo_limit_expire.
        if (productLimitExpiredSnackBar != null) {
            productLimitExpiredSnackBar.setText(getString(R.string.message_promo_limit_expire, productLimit));
            productLimitExpiredSnackBar.setDuration(Snackbar.LENGTH_LONG);
        } else {
            productLimitExpiredSnackBar = Snackbar.make(view, getString(R.string.message_promo_limit_expire, productLimit),
                    Snackbar.LENGTH_LONG);
        }
    }

    public void showPromoDiscountExpiredSnackBar(int productLimit) {
        // Uses rootView, which setContentView(int) sets; the snackbar is created or refreshed
        // before each show.
        createPromoDiscountExpireSnackBar(rootView, productLimit);
        productLimitExpiredSnackBar.show();
    }

    private void dispatchOnCounterSuccess(CartCounterData response) {
        // Stores the active cart count from the counter response in preferences.
        AppPreference.setKeyCartItemCount(this, response.getActiveCartCount());
    }

    public void dispatchOnFailure(Throwable e, boolean showAlert) {
        // The stack trace is printed whether or not an alert follows.
        e.printStackTrace();

        // HTTP 410 shows the non-forced update dialog and returns, whatever showAlert is.
        if (e instanceof HttpException && ((HttpException) e).code() == 410) {
            showAppUpdateDialog(false);
            return;
        }

        if (showAlert) {
            // The error body is parsed into a map of field to messages, and ErrorResponse picks a
            // first message from it.
            Map<String, ArrayList<String>> parsedError = WebClient.getInstance(this).
                    parseError(e);
            ErrorResponse errorResponse = new ErrorResponse(parsedError);

            // Falls back to the generic server-not-responding alert when parsing yields nothing or
            // no first message exists.
            if (isEmpty(parsedError) || !errorResponse.hasFirst()) {
                showAlertDialog(R.string.alert_server_not_responding);
            } else {
                showAlertDialog(errorResponse.getFirst());
            }
        }
    }



    public void shouldInitiateCartSyncing(boolean shouldInitiateCartSyncing) {
        // Takes effect at the next onResume; false stops the automatic sync there.
        this.shouldInitiateCartSyncing = shouldInitiateCartSyncing;
    }


    public void showSnackBar(String message) {
        // Depends on rootView from setContentView(int).
        ViewUtils.showSnackBar(rootView, message);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
