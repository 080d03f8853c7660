/*
 * Shows alarm entries of three types (AlarmItem, AlarmRecord, StreamaxAlarmResponseDTO) in
 * RecyclerView rows and tracks one playing row through their playing flags. Binding reads each
 * entry's flag to pick the play or pause icon and the row background. A tap on the play button
 * flips that flag, clears the flag of the row that played before, moves playingPosition and
 * reports the change to the AlarmItemListener given at construction. The download button hands a
 * per-type URL to the same listener, so all loading and playback happen outside this adapter.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowItemBinding;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.metax.AlarmItemAdapter;
import com.renlavel.gps.tracker.model.AlarmItem;
import com.renlavel.gps.tracker.model.AlarmRecord;
import com.renlavel.gps.tracker.model.StreamaxAlarmResponseDTO;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class AlarmListAdapter extends RecyclerView.Adapter<AlarmListAdapter.AlarmViewHolder> {
    /**
     * Raw list that may mix the three entry types; an entry of any other type binds as not playing
     * and with no download URL.
     */
    private List items = new ArrayList();

    private Context context;

    /**
     * Index of the row this adapter last switched to playing, or -1 when none; setItems resets it
     * because indexes into an old list do not apply to a new one.
     */
    private int playingPosition = -1;

    private AlarmItemAdapter.AlarmItemListener imageLoadListener;

    public AlarmListAdapter(Context mContext, AlarmItemAdapter.AlarmItemListener imageLoadListener) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(imageLoadListener, "imageLoadListener");
        context = mContext;
        this.imageLoadListener = imageLoadListener;
        playingPosition = -1;
    }
    @Override
    public AlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowItemBinding binding = RowItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new AlarmViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AlarmViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Play button handler. Example: row 2 is playing and row 5 is tapped; row 2's flag is cleared
     * and redrawn, row 5 flips from false to true, playingPosition becomes 5 and the listener gets
     * old = 2. Tapping row 5 again flips it back to false and sets playingPosition to -1.
     */
    private static final void playAlarm(Object data, AlarmListAdapter adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        // For an entry of none of the three types these stay false and null, so the toggle below
        // sets no flag but still records this row as playing.
        boolean isPlaying = false;
        String downUrl = null;
        if (data instanceof AlarmItem) {
            isPlaying = ((AlarmItem) data).isPlaying();
            downUrl = ((AlarmItem) data).getPath();
        } else if (data instanceof AlarmRecord) {
            isPlaying = ((AlarmRecord) data).isPlaying();
            downUrl = ((AlarmRecord) data).getFileUrl();
        } else if (data instanceof StreamaxAlarmResponseDTO) {
            isPlaying = ((StreamaxAlarmResponseDTO) data).isPlaying();
            // StreamaxAlarmResponseDTO uses its picture URL both here and for download.
            downUrl = ((StreamaxAlarmResponseDTO) data).getPic();
        }

        // Stop the row that was playing before, if it is another one
        int oldPos = adapter.playingPosition;
        if (oldPos != -1 && oldPos != position) {
            // Reads from the current list, so playingPosition must still be a valid index for it;
            // setItems keeps that by resetting it to -1.
            Object arg = adapter.items.get(oldPos);
            boolean oldIsHowen = arg instanceof AlarmItem;
            if (oldIsHowen) {
                AlarmItem dto2 = (AlarmItem) arg;
                dto2.setPlaying(false);
            } else {
                if (arg instanceof AlarmRecord) {
                    AlarmRecord dto = (AlarmRecord) arg;
                    dto.setPlaying(false);
                }else if (arg instanceof StreamaxAlarmResponseDTO) {
                    StreamaxAlarmResponseDTO dto = (StreamaxAlarmResponseDTO) arg;
                    dto.setPlaying(false);
                }
            }
            // Redraws the old row so bindData shows its play icon and bordered background again.
            adapter.notifyItemChanged(adapter.playingPosition);
        }
        boolean newPlaying = !isPlaying;
        if (data instanceof AlarmItem) {
            ((AlarmItem) data).setPlaying(newPlaying);
        } else if (data instanceof AlarmRecord) {
            ((AlarmRecord) data).setPlaying(newPlaying);
        }else if (data instanceof StreamaxAlarmResponseDTO) {
            ((StreamaxAlarmResponseDTO) data).setPlaying(newPlaying);
        }
        adapter.notifyItemChanged(position);
        // Keeps the previous playing index, or -1, for the listener, since playingPosition is
        // overwritten on the next line.
        int old = adapter.playingPosition;
        adapter.playingPosition = newPlaying ? position : -1;
        // Tag naming the source type of the alarm
        Object data1 = Unit.INSTANCE;
        if (data instanceof AlarmItem) {
            data1 = "IS_HOWEN";
        } else if (data instanceof AlarmRecord) {
            data1 = "IS_METTAX";
        } else if (data instanceof StreamaxAlarmResponseDTO) {
            data1 = "IS_STREAMX";
        }
        // The listener gets the URL, this row, the previous playing row, the type tag and the
        // entry itself.
        adapter.imageLoadListener.onItemAction(downUrl, position, old, data1.toString(), data);
    }

    /**
     * Download button handler; passes on the URL captured at bind time, which is null for entry
     * types that set none.
     */
    private static final void downloadFile(AlarmListAdapter adapter, Ref.ObjectRef downUrl, View it) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(downUrl, "downUrl");

        adapter.imageLoadListener.onItemPlay((String) downUrl.element);
    }

    /**
     * A null list keeps the current items and playing index but still refreshes every row.
     */
    public final void setItems(List items) {
        if (items != null) {
            this.items = items;
            playingPosition = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Binds one row. Every view property set here is set on each bind because RecyclerView reuses
     * holders, and a holder last bound to another entry type must not keep its old icon or
     * visibility.
     */
    public void bindItem(AlarmViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBinding().ivDownload.setRotation(180);
        Object data = items.get(position);
        // Must run before the image check below, which replaces the play icon bindData sets.
        holder.bindData(data, position);
        // Shown by default and hidden below for AlarmRecord and StreamaxAlarmResponseDTO, so a
        // recycled row is always reset.
        holder.getBinding().ivDownload.setVisibility(View.VISIBLE);
        if (data instanceof AlarmRecord) {
            holder.getBinding().ivDownload.setVisibility(View.GONE);
            String fileUrl = ((AlarmRecord) data).getFileUrl();
            // Case-insensitive suffix check: a URL ending in .JPG or .png shows the image icon
            // instead of play or pause; a null URL or other suffix keeps bindData's icon.
            if (fileUrl != null && (StringsKt.endsWith(fileUrl, ".jpg", true) ||
                    StringsKt.endsWith(fileUrl, ".png", true))) {
                holder.getBinding().ivPlay.setImageResource(R.drawable.icon_image_);
            }
        } else if (data instanceof StreamaxAlarmResponseDTO) {
            holder.getBinding().ivDownload.setVisibility(View.GONE);

        }
        holder.getBinding().ivPlay.setOnClickListener(v -> {
            // Captures the entry and position of this bind; the next bind of the holder replaces
            // the listener.
            playAlarm(data, this, position, v);
        });

        // ObjectRef lets the lambda below read the URL chosen by the branches; AlarmRecord and
        // unknown types leave it null.
        Ref.ObjectRef downUrl = new Ref.ObjectRef();
        downUrl.element = null;

        if (data instanceof AlarmItem) {
            // AlarmItem downloads from getDownUrl, not the getPath used for playing.
            downUrl.element = ((AlarmItem) data).getDownUrl();
        } else if (data instanceof StreamaxAlarmResponseDTO) {
            downUrl.element = ((StreamaxAlarmResponseDTO) data).getPic();
        }

        holder.getBinding().ivDownload.setOnClickListener(v -> {
            downloadFile(this, downUrl, v);
        });

    }



    public final class AlarmViewHolder extends RecyclerView.ViewHolder {
        private final RowItemBinding binding;

        public AlarmViewHolder(RowItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RowItemBinding getBinding() {
            return binding;
        }

        /**
         * A playing entry gets the pause icon and gray background, any other the play icon and
         * bordered background; unknown types count as not playing.
         */
        public final void bindData(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");
            boolean isPlaying = false;

            if (data instanceof AlarmItem) {
                isPlaying = ((AlarmItem) data).isPlaying();
            } else if (data instanceof AlarmRecord) {
                isPlaying = ((AlarmRecord) data).isPlaying();
            } else if (data instanceof StreamaxAlarmResponseDTO) {
                isPlaying = ((StreamaxAlarmResponseDTO) data).isPlaying();
            }

            binding.ivPlay.setImageResource(isPlaying ?R.drawable.icon_pause : R.drawable.icon__play);

            if(isPlaying) {
                binding.layoutItem.setBackgroundResource(R.drawable.bg_layer_gray_);
            }else{
                binding.layoutItem.setBackgroundResource(R.drawable.elock_view_border);
            }

        }
    }
}
