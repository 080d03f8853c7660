/*
 * Abstract binding for the activity_report_table_layout layout that exposes a FrameLayout
 * container and an included toolbar binding. The concrete binding returned by inflateInternal
 * supplies both through the protected constructor. Both inflate overloads inflate with no parent
 * and no attachment, and the one-argument form uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

public abstract class ReportTableActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ReportTableActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ReportTableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportTableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast depends on inflateInternal returning a subclass of this type for this layout.
    return (ReportTableActivityBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_report_table_layout, null, false, component);
  }
}
