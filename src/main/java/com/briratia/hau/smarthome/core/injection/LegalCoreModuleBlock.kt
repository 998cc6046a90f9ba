/*
 * Registers the legal API as a factory, rebuilt on every lookup, and the legal repository as one
 * shared instance.
 */
package com.briratia.hau.smarthome.core.injection

import org.koin.core.module.Module

internal object LegalCoreModuleBlock : (Module) -> Unit {
	override fun invoke(module: Module) {
		module.factory(definition = LegalApiDefinition)
		module.single(definition = LegalRepositoryDefinition)
	}
}
