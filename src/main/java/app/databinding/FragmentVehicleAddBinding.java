/*
 * Gives typed access to the views of a vehicle entry form whose root is a RelativeLayout: text
 * inputs, their TextViews, three check boxes, a button, two LinearLayouts, a ScrollView and two
 * subscription date TextViews. The static bind method looks up every child view by resource id
 * under the given root, in a fixed order. It stops at the first id that cannot be found and throws
 * a NullPointerException naming it. Only if all lookups succeed does it pass the views to the
 * private constructor. The resulting object holds final references to those exact view instances
 * and never replaces them, so every public field is non-null once bind returns.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Instances can only come from bind, because the constructor is private, so no instance exists
 * with a partly filled set of views.
 */
public final class FragmentVehicleAddBinding {
  /**
   * Like every public view field below, this is set once from the lookup result in bind and points
   * at the live view in the tree that was bound, so changes made through it show on screen
   * directly.
   */
  @NonNull
  public final CheckBox autoRenewalCheckboxView;

  /**
   * Declared as a TextView, not a Button, so only TextView members are reachable through it; a
   * cast to Button would fail unless the layout actually holds one.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * Both containers are LinearLayouts found by id; code that adds or removes children here changes
   * the bound tree itself, not a copy.
   */
  @NonNull
  public final LinearLayout clientLayout;

  @NonNull
  public final LinearLayout coinLayout;

  /**
   * Private, and reachable only through getRoot; it is the same object as mainLayout, since bind
   * passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The EditText fields run from here to etVehicleNo; each is the view whose id bind checked, so
   * reading its text reflects whatever the user has typed so far.
   */
  @NonNull
  public final EditText etChasisNum;

  @NonNull
  public final EditText etDurationOdometer;

  @NonNull
  public final EditText etMileage;

  @NonNull
  public final EditText etMotorNum;

  @NonNull
  public final EditText etOdometer;

  @NonNull
  public final EditText etOverSpeed;

  @NonNull
  public final EditText etRemark1;

  @NonNull
  public final EditText etRemark2;

  @NonNull
  public final EditText etVehicleNickname;

  @NonNull
  public final EditText etVehicleNo;

  /**
   * Typed as Button even though its name begins with iv; bind assigns the lookup result to a
   * Button variable, so any other view type under that id fails with a ClassCastException.
   */
  @NonNull
  public final Button ivIdleInfo;

  /**
   * Not looked up by id: bind casts the root view itself, so this and getRoot always return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Along with autoRenewalCheckboxView and violationCheckboxView, one of the three CheckBoxes;
   * their checked state lives in the views, and this class keeps no copy of it.
   */
  @NonNull
  public final CheckBox relayCheckboxView;

  /**
   * The ScrollView is one of the children found under the root by id, not the root itself, which
   * bind requires to be a RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * subsEndDate and subsStartDate are separate views from subsEndDateLabel and
   * subsStartDateLabel, with different ids in bind, so updating one pair does not touch the other.
   */
  @NonNull
  public final TextView subsEndDate;

  @NonNull
  public final TextView subsStartDate;

  /**
   * The TextView fields from here to vehicleTypeLabel are found by the ids in bind; several ids mix
   * letter case, as in tv_Select_device, and must match the layout exactly.
   */
  @NonNull
  public final TextView coinLabel;

  @NonNull
  public final TextView tvChasisNum;

  @NonNull
  public final TextView clientLabel;

  @NonNull
  public final TextView deviceLabel;

  @NonNull
  public final TextView tvDurationOdometer;

  @NonNull
  public final TextView tvIdleTime;

  @NonNull
  public final TextView tvIdleTimeHr;

  @NonNull
  public final TextView tvIdleTimeMint;

  @NonNull
  public final TextView mileageLabel;

  @NonNull
  public final TextView tvMotorNum;

  @NonNull
  public final TextView tvOdometerReading;

  @NonNull
  public final TextView overSpeedLabel;

