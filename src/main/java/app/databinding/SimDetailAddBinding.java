/*
 * Inflates or binds a RelativeLayout form with eleven children: an appcompat Toolbar, a save
 * TextView, four EditTexts, a Spinner, three label TextViews and a LinearLayout. inflate builds
 * the view tree, adds it to the parent when asked and passes it to bind. bind finds the children
 * by id in a fixed order and constructs the binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.rytmap.gps.R;

public final class SimDetailAddBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so a Button in the layout still passes the cast, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etDriverName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSimNumber;

  @NonNull
  public final EditText etVehicleNumber;

  @NonNull
  public final LinearLayout lnlSimDetail;

  /**
   * This is the appcompat Toolbar, so a platform android.widget.Toolbar with this id would fail
   * the cast in bind.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final Spinner sprSimOperators;

  @NonNull
  public final TextView tvSimNumber;

  @NonNull
  public final TextView tvSimOperator;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private SimDetailAddBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText etDriverName, @NonNull EditText etRemark, @NonNull EditText etSimNumber,
      @NonNull EditText etVehicleNumber, @NonNull LinearLayout lnlSimDetail,
      @NonNull Toolbar myToolbar, @NonNull Spinner sprSimOperators, @NonNull TextView tvSimNumber,
      @NonNull TextView tvSimOperator, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etDriverName = etDriverName;
    this.etRemark = etRemark;
    this.etSimNumber = etSimNumber;
    this.etVehicleNumber = etVehicleNumber;
    this.lnlSimDetail = lnlSimDetail;
    this.myToolbar = myToolbar;
    this.sprSimOperators = sprSimOperators;
    this.tvSimNumber = tvSimNumber;
    this.tvSimOperator = tvSimOperator;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater drops the root's layout_
   * attributes and does not attach the root.
   */
  @NonNull
  public static SimDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to inflater.inflate only to supply layout params. Attaching is done
   * afterwards by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SimDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sim_detail_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with et_remark absent, btn_save and et_driver_name are found, and the block is left
   * with id set to R.id.et_remark. The NullPointerException message then ends with that id's
   * resource name, and the later ids are never searched.
   */
  @NonNull
  public static SimDetailAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_driver_name;
      EditText etDriverName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etDriverName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_sim_number;
      EditText etSimNumber = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etSimNumber == null) {
        break missingId;
      }

      id = R.id.et_vehicle_number;
      EditText etVehicleNumber = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNumber == null) {
        break missingId;
      }

      id = R.id.lnl_sim_detail;
      LinearLayout lnlSimDetail = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnlSimDetail == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.spr_sim_operators;
      Spinner sprSimOperators = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sprSimOperators == null) {
        break missingId;
      }

      id = R.id.tv_sim_number;
      TextView tvSimNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSimNumber == null) {
        break missingId;
      }

      id = R.id.tv_sim_operator;
      TextView tvSimOperator = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSimOperator == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven children were found, so a missing child is
      // reported ahead of a root of the wrong type.
      return new SimDetailAddBinding((RelativeLayout) rootView, btnSave, etDriverName, etRemark,
          etSimNumber, etVehicleNumber, lnlSimDetail, myToolbar, sprSimOperators, tvSimNumber,
          tvSimOperator, tvVehicleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
