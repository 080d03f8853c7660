/*
 * Binds a date-filter panel by finding nine required child views under a RelativeLayout root and
 * keeping them in final fields. bind checks each id in a fixed order and stops at the first one
 * that is absent. It then throws a NullPointerException whose message holds that id's resource
 * name. The constructor is private, so instances come only from bind, and getRoot hands back the
 * root that bind cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rytmap.gps.R;

import androidx.viewbinding.ViewBindings;

public final class DateFilterBinding {
    /**
     * Private and reachable only through getRoot; it is the same object bind was given.
     */
    private final RelativeLayout rootView;

    public final LinearLayout filterButtonLayout;

    public final TextView dateFrom;

    /**
     * Bound to R.id.filter_location_cancel, and okButton to R.id.filter_location_ok, not to ids
     * named after these fields.
     */
    public final ImageView cancelButton;

    public final ImageView okButton;

    public final TextView title;

    public final LinearLayout titleLayout;

    public final LinearLayout dateTimeLayout;

    public final TextView date;

    public final TextView time;

    /**
     * Arguments are positional and several share a type, so swapping two TextViews or two
     * LinearLayouts still compiles but silently mislabels the fields.
     */
    private DateFilterBinding(RelativeLayout paramRelativeLayout, LinearLayout paramLinearLayout1, TextView paramTextView1, ImageView paramImageView1, ImageView paramImageView2, TextView paramTextView2, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, TextView paramTextView3, TextView paramTextView4) {
        this.rootView = paramRelativeLayout;
        this.filterButtonLayout = paramLinearLayout1;
        this.dateFrom = paramTextView1;
        this.cancelButton = paramImageView1;
        this.okButton = paramImageView2;
        this.title = paramTextView2;
        this.titleLayout = paramLinearLayout2;
        this.dateTimeLayout = paramLinearLayout3;
        this.date = paramTextView3;
        this.time = paramTextView4;
    }

    public static DateFilterBinding bind(View paramView) {
        ImageView imageView1;
        LinearLayout linearLayout1;
        LinearLayout linearLayout2;
        TextView textView1;
        ImageView imageView2;
        TextView textView2;
        LinearLayout linearLayout3;
        TextView textView3;
        // i always holds the id being looked up, so when a check fails the throw at the end can
        // name exactly that id.
        int i = R.id.filter_button_layout;
        // A view that exists under an id but has another type fails this cast with
        // ClassCastException, not with the missing-view message.
        linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(paramView, i);
        if (linearLayout3 != null) {
            i = R.id.filter_date_from;
            textView3 = (TextView)ViewBindings.findChildViewById(paramView, i);
            if (textView3 != null) {
                i = R.id.filter_location_cancel;
                imageView2 = (ImageView)ViewBindings.findChildViewById(paramView, i);
                if (imageView2 != null) {
                    i = R.id.filter_location_ok;
                    imageView1 = (ImageView)ViewBindings.findChildViewById(paramView, i);
                    if (imageView1 != null) {
                        i = R.id.filter_title;
                        textView2 = (TextView)ViewBindings.findChildViewById(paramView, i);
                        if (textView2 != null) {
                            i = R.id.filter_title_layout;
                            linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(paramView, i);
                            if (linearLayout2 != null) {
                                i = R.id.rl_date_time;
                                linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(paramView, i);
                                if (linearLayout1 != null) {
                                    TextView textView4;
                                    i = R.id.tv_date;
                                    textView4 = (TextView)ViewBindings.findChildViewById(paramView, i);
                                    if (textView4 != null) {
                                        i = R.id.tv_time;
                                        textView1 = (TextView)ViewBindings.findChildViewById(paramView, i);
                                        // Reached only when all nine lookups found a view; the
                                        // root is cast to RelativeLayout last, after every lookup
                                        // has succeeded.
                                        if (textView1 != null)
                                            return new DateFilterBinding((RelativeLayout)paramView, linearLayout3, textView3, imageView2, imageView1, textView2, linearLayout2, linearLayout1, textView4, textView1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.rl_date_time is absent, i still equals it, so the message names that
        // id, and tv_date and tv_time are never searched.
        String str = paramView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
