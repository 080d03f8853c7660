// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the
// members the report screens call, keeping the values the code sets.
package com.github.mikephil.charting.data;

import java.util.List;

/** A bar series. */
public class BarDataSet extends DataSet<BarEntry> implements com.github.mikephil.charting.interfaces.datasets.IBarDataSet {
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setHighLightAlpha(int alpha) {
        this.highLightAlpha = alpha;
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    private List<com.github.mikephil.charting.model.GradientColor> gradientColors;

    /** Colours each bar shades between, by index as the colours are. */
    public void setGradientColors(List<com.github.mikephil.charting.model.GradientColor> gradientColors) {
        this.gradientColors = gradientColors;
    }

    @Override
    public List<com.github.mikephil.charting.model.GradientColor> getGradientColors() {
        return gradientColors;
    }
}
