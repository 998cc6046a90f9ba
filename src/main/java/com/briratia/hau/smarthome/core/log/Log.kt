package com.briratia.hau.smarthome.core.log

import android.content.Context
import com.briratia.hau.smarthome.core.BuildConfig

/**
 * App-wide logger writing through android.util.Log under one tag. Debug and info lines are
 * written only in debug builds, warnings and errors always.
 */
object Log {

    private var tag = "SmartHome"
    private var verbose = true

    fun init(context: Context) {
        tag = context.packageName.substringAfterLast('.')
        verbose = BuildConfig.DEBUG
    }

    fun d(message: String) {
        if (verbose) android.util.Log.d(tag, message)
    }

    fun i(message: String) {
        if (verbose) android.util.Log.i(tag, message)
    }

    fun w(message: String) {
        android.util.Log.w(tag, message)
    }

    fun w(throwable: Throwable) {
        android.util.Log.w(tag, throwable)
    }

    fun e(message: String) {
        android.util.Log.e(tag, message)
    }

    fun e(throwable: Throwable) {
        android.util.Log.e(tag, throwable.message, throwable)
    }

    fun e(message: String, throwable: Throwable?) {
        android.util.Log.e(tag, message, throwable)
    }
}
