/*
 * Declares the typed view fields and the technician variable for the
 * fragment_technician_detail_dialog data-binding layout, leaving setTechnician to a subclass. Both
 * inflate overloads end in ViewDataBinding.inflateInternal, which inflates that layout and returns
 * the binding created for it. The overload without a component passes on the default
 * DataBindingComponent, while the other passes the given one, which may be null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.customviews.DefaultButton;
import com.renlavel.gps.tracker.model.TechnicianData;

public abstract class FragmentTechnicianDetailDialogBinding extends ViewDataBinding {

  @NonNull
  public final DefaultButton btnClose;

  @NonNull
  public final DefaultButton btnSave;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Protected so the implementing subclass can read and write it; nothing here assigns it.
   */
  protected TechnicianData mTechnician;

  /**
   * Parameter order differs from field order, e.g. tvName comes right after ivIcon and ivStatus
   * after tvName, so a subclass must pass views in the order shown here.
   */
  protected FragmentTechnicianDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultButton btnClose, DefaultButton btnSave,
      LinearLayout contentLayout, ImageView ivIcon, TextView tvName, ImageView ivStatus,
      TextView tvAddress, TextView tvEmail, TextView tvPhone, ProgressBar progressBar,
      TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Accepts null; the subclass decides how the value reaches the views.
   */
  public abstract void setTechnician(@Nullable TechnicianData technician);

  @NonNull
  public static FragmentTechnicianDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // The default component is looked up and passed on.
    return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTechnicianDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The cast succeeds only when the binding created for this layout is of this class or a
    // subclass.
    return (FragmentTechnicianDetailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_technician_detail_dialog, root, attachToParent, component);
  }
}
