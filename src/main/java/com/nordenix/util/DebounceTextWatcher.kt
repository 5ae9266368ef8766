/*
 * Each text change cancels the pending job and starts a new one on the lifecycle's coroutine
 * scope, which waits and then reports. Only the last change of a burst reaches the callback, and
 * it does so on the main thread. The init block registers the watcher as a lifecycle observer,
 * which is what lets ON_DESTROY cancel it.
 */
package com.nordenix.util

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reports the text once it has not changed for [debounceTimeMillis]; a pending report is dropped
 * when the lifecycle is destroyed.
 */
class DebounceTextWatcher(
    private val debounceTimeMillis: Long,
    private val lifecycle: Lifecycle,
    private val onDebounceTextChange: (CharSequence?) -> Unit
) : TextWatcher, LifecycleObserver {

    private var debounceJob: Job? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Example with a 300 ms wait: changes at 0 and 200 ms. The first job is cancelled, and
        // only the second reports, at 500 ms.
        debounceJob?.cancel()
        debounceJob = lifecycle.coroutineScope.launch {
            delay(debounceTimeMillis)
            onDebounceTextChange(s)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        debounceJob?.cancel()
    }
}
