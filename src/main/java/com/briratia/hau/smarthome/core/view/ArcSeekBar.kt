/*
 * Turns a standard seek bar into a 250° arc that starts at 145° in canvas angles and is open at
 * the bottom. onMeasure squares the view from the width spec and derives the radius and oval.
 * onDraw paints the full track, then a gradient arc covering progress/100 of the sweep, and
 * rotates the thumb to that arc's end. onTouchEvent converts a touch to an angle around the
 * centre, clips it to the arc, maps it to an x across the view width, and replays it to the base
 * seek bar, which turns that x into progress.
 */
package com.briratia.hau.smarthome.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import com.briratia.hau.smarthome.core.R
import kotlin.math.atan2

class ArcSeekBar(context: Context, attrs: AttributeSet) : AppCompatSeekBar(context, attrs) {

    private var radius: Int = 0
    private val startAngle = 145f
    private val maxSweepAngle: Float = 250f
    /**
     * Last in-range touch angle, reused when a touch falls in the gap below the arc, so progress
     * holds still there.
     */
    private var lastTouchRad = 0f
    // map start and end angle in degrees to rad
    private val startAngleRad = toRad(180 - startAngle)
    /**
     * Upper clip bound: 2π minus 35°, about 5.672 rad, with startAngleRad about 0.611.
     */
    private val endAngleRad = toRad(360f) - startAngleRad

    private var progressBarThickness = 40f
    private var progressSweepAngle = maxSweepAngle * 0f
    private val arcPaint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = progressBarThickness
        isAntiAlias = true
    }
    private val progressPaint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        strokeWidth = progressBarThickness
        isAntiAlias = true
    }
    private val oval = RectF()
    private val thumbBounds = Rect()

    companion object {
        private const val DEFAULT_ARC_COLOR = 0xFF_C2_C0_BC.toInt()
        private const val DEFAULT_PROGRESS_COLOR = 0xFF_3A_7D_FE.toInt()
    }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ArcSeekBar,
            0,
            0
        )
        try {
            // Uses 60 when the layout sets no thickness, replacing the initial 40 before any
            // measure or draw.
            setProgressBarThickness(a.getDimension(R.styleable.ArcSeekBar_thickness, 60f))
            val arcColor = a.getColor(R.styleable.ArcSeekBar_arcColor, DEFAULT_ARC_COLOR)
            val progressColor =
                a.getColor(R.styleable.ArcSeekBar_progressColor, DEFAULT_PROGRESS_COLOR)

            // initialize sweep gradient
            val sweepGradient = SweepGradient(0f, 0f, intArrayOf(arcColor, progressColor), null)
            val m = Matrix()
            sweepGradient.getLocalMatrix(m)
            // The gradient is centred at the origin, matching the canvas after onDraw translates
            // to the view centre; rotating by 130° puts its seam 15° before the arc start.
            val gradientRotation = startAngle - 15f
            m.postRotate(gradientRotation)
            sweepGradient.setLocalMatrix(m)
            arcPaint.color = arcColor
            progressPaint.shader = sweepGradient
        } finally {
            a.recycle()
        }
    }

    private fun setProgressBarThickness(thickness: Float) {
        arcPaint.strokeWidth = thickness
        progressPaint.strokeWidth = thickness
        progressBarThickness = thickness
    }

    override fun onDraw(canvas: Canvas) {
        canvas.translate(width / 2f, height / 2f)

        canvas.drawArc(oval, startAngle, maxSweepAngle, false, arcPaint)

        // Treats progress as a percentage of 100: progress 40 gives a 100° sweep.
        progressSweepAngle = progress / 100f * maxSweepAngle
        canvas.drawArc(oval, startAngle, progressSweepAngle, false, progressPaint)

        // The thumb is laid out on the negative x axis (180°), so rotating by startAngle - 180 +
        // sweep puts it at startAngle + sweep, the progress end; progress 40 rotates 65° and lands
        // it at 245°.
        val angle: Float = (startAngle) - 180 + progressSweepAngle

        canvas.rotate(angle)
        val thumbHeight = thumb.intrinsicHeight
        val thumbWidth = thumb.intrinsicWidth
        thumbBounds.set(
            -radius - (thumbWidth / 2) + (progressBarThickness.toInt() / 2),
            -thumbHeight / 2,
            -radius + (thumbWidth / 2) + (progressBarThickness.toInt() / 2),
            thumbHeight / 2
        )
        thumb.bounds = thumbBounds
        thumb.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d: Int = View.resolveSizeAndState(suggestedMinimumWidth, widthMeasureSpec, 0)

        val halfProgressBarThickness = progressBarThickness / 2

        // Only the width spec is used; width 600, thumb 40 and thickness 60 give radius 250,
        // leaving half a thumb of room on each side.
        radius =
            (d - thumb.intrinsicWidth - progressBarThickness.toInt()) / 2
        // Strokes straddle the path, so insetting by half the thickness puts the stroke's outer
        // edge on radius: 220 for radius 250 and thickness 60.
        oval.set(
            -radius + halfProgressBarThickness,
            -radius + halfProgressBarThickness,
            radius - halfProgressBarThickness,
            radius - halfProgressBarThickness
        )
        setMeasuredDimension(d, d)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val (x, y) = event.x - width / 2f to -event.y + height / 2f
        // we need rad between 0 and 2*pi
        val touchRad =
            atan2(x, y) + Math.PI.toFloat() - startAngleRad // now between -startRad and 2pi - startRad
        // we need to clip the touch to bounds provided by the start and end
        val clipRad = when {
            // atan2(x, y) measures clockwise from straight up; adding π measures from straight
            // down, then startAngleRad is subtracted. A touch straight above the centre gives
            // about 2.531 rad, which mapRad turns into 2.531 / 5.061 of the width, half of it.
            touchRad < 0 -> mapRad(lastTouchRad, startAngleRad, endAngleRad, width)
            touchRad > endAngleRad -> mapRad(lastTouchRad, startAngleRad, endAngleRad, width)
            else -> {
                lastTouchRad = touchRad
                mapRad(touchRad, startAngleRad, endAngleRad, width)
            }
        }

        // Keeps the original action and y but swaps x for the mapped value, so the base seek bar's
        // horizontal tracking sets progress.
        val mappedEvent = MotionEvent.obtain(
            event.downTime,
            event.eventTime,
            event.action,
            clipRad,
            event.y,
            event.metaState
        )
        val handled = super.onTouchEvent(mappedEvent)
        mappedEvent.recycle()
        return handled
    }

    private fun mapRad(rad: Float, minRad: Float, maxRad: Float, maxX: Int): Float {
        return when {
            rad < minRad -> 0f
            rad > maxRad -> maxX.toFloat()
            else -> maxX * rad / (maxRad - minRad)
        }
    }

    private fun toRad(theta: Float): Float {
        return ((theta * Math.PI) / 180).toFloat()
    }
}
