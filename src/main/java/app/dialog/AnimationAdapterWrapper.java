/*
 * Wraps another RecyclerView adapter and delegates item count, ids, view types, holder creation,
 * binding and recycling to it. Data observers are registered on both the wrapper and the wrapped
 * adapter, so change notifications from the inner adapter reach the RecyclerView. On bind, a
 * position beyond the furthest one seen so far runs the animators a subclass builds for the item
 * view. A position already passed has its view reset through ViewResetHelper instead. While
 * animations are disabled, every bind takes the animator branch.
 */
package app.dialog;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationAdapterWrapper extends RecyclerView.Adapter {
    private final RecyclerView.Adapter wrappedAdapter;
    private int animationDuration;
    private LinearInterpolator interpolator;
    /**
     * Highest adapter position that has run animators. It starts at -1 so that position 0 counts
     * as new.
     */
    private int lastAnimatedPosition;
    private boolean animationsEnabled;

    /**
     * Subclasses return the animators for one item view; a null array or null entries are skipped.
     */
    protected abstract Animator[] createAnimators(View view);

    public AnimationAdapterWrapper(RecyclerView.Adapter mAdapter) {
        super();
        wrappedAdapter = mAdapter;
        animationDuration = 300;
        interpolator = new LinearInterpolator();
        lastAnimatedPosition = -1;
        animationsEnabled = true;
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        wrappedAdapter.unregisterAdapterDataObserver(observer);
    }
    public final void setAnimationsEnabled(boolean z) {
        animationsEnabled = z;
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public long getItemId(int i) {
        return wrappedAdapter.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return wrappedAdapter.getItemViewType(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);
        // The holder's adapter position is read, not the parameter, and is -1 while updates are
        // pending. For example, binding 0, 1 and 2 animates each and leaves 2 stored; scrolling
        // back to 1 resets it, and 3 animates.
        int i = holder.getAdapterPosition();
        // Items already shown are only reset; new positions get animated.
        if (!animationsEnabled || i > lastAnimatedPosition) {
            View itemView = holder.itemView;

            Animator[] animators2 = createAnimators(itemView);
            if (animators2 != null) {
                for (Animator animator : animators2) {
                    if (animator != null) {
                        // Each animator gets the 300 ms duration and is started; the linear
                        // interpolator is set on it afterward in the same pass.
                        Animator duration = animator.setDuration(animationDuration);
                        if (duration != null) {
                            duration.start();
                        }
                    }
                    if (animator != null) {
                        animator.setInterpolator(interpolator);
                    }
                }
            }
            // The return keeps an animated view from also being reset below.
            lastAnimatedPosition = i;
            return;
        }
        ViewResetHelper viewResetHelper = ViewResetHelper.instance;
        View itemView2 = holder.itemView;
        viewResetHelper.resetView(itemView2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * The wrapped adapter sees the recycle first, then the base class.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // The wrapped adapter's notify calls reach the same observer, so this wrapper needs no
        // forwarding of its own.
        super.registerAdapterDataObserver(observer);
        wrappedAdapter.registerAdapterDataObserver(observer);

    }
}
