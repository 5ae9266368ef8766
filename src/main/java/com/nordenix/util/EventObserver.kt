package com.nordenix.util

import androidx.lifecycle.Observer

/**
 * Observer of [Event]s that calls [onEventUnhandledContent] only for content not handled yet.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        // A null event, or content another observer has already taken, is skipped. With two
        // observers, only the first acts.
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
