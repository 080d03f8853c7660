/*
 * Turns an inflated fragment_device_add view tree into one object whose final fields point at its
 * controls, so callers never look views up themselves. Both inflate methods end in bind, and bind
 * can also take a root someone else inflated. bind looks up each required child by id, in field
 * order, and builds the instance only when every lookup found a view. The first id with no
 * matching view stops the search and raises a NullPointerException naming that id. Once built, an
 * instance stays tied to that one view tree, because none of its fields can be reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of fragment_device_add, the device step of the add-vehicle wizard (AddDeviceFragment): IMEI, SIMs, operators, device type, client, password, optional video device, ignition wiring, attendance and timezone.
 */
public final class FragmentDeviceAddBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once by the constructor from a view bind has found. None can be
   * null, because bind never builds an instance after a failed lookup.
   */
  @NonNull
  public final LinearLayout clientSelectLayout;

  @NonNull
  public final TextView clientSelectHeader;

  @NonNull
  public final TextView tvSelectClient;

  @NonNull
  public final TextView header1;

  @NonNull
  public final EditText etImei;

  @NonNull
  public final TextView simOperatorHeader;

  @NonNull
  public final TextView tvSelectSimOperatorType;

  @NonNull
  public final EditText etSimNumber;

  /**
   * The second SIM's header, operator selector and number are separate views from the first SIM's.
   * Nothing in the binding copies values or checks anything between the two sets.
   */
  @NonNull
  public final TextView secondSimOperatorHeader;

  @NonNull
  public final TextView tvSecondSelectSimOperatorType;

  @NonNull
  public final EditText etSimNumberSecond;

  @NonNull
  public final TextView deviceTypeHeader;

  @NonNull
  public final TextView tvSelectDeviceType;

  @NonNull
  public final EditText etPassword;

  /**
   * The four checkboxes are looked up separately and the binding links none of them. If one should
   * exclude another, the code handling clicks has to enforce that.
   */
  @NonNull
  public final CheckBox cbIgnitionWireConnected;

  @NonNull
  public final CheckBox cbIgnitionWireNot;

  @NonNull
  public final CheckBox cbAcConnected;

  @NonNull
  public final CheckBox cbActive;

  @NonNull
  public final LinearLayout videoDeviceCheckBox;

  /**
   * The binding attaches no listener to this switch or to switchAttendanceBtn or
   * switchTimezoneBtn. Nothing here shows or hides videoDevicImeiLayout, attendanceRadioGroup or
   * timezoneLayout when a switch changes.
   */
  @NonNull
  public final SwitchCompat switchVideoBtn;

  @NonNull
  public final LinearLayout videoDevicImeiLayout;

  @NonNull
  public final TextView videoDeviceTypeSelectHeader;

  @NonNull
  public final TextView tvSelectVideoDeviceType;

  @NonNull
  public final TextView videoDeviceImeiHeader;

  @NonNull
  public final EditText etVideoDeviceImei;

  @NonNull
  public final EditText etVideoDeviceUsername;

  @NonNull
  public final EditText etVideoDevicePassword;

  @NonNull
  public final SwitchCompat switchAttendanceBtn;

  /**
   * A RadioGroup keeps at most one of its RadioButtons checked. getCheckedRadioButtonId returns -1
   * while none is checked, so readers must handle that value.
   */
  @NonNull
  public final RadioGroup attendanceRadioGroup;

  @NonNull
  public final SwitchCompat switchTimezoneBtn;

  @NonNull
  public final LinearLayout timezoneLayout;

  /**
   * The binding only finds the Spinner and sets no adapter on it. Its items and selection come
   * from whoever owns the binding.
   */
  @NonNull
  public final Spinner spinnerPlusorMinus;

  @NonNull
  public final EditText etHours;

  @NonNull
  public final EditText etMinutes;

  /**
   * Looked up last in bind, so this lookup runs only when every earlier view was found.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, after every view has been checked. It just stores
   * each argument in the field of the same name.
   */
  private FragmentDeviceAddBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clientSelectLayout, @NonNull TextView clientSelectHeader, @NonNull TextView tvSelectClient, @NonNull TextView header1, @NonNull EditText etImei, @NonNull TextView simOperatorHeader, @NonNull TextView tvSelectSimOperatorType, @NonNull EditText etSimNumber, @NonNull TextView secondSimOperatorHeader, @NonNull TextView tvSecondSelectSimOperatorType, @NonNull EditText etSimNumberSecond, @NonNull TextView deviceTypeHeader, @NonNull TextView tvSelectDeviceType, @NonNull EditText etPassword, @NonNull CheckBox cbIgnitionWireConnected, @NonNull CheckBox cbIgnitionWireNot, @NonNull CheckBox cbAcConnected, @NonNull CheckBox cbActive, @NonNull LinearLayout videoDeviceCheckBox, @NonNull SwitchCompat switchVideoBtn, @NonNull LinearLayout videoDevicImeiLayout, @NonNull TextView videoDeviceTypeSelectHeader, @NonNull TextView tvSelectVideoDeviceType, @NonNull TextView videoDeviceImeiHeader, @NonNull EditText etVideoDeviceImei, @NonNull EditText etVideoDeviceUsername, @NonNull EditText etVideoDevicePassword, @NonNull SwitchCompat switchAttendanceBtn, @NonNull RadioGroup attendanceRadioGroup, @NonNull SwitchCompat switchTimezoneBtn, @NonNull LinearLayout timezoneLayout, @NonNull Spinner spinnerPlusorMinus, @NonNull EditText etHours, @NonNull EditText etMinutes, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.clientSelectLayout = clientSelectLayout;
    this.clientSelectHeader = clientSelectHeader;
    this.tvSelectClient = tvSelectClient;
    this.header1 = header1;
    this.etImei = etImei;
    this.simOperatorHeader = simOperatorHeader;
    this.tvSelectSimOperatorType = tvSelectSimOperatorType;
    this.etSimNumber = etSimNumber;
    this.secondSimOperatorHeader = secondSimOperatorHeader;
    this.tvSecondSelectSimOperatorType = tvSecondSelectSimOperatorType;
    this.etSimNumberSecond = etSimNumberSecond;
    this.deviceTypeHeader = deviceTypeHeader;
    this.tvSelectDeviceType = tvSelectDeviceType;
    this.etPassword = etPassword;
    this.cbIgnitionWireConnected = cbIgnitionWireConnected;
    this.cbIgnitionWireNot = cbIgnitionWireNot;
    this.cbAcConnected = cbAcConnected;
    this.cbActive = cbActive;
    this.videoDeviceCheckBox = videoDeviceCheckBox;
    this.switchVideoBtn = switchVideoBtn;
    this.videoDevicImeiLayout = videoDevicImeiLayout;
    this.videoDeviceTypeSelectHeader = videoDeviceTypeSelectHeader;
    this.tvSelectVideoDeviceType = tvSelectVideoDeviceType;
    this.videoDeviceImeiHeader = videoDeviceImeiHeader;
    this.etVideoDeviceImei = etVideoDeviceImei;
    this.etVideoDeviceUsername = etVideoDeviceUsername;
    this.etVideoDevicePassword = etVideoDevicePassword;
    this.switchAttendanceBtn = switchAttendanceBtn;
    this.attendanceRadioGroup = attendanceRadioGroup;
    this.switchTimezoneBtn = switchTimezoneBtn;
    this.timezoneLayout = timezoneLayout;
    this.spinnerPlusorMinus = spinnerPlusorMinus;
    this.etHours = etHours;
    this.etMinutes = etMinutes;
    this.submitButton = submitButton;
  }

  /**
   * Returns exactly the view bind received, typed as RelativeLayout rather than plain View, which
   * is what ViewBinding requires from getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root's layout_ attributes are then not resolved against
   * any container, and the view is returned unattached.
   */
  @NonNull
  public static FragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. Passing the parent still lets it build layout
    // parameters for that parent, and attaching happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_device_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching. A missing view therefore throws with root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAddBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed. The message below needs it.
    int id;
    // Every break leaves this block at once, skipping the remaining lookups and the constructor.
    // The only normal exit is the return at the end of the block.
    missingId: {
      id = R.id.client_select_layout;
      // findChildViewById searches rootView's descendants for the id. A null result means the tree
      // has no such view, and binding stops here.
      LinearLayout clientSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientSelectLayout == null) {
        break missingId;
      }

      id = R.id.client_select_header;
      TextView clientSelectHeader = ViewBindings.findChildViewById(rootView, id);
      if (clientSelectHeader == null) {
        break missingId;
      }

      id = R.id.tv_select_client;
      TextView tvSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClient == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.et_imei;
      EditText etImei = ViewBindings.findChildViewById(rootView, id);
      if (etImei == null) {
        break missingId;
      }

      id = R.id.sim_operator_header;
      TextView simOperatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (simOperatorHeader == null) {
        break missingId;
      }

      id = R.id.tv_select_sim_operator_type;
      TextView tvSelectSimOperatorType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSimOperatorType == null) {
        break missingId;
      }

      id = R.id.et_sim_number;
      EditText etSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSimNumber == null) {
        break missingId;
      }

      id = R.id.second_sim_operator_header;
      TextView secondSimOperatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondSimOperatorHeader == null) {
        break missingId;
      }

      id = R.id.tv_second_select_sim_operator_type;
      TextView tvSecondSelectSimOperatorType = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSelectSimOperatorType == null) {
        break missingId;
      }

      id = R.id.et_sim_number_second;
      EditText etSimNumberSecond = ViewBindings.findChildViewById(rootView, id);
      if (etSimNumberSecond == null) {
        break missingId;
      }

      id = R.id.device_type_header;
      TextView deviceTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeHeader == null) {
        break missingId;
      }

      id = R.id.tv_select_device_type;
      TextView tvSelectDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDeviceType == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.cb_ignition_wire_connected;
      CheckBox cbIgnitionWireConnected = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnitionWireConnected == null) {
        break missingId;
      }

      id = R.id.cb_ignition_wire_not;
      CheckBox cbIgnitionWireNot = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnitionWireNot == null) {
        break missingId;
      }

      id = R.id.cb_ac_connected;
      CheckBox cbAcConnected = ViewBindings.findChildViewById(rootView, id);
      if (cbAcConnected == null) {
        break missingId;
      }

      id = R.id.cb_active;
      CheckBox cbActive = ViewBindings.findChildViewById(rootView, id);
      if (cbActive == null) {
        break missingId;
      }

      id = R.id.video_device_check_box;
      LinearLayout videoDeviceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (videoDeviceCheckBox == null) {
        break missingId;
      }

      id = R.id.switch_video_btn;
      SwitchCompat switchVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoBtn == null) {
        break missingId;
      }

      id = R.id.video_devic_imei_layout;
      LinearLayout videoDevicImeiLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDevicImeiLayout == null) {
        break missingId;
      }

      id = R.id.video_device_type_select_header;
      TextView videoDeviceTypeSelectHeader = ViewBindings.findChildViewById(rootView, id);
      if (videoDeviceTypeSelectHeader == null) {
        break missingId;
      }

      id = R.id.tv_select_video_device_type;
      TextView tvSelectVideoDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVideoDeviceType == null) {
        break missingId;
      }

      id = R.id.video_device_imei_header;
      TextView videoDeviceImeiHeader = ViewBindings.findChildViewById(rootView, id);
      if (videoDeviceImeiHeader == null) {
        break missingId;
      }

      id = R.id.et_video_device_imei;
      EditText etVideoDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (etVideoDeviceImei == null) {
        break missingId;
      }

      id = R.id.et_video_device_username;
      EditText etVideoDeviceUsername = ViewBindings.findChildViewById(rootView, id);
      if (etVideoDeviceUsername == null) {
        break missingId;
      }

      id = R.id.et_video_device_password;
      EditText etVideoDevicePassword = ViewBindings.findChildViewById(rootView, id);
      if (etVideoDevicePassword == null) {
        break missingId;
      }

      id = R.id.switch_attendance_btn;
      SwitchCompat switchAttendanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchAttendanceBtn == null) {
        break missingId;
      }

      id = R.id.attendance_radio_group;
      RadioGroup attendanceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRadioGroup == null) {
        break missingId;
      }

      id = R.id.switch_timezone_btn;
      SwitchCompat switchTimezoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchTimezoneBtn == null) {
        break missingId;
      }

      id = R.id.timezone_layout;
      LinearLayout timezoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLayout == null) {
        break missingId;
      }

      id = R.id.spinner_plusor_minus;
      Spinner spinnerPlusorMinus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPlusorMinus == null) {
        break missingId;
      }

      id = R.id.et_hours;
      EditText etHours = ViewBindings.findChildViewById(rootView, id);
      if (etHours == null) {
        break missingId;
      }

      id = R.id.et_minutes;
      EditText etMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned views. If the root is not a RelativeLayout, the
      // cast throws ClassCastException instead of the NullPointerException below.
      return new FragmentDeviceAddBinding((RelativeLayout) rootView, clientSelectLayout, clientSelectHeader, tvSelectClient, header1, etImei, simOperatorHeader, tvSelectSimOperatorType, etSimNumber, secondSimOperatorHeader, tvSecondSelectSimOperatorType, etSimNumberSecond, deviceTypeHeader, tvSelectDeviceType, etPassword, cbIgnitionWireConnected, cbIgnitionWireNot, cbAcConnected, cbActive, videoDeviceCheckBox, switchVideoBtn, videoDevicImeiLayout, videoDeviceTypeSelectHeader, tvSelectVideoDeviceType, videoDeviceImeiHeader, etVideoDeviceImei, etVideoDeviceUsername, etVideoDevicePassword, switchAttendanceBtn, attendanceRadioGroup, switchTimezoneBtn, timezoneLayout, spinnerPlusorMinus, etHours, etMinutes, submitButton);
    }
    // Turns the numeric id left from the failed lookup into its resource name. For example, if
    // et_hours is absent, id still holds R.id.et_hours, and the message ends with a name of the
    // form package:id/et_hours.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so neither bind nor inflate declares it. A layout that
    // no longer matches these fields fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
