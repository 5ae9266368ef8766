/*
 * Small helpers for activities and fragments: colour and drawable lookups through ContextCompat,
 * opening a web page, observing LiveData while skipping nulls, jumping to the app's system
 * settings page, and showing a one-button dialog, a snackbar or a toast. Each function keeps no
 * state and acts at once on the Context or Activity it is given. The Fragment overload of
 * customTab only forwards to its host activity.
 */
package com.nordenix.extensions

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.nordenix.R
import com.nordenix.utils.NordenixUtils

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun getDrawableCompat(context: Context, @DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(context, id)

/** The activity's content view: the root of what setContentView put in. */
fun getContentView(activity: Activity): View? = activity.findViewById(android.R.id.content)

/** Opens the page in a custom tab, or in the in-app web page when no browser can. */
fun Activity.customTab(url: String) {
    NordenixUtils.launchChromeTab(this, getString(R.string.nordenix_app_name), url)
}

fun Fragment.customTab(url: String) {
    // requireActivity throws when the fragment is not attached, so call this only while it has a
    // host activity.
    requireActivity().customTab(url)
}

fun <T> LiveData<T?>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    // A null value is dropped here, so the lambda only ever receives non-null values; observe ties
    // the subscription to the owner's lifecycle.
    observe(owner, Observer { it?.let(observer) })
}

/** Opens this app's page in the system settings, where a denied permission can be granted. */
fun navigateToSettings(activity: Activity, packageName: String) {
    // The package URI selects whose details page opens; the name comes from the caller, so passing
    // another package's name opens that app's page instead.
    activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    )
}

fun showDialog(
    context: Context,
    title: String? = null,
    message: String,
    @StringRes positiveButtonLabel: Int,
    onPositive: (DialogInterface, Int) -> Unit
) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonLabel, onPositive)
        .show()
}

fun snackAtBottom(
    activity: Activity,
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    actionText: String? = null,
    action: (() -> Unit)? = null
) {
    // The snackbar is anchored to the activity's content view, so it needs the content view to be
    // set before this is called.
    val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, duration)
    // The action is attached only when both the label and the callback are given; if either is
    // null, only the message is shown.
    if (actionText != null && action != null) {
        snackbar.setAction(actionText) { action() }
    }
    snackbar.show()
}

fun toast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context, message, duration).show()
}
