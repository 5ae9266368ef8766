package com.nordenix.mvvm.launch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nordenix.common.amplitude.Amplitude
import com.nordenix.data.repositories.session.SessionRepository
import com.nordenix.data.repositories.store.StoreRepository
import com.nordenix.util.Event

class LaunchViewModel(
    private val amplitude: Amplitude,
    private val sessionRepository: SessionRepository,
    private val storeRepository: StoreRepository
) : ViewModel() {

    enum class Destination { INTRO, WELCOME, MAIN }

    val destination = MutableLiveData<Event<Destination>>()

    /**
     * Analytics are turned on as soon as the view model exists, before any destination is picked.
     */
    init {
        amplitude.enable()
    }

    /**
     * A first run sees the intro; a signed-in user with a chosen store goes to the main screen;
     * anyone else to the welcome screen.
     */
    fun onLaunched() {
        destination.value = Event(
            when {
                // Checked first, so a first run sees the intro even when a session is stored.
                !sessionRepository.introDisplay -> Destination.INTRO
                // Both conditions are needed: a login without a chosen store still goes to the
                // welcome screen.
                sessionRepository.isLoggedIn() && storeRepository.store != null -> Destination.MAIN
                else -> Destination.WELCOME
            }
        )
    }
}
