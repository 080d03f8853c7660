package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.dialog.RouteFilterDialog;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;
import com.rytmap.gps.R;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fuel chart and temperature reports opened from a vehicle's action sheet, Reports. */
@RunWith(RobolectricTestRunner.class)
public class FuelChartReportTest {

    /** Signs in as chartuser (fuel and temperature authorities), taps the row of MH12AB1234's reports menu, filters from yesterday. */
    static Activity openAndFilter(int row) {
        Activity home = AppRun.signIn(AppRun.launch(), "chartuser", "chart@123");
        StatusReportTest.reportsMenu(home, "MH12AB1234").findViewById(row).performClick();
        Activity screen = AppRun.follow(home);
        RouteFilterDialog filter = ReportRun.fragment(screen, RouteFilterDialog.class);
        ReportRun.pickDate(filter.getView().findViewById(R.id.filter_date_from_date), LocalDate.now().minusDays(1));
        filter.getView().findViewById(R.id.filter_report_ok).performClick();
        return screen;
    }

    static LineDataSet series(Activity screen) {
        LineChart chart = screen.findViewById(R.id.line_chart);
        AppRun.waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() > 0
                && chart.getData().getDataSetByIndex(0).getEntryCount() > 0);
        return chart.getData().getDataSetByIndex(0);
    }

    @Test
    public void fuelChartDrawsTheFuelLeftAndListsTheReadings() {
        Activity screen = openAndFilter(R.id.tv_chart_report);
        assertEquals(FuelChartReportActivity.class, screen.getClass());
        LineDataSet fuel = series(screen);
        // the fuel reports' readings: V1001 holds 40 l before its recorded track and is filled 45.5 l
        // before its first reading; it burns distance over its mileage and 12.25 l are ejected
        assertEquals(85.5f, fuel.getEntryForIndex(0).getY(), 0.01f);
        Entry last = fuel.getEntryForIndex(fuel.getEntryCount() - 1);
        // a point's popup shows its layout once, with the point's time filled in
        LineChart chart = screen.findViewById(R.id.line_chart);
        com.github.mikephil.charting.components.MarkerView popup = (com.github.mikephil.charting.components.MarkerView) chart.getMarker();
        popup.refreshContent(fuel.getEntryForIndex(0), new com.github.mikephil.charting.highlight.Highlight(0f, 0f, 0));
        assertEquals(1, popup.getChildCount());
        assertTrue(String.valueOf(last.getY()), fuel.getEntryCount() > 1 && last.getY() < 85.5f - 12.25f);
        // the summary table: the fuel at the range's start, the range's fill and eject, and the final fuel the series ends on
        String shown = String.join("|", ReportRun.waitForText(screen, "40.00"));
        assertTrue(shown, shown.contains("45.50") && shown.contains("12.25")
                && shown.contains(String.format(java.util.Locale.getDefault(), "%.2f", last.getY())));
        // the Fuel report tab lists the range's fill and ejection, with their quantities
        screen.findViewById(R.id.fuel_fill_eject_btn).performClick();
        List<String> listed = AppRun.texts(screen.findViewById(R.id.fuelFillEjectRecyclerView));
        assertTrue(listed.toString(), listed.contains("45.50") && listed.contains("12.25"));
        // the first row, the fill, shows its type and quantity under their headers
        EventReportsTest.assertUnderTitles(screen.findViewById(R.id.fuelFillEjectRecyclerView),
                "Fuel type", "Fuel Fill", "Fuel (L)", "45.50");
    }

    @Test
    public void temperatureReportDrawsTheBoxTemperature() {
        Activity screen = openAndFilter(R.id.tv_temp_report);
        assertEquals(TemperatureReportActivity.class, screen.getClass());
        LineDataSet temperature = series(screen);
        // V1001's box is at 4.5 degrees, 6 while the engine runs
        for (Entry e : temperature.getValues()) {
            assertTrue(String.valueOf(e.getY()), e.getY() == 4.5f || e.getY() == 6.0f);
        }
        // the table lists the readings, numbered, the first one's temperature in its row
        String shown = String.join("|", ReportRun.waitForText(screen, "Temperature \u2103"));
        assertTrue(shown, shown.contains("|01|") && shown.contains("|" + temperature.getEntryForIndex(0).getY() + "|"));
        // and where it was read, as latitude,longitude
        assertTrue(shown, shown.matches(".*\\|\\d+\\.\\d+,\\d+\\.\\d+\\|.*"));
    }
}
