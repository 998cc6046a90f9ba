/*
 * Turns a cached row back into domain controls by parsing its controls string with
 * ControlEntityJsonConverter. A null parse result becomes an empty list, which looks the same as a
 * row that stores no controls.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local.model.extensions

import com.briratia.hau.smarthome.core.appliances.control.data.local.ControlEntityJsonConverter
import com.briratia.hau.smarthome.core.appliances.control.data.local.model.ControlEntity
import com.briratia.hau.smarthome.core.appliances.control.domain.model.ApplianceControl

fun ControlEntity.toDomainModel(): List<ApplianceControl> = ControlEntityJsonConverter.fromJson(controls)
    ?: emptyList()
