/*
 * Launches an activity through a weakly held fragment and routes its result to the callback given
 * at launch. The host must forward results to onExternalResult, and clear drops both references.
 */
package com.briratia.hau.smarthome.login.ui

import android.content.Intent

import androidx.fragment.app.Fragment

import com.briratia.hau.smarthome.core.log.Log

import java.lang.ref.WeakReference

/**
 * Can be used to wrap and centralize complicated UI logic of third-party libs
 */
class LoginUIMediator {

    private var externalCallback: ((Int, Int, Any?) -> Unit)? = null
    private var weakFragment: WeakReference<Fragment>? = null
    /**
     * When the fragment was never set or has been collected, the getter logs and returns null.
     * startActivityForResult then silently launches nothing.
     */
    var fragment: Fragment?
        get() = weakFragment?.get().apply {
            if (this == null) {
                Log.e("Fragment must be set!")
            }
        }
        set(value) {
            weakFragment = if (value == null) null else WeakReference(value)
        }

    fun onExternalResult(requestCode: Int, resultCode: Int, data: Any?) {
        externalCallback?.invoke(requestCode, resultCode, data)

        if (externalCallback == null) {
            Log.e("Callback must be set!")
        }
    }

    fun startActivityForResult(intent: Intent, requestCode: Int, callback: (Int, Int, Any?) -> Unit) {
        // Each launch replaces the previous callback, so only the latest launch receives results.
        externalCallback = callback
        fragment?.startActivityForResult(intent, requestCode)
    }

    fun clear() {
        fragment = null
        externalCallback = null
    }
}
