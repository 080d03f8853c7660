package com.renlavel.gps.tracker.model

/**
 * The announcements to show the user at start-up.
 */
data class AnnouncementData(
    var announcementDetailList: List<AnnouncementAllocationDetailData?>? = null
)
