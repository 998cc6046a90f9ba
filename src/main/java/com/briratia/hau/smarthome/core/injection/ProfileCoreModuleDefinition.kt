/*
 * Registers profile bindings in a Koin module: two factory definitions, one qualified "loginApi",
 * and one shared UserRepository instance.
 */
package com.briratia.hau.smarthome.core.injection

import org.koin.core.module.Module
import org.koin.core.qualifier.named

object ProfileCoreModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            factory(named("loginApi"), definition = ProfileRetrofitFactory)
            factory(definition = ProfileUserApiFactory)
            single(definition = UserRepositoryDefinition)
        }
    }
}
