/*
 * Lets Moshi read and write IceMakerMode as a bare JSON string: writing emits the mode's apiKey,
 * and reading passes the raw string to IceMakerMode.parseValue.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local.adapter

import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IceMakerModeAdapter {

    @ToJson
    fun toJson(iceMakerMode: IceMakerMode): String {
        return iceMakerMode.apiKey
    }


    @FromJson
    fun fromJson(string: String): IceMakerMode {
        return IceMakerMode.parseValue(string)
    }
}
