/*
 * Chainable extension that writes an event's success param; Java reaches it through the class
 * AnalyticsEventFactoryKt.
 */
@file:JvmName("AnalyticsEventFactoryKt")

package com.briratia.hau.smarthome.core.analytics.domain.model

fun AnalyticsEvent.setSuccess(isSuccess: Boolean): AnalyticsEvent {
    return addParam(Params.SUCCESS, isSuccess)
}
