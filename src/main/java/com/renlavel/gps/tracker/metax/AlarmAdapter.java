/*
 * Adapts a list of alarm records to a RecyclerView, one row per record. setItems stores the list
 * and forces a full rebind; onCreateViewHolder inflates a row binding per holder; onBindViewHolder
 * passes through bindItem to the holder's bindAlarm. Each row shows a two-digit, one-based
 * sequence number and applies one of two backgrounds to eight of its views, chosen by whether the
 * record reports it is playing. A null list counts as empty, and the listener interface declares
 * no methods.
 */
package com.renlavel.gps.tracker.metax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.StreamaxAlarmResponseDTO;

import java.util.List;

import app.databinding.BaseAlarmItemBinding;

public final class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmViewHolder> {

    private List<StreamaxAlarmResponseDTO> items;
    public AlarmAdapterListener listener;

    @Override
    public int getItemCount() {
        List<StreamaxAlarmResponseDTO> list = items;
        return list != null ? list.size() : 0;
    }

    public void bindItem(AlarmViewHolder holder, int position) {
        // A null list hands the holder null, which bindAlarm treats as not playing; RecyclerView
        // won't normally ask for a position then, since getItemCount reports 0.
        StreamaxAlarmResponseDTO item = items != null ? items.get(position) : null;
        holder.bindAlarm(item);
    }

    @Override
    public AlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        BaseAlarmItemBinding binding = BaseAlarmItemBinding.inflate(inflater, parent, false);
        return new AlarmViewHolder(binding);
    }

    /**
     * Sets the same drawable resource on every view in the array; an empty array changes nothing.
     */
    public final void applyBackground(View[] views, int resId) {
        for (View view : views) {
            view.setBackgroundResource(resId);
        }
    }

    public final void setItems(List<StreamaxAlarmResponseDTO> items) {
        // The caller's list reference is kept, not copied, so later edits to it show on the next
        // bind even without another setItems call.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
    * Callback interface for listening to certain events contained within the alarm list.
    */
    public interface AlarmAdapterListener {}

    public final void setListener(AlarmAdapterListener alarmAdapterListener) {
        this.listener = alarmAdapterListener;
    }

    public final void attachContext(Context context) {
        // The cast throws ClassCastException when the context does not implement
        // AlarmAdapterListener.
        setListener((AlarmAdapterListener) context);
    }

    @Override
    public void onBindViewHolder(AlarmViewHolder alarmViewHolder, int i) {
        bindItem(alarmViewHolder, i);
    }

    public final class AlarmViewHolder extends RecyclerView.ViewHolder {

        private final BaseAlarmItemBinding binding;

        public AlarmViewHolder(BaseAlarmItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindAlarm(StreamaxAlarmResponseDTO streamaxAlarmResponseDTO) {
            // The record, null included, goes to the generated binding so the layout's expressions
            // can read it.
            binding.setAlarm(streamaxAlarmResponseDTO);

            // Zero-padded decimal with at least two digits: getLayoutPosition() returning 4 gives
            // "05", and 99 gives "100".
            String centerHex = String.format("%02d", new Object[]{(getLayoutPosition() + 1) });

            binding.tvSn.setText(centerHex);

            // Both branches set a background because holders are recycled; skipping one would let
            // a reused row keep the previous record's look. A null record takes the else branch.
            if (streamaxAlarmResponseDTO != null && streamaxAlarmResponseDTO.isPlaying()) {
                applyBackground(new View[]{binding.tvSn, binding.tvCenterTime, binding.startTime, binding.endTime, binding.tvEvidnce, binding.tvGpSlat, binding.tvSec, binding.tvSize}, R.drawable.bg_layer_gray_);
            } else {
                applyBackground(new View[]{binding.tvSn, binding.tvCenterTime, binding.startTime, binding.endTime, binding.tvEvidnce, binding.tvGpSlat, binding.tvSec, binding.tvSize}, R.drawable.elock_view_border);
            }

        }
    }
}
