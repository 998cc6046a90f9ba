package com.briratia.hau.smarthome.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.briratia.hau.smarthome.core.R
import com.briratia.hau.smarthome.core.SerialNumber

/**
 * Text field to set a serial number. It consists of a number of underscores in
 * its text, indicating where a key can be pressed, interjected with dots to divide the serial
 * number
 */
class SerialNumberEditTextView(context: Context, attributeSet: AttributeSet)
    : AppCompatEditText(context, attributeSet),
        TextWatcher {

    private var listener: OnTextChangedListener? = null

    /**
     * Underscores, that indicate, where keys have to be pressed to fill in a serial number
     */
    private val underscorePaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Dots, that separate the serial number
     */
    private val dotPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Format of the serial number text. An underscore represents a position to insert a digit
     * of the serial number. A dot should be displayed, where there is no need for the user to
     * press a key to insert a digit
     */
    private var format: String = ""

    /**
     * Count of how many underscores exist in the format
     */
    private val textLength: Int by lazy {
        // For a format of "__.__" this gives 4, which is both the input length limit and the size
        // of textWidths.
        var count = 0
        for (char in format) {
            if (char == '_') {
                count++
            }
        }
        count
    }

    /**
     * Count of how many dots exist in the format
     */
    private val dotsLength: Int by lazy {
        // For a format of "__.__" this gives 1.
        var count = 0
        for (char in format) {
            if (char == '.') {
                count++
            }
        }
        count
    }

    /**
     * Widths of symbols to allow for the correct placing of them within view
     */
    private lateinit var textWidths: FloatArray

    init {
        // Retrieve styled attributes for text view
        context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.SerialNumberEditTextView,
                0, 0).apply {
            // format must be assigned before textLength is first read below, because the lazy
            // count is computed once and never follows later changes to format.
            try {
                // Retrieve format for serial number
                format = getString(R.styleable.SerialNumberEditTextView_format) ?: ""
                // Allow the number of the underscores in the format to be entered as text
                filters += InputFilter.LengthFilter(textLength)

                // Buffer for the widths of the characters drawn later
                textWidths = FloatArray(textLength)
            } finally {
                // Clean up
                recycle()
            }
        }
        // Listen to changes to text and redraw the view
        addTextChangedListener(this)
        invalidate()
    }

    /**
     * Set an [OnTextChangedListener] to be notified when the serial number is changed
     * @param onTextChangedListener OnTextChangedListener to be notified when text is changed
     */
    fun setOnTextChangedListener(onTextChangedListener: OnTextChangedListener?) {
        this.listener = onTextChangedListener
    }

    /**
     * Implementation of a listener for changes to the serial number to the view
     */
    fun setOnTextChangedListener(textChangedListener: ((SerialNumber) -> Unit)?) {
        // Passing null clears the listener, so no further changes are reported.
        listener = textChangedListener?.let {
            object : OnTextChangedListener {
                override fun onTextChanged(serial: SerialNumber) {
                    textChangedListener.invoke(serial)
                }
            }
        }
    }

    /**
     * Listens for changes to the text property of the view and passes the current value to the [listener]
     * @param s Current text with serial number inserted
     */
    override fun afterTextChanged(s: Editable?) {
        // The input holds only the digits; dots are put back according to format, so "1234" with
        // format "__.__" is reported as "12.34".
        listener?.onTextChanged(
            serial = SerialNumber(appendDots(s.toString()))
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed for this callback
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    override fun onDraw(canvas: Canvas) {
        // Width available to draw, 30 percent of it is used for spacing around underscores and dots
        val availableWidth = (width - paddingStart - paddingEnd).toFloat()
        // Example with 1000 px available, 8 underscores and 2 dots: spacing 300, content 700,
        // boxMargin 5.625, dotMargin 52.5, dotRadius 5.25, boxWidth 86.1875; 8 × 97.4375 + 2 ×
        // 110.25 adds up to 1000.
        val spacingWidth = availableWidth * 0.3f
        val contentWidth = availableWidth - spacingWidth

        val availableHeight = (height - paddingTop - paddingBottom).toFloat()

        // Height of the underscores
        val yPadding = availableHeight * 0.05f

        // Vertical center of the dots
        val dotCenterY = availableHeight * 0.7f

        // Space before and after each underscore
        val boxMargin = 0.3f * spacingWidth / textLength / 2

        // Space before and after each dot
        val dotMargin = spacingWidth * 0.7f / dotsLength / 2

        // Float division, so a format without dots or without underscores gives an infinite margin
        // instead of an exception, and that margin is never used because no such symbol is drawn.
        val dotRadius = contentWidth * 0.0075f

        // Width of a single underscore
        val boxWidth = (contentWidth - dotsLength * dotRadius) / textLength

        // Text padded with placeholders up to the number of underscores
        val padded = (text ?: "").padEnd(textLength, '*')
        // Padding gives every underscore a character and a width, so unfilled slots show '*'.
        paint.getTextWidths(padded, 0, padded.length, textWidths)

        // Default baseline to show text
        val defaultBaseline = (height - yPadding) * 0.8f

        // Horizontal cursor, moved past each underscore or dot as it is drawn.
        var coveredWidth = paddingStart.toFloat()

        // Amount of dots passed so far
        var dotsPassed = 0
        var textCount = 0

        // Iterate over the format and draw them on the view for a little helper on where
        // to type the keys
        format.forEachIndexed { index, char ->
            when (char) {
                '_' -> {
                    val boxStart = coveredWidth + boxMargin

                    // Draw a box
                    canvas?.drawRect(
                            boxStart,
                            (height - yPadding),
                            boxStart + boxWidth,
                            height.toFloat(),
                            underscorePaint
                    )

                    // index - dotsPassed is this underscore's slot in the text, the same value as
                    // textCount.
                    if (padded.length > index - dotsPassed) {
                        // Calculate padding above text to center in regards to underscore
                        val centeredOffset = boxStart + (boxWidth - textWidths[textCount]) / 2

                        // Draw letter on view
                        canvas?.drawText(padded, textCount, textCount + 1, centeredOffset, defaultBaseline, paint)

                        textCount++
                    }

                    // Skip the underscore itself and the space behind it
                    coveredWidth = boxStart + (boxWidth + boxMargin)
                }
                '.' -> {
                    // A dot takes dotRadius + 2 × dotMargin in total, which matches the dotsLength
                    // × dotRadius kept out of boxWidth.
                    val dotOffset = dotRadius / 2 + dotMargin
                    val dotCenterX = coveredWidth + dotOffset

                    // Draw dot in center
                    canvas?.drawCircle(
                            dotCenterX,
                            dotCenterY,
                            dotRadius,
                            dotPaint
                    )

                    coveredWidth = dotCenterX + dotOffset

                    // Keeps index - dotsPassed aligned with the text slot for the underscores
                    // that follow.
                    dotsPassed++
                }
            }
        }
    }

    /**
     * Appends dots to the current value of the serial number
     */
    private fun appendDots(text: String): String {
        // Counts the dots passed so far, so index + dotsPassed is the position in format that
        // matches text[index].
        var dotsPassed = 0
        val stringBuilder = StringBuilder()
        text.forEachIndexed { index, c ->
            if (format[index + dotsPassed] == '.') {
                dotsPassed++
                stringBuilder.append('.')
                stringBuilder.append(c)
            } else {
                stringBuilder.append(c)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Interface to be notified after a key has been pressed on the soft keyboard
     */
    interface OnTextChangedListener {
        fun onTextChanged(serial: SerialNumber)
    }
}
