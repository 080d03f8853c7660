/*
 * Shows the value of a selected chart entry in the tv_item text view. For PieEntry entries in percent
 * mode, the text is the entry's label, then its value times 100 divided by maxValue, with at most one
 * decimal place and a dot in colorValue drawn to its left. Without percent mode the raw value is
 * shown, and for BarEntry entries the y value. Exceptions on the PieEntry path are printed, and
 * super.refreshContent always runs last.
 */
package app.dashboard.filter;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.icu.text.DecimalFormat;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.AdasDmsDTO;

import java.util.Iterator;
import java.util.Objects;

import com.github.mikephil.charting.data.PieEntry;

public final class PieChartMarkerView extends com.github.mikephil.charting.components.MarkerView {
    /**
     * Can be null if the layout lacks tv_item; every use checks it first.
     */
    private TextView label;
    private final boolean showPercent;
    /**
     * The divisor for percentages; a null value counts as 0.
     */
    private final Integer maxValue;
    private final int colorValue;

    public PieChartMarkerView(Context context, int layoutResource, boolean showPercent, Integer maxValue, int colorValue) {
        super(context, layoutResource);
        label = this.findViewById(R.id.tv_item);
        this.showPercent = showPercent;
        this.maxValue = maxValue;
        this.colorValue = colorValue;
    }

    @Override
    public void refreshContent(@NonNull com.github.mikephil.charting.data.Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
        // Every call logs the entry as JSON under the REF_LOG tag, and PieEntry entries also log their
        // label.
        Log.i("REF_LOG", new Gson().toJson(entry));
        if (entry instanceof PieEntry) {
            String keyData = ((PieEntry) entry).getLabel();
            Log.i("REF_LOG", keyData);
            try {
                if (showPercent) {
                    Iterator iterator = AdasDmsPalette.INSTANCE.getHarshEventItems().iterator();

                    while (iterator.hasNext()) {
                        AdasDmsDTO e = (AdasDmsDTO) iterator.next();
                        String title = e.getTitle();
                        if (Objects.equals(title, keyData)) {
                            break;
                        }
                    }

                    // Example: a value of 1 with maxValue 3 gives 100 / 3 = 33.33…, which the "#.#"
                    // pattern formats as "33.3", so the text reads " key : 33.3%".
                    float yy = ((PieEntry) entry).getValue() * (float) 100;
                    var yPer = yy / (float)(maxValue != null ? maxValue : 0);
                    TextView textView = this.label;
                    if (textView != null) {
                        ShapeDrawable dot = this.createDot(colorValue);
                        TextView labelView = this.label;
                        if (labelView != null) {
                            labelView.setCompoundDrawablesWithIntrinsicBounds(dot, null, null, null);
                        }

                        textView.setText(" " + keyData + " : " + (new DecimalFormat("#.#")).format(yPer) + '%');
                    }
                } else {
                    TextView textView = this.label;
                    if (textView != null) {
                        textView.setText(String.valueOf(((PieEntry) entry).getValue()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (entry instanceof com.github.mikephil.charting.data.BarEntry) {
            TextView textView = this.label;
            if (textView != null) {
                textView.setText(String.valueOf(((com.github.mikephil.charting.data.BarEntry) entry).getY()));
            }
        }
        super.refreshContent(entry, highlight);
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {
        // For a 200 by 80 view this returns (-100, -80): half the width to the left and the full
        // height upward.
        return new com.github.mikephil.charting.utils.MPPointF(-(this.getWidth() / 2.0F), -(float) this.getHeight());
    }

    /**
     * Makes a 10 by 10 oval filled with the given colour, which is placed at the label's left.
     */
    private ShapeDrawable createDot(int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.setIntrinsicWidth(10);
        shapeDrawable.setIntrinsicHeight(10);
        return shapeDrawable;
    }
}
