/*
 * Lists playback rows, which may be video playback entries or alarm items, as numbered cells whose
 * background highlights the row that is currently playing. setItems swaps in the backing list and
 * redraws it. Each bind reads the playing flag from whichever of the two types the row is, writes
 * a two-digit 1-based index, and sets the index cell's height from the host screen: shorter on
 * chart reports, taller elsewhere. The host is judged from the context passed to the constructor,
 * so only an activity context whose class matches can give the chart height.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlaybackItemBinding3;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.AlarmItem;
import com.renlavel.gps.tracker.model.HowenPlaybackListResponseDTO;
import com.renlavel.gps.tracker.util.ReportUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PlaybackAdapter extends RecyclerView.Adapter<PlaybackAdapter.PlaybackViewHolder> {

    private Context context;
    /**
     * Starts as an empty list rather than null, so getItemCount and bindItem work before setItems
     * is first called.
     */
    private List items = new ArrayList();

    public PlaybackAdapter(Context mContext) {
        super();
        this.context = mContext;
    }

    public final Context getContext() {
        return this.context;
    }

    public void bindItem(PlaybackAdapter.PlaybackViewHolder holder, int position) {
        Object item = this.items.get(position);
        // The 0-based position is passed through unchanged, and bind adds one when it writes the
        // label.
        holder.bind(item, position);
    }

    @Override
    public PlaybackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        PlaybackItemBinding3 binding =
                PlaybackItemBinding3.inflate(inflater, parent, false);

        return new PlaybackViewHolder(binding);
    }

    public final void setItems(List data) {
        // A null argument keeps the previous list, but the rows are still refreshed.
        if (data != null) {
            this.items = data;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(PlaybackViewHolder holder, int i) {
        this.bindItem(holder, i);
    }


    public final class PlaybackViewHolder extends RecyclerView.ViewHolder {

        private final PlaybackItemBinding3 binding;

        public PlaybackViewHolder(PlaybackItemBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(Object data, int position) {
            // Rows of any other type, and null rows, count as not playing and get the plain border
            // background.
            boolean isPlaying = false;

            if (data instanceof HowenPlaybackListResponseDTO) {
                isPlaying = ((HowenPlaybackListResponseDTO) data).isPlaying();

            } else if (data instanceof AlarmItem) {
                isPlaying = ((AlarmItem) data).isPlaying();
            }

            // Highlight logic
            binding.background.setBackgroundResource(
                    isPlaying
                            ? R.drawable.bg_layer_gray_
                            : R.drawable.elock_view_border
            );

            // Pads the row number to at least two digits: position 0 shows "01", position 9 shows
            // "10", and position 99 shows "100".
            String text = String.format("%02d", Arrays.copyOf(new Object[]{position + 1}, 1));

            binding.indexText.setText(text);

            // Chart report screens get index cells 35 dp high, while all other hosts get 70 dp.
            // dpToPx converts the height for the device's density.
            if (isChartReport(getContext())) {
                ViewGroup.LayoutParams layoutParams = binding.indexText.getLayoutParams();
                ReportUtils.Companion uiUtils = ReportUtils.Companion;
                Context currentContext = getContext();
                layoutParams.height = uiUtils.dpToPx(currentContext, 35.0F);
                binding.indexText.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams params = binding.indexText.getLayoutParams();
                ReportUtils.Companion uiUtils = ReportUtils.Companion;
                Context currentContext = getContext();
                params.height = uiUtils.dpToPx(currentContext, 70.0F);
                binding.indexText.setLayoutParams(params);
            }
        }
    }

    /**
     * Whether the context is the fuel chart report (fuel.FuelChartReportActivity) or the
     * temperature report (temperature.TemperatureReportActivity), or a subclass of either; named
     * by class name because both stand on app.fuel.FuelChartBaseActivity, not in the build yet.
     */
    private static boolean isChartReport(Context context) {
        // Walks from the context's class up through each superclass, so a subclass of either
        // activity also matches. A null context, or one whose class chain has neither name, gives
        // false.
        for (Class<?> type = context == null ? null : context.getClass(); type != null; type = type.getSuperclass()) {
            String name = type.getName();
            if (name.equals("com.renlavel.gps.tracker.fuel.FuelChartReportActivity")
                    || name.equals("com.renlavel.gps.tracker.temperature.TemperatureReportActivity")) {
                return true;
            }
        }
        return false;
    }
}
