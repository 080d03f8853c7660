// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the
// members the report screens call, keeping the values the code sets.
package com.github.mikephil.charting.components;

/** Where and how the chart lists its series or slices. */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private boolean wordWrapEnabled;
    private float maxSizePercent = 0.95f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        this.horizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        this.verticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setOrientation(LegendOrientation value) {
        this.orientation = value;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setDrawInside(boolean value) {
        this.drawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setMaxSizePercent(float maxSize) {
        this.maxSizePercent = maxSize;
    }

    public float getMaxSizePercent() {
        return maxSizePercent;
    }

    private java.util.List<LegendEntry> customEntries;

    /** Shows these entries instead of ones built from the chart's data. */
    public void setCustom(java.util.List<LegendEntry> entries) {
        this.customEntries = entries;
    }

    /**
     * Returns null until setCustom is called, unlike MPAndroidChart, whose legend builds its
     * entries from the chart data when no custom list is set.
     */
    public java.util.List<LegendEntry> getEntries() {
        return customEntries;
    }
}
