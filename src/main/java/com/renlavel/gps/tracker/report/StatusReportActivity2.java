/*
 * Shows a vehicle status report. onCreate reads the vehicle and report settings from the launching
 * intent, gets a ReportViewModel and observes its report and message LiveData. A filter choice
 * stores the request, clears the list and asks the view model for data, either by hash or
 * normally. Each report response then drives the loading animation, the no-record view, the
 * adapter items, per-entry fuel values and the totals, which subclasses display through the two
 * abstract setters. Export builds a file name, opens a document picker through createDocument, and
 * handleSaveResult writes the stored reportList as PDF or Excel to the chosen Uri.
 */
package com.renlavel.gps.tracker.report;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;
import app.databinding.ActivityStatusReportBinding;
import app.dialog.EmailDialog;
import app.dialog.ReportFilterDialogFragment;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.StatusReportDTO;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.util.AnalyticsLogger;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.AppLogger;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.ReportDownloader;
import com.renlavel.gps.tracker.util.ReportUtils;

import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class StatusReportActivity2 extends BaseActivity2 implements EmailDialog.OnCompleteListener, ReportFilterDialogFragment.ReportFilterListener, ReportAdapter.OnReportClickListener {
    private String deviceId;
    private String vehicleNo;
    public ActivityStatusReportBinding binding;
    public ReportAdapter adapter;
    public ReportRequestData reportFilter;
    public ReportViewModel viewModel;
    private ReportDownloader exporter;
    private ReportExtension reportExtension;
    /**
     * Starts true, so onExportClick shows the no-record toast until a response with entries
     * arrives.
     */
    private boolean noRecords = true;
    /**
     * Set by exportPdf or exportExcel and read back in handleSaveResult, so the export step must
     * run before the save result comes in.
     */
    private String fileName = "";
    /**
     * File-safe form of the last requested date range; it stays null until a request carrying a
     * range is made.
     */
    private String dateRange;
    private String ouid;
    private String subTitle;
    private String extraValue;
    /**
     * Distance per unit of fuel, taken from the intent and 0.0 when absent; fuel values are
     * computed only when it is above 1.1.
     */
    private double mileage;
    /**
     * The last non-empty result list; fuel values are written into its entries, and it is the data
     * that gets exported.
     */
    private ArrayList reportList;
    private Boolean isElock;
    private boolean interactive;
    /**
     * Its values are copied into interactive by the observer added in onStatusReportResponse.
     */
    private final MutableLiveData eLockState = new MutableLiveData();
    private ReportFilterDialogFragment callback;

    /**
     * Subclasses show the totals computed in updateSummary; distance is the plain sum of the entry
     * distances.
     */
    public abstract void setSummaryDistance(double distance);
    public abstract void setSummaryDuration(String duration);

    private void showEmailDialog() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        //open a dialog
        EmailDialog emailDialog = EmailDialog.Companion.newInstance();
        emailDialog.setOnCompleteListener(this);
        emailDialog.show(fragmentManager, "email_dialog");
    }

    /**
     * Sums distance and duration over the list. When the filter's report types include the STARTED
     * db value, only entries whose status maps to RUNNING or STOPPED count. For example, RUNNING
     * 10 km 600 s, STOPPED 0 km 1200 s and another status 2 km 300 s give 10 km and 1800 s in that
     * mode, and 12 km and 2100 s otherwise. reportFilter must already be set, since it is
     * dereferenced first.
     */
    private void updateSummary(List list) {
        List<String> reportTypes = getReportFilter().getReportTypes();
        boolean movStops = reportTypes != null && reportTypes.contains(String.valueOf(VehicleStatus.STARTED.getDbValue()));

        double totalKm = 0;
        long totalDurationSeconds = 0;
        HashSet uniqueDates = new HashSet<>();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                StatusReportDTO model = (StatusReportDTO) it.next();
                // Entries without a start time all fall into the "null" date from extractDate.
                String date = extractDate(model != null ? model.getStartDateTime() : null);
                uniqueDates.add(date);
                if (mileage > 1.1 && model != null) {
                    // Fuel is distance divided by mileage, to three decimals, with a US locale so
                    // the decimal mark is a dot; e.g. 45 km at mileage 15 gives "3.000".
                    String formattedFuel = String.format(Locale.US, "%.3f", model.getDistance() / mileage);
                    model.setConsumedFuel(formattedFuel);

                }
                if (movStops) {
                    // Only running and stopped entries count towards the totals
                    if (VehicleStatus.Companion.getByUiValue(model != null ? model.getVehicleStatus() : null) == VehicleStatus.RUNNING
                     || VehicleStatus.Companion.getByUiValue(model != null ? model.getVehicleStatus() : null) == VehicleStatus.STOPPED) {
                        totalKm += model != null ? model.getDistance() : 0;
                        // A null duration counts as 0 seconds.
                        int duration = model != null && model.getDuration() != null ? model.getDuration() : 0;
                        totalDurationSeconds += duration;
                    }
                } else {
                    totalKm += model != null ? model.getDistance() : 0;
                    int duration = model != null && model.getDuration() != null ? model.getDuration() : 0;
                    totalDurationSeconds += duration;
                }
            }
        }
        AppLogger.INSTANCE.error("totalduration======================" + totalDurationSeconds);


        // Totals reach the subclass only after the whole list has been summed, duration first,
        // then distance.
        String totalDuration = DateTimeUtils.INSTANCE.formatDurationHms(totalDurationSeconds);
        setSummaryDuration(totalDuration);
        setSummaryDistance(totalKm);
        // Groups the entries by their start date
        Map dateWiseTrips = new HashMap<>();
        Iterator it2 = uniqueDates.iterator();
        while(it2.hasNext()) {
            String date = (String) it2.next();
            List tripsForDate;
            if (list != null) {
                tripsForDate = new ArrayList<>();
                for (Object item : list) {
                    StatusReportDTO model = (StatusReportDTO) item;
                    if (extractDate(model != null ? model.getStartDateTime() : null).equals(date)) {
                        tripsForDate.add(item);
                    }
                }
            } else {
                tripsForDate = null;
            }
            dateWiseTrips.put(date, tripsForDate);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before the exporter is built, because the exporter takes vehicleNo.
        vehicleNo = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        deviceId= getIntent().getStringExtra(AppConstants.vehicleTypeKey);
        extraValue = getIntent().getStringExtra(AppConstants.instance.getReportTypesKey());
        ouid = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        subTitle = getIntent().getStringExtra(AppConstants.instance.getVehicleAliasKey());
        // A missing mileage of 0.0 turns fuel values off; a missing isElock defaults to false.
        mileage = getIntent().getDoubleExtra("mileage", 0.0d);
        isElock = getIntent().getBooleanExtra("isElock", false);
        setViewModel(new ViewModelProvider(this).get(ReportViewModel.class));
        exporter = new ReportDownloader(this, vehicleNo);
        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity starts; picker results go to handleSaveResult.
        setCreateDocumentLauncher(registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleSaveResult(result)));

        observeViewModel();

    }

    /**
     * Opens the email dialog only when the last report response had entries.
     */
    public final void onExportClick() {
        if (!noRecords) {
            showEmailDialog();
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stamps ouid onto the request and keeps the file-safe date range for export names and
     * analytics. It then calls the hash or plain load on the view model; the result comes back
     * through the observers set up in observeViewModel.
     */
    private void requestReport(ReportRequestData requestData, boolean isOnHash) {
        requestData.setOuid(this.ouid);
        String dateRange = requestData.getDateRange();
        if (dateRange != null) {

            String formattedDateRange = ReportUtils.Companion.toFileSafeDate(dateRange);
            this.dateRange = ReportUtils.Companion.toFileSafeDate(dateRange);
            AnalyticsLogger.INSTANCE.logReportPage(
                    formattedDateRange,
                    vehicleNo
            );
        }
        if (isOnHash) {
            getViewModel().loadReportOnHash(requestData);
        } else {
            getViewModel().loadReport(requestData);
        }
    }

    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Both LiveData are observed with this activity as lifecycle owner, so updates stop when it is
     * destroyed; the lambdas return Unit because FunctionObserver wraps a Kotlin Function1.
     */
    private void observeViewModel() {
        LiveData statusReportResponse = getViewModel().getStatusReportResponse();
        statusReportResponse.observe(this, new FunctionObserver(response -> {
            onStatusReportResponse((ViewModelsResponse) response);
            return Unit.INSTANCE;
        }));
        LiveData messageResponse = getViewModel().getMessageResponse();
        messageResponse.observe(this, new FunctionObserver(response -> {
            onMessageResponse((ViewModelsResponse) response);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Handles LOADING, SUCCESS and ERROR; any other state changes nothing in the switch.
     */
    private void onStatusReportResponse(ViewModelsResponse response) {
        State state = response.getState();
        switch (state) {
            case LOADING:
                getLoadingAnimation().show();
                break;

            case SUCCESS:
                getLoadingAnimation().dismiss();
                ApiResponseModel responseModel = (ApiResponseModel) response.getApiResponseModel();
                final ArrayList list = responseModel != null ? (ArrayList) responseModel.getData() : null;
                // With no alias the subtitle is just the vehicle number; with alias "Truck" it
                // reads "<vehicleNo> (Truck)".
                getBinding().toolbarLayout.toolbar.setSubtitle(subTitle == null || subTitle.length() == 0 ? vehicleNo : (vehicleNo + " (" + subTitle + ")"));
                if (list != null && list.size() > 0) {
                    getBinding().noRecordLayout.getRoot().setVisibility(View.GONE);
                    noRecords = false;
                    // reportList holds the same list object as the response, so the fuel values
                    // set next are also what export writes.
                    reportList = list;
                    if (mileage > 1.1d) {
                        ArrayList arrayList2 = reportList;
                        if (arrayList2 != null) {
                            Iterator it2 = arrayList2.iterator();
                            while(it2.hasNext()) {
                                StatusReportDTO model = (StatusReportDTO) it2.next();
                                // This format uses the default locale; updateSummary later
                                // rewrites the same entry objects with the US-locale form, because
                                // its list copy shares them.
                                String formattedFuel = String.format("%.3f", model.getDistance() / mileage);
                                model.setConsumedFuel(formattedFuel);
                            }
                        }
                    }
                    // The adapter gets its own list, so later structural changes to reportList
                    // leave its items untouched.
                    getAdapter().updateItems(new ArrayList<>(list));
                    updateSummary(reportList != null ? new ArrayList<>(reportList) : null);
                } else {
                    // Clears the stored list and resets the totals through an empty summary;
                    // noRecords also blocks export until new data arrives.
                    ArrayList arrayList2 = reportList;
                    if (arrayList2 != null) {
                        arrayList2.clear();
                    }
                    getBinding().noRecordLayout.getRoot().setVisibility(View.VISIBLE);
                    noRecords = true;
                    getAdapter().updateItems(new ArrayList<>());
                    updateSummary(new ArrayList<>());

                }
                break;
            case ERROR:
                // Handle error state.
                getLoadingAnimation().dismiss();
                ApiErrorModel apiErrorModel = response.getApiErrorModel();
                // A missing error model passes null to handleApiError.
                handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                break;

            default:
                break;
        }


        // Runs after every state, so each status response adds another eLockState observer that
        // copies its value into interactive.
        getELockState().observe(this, new FunctionObserver(value -> {
            setInteractive((Boolean) value);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Handles the view model's message channel; on success the server message is shown as a short
     * toast.
     */
    private void onMessageResponse(ViewModelsResponse response) {
        State state = response.getState();
        switch (state) {
            case LOADING:
                getLoadingAnimation().show();
                break;
            case SUCCESS:
                getLoadingAnimation().dismiss();
                ApiResponseModel responseModel = (ApiResponseModel) response.getApiResponseModel();
                Toast.makeText(this, responseModel != null ? responseModel.getMessage() : null, Toast.LENGTH_SHORT).show();
                break;
            case ERROR:
                // Handle error state.
                getLoadingAnimation().dismiss();
                ApiErrorModel apiErrorModel = response.getApiErrorModel();
                handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);

                break;

            default:
                break;
        }
    }

    /**
     * Runs when the document picker returns. On RESULT_OK it writes reportList to the returned Uri
     * in the format set by reportExtension, using fileName, dateRange and subTitle from the export
     * step. Nothing is written if reportList, reportExtension, the result intent, its Uri or the
     * exporter is null; any other result code shows a toast instead.
     */
    private void handleSaveResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ArrayList list = reportList;
            if (list != null) {
                if (reportExtension != null) {
                    switch (reportExtension) {
                        case excel: {
                            Intent intent = result.getData();
                            if (intent != null) {
                                Uri uri = intent.getData();
                                if (uri != null) {
                                    ReportDownloader downloader = exporter;
                                    if (downloader != null) {
                                        downloader.exportStatusExcel(fileName, uri, list, String.valueOf(dateRange), subTitle);
                                    }
                                }
                            }
                            break;
                        }

                        case pdf: {
                            Intent intent = result.getData();
                            if (intent != null) {
                                Uri uri = intent.getData();
                                if (uri != null) {
                                    ReportDownloader downloader = exporter;
                                    if (downloader != null) {
                                        downloader.exportStatusPdf(fileName, uri, list, String.valueOf(dateRange), subTitle);
                                    }
                                }
                            }
                            break;
                        }

                        default:
                            break;
                    }
                }
            }
        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the text before the first space, so "d1 t1" gives "d1", and input without a space
     * comes back whole; null or empty input gives the string "null".
     */
    private String extractDate(String dateTime) {
        if(dateTime != null && dateTime.length() != 0) {
            try {
                return StringsKt.split(dateTime, new String[]{" "}, false, 0).get(0);
            } catch (Exception e) {
                return "null";
            }
        }
        return "null";
    }

    /**
     * Builds the file name from the report title, vehicle number, dateRange and
     * getDeviceIdentifier, stores it for handleSaveResult, then opens the picker with the Excel
     * MIME type.
     */
    private void exportExcel() {
        ReportUtils.Companion companion = ReportUtils.Companion;
        String reportName = getString(R.string.status_report);
        fileName = companion.buildExportFileName(reportName, vehicleNo, dateRange, getDeviceIdentifier());
        createDocument(fileName, AppConstants.instance.getExcelMimeType(), reportList);
    }

    private void exportPdf() {
        ReportUtils.Companion companion = ReportUtils.Companion;
        String reportName = getString(R.string.status_report);
        // The file name here ends in a dot followed by the pdf string resource.
        fileName = companion.buildExportFileName(reportName, vehicleNo, dateRange, "." + getString(R.string.pdf));
        createDocument(fileName, AppConstants.instance.getPdfFormat(), reportList);
    }

    /**
     * Logs the download and then branches on reportExtension; if no extension is set, only the log
     * happens, so setReportExtension must be called first.
     */
    public final void exportReport() {
        AnalyticsLogger.INSTANCE.logDownload();
        if (reportExtension != null) {
            switch (reportExtension) {
                case pdf:
                    exportPdf();
                    break;
                case excel:
                    exportExcel();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onComplete(String email) {

    }

    @Override
    public void onReportFilterSelected(ReportRequestData reportRequest, boolean isOnHash) {
        if (reportRequest != null) {
            setReportFilter(reportRequest);
        }
        getReportFilter().setVehicleNo(vehicleNo);
        getAdapter().clearItems();
        getLoadingAnimation().show();

        requestReport(getReportFilter(), isOnHash);

    }

    @Override
    public void onReportClick(StatusReportDTO report) {
        Intent intent = new Intent(StatusReportActivity2.this, HistoryLocationActivity.class);
        intent.putExtra(AppConstants.vehicleNoKey, vehicleNo);
        AppConstants constants = AppConstants.instance;
        intent.putExtra(constants.getStartDateKey(), report != null ? report.getStartDateTime() : null);
        intent.putExtra(constants.getEndDateKey(), report != null ? report.getEndDateTime() : null);
        intent.putExtra(AppConstants.vehicleTypeKey, deviceId);
        intent.putExtra("isStatus", true);
        intent.putExtra("isElock", isElock);
        intent.putExtra("status report data", report);
        VehicleStatus vehicleStatus = VehicleStatus.Companion.getByUiValue(report != null ? report.getVehicleStatus() : null);
        String behaviour;
        switch (vehicleStatus) {
            case RUNNING:
            case AC_ON:
            case OVERSPEED:
                behaviour = "route";
                break;
            default:
                behaviour = "point";
                break;
        }
        intent.putExtra(AppConstants.behaviourKey, behaviour);
        this.startActivity(intent);
    }

    public final void setNoRecords(boolean noRecords) {
        this.noRecords = noRecords;
    }

    public final void setReportExtension(ReportExtension reportExtension) {
        this.reportExtension = reportExtension;
    }

    public final ActivityStatusReportBinding getBinding() {
        return binding;
    }

    public final void setBinding(ActivityStatusReportBinding binding) {
        this.binding = binding;
    }

    public final ReportAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(ReportAdapter adapter) {
        this.adapter = adapter;
    }

    public final MutableLiveData getELockState() {
        return this.eLockState;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final ReportRequestData getReportFilter() {
        return reportFilter;
    }

    public final void setReportFilter(ReportRequestData reportFilter) {
        this.reportFilter = reportFilter;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final ReportViewModel getViewModel() {
        return viewModel;
    }

    public final void setViewModel(ReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final boolean isInteractive() {
        return this.interactive;
    }

    public final ReportFilterDialogFragment getCallback() {
        return this.callback;
    }

    public final void setCallback(ReportFilterDialogFragment callback) {
        this.callback = callback;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the listener held on ReportAdapter's companion back to null once this activity is
        // destroyed.
        ReportAdapter.Companion.setListener(null);
    }
}
