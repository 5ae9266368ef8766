/*
 * Base class for the app's fragments, gathering shared helpers. These cover logging with the app
 * name as tag, toasts, permission checks, dialogs wrapping DialogUtils, resource lookups,
 * visibility setters, network error handling, tooltip building and RxJava scheduling. Session data
 * comes from global holders: the user and store from NordenixApp, the token and customership from
 * AppPreference. Subscriptions go into one CompositeDisposable through addDisposable and are
 * disposed together in onDestroy. Most helpers call getActivity(), so they need the fragment to be
 * attached.
 */
package com.nordenix.views.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.addons.amplitude.AmplitudeEvents;
import com.nordenix.customs.tooltip.ToolTip;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.gcs.CartManager;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.models.CustomershipData;
import com.nordenix.models.StoreData;
import com.nordenix.models.UserData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.DialogUtils;
import com.nordenix.utils.DialogUtils.OnAlertDismissListener;
import com.nordenix.utils.DialogUtils.OnOptionSelectListener;
import com.nordenix.utils.LogUtils;
import com.nordenix.utils.ResourcesUtils;
import com.nordenix.utils.Utils;
import com.nordenix.views.activities.BaseActivity;
import com.nordenix.views.dialogs.AppUpdateDialog;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.responses.ErrorResponse;
import com.nordenix.worker.RefreshGlobalCartWorker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableTransformer;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseFragment extends Fragment implements AmplitudeEvents {
    protected ProgressDialog progressDialog;

    /**
     * Holds subscriptions added through addDisposable; it is disposed in onDestroy and replaced by
     * addDisposable if used again afterwards.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Set only in this class's onCreateView; subclasses that override it without calling super,
     * such as AccountFragment, leave it null.
     */
    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass takes part in options-menu callbacks such as onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default onCreateView returns null unless a layout id was given to its
        // constructor, so rootView may be null here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    public void LOG(String message) {
        // Uses the app-name string resource as the log tag.
        LOG(getStringRes(R.string.aa_app_name), message);
    }

    protected void LOG(int message) {
        // Logs the number itself as text, not a string resource, so LOG(5) logs "5".
        LOG(String.valueOf(message));
    }

    protected void LOG(Throwable throwable) {
        LogUtils.log(throwable);
    }

    protected void LOG(Exception e) {
        LOG(getStringRes(R.string.aa_app_name), e);
    }

    protected void LOG(String tag, String message) {
        LogUtils.log(tag, message);
    }

    protected void LOG(String tag, Exception ex) {
        LogUtils.log(tag, ex);
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void showToast(int stringRes) {
        showToast(getStringRes(stringRes));
    }

    protected void requestPermissions(String... permissions) {
        // Requested through the activity with request code 100, so the result arrives in the
        // activity's onRequestPermissionsResult rather than the fragment's.
        androidx.core.app.ActivityCompat.requestPermissions(getActivity(), permissions, 100);
    }

    /**
     * Returns false for an empty array; for several permissions the result is true only when
     * every one is granted.
     */
    protected boolean hasPermissions(String... permissions) {
        // Every permission is checked
        if (permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            // Stops at the first permission that is not granted.
            if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void showDecisionDialog(String message, String positiveLabel, String negativeLabel, OnAlertDismissListener listener) {
        // Titles the dialog with the app name.
        showAlertDialog(getStringRes(R.string.aa_app_name), message, positiveLabel, negativeLabel, listener);
    }

    protected void showAlertDialogWithoutButton(String title, String message) {
        // Passes null for both button labels and for the listener.
        DialogUtils.showSimpleAlertDialog(getActivity(), title, message, null, null, null);
    }

    protected void showDecisionDialog(int message, int positiveText, int negativeText, OnAlertDismissListener listener) {
        showDecisionDialog(getStringRes(message), getStringRes(positiveText), getStringRes(negativeText), listener);
    }

    protected void showAlertDialog(String message) {
        // Delegates with a null listener; the dialog still gets the app-name title and dismiss
        // label from the two-argument overload.
        showAlertDialog(message, null);
    }

    protected void showAlertDialog(int message) {
        showAlertDialog(message, null);
    }

    protected void showAlertDialog(String title, String message, OnAlertDismissListener listener) {
        // Only a positive dismiss button is given; the negative label is null.
        DialogUtils.showSimpleAlertDialog(getActivity(), title, message, getStringRes(R.string.alert_label_dismiss), null, listener);
    }

    protected void showAlertDialog(int message, OnAlertDismissListener listener) {
        showAlertDialog(getStringRes(message), listener);
    }

    protected void showAlertDialog(String message, OnAlertDismissListener listener) {
        DialogUtils.showSimpleAlertDialog(getActivity(), getStringRes(R.string.aa_app_name), message, getStringRes(R.string.alert_label_dismiss), null, listener);
    }

    protected void showPermissionRequestDialog(int message, OnAlertDismissListener listener) {
        // No title; the only button uses the request-permission label.
        DialogUtils.showSimpleAlertDialog(getActivity(), null, getStringRes(message), getStringRes(R.string.alert_label_request_permission), null, listener);
    }

    protected void showAlertDialog(String title, String message, String positiveLabel, String negativeLabel, OnAlertDismissListener listener) {
        DialogUtils.showSimpleAlertDialog(getActivity(), title, message, positiveLabel, negativeLabel, listener);
    }

    protected ProgressDialog buildProgressDialog(int message) {
        return DialogUtils.buildProgressDialog(getActivity(), getStringRes(message));
    }

    protected void dismissProgressDialog(ProgressDialog dialog) {
        // Accepts null, and dismisses only a dialog that is currently showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void showOptionsDialog(String[] options, OnOptionSelectListener listener) {
        DialogUtils.showOptionsDialog(getActivity(), options, listener);
    }

    protected void showOptionsDialog(int options, OnOptionSelectListener listener) {
        // Loads the string array resource and passes it as the options.
        showOptionsDialog(getArrayRes(options), listener);
    }

    protected boolean isEmpty(String value) {
        // Null and empty count the same for strings, lists and maps.
        return value == null || value.isEmpty();
    }

    protected boolean isEmpty(List<?> value) {
        return value == null || value.size() == 0;
    }

    protected boolean isEmpty(Map<?, ?> value) {
        return value == null || value.size() == 0;
    }

    protected boolean isNull(Object o) {
        return o == null;
    }

    protected float getDimenInPx(int dimen) {
        return ResourcesUtils.getDimensInPixel(getActivity(), dimen);
    }

    protected String getToken() {
        return AppPreference.getToken(getActivity());
    }

    protected UserData getUser() {
        // Reads the user from the NordenixApp singleton through getUser_2; getStore reads the
        // store from the same singleton.
        return NordenixApp.getInstance().getUser_2();
    }

    protected StoreData getStore() {
        return NordenixApp.getInstance().getStore();
    }

    protected CustomershipData getCustomership() {
        return AppPreference.getCustomerShip(getActivity());
    }

    protected String getStringRes(int stringResource) {
        return ResourcesUtils.getStringResource(getActivity(), stringResource);
    }

    protected int getColorRes(int colorRes) {
        return ResourcesUtils.getColorResource(getActivity(), colorRes);
    }

    protected String[] getArrayRes(int arrayRes) {
        return ResourcesUtils.getStringArrayResource(getActivity(), arrayRes);
    }

    protected Context getApplicationContext() {
        // Throws if the fragment is detached, because getActivity() is then null.
        return getActivity().getApplicationContext();
    }

    protected Drawable getDrawableRes(int drawable) {
        return androidx.core.content.ContextCompat.getDrawable(getActivity(), drawable);
    }

    protected void removeCallbacks(Handler handler, Runnable... runnables) {
        // Removes each runnable from the handler; a null handler makes this a no-op.
        for (Runnable runnable : runnables) {
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    protected boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    protected void hideKeyboard(View view) {
        Utils.showKeyboard(getActivity(), false, view);
    }

    protected void setErrorOnInputLayout(NordenixTextInputLayout layout, String error) {
        layout.setError(error);
    }

    void launchChat() {
        ((BaseActivity) getActivity()).launchChat();
    }

    protected void VISIBLE(View... views) {
        for (View view : views) {
            // Sets VISIBLE only where the view is not already visible; GONE and INVISIBLE below
            // set visibility unconditionally.
            if (view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        }
    }

    protected void GONE(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    protected void INVISIBLE(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    protected boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(getActivity());
    }

    public CartManager getCartManager() {
        return CartManager.getInstance(getApplicationContext());
    }

    /**
     * Handles a failed request. An HTTP 410 response opens the app-update dialog with false and
     * stops, even when showError is false. Otherwise, when showError is true, WebClient parses the
     * error into a field-to-messages map. An empty map, or one without a first message, shows the
     * server-not-responding alert; otherwise the first message is shown. With showError false,
     * only the stack trace is printed.
     */
    public void dispatchOnFailure(Throwable throwable, boolean showError) {
        throwable.printStackTrace();
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == HttpURLConnection.HTTP_GONE) {
                showAppUpdateDialog(false);
                return;
            }
        }
        if (showError) {
            Map<String, ArrayList<String>> errors = WebClient.getInstance(getApplicationContext())
                    .parseError(throwable);
            ErrorResponse errorResponse = new ErrorResponse(errors);
            if (isEmpty(errors) || !(errorResponse.hasFirst()))
                showAlertDialog(R.string.alert_server_not_responding);
            else
                showAlertDialog(errorResponse.getFirst());
        }
    }

    private void showAppUpdateDialog(boolean canFinishActivity) {
        // Shown in the child fragment manager with tag "AppUpdateDialog"; canFinishActivity is
        // passed straight to AppUpdateDialog.newInstance.
        AppUpdateDialog.newInstance(canFinishActivity).show(getChildFragmentManager(), "AppUpdateDialog");
    }

    /**
     * Copies every argument into a ToolTip builder and returns the built tooltip.
     */
    public ToolTip buildToolTip(Bitmap viewBitmap, String message, int x, int y, int contentBackgroundColor, boolean wrapCardView, ToolTip.Gravity anchorGravity, ToolTip.Gravity messageGravity) {
        return new ToolTip.ToolTipBuilder()
                .message(message)
                .viewBitmap(viewBitmap)
                .x(x)
                .y(y)
                .contentBackgroundColor(contentBackgroundColor)
                .wrapCardView(wrapCardView)
                .anchorGravity(anchorGravity)
                .messageGravity(messageGravity)
                .build();
    }

    public ToolTip buildToolTip(Bitmap viewBitmap, String message, int[] xy, boolean wrapCardView, ToolTip.Gravity anchorGravity, ToolTip.Gravity messageGravity) {
        // Unpacks a screen location array as x = xy[0] and y = xy[1], so xy needs at least two
        // elements, and passes -1 as contentBackgroundColor.
        return buildToolTip(viewBitmap, message, xy[0], xy[1], -1, wrapCardView, anchorGravity, messageGravity);
    }

    protected void logAmplitudeEvent(String eventName) {
        AmplitudeManager.logEvent(eventName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every subscription added through addDisposable, such as AccountFragment's
        // tooltip timer.
        compositeDisposable.dispose();
    }

    protected void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // created instead.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected void syncCartImmediately() {
        // Hands the cart sync to RefreshGlobalCartWorker.enqueue, so the work runs outside this
        // call.
        RefreshGlobalCartWorker.enqueue();
    }

    /**
     * Subscribes upstream on Schedulers.io() and delivers results on
     * AndroidSchedulers.mainThread(), the same one the tooltip delay in AccountFragment observes on.
     */
    protected <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as applySchedulers but subscribes on Schedulers.newThread().
     */
    protected <T> ObservableTransformer<T, T> applySchedulersWithNewThread() {
        // Schedulers.newThread starts a new thread for each subscription, unlike the pooled io
        // scheduler.
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected ProgressDialog buildProgressDialog(Context context, int message) {
        // Unlike buildProgressDialog(int), this builds the dialog from the given context, makes it
        // non-cancelable and never shows it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getResources().getString(message));
        dialog.setCancelable(false);
        try {
            // A throwaway ProgressBar supplies the indeterminate drawable, tinted with colorAccent
            // using MULTIPLY. Any failure here is ignored and the dialog keeps its default
            // spinner.
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.getIndeterminateDrawable().setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            dialog.setIndeterminateDrawable(progressBar.getIndeterminateDrawable());
        } catch (Exception ignored) {
        }
        return dialog;
    }
}
