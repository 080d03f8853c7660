/*
 * Base table adapter that supplies view holders and header binding for a report grid made of a
 * corner view, column headers, row headers and cells. The table framework calls the onCreate
 * methods, which inflate one layout per area and wrap it in a holder that looks up its binding
 * once. It then calls onBindRowHeaderViewHolder and onBindColumnHeaderViewHolder, which cast the
 * untyped item and write its data as text. Every area reports the single view type 0, so the
 * holders within one area are interchangeable. Cell binding is left to subclasses, and a cell
 * click can reach getListeners only after bindListeners or setListeners has stored a listener.
 */
package app.fuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.RowHeader;

import app.databinding.CellDataBinding;
import app.databinding.ColumnHeaderBinding;
import app.databinding.RowHeaderBinding;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class FuelReportTableAdapter extends AbstractTableAdapter {

    public interface CellClickListener {
        void onCellClick(int position);
    }

    /**
     * The binding is resolved once when the holder is built, so rebinding a recycled holder only
     * updates its text, colours and listeners.
     */
    public final class CellViewHolder extends AbstractViewHolder {
        private CellDataBinding binding;

        public CellViewHolder(View view) {
            super(view);
            binding = CellDataBinding.bind(view);
        }

        public final CellDataBinding getBinding() {
            return binding;
        }
    }

    public final class ColumnHeaderViewHolder extends AbstractViewHolder {
        private ColumnHeaderBinding binding;

        public ColumnHeaderViewHolder(View view) {
            super(view);
            binding = ColumnHeaderBinding.bind(view);
        }

        public final ColumnHeaderBinding getBinding() {
            return binding;
        }
    }

    public final class RowHeaderViewHolder extends AbstractViewHolder {
        private RowHeaderBinding binding;

        public RowHeaderViewHolder(View view) {
            super(view);
            binding = RowHeaderBinding.bind(view);
        }

        public final RowHeaderBinding getBinding() {
            return binding;
        }
    }

    public FuelReportTableAdapter(Context context) {
        super();
        // The context is kept so that subclasses can resolve colours through getContext. Layouts
        // are inflated from the parent's context instead.
        this.context = context;
    }

    private Context context;

    /**
     * Stays null until bindListeners or setListeners runs, and getListeners will not hand out the
     * null value.
     */
    public CellClickListener listeners;

    /**
     * While the field is unset, the Intrinsics helper is called with the property name. The null
     * return after it is reached only if that helper returns normally.
     */
    public final CellClickListener getListeners() {
        CellClickListener cellClickListener = this.listeners;
        if (cellClickListener != null) {
            return cellClickListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listeners");
        return null;
    }

    public void bindColumnHeader(@NonNull AbstractViewHolder recyclerHolder, @Nullable ColumnHeader header, int i2) {
        // The holder is cast to ColumnHeaderViewHolder, so it must come from
        // onCreateColumnHeaderViewHolder. A null header shows as the text null, because string
        // concatenation turns the null value into that word.
        Intrinsics.checkNotNullParameter(recyclerHolder, "holder");
        ((ColumnHeaderViewHolder) recyclerHolder).getBinding().columnHeaderText.setText("" + (header != null ? header.getmData() : null));
    }

    public void bindRowHeader(@NonNull AbstractViewHolder recyclerHolder, @Nullable RowHeader header, int i2) {
        // Row headers follow the same rule: a null header shows as null, and a holder of another
        // class throws ClassCastException.
        Intrinsics.checkNotNullParameter(recyclerHolder, "holder");
        ((RowHeaderViewHolder) recyclerHolder).getBinding().rowHeaderTextView.setText("" + (header != null ? header.getmData() : null));
    }

    public final Context getContext() {
        return this.context;
    }

    public final void bindListeners(@NonNull CellClickListener cellClickListener) {
        Intrinsics.checkNotNullParameter(cellClickListener, "listeners");
        setListeners(cellClickListener);
    }

    public final void setListeners(CellClickListener cellClickListener) {
        Intrinsics.checkNotNullParameter(cellClickListener, "<set-?>");
        this.listeners = cellClickListener;
    }

    /**
     * Every cell has view type 0, so onCreateCellViewHolder never needs its type argument.
     */
    @Override
    public int getCellItemViewType(int i2) {
        return 0;
    }

    @NonNull
    @Override
    public View onCreateCornerView(@NonNull ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view is inflated with attachToRoot set to false so that the table adds the corner
        // view itself, while the parent's layout parameters still apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fuel_char_repot_table_view_corner_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …er_layout, parent, false)");
        return inflate;
    }

    @Override
    public int getColumnHeaderItemViewType(int i2) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int i2) {
        return 0;
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fuel_report_table_view_cell, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CellViewHolder(view);
    }

    @Override
    public void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder recyclerHolder, @Nullable Object obj, int i2) {
        // The table's untyped item is cast to RowHeader. An item of another type throws
        // ClassCastException here, while null passes through to be shown as text.
        bindRowHeader(recyclerHolder, (RowHeader) obj, i2);
    }

    @Override
    public void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder recyclerHolder, @Nullable Object obj, int i2) {
        bindColumnHeader(recyclerHolder, (ColumnHeader) obj, i2);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fuel_report_table_view_column_header, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ColumnHeaderViewHolder(view);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fuel_report_table_row_header, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RowHeaderViewHolder(view);
    }
}
