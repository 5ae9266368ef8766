/*
 * Shows a form for leaving a message while chat is offline, filled in ahead of time with the
 * user's name and phone. Editing a field clears that field's error and enables the submit button
 * once all three fields have text. Submitting runs validate, and if it passes, returns name, phone
 * and message as extras with RESULT_OK. The result goes to the activity that started this one with
 * REQUEST_OFFLINE_MESSAGE.
 */
package com.nordenix.cs_chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nordenix.R;
import com.nordenix.customs.textwatcher.CountryCodeWatcher;
import com.nordenix.customs.widgets.NordenixTextInputLayout;
import com.nordenix.models.UserData;
import com.nordenix.utils.ViewUtils;
import com.nordenix.views.activities.BaseActivity;

public class OfflineMessageActivity extends BaseActivity {

    public static final int REQUEST_OFFLINE_MESSAGE = 100;
    public static final String KEY_NAME = "key_name";
    public static final String KEY_PHONE = "key_phone";
    public static final String KEY_MESSAGE = "key_message";
    /**
     * Set by the generated view binding during ButterKnife.bind in onCreate; null before then and
     * after unbind.
     */
    EditText inputName;
    EditText inputPhone;
    EditText inputMessage;
    Button buttonLeaveMessage;
    NordenixTextInputLayout layoutInputName;
    NordenixTextInputLayout layoutInputPhoneNumber;
    NordenixTextInputLayout layoutInputMessage;

    /**
     * Checks only that all three fields have text; validate checks the phone format later.
     */
    private boolean enableSubmitButton() {
        return !ViewUtils.isEmpty(inputName)
                && !ViewUtils.isEmpty(inputPhone)
                && !ViewUtils.isEmpty(inputMessage);
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; the result arrives in
     * that activity's onActivityResult.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, OfflineMessageActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_OFFLINE_MESSAGE);
    }

    /**
     * Checks name, then phone, then message, and stops at the first failure, so at most one field
     * shows an error per submit.
     */
    private boolean validate() {
        if (ViewUtils.isEmpty(inputName)) {
            setErrorOnInputLayout(layoutInputName, getStringRes(R.string.error_input_full_name));
            return false;
        }
        if (!ViewUtils.isPhone(inputPhone)) {
            setErrorOnInputLayout(layoutInputPhoneNumber, getStringRes(R.string.error_input_telephone));
            return false;
        }
        if (ViewUtils.isEmpty(inputMessage)) {
            setErrorOnInputLayout(layoutInputMessage, getStringRes(R.string.activity_signup_error_input_password));
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_message);
        // Must follow setContentView, because the binding looks the views up in the content just
        // set.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.activity_offline_message_title);
        displayUpButton();
        inputPhone.addTextChangedListener(new CountryCodeWatcher(inputPhone));
        UserData data = getUser_2();
        // Setting the text fires the bound text watchers, so the submit button state is updated
        // for the prefilled values.
        inputName.setText(data.getName());
        inputPhone.setText(data.getPhone());
    }

    public void onLeaveMessageClick() {
        if (!validate()) {
            return;
        }
        logAmplitudeEvents("Chat_send_message");
        Bundle data = new Bundle();
        data.putString(KEY_NAME, ViewUtils.text(inputName));
        // The phone extra holds the entered text with the suffix @mail.example appended.
        data.putString(KEY_PHONE, ViewUtils.text(inputPhone) + "@mail.example");
        data.putString(KEY_MESSAGE, ViewUtils.text(inputMessage));
        // The extras are added to the intent that started this activity, and that intent is
        // returned as the result.
        Intent intent = getIntent();
        intent.putExtras(data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onMessageChange() {
        if (layoutInputMessage.getError() != null) {
            setErrorOnInputLayout(layoutInputMessage, null);
        }
        buttonLeaveMessage.setEnabled(enableSubmitButton());
    }

    public void onNameChange() {
        if (layoutInputName.getError() != null) {
            setErrorOnInputLayout(layoutInputName, null);
        }
        buttonLeaveMessage.setEnabled(enableSubmitButton());
    }

    public void onPhoneChange() {
        if (layoutInputPhoneNumber.getError() != null) {
            setErrorOnInputLayout(layoutInputPhoneNumber, null);
        }
        buttonLeaveMessage.setEnabled(enableSubmitButton());
    }
}
