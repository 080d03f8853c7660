package com.renlavel.gps.tracker.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.WindowManager
import com.rytmap.gps.R
import com.renlavel.gps.tracker.BaseApplication
import kotlin.math.roundToInt

/**
 * Draws the icon with a ring of eight dots, one lit white per frame. All sizes scale with screen
 * width.
 */
internal class SpinnerDrawable(
    private var icon: Bitmap?,
    ctx: Context
) : Drawable() {
    private var ringRadius: Int = 0
    private var dotRadius: Int = 0
    private var iconOffset: Int = 0
    private var dotOffset: Int = 0
    private var frame = 0
    lateinit var mContext: Context

    init {
        mContext = ctx
        val screenWidth = BaseApplication.getScreenWidth(mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // toInt truncates. A 1080-px-wide screen gives ringRadius 180, dotRadius 22, iconOffset 56
        // and dotOffset 11.
        ringRadius = (screenWidth * 0.167).toInt() // Outer radius of the spinner
        dotRadius = (screenWidth * 0.021).toInt() // Radius of one of the dots of the spinner
        iconOffset = (screenWidth * 0.0525).toInt() // Offset where to draw the icon on the x and y axis
        dotOffset = (screenWidth * 0.0109).toInt() // Offset where to draw the dots on the x and y axis
    }

    override fun draw(canvas: Canvas) {
        val ringRadius = ringRadius
        val dotRadius = dotRadius
        val paint = Paint()
        val spinnerSize = Math.min(ringRadius, ringRadius)
        // With ringRadius 180: dotsRadius 144, dotsSize (180 - 144) / 2 = 18, using integer
        // division.
        val dotsRadius = spinnerSize * 4 / 5
        val dotsSize = Math.abs(spinnerSize - dotsRadius) / 2

        // increase the frame count - 0 to 8
        if (frame >= 8) {
            // frame takes values 1 to 8, then 0. At 8 no dot index matches, so one frame in nine
            // shows no white dot.
            frame = 0
        } else {
            frame++
        }

        // Draw the app icon
        icon?.let { canvas.drawBitmap(it, iconOffset.toFloat(), iconOffset.toFloat(), paint) }

        // Draw the spinner
        for (i in 0..7) { // 8 dots
            paint.color = if ((frame) == i)
                Color.parseColor("#ffffff")
            else {
                val typedValue = TypedValue()
                // Unlit dots take colorPrimary from the context's theme, resolved on every draw.
                mContext.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                typedValue.data
            }// current dot color

            // Calculate the coordinates where to draw the dot on the canvas
            val x = (ringRadius.toDouble() + dotsRadius * Math.cos(i * (2 * Math.PI) / 8)).roundToInt()
            // Dot i sits at i × 45° around (ringRadius, ringRadius). For i = 2 with the numbers
            // above, x = 180 and y = 324.
            val y = (ringRadius.toDouble() + dotsRadius * Math.sin(i * (2 * Math.PI) / 8)).roundToInt()

            // Draw the dot
            canvas.drawCircle((x - dotsSize + dotOffset).toFloat(), (y - dotsSize + dotOffset).toFloat(), dotRadius.toFloat(), paint)
        }
    }

    /**
     * Alpha and colour filters are ignored. TRANSLUCENT because only the icon and dots are
     * painted.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
