/*
 * Binds each StoppageReport from the base adapter's list into a row: arrival and departure times,
 * halt time, time and distance since the previous stop, a serial number starting at one, and the
 * formatted address. PrefUtils decides whether times go through DateTimeUtils.reformatDateTime or
 * are shown raw with the space turned into a line break.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.StoppageReport;
import com.renlavel.gps.tracker.util.AppLogger;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.databinding.StoppageRowBinding;

import java.util.Locale;

public final class StoppageSummaryAdapter extends BaseStoppageAdapter {

   @Override
   public StoppageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The row is inflated without attaching it to the parent, because the RecyclerView attaches
      // rows itself. The view holder then binds it with StoppageRowBinding.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stoppage_summary_row, parent, false);
      return new StoppageViewHolder(itemView);
   }

   @Override
   public int getItemCount() {
      // Logs the size on every call, and RecyclerView calls this often during layout.
      AppLogger.INSTANCE.error("size===================" + this.getItems().size());
      return this.getItems().size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      StoppageViewHolder stoppageViewHolder = (StoppageViewHolder) viewHolder;
      StoppageReport data = (StoppageReport) this.getItems().get(position);
      if (PrefUtils.Companion.isTwelveHourTimeFormat()) {
         String formattedTime;
         // In formatted mode, arrival is formatted only when it is present, and departure only when
         // it is not the placeholder "--". Otherwise that TextView shows empty text or the placeholder.
         if ((data != null ? data.getArrivalTime() : null) != null) {
            formattedTime = DateTimeUtils.reformatDateTime(data.getArrivalTime());
            stoppageViewHolder.getBinding().arrivalTimeText.setText(formattedTime);
         } else {
            stoppageViewHolder.getBinding().arrivalTimeText.setText("");
         }

         if (!"--".equals(data != null ? data.getDepartureTime() : null)) {
            formattedTime = DateTimeUtils.reformatDateTime(data != null ? data.getDepartureTime() : null);
            stoppageViewHolder.getBinding().departureTimeText.setText(formattedTime);
         } else {
            stoppageViewHolder.getBinding().departureTimeText.setText("--");
         }
      } else {
         TextView arrivalView = stoppageViewHolder.getBinding().arrivalTimeText;
         String arrivalTime;
         String arrivalText;
         // Raw mode splits the time at its spaces, so a value "A B" becomes A and B on two lines.
         // A null arrival shows empty text, while a null departure passes null.
         if (data == null || (arrivalTime = data.getArrivalTime()) == null) {
            arrivalText = "";
         } else {
            arrivalText = arrivalTime.replace(" ", "\n");
         }

         arrivalView.setText(arrivalText);
         TextView departureView = stoppageViewHolder.getBinding().departureTimeText;
         String departureTime;
         String departureText;
         if (data != null && (departureTime = data.getDepartureTime()) != null) {
            departureText = departureTime.replace(" ", "\n");
         } else {
            departureText = null;
         }

         departureView.setText(departureText);
      }

      TextView haltTimeView = stoppageViewHolder.getBinding().haltTimeText;
      String duration;
      if (data != null) {
         // Both durations go through formatShortHms, which turns the raw halt time and the time
         // since the previous stop into display text.
         duration = DateTimeUtils.formatShortHms(data.getStoppageHaltTime());
      } else {
         duration = null;
      }

      haltTimeView.setText(duration);
      TextView durationView = stoppageViewHolder.getBinding().durationText;
      if (data != null) {
         duration = DateTimeUtils.formatShortHms(data.getDurationFromPrevious());
      } else {
         duration = null;
      }

      durationView.setText(duration);
      TextView distanceView = stoppageViewHolder.getBinding().distanceText;
      Locale locale = Locale.US;
      // Locale.US fixes the decimal point and two decimal places, so 3.456 shows as 3.46 whatever
      // the device locale is.
      String distance = String.format(locale, "%.2f",
               data != null ? Double.valueOf(data.getDistanceFromPrevious()) : null);
      distanceView.setText(distance);
      // position + 1 makes the first row read 1.
      stoppageViewHolder.getBinding().serialNumberText.setText(String.valueOf(position + 1));
      String address;
      if (data != null) {
         address = this.formatAddress(data);
      } else {
         address = null;
      }

      stoppageViewHolder.getBinding().addressText.setText(address);
      // The click listener does nothing, so tapping a row has no effect.
      stoppageViewHolder.getBinding().itemLayout.setOnClickListener(view -> { });
   }

   public StoppageSummaryAdapter(Context context) {
      super(context);
   }

   /**
    * Holds the row's generated binding. It is created once for each inflated view and reused
    * whenever the holder is recycled.
    */
   public static final class StoppageViewHolder extends RecyclerView.ViewHolder {
      private StoppageRowBinding binding;

      public final StoppageRowBinding getBinding() {
         return this.binding;
      }

      public StoppageViewHolder(View itemView) {
         super(itemView);
         this.binding = StoppageRowBinding.bind(itemView);
      }
   }
}
