/*
 * Builds a Moshi JSON adapter for MessageDataModel with reflection-based Kotlin support, so the
 * Kotlin class's constructor defaults and nullability apply when parsing.
 */
package com.briratia.hau.smarthome.core.injection

import com.briratia.hau.smarthome.core.notification.data.remote.model.MessageDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessageAdapterFactory : (Scope, DefinitionParameters) -> JsonAdapter<MessageDataModel> {
	/**
	 * A new Moshi is built here instead of being taken from the scope; being registered as single,
	 * this runs once.
	 */
	override fun invoke(scope: Scope, parameters: DefinitionParameters): JsonAdapter<MessageDataModel> =
		Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
			.adapter(MessageDataModel::class.java)
}
