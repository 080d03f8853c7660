// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the
// members the report screens call, keeping the values the code sets.
package com.github.mikephil.charting.animation;

/** Easing curves for chart animations. */
public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
