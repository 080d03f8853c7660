/*
 * Abstract data-binding base for an alarm item row. It holds eight text views (serial number, file
 * size, alarm time, type, device id, file format, time and speed) plus the response object that a
 * subclass renders. The inflate methods inflate the alarm item layout through
 * ViewDataBinding.inflateInternal and cast the binding it returns to this class.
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
import com.renlavel.gps.tracker.model.StreamaxAlarmResponseDTO;

public abstract class BaseAlarmItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvCenterTime;

  @NonNull
  public final TextView tvEvidnce;

  @NonNull
  public final TextView tvGpSlat;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSn;

  /**
   * Stays null until a subclass's setAlarm stores a value.
   */
  protected StreamaxAlarmResponseDTO alarm;
  protected BaseAlarmItemBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull TextView endTime, @NonNull TextView startTime,
      @NonNull TextView tvCenterTime, @NonNull TextView tvEvidnce,
      @NonNull TextView tvGpSlat, @NonNull TextView tvSec, @NonNull TextView tvSize,
      @NonNull TextView tvSn) {
    // localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observed
    // fields from it.
    super(bindingComponent, root, localFieldCount);
    this.endTime = endTime;
    this.startTime = startTime;
    this.tvCenterTime = tvCenterTime;
    this.tvEvidnce = tvEvidnce;
    this.tvGpSlat = tvGpSlat;
    this.tvSec = tvSec;
    this.tvSize = tvSize;
    this.tvSn = tvSn;
  }

  public abstract void setAlarm(@Nullable StreamaxAlarmResponseDTO alarm);



  @NonNull
  public static BaseAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with the default component, which gives the same result as calling the four-argument
    // form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseAlarmItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.streamax_alarm_item, root, attachToRoot, component);
  }
}
