/*
 * Sets a new password using the reset token passed in the intent, then sends the user back to
 * sign-in. onSaveClick checks only that the password is not empty, swaps the save button for a
 * progress bar and sends the token and password. On success, it shows a toast, opens
 * SignInActivity and finishes. On failure, it puts the button back and hands the error to the
 * shared failure handling.
 */
package com.nordenix.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nordenix.R;
import com.nordenix.animation.RevealAnimation;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.utils.ViewUtils;
import com.nordenix.webservices.requests.AccountsRequest;

import java.util.Map;

/**
 * Last step of a forgotten password: the new password is sent with the reset token that
 * VerificationCodeActivity got for the SMS code, then the user signs in with it.
 */
public class ResetPasswordActivity extends BaseActivity {

    /**
     * Intent extra written by startActivity and read in onCreate.
     */
    private static final String KEY_RESET_PASSWORD_TOKEN = "key_reset_password_token";

    NordenixTextInputLayout layoutInputPassword;
    EditText inputPassword;
    LinearLayout buttonSave;
    ProgressBar progressSave;

    private RevealAnimation saveButtonAnimation;

    /**
     * Null if the extra was missing; it is sent as it is with the reset request.
     */
    private String token;

    public static void startActivity(Activity activity, String token) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra(KEY_RESET_PASSWORD_TOKEN, token);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Nobody is signed in here, so there is no cart to sync.
        shouldInitiateCartSyncing(false);

        token = getIntent().getStringExtra(KEY_RESET_PASSWORD_TOKEN);
        initViews();
    }

    private void initViews() {
        layoutInputPassword = findViewById(R.id.layout_input_password);
        inputPassword = findViewById(R.id.input_password);
        buttonSave = findViewById(R.id.button_save);
        progressSave = findViewById(R.id.progress_save);

        // Created once so that hide and show act on the same save button.
        saveButtonAnimation = RevealAnimation.createWith(buttonSave);
        buttonSave.setOnClickListener(view -> onSaveClick());
    }

    private void onSaveClick() {
        logAmplitudeEvents(RESET_PASSWORD_SAVE);

        // Only emptiness is checked here; any other rule for the password is left to the backend's
        // answer.
        if (ViewUtils.isEmpty(inputPassword)) {
            setErrorOnInputLayout(layoutInputPassword, getStringRes(R.string.error_input_password));
            return;
        }
        // Clears an error left from an earlier empty attempt before the request starts.
        setErrorOnInputLayout(layoutInputPassword, null);

        VISIBLE(progressSave);
        // Shown again only in the failure handler; on success the screen finishes with the button
        // still hidden.
        saveButtonAnimation.hide();

        addDisposable(new AccountsRequest.AuthorizationRequest.Builder()
                .token(token)
                .password(ViewUtils.text(inputPassword))
                .build()
                .resetPassword()
                .compose(applySchedulers())
                .subscribe(this::dispatchOnResetPasswordSuccess, this::dispatchOnResetPasswordFailure));
    }

    private void dispatchOnResetPasswordSuccess(Map<String, String> response) {
        GONE(progressSave);
        showToast(R.string.activity_reset_password_message_success);

        // Back to the sign-in screen; the screens of the reset are closed above it.
        SignInActivity.startActivity(this);
        // Removes this screen, so going back from sign-in does not return to a reset that is
        // already used.
        finish();
    }

    private void dispatchOnResetPasswordFailure(Throwable throwable) {
        GONE(progressSave);
        saveButtonAnimation.show();

        dispatchOnFailure(throwable, true);
    }
}
