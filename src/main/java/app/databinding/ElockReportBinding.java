/*
 * Holds typed references to the views of the activity_elock_report layout. These are a header text
 * view, two scroll views, several linear layouts, a floating action button, and included
 * no-record, table-header and toolbar layouts. inflate builds the layout and passes its root to
 * bind. bind finds each child by id, wraps the three included layouts in their own bindings and
 * constructs the instance. A missing child ends bind with an exception that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

public final class ElockReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerSno;

  /**
   * This is not a child view: bind sets it to the root itself, so snoRoot and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout snoRoot;

  /**
   * Included layouts are stored as their bindings (NoRecordFoundBinding, LinearBaseBinding,
   * ToolbarBinding), so their children are reached through these fields.
   */
  @NonNull
  public final NoRecordFoundBinding noDataLayout;

  @NonNull
  public final FloatingActionButton reportFabMenu;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout serialNumberLayout;

  @NonNull
  public final ScrollView headerScroll;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final LinearBaseBinding tableHeader;

  @NonNull
  public final ScrollView bodyScroll;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ElockReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerSno,
      @NonNull RelativeLayout snoRoot, @NonNull NoRecordFoundBinding noDataLayout,
      @NonNull FloatingActionButton reportFabMenu, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout serialNumberLayout, @NonNull ScrollView headerScroll,
      @NonNull LinearLayout table, @NonNull LinearBaseBinding tableHeader,
      @NonNull ScrollView bodyScroll, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.headerSno = headerSno;
    this.snoRoot = snoRoot;
    this.noDataLayout = noDataLayout;
    this.reportFabMenu = reportFabMenu;
    this.contentLayout = contentLayout;
    this.serialNumberLayout = serialNumberLayout;
    this.headerScroll = headerScroll;
    this.table = table;
    this.tableHeader = tableHeader;
    this.bodyScroll = bodyScroll;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always receives the layout's root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_elock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElockReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.header_sno;
      TextView headerSno = ViewBindings.findChildViewById(rootView, id);
      if (headerSno == null) {
        break missingId;
      }

      // The cast runs after only header_sno has been checked. A root that is not a RelativeLayout
      // therefore throws ClassCastException before the remaining ids are tested.
      RelativeLayout snoRoot = (RelativeLayout) rootView;

      id = R.id.no_record_found;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The included view is wrapped right after its lookup. FillEjectBinding uses the same id
      // no_record_found for the same binding type.
      NoRecordFoundBinding binding_noDataLayout = NoRecordFoundBinding.bind(noDataLayout);

      id = R.id.report_fab_menu;
      FloatingActionButton reportFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (reportFabMenu == null) {
        break missingId;
      }

      id = R.id.rl_s_no;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sno_layout;
      LinearLayout serialNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberLayout == null) {
        break missingId;
      }

      id = R.id.sno_scrollview;
      ScrollView headerScroll = ViewBindings.findChildViewById(rootView, id);
      if (headerScroll == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.table_header;
      View tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }
      LinearBaseBinding binding_tableHeader = LinearBaseBinding.bind(tableHeader);

      id = R.id.table_scrollview;
      ScrollView bodyScroll = ViewBindings.findChildViewById(rootView, id);
      if (bodyScroll == null) {
        break missingId;
      }

      // The toolbar is found under the id tl, not toolbar_layout as in VehicleProfileBinding.
      id = R.id.tl;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // snoRoot and the first argument are the same object, cast twice.
      return new ElockReportBinding((RelativeLayout) rootView, headerSno, snoRoot, binding_noDataLayout, reportFabMenu, contentLayout, serialNumberLayout, headerScroll, table, binding_tableHeader, bodyScroll, binding_toolbar);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
