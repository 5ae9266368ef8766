/*
 * Keeps a phone-number field starting with "+62": the constructor caps input at 18 characters and
 * fills an empty field with the prefix, and afterTextChanged repairs text that has lost it. The
 * caller must register the watcher with addTextChangedListener itself.
 */
package com.nordenix.customs.textwatcher;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class CountryCodeWatcher implements TextWatcher {

    public static final String COUNTRY_CODE = "62";
    public static final String COUNTRY_CODE_WITH_PLUS = "+62";
    private static final int MAX_PHONE_LENGTH = 18;
    final TextView textView;

    public CountryCodeWatcher(final TextView phoneNumberView) {
        this.textView = phoneNumberView;
        // setFilters replaces any filters already on the view, and the 18-character cap includes
        // the "+62" prefix.
        phoneNumberView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
        if (TextUtils.isEmpty(phoneNumberView.getText().toString())) {
            phoneNumberView.setText(COUNTRY_CODE_WITH_PLUS);
            if (phoneNumberView instanceof EditText) {
                ((EditText) phoneNumberView).setSelection(phoneNumberView.getText().toString().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed text is checked, so leading spaces are ignored. Example: deleting the "2" leaves
        // "+6", which fails the check and is reset to "+62".
        if (!textView.getText().toString().trim().startsWith(COUNTRY_CODE_WITH_PLUS)) {
            // Detached while rewriting because setText would call afterTextChanged on this same
            // watcher again.
            textView.removeTextChangedListener(this);
            if (textView.getText().toString().trim().startsWith(COUNTRY_CODE)) {
                // Example: pasting "628123" gives "+628123", while "08123" takes the else branch
                // and is replaced by "+62", dropping what was typed.
                textView.setText(String.format("+%s", textView.getText().toString().trim()));
            } else {
                textView.setText(COUNTRY_CODE_WITH_PLUS);
            }
            if (textView instanceof EditText) {
                ((EditText) textView).setSelection(textView.getText().toString().trim().length());
            }
            textView.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }
}
