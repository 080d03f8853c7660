/*
 * Base screen for the report activities. onCreate inflates the shared report layout, reads the
 * vehicle number, id and alias from the launching intent, and builds the view model and the
 * exporter. It then wires the add button to the filter step. The base chains hook methods that
 * subclasses override, and filter results come back through onFilterApplied or onSubmit and lead
 * on to requestReport or onFuelReport. The options menu records the chosen file type and then
 * calls exportPdf or exportExcel. drawPieChart draws event counts, and selecting a slice narrows
 * both list adapters to the matching rows.
 */
package app.report;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;
import app.dashboard.filter.PieChartMarkerView;
import app.databinding.DmsReportBinding;
import app.dialog.BaseFilterDialog;

import com.github.mikephil.charting.charts.PieChart;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;
import com.renlavel.gps.tracker.report.ReportViewModel;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.ReportExporter;
import com.renlavel.gps.tracker.util.ReportUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.components.Legend;

import com.github.mikephil.charting.data.PieData;

import com.github.mikephil.charting.data.PieEntry;

public abstract class ReportBaseActivity extends BaseActivity2
        implements BaseFilterDialog.FilterListener, BaseFilterDialog.SubmitListener {

    public DmsReportBinding binding;
    public ReportViewModel viewModel;
    private ReportExporter detailHelper;
    public VideoAnalysisAdapter adapter;
    public PlaybackAdapter summaryAdapter;

    /**
     * File-safe form of the last filter's date range, set by onFilterApplied or setDateRange.
     */
    private String dateRange;
    private String deviceName;
    /**
     * Holds the vehicle id extra, returned by both getOuid and getReportRange.
     */
    private String reportRange;
    /**
     * Full, unfiltered report rows. A pie slice selection reads them as VideoAnalysisDataDTO, and
     * clearing the selection puts them back into the adapters.
     */
    public List reportDataList;
    private String reportTitle;
    /**
     * Null until a PDF or Excel menu item is picked.
     */
    private ReportExtension exportExtension;
    private final androidx.lifecycle.MutableLiveData<Boolean> resultLiveData = new androidx.lifecycle.MutableLiveData<>();
    private boolean filtered;
    /**
     * Starts empty, not null, and is also returned as the export file name.
     */
    private String searchQuery = "";
    /**
     * Rows matching the selected pie slice, or null when no slice is selected.
     */
    private List filteredList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DmsReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews runs before the intent extras are read and before the view model exists, so
        // setupAdapter overrides must not use viewModel, getDeviceName or getOuid yet.
        initViews();
        deviceName = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        reportRange = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        reportTitle = getIntent().getStringExtra(AppConstants.instance.getVehicleAliasKey());

        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);

        // The exporter is built after deviceName is read so that it gets the vehicle number.
        // getStringExtra yields null when that extra is absent.
        detailHelper = new ReportExporter(this, deviceName);

        // Setup add filter button
        binding.addButton.setOnClickListener(v -> onFilterClick(ReportBaseActivity.this, v));

        // Runs last, so an observeViewModel override already sees viewModel and detailHelper.
        setupListeners();
    }

    /*
     * Each screen step has two names: the DMS/ADAS/sensor screens override initViews,
     * setupListeners, applyFilter and onReportRequestLoaded; the driving behaviour screen
     * overrides setupAdapter, observeViewModel, showEditNameDialog and requestReport.
     */
    public void initViews() { setupAdapter(); }

    public void setupAdapter() {
    }

    public void observeViewModel() {
    }

    public void showEditNameDialog(boolean editable) {
    }

    public void requestReport(ReportRequestData requestData) {
    }

    public void onFuelReport(FuelReportRequestData requestData) {
    }

    /** The vehicle id extra (vehicleIdKey) that the reports are asked for. */
    public final String getOuid() {
        return reportRange;
    }

    public void setupListeners() { observeViewModel(); }

    public void applyFilter(boolean show) { showEditNameDialog(show); }

    // Handle filter click
    private static void onFilterClick(ReportBaseActivity this$0, View v) {
        // Opens the filter step as editable, which by default reaches showEditNameDialog(true).
        this$0.applyFilter(true);
    }

    // This function handles user request to export data as PDF
    public abstract void exportPdf();

    // This function handles user request to export data as Excel
    public abstract void exportExcel();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.travel_summary_menu, menu);
        // The shared menu's search action is removed for these screens, and its other items stay.
        menu.removeItem(R.id.action_search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored, and returning true marks every item as handled.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }

            case R.id.download_pdf: {
                // The extension is stored before the export runs, so exportPdf can read it through
                // getExportExtension or getReportExtension.
                exportExtension = ReportExtension.pdf;
                exportPdf();
                break;
            }

            case R.id.download_excel: {
                exportExtension = ReportExtension.excel;
                exportExcel();
                break;
            }
        }
        return true;
    }

    // Function to draw pie chart
    public final void drawPieChart(
            PieChart pieChart,
            ArrayList colors,
            ArrayList pieEntries,
            Integer eventCount,
            String chartLabel) {
        // The data set has an empty label, and colors are applied in the same order as pieEntries.
        com.github.mikephil.charting.data.PieDataSet set = new com.github.mikephil.charting.data.PieDataSet(pieEntries, "");
        set.setDrawValues(true);
        set.setColors(colors);
        set.setValueTextColor(-16777216);
        set.setValueTextSize(14.0f);

        PieData data = new PieData(set);
        data.setDrawValues(true);
        data.setValueTextColor(-16777216);
        // Show slice values as whole numbers
        data.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Slice values are truncated, not rounded, so 3.7 shows as "3".
                return String.valueOf((int) value);
            }
        });

        com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.setDrawEntryLabels(false);
        pieChart.setData(data);
        pieChart.setEntryLabelColor(-16777216);
        // Shows the total above the label, for example 12 and "Events" give "12" and " Events" on
        // two lines. A null count prints as "null".
        pieChart.setCenterText(eventCount + "\n " + chartLabel);
        pieChart.setCenterTextSize(14f);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.invalidate();

        // With no entries the chart is cleared, so it shows its no-data state instead of an empty
        // pie.
        if (pieEntries.isEmpty()) {
            pieChart.clear();
        }

        pieChart.invalidate();

        if (pieEntries.isEmpty()) {
            pieChart.clear();
        }

        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setDrawInside(false);
        legend.setTypeface(Typeface.DEFAULT_BOLD);
        legend.setWordWrapEnabled(true);
        // The legend may take up to half of the chart, wrapping words across lines.
        legend.setMaxSizePercent(0.5f);

        // Selecting a slice filters both lists to that event; clearing the selection restores them
        pieChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(com.github.mikephil.charting.data.Entry e, Highlight h) {
                // The highlight's x is used as the slice index into both pieEntries and colors, so
                // the two lists must stay parallel and the same length. A null highlight falls
                // back to the first slice.
                String key = ((PieEntry) pieEntries.get(h != null ? (int) h.getX() : 0)).getLabel();
                Object obj = colors.get(h != null ? (int) h.getX() : 0);
                int color = ((Number) obj).intValue();

                // The marker shows the selected slice in its own color against the total
                // eventCount.
                PieChartMarkerView markerView = new PieChartMarkerView(
                        ReportBaseActivity.this,
                        R.layout.piechart_marker_layout,
                        true,
                        eventCount,
                        color);
                pieChart.setMarker(markerView);

                List selectedList = new ArrayList();
                for (Object item : getReportDataList()) {
                    // Each row is cast, so reportDataList must be non-null here and hold only
                    // VideoAnalysisDataDTO rows.
                    VideoAnalysisDataDTO dto = (VideoAnalysisDataDTO) item;
                    // A row matches when either its DMS event or its ADAS event equals the slice
                    // label. For example, the label "Smoking" keeps rows whose dmsEvent or
                    // adasEvent is "Smoking".
                    if (Objects.equals(dto.getDmsEvent(), key) || Objects.equals(dto.getAdasEvent(), key)) {
                        selectedList.add(item);
                    }
                }
                // Stored so getFilteredList() returns the subset while a slice is selected. onNothingSelected()
                // resets it to null.
                setFilteredList(selectedList);

                // filteredList was just set to a new list, so this check always passes here. An
                // empty match still replaces the rows.
                if (getFilteredList() != null) {
                    getAdapter().setItems(getFilteredList());
                }
                getAdapter().notifyDataSetChanged();
                getSummaryAdapter().setItems(getFilteredList());
                getSummaryAdapter().notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected() {
                // Resetting to null tells getFilteredList and getFilteredDataList that no slice is
                // selected. The full list then goes back into both adapters.
                setFilteredList(null);
                getAdapter().setItems(getReportDataList());
                getSummaryAdapter().setItems(getReportDataList());
                getAdapter().notifyDataSetChanged();
                getSummaryAdapter().notifyDataSetChanged();
            }
        });

        pieChart.invalidate();
    }

    @Override
    public void onFilterApplied(ReportRequestData requestData) {
        String range = requestData != null ? requestData.getDateRange() : null;
        // A null request or range becomes an empty string before it is made file-safe.
        this.dateRange = ReportUtils.Companion.toFileSafeDate(range != null ? range : "");
        // dateRange is set first, so the subclass step can already read getDateRange.
        onReportRequestLoaded(requestData);
    }

    public void onReportRequestLoaded(ReportRequestData requestData) { requestReport(requestData); }

    // The fuel filter's result takes the same two steps as the report filter's.
    @Override
    public void onSubmit(FuelReportRequestData requestData) {
        onFuelReportRequest(requestData);
    }

    public void onFuelReportRequest(FuelReportRequestData requestData) {
        // The fuel request is issued before the loaded hook runs, which keeps the same order as
        // the report filter path.
        onFuelReport(requestData);
        onFuelReportRequestLoaded(requestData);
    }

    public void onFuelReportRequestLoaded(FuelReportRequestData requestData) {
    }

    public final void setAdapter(VideoAnalysisAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setReportDataList(List list) {
        this.reportDataList = list;
    }

    public final void setSummaryAdapter(PlaybackAdapter summaryAdapter) {
        this.summaryAdapter = summaryAdapter;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final void setViewModel(ReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final DmsReportBinding getBinding() {
        return binding;
    }

    public final ReportExporter getDetailHelper() {
        return detailHelper;
    }

    public final String getSearchQuery() {
        return searchQuery;
    }

    public final List getFilteredList() {
        return filteredList;
    }

    public final VideoAnalysisAdapter getAdapter() {
        return adapter;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getResultLiveData() {
        return resultLiveData;
    }

    /** resultLiveData and detailHelper under the names the sensor report reads. */
    public final androidx.lifecycle.MutableLiveData<Boolean> getFilterLiveData() {
        return resultLiveData;
    }

    public final ReportExporter getReportExporter() {
        return detailHelper;
    }

    /** exportExtension, detailHelper, searchQuery (the export's file name) and filteredList under the names the DMS report reads. */
    public final ReportExtension getReportExtension() {
        return exportExtension;
    }

    public final ReportExporter getReportDownloader() {
        return detailHelper;
    }

    public final String getExportFileName() {
        return searchQuery;
    }

    public final List getFilteredDataList() {
        return filteredList;
    }

    public final String getReportRange() {
        return reportRange;
    }

    public final List getReportDataList() {
        return reportDataList;
    }

    public final ReportExtension getExportExtension() {
        return exportExtension;
    }

    public final PlaybackAdapter getSummaryAdapter() {
        return summaryAdapter;
    }

    public final String getDateRange() {
        return dateRange;
    }

    public final String getReportTitle() {
        return reportTitle;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final ReportViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only changed through setFiltered, which nothing in this class calls.
     */
    public final boolean isFiltered() {
        return filtered;
    }

    public final void setBinding(DmsReportBinding binding) {
        this.binding = binding;
    }

    public final void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    public final void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public final void setFilteredList(List filteredList) {
        this.filteredList = filteredList;
    }
}
