/*
 * Gives typed access to the fuel chart report screen. It covers a line chart, three
 * SnoDataRecyclerView tables, filter containers, text-view toggles and three included layouts that
 * get their own bindings. inflate builds the tree from activity_fuel_chart_report_layout and hands
 * the root to bind. bind checks twenty-five IDs in order, binds each included layout as soon as it
 * is found, and stops at the first null result with its resource name. The root is a
 * RelativeLayout, returned by getRoot.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.mikephil.charting.charts.LineChart;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.view.SnoDataRecyclerView;

public final class ActivityFuelChartBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView humidityButton;

  @NonNull
  public final TextView tempButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView fuelDataButton;

  @NonNull
  public final TextView fuelFillEjectButton;

  @NonNull
  public final SnoDataRecyclerView fuelFillEjectRecyclerView;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final TextView idFuel;

  @NonNull
  public final TextView idMileage;

  @NonNull
  public final TextView idSpeed;

  @NonNull
  public final TextView idStatus;

  @NonNull
  public final TextView idrawFuel;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView noDataTv;

  /**
   * A nested binding rather than a view; bind builds it from the result for R.id.no_record_found.
   */
  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final FloatingActionButton reportFabMenu;

  @NonNull
  public final SnoDataRecyclerView snoDataRecyclerView;

  @NonNull
  public final TextView summaryBtn;

  /**
   * Also a nested binding, built from the result for R.id.summary_layout.
   */
  @NonNull
  public final FuelSummaryTableBinding summaryLayout;

  @NonNull
  public final LinearLayout tableView;

  @NonNull
  public final SnoDataRecyclerView tempDataRecyclerView;

  @NonNull
  public final LinearLayout tempFilterContainer;

  /**
   * The toolbar's own binding, not a Toolbar widget, built from the result for R.id.tl.
   */
  @NonNull
  public final ToolbarBinding tl;

  /**
   * Typed as a plain View, so bind checks only that it is present, with no cast.
   */
  @NonNull
  public final View view2;

  /**
   * Private: instances come only from bind, which supplies every argument already checked for
   * null.
   */
  private ActivityFuelChartBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView humidityButton, @NonNull TextView tempButton,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout filterContainer,
      @NonNull TextView fuelDataButton, @NonNull TextView fuelFillEjectButton,
      @NonNull SnoDataRecyclerView fuelFillEjectRecyclerView,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull TextView idFuel,
      @NonNull TextView idMileage, @NonNull TextView idSpeed, @NonNull TextView idStatus,
      @NonNull TextView idrawFuel, @NonNull LineChart lineChart, @NonNull TextView noDataTv,
      @NonNull NoRecordFoundBinding noRecordFound, @NonNull FloatingActionButton reportFabMenu,
      @NonNull SnoDataRecyclerView snoDataRecyclerView, @NonNull TextView summaryBtn,
      @NonNull FuelSummaryTableBinding summaryLayout, @NonNull LinearLayout tableView,
      @NonNull SnoDataRecyclerView tempDataRecyclerView,
      @NonNull LinearLayout tempFilterContainer, @NonNull ToolbarBinding tl, @NonNull View view2) {
    this.rootLayout = rootLayout;
    this.humidityButton = humidityButton;
    this.tempButton = tempButton;
    this.buttonLayout = buttonLayout;
    this.filterContainer = filterContainer;
    this.fuelDataButton = fuelDataButton;
    this.fuelFillEjectButton = fuelFillEjectButton;
    this.fuelFillEjectRecyclerView = fuelFillEjectRecyclerView;
    this.horizontalScroll = horizontalScroll;
    this.idFuel = idFuel;
    this.idMileage = idMileage;
    this.idSpeed = idSpeed;
    this.idStatus = idStatus;
    this.idrawFuel = idrawFuel;
    this.lineChart = lineChart;
    this.noDataTv = noDataTv;
    this.noRecordFound = noRecordFound;
    this.reportFabMenu = reportFabMenu;
    this.snoDataRecyclerView = snoDataRecyclerView;
    this.summaryBtn = summaryBtn;
    this.summaryLayout = summaryLayout;
    this.tableView = tableView;
    this.tempDataRecyclerView = tempDataRecyclerView;
    this.tempFilterContainer = tempFilterContainer;
    this.tl = tl;
    this.view2 = view2;
    // The names the fuel chart screens use for the same views.
    this.noDataLayout = noRecordFound;
    this.summaryTab = summaryBtn;
    this.fuelDataTab = fuelDataButton;
    this.fuelReportTab = fuelFillEjectButton;
    this.temperatureTab = tempButton;
    this.humidityTab = humidityButton;
    this.fuelDataTable = snoDataRecyclerView;
    this.fuelReportTable = fuelFillEjectRecyclerView;
    this.temperatureTable = tempDataRecyclerView;
    this.temperatureLayout = tempFilterContainer;
    this.tabsLayout = filterContainer;
    this.detailsLayout = tableView;
    this.chartPlaceholder = horizontalScroll;
    this.filterButton = reportFabMenu;
    this.fuelTab = idFuel;
    this.rawFuelTab = idrawFuel;
    this.speedTab = idSpeed;
    this.ignitionTab = idStatus;
    this.mileageTab = idMileage;
    this.mainScroll = rootLayout.findViewById(R.id.main_scroll);
    this.emptySummaryView = rootLayout.findViewById(R.id.empty_summary_view);
    this.noReportView = rootLayout.findViewById(R.id.no_report_view);
    this.summaryView = FuelChartSummaryViewBinding.bind(rootLayout.findViewById(R.id.summary_view));
  }

  public final NoRecordFoundBinding noDataLayout;
  public final TextView summaryTab;
  public final TextView fuelDataTab;
  public final TextView fuelReportTab;
  public final TextView temperatureTab;
  public final TextView humidityTab;
  public final SnoDataRecyclerView fuelDataTable;
  public final SnoDataRecyclerView fuelReportTable;
  public final SnoDataRecyclerView temperatureTable;
  public final LinearLayout temperatureLayout;
  public final LinearLayout tabsLayout;
  public final LinearLayout detailsLayout;
  public final HorizontalScrollView chartPlaceholder;
  public final FloatingActionButton filterButton;
  public final TextView fuelTab;
  public final TextView rawFuelTab;
  public final TextView speedTab;
  public final TextView ignitionTab;
  public final TextView mileageTab;
  public final android.widget.ScrollView mainScroll;
  public final TextView emptySummaryView;
  public final TextView noReportView;
  public final FuelChartSummaryViewBinding summaryView;

  @NonNull
  public static ActivityFuelChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is not attached and receives no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent still supplies layout
    // parameters, the addView below does the attaching, and inflate returns the layout's root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_fuel_chart_report_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelChartBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so the error after the block can name the one whose result was
    // null.
    int id;
    missingId: {
      // The checks follow source order, and the first null result ends the whole bind. For
      // example, a layout lacking both Temp_button and tl reports only Temp_button.
      id = R.id.Humidity_button;
      TextView humidityButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (humidityButton == null) {
        break missingId;
      }

      id = R.id.Temp_button;
      TextView tempButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tempButton == null) {
        break missingId;
      }

      id = R.id.btn_view;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.fuel_data_btn;
      TextView fuelDataButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelDataButton == null) {
        break missingId;
      }

      id = R.id.fuel_fill_eject_btn;
      TextView fuelFillEjectButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelFillEjectButton == null) {
        break missingId;
      }

      id = R.id.fuelFillEjectRecyclerView;
      SnoDataRecyclerView fuelFillEjectRecyclerView = (SnoDataRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fuelFillEjectRecyclerView == null) {
        break missingId;
      }

      id = R.id.horizontal_scrollView;
      HorizontalScrollView horizontalScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.idFuel;
      TextView idFuel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idFuel == null) {
        break missingId;
      }

      id = R.id.idMileage;
      TextView idMileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idMileage == null) {
        break missingId;
      }

      id = R.id.idSpeed;
      TextView idSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idSpeed == null) {
        break missingId;
      }

      id = R.id.idStatus;
      TextView idStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idStatus == null) {
        break missingId;
      }

      id = R.id.idrawFuel;
      TextView idrawFuel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idrawFuel == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.no_data_Tv;
      TextView noDataTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      // Not cast: only presence is checked before the view is handed to NoRecordFoundBinding.bind.
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly from this call instead of going
      // through the missing-ID message below.
      NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);

      id = R.id.report_fab_menu;
      FloatingActionButton reportFabMenu = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (reportFabMenu == null) {
        break missingId;
      }

      id = R.id.snoDataRecyclerView;
      SnoDataRecyclerView snoDataRecyclerView = (SnoDataRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (snoDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.summary_btn;
      TextView summaryBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryBtn == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      // Kept as a plain View because it is handed to FuelSummaryTableBinding.bind, not stored
      // directly.
      View summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      FuelSummaryTableBinding binding_summaryLayout = FuelSummaryTableBinding.bind(summaryLayout);

      id = R.id.table_view;
      LinearLayout tableView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tempDataRecyclerView;
      SnoDataRecyclerView tempDataRecyclerView = (SnoDataRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tempDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.temp_filter_container;
      LinearLayout tempFilterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tempFilterContainer == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found; later missing views still abort
      // the bind after this call has run.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The nested bindings are passed in, not their views. The root cast to RelativeLayout
      // happens only after all twenty-five checks have passed.
      return new ActivityFuelChartBinding((RelativeLayout) rootView, humidityButton, tempButton,
          buttonLayout, filterContainer, fuelDataButton, fuelFillEjectButton,
          fuelFillEjectRecyclerView, horizontalScroll, idFuel, idMileage, idSpeed, idStatus,
          idrawFuel, lineChart, noDataTv, binding_noRecordFound, reportFabMenu, snoDataRecyclerView,
          summaryBtn, binding_summaryLayout, tableView, tempDataRecyclerView, tempFilterContainer,
          binding_tl, view2);
    }
    // Reached only after a break. This missingId is a new local String; the label with the same
    // name lives in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object that bind received as rootView, now typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
