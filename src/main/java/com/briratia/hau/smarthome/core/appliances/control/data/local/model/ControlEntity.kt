package com.briratia.hau.smarthome.core.appliances.control.data.local.model

import java.util.Date

data class ControlEntity(
    val serial: String,
    val controls: String,
    val lastUpdated: Date
)
