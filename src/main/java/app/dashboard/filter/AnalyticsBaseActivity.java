/*
 * Runs the analytics dashboard screen. On creation it binds the layout, gets an
 * AnalyticsViewModel, reads the vehicleIdKey and vehicleNoKey intent extras and opens a filter
 * dialog. When a vehicle id is present, a RouteFilterDialog is used and its onComplete result
 * searches that one vehicle. Otherwise an AnalyticsFilterFragment callback searches whatever list
 * it returns. The calendar menu item reopens the same dialog with search hidden. Subclasses also
 * get shared helpers that fill list rows and configure bar and pie charts, whose selected values
 * show a PieChartMarkerView.
 */
package app.dashboard.filter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel;
import com.renlavel.gps.tracker.model.GraphListData;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.SearchDTO;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.base.BaseActivity2;
import app.databinding.ActivityAnalyticsDashboardBinding;
import app.databinding.GraphListItemBindingBase;
import app.dialog.RouteFilterDialog;
import callbacks.SuccessCallback;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public abstract class AnalyticsBaseActivity extends BaseActivity2 implements RouteFilterDialog.OnCompleteListener {

    /**
     * Holds the vehicleIdKey extra. A non-empty value selects the route dialog path, and it is the
     * single id that onComplete searches for.
     */
    private String searchText;
    private String routeName;
    /**
     * Lets the route dialog open only once. Nothing in this class resets it; only
     * setRouteDialogShown(false) allows another showing.
     */
    private boolean routeDialogShown;
    public ActivityAnalyticsDashboardBinding binding;
    public AnalyticsViewModel analyticsViewModel;
    /**
     * Created once per activity instance. The same object is handed to every RouteFilterDialog and
     * returned by getSharedStore, so the dialog and subclasses share it.
     */
    private final MutableLiveData<Boolean> sharedStore = new MutableLiveData<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before setupToolbar runs, because setupToolbar reads the
        // toolbar through getBinding().
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analytics_dashboard);
        analyticsViewModel = new ViewModelProvider(this).get(AnalyticsViewModel.class);
        searchText = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        routeName = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        setupToolbar();
        // The first opening passes false, so the search part of the dialog is not hidden.
        showFilterDialog(false);
    }

    private void setupToolbar() {
        var toolbar = getBinding().toolbarLayout.toolbar;
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_action);
        var actionBar = getSupportActionBar();
        // The title and setDisplayHomeAsUpEnabled(true) need a non-null getSupportActionBar result.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.drawer_analytics_dashboard));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showFilterDialog(boolean shouldHideSearch) {
        FragmentManager fm;
        androidx.fragment.app.DialogFragment frag;
        String tag = null;
        // A missing or empty vehicle id falls through to AnalyticsFilterFragment, which leaves the
        // tag null.
        if (!TextUtils.isEmpty(searchText)) {
            // After the first showing, every later call on this path returns at once, the calendar
            // item's included, until the flag is cleared.
            if (routeDialogShown)
                return;
            routeDialogShown = true;
            frag = new RouteFilterDialog(sharedStore, routeName, shouldHideSearch);
            frag.setCancelable(false);
            fm = getSupportFragmentManager();
            tag = "fragment_route";
        } else {
            frag = new AnalyticsFilterFragment(shouldHideSearch, new SuccessCallback() {
                @Override
                public void onSuccess(@NonNull Object data, @Nullable String dateRange, @Nullable List group, @Nullable ArrayList group2) {
                    // Only the date range and the first list go into the search; both group
                    // arguments are ignored.
                    analyticsViewModel.loadDashboardData(new SearchDTO(dateRange, (List) data));
                }
            });
            frag.setCancelable(false);
            fm = getSupportFragmentManager();
        }
        frag.show(fm, tag);
    }

    @Override
    public void onComplete(RouteFilterObject filterObject) {
        // A null filterObject sends a null date range. A null searchText would be sent as the text
        // "null", because String.valueOf maps null that way.
        analyticsViewModel.loadDashboardData(new SearchDTO(filterObject != null ? filterObject.getDateRange() : null, Collections.singletonList(String.valueOf(searchText))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 111 ties this item to the case in onOptionsItemSelected. A null menu adds nothing,
        // but the method still returns true.
        var calendar = menu != null ? menu.add(1, 111, 2, getResources().getString(R.string.calendar)) : null;
        if (calendar != null) {
            calendar.setIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.baseline_calendar_month_24));
        }
        if (calendar != null) {
            calendar.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        var selected = item;
        // Every id, including unknown ones, returns true, so no selection is ever passed on to the
        // superclass.
        switch (selected.getItemId()) {
            case 111:
                showFilterDialog(true);
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return true;
        }
    }

    public final void populateLayout(@NonNull LinearLayout container, int position, @Nullable List items) {
        // Clearing the container first makes repeated calls replace the rows rather than append to
        // them. A null list leaves the container empty.
        container.removeAllViews();
        if (items != null) {
            // Each item must be a GraphListData. Every row receives the same position value.
            for (var it : (List<GraphListData>) items) {
                ViewDataBinding db = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.analytic_list, null, false);
                var binding = (GraphListItemBindingBase) db;
                binding.setItem(it);
                binding.setPosition(position);
                container.addView(binding.getRoot());
            }
        }
    }

    public final AnalyticsViewModel getAnalyticsViewModel() {
        return analyticsViewModel;
    }

    public final ActivityAnalyticsDashboardBinding getBinding() {
        return binding;
    }

    public final MutableLiveData<Boolean> getSharedStore() {
        return sharedStore;
    }

    /**
     * Scans all stored preference entries and returns the first key whose value matches by
     * Objects.equals, so a null value matches a null-valued entry. "Not Found" is returned when
     * nothing matches, which cannot be told apart from a real key of that name. When several keys
     * share a value, which one wins depends on the iteration order of the map from getAll.
     */
    public final String getVehicleName(String value) {
        var preferences = PrefUtils.companion;
        for (Object key : preferences.getKeysAndOuids().entrySet()) {
            if (Objects.equals(((Map.Entry) key).getValue(), value)) {
                return (String) ((Map.Entry) key).getKey();
            }
        }
        return "Not Found";
    }

    public final void setAnalyticsViewModel(@NonNull AnalyticsViewModel analyticsViewModel) {
        this.analyticsViewModel = analyticsViewModel;
    }

    public final void setBinding(@NonNull ActivityAnalyticsDashboardBinding viewModel) {
        this.binding = viewModel;
    }

    public final void setRouteDialogShown(boolean value) {
        this.routeDialogShown = value;
    }

    public final void setupBarChart(@NonNull BarChart barChart, @NonNull ArrayList values, @NonNull com.github.mikephil.charting.formatter.ValueFormatter xAxisValueFormatter, @NonNull com.github.mikephil.charting.formatter.ValueFormatter axisLeftValueFormatter) {
        // The renderer is built from the chart's own animator and viewport handler, so it draws
        // with the chart's current state.
        CustomBarChartRenderer barChartRenderer = new CustomBarChartRenderer(barChart, barChart.getAnimator(), barChart.getViewPortHandler());
        barChartRenderer.setRadius(30);
        barChart.setRenderer(barChartRenderer);

        barChart.highlightValues(null);

        com.github.mikephil.charting.data.BarDataSet barDataSet = new com.github.mikephil.charting.data.BarDataSet(values, "");
        barDataSet.setDrawIcons(false);
        barDataSet.setDrawValues(false);

        // The colour list holds a single gradient made from the two parsed colours, and
        // setGradientColors later gives it to the data set.
        List gradientColors = new ArrayList<>();
        com.github.mikephil.charting.model.GradientColor myGradient = new com.github.mikephil.charting.model.GradientColor(Color.parseColor("#78e026"), Color.parseColor("#5fc186"));
        gradientColors.add(myGradient);


        // The x-axis values 4 and 3 below are multiplied by density, so at density 3 they become
        // 12 and 9; the left axis value 8f is not scaled.
        float density = getResources().getDisplayMetrics().density;

        com.github.mikephil.charting.components.XAxis xl = barChart.getXAxis();
        xl.setLabelRotationAngle(-75f);
        xl.setDrawGridLines(false);
        xl.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xl.setGranularity(1f);
        xl.setTextSize(4f * density);
        xl.setXOffset(3f * density);
        // Receives the number of entries, so 12 bars pass 12.
        xl.setLabelCount(values.size());
        xl.setValueFormatter(xAxisValueFormatter);

        com.github.mikephil.charting.components.YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularity(1f);
        leftAxis.setTextSize(8f);
        leftAxis.setAxisMinimum(0f);
        // The left axis and the data set's values (both via setValueFormatter below) share
        // axisLeftValueFormatter, while the x axis uses xAxisValueFormatter.
        leftAxis.setValueFormatter(axisLeftValueFormatter);

        com.github.mikephil.charting.components.YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        rightAxis.setAxisMinimum(0f);

        com.github.mikephil.charting.components.Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        barChart.setDrawGridBackground(false);
        barChart.setDescription(null);

        barDataSet.setGradientColors(gradientColors);
        barDataSet.setValueFormatter(axisLeftValueFormatter);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.5f);
        barChart.setData(data);
        barChart.setScaleEnabled(false);

        if (values.isEmpty()) {
            barChart.clear();
        }
        // Each selection builds a new marker with showPercent false, so it shows the raw value;
        // the 0 passed as maxValue is never read on that path.
        barChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(@NonNull com.github.mikephil.charting.data.Entry e, @NonNull com.github.mikephil.charting.highlight.Highlight highlight) {
                var markerView = new PieChartMarkerView(AnalyticsBaseActivity.this, R.layout.marker_view_item, false, 0, Color.BLACK);
                barChart.setMarker(markerView);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Redraws only after the data and the listener are both in place.
        barChart.invalidate();
    }

    public final void setupPieChart(@NonNull PieChart pieChart, @NonNull ArrayList colors, @NonNull ArrayList legendEntry, @NonNull ArrayList pieEntries, @Nullable Integer maxValue) {
        com.github.mikephil.charting.components.Legend l = pieChart.getLegend();
        // The legend shows the caller's entries, not entries derived from the chart data.
        l.setCustom(legendEntry);
        l.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(true);

        // Data set built from the pie entries
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "Driving Behaviour");
        pieDataSet.setHighlightEnabled(true);
        pieDataSet.setColors(colors);
        pieDataSet.setValueTextColor(0xff000000);

        // Chart data with black values shown as whole numbers
        PieData data = new PieData(pieDataSet);
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        // Slice values are truncated, not rounded, so 4.8 is shown as 4.
        data.setValueFormatter(new WholeNumberFormatter());
        // A description with empty text replaces the chart's default description.
        var desc = new com.github.mikephil.charting.components.Description();
        desc.setText("");

        pieChart.setDescription(desc);
        pieChart.setDrawEntryLabels(false);
        pieChart.setData(data);
        pieChart.setEntryLabelColor(0xff000000);
        pieChart.invalidate();

        if (pieEntries.isEmpty()) {
            pieChart.clear();
        }

        pieChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(@NonNull com.github.mikephil.charting.data.Entry e, @NonNull com.github.mikephil.charting.highlight.Highlight highlight) {
                // Percent mode uses the caller's maxValue: a slice of 30 with maxValue 120 gives
                // 30 * 100 / 120 = 25%.
                var markerView = new PieChartMarkerView(AnalyticsBaseActivity.this, R.layout.marker_view_item, true, maxValue, Color.BLACK);
                pieChart.setMarker(markerView);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        pieChart.invalidate();
    }
}
