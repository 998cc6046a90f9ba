/*
 * Builds a new Bundle from a string-keyed map through putAll, so the same type rules apply.
 */
package com.briratia.hau.smarthome.core.extensions

import android.os.Bundle

class BundleFactory {

    fun fromMap(map: Map<String, Any>): Bundle {
        return Bundle().apply { putAll(map) }
    }
}
