/*
 * Holds the state of a paged introduction screen: a fixed list of four pages, the index of the
 * page being shown, and navigation commands for the view. The view reports swipes through
 * onSelectedIntroPageChanged. Both button handlers set introDisplay in the session repository
 * before posting their command, so the flag is already stored when observers react.
 * skipFirstPageAfterDelay moves from page 0 to page 1 after one second, but only if the user is
 * still on the first page.
 */
package com.nordenix.mvvm.onboard.intro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nordenix.R
import com.nordenix.data.repositories.session.SessionRepository
import com.nordenix.util.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntroViewModel(private val sessionRepository: SessionRepository) : ViewModel() {
  /**
   * Wait in milliseconds used by skipFirstPageAfterDelay.
   */
  private val transitionDelay = 1000L
  val navigation = MutableLiveData<Event<NavigationCommand>>()
  val selectedIntroPage = MutableLiveData(0)

  /**
   * The list index is the page number held in selectedIntroPage.
   */
  val introPages =
    MutableLiveData(
      listOf(
        IntroPage(
          R.drawable.ic_nordenix, R.string.fragment_introduction_header_welcome_to_nordenix,
          R.string.fragment_introduction_body_welcome_to_nordenix, isButtonVisible = true),
        IntroPage(
          R.drawable.ic_intro_low_price, R.string.fragment_introduction_header_payment,
          R.string.fragment_introduction_body_easy_to_manage, isButtonVisible = false),
        IntroPage(
          R.drawable.ic_intro_free_delivery_fee, R.string.fragment_introduction_header_easy_to_manage,
          R.string.fragment_introduction_body_easy_to_manage, isButtonVisible = true),
        IntroPage(
          R.drawable.ic_intro_complete_products, R.string.fragment_introduction_header_honest_price,
          R.string.fragment_introduction_body_honest_price, isButtonVisible = false)
      ))

  fun onNextButtonClicked() {
    sessionRepository.introDisplay = true
    navigation.value = Event(NavigationCommand.SignUp)
  }

  fun onSelectedIntroPageChanged(page: Int) {
    selectedIntroPage.value = page
  }

  fun onSignInButtonClicked() {
    sessionRepository.introDisplay = true
    navigation.value = Event(NavigationCommand.SignIn)
  }

  fun skipFirstPageAfterDelay() {
    // Runs on the main thread so LiveData.value can be set directly, and is tied to viewModelScope
    // so the pending step is cancelled when the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.Main) {
      delay(transitionDelay)
      // Checked after the delay so a swipe made during the wait is not overridden.
      if (selectedIntroPage.value == 0) {
        // The value is 0 here, so this sets it to 1.
        selectedIntroPage.value = selectedIntroPage.value?.plus(1)
      }
    }
  }
}
