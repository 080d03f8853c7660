/*
 * Binds the views of a filter dialog layout into one object of typed, final references, so callers
 * don't repeat lookups. The static bind method looks up thirteen children of the given root by
 * resource id, in a fixed order. It stops at the first one it cannot find and throws. Only when
 * all thirteen are present does it call the private constructor, which just stores them. The root
 * itself is kept privately and returned by getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rytmap.gps.R;

import androidx.viewbinding.ViewBindings;

public final class FilterDialogBinding {

    /**
     * Root view passed to bind, cast to RelativeLayout; unlike the child fields it is exposed only
     * through getRoot.
     */
    private final RelativeLayout rootLayout;
    public final LinearLayout buttonLayout;
    public final TextView dateFromTime;
    public final TextView dateToTime;
    public final ImageView reportCancel;
    public final TextView title;
    public final LinearLayout titleLayout;
    public final TextView fromLayout;
    public final TextView toLayout;
    public final ImageView middleIcon;
    public final RelativeLayout topLayout;
    public final ImageView submitButton;
    public final TextView fromText;
    public final TextView toText;

    /**
     * Only bind calls this, after every argument has been checked non-null, so each field holds a
     * non-null view found under the same root.
     */
    private FilterDialogBinding(RelativeLayout rootView, LinearLayout buttonLayout,
                                TextView dateFromTime, TextView dateToTime, ImageView reportCancel,
                                TextView title, LinearLayout titleLayout,
                                TextView fromLayout, TextView toLayout, ImageView middleIcon,
                                RelativeLayout topLayout, ImageView submitButton, TextView fromText,
                                TextView toText) {
        this.rootLayout = rootView;
        this.buttonLayout = buttonLayout;
        this.dateFromTime = dateFromTime;
        this.dateToTime = dateToTime;
        this.reportCancel = reportCancel;
        this.title = title;
        this.titleLayout = titleLayout;
        this.fromLayout = fromLayout;
        this.toLayout = toLayout;
        this.middleIcon = middleIcon;
        this.topLayout = topLayout;
        this.submitButton = submitButton;
        this.fromText = fromText;
        this.toText = toText;
    }

    public static FilterDialogBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing rather than the last one found.
        int id;
        // Labeled block: any failed lookup breaks out to the error path below, and the only way to
        // leave the block normally is the return at its end.
        missingId: {
            id = R.id.filter_button_layout;
            // findChildViewById returns null when no child under the root has this id; the cast
            // expects a LinearLayout, so a view of another type raises ClassCastException instead
            // of the missing-view error.
            LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.filter_date_from_time;
            TextView dateFromTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateFromTime == null) {
                break missingId;
            }

            id = R.id.filter_date_to_time;
            TextView dateToTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateToTime == null) {
                break missingId;
            }

            id = R.id.filter_report_cancel;
            ImageView reportCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (reportCancel == null) {
                break missingId;
            }

            id = R.id.filter_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.filter_title_layout;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.ll_from;
            // ll_from and ll_to are cast to TextView, so in the layout those ids must sit on text
            // views.
            TextView fromLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromLayout == null) {
                break missingId;
            }

            id = R.id.ll_to;
            TextView toLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toLayout == null) {
                break missingId;
            }

            id = R.id.middle;
            ImageView middleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (middleIcon == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.submit;
            ImageView submitButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView fromText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fromText == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView toText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root is cast to
            // RelativeLayout, so binding a root of another type fails here with
            // ClassCastException.
            return new FilterDialogBinding((RelativeLayout) rootView, buttonLayout, dateFromTime,
                    dateToTime, reportCancel, title, titleLayout, fromLayout, toLayout, middleIcon,
                    topLayout, submitButton, fromText, toText);
        }
        // Turns the numeric id of the failed lookup into its full resource name for the message;
        // getResourceName throws Resources.NotFoundException if the resources don't know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so a layout lacking any required id
        // fails at bind time rather than at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
