/*
 * Re-filters the activity's current vehicle search adapter on every text change, so the popup list
 * narrows to entries matching the typed text.
 */
package com.renlavel.gps.tracker.profile

import android.text.Editable
import android.text.TextWatcher

class VehicleSearchWatcher(
    private val activity: VehicleProfileActivity
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        activity.searchAdapter?.filter?.filter(s)
    }

    override fun afterTextChanged(s: Editable) {}
}
