/*
 * Entry screen. It shows any message passed in its intent, gets LaunchViewModel from the injected
 * factory, observes the one-shot destination, then calls onLaunched. When the event arrives, it
 * starts the intro, welcome or main screen and finishes itself.
 */
package com.nordenix.mvvm.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.nordenix.NordenixActivity
import com.nordenix.common.amplitude.Amplitude
import com.nordenix.extensions.toast
import com.nordenix.mvvm.onboard.intro.IntroActivity
import com.nordenix.mvvm.onboard.welcome.WelcomeActivity
import com.nordenix.util.EventObserver
import com.nordenix.views.activities.MainActivity
import javax.inject.Inject

/**
 * The launcher: opens the screen the stored session calls for and closes itself.
 */
class LaunchActivity : NordenixActivity() {

    @Inject
    lateinit var amplitude: Amplitude

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LaunchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or empty message shows no toast; the message is set through createIntent.
        intent.getStringExtra(KEY_MESSAGE)?.takeIf { it.isNotEmpty() }?.let { toast(this, it) }
        // The injected factory builds LaunchViewModel with its dependencies, and
        // ViewModelProviders keeps that instance while the activity is re-created.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LaunchViewModel::class.java)
        // EventObserver hands each destination out only once, so a re-created activity does not
        // start the next screen a second time.
        viewModel.destination.observe(this, EventObserver {
            when (it) {
                LaunchViewModel.Destination.INTRO -> startActivity(IntroActivity.createIntent(this))
                LaunchViewModel.Destination.WELCOME -> startActivity(WelcomeActivity.createIntent(this))
                LaunchViewModel.Destination.MAIN -> MainActivity.startActivity(this)
            }
            // Finishing after every branch keeps the launcher out of the back stack.
            finish()
        })
        viewModel.onLaunched()
    }

    companion object {
        private const val KEY_MESSAGE = "key_message"

        /**
         * Starts the app over in a fresh task, as after logout; a non-empty message is shown.
         */
        @JvmStatic
        fun createIntent(context: Context, message: String): Intent =
            Intent(context, LaunchActivity::class.java)
                .putExtra(KEY_MESSAGE, message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
