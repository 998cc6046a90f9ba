/*
 * Carries the serial, endpoint, initial ice maker mode and tile mode into the ice maker dialog as
 * a Parcelable. Both enums travel as their names, so the reads in the parcel constructor must stay
 * in the same order as the writes in writeToParcel.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tiledialog

import android.os.Parcel
import android.os.Parcelable

import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerMode
import com.briratia.hau.smarthome.core.appliances.control.domain.model.IceMakerTileMode

data class IceMakerControlDialogParams(
    val serial: String,
    val endpoint: String,
    val initialMode: IceMakerMode,
    val tileMode: IceMakerTileMode
) : Parcelable {
    /**
     * Reads the four strings in write order. A missing string fails on !!, and a name that matches
     * no enum constant makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        IceMakerMode.valueOf(parcel.readString()!!),
        IceMakerTileMode.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serial)
        parcel.writeString(endpoint)
        parcel.writeString(initialMode.name)
        parcel.writeString(tileMode.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IceMakerControlDialogParams> {
        override fun createFromParcel(parcel: Parcel): IceMakerControlDialogParams {
            return IceMakerControlDialogParams(parcel)
        }

        override fun newArray(size: Int): Array<IceMakerControlDialogParams?> {
            return arrayOfNulls(size)
        }
    }
}
