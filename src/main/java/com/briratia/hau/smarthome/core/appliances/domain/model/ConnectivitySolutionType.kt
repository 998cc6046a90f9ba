/*
 * Maps an API string to a connectivity kind, where each constant's public apiKey equals its own
 * name.
 */
package com.briratia.hau.smarthome.core.appliances.domain.model

enum class ConnectivitySolutionType(val apiKey: String) {
	UNKNOWN("UNKNOWN"),
	INTEGRATABLE("INTEGRATABLE"),
	INTEGRATED("INTEGRATED"),
	OLD_INTEGRATED("OLD_INTEGRATED"),
	NOT_CONNECTABLE("NOT_CONNECTABLE");

	companion object {
		/**
		 * Matching is exact and case-sensitive, and any unmatched key yields UNKNOWN instead of
		 * throwing as valueOf would; for example, "integrated" returns UNKNOWN.
		 */
		fun fromString(key: String): ConnectivitySolutionType = values().find { it.apiKey == key } ?: UNKNOWN
	}
}
