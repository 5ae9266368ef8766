/*
 * Collects an email address, requests a product report for the store saved in AppPreference to be
 * sent there, and reports the outcome through a SendCatalogDialogCallback. The address is
 * prefilled from the arguments, and the send button is enabled only while the field holds text. A
 * click validates the address first; the request then runs on the io scheduler, with its result
 * handled on the main thread. Success and failure both dismiss the dialog and then call the
 * matching callback method.
 */
package com.nordenix.views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.nordenix.R;
import com.nordenix.animation.RevealAnimation;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.models.StoreData;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.Utils;
import com.nordenix.utils.ViewUtils;
import com.nordenix.webservices.requests.ProductRequest;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

public class SendCatalogDialog extends BaseDialog {

    public static final String TAG = "SendCatalogDialog";
    /**
     * Argument key for the prefilled address, read back in onCreate.
     */
    public static final String KEY_EMAIL = "key_email";
    /**
     * Stays null when the dialog has no arguments.
     */
    private String email;

    ImageView imageClear;
    NordenixTextInputLayout layoutInputEmail;
    EditText inputEmail;
    ImageView imageEdit;
    ProgressBar progressSend;
    Button buttonSend;
    /**
     * Created in initViews from buttonSend and hidden once a send starts.
     */
    private RevealAnimation sendButtonAnimation;
    private SendCatalogDialogCallback callback;

    public static SendCatalogDialog newInstance(String email, SendCatalogDialogCallback callback) {
        Bundle args = new Bundle();
        args.putString(KEY_EMAIL, email);

        SendCatalogDialog dialog = new SendCatalogDialog();
        dialog.setArguments(args);

        dialog.setCallback(callback);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the email stays null and the field starts empty.
        if (getArguments() != null) {
            this.email = getArguments().getString(KEY_EMAIL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The callback lives in a field only: recreated by the system, the dialog has none and
        // closes.
        if (callback == null) {
            dismiss();
            return null;
        }
        // ButterKnife.bind must run before the three setup calls, because they all use the bound
        // views.
        View contentView = View.inflate(getContext(), R.layout.dialog_send_catalog, null);
        ButterKnife.bind(this, contentView);
        initViews();
        initSendButton();
        enableInputEmail();
        return contentView;
    }

    private void initViews() {
        // Must exist before any onSendClick, which calls hide on it.
        this.sendButtonAnimation = RevealAnimation.createWith(buttonSend);
        if (isEmpty(email)) {
            enableInputEmail();
        } else {
            disableInputEmail();
        }
        inputEmail.setText(email);
    }

    public void onEditClick(View view) {
        enableInputEmail();
    }

    /**
     * Both the clear icon and the root layout lead here; the keyboard call on inputEmail comes
     * before dismiss, while the view is still attached.
     */
    public void onImageClearClick() {
        Utils.showKeyboard(getActivity(), false, inputEmail);
        dismiss();
    }

    public void onSendClick() {
        // An invalid address only shows an error on the input layout; the dialog stays open and
        // cancellable, and nothing is sent.
        if (!validate())
            return;

        /*
         * Prevents the dialog from being cancelled
         * while the request is running
         */
        getDialog().setCancelable(false);

        // Disables the clear and edit icons for the duration of the request.
        ViewUtils.disableWithAlpha(imageClear, imageEdit);

        // No path shows the button again, because both outcomes dismiss the dialog.
        sendButtonAnimation.hide();

        // The request carries the token, this store's id and the field text as it is at the moment
        // of the click.
        StoreData store = AppPreference.getStore(getContext());
        // The handlers run on the main thread because both of them dismiss the fragment and call
        // the callback.
        addDisposable(new ProductRequest()
            .getProductReport(getToken(), store.getId(), inputEmail.getText().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(r -> dispatchOnSuccess(r), e -> dispatchOnFailure(e))
        );
    }

    /**
     * Dismiss runs before the callback in both outcomes; the response body is passed in but not
     * read.
     */
    private void dispatchOnSuccess(ResponseBody response) {
        dismiss();
        callback.dispatchOnSuccess();
    }

    private void dispatchOnFailure(Throwable throwable) {
        dismiss();
        callback.dispatchOnFailure(throwable);
    }

    private boolean validate() {
        // The email check is the only validation. After an error the button stays enabled, so the
        // user can correct the address and send again.
        if (!ViewUtils.isEmail(inputEmail)) {
            setErrorOnInputLayout(layoutInputEmail, getStringRes(R.string.error_store_email));
            return false;
        }
        return true;
    }

    private void disableInputEmail() {
        inputEmail.setEnabled(false);
    }

    private void enableInputEmail() {
        // The right padding drops to 0 as the edit icon is hidden on the next line.
        inputEmail.setPadding(inputEmail.getPaddingLeft(), inputEmail.getPaddingTop(), 0, inputEmail.getPaddingBottom());
        imageEdit.setVisibility(View.GONE);
        inputEmail.setEnabled(true);
        // post defers focus and the keyboard to a later main-thread pass, after the view is
        // attached to the dialog's window.
        inputEmail.post(() -> {
            inputEmail.requestFocus();
            Utils.showKeyboard(getActivity(), true, inputEmail);
        });
    }

    private void initSendButton() {
        // Starts disabled until the text stream delivers its first value.
        buttonSend.setEnabled(false);

        // textChanges emits the current text on subscribe, so a prefilled address enables the
        // button at once. Each later edit re-evaluates it; for example, deleting the last
        // character disables it.
        RxTextView.textChanges(inputEmail).toFlowable(BackpressureStrategy.LATEST)
            .map(text -> !isEmpty(text))
            .subscribe(new DisposableSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    buttonSend.setEnabled(aBoolean);
                }

                @Override
                public void onError(Throwable e) {}

                @Override
                public void onComplete() {}
            });
    }

    public void setCallback(SendCatalogDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Both methods are called on the main thread, after the dialog has dismissed itself.
     */
    public interface SendCatalogDialogCallback {

        void dispatchOnSuccess();

        void dispatchOnFailure(Throwable throwable);
    }
}
