package com.briratia.hau.smarthome.core.sensors

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class VibrationController(context: Context) {

    /**
     * A missing vibrator service makes this cast throw when the controller is constructed.
     */
    private val vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * Vibrates once (25ms).
     * If the OS version is equal or above Android 8 uses an amplitude,
     * otherwise uses only the duration.
     */
    fun lightVibration() {
        with(vibrator) {
            vibrate()
        }
    }

    /**
     * Vibrates three times (25ms) with a pause in between (10ms).
     * If the OS version is equal or above Android 8 uses Amplitude with pattern
     * otherwise uses only the pattern parameter.
     */
    fun errorVibration() {
        with(vibrator) {
            vibrateWithPattern()
        }
    }

    private fun Vibrator.vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION, AMPLITUDE))
        } else {
            vibrate(VIBRATION_DURATION)
        }
    }

    private fun Vibrator.vibrateWithPattern() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index -1 plays the waveform once; each amplitude applies to the timing at the
            // same index.
            vibrate(VibrationEffect.createWaveform(vibrationPattern, amplitudePattern, -1))
        } else {
            vibrate(vibrationPattern, -1)
        }
    }

    private companion object {
        private const val VIBRATION_DURATION: Long = 25
        private const val PAUSE_DURATION: Long = 10
        private val vibrationPattern = longArrayOf(
            VIBRATION_DURATION, PAUSE_DURATION,
            VIBRATION_DURATION, PAUSE_DURATION,
            VIBRATION_DURATION
        )
        /**
         * VibrationEffect amplitudes range from 1 to 255, so 50 is a weak pulse.
         */
        private const val AMPLITUDE = 50
        /**
         * Must stay as long as vibrationPattern; the zero entries make both 10ms pauses silent.
         */
        private val amplitudePattern = intArrayOf(
            AMPLITUDE, 0,
            AMPLITUDE, 0,
            AMPLITUDE
        )
    }
}
