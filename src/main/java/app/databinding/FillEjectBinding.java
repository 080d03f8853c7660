/*
 * Binds the activity_fill_eject_layout layout, which holds a TableView, a floating action button,
 * and included no-record and toolbar layouts. inflate creates the view tree and calls bind. bind
 * checks the four children in order and throws, naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

/**
 * Each instance is built once by bind and keeps final references to one inflated tree.
 */
public final class FillEjectBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TableView from the com.evrencoskun.tableview library, found under content_container.
   */
  @NonNull
  public final TableView contentContainer;

  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final FloatingActionButton reportFabMenu;

  @NonNull
  public final ToolbarBinding tl;

  private FillEjectBinding(@NonNull RelativeLayout rootView, @NonNull TableView contentContainer,
      @NonNull NoRecordFoundBinding noRecordFound, @NonNull FloatingActionButton reportFabMenu,
      @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.noRecordFound = noRecordFound;
    this.reportFabMenu = reportFabMenu;
    this.tl = tl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillEjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillEjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand afterwards, so bind receives the layout
    // root. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fill_eject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillEjectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.content_container;
      TableView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);

      id = R.id.report_fab_menu;
      FloatingActionButton reportFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (reportFabMenu == null) {
        break missingId;
      }

      // Uses the same id tl that ElockReportBinding uses for its toolbar.
      id = R.id.tl;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to RelativeLayout only here, after every lookup has succeeded.
      return new FillEjectBinding((RelativeLayout) rootView, contentContainer, binding_noRecordFound,
          reportFabMenu, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
