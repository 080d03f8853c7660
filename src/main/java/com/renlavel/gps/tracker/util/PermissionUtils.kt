/*
 * Asks for fine location permission and reports the result to a single stored callback, and also
 * offers plain checks for location, camera and storage permission. requestLocationPermission
 * either reports true at once or asks the system, first showing a rationale dialog when Android
 * says one is due. The system's answer only reaches the callback if the host Activity forwards it
 * to onRequestPermissionsResult, which matches request code 12.
 */
package com.renlavel.gps.tracker.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.rytmap.gps.R

object PermissionUtils {
    /**
     * Must be set through setLocationCallback before either location method reports, otherwise
     * reading this lateinit throws.
     */
    private lateinit var checkLocationPermission: PermissionCallback
    private fun requestPermissionWithRationale(resId: Int, requestCode: Int, context: Context, permission: String) {
        // The cast needs an Activity context; any other Context throws ClassCastException.
        if(ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, permission)) {
            showRationaleDialog(resId, requestCode, context, permission)
        } else {
            requestPermission(requestCode, context, permission)
        }
    }

    private fun requestPermission(requestCode: Int, context: Context, permission: String) {
        ActivityCompat.requestPermissions(context as Activity,  arrayOf(permission), requestCode)
    }

    private fun showRationaleDialog(messageResId: Int, requestCode: Int, context: Context, permission: String) {
        val ctx: Context = context

        val builder = AlertDialog.Builder(ctx)
        builder.setTitle(R.string.permission_heading)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setMessage(messageResId)
        // OK only opens the system prompt; the outcome still arrives through
        // onRequestPermissionsResult.
        builder.setPositiveButton(ctx.resources.getString(R.string.call_ok)) { dialog, which ->
            requestPermission(requestCode, context, permission)
        }
        // Cancel closes the dialog without a request, so the callback is not called at all in that
        // case.
        builder.setNegativeButton(ctx.resources.getString(R.string.block_device_cancel)) { dialog, which -> }

        builder.show()
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if(requestCode == 12) {
            // An empty result array, as when the request is interrupted, counts as denied.
            val isGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            checkLocationPermission.onLocationPermission(isGranted)
        }
    }

    fun requestLocationPermission(context: Context) {
        if(!isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissionWithRationale(R.string.enable_location, 12, context, Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            checkLocationPermission.onLocationPermission(true)
        }
    }

    fun isPermissionGranted(activity: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun hasStoragePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun setLocationCallback(callback: PermissionCallback?) {
        // A null argument keeps whatever callback was stored before.
        callback?.let {
            checkLocationPermission = it
        }
    }

    interface PermissionCallback {
        fun onLocationPermission(isLocation: Boolean)
    }
}
