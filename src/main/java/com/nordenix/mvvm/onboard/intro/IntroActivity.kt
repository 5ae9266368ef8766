/*
 * Shows the onboarding intro pages in a ViewPager and passes page swipes and button taps to
 * IntroViewModel. It then reacts to the view model's LiveData by moving the pager to the selected
 * page, installing the page adapter when the page list arrives, and opening the sign-in or sign-up
 * screen on navigation events. The view model comes from viewModelFactory, which must be assigned
 * before onCreate calls init.
 */
package com.nordenix.mvvm.onboard.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.nordenix.R
import com.nordenix.NordenixActivity
import com.nordenix.util.EventObserver
import com.nordenix.views.activities.SignInActivity
import com.nordenix.views.activities.SignUpActivity
import kotlinx.android.synthetic.main.activity_introduction.*

class IntroActivity : NordenixActivity() {

    // If this is read in init before it is assigned, Kotlin throws
    // UninitializedPropertyAccessException.
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: IntroViewModel

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, IntroActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_introduction)
        init()
    }

    fun init() {
        // ViewModelProviders returns the same instance for this activity across configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(IntroViewModel::class.java)
        with(viewPagerIntro) {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Every page change is reported here, whether it comes from a swipe or from
                    // the observer below.
                    viewModel.onSelectedIntroPageChanged(position)
                }
            })
            // post defers this call until the pager is attached and the current main-thread work
            // has finished.
            post { viewModel.skipFirstPageAfterDelay() }
        }
        button_signin.setOnClickListener { viewModel.onSignInButtonClicked() }
        button_next.setOnClickListener { viewModel.onNextButtonClicked() }
        viewModel.selectedIntroPage.observe(this, Observer {
            // The guard skips re-selecting the page already shown, because selecting a page
            // reports it back through onPageSelected.
            if (it != viewPagerIntro.currentItem)
                viewPagerIntro.currentItem = it
        })
        viewModel.introPages.observe(this, Observer {
            // Only the first emitted page list installs an adapter, and later lists are ignored.
            if (viewPagerIntro.adapter == null) {
                viewPagerIntro.adapter = IntroPageAdapter(it)
                viewpagerIndicator.setupWithViewPager(viewPagerIntro)
            }
        })
        viewModel.navigation.observe(this, EventObserver {
            when (it) {
                NavigationCommand.SignIn -> SignInActivity.startActivity(this)
                NavigationCommand.SignUp -> SignUpActivity.startActivity(this)
            }
        })
    }
}
