package com.renlavel.gps.tracker.fuelsummary

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.base.BaseActivity2

/**
 * Base of the fuel summary screens: the launcher the report's save-file picker answers to is the
 * one BaseActivity2.createDocument starts.
 */
abstract class BaseReportActivity : BaseActivity2() {

    fun setResultLauncher(launcher: ActivityResultLauncher<Intent>) {
        createDocumentLauncher = launcher
    }
}
