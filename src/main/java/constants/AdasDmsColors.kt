package constants

import app.dashboard.filter.AdasDmsPalette
import com.renlavel.gps.tracker.model.AdasDmsDTO

/** The ADAS events' titles and colours: AdasDmsPalette's ADAS list. */
object AdasDmsColors {
    @Suppress("UNCHECKED_CAST")
    val adasDmsList: List<AdasDmsDTO>
        get() = AdasDmsPalette.INSTANCE.adasItems as List<AdasDmsDTO>
}
