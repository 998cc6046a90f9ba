/*
 * A named analytics event whose parameters are filled by chained addParam calls; toString joins
 * the name and the map, and the companion exposes the factory methods.
 */
package com.briratia.hau.smarthome.core.analytics.domain.model

class AnalyticsEvent(val name: String) {

    val params = hashMapOf<String,Any>()

    fun addParam(key: String, value: Any): AnalyticsEvent {
        params[key] = value
        return this
    }

    override fun toString(): String {
        return "$name$params"
    }

    companion object: AnalyticsEventFactory()
}
