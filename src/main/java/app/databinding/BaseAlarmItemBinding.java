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
  public final TextView snText;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final TextView alarmTimeText;

  @NonNull
  public final TextView alarmTypeText;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final TextView fileFormatText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView speedText;

  /**
   * Stays null until a subclass's setAlarmResponse stores a value.
   */
  protected StreamaxAlarmResponseDTO alarmResponse;
  protected BaseAlarmItemBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull TextView snText, @NonNull TextView fileSizeText,
      @NonNull TextView alarmTimeText, @NonNull TextView alarmTypeText,
      @NonNull TextView deviceIdText, @NonNull TextView fileFormatText, @NonNull TextView timeText,
      @NonNull TextView speedText) {
    // localFieldCount is passed through to ViewDataBinding, which sizes its tracking of observed
    // fields from it.
    super(bindingComponent, root, localFieldCount);
    this.snText = snText;
    this.fileSizeText = fileSizeText;
    this.alarmTimeText = alarmTimeText;
    this.alarmTypeText = alarmTypeText;
    this.deviceIdText = deviceIdText;
    this.fileFormatText = fileFormatText;
    this.timeText = timeText;
    this.speedText = speedText;
  }

  public abstract void setAlarmResponse(@Nullable StreamaxAlarmResponseDTO alarmResponse);



  @NonNull
  public static BaseAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, which gives the same result as calling the four-argument
    // form with null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BaseAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BaseAlarmItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.streamax_alarm_item, root, attachToRoot, component);
  }
}
