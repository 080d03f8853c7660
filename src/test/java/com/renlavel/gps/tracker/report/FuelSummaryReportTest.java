/*
 * Signs in, opens the fuel summary from the drawer and first checks that an Excel download made
 * before any filter is applied only shows a "No data found" toast. It then filters from yesterday
 * and expects both vehicles on screen and in the exported PDF. Next it picks each vehicle's row
 * out of the list and checks MH12GH3456's movement time, labels, speed and distance. Last, it taps
 * MH12AB1234's row to open its day-wise summary, which must list both today and yesterday. The
 * order matters: the rows exist only after the filter's OK has loaded the report.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.RouteFilterDialog;

import com.renlavel.gps.tracker.AppRun;
import com.renlavel.gps.tracker.fuelsummary.DayWiseFuelSummaryReportActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity;
import com.rytmap.gps.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fuel summary opened from the drawer, and a vehicle's day-wise summary. */
@RunWith(RobolectricTestRunner.class)
public class FuelSummaryReportTest {

    @Test
    public void fuelPerVehicleAndARowOpensItsDays() throws Exception {
        // Passing false taps the fuel summary item directly instead of expanding Reports first.
        Activity screen = ReportRun.openFromDrawer("transporter1", "trans@123", R.id.nav_fuel_summary, false);
        assertEquals(FuelSummaryActivity.class, screen.getClass());
        RouteFilterDialog filter = ReportRun.fragment(screen, RouteFilterDialog.class);
        // a download before the report has loaded has nothing to save
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(R.id.download_excel);
        assertEquals("No data found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        LocalDate today = LocalDate.now();
        // from yesterday, so the recorded trips of the last hours are in whatever the hour
        ReportRun.pickDate(filter.getView().findViewById(R.id.filter_date_from_date), today.minusDays(1));
        // OK applies the from-date and starts loading the report.
        filter.getView().findViewById(R.id.filter_report_ok).performClick();

        // This blocks until the first plate is drawn, so the export and the row scan below see a
        // loaded list.
        String shown = String.join("|", ReportRun.waitForText(screen, "MH12AB1234"));
        assertTrue(shown, shown.contains("MH12GH3456"));
        // narrow columns wrap their cells' text
        String pdf = TravelDistanceReportsTest.export(screen, R.id.download_pdf).replace(" ", "");
        assertTrue(pdf, pdf.contains("MH12AB1234") && pdf.contains("MH12GH3456"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View row = null;
        View gh = null;
        // Only the list's current child views are scanned, so both rows must be laid out; if a
        // plate is absent, its view stays null and the lookups below fail with a
        // NullPointerException.
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.List<String> rowTexts = AppRun.texts(list.getChildAt(i));
            if (rowTexts.contains("MH12AB1234")) {
                row = list.getChildAt(i);
            } else if (rowTexts.contains("MH12GH3456")) {
                gh = list.getChildAt(i);
            }
        }
        // MH12GH3456 drove 16 and 11 minutes in its two trips; the two hours between them are no movement
        assertEquals("00:27:00", ((TextView) gh.findViewById(R.id.tv_movement_time)).getText().toString());
        AppRun.assertNamed("Movement time", gh.findViewById(R.id.tv_movement_time));
        // its top speed and its distance each beside its own name
        AppRun.assertNamed("Max speed", gh.findViewById(R.id.tv_max_speed));
        AppRun.assertNamed("Distance (km)", gh.findViewById(R.id.tv_distance));
        String maxSpeed = ((TextView) gh.findViewById(R.id.tv_max_speed)).getText().toString();
        String distance = ((TextView) gh.findViewById(R.id.tv_distance)).getText().toString();
        // The distance must parse as a positive number and differ from the speed text, which fails
        // if both fields show the same value.
        assertTrue(maxSpeed + " " + distance, Double.parseDouble(distance) > 0 && !distance.equals(maxSpeed));
        // This taps MH12AB1234's row, not MH12GH3456's, so the day-wise screen is checked for
        // MH12AB1234.
        row.findViewById(R.id.item_container).performClick();
        Activity days = AppRun.follow(screen);
        assertEquals(DayWiseFuelSummaryReportActivity.class, days.getClass());
        // Both dates use dd/MM/yyyy; the wait is for today's row, then yesterday's must be there
        // too, because the range starts yesterday.
        String dayRows = String.join("|", ReportRun.waitForText(days, today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertTrue(dayRows, dayRows.contains(today.minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertTrue(dayRows, dayRows.contains("MH12AB1234"));
    }
}
