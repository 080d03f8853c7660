/*
 * An item decoration that, once RecyclerView has drawn its items, gives the canvas to the swipe
 * callback so its overlay paints on top.
 */
package com.renlavel.gps.tracker.util

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

class LoggedUsersItemDecoration(private val swipeCallback: SwipeDeleteCallback) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        swipeCallback.drawOverlay(c)
    }
}
