/*
 * Abstracts push-token access: fetching delivers the token through a callback, and deletion
 * returns nothing.
 */
package com.briratia.hau.smarthome.core.notification.data

interface MessagingTokenService {

    fun fetchToken(action: (String) -> Unit)

    fun deleteToken()
}
