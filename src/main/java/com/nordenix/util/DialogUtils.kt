package com.nordenix.util

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog

object DialogUtils {

    /**
     * A dialog with a positive and, when [negativeText] is given, a negative button; each button
     * tells [listener].
     */
    @JvmStatic
    fun showSimpleAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String?,
        listener: OnAlertDismissListener?,
        @StyleRes theme: Int
    ) {
        // The theme goes straight to the builder; 0 gives the context's default alert theme.
        val builder = AlertDialog.Builder(context, theme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> listener?.onPositive() }
        // Without negativeText there is a single button. A null listener still lets either button
        // close the dialog.
        negativeText?.let { builder.setNegativeButton(it) { _, _ -> listener?.onNegative() } }
        builder.show()
    }
}
