/*
 * Carries an appliance's Wi-Fi credentials and security type between Android components as a
 * parcelable value.
 */
package com.briratia.hau.smarthome.onboarding.domain.model

import android.os.Parcelable
import com.briratia.hau.smarthome.core.SerialNumber
import com.briratia.hau.smarthome.core.network.WifiSecurityType
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Wrapper data class, which holds the appliance network configuration.
 */
@Parcelize
data class ApplianceNetworkConfiguration(val ssid: String, val password: String, val security: WifiSecurityType) :
    Parcelable {
    /**
     * Left out of the parcel; recomputed from ssid on first access after restoring.
     */
    @IgnoredOnParcel
    val serialNumber by lazy { SerialNumber(ssid) }
}
