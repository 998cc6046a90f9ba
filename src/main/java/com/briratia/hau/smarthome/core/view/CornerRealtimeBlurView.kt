/*
 * Draws the blurred background of the base blur view inside a rounded rectangle whose corner
 * radius comes from a layout attribute. Each draw stretches the blurred bitmap to the view size
 * through a shader, then paints the overlay colour over the same rounded shape.
 */
package com.briratia.hau.smarthome.core.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import com.github.mmin18.widget.RealtimeBlurView
import com.briratia.hau.smarthome.core.R

class CornerRealtimeBlurView : RealtimeBlurView {

    private val rect = RectF()
    private val paint = Paint()
    private val radius: Float

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CornerRealtimeBlurView,
            0,
            0
        )
        // A missing attribute gives 0, which means square corners.
        radius = a
            .getDimensionPixelSize(R.styleable.CornerRealtimeBlurView_tile_cornerRadius, 0).toFloat()
        a.recycle()
    }

    override fun drawBlurredBitmap(canvas: Canvas?, blurredBitmap: Bitmap?, overlayColor: Int) {
        if (blurredBitmap != null) {
            // Left and top stay 0; right and bottom follow the current view size on every draw.
            rect.right = this.width.toFloat()
            rect.bottom = this.height.toFloat()

            val shader = BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val matrix = Matrix()
            // Stretches the bitmap to cover the view: a 400 px wide view over a 100 px wide bitmap
            // scales x by 4.
            val scaleX = rect.width() / blurredBitmap.width
            val scaleY = rect.height() / blurredBitmap.height
            matrix.postScale(scaleX, scaleY)
            shader.setLocalMatrix(matrix)

            paint.apply {
                reset()
                isAntiAlias = true
                setShader(shader)
            }
            canvas?.drawRoundRect(rect, radius, radius, paint)

            paint.apply {
                reset()
                isAntiAlias = true
                color = overlayColor
            }
            canvas?.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
