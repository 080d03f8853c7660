/*
 * Gives typed access to the views of the vehicle profile layout: an update button, eight text
 * inputs, two spinners, a scroll view, a text view and an included toolbar. The inflate overloads
 * create R.layout.vehicle_profile_activity_layout and hand its root to bind. bind finds every
 * required child, wraps the toolbar in its own binding and builds the instance through the private
 * constructor. Callers that already hold an inflated view can call bind directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * All fields are final and filled once by bind, so each instance stays tied to a single view tree.
 */
public final class VehicleProfileBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final EditText driverNoInput;

  @NonNull
  public final EditText remark1Input;

  @NonNull
  public final EditText remark2Input;

  @NonNull
  public final EditText aliasNameInput;

  @NonNull
  public final EditText mileageInput;

  @NonNull
  public final EditText etVehicleName;

  @NonNull
  public final EditText odometerInput;

  @NonNull
  public final EditText etVehicleOverSpeed;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner loadingStateSpinner;

  @NonNull
  public final Spinner vehicleTypeSpinner;

  /**
   * The included toolbar layout is held as its own ToolbarBinding rather than as a plain View.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView vehiclesSpinnerText;

  /**
   * Only bind calls this, after each view has been found, so no checks are repeated here.
   */
  private VehicleProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnUpdate,
      @NonNull EditText driverNoInput, @NonNull EditText remark1Input,
      @NonNull EditText remark2Input, @NonNull EditText aliasNameInput,
      @NonNull EditText mileageInput, @NonNull EditText vehicleNameInput,
      @NonNull EditText odometerInput, @NonNull EditText overSpeedInput,
      @NonNull ScrollView scrollView, @NonNull Spinner loadingStateSpinner,
      @NonNull Spinner vehicleTypeSpinner, @NonNull ToolbarBinding toolbar,
      @NonNull TextView vehiclesSpinnerText) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.driverNoInput = driverNoInput;
    this.remark1Input = remark1Input;
    this.remark2Input = remark2Input;
    this.aliasNameInput = aliasNameInput;
    this.mileageInput = mileageInput;
    this.etVehicleName = vehicleNameInput;
    this.odometerInput = odometerInput;
    this.etVehicleOverSpeed = overSpeedInput;
    this.scrollView = scrollView;
    this.loadingStateSpinner = loadingStateSpinner;
    this.vehicleTypeSpinner = vehicleTypeSpinner;
    this.toolbarLayout = toolbar;
    this.vehiclesSpinnerText = vehiclesSpinnerText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root is inflated detached, and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static VehicleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static VehicleProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent. Attaching is then done by hand below, so bind always receives the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.vehicle_profile_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id in the listed order. On success
   * the root is cast to RelativeLayout, so a root of a different type throws ClassCastException.
   */
  @NonNull
  public static VehicleProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // Each break jumps past the return to the exception, with id holding the id that failed.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_driver_no;
      EditText driverNoInput = ViewBindings.findChildViewById(rootView, id);
      if (driverNoInput == null) {
        break missingId;
      }

      id = R.id.et_remark1;
      EditText remark1Input = ViewBindings.findChildViewById(rootView, id);
      if (remark1Input == null) {
        break missingId;
      }

      id = R.id.et_remark2;
      EditText remark2Input = ViewBindings.findChildViewById(rootView, id);
      if (remark2Input == null) {
        break missingId;
      }

      id = R.id.et_vehicle_alias_name;
      EditText aliasNameInput = ViewBindings.findChildViewById(rootView, id);
      if (aliasNameInput == null) {
        break missingId;
      }

      id = R.id.et_vehicle_mileage;
      EditText mileageInput = ViewBindings.findChildViewById(rootView, id);
      if (mileageInput == null) {
        break missingId;
      }

      id = R.id.et_vehicle_name;
      EditText vehicleNameInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameInput == null) {
        break missingId;
      }

      id = R.id.et_vehicle_odometer;
      EditText odometerInput = ViewBindings.findChildViewById(rootView, id);
      if (odometerInput == null) {
        break missingId;
      }

      id = R.id.et_vehicle_overSpeed;
      EditText overSpeedInput = ViewBindings.findChildViewById(rootView, id);
      if (overSpeedInput == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spr_loading_state;
      Spinner loadingStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateSpinner == null) {
        break missingId;
      }

      id = R.id.spr_vehicle_type;
      Spinner vehicleTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped by ToolbarBinding.bind before vehicles_spn is checked. If that
      // later lookup fails, this wrapper is dropped and the exception names vehicles_spn.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.vehicles_spn;
      TextView vehiclesSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesSpinnerText == null) {
        break missingId;
      }

      // Field names differ from the ids: driverNoInput comes from et_driver_no and
      // vehiclesSpinnerText from vehicles_spn. Search by id when matching fields to the layout
      // file.
      return new VehicleProfileBinding((RelativeLayout) rootView, btnUpdate, driverNoInput,
          remark1Input, remark2Input, aliasNameInput, mileageInput, vehicleNameInput, odometerInput,
          overSpeedInput, scrollView, loadingStateSpinner, vehicleTypeSpinner, binding_toolbar,
          vehiclesSpinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
