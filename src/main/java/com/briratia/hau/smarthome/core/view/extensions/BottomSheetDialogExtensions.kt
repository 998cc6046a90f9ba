/*
 * Looks up the Material bottom sheet container inside a BottomSheetDialog by the library's view
 * id, typed as the caller's view class.
 */
package com.briratia.hau.smarthome.core.view.extensions

import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briratia.hau.smarthome.core.log.Log

/**
 * Gets the currently shown bottom sheet in [BottomSheetDialog] as a View, if it exists.
 */
fun <T : View> BottomSheetDialog.bottomSheetView(): T {
    return try {
        findViewById<T>(R.id.design_bottom_sheet)
                .also { sheet ->
                    if (sheet == null) {
                        // A missing sheet is logged, not thrown, and null passes through to the
                        // caller.
                        Log.e("Resource not found: com.google.android.material.R.id.design_bottom_sheet")
                    }
                }
    } catch (classCastException: ClassCastException) {
        Log.e(classCastException)
        null
    } as T
}
