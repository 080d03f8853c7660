/*
 * Holds direct references to the views of the activity_support layout, so callers read them as
 * fields instead of repeating lookups. Both inflate overloads create the view tree and hand it to
 * bind. bind finds each required child by id, wraps the toolbar_layout and empty_state includes in
 * their own bindings and builds the object. If a child is missing, bind stops with an exception
 * that names its id. getRoot returns the outer LinearLayout, for setContentView or a parent.
 * emptyState is the only field that is not final, and bind fills it after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of activity_support: ticket counters by state, the ticket list and the raise-ticket
 * button.
 */
public final class SupportActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAll;

  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final LinearLayout btnEnquire;

  @NonNull
  public final Button btnRaiseTicket;

  @NonNull
  public final LinearLayout btnResponse;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvEnquireCount;

  @NonNull
  public final TextView tvResponseCount;

  // The no_record_found include shown when a status filter leaves no ticket.
  @NonNull
  public NoRecordFoundBinding emptyState;

  /**
   * Private, so bind is the only way to build the object, and every view passed in has already
   * been found and checked against null.
   */
  private SupportActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAll, @NonNull LinearLayout btnComplete, @NonNull LinearLayout btnEnquire, @NonNull Button btnRaiseTicket, @NonNull LinearLayout btnResponse, @NonNull RecyclerView rvTickets, @NonNull ToolbarBinding toolbarLayout, @NonNull TextView tvAllCount, @NonNull TextView tvCompleteCount, @NonNull TextView tvEnquireCount, @NonNull TextView tvResponseCount) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnComplete = btnComplete;
    this.btnEnquire = btnEnquire;
    this.btnRaiseTicket = btnRaiseTicket;
    this.btnResponse = btnResponse;
    this.rvTickets = rvTickets;
    this.toolbarLayout = toolbarLayout;
    this.tvAllCount = tvAllCount;
    this.tvCompleteCount = tvCompleteCount;
    this.tvEnquireCount = tvEnquireCount;
    this.tvResponseCount = tvResponseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into LayoutParams,
    // which suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams; false stops
    // the inflater from attaching, and attaching is done below, so bind sees the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportActivityBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Each lookup leaves the labeled block on null, so the order of these lookups decides which
      // id is reported when several views are missing.
      id = R.id.btn_all;
      LinearLayout btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      LinearLayout btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_enquire;
      LinearLayout btnEnquire = ViewBindings.findChildViewById(rootView, id);
      if (btnEnquire == null) {
        break missingId;
      }

      id = R.id.btn_raise_ticket;
      Button btnRaiseTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseTicket == null) {
        break missingId;
      }

      id = R.id.btn_response;
      LinearLayout btnResponse = ViewBindings.findChildViewById(rootView, id);
      if (btnResponse == null) {
        break missingId;
      }

      id = R.id.rv_tickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is wrapped by ToolbarBinding.bind, so its inner views are reached
      // through toolbarLayout rather than as fields of this class.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // empty_state is checked along with the other views, but it is bound only after the object
      // exists, because the constructor has no parameter for it.
      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_complete_count;
      TextView tvCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tv_enquire_count;
      TextView tvEnquireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquireCount == null) {
        break missingId;
      }

      id = R.id.tv_response_count;
      TextView tvResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      SupportActivityBinding binding = new SupportActivityBinding((LinearLayout) rootView, btnAll, btnComplete, btnEnquire, btnRaiseTicket, btnResponse, rvTickets, binding_toolbarLayout, tvAllCount, tvCompleteCount, tvEnquireCount, tvResponseCount);
      // emptyState is assigned before the binding is returned, so callers of bind receive it
      // already filled.
      binding.emptyState = NoRecordFoundBinding.bind(emptyState);
      return binding;
    }
    // This line is reached only through a break. getResourceName expands the id to its full
    // package:type/entry name, for example a name ending in id/tv_all_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
