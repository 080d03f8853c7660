/*
 * Builds a custom toast view on each call: a vertical layout with a bold title line over a smaller
 * message line, both white, on a rounded background whose colour colorOf picks from the message
 * type. Sizes are given in dp and scaled by the screen density, and the layout is handed to a
 * Toast placed by the given gravity with a vertical offset.
 */
package toast;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a coloured toast with a title line and a message line (ReportUtils.showToast).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * @param duration milliseconds; up to 2000 gives a short toast, more a long one
     * @param font     typeface of both lines, or null for the default
     */
    public static void show(Activity activity, String title, String message, MessageType type,
                            int gravity, long duration, Typeface font) {
        // Density converts dp to pixels; at density 2.0 the padding is 24 px, the corner radius 16
        // px and the vertical offset 96 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(colorOf(type));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(15f);
        // With a null font, the style-taking setTypeface still gives a bold default typeface,
        // while the message line below keeps its default typeface when font is null.
        titleView.setTypeface(font, Typeface.BOLD);
        layout.addView(titleView);

        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(13f);
        if (font != null) {
            messageView.setTypeface(font);
        }
        layout.addView(messageView);

        Toast toast = new Toast(activity.getApplicationContext());
        // Toast offers only two lengths, so the millisecond value is bucketed: 2000 gives
        // LENGTH_SHORT and 2001 gives LENGTH_LONG.
        toast.setDuration(duration > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, (int) (48 * density));
        toast.setView(layout);
        toast.show();
    }

    private static int colorOf(MessageType type) {
        switch (type) {
            case SUCCESS:
                return Color.rgb(0x2E, 0x7D, 0x32);
            case ERROR:
                return Color.rgb(0xC6, 0x28, 0x28);
            case WARNING:
                return Color.rgb(0xEF, 0x6C, 0x00);
            default:
                return Color.rgb(0x15, 0x65, 0xC0);
        }
    }
}
