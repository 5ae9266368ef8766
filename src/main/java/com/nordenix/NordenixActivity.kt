/*
 * Base activity with dependency injection that finds an optional toolbar and title view in
 * whatever layout a subclass sets, and offers shared helpers for up navigation, transparent system
 * bars and simple dialogs. The views are looked up only inside setContentView. Every toolbar
 * helper therefore has no effect until a subclass has set a layout that contains the toolbar and
 * toolbar_title ids. Until then the fields stay null and the safe calls skip. Permission results
 * go to a shared handler.
 */
package com.nordenix

import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.nordenix.common.ui.R
import com.nordenix.extensions.getContentView
import com.nordenix.extensions.getDrawableCompat
import com.nordenix.util.DialogUtils
import com.nordenix.util.OnAlertDismissListener
import com.nordenix.util.permissions.handlePermissionsResult
import dagger.android.support.DaggerAppCompatActivity

open class NordenixActivity : DaggerAppCompatActivity() {
    private var rootView: View? = null
    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null

    /**
     * Makes the toolbar the support action bar and blanks its built-in title, so only the separate
     * toolbarTitle view, filled by setToolbarTitle, shows text.
     */
    private fun initToolbar() {
        toolbar?.let {
            setSupportActionBar(it)
            it.title = ""
        }
    }

    /**
     * Uses the standard back arrow from the common UI resources.
     */
    protected fun displayUpButton() {
        displayUpButton(R.drawable.ic_arrow_back)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Results are passed to the shared extension handler rather than to the superclass
        // implementation.
        handlePermissionsResult(requestCode, permissions, grantResults)
    }

    override fun setContentView(layoutResID: Int) {
        // The layout must be inflated first, or the findViewById calls below would find nothing.
        super.setContentView(layoutResID)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        rootView = getContentView(this)
        // Runs after the lookups because it needs the toolbar field to be assigned.
        initToolbar()
    }

    fun setToolbarTitle(title: String) {
        // Does nothing when the layout had no toolbar_title view.
        toolbarTitle?.text = title
    }

    protected fun setTransparentBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so content
            // draws under the status and navigation bars. The flag is applied only on KitKat and
            // later.
            window
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    )
        }
    }

    protected fun showAlertDialog(@StringRes strRes: Int) {
        val title = getString(R.string.nordenix_app_name)
        val message = getString(strRes)
        val positiveText = getString(R.string.label_back)
        // The dialog uses the app name as its title and has one back button, with no negative
        // button and no listener.
        DialogUtils.showSimpleAlertDialog(this, title, message, positiveText, null, null, R.style.AlertDialog)
    }

    fun showConfirmationDialog(
            @StringRes strResTitle: Int,
            @StringRes strResMessage: Int,
            listener: OnAlertDismissListener) {
        // Unlike the alert, this dialog has submit and cancel buttons, reports its dismissal to
        // the listener and uses the gray style.
        DialogUtils.showSimpleAlertDialog(
                this,
                getString(strResTitle),
                getString(strResMessage),
                getString(R.string.label_submit),
                getString(R.string.label_cancel),
                listener,
                R.style.AlertDialog_Gray
        )
    }

    protected fun displayUpButton(@DrawableRes resIcon: Int) {
        toolbar?.navigationIcon = getDrawableCompat(this, resIcon)
        // Tapping the navigation icon behaves like the system back action.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * This overload takes text that is already resolved instead of a string resource.
     */
    protected fun showAlertDialog(message: String) {
        val title = getString(R.string.nordenix_app_name)
        val positiveText = getString(R.string.label_back)
        DialogUtils.showSimpleAlertDialog(this, title, message, positiveText, null, null, R.style.AlertDialog)
    }

    companion object {
        const val REQUEST_CODE_PERMISSIONS = 100
    }
}
