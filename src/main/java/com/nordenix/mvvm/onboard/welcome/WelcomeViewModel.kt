/*
 * Keeps the web-service base URL and turns sign-in and sign-up clicks into navigation events. The
 * URL starts from the session repository. Each click writes the entered URL to baseUrl,
 * WebConstants and the repository, then posts the command, so the new URL is stored before the
 * next screen opens.
 */
package com.nordenix.mvvm.onboard.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nordenix.data.repositories.session.SessionRepository
import com.nordenix.util.Event
import com.nordenix.webservices.WebConstants

/** [ViewModel] for [WelcomeActivity] */
class WelcomeViewModel(private val sessionRepository: SessionRepository) : ViewModel() {
  val baseUrl = MutableLiveData<String>()
  val navigationCommand = MutableLiveData<Event<NavigationCommand>>()

  /**
   * Set at construction, so the activity's observer gets the stored URL as soon as it subscribes.
   */
  init {
    baseUrl.value = sessionRepository.baseUrl
  }

  fun onSignInButtonClicked(newBaseUrl: String) {
    // The same three writes in onSignUpButtonClicked must stay in step with these.
    baseUrl.value = newBaseUrl
    WebConstants.baseUrl = newBaseUrl
    sessionRepository.baseUrl = newBaseUrl
    navigationCommand.value = Event(NavigationCommand.SIGN_IN_ACTIVITY)
  }

  fun onSignUpButtonClicked(newBaseUrl: String) {
    baseUrl.value = newBaseUrl
    WebConstants.baseUrl = newBaseUrl
    sessionRepository.baseUrl = newBaseUrl
    navigationCommand.value = Event(NavigationCommand.SIGN_UP_ACTIVITY)
  }
}
