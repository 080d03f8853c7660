/*
 * A single shared instance holds no state; apply reads the user's authorities once, then scans the
 * screen's fields. For each annotated field it works out visibility, applies it to the matching
 * menu item or view, and then stores that item or view into the field when its type fits.
 */
package theme;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.util.PrefUtils;

import annotations.HideOnAuthority;
import annotations.ShowOnAuthority;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * Applies a screen's HideOnAuthority / ShowOnAuthority fields for the signed-in user's authorities
 * (PrefUtils): each field gets the view with the annotation's id (looked up under root, or in the
 * activity when root is null), or the menu item with that id when a menu is given, shown or
 * hidden.
 */
public final class ThemeHelper {
    public static final ThemeHelper instance = new ThemeHelper();

    private ThemeHelper() {
    }

    public void apply(Activity activity, View root, Menu menu) {
        Set<String> held = PrefUtils.getAuthorities();
        // Walking up through the superclasses also covers fields declared in base screens; the
        // scan stops before Activity, so Activity's own fields are never read.
        for (Class<?> type = activity.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                HideOnAuthority hide = field.getAnnotation(HideOnAuthority.class);
                ShowOnAuthority show = field.getAnnotation(ShowOnAuthority.class);
                // A field with both annotations takes its id and its rule from HideOnAuthority.
                if (hide == null && show == null) continue;
                int id = hide != null ? hide.id() : show.id();
                // Hide means visible only when the user holds none of the authorities; Show means
                // visible only when the user holds all of them. So Show with two authorities and
                // one held hides the target, and Show with an empty list always shows it.
                boolean visible = hide != null ? !holdsAny(held, hide.authorities()) : holdsAll(held, show.authorities());
                Object target;
                // When a menu is given, no views are looked up at all.
                if (menu != null) {
                    MenuItem item = menu.findItem(id);
                    if (item != null) item.setVisible(visible);
                    target = item;
                } else {
                    View view = root != null ? root.findViewById(id) : activity.findViewById(id);
                    if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
                    target = view;
                }
                // A missing id or a type that does not fit leaves the field as it was.
                if (target == null || !field.getType().isInstance(target)) continue;
                try {
                    field.setAccessible(true);
                    field.set(activity, target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static boolean holds(Set<String> held, Authorities authority) {
        // An authority counts when it equals the user's role, or when the held set has its
        // authority string or its toString form; a null set leaves only the role check.
        return authority.getAuthority().equals(PrefUtils.getRole())
                || (held != null && (held.contains(authority.getAuthority()) || held.contains(authority.toString())));
    }

    private static boolean holdsAny(Set<String> held, Authorities[] authorities) {
        for (Authorities authority : authorities) {
            if (holds(held, authority)) return true;
        }
        return false;
    }

    private static boolean holdsAll(Set<String> held, Authorities[] authorities) {
        for (Authorities authority : authorities) {
            if (!holds(held, authority)) return false;
        }
        return true;
    }
}
