package com.briratia.hau.smarthome.core.ui.router

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.briratia.hau.smarthome.core.log.Log
import java.lang.ref.WeakReference

/**
 * Base class for programmatic routers, responsible for navigation.
 */
open class BaseRouter {

    /**
     * Held weakly so the router does not keep the NavController alive once nothing else references
     * it.
     */
    private var weakNavController: WeakReference<NavController?>? = null
    var navController: NavController?
        get() {
            // Null when never set or already collected; navigation calls then do nothing beyond
            // this warning.
            return weakNavController?.get().apply {
                if (this == null) {
                    Log.w("NavController not set")
                }

            }
        }
        set(value) {
            // Assigning null is ignored, so the previous reference stays.
            value?.let {
                this.weakNavController = WeakReference(it)
            }
        }

    /**
     * Tries to navigate to given destination [NavDirections], logging an error
     * if the destination can't be reached from the current graph position.
     */
    fun tryToNavigate(
        direction: NavDirections,
        navOptions: NavOptions? = null
    ) = try {
        // Only IllegalArgumentException is caught; other exceptions from navigate still propagate.
        navController?.navigate(direction, navOptions)
    } catch (ex: IllegalArgumentException) {
        Log.e("Navigation to destination ${direction::class.java.simpleName} failed.", ex)
    }

    /**
     * Tries to navigate to given destination [destinationId], logging an error
     * if the destination can't be reached from the current graph position.
     */
    fun tryToNavigate(
        destinationId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null
    ) = try {
        navController?.navigate(destinationId, args, navOptions)
    } catch (ex: IllegalArgumentException) {
        Log.e("Navigation to destinationId $destinationId failed.", ex)
    }

    /**
     * Navigates up in stack
     */
    fun goBack() {
        Log.i("goBack")
        navController?.navigateUp()
    }
}
