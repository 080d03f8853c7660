/*
 * Logs every bottom sheet state change and slide offset through AppLogger at error level; both
 * messages share one label, so only the value tells them apart.
 */
package com.renlavel.gps.tracker.geofence

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renlavel.gps.tracker.util.AppLogger

class GeofenceBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        AppLogger.error("=======onStateChanged=========$newState")
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        AppLogger.error("=======onStateChanged=========$slideOffset")
    }
}
