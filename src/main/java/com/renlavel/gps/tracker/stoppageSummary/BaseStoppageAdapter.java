/*
 * Keeps the stoppage rows shown by a RecyclerView in a list owned by the adapter and formats row
 * addresses. Subclasses supply the view holders and the binding.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.StoppageReport;
import com.renlavel.gps.tracker.util.AppLogger;

import java.util.ArrayList;

public abstract class BaseStoppageAdapter extends RecyclerView.Adapter {

   private AdapterListener listener;
   private ArrayList items;
   private Context context;

   /**
    * Clears the adapter's own list and then copies the given rows into it. A null argument
    * therefore empties the list, and later changes to the caller's list don't reach the adapter
    * until replaceItems is called again.
    */
   public final void replaceItems(ArrayList data) {
      AppLogger.INSTANCE.error("response2==========" + data);
      this.items.clear();
      if (data != null) {
         this.items.addAll(data);
      }

      this.notifyDataSetChanged();
   }

   public final ArrayList getItems() {
      return this.items;
   }

   /**
    * The POI comes first, on its own line. POI "Depot" with address "Main Rd" gives Depot with
    * Main Rd on the next line. A POI alone gives "Depot" followed by a newline. Both empty gives
    * "Not found".
    */
   public final String formatAddress(StoppageReport data) {
      StringBuilder addressTxt = new StringBuilder();
      if (TextUtils.isEmpty(data.getAddress()) && TextUtils.isEmpty(data.getPoi())) {
         return "Not found";
      } else {
         if (!TextUtils.isEmpty(data.getPoi())) {
            addressTxt.append(data.getPoi());
            addressTxt.append("\n");
         }

         if (!TextUtils.isEmpty(data.getAddress())) {
            addressTxt.append(data.getAddress());
         }

         return addressTxt.toString();
      }
   }

   public final void setListener(AdapterListener listener) {
      this.listener = listener;
   }

   public BaseStoppageAdapter(Context mContext) {
      super();
      this.context = mContext;
      this.items = new ArrayList();
   }

   public interface AdapterListener {
   }
}
