/*
 * Request bodies that setApplianceControl sends as its @Body; each subclass carries the single
 * value its kind of control takes.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.remote.model

sealed class ControlRequestDataModel {
    data class IceMaker(val iceMakerMode: String) : ControlRequestDataModel()
    data class Toggle(val active: Boolean) : ControlRequestDataModel()
    data class Temperature(val value: Short) : ControlRequestDataModel()
}
