/*
 * Parses a JSON string with a Moshi adapter and returns null instead of throwing on bad input.
 */
package com.briratia.hau.smarthome.core.extensions

import com.briratia.hau.smarthome.core.log.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import java.io.IOException

@Suppress("TooGenericExceptionCaught")
fun <T> JsonAdapter<T>.parseJson(json: String?): T? {
    // A null input string skips parsing and returns null. Malformed or type-mismatched JSON is
    // logged and also gives null.
    return json?.let {
        try {
            fromJson(it)
        } catch (ex: IOException) {
            Log.e(ex)
            null
        } catch (ex: JsonDataException) {
            Log.e(ex)
            null
        }
    }
}
