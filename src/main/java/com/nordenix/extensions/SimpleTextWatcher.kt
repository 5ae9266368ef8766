/*
 * A TextWatcher that ignores the before and after callbacks and passes the full current text, as a
 * String, to the given handler on every change.
 */
package com.nordenix.extensions

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands every text change to [onTextChangedHandler] as a String.
 */
class SimpleTextWatcher(private val onTextChangedHandler: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedHandler(s.toString())
    }
}
