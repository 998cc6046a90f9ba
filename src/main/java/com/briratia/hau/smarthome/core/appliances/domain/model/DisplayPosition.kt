/*
 * Maps an API string to where the display sits, matching case-sensitively and falling back to
 * UNDEFINED for any unknown key.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model

enum class DisplayPosition(private val apiKey: String) {
	UNDEFINED("UNDEFINED"),
	BEHIND_DOOR("BEHIND_DOOR"),
	IN_DOOR("IN_DOOR");

	companion object {
		fun fromString(key: String): DisplayPosition = values().find { it.apiKey == key } ?: UNDEFINED
	}
}
