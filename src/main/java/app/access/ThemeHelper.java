/*
 * applyMenuStyle forwards to the single Companion instance. applyToMenu walks the activity's class
 * chain from its own class up to, but not including, Activity, so annotated fields declared in
 * base screens count as well. For each annotated field whose id is in the menu, it sets the item's
 * visibility and stores the item in the field by reflection. The menu must already be inflated:
 * ids that findItem cannot find are skipped, and their fields stay unset.
 */
package app.access;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * Applies a screen's authority annotations to a menu: each MenuItem field annotated with
 * RequiresAuthority or RequiresAnyAuthority gets the menu item with the annotation's id, shown or
 * hidden for the authorities the signed-in user holds (PrefUtils).
 */
public final class ThemeHelper {

    public static final Companion Companion = new Companion();

    private ThemeHelper() {
    }

    /** Static form of Companion.applyToMenu, as Kotlin screens call it. */
    public static void applyMenuStyle(Activity activity, View view, Menu menu) {
        Companion.applyToMenu(activity, view, menu);
    }

    public static final class Companion {
        private Companion() {
        }

        public void applyToMenu(Activity activity, View view, Menu menu) {
            // With a null activity or menu, nothing is shown, hidden or filled.
            if (activity == null || menu == null) return;
            Set<String> held = PrefUtils.getAuthorities();
            for (Class<?> type = activity.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    RequiresAuthority all = field.getAnnotation(RequiresAuthority.class);
                    RequiresAnyAuthority any = field.getAnnotation(RequiresAnyAuthority.class);
                    if (all == null && any == null) continue;
                    // If a field has both annotations, RequiresAuthority decides both the id and
                    // the visibility.
                    MenuItem item = menu.findItem(all != null ? all.id() : any.id());
                    if (item == null) continue;
                    // For example, with authorities {A, B} and the user holding only A, a
                    // RequiresAuthority item is hidden, and a RequiresAnyAuthority item is hidden
                    // as well.
                    boolean visible = all != null ? holdsAll(held, all.authorities()) : !holdsAny(held, any.authorities());
                    item.setVisible(visible);
                    try {
                        field.setAccessible(true);
                        field.set(activity, item);
                    } catch (IllegalAccessException e) {
                        // Any access failure stops the whole pass with an unchecked exception.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }

        private static boolean holdsAll(Set<String> held, Authorities[] authorities) {
            // If no authorities are stored, every RequiresAuthority item is hidden.
            if (held == null) return false;
            for (Authorities authority : authorities) {
                // An authority counts as held if the set contains either its authority string or
                // its toString form.
                if (!held.contains(authority.getAuthority()) && !held.contains(authority.toString())) return false;
            }
            return true;
        }

        private static boolean holdsAny(Set<String> held, Authorities[] authorities) {
            // If no authorities are stored, holdsAny is false, so every RequiresAnyAuthority item
            // stays visible.
            if (held == null) return false;
            for (Authorities authority : authorities) {
                if (held.contains(authority.getAuthority()) || held.contains(authority.toString())) return true;
            }
            return false;
        }
    }
}
