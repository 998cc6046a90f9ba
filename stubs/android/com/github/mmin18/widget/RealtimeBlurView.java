// STAND-IN: com.github.mmin18:realtimeblurview is not served to this build. This is a plain stand-in
// for its RealtimeBlurView with only the members the app uses: the (Context, AttributeSet)
// constructor (layouts of home, core.view.CornerRealtimeBlurView) and the protected
// drawBlurredBitmap that CornerRealtimeBlurView overrides. It blurs nothing: it hands a one-pixel
// transparent bitmap and the library's default overlay colour to drawBlurredBitmap, so the view
// shows as a translucent white pane over what lies behind it.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    private static final int DEFAULT_OVERLAY_COLOR = 0xAAFFFFFF;

    private final Bitmap blurredBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private final Paint paint = new Paint();
    private final Rect rect = new Rect();

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurredBitmap.eraseColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBlurredBitmap(canvas, blurredBitmap, DEFAULT_OVERLAY_COLOR);
    }

    /**
     * Draws the blurred bitmap stretched over the view, then the overlay colour on top.
     */
    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) {
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurredBitmap, null, rect, null);
        }
        paint.setColor(overlayColor);
        canvas.drawRect(rect, paint);
    }
}
