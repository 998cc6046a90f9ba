/*
 * Pulses a view's alpha: updateAnimation either starts an endless fade or clears it and leaves the
 * view VISIBLE.
 */
package com.briratia.hau.smarthome.home.dashboard.ui.tile

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.briratia.hau.smarthome.core.log.Log

internal object HomeTileAnimationHelper {

    private const val FROM_ALPHA = 0.5F
    private const val TO_ALPHA = 1.0F
    private const val ANIMATION_DURATION = 1_000L

    internal fun updateAnimation(view: View, isAnimated: Boolean) {
        Log.d("animated = $isAnimated")
        if (isAnimated) {
            startAnimation(view)
        } else {
            stopAnimation(view)
        }
    }

    private fun startAnimation(view: View) {
        Log.d("Start animation")
        // Fades from 0.5 to 1.0 over 1000 ms, then reverses, forever, so one dim-bright-dim cycle
        // takes 2 s; starting again replaces any running animation.
        with(AlphaAnimation(FROM_ALPHA, TO_ALPHA)) {
            duration = ANIMATION_DURATION
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            view.startAnimation(this)
        }
    }

    private fun stopAnimation(view: View) {
        Log.d("Stop animation")
        view.clearAnimation()
        // Forced VISIBLE whatever the view's prior visibility.
        view.visibility = View.VISIBLE
    }
}
