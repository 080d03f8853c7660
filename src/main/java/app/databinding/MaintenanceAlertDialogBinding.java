/*
 * Gives the maintenance alert form direct access to its forty-three child views, found once when
 * the binding is made. inflate builds the tree from maintenance_alert_dialog and passes the root
 * to bind, or bind can be called on a root inflated elsewhere. bind tries the ids in alphabetical
 * order of their resource names, from add_file to tv_vehicle_number, stops at the first one
 * missing and throws a NullPointerException that names it. The root must be a ScrollView, so the
 * whole form scrolls as one piece.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of maintenance_alert_dialog, the form that adds or edits a service or maintenance
 * alert: service type and name, intervals and remaining values with their check boxes, last
 * service, notification channels, template, remark and an attached file.
 */
public final class MaintenanceAlertDialogBinding implements ViewBinding {
  /**
   * A ScrollView holds a single direct child, so every other view here sits inside that child; the
   * root itself is not looked up, bind receives it and casts it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The add and delete controls for the attached file differ in type: addFile is an ImageView and
   * deleteFile a TextView, and each field type must match the view class in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ImageView addFile;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Days, engine and odometer each have an interval and a left CheckBox with an EditText of
   * matching name, twelve views in three groups of four; bind requires all of them.
   */
  @NonNull
  public final CheckBox cbDaysInterval;

  @NonNull
  public final CheckBox cbDaysLeft;

  /**
   * The five channel check boxes, cbEmail, cbMobile, cbOther, cbSms and cbTelegram, are separate
   * CheckBox fields with no grouping here, so any number of them can be checked at once.
   */
  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final CheckBox cbEngineInterval;

  @NonNull
  public final CheckBox cbEngineLeft;

  @NonNull
  public final CheckBox cbMobile;

  @NonNull
  public final CheckBox cbOdometerInterval;

  @NonNull
  public final CheckBox cbOdometerLeft;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbSms;

  @NonNull
  public final CheckBox cbTelegram;

  @NonNull
  public final TextView deleteFile;

  @NonNull
  public final EditText etDaysInterval;

  @NonNull
  public final EditText etDaysLeft;

  @NonNull
  public final EditText etEngineInterval;

  @NonNull
  public final EditText etEngineLeft;

  /**
   * The last-service values come as three EditTexts for date, engine and odometer; this binding
   * neither parses nor validates their text.
   */
  @NonNull
  public final EditText etLastServiceDate;

  @NonNull
  public final EditText etLastServiceEngine;

  @NonNull
  public final EditText etLastServiceOdometer;

  @NonNull
  public final EditText etOdometerInterval;

  @NonNull
  public final EditText etOdometerLeft;

  @NonNull
  public final EditText etPurchaseDate;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etServiceName;

  @NonNull
  public final EditText etTemplateName;

  /**
   * etThresholdKm and etThresholdMonth each have a separately bound label, labelThresholdKm and
   * labelThresholdMonth, so the caption and the input are reached independently.
   */
  @NonNull
  public final EditText etThresholdKm;

  @NonNull
  public final EditText etThresholdMonth;

  @NonNull
  public final TextView labelNotification;

  @NonNull
  public final TextView labelServiceName;

  @NonNull
  public final TextView labelServiceType;

  @NonNull
  public final TextView labelTemplateName;

  @NonNull
  public final TextView labelThresholdKm;

  @NonNull
  public final TextView labelThresholdMonth;

  @NonNull
  public final TextView labelTriggers;

