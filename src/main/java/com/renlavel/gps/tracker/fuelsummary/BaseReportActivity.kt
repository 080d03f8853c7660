package com.renlavel.gps.tracker.fuelsummary

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt-style base of the fuel summary screens, as the other report bases are: the activity
 * component (built lazily) injects the screen once its context is available, and Hilt's view
 * model factory creates its view models. The launcher the save-file picker answers to is the one
 * BaseActivity2.createDocument starts.
 */
abstract class BaseReportActivity : BaseActivity2(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun getComponentManager(): ActivityComponentManager =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    private fun inject() {
        if (!injected) {
            injected = true
            val injector = generatedComponent() as FuelSummaryInjector
            when (this) {
                is FuelSummaryActivity -> injector.injectFuelSummaryActivity(this)
                is DayWiseFuelSummaryReportActivity -> injector.injectDayWiseFuelSummaryReportActivity(this)
            }
        }
    }

    fun setResultLauncher(launcher: ActivityResultLauncher<Intent>) {
        createDocumentLauncher = launcher
    }
}
