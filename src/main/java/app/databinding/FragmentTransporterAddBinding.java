/*
 * Turns an inflated fragment_transporter_add tree into one object with a final field for each of
 * its 40 controls. Both inflate methods finish in bind, and bind can also take a tree inflated
 * elsewhere. bind finds each view by id in declaration order and builds the instance only after
 * all 40 lookups succeed. The first missing id ends the search with a NullPointerException
 * carrying that id's resource name. The root RelativeLayout is stored twice, once privately for
 * getRoot and once as the public distanceLayoutContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of fragment_transporter_add, the transporter step of the add-vehicle wizard (TransporterAddFragment): account, company, contact, subscription dates and rules, address and POI radius. The root RelativeLayout is also distanceLayoutContainer, where the info tooltips are shown.
 */
public final class FragmentTransporterAddBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the incoming view to RelativeLayout, so
   * the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: the constructor sets it to the same object as rootView, so both names
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout distanceLayoutContainer;

  /**
   * Like every public field below, assigned once by the constructor from a view that bind found.
   * None can be null.
   */
  @NonNull
  public final LinearLayout clientLayout;

  @NonNull
  public final TextView labelClient;

  @NonNull
  public final TextView tvSelectClient;

  @NonNull
  public final TextView labelUsername;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView labelPassword;

  /**
   * The binding holds etPassword and etConfirmPassword as separate fields and never compares them.
   * Any match check belongs to the code that reads them.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView labelConfirmPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final TextView labelCompany;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView labelTimezone;

  @NonNull
  public final TextView tvSelectTimezone;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final TextView tvSelectLanguage;

  @NonNull
  public final TextView labelSubsStart;

  /**
   * Typed as TextView even though its name starts with et, and bind finds it under the id
   * subs_start_date. The same holds for etSubsDueDate and etSubsExtendDate.
   */
  @NonNull
  public final TextView etSubsStartDate;

  @NonNull
  public final TextView labelSubsDue;

  @NonNull
  public final TextView etSubsDueDate;

  @NonNull
  public final TextView labelSubsExtend;

  @NonNull
  public final TextView etSubsExtendDate;

  /**
   * These checkboxes are independent views. The binding ties neither one's checked state to
   * labelInactiveTime, tvSelectInactiveTime or etExpiryDays.
   */
  @NonNull
  public final CheckBox cbSubscriptionAll;

  @NonNull
  public final CheckBox cbInactiveAfterSubsExpire;

  @NonNull
  public final TextView labelInactiveTime;

  @NonNull
  public final TextView tvSelectInactiveTime;

  /**
   * The numeric fields from here to etPoiRadius are plain EditTexts. Any conversion to numbers,
   * and what happens on empty text, is up to the code that reads them.
   */
  @NonNull
  public final EditText etExpiryDays;

  @NonNull
  public final EditText etDataRestriction;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressRadius;

  @NonNull
  public final EditText etPoiRadius;

  /**
   * btnPoiInfo and btnDistanceInfo are ImageViews. The binding attaches no click handling, so
   * anything they show is added by other code.
   */
  @NonNull
  public final ImageView btnPoiInfo;

  @NonNull
  public final ImageView btnDistanceInfo;

  @NonNull
  public final CheckBox cbEnabled;

  /**
   * Typed as TextView, so code using it gets no Button API. It is the last lookup in bind.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * Private, so instances come only from bind after all 40 lookups. It takes one fewer argument
   * than there are public fields, because distanceLayoutContainer reuses rootView.
   */
  private FragmentTransporterAddBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout clientLayout, @NonNull TextView labelClient, @NonNull TextView tvSelectClient, @NonNull TextView labelUsername, @NonNull EditText etUsername, @NonNull TextView labelPassword, @NonNull EditText etPassword, @NonNull TextView labelConfirmPassword, @NonNull EditText etConfirmPassword, @NonNull TextView labelCompany, @NonNull EditText etCompanyName, @NonNull TextView labelName, @NonNull EditText etName, @NonNull TextView labelEmail, @NonNull EditText etEmail, @NonNull TextView labelPhone, @NonNull EditText etPhone, @NonNull TextView labelTimezone, @NonNull TextView tvSelectTimezone, @NonNull TextView labelLanguage, @NonNull TextView tvSelectLanguage, @NonNull TextView labelSubsStart, @NonNull TextView etSubsStartDate, @NonNull TextView labelSubsDue, @NonNull TextView etSubsDueDate, @NonNull TextView labelSubsExtend, @NonNull TextView etSubsExtendDate, @NonNull CheckBox cbSubscriptionAll, @NonNull CheckBox cbInactiveAfterSubsExpire, @NonNull TextView labelInactiveTime, @NonNull TextView tvSelectInactiveTime, @NonNull EditText etExpiryDays, @NonNull EditText etDataRestriction, @NonNull EditText etAddress, @NonNull EditText etAddressRadius, @NonNull EditText etPoiRadius, @NonNull ImageView btnPoiInfo, @NonNull ImageView btnDistanceInfo, @NonNull CheckBox cbEnabled, @NonNull TextView btnSave) {
    this.rootView = rootView;
    // Pointing this at rootView instead of a separate child keeps the two fields identical.
    // Changing one view's state changes what both names see.
    this.distanceLayoutContainer = rootView;
    this.clientLayout = clientLayout;
    this.labelClient = labelClient;
    this.tvSelectClient = tvSelectClient;
    this.labelUsername = labelUsername;
    this.etUsername = etUsername;
    this.labelPassword = labelPassword;
    this.etPassword = etPassword;
    this.labelConfirmPassword = labelConfirmPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.labelCompany = labelCompany;
    this.etCompanyName = etCompanyName;
    this.labelName = labelName;
    this.etName = etName;
    this.labelEmail = labelEmail;
    this.etEmail = etEmail;
    this.labelPhone = labelPhone;
    this.etPhone = etPhone;
    this.labelTimezone = labelTimezone;
    this.tvSelectTimezone = tvSelectTimezone;
    this.labelLanguage = labelLanguage;
    this.tvSelectLanguage = tvSelectLanguage;
    this.labelSubsStart = labelSubsStart;
    this.etSubsStartDate = etSubsStartDate;
    this.labelSubsDue = labelSubsDue;
    this.etSubsDueDate = etSubsDueDate;
    this.labelSubsExtend = labelSubsExtend;
    this.etSubsExtendDate = etSubsExtendDate;
    this.cbSubscriptionAll = cbSubscriptionAll;
    this.cbInactiveAfterSubsExpire = cbInactiveAfterSubsExpire;
    this.labelInactiveTime = labelInactiveTime;
    this.tvSelectInactiveTime = tvSelectInactiveTime;
    this.etExpiryDays = etExpiryDays;
    this.etDataRestriction = etDataRestriction;
    this.etAddress = etAddress;
    this.etAddressRadius = etAddressRadius;
    this.etPoiRadius = etPoiRadius;
    this.btnPoiInfo = btnPoiInfo;
    this.btnDistanceInfo = btnDistanceInfo;
    this.cbEnabled = cbEnabled;
    this.btnSave = btnSave;
  }

  /**
   * Returns the view bind received, typed as RelativeLayout to match the field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. The root's layout_ attributes are then not resolved
   * against any container.
   */
  @NonNull
  public static FragmentTransporterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransporterAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached. The parent is still passed so layout parameters are built for
    // it, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_transporter_add, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing view throws with root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTransporterAddBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it still holds the id that failed.
    // The error message needs it.
    int id;
    // A break anywhere inside skips the remaining lookups and the constructor. The return at the
    // end is the only normal exit.
    missingId: {
      id = R.id.client_layout;
      // findChildViewById searches rootView's descendants. A null result means the inflated tree
      // lacks this id.
      LinearLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.label_client;
      TextView labelClient = ViewBindings.findChildViewById(rootView, id);
      if (labelClient == null) {
        break missingId;
      }

      id = R.id.tv_select_client;
      TextView tvSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClient == null) {
        break missingId;
      }

      id = R.id.label_username;
      TextView labelUsername = ViewBindings.findChildViewById(rootView, id);
      if (labelUsername == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.label_password;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.label_confirm_password;
      TextView labelConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.label_company;
      TextView labelCompany = ViewBindings.findChildViewById(rootView, id);
      if (labelCompany == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.label_phone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.label_timezone;
      TextView labelTimezone = ViewBindings.findChildViewById(rootView, id);
      if (labelTimezone == null) {
        break missingId;
      }

      id = R.id.tv_select_timezone;
      TextView tvSelectTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimezone == null) {
        break missingId;
      }

      id = R.id.label_language;
      TextView labelLanguage = ViewBindings.findChildViewById(rootView, id);
      if (labelLanguage == null) {
        break missingId;
      }

      id = R.id.tv_select_language;
      TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.label_subs_start;
      TextView labelSubsStart = ViewBindings.findChildViewById(rootView, id);
      if (labelSubsStart == null) {
        break missingId;
      }

      // The id and the field name differ here: the id is subs_start_date, the field
      // etSubsStartDate. The same applies to the due and extend dates below.
      id = R.id.subs_start_date;
      TextView etSubsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etSubsStartDate == null) {
        break missingId;
      }

      id = R.id.label_subs_due;
      TextView labelSubsDue = ViewBindings.findChildViewById(rootView, id);
      if (labelSubsDue == null) {
        break missingId;
      }

      id = R.id.subs_due_date;
      TextView etSubsDueDate = ViewBindings.findChildViewById(rootView, id);
      if (etSubsDueDate == null) {
        break missingId;
      }

      id = R.id.label_subs_extend;
      TextView labelSubsExtend = ViewBindings.findChildViewById(rootView, id);
      if (labelSubsExtend == null) {
        break missingId;
      }

      id = R.id.subs_extend_date;
      TextView etSubsExtendDate = ViewBindings.findChildViewById(rootView, id);
      if (etSubsExtendDate == null) {
        break missingId;
      }

      id = R.id.cb_subscription_all;
      CheckBox cbSubscriptionAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSubscriptionAll == null) {
        break missingId;
      }

      id = R.id.cb_inactive_after_subs_expire;
      CheckBox cbInactiveAfterSubsExpire = ViewBindings.findChildViewById(rootView, id);
      if (cbInactiveAfterSubsExpire == null) {
        break missingId;
      }

      id = R.id.label_inactive_time;
      TextView labelInactiveTime = ViewBindings.findChildViewById(rootView, id);
      if (labelInactiveTime == null) {
        break missingId;
      }

      id = R.id.tv_select_inactive_time;
      TextView tvSelectInactiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectInactiveTime == null) {
        break missingId;
      }

      id = R.id.et_expiry_days;
      EditText etExpiryDays = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDays == null) {
        break missingId;
      }

      id = R.id.et_data_restriction;
      EditText etDataRestriction = ViewBindings.findChildViewById(rootView, id);
      if (etDataRestriction == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address_radius;
      EditText etAddressRadius = ViewBindings.findChildViewById(rootView, id);
      if (etAddressRadius == null) {
        break missingId;
      }

      id = R.id.et_poi_radius;
      EditText etPoiRadius = ViewBindings.findChildViewById(rootView, id);
      if (etPoiRadius == null) {
        break missingId;
      }

      id = R.id.btn_poi_info;
      ImageView btnPoiInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPoiInfo == null) {
        break missingId;
      }

      id = R.id.btn_distance_info;
      ImageView btnDistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnDistanceInfo == null) {
        break missingId;
      }

      id = R.id.cb_enabled;
      CheckBox cbEnabled = ViewBindings.findChildViewById(rootView, id);
      if (cbEnabled == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Reached only when all 40 lookups found views. A root that is not a RelativeLayout fails
      // this cast with ClassCastException, not the NullPointerException below.
      return new FragmentTransporterAddBinding((RelativeLayout) rootView, clientLayout, labelClient, tvSelectClient, labelUsername, etUsername, labelPassword, etPassword, labelConfirmPassword, etConfirmPassword, labelCompany, etCompanyName, labelName, etName, labelEmail, etEmail, labelPhone, etPhone, labelTimezone, tvSelectTimezone, labelLanguage, tvSelectLanguage, labelSubsStart, etSubsStartDate, labelSubsDue, etSubsDueDate, labelSubsExtend, etSubsExtendDate, cbSubscriptionAll, cbInactiveAfterSubsExpire, labelInactiveTime, tvSelectInactiveTime, etExpiryDays, etDataRestriction, etAddress, etAddressRadius, etPoiRadius, btnPoiInfo, btnDistanceInfo, cbEnabled, btnSave);
    }
    // Converts the leftover numeric id to its resource name. For example, a missing et_poi_radius
    // gives a name of the form package:id/et_poi_radius.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need not catch it. A layout that has
    // drifted from these fields fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
