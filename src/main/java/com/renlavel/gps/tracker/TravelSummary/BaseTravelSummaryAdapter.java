/*
 * Base RecyclerView adapter that keeps two lists: the full dataset and the filteredDataset that
 * rows are counted and bound from. updateData replaces both and, when filtering is on, re-runs the
 * stored filter text. getFilter matches records by vehicle number, and publishResults swaps in the
 * filtered list. Subclasses supply view holders and binding, reading rows through
 * getFilteredDataset().
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.renlavel.gps.tracker.model.TravelSummaryRecord;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class BaseTravelSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    /**
     * The list passed to the constructor is kept, not copied, so updateData clears and refills the
     * caller's list too.
     */
    private ArrayList dataset;
    private boolean filterEnabled;
    /**
     * Starts empty, so getItemCount is 0 until updateData runs. publishResults may set it to null,
     * and getItemCount then rebuilds it.
     */
    private ArrayList filteredDataset;
    /**
     * Last constraint seen by performFiltering; updateData applies it again when filterEnabled is
     * true.
     */
    private String filterText;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TravelSummaryRecord travelSummaryRecord);
    }

    public BaseTravelSummaryAdapter(Context context, ArrayList mDataset) {
        super();
        Intrinsics.checkNotNullParameter(mDataset, "mDataset");
        this.context = context;
        this.dataset = mDataset;
        this.filteredDataset = new ArrayList();
    }

    /**
     * Static accessors that the anonymous Filter uses to read and write filterText.
     */
    public static final String getFilterText(BaseTravelSummaryAdapter baseTravelSummaryAdapter) {
        return baseTravelSummaryAdapter.filterText;
    }

    public static final void setFilterText(BaseTravelSummaryAdapter baseTravelSummaryAdapter, String str) {
        baseTravelSummaryAdapter.filterText = str;
    }

    public final void updateData(List<TravelSummaryRecord> myDataset) {
        this.dataset.clear();
        if (myDataset != null) {
            this.dataset.addAll(myDataset);
        }
        ArrayList arrayList = this.filteredDataset;
        if (arrayList != null) {
            arrayList.clear();
        }
        if (myDataset != null) {
            ArrayList arrayList2 = this.filteredDataset;
            if (arrayList2 != null) {
                arrayList2.addAll(myDataset);
            }
        }
        // Re-apply the current filter text to the new data
        if (this.filterEnabled) {
            Filter filter = getFilter();
            if (filter != null) {
                filter.filter(this.filterText);
            }
        } else {
            notifyDataSetChanged();
        }
        // Filter.filter runs performFiltering off the UI thread and publishes later, so this
        // notify redraws the unfiltered copy immediately in both branches.
        notifyDataSetChanged();
    }

    public final OnItemClickListener getListener() {
        return this.listener;
    }

    public final Context getContext() {
        return this.context;
    }

    public final ArrayList getDataset() {
        return this.dataset;
    }

    public final ArrayList getFilteredDataset() {
        return this.filteredDataset;
    }

    public final void setFilteredDataset(ArrayList arrayList) {
        this.filteredDataset = arrayList;
    }

    public final void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /** The activity's name for updateData. */
    public final void submitList(List<TravelSummaryRecord> list) {
        updateData(list);
    }

    /** The activity's name for setFilterEnabled. */
    public final void setSearchActive(boolean active) {
        setFilterEnabled(active);
    }

    public final void setFilterEnabled(boolean z) {
        this.filterEnabled = z;
    }

    @Override // android.widget.Filterable
    public Filter getFilter() {
        return new Filter() {
            @Override // android.widget.Filter
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Boolean bool;
                String str;
                // Matches go into a fresh list on this worker thread; rows keep binding from
                // filteredDataset until publishResults swaps the list in.
                ArrayList filtered = new ArrayList();
                BaseTravelSummaryAdapter.setFilterText(BaseTravelSummaryAdapter.this, constraint == null ? "" : constraint.toString());
                // Empty or no text restores every record; otherwise only records whose vehicle
                // number contains the text are kept.
                if (Intrinsics.areEqual(BaseTravelSummaryAdapter.getFilterText(BaseTravelSummaryAdapter.this), "")) {
                    filtered.addAll(BaseTravelSummaryAdapter.this.getDataset());
                } else {
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = BaseTravelSummaryAdapter.this.getDataset().iterator();
                    while (it.hasNext()) {
                        TravelSummaryRecord travelSummaryRecord = (TravelSummaryRecord) it.next();
                        // Matches against the lower-cased vehicle number, ignoring the case of the
                        // filter text, so a record "MH12AB" matches both "ab" and "AB".
                        if (travelSummaryRecord == null || (str = travelSummaryRecord.getVehicleNo()) == null) {
                            bool = null;
                        } else {
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            String lowerCase = ((String) str).toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                            bool = StringsKt.contains(lowerCase, BaseTravelSummaryAdapter.getFilterText(BaseTravelSummaryAdapter.this), true);
                        }
                        // A null record or a null vehicle number leaves bool null, and
                        // checkNotNull then throws, so every record needs a vehicle number while a
                        // filter is active.
                        Intrinsics.checkNotNull(bool);
                        if (bool.booleanValue()) {
                            arrayList3.add(travelSummaryRecord);
                        }
                    }
                    filtered.addAll(arrayList3);
                }
                Filter.FilterResults results = new Filter.FilterResults();
                // The results carry the list just filled.
                results.values = filtered;
                return results;
            }

            @Override // android.widget.Filter
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Replaces filteredDataset with the published list, or with null when results is
                // null; getItemCount recovers from null.
                BaseTravelSummaryAdapter.this.setFilteredDataset((ArrayList) (results != null ? results.values : null));
                BaseTravelSummaryAdapter.this.notifyDataSetChanged();
            }
        };
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Recreates an empty list when publishResults left null, so the count is 0 instead of a
        // NullPointerException.
        if (this.filteredDataset == null) {
            this.filteredDataset = new ArrayList();
        }
        ArrayList arrayList = this.filteredDataset;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
