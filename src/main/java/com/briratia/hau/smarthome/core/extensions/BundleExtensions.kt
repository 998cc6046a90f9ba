/*
 * Writes values of mixed type into an Android Bundle by checking each value's runtime type and
 * calling the matching typed put method. The map overload feeds every entry through the
 * single-value version. Any value that matches no branch, null included, is logged and not stored.
 */
package com.briratia.hau.smarthome.core.extensions

import android.os.Bundle
import android.os.Parcelable
import com.briratia.hau.smarthome.core.log.Log
import java.io.Serializable

fun <T> Bundle.put(key: String, value: T) {
    // Branch order matters. String comes before CharSequence and Serializable, so strings land in
    // putString. Bundle comes before Parcelable, so a nested bundle goes to putBundle.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Short -> putShort(key, value)
        is Long -> putLong(key, value)
        is Byte -> putByte(key, value)
        is ByteArray -> putByteArray(key, value)
        is Char -> putChar(key, value)
        is CharArray -> putCharArray(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> Log.e("Type of property $key is not supported")
    }
}

fun Bundle.putAll(map: Map<String, Any>) {
    for (entry in map.entries) {
        // Entries that fail the type check are skipped after logging, and the loop goes on with
        // the remaining keys.
        put(entry.key, entry.value)
    }
}
