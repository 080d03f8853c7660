/*
 * Connects ItemTouchHelper swipe gestures on maintenance alert rows to a MaintenanceSwipeListener.
 * Selecting, drawing and clearing go through the default UI util, so the swipe moves only the row
 * layout while the rest of the item view stays put. onSwiped reports the holder, direction and
 * position to the owner, which decides what to do with the data. onMove always returns true.
 */
package maintenance;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MaintenanceAlertRowBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swipe handling for alert rows. It passes each row's rowLayout, not the whole item view, to
 * ItemTouchHelper.Callback.getDefaultUIUtil(), and works only with MaintenanceAlertViewHolder; any other holder type throws
 * ClassCastException.
 */
public final class MaintenanceSwipeCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {

    private final MaintenanceSwipeListener listener;

    public MaintenanceSwipeCallback(int dragDirs, int swipeDirs, MaintenanceSwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        // ItemTouchHelper calls this with a null holder when the selection ends, so the null check
        // skips onSelected in that case.
        if (viewHolder != null) {
            MaintenanceAlertRowBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder)viewHolder).getBinding();
            RelativeLayout layout = binding != null ? binding.rowLayout : null;
            androidx.recyclerview.widget.ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(layout);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MaintenanceSwipeListener listener = this.listener;
        if (listener != null) {
            // Forwards the holder, i and viewHolder.getAdapterPosition(). Nothing happens when no listener was
            // supplied.
            listener.onSwiped(viewHolder, i, viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MaintenanceAlertRowBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder)viewHolder).getBinding();
        RelativeLayout layout = binding != null ? binding.rowLayout : null;
        // Undoes the translation applied in onChildDraw once the gesture ends or is cancelled, so
        // a recycled holder is not shown still offset.
        androidx.recyclerview.widget.ItemTouchHelper.Callback.getDefaultUIUtil().clearView(layout);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MaintenanceAlertRowBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder)viewHolder).getBinding();
        RelativeLayout layout = binding != null ? binding.rowLayout : null;
        // Only the row layout is translated, by dX and dY (f and f2); i is the action state and z
        // says whether the user is still touching.
        androidx.recyclerview.widget.ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(canvas, recyclerView, layout, f, f2, i, z);
    }

    @Override
    public void onChildDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Unlike onChildDraw, this path accepts a null holder and passes a null layout on.
        MaintenanceAlertAdapter.MaintenanceAlertViewHolder alertViewHolder = (MaintenanceAlertAdapter.MaintenanceAlertViewHolder)viewHolder;
        MaintenanceAlertRowBinding binding;
        RelativeLayout layout;
        if (alertViewHolder != null && (binding = alertViewHolder.getBinding()) != null) {
            layout = binding.rowLayout;
        } else {
            layout = null;
        }
        androidx.recyclerview.widget.ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(canvas, recyclerView, layout, f, f2, i, z);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning true tells ItemTouchHelper that each drag move succeeded, though nothing here
        // reorders the adapter's data.
        return true;
    }

    public interface MaintenanceSwipeListener {

        /**
         * Receives the swiped holder, the swipe direction and the holder's adapter position at
         * swipe time.
         */
        void onSwiped(RecyclerView.ViewHolder viewHolder, int i, int i2);
    }
}
