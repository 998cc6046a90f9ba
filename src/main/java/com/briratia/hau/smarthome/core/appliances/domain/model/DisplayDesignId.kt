/*
 * Maps an API string to a display design; apiKey is private, so only fromString reads it.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model

enum class DisplayDesignId(private val apiKey: String) {
	UNDEFINED("UNDEFINED"),
	BASIC("BASIC"),
	ADVANCED("ADVANCED");

	companion object {
		/**
		 * Any key that matches no constant exactly falls back to UNDEFINED.
		 */
		fun fromString(key: String): DisplayDesignId = values().find { it.apiKey == key } ?: UNDEFINED
	}
}
