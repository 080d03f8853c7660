/*
 * Declares the view-holding part of a data binding for the alarm item layout: six TextViews passed
 * in at construction and an AlarmRecord variable, which concrete subclasses handle through
 * setAlarmRecord. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.metax_alarm_item, which decides the concrete binding instance returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.AlarmRecord;

public abstract class AlarmItemBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView snText;

  @NonNull
  public final TextView tvAlarmType;

  /**
   * Protected, so subclasses can read it; within this class only the abstract setAlarmRecord is
   * offered to supply a value, and null is allowed.
   */
  protected AlarmRecord mAlarmRecord;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvFileFormat;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the TextViews are stored exactly as
   * passed.
   */
  protected AlarmItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmTime, TextView locationTv, TextView snText, TextView tvAlarmType,
      TextView tvDeviceId, TextView tvFileFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTime = alarmTime;
    this.locationTv = locationTv;
    this.snText = snText;
    this.tvAlarmType = tvAlarmType;
    this.tvDeviceId = tvDeviceId;
    this.tvFileFormat = tvFileFormat;
  }

  public abstract void setAlarmRecord(@Nullable AlarmRecord alarmRecord);

  @NonNull
  public static AlarmItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The result type is inferred from the return type, so the layout must be tied to a subclass
    // of AlarmItemBinding3 or the cast fails at runtime.
    return ViewDataBinding.inflateInternal(inflater, R.layout.metax_alarm_item, root, attachToRoot, component);
  }
}
