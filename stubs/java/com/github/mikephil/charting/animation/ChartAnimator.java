// Stand-in for com.github.mikephil.charting.animation.ChartAnimator of MPAndroidChart, which is not
// served here: the animation phases a renderer scales values by (animations end at once here).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
