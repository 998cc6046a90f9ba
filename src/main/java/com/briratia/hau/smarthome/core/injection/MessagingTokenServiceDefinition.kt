/*
 * Supplies a new FCMTokenService each time it is invoked, using nothing from the scope or the
 * parameters. How the definition is registered decides whether that instance is shared.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.notification.data.FCMTokenService
import com.briratia.hau.smarthome.core.notification.data.MessagingTokenService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessagingTokenServiceDefinition : (Scope, DefinitionParameters) -> MessagingTokenService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessagingTokenService =
        FCMTokenService()
}
