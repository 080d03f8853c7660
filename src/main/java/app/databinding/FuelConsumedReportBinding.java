/*
 * Inflates or binds a RelativeLayout screen holding an add ImageView, a TableView, a
 * FloatingActionButton and two included layouts. Each included layout is wrapped in its own
 * NoRecordFoundBinding or ToolbarBinding. inflate always inflates without attaching, adds the root
 * to the parent itself when asked, and then hands the root to bind. bind checks the children in a
 * fixed order and throws a NullPointerException naming the first id it does not find.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.TableView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

public final class FuelConsumedReportBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TableView contentContainer;

  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final FloatingActionButton reportFabMenu;

  @NonNull
  public final ToolbarBinding tl;

  private FuelConsumedReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull TableView contentContainer, @NonNull NoRecordFoundBinding noRecordFound,
      @NonNull FloatingActionButton reportFabMenu, @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.contentContainer = contentContainer;
    this.noRecordFound = noRecordFound;
    this.reportFabMenu = reportFabMenu;
    this.tl = tl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and the inflater gets no parent to resolve its
   * layout attributes against.
   */
  @NonNull
  public static FuelConsumedReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false, so it only supplies layout
   * params. Attaching happens afterwards through addView, which requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FuelConsumedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fuel_consumed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelConsumedReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageView btnAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.content_container;
      TableView contentContainer = (TableView) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      // The included view is bound here, before the remaining lookups. A failure inside
      // NoRecordFoundBinding.bind therefore surfaces before report_fab_menu or tl are checked.
      NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);

      id = R.id.report_fab_menu;
      FloatingActionButton reportFabMenu = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (reportFabMenu == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // Same nested pattern for the toolbar include. The tl field holds this nested binding, not
      // the raw view.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      return new FuelConsumedReportBinding((RelativeLayout) rootView, btnAdd, contentContainer,
          binding_noRecordFound, reportFabMenu, binding_tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
