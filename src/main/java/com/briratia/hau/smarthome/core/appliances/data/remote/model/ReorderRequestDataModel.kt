package com.briratia.hau.smarthome.core.appliances.data.remote.model

/**
 * The [ReorderRequestDataModel] is used as a request model for performing the re order operation.
 * @param devices The serial numbers in the intended order.
 */
data class ReorderRequestDataModel(val devices: List<String>)
