/*
 * Signs a user in with phone and password, and starts the password reset for the typed phone.
 * validate(boolean) is shared by both actions: it clears both field errors, then checks the phone
 * and, for sign-in only, the password. A successful sign-in stores the user app-wide and the token
 * in preferences before it opens the next screen. Forgot password asks for a reset code with a
 * request that holds only the phone. It passes that request and the returned id to
 * VerificationCodeActivity.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.animation.RevealAnimation;
import com.nordenix.customs.textwatcher.CountryCodeWatcher;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.ViewUtils;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.responses.AccountsResponse;

/**
 * Sign-in with phone number and password. A user with a store goes on to choose one, a user
 * without one to create one. "Forgot password" sends a reset code to the phone typed here.
 */
public class SignInActivity extends BaseActivity {

    NordenixTextInputLayout layoutInputPhoneNumber;
    EditText inputPhone;
    NordenixTextInputLayout layoutInputPassword;
    EditText inputPassword;
    LinearLayout buttonSignIn;
    ProgressBar progressSignIn;
    TextView txtForgotPassword;

    private RevealAnimation signInButtonAnimation;

    /**
     * CLEAR_TOP, so that the end of a password reset comes back to the sign-in already open.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // No store is chosen yet, so there is no cart to sync.
        shouldInitiateCartSyncing(false);
        initViews();
    }

    private void initViews() {
        layoutInputPhoneNumber = findViewById(R.id.layout_input_phone_number);
        inputPhone = findViewById(R.id.input_phone);
        layoutInputPassword = findViewById(R.id.layout_input_password);
        inputPassword = findViewById(R.id.input_password);
        buttonSignIn = findViewById(R.id.button_sign_in);
        progressSignIn = findViewById(R.id.progress_sign_in);
        txtForgotPassword = findViewById(R.id.txt_forgot_password);

        // Watches the phone field as it is typed, for the country code.
        inputPhone.addTextChangedListener(new CountryCodeWatcher(inputPhone));
        signInButtonAnimation = RevealAnimation.createWith(buttonSignIn);

        buttonSignIn.setOnClickListener(view -> onSignInClick());
        txtForgotPassword.setOnClickListener(view -> onForgotPasswordClick());
    }

    /**
     * Stops at the first failing field, so only one error shows at a time; for example, a bad
     * phone with an empty password reports only the phone.
     */
    private boolean validate(boolean withPassword) {
        setErrorOnInputLayout(layoutInputPhoneNumber, null);
        setErrorOnInputLayout(layoutInputPassword, null);

        if (!ViewUtils.isPhone(inputPhone)) {
            setErrorOnInputLayout(layoutInputPhoneNumber, getStringRes(R.string.error_input_telephone));
            return false;
        }
        if (withPassword && ViewUtils.isEmpty(inputPassword)) {
            setErrorOnInputLayout(layoutInputPassword, getStringRes(R.string.error_input_password));
            return false;
        }
        return true;
    }

    private void onSignInClick() {
        // Nothing is sent and the button stays visible when a field is invalid.
        if (!validate(true)) return;

        VISIBLE(progressSignIn);
        signInButtonAnimation.hide();

        addDisposable(new AccountsRequest.SignInRequest()
                .withPhone(ViewUtils.text(inputPhone))
                .withPassword(ViewUtils.text(inputPassword))
                .signIn(NordenixApp.getInstance().getAppConfigs())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnSignInSuccess, this::dispatchOnSignInFailure));
    }

    private void dispatchOnSignInSuccess(AccountsResponse.UserResponse userResponse) {
        GONE(progressSignIn);
        // Shown again on success too, because this screen stays in the back stack under the next
        // one.
        signInButtonAnimation.show();

        AmplitudeManager.logLoggedInUserDetails(userResponse.getUser());
        NordenixApp.getInstance()
                .setUser(userResponse.getUser());
        // Saved before the next screen starts, so the token is in place for the screens that
        // follow.
        AppPreference.setToken(this, userResponse.getToken());

        // The same split as after sign-up: choose one of the stores, or create the first one.
        if (userResponse.getUser().isHasStore()) {
            ChooseStoresActivity.startActivity(this);
        } else {
            CreateStoreActivity.startActivity(this, true);
        }
    }

    private void dispatchOnSignInFailure(Throwable throwable) {
        GONE(progressSignIn);
        signInButtonAnimation.show();

        dispatchOnFailure(throwable, true);
    }

    private void onForgotPasswordClick() {
        // The code goes to the phone typed above; the password is not needed for it.
        if (!validate(false)) return;

        // Analytics event carrying the typed phone.
        AmplitudeManager.logForgetPasswordInUserDetails(ViewUtils.text(inputPhone));

        // The same request object is handed to VerificationCodeActivity, so the phone it holds is
        // the one the code was sent to.
        AccountsRequest.AuthorizationRequest authorizationRequest = new AccountsRequest.AuthorizationRequest.Builder()
                .phone(ViewUtils.text(inputPhone))
                .build();

        // A blocking dialog, not the sign-in button's progress, since sign-in's button state is
        // left untouched here.
        progressDialog = buildProgressDialog(R.string.progress_loading_wait);
        progressDialog.show();

        addDisposable(authorizationRequest.generateResetPasswordVerificationCode()
                .compose(applySchedulers())
                .subscribe(response -> {
                    dismissProgressDialog(progressDialog);
                    // The id is read from the response map by key; if the key is absent, null is
                    // passed on.
                    VerificationCodeActivity.startActivityForResetPasswordMode(this, authorizationRequest,
                            response.get(VerificationCodeActivity.KEY_NEXMO_REQUEST_ID));
                }, throwable -> {
                    dismissProgressDialog(progressDialog);
                    dispatchOnFailure(throwable, true);
                }));
    }
}
