/*
 * Builds the repository for the single UserRepository binding by wrapping one scope-resolved
 * dependency; definition parameters are ignored.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.user.data.UserRepositoryImpl
import com.briratia.hau.smarthome.core.user.domain.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserRepositoryDefinition : (Scope, DefinitionParameters) -> UserRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository {
        // The type to resolve is inferred from UserRepositoryImpl's constructor, so Koin needs a
        // binding of that type.
        return UserRepositoryImpl(scope.get())
    }
}
