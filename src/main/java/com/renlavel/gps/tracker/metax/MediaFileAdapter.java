/*
 * Lists MediaFile rows in a RecyclerView. Each row shows the file's start and end times, its task
 * creation time converted from UTC, and the device name given to the constructor. The progress
 * value decides which controls appear. A null or negative value shows only a show-progress button,
 * 100 shows the percent with an upload button, and any other value of 0 or more shows the percent
 * with an update button. Button clicks go to the MediaFileListener, which must be attached first.
 * updateProgress writes a new value into the stored list and redraws only that row.
 */
package com.renlavel.gps.tracker.metax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.renlavel.gps.tracker.model.MediaFile;

import com.renlavel.gps.tracker.util.DateTimeUtils;

import app.databinding.DownloadCenterItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaFileAdapter
        extends RecyclerView.Adapter<MediaFileAdapter.MediaFileViewHolder> {

    public MediaFileListener deleteDownloadListener;
    /**
     * Shared by all rows; bind writes it into the size view.
     */
    private final String deviceName;
    private List<MediaFile> files;
    private int selectedPosition;

    public interface MediaFileListener {
        public void onFileDelete(MediaFile file);

        public void onFileUpdate(int position, MediaFile file);

        public void onFileUpload(MediaFile file);
    }

    public final class MediaFileViewHolder
            extends RecyclerView.ViewHolder {
        private final DownloadCenterItemBinding binding;

        public MediaFileViewHolder(DownloadCenterItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * This and onUpdateProgressClicked both call onFileUpdate with the same arguments, so the
         * listener cannot tell which of the two buttons was pressed.
         */
        private static final void onShowProgressClicked(MediaFileAdapter adapter, int position, MediaFile file, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.getDeleteDownloadListener().onFileUpdate(position, file);
        }

        private static final void onUpdateProgressClicked(MediaFileAdapter adapter, int position, MediaFile file, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.getDeleteDownloadListener().onFileUpdate(position, file);
        }

        private static final void onDeleteClicked(MediaFileAdapter adapter, MediaFile file, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.getDeleteDownloadListener().onFileDelete(file);
        }

        private static final void onUploadClicked(MediaFileAdapter adapter, MediaFile file, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.getDeleteDownloadListener().onFileUpload(file);
        }

        /**
         * position is the adapter position at bind time. The click lambdas capture it, and it is
         * the value onFileUpdate receives.
         */
        public final void bind(MediaFile file, int position) {
            binding.setMediaFile(file);
            binding.status.setText(file != null ? file.getResStartTime() : null);
            binding.date.setText(file != null ? file.getResEndTime() : null);
            DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
            String taskCreateTime = file != null ? file.getTaskCreateTime() : null;
            String TASKCREATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
            String format = dateTimeUtils.convertUtcToLocal(taskCreateTime, TASKCREATE_FORMAT);
            binding.duration.setText(format);
            binding.size.setText(deviceName);

            // getProgress returns a boxed Integer, so the null test has to come before the
            // comparison, because unboxing null throws NullPointerException. Negative values fall
            // through to the else branch, the same as null.
            if (file != null && (file.getProgress() != null) && file.getProgress() >= 0) {
                binding.btnShowProgress.setVisibility(View.GONE);
                binding.tvUploadingProgress.setVisibility(View.VISIBLE);
                // Prints the raw integer followed by a percent sign, so 45 shows "45%". No capping
                // is applied.
                binding.tvUploadingProgress.setText(file.getProgress() + "%");
              // Comparing a boxed Integer with == 100 unboxes it, so the values are compared, not
              // the objects.
              if (file.getProgress() != null && file.getProgress() == 100) {
                  binding.btnUpdateProgress.setVisibility(View.GONE);
                  binding.btnUpload.setVisibility(View.VISIBLE);
              } else {
                  binding.btnUpdateProgress.setVisibility(View.VISIBLE);
                  binding.btnUpload.setVisibility(View.GONE);
              }
            } else {
                // Only the show-progress button stays visible. The percent text and both other
                // buttons are hidden, clearing whatever a previous bind left on this recycled
                // view.
                binding.btnShowProgress.setVisibility(View.VISIBLE);
                binding.tvUploadingProgress.setVisibility(View.GONE);
                binding.btnUpdateProgress.setVisibility(View.GONE);
                binding.btnUpload.setVisibility(View.GONE);
            }

            binding.btnShowProgress.setOnClickListener(view -> onShowProgressClicked(
                    MediaFileAdapter.this,
                    position,
                    file,
                    view
            ));

            binding.btnUpdateProgress.setOnClickListener(view -> onUpdateProgressClicked(
                    MediaFileAdapter.this,
                    position,
                    file,
                    view
            ));

            // The icon view acts as the delete control and calls onFileDelete.
            binding.icon.setOnClickListener(view -> onDeleteClicked(
                    MediaFileAdapter.this,
                    file,
                    view
            ));
            binding.btnUpload.setOnClickListener(view -> onUploadClicked(
                    MediaFileAdapter.this,
                    file,
                    view
            ));


        }
    }

    public MediaFileAdapter(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Throws UninitializedPropertyAccessException through Kotlin's Intrinsics when no listener is
     * attached, so the trailing return is never reached.
     */
    public final MediaFileListener getDeleteDownloadListener() {
        MediaFileListener mediaFileListener = deleteDownloadListener;
        if (mediaFileListener != null) {
            return mediaFileListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deleteDownloadListener");
        return null;
    }

    public void bindItem(MediaFileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A position past the end of the list throws from List.get. selectedPosition is
        // overwritten on every bind, so it holds whichever row was bound most recently.
        MediaFile data = files != null ? files.get(position) : null;
        selectedPosition = position;
        holder.bind(data, position);
    }

    @Override
    public int getItemCount() {
        return files != null ? files.size() : 0;
    }

    @Override
    public void onBindViewHolder(MediaFileViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public MediaFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        DownloadCenterItemBinding binding = DownloadCenterItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new MediaFileViewHolder(binding);
    }

    /**
     * Throws on a null list, then keeps the caller's own list and redraws all rows. updateProgress
     * later changes objects in this same list.
     */
    public final void setFiles(List<MediaFile> playBackDataList) {
        Intrinsics.checkNotNullParameter(playBackDataList, "playBackDataList");
        files = playBackDataList;
        notifyDataSetChanged();
    }

    public final void setDeleteDownloadListener(MediaFileListener mediaFileListener) {
        Intrinsics.checkNotNullParameter(mediaFileListener, "<set-?>");
        deleteDownloadListener = mediaFileListener;
    }

    public final void attachDeleteDownloadListener(MediaFileListener deleteDownloadListener) {
        Intrinsics.checkNotNullParameter(deleteDownloadListener, "deleteDownloadListener");
        setDeleteDownloadListener(deleteDownloadListener);
    }

    /**
     * getOrNull returns null for an out-of-range index, so no file changes then, but
     * notifyItemChanged still runs for that position. A null progress puts the row back into the
     * show-progress state on rebind.
     */
    public final void updateProgress(int position, Integer progress) {
        MediaFile file = files != null ? CollectionsKt.getOrNull(files, position) : null;
        if (file != null) {
            file.setProgress(progress);
        }
        notifyItemChanged(position);
    }
}
