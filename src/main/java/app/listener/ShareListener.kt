package app.listener

import app.dialog.ShareCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renlavel.gps.tracker.model.VehicleData

/**
 * Shares a vehicle's location for the fragment or map that hosts the share sheet: the host
 * activity (BaseActivity2) builds the text and opens the system chooser, then closes the share
 * dialog and the bottom sheet.
 */
interface ShareListener {
    fun shareLocation(
        type: Int, mediumType: String?, list: List<VehicleData>?,
        vehicleNo: String?, speed: String?, longitude: Double?, latitude: Double?,
        icon: String?, shareCallback: ShareCallback?, bottomSheet: BottomSheetDialog?
    )
}
