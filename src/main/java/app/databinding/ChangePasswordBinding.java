/*
 * Wraps an already inflated password-change layout and exposes thirteen child views plus the root
 * as final fields, so callers read them without repeated lookups. The static bind method is the
 * only way to build an instance. It resolves each child by resource id in declaration order and
 * hands them all to the private constructor. Binding is all or nothing: the first id that cannot
 * be found stops the lookup and raises an exception, so a returned object holds every view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class ChangePasswordBinding {
  /**
   * The view passed to bind, kept private and returned by getRoot; it must be a RelativeLayout or
   * bind fails on its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtConfirmPass;

  @NonNull
  public final LinearLayout filterButtonLayout;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final ImageView filterReportOk;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final View filterTitleSeparator;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final EditText tvNew;

  @NonNull
  public final EditText tvOld;

  @NonNull
  public final TextView txConfirmPass;

  @NonNull
  public final TextView txNew;

  @NonNull
  public final TextView txOld;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private ChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtConfirmPass,
      @NonNull LinearLayout filterButtonLayout, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull View filterTitleSeparator, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlTop, @NonNull EditText tvNew, @NonNull EditText tvOld,
      @NonNull TextView txConfirmPass, @NonNull TextView txNew, @NonNull TextView txOld) {
    this.rootView = rootView;
    this.edtConfirmPass = edtConfirmPass;
    this.filterButtonLayout = filterButtonLayout;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
    this.filterTitleSeparator = filterTitleSeparator;
    this.llTitle = llTitle;
    this.rlTop = rlTop;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.txConfirmPass = txConfirmPass;
    this.txNew = txNew;
    this.txOld = txOld;
  }

  /**
   * Returns the same root view that bind received, typed as the layout's RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the failure message can name
    // the exact view that was missing.
    int id;
    // Labeled block used as an early exit: any break jumps past the return to the exception below,
    // so the constructor runs only when all thirteen lookups succeed.
    missingId: {
      // Lookups run in field order; if several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.edtConfirmPass;
      EditText edtConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPass == null) {
        break missingId;
      }

      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView filterReportOk = ViewBindings.findChildViewById(rootView, id);
      if (filterReportOk == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_new;
      EditText tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      EditText tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.txConfirmPass;
      TextView txConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (txConfirmPass == null) {
        break missingId;
      }

      id = R.id.tx_new;
      TextView txNew = ViewBindings.findChildViewById(rootView, id);
      if (txNew == null) {
        break missingId;
      }

      id = R.id.tx_old;
      TextView txOld = ViewBindings.findChildViewById(rootView, id);
      if (txOld == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new ChangePasswordBinding((RelativeLayout) rootView, edtConfirmPass, filterButtonLayout,
          filterReportCancel, filterReportOk, filterTitle, filterTitleSeparator, llTitle, rlTop,
          tvNew, tvOld, txConfirmPass, txNew, txOld);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing tv_new yields a message ending in id/tv_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
