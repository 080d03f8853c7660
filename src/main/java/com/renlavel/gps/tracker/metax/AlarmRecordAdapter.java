/*
 * Lists the AlarmRecord entries held inside a MettaXAlarmResponse in a RecyclerView. Each row
 * shows a serial number and the alarm time converted from UTC to local text. It also shows the
 * file extension taken from the record's file URL, and a gray or bordered background depending on
 * play state. setResponse swaps the whole response and redraws every row, and a null response or
 * null record list gives zero rows. The listener interface declares no methods, and binding
 * attaches no click handlers.
 */
package com.renlavel.gps.tracker.metax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.AlarmRecord;
import com.renlavel.gps.tracker.model.MettaXAlarmResponse;
import com.renlavel.gps.tracker.util.DateTimeUtils;

import app.databinding.AlarmItemBinding3;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmRecordAdapter
        extends RecyclerView.Adapter<AlarmRecordAdapter.AlarmRecordViewHolder> {

    public AlarmRecordListener listener;
    private MettaXAlarmResponse response;

    public interface AlarmRecordListener {

    }

    public final class AlarmRecordViewHolder
            extends RecyclerView.ViewHolder {
        private final AlarmItemBinding3 binding;

        public AlarmRecordViewHolder(AlarmItemBinding3 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * A null record passes null for the alarm time and file URL to the converters and counts
         * as not playing, so it gets the bordered background.
         */
        public final void bind(AlarmRecord item) {
            binding.setAlarmRecord(item);
            // The pattern prints year, month and day, then 24-hour time with seconds.
            String localAlarmTime = DateTimeUtils.INSTANCE.convertUtcToLocal(item != null ? item.getAlarmTime() : null, "yyyy-MM-dd HH:mm:ss");
            binding.alarmTime.setText(localAlarmTime);
            binding.tvFileFormat.setText(getFileExtension(item != null ? item.getFileUrl() : null));

            // The serial is the row position + 1, zero-padded to two digits. For example, 0 gives "01" and 99
            // gives "100".
            String value = String.format("%02d", getBindingAdapterPosition() + 1);
            // If the holder has no adapter position, getBindingAdapterPosition returns NO_POSITION
            // (-1), so the serial shows "00".
            binding.snText.setText(value);
            if (item != null ? item.isPlaying() : false) {
                setBackgroundResources(new View[]{
                        binding.snText,
                        binding.tvDeviceId,
                        binding.alarmTime,
                        binding.tvFileFormat,
                        binding.tvAlarmType,
                        binding.locationTv,
                }, R.drawable.bg_layer_gray_);
            } else {
                setBackgroundResources(new View[]{
                        binding.snText,
                        binding.tvDeviceId,
                        binding.alarmTime,
                        binding.tvFileFormat,
                        binding.tvAlarmType,
                        binding.locationTv,
                }, R.drawable.elock_view_border);
            }




        }
    }

    /**
     * MimeTypeMap drops any query or fragment and returns the text after the last dot of the file
     * name. For example, "a/b/clip.mp4?x=1" gives "mp4", and a file name without a dot gives an
     * empty string.
     */
    public final String getFileExtension(String url) {
        return MimeTypeMap.getFileExtensionFromUrl(url);

    }

    public final void setBackgroundResources(View[] views, int resId) {
        Intrinsics.checkNotNullParameter(views, "views");
        for (View view : views) {
            view.setBackgroundResource(resId);
        }
    }

    public void bindItem(AlarmRecordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<AlarmRecord> records;
        // Records are read from the current response on every bind, so only setResponse changes
        // what rows show. A position past the end of the list throws from List.get.
        AlarmRecord item = response != null && (records = response.getRecords()) != null ? records.get(position) : null;
        holder.bind(item);
    }
    @Override
    public int getItemCount() {
        List<AlarmRecord> records;
        return response != null && (records = response.getRecords()) != null ? records.size() : 0;
    }

    @Override
    public void onBindViewHolder(AlarmRecordViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public AlarmRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        AlarmItemBinding3 binding = AlarmItemBinding3.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new AlarmRecordViewHolder(binding);
    }

    /**
     * Keeps the given response as is and redraws all rows. Passing null empties the list.
     */
    public final void setResponse(MettaXAlarmResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }

    public final void setListener(AlarmRecordListener alarmRecordListener) {
        Intrinsics.checkNotNullParameter(alarmRecordListener, "<set-?>");
        listener = alarmRecordListener;
    }

    /**
     * The cast throws ClassCastException unless the activity implements AlarmRecordListener.
     */
    public final void setListenerFromActivity(MetaXAlarmActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        setListener(
                (AlarmRecordListener) context
        );
    }
}
