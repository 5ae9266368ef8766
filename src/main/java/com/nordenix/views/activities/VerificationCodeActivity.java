/*
 * Screen where the user enters a four-digit verification code sent by SMS, in either sign-up or
 * reset-password mode as chosen by the launching intent. startActivity packs the request, the
 * request id and the mode into the intent, and onCreate unpacks them, fills the views and starts
 * the SMS retriever. The receiver, registered between onResume and onPause, pulls a matching code
 * out of the message and submits it at once. A code typed by hand enables the next button at four
 * characters. Submitting copies the current request id and code into authorizationRequest, while
 * resending goes through a reCAPTCHA check and replaces nexmoRequestId.
 */
package com.nordenix.views.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.nordenix.R;
import com.nordenix.NordenixApp;
import com.nordenix.analytics.FacebookAnalytics;
import com.nordenix.animation.RevealAnimation;
import com.nordenix.manager.AmplitudeManager;
import com.nordenix.preferences.AppPreference;
import com.nordenix.utils.ResourcesUtils;
import com.nordenix.webservices.WebClient;
import com.nordenix.webservices.requests.AccountsRequest;
import com.nordenix.webservices.responses.AccountsResponse;
import com.nordenix.webservices.responses.ErrorResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

public class VerificationCodeActivity extends BaseActivity {

    private static final int PIN_LENGTH = 4;

    /**
     * "<#> NORDENIX: " is 14 characters, so the code sits at indices 14 to 17 and substring(14, 18)
     * yields exactly PIN_LENGTH digits.
     */
    private static final int CODE_START_INDEX = 14;
    /**
     * substring's end is exclusive, so 18 - 14 = 4 characters are taken, matching PIN_LENGTH.
     */
    private static final int CODE_END_INDEX = 18;
    /**
     * The ^ anchor and the exactly four digits mean that whenever find() succeeds, the fixed
     * indices above land on the digits.
     */
    private static final String REGEX_SMS_BODY = "^(<#> NORDENIX: [0-9]{4})";
    private final Pattern smsBodyPattern = Pattern.compile(REGEX_SMS_BODY);

    /**
     * Range of the resend-code string resource that becomes clickable and styled, start inclusive
     * and end exclusive, so 16 characters; the resource text must be at least 76 characters long
     * or setSpan throws.
     */
    private static final int RESEND_CODE_INDEX_START = 60;
    private static final int RESEND_CODE_INDEX_END = 76;

    private static final String KEY_VERIFICATION_CODE_REQUEST = "key_verification_code_request";
    /**
     * Intent extra key for the request id, and also the key read from the resend-code response
     * map.
     */
    public static final String KEY_NEXMO_REQUEST_ID = "nexmo_request_id";

    ImageView imageNordenix;

    TextView txtHeader;

    TextView txtSubHeader;

    TextView txtLabelEnterCode;

    EditText inputPin;

    TextView txtResendCode;

    LinearLayout buttonNext;

    ProgressBar progressNext;

    FrameLayout layoutButtonNext;

    ProgressBar progressResendCode;

    FrameLayout layoutResendCode;

    /**
     * Created in initViews; hidden while a submit is in flight and shown again only on failure.
     */
    private RevealAnimation nextButtonAnimation;

    enum VERIFICATION_CODE_ACTIVITY_MODE {
        SIGNUP_MODE, RESET_PASSWORD_MODE
    }

    /**
     * Set in onCreate from the intent; isSignup and isResetPassword call equals on it, so it must
     * be non-null before either runs.
     */
    private VERIFICATION_CODE_ACTIVITY_MODE activityMode;

    private AccountsRequest.AuthorizationRequest authorizationRequest;

    /**
     * Starts as the id given to startActivity and is replaced after each successful resend;
     * whatever it holds at submit time is what the request carries.
     */
    private String nexmoRequestId;

    private BroadcastReceiver smsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only SMS retriever broadcasts are handled; any other action is ignored.
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

                if (status == null) {
                    return;
                }

