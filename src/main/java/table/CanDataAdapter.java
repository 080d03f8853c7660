/*
 * The adapter owns its row list. updateItems copies the given pairs into it and redraws, and each
 * bind reads the pair at its position, putting the first part into the field label and the second
 * into the value.
 */
package table;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The data column of the CAN data table: one row per CAN field, its label and its value.
 */
public final class CanDataAdapter extends RecyclerView.Adapter<CanDataAdapter.ViewHolder> {
    private final Context context;
    /**
     * The list is final and is only cleared and refilled, so later changes to the caller's own
     * list do not show here.
     */
    private final List<Pair<String, String>> items = new ArrayList<>();

    public CanDataAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the rows; null clears the table. */
    public void updateItems(List<Pair<String, String>> data) {
        // Clearing first keeps rows from the previous call from mixing with the new ones.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.can_data_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Pair<String, String> item = items.get(position);
        // For example, Pair("RPM", "1500") shows RPM as the label and 1500 as the value.
        holder.field.setText(item.getFirst());
        holder.value.setText(item.getSecond());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each holder looks up its two text views once, when it is created, so a bind only sets their
     * text.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView field;
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            field = itemView.findViewById(R.id.tv_can_field);
            value = itemView.findViewById(R.id.tv_can_value);
        }
    }
}
