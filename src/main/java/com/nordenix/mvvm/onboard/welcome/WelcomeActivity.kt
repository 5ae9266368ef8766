/*
 * Welcome screen that offers sign-in and sign-up and sends a base URL field with each choice.
 * onCreate sets the layout before calling init, because init reaches views from activity_welcome
 * through synthetic properties. init gets WelcomeViewModel from the injected factory and passes
 * the field's current text to the view model on each button click. It also copies the view model's
 * baseUrl into the field and starts SignInActivity or SignUpActivity for each navigation event.
 */
package com.nordenix.mvvm.onboard.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.nordenix.R
import com.nordenix.NordenixActivity
import com.nordenix.extensions.asString
import com.nordenix.extensions.invisible
import com.nordenix.util.EventObserver
import com.nordenix.views.activities.SignInActivity
import com.nordenix.views.activities.SignUpActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_welcome.*

/** Welcome Activity [NordenixActivity] */
class WelcomeActivity : NordenixActivity() {

  // Supplied by Dagger and must be set before init runs, since init reads it.
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private lateinit var viewModel: WelcomeViewModel

  fun init() {
    setTransparentBars()
    (input_base_url as EditText).invisible()
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(WelcomeViewModel::class.java)
    button_signin.setOnClickListener {
      viewModel.onSignInButtonClicked((input_base_url as EditText).asString())
    }
    button_signup.setOnClickListener {
      viewModel.onSignUpButtonClicked((input_base_url as EditText).asString())
    }
    // Copies the URL into the field only when the text differs, so matching text is not rewritten.
    viewModel.baseUrl.observe(
      this,
      Observer<String> { baseUrl ->
        if (baseUrl != (input_base_url as EditText).asString()) {
          (input_base_url as EditText).setText(baseUrl)
        }
      })
    viewModel.navigationCommand.observe(
      this,
      EventObserver<NavigationCommand> { command ->
        when (command) {
          // Each branch passes this activity as the context for starting the next screen.
          NavigationCommand.SIGN_IN_ACTIVITY -> SignInActivity.startActivity(this)
          NavigationCommand.SIGN_UP_ACTIVITY -> SignUpActivity.startActivity(this)
        }
      })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must come before init, which looks up views in this layout.
    setContentView(R.layout.activity_welcome)
    init()
  }

  companion object {
    /**
     * Gives callers an Intent that opens this activity.
     */
    @JvmStatic
    fun createIntent(context: Context): Intent {
      return Intent(context, WelcomeActivity::class.java)
    }
  }
}
