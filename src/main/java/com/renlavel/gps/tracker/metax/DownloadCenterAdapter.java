/*
 * Lists the Records of a MettaXDownloadCenterResponse in a RecyclerView. Each row shows create and
 * upload times converted from UTC, the file's start and end times, and an upload percentage. The
 * percentage is computed from uploaded size over total size and capped at 100. Delete and retry
 * buttons pass the bound record to the DownloadListener. That listener must be set through
 * setDeleteDownloadListener or attachDeleteDownloadListener before any click, or
 * getDeleteDownloadListener throws.
 */
package com.renlavel.gps.tracker.metax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.MettaXDownloadCenterResponse;
import com.renlavel.gps.tracker.model.Record;
import com.renlavel.gps.tracker.util.DateTimeUtils;

import app.databinding.RecordDataBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/// Adapter to bind data with RecyclerView
public final class DownloadCenterAdapter extends RecyclerView.Adapter<DownloadCenterAdapter.DownloadCenterViewHolder> {

    private MettaXDownloadCenterResponse response;
    public DownloadListener deleteDownloadListener;


    public interface DownloadListener {
        public void onDeleteRecord(Record record);
        public void onRetryUpload(Record record);
    }

    /**
     * Divides in double, so nothing is truncated. For example, 512 of 2048 gives 25.0, and 2500 of
     * 2000 is capped to 100.0. A total of zero or less returns 0.0 instead of dividing by zero.
     */
    private final double calculateUploadPercent(Record record) {
        double uploadSize = record.getFileUploadSize();
        double totalSize = record.getFileSize();

        double uploadPercent = 0.0;
        if (totalSize > 0) {
            uploadPercent = (uploadSize / totalSize) * 100;
            if (uploadPercent > 100) {
                uploadPercent = 100.0;
            }

        }
        return uploadPercent;
    }


    public final class DownloadCenterViewHolder extends RecyclerView.ViewHolder {

        private final RecordDataBinding binding;

        // View Holder for RecordDataBinding
        public DownloadCenterViewHolder(RecordDataBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private static final void onDeleteClicked(DownloadCenterAdapter adapter, Record record, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.getDeleteDownloadListener().onDeleteRecord(record);
        }

        private static final void onRetryClicked(DownloadCenterAdapter adapter, Record record, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.getDeleteDownloadListener().onRetryUpload(record);
        }

        /**
         * For a null item, the percent text and retry button visibility keep whatever this
         * recycled view showed for its previous record.
         */
        public final void bind(Record item) {
            binding.setRecord(item);

            // Set createTime and uploadTime
            binding.createTime.setText(
                    DateTimeUtils.INSTANCE.convertUtcToLocal(item != null ? item.getCreateTime() : null,
                            "yyyy-MM-dd HH:mm:ss")
            );
            binding.uploadTime.setText(
                    DateTimeUtils.INSTANCE.convertUtcToLocal(item != null ? item.getUploadTime() : null,
                            "yyyy-MM-dd HH:mm:ss")
            );
            binding.fileStartTime.setText(item != null ? item.getFileStartTime() : null);
            binding.fileEndTime.setText(item != null ? item.getFileEndTime() : null);

            if (item != null) {
                double percent = calculateUploadPercent(item);
                // %.0f rounds to a whole number and %% prints a literal percent sign, so 66.6
                // shows as "67%".
                binding.uploadPercent.setText(String.format("%.0f%%", percent));
                // The retry button appears only once the computed percent reaches 100. Below that
                // it is set to GONE, so it takes no space in the layout.
                if (percent >= 100) {
                    binding.retryButton.setVisibility(View.VISIBLE);
                } else {
                    binding.retryButton.setVisibility(View.GONE);
                }
            }

            // Click listeners are attached again on every bind, so a recycled view acts on the
            // record it currently shows. The lambda captures the item, which can be null.
            binding.deleteButton.setOnClickListener(view -> onDeleteClicked(
                    DownloadCenterAdapter.this,
                    item,
                    view
            ));

            binding.retryButton.setOnClickListener(view -> onRetryClicked(
                    DownloadCenterAdapter.this,
                    item,
                    view
            ));


        }
    }








    /**
     * Kotlin's Intrinsics call throws UninitializedPropertyAccessException when no listener has
     * been set, so the trailing return is never reached.
     */
    public final DownloadListener getDeleteDownloadListener() {
        DownloadListener downloadListener = DownloadCenterAdapter.this.deleteDownloadListener;
        if (downloadListener != null) {
            return downloadListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deleteDownloadListener");
        return null;
    }

    public void bindItem(DownloadCenterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<Record> records;
        // A position past the end of the record list throws from List.get.
        Record item = response != null && (records = response.getRecords()) != null ? records.get(position) : null;
        holder.bind(item);
    }

    // Inflate the layout for each item
    @Override
    public DownloadCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecordDataBinding binding =
                RecordDataBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new DownloadCenterViewHolder(binding);
    }

    /**
     * Keeps the given response and redraws all rows. Passing null shows an empty list.
     */
    public final void setResponse(MettaXDownloadCenterResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }


    public final void setDeleteDownloadListener(DownloadListener downloadListener) {
        Intrinsics.checkNotNullParameter(downloadListener, "<set-?>");
        DownloadCenterAdapter.this.deleteDownloadListener = downloadListener;
    }

    /**
     * Delegates to setDeleteDownloadListener after the same non-null check, so the two setters
     * have the same effect.
     */
    public final void attachDeleteDownloadListener(DownloadListener deleteDownloadListener) {
        Intrinsics.checkNotNullParameter(deleteDownloadListener, "deleteDownloadListener");
        setDeleteDownloadListener(deleteDownloadListener);
    }

    @Override
    public int getItemCount() {
        List<Record> records;
        return response != null && (records = response.getRecords()) != null ? records.size() : 0;
    }

    @Override
    public void onBindViewHolder(DownloadCenterViewHolder holder, int position) {
        bindItem(holder, position);
    }

}
