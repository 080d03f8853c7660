/*
 * Shows a rounded text bubble inside a root layout, lined up with the anchor view's left edge and
 * placed either above or below it. TooltipBuilder collects the required context, anchor, root,
 * message and position plus an optional colour and padding, and build copies them into a Tooltip
 * whose settings never change. The only mutable state is the shown bubble: show creates and adds
 * it once, dismiss removes it, and isShown reports whether one is attached.
 */
package tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A text bubble shown in a root layout next to an anchor view (ReportUtils.showTooltip builds
 * one with TooltipBuilder; a TooltipCallback shows it with show()).
 */
public final class Tooltip {
    /**
     * Any position other than POSITION_ABOVE, not only POSITION_BELOW, places the bubble under the
     * anchor.
     */
    public static final int POSITION_ABOVE = 0;
    public static final int POSITION_BELOW = 1;

    private final Context context;
    private final View anchorView;
    private final ViewGroup rootView;
    private final CharSequence message;
    private final int position;
    private final int backgroundColor;
    private final int padding;
    /**
     * Null until show adds a bubble and again after dismiss, so a show after dismiss builds a
     * fresh bubble.
     */
    private View shownView;

    private Tooltip(TooltipBuilder builder) {
        this.context = builder.context;
        this.anchorView = builder.anchorView;
        this.rootView = builder.rootView;
        this.message = builder.message;
        this.position = builder.position;
        this.backgroundColor = builder.backgroundColor;
        this.padding = builder.padding;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public CharSequence getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Adds the bubble to the root layout, above or below the anchor, and returns it. A second call
     * returns the bubble already shown.
     */
    public View show() {
        if (shownView != null) {
            return shownView;
        }
        TextView bubble = new TextView(context);
        bubble.setText(message);
        bubble.setTextColor(Color.WHITE);
        bubble.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        bubble.setBackground(background);
        rootView.addView(bubble, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int[] anchorLocation = new int[2];
        int[] rootLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        rootView.getLocationInWindow(rootLocation);
        // The bubble has not been laid out yet, so it is measured here to know its height before
        // placing it above the anchor.
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Window coordinates of both views are subtracted to get the anchor's offset inside the
        // root, which is the bubble's parent; for example, an anchor at y 500 and a root at y 100
        // give y 400.
        float x = anchorLocation[0] - rootLocation[0];
        float y = anchorLocation[1] - rootLocation[1];
        bubble.setX(x);
        // Continuing the example, a 60 px tall bubble goes at y 340 when above, and at y 448 under
        // a 48 px anchor when below.
        bubble.setY(position == POSITION_ABOVE ? y - bubble.getMeasuredHeight() : y + anchorView.getHeight());
        shownView = bubble;
        return bubble;
    }

    /** Removes the bubble from the root layout, if shown. */
    public void dismiss() {
        if (shownView != null) {
            rootView.removeView(shownView);
            shownView = null;
        }
    }

    public boolean isShown() {
        return shownView != null;
    }

    public static final class TooltipBuilder {
        private final Context context;
        private final View anchorView;
        private final ViewGroup rootView;
        private final CharSequence message;
        private int position;
        private int backgroundColor = Color.DKGRAY;
        /**
         * Padding stays 0 unless setPadding is called; it is applied in pixels on all four sides.
         */
        private int padding;

        public TooltipBuilder(Context context, View anchorView, ViewGroup rootView,
                              CharSequence message, int position) {
            this.context = context;
            this.anchorView = anchorView;
            this.rootView = rootView;
            this.message = message;
            this.position = position;
        }

        public TooltipBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public TooltipBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public TooltipBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
