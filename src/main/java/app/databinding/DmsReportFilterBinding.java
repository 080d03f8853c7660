/*
 * Resolves the fifteen child views of a DMS report filter layout that the caller has already
 * inflated. bind walks the IDS table in order, looks each id up under the root and stops at the
 * first absent one. The filled array then goes to the private constructor, which casts each slot
 * to its field's widget class by position, and nothing changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of dms_report_filter_view, the DMS report filter: date and time from/to, one check box
 * per DMS event and "select all", cancel and submit.
 */
public final class DmsReportFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull public final CheckBox cbDrowsiness;
    @NonNull public final CheckBox cbDistraction;
    @NonNull public final CheckBox cbYawning;
    @NonNull public final CheckBox cbPhone;
    @NonNull public final CheckBox cbSmoking;
    @NonNull public final CheckBox cbDriverAbsence;
    @NonNull public final CheckBox cbCameraBlocking;
    @NonNull public final CheckBox cbSelectAll;
    @NonNull public final TextView filterDateFromTime;
    @NonNull public final TextView filterDateToTime;
    @NonNull public final ImageView filterReportCancel;
    @NonNull public final ImageView submit;
    @NonNull public final TextView tvFrom;
    @NonNull public final TextView tvTo;
    @NonNull public final TextView tvTitle;

    /**
     * Slot i of v must hold the view found for IDS[i]; a view of the wrong class under the right
     * id throws ClassCastException here.
     */
    private DmsReportFilterBinding(@NonNull RelativeLayout rootView, View[] v) {
        this.rootView = rootView;
        cbDrowsiness = (CheckBox) v[0];
        cbDistraction = (CheckBox) v[1];
        cbYawning = (CheckBox) v[2];
        cbPhone = (CheckBox) v[3];
        cbSmoking = (CheckBox) v[4];
        cbDriverAbsence = (CheckBox) v[5];
        cbCameraBlocking = (CheckBox) v[6];
        cbSelectAll = (CheckBox) v[7];
        filterDateFromTime = (TextView) v[8];
        filterDateToTime = (TextView) v[9];
        filterReportCancel = (ImageView) v[10];
        submit = (ImageView) v[11];
        tvFrom = (TextView) v[12];
        tvTo = (TextView) v[13];
        tvTitle = (TextView) v[14];
    }

    /**
     * The position of each id is the index the constructor reads, so entries must move together
     * with the casts there.
     */
    private static final int[] IDS = {R.id.cb_drowsiness, R.id.cb_distraction, R.id.cb_yawning, R.id.cb_phone,
            R.id.cb_smoking, R.id.cb_driver_absence, R.id.cb_camera_blocking, R.id.cb_select_all,
            R.id.filter_date_from_time, R.id.filter_date_to_time, R.id.filter_report_cancel, R.id.submit,
            R.id.tv_from, R.id.tv_to, R.id.tv_title};

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DmsReportFilterBinding bind(@NonNull View rootView) {
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
            // For example, if cb_yawning is absent, the loop stops at i = 2 and the message
            // carries that id's full resource name; later ids are never looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(IDS[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only when every slot is filled; the root must be a RelativeLayout or the cast
        // throws.
        return new DmsReportFilterBinding((RelativeLayout) rootView, views);
    }
}