                // status code 0 means the SMS was retrieved successfully
                if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    String smsMessage = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");

                    // A missing or empty message is skipped before the regex runs.
                    if (!isEmpty(smsMessage)) {
                        if (smsBodyPattern.matcher(smsMessage).find()) {
                            // the code follows the "<#> NORDENIX: " prefix
                            String code = smsMessage.substring(CODE_START_INDEX, CODE_END_INDEX);
                            // populateCode both fills the field and submits, so a matching SMS
                            // starts the network call without a tap.
                            populateCode(code);
                        }
                    }
                }
            }
        }
    };

    private boolean isResetPassword() {
        return activityMode.equals(VERIFICATION_CODE_ACTIVITY_MODE.RESET_PASSWORD_MODE);
    }

    private boolean isSignup() {
        return activityMode.equals(VERIFICATION_CODE_ACTIVITY_MODE.SIGNUP_MODE);
    }

    public static void startActivityForSignupMode(Context context, AccountsRequest.AuthorizationRequest authorizationRequest, String nexmoRequestId) {
        startActivity(context, authorizationRequest, nexmoRequestId, VERIFICATION_CODE_ACTIVITY_MODE.SIGNUP_MODE);
    }

    public static void startActivityForResetPasswordMode(Context context, AccountsRequest.AuthorizationRequest authorizationRequest, String nexmoRequestId) {
        startActivity(context, authorizationRequest, nexmoRequestId, VERIFICATION_CODE_ACTIVITY_MODE.RESET_PASSWORD_MODE);
    }


    /**
     * The request is wrapped into a bundle under KEY_VERIFICATION_CODE_REQUEST, while the mode is
     * added as its own extra keyed by the enum's class name; onCreate reads both back with the
     * same keys.
     */
    public static void startActivity(Context context, AccountsRequest.AuthorizationRequest authorizationRequest, String nexmoRequestId, VERIFICATION_CODE_ACTIVITY_MODE activity_mode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_VERIFICATION_CODE_REQUEST, org.parceler.Parcels.wrap(authorizationRequest));
        bundle.putString(KEY_NEXMO_REQUEST_ID, nexmoRequestId);

        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtras(bundle);
        intent.putExtra(VERIFICATION_CODE_ACTIVITY_MODE.class.getName(), org.parceler.Parcels.wrap(activity_mode));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        shouldInitiateCartSyncing(false);

        // All three fields must be set before initViews, which reads the mode and the phone number
        // from the request.
        activityMode = (VERIFICATION_CODE_ACTIVITY_MODE) org.parceler.Parcels.unwrap(getIntent().getParcelableExtra(VERIFICATION_CODE_ACTIVITY_MODE.class.getName()));
        authorizationRequest = org.parceler.Parcels.unwrap(getIntent().getParcelableExtra(KEY_VERIFICATION_CODE_REQUEST));
        nexmoRequestId = getIntent().getStringExtra(KEY_NEXMO_REQUEST_ID);
        initViews();
        // The retriever is started once here, and its broadcast reaches the receiver only while
        // the screen sits between onResume and onPause.
        initSmsRetriever();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so each register has exactly one
        // matching unregister.
        registerSmsReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterSmsReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // For request code 100 a new code is requested without reading grantResults; other
            // request codes do nothing.
            case 100:
                requestVerificationCode();
                break;
        }
    }

    private void registerSmsReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        registerReceiver(smsBroadcastReceiver, intentFilter);
    }

    private void unregisterSmsReceiver() {
        unregisterReceiver(smsBroadcastReceiver);
    }

    private void initSmsRetriever() {
        // Starts waiting for the verification SMS; success needs no action here because the
        // message arrives through smsBroadcastReceiver.
        com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this)
                .startSmsRetriever()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                });
    }

    private void populateCode(String code) {
        // Accepts exactly four characters only; a code cut by the fixed substring always meets
        // this.
        if (code.toCharArray().length == PIN_LENGTH) {
            inputPin.setText(code);
            AmplitudeManager.logEvent("verification_auto_populated_code");

            // Submits at once in the current mode, the same way onNextClicked does, but logged as
            // an auto-populated code.
            if (isSignup()) {
                requestSignUp();
            } else if (isResetPassword()) {
                requestGenerateResetPasswordToken();
            }
        }
    }


    private void initViews() {
        // The header depends on the mode, and the sub-header formats the phone number from the
        // request into its string resource.
        txtHeader.setText(getStringRes(isSignup() ? R.string.activity_verification_code_signup_header : R.string.activity_verification_code_reset_password_header));
        txtSubHeader.setText(String.format(getStringRes(R.string.activity_verification_code_signup_sub_header), authorizationRequest.getPhone()));

        // Stays disabled until onOneTextChange sees four characters.
        buttonNext.setEnabled(false);
        nextButtonAnimation = RevealAnimation.createWith(buttonNext);

        String resendCode = getStringRes(R.string.activity_verification_code_resend_code);
        SpannableString spannableString = new SpannableString(resendCode);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AmplitudeManager.logEvent("Resend_Verification_Code");
                // Resending first asks for a reCAPTCHA token, and a new code is requested only
                // when that succeeds.
                Task<com.google.android.gms.safetynet.SafetyNetApi.RecaptchaTokenResponse> task = com.google.android.gms.safetynet.SafetyNet.getClient(VerificationCodeActivity.this)
                        .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY");

                task.addOnSuccessListener(VerificationCodeActivity.this, (OnSuccessListener<com.google.android.gms.safetynet.SafetyNetApi.RecaptchaTokenResponse>) attestationResponse -> {
                    String jwsResult = attestationResponse.getTokenResult();
                    // An empty token is dropped without any message; otherwise it is set on the
                    // request, which requestVerificationCode then sends.
                    if (!jwsResult.isEmpty()) {
                        authorizationRequest.setToken(jwsResult);
                        requestVerificationCode();
                    }
                });

                task.addOnFailureListener(VerificationCodeActivity.this, (OnFailureListener) e -> {
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getColorRes(R.color.colorSubtitleText));
            }
        }, RESEND_CODE_INDEX_START, RESEND_CODE_INDEX_END, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The colour and bold spans cover the same 60 to 76 range as the click target.
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtils.getColorResource(this, R.color.colorAccent)), RESEND_CODE_INDEX_START, RESEND_CODE_INDEX_END, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), RESEND_CODE_INDEX_START, RESEND_CODE_INDEX_END, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtResendCode.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the pressed background.
        txtResendCode.setMovementMethod(LinkMovementMethod.getInstance());
        txtResendCode.setHighlightColor(Color.TRANSPARENT);
    }

    private void requestSignUp() {
        // The spinner shows and the button hides until the call ends; only dispatchOnFailure
        // brings the button back.
        VISIBLE(progressNext);
        nextButtonAnimation.hide();

        // Uses the latest request id, which a resend may have replaced, together with whatever is
        // in the field, typed or auto-filled.
        authorizationRequest.setNexmoRequestId(nexmoRequestId);
        authorizationRequest.setNexmoVerificationCode(inputPin.getText().toString());

        addDisposable(authorizationRequest.signUp(NordenixApp.getInstance().getAppConfigs())
                .compose(applySchedulers())
                .subscribe(this::dispatchOnSignUpSuccess, e -> dispatchOnFailure(e)));
    }

    private void requestGenerateResetPasswordToken() {
        VISIBLE(progressNext);
        nextButtonAnimation.hide();

        authorizationRequest.setNexmoRequestId(nexmoRequestId);
        authorizationRequest.setNexmoVerificationCode(inputPin.getText().toString());

        addDisposable(authorizationRequest.generateResetPasswordToken()
                .compose(applySchedulers())
                .subscribe(this::dispatchOnGenerateResetPasswordSuccess, e -> dispatchOnFailure(e)));
    }

    private void requestVerificationCode() {
        // The resend link is hidden while the request runs so it cannot be tapped twice; success
        // and failure both restore it.
        GONE(txtResendCode);
        VISIBLE(progressResendCode);

        // The mode decides which code endpoint is called.
        Observable<Map<String, String>> verificationCodeObservable = null;
        if (isSignup()) {
            verificationCodeObservable = authorizationRequest.generateSignUpVerificationCode()
                    .compose(applySchedulers());

        } else if (isResetPassword()) {
            verificationCodeObservable = authorizationRequest.generateResetPasswordVerificationCode()
                    .compose(applySchedulers());
        }

        addDisposable(verificationCodeObservable.subscribe(this::dispatchOnRequestCodeSuccess, e -> dispatchOnRequestCodeFailure(e)));
    }

    public void onOneTextChange(CharSequence sequence, int start, int before, int count) {
        // For example, 3 or 5 characters leave the button disabled; only exactly PIN_LENGTH
        // enables it.
        buttonNext.setEnabled(sequence.toString().length() == PIN_LENGTH);
    }

    public void onNextClicked() {
        AmplitudeManager.logEvent("verification_manual_populated_code");

        if (isSignup()) {
            requestSignUp();

        } else if (isResetPassword()) {
            requestGenerateResetPasswordToken();
        }
    }

    /**
     * Passes false to the base handler, then shows field errors from the parsed response, or a
     * generic server alert when nothing can be parsed.
     */
    private void dispatchOnFailure(Throwable throwable) {
        super.dispatchOnFailure(throwable, false);

        GONE(progressNext);
        nextButtonAnimation.show();

        Map<String, ArrayList<String>> errorFields = WebClient.getInstance(this).parseError(throwable);

        if (!isEmpty(errorFields)) {
            displayErrors(errorFields);

        } else {
            showAlertDialog(R.string.alert_server_not_responding);
        }
    }

    private void dispatchOnRequestCodeFailure(Throwable throwable) {
        INVISIBLE(progressResendCode);
        VISIBLE(txtResendCode);

        // Unlike a failed submit, this passes true to the base handler and shows no errors of its
        // own.
        super.dispatchOnFailure(throwable, true);
    }

    private void dispatchOnSignUpSuccess(AccountsResponse.UserResponse userResponse) {
        FacebookAnalytics.instance(this)
                .logCompletedRegistrationEvent("Phone");

        NordenixApp.getInstance()
                .setUser(userResponse.getUser());

        // The user and the token are both stored before either next screen is started.
        AppPreference.setToken(this, userResponse.getToken());

        // Users who already have a store go to store selection; everyone else goes to store
        // creation.
        if (userResponse.getUser().isHasStore()) {
            ChooseStoresActivity.startActivity(this);

        } else {
            CreateStoreActivity.startActivity(this, true);
        }
    }

    private void dispatchOnGenerateResetPasswordSuccess(Map<String, String> response) {
        // The reset token comes from the "token" key and is passed on as it is, null if the key is
        // absent.
        String token = response.get("token");
        ResetPasswordActivity.startActivity(this, token);
    }

    private void dispatchOnRequestCodeSuccess(Map<String, String> response) {
        // Replacing the id makes the next submit refer to the code that was just sent.
        nexmoRequestId = response.get(KEY_NEXMO_REQUEST_ID);
        INVISIBLE(progressResendCode);
        VISIBLE(txtResendCode);
    }

    private void displayErrors(Map<String, ArrayList<String>> errorFields) {
        ErrorResponse errorResponse = new ErrorResponse(errorFields);

        // Field errors take priority, and among them phone is shown before password; field errors
        // of any other kind show no dialog.
        if (errorResponse.onFields()) {
            if (errorResponse.onPhone()) {
                showAlertDialog(errorResponse.errorPhone());

            } else if (errorResponse.onPassword()) {
                showAlertDialog(errorResponse.errorPassword());
            }

        } else if (errorResponse.onNonFields()) {
            showAlertDialog(errorResponse.errorNonField());
        }
    }
}
