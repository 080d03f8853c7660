/*
 * Shows each LockHistoryDTO as one line of Android's simple_list_item_1 row. setItems swaps in a
 * new list and redraws all rows.
 */
package lockbase;

import com.renlavel.gps.tracker.model.LockHistoryDTO;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists a vehicle's lock history records, one text row per record.
 */
public class LockHistoryAdapter extends RecyclerView.Adapter<LockHistoryAdapter.ViewHolder> {
    private final Context context;
    /**
     * Raw ArrayList: each element is cast to LockHistoryDTO when bound. getItemCount reads its
     * size, so it must not be null.
     */
    private ArrayList items;

    public LockHistoryAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A non-LockHistoryDTO element throws ClassCastException here.
        LockHistoryDTO item = (LockHistoryDTO) items.get(position);
        // Fields are joined with two spaces and the medium goes in parentheses, as in "LOCK
        // <added>  <requestedBy> (APP)". A null field prints as "null".
        holder.text.setText(item.getRequestType() + "  " + item.getAdded() + "  " + item.getRequestedBy() + " (" + item.getMedium() + ")");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 is the single text view inside simple_list_item_1.
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
