/*
 * ItemTouchHelper callback that turns a left swipe on a vehicle row into a listener call instead
 * of removing the row. Rows can only be swiped left and never dragged. While a swipe draws, a
 * touch listener on the RecyclerView records the holder and sets swipeActive when the gesture ends
 * with the row offset left. The next convertToAbsoluteDirection call clears the flag, reports the
 * VehicleData at that position and returns 0.
 */
package app.dialog;

import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.VehicleData;

import vehiclelist.VehicleAdapter;

public final class VehicleSwipeCallback extends ItemTouchHelper.Callback {
    private final SwipeLeftListener listener;
    private final VehicleAdapter adapter;
    /**
     * Written by the touch listener and read by convertToAbsoluteDirection.
     */
    private RecyclerView.ViewHolder swipedViewHolder;
    private boolean swipeActive;

    public VehicleSwipeCallback(SwipeLeftListener swipeLeftListener, VehicleAdapter vehicleListAdapter) {
        super();
        listener = swipeLeftListener;
        adapter = vehicleListAdapter;

    }

    // Marks a left swipe as finished once the finger is lifted or the gesture is cancelled.
    private final void setupTouchListener(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Each swipe draw installs a new listener, capturing that frame's dX. Returning false
        // leaves the event to the RecyclerView.
        recyclerView.setOnTouchListener((view, event) -> {
            boolean swiped = false;
            // A negative dX means the row is offset to the left.
            if ((dX < 0)) {
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    swiped = true;
                }
            }
            this.swipeActive = swiped;
            if (swipeActive)
                swipedViewHolder = viewHolder;
            return false;
        });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int actionState) {
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {

        // A finished left swipe is reported to the listener instead of swiping the item away.
        if (swipeActive) {
            swipeActive = false;

            RecyclerView.ViewHolder swipedHolder = swipedViewHolder;
            if (swipedHolder != null) {
                // getAdapterPosition can return -1 (NO_POSITION), and the range check below skips
                // it.
                int swipedPosition = 0;
                if (swipedHolder != null)
                    swipedPosition = swipedHolder.getAdapterPosition();
                if (swipedPosition >= 0 && swipedPosition < adapter.getItemCount())
                    listener.onSwipeLeft((VehicleData) (adapter.getVehicleList().get(swipedPosition)));
            }
            // Returning 0 gives no swipe direction for this call.
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag flags, and LEFT as the only swipe direction.
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
            setupTouchListener(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means rows are never reordered.
        return false;

    }

    public interface SwipeLeftListener {
        void onSwipeLeft(VehicleData markerData);
    }
}
