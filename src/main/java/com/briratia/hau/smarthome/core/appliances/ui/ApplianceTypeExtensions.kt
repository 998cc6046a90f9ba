/*
 * Maps each ApplianceType to an icon and to a display-name string resource. getIcon resolves the
 * drawable through ContextCompat for the given context and may return null; getString hands back
 * only the resource id, which the caller turns into text.
 */
package com.briratia.hau.smarthome.core.appliances.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.briratia.hau.smarthome.core.R
import com.briratia.hau.smarthome.core.appliances.data.local.model.ApplianceType

fun ApplianceType.getIcon(context: Context): Drawable? =
    ContextCompat.getDrawable(
        context,
        when (this) {
            ApplianceType.FRIDGE -> R.drawable.ic_type_fridge
            ApplianceType.FREEZER -> R.drawable.ic_type_freezer
            ApplianceType.COMBI -> R.drawable.ic_type_combi
            ApplianceType.WINE -> R.drawable.ic_type_wine
        }
    )

/**
 * Neither when block has an else, so a new type stops compilation until it is mapped here.
 */
@StringRes
fun ApplianceType.getString(): Int =
    when (this) {
        ApplianceType.FRIDGE -> R.string.appliance_type_fridge
        ApplianceType.FREEZER -> R.string.appliance_type_freezer
        ApplianceType.COMBI -> R.string.appliance_type_combi
        ApplianceType.WINE -> R.string.appliance_type_wine
    }
