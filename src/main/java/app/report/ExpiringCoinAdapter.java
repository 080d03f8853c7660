/*
 * Shows expiring coin rows in a RecyclerView, binding each ExpiringCoinReportDto and its 1-based
 * row number into a data-bound item layout. setItems replaces the whole list and redraws every
 * row, and a null list shows no rows.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractExpiringCoinBinding;

import com.renlavel.gps.tracker.model.ExpiringCoinReportDto;

import java.util.List;

public final class ExpiringCoinAdapter extends RecyclerView.Adapter<ExpiringCoinAdapter.ExpiringCoinViewHolder> {
    /**
     * Raw list that must hold only ExpiringCoinReportDto objects, because bindItem casts each
     * element to that type.
     */
    private List items;
    private Context context;
    private String title;

    public ExpiringCoinAdapter(Context context, String title) {
        super();
        this.context = context;
        this.title = title;
    }

    public void bindItem(ExpiringCoinViewHolder holder, int position) {
        // The row number is the position plus one, so the third row (position 2) shows "3".
        // Binding with a null list cannot happen, because getItemCount returns 0 then.
        holder.bind(this.items != null ? (ExpiringCoinReportDto) items.get(position) : null, position + 1);
    }

    @Override
    public ExpiringCoinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        AbstractExpiringCoinBinding binding = AbstractExpiringCoinBinding.inflate(inflater, parent, false);

        return new ExpiringCoinViewHolder(binding);
    }

    public final void setItems(List items) {
        // The list is kept as given, not copied, and every row is redrawn with no diff against the
        // old list.
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows, so onBindViewHolder is never called before setItems
        // supplies data.
        return this.items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ExpiringCoinViewHolder holder, int i) {
        this.bindItem(holder, i);
    }

    public final class ExpiringCoinViewHolder extends RecyclerView.ViewHolder {

        private final AbstractExpiringCoinBinding binding;

        public ExpiringCoinViewHolder(AbstractExpiringCoinBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(ExpiringCoinReportDto data, int position) {
            AbstractExpiringCoinBinding binding = this.binding;
            // The index is bound as a string, while the DTO fills the rest of the layout's fields.
            binding.setIndex(String.valueOf(position));
            binding.setDto(data);

        }
    }
}
