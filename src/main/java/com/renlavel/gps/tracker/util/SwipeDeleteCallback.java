/*
 * Lets a RecyclerView row be dragged sideways just far enough to reveal a red DELETE box instead
 * of being swiped away, and reports the row's adapter position when that box is tapped. swipeState
 * moves from GONE to LEFT_VISIBLE or RIGHT_VISIBLE when a release passes BUTTON_WIDTH, and returns
 * to GONE on the next finger lift. While a box is shown, onChildDraw pins the row's offset. Three
 * touch listeners replace one another on the RecyclerView in turn: release, then wait for a touch
 * down, then handle the lift. activeRect is set only through drawOverlay, so without that call
 * taps never delete.
 */
package com.renlavel.gps.tracker.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {

    public static final Companion Companion = new Companion();

    public interface OnDeleteListener {
        void onSwipeDelete(int pos);
    }

    /**
     * Set on a release while swiping and read by convertToAbsoluteDirection to stop the swipe from
     * completing.
     */
    private boolean isSwiping;
    private RecyclerView.ViewHolder currentViewHolder;
    /**
     * The box matching swipeState, in RecyclerView coordinates, so it can be tested directly
     * against touch event positions.
     */
    private RectF activeRect;
    private static final float DELETE_BOX_WIDTH = 100f;
    /**
     * A row is held 120 px out while a box shows, which leaves the 100 px box fully exposed with
     * 20 px to spare.
     */
    private static final float BUTTON_WIDTH = 120F;

    private OnDeleteListener deleteListener;
    private SwipeState swipeState = SwipeState.GONE;

    public SwipeDeleteCallback(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions, and swipes in both directions.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    private void drawActionLabel(String label, Canvas canvas, RectF rect, Paint paint) {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(20);
        float textWidth = paint.measureText(label);
        // The baseline sits half the text size below the center, which roughly centers the label
        // vertically.
        canvas.drawText(label, rect.centerX() - textWidth / 2, rect.centerY() + 20 / 2, paint);
    }

    private void drawSwipeActions(Canvas c, RecyclerView.ViewHolder viewHolder) {
        View itemView = viewHolder.itemView;
        Paint paint = new Paint();

        // Left delete
        RectF leftRect = new RectF(itemView.getLeft(), itemView.getTop(),
                itemView.getLeft() + DELETE_BOX_WIDTH, itemView.getBottom());
        paint.setColor(Color.RED);
        c.drawRoundRect(leftRect, 16f, 16f, paint);
        drawActionLabel("DELETE", c, leftRect, paint);

        // Right delete
        RectF rightRect = new RectF(itemView.getRight()-DELETE_BOX_WIDTH,
                itemView.getTop(), itemView.getRight(), itemView.getBottom());
        paint.setColor(Color.RED);
        c.drawRoundRect(rightRect, 16f, 16f, paint);
        drawActionLabel("DELETE", c, rightRect, paint);

        // Cleared first so that when swipeState is GONE no box accepts a tap.
        activeRect = null;

        if(swipeState==SwipeState.LEFT_VISIBLE){
            activeRect = leftRect;
        } else if(swipeState==SwipeState.RIGHT_VISIBLE){
            activeRect = rightRect;
        }
    }

    /**
     * Only children attached now are changed; rows bound later keep their own clickable state.
     */
    private void setChildrenClickable(RecyclerView recyclerView, boolean clickable) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            childAt.setClickable(clickable);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    private void setSwipeTouchListener(Canvas c, RecyclerView recyclerView,
                                       RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                       int actionState, boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setDragTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
            return false;
        });
    }

    private void setReleaseTouchListener(Canvas c, RecyclerView recyclerView,
                                         RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                         int actionState, boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener((v, event) -> {
            // dX is the offset captured when onChildDraw last installed this listener. For
            // example, a release at dX -150 reveals the right box, while a release at -80 leaves
            // swipeState at GONE.
            isSwiping = (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP);
            if (isSwiping) {
                if (dX < -BUTTON_WIDTH)
                    swipeState = SwipeState.RIGHT_VISIBLE;
                else if (dX > BUTTON_WIDTH)
                    swipeState = SwipeState.LEFT_VISIBLE;

                if (swipeState != SwipeState.GONE) {
                    setSwipeTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    // Child clicks stay off while a box shows, so a tap on the box does not also
                    // click a row beneath it.
                    setChildrenClickable(recyclerView, false);
                }
            }
            return false;
        });
    }

    private void setDragTouchListener(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                      float dY, int actionState, boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Drawing at 0f snaps the row back to its resting position before the state
                // resets.
                super.onChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive);
                // Reset touch listener
                recyclerView.setOnTouchListener((v1, event1) -> false);
                setChildrenClickable(recyclerView, true);
                isSwiping = false;

                // Check if delete area tapped
                if(deleteListener!=null){

                    // The event coordinates and activeRect are both relative to the RecyclerView,
                    // so contains compares like with like.
                    if (activeRect!=null && activeRect.contains(event.getX(), event.getY())) {

                        if(deleteListener!=null){
                            deleteListener.onSwipeDelete(viewHolder.getAdapterPosition());
                        }

                    }
                }

                // Reset on every lift, whether or not the tap hit a box, so the next swipe starts
                // from GONE.
                swipeState = SwipeState.GONE;
                currentViewHolder = null;
            }
            return false;
        });
    }

    // Draws the delete actions for the last drawn item
    public void drawOverlay(Canvas c) {
        if (currentViewHolder != null && c != null) {
            drawSwipeActions(c, currentViewHolder);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // isSwiping stays true while a box is visible, so later calls keep returning 0 until the
        // drag listener clears it.
        if (isSwiping) {
            isSwiping = swipeState != SwipeState.GONE;
            return 0; // keeps the released item from completing the swipe
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {


        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (swipeState != SwipeState.GONE) {
                float newX = dX;
                if (swipeState == SwipeState.LEFT_VISIBLE) {
                    // With LEFT_VISIBLE, dX 40 draws the row at 120, while dX 200 draws it at 200.
                    newX= Math.max(dX, BUTTON_WIDTH);
                }
                if (swipeState == SwipeState.RIGHT_VISIBLE) {
                    newX = Math.min(dX, -BUTTON_WIDTH);
                }
                // Draw item at new X and Y
                super.onChildDraw(c, recyclerView, viewHolder, newX, dY, actionState, isCurrentlyActive);

            } else {
                // Reinstalled on every draw, so the release check uses the latest dX.
                setReleaseTouchListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        if (swipeState == SwipeState.GONE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        // Kept for drawOverlay, which paints boxes for this holder until a lift clears it.
        currentViewHolder= viewHolder;

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
