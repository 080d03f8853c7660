/*
 * Abstract data binding for the elock_table_layout layout with two bindable inputs, a title string
 * and an ELockReportResponseModel. A concrete subclass implements both setters, and the static
 * bind methods obtain that subclass for a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.ELockReportResponseModel;

public abstract class ElockTableBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  @Bindable
  protected ELockReportResponseModel mReport;

  protected ElockTableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setReport(@Nullable ELockReportResponseModel report);

  /**
   * Passes the default binding component.
   */
  @NonNull
  public static ElockTableBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ElockTableBinding bind(@NonNull View root,
      @Nullable Object factoryBindingComponent) {
    // The data binding library resolves the binding from this layout id. The cast assumes the view
    // was inflated from elock_table_layout.
    return (ElockTableBinding) ViewDataBinding.bind(factoryBindingComponent, root, R.layout.elock_table_layout);
  }
}
