package helper

import android.view.View
import androidx.fragment.app.Fragment
import authority.RequiresAuthorities
import authority.RequiresAuthority
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.util.PrefUtils

/**
 * Applies a fragment's authority annotations to its view: each field annotated with
 * RequiresAuthority or RequiresAuthorities gets the view with the annotation's id, shown or hidden
 * for the role and authorities the signed-in user holds (PrefUtils).
 */
class ThemeHelper {
    companion object {
        fun applyTheme(fragment: Fragment, root: View) {
            var type: Class<*>? = fragment.javaClass
            while (type != null && type != Fragment::class.java) {
                for (field in type.declaredFields) {
                    val all = field.getAnnotation(RequiresAuthority::class.java)
                    val any = field.getAnnotation(RequiresAuthorities::class.java)
                    if (all == null && any == null) continue
                    val view = root.findViewById<View>(all?.id ?: any!!.id) ?: continue
                    val visible = if (all != null) all.authorities.all { holds(it) } else !any!!.authorities.any { holds(it) }
                    view.visibility = if (visible) View.VISIBLE else View.GONE
                    field.isAccessible = true
                    field.set(fragment, view)
                }
                type = type.superclass
            }
        }

        private fun holds(authority: Authorities): Boolean {
            val held = PrefUtils.getAuthorities()
            return PrefUtils.getRole() == authority.authority ||
                (held != null && (held.contains(authority.authority) || held.contains(authority.toString())))
        }
    }
}
