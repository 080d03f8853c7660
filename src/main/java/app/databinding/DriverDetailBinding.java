/*
 * Binds the add/edit driver form: inflate builds the layout, and bind resolves the toolbar include
 * followed by the twenty-five form views listed in IDS. bind keeps the lookups in a single array
 * whose order matches the constructor's casts, so each field takes its view by position. The
 * toolbar child is wrapped through ToolbarBinding.bind, and a missing toolbar or form view ends in
 * an exception naming its resource id, so bind never returns a binding with a missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of driver_detail, the add/edit driver form of DriverDetailActivity: the toolbar include,
 * the form fields, their required-field labels and the save button.
 */
public final class DriverDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the toolbar_layout include by ToolbarBinding.bind, not looked up like the other
   * fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView labelFirstName;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final EditText phoneNo;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText age;

  @NonNull
  public final EditText aadhaarNo;

  @NonNull
  public final EditText licenseNumber;

  @NonNull
  public final Spinner licenseType;

  @NonNull
  public final EditText licenseIssue;

  @NonNull
  public final EditText licenseExpiry;

  @NonNull
  public final CheckBox licenseAvailable;

  @NonNull
  public final EditText experience;

  @NonNull
  public final EditText salary;

  @NonNull
  public final EditText dateOfJoining;

  @NonNull
  public final EditText dateOfLeaving;

  @NonNull
  public final EditText mediclaimNo;

  @NonNull
  public final EditText mediclaimExpiry;

  @NonNull
  public final EditText insuranceNo;

  @NonNull
  public final EditText insuranceExpiry;

  @NonNull
  public final EditText address;

  @NonNull
  public final CheckBox enabled;

  @NonNull
  public final Button btnUpdate;

  /**
   * views[i] must hold the view found for IDS[i]; a view of another class under the right id
   * throws ClassCastException here.
   */
  private DriverDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout, @NonNull View[] views) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.labelFirstName = (TextView) views[0];
    this.firstName = (EditText) views[1];
    this.labelLastName = (TextView) views[2];
    this.lastName = (EditText) views[3];
    this.labelPhone = (TextView) views[4];
    this.phoneNo = (EditText) views[5];
    this.etDob = (EditText) views[6];
    this.age = (EditText) views[7];
    this.aadhaarNo = (EditText) views[8];
    this.licenseNumber = (EditText) views[9];
    this.licenseType = (Spinner) views[10];
    this.licenseIssue = (EditText) views[11];
    this.licenseExpiry = (EditText) views[12];
    this.licenseAvailable = (CheckBox) views[13];
    this.experience = (EditText) views[14];
    this.salary = (EditText) views[15];
    this.dateOfJoining = (EditText) views[16];
    this.dateOfLeaving = (EditText) views[17];
    this.mediclaimNo = (EditText) views[18];
    this.mediclaimExpiry = (EditText) views[19];
    this.insuranceNo = (EditText) views[20];
    this.insuranceExpiry = (EditText) views[21];
    this.address = (EditText) views[22];
    this.enabled = (CheckBox) views[23];
    this.btnUpdate = (Button) views[24];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so root is the layout's own root for bind; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.driver_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Field ids in the order of the constructor's views array.
  private static final int[] IDS = {
      R.id.label_first_name,
      R.id.et_first_name,
      R.id.label_last_name,
      R.id.et_last_name,
      R.id.label_phone,
      R.id.et_phone_no,
      R.id.et_dob,
      R.id.et_age,
      R.id.et_aadhaar_no,
      R.id.et_license_number,
      R.id.spinner_license_type,
      R.id.et_license_issue,
      R.id.et_license_expiry,
      R.id.cb_license_available,
      R.id.et_experience,
      R.id.et_salary,
      R.id.et_date_joining,
      R.id.et_date_leaving,
      R.id.et_mediclaim_no,
      R.id.et_mediclaim_expiry,
      R.id.et_insurance_no,
      R.id.et_insurance_expiry,
      R.id.et_address,
      R.id.cb_enabled,
      R.id.btn_update};

  @NonNull
  public static DriverDetailBinding bind(@NonNull View rootView) {
    // id starts at the toolbar id, so if the toolbar is absent, that is the id reported.
    int id = R.id.toolbar_layout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    View[] views = new View[IDS.length];
    // The loop runs only when the toolbar was found and stops at the first absent view, recording
    // its id; lookups after it are skipped.
    for (int k = 0; toolbarLayout != null && k < IDS.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, IDS[k]);
      if (views[k] == null) {
        id = IDS[k];
        break;
      }
    }
    // Because lookups stop at the first null, the last slot is filled only when every view was
    // found. For example, if et_age is absent, the loop stops at k = 7, id becomes et_age, slot 24
    // stays null and the exception names et_age.
    if (toolbarLayout != null && views[IDS.length - 1] != null) {
      return new DriverDetailBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbarLayout), views);
    }
    // Reached for a missing toolbar, with the toolbar id, or for a missing form view, with that
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
