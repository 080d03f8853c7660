package maintenance

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dialog.MaintenanceAlertDialog

/**
 * The service-alerts screen between its logic (MaintenanceAlertsActivity) and its injector
 * (HiltMaintenanceActivity): once the component is ready it injects, and it gives
 * MaintenanceAlertActivity the names it reads the vehicle, the open dialog and the snackbar's
 * coordinator layout by.
 */
abstract class BaseMaintenanceActivity : MaintenanceAlertsActivity() {

    override fun onInjectorReady() {
        inject()
    }

    protected open fun inject() {
    }

    val vehicleOuid: String?
        get() = vehicleId

    var maintenanceDialog: MaintenanceAlertDialog?
        get() = maintenanceFragment
        set(value) {
            maintenanceFragment = value
        }

    fun setupCoordinatorLayout(layout: CoordinatorLayout) {
        coordinatorLayout = layout
    }
}
