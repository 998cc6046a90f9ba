/*
 * Describes a command for one appliance endpoint: each subclass holds one setting and maps it to
 * the matching ControlRequestDataModel variant, which receives only the setting, not the endpoint.
 */
package com.briratia.hau.smarthome.core.appliances.control.domain.model

import com.briratia.hau.smarthome.core.appliances.control.data.remote.model.ControlRequestDataModel

sealed class ControlRequest(open val endpoint: String) {
    data class Toggle(val active: Boolean, override val endpoint: String) : ControlRequest(endpoint) {
        override fun toRequestDataModel() = ControlRequestDataModel.Toggle(active)
    }
    data class Temperature(val value: Short, override val endpoint: String) : ControlRequest(endpoint) {
        override fun toRequestDataModel() = ControlRequestDataModel.Temperature(value)
    }
    data class IceMaker(val mode: IceMakerMode, override val endpoint: String) : ControlRequest(endpoint) {
        /**
         * The mode goes out as its apiKey string rather than the enum constant.
         */
        override fun toRequestDataModel() = ControlRequestDataModel.IceMaker(mode.apiKey)
    }

    abstract fun toRequestDataModel(): ControlRequestDataModel
}
