package com.briratia.hau.smarthome.core.view.extensions

import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Attaches [SeekBar.OnSeekBarChangeListener] to listen for when the progress is changed
 */
fun AppCompatSeekBar.setOnProgressChangeListener(listener: (Int) -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Called for every change, whether it comes from the user dragging or from code,
            // because fromUser is ignored.
            listener(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Can be applied, if action should be taken, when dragging the slider begins
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Can be applied, if action should be taken, when dragging the slider ends
        }
    })
}
