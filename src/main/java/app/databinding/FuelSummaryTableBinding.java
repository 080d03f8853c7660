/*
 * Holds the typed views of the fuel_summary_table data-binding layout: a HorizontalScrollView and
 * sixteen TextView columns. bind attaches it to a view that already holds that layout through
 * ViewDataBinding.bind, using the default or a given DataBindingComponent. No inflate method and
 * no variable are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

public abstract class FuelSummaryTableBinding extends ViewDataBinding {

   @NonNull
   public final HorizontalScrollView scrollView;

   @NonNull
   public final TextView tvAmount;

   @NonNull
   public final TextView tvBalance;

   @NonNull
   public final TextView tvDate;

   @NonNull
   public final TextView tvDiscount;

   @NonNull
   public final TextView tvDriver;

   @NonNull
   public final TextView tvFuelQuantity;

   @NonNull
   public final TextView tvFuelRate;

   @NonNull
   public final TextView tvNet;

   @NonNull
   public final TextView tvOdometer;

   @NonNull
   public final TextView tvRemarks;

   @NonNull
   public final TextView tvStation;

   @NonNull
   public final TextView tvTax;

   @NonNull
   public final TextView tvTime;

   @NonNull
   public final TextView tvTotal;

   @NonNull
   public final TextView tvUnit;

   @NonNull
   public final TextView tvVehicle;

   /**
    * The class is abstract, so instances come from a subclass; the base constructor receives the
    * binding component, the root and the count of observed local fields.
    */
   protected FuelSummaryTableBinding(@NonNull Object _bindingComponent, @NonNull View _root,
       int _localFieldCount, @NonNull HorizontalScrollView scrollView, @NonNull TextView tvAmount,
       @NonNull TextView tvBalance, @NonNull TextView tvDate, @NonNull TextView tvDiscount,
       @NonNull TextView tvDriver, @NonNull TextView tvFuelQuantity, @NonNull TextView tvFuelRate,
       @NonNull TextView tvNet, @NonNull TextView tvOdometer, @NonNull TextView tvRemarks,
       @NonNull TextView tvStation, @NonNull TextView tvTax, @NonNull TextView tvTime,
       @NonNull TextView tvTotal, @NonNull TextView tvUnit, @NonNull TextView tvVehicle) {
     super(_bindingComponent, _root, _localFieldCount);
     this.scrollView = scrollView;
     this.tvAmount = tvAmount;
     this.tvBalance = tvBalance;
     this.tvDate = tvDate;
     this.tvDiscount = tvDiscount;
     this.tvDriver = tvDriver;
     this.tvFuelQuantity = tvFuelQuantity;
     this.tvFuelRate = tvFuelRate;
     this.tvNet = tvNet;
     this.tvOdometer = tvOdometer;
     this.tvRemarks = tvRemarks;
     this.tvStation = tvStation;
     this.tvTax = tvTax;
     this.tvTime = tvTime;
     this.tvTotal = tvTotal;
     this.tvUnit = tvUnit;
     this.tvVehicle = tvVehicle;
   }

   @NonNull
   public static FuelSummaryTableBinding bind(@NonNull View view) {
     // The default component is looked up and passed on.
     return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static FuelSummaryTableBinding bind(@NonNull View view, @Nullable Object component) {
     // Looks up the binding for the view against the fuel_summary_table layout id; the cast
     // expects the result to be of this class.
     return (FuelSummaryTableBinding) ViewDataBinding.bind(component, view, R.layout.fuel_summary_table);
   }
}
