/*
 * Shows a menu of report types for one vehicle and opens the matching report activity when a row
 * is tapped. Vehicle details arrive as fragment arguments in onCreate and are held in fields.
 * onClick copies most of them back as intent extras under the keys they were read from, so each
 * report screen gets what the caller passed in. The binding is only set in onCreateView, so
 * getBinding must not be called before it; onViewCreated then sends each row's clicks to this
 * fragment's onClick. Four report intents come from subclasses through the abstract create methods
 * and the rest are built here; every click ends by dismissing the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.databinding.ReportFilterBinding2;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.report.AdasReportActivity;
import com.renlavel.gps.tracker.report.DMSReportActivity;
import com.renlavel.gps.tracker.report.DriverAssignmentReport;
import com.renlavel.gps.tracker.report.ELockReportActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.FuelConsumedReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;
import com.renlavel.gps.tracker.util.AppConstants;

import helper.ThemeHelper;
import kotlin.UninitializedPropertyAccessException;
import listener.DialogListener;

public abstract  class BaseReportFilterFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Null until onCreateView assigns it; read through getBinding.
     */
    public ReportFilterBinding2 binding;
    private String vehicleName;
    private String vehicleId;
    private String reportSubType;
    private String reportType;
    /**
     * Stays 0.0 when the fragment has no arguments.
     */
    private double mileage;
    private boolean isAnalog;
    /**
     * Boxed so it can be null when there are no arguments; it is false when arguments exist but
     * lack the "isElock" key, since Bundle.getBoolean defaults to false.
     */
    private Boolean isELock;

    /**
     * Set by one of onClick's branches and then read by the shared-extras steps that follow them.
     */
    private Intent reportIntent;
    private DialogListener dialogListener;
    private ReportFilterListener filterListener;

    /**
     * Gets onDismissed(false) when the cancel icon is tapped.
     */
    public interface ReportFilterListener {
        void onDismissed(boolean refresh);
    }

    /**
     * Throws Kotlin's lateinit exception instead of returning null when called before
     * onCreateView.
     */
    public final ReportFilterBinding2 getBinding() {
        if (binding != null) {
            return binding;
        } else {
            throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
        }
    }

    public final Boolean getIsELock() {
        return isELock;
    }

    public final void setBinding(ReportFilterBinding2 binding) {
        this.binding = binding;
    }

    public final void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }

    public final void setFilterListener(ReportFilterListener listener) {
        this.filterListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each field is paired with its key so onClick can write it back under the same one:
        // vehicleName with vehicleNoKey, vehicleId with vehicleTypeKey, reportType with
        // vehicleIdKey and reportSubType with the alias key.
        Bundle args = getArguments();
        vehicleName = args != null ? args.getString(AppConstants.vehicleNoKey) : null;
        vehicleId = args != null ? args.getString(AppConstants.vehicleTypeKey) : null;
        reportType = args != null ? args.getString(AppConstants.vehicleIdKey) : null;
        reportSubType = args != null ? args.getString(AppConstants.INSTANCE.getVehicleAliasKey()) : null;
        Bundle args2 = getArguments();
        isAnalog = args2 != null && args2.getBoolean("analog");
        Bundle args3 = getArguments();
        mileage = args3 != null ? args3.getDouble("mileage") : 0.0;
        Bundle args4 = getArguments();
        isELock = args4 != null ? args4.getBoolean("isElock") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(R.layout.report_filter_view, container, false);
        ReportFilterBinding2 bind = ReportFilterBinding2.bind(view);
        setBinding(bind);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ThemeHelper.Companion.applyTheme(this, view);

        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog frame behind it.
        Dialog dialogObj = getDialog();
        if (dialogObj != null) {
            Window dialogWindow = dialogObj.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        // All eighteen views share this fragment's onClick, which tells them apart only by view
        // id.
        getBinding().tvTempReport.setOnClickListener(this);
        getBinding().cancelIcon.setOnClickListener(this);
        getBinding().tvSensorReport.setOnClickListener(this);
        getBinding().tvLannoLixReport.setOnClickListener(this);
        getBinding().tvStatusReport.setOnClickListener(this);
        getBinding().tvLocateReport.setOnClickListener(this);
        getBinding().tvDrivingBehaviour.setOnClickListener(this);
        getBinding().tvAdditionalReport.setOnClickListener(this);
        getBinding().tvChartReport.setOnClickListener(this);
        getBinding().tvFuelConsumedReport.setOnClickListener(this);
        getBinding().tvTravelSummaryReport.setOnClickListener(this);
        getBinding().tvAdasReport.setOnClickListener(this);
        getBinding().tvDmsReport.setOnClickListener(this);
        getBinding().tvGeoFenceReport.setOnClickListener(this);
        getBinding().tvELockReport.setOnClickListener(this);
        getBinding().tvSpeedVsDistanceReport.setOnClickListener(this);
        getBinding().tvDriverAssignReport.setOnClickListener(this);
        getBinding().tvFillEjectReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, so no branch matches and the click goes straight to the
        // shared extras and dismiss.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;

        // These ids belong to the same R class as the layout inflated in onCreateView, so they
        // match the rows registered in onViewCreated.
        int statusReportId = com.rytmap.gps.R.id.tv_status_report;
        int locateReportId = com.rytmap.gps.R.id.tv_locate_report;
        int speedVsDistId = com.rytmap.gps.R.id.tv_speed_vs_distance_report;
        int kmSumId = com.rytmap.gps.R.id.tv_lanno_lix_report;
        int travelSumId = com.rytmap.gps.R.id.tv_travel_summary_report;
        int geoFenceId = com.rytmap.gps.R.id.tv_geo_fence_report;
        int chartId = com.rytmap.gps.R.id.tv_chart_report;
        int tempId = com.rytmap.gps.R.id.tv_temp_report;
        int fillEjectId = com.rytmap.gps.R.id.tv_fill_eject_report;
        int drivingId = com.rytmap.gps.R.id.tv_driving_behaviour;
        int dmsId = com.rytmap.gps.R.id.tv_dms_report;
        int adasId = com.rytmap.gps.R.id.tv_adas_report;
        int fuelConsId = com.rytmap.gps.R.id.tv_fuel_consumed_report;
        int elockId = com.rytmap.gps.R.id.tv_elock_report;
        int sensorId = com.rytmap.gps.R.id.tv_sensor_report;
        int driverAssignId = com.rytmap.gps.R.id.tv_driver_assign_report;
        int cancelId = com.rytmap.gps.R.id.cancel_icon;

        if (id != null && id == statusReportId) {
            // The subclass may return null; then every later null check skips, no activity starts,
            // and the dialog is only dismissed.
            reportIntent = createStatusReportIntent();
            if (reportIntent != null) {
                reportIntent.putExtra(AppConstants.vehicleTypeKey, vehicleId);
            }
            if (reportIntent != null) {
                reportIntent.putExtra("mileage", mileage);
            }
        }
        else if (id != null && id == locateReportId) {
            // The locate report reuses the history screen, which is told the mode through
            // behaviourKey and also gets the e-lock flag.
            reportIntent = new Intent(getActivity(), HistoryLocationActivity.class);
            reportIntent.putExtra(AppConstants.vehicleTypeKey, vehicleId);

            if (reportIntent != null) {
                reportIntent.putExtra(AppConstants.behaviourKey, "locate");
            }

            if (reportIntent != null) {
                reportIntent.putExtra("isElock", isELock);
            }
        }
        else if (id != null && id == speedVsDistId) {
            reportIntent = new Intent(getActivity(), SpeedVsDistanceReportActivity.class);
        }
        else if (id != null && id == kmSumId) {
            reportIntent = createLannoLixIntent();
        }
        else if (id != null && id == travelSumId) {
            reportIntent = createTravelSummaryIntent();
        }
        else if (id != null && id == geoFenceId) {
            reportIntent = new Intent(getActivity(), GeofenceReportActivity.class);
        }
        else if (id != null && id == chartId) {
            reportIntent = new Intent(getActivity(), FuelChartReportActivity.class);
            // The isTemp flag tells the chart screen which kind of report to show; the temperature
            // branch below sets it true.
            reportIntent.putExtra("isTemp", false);
        }
        else if (id != null && id == tempId) {
            reportIntent = new Intent(getActivity(), TemperatureReportActivity.class);
            reportIntent.putExtra("isTemp", true);
        }
        else if (id != null && id == fillEjectId) {
            reportIntent = new Intent(getActivity(), FillAndEjectReportActivity.class);
        }
        else if (id != null && id == drivingId) {
            reportIntent = createDrivingBehaviourIntent();
        }
        else if (id != null && id == dmsId) {
            reportIntent = new Intent(getActivity(), DMSReportActivity.class);
        }
        else if (id != null && id == adasId) {
            reportIntent = new Intent(getActivity(), AdasReportActivity.class);
        }
        else if (id != null && id == fuelConsId) {
            reportIntent = new Intent(getActivity(), FuelConsumedReportActivity.class);
        }
        else if (id != null && id == elockId) {
            reportIntent = new Intent(getActivity(), ELockReportActivity.class);
        }
        else if (id != null && id == sensorId) {
            reportIntent = new Intent(getActivity(), SensorReportActivity.class);
        }
        else if (id != null && id == driverAssignId) {
            reportIntent = new Intent(getActivity(), DriverAssignmentReport.class);
        }
        else if (id != null && id == cancelId) {
            // Cancel tells the filter listener not to refresh, then notifies the dialog listener,
            // and only then dismisses.
            ReportFilterListener listener = filterListener;
            if (listener != null) {
                listener.onDismissed(false);
            }
            DialogListener dialogListener = this.dialogListener;
            if (dialogListener != null) {
                dialogListener.onCancel();
            }
            dismiss();
        }

        // extras shared by every report
        if (reportIntent != null) {
            // These extras go onto whichever intent a branch chose, so report branches that add
            // nothing themselves still receive the vehicle number, id and alias.
            reportIntent.putExtra(AppConstants.vehicleNoKey, vehicleName);
        }
        if (reportIntent != null) {
            reportIntent.putExtra(AppConstants.vehicleIdKey, reportType);
        }

        if (reportIntent != null) {
            reportIntent.putExtra(AppConstants.INSTANCE.getVehicleAliasKey(), reportSubType);
        }

        if (reportIntent != null) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            requireActivity().startActivity(reportIntent);
        }

        // Runs after every click, so the menu closes whether a report was opened or not.
        dismiss();
    }

    /**
     * Subclass hooks for the four reports whose intents vary; returning null from any of them
     * means no report opens.
     */
    public abstract Intent createStatusReportIntent();

    public abstract Intent createLannoLixIntent();

    public abstract Intent createTravelSummaryIntent();

    public abstract Intent createDrivingBehaviourIntent();
}
