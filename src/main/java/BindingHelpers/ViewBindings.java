package BindingHelpers;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * The view lookup some bindings call by this name: androidx.viewbinding.ViewBindings'
 * findChildViewById (the view with the id among the root's descendants, or null).
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    @Nullable
    public static <T extends View> T findChildView(View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
