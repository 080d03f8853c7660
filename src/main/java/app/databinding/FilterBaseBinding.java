/*
 * Abstract data-binding base holding eleven typed views of the dialog_client_transpoter_filter
 * layout: two icons, four layout views and five title TextViews. A concrete subclass passes the
 * views to the protected constructor, which stores them in final fields after the ViewDataBinding
 * base is set up. The static bind overloads ask the data-binding library for that layout's binding
 * on an existing view and cast it to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

public abstract class FilterBaseBinding extends ViewDataBinding {

   @NonNull
   public final ImageView iconLeft;
   @NonNull
   public final ImageView iconRight;
   @NonNull
   public final LinearLayout layoutBottom;
   @NonNull
   public final LinearLayout layoutTop;
   @NonNull
   public final View layoutTop2;
   @NonNull
   public final RelativeLayout layoutTop3;
   @NonNull
   public final TextView titleView;
   @NonNull
   public final TextView titleView2;
   @NonNull
   public final TextView titleView3;
   @NonNull
   public final TextView titleView4;
   @NonNull
   public final TextView titleView5;

   /**
    * Parameter order differs from field order (layoutTop and titleView come before layoutBottom),
    * and five arguments are TextViews, so a subclass must match this exact sequence.
    */
   protected FilterBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconLeft, ImageView iconRight, LinearLayout layoutTop, TextView titleView, LinearLayout layoutBottom, View layoutTop2, RelativeLayout layoutTop3, TextView titleView2, TextView titleView3, TextView titleView4,
         TextView titleView5) {
      super(bindingComponent, root, localFieldCount);
      this.iconLeft = iconLeft;
      this.iconRight = iconRight;
      this.layoutTop = layoutTop;
      this.titleView = titleView;
      this.layoutBottom = layoutBottom;
      this.layoutTop2 = layoutTop2;
      this.layoutTop3 = layoutTop3;
      this.titleView2 = titleView2;
      this.titleView3 = titleView3;
      this.titleView4 = titleView4;
      this.titleView5 = titleView5;
   }

   public static FilterBaseBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static FilterBaseBinding bind(@NonNull View view, Object bindingComponent) {
      return (FilterBaseBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_client_transpoter_filter);
   }

}
