/*
 * Abstract data binding for the subscription_changed_item layout. It exposes one TextView and a
 * bindable SubscriptionChangedDTO whose setter a subclass implements. Both inflate methods take an
 * existing view and bind it rather than inflating a layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.SubscriptionChangedDTO;

public abstract class SubscriptionChangedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  protected SubscriptionChangedDTO subscription;

  protected SubscriptionChangedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setSubscription(@Nullable SubscriptionChangedDTO subscription);

  /**
   * Passes the default binding component.
   */
  @NonNull
  public static SubscriptionChangedItemBinding inflate(@NonNull View root) {
    return inflate(root, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static SubscriptionChangedItemBinding inflate(@NonNull View root,
      @Nullable Object factoryBindingComponent) {
    // The cast assumes the view was inflated from subscription_changed_item, so that the library
    // returns a binding of this type.
    return (SubscriptionChangedItemBinding) ViewDataBinding.bind(factoryBindingComponent, root, R.layout.subscription_changed_item);
  }
}
