// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the
// members the report screens call, keeping the values the code sets.
package com.github.mikephil.charting.components;

/** Text drawn in a corner of the chart. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
