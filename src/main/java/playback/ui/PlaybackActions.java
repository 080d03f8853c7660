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

import app.util.c0_2;
import app.util.m;

public final class PlaybackActions extends RecyclerView.Adapter {

    /**
     * Null until setItems is called; in that case getItemCount reports zero and no rows bind.
     */
    private List<MetaXTBPlaybackData> items = null;
    

    public void bindItem(PlaybackViewHolder holder, int position) {
        m.i(holder, "holder");
        holder.bind(items != null? items.get(position): null);
    }

    @Override
    public PlaybackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        m.i(parent, "parent");
        // Passing false leaves attaching the row to RecyclerView, which adds it to the parent
        // itself.
        PlaybackItemBinding binding = PlaybackItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        m.h(binding, "inflate(inflater, parent, false)");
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
            m.i(instance, "<set-?>");
            listener = instance;
        }

        public final void setPlayUrlListener(PlayUrlListener playUrlListener) {
            m.i(playUrlListener, "playUrlListener");
            this.setListener(playUrlListener);
        }

  public final class PlaybackViewHolder extends RecyclerView.ViewHolder {
    private final PlaybackItemBinding binding;

         public PlaybackViewHolder(PlaybackItemBinding last) {
            super(last.r());
            m.i(last, "binding");
            this.binding = last;
          }

    // Binds the item and shows its 1-based position as a two-digit label.
    public final void bind(MetaXTBPlaybackData playbackItem) {
        this.binding.setPlayback(playbackItem);
        c0_2 str = c0_2.a;
        String format = "%02d";
        Object[] args = new Object[]{(this.q()+1)};
        // %02d pads to at least two digits: 5 becomes 05, 12 stays 12 and 100 prints as 100.
        String timeLabel = String.format(format, Arrays.copyOf(args, 1));
        m.h(timeLabel, "format(format, *args)");
        this.binding.timeView.setText(timeLabel);
      }
  }
}
