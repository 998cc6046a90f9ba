/*
 * Carries the short-term token and provisioning id of one provisioning so they can pass through an
 * Android Parcel.
 */
package com.briratia.hau.smarthome.onboarding.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Provisioning(
    val shortTermToken: String,
    val provisioningId: String
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shortTermToken)
        parcel.writeString(provisioningId)
    }

    class Creator : Parcelable.Creator<Provisioning> {
        /**
         * Reads in the same order writeToParcel writes; a null string throws at the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): Provisioning = Provisioning(
            shortTermToken = parcel.readString()!!,
            provisioningId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Provisioning?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable unpacking looks up.
         */
        @JvmField
        val CREATOR = Provisioning.Creator()
    }

}
