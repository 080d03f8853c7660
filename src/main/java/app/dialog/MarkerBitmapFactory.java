/*
 * Turns a bound marker layout into a bitmap showing a given number. bind must run first with a
 * view group holding the number text and marker image. createMarkerBitmap then sets the text,
 * measures the layout without limits, lays it out at its measured size and draws it onto a
 * transparent bitmap.
 */
package app.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rytmap.gps.R;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerBitmapFactory {
    private TextView numberView;
    private ViewGroup root;
    private ImageView markerView;

    private Bitmap renderBitmap() {
        // An UNSPECIFIED spec lets the layout take its content size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ViewGroup viewGroup = this.root;
        if (viewGroup != null) {
            viewGroup.measure(spec, spec);
        }
        ViewGroup viewGroup2 = this.root;
        int w = viewGroup2 != null ? viewGroup2.getMeasuredWidth() : 0;
        ViewGroup viewGroup3 = this.root;
        int h = viewGroup3 != null ? viewGroup3.getMeasuredHeight() : 0;
        ViewGroup viewGroup4 = this.root;
        if (viewGroup4 != null) {
            viewGroup4.layout(0, 0, w, h);
        }

        // With no root bound, width and height are 0, and Bitmap.createBitmap throws for a zero
        // size.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Clears every pixel to transparent so only the drawn views show.
        bitmap.eraseColor(0);

        Canvas canvas = new Canvas(bitmap);
        ViewGroup viewGroup5 = this.root;
        if (viewGroup5 != null) {
            viewGroup5.draw(canvas);
        }
        return bitmap;
    }

    public final Bitmap createMarkerBitmap(CharSequence str) {
        TextView textView = this.numberView;
        if (textView != null) {
            textView.setText(str);
        }

        return renderBitmap();
    }

    public final void bind(ViewGroup viewGroup) {
        this.root = viewGroup;
        TextView textView = viewGroup != null ? (TextView) viewGroup.findViewById(R.id.tv_number) : null;
        // Throws if the group is null or lacks the number view, so a failed bind leaves numberView
        // unset.
        Intrinsics.checkNotNull(textView);
        this.numberView = textView;
        View viewGroup2 = viewGroup.findViewById(R.id.iv_marker);
        Intrinsics.checkNotNull(viewGroup2);
        this.markerView = (ImageView) viewGroup2;
    }
}
