package authority

import com.renlavel.gps.tracker.enums.Authorities

/** The view with this id is shown only to users holding one of the authorities (or roles). */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ThemeMenuItem(val id: Int, val authorities: Array<Authorities>)
