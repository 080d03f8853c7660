/*
 * Shows a list of AlarmItem rows in a RecyclerView. Each row has a serial number, start and stop
 * times, and an event name looked up from the alarm type value. It also gets a gray or bordered
 * background depending on whether the item is playing. setItems replaces the list and redraws
 * every row, and a null list gives zero rows. The listener is only stored here, because binding in
 * this adapter attaches no click handlers.
 */
package com.renlavel.gps.tracker.metax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.HowenAlarmEvents;
import com.renlavel.gps.tracker.model.AlarmItem;

import app.databinding.AlarmItemBinding2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmItemAdapter
        extends RecyclerView.Adapter<AlarmItemAdapter.AlarmItemViewHolder> {

    /**
     * Public, and null until setListener or setListenerFromContext assigns it.
     */
    public AlarmItemListener listener;
    private List<AlarmItem> items;

    public interface AlarmItemListener {

        public void onItemAction(String deviceId, int action, int position, String uniqueId, Object object);

        public void onItemPlay(String deviceId);
    }

    public final class AlarmItemViewHolder
            extends RecyclerView.ViewHolder {
        private final AlarmItemBinding2 binding;

        public AlarmItemViewHolder(AlarmItemBinding2 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Every text field accepts a null item and then shows null text. A null item also counts
         * as not playing, so it gets the bordered background.
         */
        public final void bind(AlarmItem item) {
            binding.setItem(item);
            binding.startTime.setText(item != null ? item.getStart() : null);
            binding.endTime.setText(item != null ? item.getStop() : null);
            binding.tvAlarmType.setText(HowenAlarmEvents.Companion.getEventNameByValue(item != null ? item.getAlarmType() : null));

            // The serial is getLayoutPosition() + 1, zero-padded to at least two digits. For
            // example, 0 gives "01", 9 gives "10" and 120 gives "121".
            String value = String.format("%02d", getLayoutPosition() + 1);
            binding.snText.setText(value);
            if (item != null ? item.isPlaying() : false) {
                // All five cells get the same drawable, so the whole row is highlighted or plain
                // together.
                setBackgroundResources(new View[]{
                        binding.snText,
                        binding.channelId,
                        binding.startTime,
                        binding.endTime,
                        binding.tvAlarmType
                }, R.drawable.bg_layer_gray_);
            } else {
                setBackgroundResources(new View[]{
                        binding.snText,
                        binding.channelId,
                        binding.startTime,
                        binding.endTime,
                        binding.tvAlarmType
                }, R.drawable.elock_view_border);
            }




        }
    }

    /**
     * Sets one drawable resource on each view in array order. An empty array does nothing.
     */
    public final void setBackgroundResources(View[] views, int resId) {
        Intrinsics.checkNotNullParameter(views, "views");
        for (View view : views) {
            view.setBackgroundResource(resId);
        }
    }

    public void bindItem(AlarmItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null list yields a null item, although getItemCount then reports zero and RecyclerView
        // does not normally ask for a row. A position past the end of the list throws from
        // List.get.
        AlarmItem item = items != null ? items.get(position) : null;
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(AlarmItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public AlarmItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        AlarmItemBinding2 binding = AlarmItemBinding2.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new AlarmItemViewHolder(binding);
    }

    /**
     * Stores the caller's list reference, not a copy. notifyDataSetChanged rebinds every visible
     * row without item animations.
     */
    public final void setItems(List<AlarmItem> itemList) {
        items = itemList;
        notifyDataSetChanged();
    }

    public final void setListener(AlarmItemListener alarmItemListener) {
        Intrinsics.checkNotNullParameter(alarmItemListener, "<set-?>");
        listener = alarmItemListener;
    }

    /**
     * The cast throws ClassCastException unless the context implements AlarmItemListener.
     */
    public final void setListenerFromContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        setListener(
                (AlarmItemListener) context
        );
    }
}
