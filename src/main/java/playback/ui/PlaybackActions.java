/*
 * RecyclerView adapter that shows one row per MetaXTBPlaybackData item. setItems swaps the list
 * and refreshes all rows; onCreateViewHolder inflates a row binding and wraps it in a
 * PlaybackViewHolder, and onBindViewHolder passes the item at each index to that holder, which
 * puts it on the binding and writes a two-digit label. A PlayUrlListener is kept in a public field
 * set through setPlayUrlListener.
 */
package playback.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.MetaXTBPlaybackData;

import java.util.Arrays;
import java.util.List;

import app.databinding.PlaybackItemBinding;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackActions extends RecyclerView.Adapter {

    /**
     * Null until setItems is called; in that case getItemCount reports zero and no rows bind.
     */
    private List<MetaXTBPlaybackData> items = null;
    

    public void bindItem(PlaybackViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items != null? items.get(position): null);
    }

    @Override
    public PlaybackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false leaves attaching the row to RecyclerView, which adds it to the parent
        // itself.
        PlaybackItemBinding binding = PlaybackItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new PlaybackViewHolder(binding);
    }

    public final void setItems(List<MetaXTBPlaybackData> items) {
        this.items = items;
        // Every row is rebound because no per-item change is reported.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        bindItem((PlaybackViewHolder) viewHolder, index);
    }

    @Override
    public int getItemCount() {
        return (items != null? items.size(): 0);
    }

    public interface PlayUrlListener{
        void onPlayUrlRequested(MetaXTBPlaybackData playbackData);
    };

    public PlayUrlListener listener;

        public final void setListener(PlayUrlListener instance) {
            Intrinsics.checkNotNullParameter(instance, "<set-?>");
            listener = instance;
        }

        public final void setPlayUrlListener(PlayUrlListener playUrlListener) {
            Intrinsics.checkNotNullParameter(playUrlListener, "playUrlListener");
            this.setListener(playUrlListener);
        }

  public final class PlaybackViewHolder extends RecyclerView.ViewHolder {
    private final PlaybackItemBinding binding;

         public PlaybackViewHolder(PlaybackItemBinding last) {
            super(last.getRoot());
            Intrinsics.checkNotNullParameter(last, "binding");
            this.binding = last;
          }

    // Binds the item and shows its 1-based position as a two-digit label.
    public final void bind(MetaXTBPlaybackData playbackItem) {
        this.binding.setPlayback(playbackItem);
        StringCompanionObject str = StringCompanionObject.INSTANCE;
        String format = "%02d";
        Object[] args = new Object[]{(this.getAdapterPosition()+1)};
        // %02d pads to at least two digits: 5 becomes 05, 12 stays 12 and 100 prints as 100.
        String timeLabel = String.format(format, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(timeLabel, "format(format, *args)");
        this.binding.timeView.setText(timeLabel);
      }
  }
}
