/*
 * Shows a full-screen progress layer found in the host layout, with a square icon centred in it
 * that is animated by a SpinnerDrawable drawn around the scaled app icon. show works from an
 * Activity, and showWithFragment works from a FragmentActivity plus a root view. A Timer ticks
 * every 80 ms and invalidates the drawable on the UI thread, so each redraw moves the highlighted
 * dot. hide cancels that timer and removes the layer.
 */
package com.renlavel.gps.tracker.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.rytmap.gps.R
import com.renlavel.gps.tracker.BaseApplication
import java.util.Timer
import java.util.TimerTask

class ProgressOverlay {
    /**
     * This is set only by the Activity constructor, so calling show on an instance built with the
     * other constructor throws.
     */
    lateinit var activity: Activity
    var spinner: Drawable? = null
        private set
    private var progressIcon: ImageView? = null
    private var timer: Timer? = null
    private var progressLayout: RelativeLayout? = null
    /**
     * This is set only by the fragment constructor, and only when the argument is non-null;
     * otherwise showWithFragment throws.
     */
    private lateinit var fragmentActivity: FragmentActivity
    private var view: View? = null
    private var screenWidth: Int = 0
    private var bitmapSize: Int = 0

    constructor(activity: Activity?) {
        activity?.let {
            this.activity = it
        }
    }

    constructor(fragmentActivity: FragmentActivity?, view: View?) {
        this.view = view
        fragmentActivity?.let {
            this.fragmentActivity = it
        }
    }

    /** The report screens' and the add-device step's name for hide. */
    fun dismiss() = hide()

    fun hide() {
        // Cancelling stops further ticks, and a cancelled Timer cannot be reused, which is why
        // each show creates a new one.
        timer?.cancel()
        progressLayout?.visibility = View.GONE
    }

    fun show() {
        progressLayout = activity.findViewById(R.id.rl_progress_layout)
        progressIcon = activity.findViewById(R.id.iv_progress_icon)
        progressLayout?.isClickable = true
        // These casts throw if the layout lacks these ids, since findViewById then returns null.
        progressIcon = activity.findViewById<View>(R.id.iv_progress_icon) as ImageView
        progressLayout = activity.findViewById<View>(R.id.rl_progress_layout) as RelativeLayout
        progressLayout?.isClickable = true
        screenWidth = BaseApplication.getProgressIconSize(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        bitmapSize = BaseApplication.getProgressBitmapSize(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val lp = RelativeLayout.LayoutParams(screenWidth, screenWidth)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        progressIcon?.layoutParams = lp
        val bmp = activity.getResources()?.let { createSpinnerBitmap(it) }
        spinner = SpinnerDrawable(bmp, activity)
        progressIcon?.setImageDrawable(spinner)
        progressLayout?.visibility = View.VISIBLE
        // Cancel any earlier timer so that a repeated show does not leave two timers redrawing the
        // spinner.
        timer?.cancel()
        Timer().also { timer = it }.schedule(object : TimerTask() {
            override fun run() {
                // Timer runs its tasks on its own thread, so the view work is posted back to the
                // UI thread.
                activity.runOnUiThread { invalidateSpinner() }
            }
        }, 0, 80)
    }

    fun showWithFragment() {
        progressLayout = view?.findViewById(R.id.rl_progress_layout)
        // If view is null, the safe call yields null and the cast throws, so the fragment
        // constructor needs a non-null view.
        progressIcon = view?.findViewById<View>(R.id.iv_progress_icon) as ImageView
        progressLayout = view?.findViewById<View>(R.id.rl_progress_layout) as RelativeLayout
        progressLayout?.isClickable = true
        screenWidth = BaseApplication.getProgressIconSize(fragmentActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        bitmapSize = BaseApplication.getProgressBitmapSize(fragmentActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val lp = RelativeLayout.LayoutParams(screenWidth, screenWidth)
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        progressIcon?.layoutParams = lp
        val bmp = fragmentActivity.getResources()?.let { createSpinnerBitmap(it) }
        spinner = SpinnerDrawable(bmp, fragmentActivity)
        progressIcon?.setImageDrawable(spinner)
        progressLayout?.visibility = View.VISIBLE
        timer?.cancel()
        Timer().also { timer = it }.schedule(object : TimerTask() {
            override fun run() {
                fragmentActivity.runOnUiThread { invalidateSpinner() }
            }
        }, 0, 80)
    }

    private fun createSpinnerBitmap(resources: Resources): Bitmap {
        val original = BitmapFactory.decodeResource(resources, R.mipmap.appicon)
        // Scales the app icon to a bitmapSize square with filtering on, ignoring its aspect ratio.
        return Bitmap.createScaledBitmap(original, bitmapSize, bitmapSize, true)
    }

    private fun invalidateSpinner() {
        spinner?.invalidateSelf()
        progressIcon?.setImageDrawable(spinner)
    }
}
