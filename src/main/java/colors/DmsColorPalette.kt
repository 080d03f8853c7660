package colors

import app.dashboard.filter.AdasDmsPalette
import com.renlavel.gps.tracker.model.AdasDmsDTO

/** The DMS events' titles and colours: AdasDmsPalette's driver behaviour list. */
object DmsColorPalette {
    @Suppress("UNCHECKED_CAST")
    val dmsEventList: List<AdasDmsDTO>
        get() = AdasDmsPalette.INSTANCE.driverBehaviorItems as List<AdasDmsDTO>
}
