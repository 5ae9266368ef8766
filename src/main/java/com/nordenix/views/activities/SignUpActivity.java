/*
 * Collects a new user's name, phone and password, and asks the backend to send a sign-up code to
 * that phone. validate checks the three fields in order and shows one error at a time.
 * onSignUpClick builds the request and keeps it in a field, because the success callback hands the
 * same request to VerificationCodeActivity with the id from the response. Either result brings the
 * sign-up button back, so the form can be sent again.
 */
package com.nordenix.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nordenix.R;
import com.nordenix.animation.RevealAnimation;
import com.nordenix.customs.textwatcher.CountryCodeWatcher;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.utils.ViewUtils;
import com.nordenix.webservices.requests.AccountsRequest;

import java.util.Map;

/**
 * Registration form: full name, phone number and password. It asks for an SMS code for the phone
 * and hands the filled request on to VerificationCodeActivity, which finishes the sign-up.
 */
public class SignUpActivity extends BaseActivity {

    NordenixTextInputLayout layoutInputFullName;
    EditText inputFullName;
    NordenixTextInputLayout layoutInputPhoneNumber;
    EditText inputPhone;
    NordenixTextInputLayout layoutInputPassword;
    EditText inputPassword;
    LinearLayout buttonSignup;
    ProgressBar progressSignUp;

    private RevealAnimation signUpButtonAnimation;

    /**
     * Set in onSignUpClick and read in dispatchOnRequestCodeSuccess; each tap replaces it with a
     * request built from the current fields.
     */
    private AccountsRequest.AuthorizationRequest authorizationRequest;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // No store exists yet, so there is no cart to sync.
        shouldInitiateCartSyncing(false);
        initViews();
    }

    private void initViews() {
        layoutInputFullName = findViewById(R.id.layout_input_full_name);
        inputFullName = findViewById(R.id.input_full_name);
        layoutInputPhoneNumber = findViewById(R.id.layout_input_phone_number);
        inputPhone = findViewById(R.id.input_phone);
        layoutInputPassword = findViewById(R.id.layout_input_password);
        inputPassword = findViewById(R.id.input_password);
        buttonSignup = findViewById(R.id.button_signup);
        progressSignUp = findViewById(R.id.progress_sign_up);

        inputPhone.addTextChangedListener(new CountryCodeWatcher(inputPhone));
        signUpButtonAnimation = RevealAnimation.createWith(buttonSignup);

        buttonSignup.setOnClickListener(view -> onSignUpClick());
    }

    private boolean validate() {
        setErrorOnInputLayout(layoutInputFullName, null);
        setErrorOnInputLayout(layoutInputPhoneNumber, null);
        setErrorOnInputLayout(layoutInputPassword, null);

        // Trimmed first, so a name of only spaces counts as empty.
        if (ViewUtils.text(inputFullName).trim().isEmpty()) {
            setErrorOnInputLayout(layoutInputFullName, getStringRes(R.string.error_input_full_name));
            return false;
        }
        if (!ViewUtils.isPhone(inputPhone)) {
            setErrorOnInputLayout(layoutInputPhoneNumber, getStringRes(R.string.error_input_telephone));
            return false;
        }
        if (ViewUtils.isEmpty(inputPassword)) {
            setErrorOnInputLayout(layoutInputPassword, getStringRes(R.string.error_input_password));
            return false;
        }
        return true;
    }

    private void onSignUpClick() {
        if (!validate()) return;

        // The first word is the first name, the rest (if any) the last name.
        String[] names = ViewUtils.text(inputFullName).trim().split("\\s+", 2);

        // The split has a limit of 2: "Ana  Maria Lopez" gives first name "Ana" and last name
        // "Maria Lopez". "Ana" alone gives a one-element array, so the last name is null.
        authorizationRequest = new AccountsRequest.AuthorizationRequest.Builder()
                .firstName(names[0])
                .lastName(names.length > 1 ? names[1] : null)
                .phone(ViewUtils.text(inputPhone))
                .password(ViewUtils.text(inputPassword))
                .build();

        // Analytics receive the untrimmed full name, not the split parts.
        AmplitudeManager.logSignUpInUserDetails(ViewUtils.text(inputFullName), ViewUtils.text(inputPhone));

        VISIBLE(progressSignUp);
        // Hidden while the code is requested; both callbacks show it again.
        signUpButtonAnimation.hide();

        addDisposable(authorizationRequest.generateSignUpVerificationCode()
                .compose(applySchedulers())
                .subscribe(this::dispatchOnRequestCodeSuccess, this::dispatchOnRequestCodeFailure));
    }

    private void dispatchOnRequestCodeSuccess(Map<String, String> response) {
        GONE(progressSignUp);
        signUpButtonAnimation.show();

        // This screen stays open under the verification screen, which receives the request with
        // its name, phone and password.
        VerificationCodeActivity.startActivityForSignupMode(this, authorizationRequest,
                response.get(VerificationCodeActivity.KEY_NEXMO_REQUEST_ID));
    }

    private void dispatchOnRequestCodeFailure(Throwable throwable) {
        GONE(progressSignUp);
        signUpButtonAnimation.show();

        dispatchOnFailure(throwable, true);
    }
}
