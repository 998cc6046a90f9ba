package com.briratia.hau.smarthome.core.livedata

/**
 * Wraps a value that LiveData delivers once: [contentIfNotHandled] hands it out the first time
 * and null afterwards, [peekContent] always.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
