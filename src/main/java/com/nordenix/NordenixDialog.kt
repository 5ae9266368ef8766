/*
 * Base dialog fragment that shows full screen with no title and a transparent window, and ignores
 * attempts to add it twice. A shown flag is set once show commits the add transaction and cleared
 * in onDismiss, so repeated show calls while the dialog is up return early. Window size and
 * background are applied in onResume, once the dialog and its window exist.
 */
package com.nordenix

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.nordenix.common.ui.R

open class NordenixDialog : DialogFragment() {
    private var shown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            // Any failure here is only printed, so a dialog is still returned.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        shown = false
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        init()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Prevents a second add of the same fragment instance while it is already showing.
        if (shown) {
            return
        }
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
            shown = true
        } catch (ignore: IllegalStateException) {
        }
    }

    private fun init() {
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Looks up the platform's title divider by name and makes it transparent when the dialog
        // has one.
        val dividerId = resources.getIdentifier("titleDivider", "id", "android")
        dialog?.findViewById<View?>(dividerId)?.setBackgroundColor(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
