/*
 * Extension helpers for Android views: visibility toggles that return the view for chaining,
 * enabling or disabling with dimming, soft keyboard control, and lambda wrappers for click, text,
 * search query and menu expand listeners. Each listener helper builds the platform listener
 * object, registers it on the receiver and forwards callbacks to the given lambdas. A phone check
 * matches a TextView's text against a digit pattern.
 */
package com.nordenix.extensions

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import com.nordenix.util.DebounceTextWatcher
import java.util.regex.Pattern

/**
 * Alpha set by disableWithAlpha; enableWithAlpha restores full opacity 1f.
 */
private const val DISABLE_ALPHA = 0.5f

/**
 * Make inflate view extension.
 */
fun ViewGroup.inflateView(@LayoutRes layout: Int) =
  LayoutInflater.from(this.context).inflate(layout, this, false)!!

/**
 * Make visible extension.
 */
fun View.visible(): View {
  // Assigning only when the value differs skips a redundant setter call, and returning the view
  // lets calls chain.
  if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
  return this
}

/**
 * Make gone extension.
 */
fun View.gone(): View {
  if (this.visibility != View.GONE) this.visibility = View.GONE
  return this
}

/**
 * Make invisible extension.
 */
fun View.invisible(): View {
  if (this.visibility != View.INVISIBLE) this.visibility = View.INVISIBLE
  return this
}

fun View.isVisible() = this.visibility == View.VISIBLE

fun View.isGone() = this.visibility == View.GONE

fun View.isInvisible() = this.visibility == View.INVISIBLE

/**
 * Make enable with alpha.
 */
fun View.enableWithAlpha() {
  this.isEnabled = true
  this.alpha = 1f
}

/**
 * Make disable with alpha.
 */
fun View.disableWithAlpha() {
  this.isEnabled = false
  this.alpha = DISABLE_ALPHA
}

/**
 * Makes keyboard visible on call.
 */
fun View.showKeyboard() {
  val keyboard = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  // Focus is requested first because the keyboard is shown for the focused view.
  this.requestFocus()
  keyboard.showSoftInput(this, 0)
}

/**
 * Makes keyboard hidden on call.
 */
fun View.hideKeyboard() =
  try {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Returns whether the keyboard was hidden; if getSystemService yields null, the cast throws
    // and the catch below returns false.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
  } catch (ignored: RuntimeException) {
    false
  }

/**
 * Executes action on view click.
 */
fun View.onClick(onClickHandler: () -> Unit) = this.setOnClickListener { onClickHandler() }

/**
 * Extension method for reading the field value as a string.
 */
fun EditText.asString() = this.text.toString()

/**
 * Add [TextWatcher] extension method.
 */
fun EditText.onTextChanged(onTextChangedHandler: (String) -> Unit) =
  this.addTextChangedListener(SimpleTextWatcher(onTextChangedHandler))

/**
 * Unlike the overload above, this passes the delay, lifecycle and handler to DebounceTextWatcher,
 * and the handler receives a nullable CharSequence.
 */
fun EditText.onTextChanged(
  debounceTimeMillis: Long,
  lifecycle: Lifecycle,
  onDebounceTextChange: (CharSequence?) -> Unit
) =
  this.addTextChangedListener(
    DebounceTextWatcher(debounceTimeMillis, lifecycle, onDebounceTextChange)
  )

/**
 * Turns text into underlined style.
 */
fun TextView.underLine() {
  paint.apply {
    // OR-ing the flag keeps existing paint flags such as strike-through.
    flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
    isAntiAlias = true
  }
}

/**
 * Over load for [SearchView]
 */
fun SearchView.setOnQueryTextListener(
  onQueryTextChange: ((String) -> Boolean)? = null,
  onQueryTextSubmit: ((String) -> Boolean)? = null
): SearchView.OnQueryTextListener {

  val listener = object : SearchView.OnQueryTextListener {
    // A null lambda returns false, leaving the SearchView to apply its default handling.
    override fun onQueryTextChange(newText: String) = onQueryTextChange?.invoke(newText) ?: false
    override fun onQueryTextSubmit(query: String) = onQueryTextSubmit?.invoke(query) ?: false
  }

  this.setOnQueryTextListener(listener)

  return listener
}

/**
 * Registering replaces the previous listener, so calling this after doOnQueryTextChange drops the
 * change handler; pass both lambdas to setOnQueryTextListener to keep both.
 */
fun SearchView.doOnQueryTextSubmit(block: (String) -> Boolean) =
  setOnQueryTextListener(onQueryTextSubmit = block)

fun SearchView.doOnQueryTextChange(block: (String) -> Boolean) =
  setOnQueryTextListener(onQueryTextChange = block)

fun MenuItem.setOnActionExpandListener(onExpand: (Boolean) -> Boolean): MenuItem =
  this.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
    // The lambda gets true on expand and false on collapse, and its result decides whether the
    // action proceeds.
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean = onExpand(false)
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = onExpand(true)
  })

fun MenuItem.setOnActionCollapseListener(onCollapse: (Boolean) -> Boolean): MenuItem =
  this.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
    // Flag is inverted from setOnActionExpandListener: true on collapse, false on expand; both
    // helpers replace the item's single expand listener.
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean = onCollapse(true)
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = onCollapse(false)
  })

/**
 * Optional leading +, optional 1, then 7 to 18 digits over the whole text; "+15551234" matches,
 * while spaces or dashes fail.
 */
val TextView.isPhone: Boolean
  get() = Pattern.matches("^\\+?1?\\d{7,18}$", this.text)
