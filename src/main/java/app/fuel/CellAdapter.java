/*
 * Binds the cells of the report grid. Every cell is wrapped to its content and centred, and column
 * 4 cells become underlined links whose click sends the row index to the listener stored on the
 * base adapter. The table framework calls bindCell, which casts the untyped item to Cell and
 * forwards both indexes in order to bindCellView.
 */
package app.fuel;

import android.view.Gravity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.Cell;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CellAdapter extends FuelReportTableAdapter {

    public CellAdapter(Context context) {
        super(context);
    }
    public void bindCellView(@NonNull AbstractViewHolder recyclerHolder, @Nullable Cell cell, int i2, int i3) {
        Intrinsics.checkNotNullParameter(recyclerHolder, "holder");
        CellViewHolder cellViewHolder = (CellViewHolder) recyclerHolder;
        // The layout parameters are changed in place and then set back on the view, so the new
        // width is applied on the next layout pass.
        ViewGroup.LayoutParams layoutParams = cellViewHolder.getBinding().cellLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        cellViewHolder.getBinding().cellLayout.setGravity(Gravity.CENTER);
        cellViewHolder.getBinding().cellData.setGravity(Gravity.CENTER);
        cellViewHolder.getBinding().cellLayout.setLayoutParams(layoutParams);
        // A null cell shows as the text null, because string concatenation turns the null value
        // into that word.
        cellViewHolder.getBinding().cellData.setText("" + (cell != null ? cell.getmData() : null));
        // Cells of column 4 are shown as underlined links that report the row on click
        if (i2 == 4) {
            TextView textView = cellViewHolder.getBinding().cellData;
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.subscription_pay_option));
            SpannableString spannableString = new SpannableString(String.valueOf(cell != null ? cell.getmData() : null));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 33);
            textView.setText(spannableString);
            // The listener sits on the whole cell layout and calls getListeners only at click
            // time, so bindListeners must have run before the first click.
            cellViewHolder.getBinding().cellLayout.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                this.getListeners().onCellClick(i3);
            });
        } else {
            // This branch sets the text and the plain colour and clears any click listener.
            cellViewHolder.getBinding().cellLayout.setOnClickListener(null);
            cellViewHolder.getBinding().cellData.setText("" + (cell != null ? cell.getmData() : null));
            cellViewHolder.getBinding().cellData.setTextColor(androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.eight_five));
        }
    }

    @Override
    public void onBindCellViewHolder(@NonNull AbstractViewHolder recyclerHolder, @Nullable Object obj, int i2, int i3) {
        // A non-Cell item throws ClassCastException here, while a null item is passed on and shown
        // as null.
        bindCellView(recyclerHolder, (Cell) obj, i2, i3);
    }
}
