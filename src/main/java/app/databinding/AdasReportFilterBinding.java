/*
 * Maps the views of a filter layout onto typed final fields under a RelativeLayout root. The
 * children are ten CheckBoxes, seven TextViews, three LinearLayouts, three ImageViews and an inner
 * RelativeLayout. There is no inflate method, so the caller inflates the layout elsewhere and
 * passes its root to bind. bind resolves each child by ID in a fixed order and gives up at the
 * first missing one with an exception naming it. Otherwise it hands all twenty-four children plus
 * the root to the private constructor in one call. Once built, the object only stores references;
 * reading or changing the widgets is left to whoever holds it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are public final and set only by the constructor, so a binding keeps pointing at the same
 * widgets; a newly inflated tree needs a new bind call.
 */
public final class AdasReportFilterBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbCameraBlocking;

    @NonNull
    public final CheckBox cbErrorCode;

    @NonNull
    public final CheckBox cbFrdColli;

    @NonNull
    public final CheckBox cbFrdProxi;

    @NonNull
    public final CheckBox cbLdwLeft;

    @NonNull
    public final CheckBox cbLdwRight;

    @NonNull
    public final CheckBox cbLowVisibility;

    @NonNull
    public final CheckBox cbPedesColli;

    @NonNull
    public final CheckBox cbSda;

    /**
     * Looked up like the other nine CheckBoxes; nothing in this binding links it to them, so any
     * select-all behaviour has to be wired by the code that uses the binding.
     */
    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final LinearLayout filterButtonLayout;

    @NonNull
    public final TextView filterDateFromTime;

    @NonNull
    public final TextView filterDateToTime;

    @NonNull
    public final ImageView filterReportCancel;

    @NonNull
    public final LinearLayout filterTitleLayout;

    @NonNull
    public final LinearLayout llCb;

    /**
     * The cast in bind requires the view with ID ll_from to be a TextView or a subclass of one;
     * the same holds for llTo below.
     */
    @NonNull
    public final TextView llFrom;

    @NonNull
    public final TextView llTo;

    @NonNull
    public final ImageView middle;

    /**
     * A RelativeLayout found inside the root, distinct from rootView, which only getRoot exposes.
     */
    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final ImageView submit;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTo;

    /**
     * Arguments must follow this order, which matches the field declarations; many neighbours
     * share a type (ten CheckBoxes, several TextViews), so a swapped pair still compiles and
     * silently binds the wrong widget to a field.
     */
    private AdasReportFilterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCameraBlocking,
            @NonNull CheckBox cbErrorCode, @NonNull CheckBox cbFrdColli, @NonNull CheckBox cbFrdProxi,
            @NonNull CheckBox cbLdwLeft, @NonNull CheckBox cbLdwRight,
            @NonNull CheckBox cbLowVisibility, @NonNull CheckBox cbPedesColli, @NonNull CheckBox cbSda,
            @NonNull CheckBox cbSelectAll, @NonNull LinearLayout filterButtonLayout,
            @NonNull TextView filterDateFromTime, @NonNull TextView filterDateToTime,
            @NonNull ImageView filterReportCancel, @NonNull LinearLayout filterTitleLayout,
            @NonNull LinearLayout llCb, @NonNull TextView llFrom, @NonNull TextView llTo,
            @NonNull ImageView middle, @NonNull RelativeLayout rlTop, @NonNull ImageView submit,
            @NonNull TextView tvFrom, @NonNull TextView tvTitle, @NonNull TextView tvTo) {
        this.rootView = rootView;
        this.cbCameraBlocking = cbCameraBlocking;
        this.cbErrorCode = cbErrorCode;
        this.cbFrdColli = cbFrdColli;
        this.cbFrdProxi = cbFrdProxi;
        this.cbLdwLeft = cbLdwLeft;
        this.cbLdwRight = cbLdwRight;
        this.cbLowVisibility = cbLowVisibility;
        this.cbPedesColli = cbPedesColli;
        this.cbSda = cbSda;
        this.cbSelectAll = cbSelectAll;
        this.filterButtonLayout = filterButtonLayout;
        this.filterDateFromTime = filterDateFromTime;
        this.filterDateToTime = filterDateToTime;
        this.filterReportCancel = filterReportCancel;
        this.filterTitleLayout = filterTitleLayout;
        this.llCb = llCb;
        this.llFrom = llFrom;
        this.llTo = llTo;
        this.middle = middle;
        this.rlTop = rlTop;
        this.submit = submit;
        this.tvFrom = tvFrom;
        this.tvTitle = tvTitle;
        this.tvTo = tvTo;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind, typed as RelativeLayout by the cast made
        // there.
        return rootView;
    }

    /**
     * Only checks that each expected child ID can be found under rootView; no layout ID is
     * compared, so any tree that has all twenty-four IDs with matching widget types is accepted.
     */
    @NonNull
    public static AdasReportFilterBinding bind(@NonNull View rootView) {
        int id;
        // The order of the lookups decides which ID gets reported. For example, if cb_frd_proxi is
        // absent, the first three lookups succeed and id is left at R.id.cb_frd_proxi. The break
        // then skips every later lookup, so the message names that ID even if views further down
        // are missing too.
        missingId: {
            id = R.id.cb_camera_blocking;
            // Each result is cast before its null check. A null passes the cast, but a view of the
            // wrong class throws ClassCastException at once instead of reaching the missing-ID
            // path.
            CheckBox cbCameraBlocking = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbCameraBlocking == null) {
                break missingId;
            }

            id = R.id.cb_error_code;
            CheckBox cbErrorCode = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbErrorCode == null) {
                break missingId;
            }

            id = R.id.cb_frd_colli;
            CheckBox cbFrdColli = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbFrdColli == null) {
                break missingId;
            }

            id = R.id.cb_frd_proxi;
            CheckBox cbFrdProxi = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbFrdProxi == null) {
                break missingId;
            }

            id = R.id.cb_ldw_left;
            CheckBox cbLdwLeft = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbLdwLeft == null) {
                break missingId;
            }

            id = R.id.cb_ldw_right;
            CheckBox cbLdwRight = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbLdwRight == null) {
                break missingId;
            }

            id = R.id.cb_low_visibility;
            CheckBox cbLowVisibility = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbLowVisibility == null) {
                break missingId;
            }

            id = R.id.cb_pedes_colli;
            CheckBox cbPedesColli = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbPedesColli == null) {
                break missingId;
            }

            id = R.id.cb_sda;
            CheckBox cbSda = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSda == null) {
                break missingId;
            }

            id = R.id.cb_select_all;
            CheckBox cbSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.filter_button_layout;
            LinearLayout filterButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterButtonLayout == null) {
                break missingId;
            }

            id = R.id.filter_date_from_time;
            TextView filterDateFromTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterDateFromTime == null) {
                break missingId;
            }

            id = R.id.filter_date_to_time;
            TextView filterDateToTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (filterDateToTime == null) {
                break missingId;
            }

            id = R.id.filter_report_cancel;
            ImageView filterReportCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (filterReportCancel == null) {
                break missingId;
            }

            id = R.id.filter_title_layout;
            LinearLayout filterTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterTitleLayout == null) {
                break missingId;
            }

            id = R.id.ll_cb;
            LinearLayout llCb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCb == null) {
                break missingId;
            }

            id = R.id.ll_from;
            TextView llFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (llFrom == null) {
                break missingId;
            }

            id = R.id.ll_to;
            TextView llTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (llTo == null) {
                break missingId;
            }

            id = R.id.middle;
            ImageView middle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.submit;
            ImageView submit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups succeed; the root cast additionally
            // requires rootView to be a RelativeLayout.
            return new AdasReportFilterBinding((RelativeLayout) rootView, cbCameraBlocking,
                    cbErrorCode, cbFrdColli, cbFrdProxi, cbLdwLeft, cbLdwRight, cbLowVisibility,
                    cbPedesColli, cbSda, cbSelectAll, filterButtonLayout, filterDateFromTime,
                    filterDateToTime, filterReportCancel, filterTitleLayout, llCb, llFrom, llTo,
                    middle, rlTop, submit, tvFrom, tvTitle, tvTo);
        }
        // id still holds the ID whose lookup failed, because each step assigns id before searching
        // and nothing after the break changes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
