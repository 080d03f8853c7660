/*
 * Shows a vehicle's fuel chart report: two tables, a line chart whose left axis and tap marker
 * change with the chosen tab, and Excel or PDF export. onCreate wires both tables, sets up the
 * toolbar, shows the filter dialog and asks the view model for its initial data. Choosing a date
 * range sends a "fuel" request for the vehicle. Exporting builds a file name, stores it as the
 * report caption and calls createDocument; the result handler registered in onCreate then passes
 * the chosen Uri, the full and filtered report data and the summary to the exporter. The marker
 * reads the report row at the tapped entry's x index, so chart x values must be indices into the
 * report data.
 */
package com.renlavel.gps.tracker.fuel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelChartSummaryReport;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.DistanceUnits;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.util.ReportExporter;
import com.renlavel.gps.tracker.util.ReportUtils;

import app.fuel.FuelChartBaseActivity;
import app.fuel.LocationAdapter;
import app.fuel.FuelChartReportAdapter;

import app.databinding.FuelLineMarkerBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.report.PlaybackAdapter;

import com.github.mikephil.charting.components.YAxis;

public final class FuelChartReportActivity extends FuelReportBaseActivity {

    /**
     * Wires fuelReportTable: a LocationAdapter, built with this activity passed twice, supplies
     * the data and a PlaybackAdapter is set as its sno adapter; both are stored through the
     * base-class setters before being handed to the table.
     */
    private final void initPrimaryChart() {
        LocationAdapter fuelReportAdapter = new LocationAdapter(this, this);
        setFuelReportAdapter(fuelReportAdapter);
        PlaybackAdapter sNoLoadMyDataAdapter = new PlaybackAdapter(this);
        setSnLoadMyDataAdapter(sNoLoadMyDataAdapter);
        getBinding().fuelReportTable.setSnoAdapter(getSnLoadMyDataAdapter());
        getBinding().fuelReportTable.setDataAdapter(getFuelReportAdapter());
    }

    /**
     * Applies range, optional label count and formatter to one axis; a null axis is ignored, and a
     * label count of 0 or less leaves the chart's current label count as it is. The function is
     * wrapped in a ValueFormatterAdapter so the chart calls it for each label.
     */
    private void configureAxis(YAxis axis, float maximum, float minimum, int labelCount,
                               final Function1 formatter) {
        if (axis == null) return;
        axis.setAxisMaximum(maximum);
        axis.setAxisMinimum(minimum);
        if (labelCount > 0) axis.setLabelCount(labelCount);
        axis.setValueFormatter(new ValueFormatterAdapter(formatter));
    }

    @Override
    protected void downloadExcelReport() {
        // The name combines the report's string resource with vehicle number, vehicle name and
        // device identifier; it is kept as the report caption because the result handler in
        // onCreate reads it back when writing the workbook.
        String fileName = ReportUtils.companion.buildExportFileName(getString(R.string.fuel_chart_reports), getVehicleNumber(), getVehicleName(), getDeviceIdentifier());
        setReportCaption(fileName);
        createDocument(fileName, AppConstants.instance.getExcelMimeType(), getReportData());
    }

    @Override
    protected void downloadPdfReport() {
        // Same as the Excel path, except the last name part is "." plus the pdf string resource
        // instead of the device identifier, and the PDF format constant is passed as the type.
        String fileName = ReportUtils.companion.buildExportFileName(getString(R.string.fuel_chart_reports), getVehicleNumber(), getVehicleName(), "." + getString(R.string.pdf));
        setReportCaption(fileName);
        createDocument(fileName, AppConstants.instance.getPdfFormat(), getReportData());
    }

