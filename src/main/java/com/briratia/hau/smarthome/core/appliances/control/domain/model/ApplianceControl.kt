/*
 * Domain model of the controls an appliance can expose, as a sealed hierarchy whose base carries
 * the ControlType tag that the mapping code filters on. Every subclass except Undefined is
 * Tileable.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.model

import com.briratia.hau.smarthome.core.appliances.control.ui.Tileable

sealed class ApplianceControl(val type: ControlType, open val endpoint: String?) {
    data class Temperature(
        val current: Short,
        val target: Short,
        val min: Short,
        val max: Short,
        val identifier: ZoneIdentifier,
        override val endpoint: String
    ) : ApplianceControl(ControlType.temperature, endpoint), Tileable

    data class BioFresh(
        val current: Short
    ) : ApplianceControl(ControlType.biofresh, null), Tileable

    /**
     * The base receives null, but endpoint is overridden here, so reads return this value;
     * BioFresh does not override it and always reports null.
     */
    data class IceMaker(
        val currentMode: IceMakerMode,
        val tileMode: IceMakerTileMode,
        val hasMaxIce: Boolean,
        override val endpoint: String
    ) : ApplianceControl(ControlType.icemaker, null), Tileable

    data class Toggle(
        val identifier: ToggleIdentifier,
        override val endpoint: String,
        val active: Boolean
    ) : ApplianceControl(ControlType.toggle, endpoint), Tileable

    object Undefined : ApplianceControl(ControlType.undefined, null)
}
