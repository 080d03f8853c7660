package authority

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.util.PrefUtils

/**
 * Hides the views that the activity's @AuthorityMenuItem / @ThemeMenuItem fields name when the
 * logged-in user has neither the role nor any of the authorities they list.
 */
object ThemeHelper {

    @JvmStatic
    fun applyTheme(activity: Activity, root: ViewGroup) {
        var type: Class<*>? = activity.javaClass
        while (type != null && type != Activity::class.java) {
            for (field in type.declaredFields) {
                field.getAnnotation(AuthorityMenuItem::class.java)?.let { hideUnlessAllowed(root, it.id, it.authorities) }
                field.getAnnotation(ThemeMenuItem::class.java)?.let { hideUnlessAllowed(root, it.id, it.authorities) }
            }
            type = type.superclass
        }
    }

    private fun hideUnlessAllowed(root: ViewGroup, id: Int, authorities: Array<Authorities>) {
        val role = PrefUtils.getRole()
        val allowed = authorities.any { it.authority == role || Authorities.isAuthorityExist(it.authority) }
        if (!allowed) root.findViewById<View>(id)?.visibility = View.GONE
    }
}
