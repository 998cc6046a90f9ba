/*
 * Errors from remote configuration reads; UndefinedType is raised for unsupported classes.
 */
package com.briratia.hau.smarthome.core.remoteconfig

sealed class RemoteConfigurationErrors(message: String) : Exception(message) {
    object UndefinedType : RemoteConfigurationErrors("Type not supported by remote configuration")
}
