package views;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * The view lookup the bindings call by this name: androidx.viewbinding.ViewBindings'
 * findChildViewById (the view with the id among the root's descendants, or null).
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
