/*
 * Shows coin distribution rows in a RecyclerView, binding each UserCoinDistributionModel and its
 * 1-based row number into a data-bound item layout. setItems replaces the whole list and redraws
 * every row, and a null list shows no rows.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CoinDistributionItemBinding;

import com.renlavel.gps.tracker.model.UserCoinDistributionModel;

import java.util.List;

public final class CoinDistributionAdapter extends RecyclerView.Adapter<CoinDistributionAdapter.CoinDistributionViewHolder> {
    private Context context;
    /**
     * Raw list that must hold only UserCoinDistributionModel objects, because bindItem casts each
     * element to that type.
     */
    private List items;

    public CoinDistributionAdapter(Context context) {
        super();
        this.context = context;
    }

    public void bindItem(CoinDistributionViewHolder holder, int position) {
        // The 0-based adapter position becomes a 1-based row number, so position 0 shows as "1".
        // The null branch is never reached in practice, because getItemCount reports 0 when items
        // is null.
        holder.bind(this.items != null ? (UserCoinDistributionModel) items.get(position) : null, position + 1);
    }

    @Override
    public CoinDistributionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        CoinDistributionItemBinding binding = CoinDistributionItemBinding.inflate(inflater, parent, false);

        return new CoinDistributionViewHolder(binding);
    }

    public final void setItems(List items) {
        this.items = items;
        // Every row is redrawn because the new list is not compared with the old one.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until setItems supplies one.
        return this.items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(CoinDistributionViewHolder holder, int i) {
        this.bindItem(holder, i);
    }

    public final class CoinDistributionViewHolder extends RecyclerView.ViewHolder {

        private final CoinDistributionItemBinding binding;

        public CoinDistributionViewHolder(CoinDistributionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(UserCoinDistributionModel data, int position) {
            CoinDistributionItemBinding binding = this.binding;
            // The layout binds the row number as text, so the int is turned into a string here.
            binding.setIndex(String.valueOf(position));
            binding.setModel(data);

        }
    }
}
