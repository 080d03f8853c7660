/*
 * Turns a marker layout, holding an optional number label and a rotatable icon, into a transparent
 * ARGB bitmap. bindViews must be called first with the inflated root. Each render call updates the
 * bound views and then measures, lays out and draws the root into a new bitmap. The views keep
 * their state between calls, so one render affects the next.
 */
package app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rytmap.gps.R

class MarkerIconRenderer(private val mContext: Context) {

    private var rootView: ViewGroup? = null
    private var numberView: TextView? = null
    private var markerIcon: ImageView? = null
    /**
     * Measures the root with no size limits so it takes its natural size. With no bound root,
     * width and height fall back to 0, which Bitmap.createBitmap rejects.
     */
    private fun drawToBitmap(): Bitmap {
        val wSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        val hSpec = View.MeasureSpec.makeMeasureSpec(
            0,
            View.MeasureSpec.UNSPECIFIED
        )
        rootView?.measure(wSpec, hSpec)
        // Without a visible number the marker is drawn square.
        val w =
            if (numberView?.visibility == View.GONE) rootView?.measuredHeight ?: 0 else rootView?.measuredWidth ?: 0
        val h = rootView?.measuredHeight ?: 0
        rootView?.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Clears the pixels so the areas the layout does not paint stay see-through on the map.
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        rootView?.draw(canvas)
        return bitmap
    }

    fun renderWithText(text: CharSequence?): Bitmap {
        // Leaves the label's visibility as the last renderWithIcon call set it, so a hidden label
        // stays hidden.
        numberView?.text = text
        return drawToBitmap()
    }

    fun renderWithIcon(text: CharSequence?, iconRes: Int, rotation: Int): Bitmap {
        val tv = numberView
        // A null or empty text hides the label, which makes drawToBitmap render a square marker.
        if (tv != null && !text.isNullOrEmpty()) {
            tv.text = text
            tv.visibility = View.VISIBLE
        } else {
            numberView?.visibility = View.GONE
        }

        markerIcon?.let {
            it.setImageResource(iconRes)
            it.rotation = rotation.toFloat()
        }
        return drawToBitmap()
    }

    fun bindViews(root: ViewGroup?) {
        rootView = root
        numberView = root?.findViewById<View>(R.id.tv_number) as TextView
        markerIcon = root?.findViewById<View>(R.id.iv_marker) as ImageView
    }
}
