/*
 * Base RecyclerView adapter that keeps one list of DayWiseKm rows; getItemCount and setItems read
 * and change that same list, and subclasses bind rows from getItems.
 */
package lannolix;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.DayWiseKm;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LannoLixBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion companion = new Companion(null);
    private ArrayList<DayWiseKm> items;

    public LannoLixBaseAdapter(ArrayList<DayWiseKm> arrayList) {
        this.items = arrayList;
    }

    public final ArrayList<DayWiseKm> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        ArrayList<DayWiseKm> arrayList = this.items;
        // A null list counts as zero rows, so no row is ever bound.
        return arrayList != null ? arrayList.size() : 0;
    }

    /**
     * Clears and refills the list handed to the constructor instead of replacing it, so the
     * caller's list changes too; passing that same list in keeps its rows, because they are
     * copied before clear runs.
     */
    public final void setItems(List<DayWiseKm> items) {
        ArrayList<DayWiseKm> arrayList = this.items;
        if (items != null && items == arrayList) {
            items = new ArrayList<>(items);
        }
        if (arrayList != null) {
            arrayList.clear();
        }
        if (items != null) {
            ArrayList<DayWiseKm> arrayList2 = this.items;
            if (arrayList2 != null) {
                arrayList2.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
