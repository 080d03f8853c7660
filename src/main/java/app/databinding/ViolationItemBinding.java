/*
 * Maps one violation list row onto typed TextView references; most field names also occur with an
 * lbl_ prefix. bind is the only way to build an instance, since there are no inflate methods, so
 * the caller must inflate the row first. Children are found by id in a fixed order, and the first
 * absent one ends the lookups and leads to a NullPointerException naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rytmap.gps.R;

public final class ViolationItemBinding {
  /**
   * The same object as container; the class exposes the row root only through that public field.
   */
  private final RelativeLayout rootView;

  public final TextView added;

  public final TextView address;

  /**
   * Not looked up by id: it is the row's root view itself, cast in bind.
   */
  public final RelativeLayout container;

  public final TextView dvName;

  public final TextView lblAdded;

  public final TextView lblAddress;

  public final TextView lblDvName;

  public final TextView lblLocation;

  public final TextView lblRemark;

  public final TextView lblVNo;

  public final TextView lblViolationType;

  public final TextView location;

  public final TextView remark;

  public final TextView vNo;

  public final TextView violationType;

  private ViolationItemBinding(RelativeLayout rootView,
      TextView added, TextView address,
      RelativeLayout container, TextView dvName,
      TextView lblAdded, TextView lblAddress,
      TextView lblDvName, TextView lblLocation,
      TextView lblRemark, TextView lblVNo,
      TextView lblViolationType, TextView location,
      TextView remark, TextView vNo,
      TextView violationType) {
    this.rootView = rootView;
    this.added = added;
    this.address = address;
    this.container = container;
    this.dvName = dvName;
    this.lblAdded = lblAdded;
    this.lblAddress = lblAddress;
    this.lblDvName = lblDvName;
    this.lblLocation = lblLocation;
    this.lblRemark = lblRemark;
    this.lblVNo = lblVNo;
    this.lblViolationType = lblViolationType;
    this.location = location;
    this.remark = remark;
    this.vNo = vNo;
    this.violationType = violationType;
  }

  public static ViolationItemBinding bind(View rootView) {
    int id;
    // Any break skips the constructor and falls through to the throw; only reaching the return
    // means every view was found.
    missingId: {
      id = R.id.added;
      TextView added = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (added == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The cast runs only after added and address have been found, so a root that is not a
      // RelativeLayout throws ClassCastException here and not the missing-view exception. id is
      // left unchanged because nothing can be missing at this step.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.dvName;
      TextView dvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dvName == null) {
        break missingId;
      }

      id = R.id.lbl_added;
      TextView lblAdded = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lblAdded == null) {
        break missingId;
      }

      id = R.id.lbl_address;
      TextView lblAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lbl_dvName;
      TextView lblDvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lblDvName == null) {
        break missingId;
      }

      id = R.id.lbl_location;
      TextView lblLocation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.lbl_remark;
      TextView lblRemark = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lblRemark == null) {
        break missingId;
      }

      id = R.id.lbl_vNo;
      TextView lblVNo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lblVNo == null) {
        break missingId;
      }

      id = R.id.lbl_violationType;
      TextView lblViolationType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lblViolationType == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.vNo;
      TextView vNo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vNo == null) {
        break missingId;
      }

      id = R.id.violationType;
      TextView violationType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (violationType == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as container, so both refer to one view.
      return new ViolationItemBinding((RelativeLayout) rootView, added, address, container,
          dvName, lblAdded, lblAddress, lblDvName, lblLocation, lblRemark, lblVNo,
          lblViolationType, location, remark, vNo, violationType);
    }
    // Example: with every view present except remark, the lookups of vNo and violationType never
    // run, and the message names remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
