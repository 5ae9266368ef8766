package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.nordenix.R;
import com.nordenix.addons.amplitude.AmplitudeEvents;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.ResourcesUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Base class for the legacy dialogs: a full-window dialog on a see-through background (the
 * subclasses' layouts dismiss on a tap outside their card), with the helpers BaseFragment offers
 * for tokens, resources, checks, analytics and disposal of Rx subscriptions.
 */
public class BaseDialog extends DialogFragment implements AmplitudeEvents {

    /**
     * Holds subscriptions tied to this dialog; disposed in onDestroy and recreated on demand by
     * addDisposable.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is created, so subclasses have to call
        // super.onCreate first.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, addDisposable builds a new container instead of using the disposed one.
        compositeDisposable.dispose();
    }

    protected void addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // made first.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected String getToken() {
        return AppPreference.getToken(getActivity());
    }

    protected String getStringRes(int stringResource) {
        return ResourcesUtils.getStringResource(getActivity(), stringResource);
    }

    /**
     * Null and a zero-length value both count as empty.
     */
    protected boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    protected boolean isEmpty(List<?> value) {
        return value == null || value.size() == 0;
    }

    protected boolean isNull(Object o) {
        return o == null;
    }

    protected void setErrorOnInputLayout(NordenixTextInputLayout layout, String error) {
        layout.setError(error);
    }

    protected void logAmplitudeEvent(String eventName) {
        AmplitudeManager.logEvent(eventName);
    }

    protected void VISIBLE(View... views) {
        for (View view : views) {
            // Writes the visibility only when it actually changes.
            if (view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        }
    }

    protected void GONE(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }
}
