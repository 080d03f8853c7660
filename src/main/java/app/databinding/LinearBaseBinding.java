/*
 * Abstract data-binding base with no views of its own for the elock_table_header_layout layout.
 * bind asks the data-binding library for that layout's binding on an existing view and casts the
 * result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

public abstract class LinearBaseBinding extends ViewDataBinding {

   protected LinearBaseBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public static LinearBaseBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   public static LinearBaseBinding bind(@NonNull View view, Object bindingComponent) {
      return (LinearBaseBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.elock_table_header_layout);
   }

}
