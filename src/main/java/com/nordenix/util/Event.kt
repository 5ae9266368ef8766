package com.nordenix.util

/**
 * One-shot wrapper for LiveData values such as navigation commands: the content is handed out
 * once, so an observer that attaches again (after rotation) does not act on it a second time.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /**
     * Gives the content without marking it handled, for readers that need it every time.
     */
    fun peekContent(): T = content
}