  @NonNull
  public final TextView tvRemark1;

  @NonNull
  public final TextView tvRemark2;

  @NonNull
  public final TextView tvSelectAttachCoin;

  @NonNull
  public final TextView tvSelectClient;

  @NonNull
  public final TextView tvSelectDevice;

  @NonNull
  public final TextView tvSelectTransporter;

  @NonNull
  public final TextView tvSelectVehicleType;

  @NonNull
  public final TextView subsEndDateLabel;

  @NonNull
  public final TextView subsStartDateLabel;

  @NonNull
  public final TextView transporterLabel;

  @NonNull
  public final TextView tvVehicleNickname;

  @NonNull
  public final TextView vehicleNoLabel;

  @NonNull
  public final TextView vehicleTypeLabel;

  /**
   * A plain TextView found under the username_constraints id; bind requires it like every other
   * view.
   */
  @NonNull
  public final TextView usernameConstraints;

  @NonNull
  public final CheckBox violationCheckboxView;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etDeviceModel;

  @NonNull
  public final EditText etDob;

  @NonNull
  public final EditText etManufacturer;

  @NonNull
  public final EditText etIdleHours;

  @NonNull
  public final SwitchCompat engineSwitch;

  @NonNull
  public final SwitchCompat lockSwitch;

  @NonNull
  public final CheckBox coinCheckBox;

  @NonNull
  public final RelativeLayout distanceLayoutContainer;

