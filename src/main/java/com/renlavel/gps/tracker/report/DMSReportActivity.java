/*
 * Shows a DMS event report for one device. onCreate opens a filter dialog. When a report request
 * is loaded, it is tagged with the report range and sent to the ViewModel. On success the DMS
 * report LiveData replaces the report list, the events are counted by type into a pie chart, and
 * the table and summary adapters get the full list. An empty list, or events with no type, show
 * the empty state. Export builds a file name and starts a create-document flow. handleSaveResult
 * then writes Excel or PDF through the report exporter, using the filtered list when one exists. A
 * filter-state LiveData keeps the filtered flag in step with the dialog.
 */
package com.renlavel.gps.tracker.report;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import colors.DmsColorPalette;
import app.dialog.DmsReportFilterFragment;
import app.report.PlaybackAdapter;
import app.report.VideoAnalysisAdapter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.model.AdasDmsDTO;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.DistanceUnits;
import com.renlavel.gps.tracker.util.ReportExporter;
import com.renlavel.gps.tracker.util.ReportUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DMSReportActivity extends Hilt_DmsReportBaseActivity {

    /**
     * Replaced each time the dialog is opened; only the latest instance is kept.
     */
    private DmsReportFilterFragment filterDialog;


    /**
     * Only called with a non-empty list. Chart and table setup happens inside the loop, so it runs
     * only when at least one event has a type. Otherwise the empty state is shown.
     */
    private void displayEventCounts(List<VideoAnalysisDataDTO> dmsEventDataList) {
        // The chart and serial-number column are made visible first, because showEmptyState may
        // have hidden them on an earlier load.
        getBinding().chartContainer.setVisibility(View.VISIBLE);
        getBinding().tableView.getRlSNo().setVisibility(View.VISIBLE);
        Map<String, Integer> eventCountMap = countEventsByType(dmsEventDataList);
        // The map is empty when every event type is null. For example, two rows with no DMS event
        // give an empty map and the empty state.
        if (eventCountMap.isEmpty()) {
            showEmptyState();
            return;
        }
        // Log the counts or display it in your UI
        for (Map.Entry<String, Integer> entry : eventCountMap.entrySet()) {
            Log.d("Event Count", entry.getKey() + ": " + entry.getValue());
            // Each pass draws the same chart from the whole map and sets the same full list, so
            // the screen ends up as it would after a single pass. Rows with a null event still
            // appear in the table.
            showPieChart(eventCountMap);
            getAdapter().setItems(dmsEventDataList);
            getSummaryAdapter().setItems(dmsEventDataList);
            getBinding().noDataView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the document picker returns. For RESULT_OK it exports to the chosen URI according
     * to the current report extension. It passes the filtered list if one exists, else the full
     * list, along with the date range as text and the report title. A missing extension, intent,
     * URI or exporter skips the export without a message. Any other result code shows the
     * save-file-first toast.
     */
    private static void handleSaveResult(
            DMSReportActivity activity,
            ActivityResult result
    ) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            ReportExtension extension = activity.getReportExtension();
            if (extension != null) {
                switch (extension) {
                    case excel:
                        Intent intent = result.getData();
                        if (intent != null) {
                            Uri fileUri = intent.getData();
                            if (fileUri != null) {
                                ReportExporter downloader = activity.getReportDownloader();
                                if (downloader != null) {
                                    downloader.exportVideoAnalysisExcel(activity.getExportFileName(), fileUri, activity.getFilteredDataList() == null ? activity.getReportDataList() :
                                            activity.getFilteredDataList(), String.valueOf(activity.getDateRange()),
                                            activity.getResources().getString(R.string.dms_report), activity.getReportTitle());
                                }
                            }
                        }
                        break;
                    // The PDF export receives the report name as a string resource id, while the
                    // Excel export receives it already resolved.
                    case pdf:
                        Intent data = result.getData();
                        if (data != null) {
                            Uri fileUri = data.getData();
                            if (fileUri != null) {
                                ReportExporter downloader = activity.getReportDownloader();
                                if (downloader != null) {
                                    downloader.exportVideoAnalysisReportPdf(activity.getExportFileName(), R.string.dms_report, fileUri,
                                            activity.getFilteredDataList() == null ? activity.getReportDataList() : activity.getFilteredDataList(), String.valueOf(activity.getDateRange()),
                                            activity.getReportTitle());
                                }
                            }
                        }

                }
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.save_file_first), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Counts rows for each non-null event type. LinkedHashMap keeps first-seen order, so events A,
     * B, A, null give {A=2, B=1}, with A as the first slice.
     */
    private Map<String, Integer> countEventsByType(List<VideoAnalysisDataDTO> dmsEventDataList) {
        Map<String, Integer> eventCountMap = new LinkedHashMap<>();
        for (VideoAnalysisDataDTO item : dmsEventDataList) {
            String eventType = item.getDmsEvent();
            if (eventType != null) {
                int count = eventCountMap.getOrDefault(eventType, 0) + 1;
                eventCountMap.put(eventType, count);
            }
        }
        return eventCountMap;
    }

    private void showPieChart(Map<String, Integer> eventCountMap) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<Integer> dynamicColors = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : eventCountMap.entrySet()) {
            String eventName = entry.getKey();
            int eventCount = entry.getValue();
            pieEntries.add(new PieEntry(eventCount, eventName));
        }
        int numSlices = pieEntries.size();
        // Assign the color from the corresponding AdasDmsDTO object
        for (int i = 0; i < numSlices; i++) {
            // Colors are taken from the palette in order and wrap around: with 3 palette entries,
            // 5 slices get entries 0, 1, 2, 0, 1.
            dynamicColors.add(((AdasDmsDTO) DmsColorPalette.INSTANCE.getDmsEventList().get((int) (i % DmsColorPalette.INSTANCE.getDmsEventList().size()))).getColor());
        }
        getBinding().dmsPieChart.invalidate();
        PieChart dmsPieChart = getBinding().dmsPieChart;
        // The total passed is the size of the whole report list, which also counts rows whose
        // event type is null.
        drawPieChart(dmsPieChart, dynamicColors, pieEntries, getReportDataList().size(), "DMS Events");
    }

    private void setupTableHeaders() {
        List titles = new ArrayList();
        titles.add(getString(R.string.event_type));
        titles.add(getString(R.string.location));
        titles.add(getString(R.string.speed) + "(" + DistanceUnits.companion.getSpeedUnit(this) + ")");
        titles.add(getString(R.string.address));
        titles.add(getString(R.string.created_on));
        // The widths line up with the five titles above, in the same order.
        List columnWidths = new ArrayList<>(Arrays.asList(200, 170, 150, 270, 100));
        getBinding().tableView.setHeaders(titles, columnWidths, true);
    }

    /**
     * Hides the chart, serial column and headers, and clears both adapters so no rows from an
     * earlier load remain on screen.
     */
    private void showEmptyState() {
        getBinding().chartContainer.setVisibility(View.GONE);
        getBinding().tableView.getRlSNo().setVisibility(View.GONE);
        getBinding().tableView.getHeaderContainer().setVisibility(View.GONE);
        getAdapter().setItems(new ArrayList());
        getSummaryAdapter().setItems(new ArrayList());
        getBinding().noDataView.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        // The summary adapter feeds the serial-number column and the main adapter feeds the data
        // columns.
        setAdapter(new VideoAnalysisAdapter(this));
        setSummaryAdapter(new PlaybackAdapter(this));
        getBinding().tableView.setSnoAdapter(getSummaryAdapter());
        getBinding().tableView.setDataAdapter(getAdapter());
    }

    @Override
    public void applyFilter(boolean isMultiSelection) {
        // The filtered flag stops a second dialog from opening while one is showing; the
        // filter-state observer in setupListeners updates the flag from the dialog's state.
        if (!isFiltered()) {
            setFiltered(true);
            filterDialog = new DmsReportFilterFragment(getResultLiveData(), getDeviceName(), isMultiSelection);
            filterDialog.show(getSupportFragmentManager(), "dmsfilterview");
        }
    }

    @Override
    public void exportExcel() {
        // The Excel file name gets the device identifier as its last argument, while the PDF name
        // gets a dot followed by the pdf string.
        String fileName = ReportUtils.Companion.buildExportFileName(getString(R.string.dms_report), getDeviceName(), getDateRange(), getDeviceIdentifier());
        // The file name is stored through setSearchQuery before the document picker opens.
        setSearchQuery(fileName);
        createDocument(fileName, AppConstants.instance.getExcelMimeType(), getReportDataList());
    }

    @Override
    public void exportPdf() {
        String fileName = ReportUtils.Companion.buildExportFileName(getString(R.string.dms_report), getDeviceName(), getDateRange(), "." + getString(R.string.pdf));
        setSearchQuery(fileName);
        createDocument(fileName, AppConstants.instance.getPdfFormat(), getReportDataList());
    }

    @Override
    public void onReportRequestLoaded(ReportRequestData data) {
        // A null request is still passed to loadDmsReport, without the range.
        if (data != null) {
            data.setOuid(getReportRange());
        }
        getViewModel().loadDmsReport(data);
    }

    @Override
    public void onFuelReportRequestLoaded(FuelReportRequestData data) {
    }

    @Override
    public void setupListeners() {
        LiveData reportResult = getViewModel().getDmsReportResult();
        // Local function classes let each handler be wrapped by ReportObserverAdapter as a
        // LiveData observer.
        final class ReportResultHandler extends Lambda implements Function1 {
            public final void handle(ViewModelsResponse response) {
                switch (response.getState()) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        // The subtitle is the device name, with the report title in parentheses
                        // when one is set, for example "Truck (Weekly)".
                        getBinding().tl.myToolbar.setSubtitle(TextUtils.isEmpty(getReportTitle()) ? getDeviceName()
                                : getDeviceName() + " (" + getReportTitle() + ")");
                        getLoadingAnimation().dismiss();
                        ApiResponseModel apiResponseModel = (ApiResponseModel) response.getApiResponseModel();
                        if (apiResponseModel != null) {
                            List loadedData = (List) apiResponseModel.getData();
                            // A null data list keeps the previous report list, which is then
                            // displayed again.
                            if (loadedData != null) {
                                setReportDataList(new ArrayList<>(loadedData));
                            }
                        }
                        // Headers are set up only when there is data; otherwise showEmptyState
                        // hides them.
                        if (!getReportDataList().isEmpty()) {
                            setupTableHeaders();
                            displayEventCounts(getReportDataList());
                        } else {
                            showEmptyState();
                        }

                        break;
                    case ERROR:
                        getLoadingAnimation().dismiss();
                        handleApiError(response.getApiErrorModel() != null ? response.getApiErrorModel().getException() : null);
                        break;
                }
            }

            @Override
            public Object invoke(Object value) {
                handle((ViewModelsResponse) value);
                return Unit.INSTANCE;
            }

            ReportResultHandler() {
                super(1);
            }
        }

        reportResult.observe(this, new ReportObserverAdapter(new ReportResultHandler()));

        LiveData filterState = getResultLiveData();
        final class FilterVisibilityHandler extends Lambda implements Function1 {
            public final void handle(Boolean visible) {
                // Mirrors the filter dialog's visibility, so once the dialog closes, applyFilter
                // can open a new one.
                setFiltered(visible);
            }

            @Override
            public Object invoke(Object value) {
                handle((Boolean) value);
                return Unit.INSTANCE;
            }

            FilterVisibilityHandler() {
                super(1);
            }
        }
        filterState.observe(this, new ReportObserverAdapter(new FilterVisibilityHandler()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Toolbar toolbar = getBinding().tl.myToolbar;
        setUpActionBar(toolbar, getString(R.string.dms_report));

        // The filter dialog opens on every creation, in single-selection mode.
        filterDialog = new DmsReportFilterFragment(getResultLiveData(), getDeviceName(), false);
        filterDialog.show(getSupportFragmentManager(), "dmsfilterview");
        // The launcher is registered during onCreate because the Activity Result API requires
        // registration before the activity is started.
        ActivityResultLauncher launcher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleSaveResult(this, (ActivityResult) result)
        );
        this.setCreateDocumentLauncher(launcher);
    }
}
