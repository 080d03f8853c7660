// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the
// members the report screens call, keeping the values the code sets.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** The view shown over the selected value of a chart. */
public interface IMarker {
    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);
}
