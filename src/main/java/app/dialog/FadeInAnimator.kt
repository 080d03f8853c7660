/*
 * Wraps a RecyclerView adapter so that each animated item view fades in from startAlpha to fully
 * opaque.
 */
package app.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FadeInAnimator(adapter: RecyclerView.Adapter<*>?, private val startAlpha: Float = 0F) :
    AnimationAdapterWrapper(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder?>) {

    /**
     * One alpha animator per view, running from startAlpha (0 by default) to 1.
     */
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1F))

    }

    companion object
}
