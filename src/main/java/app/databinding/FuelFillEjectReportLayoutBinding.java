/*
 * Shows one FuelChartReportData row in text cells and keeps the dirty bits that decide when those
 * cells are redrawn. Setting the data or the title stores the value, sets a dirty bit, notifies
 * the variable id and requests a rebind. executeBindings then reads the stored data and writes
 * seven cells, while tv_report is left to other code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.FuelChartReportData;

/**
 * The data-binding implementation of FuelFillEjectReportBinding for fuel_fill_eject_report_layout:
 * one fuel fill or eject row. It shows the fuel type, the quantity, the fuel level before and
 * after, the start and end times and the address, the order of the Fuel report's headers (the
 * S.No column numbers the rows, so the title is not shown); the location cell (tv_report) is
 * LocationAdapter's, which writes the coordinates link there when the row has coordinates.
 */
public class FuelFillEjectReportLayoutBinding extends FuelFillEjectReportBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_report is listed here by id, at slot 7. The other slots, 0 to 6 and 8, are
        // filled by mapBindings without an entry in this table.
        sViewsWithIds.put(R.id.tv_report, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView startText;
    @NonNull
    private final TextView endText;
    @NonNull
    private final TextView startFuelText;
    @NonNull
    private final TextView endFuelText;
    @NonNull
    private final TextView quantityText;
    @NonNull
    private final TextView addressText;

    // 0x1: fuelChartReportData, 0x2: title, 0x4: invalidateAll.
    private long mDirtyFlags = -1L;

    public FuelFillEjectReportLayoutBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots, 0 to 8, which covers the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FuelFillEjectReportLayoutBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 7 goes to the superclass constructor. The eight views assigned below stay private
        // to this class.
        super(bindingComponent, root, 0, (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        this.startText = (TextView) bindings[2];
        this.startText.setTag(null);
        this.endText = (TextView) bindings[3];
        this.endText.setTag(null);
        this.startFuelText = (TextView) bindings[4];
        this.startFuelText.setTag(null);
        this.endFuelText = (TextView) bindings[5];
        this.endFuelText.setTag(null);
        this.quantityText = (TextView) bindings[6];
        this.quantityText.setTag(null);
        this.addressText = (TextView) bindings[8];
        this.addressText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass writes all seven cells even before any data is
        // set; with no data, each cell is handed null.
        invalidateAll();
    }

    @Override
    public void setFuelChartReportData(@Nullable FuelChartReportData fuelChartReportData) {
        // The value is stored before the flag is raised, so a pass that sees bit 0x1 reads this
        // value.
        this.mFuelChartReportData = fuelChartReportData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids as this class notifies them (notifyPropertyChanged).
        boolean variableSet = true;
        // Any other id returns false and changes nothing. A value of the wrong class for id 1 or
        // id 7 throws ClassCastException in the cast.
        if (1 == variableId) {
            setFuelChartReportData((FuelChartReportData) variable);
        } else if (7 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets its bit afresh and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FuelChartReportData data = mFuelChartReportData;
        String type = null;
        String start = null;
        String end = null;
        String startFuel = null;
        String endFuel = null;
        String quantity = null;
        String address = null;
        // The mask 0x5 covers bit 0x1 and bit 0x4, so new data or invalidateAll redraws the cells.
        // A setTitle call alone sets only 0x2: the flags are cleared and nothing is written.
        if ((dirtyFlags & 0x5L) != 0) {
            // With null data every string stays null, and all seven cells are handed null instead
            // of keeping their old text.
            if (data != null) {
                type = data.getReportType();
                start = data.getStart();
                end = data.getEnd();
                // Each fuel number gets two decimals in the default locale, so 12.5 becomes 12.50.
                // A null number stays null for its cell.
                startFuel = data.getStartFuel() != null ? String.format("%.2f", data.getStartFuel()) : null;
                endFuel = data.getEndFuel() != null ? String.format("%.2f", data.getEndFuel()) : null;
                quantity = data.getQuantity() != null ? String.format("%.2f", data.getQuantity()) : null;
                address = data.getAddress();
            }
            TextViewBindingAdapter.setText(this.typeText, type);
            TextViewBindingAdapter.setText(this.startText, start);
            TextViewBindingAdapter.setText(this.endText, end);
            TextViewBindingAdapter.setText(this.startFuelText, startFuel);
            TextViewBindingAdapter.setText(this.endFuelText, endFuel);
            TextViewBindingAdapter.setText(this.quantityText, quantity);
            TextViewBindingAdapter.setText(this.addressText, address);
        }
    }
}