  /**
   * The parameter order differs from the field declaration order; for example, mainLayout comes
   * right after coinLayout. Many parameters share a type, so swapping two EditTexts such as
   * etMileage and etMotorNum in the call from bind would still compile but bind each field to the
   * wrong view.
   */
  private FragmentVehicleAddBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox autoRenewalCheckboxView, @NonNull TextView btnSave,
      @NonNull LinearLayout clientLayout, @NonNull LinearLayout coinLayout,
      @NonNull RelativeLayout mainLayout, @NonNull EditText etChasisNum,
      @NonNull EditText etDurationOdometer, @NonNull EditText etMileage,
      @NonNull EditText etMotorNum, @NonNull EditText etOdometer,
      @NonNull EditText etOverSpeed, @NonNull EditText etRemark1, @NonNull EditText etRemark2,
      @NonNull EditText etVehicleNickname, @NonNull EditText etVehicleNo,
      @NonNull Button ivIdleInfo, @NonNull CheckBox relayCheckboxView,
      @NonNull ScrollView scrollView, @NonNull TextView subsEndDate,
      @NonNull TextView subsStartDate, @NonNull TextView coinLabel,
      @NonNull TextView tvChasisNum, @NonNull TextView clientLabel, @NonNull TextView deviceLabel,
      @NonNull TextView tvDurationOdometer, @NonNull TextView tvIdleTime,
      @NonNull TextView tvIdleTimeHr, @NonNull TextView tvIdleTimeMint,
      @NonNull TextView mileageLabel,
      @NonNull TextView tvMotorNum, @NonNull TextView tvOdometerReading,
      @NonNull TextView overSpeedLabel, @NonNull TextView tvRemark1, @NonNull TextView tvRemark2,
      @NonNull TextView tvSelectAttachCoin, @NonNull TextView tvSelectClient,
      @NonNull TextView tvSelectDevice, @NonNull TextView tvSelectTransporter,
      @NonNull TextView tvSelectVehicleType, @NonNull TextView subsEndDateLabel,
      @NonNull TextView subsStartDateLabel, @NonNull TextView transporterLabel,
      @NonNull TextView tvVehicleNickname, @NonNull TextView vehicleNoLabel,
      @NonNull TextView vehicleTypeLabel, @NonNull TextView usernameConstraints,
      @NonNull CheckBox violationCheckboxView, @NonNull EditText etCountry,
      @NonNull EditText etDeviceModel, @NonNull EditText etDob, @NonNull EditText etManufacturer,
      @NonNull EditText etIdleHours, @NonNull SwitchCompat engineSwitch,
      @NonNull SwitchCompat lockSwitch, @NonNull CheckBox coinCheckBox,
      @NonNull RelativeLayout distanceLayoutContainer) {
    // Plain stores of references that bind has already checked for null; the constructor does no
    // checks of its own and relies on bind for the non-null guarantee.
    this.rootView = rootView;
    this.autoRenewalCheckboxView = autoRenewalCheckboxView;
    this.btnSave = btnSave;
    this.clientLayout = clientLayout;
    this.coinLayout = coinLayout;
    this.mainLayout = mainLayout;
    this.etChasisNum = etChasisNum;
    this.etDurationOdometer = etDurationOdometer;
    this.etMileage = etMileage;
    this.etMotorNum = etMotorNum;
    this.etOdometer = etOdometer;
    this.etOverSpeed = etOverSpeed;
    this.etRemark1 = etRemark1;
    this.etRemark2 = etRemark2;
    this.etVehicleNickname = etVehicleNickname;
    this.etVehicleNo = etVehicleNo;
    this.ivIdleInfo = ivIdleInfo;
    this.relayCheckboxView = relayCheckboxView;
    this.scrollView = scrollView;
    this.subsEndDate = subsEndDate;
    this.subsStartDate = subsStartDate;
    this.coinLabel = coinLabel;
    this.tvChasisNum = tvChasisNum;
    this.clientLabel = clientLabel;
    this.deviceLabel = deviceLabel;
    this.tvDurationOdometer = tvDurationOdometer;
    this.tvIdleTime = tvIdleTime;
    this.tvIdleTimeHr = tvIdleTimeHr;
    this.tvIdleTimeMint = tvIdleTimeMint;
    this.mileageLabel = mileageLabel;
    this.tvMotorNum = tvMotorNum;
    this.tvOdometerReading = tvOdometerReading;
    this.overSpeedLabel = overSpeedLabel;
    this.tvRemark1 = tvRemark1;
    this.tvRemark2 = tvRemark2;
    this.tvSelectAttachCoin = tvSelectAttachCoin;
    this.tvSelectClient = tvSelectClient;
    this.tvSelectDevice = tvSelectDevice;
    this.tvSelectTransporter = tvSelectTransporter;
    this.tvSelectVehicleType = tvSelectVehicleType;
    this.subsEndDateLabel = subsEndDateLabel;
    this.subsStartDateLabel = subsStartDateLabel;
    this.transporterLabel = transporterLabel;
    this.tvVehicleNickname = tvVehicleNickname;
    this.vehicleNoLabel = vehicleNoLabel;
    this.vehicleTypeLabel = vehicleTypeLabel;
    this.usernameConstraints = usernameConstraints;
    this.violationCheckboxView = violationCheckboxView;
    this.etCountry = etCountry;
    this.etDeviceModel = etDeviceModel;
    this.etDob = etDob;
    this.etManufacturer = etManufacturer;
    this.etIdleHours = etIdleHours;
    this.engineSwitch = engineSwitch;
    this.lockSwitch = lockSwitch;
    this.coinCheckBox = coinCheckBox;
    this.distanceLayoutContainer = distanceLayoutContainer;
  }

  /**
   * Returns the root given to bind, for example to hand it back as the screen's content view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the vehicle form layout and must be a RelativeLayout. Otherwise
   * the cast for mainLayout throws a ClassCastException. If a child is absent, a
   * NullPointerException naming its id is thrown instead of returning a partly bound object.
   */
  @NonNull
  public static FragmentVehicleAddBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Every successful path returns from inside this block, so the lines after it run only after a
    // break, with id holding the id that failed.
    missingId: {
      // id is set before each lookup so that, if the lookup yields null, the break leaves the
      // right id for the message; a new view must follow this same pattern or the message will
      // name the previous view.
      id = R.id.auto_renewal_checkbox_view;
      // The lookup's return type is inferred from the variable, so a view of another class under
      // this id fails with a ClassCastException here, not with the missing-view error.
      CheckBox autoRenewalCheckboxView = ViewBindings.findChildViewById(rootView, R.id.auto_renewal_checkbox_view);
      if (autoRenewalCheckboxView == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.client_container;
      LinearLayout clientLayout = ViewBindings.findChildViewById(rootView, R.id.client_container);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.coin_container;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, R.id.coin_container);
      if (coinLayout == null) {
        break missingId;
      }

      // No id is recorded here because nothing is looked up; if rootView is not a RelativeLayout
      // this cast throws before any later child is checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.et_chasis_num;
      EditText etChasisNum = ViewBindings.findChildViewById(rootView, R.id.et_chasis_num);
      if (etChasisNum == null) {
        break missingId;
      }

      id = R.id.et_duration_odometer;
      EditText etDurationOdometer = ViewBindings.findChildViewById(rootView, R.id.et_duration_odometer);
      if (etDurationOdometer == null) {
        break missingId;
      }

      id = R.id.et_mileage;
      EditText etMileage = ViewBindings.findChildViewById(rootView, R.id.et_mileage);
      if (etMileage == null) {
        break missingId;
      }

      id = R.id.et_motor_num;
      EditText etMotorNum = ViewBindings.findChildViewById(rootView, R.id.et_motor_num);
      if (etMotorNum == null) {
        break missingId;
      }

      id = R.id.et_odometer_reading;
      EditText etOdometer = ViewBindings.findChildViewById(rootView, R.id.et_odometer_reading);
      if (etOdometer == null) {
        break missingId;
      }

      // The ids are checked in this fixed order, so when several views are absent only the first
      // one here is reported, for example et_overSpeed ahead of tv_remark1.
      id = R.id.et_overSpeed;
      EditText etOverSpeed = ViewBindings.findChildViewById(rootView, R.id.et_overSpeed);
      if (etOverSpeed == null) {
        break missingId;
      }

      id = R.id.et_remark1;
      EditText etRemark1 = ViewBindings.findChildViewById(rootView, R.id.et_remark1);
      if (etRemark1 == null) {
        break missingId;
      }

      id = R.id.et_remark2;
      EditText etRemark2 = ViewBindings.findChildViewById(rootView, R.id.et_remark2);
      if (etRemark2 == null) {
        break missingId;
      }

      id = R.id.et_vehicle_nickname;
      EditText etVehicleNickname = ViewBindings.findChildViewById(rootView, R.id.et_vehicle_nickname);
      if (etVehicleNickname == null) {
        break missingId;
      }

      id = R.id.et_vehicle_no;
      EditText etVehicleNo = ViewBindings.findChildViewById(rootView, R.id.et_vehicle_no);
      if (etVehicleNo == null) {
        break missingId;
      }

      id = R.id.iv_idle_minute_btn;
      Button ivIdleInfo = ViewBindings.findChildViewById(rootView, R.id.iv_idle_minute_btn);
      if (ivIdleInfo == null) {
        break missingId;
      }

      id = R.id.relay_checkbox_view;
      CheckBox relayCheckboxView = ViewBindings.findChildViewById(rootView, R.id.relay_checkbox_view);
      if (relayCheckboxView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subs_end_date;
      TextView subsEndDate = ViewBindings.findChildViewById(rootView, R.id.subs_end_date);
      if (subsEndDate == null) {
        break missingId;
      }

      id = R.id.subs_start_date;
      TextView subsStartDate = ViewBindings.findChildViewById(rootView, R.id.subs_start_date);
      if (subsStartDate == null) {
        break missingId;
      }

      id = R.id.tv_attach_coin;
      TextView coinLabel = ViewBindings.findChildViewById(rootView, R.id.tv_attach_coin);
      if (coinLabel == null) {
        break missingId;
      }

      id = R.id.tv_chasis_num;
      TextView tvChasisNum = ViewBindings.findChildViewById(rootView, R.id.tv_chasis_num);
      if (tvChasisNum == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView clientLabel = ViewBindings.findChildViewById(rootView, R.id.tv_client);
      if (clientLabel == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView deviceLabel = ViewBindings.findChildViewById(rootView, R.id.tv_device);
      if (deviceLabel == null) {
        break missingId;
      }

      id = R.id.tv_duration_odometer;
      TextView tvDurationOdometer = ViewBindings.findChildViewById(rootView, R.id.tv_duration_odometer);
      if (tvDurationOdometer == null) {
        break missingId;
      }

      id = R.id.tv_idle_time;
      TextView tvIdleTime = ViewBindings.findChildViewById(rootView, R.id.tv_idle_time);
      if (tvIdleTime == null) {
        break missingId;
      }

      id = R.id.tv_idle_time_hr;
      TextView tvIdleTimeHr = ViewBindings.findChildViewById(rootView, R.id.tv_idle_time_hr);
      if (tvIdleTimeHr == null) {
        break missingId;
      }

      id = R.id.tv_idle_time_mint;
      TextView tvIdleTimeMint = ViewBindings.findChildViewById(rootView, R.id.tv_idle_time_mint);
      if (tvIdleTimeMint == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView mileageLabel = ViewBindings.findChildViewById(rootView, R.id.tv_mileage);
      if (mileageLabel == null) {
        break missingId;
      }

      id = R.id.tv_motor_num;
      TextView tvMotorNum = ViewBindings.findChildViewById(rootView, R.id.tv_motor_num);
      if (tvMotorNum == null) {
        break missingId;
      }

      id = R.id.tv_odometer_reading;
      TextView tvOdometerReading = ViewBindings.findChildViewById(rootView, R.id.tv_odometer_reading);
      if (tvOdometerReading == null) {
        break missingId;
      }

      id = R.id.tv_overSpeed;
      TextView overSpeedLabel = ViewBindings.findChildViewById(rootView, R.id.tv_overSpeed);
      if (overSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark1;
      TextView tvRemark1 = ViewBindings.findChildViewById(rootView, R.id.tv_remark1);
      if (tvRemark1 == null) {
        break missingId;
      }

      id = R.id.tv_remark2;
      TextView tvRemark2 = ViewBindings.findChildViewById(rootView, R.id.tv_remark2);
      if (tvRemark2 == null) {
        break missingId;
      }

      id = R.id.tv_select_attach_coin;
      TextView tvSelectAttachCoin = ViewBindings.findChildViewById(rootView, R.id.tv_select_attach_coin);
      if (tvSelectAttachCoin == null) {
        break missingId;
      }

      id = R.id.tv_select_client;
      TextView tvSelectClient = ViewBindings.findChildViewById(rootView, R.id.tv_select_client);
      if (tvSelectClient == null) {
        break missingId;
      }

      // The capital S in this id, and in tv_Select_vehicle_type below, is part of the resource
      // name; writing tv_select_device would refer to a different id or fail to compile.
      id = R.id.tv_Select_device;
      TextView tvSelectDevice = ViewBindings.findChildViewById(rootView, R.id.tv_Select_device);
      if (tvSelectDevice == null) {
        break missingId;
      }

      id = R.id.tv_select_transporter;
      TextView tvSelectTransporter = ViewBindings.findChildViewById(rootView, R.id.tv_select_transporter);
      if (tvSelectTransporter == null) {
        break missingId;
      }

      id = R.id.tv_Select_vehicle_type;
      TextView tvSelectVehicleType = ViewBindings.findChildViewById(rootView, R.id.tv_Select_vehicle_type);
      if (tvSelectVehicleType == null) {
        break missingId;
      }

      id = R.id.tv_subs_end;
      TextView subsEndDateLabel = ViewBindings.findChildViewById(rootView, R.id.tv_subs_end);
      if (subsEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_subs_start;
      TextView subsStartDateLabel = ViewBindings.findChildViewById(rootView, R.id.tv_subs_start);
      if (subsStartDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_transporter;
      TextView transporterLabel = ViewBindings.findChildViewById(rootView, R.id.tv_transporter);
      if (transporterLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_nickname;
      TextView tvVehicleNickname = ViewBindings.findChildViewById(rootView, R.id.tv_vehicle_nickname);
      if (tvVehicleNickname == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView vehicleNoLabel = ViewBindings.findChildViewById(rootView, R.id.tv_vehicle_no);
      if (vehicleNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_type;
      TextView vehicleTypeLabel = ViewBindings.findChildViewById(rootView, R.id.tv_vehicle_type);
      if (vehicleTypeLabel == null) {
        break missingId;
      }

      id = R.id.username_constraints;
      TextView usernameConstraints = ViewBindings.findChildViewById(rootView, R.id.username_constraints);
      if (usernameConstraints == null) {
        break missingId;
      }

      id = R.id.violation_checkbox_view;
      CheckBox violationCheckboxView = ViewBindings.findChildViewById(rootView, R.id.violation_checkbox_view);
      if (violationCheckboxView == null) {
        break missingId;
      }

      id = R.id.et_country;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_device_model;
      EditText etDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceModel == null) {
        break missingId;
      }

      id = R.id.et_dob;
      EditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_manufacturer;
      EditText etManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (etManufacturer == null) {
        break missingId;
      }

      id = R.id.et_idle_hours;
      EditText etIdleHours = ViewBindings.findChildViewById(rootView, id);
      if (etIdleHours == null) {
        break missingId;
      }

      id = R.id.engine_switch;
      SwitchCompat engineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (engineSwitch == null) {
        break missingId;
      }

      id = R.id.lock_switch;
      SwitchCompat lockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockSwitch == null) {
        break missingId;
      }

      id = R.id.coin_check_box;
      CheckBox coinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (coinCheckBox == null) {
        break missingId;
      }

      id = R.id.distance_layout_container;
      RelativeLayout distanceLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayoutContainer == null) {
        break missingId;
      }

      // Reached only after all lookups have returned non-null; the root is cast to RelativeLayout
      // again for the rootView parameter, and mainLayout goes in separately as the same object.
      return new FragmentVehicleAddBinding((RelativeLayout) rootView, autoRenewalCheckboxView,
          btnSave, clientLayout, coinLayout, mainLayout, etChasisNum, etDurationOdometer,
          etMileage, etMotorNum, etOdometer, etOverSpeed, etRemark1, etRemark2,
          etVehicleNickname, etVehicleNo, ivIdleInfo, relayCheckboxView, scrollView,
          subsEndDate, subsStartDate, coinLabel, tvChasisNum, clientLabel, deviceLabel,
          tvDurationOdometer, tvIdleTime, tvIdleTimeHr, tvIdleTimeMint, mileageLabel, tvMotorNum,
          tvOdometerReading, overSpeedLabel, tvRemark1, tvRemark2, tvSelectAttachCoin, tvSelectClient,
          tvSelectDevice, tvSelectTransporter, tvSelectVehicleType, subsEndDateLabel, subsStartDateLabel,
          transporterLabel, tvVehicleNickname, vehicleNoLabel, vehicleTypeLabel, usernameConstraints,
          violationCheckboxView, etCountry, etDeviceModel, etDob, etManufacturer, etIdleHours,
          engineSwitch, lockSwitch, coinCheckBox, distanceLayoutContainer);
    }
    // getResourceName turns the int id into the package:type/entry form, so a missing save view
    // yields "Missing required view with ID: <package>:id/btn_save"; an id outside the app's
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked NullPointerException, never a null return, so callers that do not
    // catch it will crash at bind time instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
