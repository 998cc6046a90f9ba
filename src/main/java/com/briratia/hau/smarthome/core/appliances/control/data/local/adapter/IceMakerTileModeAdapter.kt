/*
 * Handles IceMakerTileMode the same way for Moshi: toJson writes the tile mode's apiKey string,
 * and fromJson turns a JSON string back into a mode through IceMakerTileMode.parseValue.
 */
package com.briratia.hau.smarthome.core.appliances.control.data.local.adapter

import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerTileMode
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IceMakerTileModeAdapter {

    @ToJson
    fun toJson(iceMakerTileMode: IceMakerTileMode): String {
        return iceMakerTileMode.apiKey
    }


    @FromJson
    fun fromJson(string: String): IceMakerTileMode {
        return IceMakerTileMode.parseValue(string)
    }
}
