package maintenance;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MaintenanceAlertRowBinding;

import app.util.m;

/**
 * Swipe handling for alert rows. It passes each row's rowLayout, not the whole item view, to
 * g_2.e_2.i(), and works only with MaintenanceAlertViewHolder; any other holder type throws
 * ClassCastException.
 */
public final class MaintenanceSwipeCallback extends androidx.recyclerview.widget.g_2.h_2 {

    private final MaintenanceSwipeListener listener;

    public MaintenanceSwipeCallback(int dragDirs, int swipeDirs, MaintenanceSwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public void B(RecyclerView.f0_2 viewHolder, int i) {
        // A null holder makes no call at all.
        if (viewHolder != null) {
            MaintenanceAlertRowBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder)viewHolder).getBinding();
            RelativeLayout layout = binding != null ? binding.rowLayout : null;
            androidx.recyclerview.widget.g_2.e_2.i().b(layout);
        }
    }

    @Override
    public void C(RecyclerView.f0_2 viewHolder, int i) {
        m.i(viewHolder, "viewHolder");
        MaintenanceSwipeListener listener = this.listener;
        if (listener != null) {
            // Forwards the holder, i and viewHolder.k(). Nothing happens when no listener was
            // supplied.
            listener.onSwiped(viewHolder, i, viewHolder.k());
        }
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.f0_2 viewHolder) {
        m.i(recyclerView, "recyclerView");
        m.i(viewHolder, "viewHolder");
        MaintenanceAlertRowBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder)viewHolder).getBinding();
        RelativeLayout layout = binding != null ? binding.rowLayout : null;
        androidx.recyclerview.widget.g_2.e_2.i().a(layout);
    }

    @Override
    public void v(Canvas canvas, RecyclerView recyclerView, RecyclerView.f0_2 viewHolder, float f, float f2, int i, boolean z) {
        m.i(canvas, "c");
        m.i(recyclerView, "recyclerView");
        m.i(viewHolder, "viewHolder");
        MaintenanceAlertRowBinding binding = ((MaintenanceAlertAdapter.MaintenanceAlertViewHolder)viewHolder).getBinding();
        RelativeLayout layout = binding != null ? binding.rowLayout : null;
        androidx.recyclerview.widget.g_2.e_2.i().d(canvas, recyclerView, layout, f, f2, i, z);
    }

    @Override
    public void w(Canvas canvas, RecyclerView recyclerView, RecyclerView.f0_2 viewHolder, float f, float f2, int i, boolean z) {
        m.i(canvas, "c");
        m.i(recyclerView, "recyclerView");
        MaintenanceAlertAdapter.MaintenanceAlertViewHolder alertViewHolder = (MaintenanceAlertAdapter.MaintenanceAlertViewHolder)viewHolder;
        MaintenanceAlertRowBinding binding;
        RelativeLayout layout;
        // A null holder here still makes the call, but with a null layout.
        if (alertViewHolder != null && (binding = alertViewHolder.getBinding()) != null) {
            layout = binding.rowLayout;
        } else {
            layout = null;
        }
        androidx.recyclerview.widget.g_2.e_2.i().c(canvas, recyclerView, layout, f, f2, i, z);
    }

    @Override
    public boolean z(RecyclerView recyclerView, RecyclerView.f0_2 viewHolder, RecyclerView.f0_2 target) {
        m.i(recyclerView, "recyclerView");
        m.i(viewHolder, "viewHolder");
        m.i(target, "target");
        // Always returns true and changes no adapter data.
        return true;
    }

    public interface MaintenanceSwipeListener {

        void onSwiped(RecyclerView.f0_2 viewHolder, int i, int i2);
    }
}
