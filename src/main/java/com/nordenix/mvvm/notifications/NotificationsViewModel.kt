/*
 * Loads notifications from the repository and exposes them to the UI as LiveData, together with
 * the available types, a progress flag and error events. A load starts once at construction with
 * no type filter and again whenever the user picks a type. Each new load cancels the previous one
 * if it is still running, and every load moves to the main thread before writing any LiveData
 * value.
 */
package com.nordenix.mvvm.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nordenix.data.entities.ErrorResult
import com.nordenix.data.entities.Notification
import com.nordenix.data.entities.Success
import com.nordenix.data.repositories.notification.NotificationRepository
import com.nordenix.util.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class NotificationsViewModel(
    private val notificationsRepository: NotificationRepository
) : ViewModel() {

    /**
     * This is replaced by every getNotificationsByType call, so it always points at the most
     * recent load.
     */
    private var getNotificationsJob: Job? = null

    val showProgress = MutableLiveData<Boolean>()
    val showNotificationError = MutableLiveData<Event<String>>()
    val notificationTypes = MutableLiveData<List<String>>()
    val notifications = MutableLiveData<List<Notification>>()

    init {
        // Passing null asks for notifications without a type filter, the same case that "semua"
        // selects below.
        getNotificationsByType(null)
    }

    private fun getNotificationsByType(type: String?) {
        getNotificationsJob?.run {
            // An unfinished older load is cancelled before its reference is overwritten, so it can
            // no longer be reached or stopped later.
            if (isActive) cancel()
        }
        getNotificationsJob = launchNotificationsByType(type)
    }

    private fun launchNotificationsByType(type: String?) =
        viewModelScope.launch(Dispatchers.Default) {
            // The repository call runs on Default, but LiveData.value may only be set on the main
            // thread, so each update switches to Main.
            withContext(Dispatchers.Main) {
                showProgress.value = true
            }
            val result = notificationsRepository.getNotificationsByType(type)
            withContext(Dispatchers.Main) {
                when (result) {
                    is Success -> {
                        showProgress.value = false
                        notificationTypes.value = result.data.notif_types
                        if (result.data.notifications.isNotEmpty())
                            notifications.value = result.data.notifications
                        else notifications.value = listOf()
                    }
                    is ErrorResult -> {
                        showProgress.value = false
                        // A null message emits no error event, but the progress flag is still
                        // cleared.
                        result.message?.let { showNotificationError.value = Event(it) }
                    }
                }
            }
        }

    fun onNotificationTypeChanged(type: String) {
        // For example, "Semua" becomes "semua" and "New Order" becomes "new_order". Lowercasing
        // uses the device's default locale.
        val filter = type.lowercase(Locale.getDefault()).replace(' ', '_')
        // "semua" selects all notification types
        if (filter == "semua")
            getNotificationsByType(null)
        else getNotificationsByType(filter)
    }
}
