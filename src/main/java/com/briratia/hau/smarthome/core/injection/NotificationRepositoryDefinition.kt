package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.notification.data.NotificationRepositoryImpl
import com.briratia.hau.smarthome.core.notification.domain.NotificationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationRepositoryDefinition : (Scope, DefinitionParameters) -> NotificationRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationRepository {
        // Koin keys on the class only, so messageAdapter matches an unqualified JsonAdapter binding
        // whatever its type argument.
        return NotificationRepositoryImpl(
            localDataSource = scope.get(),
            messageAdapter = scope.get()
        )
    }
}
