/*
 * An edit text that shows a close icon at its end while it holds non-blank text and clears the
 * text when that icon is tapped. Text changes add or remove the icon, and touch handling hit-tests
 * the right-hand drawable while still passing every event to the base class.
 */
package com.briratia.hau.smarthome.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.briratia.hau.smarthome.core.R

class ClearEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        // Indices into the four-element compound drawable arrays, in start, top, end, bottom
        // order.
        private const val DRAWABLE_START = 0
        private const val DRAWABLE_TOP = 1
        private const val DRAWABLE_END = 2
        private const val DRAWABLE_BOTTOM = 3
    }

    override fun onTextChanged(
        cs: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(cs, start, lengthBefore, lengthAfter)
        if (cs != null) {
            // Whitespace-only text counts as blank and removes the icon.
            val rightDrawableAfterTextChanged = if (cs.isNotBlank()) {
                ResourcesCompat.getDrawable(resources, R.drawable.ic_close, null)
            } else {
                null
            }

            // Re-sets all four drawables, so start, top and bottom are kept and only the end slot
            // changes.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                compoundDrawablesRelative[DRAWABLE_START],
                compoundDrawablesRelative[DRAWABLE_TOP],
                rightDrawableAfterTextChanged,
                compoundDrawablesRelative[DRAWABLE_BOTTOM]
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Hit test against the right-hand drawable, using the touch's view-relative x.
            val clearTextDrawableClicked =
                compoundDrawables[DRAWABLE_END] != null && event.x >= (width - compoundDrawables[DRAWABLE_END].bounds.width() - paddingRight)
            // Clearing on ACTION_UP fires onTextChanged, which then removes the icon.
            if (event.action == MotionEvent.ACTION_UP && clearTextDrawableClicked) {
                text?.clear()
            }

            if (event.action == MotionEvent.ACTION_DOWN && !isClickable) {
                // Reports a click on press when the superclass will not report one on release; the
                // override below always returns true.
                performClick()
            }
        }
        // The base class still receives every event, including taps on the icon.
        return super.onTouchEvent(event)
    }

    /**
     * Always reports the click as handled, whatever the base class returns.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
}
