package com.renlavel.gps.tracker.filter

/** What the filter screen's parts tell each other. */
interface FilterSelectionContract {

    /** Told when the user switches the kind of entries to pick (the label shown for it). */
    interface OnFilterTypeSelectedListener {
        fun onFilterTypeSelected(user: String)
    }
}
