/*
 * Binds the subscription-expired report screen: a floating add button, a report RecyclerView, two
 * spinners, and two included layouts. The included layouts are the no-record placeholder and the
 * toolbar, each wrapped in its own binding. The inflate overloads inflate
 * activity_subscription_expired_report and pass its root to bind. bind looks up every child by id
 * and throws for the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

public final class SubscriptionExpiredReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  /**
   * Binding of the included no-record layout rather than the raw view; its own fields reach the
   * placeholder's children.
   */
  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final RecyclerView recyclerViewReport;

  @NonNull
  public final Spinner spnrTransporters;

  @NonNull
  public final Spinner sprClients;

  @NonNull
  public final ToolbarBinding tl;

  private SubscriptionExpiredReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull NoRecordFoundBinding noRecordFound,
      @NonNull RecyclerView recyclerViewReport, @NonNull Spinner spnrTransporters,
      @NonNull Spinner sprClients, @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.noRecordFound = noRecordFound;
    this.recyclerViewReport = recyclerViewReport;
    this.spnrTransporters = spnrTransporters;
    this.sprClients = sprClients;
    this.tl = tl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionExpiredReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionExpiredReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters. addView below attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_subscription_expired_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionExpiredReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      // Fetched as a plain View and then bound by NoRecordFoundBinding.bind, which can throw for
      // its own missing children before the remaining lookups here run.
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);

      id = R.id.recyclerView_report;
      RecyclerView recyclerViewReport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReport == null) {
        break missingId;
      }

      id = R.id.spnr_transporters;
      Spinner spnrTransporters = ViewBindings.findChildViewById(rootView, id);
      if (spnrTransporters == null) {
        break missingId;
      }

      id = R.id.spr_clients;
      Spinner sprClients = ViewBindings.findChildViewById(rootView, id);
      if (sprClients == null) {
        break missingId;
      }

      // Same include pattern as the placeholder: the toolbar view is found by id tl, then wrapped
      // by ToolbarBinding.bind.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The root cast requires the inflated layout's top view to be a RelativeLayout.
      return new SubscriptionExpiredReportBinding((RelativeLayout) rootView, btnAdd,
          binding_noRecordFound, recyclerViewReport, spnrTransporters, sprClients, binding_tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
