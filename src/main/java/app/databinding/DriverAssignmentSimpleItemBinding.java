/*
 * Fills one report row: inflate builds the row and resolves its six text views, setLabel writes
 * the row number, and setModel copies the driver fields from a report model or clears them all
 * when the model is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;
import com.rytmap.gps.R;

/**
 * Binding of driver_assignment_simple_item, one row of the driver assignment report: the row
 * number, then the driver, phone, assigned by, from and to of the assignment.
 */
public final class DriverAssignmentSimpleItemBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvSno;
    @NonNull
    public final TextView tvDriverName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvAssignedBy;
    @NonNull
    public final TextView tvAdded;
    @NonNull
    public final TextView tvEnded;

    /**
     * The six views are looked up without a null check, so the layout must contain each of these
     * ids for the setters to work.
     */
    private DriverAssignmentSimpleItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvSno = rootView.findViewById(R.id.tv_sno);
        this.tvDriverName = rootView.findViewById(R.id.tv_driver_name);
        this.tvPhone = rootView.findViewById(R.id.tv_phone);
        this.tvAssignedBy = rootView.findViewById(R.id.tv_assigned_by);
        this.tvAdded = rootView.findViewById(R.id.tv_added);
        this.tvEnded = rootView.findViewById(R.id.tv_ended);
    }

    @NonNull
    public static DriverAssignmentSimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from returning the parent, so root is the row's own
        // LinearLayout; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.driver_assignment_simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DriverAssignmentSimpleItemBinding((LinearLayout) root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public void setLabel(@Nullable String label) {
        tvSno.setText(label);
    }

    /**
     * Each view is set on its own, so one call fills the whole row; calling with null writes null
     * to all five views rather than keeping their previous text.
     */
    public void setModel(@Nullable DriverAssignmentReportResponseModel model) {
        tvDriverName.setText(model == null ? null : model.getDriverName());
        tvPhone.setText(model == null ? null : model.getPhoneNumber());
        tvAssignedBy.setText(model == null ? null : model.getAssignedBy());
        tvAdded.setText(model == null ? null : model.getAdded());
        tvEnded.setText(model == null ? null : model.getEnded());
    }
}
