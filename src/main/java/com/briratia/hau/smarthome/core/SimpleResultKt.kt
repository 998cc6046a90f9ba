/*
 * Reduces a SimpleResult to one value by calling exactly one of two handlers. Because it is
 * inline, the lambdas may return from the caller.
 */
@file:JvmName("SimpleResultKt")

package com.briratia.hau.smarthome.core

inline fun <R, T> SimpleResult<T>.fold(
    onSuccess: (value: T) -> R,
    onFailure: (throwable: Throwable) -> R
): R {
    return when(this) {
        is SimpleResult.success -> onSuccess(value)
        is SimpleResult.failure -> onFailure(throwable)
    }
}