  /**
   * Required like every other view; nothing in this binding shows or hides it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView smsEmailTemplate;

  @NonNull
  public final TextView smsEmailTemplateValue;

  @NonNull
  public final LinearLayout templateValueContainer;

  @NonNull
  public final TextView tvSelectServiceType;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Private, so instances come only from bind with all forty-three views already found; the
   * arguments follow the field order.
   */
  private MaintenanceAlertDialogBinding(@NonNull ScrollView rootView, @NonNull ImageView addFile, @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull CheckBox cbDaysInterval, @NonNull CheckBox cbDaysLeft, @NonNull CheckBox cbEmail, @NonNull CheckBox cbEngineInterval, @NonNull CheckBox cbEngineLeft, @NonNull CheckBox cbMobile, @NonNull CheckBox cbOdometerInterval, @NonNull CheckBox cbOdometerLeft, @NonNull CheckBox cbOther, @NonNull CheckBox cbSms, @NonNull CheckBox cbTelegram, @NonNull TextView deleteFile, @NonNull EditText etDaysInterval, @NonNull EditText etDaysLeft, @NonNull EditText etEngineInterval, @NonNull EditText etEngineLeft, @NonNull EditText etLastServiceDate, @NonNull EditText etLastServiceEngine, @NonNull EditText etLastServiceOdometer, @NonNull EditText etOdometerInterval, @NonNull EditText etOdometerLeft, @NonNull EditText etPurchaseDate, @NonNull EditText etRemark, @NonNull EditText etServiceName, @NonNull EditText etTemplateName, @NonNull EditText etThresholdKm, @NonNull EditText etThresholdMonth, @NonNull TextView labelNotification, @NonNull TextView labelServiceName, @NonNull TextView labelServiceType, @NonNull TextView labelTemplateName, @NonNull TextView labelThresholdKm, @NonNull TextView labelThresholdMonth, @NonNull TextView labelTriggers, @NonNull ProgressBar progressBar, @NonNull TextView smsEmailTemplate, @NonNull TextView smsEmailTemplateValue, @NonNull LinearLayout templateValueContainer, @NonNull TextView tvSelectServiceType, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.addFile = addFile;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbDaysInterval = cbDaysInterval;
    this.cbDaysLeft = cbDaysLeft;
    this.cbEmail = cbEmail;
    this.cbEngineInterval = cbEngineInterval;
    this.cbEngineLeft = cbEngineLeft;
    this.cbMobile = cbMobile;
    this.cbOdometerInterval = cbOdometerInterval;
    this.cbOdometerLeft = cbOdometerLeft;
    this.cbOther = cbOther;
    this.cbSms = cbSms;
    this.cbTelegram = cbTelegram;
    this.deleteFile = deleteFile;
    this.etDaysInterval = etDaysInterval;
    this.etDaysLeft = etDaysLeft;
    this.etEngineInterval = etEngineInterval;
    this.etEngineLeft = etEngineLeft;
    this.etLastServiceDate = etLastServiceDate;
    this.etLastServiceEngine = etLastServiceEngine;
    this.etLastServiceOdometer = etLastServiceOdometer;
    this.etOdometerInterval = etOdometerInterval;
    this.etOdometerLeft = etOdometerLeft;
    this.etPurchaseDate = etPurchaseDate;
    this.etRemark = etRemark;
    this.etServiceName = etServiceName;
    this.etTemplateName = etTemplateName;
    this.etThresholdKm = etThresholdKm;
    this.etThresholdMonth = etThresholdMonth;
    this.labelNotification = labelNotification;
    this.labelServiceName = labelServiceName;
    this.labelServiceType = labelServiceType;
    this.labelTemplateName = labelTemplateName;
    this.labelThresholdKm = labelThresholdKm;
    this.labelThresholdMonth = labelThresholdMonth;
    this.labelTriggers = labelTriggers;
    this.progressBar = progressBar;
    this.smsEmailTemplate = smsEmailTemplate;
    this.smsEmailTemplateValue = smsEmailTemplateValue;
    this.templateValueContainer = templateValueContainer;
    this.tvSelectServiceType = tvSelectServiceType;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps inflation from adding the form to parent; the optional add happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.maintenance_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before looking the view up, so leaving the block by break means id is
    // the view just tried; later ids are not checked, so once one missing view is restored the
    // next missing one, if any, is reported.
    missingId: {
      id = R.id.add_file;
      // The found view is cast to the variable's type, so a layout view of another class under
      // add_file throws ClassCastException at this assignment rather than the missing-view
      // exception.
      ImageView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_days_interval;
      CheckBox cbDaysInterval = ViewBindings.findChildViewById(rootView, id);
      if (cbDaysInterval == null) {
        break missingId;
      }

      id = R.id.cb_days_left;
      CheckBox cbDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (cbDaysLeft == null) {
        break missingId;
      }

      // Alphabetical order interleaves the groups: cb_email comes between the days and engine
      // boxes, so the order of failures does not follow what the check boxes mean.
      id = R.id.cb_email;
      CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.cb_engine_interval;
      CheckBox cbEngineInterval = ViewBindings.findChildViewById(rootView, id);
      if (cbEngineInterval == null) {
        break missingId;
      }

      id = R.id.cb_engine_left;
      CheckBox cbEngineLeft = ViewBindings.findChildViewById(rootView, id);
      if (cbEngineLeft == null) {
        break missingId;
      }

      id = R.id.cb_mobile;
      CheckBox cbMobile = ViewBindings.findChildViewById(rootView, id);
      if (cbMobile == null) {
        break missingId;
      }

      id = R.id.cb_odometer_interval;
      CheckBox cbOdometerInterval = ViewBindings.findChildViewById(rootView, id);
      if (cbOdometerInterval == null) {
        break missingId;
      }

      id = R.id.cb_odometer_left;
      CheckBox cbOdometerLeft = ViewBindings.findChildViewById(rootView, id);
      if (cbOdometerLeft == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cb_sms;
      CheckBox cbSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSms == null) {
        break missingId;
      }

      id = R.id.cb_telegram;
      CheckBox cbTelegram = ViewBindings.findChildViewById(rootView, id);
      if (cbTelegram == null) {
        break missingId;
      }

      id = R.id.delete_file;
      TextView deleteFile = ViewBindings.findChildViewById(rootView, id);
      if (deleteFile == null) {
        break missingId;
      }

      id = R.id.et_days_interval;
      EditText etDaysInterval = ViewBindings.findChildViewById(rootView, id);
      if (etDaysInterval == null) {
        break missingId;
      }

      id = R.id.et_days_left;
      EditText etDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (etDaysLeft == null) {
        break missingId;
      }

      id = R.id.et_engine_interval;
      EditText etEngineInterval = ViewBindings.findChildViewById(rootView, id);
      if (etEngineInterval == null) {
        break missingId;
      }

      id = R.id.et_engine_left;
      EditText etEngineLeft = ViewBindings.findChildViewById(rootView, id);
      if (etEngineLeft == null) {
        break missingId;
      }

      id = R.id.et_last_service_date;
      EditText etLastServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (etLastServiceDate == null) {
        break missingId;
      }

      id = R.id.et_last_service_engine;
      EditText etLastServiceEngine = ViewBindings.findChildViewById(rootView, id);
      if (etLastServiceEngine == null) {
        break missingId;
      }

      id = R.id.et_last_service_odometer;
      EditText etLastServiceOdometer = ViewBindings.findChildViewById(rootView, id);
      if (etLastServiceOdometer == null) {
        break missingId;
      }

      id = R.id.et_odometer_interval;
      EditText etOdometerInterval = ViewBindings.findChildViewById(rootView, id);
      if (etOdometerInterval == null) {
        break missingId;
      }

      id = R.id.et_odometer_left;
      EditText etOdometerLeft = ViewBindings.findChildViewById(rootView, id);
      if (etOdometerLeft == null) {
        break missingId;
      }

      id = R.id.et_purchase_date;
      EditText etPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (etPurchaseDate == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_service_name;
      EditText etServiceName = ViewBindings.findChildViewById(rootView, id);
      if (etServiceName == null) {
        break missingId;
      }

      id = R.id.et_template_name;
      EditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateName == null) {
        break missingId;
      }

      id = R.id.et_threshold_km;
      EditText etThresholdKm = ViewBindings.findChildViewById(rootView, id);
      if (etThresholdKm == null) {
        break missingId;
      }

      id = R.id.et_threshold_month;
      EditText etThresholdMonth = ViewBindings.findChildViewById(rootView, id);
      if (etThresholdMonth == null) {
        break missingId;
      }

      // From here the seven label lookups run; a caption missing from the layout stops bind just
      // as a missing input would.
      id = R.id.label_notification;
      TextView labelNotification = ViewBindings.findChildViewById(rootView, id);
      if (labelNotification == null) {
        break missingId;
      }

      id = R.id.label_service_name;
      TextView labelServiceName = ViewBindings.findChildViewById(rootView, id);
      if (labelServiceName == null) {
        break missingId;
      }

      id = R.id.label_service_type;
      TextView labelServiceType = ViewBindings.findChildViewById(rootView, id);
      if (labelServiceType == null) {
        break missingId;
      }

      id = R.id.label_template_name;
      TextView labelTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (labelTemplateName == null) {
        break missingId;
      }

      id = R.id.label_threshold_km;
      TextView labelThresholdKm = ViewBindings.findChildViewById(rootView, id);
      if (labelThresholdKm == null) {
        break missingId;
      }

      id = R.id.label_threshold_month;
      TextView labelThresholdMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelThresholdMonth == null) {
        break missingId;
      }

      id = R.id.label_triggers;
      TextView labelTriggers = ViewBindings.findChildViewById(rootView, id);
      if (labelTriggers == null) {
        break missingId;
      }

      // The ProgressBar lookup sits between the labels and the template views only because of id
      // order.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sms_email_template;
      TextView smsEmailTemplate = ViewBindings.findChildViewById(rootView, id);
      if (smsEmailTemplate == null) {
        break missingId;
      }

      id = R.id.sms_email_template_value;
      TextView smsEmailTemplateValue = ViewBindings.findChildViewById(rootView, id);
      if (smsEmailTemplateValue == null) {
        break missingId;
      }

      // templateValueContainer must be a LinearLayout in the layout, matching its field type, or
      // this assignment throws ClassCastException.
      id = R.id.template_value_container;
      LinearLayout templateValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateValueContainer == null) {
        break missingId;
      }

      id = R.id.tv_select_service_type;
      TextView tvSelectServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectServiceType == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // Reached only after all forty-three lookups succeed; the root cast throws
      // ClassCastException if maintenance_alert_dialog does not start with a ScrollView.
      return new MaintenanceAlertDialogBinding((ScrollView) rootView, addFile, btnCancel, btnSave, cbDaysInterval, cbDaysLeft, cbEmail, cbEngineInterval, cbEngineLeft, cbMobile, cbOdometerInterval, cbOdometerLeft, cbOther, cbSms, cbTelegram, deleteFile, etDaysInterval, etDaysLeft, etEngineInterval, etEngineLeft, etLastServiceDate, etLastServiceEngine, etLastServiceOdometer, etOdometerInterval, etOdometerLeft, etPurchaseDate, etRemark, etServiceName, etTemplateName, etThresholdKm, etThresholdMonth, labelNotification, labelServiceName, labelServiceType, labelTemplateName, labelThresholdKm, labelThresholdMonth, labelTriggers, progressBar, smsEmailTemplate, smsEmailTemplateValue, templateValueContainer, tvSelectServiceType, tvVehicleNumber);
    }
    // getResourceName gives a name of the form package:id/name, so the message shows which form
    // view, for example et_remark, was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
