/*
 * Declares the two number pickers and the confirm button of the custom date picker layout for a
 * data-bound layout. Because the class is abstract, inflate returns whatever instance
 * ViewDataBinding.inflateInternal produces for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

public abstract class CustomDatePickerBinding extends ViewDataBinding {
  public final NumberPicker dayPicker;

  public final Button confirmButton;

  public final NumberPicker monthPicker;

  protected CustomDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberPicker dayPicker, Button confirmButton, NumberPicker monthPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayPicker = dayPicker;
    this.confirmButton = confirmButton;
    this.monthPicker = monthPicker;
  }

  public static CustomDatePickerBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CustomDatePickerBinding inflate(LayoutInflater inflater,
      Object parent) {
    // The argument named parent is passed as the binding component, not as a parent view; the
    // layout is always inflated with no parent and is not attached.
    return (CustomDatePickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_date_picker, null, false, parent);
  }
}
