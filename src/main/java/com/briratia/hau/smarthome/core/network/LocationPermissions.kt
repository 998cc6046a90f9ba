/*
 * Checks the coarse and fine location permissions against the given context: isGranted needs both
 * granted, and missing returns the denied ones, empty when both are granted.
 */
package com.briratia.hau.smarthome.core.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class LocationPermissions(private val context: Context) {

    private val values = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    fun isGranted() =
        values.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun missing() =
        values.filter { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED }
}
