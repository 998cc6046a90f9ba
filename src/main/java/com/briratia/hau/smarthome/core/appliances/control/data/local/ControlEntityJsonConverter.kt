/*
 * Converts lists of ApplianceControl to JSON strings and back, using one Moshi instance built once
 * for the object. The polymorphic factory writes a "type" field holding the ControlType name and
 * uses that field on read to pick the subclass. The ice maker mode adapters handle their own
 * types, and KotlinJsonAdapterFactory covers the remaining Kotlin classes by reflection.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local

import com.briratia.hau.smarthome.core.appliances.control.data.local.adapter.IceMakerModeAdapter
import com.briratia.hau.smarthome.core.appliances.control.data.local.adapter.IceMakerTileModeAdapter
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControl
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ControlType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal object ControlEntityJsonConverter {
    /**
     * Moshi tries adapters in the order they were added, so the reflective factory comes last as
     * the fallback.
     */
    private val moshi = Moshi.Builder().add(IceMakerModeAdapter()).add(IceMakerTileModeAdapter()).add(
        PolymorphicJsonAdapterFactory.of(ApplianceControl::class.java, "type")
            .withSubtype(ApplianceControl.Temperature::class.java, ControlType.temperature.name)
            .withSubtype(ApplianceControl.BioFresh::class.java, ControlType.biofresh.name)
            .withSubtype(ApplianceControl.IceMaker::class.java, ControlType.icemaker.name)
            .withSubtype(ApplianceControl.Toggle::class.java, ControlType.toggle.name)
    ).add(KotlinJsonAdapterFactory()).build()

    private val adapter: JsonAdapter<List<ApplianceControl>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ApplianceControl::class.java
        )
    )

    fun toJson(controls: List<ApplianceControl>): String = adapter.toJson(controls)

    /**
     * Returns null only when the JSON is a literal null; an unknown type label makes Moshi throw
     * instead.
     */
    fun fromJson(json: String): List<ApplianceControl>? = adapter.fromJson(json)
}
