/*
 * Gives typed access to the views of a vehicle form: four EditText fields for capacity, owner
 * name, brand and model, many TextViews, a client container and a scroll view. bind is the only
 * way to build it. It resolves twenty-five children by id beneath the root in a fixed order,
 * throws an exception naming the first absent id, and otherwise hands everything to the private
 * constructor. The fields are the same view instances that sit in the inflated hierarchy, so
 * changes made through them show on screen.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class FragmentVehicleDetailBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this same object, so a caller
   * can hand it to setContentView or add it to a parent.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as TextView, so the layout only needs a TextView or subclass under btn_save.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout clientContainer;

  /** VehicleDetailFragment's name for clientContainer. */
  @NonNull
  public final LinearLayout clientLayout;

  /**
   * The four EditText fields are the only input widgets here; this class neither parses nor checks
   * what is typed into them.
   */
  @NonNull
  public final EditText etCapacity;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etVehicleBrand;

  @NonNull
  public final EditText etVehicleModel;

  /**
   * manufactureDate and purchaseDate come from the ids manufacture_date and purchase_date. They
   * are separate views from tvManufactureDate and tvPurchaseDate, which resolve from the
   * tv_-prefixed ids.
   */
  @NonNull
  public final TextView manufactureDate;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvManufactureDate;

  @NonNull
  public final TextView tvOwnedBy;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPurchaseDate;

  /**
   * Resolved from tv_Select_client with a capital S, while tvSelectOwnedBy uses all lower case.
   * Resource ids are case-sensitive, so a rename in the layout must keep these spellings.
   */
  @NonNull
  public final TextView tvSelectClient;

  @NonNull
  public final TextView tvSelectOwnedBy;

  @NonNull
  public final TextView tvSelectTransporter;

  @NonNull
  public final TextView tvSelectVehicle;

  @NonNull
  public final TextView tvSelectVehicleBody;

  @NonNull
  public final TextView tvTransporter;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvVehicleBody;

  @NonNull
  public final TextView tvVehicleBrand;

  @NonNull
  public final TextView tvVehicleModel;

  /**
   * Private; only bind calls it, after every lookup has succeeded. Twenty of the parameters are
   * TextViews, so the order here and in bind's return statement must line up exactly, because a
   * swap still compiles.
   */
  private FragmentVehicleDetailBinding(@NonNull RelativeLayout root, @NonNull TextView btnSave,
      @NonNull LinearLayout clientContainer, @NonNull EditText etCapacity,
      @NonNull EditText etOwnerName, @NonNull EditText etVehicleBrand,
      @NonNull EditText etVehicleModel, @NonNull TextView manufactureDate,
      @NonNull TextView purchaseDate, @NonNull ScrollView scrollView, @NonNull TextView tvCapacity,
      @NonNull TextView tvClient, @NonNull TextView tvManufactureDate, @NonNull TextView tvOwnedBy,
      @NonNull TextView tvOwnerName, @NonNull TextView tvPurchaseDate,
      @NonNull TextView tvSelectClient, @NonNull TextView tvSelectOwnedBy,
      @NonNull TextView tvSelectTransporter, @NonNull TextView tvSelectVehicle,
      @NonNull TextView tvSelectVehicleBody, @NonNull TextView tvTransporter,
      @NonNull TextView tvVehicle, @NonNull TextView tvVehicleBody,
      @NonNull TextView tvVehicleBrand, @NonNull TextView tvVehicleModel) {
    this.root = root;
    this.btnSave = btnSave;
    this.clientContainer = clientContainer;
    this.clientLayout = clientContainer;
    this.etCapacity = etCapacity;
    this.etOwnerName = etOwnerName;
    this.etVehicleBrand = etVehicleBrand;
    this.etVehicleModel = etVehicleModel;
    this.manufactureDate = manufactureDate;
    this.purchaseDate = purchaseDate;
    this.scrollView = scrollView;
    this.tvCapacity = tvCapacity;
    this.tvClient = tvClient;
    this.tvManufactureDate = tvManufactureDate;
    this.tvOwnedBy = tvOwnedBy;
    this.tvOwnerName = tvOwnerName;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvSelectClient = tvSelectClient;
    this.tvSelectOwnedBy = tvSelectOwnedBy;
    this.tvSelectTransporter = tvSelectTransporter;
    this.tvSelectVehicle = tvSelectVehicle;
    this.tvSelectVehicleBody = tvSelectVehicleBody;
    this.tvTransporter = tvTransporter;
    this.tvVehicle = tvVehicle;
    this.tvVehicleBody = tvVehicleBody;
    this.tvVehicleBrand = tvVehicleBrand;
    this.tvVehicleModel = tvVehicleModel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Treats a null lookup result as a missing view and casts each found view to its field's class.
   * A view of the wrong class raises ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static FragmentVehicleDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing id is reported.
    int id;
    // Every failed check breaks out of this block and skips the return, so control reaches the
    // exception code with id set to the lookup that failed. Lookups after that one are never
    // attempted.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.client_container;
      LinearLayout clientContainer = (LinearLayout) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (clientContainer == null) {
        break missingId;
      }

      id = R.id.et_capacity;
      EditText etCapacity = (EditText) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (etCapacity == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      EditText etOwnerName = (EditText) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (etOwnerName == null) {
        break missingId;
      }

      id = R.id.et_vehicle_brand;
      EditText etVehicleBrand = (EditText) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (etVehicleBrand == null) {
        break missingId;
      }

      id = R.id.et_vehicle_model;
      EditText etVehicleModel = (EditText) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (etVehicleModel == null) {
        break missingId;
      }

      id = R.id.manufacture_date;
      TextView manufactureDate = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (manufactureDate == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      // The scroll view is looked up by id beneath rootView like any other child. It must
      // therefore be a descendant of the root, not the root itself, which is cast separately to
      // RelativeLayout.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_manufacture_date;
      TextView tvManufactureDate = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvManufactureDate == null) {
        break missingId;
      }

      id = R.id.tv_owned_by;
      TextView tvOwnedBy = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvOwnedBy == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_date;
      TextView tvPurchaseDate = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      id = R.id.tv_Select_client;
      TextView tvSelectClient = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvSelectClient == null) {
        break missingId;
      }

      id = R.id.tv_select_owned_by;
      TextView tvSelectOwnedBy = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvSelectOwnedBy == null) {
        break missingId;
      }

      id = R.id.tv_Select_transporter;
      TextView tvSelectTransporter = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvSelectTransporter == null) {
        break missingId;
      }

      id = R.id.tv_select_vehicle;
      TextView tvSelectVehicle = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvSelectVehicle == null) {
        break missingId;
      }

      id = R.id.tv_select_vehicle_body;
      TextView tvSelectVehicleBody = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvSelectVehicleBody == null) {
        break missingId;
      }

      id = R.id.tv_transporter;
      TextView tvTransporter = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvTransporter == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_body;
      TextView tvVehicleBody = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvVehicleBody == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_brand;
      TextView tvVehicleBrand = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvVehicleBrand == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_model;
      TextView tvVehicleModel = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvVehicleModel == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view. rootView is cast here, so a
      // root that is not a RelativeLayout passes every lookup and then fails with
      // ClassCastException.
      return new FragmentVehicleDetailBinding((RelativeLayout) rootView, btnSave, clientContainer,
          etCapacity, etOwnerName, etVehicleBrand, etVehicleModel, manufactureDate, purchaseDate,
          scrollView, tvCapacity, tvClient, tvManufactureDate, tvOwnedBy, tvOwnerName, tvPurchaseDate,
          tvSelectClient, tvSelectOwnedBy, tvSelectTransporter, tvSelectVehicle, tvSelectVehicleBody,
          tvTransporter, tvVehicle, tvVehicleBody, tvVehicleBrand, tvVehicleModel);
    }
    // With id taken from the failed step, getResourceName yields the package-qualified name. For
    // example, a missing et_capacity is reported by its full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no partly filled binding escapes; a caller that wants
    // a fallback must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
