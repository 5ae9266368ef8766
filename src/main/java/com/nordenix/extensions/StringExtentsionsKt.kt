/*
 * String extensions that render HTML into a Spanned and parse timestamps into a Date.
 */
package com.nordenix.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.parsedAsHTML(): Spanned =
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
  } else {
    @Suppress("DEPRECATION")
    Html.fromHtml(this)
  }

fun String.toDate(): Date {
  val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
  return try {
    // Unparseable input or a null result falls back to the current time instead of failing.
    simpleDateFormat.parse(this) ?: Date()
  } catch (e: ParseException) {
    e.printStackTrace()
    Date()
  }
}