    // Axis range, label count and label text follow the selected chart tab.
    @Override
    protected void configureLeftAxis(YAxis yAxis) {
        float maximum = 0;
        Function1 formatter = null;
        int labelCount = 0;
        float minimum =  0;
        // Tabs are tested in this order and the first clickable one wins, so fuel or raw fuel
        // takes priority over speed, ignition and mileage.
        if (getBinding().fuelTab.isClickable() || getBinding().rawFuelTab.isClickable()) {
            // Rounds the highest fuel up to the next multiple of 20, always leaving headroom: 137
            // gives 137 + 20 - 17 = 140, while exactly 140 gives 160. With no positive maximum the
            // axis runs to 1000.
            maximum = getMaxFuel() > 0 ? getMaxFuel() + 20 - (getMaxFuel() % 20) : 1000;
            minimum = 0.0f;
            // The cast binds before the division, so a maximum of 140 asks for 7 labels, one per
            // 20 units; the 1000 fallback asks for 50.
            labelCount = (int) maximum / 20;
            final class LtrLabelFormatter extends Lambda implements Function1 {
                public final String format(float it) {
                    return (int) it + " " + getResources().getString(R.string.ltr);
                }

                @Override
                public Object invoke(Object o) {
                    return format(((Number) o).floatValue());
                }

                LtrLabelFormatter() {
                    super(1);
                }
            }
            formatter = new LtrLabelFormatter();
        } else if (getBinding().speedTab.isClickable()) {
            // Fixed 0 to 200 range with a requested 40 labels, each shown as a whole number
            // followed by the kmh string.
            maximum = 200;
            minimum =  0;
            labelCount = 40;
            final class KmhLabelFormatter extends Lambda implements Function1 {
                public final String format(float it) {
                    return (int) it + " " + getResources().getString(R.string.kmh);
                }

                @Override
                public Object invoke(Object o) {
                    return format(((Number) o).floatValue());
                }

                KmhLabelFormatter() {
                    super(1);
                }
            }
            formatter = new KmhLabelFormatter();
        } else if (getBinding().ignitionTab.isClickable()) {
            // Ignition is plotted on a 0 to 50 scale; the formatter below names only the two ends.
            maximum = 50;
            minimum = 0;
            labelCount = 10;
            final class IgnitionLabelFormatter extends Lambda implements Function1 {
                public final String format(float it) {
                    String string;
                    // Only exact 0 and 50 get text (off and on); every other label value returns
                    // an empty string and so shows nothing.
                    if (it == 0.0f) {
                        string = getResources().getString(R.string.ignition_off);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.ignition_off)");
                        return string;
                    }
                    if (it == 50) {
                        string = getResources().getString(R.string.ignition_on);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.ignition_on)");
                        return string;
                    }
                    return "";
                }

                @Override
                public Object invoke(Object o) {
                    return format(((Number) o).floatValue());
                }

                IgnitionLabelFormatter() {
                    super(1);
                }
            }
            formatter = new IgnitionLabelFormatter();
        } else if (getBinding().mileageTab.isClickable()) {
            maximum = 400.0f;
            minimum = 0.0f;
            labelCount = 0;
            // Mileage uses the shared km formatter, and labelCount 0 makes configureAxis keep the
            // chart's label count.
            formatter = KmLabelFormatter.KM_FORMATTER;
        } else {
            // With no clickable tab the axis is left untouched.
            return;
        }
        configureAxis(yAxis, maximum, minimum, labelCount, formatter);
    }

    @Override
    protected void onDateRangeSelected(String dateRange) {
        // A null range becomes an empty string before being made file-safe; the result is stored
        // as the vehicle name, which later feeds export file names and the exporter's name
        // argument.
        String safeDate = ReportUtils.companion.toFileSafeDate(dateRange == null ? "" : dateRange);
        setVehicleName(safeDate);
        // The request carries the raw dateRange, which may still be null, the vehicle id and the
        // fixed format "fuel".
        FuelReportRequestData fuelReportRequestData = new FuelReportRequestData();
        fuelReportRequestData.setDateRange(dateRange);
        fuelReportRequestData.setOuid(getVehicleId());
        fuelReportRequestData.setFormat("fuel");
        getViewModel().fetchReport(fuelReportRequestData);
        // The subtitle is the vehicle number, followed by the report title in parentheses only
        // when the title is non-empty, e.g. "V1 (Monthly)".
        getBinding().tl.myToolbar.setSubtitle(getReportTitle() != null  && getReportTitle().length() != 0 ? getVehicleNumber() + " (" + getReportTitle() + ")" : getVehicleNumber());
    }

    @Override
    protected MarkerView createMarker() {
        // Each call returns a new FuelLineMarkerView tied to this activity's report data and tab
        // flags.
        return new FuelLineMarkerView(this);
    }

    /**
     * Wires fuelDataTable the same way as initPrimaryChart, with a FuelChartReportAdapter for the
     * data and its own PlaybackAdapter as sno adapter.
     */
    public void initSecondaryChart() {
        FuelChartReportAdapter fuelTableAdapter = new FuelChartReportAdapter(this);
        setFuelTableAdapter(fuelTableAdapter);
        PlaybackAdapter sNoLoadDataAdapter = new PlaybackAdapter(this);
        setSnoLoadDataAdapter(sNoLoadDataAdapter);
        getBinding().fuelDataTable.setSnoAdapter(getSnoLoadDataAdapter());
        getBinding().fuelDataTable.setDataAdapter(getFuelTableAdapter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both tables are wired right after super.onCreate and before the view model is asked to
        // load its initial data.
        initSecondaryChart();
        initPrimaryChart();
        Toolbar myToolbar = getBinding().tl.myToolbar;
        Intrinsics.checkNotNullExpressionValue(myToolbar, "binding.tl.myToolbar");
        setUpActionBar(myToolbar, getResources().getString(R.string.fuel_chart_report));
        showFilterDialog(false);
        getViewModel().loadInitialData();
        // Registering in onCreate meets the Activity Result API rule that launchers be registered
        // before the activity is started; the handler runs when the launched activity returns.
        setCreateDocumentLauncher(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            switch (result.getResultCode()) {
                // On success the stored report extension picks the format; a null extension ends
                // handling with nothing written.
                case RESULT_OK:
                    ReportExtension extension = getReportExtension();
                    if (extension == null) {
                        break;
                    }
                    switch (extension) {
                        case excel:
                            Intent intent = result.getData();
                            Uri uri = intent == null ? null : intent.getData();
                            // Writing happens only when a Uri came back and both the summary
                            // report and the exporter exist; otherwise the result is dropped
                            // without any message.
                            if (uri != null) {
                                ArrayList reportData = getReportData();
                                FuelChartSummaryReport fuelChartReport = getSummaryReport();
                                if (fuelChartReport != null) {
                                    ReportExporter reportDownloader = getReportDownloader();
                                    if (reportDownloader != null) {
                                        // Passes the caption saved by downloadExcelReport, the
                                        // target Uri, the full and filtered report data, the
                                        // summary, the vehicle name as text (String.valueOf turns
                                        // null into "null") and the report title.
                                        reportDownloader.exportFuelChartWorkbook(getReportCaption(), uri, reportData, (ArrayList) getFilteredReportData(), fuelChartReport, String.valueOf(getVehicleName()), getReportTitle());
                                        break;
                                    }
                                }
                            }
                            break;
                        case pdf:
                            Intent intent2 = result.getData();
                            Uri uri2 = intent2 == null ? null : intent2.getData();
                            if (uri2 != null) {
                                ArrayList reportData2 = getReportData();
                                FuelChartSummaryReport fuelChartReport2 = getSummaryReport();
                                if (fuelChartReport2 != null) {
                                    ReportExporter reportDownloader2 = getReportDownloader();
                                    if (reportDownloader2 != null) {
                                        // Same checks and arguments as the Excel branch, written
                                        // out as a PDF instead.
                                        reportDownloader2.exportFuelChartPdf(getReportCaption(), uri2, reportData2, getFilteredReportData(), fuelChartReport2, String.valueOf(getVehicleName()), getReportTitle());
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    // Any other result code, such as RESULT_CANCELED, shows a toast asking the
                    // user to save the file first.
                    Toast.makeText(this, getResources().getString(R.string.save_file_first), Toast.LENGTH_SHORT).show();
                    break;
            }
        }));
    }

    /**
     * Tooltip drawn at a tapped chart point; it is an inner class because it reads the activity's
     * report data, tab flags and resources.
     */
    public final class FuelLineMarkerView extends MarkerView {

        private final FuelLineMarkerBinding binding;

        public FuelLineMarkerView(Context context) {
            super(context, R.layout.fuel_line_marker_layout);
            // MarkerView has already inflated the layout as its only child, so that copy is bound.
            FuelLineMarkerBinding binding = FuelLineMarkerBinding.bind(getChildAt(0));
            Intrinsics.checkNotNullExpressionValue(binding, "bind(getChildAt(0))");
            this.binding = binding;
        }

        /**
         * Every label is hidden before each refresh so text from a previously tapped mode cannot
         * linger.
         */
        private void hideAllLabels() {
            binding.tvAdded.setVisibility(View.GONE);
            binding.tvFuel.setVisibility(View.GONE);
            binding.tvFuelVoltage.setVisibility(View.GONE);
            binding.tvSpeed.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.GONE);
            binding.tvMileage.setVisibility(View.GONE);
            binding.tvFuelChange.setVisibility(View.GONE);
            binding.tvRawFuel.setVisibility(View.GONE);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            Intrinsics.checkNotNullParameter(e, "e");
            Intrinsics.checkNotNullParameter(highlight, "highlight");
            // The entry's x value, truncated, is the index into the report data, so x = 12.0 shows
            // row 12; an x outside the list throws.
            Object obj = getReportData().get((int) e.getX());
            Intrinsics.checkNotNullExpressionValue(obj, "reportData[e.x.toInt()]");
            FuelChartReportData yValue = (FuelChartReportData) obj;
            hideAllLabels();
            // Time is always shown; then one data group follows, checked in the order mileage,
            // fuel, speed, status, raw fuel, with fuel as the fallback when no flag is set.
            setTime(yValue);
            if (getMileageSelected()) {
                setMileageData(yValue);
            } else  if (getFuelSelected()) {
                setFuelData(yValue);
            } else if (getSpeedSelected()) {
                setSpeedData(yValue);
            }  else if (getStatusSelected()) {
                setStatusData(yValue);
            } else if (getRawFuelSelected()) {
                setRawFuelData(yValue);
            } else {
                setFuelData(yValue);
            }
            // The base call comes last so the marker measures and lays itself out with the new
            // text.
            super.refreshContent(e, highlight);
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        private void setFuelData(FuelChartReportData reportData) {
            binding.tvFuel.setVisibility(View.VISIBLE);
            binding.tvFuelVoltage.setVisibility(View.VISIBLE);
            TextView textView = binding.tvFuel;
            String string = getResources().getString(R.string.fuel);
            DistanceUnits.SpeedUnit speedUnit = DistanceUnits.units;
            // The value is printed as-is, followed by the volume label of the current unit
            // setting.
            textView.setText(string + ": " + reportData.getY() + " " + speedUnit.getVolumeLabel(FuelChartReportActivity.this));
            TextView textView2 = binding.tvFuelVoltage;
            textView2.setText(getResources().getString(R.string.fuel_voltage) + ": " + reportData.getFuelVoltage() + " V");
            String reportTpe = reportData.getReportTpe();
            // The fill or eject line appears only when the row's type matches one of those report
            // types; the quantity gets two decimals, e.g. 12.5 becomes "12.50".
            if (Intrinsics.areEqual(reportTpe, DownloadReportType.FUEL_FILL.getReport())) {
                binding.tvFuelChange.setVisibility(View.VISIBLE);
                TextView textView3 = binding.tvFuelChange;
                textView3.setText(getResources().getString(R.string.fuel_fill) + ": " + String.format("%.2f", reportData.getQuantity()) + " " +  speedUnit.getVolumeLabel(FuelChartReportActivity.this));
            } else if (Intrinsics.areEqual(reportTpe, DownloadReportType.FUEL_EJECT.getReport())) {
                binding.tvFuelChange.setVisibility(View.VISIBLE);
                TextView textView3 = binding.tvFuelChange;
                textView3.setText(getResources().getString(R.string.fuel_eject) + ": " + String.format("%.2f", reportData.getQuantity()) + " " +  speedUnit.getVolumeLabel(FuelChartReportActivity.this));
            }
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        private void setMileageData(FuelChartReportData reportData) {
            binding.tvMileage.setVisibility(View.VISIBLE);
            TextView textView = binding.tvMileage;
            // Four decimals, e.g. 3.2 becomes "3.2000", then the distance unit label.
            textView.setText(getResources().getString(R.string.abs_mileage) + ": " + String.format("%.4f", reportData.getMileage()) + " " + DistanceUnits.units.getDistanceLabel(FuelChartReportActivity.this));
        }

        @SuppressLint("SetTextI18n")
        private void setSpeedData(FuelChartReportData reportData) {
            binding.tvSpeed.setVisibility(View.VISIBLE);
            TextView textView = binding.tvSpeed;
            // The speed unit is the distance label with "/h" appended.
            textView.setText(getResources().getString(R.string.speed) + ": " + reportData.getSpeed() + " " + DistanceUnits.units.getDistanceLabel(FuelChartReportActivity.this)+ "/h");
        }

        @SuppressLint("SetTextI18n")
        private void setStatusData(FuelChartReportData reportData) {
            binding.tvStatus.setVisibility(View.VISIBLE);
            TextView textView = binding.tvStatus;
            String status = reportData.getStatus();
            // RUNNING maps to "Ignition On", STOPPED to "Ignition Off", and anything else, null
            // included, to "Idle".
            String ignition = Intrinsics.areEqual(status, VehicleStatus.RUNNING.getUiValue())  ? "Ignition On" : Intrinsics.areEqual(status, VehicleStatus.STOPPED.getUiValue()) ? "Ignition Off" : "Idle" ;
            textView.setText(getResources().getString(R.string.status) + ": " + ignition);
        }

        @SuppressLint("SetTextI18n")
        private void setRawFuelData(FuelChartReportData reportData) {
            binding.tvRawFuel.setVisibility(View.VISIBLE);
            TextView textView = binding.tvRawFuel;
            // Raw fuel shows its own quantity together with the fuel voltage, and no fill or eject
            // line.
            textView.setText(getResources().getString(R.string.raw_fuel) + ": " + reportData.getRawFuelQuantity() + " " + DistanceUnits.units.getVolumeLabel(FuelChartReportActivity.this));
            binding.tvFuelVoltage.setVisibility(View.VISIBLE);
            TextView textView3 = binding.tvFuelVoltage;
            textView3.setText(getResources().getString(R.string.fuel_voltage) + ": " + reportData.getFuelVoltage() + " V");
        }

        @SuppressLint("SetTextI18n")
        private void setTime(FuelChartReportData reportData) {
            binding.tvAdded.setVisibility(View.VISIBLE);
            PrefUtils.Companion prefUtils = PrefUtils.companion;
            String str = reportData.getAdded();
            // With the twelve-hour preference the timestamp is reformatted by DateTimeUtils;
            // otherwise the row's string is shown unchanged.
            if (prefUtils.isTwelveHourTimeFormat()) {
                str = DateTimeUtils.reformatDateTime(str);
            }
            TextView textView = binding.tvAdded;
            textView.setText(getResources().getString(R.string.added) + ": " + str);
        }

        @Override
        public MPPointF getOffset() {
            // Centers the marker horizontally over the point with its bottom edge at it: a 200 by
            // 80 marker is offset by (-100, -80).
            return new MPPointF((float) (-getWidth()) / 2.0f, (float) (-getHeight()));
        }
    }
}
