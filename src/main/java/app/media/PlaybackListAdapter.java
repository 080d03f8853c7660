/*
 * Lists playback entries in RecyclerView rows in one of two modes fixed at construction. With
 * playOnly set, the download button is hidden and the play button hands MetaXTBPlaybackData
 * entries to a PlayUrlListener that setPlayUrlListener must supply first. Otherwise the play
 * button toggles the playing flag of HowenPlaybackListResponseDTO or StreamaxHistoryResponseDTO
 * entries, moves playingPosition to the row now playing and reports the change to the
 * PlayListener. In both modes the download button sends the entry to the PlayListener's
 * onPlayUrlSelected, and binding reads each entry's flag to pick icon and background.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowItemBinding;
import playback.ui.PlaybackActions;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.metax.PlaybackHandler;
import com.renlavel.gps.tracker.model.HowenPlaybackListResponseDTO;
import com.renlavel.gps.tracker.model.MetaXTBPlaybackData;
import com.renlavel.gps.tracker.model.StreamaxHistoryResponseDTO;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackListAdapter extends RecyclerView.Adapter<PlaybackListAdapter.PlaybackViewHolder> {
    private List items = new ArrayList();

    private Context context;

    /**
     * Chooses which handler the play button gets and whether the download button is hidden.
     */
    private boolean playOnly;

    private PlaybackHandler.PlayListener playListener;

    /**
     * Index of the row this adapter last switched to playing, or -1; only togglePlay moves it and
     * setItems resets it.
     */
    private int playingPosition;

    /**
     * Set only through setPlayUrlListener; in playOnly mode a play click on a MetaXTBPlaybackData
     * entry before it is set throws UninitializedPropertyAccessException.
     */
    private PlaybackActions.PlayUrlListener playUrlListener;

    public PlaybackListAdapter(Context mContext, PlaybackHandler.PlayListener playListener, boolean playOnly) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(playListener, "playListener");
        context = mContext;
        this.playListener = playListener;
        this.playOnly = playOnly;
        playingPosition = -1;
    }

    @Override
    public PlaybackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowItemBinding binding = RowItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new PlaybackViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlaybackViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * playOnly handler: only MetaXTBPlaybackData entries are forwarded, other types are ignored,
     * and no playing flag or playingPosition changes.
     */
    private static final void playItemClick(Object data, PlaybackListAdapter adapter, View v) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        boolean z = data instanceof MetaXTBPlaybackData;
        if (z) {
            MetaXTBPlaybackData item = (MetaXTBPlaybackData) data;
            PlaybackActions.PlayUrlListener it = adapter.playUrlListener;
            if (it == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playUrlListener");
                it = null;
            }
            it.onPlayUrlRequested(item);
        }
    }

    /**
     * Toggle handler for the other mode. Example: row 0 is playing and row 3 is tapped; row 0's
     * flag is cleared and redrawn, row 3 becomes true, playingPosition becomes 3 and the listener
     * gets (data, 3, 0). A second tap on row 3 sets it false and playingPosition to -1.
     */
    private static final void togglePlay(Object data, PlaybackListAdapter adapter, int position, View it) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        boolean isPlaying = false;
        // Records the type so the flag update below can cast without another instanceof check.
        boolean isHowen = false;
        if (data instanceof HowenPlaybackListResponseDTO) {
            isPlaying = ((HowenPlaybackListResponseDTO) data).isPlaying();
            isHowen = true;
        } else if (data instanceof StreamaxHistoryResponseDTO) {
            isPlaying = ((StreamaxHistoryResponseDTO) data).isPlaying();
            isHowen = false;
        }
        // Stop the row that was playing before, if it is another one
        int oldPos = adapter.playingPosition;
        if (oldPos != -1 && oldPos != position) {
            // Relies on playingPosition being a valid index into the current list, which the reset
            // in setItems keeps after a list change.
            Object arg = adapter.items.get(oldPos);
            boolean oldIsHowen = arg instanceof HowenPlaybackListResponseDTO;
            if (oldIsHowen) {
                HowenPlaybackListResponseDTO dto2 = (HowenPlaybackListResponseDTO) arg;
                dto2.setPlaying(false);
            } else {
                if (arg instanceof StreamaxHistoryResponseDTO) {
                    StreamaxHistoryResponseDTO dto = (StreamaxHistoryResponseDTO) arg;
                    dto.setPlaying(false);
                }
            }
            // Redraws the old row so it shows the play icon and bordered background again.
            adapter.notifyItemChanged(adapter.playingPosition);
        }
        boolean newPlaying = !isPlaying;
        // An entry of neither type gets no flag, yet playingPosition below still moves to this row
        // because newPlaying is true.
        if (isHowen) {
            ((HowenPlaybackListResponseDTO) data).setPlaying(newPlaying);
        } else if (data instanceof StreamaxHistoryResponseDTO) {
            ((StreamaxHistoryResponseDTO) data).setPlaying(newPlaying);
        }
        adapter.notifyItemChanged(position);
        // Saved before the overwrite so the listener learns which row stopped.
        int old = adapter.playingPosition;
        adapter.playingPosition = newPlaying ? position : -1;
        PlaybackHandler.PlayListener playUrlListener = adapter.playListener;
        if (playUrlListener != null) {
            playUrlListener.onPlayUrlRequested(data, position, old);
        }
    }

    /**
     * Download button handler in both modes; passes the entry as is and leaves every playing flag
     * untouched.
     */
    private static final void openDetail(PlaybackListAdapter adapter, Object data, View it) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(data, "data");
        PlaybackHandler.PlayListener playUrlListener = adapter.playListener;
        if (playUrlListener != null) {
            playUrlListener.onPlayUrlSelected(data);
        }
    }

    public final void setPlayUrlListener(PlaybackActions.PlayUrlListener playUrlListener) {
        Intrinsics.checkNotNullParameter(playUrlListener, "playUrlListener");
        this.playUrlListener = playUrlListener;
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
     * The play handler depends on playOnly, and each handler captures this bind's entry and
     * position. The download button is hidden only in playOnly mode; its visibility is not set
     * otherwise.
     */
    public void bindItem(PlaybackViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object data = items.get(position);
        holder.bindData(data, position);
        if (playOnly) {
            holder.getBinding().ivDownload.setVisibility(View.GONE);
            holder.getBinding().ivPlay.setOnClickListener(v -> {
                playItemClick(data, this, v);
            });
        }else {
            holder.getBinding().ivPlay.setOnClickListener(v -> {
                togglePlay(data, this, position, v);
            });
        }

        holder.getBinding().ivDownload.setOnClickListener(v -> {
            openDetail(this, data, v);
        });
    }

    public  final class PlaybackViewHolder extends RecyclerView.ViewHolder {
        private final RowItemBinding binding;
        public PlaybackViewHolder(RowItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RowItemBinding getBinding() {
            return binding;
        }

        /**
         * A playing entry gets the pause icon and gray background, any other the play icon and
         * bordered background; MetaXTBPlaybackData and unknown types always show as not playing.
         */
        public final void bindData(Object data, int position) {
            Intrinsics.checkNotNullParameter(data, "data");

            boolean isPlaying = false;

            if (data instanceof HowenPlaybackListResponseDTO) {
                isPlaying = ((HowenPlaybackListResponseDTO) data).isPlaying();
            } else if (data instanceof StreamaxHistoryResponseDTO) {
                isPlaying = ((StreamaxHistoryResponseDTO) data).isPlaying();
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
