/*
 * Holds typed references to twenty-four views of a vehicle form whose root is a RelativeLayout.
 * The views are a save text, four text inputs, label and selector texts, date texts, a scroll view
 * and a container. bind takes an already inflated root and checks each id in a fixed order. It
 * stops at the first absent id and throws with its resource name; otherwise all views go to the
 * private constructor. The fields are final, so a binding keeps the same views for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class VehicleFormBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The save control is a TextView, not a Button; any click handling attaches to this TextView.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * The four et fields are EditText inputs; the tv field with the matching name, such as tvRemark,
   * is a separate TextView under its own id.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etRental;

  @NonNull
  public final EditText etSellingPrice;

  @NonNull
  public final EditText etTechnitionName;

  /**
   * installDate and tvInstallDate are distinct views under install_date and tv_install_date; the
   * same holds for rentalDueDate and tvRentalDueDate.
   */
  @NonNull
  public final TextView installDate;

  @NonNull
  public final TextView rentalDueDate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvInstallDate;

  @NonNull
  public final TextView tvPaymentTerm;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRental;

  @NonNull
  public final TextView tvRentalDueDate;

  /**
   * The four tvSelect fields come from ids with mixed casing, so their exact names are those
   * checked in bind below.
   */
  @NonNull
  public final TextView tvSelectPaymentTerm;

  @NonNull
  public final TextView tvSelectTransporter;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvSelectVehicle;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvTechnitionName;

  @NonNull
  public final TextView tvTransporter;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView usernameConstraints;

  @NonNull
  public final LinearLayout vehicleContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private VehicleFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText etRemark, @NonNull EditText etRental, @NonNull EditText etSellingPrice,
      @NonNull EditText etTechnitionName, @NonNull TextView installDate,
      @NonNull TextView rentalDueDate, @NonNull ScrollView scrollView,
      @NonNull TextView tvInstallDate, @NonNull TextView tvPaymentTerm, @NonNull TextView tvRemark,
      @NonNull TextView tvRental, @NonNull TextView tvRentalDueDate,
      @NonNull TextView tvSelectPaymentTerm, @NonNull TextView tvSelectTransporter,
      @NonNull TextView tvSelectType, @NonNull TextView tvSelectVehicle,
      @NonNull TextView tvSellingPrice, @NonNull TextView tvTechnitionName,
      @NonNull TextView tvTransporter, @NonNull TextView tvType, @NonNull TextView tvVehicle,
      @NonNull TextView usernameConstraints, @NonNull LinearLayout vehicleContainer) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etRemark = etRemark;
    this.etRental = etRental;
    this.etSellingPrice = etSellingPrice;
    this.etTechnitionName = etTechnitionName;
    this.installDate = installDate;
    this.rentalDueDate = rentalDueDate;
    this.scrollView = scrollView;
    this.tvInstallDate = tvInstallDate;
    this.tvPaymentTerm = tvPaymentTerm;
    this.tvRemark = tvRemark;
    this.tvRental = tvRental;
    this.tvRentalDueDate = tvRentalDueDate;
    this.tvSelectPaymentTerm = tvSelectPaymentTerm;
    this.tvSelectTransporter = tvSelectTransporter;
    this.tvSelectType = tvSelectType;
    this.tvSelectVehicle = tvSelectVehicle;
    this.tvSellingPrice = tvSellingPrice;
    this.tvTechnitionName = tvTechnitionName;
    this.tvTransporter = tvTransporter;
    this.tvType = tvType;
    this.tvVehicle = tvVehicle;
    this.usernameConstraints = usernameConstraints;
    this.vehicleContainer = vehicleContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleFormBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends in the exception below.
    int id;
    // A failed lookup breaks out with id still holding the id that failed; only a full match
    // reaches the return.
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names the
      // earliest; a layout lacking both btn_save and vehicle_container reports btn_save.
      id = R.id.btn_save;
      // The assignment checks the type: a view under btn_save that is not a TextView throws
      // ClassCastException rather than the missing-view message.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_remark;
      // Each input must be an EditText or a subclass; a plain TextView under et_remark fails the
      // cast.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_rental;
      EditText etRental = ViewBindings.findChildViewById(rootView, id);
      if (etRental == null) {
        break missingId;
      }

      id = R.id.et_selling_price;
      EditText etSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSellingPrice == null) {
        break missingId;
      }

      id = R.id.et_technition_name;
      EditText etTechnitionName = ViewBindings.findChildViewById(rootView, id);
      if (etTechnitionName == null) {
        break missingId;
      }

      id = R.id.install_date;
      TextView installDate = ViewBindings.findChildViewById(rootView, id);
      if (installDate == null) {
        break missingId;
      }

      id = R.id.rental_due_date;
      TextView rentalDueDate = ViewBindings.findChildViewById(rootView, id);
      if (rentalDueDate == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // scroll_view must be a ScrollView; a different scrolling class under that id fails the
      // cast.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_install_date;
      TextView tvInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_term;
      TextView tvPaymentTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTerm == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_rental;
      TextView tvRental = ViewBindings.findChildViewById(rootView, id);
      if (tvRental == null) {
        break missingId;
      }

      id = R.id.tv_rental_due_date;
      TextView tvRentalDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRentalDueDate == null) {
        break missingId;
      }

      id = R.id.tv_select_payment_term;
      TextView tvSelectPaymentTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPaymentTerm == null) {
        break missingId;
      }

      // Resource ids are matched exactly, so this lookup needs the id spelled
      // tv_Select_transporter, with the capital S.
      id = R.id.tv_Select_transporter;
      TextView tvSelectTransporter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTransporter == null) {
        break missingId;
      }

      // Same mixed-case spelling rule as the transporter lookup: the id must be tv_Select_type.
      id = R.id.tv_Select_type;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      // Same rule again: the id must be tv_Select_vehicle.
      id = R.id.tv_Select_vehicle;
      TextView tvSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVehicle == null) {
        break missingId;
      }

      id = R.id.tv_selling_price;
      TextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tv_technition_name;
      TextView tvTechnitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnitionName == null) {
        break missingId;
      }

      id = R.id.tv_transporter;
      TextView tvTransporter = ViewBindings.findChildViewById(rootView, id);
      if (tvTransporter == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // username_constraints is required like every other view; its absence fails bind even though
      // it is not an input.
      id = R.id.username_constraints;
      TextView usernameConstraints = ViewBindings.findChildViewById(rootView, id);
      if (usernameConstraints == null) {
        break missingId;
      }

      id = R.id.vehicle_container;
      // vehicle_container must be a LinearLayout; it is the last lookup, so it is reported only
      // when every earlier id is present.
      LinearLayout vehicleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // twenty-four lookups have succeeded.
      return new VehicleFormBinding((RelativeLayout) rootView, btnSave, etRemark, etRental,
          etSellingPrice, etTechnitionName, installDate, rentalDueDate, scrollView, tvInstallDate,
          tvPaymentTerm, tvRemark, tvRental, tvRentalDueDate, tvSelectPaymentTerm,
          tvSelectTransporter, tvSelectType, tvSelectVehicle, tvSellingPrice, tvTechnitionName,
          tvTransporter, tvType, tvVehicle, usernameConstraints, vehicleContainer);
    }
    // Reached only through a break, so id is the first missing resource; its name becomes part of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
