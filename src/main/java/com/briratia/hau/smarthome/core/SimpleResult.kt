package com.briratia.hau.smarthome.core

/**
 * A two-case result that holds either a value or a throwable. Each accessor switches on the
 * subclass and returns null for the side that is absent.
 */
sealed class SimpleResult<out T> {
    data class success<out T>(val value: T) : SimpleResult<T>()
    data class failure(val throwable: Throwable) : SimpleResult<Nothing>()

    val isSuccess get() = this is success
    val isFailure get() = this is failure

    fun exceptionOrNull(): Throwable? {
        return when(this) {
            is success -> null
            is failure -> throwable
        }
    }

    /**
     * When T is nullable, a null return cannot tell success(null) apart from a failure.
     */
    fun getOrNull(): T? {
        return when(this) {
            is success -> value
            is failure -> null
        }
    }
}
