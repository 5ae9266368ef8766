/*
 * Full-screen dialog that shows a title, a subtitle, an optional image and one button, all taken
 * from an argument bundle. newInstance stores the texts and the image resource in arguments, and
 * onCreateView inflates a fixed layout. onViewCreated then reads the arguments back into the views
 * and wires the clicks. The button runs the optional callback before dismissing, while tapping the
 * root layout or the clear icon only dismisses. The callback lives in a plain field, not in
 * arguments, so a dialog recreated by the system keeps its texts but loses the callback.
 */
package com.nordenix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.nordenix.common.ui.R
import com.nordenix.extensions.gone
import com.nordenix.extensions.visible

class PlainDialog : NordenixDialog() {
    private var onClickListener: (() -> Unit)? = null

    private fun updateViews() {
        // The arguments come from newInstance; a PlainDialog constructed directly has none and
        // throws here.
        requireView().findViewById<TextView>(R.id.txt_dialog_plain_title).text = arguments!!.getString(KEY_TITLE)
        requireView().findViewById<TextView>(R.id.txt_dialog_plain_subtitle).text = arguments!!.getString(KEY_SUBTITLE)
        requireView().findViewById<Button>(R.id.btn_dialog_plain).text = arguments!!.getString(KEY_BUTTON_TEXT)
        val image = arguments!!.getInt(KEY_IMAGE)
        // The value -1 means no image. For example, newInstance("A", "B", "OK") stores -1, so the
        // image view is hidden; passing a drawable id shows that drawable instead.
        if (image != EMPTY_IMAGE_VALUE) {
            requireView().findViewById<ImageView>(R.id.img_dialog_plain_main).setImageResource(image)
            requireView().findViewById<ImageView>(R.id.img_dialog_plain_main).visible()
        } else {
            requireView().findViewById<ImageView>(R.id.img_dialog_plain_main).gone()
        }
        requireView().findViewById<FrameLayout>(R.id.layout_dialog_plain_root).setOnClickListener { dismiss() }
        requireView().findViewById<ImageView>(R.id.img_dialog_plain_clear).setOnClickListener { dismiss() }
        requireView().findViewById<Button>(R.id.btn_dialog_plain).setOnClickListener {
            onClickListener?.invoke()
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, and the full-screen window size comes from the
        // base class in onResume.
        return View.inflate(context, R.layout.dialog_plain, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateViews()
    }

    fun show(manager: FragmentManager) {
        // Uses a fixed tag built from the class name, and the base class guard ignores repeat
        // calls on the same instance.
        super.show(manager, TAG)
    }

    fun withOnButtonClickListener(onClickListener: (() -> Unit)): PlainDialog {
        this.onClickListener = onClickListener
        // Returns this so calls can chain, as in newInstance(...).withOnButtonClickListener { ...
        // }.show(manager).
        return this
    }

    companion object {
        private val TAG: String = PlainDialog::class.java.name
        private const val KEY_TITLE = "key_title"
        private const val KEY_SUBTITLE = "key_subtitle"
        private const val KEY_BUTTON_TEXT = "key_button_text"
        private const val KEY_IMAGE = "key_image"

        private const val EMPTY_IMAGE_VALUE = -1

        @JvmStatic
        @JvmOverloads
        fun newInstance(title: String, subtitle: String, buttonText: String, image: Int = EMPTY_IMAGE_VALUE): PlainDialog {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_SUBTITLE, subtitle)
            args.putString(KEY_BUTTON_TEXT, buttonText)
            args.putInt(KEY_IMAGE, image)
            val dialog = PlainDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
