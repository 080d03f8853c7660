/*
 * Restores a view's alpha, scale, translation, rotation, pivot and animator settings to their
 * defaults, through one shared instance.
 */
package app.dialog;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ViewResetHelper {
    public static final ViewResetHelper instance = new ViewResetHelper();

    private ViewResetHelper() {
    }

    public final void resetView(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ViewCompat.setAlpha(v, 1.0f);
        ViewCompat.setScaleY(v, 1.0f);
        ViewCompat.setScaleX(v, 1.0f);
        ViewCompat.setTranslationY(v, 0.0f);
        ViewCompat.setTranslationX(v, 0.0f);
        ViewCompat.setRotation(v, 0.0f);
        ViewCompat.setRotationY(v, 0.0f);
        ViewCompat.setRotationX(v, 0.0f);
        // The pivot is centered by integer division of the measured size, so a width of 101 gives
        // a pivot of 50. Before measurement both sizes are 0.
        ViewCompat.setPivotY(v, v.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(v, v.getMeasuredWidth() / 2);
        ViewCompat.animate(v).setInterpolator(null).setStartDelay(0L);
    }
}
