/*
 * Request body for unregisterNotification, which carries only the appId and no token.
 */
package com.briratia.hau.smarthome.core.notification.data.remote.model

data class UnregisterTokenRequestDataModel(
    val appId: String
)
