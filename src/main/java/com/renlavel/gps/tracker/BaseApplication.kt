/*
 * The application. At start it sets up what the rest of the program reads from static places:
 * PrefUtils' preferences, AppMessages' texts, the Realm configuration and Firebase Analytics. It also
 * holds the application component (app.api.DaggerAppComponent) the way Hilt's generated
 * Hilt_<App> class does, so that Hilt's ActivityComponentManager finds it for the Hilt_* activity
 * bases.
 */
package com.renlavel.gps.tracker

import android.app.Application
import android.util.DisplayMetrics
import android.view.WindowManager
import app.api.DaggerAppComponent
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlavel.gps.tracker.util.AppMessages
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.RealmHelper
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.realm.RealmConfiguration

class BaseApplication : Application(), GeneratedComponentManagerHolder {

    /** Built on first use, when the first Hilt activity asks for its component. */
    private val componentManager = ApplicationComponentManager { createAppComponent() }

    /** Null until onCreate; AnalyticsLogger drops events while it is null. */
    var firebaseAnalytics: FirebaseAnalytics? = null
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        PrefUtils(this)
        AppMessages(this)
        realmConfiguration = RealmHelper(this).createConfiguration()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    /** The application component, built from the application context module. */
    private fun createAppComponent(): Any =
        DaggerAppComponent.builder().appModule(ApplicationContextModule(this)).build()

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    companion object {
        /** Set in onCreate; Java callers read the static field BaseApplication.instance. */
        lateinit var instance: BaseApplication

        /** The configuration made at start ("renlavel.realm", schema 2); RealmHelper falls back to it. */
        var realmConfiguration: RealmConfiguration? = null
            private set

        @Suppress("DEPRECATION")
        @JvmStatic
        fun getScreenWidth(windowManager: WindowManager): Int {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

        /**
         * Side of the square the progress spinner is drawn in: SpinnerDrawable's ring has a radius
         * of 0.167 screen widths.
         */
        @JvmStatic
        fun getProgressIconSize(windowManager: WindowManager): Int =
            (getScreenWidth(windowManager) * 0.334).toInt()

        /**
         * Side of the app icon inside the spinner: the ring's diameter less SpinnerDrawable's icon
         * offset (0.0525 screen widths) on each side.
         */
        @JvmStatic
        fun getProgressBitmapSize(windowManager: WindowManager): Int =
            (getScreenWidth(windowManager) * 0.229).toInt()
    }
}
