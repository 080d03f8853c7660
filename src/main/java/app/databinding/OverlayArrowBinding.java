/*
 * Binds an overlay row made of a LinearLayout root, a text view and an up-arrow image. Both
 * children are checked by id in that order, and a missing one throws with its resource name. The
 * root layout is exposed as arrowLayout and returned by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class OverlayArrowBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout arrowLayout;
    @NonNull
    public final TextView overlayText;
    @NonNull
    public final ImageView upArrow;

    private OverlayArrowBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout arrowLayout,
            @NonNull TextView overlayText,
            @NonNull ImageView upArrow
    ) {
        this.rootView = rootView;
        this.arrowLayout = arrowLayout;
        this.overlayText = overlayText;
        this.upArrow = upArrow;
    }

    @NonNull
    public static OverlayArrowBinding bind(
            @NonNull View rootView
    ) {
        // The root itself is the arrow layout; the cast throws ClassCastException if the root
        // isn't a LinearLayout.
        LinearLayout arrowLayout = (LinearLayout) rootView;
        int id = R.id.overlay_textview;
        TextView overlayText = (TextView) ViewBindings.findChildViewById(
                rootView, id
        );
        if (overlayText != null) {
            // Reassigning id before each lookup is what lets the shared error path below name the
            // view that is actually missing.
            id = R.id.upArrow;
            ImageView upArrow = (ImageView) ViewBindings.findChildViewById(
                    rootView, id
            );
            if (upArrow != null) {
                return new OverlayArrowBinding(
                        (LinearLayout) rootView, arrowLayout, overlayText,
                        upArrow
                );
            }
        }
        String missingId = rootView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
