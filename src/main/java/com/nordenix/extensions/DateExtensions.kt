package com.nordenix.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Both dates are read as [toDate] reads them, then compared by calendar day.
 */
fun isSameDay(date: String, otherDate: String): Boolean {
    val first = Calendar.getInstance().apply { time = date.toDate() }
    val second = Calendar.getInstance().apply { time = otherDate.toDate() }
    // Year and day of year both come from calendars in the default time zone, so day boundaries
    // follow the device's zone.
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
        first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
}

/** For example "4 Maret 2021". */
fun displayDate(date: String): String =
    SimpleDateFormat("d MMMM yyyy", Locale("in", "ID")).format(date.toDate())

/** For example "10:15". */
fun display24HourTime(date: String): String =
    SimpleDateFormat("HH:mm", Locale("in", "ID")).format(date.toDate())
