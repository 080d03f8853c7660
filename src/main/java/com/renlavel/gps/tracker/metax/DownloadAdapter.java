/*
 * Adapts a list of download records to a RecyclerView whose rows offer delete, play and cancel
 * actions, all routed to one DownloadActionListener. setItems stores the list and rebinds
 * everything; onBindViewHolder goes through bindItem, which records the position and calls
 * bindDownload. bindDownload shows the play icon only when the record's video progress is exactly
 * 100, otherwise the cancel icon, and wires click handlers that fetch the listener from the
 * adapter at click time. A listener has to be registered before any icon is tapped.
 */
package com.renlavel.gps.tracker.metax;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.StreamXDownloadDTO;

import java.util.List;

import app.databinding.StreamXDownloadItemBinding;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    private List<StreamXDownloadDTO> items;
    /**
     * Overwritten on every bind, so it holds whichever row RecyclerView bound most recently, which
     * after scrolling back up can be above rows bound earlier.
     */
    private int position;
    public DownloadActionListener deleteDownloadListener;

    @Override
    public int getItemCount() {
        List<StreamXDownloadDTO> list = items;
        return list != null ? list.size() : 0;
    }

    public void bindItem(DownloadViewHolder holder, int position) {
        // A null list yields a null record, which bindDownload treats as not finished.
        StreamXDownloadDTO playbackData = items != null ?  items.get(position) : null;
        this.position = position;
        holder.bindDownload(playbackData, position);
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StreamXDownloadItemBinding binding = StreamXDownloadItemBinding.inflate(inflater, parent, false);
        return new DownloadViewHolder(binding);
    }

    public final void setItems(List<StreamXDownloadDTO> playBackDataList) {
        items = playBackDataList;
        notifyDataSetChanged();
    }

    public final DownloadActionListener getDeleteDownloadListener() {
        return deleteDownloadListener;
    }

    public final void setDeleteDownloadListener(DownloadActionListener downloadActionListener) {
        this.deleteDownloadListener = downloadActionListener;
    }

    public final void registerDeleteListener(DownloadActionListener deleteDownloadListener) {
        setDeleteDownloadListener(deleteDownloadListener);
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder downloadViewHolder, int i) {
        bindItem(downloadViewHolder, i);
    }

    public final class DownloadViewHolder extends RecyclerView.ViewHolder {

        private final StreamXDownloadItemBinding binding;

        public DownloadViewHolder(StreamXDownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The three dispatch helpers ignore the clicked view and read the listener through the
         * adapter when the click happens, so a listener set after binding is still the one called.
         */
        private static final void dispatchDelete(DownloadAdapter adapter, StreamXDownloadDTO item, View it) {
            adapter.getDeleteDownloadListener().onDelete(item);
        }

        private static final void dispatchPlay(DownloadAdapter adapter, StreamXDownloadDTO item, View it) {
            adapter.getDeleteDownloadListener().onPlay(item);
        }

        private static final void dispatchCancel(DownloadAdapter adapter, StreamXDownloadDTO item, View it) {
            adapter.getDeleteDownloadListener().onCancel(item);
        }

        public final void bindDownload(StreamXDownloadDTO item, int position) {
            StreamXDownloadItemBinding itemBinding = binding;
            DownloadAdapter adapter = DownloadAdapter.this;
            itemBinding.setDownloadItem(item);

            // The progress is compared by value against 100: null or 99 gives false and 100 gives
            // true; a null record is always false.
            boolean isSuccess = item != null
                    ? (item.getVideoProgress() != null && item.getVideoProgress() == 100)
                    : false;

            // Both icons are set in each branch so a recycled row never keeps the other row's
            // visibility.
            if (isSuccess){
                binding.middleIcon.setVisibility(View.VISIBLE);
                binding.rightIcon.setVisibility(View.GONE);
            } else{
                binding.middleIcon.setVisibility(View.GONE);
                binding.rightIcon.setVisibility(View.VISIBLE);
            }

            // Handlers are replaced on every bind and capture this row's record, so a reused
            // holder dispatches the record it currently shows; the left icon stays clickable
            // whatever the progress.
            itemBinding.leftIcon.setOnClickListener(v -> dispatchDelete(adapter, item, v));
            itemBinding.middleIcon.setOnClickListener(v -> dispatchPlay(adapter, item, v));
            itemBinding.rightIcon.setOnClickListener(v -> dispatchCancel(adapter, item, v));
        }
    }

    /**
    * Callback interface for actions on items of the download list.
    */
    public interface DownloadActionListener {
        void onPlay(StreamXDownloadDTO streamXDownloadDTO);
        void onDelete(StreamXDownloadDTO streamXDownloadDTO);
        void onCancel(StreamXDownloadDTO streamXDownloadDTO);
    }
}
